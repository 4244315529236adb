/*
 * Handles touch moves specially only after setZoomView has supplied the header view and the layout
 * manager. While item 0 is fully visible, a downward drag scales the header from its top edge and
 * consumes the move; lifting the finger animates it back to normal size.
 */
package com.lorrilio.lifes.talvolix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose first row (the zoom view) grows while the list, at its top, is pulled down
 * and springs back on release.
 */
public class ZoomRecyclerView extends RecyclerView {

    /**
     * The header never grows past one and a half times its size.
     */
    private static final float MAX_SCALE = 1.5f;
    private View mZoomView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Finger y where the pull started; -1 means no pull is in progress.
     */
    private float mStartY = -1;

    public ZoomRecyclerView(Context context) {
        super(context);
    }

    public ZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomView(View zoomView, LinearLayoutManager layoutManager) {
        mZoomView = zoomView;
        mLayoutManager = layoutManager;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mZoomView != null && mLayoutManager != null) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        // The start is taken from the first move seen at the top, not from the
                        // down event.
                        if (mStartY < 0) mStartY = e.getY();
                        float distance = e.getY() - mStartY;
                        // Upward moves fall through to normal scrolling.
                        if (distance > 0) {
                            // A drag of half the header height adds a quarter: 100 px on a 200 px
                            // header gives 1.25, and 1.5 is reached at a drag equal to the height;
                            // the max with 1 avoids dividing by zero before layout.
                            float scale = Math.min(MAX_SCALE, 1 + distance / Math.max(1, mZoomView.getHeight()) / 2);
                            // Pivot 0 keeps the top edge fixed, so the header grows downwards.
                            mZoomView.setPivotY(0);
                            mZoomView.setScaleX(scale);
                            mZoomView.setScaleY(scale);
                            // Returning true keeps the list from scrolling while the header zooms.
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mStartY = -1;
                    // Springs back in 200 ms from whatever scale was reached.
                    mZoomView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
                    break;
            }
        }
        return super.onTouchEvent(e);
    }
}
