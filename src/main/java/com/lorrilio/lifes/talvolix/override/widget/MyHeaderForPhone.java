/*
 * Supplies the pull-to-refresh header for a SmartRefresh layout, built from the frame_header
 * layout with a title, an elapsed-time label and a frame animation. The layout drives it through
 * the RefreshHeader callbacks. onMoving keeps the title at the pull prompt and turns the time
 * since the last refresh into minutes, hours or days. onStartAnimator records the refresh time,
 * shows the loading text and starts the animation. onFinish shows the done text, stops the
 * animation and asks for a 500 ms pause before the header springs back. mRefreshing, set and
 * cleared by those two calls, tells onMoving when to leave the title alone.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.AnimationHelper;

public class MyHeaderForPhone extends LinearLayout implements RefreshHeader {

    private TextView tv_title, tv_time;
    /**
     * Start time of the last refresh in epoch milliseconds. Zero means no refresh has started and
     * the header has not moved yet.
     */
    private long mFreshTime;
    private Context mContext;
    private AnimationDrawable mProgressDrawable;
    private ImageView mProgressView;
    /**
     * True from onStartAnimator until onFinish, so that onMoving does not overwrite the loading
     * title during a refresh.
     */
    private boolean mRefreshing;

    public MyHeaderForPhone(Context context) {
        super(context);
        initView(context);
    }

    public MyHeaderForPhone(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public MyHeaderForPhone(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        //设置水平方向居中
        setGravity(Gravity.CENTER_HORIZONTAL);
        //加载头部布局
        View view = LayoutInflater.from(context).inflate(R.layout.frame_header, null, false);
        tv_title = view.findViewById(R.id.frame_header_title);
        tv_time = view.findViewById(R.id.frame_header_time);
        mProgressView = view.findViewById(R.id.frame_header_frame);
        // The animation is built by AnimationHelper from four mipmap frames and the value 100, and
        // is only started and stopped by the refresh callbacks.
        mProgressDrawable = AnimationHelper.buildAnimation(mProgressView, 100, R.mipmap.phone_1, R.mipmap.phone_2, R.mipmap.phone_5, R.mipmap.phone_6);
        // The layout was inflated with no parent, so the layout params of its root are dropped and
        // addView applies LinearLayout's defaults.
        addView(view);
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // The title is reset on every move outside a refresh because onFinish leaves the done text showing.
        if (!mRefreshing) {
            tv_title.setText(R.string.refresh_down);
        }
        // On the very first move there is no earlier refresh to measure from, so the current time
        // is stored and the time label keeps whatever the layout set.
        if (0 == mFreshTime) {
            mFreshTime = System.currentTimeMillis();
            return;
        }
        // Whole minutes since mFreshTime, truncated. For example, 150 minutes gives the hours
        // branch and shows 2 hours, 3000 minutes gives 2 days, and 30 seconds gives 0, which shows
        // the just-refreshed text.
        int s = (int) ((System.currentTimeMillis() - mFreshTime) / 1000 / 60);
        // Only more than 1440 minutes counts as days, so exactly 1440 falls to the hours branch as
        // 24 hours. A negative value, possible if the clock moved back, matches no branch and
        // leaves the label unchanged.
        if (24 * 60 < s) {
            s = s / (24 * 60);
            tv_time.setText(String.format(mContext.getString(R.string.format_day), s));
        } else if (1 <= s && 60 > s) {
            tv_time.setText(String.format(mContext.getString(R.string.format_minute), s));
        } else if (60 <= s) {
            s = s / 60;
            tv_time.setText(String.format(mContext.getString(R.string.format_hours), s));
        } else if (0 == s) {
            tv_time.setText(mContext.getString(R.string.refresh_just));
        }
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // 开始刷新
        mFreshTime = System.currentTimeMillis();
        tv_title.setText(R.string.refresh_loading);
        mRefreshing = true;
        // Starts the frame animation. onFinish stops it, so each refresh runs it only while
        // loading.
        mProgressDrawable.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        tv_title.setText(R.string.refresh_done);
        mRefreshing = false;
        //结束刷新
        mProgressDrawable.stop();
        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }
}
