/*
 * Wraps any failure with an error code and copies the cause's message into the public message
 * field; a null cause leaves message null.
 */
package com.network.exception;

/**
 * 统一的请求异常：code 为错误码（见 ErrorConverter），message 为展示给用户的文字
 */
public class ApiException extends Exception {
    public int code;
    public String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable == null ? null : throwable.getMessage();
    }
}
