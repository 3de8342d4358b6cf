/*
 * Gson entity for the personal center page. One RespBean bundles the user header info, the top and
 * bottom menu lists of AreaBean, and an operate image with a URL and height. AreaBean.divider is
 * the only field with a setter, so the client can mark menu rows; every other value is read
 * through getters.
 */
package com.dorvoria.base.network.response;

import java.util.List;

/**
 * 个人中心：用户信息、菜单区（divider 只在客户端使用）、运营图（height 为宽度的百分比）
 */
public class UserCenterInfoResponse extends BaseResponse {

    private List<RespBean> resp;

    public List<RespBean> getResp() {
        return resp;
    }

    public static class RespBean {
        private UserInfoBean user_info;
        private List<AreaBean> top_area;
        private List<AreaBean> bottom_area;
        private OperateInfoBean operate_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public List<AreaBean> getTop_area() {
            return top_area;
        }

        public List<AreaBean> getBottom_area() {
            return bottom_area;
        }

        public OperateInfoBean getOperate_info() {
            return operate_info;
        }

        public static class UserInfoBean {
            private String nick_name;
            private String user_info_desc;
            private String head_image;

            public String getNick_name() {
                return nick_name;
            }

            public String getUser_info_desc() {
                return user_info_desc;
            }

            public String getHead_image() {
                return head_image;
            }
        }

        public static class AreaBean {
            private String name;
            private String desc;
            private String icon;
            private String router;
            /**
             * Gson leaves it false when the key is absent; setDivider marks rows on the client.
             */
            private boolean divider;

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getIcon() {
                return icon;
            }

            public String getRouter() {
                return router;
            }

            public boolean isDivider() {
                return divider;
            }

            public void setDivider(boolean divider) {
                this.divider = divider;
            }
        }

        public static class OperateInfoBean {
            private OperateImageBean operate_image;

            public OperateImageBean getOperate_image() {
                return operate_image;
            }

            public static class OperateImageBean {
                private String url;
                /**
                 * A percent of the width, per the class comment: for a 1080 px wide view and a
                 * height of 25, the view is 270 px tall.
                 */
                private int height;

                public String getUrl() {
                    return url;
                }

                public int getHeight() {
                    return height;
                }
            }
        }
    }
}
