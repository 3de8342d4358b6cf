package app.image.loader;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import app.image.config.CropMode;
import app.image.config.ImageRequest;
import app.image.config.PriorityType;
import app.image.config.TransformType;

import app.image.util.ImageUrls;

import com.bumptech.glide.Priority;
import com.bumptech.glide.c_2;
import com.bumptech.glide.g;
import com.bumptech.glide.h;
import com.bumptech.glide.request.e;
import com.bumptech.glide.request.target.f;
import com.bumptech.glide.request.i.b_2;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

@SuppressLint("CheckResult")
public class GlideImageLoader2 implements ImageLoader2 {

    @Override
    public void load(ImageRequest request) {
        h manager = c_2.e(request.getContext());

        e options = new e();
        applyOptions(request, options);

        // crossFade只需要Bitmap就够了
        if (request.isCrossFade()) {
            f<Bitmap> bitmapSimpleTarget = new f<Bitmap>(request.getHeight(), request.getWidth()) {
                @Override
                public void a(Bitmap resource, b_2<? super Bitmap> glideAnimation) {
                    // Called with no null check, so a crossFade request needs a callback.
                    request.getCallback().onBitmapReady(resource);
                }
            };

            g<Bitmap> bitmapRequestBuilder = manager.d();
            bitmapRequestBuilder = applySource(request, bitmapRequestBuilder);
            if (bitmapRequestBuilder != null) {
                bitmapRequestBuilder.a(options);
                bitmapRequestBuilder.a(bitmapSimpleTarget);
            }
        } else {
            g requestBuilder;
            // The GIF flag comes only from the URL text set in Builder.setUrl.
            if (request.isGif()) {
                requestBuilder = manager.f();
            } else {
                requestBuilder = manager.e();
            }

            requestBuilder = applySource(request, requestBuilder);

            if (requestBuilder != null) {
                // Only ImageView targets are loaded; any other view type gets nothing in this
                // branch.
                if(request.getTarget() instanceof ImageView){
                    requestBuilder.a(options);
                    requestBuilder.a((ImageView) request.getTarget());
                }
            }
        }
    }

    private g applySource(ImageRequest request, g requestBuilder) {
        // The URL wins over resId, and resId is used only when it is positive.
        if (!TextUtils.isEmpty(request.getUrl())) {
            requestBuilder.a(ImageUrls.convertUrl(request.getUrl()));
            Log.e("TAG", "getUrl : " + request.getUrl());
        } else if (request.getResId() > 0) {
            requestBuilder.a(Integer.valueOf(request.getResId()));
            Log.e("TAG", "getResId : " + request.getResId());
        } else {
            requestBuilder.a("");
        }

        return requestBuilder;
    }

    private void applyOptions(ImageRequest request, e options) {
        if (ImageUrls.shouldUsePlaceholder(request)) {
            options.b(request.getPlaceholderResId());
        }
        // Any scale type other than CENTER_CROP, including the default 0, takes the else branch.
        if (request.getScaleType() == CropMode.CENTER_CROP) {
            options.b();
        } else {
            options.c();
        }

        applyTransform(request, options);

        if (request.getCacheStrategy() != null) {
            options.a(request.getCacheStrategy());
        }

        applyPriority(request, options);

        // Applied only when positive; the default 0 leaves this option untouched.
        if (request.getRadius() > 0) {
            options.a(request.getRadius());
        }
    }

    private void applyPriority(ImageRequest request, e options) {
        Priority glidePriority;
        // A value matching none of LOW, NORMAL or HIGH maps to IMMEDIATE.
        if (request.getPriority() == PriorityType.LOW) {
            glidePriority = Priority.LOW;
        } else if (request.getPriority() == PriorityType.NORMAL) {
            glidePriority = Priority.NORMAL;
        } else if (request.getPriority() == PriorityType.HIGH) {
            glidePriority = Priority.HIGH;
        } else {
            glidePriority = Priority.IMMEDIATE;
        }

        options.a(glidePriority);
    }

    @Override
    public boolean isUrlSupported(String url) {
        // Returns false for every URL.
        return false;
    }

    @SuppressLint("CheckResult")
    private void applyTransform(ImageRequest request, e options) {
        jp.wasabeef.glide.transformations.a_2 transformation = null; // 初始化变换
        if (request.getTransformType() != TransformType.NONE) {
            if (request.getTransformType() == TransformType.ROUNDED) {
                // The radius is already in px from roundedCorners. The margin is 0 and all corners
                // are rounded.
                transformation = new RoundedCornersTransformation(request.getRoundRadius(), 0, RoundedCornersTransformation.CornerType.ALL);
            } else if (request.getTransformType() == TransformType.CIRCLE) {
                transformation = new jp.wasabeef.glide.transformations.b_2();
            } else if (request.getTransformType() == TransformType.BLUR) {
                transformation = new jp.wasabeef.glide.transformations.c_2();
            }
        }
        // An unknown transform type leaves transformation null, so nothing is added.
        if (transformation != null) { // 添加变换
            options.a(transformation);
        }
    }
}
