/*
 * Shows one page of a home tab. Position 0 gets a banner carousel, a five-column grid of recommend
 * categories and a header row, and every position gets a paged list of recommended goods. loadData
 * posts the recommendtop request, which fills the banner, categories, header and cart count and
 * then chains requestRecommendList for the current recommend id. Refresh, load-more and category
 * taps call requestRecommendList directly. These paths share mPage, isLoadFinish and isRefresh,
 * and after each goods response refreshHandler reports isLoadFinish to the OnLoadFinish listener
 * and toggles the empty text.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.baselib.ui.fragment.LazyLoadFragment;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BannerArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.TalvoLixCategory;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OptimizationBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HomeGoodsRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.TalvoLixCategoryRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.TalvoLixCategoryDataBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HomeProAdapterNew;
import com.lorrilio.lifes.talvolix.override.ui.adapter.TalvoLixCaregoryAdapter;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.widget.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class TalvoLixHomeSonFragment extends LazyLoadFragment {

    Banner homeBanner;
    RecyclerView rvModule;
    RecyclerView rvHomePro;
    RelativeLayout rlMid;
    TextView tvHuiTitle;
    ImageView ivHuiTip;
    TextView tvEmpty;

    /**
     * Page number sent with each goods request. Load-more increments it, resetPage steps it back
     * when a page is empty or fails, and refresh or a category tap resets it to DEFAULT_PAGE.
     */
    private int mPage = DEFAULT_PAGE;

    private OnLoadFinish listener;
    /**
     * Set when a goods page comes back empty and cleared by refresh or a category tap;
     * refreshHandler passes it to the listener.
     */
    private boolean isLoadFinish;
    /**
     * Set by onRefresh so that requestRecommendList skips its loading dialog for a DEFAULT_PAGE
     * request.
     */
    private boolean isRefresh;
    /**
     * Root view cached across onCreateView calls, so the same inflated view is returned until
     * onDestroyView clears it.
     */
    private View view;
    private HomeProAdapterNew mProAdapter;
    private List<OptimizationBean> mProList = new ArrayList<>();
    /**
     * Banner picture URLs, filled in the same order as mBannerList so a banner click position maps
     * to the matching BannerArrBean.
     */
    private final List<String> mImages = new ArrayList<>();
    private List<BannerArrBean> mBannerList = new ArrayList<>();
    /**
     * Categories shown in rvModule; their selected flags mark the category whose goods are listed.
     */
    private List<TalvoLixCategory> mRecommendList = new ArrayList<>();

    private TalvoLixCaregoryAdapter mRecommendAdapter;
    /**
     * Sent as recommend_id with every goods request; it stays "0" until a category tap replaces
     * it.
     */
    private String mRecommendId = "0";

    private ViewPagerForScrollView vp;//刷新ViewPager界面
    //要加载数据的位置
    private int mPos;
    //获取传递过来的数据
    private String mId;
    //当前一、二、三级Id
    private String mOneId = "0";
    /**
     * "0" means the id was not given; requestRecommend asks the parent to refresh by these ids
     * only when both the first and second level differ from "0".
     */
    private String mTwoId = "0";
    private String mThrId = "0";

    public TalvoLixHomeSonFragment() {
    }

    /**
     * When a pager is given, onCreateView tells it the root view for position mPos.
     */
    public TalvoLixHomeSonFragment(ViewPagerForScrollView viewPager) {
        this.vp = viewPager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments are optional; without them mPos stays 0, so the page shows the banner and
        // category sections.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPos = bundle.getInt("pos", 0);
            mId = bundle.getString("id");
        }
        // The level ids come from the host activity's intent, with each field's current value
        // passed as the default.
        final Intent intent = mContext.getIntent();
        mOneId = IntentHelper.getValue(intent, "oneId", mOneId);
        mTwoId = IntentHelper.getValue(intent, "twoId", mTwoId);
        mThrId = IntentHelper.getValue(intent, "thrId", mThrId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once per view lifetime, and the pager is told about it only at that
        // point.
        if (view == null) {
            view = getMyRootView(inflater, R.layout.fragment_talvolix_home_son, container);
            if (vp != null) {
                vp.setObjectForPosition(view, mPos);
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDialog();
        initViews();
    }

    private void initViews() {
        // Only position 0 sets up the banner, category grid and header; other positions hide them
        // and keep only the goods list.
        if (mPos == 0) {
            homeBanner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageHelper.imageLoader(context, imageView, path, R.mipmap.default_transparent_image);
                }
            }).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // position indexes mBannerList directly, which relies on mImages and
                    // mBannerList being filled in the same order.
                    final BannerArrBean banner = mBannerList.get(position);
                    if (banner != null) {
                        DispatchPage.dispatchPage(mContext, banner, TalvoLixHomeSonFragment.class.getSimpleName());
                    }
                }
            });
            //设置banner样式
            homeBanner.setBannerStyle(1);
            //设置banner动画效果
            homeBanner.setBannerAnimation(Transformer.Default);
            //设置轮播时间
            homeBanner.setDelayTime(3000);
            // Before recommendtop data arrives the list is empty, so this call hides the banner
            // until the response fills it.
            initBanner(mBannerList);

            mRecommendAdapter = new TalvoLixCaregoryAdapter(R.layout.item_module_big_new, mRecommendList);
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 5);
            rvModule.setLayoutManager(gridLayoutManager1);
            rvModule.setNestedScrollingEnabled(false);
            rvModule.setAdapter(mRecommendAdapter);
            mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    TalvoLixCategory talvoLixCategory = mRecommendList.get(position);
                    if (talvoLixCategory != null) {
                        // A tap first goes through DispatchPage. Only when DispatchPage returns
                        // false is the category selected: paging resets, its goods load from
                        // DEFAULT_PAGE, and the selected flag moves to it.
                        if (!DispatchPage.dispatchPage(mContext, talvoLixCategory, TalvoLixHomeSonFragment.class.getSimpleName())) {
                            showDialog();
                            isLoadFinish = false;
                            // Resetting to DEFAULT_PAGE makes the response replace mProList
                            // instead of appending to it.
                            mPage = DEFAULT_PAGE;
                            mRecommendId = talvoLixCategory.recommend_id;
                            requestRecommendList(mRecommendId);
                            for (TalvoLixCategory data : mRecommendList) {
                                data.selected = false;
                            }
                            talvoLixCategory.selected = true;
                            mRecommendAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            rvModule.setVisibility(View.VISIBLE);
            rlMid.setVisibility(View.VISIBLE);
        } else {
            homeBanner.setVisibility(View.GONE);
            rvModule.setVisibility(View.GONE);
            rlMid.setVisibility(View.GONE);
        }
        //推荐商品数据绑定
        mProAdapter = new HomeProAdapterNew(R.layout.item_home_pro_new, mProList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvHomePro.setLayoutManager(linearLayoutManager);
        rvHomePro.setNestedScrollingEnabled(false);
        rvHomePro.setAdapter(mProAdapter);
        mProAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any error in the click, such as a position outside mProList, is logged instead
                // of propagating.
                try {
                    final OptimizationBean data = mProList.get(position);
                    if (data != null) {
                        if (!DispatchPage.dispatchPage(mContext, data, TalvoLixHomeSonFragment.class.getSimpleName())) {
                            // Items that DispatchPage does not handle open MultipleDetailActivity
                            // with the sku id passed as "proId".
                            toActivity(MultipleDetailActivity.class, "proId", data.sku_id);
                        }
                    }
                } catch (Throwable t) {
                    Log.e(t);
                }
            }
        });
    }

    private void initBanner(List<BannerArrBean> bannerList) {
        // A null or empty list hides the banner. Otherwise the banner shows mImages, which must
        // already hold the pictures for bannerList.
        if (bannerList != null && !bannerList.isEmpty()) {
            // 设置图片集合
            homeBanner.setImages(mImages);
            // 开始轮播
            homeBanner.start();
            homeBanner.setVisibility(View.VISIBLE);
        } else {
            homeBanner.setVisibility(View.GONE);
        }
    }

    public void onRefresh() {
        // A netType of 0 shows the network message and sends no request.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // Refresh clears isLoadFinish and resets to DEFAULT_PAGE so the response replaces the
            // list; isRefresh suppresses the dialog for that request.
            isRefresh = true;
            isLoadFinish = false;
            mPage = DEFAULT_PAGE;
            requestRecommendList(mRecommendId);
        }
    }

    public void onLoadMore() {
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // mPage is advanced before the request. If the page comes back empty or fails,
            // resetPage takes it back, so 3 becomes 4 and then returns to 3.
            mPage++;
            requestRecommendList(mRecommendId);
        }
    }

    private void refreshHandler() {
        // refreshHandler runs on each completion path of a goods request except the no-connection
        // branch.
        if (listener != null) {
            listener.onLoadFinish(isLoadFinish);
        }
        //判断是商品数据是否为空
        if (mProList == null || mProList.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    private void resetPage() {
        // mPage never drops below DEFAULT_PAGE, so a failed first page leaves it at DEFAULT_PAGE
        // while DEFAULT_PAGE + 1 steps back to DEFAULT_PAGE.
        if (DEFAULT_PAGE < mPage) {
            mPage--;
        }
    }

    @Override
    protected void loadData() {
        // The lazy first load uses the full path: dialog, banner, categories, header, cart count
        // and then goods.
        requestRecommend(false);
    }

    public void queryCartNum() {
        // The same request with hasLoad true only updates the parent's cart count and opens no
        // dialog.
        requestRecommend(true);
    }

    private void requestRecommend(final boolean hasLoad) {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
            } else {
                if (!hasLoad) {
                    showDialog();
                }
                final PostRequest<TalvoLixCategoryRespBean> request = OkGo.<TalvoLixCategoryRespBean>post(ServerMatcher.buildJdServer("/itemhuioptimum/recommendtop"))
                        .tag(mContext);
                RequestHelper.execute(request, new Callback<TalvoLixCategoryRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(final TalvoLixCategoryRespBean response) {
                        try {
                            // Response data is read only when statusCodeHandler returns false;
                            // otherwise a full load just dismisses its dialog.
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                final TalvoLixCategoryDataBean dataBean = response.data;
                                if (!hasLoad) {
                                    final List<BannerArrBean> bannerList = dataBean.banner;
                                    // A missing or empty banner list in the response leaves the
                                    // earlier banner untouched.
                                    if (bannerList != null && !bannerList.isEmpty()) {
                                        // Both lists are cleared and refilled together so their
                                        // indices stay aligned for banner clicks.
                                        mImages.clear();
                                        mBannerList.clear();
                                        for (BannerArrBean banner : bannerList) {
                                            mImages.add(banner.pic);
                                        }
                                        mBannerList.addAll(bannerList);
                                        initBanner(mBannerList);
                                    }

                                    final List<TalvoLixCategory> recommendList = dataBean.recommend_type;
                                    if (recommendList != null && !recommendList.isEmpty()) {
                                        mRecommendList.clear();
                                        mRecommendList.addAll(recommendList);
                                        mRecommendAdapter.notifyDataSetChanged();
                                        // The goods request is chained after the categories
                                        // arrive, and the goods response closes the dialog opened
                                        // for this load. With no categories, the dialog is
                                        // dismissed directly.
                                        requestRecommendList(mRecommendId);
                                    } else {
                                        dismissDialog();
                                    }
                                    String huiTitle = dataBean.hui_choice_title;
                                    String iconUrl = dataBean.hui_choice_image;
                                    // The header changes only when both the title and the image
                                    // URL are non-empty; otherwise it keeps what it showed before.
                                    if (!TextUtils.isEmpty(huiTitle) && !TextUtils.isEmpty(iconUrl)) {
                                        tvHuiTitle.setText(huiTitle);
                                        ImageHelper.imageLoader(mContext, ivHuiTip, iconUrl);
                                    }
                                    final int total = dataBean.cart_num;
                                    // The cart count goes only to a TalvoLixHomeFragment parent.
                                    // Under any other parent it is dropped.
                                    if (getParentFragment() instanceof TalvoLixHomeFragment) {
                                        //设置购物车数量
                                        final TalvoLixHomeFragment fragment = (TalvoLixHomeFragment) getParentFragment();
                                        fragment.setCartNum(total);
                                    }
                                    //查询购物车数量之后加载Tab数据
                                    if (!"0".equals(mOneId) && !"0".equals(mTwoId)) {
                                        if (getParentFragment() instanceof TalvoLixHomeFragment) {
                                            //按一、二、三级Id刷新
                                            final TalvoLixHomeFragment fragment = (TalvoLixHomeFragment) getParentFragment();
                                            fragment.refresh(mOneId, mTwoId, mThrId);
                                        }
                                    }
                                } else {
                                    // The cart-count query reads only cart_num and leaves the
                                    // banner, categories and goods alone.
                                    final int total = dataBean.cart_num;
                                    if (getParentFragment() instanceof TalvoLixHomeFragment) {
                                        //设置购物车数量
                                        final TalvoLixHomeFragment fragment = (TalvoLixHomeFragment) getParentFragment();
                                        fragment.setCartNum(total);
                                    }
                                }
                            } else if (!hasLoad) {
                                // A handled status still closes the full load's dialog.
                                dismissDialog();
                            }
                        } catch (Throwable ignored) {
                            // Any exception while reading the response, such as a null data field,
                            // closes the dialog and is logged.
                            dismissDialog();
                            Log.e(ignored);
                        }
                    }

                    @Override
                    public void onFailure(Throwable response) {
                        // On a failed request the dialog is closed even for the cart-only query,
                        // which never opened one.
                        dismissDialog();
                        Log.e(response);
                    }
                });
            }
        } catch (Throwable ignored) {
            // Errors while building or sending the request are handled the same way as a failed
            // response.
            dismissDialog();
            Log.e(ignored);
        }
    }

    private void requestRecommendList(final String recommendId) {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
            } else {
                // The dialog opens only for a first-page request that did not come from onRefresh.
                if (DEFAULT_PAGE == mPage && !isRefresh) {
                    showDialog();
                    isRefresh = false;
                }
                // Each request carries the category id, the location JSON stored under
                // "locationJson" and the current page.
                final PostRequest<HomeGoodsRespBean> request = OkGo.<HomeGoodsRespBean>post(ServerMatcher.buildJdServer("/itemhuioptimum/recommendList"))
                        .tag(mContext)
                        .params("recommend_id", recommendId)
                        .params("local_address", SPUtil.get("locationJson"))
                        .params("page", mPage);
                RequestHelper.execute(request, new Callback<HomeGoodsRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(HomeGoodsRespBean response) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                final List<OptimizationBean> skuList = response.data.sku;
                                // A DEFAULT_PAGE response replaces the list, and later pages
                                // append to it.
                                if (DEFAULT_PAGE == mPage) {
                                    mProList.clear();
                                }
                                // An empty page steps mPage back and marks loading finished. For
                                // example, if load-more asked for page 4 and got nothing, mPage
                                // returns to 3 and the listener gets true.
                                if (skuList == null || skuList.isEmpty()) {
                                    resetPage();
                                    isLoadFinish = true;
                                } else {
                                    mProList.addAll(skuList);
                                }
                                // The adapter is notified even for an empty page, so a cleared
                                // first page leaves the list empty and refreshHandler shows
                                // tvEmpty.
                                mProAdapter.notifyDataSetChanged();
                                dismissDialog();
                                refreshHandler();
                            } else {
                                // A refused page is asked for again by the next load-more.
                                resetPage();
                                dismissDialog();
                                refreshHandler();
                            }
                        } catch (Throwable ignored) {
                            dismissDialog();
                            refreshHandler();
                            Log.e(ignored);
                        }
                    }

                    @Override
                    public void onFailure(Throwable response) {
                        // A network failure also steps mPage back, so the next load-more retries
                        // the same page.
                        resetPage();
                        dismissDialog();
                        refreshHandler();
                        Log.e(response);
                    }
                });
            }
        } catch (Throwable ignored) {
            // A failure before the request is sent still updates the listener and the empty text.
            dismissDialog();
            refreshHandler();
            Log.e(ignored);
        }
    }

    /**
     * refreshHandler calls this listener with isLoadFinish after each goods response; with no
     * listener set, the call is skipped.
     */
    public void setOnLoadFinishListener(final OnLoadFinish listener) {
        this.listener = listener;
    }

    /**
     * 回调刷新状态
     */
    public interface OnLoadFinish {
        void onLoadFinish(final boolean isLoadFinish);
    }

    @Override
    public void onDestroyView() {
        // Clearing the cached root makes the next onCreateView inflate a fresh view and pass it to
        // the pager again.
        view = null;
        super.onDestroyView();
    }
}
