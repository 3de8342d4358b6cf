package com.drasalia.utils;

import java.util.UUID;

/**
 * 请求公共参数
 */
public class RequestUtils {
    /** 秒级时间戳 */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String getTraceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
