package com.talvolix.commonlib.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * Draws the view as it is laid out into a new bitmap; null for a missing or unmeasured view.
     */
    public static Bitmap viewConversionBitmap(View view) {
        if (null == view || view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
