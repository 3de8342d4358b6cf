/*
 * Builds the Retrofit instance that the API interfaces are created from, backed by a new OkHttp
 * client on every call. The client gets a 50 MiB disk cache under the current activity's external
 * cache directory and 10-second connect, write and read timeouts. It runs three application
 * interceptors in order: header stamping, CacheInterceptor's cache rewriting, then body logging.
 * TLS uses a Tls12SocketFactory around a default-initialised SSLContext, checked against the
 * platform's default X509TrustManager. Responses are decoded by ResponseConverterFactory and
 * returned as RxJava 2 types, and the cache path requires ActivityStack.getCurrentActivity() to
 * return an activity when this runs.
 */
package api;

import android.os.Build;

import com.drasalia.utils.ActivityStack;
import com.drasalia.utils.AppVersionUtils;
import com.drasalia.utils.DeviceUtils;
import com.drasalia.utils.LogUtils;

import app.network.client.Tls12SocketFactory;
import app.network.client.support.ResponseConverterFactory;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit所有的网络请求
 */

public class ApiClientFactory {

    /**
     * Each call opens a new Cache on the same "SportsCache" directory; 50*1024*1024L is 52,428,800
     * bytes, and the L suffix keeps the product a long.
     */
    protected static Retrofit createRetrofit(){
        //设置缓存路径
        File httpCacheDirectory = new File(ActivityStack.getCurrentActivity().getExternalCacheDir(), "SportsCache");
        //设置缓存大小
        Cache cache = new Cache(httpCacheDirectory,50*1024*1024L);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(cache);
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.readTimeout(10L, TimeUnit.SECONDS);

        // Interceptors added with addInterceptor run in the order added, so this one runs first
        // and the logging interceptor later sees the request with these headers already set.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder builder = original.newBuilder();
                // header() replaces any existing value of the same name, so a User-Agent passed
                // through an ApiService header map is overwritten here. With version name "1.2.0",
                // model "M1" and release "11", the value is "sportsclient/1.2.0(M1/11)
                // Client/2070".
                builder.header("User-Agent",
                        new StringBuilder("sportsclient").append("/").append(AppVersionUtils.getVersionName())
                                .append("(")
                                .append(DeviceUtils.getDeviceModel())
                                .append("/")
                                .append(Build.VERSION.RELEASE).append(")").append(" Client/2070").toString()
                );

                // Matches the form body Retrofit builds for @FormUrlEncoded methods, and likewise
                // overrides a Content-Type sent in a caller's header map.
                builder.header("Content-Type", "application/x-www-form-urlencoded");

                return chain.proceed(builder.build());
            }
        });

        builder.addInterceptor(new CacheInterceptor());
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.log("RetrofitLog","retrofitBack = "+message);
            }
        });
        // BODY logs request and response lines, headers and full bodies, handing each line to
        // LogUtils under the tag "RetrofitLog".
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(httpLoggingInterceptor);

        // Lets OkHttp retry a request on its own after certain connectivity failures, before any
        // error reaches the caller.
        builder.retryOnConnectionFailure(true);

        //允许https
        builder.sslSocketFactory(createSocketFactory(), defaultTrustManager());
        // Paths such as "api" resolve against this base URL, which Retrofit requires to end in
        // "/". The system property sportsapi.base_url points it at another server.
        return new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(System.getProperty("sportsapi.base_url", "https://sportsapi.example/"))
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * init(null, null, null) makes the context use the platform's default key managers, trust
     * managers and random source; Tls12SocketFactory then wraps the factory it produces.
     */
    private static Tls12SocketFactory createSocketFactory(){
        SSLContext context =null;
        try{
            context = SSLContext.getInstance("TLS") ;
            context.init(null, null, null);
        }catch (NoSuchAlgorithmException e){
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return new Tls12SocketFactory(context.getSocketFactory());
    }

    /**
     * A null KeyStore makes the factory load the system's default CA store; the first
     * X509TrustManager found is returned. If none is found or setup throws, the method ends in
     * IllegalStateException, which propagates out of createRetrofit.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        throw new IllegalStateException("No default X509TrustManager available");
    }

    /**
     * Uses the same default trust manager with a fresh SecureRandom; any failure, including the
     * IllegalStateException from defaultTrustManager, yields null, so callers must check for null.
     */
    public static SSLContext createDefaultSslContext() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{defaultTrustManager()}, new SecureRandom());
            return sslContext;
        } catch (Exception e) {
            return null;
        }
    }
}
