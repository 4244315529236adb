/*
 * Supplies a SmartRefreshLayout pull-to-refresh header that shows only a horizontally centered
 * frame animation. The animation is built once at construction, started when the refresh animator
 * begins and stopped in onFinish. The drag and state callbacks do nothing, so the image stays
 * still while the user pulls.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.lorrilio.lifes.talvolix.override.helper.AnimationHelper;

public class MyHeader extends LinearLayout implements RefreshHeader {

    private ImageView mProgressView;
    private AnimationDrawable mProgressDrawable;

    public MyHeader(Context context) {
        super(context);
        initView(context);
    }

    public MyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.setGravity(Gravity.CENTER_HORIZONTAL);

        mProgressView = new ImageView(context);
        // buildAnimation is handed the image view, and the returned drawable is kept so the
        // refresh callbacks can start and stop it.
        mProgressDrawable = AnimationHelper.buildAnimation(mProgressView, 100);
        this.addView(mProgressView);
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
        // Runs when the refresh itself begins, so the frames play only during the refresh and not
        // during the pull.
        mProgressDrawable.start();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Stopping before returning the delay keeps the current frame frozen while the header
        // waits to spring back.
        mProgressDrawable.stop();
        return 500; // 延迟500毫秒之后再弹回
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    //<editor-fold desc="unrequired">

    // 修改状态
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }
    // 是否支持水平偏移
    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false means this header ignores horizontal drag, which is why onHorizontalDrag
        // is left empty.
        return false;
    }
    // 水平拖动的偏移量、左右边界偏移量
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
    //</editor-fold>
}
