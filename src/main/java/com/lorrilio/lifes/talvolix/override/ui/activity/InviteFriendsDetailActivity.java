/*
 * Shows a paged list of invitation earnings under a header with two totals and their descriptions.
 * init sets up the title bar and list, then calls onRefresh; onRefresh resets mPage to 1 and
 * onLoadMore increments it, and both call queryData, which posts type 1 and the page number to the
 * server. On a successful response, updatePage refreshes the header and replaces mData on page 1,
 * and on later pages it appends. Every path in queryData ends in dismissDialog, which is
 * overridden here to stop the refresh and load-more animations and to switch between the list and
 * the empty tip. mPage is rolled back when a load-more cannot complete, so the next attempt asks
 * for the same page again.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.callback.common.OnItemListener;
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
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.InviteDetailBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.InviteDetailRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.InviteDetailDataBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.adapter.InviteFriendsAdapter;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * These view fields are package-private so that the view binder in the same package can assign
     * them and later null them.
     */
    View root_container;
    AppCompatImageView iv_header;
    View wrapper_container;
    MultipleTitleBar mtb_title;
    View middle_container;
    View one_container;
    AppCompatTextView tv_one;
    AppCompatTextView tv_two;
    View view_line;
    View two_container;
    AppCompatTextView tv_three;
    AppCompatTextView tv_four;
    View content_container;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    AppCompatTextView tv_tips;

    /**
     * The adapter receives this same list, so updatePage mutates it in place and then calls
     * notifyDataSetChanged instead of building a new adapter.
     */
    private final List<InviteDetailBean> mData = new ArrayList<>();
    private Adapter mAdapter;

    /**
     * The page number is 1-based, and page 1 means a full refresh that replaces the list.
     */
    private int mPage;

    /**
     *
     * @return 返回内容体的布局资源ID
     */
    @Override
    public int getContentViewId() {
        return R.layout.activity_invite_friends_detail;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        // The fully transparent status bar colour lets the header image show behind the status
        // bar.
        setStatusColor(Color.parseColor("#00000000"));
    }

    @Override
    public void init() {
        // The padding is the status bar height times 0.75, truncated to an int; for example, a 96
        // px status bar gives 72 px.
        ViewHelper.setPadding(wrapper_container, (int) (ViewHelper.getStatusHeight() * 0.75f));
        mtb_title.setLeftImage(R.mipmap.arrow_left_white)
                .setTitle("收益明细", ResourcesHelper.getDimension(R.dimen.sp_17), Color.WHITE)
                .setRightThreeInvisibleImage();
        // With no arguments this shows the fallback totals "0.00" and "0" until the first response
        // arrives.
        showHeader();

        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshLoadMoreListener(this);

        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new InviteFriendsAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View item, int position) {
                try {
                    super.onItemClick(item, position);
                    // A click only logs the item at that position; any exception, such as a stale
                    // position, is logged and swallowed.
                    Log.e(mData.get(position));
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // The first load goes through the same path as a pull-to-refresh: page 1, with the
        // progress dialog shown.
        onRefresh(srl_container);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            mPage = 1;
            queryData();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            // The page is advanced before the request is sent; queryData steps it back when there
            // is no network or the request fails.
            mPage++;
            queryData();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public Dialog dismissDialog() {
        // The refresh state is settled before the base dialog is dismissed, so the animations stop
        // whenever any request path ends.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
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

            // An empty list shows tv_tips and hides the refresh layout; middle_container and
            // content_container become visible once the first request finishes.
            boolean empty = mData.isEmpty();
            middle_container.setVisibility(View.VISIBLE); content_container.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(empty ? View.VISIBLE : View.GONE); srl_container.setVisibility(empty ? View.GONE : View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void showHeader(InviteDetailDataBean... values) {
        try {
            // This is called with no arguments from init and with the response bean from
            // updatePage; the literals passed to defVal serve as the fallback text.
            InviteDetailDataBean dataBean = StringHandler.find(new InviteDetailDataBean(), values);
            tv_one.setText(StringHandler.defVal(dataBean.price, "0.00"));
            // The description labels are changed only when the server sends text, so otherwise
            // they keep the layout's text.
            if (!StringHandler.isEmpty(dataBean.priceDesc)) {
                tv_two.setText(dataBean.priceDesc);
            }

            tv_three.setText(StringHandler.defVal(dataBean.number, "0"));
            if (!StringHandler.isEmpty(dataBean.numberDesc)) {
                tv_four.setText(dataBean.numberDesc);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updatePage(InviteDetailDataBean dataBean) {
        try {
            if (dataBean != null) {
                // The list is cleared only once page-1 data arrives, so old rows stay visible
                // during a refresh and remain if the refresh fails.
                if (1 == mPage) {
                    showHeader(dataBean);
                    mData.clear();
                }

                // The title set in init stays unless the response carries a non-empty title.
                if (!StringHandler.isEmpty(dataBean.title)) {
                    mtb_title.setTitle(dataBean.title);
                }

                List<InviteDetailBean> items = dataBean.items;
                if (items != null && !items.isEmpty()) {
                    mData.addAll(items);
                }
                // The adapter is notified even when a page adds nothing, which covers page 1
                // coming back empty after a clear.
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void queryData() {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                // The page is never rolled back below 1; for example, an offline load-more at page
                // 3 returns it to 2.
                if (mPage > 1) {
                    mPage--;
                }
                dismissDialog();
            } else {
                // Only page 1 shows the blocking dialog, because load-more already shows the
                // refresh layout's own footer.
                if (1 == mPage) {
                    showDialog();
                }

                // Tagging the request with mContext associates it with this activity in OkGo.
                RequestHelper.execute(OkGo.<InviteDetailRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/InvitationAward.php")).tag(mContext)
                        .params("type", 1)
                        .params("page", mPage),
                        new Callback<InviteDetailRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(InviteDetailRespBean beans) {
                        try {
                            // The list and header are updated only when statusCodeHandler returns
                            // false for the response.
                            if (!StatusHandler.statusCodeHandler(mContext, beans)) {
                                updatePage(beans.data);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }

                        // This sits outside the try, so the animations stop and the empty state is
                        // recomputed whatever the status result was.
                        dismissDialog();
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        // This mirrors the offline rollback, so a failed load-more is retried at
                        // the same page next time.
                        if (mPage > 1) {
                            mPage--;
                        }
                        dismissDialog();
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable e) {
            // An exception while building or sending the request still clears the dialog and the
            // refresh animations.
            dismissDialog();
            Log.e(e);
        }
    }
}
