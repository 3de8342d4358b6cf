/*
 * Shows or hides the soft keyboard for one EditText through the input method service.
 */
package com.drasalia.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的显示和隐藏
 */
public class KeyboardUtils {
    public static void showKeyboard(EditText editText) {
        // Focus comes first, since the keyboard is shown for the focused view.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(EditText editText) {
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The field's window token tells the service which window's keyboard to hide; flags 0 hide
        // it whether it was shown implicitly or explicitly.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
