/*
 * Produces common request values, a timestamp in seconds and a dash-free random UUID, and formats
 * server time strings for display after parsing them through DateUtils. Any failure to parse or
 * format returns the input text unchanged.
 */
package com.drasalia.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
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
        // A UUID's 36 characters lose their four dashes, leaving 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** 发布时间：当天显示 HH:mm，其余显示 MM-dd HH:mm */
    public static CharSequence formatDate(String time) {
        try {
            Date date = DateUtils.parse(time);
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            // Today is decided by comparing the yyyyMMdd form of the date with that of now, so the
            // same day in another year doesn't count as today.
            boolean today = day.format(date).equals(day.format(new Date()));
            return new SimpleDateFormat(today ? "HH:mm" : "MM-dd HH:mm", Locale.CHINA).format(date);
        } catch (Exception e) {
            return time;
        }
    }

    /** 比赛开始时间：MM-dd HH:mm */
    public static String formatMatchTime(String time) {
        try {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(DateUtils.parse(time));
        } catch (Exception e) {
            return time;
        }
    }
}
