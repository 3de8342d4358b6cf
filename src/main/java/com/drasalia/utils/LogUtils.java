/*
 * Writes debug-level messages to the Android log. Every method ends in Log.d: the array overload
 * prints the elements through Arrays.toString, and the others forward to the string overload.
 */
package com.drasalia.utils;

import android.util.Log;

import java.util.Arrays;

/**
 * 调试日志
 */
public class LogUtils {
    public static void log(String tag, String msg) {
        // String.valueOf writes a null msg as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, Object[] args) {
        Log.d(tag, Arrays.toString(args));
    }

    public static void logArgs(String tag, Object[] args) {
        log(tag, args);
    }

    public static void print(String tag, String msg) {
        log(tag, msg);
    }

    public static void printObjects(String tag, String msg) {
        log(tag, msg);
    }
}
