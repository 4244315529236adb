/*
 * Shows a location-based, pageable feed of videos in a swipeable pager, one PlayerFragment per
 * item. A refresh resets to page 1 and asks the hosting LocationActivity for a location. The
 * location callback stores the position and posts a page request, and the response is appended to
 * mData, which backs the adapter. Each request path ends in dismissDialog, which also stops the
 * refresh and load-more animations, shows or hides the empty-state view and settles the page
 * counter. Pages live in a three-entry LruCache that the adapter, the state callback and onDestroy
 * all share.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.common.TCallback;
import com.talvolix.commonlib.callback.view.StateCallback;
import com.talvolix.commonlib.helper.CallbackHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.ObjectHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.LocationActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.FindVideoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.FindRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.FindDataBean;
import com.lorrilio.lifes.talvolix.override.callback.view.LocationCallback;
import com.lorrilio.lifes.talvolix.override.helper.MediaPlayerHandler;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.FindNearbyActivity;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.MixViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings(value = { "unchecked" })
public class FindFragment extends BaseFragment implements LocationCallback,
        StateCallback<Integer>, OnRefreshLoadMoreListener {
    View item_container;
    ImageView iv_image;

    SmartRefreshLayout srl_container;
    MixViewPager rv_container;

    DefaultLayout dl_handler;

    // Kept so visibility and connection changes can reach the current page's fragment after
    // initialView.
    private FragmentStatePagerAdapter mAdapter;

    // Holds at most three page fragments keyed by pager position; the least recently used one is
    // dropped when a fourth is added.
    private LruCache<Integer, Fragment> mCache = new LruCache<>(3);
    private List<FindVideoBean> mData = new ArrayList<>();

    // Passed to the activity's location check, so location results come back to successful and
    // failure below.
    private LocationCallback mLocationCallback = this;

    // Page number sent to the server; it starts at 1 and is rolled back whenever a load fails or
    // returns nothing new.
    private int mPage = 1;
    private String mType, mId;
    // Size of mData just before a load-more request, later compared with the new size to detect an
    // empty page.
    private int mTotal;
    private String mLocationJson;
    private double mLongitude, mLatitude;

    // Only type and id are stored in the arguments; keyValue is logged and otherwise unused. type
    // is later parsed as a number for the location check.
    public static Fragment newInstance(String type, String id, Object... keyValue) {
        final FindFragment fragment = new FindFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        Log.e(id, keyValue);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initialData() {
        super.initialData();
        Bundle bundle = getArguments();
        // With no arguments, mType and mId stay null.
        if (bundle != null) {
            mType = bundle.getString("type");
            mId = bundle.getString("id");
        }
    }

    @Override
    public void initialView() {
        super.initialView();
        item_container.setBackgroundColor(Color.BLACK);
        // 上拉下加载
        srl_container.setOnRefreshLoadMoreListener(this);
        // 监听下拉过程中的动画变化
        srl_container.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            // Status bar height, used as the largest extra top margin given to the refresh header.
            private final float DISTANCE = ViewHelper.getStatusHeight();

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent,
                                       int offset, int height, int maxDragHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, height, maxDragHeight);
                try {
                    // Lets the hosting activity react to the drag progress as well.
                    if (mContext instanceof FindNearbyActivity) {
                        ((FindNearbyActivity) mContext).onHeaderMoving(isDragging, percent);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                try {
                    View view = header.getView();
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    if (params instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
                        // The margin scales with the pull: with DISTANCE 60 and percent 0.5 the
                        // header sits 30 px lower.
                        layoutParams.topMargin = (int) (DISTANCE * percent);
                        view.setLayoutParams(layoutParams);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // 重新适配状态栏
        // 给根部添加LayoutChange事件
        ViewHelper.addOnGlobalLayoutListener(item_container, itemContainer -> {
            try {
                // Waits for the first layout with a real height, then pads the container by the
                // activity's height. It returns -1 once the height is non-zero, and 0 while the
                // height is still zero or when an exception was caught.
                if (itemContainer.getHeight() != 0) {
                    if (mContext instanceof FindNearbyActivity) {
                        FindNearbyActivity activity = (FindNearbyActivity) mContext;
                        ViewHelper.setPadding(itemContainer, (int) activity.getHeight(), true);
                    }
                    return -1;
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            return 0;
        });
        rv_container.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                try {
                    // Load-more is re-evaluated on every page change so it is enabled only on the
                    // last item.
                    super.onPageSelected(position);
                    switchLoadMoreState(position);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        rv_container.setAdapter(mAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(final int position) {
                // Reuses a cached page when one exists; otherwise it builds a PlayerFragment for
                // that item and caches it under its position.
                Fragment fragment = mCache.get(position);
                if (fragment == null) {
                    FindVideoBean data = mData.get(position);
                    mCache.put(position, fragment = PlayerFragment.newInstance(data, position));
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public int getItemPosition(Object object) {
                // Pages dropped from the cache by a refresh are rebuilt from the new list.
                return mCache.snapshot().containsValue(object) ? POSITION_UNCHANGED : POSITION_NONE;
            }
        });
    }

    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.tvt_multiple_three:
                    // The retry control runs a full refresh from page 1, including a new location
                    // request.
                    onRefresh(srl_container);
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        // Returns the opposite of the base class's answer, as do cancelable and
        // dialogMatcherActivity below.
        return !super.inspect();
    }

    @Override
    public int onConnected(int type) {
        try {
            // Acts only while the fragment is visible: the connection type goes to the adapter,
            // and an empty list triggers a first load.
            if (getUserVisibleHint()) {
                CallbackHelper.invokeConnectedImpl(mAdapter, type);
                if (mData.isEmpty()) {
                    onRefresh(srl_container);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(type);
    }

    @Override
    public int onUnconnected() {
        try {
            if (getUserVisibleHint()) {
                // -1 is the value forwarded to the adapter when the connection is lost.
                CallbackHelper.invokeConnectedImpl(mAdapter, -1);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onUnconnected();
    }

    @Override
    protected boolean cancelable() {
        return !super.cancelable();
    }

    @Override
    protected boolean dialogMatcherActivity() {
        return !super.dialogMatcherActivity();
    }

    @Override
    public void successful(int type, BDLocation location) {
        // The location is stored as JSON for the request's local_address parameter before the page
        // is queried.
        mLocationJson = ObjectHelper.filterJson(location);
        mLongitude = location.getLongitude();
        mLatitude = location.getLatitude();
        Log.e(mLocationJson);
        queryData();
    }

    @Override
    public void failure(int type) {
        Log.e(StringHandler.format("Type -> %s", type));
        // Closing the dialog also ends the refresh animation and shows the empty-state view when
        // there is no data.
        dismissDialog();
    }

    @Override
    public int onStateChanged(Integer key) {
        if (key != null) {
            try {
                // Drops the cached page for that position, so the next getItem for it builds a
                // fresh fragment.
                mCache.remove(key);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return 0;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // requestLocation leads on to queryData through successful, so a refresh always fetches a
        // fresh location first.
        mPage = 1;
        requestLocation();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            // The page number is advanced before the query; mTotal records the current size so
            // resetLastPage can tell whether the page added anything.
            ++mPage;
            mTotal = mData.size();
            queryData();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            // When the list is empty, becoming visible starts the first load. When data exists,
            // the visibility is passed to the current page's fragment instead.
            boolean isEmpty = mData.isEmpty();
            if (isVisibleToUser && isEmpty) {
                requestLocation();
            }
            if (!isEmpty) {
                int position = rv_container.getCurrentItem();
                // getItem goes through the cache, so a page missing from it is created here.
                Fragment fragment = mAdapter.getItem(position);
                if (fragment instanceof StateCallback) {
                    ((StateCallback) fragment).onStateChanged(isVisibleToUser);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Covers returning to a visible fragment that still has no data.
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
            // Every request path ends here, so stopping the animations and updating the empty
            // state happen on success and failure alike.
            finishRefreshHandler();
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.dismissDialog(cancel);
    }

    @Override
    public void onDestroy() {
        try {
            // A snapshot is iterated so evicting cannot disturb the loop, and each page's failure
            // is logged without stopping the others.
            Set<Map.Entry<Integer, Fragment>> entries = mCache.snapshot().entrySet();
            for (Map.Entry<Integer, Fragment> entry : entries) {
                try {
                    Fragment fragment = entry.getValue();
                    if (fragment != null) {
                        fragment.onDestroy();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
            mCache.evictAll();
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            // Releases the shared media player used by the pages.
            MediaPlayerHandler instance = MediaPlayerHandler.getInstance();
            if (instance != null) {
                instance.releaseMediaPlayer();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        super.onDestroy();
    }

    /**
     * 控制下拉加载和控制上拉刷新
     */
    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (dl_handler != null) {
                // The empty-state view is hidden once data exists and otherwise shows its network
                // state.
                if (!mData.isEmpty()) {
                    dl_handler.setVisibility(View.GONE);
                } else {
                    dl_handler.networkShow();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            // The page rollback check runs only when there is data, because an empty list means
            // page 1.
            if (!mData.isEmpty()) {
                resetLastPage();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            int position = rv_container.getCurrentItem();
            switchLoadMoreState(position);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void switchLoadMoreState(int position) {
        try {
            if (srl_container != null) {
                // Load-more is enabled only on the last item: with 10 items only position 9
                // enables it. With no data the index is -1, so it stays off.
                srl_container.setEnableLoadMore(mData.size() - 1 == position);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void resetLastPage() {
        try {
            // A load-more page that added nothing is rolled back so the next pull asks for it
            // again: mTotal 10, size still 10 after page 2, so mPage returns to 1.
            if (1 < mPage && mData.size() == mTotal) {
                --mPage;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updatePage(FindDataBean data) {
        try {
            // Page 1 replaces the list and clears every cached page so that stale fragments are
            // not shown for new items.
            if (1 == mPage) {
                this.mData.clear();
                mCache.evictAll();
            }
            if (data != null) {
                try {
                    // The host is notified only when the response carried data.
                    if (mContext instanceof TCallback) {
                        ((TCallback) mContext).callback("value");
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                List<FindVideoBean> videos = data.videos;
                if (videos != null && !videos.isEmpty()) {
                    mData.addAll(videos);
                }
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void requestLocation() {
        try {
            // The dialog is shown only for an initial load; later refreshes rely on the pull-down
            // animation.
            if (mData.isEmpty()) {
                showDialog();
            }
            if (mContext instanceof LocationActivity) {
                LocationActivity activity = (LocationActivity) mContext;
                activity.setLocationShowDialog(false).setLocationHideDialog(false);
                // The activity's own location dialogs are turned off because this fragment shows
                // its own; a context that is not a LocationActivity just ends the request.
                activity.checkNetAndLocation(NumberHelper.getInteger(mType), mLocationCallback);
            } else {
                dismissDialog();
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    private void queryData() {
        try {
            // Offline, the load is abandoned: the page number is rolled back and the refresh state
            // ends without sending anything.
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                if (mPage > 1) --mPage;
                dismissDialog();
            } else {
                if (mData.isEmpty()) {
                    showDialog();
                }
                HuiApplication application = HuiApplication.getInstance();
                final String url = "/TalvoLix_Api/ClientSide/FindVideo.php";
                PostRequest<FindRespBean> postRequest = OkGo.<FindRespBean>post(ServerMatcher.buildServer(url))
                        .tag(mContext)
                        .params("userId", application.getUserId_2())
                        .params("zzUserID", application.getzUserId())
                        .params("token", application.getTocken())
                        .params("local_address", mLocationJson)
                        .params("page", mPage);
                RequestHelper.execute(postRequest, new Callback<FindRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(FindRespBean respBean) {
                        try {
                            // A true result from the status handler is treated as an unusable
                            // response, so the page number is rolled back rather than updating
                            // data.
                            if (StatusHandler.statusCodeHandler(mContext, respBean)) {
                                if (mPage > 1) --mPage;
                            } else {
                                updatePage(respBean.data);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable exception) {
                        showToast(StringUtils.getNetString());
                        Log.e(exception);
                        // A failed load-more rolls back so the same page is requested next time;
                        // page 1 is never decremented.
                        if (mPage > 1) --mPage;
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
