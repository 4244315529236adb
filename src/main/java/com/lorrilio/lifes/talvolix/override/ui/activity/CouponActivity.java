/*
 * Shows coupon lists in two swipeable tabs, each a CouponFragment created with a type argument of
 * 1 or 2, plus a filter panel with a type grid and a category grid. Pressing filter fetches both
 * grids from the shop category API for the current tab, marks the saved choice and opens the
 * panel. Tapping a grid item records its id for the active tab, reset returns that tab's ids to
 * "0", and confirm closes the panel and asks the current fragment to query with the chosen ids.
 * mType, kept in step with the page by the pager listener, decides which pair of saved ids is read
 * or written.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShopCategoryBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ShopCategoryRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.ui.adapter.ShopCategoryAdapter;
import com.lorrilio.lifes.talvolix.override.ui.fragment.CouponFragment;
import com.lorrilio.lifes.talvolix.override.widget.MaxHeightRecyclerView;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class CouponActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout rlSearch;
    AppBarLayout appBar;
    EnhanceTabLayout mTabLayout;
    ViewPager viewPager;
    View viewFilter;
    MaxHeightRecyclerView rvType;
    MaxHeightRecyclerView rvCategory;

    private ShopCategoryAdapter mTypeAdapter;
    private ShopCategoryAdapter mCategoryAdapter;
    private List<ShopCategoryBean> mTypeList = new ArrayList<>();
    private List<ShopCategoryBean> mCategoryList = new ArrayList<>();
    /**
     * Saved filter ids per tab: the One pair belongs to type 1 and the Two pair to type 2; "0" is
     * both the start value and the value reset writes.
     */
    private String mTypeIdOne = "0";
    private String mTypeIdTwo = "0";
    private String mCategoryIdOne = "0";
    private String mCategoryIdTwo = "0";

    //当前选择的券类型 1-代金券 2-超值卡
    private int mType;
    /**
     * Tab titles, read by position in TabAdapter.getPageTitle, so its size must match mFragments.
     */
    public List<String> mTabList = new ArrayList<>();
    /**
     * Starts with the two fragments built in initData; TabAdapter.instantiateItem overwrites
     * entries with the fragment the FragmentManager actually shows.
     */
    private List<Fragment> mFragments = new ArrayList<>();



    @Override
    public int getContentViewId() {
        // Sets a fully transparent status bar colour as a side effect before returning the layout.
        setStatusColor("#00000000");
        return R.layout.activity_coupon;
    }

    @Override
    public void init() {
        initView();
        initData();
    }

    private void initView() {
        // Both grids use three columns and share their backing list with the adapter, so the lists
        // are changed in place and the adapter is notified rather than replaced.
        rvType.setLayoutManager(new GridLayoutManager(mContext,3));
        rvType.setAdapter(mTypeAdapter = new ShopCategoryAdapter(mContext,mTypeList));
        mTypeAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener(){
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                // Single selection: the tapped item's id is saved for the active tab (mType 1
                // writes mTypeIdOne, any other value writes mTypeIdTwo), every item is cleared and
                // the tapped one is marked; an out-of-range position is logged rather than thrown.
                try {
                    ShopCategoryBean data = mTypeList.get(position);
                    if (data!=null){
                        if (1==mType){
                            mTypeIdOne = data.id;
                        }else {
                            mTypeIdTwo = data.id;
                        }
                        for (ShopCategoryBean dataItem : mTypeList) {
                            dataItem.selected = false;
                        }
                        data.selected = true;
                    }
                    mTypeAdapter.notifyDataSetChanged();
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        rvCategory.setLayoutManager(new GridLayoutManager(mContext,3));
        rvCategory.setAdapter(mCategoryAdapter = new ShopCategoryAdapter(mContext,mCategoryList));
        mCategoryAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener(){
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                try {
                    // Same single-selection logic as the type grid, applied to the category ids.
                    ShopCategoryBean data = mCategoryList.get(position);
                    if (data!=null){
                        if (1==mType){
                            mCategoryIdOne = data.id;
                        }else {
                            mCategoryIdTwo = data.id;
                        }
                        for (ShopCategoryBean dataItem : mCategoryList) {
                            dataItem.selected = false;
                        }
                        data.selected = true;
                    }
                    mCategoryAdapter.notifyDataSetChanged();
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

    }

    private void initData() {
        // Each fragment's "type" argument equals its page position plus one, the same mapping
        // onPageSelected uses for mType.
        Bundle bundleOne = new Bundle();
        bundleOne.putInt("type",1);
        Bundle bundleTwo = new Bundle();
        bundleTwo.putInt("type",2);

        CouponFragment fragmentOne = new CouponFragment();
        fragmentOne.setArguments(bundleOne);
        CouponFragment fragmentTwo = new CouponFragment();
        fragmentTwo.setArguments(bundleTwo);

        mFragments.add(fragmentOne);
        mFragments.add(fragmentTwo);

        mTabList.add("附近代金券");
        mTabList.add("附近超值卡");

        for (String s : mTabList) {
            mTabLayout.addTab(s);
        }
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        //配置联动
        mTabLayout.setupWithViewPager(viewPager);
        // With only two pages, a limit of 2 keeps both fragments created while either one is
        // shown.
        viewPager.setOffscreenPageLimit(2);

        // The page listener is added only after these calls, so they never reach onPageSelected;
        // that is why mType is set to 1 by hand to match page 0.
        viewPager.setCurrentItem(1);
        viewPager.setCurrentItem(0);
        mType = 1;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 maps to type 1 and page 1 to type 2; changing pages also closes the
                // filter panel, whose selection belongs to the previous type.
                mType = position + 1;
                viewFilter.setVisibility(View.GONE);
                mTabLayout.setSelectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    public void onClick(View view) {
        // Back, search and filter each close the filter panel first if it is open, so a press
        // while the panel shows only closes it.
        switch (view.getId()) {
            case R.id.iv_back:
                if (hasVisibility()) {
                    viewFilter.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.rl_search:
                if (hasVisibility()) {
                    viewFilter.setVisibility(View.GONE);
                } else {
                    // Search opens CouponSearchActivity with the current type under "type".
                    startActivity(new Intent(mContext,CouponSearchActivity.class).putExtra("type",mType));
                }
                break;
            case R.id.tv_filter:
                if (hasVisibility()){
                    viewFilter.setVisibility(View.GONE);
                }else {
                    // The panel opens only after this fetch delivers a response that the status
                    // handler does not take over.
                    queryCatagory(viewPager.getCurrentItem());
                }
                break;
            case R.id.tv_reset:
                // Reset changes only the active tab's ids; the other tab keeps its saved choice.
                if (1==mType){
                    mCategoryIdOne = "0";
                    mTypeIdOne = "0";
                }else {
                    mCategoryIdTwo = "0";
                    mTypeIdTwo = "0";
                }
                // Marks the item whose id is "0" in each loaded grid; if no item has that id, the
                // grid shows nothing selected.
                if (!mTypeList.isEmpty()){
                    for (ShopCategoryBean shopCategoryBean : mTypeList) {
                        if ("0".equals(shopCategoryBean.id)){
                            shopCategoryBean.selected = true;
                        }else {
                            shopCategoryBean.selected = false;
                        }
                    }
                    mTypeAdapter.notifyDataSetChanged();
                }
                if (!mCategoryList.isEmpty()){
                    for (ShopCategoryBean shopCategoryBean : mCategoryList) {
                        if ("0".equals(shopCategoryBean.id)){
                            shopCategoryBean.selected = true;
                        }else {
                            shopCategoryBean.selected = false;
                        }
                    }
                    mCategoryAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_confirm:
                viewFilter.setVisibility(View.GONE);
                int currentItem = viewPager.getCurrentItem();
                // mFragments holds the fragment the pager displays (see
                // TabAdapter.instantiateItem), so the query reaches the visible page; the first
                // argument is always 1 and the last an empty string.
                Fragment fragment = mFragments.get(currentItem);
                if (fragment instanceof CouponFragment){
                    if (1==mType){
                        ((CouponFragment) fragment).queryCoupon(1,mCategoryIdOne,mTypeIdOne,"");
                    }else {
                        ((CouponFragment) fragment).queryCoupon(1,mCategoryIdTwo,mTypeIdTwo,"");
                    }
                }
                break;
            case R.id.mask_container:
                // Tapping the mask outside the panel closes it.
                viewFilter.setVisibility(View.GONE);
                break;
        }
    }

    private boolean hasVisibility(){
        // Null-safe, so with no viewFilter bound the panel counts as closed.
        return viewFilter != null && viewFilter.getVisibility() == View.VISIBLE;
    }

    private void queryCatagory(int currentItem) {
        try {
            // With no network a toast is shown and no dialog is opened, so nothing needs
            // dismissing.
            if (netType()==0) {
                showToast(StringUtils.getNetString());
                return;
            }
            showDialog();
            // The progress dialog is dismissed in both onCompleted and onError; the trailing
            // argument currentItem + 1 is the requested type, so page 1 asks for type 2.
            ApiService.queryShopCategory(new Observer<ShopCategoryRespBean>() {
                @Override
                public void onCompleted() {
                    dismissDialog();
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                    Log.e(e.toString());
                }

                @Override
                public void onNext(ShopCategoryRespBean respBean) {
                    // When the status handler takes over the response (returns true), the lists
                    // and panel are left untouched.
                    if (StatusHandler.statusCodeHandler(mContext, respBean)) return;

                    List<ShopCategoryBean> typeList = respBean.data.type_data;
                    List<ShopCategoryBean> categoryList = respBean.data.class_data;
                    // A null or empty list keeps the items loaded before, so a bad reply never
                    // blanks a grid; the item whose id equals the tab's saved id is marked and all
                    // others are cleared.
                    if (typeList!=null && !typeList.isEmpty()){
                        mTypeList.clear();
                        mTypeList.addAll(typeList);

                        // Example: on the second page mType is 2, so mTypeIdTwo is compared, and
                        // it is still "0" if nothing was chosen.
                        String currentType = 1 == mType ? mTypeIdOne : mTypeIdTwo;
                        for (ShopCategoryBean dataTypeItem : mTypeList) {
                            if (currentType.equals(dataTypeItem.id)){
                                dataTypeItem.selected = true;
                            }else {
                                dataTypeItem.selected = false;
                            }
                        }
                    }

                    if (categoryList!=null && !categoryList.isEmpty()){
                        mCategoryList.clear();
                        mCategoryList.addAll(categoryList);
                        String currentCategory = 1 == mType ? mCategoryIdOne : mCategoryIdTwo;
                        for (ShopCategoryBean dataCategoryItem : mCategoryList) {
                            if (currentCategory.equals(dataCategoryItem.id)){
                                dataCategoryItem.selected = true;
                            }else {
                                dataCategoryItem.selected = false;
                            }
                        }
                    }
                    mTypeAdapter.notifyDataSetChanged();
                    mCategoryAdapter.notifyDataSetChanged();

                    viewFilter.setVisibility(View.VISIBLE);
                }
            }, currentItem + 1);
        } catch (Throwable e) {
            // Catches failures raised while starting the request; errors during delivery go to
            // onError.
            Log.e(e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // An open filter panel takes the back press instead of the activity closing.
        if (!hasVisibility()){
            super.onBackPressed();
        }else {
            viewFilter.setVisibility(View.GONE);
        }
    }

    class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for the position.
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // super.instantiateItem can return a fragment the FragmentManager already holds
            // instead of the one from getItem; storing it keeps mFragments pointing at the
            // fragment that confirm queries.
            mFragments.set(position, (Fragment) item);
            return item;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabList.get(position);
        }
    }
}
