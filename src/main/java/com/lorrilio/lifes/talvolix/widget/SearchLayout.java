/*
 * A RelativeLayout that switches between an idle state and a search-input state. Tapping
 * rl_no_search slides rl_search_pic left over 300 ms, then shows rl_search, focuses the EditText
 * and opens the soft keyboard. Tapping tv_cancel slides the icon back, clears and hides the input,
 * restores the hint and closes the keyboard. Both slides share moveDistance, which is measured on
 * first use and then reused, and every text edit is forwarded to OnSearchListener.searchChanged.
 */
package com.lorrilio.lifes.talvolix.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvolix.commonlib.helper.SystemHelper;
import com.lorrilio.lifes.talvolix.R;

/**
 * 带搜索框Layout
 */
public class SearchLayout extends RelativeLayout {
    private RelativeLayout rl_search, rl_no_search;
    private RelativeLayout rl_search_pic;
    private TextView tv_cancel;
    private EditText et_search_str;
    private OnSearchListener mOnSearchListener;
    private ImageView iv_search;

    private View root_view;
    private TextView tv_search_tip;
    /**
     * Stays 0 until the first click measures it; after that, both animations reuse the same value.
     */
    private float moveDistance;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SearchLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates with attachToRoot true, so the views found below are children of this layout; every
     * constructor calls this before any listener can fire.
     */
    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_search_layout, this, true);
        root_view = findViewById(R.id.root_view);
        rl_search = findViewById(R.id.rl_search);
        rl_no_search = findViewById(R.id.rl_no_search);
        rl_search_pic = findViewById(R.id.rl_search_pic);
        tv_cancel = findViewById(R.id.tv_cancel);
        et_search_str = findViewById(R.id.et_search_str);
        iv_search = findViewById(R.id.iv_search);
        tv_search_tip = findViewById(R.id.tv_search_tip);
//搜索图标点击事件
        rl_no_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Measured at click time because getX is only meaningful after layout. Example:
                // icon at x=100 with left padding 20 slides 120 px left. Whichever click runs
                // first fixes the value, and the cancel branch measures without the padding.
                moveDistance = 0f == moveDistance ? (rl_search_pic.getX() + et_search_str.getPaddingLeft()) : moveDistance;
                TranslateAnimation animation = new TranslateAnimation(0f, -moveDistance, 0f, 0f);//第一个参数是出发点的X位置，第二个参数是目的地点的X位置
                animation.setDuration(300);
                // setFillAfter keeps the icon at its shifted position when the animation ends;
                // without it the icon would snap back to its layout position.
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tv_search_tip.setText("");
                        // Disabling the tap target stops a second tap from restarting the slide;
                        // only the cancel animation's end re-enables it.
                        rl_no_search.setEnabled(false);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (mOnSearchListener != null) {
                            mOnSearchListener.changedSearch();
                        }
                        // The input row appears only after the slide finishes, so it does not
                        // overlap the moving icon.
                        rl_search.setVisibility(VISIBLE);
                        et_search_str.requestFocus();
                        SystemHelper.showSoftKeyboard(et_search_str);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                rl_search_pic.startAnimation(animation);
            }
        });
//取消按钮点击事件
        tv_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                moveDistance = 0f == moveDistance ? rl_search_pic.getX() : moveDistance;
                // Runs the same offset in reverse, from -moveDistance back to 0, returning the
                // icon to its layout position.
                TranslateAnimation animation = new TranslateAnimation(-moveDistance, 0f, 0f, 0f);//第一个参数是出发点的X位置，第二个参数是目的地点的X位置
                animation.setDuration(300);
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        et_search_str.clearFocus();
                        // Clearing the text triggers afterTextChanged, so the listener receives
                        // searchChanged("") before cancelSearch.
                        et_search_str.setText("");
                        rl_search.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (mOnSearchListener != null) {
                            mOnSearchListener.cancelSearch();
                        }
                        // Restores the hint that was cleared when search mode opened.
                        tv_search_tip.setText(getResources().getString(R.string.edit_phone));
                        rl_no_search.setEnabled(true);
                        SystemHelper.hideSoftKeyboard(et_search_str);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                });
                rl_search_pic.startAnimation(animation);
            }
        });

        et_search_str.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mOnSearchListener != null) {
                    // Called for every edit, including programmatic ones such as the clear on
                    // cancel.
                    mOnSearchListener.searchChanged(s.toString());
                }
            }
        });
    }

    public EditText getEditText() {
        return et_search_str;
    }

    /**
     * Acts only while the search row is visible, and reuses the cancel click so the same animation
     * and callbacks run.
     */
    public void resetStatus() {
        if (rl_search.getVisibility() == VISIBLE) {
            tv_cancel.performClick();
        }
    }

    /**
     * 设置搜索监听
     */
    public SearchLayout setOnSearchListener(OnSearchListener onSearchListener) {
        mOnSearchListener = onSearchListener;
        return this;
    }

    /**
     * Callbacks arrive in the order changedSearch, then searchChanged for each edit, then
     * cancelSearch.
     */
    public interface OnSearchListener {
        //切换到搜索状态
        void changedSearch();

        //输入的搜索条件
        void searchChanged(String str);

        //取消搜索
        void cancelSearch();
    }

}
