/*
 * Turns server time strings into display text; every public method goes through parse, which picks
 * the pattern from the shape of the input.
 */
package com.drasalia.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期显示；服务器的时间为 "yyyy-MM-dd HH:mm:ss"（北京时间），可带 " +0800" 时区；解析不了时原样返回
 */
public class DateUtils {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    /**
     * Throws on text that no pattern fits and on null; format and getRelativeTime both catch
     * Exception, so null input comes back as null.
     */
    static Date parse(String time) throws ParseException {
        // A trailing space plus a signed four-digit offset selects the zoned pattern; otherwise
        // more than 10 trimmed characters means date and time, and 10 or fewer the date-only
        // pattern.
        boolean zoned = time.trim().matches(".* [+-]\\d{4}");
        SimpleDateFormat format = new SimpleDateFormat(zoned ? FULL + " Z" : time.trim().length() > 10 ? FULL : "yyyy-MM-dd", Locale.CHINA);
        return format.parse(time.trim());
    }

    private static String format(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(parse(time));
        } catch (Exception e) {
            return time;
        }
    }

    /** 12月17日 */
    public static String getMonthDay(String time) {
        return format(time, "MM月dd日");
    }

    /** 20:30 */
    public static String getHourMinute(String time) {
        return format(time, "HH:mm");
    }

    /** 12-17 */
    public static String getShortDate(String time) {
        return format(time, "MM-dd");
    }

    /** 刚刚、n分钟前、n小时前、n天前，一个月以上显示日期 */
    public static String getRelativeTime(String time) {
        try {
            // Whole minutes, floored: 59 gives "59分钟前", 119 gives "1小时前", 2879 gives "1天前"; a
            // future time gives a negative count and shows "刚刚".
            long minutes = (System.currentTimeMillis() - parse(time).getTime()) / 60000;
            if (minutes < 1) {
                return "刚刚";
            } else if (minutes < 60) {
                return minutes + "分钟前";
            } else if (minutes < 24 * 60) {
                return minutes / 60 + "小时前";
            } else if (minutes < 30 * 24 * 60) {
                return minutes / (24 * 60) + "天前";
            }
            return format(time, "yyyy-MM-dd");
        } catch (Exception e) {
            return time;
        }
    }
}
