/*
 * Shows a screen with two tabs, each backed by its own fragment in the car_frame container. Init
 * styles the header and adds the first fragment. The binder routes clicks on the back image and on
 * both tab rows to setOnClick. A tab click greys both tabs, then hides every existing fragment and
 * highlights the chosen tab, then adds the fragment if needed and shows it, all in one
 * transaction. Each fragment is created once and after that only hidden or shown, never replaced,
 * so it keeps its state between tab switches.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的卡包界面
 */
public class TestHomeMyCarActivity extends BaseActivity {
    public ImageView mBackImg;
    public TextView mTitleTv;
    public RelativeLayout mBgRel;
    private List<String> mStrList = new ArrayList<>();
    public List<RelativeLayout> mTabLayons;
    public List<TextView> mTabTvs;
    public List<View> mLines;
    private FragmentManager manager;
    /**
     * The second fragment stays null until the right tab is first chosen.
     */
    private Fragment mTestOneFragment, mTestTwoFragment;

    @Override
    public void init() {
        setStatusColor("#817FFF");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.blue_twl));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.backarrow));
        mTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
        mTitleTv.setText("我的卡包");
        // The manager is stored because every later tab click begins its transaction on it.
        manager = getSupportFragmentManager();
        mTestOneFragment = new TestHomeMyCarOneFragment();
        manager.beginTransaction().add(R.id.car_frame, mTestOneFragment).commit();
        for (int i = 0; i < 4; i++) {
            mStrList.add("");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.test_home_my_car_layout;
    }

    public void setOnClick(View view) {
        // One transaction per click, so the hide of the old fragment and the show of the new one
        // are committed together.
        FragmentTransaction mTransaction = manager.beginTransaction();
        switch (view.getId()) {
            case R.id.left_rel:
                // setGrey runs first to reset both tabs; only then is the chosen tab turned orange
                // and its underline shown.
                setGrey();
                hideFragments(mTransaction);
                mTabTvs.get(0).setTextColor(getResources().getColor(R.color.orange));
                mLines.get(0).setVisibility(View.VISIBLE);
                // init already creates this fragment, so this branch matters only if the field is
                // null at this point.
                if (mTestOneFragment == null) {
                    mTestOneFragment = new TestHomeMyCarOneFragment();
                }
                // FragmentManager rejects adding a fragment that is already added, so it is added
                // only on first use and only shown after that.
                if (!mTestOneFragment.isAdded()) {
                    mTransaction.add(R.id.car_frame, mTestOneFragment);
                }
                mTransaction.show(mTestOneFragment).commit();
                break;
            case R.id.right_layout:
                setGrey();
                hideFragments(mTransaction);
                mTabTvs.get(1).setTextColor(getResources().getColor(R.color.orange));
                mLines.get(1).setVisibility(View.VISIBLE);
                if (mTestTwoFragment == null) {
                    mTestTwoFragment = new TestHomeMyCarTwoFragment();
                }
                if (!mTestTwoFragment.isAdded()) {
                    mTransaction.add(R.id.car_frame, mTestTwoFragment);
                }
                mTransaction.show(mTestTwoFragment).commit();
                break;
            case R.id.tab_image_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏所有fragment
     */
    private void hideFragments(FragmentTransaction mTransaction) {
        // Null checks are needed because the second fragment does not exist until the right tab
        // has been opened once.
        if (mTestOneFragment != null) {
            mTransaction.hide(mTestOneFragment);
        }
        if (mTestTwoFragment != null) {
            mTransaction.hide(mTestTwoFragment);
        }
    }

    /**
     * Indexes 0 and 1 follow the order the binder used when it filled mTabTvs and mLines.
     */
    public void setGrey() {
        mTabTvs.get(0).setTextColor(getResources().getColor(R.color.grey));
        mTabTvs.get(1).setTextColor(getResources().getColor(R.color.grey));
        mLines.get(0).setVisibility(View.GONE);
        mLines.get(1).setVisibility(View.GONE);
    }
}
