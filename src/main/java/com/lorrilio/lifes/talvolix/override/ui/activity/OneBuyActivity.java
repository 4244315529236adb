/*
 * Shows a page of deal categories and a paged two-column deal list, both loaded from the server. A
 * successful location callback starts onRefresh, which calls queryOneBuyTop. The top response goes
 * to updateTopPage, which fills the category tabs and the four-column category panel, and picks
 * the first category when none was passed in. queryOneBuyList then fetches the chosen category
 * page by page into updateListPage, and an image header row is put first when the top response has
 * an image. Selecting a category in the tabs or in the panel updates the shared state mClasses,
 * mPage and the selected flags, and keeps the two views in step. Every request path ends in
 * dismissDialog, which stops the refresh indicators and chooses between the list and the tips
 * view.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.google.android.material.tabs.TabLayout;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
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
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BuyTopBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.BuyListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.BuyTopRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.BuyListDataBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.BuyTopDataBean;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.adapter.OneBuyAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.OneBuyTypeAdapter;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 一元夺购
 */

public class OneBuyActivity extends LocationActivity implements OnRefreshLoadMoreListener {

    /**
     * The view binder assigns these fields in bind and nulls them on unbind. They are
     * package-private so that the binder can write them.
     */
    View root_container;
    AppCompatImageView iv_header;
    View wrapper_container;
    MultipleTitleBar mtb_title;
    TextView title_middle_name;
    View middle_container;
    EnhanceTabLayout tl_container;
    AppCompatImageView iv_image;
    View content_container;
    SmartRefreshLayout srl_container;
    RecyclerView one_container;
    View fl_container;
    RecyclerView two_container;
    AppCompatTextView tv_tips;
    AppCompatImageView iv_go_top;

    /**
     * The list items. The list object is never reassigned, only cleared and added to, and each
     * change is followed by notifyDataSetChanged on the adapter built with it.
     */
    private OneBuyAdapter mOneAdapter;
    private final List<BuyListDataBean> mOneData = new ArrayList<>();
    private OneBuyTypeAdapter mTwoAdapter;
    /**
     * The categories. Tabs are added in this list's order, so tab position i and panel index i
     * refer to the same bean.
     */
    private final List<BuyTopBean> mTwoData = new ArrayList<>();

    /**
     * The id of the selected category, sent as the "class" parameter. It comes from the intent
     * extra, or else from the first category in the top response.
     */
    private String mClasses;
    /**
     * The 1-based page number. It is reset to 1 on refresh or a category change, raised by
     * load-more, and lowered again when a later page fails.
     */
    private int mPage;

    /**
     * Holds at most one image URL, filled by updateTopPage. The header bean refers to this same
     * list, so clearing or adding here changes the header's content.
     */
    private List<String> mImages = new ArrayList<>();
    /**
     * The type-1 header row. On page 1 it is put at index 0 of mOneData when there is an image,
     * and it spans both grid columns.
     */
    private final BuyListDataBean mImageBuyBean = new BuyListDataBean();
    /**
     * isAdd becomes true only after the tabs are built and first selected, so onTabSelected
     * ignores the setup switches. clickTwoAdapter is true while a panel click drives the tab
     * selection. mShouldScroll and mToPosition hold a pending second scroll pass.
     */
    private boolean isAdd, clickTwoAdapter, mShouldScroll;
    private int mToPosition;

    /**
     * The header bean gets its image list and its full-width type once, at construction.
     */
    public OneBuyActivity() {
        mImageBuyBean.images = mImages;
        mImageBuyBean.type = 1;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_one_buy;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            final Intent intent = getIntent();
            // The colour strings used in this class have zero alpha, so the status bar colour is
            // fully transparent.
            setStatusColor(Color.parseColor("#00FFFFFF"));
            // The extra may be absent. In that case mClasses stays empty and updateTopPage picks
            // the first category.
            mClasses = IntentHelper.getValue(intent, "classes");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void init() {
        // The top padding is three quarters of the status bar height. For example, a 96 px status
        // bar gives 72 px of padding.
        ViewHelper.setPadding(wrapper_container, (int) (ViewHelper.getStatusHeight() * .75f));
        mtb_title
                .setLeftImage(R.mipmap.arrow_left_white)
                .setTitle("一元抢购",
                        ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.WHITE
                )
                .setRightThreeInvisibleImage()
        ;
        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshLoadMoreListener(this);
        one_container.setNestedScrollingEnabled(false);
        // The list uses two columns. The span lookup below makes the header row span both.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        one_container.setLayoutManager(gridLayoutManager);
        one_container.setAdapter(mOneAdapter = new OneBuyAdapter(mContext, mOneData));
        mOneAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View itemView, int index) {
                try {
                    super.onItemClick(itemView, index);
                    // index is the position in mOneData, so when an image header is present,
                    // position 0 is the header bean.
                    final BuyListDataBean buyBean = mOneData.get(index);
                    if (null != buyBean) {
                        PreferentialDetailActivity.startActivity(buyBean.seckill_id, buyBean.companycn);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // Type 1, used by the header bean, takes both spans. Any other type, or a lookup that
        // throws, falls back to one span.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                try {
                    final int type = mOneData.get(position).type;
                    if (1 == type) {
                        return 2;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                return 1;
            }
        });
        one_container.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // After a long smooth scroll that only brought the target into view, this second
                // pass aligns it to the top. The flag is cleared first so the second pass runs once.
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    try {
                        if (mShouldScroll) {
                            mShouldScroll = false;
                            smoothMoveToPosition(one_container, mToPosition);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // The offset is how far the list has scrolled and the extent is its visible
                    // height. The go-top button appears once the list has scrolled at least one
                    // screen.
                    final int computeVerticalScrollOffset = Math.abs(recyclerView.computeVerticalScrollOffset());
                    final int computeVerticalScrollExtent = Math.abs(recyclerView.computeVerticalScrollExtent());
                    iv_go_top.setVisibility(computeVerticalScrollOffset < computeVerticalScrollExtent ? View.GONE : View.VISIBLE);
                    // The header alpha is either 1 or 0. An offset of 150 gives offsetValue 200
                    // and alpha 1.0, with white back icon and title. An offset of 250 gives alpha
                    // 0, so isBlack is true and the icon and title turn black.
                    final int height = 200;
                    final int offsetValue = computeVerticalScrollOffset > height ? 0 : height;
                    final float alpha = offsetValue / (float) height;
                    iv_header.setAlpha(alpha);
                    final boolean isBlack = alpha < 0.5d;
                    setStatusColor(Color.parseColor(isBlack ? "#00000000" : "#00FFFFFF"));
                    mtb_title.setLeftImage(isBlack ? R.mipmap.arrow_left : R.mipmap.arrow_left_white);
                    title_middle_name.setTextColor(isBlack ? Color.BLACK : Color.WHITE);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        two_container.setNestedScrollingEnabled(false);
        // The category panel uses a four-column grid over the same mTwoData that backs the tabs.
        two_container.setLayoutManager(new GridLayoutManager(mContext, 4));
        two_container.setAdapter(mTwoAdapter = new OneBuyTypeAdapter(mContext, mTwoData));
        mTwoAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View itemView, int index) {
                try {
                    super.onItemClick(itemView, index);
                    // Only clicks on these two item view ids change the category. Clicks on other
                    // views in the item do nothing.
                    final int id = itemView.getId();
                    if (
                            R.id.title_container == id ||
                                    2131233488 == id
                    ) {
                        final BuyTopBean topBean = mTwoData.get(index);
                        if (null != topBean) {
                            // Paging restarts at page 1 for the new category before the list is
                            // queried.
                            mPage = 1;
                            mClasses = topBean.id;
                            topBean.selected = true;
                            queryOneBuyList();
                        }
                        // Beans are compared by reference, so only the clicked bean stays
                        // selected.
                        for (BuyTopBean buyTopBean : mTwoData) {
                            if (null != buyTopBean && topBean != buyTopBean) {
                                buyTopBean.selected = false;
                            }
                        }
                        mTwoAdapter.notifyDataSetChanged();
                        // The flag is raised while the tab is switched to the same index, so that
                        // onTabSelected does not send a second list query for this click.
                        // onTabSelected also clears the flag itself.
                        clickTwoAdapter = true;
                        tl_container.setSelectTab(index);
                        clickTwoAdapter = false;
                        // Closes the panel when onTabSelected has not already closed it.
                        if (View.VISIBLE == fl_container.getVisibility()) {
                            onClick(iv_image);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // Selections are ignored until isAdd is set. The tab position indexes mTwoData directly.
        tl_container.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    if (isAdd) {
                        final BuyTopBean topBean = mTwoData.get(tab.getPosition());
                        if (null != topBean) {
                            mPage = 1;
                            mClasses = topBean.id;
                            topBean.selected = true;
                            // When the selection came from the panel, that click handler has
                            // already sent the list query.
                            if (!clickTwoAdapter) {
                                queryOneBuyList();
                            }
                        }
                        for (BuyTopBean buyTopBean : mTwoData) {
                            if (null != buyTopBean && topBean != buyTopBean) {
                                buyTopBean.selected = false;
                            }
                        }
                        mTwoAdapter.notifyDataSetChanged();
                        if (View.VISIBLE == fl_container.getVisibility()) {
                            onClick(iv_image);
                        }
                        // Reset here as well, so a later tab tap is not taken for a panel click.
                        clickTwoAdapter = false;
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
        });
    }

    /**
     * Handles the four views bound in the binder, and is also called directly to close the
     * category panel. iv_image's selected state tracks the panel: a tap on iv_image or
     * fl_container flips it, showing the panel when it becomes selected and hiding it when it is
     * cleared.
     */
    public void onClick(View v) {
        try {
            final int id = v.getId();
            switch (id) {
                case R.id.iv_image:
                case R.id.fl_container:
                    final boolean selected = !iv_image.isSelected();
                    iv_image.setSelected(selected);
                    fl_container.setVisibility(selected ? View.VISIBLE : View.GONE);
                    break;
                case R.id.iv_go_top:
                    // Scrolls back to the first row, which is the header row when an image is
                    // present.
                    smoothMoveToPosition(one_container, 0);
                    break;
                case 2131232953:
                    // Back closes the type panel first, if it is open
                    if (View.VISIBLE == fl_container.getVisibility()) {
                        onClick(iv_image);
                        break;
                    }
                    finish();
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void successful(int mode, BDLocation location) {
        // Each successful location callback starts a full refresh, and the list request made from
        // it sends mLongitude and mLatitude.
        mLocationHideDialog = false;
        super.successful(mode, location);
        onRefresh(srl_container);
    }

    /**
     * Categories are always reloaded. The list is queried here only if a category is already
     * known; otherwise the top callback chooses the first category and starts the list query
     * itself.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        try {
            mPage = 1;
            queryOneBuyTop();
            if (!StringHandler.isEmpty(mClasses)) {
                queryOneBuyList();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * The page is raised before the request is sent, and a failure lowers it again so that the
     * same page is asked for next time.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        try {
            mPage++;
            queryOneBuyList();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Each request path ends here, so the refresh and load-more indicators stop and the empty
     * state is set again after every success and failure.
     */
    @Override
    public Dialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // While the type panel is open, back closes it and the event is consumed.
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                if (View.VISIBLE == fl_container.getVisibility()) {
                    onClick(iv_image);
                    return true;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each finish call has its own try, so a failure in finishRefresh does not stop
     * finishLoadMore.
     */
    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                try {
                    srl_container.finishRefresh();
                } catch (Throwable e) {
                    Log.e(e);
                }
                try {
                    srl_container.finishLoadMore();
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
            final boolean isEmpty = mOneData.isEmpty();
            middle_container.setVisibility(View.VISIBLE);
            content_container.setVisibility(View.VISIBLE);
            // The tips view shows when the list is empty or holds only the header bean. For
            // example, a size of 1 with the header gives tips VISIBLE. The list itself is hidden
            // only when completely empty.
            tv_tips.setVisibility((!isEmpty && (1 != mOneData.size() || !mOneData.contains(mImageBuyBean))) ? View.GONE : View.VISIBLE);
            one_container.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Chooses how to scroll from the layout positions of the first and last attached children.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        if (null != mRecyclerView) {
            try {
                final int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
                final int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
                // The target lies above the first visible row, and a smooth scroll brings it into
                // view.
                if (position < firstItem) {
                    mRecyclerView.smoothScrollToPosition(position);
                } else if (position <= lastItem) {
                    // The target is on screen, so its child index is position minus firstItem, and
                    // scrolling by that child's top aligns it to the top. For example, with first
                    // row 4 and target 6, child 2 is used.
                    final int movePosition = position - firstItem;
                    if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                        final int top = mRecyclerView.getChildAt(movePosition).getTop();
                        mRecyclerView.smoothScrollBy(0, top);
                    }
                } else {
                    // A target below the last visible row is only brought into view at the bottom.
                    // The pending flag makes the idle scroll-state callback run a second, aligning
                    // pass.
                    mRecyclerView.smoothScrollToPosition(position);
                    mToPosition = position;
                    mShouldScroll = true;
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Returns true only when no category was known and the response had categories, meaning
     * mClasses was just chosen here and no list query has been started yet.
     */
    private boolean updateTopPage(final BuyTopDataBean dataBean) {
        boolean flag = false;
        if (null != dataBean) {
            try {
                // On page 1, the list is scrolled to the top and the categories are replaced
                // rather than appended.
                if (1 == mPage) {
                    try {
                        if (!mOneData.isEmpty()) {
                            one_container.scrollToPosition(0);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    mTwoData.clear();
                }
                // A top response with an image leaves exactly one entry here. updateListPage
                // therefore adds the header on page 1 only when there is an image.
                mImages.clear();
                if (!StringHandler.isEmpty(dataBean.image)) {
                    mImages.add(dataBean.image);
                }
                if (!StringHandler.isEmpty(dataBean.title)) {
                    mtb_title.setTitle(dataBean.title);
                }
                final List<BuyTopBean> buyTopBeans = dataBean.items;
                if (null != buyTopBeans && !buyTopBeans.isEmpty()) {
                    mTwoData.addAll(buyTopBeans);
                    try {
                        flag = StringHandler.isEmpty(mClasses);
                        if (flag) {
                            mClasses = mTwoData.get(0).id;
                        }
                        // Tabs are built only until isAdd is set, so later refreshes update only
                        // the panel grid.
                        if (!isAdd) {
                            final BuyTopBean buyTopBean = mTwoData.get(0);
                            buyTopBean.selected = true;
                            for (BuyTopBean topBean : mTwoData) {
                                tl_container.addTab(topBean.name);
                            }
                            // Switch tabs once so the first tab is shown as selected
                            tl_container.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // isAdd is set only after these two switches, so onTabSelected
                                    // ignores them and sends no query.
                                    tl_container.setSelectTab(1);
                                    tl_container.setSelectTab(0);
                                    isAdd = true;
                                }
                            }, 100);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
                // The panel is notified even when the response had no categories, so a cleared
                // list is shown as empty.
                mTwoAdapter.notifyDataSetChanged();
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return flag;
    }

    /**
     * A null list leaves the current items unchanged. Page 1 replaces the items, and later pages
     * append to them.
     */
    private void updateListPage(List<BuyListDataBean> dataBeans) {
        if (null != dataBeans) {
            try {
                if (1 == mPage) {
                    mOneData.clear();
                    // setImageHeader is told whether index 0 is the header bean, matching whether
                    // mImages holds an image.
                    if (mImages.isEmpty()) {
                        mOneAdapter.setImageHeader(false);
                    } else {
                        mOneData.add(mImageBuyBean);
                        mOneAdapter.setImageHeader(true);
                    }
                }
                mOneData.addAll(dataBeans);
                mOneAdapter.notifyDataSetChanged();
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * The loading dialog is shown only while there are no categories yet, so a pull-to-refresh
     * uses just the refresh indicator.
     */
    private void queryOneBuyTop() {
        try {
            if (AppHelper.hasConnected()) {
                if (mTwoData.isEmpty()) {
                    showDialog();
                }
                final HuiApplication application = HuiApplication.getInstance();
                RequestHelper.execute(
                        OkGo.<BuyTopRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/SeckillBusOneBuyTop.php"))
                                .tag(mContext)
                                .params("userId", application.getUserId_2())
                                .params("zzUserID", application.getzUserId())
                                .params("token", application.getTocken())
                        ,
                        new Callback<BuyTopRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BuyTopRespBean respBean) {
                                try {
                                    // The response data is used only when statusCodeHandler
                                    // returns false. Otherwise only the dialog is dismissed.
                                    if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                                        // When a category was just chosen, the dialog stays open
                                        // and the list query's callback dismisses it.
                                        final boolean isUpdate = updateTopPage(respBean.data);
                                        if (isUpdate) {
                                            queryOneBuyList();
                                        } else {
                                            dismissDialog();
                                        }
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
                                dismissDialog();
                                Log.e(throwable);
                            }
                        }
                );
            } else {
                // Without a connection, a toast is shown and the refresh indicator is stopped
                // through dismissDialog.
                showToast(StringUtils.getNetString());
                dismissDialog();
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Sends the user fields, location, mClasses and mPage. The loading dialog is shown only when
     * the list is empty.
     */
    private void queryOneBuyList() {
        try {
            if (AppHelper.hasConnected()) {
                if (mOneData.isEmpty()) {
                    showDialog();
                }
                final HuiApplication application = HuiApplication.getInstance();
                RequestHelper.execute(
                        OkGo.<BuyListRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/SeckillBusOneBuyList.php"))
                                .tag(mContext)
                                .params("userId", application.getUserId_2())
                                .params("zzUserID", application.getzUserId())
                                .params("token", application.getTocken())
                                .params("longitude", mLongitude)
                                .params("latitude", mLatitude)
                                .params("class", mClasses)
                                .params("page", mPage)
                        ,
                        new Callback<BuyListRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(BuyListRespBean buyList) {
                                try {
                                    if (!StatusHandler.statusCodeHandler(mContext, buyList)) {
                                        updateListPage(buyList.data);
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                // Reached after both handled and unhandled responses, so the
                                // indicators always stop.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable throwable) {
                                // Page 1 is never lowered, so paging cannot drop below 1.
                                if (mPage > 1) {
                                    mPage--;
                                }
                                dismissDialog();
                                Log.e(throwable);
                            }
                        }
                );
            } else {
                // Load-more with no connection undoes its page increment in the same way as a
                // failed request.
                if (mPage > 1) {
                    mPage--;
                }
                showToast(StringUtils.getNetString());
                dismissDialog();
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }
}
