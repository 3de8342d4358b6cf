/*
 * Unchecked error carrying the server's code and message; the message also goes to
 * RuntimeException, so getMessage returns it.
 */
package com.network.exception;

/**
 * 服务器返回的错误，保留服务器的错误码和信息
 */
public class ServerException extends RuntimeException {
    public int code;
    public String message;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
