/*
 * Shows one take-out category screen: a header banner, a horizontal row of sub-categories, an
 * optional promotion strip, and a tabbed pager of TakeoutFragment lists inside a scroll view with
 * load-more. init wires the widgets and then calls requestData. requestData posts the class id and
 * the app's location, and on success fills the banner, the sub-category row and the promotion
 * strip, then builds one tab and one fragment per category. Tapping a sub-category stores its id
 * and pushes it to every fragment through onRefresh. Load-more goes only to the visible fragment,
 * and each fragment's load-finish callback ends the refresh layout's loading state.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BannerArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.TakeOutClassBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.TakeOutRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.TakeOutDataBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.adapter.TakeOutClassAdapter;
import com.lorrilio.lifes.talvolix.override.ui.fragment.TakeoutFragment;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;
import com.lorrilio.lifes.talvolix.widget.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class TakeoutSonActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    ImageView ivTop;
    TextView tvAddress;
    TextView tvTitle;
    TextView tvSearch;
    Banner homeBanner;
    RecyclerView rvModule;
    TextView tvSave;
    LinearLayout llSave;
    TextView tvRed;
    RecyclerView rvRed;
    LinearLayout llRed;
    EnhanceTabLayout tabLayout;
    EnhanceTabLayout tabLayoutTop;
    ViewPagerForScrollView viewPager;
    ScrollView scrollLayout;
    /**
     * Banner picture URLs, kept in the same order as mBannerList so a banner click position
     * indexes both lists.
     */
    private final List<String> mImages = new ArrayList<>();
    private List<BannerArrBean> mBannerList = new ArrayList<>();
    private TakeOutClassAdapter mTakeOutClassAdapter;
    private List<TakeOutClassBean> mTakeOutClassList = new ArrayList<>();
    /**
     * Promotion entry from the response: its title fills tvSave, and a click on llSave dispatches
     * it. It is null until a response sets it, and while null that click does nothing.
     */
    private BannerArrBean mHuiVip;
    /**
     * One entry per pager tab; its title labels the tab and its type is passed to the matching
     * fragment.
     */
    private List<BannerArrBean> mCategoryList = new ArrayList<>();
    /**
     * Pager pages in the same order as mCategoryList; TabAdapter reads directly from this list.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TabAdapter mTabAdapter;
    private String mTitle;
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the starting intent, sent with the request and placed in every fragment's
     * arguments.
     */
    private String mClassId;
    /**
     * Class id of the selected sub-category; it stays null until a response lists sub-categories.
     */
    private String mSubClassId;
    /**
     * Index of the selected sub-category. It starts at 0, matching the item that requestData marks
     * as selected.
     */
    private int curPos;
    /**
     * Scroll offset past which the pinned tab bar appears. It is written on a background thread
     * and read by the scroll listener, hence volatile, and it is 0 until that thread sets it.
     */
    private volatile int targetHeight;

    @Override
    public void init() {
        setStatusColor(Color.parseColor("#00FFFFFF"));
        mClassId = IntentHelper.getValue(getIntent(), "classId");
        mTitle = IntentHelper.getValue(getIntent(), "title");
        tvTitle.setText(mTitle);
        // Pull-to-refresh is switched off, so in this code onRefresh runs only from a sub-category
        // tap.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        homeBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageHelper.imageLoader(context, imageView, path, R.mipmap.banner_image);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes mBannerList, which initBanner filled in the same order as the
                // images handed to the banner.
                BannerArrBean bannerBean = mBannerList.get(position);
                if (bannerBean != null) {
                    DispatchPage.dispatchPage(mContext, bannerBean, new String[]{TakeoutSonActivity.class.getSimpleName()});
                }
            }
        });
        homeBanner.setBannerStyle(1);
        homeBanner.setBannerAnimation(Transformer.Default);
        // Auto-scroll interval of 3000 ms.
        homeBanner.setDelayTime(3000);
        //模块
        mTakeOutClassAdapter = new TakeOutClassAdapter(R.layout.item_takeout_category, mTakeOutClassList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvModule.setLayoutManager(linearLayoutManager);
        rvModule.setNestedScrollingEnabled(false);
        rvModule.setAdapter(mTakeOutClassAdapter);
        mTakeOutClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSubClassId = mTakeOutClassList.get(position).class_id;

                // Clears the old selection before setting the new one. Example: with curPos 0 and
                // a tap on item 2, item 0 loses its mark, item 2 gains it, and curPos becomes 2.
                mTakeOutClassList.get(curPos).select = false;
                mTakeOutClassList.get(position).select = true;
                curPos = position;
                mTakeOutClassAdapter.notifyDataSetChanged();
                // Passes the new sub-class id to every fragment and reloads the attached ones.
                onRefresh(refreshLayout);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps both tab bars and the pager height in step with the page shown. It also
                // turns load-more back on, since a previous page may have ended it with no more
                // data.
                tabLayout.setSelectTab(position);
                tabLayoutTop.setSelectTab(position);
                viewPager.resetHeight(position);
                refreshLayout.setNoMoreData(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sets the pager height for page 0 at start, as onPageSelected does for each later page.
        viewPager.resetHeight(0);
        scrollLayout.addOnScrollChangedListener(new ScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    // Past 60 px of scroll the top image fades out over 200 ms. At or below that
                    // it fades back in over 450 ms. Each fade goes on from the current alpha.
                    if (scrollY > 60) {
                        ivTop.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                ivTop.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        ivTop.setVisibility(View.VISIBLE);
                        ivTop.animate().alpha(1f).setDuration(450);
                    }
                    // targetHeight is 0 until the background thread sets it, so before then any
                    // scroll below the top shows the pinned tab bar.
                    if (scrollY > targetHeight) {
                        tabLayoutTop.setVisibility(View.VISIBLE);
                        tabLayoutTop.animate().alpha(1f).setDuration(450);
                    } else {
                        tabLayoutTop.animate().alpha(0f).setDuration(200).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                tabLayoutTop.setVisibility(View.GONE);
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e(e.toString());
                }

            }
        });

        // After a 2500 ms pause, sets the threshold to the inline tab bar's top plus 600 px; an
        // interruption leaves it at 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2500);
                    targetHeight = tabLayout.getTop() + 600;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // Runs last, once every listener that its response may trigger is in place.
        requestData();
    }

    /**
     * Click target for the five views wired by the binder. The title and the back view both close
     * the screen, the search view opens search, and the promotion strip dispatches mHuiVip once a
     * response has set it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.talvolix.baselib.R.id.tv_title:
            case R.id.back_view:
                finish();
                break;
            case R.id.search_view:
                toActivity(TalvoLixSearchActivity.class);
                break;
            case R.id.ll_save:
                if (mHuiVip != null) {
                    DispatchPage.dispatchPage(mContext, mHuiVip, new String[]{TakeoutSonActivity.class.getSimpleName()});
                }
                break;
        }
    }

    /**
     * A null or empty list leaves the current banner unchanged. Otherwise both lists are refilled
     * together, so image i and bean i stay paired, and the banner restarts with the new images.
     */
    private void initBanner(List<BannerArrBean> banner) {
        if (banner == null || banner.isEmpty()) {
            return;
        }
        mImages.clear();
        mBannerList.clear();
        for (BannerArrBean bean : banner) {
            mImages.add(bean.pic);
        }
        mBannerList.addAll(banner);
        homeBanner.setImages(mImages);
        homeBanner.start();
    }

    /**
     * Adds one tab to each bar and one TakeoutFragment per category. Each fragment's arguments
     * carry its index, the category type, mClassId and the current mSubClassId, so requestData
     * sets mSubClassId before calling this. Nothing is cleared first; tabs and pages are only
     * appended.
     */
    private void initHuiGoods() {
        for (int i = 0; i < mCategoryList.size(); i++) {
            tabLayout.addTab(mCategoryList.get(i).title);
            tabLayoutTop.addTab(mCategoryList.get(i).title);
            TakeoutFragment takeoutFragment = new TakeoutFragment(viewPager);
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i);
            bundle.putString("type", mCategoryList.get(i).type);
            bundle.putString("classId", mClassId);
            bundle.putString("subClassId", mSubClassId);
            takeoutFragment.setArguments(bundle);
            fragments.add(takeoutFragment);

            // Ends the refresh and the load-more. With no more data, load-more stays ended until a
            // page change resets it in onPageSelected.
            takeoutFragment.setOnLoadFinishListener(new TakeoutFragment.OnLoadFinish() {
                @Override
                public void onLoadFinish(boolean isNoMoreData) {
                    refreshLayout.finishRefresh();
                    if (!isNoMoreData) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            });

            // These steps run on every pass of the loop. After the loop, the pager holds the last
            // TabAdapter, which serves the whole fragments list, and shows page 0.
            mTabAdapter = new TabAdapter(getSupportFragmentManager());
            viewPager.setAdapter(mTabAdapter);
            tabLayout.setupWithViewPager(viewPager);
            tabLayoutTop.setupWithViewPager(viewPager);
            // Pages within two of the current one stay attached. onRefresh reloads only attached
            // fragments; the others just take the new sub-class.
            viewPager.setOffscreenPageLimit(2);
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Serves pages from fragments and titles from mCategoryList, so the two lists must keep the
     * same length and order.
     */
    class TabAdapter extends FragmentPagerAdapter {
        public TabAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * 此方法用来显示tab上的名字
         */
        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mCategoryList.get(position).title;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_takeout_son;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            // Load-more only goes to the visible page. The cast assumes every page is a
            // TakeoutFragment; a failure ends the load-more and is logged.
            TakeoutFragment takeoutFragment = (TakeoutFragment) mTabAdapter.getItem(viewPager.getCurrentItem());
            takeoutFragment.onLoadMore();
        } catch (Throwable e) {
            refreshLayout.finishLoadMore();
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isAdded()) {
                    TakeoutFragment huiSelectedFragment = (TakeoutFragment) fragment;
                    huiSelectedFragment.setSubClass(mSubClassId);
                    huiSelectedFragment.onRefresh();
                } else if (fragment != null) {
                    // A page not attached now loads with the new sub-class when it attaches.
                    ((TakeoutFragment) fragment).setSubClass(mSubClassId);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    public void requestData() {
        try {
            // Without a connection, shows the network message, closes any dialog and sends no
            // request.
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
            } else {
                showDialog();
                // The request is tagged with the activity context and sends the app's stored
                // longitude and latitude together with mClassId.
                RequestHelper.execute((PostRequest) OkGo.post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/HuiTakeOutTop.php")).tag(mContext)
                                .params("longitude", HuiApplication.getInstance().longitude)
                                .params("latitude", HuiApplication.getInstance().latitude)
                                .params("class_id", mClassId),
                        new Callback<TakeOutRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(TakeOutRespBean retVal) {
                                try {
                                    // The payload is applied only when statusCodeHandler returns
                                    // false.
                                    if (!StatusHandler.statusCodeHandler(mContext, retVal)) {
                                        TakeOutDataBean result = retVal.data;
                                        List<BannerArrBean> banner = result.banner;
                                        initBanner(banner);
                                        // Sub-categories are applied before the tabs are built, so
                                        // each new fragment receives the first sub-category's id.
                                        List<TakeOutClassBean> classify_info = result.classify_info;
                                        if (classify_info != null && !classify_info.isEmpty()) {
                                            mTakeOutClassList.clear();
                                            mTakeOutClassList.addAll(classify_info);
                                            // Marks item 0 as selected, matching the start value
                                            // of curPos.
                                            mTakeOutClassList.get(0).select = true;
                                            mTakeOutClassAdapter.notifyDataSetChanged();
                                            mSubClassId = mTakeOutClassList.get(0).class_id;
                                        }
                                        mHuiVip = result.hui_vip;
                                        String vip_info = mHuiVip != null ? mHuiVip.title : null;
                                        if (!TextUtils.isEmpty(vip_info)) {
                                            // Colours the text from the first "立" (inclusive) up
                                            // to the first "起" (exclusive). Without both, in that
                                            // order, the text stays plain.
                                            SpannableString styledText = new SpannableString(vip_info);
                                            // Example: for the title "ab立cd起" the span runs from
                                            // index 2 to 5 and colours "立cd". If "起" is missing,
                                            // indexOf returns -1, the check fails and no span is
                                            // set.
                                            if (vip_info.indexOf("立") >= 0 && vip_info.indexOf("立") < vip_info.indexOf("起")) {
                                                styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FC4C3C")),
                                                        vip_info.indexOf("立"),
                                                        vip_info.indexOf("起"),
                                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            }
                                            tvSave.setText(styledText);
                                            llSave.setVisibility(View.VISIBLE);
                                        } else {
                                            llSave.setVisibility(View.GONE);
                                        }
                                        List<BannerArrBean> hui_type = result.hui_type;
                                        // Tabs are built only when the response lists categories.
                                        if (hui_type != null && !hui_type.isEmpty()) {
                                            mCategoryList.clear();
                                            mCategoryList.addAll(hui_type);
                                            initHuiGoods();
                                        }
                                        dismissDialog();
                                    }
                                } catch (Throwable e) {
                                    // Any error while applying the data still closes the dialog
                                    // and is logged.
                                    dismissDialog();
                                    Log.e(e);
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                dismissDialog();
                                Log.e(t);
                            }
                        });
            }
        } catch (Throwable e) {
            // Catches errors thrown while building or sending the request, so the dialog is still
            // closed.
            dismissDialog();
            Log.e(e);
        }
    }
}
