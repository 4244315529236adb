/*
 * Shows the user's orders as four tabs over a ViewPager, each tab a Mine_order_Fragment given its
 * index through a "type" argument. onCreate registers a local broadcast receiver so that a
 * "com.life.order" broadcast refreshes every order page. onActivityCreated fills the title bar,
 * joins the payment listener list and builds the tabs. onDestroy undoes both registrations, and
 * the payment callbacks show a message or open the success screen.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.inter.PayResultListener;
import com.lorrilio.lifes.talvolix.utils.PayListenerUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class MineOrderAllFragment extends BaseFragment implements PayResultListener {

    @BindView(R.id.bg_rel)
    public RelativeLayout mBgRel;
    @BindView(R.id.tab_image_back)
    public ImageView mBackImg;
    @BindView(R.id.tab_text)
    public TextView mTitleTv;
    @BindView(R.id.tayLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.mOrder_view)
    public ViewPager mOrderView;
    /**
     * Tab titles, kept index-aligned with fragments. Both lists are filled once in initData and
     * read by TabAdapter.
     */
    public List<String> mTabList = new ArrayList<>();
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;
    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.mine_order_all_layout, container);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here and again in onActivityCreated and onHiddenChanged, so coming back from hidden
        // restores white.
        setStatusColor("#FFFFFF");
        try {
            mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        String action = intent.getAction();
                        // A null action makes the string switch throw, and the catch below logs
                        // it.
                        switch (action) {
                            case "com.life.order":
                                // Only pages already in fragments are refreshed. Before the tabs
                                // are built the list is empty and the broadcast does nothing.
                                for (Fragment fragment:fragments) {
                                    if (fragment instanceof Mine_order_Fragment) {
                                        ((Mine_order_Fragment) fragment).refreshUpdate();
                                    }
                                }

                                break;
                        }
                    } catch (Exception e) {
                        Log.e(e.toString());
                    }
                }
            };
            // Registered in onCreate and unregistered in onDestroy, so the receiver lives as long
            // as the fragment instance, not its view.
            mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, new IntentFilter("com.life.order"));
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setStatusColor("#FFFFFF");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setVisibility(View.GONE);
        // Paired with removeListener in onDestroy.
        PayListenerUtils.getInstance(getActivity()).addListener(this);
        mTitleTv.setText("我的订单");
        // initData must run before initView, because the adapter reads fragments and mTabList for
        // its count and titles.
        initData();
        initView();
    }

    private void initView() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mOrderView.setAdapter(new TabAdapter(getChildFragmentManager()));
        mTabLayout.setupWithViewPager(mOrderView);
        // Keeps one page on each side of the current one alive, so neighbouring order lists are
        // not rebuilt on every swipe.
        mOrderView.setOffscreenPageLimit(1);
    }

    /**
     * Serves pages straight from fragments. FragmentPagerAdapter asks getItem only for a position
     * whose page it does not already hold.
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

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTabList.get(position);
        }
    }

    private void initData() {
        // Guards against a second call, for example when onActivityCreated runs again for the same
        // instance. Without it, four more tabs and pages would be added.
        if (!mTabList.isEmpty()) {
            return;
        }
        mTabList.add("全部");
        mTabList.add("待付款");
        mTabList.add("已付款");
        mTabList.add("已完成");
        for (int i = 0; i < mTabList.size(); i++) {

            Mine_order_Fragment fragment = new Mine_order_Fragment();
            Bundle bundle = new Bundle();
            // Each page gets its tab index as a string; the third tab, index 2, gets type "2".
            bundle.putString("type", String.valueOf(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setStatusColor("#FFFFFF");
    }


    @Override
    public void onDestroy() {
        // The fields are nulled after unregistering, so a repeated call skips the unregister.
        PayListenerUtils.getInstance(getActivity()).removeListener(this);
        super.onDestroy();
        try {
            if (mLocalBroadcastManager != null) {
                if (mBroadcastReceiver != null) {
                    mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
                    mBroadcastReceiver=null;
                }
                mLocalBroadcastManager=null;

            }

        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onPaySuccess() {
        showToast("支付成功");
        // Success also calls toActivity with Mine_Succ_Pay_Activity and the pair flag/"0".
        toActivity(Mine_Succ_Pay_Activity.class,"flag","0");
    }

    @Override
    public void onPayError() {
        showToast("支付错误");
    }

    @Override
    public void onPayCancel() {
        showToast("支付取消");
    }
}
