/*
 * RecyclerView that takes horizontal drags away from its parents. It records where a touch starts.
 * Once movement passes the touch slop and the horizontal distance is at least the vertical one, it
 * intercepts the gesture and asks its ancestors not to intercept it.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义RecyclerView
 */
public class HorizontalScrollRecyclerView extends RecyclerView {

    private float lastX;
    private float lastY;

    public HorizontalScrollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HorizontalScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(ev);

        // Any case not handled below keeps the decision returned by super.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - lastX);
                float dy = Math.abs(ev.getY() - lastY);
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // With a slop of 8, a move of dx 12 and dy 5 intercepts; a move of dx 5 and dy 12
                // keeps super's result and leaves the parent unblocked.
                if (dx > touchSlop || dy > touchSlop) {
                    if (dx >= dy) {// 水平滑动距离不小于竖直滑动距离时自身拦截，并禁止父布局拦截
                        requestDisallowInterceptTouchEvent(true);
                        intercepted = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // ACTION_UP is never intercepted here, so the lift goes on to the touched child.
                intercepted = false;
                break;
            default:
                break;
        }

        return intercepted;
    }
}
