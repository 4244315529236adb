/*
 * Loads an image source of any type into an ImageView through Glide, and logs any failure instead
 * of throwing it. The two shorter overloads fill in defaults and pass everything to the
 * five-argument version. That version can add a placeholder and a center-crop with rounded
 * corners.
 */
package com.lorrilio.lifes.talvolix.override.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.widget.GlideRoundTransform;

public final class ImageHelper {

    private ImageHelper() {
    }

    public static <T> void imageLoader(Context context, ImageView imageView, T source) {
        imageLoader(context, imageView, source, R.mipmap.default_image);
    }


    public static <T> void imageLoader(Context context, ImageView imageView, T source, int errorId) {
        imageLoader(context, imageView, source, 0, errorId);
    }

    /**
     * A radius of 0 or less skips the rounded transform, and an errorId of 0 or less skips the
     * placeholder. Using the application context keeps the request away from the lifecycle of the
     * Context passed in.
     */
    public static <T> void imageLoader(Context context, ImageView imageView, T source, int radius, int errorId) {
        try {
            DrawableRequestBuilder requestBuilder = Glide.with(context.getApplicationContext()).load(source).diskCacheStrategy(DiskCacheStrategy.SOURCE);
            if (0 < errorId) {
                // errorId is applied as the placeholder, and the fade is turned off only when a
                // placeholder is set.
                requestBuilder.placeholder(errorId).dontAnimate();
            }
            if (0 < radius) {
                // CenterCrop runs first, so the corners are rounded on the already-cropped image.
                requestBuilder.transform(new CenterCrop(context), new GlideRoundTransform(context, radius));
            }
            requestBuilder.into(imageView);
        } catch (Throwable e) {
            Log.e(context, source, e);
        }
    }
}
