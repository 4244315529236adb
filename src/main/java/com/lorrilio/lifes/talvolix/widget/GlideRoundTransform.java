/*
 * Copies the source bitmap into a same-size ARGB_8888 bitmap by drawing it as a rounded rectangle
 * through a clamped bitmap shader.
 */
package com.lorrilio.lifes.talvolix.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds the corners by radius dp; a radius past half the size gives an
 * oval (a circle for a square image).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float mRadius;

    public GlideRoundTransform(Context context, int radius) {
        super(context);
        // The radius comes in dp and is kept in px: 6 dp at density 3 is 18 px.
        mRadius = context.getResources().getDisplayMetrics().density * radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        if (source == null) return null;
        // A pooled bitmap of this size is reused when one is free, otherwise a new one is made;
        // the result keeps the source size, not outWidth by outHeight.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // Capped at half the shorter side: for 100 by 60 px and a huge radius it becomes 30,
        // giving fully rounded ends.
        float radius = Math.min(mRadius, Math.min(source.getWidth(), source.getHeight()) / 2f);
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The radius is part of the cache key, so transforms with different radii do not share
        // cached results.
        return getClass().getName() + Math.round(mRadius);
    }
}
