/*
 * Loads a JD special sale and shows it as pages in a ViewPager with tabs. init() reads the sale
 * id, shows a loading dialog and requests the sale through ApiService.special. The response's
 * classes are collected into mClasses, and showPages() builds one JDSpecialFragment per class.
 * When no class arrives, or the request fails, showPages() builds a single page for the sale id.
 * The adapter reads mClasses lazily, so it must be filled before showPages() installs the adapter.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDSpecialRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDSpecialBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.fragment.JDSpecialFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * A JD special sale (extra "id"): one JDSpecialFragment tab for each class of the sale
 * (special_class_info, titled with its discount), or a single page for the sale itself.
 */
public class JDSpecialActivity extends BaseActivity {

    /**
     * Classes of the sale, filled from the response before the pager adapter is created.
     */
    private final List<JDSpecialBean.SpecialClassInfoBean> mClasses = new ArrayList<>();
    /**
     * Sale id from the "id" extra; also the type of the single page when there are no classes.
     */
    private String mId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_jd_special;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mId = IntentHelper.getValue(getIntent(), "id");
        ImageView ivBack = findViewById(R.id.tab_image_back);
        ivBack.setImageResource(R.mipmap.arrow_left);
        ivBack.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tab_text)).setText("京东特卖");
        // The dialog is dismissed by onCompleted or onError.
        showDialog();
        ApiService.special(new Observer<JDSpecialRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // A failed request still shows the single "全部" page for the sale id.
                showPages();
            }

            @Override
            public void onNext(JDSpecialRespBean resp) {
                try {
                    // A false result from statusCodeHandler is treated as a usable response; any
                    // null along the path leaves mClasses empty.
                    if (!StatusHandler.statusCodeHandler(mContext, resp) && resp.data != null && resp.data.special_class_info != null) {
                        mClasses.addAll(resp.data.special_class_info);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                // Runs whether or not classes were added, so the page is always built.
                showPages();
            }
        }, mId, 1, "1");
    }

    private void showPages() {
        ViewPager pager = findViewById(R.id.view_pager);
        TabLayout tabs = findViewById(R.id.tab_layout);
        // Once an adapter is set, later calls return, so the pages are built only once.
        if (pager.getAdapter() != null) return;
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                // Each page gets its class id as "type", or the sale id when there are no classes.
                args.putString("type", mClasses.isEmpty() ? mId : mClasses.get(position).id);
                JDSpecialFragment fragment = new JDSpecialFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                // At least one page, so an empty sale still shows its single page.
                return Math.max(1, mClasses.size());
            }

            @Override
            public CharSequence getPageTitle(int position) {
                if (mClasses.isEmpty()) return "全部";
                JDSpecialBean.SpecialClassInfoBean bean = mClasses.get(position);
                // Title is the name plus discount, for example "手机" and "5折" give "手机 5折"; with no
                // discount only the name is shown.
                return StringHandler.isEmpty(bean.discount) ? bean.name : bean.name + " " + bean.discount;
            }
        });
        tabs.setupWithViewPager(pager);
        // The tab bar appears only with two or more classes; a single page needs no tabs.
        tabs.setVisibility(mClasses.size() > 1 ? android.view.View.VISIBLE : android.view.View.GONE);
    }
}
