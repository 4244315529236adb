/*
 * Shows orders split into four tabs, each a Mine_order_Fragment hosted in a ViewPager that is
 * linked to a TabLayout. onViewCreated runs setup in a fixed order: it builds the loading dialog,
 * registers a local broadcast receiver that refreshes every order page, registers for pay results,
 * and then calls initData before initView, because the adapter reads the lists initData fills. The
 * fragments list is shared by the adapter, the tab listener, the receiver and the pay and
 * visibility callbacks. onDestroy releases both registrations.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.inter.PayResultListener;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_Succ_Pay_Activity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Fragment;
import com.lorrilio.lifes.talvolix.utils.PayListenerUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeOrderFragment extends BaseFragment implements PayResultListener {

    public RelativeLayout mBgRel;
    public TextView mTitleTv;

    public TabLayout mTabLayout;
    public ViewPager mOrderView;

    /**
     * Tab labels; index i matches fragments.get(i) and pager position i.
     */
    public List<String> mTabList = new ArrayList<>();
    /**
     * Order pages indexed by tab position. TabAdapter.instantiateItem overwrites each entry with
     * the instance the FragmentManager actually uses, so an instance re-attached after recreation
     * replaces the one built in initData.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Follows onHiddenChanged. The fragment is first added when its tab is shown, so it starts
     * true.
     */
    private boolean isUIVisible = true;
    private BroadcastReceiver mBroadcastReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return getMyRootView(inflater,R.layout.fragment_home_order,container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusColor("#FFFFFF");
        initDialog();
        try {
            // 动态注册广播
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        String action = intent.getAction();
                        switch (action) {
                            case "com.life.order":
                                // Refreshes every order page, not only the visible one, so all
                                // four tabs pick up the change; exceptions are logged rather than
                                // thrown.
                                for (Fragment fragment : fragments) {
                                    if (fragment instanceof Mine_order_Fragment) {
                                        ((Mine_order_Fragment) fragment).refreshUpdate();
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        Log.e(e.toString());
                    }
                }
            };
            // The filter matches only the action the switch handles. Local broadcasts reach only
            // receivers registered in this app process.
            mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, new IntentFilter("com.life.order"));
        } catch (Exception e) {
            Log.e(e.toString());
        }
        // Paired with removeListener in onDestroy so pay callbacks stop once the fragment is
        // destroyed.
        PayListenerUtils.getInstance(mContext).addListener(this);
        mTitleTv.setText("我的订单");
        // Order matters: TabAdapter.getCount returns fragments.size(), so running initView before
        // initData would give the pager no pages.
        initData();
        initView();
    }

    private void initView() {
        // 关联ViewPager
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The child fragment manager ties the order pages' lifecycle to this fragment.
        mOrderView.setAdapter(new TabAdapter(getChildFragmentManager()));
        mTabLayout.setupWithViewPager(mOrderView);
        // Keeps one page on each side of the current one alive; on tab 2 of 0–3, pages 1, 2 and 3
        // stay attached.
        mOrderView.setOffscreenPageLimit(1);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The size check skips positions with no page; the cast holds because initData
                // adds only Mine_order_Fragment instances.
                if (fragments != null && fragments.size() > tab.getPosition()) {
                    ((Mine_order_Fragment) fragments.get(tab.getPosition())).refreshUpdate();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initData() {
        mTabList.add("全部");
        mTabList.add("待付款");
        mTabList.add("已付款");
        mTabList.add("已完成");
        // Each page gets "type" as its index as a decimal string: "0" for the first label through
        // "3" for the fourth.
        for (int i = 0; i < mTabList.size(); i++) {
            Mine_order_Fragment fragment = new Mine_order_Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", String.valueOf(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }


    @Override
    public void onPaySuccess() {
        try {
            // The success screen opens only while this fragment is shown and the current pager
            // page's hasJdOrder returns false. Any exception, such as an index out of range, is
            // logged.
            if (isUIVisible && !((Mine_order_Fragment) fragments.get(mOrderView.getCurrentItem())).hasJdOrder()) {
                showToast("支付成功");
                toActivity(Mine_Succ_Pay_Activity.class, "flag", "0");
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onPayError() {
        showToast("支付错误");
    }

    @Override
    public void onPayCancel() {
        showToast("支付取消");
    }

    /**
     * Tracks visibility from show and hide transactions, not pager paging. When shown again, the
     * page of the selected tab is refreshed through onRefresh.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //状态栏背景
            setStatusColor("#FFFFFF");
            isUIVisible = true;
            Fragment fragment = fragments.get(mTabLayout.getSelectedTabPosition());
            if (fragment != null && fragment instanceof Mine_order_Fragment) {
                ((Mine_order_Fragment) fragment).onRefresh();
            }
        } else {
            isUIVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Undoes the registrations from onViewCreated. The null checks also cover a failure in
     * onViewCreated before the manager or receiver was assigned.
     */
    @Override
    public void onDestroy() {
        PayListenerUtils.getInstance(mContext).removeListener(this);
        super.onDestroy();
        try {
            if (mLocalBroadcastManager != null) {
                if (mBroadcastReceiver != null) {
                    mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
                    mBroadcastReceiver = null;
                }
                mLocalBroadcastManager = null;
            }
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * Compares by identity with the page currently shown in the pager. Any failure, such as the
     * pager not yet having an adapter, gives false.
     */
    public boolean hasSelf(Object object) {
        try {
            return fragments.get(mOrderView.getCurrentItem()) == object;
        } catch (Throwable e) {
            Log.e(e.toString());
            return false;
        }
    }

    /**
     * Backed directly by fragments and mTabList, so both must have the same length; getPageTitle
     * throws for a position past mTabList.
     */
    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }
    }

    private LoadingDialog mDialog;

    /**
     * Builds a cancelable loading dialog each time the view is created. If creation throws,
     * mDialog keeps its earlier value, which is null on the first call.
     */
    @Override
    protected <T> Dialog initDialog(T... obj) {
        try {
            mDialog = new LoadingDialog.Builder(mContext)
                    .setMessage("加载中...")
                    .setCancelable(true)
                    .create();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return mDialog;
    }

    /**
     * Dismisses only a showing dialog, so repeated calls or a null dialog do nothing.
     */
    public void dismissLoadDialog() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Shows only a dialog that is not already showing; a null dialog is skipped.
     */
    public void showLoadDialog() {
        try {
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }
}
