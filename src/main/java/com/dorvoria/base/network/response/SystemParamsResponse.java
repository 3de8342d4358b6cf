/*
 * Gson entity for system parameters: resp holds RespBean entries whose splash_screen gives an
 * image URL and a router value. Each nested level can be null when its key is missing.
 */
package com.dorvoria.base.network.response;

import java.util.List;

/**
 * 系统参数：开屏图
 */
public class SystemParamsResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public static class RespBean {
        private SplashScreenBean splash_screen;

        public SplashScreenBean getSplash_screen() {
            return splash_screen;
        }

        public static class SplashScreenBean {
            private String url;
            private String router;

            public String getUrl() {
                return url;
            }

            public String getRouter() {
                return router;
            }
        }
    }
}
