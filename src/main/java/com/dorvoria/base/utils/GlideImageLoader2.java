/*
 * Adapts Glide to the chat SDK's UnicornImageLoader interface. loadImage fetches a URI as a Bitmap
 * asynchronously and reports the outcome to the SDK's listener, while the synchronous variant
 * returns no image.
 */
package com.dorvoria.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideImageLoader2 implements UnicornImageLoader {
    
    private Context context;
    
    
    public GlideImageLoader2(Context context) {
        // Keeps the application context, so a load in flight holds no reference to an Activity and
        // follows the application's lifecycle.
        this.context = context.getApplicationContext();
    }
    
    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // A size is used only when both sides are positive; otherwise both sides become
        // Target.SIZE_ORIGINAL. For example, 300x0 loads the image at its original dimensions.
        int widthNew = width > 0 && height > 0 ? width : Target.SIZE_ORIGINAL;
        int heightNew = width > 0 && height > 0 ? height : Target.SIZE_ORIGINAL;
        
        Glide.with(context).asBitmap()
                .load(uri)
                .into(new SimpleTarget<Bitmap>(widthNew, heightNew) {
                    
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // A loaded bitmap goes to the listener; a failed load is reported below.
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                        
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (listener != null) {
                            // The failure is reported without an exception.
                            listener.onLoadFailed(null);
                        }
                    }
                });
    }
    
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        // Always returns null: callers of the synchronous path receive no bitmap.
        return null;
    }
    
   
}
