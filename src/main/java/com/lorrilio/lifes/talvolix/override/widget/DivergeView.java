/*
 * Floats bitmaps up the view, one per startDiverges call. Each call asks the provider for a bitmap
 * and builds an Item with a start point, a random control point and an end point. A two-second
 * animator then advances the Item's progress, and onDraw places every live Item on its quadratic
 * Bezier curve, fading it as it goes. With no provider set nothing is drawn; with no end point set
 * the top centre is used.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Like animation: each startDiverges sends the provider's bitmap from the bottom centre up to the
 * end point on a random curve, fading out.
 */
public class DivergeView extends View {

    /**
     * Maps the object passed to startDiverges to the bitmap to fly; returning null skips that
     * call.
     */
    public interface DivergeViewProvider {
        Bitmap getBitmap(Object obj);
    }

    private static final class Item {
        Bitmap bitmap;
        PointF start, control, end;
        float progress;
    }

    private final List<Item> mItems = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random mRandom = new Random();
    private DivergeViewProvider mProvider;
    private PointF mEndPoint;

    public DivergeView(Context context) {
        super(context);
    }

    public DivergeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndPoint(PointF endPoint) {
        mEndPoint = endPoint;
    }

    public void setDivergeViewProvider(DivergeViewProvider provider) {
        mProvider = provider;
    }

    public void startDiverges(Object obj) {
        Bitmap bitmap = mProvider == null ? null : mProvider.getBitmap(obj);
        if (bitmap == null) return;
        final Item item = new Item();
        item.bitmap = bitmap;
        // Raised by half the bitmap height so the bitmap's bottom edge sits on the view's bottom:
        // a view 400 high with a 40 px bitmap starts at y 380.
        item.start = new PointF(getWidth() / 2f, getHeight() - bitmap.getHeight() / 2f);
        item.end = mEndPoint != null ? mEndPoint : new PointF(getWidth() / 2f, 0);
        // Math.max(1, ...) keeps nextInt legal when the view still has zero width before layout.
        item.control = new PointF(mRandom.nextInt(Math.max(1, getWidth())), getHeight() / 2f);
        mItems.add(item);
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(2000);
        animator.addUpdateListener(a -> {
            item.progress = (float) a.getAnimatedValue();
            // The item leaves the list on the frame that reaches progress 1, so finished items are
            // no longer drawn.
            if (item.progress >= 1) mItems.remove(item);
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Item item : new ArrayList<>(mItems)) {
            float t = item.progress, u = 1 - t;
            // quadratic Bezier from start over control to end
            float x = u * u * item.start.x + 2 * u * t * item.control.x + t * t * item.end.x;
            float y = u * u * item.start.y + 2 * u * t * item.control.y + t * t * item.end.y;
            // Alpha falls linearly with progress: at t 0.25 it is (int) (255 * 0.75) = 191, and at
            // t 1 it is 0.
            mPaint.setAlpha((int) (255 * u));
            // Offsets by half the bitmap size so the bitmap is centred on the curve point.
            canvas.drawBitmap(item.bitmap, x - item.bitmap.getWidth() / 2f, y - item.bitmap.getHeight() / 2f, mPaint);
        }
    }
}
