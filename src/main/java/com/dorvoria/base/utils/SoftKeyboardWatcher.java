/*
 * Infers soft-keyboard visibility from height changes of the activity's content view. A
 * global-layout listener records the first nonzero height in each orientation as the closed
 * baseline. Any later height that differs from it counts as the keyboard open, with the difference
 * as its height. The listener set through setListener is called only when that open/closed state
 * flips.
 */
package com.dorvoria.base.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private View contentView;
    private KeyboardListener listener;
    private int lastHeight;
    private int initialHeight;
    private int orientation;
    /**
     * Each watcher keeps its own state, starting closed like its first height.
     */
    private boolean keyboardShown;
    
    /**
     * A null activity or a missing content view leaves the watcher unregistered, so no callback
     * ever arrives.
     */
    public SoftKeyboardWatcher(Activity activity) {
        if (null == activity) {
            return;
        }
        this.contentView = this.findContentView(activity);
        if (null != this.contentView) {
            this.registerLayoutListener();
        }
    }
    
    private View findContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
    
    private void registerLayoutListener() {
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }
    
    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onGlobalLayout() {
        int height = this.contentView.getHeight();
        if (0 == height) {
            return;
        }
        // A turn of the device is no keyboard: the first height after it is the new baseline.
        int orientation = contentView.getResources().getConfiguration().orientation;
        if (orientation != this.orientation) {
            this.orientation = orientation;
            lastHeight = 0;
        }
        
        boolean heightChanged = false;
        if (0 == lastHeight) {
            lastHeight = height;
            
            initialHeight = height;
        } else if (lastHeight != height) {
            lastHeight = height;
            heightChanged = true;
        }
        
        if (heightChanged){
            
            // For example, with a baseline of 1800, a layout at 1000 reports shown with
            // keyboardHeight 800, and a return to 1800 reports hidden with 0.
            boolean shown = this.initialHeight != height;
            int keyboardHeight = 0;
            
            if (shown) {
                keyboardHeight = this.initialHeight - height;
            }
            
            // Height changes that keep the state produce no callback, such as a keyboard growing
            // from 800 to 850 while open.
            if (keyboardShown != shown) {
                //键盘状态改变
                if (null != this.listener) {
                    this.listener.onKeyboardChanged(shown, keyboardHeight);
                }
                keyboardShown = shown;
            }
            
        }
    }
    
    /**
     * 键盘显示或者隐藏回调
     * */
    public interface KeyboardListener {
        void onKeyboardChanged(boolean shown, int keyboardHeight);
    }
}
