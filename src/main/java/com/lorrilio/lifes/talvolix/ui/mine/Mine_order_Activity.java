/*
 * Order-list screen with four tabs (all, awaiting payment, paid, completed), each a
 * Mine_order_Fragment given a type argument from "0" to "3". init registers a local broadcast
 * receiver that refreshes every fragment and subscribes to payment results. It then builds the
 * fragments before attaching the pager adapter and jumps to the tab named by the key or index
 * extra. A payment success opens the success screen only when this activity is on top of the
 * current task. onDestroy unsubscribes and unregisters what init set up.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.inter.PayResultListener;
import com.lorrilio.lifes.talvolix.utils.PayListenerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */


public class Mine_order_Activity extends BaseActivity implements PayResultListener {

    public RelativeLayout mBgRel;
    public ImageView mBackImg;
    public TextView mTitleTv;
    public TabLayout mTabLayout;
    public ViewPager mOrderView;

    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mBroadcastReceiver;

    public List<String> mTabList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                // Returns RESULT_OK so a caller waiting on this screen learns it closed, the same
                // as onBackPressed does.
                setResult(RESULT_OK, new Intent());
                this.finish();
                break;
        }
    }
    public boolean hasCancel() {
        // Inverts the base class answer for this screen.
        return !super.hasCancel();
    }
    public boolean hasSelf(Object fragment  ) {
        try {
            // Compares by identity with the fragment the pager shows now; an index or null failure
            // is logged and yields false.
            return fragments.get(mOrderView.getCurrentItem()) == fragment ;
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        try {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    // A switch on a String throws on a null action; the catch logs it and the
                    // broadcast is ignored.
                    switch (action) {
                        case "com.life.order":
                            // 更新订单列表
                            for (Fragment fragment : Mine_order_Activity.this.fragments) {
                                if (fragment instanceof Mine_order_Fragment) {
                                    ((Mine_order_Fragment) fragment).refreshUpdate();
                                }
                            }
                            break;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        };
        // Only "com.life.order" passes the filter, so the switch above sees just that action.
        // onDestroy undoes this registration.
        mLocalBroadcastManager.registerReceiver(mBroadcastReceiver, new IntentFilter("com.life.order"));

        } catch (Throwable e) {
            Log.e(e);
        }

        Resources resources = getResources();
        mBgRel.setBackgroundColor(resources.getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(resources.getDrawable(R.mipmap.login_back));

        // 监听支付结果
        PayListenerUtils.getInstance(this).addListener(this);

        mTitleTv.setText("我的订单");

        // initData must run first, because the adapter set in initView reads fragments and
        // mTabList for its count and titles.
        initData();
        initView();
        try {
            String key = getIntentData("key");
            // "key" takes precedence; "index" is read only when key is empty.
            if (StringHandler.isEmpty(key)) {
                key = getIntentData("index");
            }
            if (!StringHandler.isEmpty(key)) {
                // For example, key "2" selects the third tab, paid. A non-numeric value throws
                // NumberFormatException, which is caught and also skips showDialog.
                mOrderView.setCurrentItem(Integer.parseInt(key));
            }
            showDialog();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void initView() {
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        mOrderView.setAdapter(new TabAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mOrderView);
        // Keeps one page on each side of the current one alive.
        mOrderView.setOffscreenPageLimit(1);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The size check prevents an out-of-range get; each tab selection refreshes that
                // tab's list.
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
        for (int i = 0; i < mTabList.size(); i++) {
            // Position i becomes the type argument, so tab titles and fragment types match by
            // index.
            Mine_order_Fragment mOrderFragment = new Mine_order_Fragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", String.valueOf(i));
            mOrderFragment.setArguments(bundle);
            fragments.add(mOrderFragment);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mine_order;
    }

    /**
     * Inner class that reads the activity's fragments and mTabList, which must hold the same
     * number of entries for titles to match pages.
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
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPaySuccess() {
        try {
            // Only reacts when this screen is on top, so a payment finished while another screen
            // shows does not open the success page from here.
            if (isActivityForeground(mContext, Mine_order_Activity.class.getCanonicalName())) {
                Mine_order_Fragment mOrderFragment = ((Mine_order_Fragment) fragments.get(mOrderView.getCurrentItem()));
                // When the current tab's fragment reports hasJdOrder, no toast or navigation
                // happens.
                if (!mOrderFragment.hasJdOrder()) {
                    showToast("支付成功");
                    // flag "0" makes the success screen hide its store panel and send its button
                    // back to the order list.
                    toActivity(Mine_Succ_Pay_Activity.class, "flag", "0");
                }
            }
        } catch (Throwable e) {
            Log.e(e);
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

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribed before super.onDestroy so no payment callback reaches an activity that is
        // being torn down.
        PayListenerUtils.getInstance(this).removeListener(this);
        super.onDestroy();
        try {
            if (mLocalBroadcastManager != null) {
                if (mBroadcastReceiver != null) {
                    mLocalBroadcastManager.unregisterReceiver(mBroadcastReceiver);
                    mBroadcastReceiver = null;
                }
                mLocalBroadcastManager = null;
            }
        } catch (Throwable e) {
            Log.e(e);
        }

    }

    /**
     * 判断指定的Activity是否处于前台显示状态
     * @param context   上下文
     * @param activityClassName  完全限定的Activity类名
     * @return 是否位于任务栈顶
     */
    public static boolean isActivityForeground(Context context, String activityClassName) {
        // A null context or empty name returns false without asking the system.
        if (context == null || TextUtils.isEmpty(activityClassName)) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for only the most recent task and compares its top activity's class name; a null or
        // empty list gives false.
        List<ActivityManager.RunningTaskInfo> list = manager.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            return activityClassName.equals(list.get(0).topActivity.getClassName());
        }
        return false;
    }
}
