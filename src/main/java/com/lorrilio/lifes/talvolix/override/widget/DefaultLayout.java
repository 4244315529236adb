/*
 * A white overlay that covers content to show a blank, network-error or other status screen, built
 * from an inflated layout with an icon, a message and an optional action text. The show methods
 * chain through overloads that fill in defaults from resources. Each chain ends in one method per
 * mode, which sets the views and makes the overlay visible. Clicks are bound through Butter Knife
 * and reported to an OnClickCallback with a numeric code for each view.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talvolix.commonlib.helper.SystemHelper;
import com.lorrilio.lifes.talvolix.R;

public class DefaultLayout extends FrameLayout {

    RelativeLayout rlt_multiple_container;
    LinearLayout llt_multiple_wrapper;
    ImageView ivt_multiple_one;
    TextView tvt_multiple_two;
    TextView tvt_multiple_three;

    public DefaultLayout(Context context) {
        // Both shorter constructors delegate to the three-argument one, so init runs once per
        // instance.
        this(context, null);
    }

    public DefaultLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DefaultLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private OnClickCallback mOnClickCallback;

    /**
     * Maps the clicked view to 1 for the container, 2 for the icon, 3 for the message and 4 for
     * the action text; any other id gives 0. Without a callback nothing happens.
     */
    public void onClick(View view) {
        if (mOnClickCallback != null) {
            int type = 0;
            switch (view.getId()) {
                case R.id.rlt_multiple_container:
                    type = 1;
                    break;
                case R.id.ivt_multiple_one:
                    type = 2;
                    break;
                case R.id.tvt_multiple_two:
                    type = 3;
                    break;
                case R.id.tvt_multiple_three:
                    type = 4;
                    break;
            }
            mOnClickCallback.onClick(view, type);
        }
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout and returns this view, so Butter Knife
        // binds the fields and listeners on the layout itself. This has to happen before any show
        // method touches those fields.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.multiple_handler_layout, this));
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Shows the view as a plain white overlay: the message wrapper is hidden.
     */
    public void show() {
        llt_multiple_wrapper.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void networkShow() {
        networkShow(getResources().getString(R.string.network_tips));
    }

    public void networkShow(CharSequence text) {
        networkShow(R.mipmap.net_icon, text);
    }

    public void networkShow(int imageRes, CharSequence text) {
        networkShow(imageRes, text, getResources().getString(R.string.reload));
    }

    public void networkShow(int imageRes, CharSequence text, CharSequence opt) {
        networkShow(getResources().getDrawable(imageRes), text, opt);
    }

    /**
     * The larger top margin and the visible action text set this mode apart from otherShow, which
     * writes the same shared views.
     */
    public void networkShow(Drawable drawable, CharSequence text, CharSequence opt) {
        ivt_multiple_one.setImageDrawable(drawable);
        tvt_multiple_two.setText(text);
        ((LinearLayout.LayoutParams) tvt_multiple_two.getLayoutParams()).topMargin = (int) SystemHelper.getDimension(R.dimen.dp_40);
        tvt_multiple_three.setText(opt);
        tvt_multiple_three.setVisibility(VISIBLE);
        llt_multiple_wrapper.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void otherShow() {
        otherShow(R.string.pref_tips);
    }

    public void otherShow(CharSequence text) {
        otherShow(R.mipmap.pref_icon, text);
    }

    /**
     * A lone int is taken as a string resource, so otherShow() lands here with the default text.
     */
    public void otherShow(int textRes) {
        otherShow(R.mipmap.pref_icon, getResources().getString(textRes));
    }

    public void otherShow(int imageRes, CharSequence text) {
        otherShow(getResources().getDrawable(imageRes), text);
    }

    /**
     * Hides the action text and uses the smaller top margin; the icon and message are always
     * overwritten.
     */
    public void otherShow(Drawable drawable, CharSequence text) {
        ivt_multiple_one.setImageDrawable(drawable);
        tvt_multiple_two.setText(text);
        ((LinearLayout.LayoutParams) tvt_multiple_two.getLayoutParams()).topMargin = (int) SystemHelper.getDimension(R.dimen.dp_20);
        tvt_multiple_three.setVisibility(GONE);
        llt_multiple_wrapper.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        mOnClickCallback = onClickCallback;
    }

    public interface OnClickCallback {
        void onClick(View v, int type);
    }
}
