/*
 * Supplies a pull-to-refresh header for SpringView built on BaseHeader, using the same
 * frame_header layout with a title, an elapsed-time label and a six-frame animation. getView must
 * run first because it finds the views and builds the animation that the other callbacks use.
 * onPreDrag turns the time since the last refresh into minutes, hours or days. onLimitDes switches
 * the title between the pull and release prompts, and onStartAnim and onFinishAnim start and stop
 * the loading state.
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

public class PhoneFrameHeader extends BaseHeader {

    private TextView tv_title, tv_time;
    /**
     * Start of the last refresh in epoch milliseconds. Zero means no refresh has started and no
     * drag has happened yet.
     */
    private long mFreshTime;
    private final Context mContext;
    private AnimationDrawable mAnimationDrawable;
    private ImageView tv_frame;

    public PhoneFrameHeader(Context context) {
        this.mContext = context;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot set to true, inflate returns viewGroup itself, so the lookups below
        // search the container that now holds the header layout.
        View view = inflater.inflate(R.layout.frame_header, viewGroup, true);
        tv_title = view.findViewById(R.id.frame_header_title);
        tv_time = view.findViewById(R.id.frame_header_time);
        tv_frame = view.findViewById(R.id.frame_header_frame);
        mAnimationDrawable = AnimationHelper.buildAnimation(tv_frame, 100, R.mipmap.phone_1, R.mipmap.phone_2, R.mipmap.phone_3, R.mipmap.phone_4, R.mipmap.phone_5, R.mipmap.phone_6);
        return view;
    }

    @Override
    public void onPreDrag(View rootView) {
        // The first drag only records the current time, so the time label is not updated until a
        // later drag.
        if (0 == mFreshTime) {
            mFreshTime = System.currentTimeMillis();
            return;
        }
        // Whole minutes since mFreshTime. The mapping matches MyHeaderForPhone: for example, 90
        // minutes shows 1 hour, over 1440 minutes shows days, and 0 shows the just-refreshed text.
        int s = (int) ((System.currentTimeMillis() - mFreshTime) / 1000 / 60);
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
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        // A true flag shows the pull-down prompt and a false flag shows the release prompt.
        tv_title.setText(mContext.getString(upORdown ? R.string.refresh_down : R.string.refresh_release));
    }

    @Override
    public void onStartAnim() {
        mFreshTime = System.currentTimeMillis();
        tv_title.setText(R.string.refresh_loading);
        mAnimationDrawable.start();
    }

    @Override
    public void onFinishAnim() {
        // Puts the title back to the pull-down prompt for the next drag, because onStartAnim
        // replaced it with the loading text.
        tv_title.setText(mContext.getString(R.string.refresh_down));
        mAnimationDrawable.stop();
    }
}
