/*
 * Passes three player state changes to one listener: playing, pause and auto-complete each run the
 * player's own handling first and then call the matching listener method. With no listener set,
 * the player behaves as its superclass.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * Video player that tells a listener when playback starts, pauses and completes.
 */
public class MyJzvdStd extends JzvdStd {

    public interface OnStateChangeListener {
        void onStart();

        void onPause();

        void onComplete();
    }

    private OnStateChangeListener mListener;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; null stops the callbacks.
     */
    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (mListener != null) mListener.onStart();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (mListener != null) mListener.onPause();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (mListener != null) mListener.onComplete();
    }
}
