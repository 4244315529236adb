/*
 * Shows a product list for a chosen category: a horizontal strip of second-level categories, a tab
 * row and pager of third-level categories with one JDProlistFragment per tab, a sort bar, and a
 * filter panel for price range and brands. Category ids and title come from the launching Intent.
 * queryCategory then fetches the category tree and builds the strip, the tabs and the fragments,
 * and the refresh flag decides whether the strip is rebuilt. Sort and filter choices live in
 * shared string fields, which every sort or confirm action passes whole to the current page's
 * fragment. Every click wired by JDProListActivity$$ViewBinder arrives at onClick, which is also
 * called directly when the page changes.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.CategoryAllBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.CategoryBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.BrandInfoRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDProListRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.BrandInfoDataBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDCategoryAdapter;
import com.lorrilio.lifes.talvolix.override.jd.ui.fragment.JDProlistFragment;
import com.lorrilio.lifes.talvolix.override.ui.adapter.BrandAdapter;
import com.lorrilio.lifes.talvolix.override.widget.MaxHeightRecyclerView;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayoutWhite;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observer;

/**
 * 京东商品列表展示
 */
public class JDProListActivity extends BaseActivity {

    /**
     * These fields are written directly by JDProListActivity$$ViewBinder, so they must stay
     * non-private.
     */
    public RelativeLayout mBgRel;

    public ImageView mBackImg;

    public TextView mTitleTv;

    public ImageView mIvRight;
    RecyclerView rvCategory;
    EnhanceTabLayoutWhite tabCategory;
    ViewPager vpProList;
    LinearLayout ll_layout;
    AppBarLayout appBar;

    /**
     * The filter panel; its visibility is the state hasVisibility reads, and while it is shown the
     * back, search and more actions only close it.
     */
    View viewFilter;
    AppCompatTextView tv_range;
    AppCompatTextView tv_brand;
    EditText et_min;
    EditText et_max;
    MaxHeightRecyclerView brand_container;


    AppCompatTextView tv_left_one;
    AppCompatTextView tv_left_two;
    AppCompatTextView tv_left_three;
    AppCompatTextView tv_left_four;
    AppCompatTextView tv_right_one;

    private JDCategoryAdapter categoryAdapter;

    /**
     * The three category ids are replaced by every queryCategory response. Among mdiscount,
     * mSalesVol and mPrice at most one is non-empty, because each sort click blanks the other two
     * and tv_left_one blanks all three.
     */
    private String mOneId, mTwoId, mThrId, mTitle, mPrice, mdiscount, mSalesVol, mBrandId;

    private String mMinPrice, mMaxPrice;
    /**
     * A set, so tapping a brand twice removes it again; when joined on confirm, the ids follow
     * HashSet iteration order rather than the order they were tapped.
     */
    private final Set<String> mBrandIds = new HashSet<>();//品牌组合，数组形式 逗号隔开
    private BrandAdapter mBrandAdapter;
    private final List<BrandInfoDataBean> mBrandBeans = new ArrayList<>();

    /**
     * Cleared by tv_left_one and by a second-level change, so the next opening of the filter panel
     * fetches the brands again for the new category.
     */
    private boolean isBrandLoaded; //是否加载处理品牌
    /**
     * Set only after confirm has sent a query; mask_container uses it to decide whether the
     * panel's inputs are kept or discarded.
     */
    private boolean isBrandConfirm; //是否选择了品牌
    /**
     * curPos is the index of the selected entry in mCategoryTwoList; curPosThree is the index of
     * the current page, used to pick the third-level id for every fragment and brand query.
     */
    private int curPos, curPosThree;

    /**
     * 0 means the next response rebuilds the second-level strip as well; 1, set by a strip tap,
     * means only the tabs and pages are rebuilt. onNewIntent puts it back to 0.
     */
    private int refresh;
    /**
     * One fragment per third-level category, at the same index as mCategoryThreeList and the tabs;
     * TabAdapter serves pages from this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<CategoryBean> mCategoryTwoList = new ArrayList<>();
    private List<CategoryBean> mCategoryThreeList = new ArrayList<>();

    @Override
    public int getContentViewId() {
        // The Intent extras are read while the layout is supplied, so the ids and title are filled
        // in from the launching Intent.
        getValue(getIntent());
        return R.layout.activity_jd_prolist;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            getValue(intent);
            // Back to 0 so the response rebuilds the strip; the lists are cleared first, since the
            // response handler appends to them and would otherwise keep the old entries. With the
            // strip list empty, the response also sets the title again.
            refresh = 0;
            tabCategory.getTabLayout().removeAllTabs();
            mCategoryTwoList.clear();
            mCategoryThreeList.clear();
            queryCategory(mOneId, mTwoId, mThrId);
        } catch (Throwable t) {
            Log.e(t.toString());
        }
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.arrow_left));
        mIvRight.setImageDrawable(getResources().getDrawable(R.mipmap.jd_search));
        mIvRight.setVisibility(View.VISIBLE);
        mTitleTv.setText(TextUtils.isEmpty(mTitle) ? "更多" : mTitle);

        // The adapter shares mCategoryTwoList, so changing the list and calling
        // notifyDataSetChanged updates the strip.
        categoryAdapter = new JDCategoryAdapter(R.layout.item_jd_category, mCategoryTwoList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCategory.setLayoutManager(linearLayoutManager);
        rvCategory.setNestedScrollingEnabled(false);
        rvCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight: with curPos 0 and a tap on entry 2, entry 0 is deselected,
                // entry 2 is selected and curPos becomes 2.
                mCategoryTwoList.get(curPos).select = false;
                mCategoryTwoList.get(position).select = true;
                curPos = position;
                categoryAdapter.notifyDataSetChanged();
                resetViewStatus(tv_left_one);
                isBrandLoaded = false;
                isBrandConfirm = false;
                et_max.setText("");
                et_min.setText("");
                // A new second-level category drops every sort and filter choice, and the brand
                // list must be fetched again.
                mMinPrice = mMaxPrice = mPrice = mSalesVol = mdiscount = mBrandId = "";
                mBrandIds.clear();
                tv_right_one.setSelected(false);
                viewFilter.setVisibility(View.GONE);
                refresh = 1;
                // The third-level id is sent empty; the tab chosen afterwards is whichever matches
                // threeClassId in the response, or the first tab if none matches.
                queryCategory(mOneId, mCategoryTwoList.get(position).id, "");
            }
        });


        vpProList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps curPosThree and the tab row in step with the pager, clears the filter
                // inputs, then runs the tv_left_one case of onClick so the new page is queried
                // with sort and filter reset.
                curPosThree = position;
                tabCategory.setSelectTab(position);
                isBrandConfirm = false;
                et_max.setText("");
                et_min.setText("");
                mBrandIds.clear();
                viewFilter.setVisibility(View.GONE);
                onClick(findViewById(R.id.tv_left_one));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Brands are laid out three per row.
        brand_container.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBrandAdapter = new BrandAdapter(mContext, mBrandBeans);
        brand_container.setAdapter(mBrandAdapter);
        mBrandAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                try {
                    BrandInfoDataBean dataBean = mBrandBeans.get(position);
                    if (dataBean != null) {
                        String brandId = dataBean.brandId;
                        // Toggles the brand: the first tap adds its id and marks it selected, a
                        // second tap removes it and clears the mark.
                        if (mBrandIds.contains(brandId)) {
                            mBrandIds.remove(brandId);
                        } else {
                            mBrandIds.add(brandId);
                        }
                        dataBean.selected = mBrandIds.contains(brandId);
                    }
                    mBrandAdapter.notifyDataSetChanged();
                } catch (Throwable t) {
                    Log.e(t.toString());
                }
            }
        });

        // First load uses the ids taken from the Intent.
        queryCategory(mOneId, mTwoId, mThrId);
    }

    private void queryCategory(String id1, String id2, String id3) {
        // The dialog is dismissed on both completion and error, but ll_layout is made visible only
        // on completion.
        showDialog();
        ApiService.getAllGoods(new Observer<JDProListRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
                ll_layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(JDProListRespBean bean) {
                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                    CategoryAllBean allBean = bean.data.allClassData;
                    // The response's ids replace the stored ones, so later fragment and brand
                    // queries use these instead of the Intent values.
                    mOneId = allBean.firstClassId;
                    mTwoId = allBean.twoClassId;
                    mThrId = allBean.threeClassId;
                    // An empty strip list means a first load or a new Intent; then the first-level
                    // name, when present, becomes the title.
                    if (mCategoryTwoList.size() == 0) {
                        if (allBean.firstClassData != null && !TextUtils.isEmpty(allBean.firstClassData.name)) {
                            mTitle = allBean.firstClassData.name;
                            mTitleTv.setText(allBean.firstClassData.name);
                        }
                    } else {
                        // For a strip tap the old tabs and third-level entries are dropped before
                        // the new ones are added below.
                        if (refresh == 1) {
                            tabCategory.getTabLayout().removeAllTabs();
                            mCategoryThreeList.clear();
                        }
                    }
                    // When refresh is not 1, the strip is filled and the entry whose id equals
                    // mTwoId is selected, falling back to index 0; with ids a, b, c and mTwoId b,
                    // entry 1 is selected and the strip scrolls to it.
                    if (refresh != 1) {
                        if (allBean.twoClassData != null && !allBean.twoClassData.isEmpty()) {
                            mCategoryTwoList.addAll(allBean.twoClassData);
                            int twoSelect = 0;
                            for (int i = 0; i < mCategoryTwoList.size(); i++) {
                                if (mCategoryTwoList.get(i).id.equals(mTwoId)) {
                                    curPos = i;
                                    twoSelect = i;
                                    break;
                                }
                            }
                            mCategoryTwoList.get(twoSelect).select = true;
                            categoryAdapter.notifyDataSetChanged();
                            rvCategory.scrollToPosition(twoSelect);
                        }
                    }
                    if (allBean.threeClassData != null && allBean.threeClassData.size() > 0) {
                        mCategoryThreeList.addAll(allBean.threeClassData);
                        for (CategoryBean bean1 : mCategoryThreeList) {
                            tabCategory.addTab4JDCategory(bean1.name);
                        }
                        int thrCurIndex = 0;
                        // With duplicate ids the last match wins.
                        for (int i = 0; i < mCategoryThreeList.size(); i++) {
                            if (mCategoryThreeList.get(i).id.equals(mThrId)) {
                                tabCategory.setSelectTab(i);
                                thrCurIndex = i;
                            }
                        }
                        // The fragments are rebuilt in the same order as mCategoryThreeList, each
                        // given its index and the three ids, and a new TabAdapter is set so the
                        // pager drops the old pages.
                        fragments.clear();
                        for (int i = 0; i < mCategoryThreeList.size(); i++) {
                            fragments.add(JDProlistFragment.newInstance(i, mOneId, mTwoId, mCategoryThreeList.get(i).id));
                        }
                        vpProList.setAdapter(new TabAdapter(getSupportFragmentManager()));
                        tabCategory.setupWithViewPager(vpProList);
                        // Keeps one page on each side of the current one alive.
                        vpProList.setOffscreenPageLimit(1);
                        vpProList.setCurrentItem(thrCurIndex);
                        curPosThree = thrCurIndex;
                        // finalThrCurIndex is an effectively final copy for the Runnable, which
                        // selects the tab again 100 ms later, after the pager link above.
                        int finalThrCurIndex = thrCurIndex;
                        tabCategory.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tabCategory.setSelectTab(finalThrCurIndex);
                            }
                        }, 100);

                    }
                }
            }
        }, id1, id2, id3, "", 1, "", 0, "", "", "", "", "", "", "");
    }

    /**
     * Dispatches on the view id. While the filter panel is shown, back, search and more only close
     * it, and sort clicks two to four are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_image_back:
                if (hasVisibility()) {
                    viewFilter.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.iv_right_top:
                if (hasVisibility()) {
                    viewFilter.setVisibility(View.GONE);
                } else {
                    toActivity(JDSearchActivity.class);
                }
                break;
            case R.id.tv_left_one:
                // Clears every sort and filter value and reloads page 1 of the current category;
                // isBrandLoaded is cleared so the next filter opening fetches the brands again.
                mMinPrice = mMaxPrice = mPrice = mSalesVol = mdiscount = mBrandId = "";
                isBrandLoaded = false;
                Fragment fragment = fragments.get(vpProList.getCurrentItem());
                if (fragment != null && fragment instanceof JDProlistFragment) {
                    ((JDProlistFragment) fragment).queryCategory(mOneId, mTwoId, mCategoryThreeList.get(curPosThree).id, 1, "", mdiscount, mSalesVol, mPrice, mBrandId, mMinPrice, mMaxPrice);
                }
                resetViewStatus(v);
                tv_right_one.setSelected(false);
                mBrandIds.clear();
                break;
            case R.id.tv_left_two:
                if (!hasVisibility()) {
                    mPrice = mSalesVol = "";
                    // The toggled selection gives the direction: the first tap selects the view
                    // and sends "disAsc", the next tap deselects it and sends "disDesc". The sales
                    // and price cases below work the same way.
                    v.setSelected(!v.isSelected());
                    mdiscount = v.isSelected() ? "disAsc" : "disDesc";
                    Fragment fragment2 = fragments.get(vpProList.getCurrentItem());
                    if (fragment2 != null && fragment2 instanceof JDProlistFragment) {
                        ((JDProlistFragment) fragment2).queryCategory(mOneId, mTwoId, mCategoryThreeList.get(curPosThree).id, 1, "", mdiscount, mSalesVol, mPrice, mBrandId, mMinPrice, mMaxPrice);
                    }
                    resetViewStatus(v);
                }
                break;
            case R.id.tv_left_three:
                if (!hasVisibility()) {
                    mPrice = mdiscount = "";
                    v.setSelected(!v.isSelected());
                    mSalesVol = v.isSelected() ? "saleAsc" : "saleDesc";
                    Fragment fragment3 = fragments.get(vpProList.getCurrentItem());
                    if (fragment3 != null && fragment3 instanceof JDProlistFragment) {
                        ((JDProlistFragment) fragment3).queryCategory(mOneId, mTwoId, mCategoryThreeList.get(curPosThree).id, 1, "", mdiscount, mSalesVol, mPrice, mBrandId, mMinPrice, mMaxPrice);
                    }
                    resetViewStatus(v);
                }
                break;
            case R.id.tv_left_four:
                if (!hasVisibility()) {
                    mdiscount = mSalesVol = "";
                    v.setSelected(!v.isSelected());
                    mPrice = v.isSelected() ? "priceAsc" : "priceDesc";
                    Fragment fragment4 = fragments.get(vpProList.getCurrentItem());
                    if (fragment4 != null && fragment4 instanceof JDProlistFragment) {
                        ((JDProlistFragment) fragment4).queryCategory(mOneId, mTwoId, mCategoryThreeList.get(curPosThree).id, 1, "", mdiscount, mSalesVol, mPrice, mBrandId, mMinPrice, mMaxPrice);
                    }
                    resetViewStatus(v);
                }
                break;
            case R.id.tv_right_one:
                // Collapses the app bar before queryStoreBrandInfo shows the panel, from the
                // cached brands or after a fetch.
                v.setSelected(true);
                appBar.setExpanded(false);
                queryStoreBrandInfo();
                break;
            case R.id.tv_more:
                if (hasVisibility()) {
                    viewFilter.setVisibility(View.GONE);
                } else {
                    // Passes the title and the first two ids as extras under the keys name, oneId
                    // and twoId.
                    toActivity(JDClassMoreActivity.class, new String[]{mTitle, mOneId, mTwoId}, new String[]{"name", "oneId", "twoId"});
                }
                break;
            case R.id.tv_reset:
                // Clears the panel's inputs and brand marks but sends no query and leaves the
                // panel open; mMinPrice and mMaxPrice keep their values until confirm.
                mBrandId = "";
                mBrandIds.clear();
                isBrandConfirm = false;
                et_min.setText("");
                et_max.setText("");
                if (!mBrandBeans.isEmpty()) {
                    for (BrandInfoDataBean dataBean : mBrandBeans) {
                        dataBean.selected = false;
                    }
                    mBrandAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_confirm:
                // Nothing is sent when no price or brand is chosen, or when both prices are given
                // and NumberHelper.isRangeInvalid rejects them; a single price bound on its own is
                // accepted.
                mMinPrice = getTextAndReset(et_min);
                mMaxPrice = getTextAndReset(et_max);
                if (TextUtils.isEmpty(mMinPrice) && TextUtils.isEmpty(mMaxPrice) && mBrandIds.isEmpty()) {
                    showToast("请选择筛选条件");
                } else if (!TextUtils.isEmpty(mMinPrice) && !TextUtils.isEmpty(mMaxPrice) && NumberHelper.isRangeInvalid(mMinPrice, mMaxPrice)) {
                    showToast("请确认价格区间");
                } else {
                    if (!mBrandIds.isEmpty()) {
                        StringBuilder builder = new StringBuilder();
                        for (String brandId : mBrandIds) {
                            builder.append(brandId);
                            builder.append(",");
                        }
                        // Drops the trailing comma: ids 3 and 7 build "3,7," and end as "3,7". The
                        // set is non-empty here, so at least one comma exists.
                        builder.setLength(builder.length() - 1);
                        mBrandId = builder.toString();
                    } else {
                        mBrandId = "";
                    }
                    viewFilter.setVisibility(View.GONE);
                    Fragment fragment5 = fragments.get(vpProList.getCurrentItem());
                    if (fragment5 != null && fragment5 instanceof JDProlistFragment) {
                        ((JDProlistFragment) fragment5).queryCategory(mOneId, mTwoId, mCategoryThreeList.get(curPosThree).id, 1, "", mdiscount, mSalesVol, mPrice, mBrandId, mMinPrice, mMaxPrice);
                        // Marked as confirmed only when the current page is a JDProlistFragment
                        // and the query was sent.
                        isBrandConfirm = true;
                    }
                }
                break;
            case R.id.mask_container:
                // Closing by the mask keeps confirmed filters and lights tv_right_one when any of
                // them is set. Without a confirm, the typed prices and brand marks are discarded.
                SystemHelper.hideSoftKeyboard(v);
                viewFilter.setVisibility(View.GONE);
                if (isBrandConfirm) {
                    if (TextUtils.isEmpty(mMinPrice) && TextUtils.isEmpty(mMaxPrice) && mBrandIds.isEmpty()) {
                        tv_right_one.setSelected(false);
                    } else {
                        tv_right_one.setSelected(true);
                    }
                } else {
                    et_max.setText("");
                    et_min.setText("");
                    if (!mBrandBeans.isEmpty()) {
                        for (BrandInfoDataBean dataBean : mBrandBeans) {
                            dataBean.selected = false;
                        }
                        mBrandAdapter.notifyDataSetChanged();
                    }
                    tv_right_one.setSelected(false);
                    mBrandIds.clear();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the trimmed text, or an empty string when the view is null.
     */
    private String getTextAndReset(EditText editText) {
        return editText != null ? StringHandler.trim(editText.getText()) : "";
    }

    /**
     * Shows the panel at once when the brands are already loaded. Offline, it shows a toast and no
     * panel. Otherwise it fetches brands for mTwoId and the current third-level id. isBrandLoaded
     * is set in onCompleted, which Rx does not call after onError, so a failed fetch is tried
     * again on the next opening.
     */
    private void queryStoreBrandInfo() {
        try {
            if (isBrandLoaded) {
                viewFilter.setVisibility(View.VISIBLE);
            } else {
                // 0: no network connection
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                } else {
                    showDialog();
                    ApiService.queryJDBrandInfo(new Observer<BrandInfoRespBean>() {
                        @Override
                        public void onCompleted() {
                            isBrandLoaded = true;
                            dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                            Log.e(e.toString());
                        }

                        @Override
                        public void onNext(BrandInfoRespBean bean) {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                // The set is cleared first, so every freshly loaded brand starts
                                // unselected.
                                mBrandIds.clear();
                                mBrandBeans.clear();
                                List<BrandInfoDataBean> dataList = bean.data;
                                if (!(dataList == null || dataList.isEmpty())) {
                                    for (BrandInfoDataBean dataBean : dataList) {
                                        dataBean.selected = mBrandIds.contains(dataBean.brandId);
                                        mBrandBeans.add(dataBean);
                                    }
                                }
                                mBrandAdapter.notifyDataSetChanged();
                                // The brand heading is hidden when the category has no brands, but
                                // the panel still opens for the price range.
                                tv_brand.setVisibility(mBrandBeans.isEmpty() ? View.GONE : View.VISIBLE);
                                viewFilter.setVisibility(View.VISIBLE);
                            }
                        }
                    }, mTwoId, mCategoryThreeList.get(curPosThree).id);
                }
            }
        } catch (Throwable t) {
            Log.e(t.toString());
        }
    }

    /**
     * Any exception is logged, and the fields not yet read keep their previous values.
     */
    private void getValue(Intent intent) {
        try {
            mOneId = IntentHelper.getValue(intent, "oneId");
            mTwoId = IntentHelper.getValue(intent, "twoId");
            mThrId = IntentHelper.getValue(intent, "thrId");
            mTitle = IntentHelper.getValue(intent, "name");
        } catch (Throwable t) {
            Log.e(t.toString());
        }
    }

    /**
     * The active sort button gets sort_selector; the others are deselected and get the default
     * icon. tv_left_one resets all three. The active button keeps the selection its caller
     * toggled.
     */
    private void resetViewStatus(View activeView) {
        try {
            switch (activeView.getId()) {
                case R.id.tv_left_one:
                    tv_left_two.setSelected(false);
                    tv_left_three.setSelected(false);
                    tv_left_four.setSelected(false);
                    ViewHelper.setDrawable(tv_left_two, R.mipmap.icon_sort_default);
                    ViewHelper.setDrawable(tv_left_three, R.mipmap.icon_sort_default);
                    ViewHelper.setDrawable(tv_left_four, R.mipmap.icon_sort_default);
                    break;
                case R.id.tv_left_two:
                    tv_left_three.setSelected(false);
                    tv_left_four.setSelected(false);
                    ViewHelper.setDrawable(tv_left_two, R.drawable.sort_selector);
                    ViewHelper.setDrawable(tv_left_three, R.mipmap.icon_sort_default);
                    ViewHelper.setDrawable(tv_left_four, R.mipmap.icon_sort_default);
                    break;
                case R.id.tv_left_three:
                    tv_left_two.setSelected(false);
                    tv_left_four.setSelected(false);
                    ViewHelper.setDrawable(tv_left_two, R.mipmap.icon_sort_default);
                    ViewHelper.setDrawable(tv_left_three, R.drawable.sort_selector);
                    ViewHelper.setDrawable(tv_left_four, R.mipmap.icon_sort_default);
                    break;
                case R.id.tv_left_four:
                    tv_left_two.setSelected(false);
                    tv_left_three.setSelected(false);
                    ViewHelper.setDrawable(tv_left_two, R.mipmap.icon_sort_default);
                    ViewHelper.setDrawable(tv_left_three, R.mipmap.icon_sort_default);
                    ViewHelper.setDrawable(tv_left_four, R.drawable.sort_selector);
                    break;
                default:
                    break;
            }
        } catch (Throwable t) {
            Log.e(t.toString());
        }
    }

    /**
     * True only when the panel exists and is VISIBLE; back, search, more and the sort buttons all
     * test this.
     */
    private boolean hasVisibility() {
        return viewFilter != null && viewFilter.getVisibility() == View.VISIBLE;
    }

    /**
     * Reads the shared fragments and third-level lists, so queryCategory installs a new instance
     * whenever it rebuilds them.
     */
    private class TabAdapter extends FragmentPagerAdapter {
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
        public long getItemId(int position) {
            // FragmentPagerAdapter tags fragments by item id, so new fragment instances after a
            // rebuild get new ids instead of being matched to fragments cached for the same
            // position.
            return System.identityHashCode(fragments.get(position));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Generate title based on item position
            return mCategoryThreeList.get(position).name;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open filter panel and leaves the activity only on a second press.
        if (hasVisibility()) {
            viewFilter.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
}
