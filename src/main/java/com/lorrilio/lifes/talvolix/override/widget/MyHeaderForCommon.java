/*
 * Supplies a SmartRefreshLayout header with a status title, a last-refresh time and a frame
 * animation. onStartAnimator records the refresh start time and shows the loading text, and
 * onFinish shows the done text. onMoving prompts the user to pull and turns the time since the
 * last refresh into a day, hour, minute or just-now label. mRefreshing is shared by these
 * callbacks so that onMoving does not overwrite the loading text during a refresh.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.AnimationHelper;

/**自定义弹性时间的头部
 */
public class MyHeaderForCommon extends LinearLayout implements RefreshHeader {

    private ImageView mProgressView;
    private AnimationDrawable mProgressDrawable;
    private TextView tv_title;
    private TextView tv_time_hint;
    private TextView tv_time;
    /**
     * Milliseconds at the last refresh start; zero until the first drag or refresh.
     */
    private long mFreshTime;
    private Context mContext;
    private boolean mRefreshing;

    public MyHeaderForCommon(Context context) {
        super(context);
        initView(context);
    }

    public MyHeaderForCommon(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyHeaderForCommon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Only the false case does anything, turning all three texts white; passing true keeps the
     * colors from the layout.
     */
    public void setTextColorDark(boolean darkMode) {
        if (!darkMode) {
            tv_title.setTextColor(Color.parseColor("#FFFFFF"));
            tv_time.setTextColor(Color.parseColor("#FFFFFF"));
            tv_time_hint.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }


    private void initView(Context context){
        mContext = context;
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        // Inflated without a parent, so the layout root's own layout_ attributes are dropped and
        // addView gives it this LinearLayout's default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.frame_header, null, false);

        tv_title = (TextView) view.findViewById(R.id.frame_header_title);
        tv_time = (TextView) view.findViewById(R.id.frame_header_time);
        tv_time_hint = (TextView) view.findViewById(R.id.frame_header_time_hint);
        mProgressView = (ImageView) view.findViewById(R.id.frame_header_frame);
        mProgressDrawable = AnimationHelper.buildAnimation(mProgressView, 100);
        this.addView(view);
    }

    @Override
    public View getView() {
        return this; // 真实的视图就是自己，不能返回null
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate; // 指定为平移，不能为null
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Recording the time when the refresh starts means later pulls measure from this start,
        // not from when the refresh finished.
        mFreshTime = System.currentTimeMillis();
        tv_title.setText(R.string.refresh_loading);
        mRefreshing = true;
        mProgressDrawable.start();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        tv_title.setText(R.string.refresh_done);
        mRefreshing = false;
        mProgressDrawable.stop();
        return 500; // 延迟500毫秒之后再弹回
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        if (!mRefreshing) {
            tv_title.setText(R.string.refresh_down);
        }
        // On the first drag the time is only recorded, and tv_time keeps whatever the layout set.
        if (0 == mFreshTime) {
            mFreshTime = System.currentTimeMillis();
        }else {
            //距上次更新的时间（分钟数）
            int freshTime = (int) ((System.currentTimeMillis() - mFreshTime)/1000/60);
            //超过一天显示多少天
            if(freshTime > 24 * 60){
                int day = freshTime/(24 * 60);
                tv_time.setText(String.format(mContext.getString(R.string.format_day),day));
            }else if(freshTime >= 1 && freshTime < 60){//大于一分，小于一小时显示多少分钟
                tv_time.setText(String.format(mContext.getString(R.string.format_minute) ,freshTime));
            }else if(freshTime >=60){//大于一小时，小于一天显示多少小时
                //大于60分钟，小于24*60 显示多少小时
                int hours = freshTime / 60;
                tv_time.setText(String.format(mContext.getString(R.string.format_hours),hours));
            }else if(freshTime == 0){//一分以内，显示刚刚
                tv_time.setText(mContext.getString(R.string.refresh_just));
            }
        }
    }

    //<editor-fold desc="unrequired">
    // 是否支持水平偏移
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
    // 水平拖动的偏移量、左右边界偏移量
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }
    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }
    @Override
    public void setPrimaryColors(int... colors) {

    }
    //</editor-fold>

}
