package com.lorrilio.lifes.talvolix.widget;

import android.content.Context;
import android.widget.ImageView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner page loader: plain image views, each picture stretched over its page.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageHelper.imageLoader(context, imageView, path, R.mipmap.banner_image);
    }
}
