/*
 * Maps any Throwable from a network call to an ApiException that carries a numeric code and a
 * user-facing message. The static convert method tests the exception type in a fixed order. HTTP
 * failures get code 1003, with a message chosen by status. ServerException keeps its own code and
 * message. Parse failures get 1001, connection and timeout failures get 1002, and anything else
 * gets 1000.
 */
package app.network.client;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.network.exception.ApiException;
import com.network.exception.ServerException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ErrorConverter {
    public static ApiException convert(Throwable e) {
        ApiException exception = null;

        String errStr = "未知错误";

        // The HTTP status only selects the message text; the code stays 1003 for every status.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            exception = new ApiException(e, 1003);

            switch (httpException.code()) {
                case 401:
                    errStr = "当前请求需要用户验证";
                    break;

                case 408:
                    errStr = "网络不稳定，请重试";
                    break;

                case 403:
                    errStr = "服务器已经理解请求，但是拒绝执行它";
                    break;

                case 404:
                    errStr = "服务器异常，请稍后再试";
                    break;

                case 500:
                    errStr = "服务器遇到了一个未曾预料的状况，导致了它无法完成对请求的处理";
                    break;

                case 502:
                    errStr = "作为网关或者代理工作的服务器尝试执行请求时，从上游服务器接收到无效的响应";
                    break;

                case 503:
                    errStr = "由于临时的服务器维护或者过载，服务器当前无法处理请求";
                    break;

                case 504:
                    errStr = "作为网关或者代理工作的服务器尝试执行请求时，未能及时从上游服务器（URI标识出的服务器，例如HTTP、FTP、LDAP）或者辅助服务器（例如DNS）收到响应";
                    break;

                // Unlisted statuses, such as 400 or 429, fall back to the same message as 408.
                default:
                    errStr = "网络不稳定，请重试";//均视为网络错误
                    break;
            }
        } else if (e instanceof ServerException) {//服务器返回的错误
            // The server's own code and message are passed through unchanged rather than replaced
            // by a fixed value.
            ServerException resultException = (ServerException) e;
            exception = new ApiException(resultException, resultException.code);
            errStr = resultException.message;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson, org.json and android.net parse failures all share code 1001 and one message.
            exception = new ApiException(e, 1001);
            errStr = "解析错误";//均视为解析错误
        } else if (e instanceof ConnectException
                || e instanceof SocketTimeoutException
                || e instanceof ConnectTimeoutException) {
            exception = new ApiException(e, 1002);
            errStr = "网络错误";  //均视为网络错误
        } else {
            exception = new ApiException(e, 1000);
            errStr = "未知错误";          //未知错误
        }
        // The message is written after construction, so each branch only has to pick errStr.
        exception.message = errStr;
        return exception;
    }
}
