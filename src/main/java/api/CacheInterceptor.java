/*
 * Rewrites cache directives around each call based on NetworkUtils.isNetworkAvailable(). Offline
 * requests are forced to the cache, and responses are given a one-hour max-age when online or
 * four-week max-stale headers when offline. The network check runs again after proceed, so the
 * response branch depends on that second check.
 */
package api;

import com.drasalia.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

    /** 无网络时 强制使用缓存 **/
        if(!NetworkUtils.isNetworkAvailable()){
            Request.Builder requestBuilder = request.newBuilder();
            // FORCE_CACHE means only-if-cached with an unlimited max-stale; if nothing is stored,
            // OkHttp answers with a synthetic 504 instead of using the network.
            requestBuilder.cacheControl(CacheControl.FORCE_CACHE);

            requestBuilder.url(request.url());
            request = requestBuilder.build();

        }

        Response response = chain.proceed(request);
        // 60 * 60 = 3,600 seconds.
        int maxAge = 60 * 60; // read from cache for 1 hour
         /** 有网络时，设置缓存超时时间1个小时 **/
        if (NetworkUtils.isNetworkAvailable()) {
            Response.Builder responseBuilder = response.newBuilder();
            //清除头信息，以免配置无效
            responseBuilder.removeHeader("Pragma");

            responseBuilder.header("Cache-Control", "public, max-age=" + maxAge);

            return responseBuilder.build();

        }
        // 60 * 60 * 24 * 28 = 2,419,200 seconds.
        int maxStale = 60 * 60 * 24 * 28;  // tolerate 4-weeks stale
        Response.Builder responseBuilder = response.newBuilder();

        // 清除头信息，服务器如果不支持，会返回一些干扰信息，不清除下面无法生效
        responseBuilder.removeHeader("Pragma");
        responseBuilder.header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale);

    // Offline, the returned response carries the max-stale headers built above.
    return responseBuilder.build();
    }
}
