/*
 * A pull-to-refresh header for SpringView that shows a title, an elapsed-time label and a frame
 * animation. The container calls getView to inflate it, then onPreDrag, onLimitDes, onStartAnim
 * and onFinishAnim as the user drags and a refresh runs. mFreshTime is set on the first drag and
 * at each refresh start, and the time label measures from it.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.liaoinstan.springview.container.BaseHeader;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.AnimationHelper;

/**
 * 自定义刷新头
 */

public class FrameHeader extends BaseHeader {

    private final Context mContext;
    private TextView tv_time, tv_title;
    private ImageView tv_frame;
    private long mFreshTime;
    private AnimationDrawable mAnimationDrawable;

    public FrameHeader(Context context) {
        mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Attaching to the group returns the group itself, so the lookups below search the whole
        // group.
        View root = inflater.inflate(R.layout.frame_header, viewGroup, true);
        tv_title = (TextView) root.findViewById(R.id.frame_header_title);
        tv_time = (TextView) root.findViewById(R.id.frame_header_time);
        tv_frame = (ImageView) root.findViewById(R.id.frame_header_frame);
        // getView must run before onStartAnim or onFinishAnim, which both use this animation.
        mAnimationDrawable = AnimationHelper.buildAnimation(tv_frame, 100);
        return root;
    }

    @Override
    public void onPreDrag(View rootView) {
        // The first drag only records the time and leaves the label as inflated.
        if (0 == mFreshTime) {
            mFreshTime = System.currentTimeMillis();
        } else {
            // Example: 3000 minutes takes the day branch and shows 2 days, but exactly 1440
            // minutes misses it (strict greater-than) and shows 24 hours. A negative span, from
            // the clock moving back, matches no branch and leaves the label unchanged.
            int minutes = (int) ((System.currentTimeMillis() - mFreshTime) / 1000 / 60);
            if (1440 < minutes) {
                //天换算
                int day = minutes / 1440;
                tv_time.setText(String.format(mContext.getString(R.string.format_day), day));
            } else if (1 <= minutes && 60 > minutes) {
                tv_time.setText(String.format(mContext.getString(R.string.format_minute), minutes));
            } else if (60 <= minutes) {
                //小时换算
                int hour = minutes / 60;
                tv_time.setText(String.format(mContext.getString(R.string.format_hours), hour));
            } else if (0 == minutes) {
                tv_time.setText(mContext.getString(R.string.refresh_just));
            }
        }
    }

    @Override
    public void onLimitDes(View rootView, boolean isUp) {
        // isUp selects the pull prompt; otherwise the release prompt is shown.
        tv_title.setText(mContext.getString(isUp ? R.string.refresh_down : R.string.refresh_release));
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onStartAnim() {
        // Restarts the elapsed time so the next drag reports the time since this refresh.
        mFreshTime = System.currentTimeMillis();
        tv_title.setText(R.string.refresh_loading);
        mAnimationDrawable.start();
    }

    @Override
    public void onFinishAnim() {
        tv_title.setText(mContext.getString(R.string.refresh_down));
        mAnimationDrawable.stop();
    }
}
