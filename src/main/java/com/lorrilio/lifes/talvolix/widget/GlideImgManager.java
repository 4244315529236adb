/*
 * Static entry points for loading pictures into image views: plain and rounded-corner loads go
 * through ImageHelper, while circular loads build a Glide request directly with
 * GlideRoundTransform.
 */
package com.lorrilio.lifes.talvolix.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

/**
 * Image loading of the older screens: plain, round and rounded corners.
 */
public final class GlideImgManager {

    private GlideImgManager() {
    }

    /** @param source a url or a drawable id */
    public static <T> void loadImage(Context context, T source, ImageView view) {
        ImageHelper.imageLoader(context, view, source);
    }

    public static void loadRoundCornerImage(Context context, String url, ImageView view) {
        // 6 dp corners, with the default image as placeholder.
        ImageHelper.imageLoader(context, view, url, 6, R.mipmap.default_image);
    }

    public static void loadCircleImage(Context context, String url, ImageView view) {
        try {
            // The application context ties the request to the app's lifecycle, not the caller's;
            // CenterCrop fills the view first, then a Short.MAX_VALUE dp radius is clamped to half
            // the shorter side, giving a circle on a square view.
            Glide.with(context.getApplicationContext()).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.default_image).dontAnimate()
                    .transform(new CenterCrop(context), new GlideRoundTransform(context, Short.MAX_VALUE))
                    .into(view);
        } catch (Throwable e) {
            // Any failure is only logged.
            Log.e(e);
        }
    }
}
