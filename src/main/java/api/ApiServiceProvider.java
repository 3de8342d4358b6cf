/*
 * Creates ApiService proxies; each call builds a fresh Retrofit and OkHttp client through
 * createRetrofit.
 */
package api;

public class ApiServiceProvider extends ApiClientFactory{
    private static <T> T createService(Class<T> clz){
        return createRetrofit().create(clz);
    }

    public static ApiService createApiService() {
        return createService(ApiService.class);
    }
}
