/*
 * Carries out an ImageRequest with Glide. load first turns the request's placeholder, scale,
 * transform, cache, priority and error settings into one RequestOptions, then picks a path. For
 * cross-fade requests it decodes a Bitmap sized from the request and passes it to the request's
 * callback. Otherwise it loads a GIF or a drawable straight into the target, but only when that
 * target is an ImageView. The source is chosen by applySource: URL first, then a resource id, then
 * an empty model.
 */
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

@SuppressLint("CheckResult")
public class GlideImageLoader2 implements ImageLoader2 {

    @Override
    public void load(ImageRequest request) {
        // The request's context is the application, so the load follows the application's
        // lifecycle rather than a view's.
        RequestManager manager = Glide.with(request.getContext());

        RequestOptions options = new RequestOptions();
        applyOptions(request, options);

        // crossFade只需要Bitmap就够了
        if (request.isCrossFade()) {
            // Target size comes from getWidth and getHeight, which fall back to the screen sides
            // before the view is measured; the callback must be non-null here.
            SimpleTarget<Bitmap> bitmapSimpleTarget = new SimpleTarget<Bitmap>(request.getWidth(), request.getHeight()) {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    request.getCallback().onBitmapReady(resource);
                }
            };

            RequestBuilder<Bitmap> bitmapRequestBuilder = manager.asBitmap();
            bitmapRequestBuilder = applySource(request, bitmapRequestBuilder);
            if (bitmapRequestBuilder != null) {
                bitmapRequestBuilder.apply(options);
                bitmapRequestBuilder.into(bitmapSimpleTarget);
            }
        } else {
            RequestBuilder requestBuilder;
            // The gif flag comes from the URL text, see Builder.setUrl.
            if (request.isGif()) {
                requestBuilder = manager.asGif();
            } else {
                requestBuilder = manager.asDrawable();
            }

            requestBuilder = applySource(request, requestBuilder);

            if (requestBuilder != null) {
                // Any other target kind, including null, gets no load at all.
                if(request.getTarget() instanceof ImageView){
                    requestBuilder.apply(options);
                    requestBuilder.into((ImageView) request.getTarget());
                }
            }
        }
    }

    private RequestBuilder applySource(ImageRequest request, RequestBuilder requestBuilder) {
        // A non-empty URL wins over a resource id and is passed through ImageUrls.convertUrl
        // first; with neither, the empty string is loaded.
        if (!TextUtils.isEmpty(request.getUrl())) {
            requestBuilder.load(ImageUrls.convertUrl(request.getUrl()));
            Log.e("TAG", "getUrl : " + request.getUrl());
        } else if (request.getResId() > 0) {
            requestBuilder.load(Integer.valueOf(request.getResId()));
            Log.e("TAG", "getResId : " + request.getResId());
        } else {
            requestBuilder.load("");
        }

        return requestBuilder;
    }

    private void applyOptions(ImageRequest request, RequestOptions options) {
        if (ImageUrls.shouldUsePlaceholder(request)) {
            options.placeholder(request.getPlaceholderResId());
        }
        // Any scale type other than CENTER_CROP, including the unset default 0, gives fitCenter.
        if (request.getScaleType() == CropMode.CENTER_CROP) {
            options.centerCrop();
        } else {
            options.fitCenter();
        }

        applyTransform(request, options);

        if (request.getCacheStrategy() != null) {
            options.diskCacheStrategy(request.getCacheStrategy());
        }

        applyPriority(request, options);

        // Ids of 0 or below mean no error image.
        if (request.getErrorResId() > 0) {
            options.error(request.getErrorResId());
        }
    }

    private void applyPriority(ImageRequest request, RequestOptions options) {
        Priority glidePriority;
        // PriorityType values map one to one onto Glide's; any other value becomes IMMEDIATE.
        if (request.getPriority() == PriorityType.LOW) {
            glidePriority = Priority.LOW;
        } else if (request.getPriority() == PriorityType.NORMAL) {
            glidePriority = Priority.NORMAL;
        } else if (request.getPriority() == PriorityType.HIGH) {
            glidePriority = Priority.HIGH;
        } else {
            glidePriority = Priority.IMMEDIATE;
        }

        options.priority(glidePriority);
    }

    @Override
    public boolean isUrlSupported(String url) {
        // Returns false for every URL.
        return false;
    }

    @SuppressLint("CheckResult")
    private void applyTransform(ImageRequest request, RequestOptions options) {
        jp.wasabeef.glide.transformations.BitmapTransformation transformation = null; // 初始化变换
        // A NONE type or any unmatched value leaves the options without a transformation.
        if (request.getTransformType() != TransformType.NONE) {
            if (request.getTransformType() == TransformType.ROUNDED) {
                // Radius is in pixels, with zero margin, on all four corners.
                transformation = new RoundedCornersTransformation(request.getRoundRadius(), 0, RoundedCornersTransformation.CornerType.ALL);
            } else if (request.getTransformType() == TransformType.CIRCLE) {
                transformation = new jp.wasabeef.glide.transformations.CropCircleTransformation();
            } else if (request.getTransformType() == TransformType.BLUR) {
                transformation = new jp.wasabeef.glide.transformations.BlurTransformation();
            }
        }
        if (transformation != null) { // 添加变换
            options.transform(transformation);
        }
    }
}
