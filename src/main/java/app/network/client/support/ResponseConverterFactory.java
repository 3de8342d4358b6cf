/*
 * Retrofit converter factory that parses each response body into a Gson tree and drops the resp
 * member whenever code is missing, null or not 0. It then binds the tree to whatever type the call
 * declares. One converter serves every response type, so an entity reads resp as null after such a
 * call.
 */
package app.network.client.support;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 把服务器返回的 JSON {code, msg, resp} 转成响应实体；code 不为 0 时 resp 不可信，只保留 code 和 msg
 */
public class ResponseConverterFactory extends Converter.Factory {

    private final Gson gson = new Gson();

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    JsonElement json = new JsonParser().parse(value.charStream());
                    if (json.isJsonObject()) {
                        JsonObject object = json.getAsJsonObject();
                        JsonElement code = object.get("code");
                        // Example: {"code":3,"msg":"x","resp":[1]} loses resp here, so the bound
                        // BaseResponse subclass returns null from getResp() while code and msg
                        // survive.
                        if (code == null || code.isJsonNull() || code.getAsInt() != 0) {
                            object.remove("resp");
                        }
                    }
                    return gson.fromJson(json, type);
                } finally {
                    // Closing in finally releases the body even when parsing or binding throws.
                    value.close();
                }
            }
        };
    }
}
