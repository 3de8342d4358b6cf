/*
 * Collects the parameters of one image load through a Builder, then hands the finished request to
 * the shared loader from AppGlobals. A load starts with Builder.into, which stores the target
 * view, copies the builder's fields into a new request and dispatches it at once; the loader reads
 * everything back through the getters. Width and height are not set by the builder: they are
 * resolved lazily from the target's measured size or, failing that, from the screen through
 * AppGlobals.
 */
package app.image.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drasalia.utils.AppHolder;
import com.drasalia.utils.DimenUtils;

public class ImageRequest {
    private String url;
    private int resId;
    private View target;
    private Context context;
    private int transformType;
    private int roundRadius;
    private DiskCacheStrategy cacheStrategy;
    private int priority;
    private int placeholderResId;
    private boolean crossFade;
    private BitmapCallback callback;
    private int errorResId;
    private int scaleType;
    private boolean gif = false;
    private int width;
    private int height;

    public ImageRequest(Builder builder) {
        this.url = builder.url;
        this.resId = builder.resId;
        this.target = builder.target;
        // The Context always comes from AppHolder's application, never from the target view.
        this.context = AppHolder.getApplication();
        this.transformType = builder.transformType;
        // Radius is copied only for ROUNDED, so a radius left in the builder by roundedCorners
        // before a later circleCrop stays 0 here.
        if(this.transformType == TransformType.ROUNDED){
            this.roundRadius = builder.roundRadius;
        }
        this.scaleType = builder.scaleType;
        this.cacheStrategy = builder.cacheStrategy;
        this.priority = builder.priority;
        this.placeholderResId = builder.placeholderResId;
        this.crossFade = builder.crossFade;
        this.callback = builder.callback;
        this.gif = builder.gif;
        this.errorResId = builder.errorResId;
    }

    private void dispatch() {
        // 执行请求逻辑
        AppGlobals.getImageLoader().load(this);
    }

    public BitmapCallback getCallback() {
        return callback;
    }

    public Context getContext() {
        return context;
    }

    public DiskCacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public int getWidth() {
        // Resolved once: a positive value is cached in the field and returned on later calls.
        // Before layout the measured width is 0, so the screen side is used, which needs
        // AppGlobals.context to be set.
        if (this.width <= 0) {
            // 尝试获取View的实际大小
            if (this.target != null) {
                this.width = this.target.getMeasuredWidth();
            }

            // 没办法，拿不到View的尺寸，就用屏幕短边的大小
            if (this.width <= 0) {
                this.width = AppGlobals.getShortSide();
            }
        }

        return this.width;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getPriority() {
        return priority;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public int getResId() {
        return resId;
    }

    public int getScaleType() {
        return scaleType;
    }

    public int getTransformType() {
        return transformType;
    }

    public View getTarget() {
        return target;
    }

    public String getUrl() {
        return url;
    }

    public int getHeight() {
        // Same lazy rule as getWidth, falling back to AppGlobals.getLongSide instead.
        if (this.height <= 0) {
            // 尝试获取View的实际大小
            if (this.target != null) {
                this.height = this.target.getMeasuredHeight();
            }

            // 没办法，拿不到View的尺寸，就用屏幕长边的大小
            if (this.height <= 0) {
                this.height = AppGlobals.getLongSide();
            }
        }

        return this.height;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public boolean isGif() {
        return gif;
    }

    public static class Builder {
        private String url;
        private int resId;
        private View target;
        private int scaleType;
        private int roundRadius;
        private DiskCacheStrategy cacheStrategy;
        private int priority;
        private int placeholderResId;
        private boolean crossFade;
        private int transformType;
        private BitmapCallback callback;
        private boolean gif = false;
        private int errorResId;

        public Builder circleCrop() {
            // The last transform call wins: roundedCorners after this switches the type back to
            // ROUNDED.
            this.transformType = TransformType.CIRCLE;
            return this;
        }


        public Builder setError(int resId) {
            // The image shown when loading fails. The loader passes it to the options only when
            // it is positive.
            this.errorResId = resId;
            return this;
        }

        /**
         * 设置图片地址
         */
        public Builder setUrl(String url) {
            this.url = url;
            // Any occurrence of gif in the URL sets the flag, e.g. a.gif or /gifts/a.png; a later
            // setUrl without it does not clear it.
            if (!TextUtils.isEmpty(url) && url.contains("gif")) {
                this.gif = true;
            }
            return this;
        }

        /**
         * 加载图片入口
         */
        public void into(View v) {
            // Each call builds and dispatches a new request from the builder's current fields, so
            // one builder can load into several views.
            this.target = v;
            ImageRequest request = new ImageRequest(this);
            request.dispatch();
        }

        /**
         * 设置占位图片
         */
        public Builder setPlaceholder(int resId) {
            // The loader applies it only when ImageUrls.shouldUsePlaceholder accepts the request.
            this.placeholderResId = resId;
            return this;
        }

        /**
         * 设置圆角，单位dp
         */
        public Builder roundedCorners(int dp) {
            // The dp value is converted to pixels here, so the request carries px.
            this.roundRadius = DimenUtils.dp2px(dp);
            this.transformType = TransformType.ROUNDED;

            return this;
        }

        /**
         * 设置图片资源ID
         */
        public Builder setResId(int resId) {
            // Used by the loader only when the URL is empty and this id is positive.
            this.resId = resId;
            return this;
        }

    }

    /**
     * Receives the decoded Bitmap when the request asks for cross-fade.
     */
    public interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }
}
