/*
 * Stores and reads boolean and string values in one private SharedPreferences file. Reading picks
 * the type from the overload of the default value, then casts the result to whatever type the
 * caller assigns it to.
 */
package com.drasalia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写：按默认值的类型读取
 */
public class SpUtils {
    private static final String NAME = "app_preferences";

    private static SharedPreferences preferences() {
        return AppHolder.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putPreference(String key, boolean value) {
        // apply writes to disk in the background, while the new value is readable from memory at
        // once.
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void putPreference(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    @SuppressWarnings("unchecked")
    public static <R> R getPreference(String key, boolean defValue) {
        // Because the cast is unchecked, a caller that assigns the result to a type other than
        // Boolean gets a ClassCastException at its own assignment, not here.
        return (R) Boolean.valueOf(preferences().getBoolean(key, defValue));
    }

    @SuppressWarnings("unchecked")
    public static <R> R getPreference(String key, String defValue) {
        return (R) preferences().getString(key, defValue);
    }
}
