// Stand-in for NiceImageView (com.othershe.library.NiceImageView): an ImageView clipped to rounded corners.
package com.othershe.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

public class NiceImageView extends ImageView {

    private final Path clip = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    /**
     * Only this constructor exists, so this stub cannot be inflated from XML, unlike the library
     * view, which also takes an AttributeSet.
     */
    public NiceImageView(Context context) {
        super(context);
    }

    /** Corner radius in dp. */
    public void setCornerRadius(int cornerRadiusDp) {
        cornerRadius = cornerRadiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius <= 0) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clip.reset();
        clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
