/*
 * Builds the local page under a collapsing app bar with load-more. It has a horizontal row of
 * recommended shops, a horizontal row of popular shops with a follow action, and a tabbed pager of
 * goods categories. initialView wires the lists, pager, app bar and refresh layout, and
 * onActivityCreated then calls querySameCity. Its reply fills both shop rows and, through initTab,
 * creates one HuiCityProFragment per category. Load-more goes to the page being shown, each page
 * reports back through OnLoadFinish to close the refresh layout, and following a popular shop
 * removes it and refetches that list when fewer than two remain.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiCityClassBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiShopBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HuiCityRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.HuiCityDataBean;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.ConcernRespBean;
import com.lorrilio.lifes.talvolix.override.ui.activity.VipStoreActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.HLHomeActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HuiCityHotAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HuiFindShopAdapter;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 本地页面
 */
public class HuiCityFragment extends BaseFragment {
    //推荐店铺列表
    RecyclerView rvTop;

    /**
     * Container of the recommended row, hidden when the same-city reply has no recommended shops.
     */
    RelativeLayout rlTop;
    //热门店铺列表
    RecyclerView rvHot;

    //热门店铺标签布局
    LinearLayout llHot;

    //商品分类标签
    EnhanceTabLayout tabLayout;

    //列表
    ViewPager vpPro;

    //刷新框架
    SmartRefreshLayout refreshLayout;

    /**
     * Its collapse offset decides whether the host activity is told the bar is expanded.
     */
    AppBarLayout appBar;

    //适配器
    private HuiFindShopAdapter mShopAdapter;

    private HuiCityHotAdapter mHotAdapter;

    private TabAdapter mTabAdapter;

    //顶部店铺数据
    private List<HuiShopBean> mShopList = new ArrayList<>();

    /**
     * Backs mHotAdapter; confirmConcern removes entries from it and queryHotShop replaces it.
     */
    private List<HuiShopBean> mHotList = new ArrayList<>();

    /**
     * Categories in tab order; index i here matches page i in fragments and supplies that page's
     * title.
     */
    private List<HuiCityClassBean> mClassList = new ArrayList<>();

    /**
     * Pages for vpPro, one per category, filled only by initTab.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The reply handler uses the adapters and views set up in initialView, so those must exist
        // before this response arrives.
        querySameCity();
    }

    @Override
    public void initialView() {
        super.initialView();

        //初始化推荐店铺列表
        mShopAdapter = new HuiFindShopAdapter(R.layout.item_hui_find_recommend, mShopList);
        mShopAdapter.setFrom(1);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTop.setLayoutManager(manager);
        rvTop.setNestedScrollingEnabled(false);
        rvTop.setAdapter(mShopAdapter);
        mShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Opens the store page with the tapped shop's buId under the key storeId; an
                    // index past the end of the list is caught and logged.
                    toActivity(VipStoreActivity.class, new String[]{mShopList.get(position).buId},
                            new String[]{"storeId"});
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        //初始化热门店铺列表
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Add and remove animations on items in the popular row last 1500 ms each.
        animator.setAddDuration(1500);
        animator.setRemoveDuration(1500);
        rvHot.setItemAnimator(animator);
        mHotAdapter = new HuiCityHotAdapter(R.layout.item_hui_city_shop_hot, mHotList);
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHot.setLayoutManager(manager1);
        rvHot.setNestedScrollingEnabled(false);
        rvHot.setAdapter(mHotAdapter);
        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    toActivity(VipStoreActivity.class, new String[]{mHotList.get(position).buId},
                            new String[]{"storeId"});
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
        // A tap on a child view of a popular item, rather than on the item itself, follows that
        // shop.
        mHotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    //点击关注店铺
                    confirmConcern(mHotList.get(position).buId, position);
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        vpPro.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager also moves the tab selection.
                tabLayout.setSelectTab(position);
                // Clears any no-more-data state left by the previous page, so the newly selected
                // page can load more.
                refreshLayout.setNoMoreData(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Offset 0 means fully expanded, and an offset as large as the total scroll range
                // means fully collapsed; in between, the host is not told anything. For example,
                // with a range of 300, an offset of -300 reports collapsed and -150 reports
                // nothing. The host activity must be HLHomeActivity, or the cast throws.
                if (verticalOffset == 0) {
                    ((HLHomeActivity) getActivity()).setAppBarExpanded(true);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    ((HLHomeActivity) getActivity()).setAppBarExpanded(false);
                }
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                try {
                    // Load-more goes to the page being shown. Before initTab, mTabAdapter is null,
                    // so the exception is logged and load-more ends.
                    HuiCityProFragment f = (HuiCityProFragment) mTabAdapter.getItem(vpPro.getCurrentItem());
                    f.onLoadMore();
                } catch (Throwable e) {
                    Log.e(e.toString());
                    // Ends the load-more spinner here, since no page will report back.
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void querySameCity() {
        // Errors and completion are ignored, so a failed request leaves both rows and the tabs as
        // they were.
        ApiService.querySameCity(new Observer<HuiCityRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HuiCityRespBean bean) {
                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                    HuiCityDataBean data = bean.data;
                    if (data != null) {
                        List<HuiShopBean> list = data.trace_list;
                        // An empty recommended list hides its row and keeps whatever items were
                        // there.
                        if (list == null || list.isEmpty()) {
                            rlTop.setVisibility(View.GONE);
                        } else {
                            mShopList.clear();
                            mShopList.addAll(list);
                            mShopAdapter.notifyDataSetChanged();
                        }

                        List<HuiShopBean> listHot = data.host_list;
                        // The popular row is hidden when empty and explicitly shown when filled.
                        if (listHot == null || listHot.isEmpty()) {
                            llHot.setVisibility(View.GONE);
                        } else {
                            mHotList.clear();
                            mHotList.addAll(listHot);
                            mHotAdapter.notifyDataSetChanged();
                            llHot.setVisibility(View.VISIBLE);
                        }

                        initTab(data.class_info);
                    }
                }
            }
        }, HuiApplication.getInstance().getLongitude(), HuiApplication.getInstance().getLatitude(), "");
    }

    private void initTab(List<HuiCityClassBean> list) {
        // A null or empty category list adds no tabs and leaves vpPro without an adapter.
        if (list != null && !list.isEmpty()) {
            mClassList.clear();
            mClassList.addAll(list);
            for (int i = 0; i < mClassList.size(); i++) {
                // One tab per category, titled by class_name, in list order.
                tabLayout.addTab(mClassList.get(i).class_name);
                HuiCityProFragment f = new HuiCityProFragment();
                Bundle b = new Bundle();
                b.putInt("pos", i);
                // Each page gets its position and category id as arguments before it is shown.
                b.putString("id", mClassList.get(i).class_id);
                f.setArguments(b);
                fragments.add(f);
                f.setOnLoadFinishListener(new HomeProFragment.OnLoadFinish() {
                    @Override
                    public void onLoadFinish(boolean isComplete) {
                        // A page's report always ends the pull-to-refresh. Load-more ends normally
                        // unless the page says no more data remain, and onPageSelected clears that
                        // state again.
                        refreshLayout.finishRefresh();
                        if (!isComplete) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
            }

            // The child fragment manager is used, so the pages belong to this fragment.
            mTabAdapter = new TabAdapter(getChildFragmentManager());

            vpPro.setAdapter(mTabAdapter);
            tabLayout.setupWithViewPager(vpPro);
            // Keeps one page on each side of the current one alive.
            vpPro.setOffscreenPageLimit(1);
            vpPro.setCurrentItem(0);
        }
    }

    //查询热门店铺
    public void queryHotShop() {
        // Fetches only the popular list for the same location; confirmConcern calls it once
        // follows leave fewer than two shops.
        ApiService.requestHotStore(new Observer<HuiCityRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HuiCityRespBean bean) {
                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                    HuiCityDataBean data = bean.data;
                    if (data != null) {
                        List<HuiShopBean> list = data.host_list;
                        if (list == null || list.isEmpty()) {
                            // An empty reply hides the row only when nothing is shown; otherwise
                            // the current popular shops stay.
                            if (mHotList.isEmpty()) {
                                llHot.setVisibility(View.GONE);
                            }
                        } else {
                            mHotList.clear();
                            mHotList.addAll(list);
                            mHotAdapter.notifyDataSetChanged();
                            llHot.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }, HuiApplication.getInstance().getLongitude(), HuiApplication.getInstance().getLatitude());
    }

    private void confirmConcern(final String id, final int pos) {
        // Without network the follow is not sent and only a toast is shown.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            showDialog();
            ApiService.confirmConcern4City(new Observer<ConcernRespBean>() {
                @Override
                public void onCompleted() {
                    dismissDialog();
                }

                @Override
                public void onError(Throwable e) {
                    // A failure shows the network message and closes the dialog; onCompleted does
                    // not run after onError, so both callbacks need dismissDialog.
                    showToast(StringUtils.getNetString());
                    dismissDialog();
                    Log.e(e.toString());
                }

                @Override
                public void onNext(ConcernRespBean bean) {
                    try {
                        // Success is judged by the status handler returning false, and the try
                        // logs anything the list update throws.
                        if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                            showToast("已关注");
                            // Removes the entry with the followed shop's id, so a list replaced
                            // meanwhile does not lose a different shop.
                            for (int i = 0; i < mHotList.size(); i++) {
                                if (TextUtils.equals(id, mHotList.get(i).buId)) {
                                    mHotList.remove(i);
                                    break;
                                }
                            }
                            mHotAdapter.notifyDataSetChanged();
                            // Fewer than two popular shops left triggers a refetch. For example,
                            // with two shops, following one leaves one, so queryHotShop runs.
                            if (mHotList.size() < 2) {
                                queryHotShop();
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            }, id, "1");
        }
    }

    /**
     * Layout id this fragment supplies to BaseFragment; it must contain every id bound to this
     * fragment's fields.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_hui_city;
    }

    /**
     * Serves pages from fragments and titles from mClassList; both are filled in the same loop, so
     * their positions line up.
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
            return mClassList.get(position).class_name;
        }
    }
}
