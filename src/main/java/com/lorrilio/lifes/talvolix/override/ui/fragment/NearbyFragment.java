/*
 * Shows nearby businesses as a banner, a row of category tabs and a paged list. A load starts in
 * requestLocation, which asks the hosting LocationActivity for a location. The result arrives in
 * successful, which stores the coordinates and posts the top request. That request's response
 * fills the banner and the tabs, then calls queryData for the list of the current category, and
 * updatePage writes the result into mData, which the adapter shares. Refresh, load more, tab
 * selection, reconnection, resume and visibility changes each re-enter this chain at a different
 * step, sharing mPage, mClassId and the coordinates. Every dialog dismissal also runs
 * finishRefreshHandler, which ends the pull indicators and resets the refresh controls from the
 * current state.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.google.android.material.tabs.TabLayout;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.ObjectHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.LocationActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NearbyBannerBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NearbyBusinessBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NearbyClassBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.NearbyListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.NearbyTopRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.NearbyListDataBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.NearbyTopDataBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.callback.view.LocationCallback;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.FindNearbyActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.SearchNearbyActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.VipStoreActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.NearbyAdapter;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.IBanner;
import com.lorrilio.lifes.talvolix.widget.ImageLoader;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class NearbyFragment extends BaseFragment implements LocationCallback,
                                                            OnRefreshLoadMoreListener,
                                                            TabLayout.BaseOnTabSelectedListener {
    /**
     * These view fields are assigned by NearbyFragment$$ViewBinder and nulled when it unbinds,
     * which is why later helpers check them for null.
     */
    IBanner                 bn_banner;
    TabLayout               tl_container;
    SmartRefreshLayout      srl_container;
    RecyclerView            rv_container;
    View                    item_container;
    View                    content_container;
    View                    middle_container;
    AppCompatTextView       tv_search;
    View                    search_container;
    DefaultLayout           dl_handler;
    /**
     * mClassId starts from the "id" argument and is replaced by the tab the user selects. mType is
     * parsed to an int and passed as the location request type.
     */
    private String                      mClassId, mType;
    private double                      mLongitude, mLatitude;
    private String                      mLocationJson;
    private Adapter                     mAdapter;
    /**
     * Holds the categories from the last top response that had any. Whether it is empty decides
     * whether a load shows the dialog, whether refresh is enabled and whether the search bar is
     * shown.
     */
    private final List<NearbyClassBean> mClassifies    = new ArrayList<>();
    /**
     * mImages holds one image per banner in the same order as mBanners. When no banners arrive,
     * mImages holds only a placeholder image and mBanners stays empty.
     */
    private final List<NearbyBannerBean>mBanners       = new ArrayList<>();
    /**
     * This same list instance is handed to NearbyAdapter, so each change here must be followed by
     * notifyDataSetChanged.
     */
    private final List<NearbyBusinessBean>mData        = new ArrayList<>();
    private final List<String>          mImages        = new ArrayList<>();
    private LocationCallback            mLocationCallback = this;
    /**
     * The page number is 1-based. It is raised before a load more request and lowered again when
     * that request fails, so it keeps pointing at the last page that loaded.
     */
    private int                         mPage          = 1;
    /**
     * Set back to true each time the tabs are rebuilt. It lets the first tab selection keep an
     * mClassId that is already set.
     */
    private boolean                     isFirst        = true;
    private final NearbyBusinessBean    mDefaultBean   = new NearbyBusinessBean();

    {
        // The type of -1 marks this bean as the empty-list placeholder. updatePage adds it when
        // there are no results, and load more stays disabled while mData contains it.
        mDefaultBean.type = -1;
    }

    /**
     * type and product_id are stored under the keys "type" and "id" that initialData reads back.
     * The extra args are only logged.
     */
    public static Fragment newInstance(String type, String product_id, Object... args) {
        NearbyFragment fragment = new NearbyFragment();
        Bundle         bundle   = new Bundle();

        bundle.putString("type", type);
        bundle.putString("id", product_id);

        fragment.setArguments(bundle);

        Log.e(product_id, args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    public void initialData() {
        super.initialData();
        Bundle bundle = getArguments();

        // Without arguments both values stay null. A null mClassId makes handlerClassifies fall
        // back to the first category.
        if (null != bundle) {
            mType    = bundle.getString("type");
            mClassId = bundle.getString("id");
        }
    }

    @Override
    public void initialView() {
        super.initialView();
        srl_container.setOnRefreshLoadMoreListener(this);//下拉刷新、上拉加载
        bn_banner
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);//设置图片的样式为全屏展示
                        ImageHelper.imageLoader(context, imageView, path, 6, R.mipmap.default_transparent_image);
                    }
                })
                .setOnBannerListener(position -> {
                    try {
                        ParameterBean bean = mBanners.get(position);

                        if (!DispatchPage.dispatchPage(mContext, bean, NearbyFragment.class.getSimpleName())) {
                            Log.e(bean);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                })
                .setBannerStyle(1);//设置轮播样式
        bn_banner.setIndicatorGravity(6);//设置指示器位置
        bn_banner.setBannerAnimation(Transformer.Default);// 设置轮播动画
        // Each banner stays on screen for 3000 ms before the next one.
        bn_banner.setDelayTime(3000); //设置轮播时间
        tl_container.addOnTabSelectedListener(this);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on mData itself, so the list on screen reflects whatever updatePage
        // leaves in that list.
        rv_container.setAdapter(mAdapter = new NearbyAdapter(mContext, mData)
                                        .setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                                            @Override
                                            public void onItemClick(View itemView, int position) {
                                                try {
                                                    super.onItemClick(itemView, position);
                                                    NearbyBusinessBean bean   = mData.get(position);
                                                    // A click on the child view with this id dispatches
                                                    // the business's pay parameters. A click on any
                                                    // other view dispatches the business bean itself.
                                                    ParameterBean      serial = (2131230959 == itemView.getId()) ? bean.pay : bean;

                                                    // When DispatchPage cannot handle the parameters,
                                                    // the click falls back to opening VipStoreActivity
                                                    // for the store's id.
                                                    if (!DispatchPage.dispatchPage(mContext, serial, NearbyFragment.class.getSimpleName())) {
                                                        Intent intent = new Intent(mContext, VipStoreActivity.class);
                                                        intent.putExtra("storeId", bean.id);
                                                        mContext.startActivity(intent);

                                                        Log.e(bean);
                                                    }
                                                } catch (Throwable e) {
                                                    Log.e(e);
                                                }
                                            }
                                        }));
        rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int WIDTH_10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    // The first item gets 10dp above and below it, and every other item gets 10dp
                    // below only. Neighbouring cards are therefore 10dp apart rather than 20dp.
                    outRect.top    = (0 == parent.getChildLayoutPosition(view)) ? WIDTH_10 : 0;
                    outRect.bottom = WIDTH_10;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // The callback returns 0 while item_container has no height yet or when it fails, and -1
        // once the view has been measured. In a FindNearbyActivity host, it pads the container by
        // that activity's getHeight().
        ViewHelper.addOnGlobalLayoutListener(item_container, view -> {
            try {
                if (0 == view.getHeight()) {
                    return 0;
                } else {
                    if (mContext instanceof FindNearbyActivity) {
                        ViewHelper.setPadding(view, (int) ((FindNearbyActivity)mContext).getHeight(), true);
                    }
                    return -1;
                }
            } catch (Throwable e) {
                Log.e(e);
                return 0;
            }
        });
    }

    /**
     * Reached through the click listeners set by the view binder. The retry view starts a full
     * reload through location, and the search text opens the search screen.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.tvt_multiple_three:
                    onRefresh(srl_container);
                    break;
                case R.id.tv_search:
                    toActivity(SearchNearbyActivity.class);
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    @Override
    public int onConnected(int status) {
        try {
            // After the connection returns, a visible fragment that still has no list reloads from
            // location, so both the top data and the list are fetched.
            if (getUserVisibleHint() && mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return super.onConnected(status);
    }

    @Override
    protected boolean cancelable() {
        return !super.cancelable();
    }

    /*
     * 判断 dialog 是否需要以 activity 为依赖
     */
    @Override
    protected boolean dialogMatcherActivity() {
        return !super.dialogMatcherActivity();
    }

    @Override
    public void successful(int code,
                           BDLocation location) {
        // The coordinates must be stored before queryTopData, because it sends them together with
        // the location JSON as local_address.
        mLocationJson = ObjectHelper.filterJson(location);
        mLongitude    = location.getLongitude();
        mLatitude     = location.getLatitude();

        queryTopData();
    }

    @Override
    public void failure(int code) {
        // A failed location request loads nothing. Dismissing the dialog still ends the refresh
        // indicator and shows the error layout if no categories exist yet.
        Log.e(StringHandler.format("Location -> %s", code));

        dismissDialog();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            // Refresh restarts at page 1 and goes through location rather than straight to the
            // list, so the banner and tabs are reloaded too.
            mPage = 1;
            requestLocation();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            // The page is raised before the request. queryData lowers it again when the request
            // cannot be sent or fails, so page 3 failing leaves mPage at 2.
            mPage += 1;
            queryData();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            int             position = tab.getPosition();
            NearbyClassBean bean     = mClassifies.get(position);

            if (null != bean) {
                // The first selection after the tabs are built keeps the current category, first
                // taken from the arguments. Without this, the automatic selection of tab 0 would overwrite it
                // before the matching tab is selected.
                if (!isFirst || TextUtils.isEmpty(mClassId)) {
                    mClassId = bean.id;
                }
                isFirst = false;

                // Each selection restarts paging at page 1. The dialog shown here is hidden by the
                // dismissDialog that queryData reaches on every path.
                mPage = 1;
                showDialog();
                queryData();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible with no categories runs the whole chain from location. With categories
        // but an empty list, only page 1 of the list is fetched again.
        if (isVisibleToUser) {
            try {
                if (mClassifies.isEmpty()) {
                    requestLocation();
                } else if (mData.isEmpty()) {
                    mPage = 1;
                    queryData();
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Resuming while visible with an empty list reloads from location. Having categories
            // already does not prevent this.
            if (getUserVisibleHint() && mData.isEmpty()) {
                requestLocation();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public Dialog dismissDialog(Boolean... cancel) {
        try {
            // Any dialog dismissal also ends the pull indicators. Its errors are caught so the
            // base dismissal below still runs.
            finishRefreshHandler();
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.dismissDialog(cancel);
    }

    /**
     * 获取 卡片 ID
     *
     * @return {@link String}
     * */
    private String getCardId() {
        // "0" is sent as cardId when the host is not a FindNearbyActivity or when reading the id
        // fails.
        String cardId = "0";

        try {
            if (mContext instanceof FindNearbyActivity) {
                cardId = ((FindNearbyActivity) mContext).getCardId();
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return cardId;
    }

    /**
     * 结束刷新 & 加载更多
     * */
    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                try {
                    // finishRefresh has its own try so that a failure there still lets
                    // finishLoadMore and the enable flags run.
                    srl_container.finishRefresh();
                } catch (Throwable e) {
                    Log.e(e);
                }
                srl_container.finishLoadMore();

                // Pull to refresh is enabled only once categories have loaded. Load more is
                // disabled while the empty-list placeholder is in mData.
                srl_container.setEnableRefresh(!mClassifies.isEmpty());
                srl_container.setEnableLoadMore(!mData.contains(mDefaultBean));
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        try {
            if (null != dl_handler) {
                // When categories exist the error layout is hidden; otherwise it shows its network
                // state. The search bar is likewise shown only when categories exist.
                if (!mClassifies.isEmpty()) {
                    dl_handler.setVisibility(View.GONE);
                } else {
                    dl_handler.networkShow();
                }
            }

            if (null != search_container) {
                search_container.setVisibility(mClassifies.isEmpty() ? View.GONE : View.VISIBLE);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private View getTabLayout(NearbyClassBean bean) {
        View      view  = LayoutInflater.from(mContext).inflate(R.layout.layout_nearby, tl_container, false);
        ImageView image = view.findViewById(R.id.iv_check_image);
        TextView  name  = view.findViewById(R.id.tv_check_name);

        name.setText(bean.name);
        // The tab matching the current mClassId starts in its selected state, so it appears
        // highlighted before any selection happens.
        view.setSelected(StringHandler.equals(mClassId, bean.id));

        ImageHelper.imageLoader(mContext, image, bean.image, R.mipmap.default_image);

        return view;
    }

    /**
     * 处理 Banner
     * */
    private void handlerBanner(List<NearbyBannerBean> banner) {
        try {
            // Both lists are cleared on every call, so a new top response replaces the banners
            // instead of appending to them.
            mImages.clear();
            mBanners.clear();

            if (null != banner && !banner.isEmpty()) {
                for (NearbyBannerBean bean : banner) {
                    mImages.add(bean.image);
                    mBanners.add(bean);
                }
            } else {
                // The placeholder is a drawable resource id converted to a string, so the banner
                // still has one image to show.
                mImages.add(String.valueOf(R.mipmap.car_banner));
            }

            if (null != bn_banner) {
                bn_banner.setImages(mImages);
                bn_banner.start();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 处理 分类
     * */
    private void handlerClassifies(List<NearbyClassBean> classifies) {
        try {
            // A null or empty category list leaves the current tabs, mClassifies and isFirst
            // untouched.
            if (null != classifies && !classifies.isEmpty()) {
                mClassifies.clear();
                mClassifies.addAll(classifies);
                // isFirst is reset before the tabs are added. TabLayout selects the first tab
                // added to an empty layout, which calls onTabSelected while this loop is still
                // running.
                isFirst = true;
                tl_container.removeAllTabs();

                for (NearbyClassBean bean : classifies) {
                    try {
                        TabLayout.Tab tab = tl_container.newTab();

                        tl_container.addTab(tab.setCustomView(getTabLayout(bean)));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }

                // With no category id yet, the first category is used. Its tab is already the one
                // auto-selected by TabLayout.
                if (StringHandler.isEmpty(mClassId)) {
                    mClassId = classifies.get(0).id;
                } else {
                    for (int index = 0; index < mClassifies.size(); index += 1) {
                        try {
                            NearbyClassBean bean = mClassifies.get(index);

                            if (StringHandler.equals(bean.id, mClassId)) {
                                TabLayout.Tab tab = tl_container.getTabAt(index);

                                if (null != tab) {
                                    // The matching tab is selected 200 ms later. For example, with
                                    // arguments id "B" and tabs A and B, adding A auto-selects it,
                                    // and isFirst keeps mClassId "B" while a list request is sent.
                                    // Then selecting B clears isFirst, sets mClassId to "B" and
                                    // requests the list again.
                                    tl_container.postDelayed(() -> {
                                        try {
                                            tab.select();
                                        } catch (Throwable e) {
                                            Log.e(e);
                                        }
                                    }, 200);
                                }
                                break;
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 更新 [顶部]
     * */
    private void updateTopPage(NearbyTopDataBean bean) {
        // A null data bean leaves both the banner and the tabs as they were.
        if (null != bean) {
            try {
                handlerBanner(bean.banner);
                handlerClassifies(bean.classifies);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * 更新 [列表]
     * */
    private void updatePage(NearbyListDataBean bean) {
        try {
            // Page 1 replaces the list and later pages append to it.
            if (1 == mPage) {
                mData.clear();
            }
            if (null != bean) {
                List<NearbyBusinessBean> business = bean.business;

                if (null != business && !business.isEmpty()) {
                    mData.addAll(business);
                }
            }
            // The placeholder is added only when the list is empty as a whole. A later page that
            // returns nothing therefore leaves load more enabled.
            if (mData.isEmpty()) {
                mData.add(mDefaultBean);
            }

            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 请求定位
     * */
    private void requestLocation() {
        try {
            // The dialog appears only for the first load. Later refreshes rely on the pull
            // indicator instead.
            if (mClassifies.isEmpty()) {
                showDialog();
            }

            // Only a LocationActivity host can supply a location. With any other host, dismissing
            // the dialog ends loading and nothing is requested.
            if (mContext instanceof LocationActivity) {
                LocationActivity context = (LocationActivity)mContext;

                // The host's own location dialogs are switched off because this fragment manages
                // its own loading dialog.
                context
                        .setLocationShowDialog(false)
                        .setLocationHideDialog(false);
                context.checkNetAndLocation(NumberHelper.getInteger(mType), mLocationCallback);
            } else {
                dismissDialog();
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * 请求服务端 [顶部]
     * */
    private void queryTopData() {
        try {
            // When offline, a toast is shown and loading ends without sending the request.
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
            } else {
                if (mClassifies.isEmpty()) {
                    showDialog();
                }

                HuiApplication instance = HuiApplication.getInstance();

                // Tagging the request with the context lets OkGo cancel it by that tag.
                RequestHelper.execute(OkGo.<NearbyTopRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/PayNearBillTop.php"))
                                          .tag(mContext)
                                          .params("userId", instance.getUserId_2())
                                          .params("zzUserID", instance.getzUserId())
                                          .params("token", instance.getTocken())
                                          .params("local_address", mLocationJson)
                                          .params("latitude", mLatitude)
                                          .params("longitude", mLongitude),
                                     new Callback<NearbyTopRespBean, Throwable>() {
                                         @Override
                                         public void onSuccessful(NearbyTopRespBean body) {
                                             try {
                                                 // When statusCodeHandler returns false, the body is
                                                 // applied and the list request follows. The dialog
                                                 // then stays up until queryData dismisses it.
                                                 if (!StatusHandler.statusCodeHandler(mContext, body)) {
                                                     updateTopPage(body.data);
                                                     queryData();
                                                 } else {
                                                     dismissDialog();
                                                 }
                                             } catch (Throwable e) {
                                                 dismissDialog();
                                                 Log.e(e);
                                             }
                                         }

                                         @Override
                                         public void onFailure(Throwable throwable) {
                                             showToast(StringUtils.getNetString());
                                             Log.e(throwable);
                                             dismissDialog();
                                         }
                                     });
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * 请求服务端 [列表]
     * */
    private void queryData() {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                // This undoes the increment made by onLoadMore, because no page was fetched.
                if (mPage > 1) mPage -= 1;
                dismissDialog();
            } else {
                HuiApplication instance = HuiApplication.getInstance();

                // The list is requested for the current category and page with the stored
                // coordinates, so successful must have run at least once for real coordinates to
                // be sent.
                RequestHelper.execute(OkGo.<NearbyListRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10003003.php"))
                                          .tag(mContext)
                                          .params("userId", instance.getUserId_2())
                                          .params("zzUserID", instance.getzUserId())
                                          .params("token", instance.getTocken())
                                          .params("longitude", mLongitude)
                                          .params("latitude", mLatitude)
                                          .params("cardId", getCardId())
                                          .params("class_id", mClassId)
                                          .params("page", mPage),
                                     new Callback<NearbyListRespBean, Throwable>() {
                                         @Override
                                         public void onSuccessful(NearbyListRespBean body) {
                                             try {
                                                 if (!StatusHandler.statusCodeHandler(mContext, body)) {
                                                     updatePage(body.data);
                                                 } else if (mPage > 1) {
                                                     mPage -= 1;
                                                 }
                                             } catch (Throwable e) {
                                                 Log.e(e);
                                             }
                                             // The dialog is dismissed after both the applied and
                                             // the rejected response. This ends the pull
                                             // indicators and recomputes the refresh and load more
                                             // flags from the new mData.
                                             dismissDialog();
                                         }

                                         @Override
                                         public void onFailure(Throwable throwable) {
                                             showToast(StringUtils.getNetString());
                                             Log.e(throwable);
                                             if (mPage > 1) mPage -= 1;
                                             dismissDialog();
                                         }
                                     });
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }
}
