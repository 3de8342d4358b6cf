/*
 * Shows short toasts on the application context, either from text or from a string resource id,
 * which is resolved and then checked like text.
 */
package com.drasalia.utils;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 提示；空文字不提示
 */
public class ToastUtils {
    public static void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(AppHolder.getApplication(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(int resId) {
        showToast(AppHolder.getApplication().getString(resId));
    }
}
