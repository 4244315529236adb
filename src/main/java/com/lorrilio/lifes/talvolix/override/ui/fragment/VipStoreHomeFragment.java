/*
 * Shows the home tab of one store, identified by the "storeId" fragment argument. initialView sets
 * up the views, adapters and banner first, then asks the server for the home index and the coupon
 * list. The home index comes in pages: page 1 fills the entry area, the banner and the hot goods,
 * and each load-more fetches the next page of hot goods. mPage is shared between the load-more
 * listener and the response callbacks, which step it back when a page fails. The banner's selected
 * page sets mBannerBean, and the play button, the video player, the network receiver and onPause
 * all act on that entry.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.JZUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.handler.StatusHandler;
import com.talvolix.network.helper.TipsHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreCouponBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreGoodsBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreHomeBannerBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreHomeBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreHomeEnterBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.StoreCouponRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.StoreHomeRespBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.ui.adapter.StoreHomeCouponAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.StoreHomeEnterAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.StoreHomeHotGoodsAdapter;
import com.lorrilio.lifes.talvolix.override.widget.MyJzvdStd;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity;
import com.lorrilio.lifes.talvolix.widget.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 店铺主页->首页
 */
public class VipStoreHomeFragment extends BaseFragment {
    /**
     * The fields from here to rvCoupon are filled by the view binder from the layout and are
     * nulled again when the bindings are cleared.
     */
    ImageView ivEnterOnePic;
    TextView tvEnterOneName;
    TextView tvEnterOneDesc;
    RelativeLayout rlOne;
    ImageView ivEnterTwoPic1;
    TextView tvEnterTwoName1;
    TextView tvEnterTwoDesc1;
    ImageView ivEnterTwoPic2;
    TextView tvEnterTwoName2;
    TextView tvEnterTwoDesc2;
    LinearLayout llTwo;
    RecyclerView rvEnter;
    Banner bannerStoreHome;
    ImageView ivPlay;
    RecyclerView rvHot;
    SmartRefreshLayout refreshLayout;
    MyJzvdStd videoplayer;
    ImageView ivHotHint;
    RelativeLayout rlBanner;
    RelativeLayout rlCoupon;
    RecyclerView rvCoupon;
    /**
     * The three lists below are shared by reference with their adapters, so they are refilled in
     * place with clear and addAll and never replaced.
     */
    private List<StoreHomeEnterBean> mEnterList = new ArrayList<>();
    private List<StoreGoodsBean> mHotGoodsList = new ArrayList<>();
    private List<StoreCouponBean> mCouponList = new ArrayList<>();
    private List<StoreHomeBannerBean> mBannerList = new ArrayList<>();
    /**
     * Holds the banner image URLs in the same order as mBannerList, so that a banner page maps to
     * the entry with the same index.
     */
    private List<String> mImages = new ArrayList<>();
    private StoreHomeEnterAdapter mEnterAdapter;//功能入口适配器
    private StoreHomeHotGoodsAdapter mHotAdapter;//热门商品适配器
    private StoreHomeCouponAdapter mCouponAdapter;//优惠券适配器
    private String mStoreId;
    /**
     * Page of hot goods to request next; it is 1 for the first load and is increased before each
     * load-more request.
     */
    private int mPage = 1;
    /**
     * The banner entry for the page shown now; it stays null until the banner first reports a
     * selected page.
     */
    private StoreHomeBannerBean mBannerBean;
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    public int getLayoutId() {
        // Reading storeId here is a side effect of getting the layout id. mStoreId stays null when
        // the fragment has no arguments, and both queries send it as it is.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mStoreId = arguments.getString("storeId");
        }
        return R.layout.fragment_vipstore_home;
    }

    @Override
    public void initialView() {
        // initView must run before initData, because the response callbacks write to the adapters
        // and refreshLayout that initView sets up.
        super.initialView();
        initView();
        initData();
    }

    private void initView() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is increased before the request. If the request fails, queryHomeIndex's
                // callbacks decrease it again, so a retry asks for the same page.
                mPage++;
                queryHomeIndex();
            }
        });
        mEnterAdapter = new StoreHomeEnterAdapter(R.layout.item_vip_store_enter, mEnterList);
        rvEnter.setNestedScrollingEnabled(false);
        rvEnter.setAdapter(mEnterAdapter);
        mEnterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                // The adapter's positions match mEnterList, which is why the entry is taken from
                // that list by position.
                StoreHomeEnterBean bean = mEnterList.get(position);
                if (bean != null) {
                    DispatchPage.dispatchPage(mContext, bean, VipStoreHomeFragment.class.getSimpleName());
                }
            }
        });
        mHotAdapter = new StoreHomeHotGoodsAdapter(R.layout.item_vip_store_hot, mHotGoodsList);
        // Hot goods are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvHot.setLayoutManager(gridLayoutManager);
        rvHot.setNestedScrollingEnabled(false);
        rvHot.setAdapter(mHotAdapter);
        mHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                StoreGoodsBean goodBean = mHotGoodsList.get(position);
                // Opens the product page with the item's url and web_type "1"; the two arrays give
                // values and keys in matching order.
                toActivity(WebLoadActivity.class, new String[]{goodBean.url, "1"}, new String[]{"url", "web_type"});//商品产品
            }
        });

        mCouponAdapter = new StoreHomeCouponAdapter(R.layout.item_store_home_coupon, mCouponList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Coupons scroll in one horizontal row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCoupon.setLayoutManager(manager);
        rvCoupon.setNestedScrollingEnabled(false);
        rvCoupon.setAdapter(mCouponAdapter);
        mCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                StoreCouponBean goodBean = mCouponList.get(position);//优惠券
                // The coupon page is started for a result with request code 17, and it gets only
                // the url extra.
                startActivityForResult(new Intent(mContext, WebLoadActivity.class).putExtra("url", goodBean.jumpUrl), 17);
            }
        });

        bannerStoreHome.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object o, ImageView imageView) {
                // FIT_XY stretches each banner image to fill the slide, whatever the image's
                // aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageHelper.imageLoader(context, imageView, o, 10, R.mipmap.default_image);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position is used directly as the index into mBannerList.
                StoreHomeBannerBean bannerBean = mBannerList.get(position);
                if (bannerBean != null) {
                    DispatchPage.dispatchPage(mContext, bannerBean, VipStoreHomeFragment.class.getSimpleName());
                }
            }
        });


        bannerStoreHome.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Set once, on the first selected page, and used to turn adapter positions into list
            // indexes.
            private int mStep = -1;//索引偏移，首次选中位置为0时为1，否则为0

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mStep < 0) {
                    // If the first position reported is 0, mStep becomes 1; any other first
                    // position makes it 0.
                    mStep = position != 0 ? 0 : 1;
                }
                // Gives a 1-based index into the banner list. With 3 images and mStep 0, positions
                // 1, 2 and 3 give 1, 2 and 3 (remainder 0 maps to the size), and position 4 wraps
                // back to 1. Entry index - 1 is then read.
                int index = position % mImages.size() == 0 ? mImages.size() : mStep + position % mImages.size();
                mBannerBean = mBannerList.get(index - 1);
                if (mBannerBean != null) {
                    // Type 0 marks a video banner: the play button appears. Other types hide both
                    // the play button and the player.
                    if (mBannerBean.type == 0) {
                        ivPlay.setVisibility(View.VISIBLE);
                    } else {
                        ivPlay.setVisibility(View.GONE);
                        videoplayer.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bannerStoreHome.setBannerStyle(1);
        bannerStoreHome.setBannerAnimation(Transformer.Default);
        // Auto-play is turned off, so the slide, and with it the video in mBannerBean, changes
        // only when the user swipes.
        bannerStoreHome.isAutoPlay(false);//关闭自动轮播

        videoplayer.setOnStateChangeListener(new MyJzvdStd.OnStateChangeListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onPause() {
                // When the video is paused or completes, the play button comes back in place of
                // the player, so the user can start it again.
                videoplayer.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
            }

            @Override
            public void onComplete() {
                videoplayer.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
            }
        });

        // Listens for connectivity changes; the receiver is registered on mContext and removed in
        // onDestroy.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.setPriority(1000);
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (StringHandler.isEmpty(action)) return;

                switch (action) {
                    case ConnectivityManager.CONNECTIVITY_ACTION: {//网络监听器
                        // Reacts only while a video banner is playing (startVideo hides ivPlay)
                        // and the device is no longer on Wi-Fi. A netType() of 0 shows a
                        // check-the-network toast; any other value asks whether to keep watching.
                        if (!JZUtils.isWifiConnected(mContext) && mBannerBean != null && mBannerBean.type == 0 && ivPlay.getVisibility() == View.GONE) {
                            if (netType() == 0) {
                                showToast("请检查网络");
                            } else {
                                showWifiDialog();
                            }
                        }
                        break;
                    }
                }
            }
        };
        mContext.registerReceiver(mBroadcastReceiver, filter);
    }

    private void initData() {
        // The two requests are started back to back and both dismiss the dialog when they finish,
        // so whichever ends first closes it.
        queryHomeIndex();
        queryCoupon();
    }

    /**
     * 查询优惠券
     */
    private void queryCoupon() {
        ApiService.shopHomeCoupon(new Observer<StoreCouponRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(StoreCouponRespBean respBean) {
                // The body is used only when statusCodeHandler returns false for the response.
                if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                    List<StoreCouponBean> couponList = respBean.data;
                    // A null or empty list hides the whole coupon area and leaves the previous
                    // items in mCouponList.
                    if (couponList == null || couponList.isEmpty()) {
                        rlCoupon.setVisibility(View.GONE);
                        return;
                    }
                    rlCoupon.setVisibility(View.VISIBLE);
                    mCouponList.clear();
                    mCouponList.addAll(couponList);
                    mCouponAdapter.notifyDataSetChanged();
                }
            }
        },mStoreId);
    }

    /**
     * 查询店铺主页
     */
    private void queryHomeIndex() {
        // The loading dialog is shown only for the first page; load-more relies on the refresh
        // layout's own indicator.
        if (mPage == 1) showDialog();
        com.lorrilio.lifes.talvolix.override.api.ApiService.shopHomeIndex(new Observer<StoreHomeRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // A failed load-more puts mPage back and ends the load-more as unsuccessful; a
                // failed first page only closes the dialog.
                if (mPage > 1) {
                    mPage--;
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onNext(StoreHomeRespBean respBean) {
                if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                    StoreHomeBean homeBean = respBean.data;
                    if (homeBean != null) {
                        // The entry area and the banner are built from the first page only. Hot
                        // goods are added for every page.
                        if (1 == mPage) {
                            initEnter(homeBean.scopeBus);
                            initBanner(homeBean.wheelPlanting);
                        }
                        initHotPro(homeBean.hotGoods);
                    }
                } else if (mPage > 1) {
                    mPage--;
                    refreshLayout.finishLoadMore(false);
                }
            }
        }, mStoreId, mPage);
    }

    /**
     * 设置热门商品
     */
    private void initHotPro(List<StoreGoodsBean> listBeans) {
        // An empty page, including an empty first page, ends load-more and marks that there is no
        // more data.
        if (listBeans == null || listBeans.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            ivHotHint.setVisibility(View.VISIBLE);
            // Page 1 replaces the list, and later pages append to it.
            if (mPage == 1) mHotGoodsList.clear();
            mHotGoodsList.addAll(listBeans);
            mHotAdapter.notifyDataSetChanged();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 设置功能入口扩展区
     */
    private void initEnter(List<StoreHomeEnterBean> enterList) {
        // An empty or missing list leaves the entry area as it was.
        if (enterList == null || enterList.isEmpty()) {
            return;
        }
        mEnterList.clear();
        mEnterList.addAll(enterList);
        StoreHomeEnterBean one = enterList.get(0);
        // The layout depends on the entry count: 1 entry uses the single card, 2 use the two-card
        // row, and 3 or more use the grid.
        if (1 == enterList.size()) {
            ImageHelper.imageLoader(mContext, ivEnterOnePic, one.icon);
            tvEnterOneName.setText(one.name);
            tvEnterOneDesc.setText(one.desc);

            llTwo.setVisibility(View.GONE);
            rvEnter.setVisibility(View.GONE);
            rlOne.setVisibility(View.VISIBLE);
        } else if (2 == enterList.size()) {
            StoreHomeEnterBean two = enterList.get(1);
            ImageHelper.imageLoader(mContext, ivEnterTwoPic1, one.icon);
            tvEnterTwoName1.setText(one.name);
            tvEnterTwoDesc1.setText(one.desc);

            ImageHelper.imageLoader(mContext, ivEnterTwoPic2, two.icon);
            tvEnterTwoName2.setText(two.name);
            tvEnterTwoDesc2.setText(two.desc);

            llTwo.setVisibility(View.VISIBLE);
            rvEnter.setVisibility(View.GONE);
            rlOne.setVisibility(View.GONE);
        } else {
            // The span count equals the entry count, so all entries share one row; for example, 4
            // entries give 4 columns.
            GridLayoutManager manager = new GridLayoutManager(mContext, enterList.size());
            rvEnter.setLayoutManager(manager);
            mEnterAdapter.notifyDataSetChanged();

            rlOne.setVisibility(View.GONE);
            llTwo.setVisibility(View.GONE);
            rvEnter.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置轮播图
     */
    private void initBanner(List<StoreHomeBannerBean> bannerList) {
        // Without banners the whole banner area is hidden; a non-empty list does not set it
        // visible again here.
        if (bannerList == null || bannerList.isEmpty()) {
            rlBanner.setVisibility(View.GONE);
            return;
        }
        // mImages and mBannerList are refilled together from the same list, so their indexes line
        // up for onPageSelected.
        mImages.clear();
        mBannerList.clear();
        for (StoreHomeBannerBean item : bannerList) {
            mImages.add(item.image);
        }
        mBannerList.addAll(bannerList);
        bannerStoreHome.setImages(mImages);
        bannerStoreHome.start();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left://左
            // The left card and the single card both open the first entry, and the right card
            // opens the second. The catch logs any failure, such as a list that is too short, and
            // the click does nothing.
            case R.id.rl_one:
                try {
                    StoreHomeEnterBean entryBean = mEnterList.get(0);
                    DispatchPage.dispatchPage(mContext, entryBean, VipStoreHomeFragment.class.getSimpleName());
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
                break;
            case R.id.rl_right://右
                try {
                    StoreHomeEnterBean entryBean = mEnterList.get(1);
                    DispatchPage.dispatchPage(mContext, entryBean, VipStoreHomeFragment.class.getSimpleName());
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
                break;
            case R.id.iv_play:
                // The play button checks the network first: with no connection (netType() returns
                // 0) it shows a toast, on Wi-Fi it plays at once, and otherwise it asks the user
                // first.
                if (netType() == 0) {
                    showToast("请检查网络");
                } else {
                    if (JZUtils.isWifiConnected(mContext)) {
                        startVideo();
                    } else {
                        showWifiDialog();
                    }
                }
                break;

        }
    }

    /**
     * 非WiFi网络提示
     */
    private void showWifiDialog() {
        try {
            // Before showing the confirmation, the view with id start is looked up through
            // mContext and passed to the player's click handler. The "继续观看" button then starts the
            // video.
            videoplayer.onClick(mContext.findViewById(R.id.start));
            TipsHelper.showWindowWithCancel(getActivity(), "温馨提示", "当前处于非WiFi网络是否使用\n流量观看视频", "继续观看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startVideo();
                }
            });
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * 开始视频
     */
    private void startVideo() {
        videoplayer.setVisibility(View.VISIBLE);
        // Plays mBannerBean.video, so a banner page must already have been selected; mBannerBean
        // is set only in onPageSelected.
        videoplayer.setUp(mBannerBean.video, "", 0);
        videoplayer.startVideo();
        ivPlay.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoplayer != null) {
            // Releases all videos and hides the player, then shows the play button again only if
            // the current banner is a video.
            MyJzvdStd.releaseAllVideos();
            videoplayer.setVisibility(View.GONE);
            if (mBannerBean != null && mBannerBean.type == 0) {
                ivPlay.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming invisible, for example when the user switches to another tab, runs the same
        // teardown as onPause, so the video stops playing.
        if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // The receiver is removed from the same mContext it was registered on, and any error
            // doing so is logged; super.onDestroy still runs afterwards.
            if (mBroadcastReceiver != null) {
                mContext.unregisterReceiver(mBroadcastReceiver);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        super.onDestroy();
    }
}
