/*
 * Wraps one inflated layout in a Dialog configured by a fluent Builder. The Builder inflates the
 * view once and records size, cancel flags and theme, and each create() hands those settings to a
 * new CustomDialog, which applies them in onCreate. A static flag, set on window attach and
 * cleared on detach, is shared by every instance, so showSafely suppresses another dialog while
 * any CustomDialog is on screen.
 */
package com.dorvoria.base.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CustomDialog extends Dialog {
    
    private Builder builder;
    
    
    
    /**
     * This is static, not per dialog: it is true from the moment any CustomDialog attaches until
     * one detaches.
     */
    private static boolean attached;
    
    
    
    
    public CustomDialog(Builder builder) {
        this(builder, builder.themeResId);
    }
    
    /**
     * A theme id of 0, the Builder's default, makes Dialog fall back to the context's default
     * dialog theme.
     */
    public CustomDialog(Builder builder, int themeResId) {
        super(builder.context, themeResId);
        this.builder = builder;
       
    }
    
    
    //已有对话框附加在窗口上时不再显示
    public void showSafely(){
        
        if (!attached){
            show();
        }
    }
    
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Width and height are WRAP_CONTENT unless setSize was called.
        // A second dialog from the same builder takes the view over from the first.
        if (builder.contentView.getParent() != null) {
            ((ViewGroup) builder.contentView.getParent()).removeView(builder.contentView);
        }
        setContentView(builder.contentView, new ViewGroup.LayoutParams(builder.width,builder.height) );
        // Both flags default to true in the Builder, so without setCancelable or
        // setCanceledOnTouchOutside the back key and an outside tap dismiss the dialog.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelOutside);
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }
    
    public static final class Builder{
        private Context  context;
        private View contentView;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean cancelOutside = true;
        private boolean cancelable = true;
        private int themeResId;
    
        /**
         * Inflates with a null parent, so the view has no layout params until onCreate supplies
         * width and height.
         */
        public Builder(Context context, int layoutResId){
            this.context = context;
            contentView = View.inflate(context, layoutResId, null);
        }
    
    
        public View getView(int vId){
            return contentView.findViewById(vId);
        }
    
        /**
         * Takes pixel sizes or ViewGroup.LayoutParams constants such as MATCH_PARENT; they are
         * read in onCreate, so they affect any dialog from this builder not yet shown.
         */
        public Builder setSize(int width, int height){
            this.width = width;
            this.height = height;
            return this;
        }
    
    
        /**
         * The id must exist in the inflated layout; otherwise findViewById returns null and the
         * call throws NullPointerException, as setText does below.
         */
        public Builder setClickListener(int vId, View.OnClickListener listener){
            View v = contentView.findViewById(vId);
            v.setOnClickListener(listener);
            return this;
        }
    
    
        public Builder setText(int vId, String text){
            TextView textView = contentView.findViewById(vId);
            textView.setText(text);
            return this;
        }
    
        public Builder setCanceledOnTouchOutside(boolean val){
            cancelOutside = val;
            return this;
        }
    
        public Builder setCancelable(boolean val){
            cancelable = val;
            return this;
        }
    
        public Builder setThemeResId(int id){
            themeResId = id;
            return this;
        }
    
    
        /**
         * Each call returns a new dialog around the same inflated view, which moves to a dialog
         * when it first shows.
         */
        public CustomDialog create(){
            return new CustomDialog(this);
        }
    
    }
}
