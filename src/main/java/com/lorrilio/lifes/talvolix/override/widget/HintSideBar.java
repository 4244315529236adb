/*
 * Puts a hint label next to a SideBar. It inflates a layout that holds both views and registers
 * itself as the SideBar's letter listener. While a letter is chosen, it shows that letter in the
 * hint; when none is chosen, it hides the hint. Each event is then forwarded to an optional
 * outside listener set through setOnLetterChangedListener.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.lorrilio.lifes.talvolix.R;

/**
 * HintSidebar 带提示的位于整个界面右侧的字母导航器，内含 {@link SideBar}
 * 外观：<p>
 * |      |<p>
 * + --+   |<p>
 * |一|<- |<p>
 * + --+   |<p>
 * | ||<p>
 */
public class HintSideBar extends RelativeLayout implements SideBar.OnLetterChangedListener {

    /**
     * Outside listener; while null, events only update the hint label.
     */
    private SideBar.OnLetterChangedListener mOnLetterChangedListener;
    private TextView tv_hint;

    public HintSideBar(Context context) {
        this(context, null);
    }

    public HintSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HintSideBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Inflating into this view makes the SideBar and the hint label its children, so the
        // findViewById calls below find them here.
        LayoutInflater.from(context).inflate(R.layout.view_hint_side_bar, this);
        SideBar sidebar = findViewById(R.id.sidebar);
        sidebar.setOnLetterChangedListener(this);
        tv_hint = findViewById(R.id.tv_hint);
    }

    @Override
    public void onChooseLetter(String letter) {
        tv_hint.setText(letter);
        tv_hint.setVisibility(View.VISIBLE);
        if (null != mOnLetterChangedListener) {
            mOnLetterChangedListener.onChooseLetter(letter);
        }
    }

    @Override
    public void onNoChooseLetter() {
        tv_hint.setVisibility(View.GONE);
        if (null != mOnLetterChangedListener) {
            mOnLetterChangedListener.onNoChooseLetter();
        }
    }

    /**
     * Returns this so setup calls can be chained.
     */
    public HintSideBar setOnLetterChangedListener(SideBar.OnLetterChangedListener listener) {
        mOnLetterChangedListener = listener;
        return this;
    }

    /**
     * Hides the hint label without notifying the outside listener.
     */
    public HintSideBar hideHint() {
        if (null != tv_hint) {
            tv_hint.setVisibility(View.GONE);
        }
        return this;
    }
}
