/*
 * Shows the card-package screen: two tabs, each switching a child fragment inside group_frame. The
 * active tab is marked by its visible underline and its orange label. setOnClick uses the
 * underline's visibility to decide whether a tap needs a transaction at all. initView must run
 * before taps or hide changes, because it sets the child fragment manager that both of them use.
 */
package com.lorrilio.lifes.talvolix.ui.group;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.ui.home.test.TestHomeMyCarOneFragment;
import com.lorrilio.lifes.talvolix.ui.home.test.TestHomeMyCarTwoFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindViews;
import butterknife.OnClick;

/**
 * 卡券包
 */
public class MineCardFragment extends BaseFragment {
    /**
     * All three lists are filled by the binder: index 0 is the left tab and index 1 is the right
     * tab.
     */
    @BindViews({R.id.left_rel, R.id.right_layout})
    public List<RelativeLayout> mTabLayons;
    @BindViews({R.id.tab_oneTv, R.id.tab_twoTv})
    public List<TextView> mTabTvs;
    @BindViews({R.id.left_line_one, R.id.right_line_two})
    public List<View> mLines;

    private List<String> mStrList = new ArrayList<>();


    /**
     * Stays null until initView runs in onActivityCreated.
     */
    private FragmentManager manager;
    /**
     * Each tab fragment is created once and then kept. After that it is only hidden or shown,
     * never replaced.
     */
    private Fragment mTestOneFragment;
    private Fragment mTestTwoFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.group_frag_layout, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after the activity exists, so the child fragment manager and the bound views are
        // ready.
        initView();
    }

    /**
     * Forwards the hidden flag to every child fragment, except that a child hidden itself is not
     * told it is shown. Each call has its own try, so one failing child does not stop the rest.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // An eight-digit hex color carries alpha first, so this sets a fully transparent status
        // bar every time visibility changes.
        setStatusColor("#00000000");
        try {
            List<Fragment> fragments = manager.getFragments();
            for (Fragment fragment : fragments) {
                // Example: if this fragment is shown again (hidden is false) while the right tab's
                // fragment is hidden, only the left fragment receives the call.
                if (fragment != null && (hidden || !fragment.isHidden())) {
                    try {
                        fragment.onHiddenChanged(hidden);
                    } catch (Exception e) {
                        Log.e(e.toString());
                    }
                }


            }
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * Adds only the first tab fragment here, so the left tab's fragment is shown first. Child
     * fragments that were restored are reused instead.
     */
    private void initView() {
        setStatusColor("#00000000");
        manager = getChildFragmentManager();
        // After recreation, the child manager already holds the restored tab fragments. Reusing
        // them avoids stacking a second copy into group_frame.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof TestHomeMyCarOneFragment) {
                mTestOneFragment = fragment;
            } else if (fragment instanceof TestHomeMyCarTwoFragment) {
                mTestTwoFragment = fragment;
            }
        }
        // The right tab's fragment is not created here. It is created and added on the first tap
        // of the right tab.
        if (mTestOneFragment == null) {
            mTestOneFragment = new TestHomeMyCarOneFragment();
            manager.beginTransaction().add(R.id.group_frame, mTestOneFragment).commit();
        }

        for (int i = 0; i < 4; i++) {
            mStrList.add("");
        }
    }


    /**
     * Tapping a tab: hide both fragments, grey both tabs, then highlight and show the chosen one,
     * all in one committed transaction.
     */
    @OnClick({R.id.left_rel, R.id.right_layout})
    public void setOnClick(View v) {
        FragmentTransaction transaction = manager.beginTransaction();
        switch (v.getId()) {
            case R.id.left_rel:
                // If this tab's underline is already visible, the tab is active. Nothing runs, and
                // the transaction begun above is never committed.
                if (mLines.get(0).getVisibility() != View.VISIBLE) {
                    setGrey();
                    // Both fragments are hidden before one is shown, so only one tab's content is
                    // visible at a time.
                    hideFragments(transaction);
                    mTabTvs.get(0).setTextColor(getResources().getColor(R.color.orange));
                    mLines.get(0).setVisibility(View.VISIBLE);
                    if (null == mTestOneFragment) {
                        mTestOneFragment = new TestHomeMyCarOneFragment();
                    }
                    //先判断是否被add过
                    if (!mTestOneFragment.isAdded()) {
                        transaction.add(R.id.group_frame, mTestOneFragment);
                    }
                    // Show runs in the same transaction as the add and the hides, so the switch
                    // happens in one step.
                    transaction.show(mTestOneFragment).commit();
                }
                break;
            case R.id.right_layout:
                if (mLines.get(1).getVisibility() != View.VISIBLE) {
                    setGrey();
                    hideFragments(transaction);
                    mTabTvs.get(1).setTextColor(getResources().getColor(R.color.orange));
                    mLines.get(1).setVisibility(View.VISIBLE);
                    if (null == mTestTwoFragment) {
                        mTestTwoFragment = new TestHomeMyCarTwoFragment();
                    }
                    //先判断是否被add过
                    if (!mTestTwoFragment.isAdded()) {
                        transaction.add(R.id.group_frame, mTestTwoFragment);
                    }
                    transaction.show(mTestTwoFragment).commit();
                }
                break;
        }
    }

    /**
     * 全部置灰
     */
    public void setGrey() {
        // Index 0 and index 1 are reset together, so exactly one tab is highlighted after the
        // caller sets its own.
        mTabTvs.get(0).setTextColor(getResources().getColor(R.color.grey));
        mTabTvs.get(1).setTextColor(getResources().getColor(R.color.grey));
        mLines.get(0).setVisibility(View.GONE);
        mLines.get(1).setVisibility(View.GONE);
    }

    // 隐藏
    private void hideFragments(FragmentTransaction transaction) {
        // The right fragment is null until its tab is first tapped, so each hide is guarded.
        if (mTestOneFragment != null) {
            transaction.hide(mTestOneFragment);
        }

        if (mTestTwoFragment != null) {
            transaction.hide(mTestTwoFragment);
        }
    }
}
