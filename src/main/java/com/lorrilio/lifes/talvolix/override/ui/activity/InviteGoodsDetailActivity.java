/*
 * Shows invitation earnings: a header with totals, two tabs for type 1 (left) and type 2 (right),
 * and a paged list loaded from the server. initSetting reads the type from the intent, and init
 * sets up the views and starts the first refresh. Refresh and load-more set mPage and call
 * queryData; its callback passes the response to updatePage only if the type and page still match
 * those of the request. dismissDialog ends the refresh spinners and switches between the list and
 * the empty tip. mData is shared with the adapter and is cleared only when a page-1 response
 * arrives.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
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
import com.lorrilio.lifes.talvolix.override.ui.adapter.InviteGoodsDetailAdapter;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;

public class InviteGoodsDetailActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * 当前类型
     */
    private int mType;
    /**
     * 当前页码
     */
    private int mPage;
    /**
     * 数据集合
     */
    private final List<InviteDetailBean> mData = new ArrayList<>();
    private Adapter mAdapter;
    /**
     * Together with mToPosition, this holds the pending second step of a long jump made by
     * smoothMoveToPosition; the scroll listener consumes it once scrolling stops.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    /**
     * These fields are assigned by the view binder before init runs and set back to null by its
     * unbind.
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
    View float_container;
    View view;
    AppCompatTextView tv_type;
    AppCompatTextView tv_left;
    AppCompatTextView tv_right;
    View content_container;
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;
    AppCompatTextView tv_tips;
    AppCompatImageView iv_go_top;

    @Override
    public void initSetting() {
        super.initSetting();

        try {
            Intent intent = getIntent();

            setStatusColor(Color.parseColor("#00FFFFFF"));
            // If the int lookup returns a negative value, the extra is read a second time and
            // converted by NumberHelper, with 0 as the default.
            if ((mType = IntentHelper.getValue(intent, "type", -1)) < 0) {
                mType = NumberHelper.getInteger(IntentHelper.getValue(intent, "type"), 0);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void init() {
        // Pads the wrapper by three quarters of the status bar height, so the title bar sits below
        // the status area.
        ViewHelper.setPadding(wrapper_container, (int) (ViewHelper.getStatusHeight() * .75F));
        mtb_title.setLeftImage(R.mipmap.arrow_left_white)
                .setTitle("收益明细", ResourcesHelper.getDimension(R.dimen.sp_17), Color.WHITE)
                .setRightThreeInvisibleImage();

        // Called with no beans before any data exists; for this case showType sets the initial tab
        // selection from mType.
        showHeader();
        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshLoadMoreListener(this);
        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter works on mData itself, so updatePage changes that list and then calls
        // notifyDataSetChanged.
        rv_container.setAdapter(mAdapter = new InviteGoodsDetailAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    super.onItemClick(view, position);
                    // An item click only logs the bean at that position; a stale position raises
                    // an exception, which the catch logs.
                    Log.e(mData.get(position));
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        rv_container.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // This finishes the second half of a long jump that smoothMoveToPosition started.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        if (mShouldScroll) {
                            mShouldScroll = false;
                            smoothMoveToPosition(rv_container, mToPosition);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // The go-top button stays hidden until the list has scrolled at least one
                    // visible height. For example, with an extent of 1200 an offset of 800 gives
                    // GONE, while 1500 gives VISIBLE.
                    int computeVerticalScrollOffset = Math.abs(recyclerView.computeVerticalScrollOffset());
                    int computeVerticalScrollExtent = Math.abs(recyclerView.computeVerticalScrollExtent());

                    iv_go_top.setVisibility(computeVerticalScrollOffset < computeVerticalScrollExtent ? View.GONE : View.VISIBLE);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // The first load runs through the same path as pull-to-refresh.
        onRefresh(srl_container);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_invite_goods_detail;
    }

    public void onClick(View v) {
        try {
            int id = v.getId();
            switch (id) {
                case R.id.iv_go_top:
                    smoothMoveToPosition(rv_container, 0);
                    break;
                case R.id.tv_left:
                case R.id.tv_right:
                    // Tapping the tab that is already selected does nothing. Otherwise the type
                    // switches and page 1 is requested, and its response replaces the list.
                    if (!v.isSelected()) {
                        switchType(v == tv_left);
                        onRefresh(srl_container);
                    }
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            // The old items stay on screen until the page-1 response clears them in updatePage.
            mPage = 1;
            queryData();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            // mPage is raised before the request, and queryData and its callback lower it again
            // when the device is offline, the status check fails or the request fails.
            ++mPage;
            queryData();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public Dialog dismissDialog() {

        // Every request path ends in dismissDialog, so this is where the refresh and load-more
        // animations stop.
        finishRefreshHandler();

        return super.dismissDialog();
    }

    /**
     * 结束刷新操作
     */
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

            // This runs after updatePage has changed mData, so the tip shows only when no items
            // are held.
            boolean empty = mData.isEmpty();
            view_line.setVisibility(View.GONE);
            float_container.setVisibility(View.VISIBLE);
            middle_container.setVisibility(View.VISIBLE);
            content_container.setVisibility(View.VISIBLE);
            tv_tips.setVisibility(empty ? View.VISIBLE : View.GONE);
            srl_container.setVisibility(empty ? View.GONE : View.VISIBLE);

        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 移动到指定位置
     *
     * @param target 目标控件
     * @param n      目标位置
     */
    private void smoothMoveToPosition(RecyclerView target, int n) {
        if (target != null) {
            try {
                // 第一个可见位置
                int firstItem = target.getChildLayoutPosition(target.getChildAt(0));

                // 最后一个可见位置
                int lastItem = target.getChildLayoutPosition(target.getChildAt(target.getChildCount() - 1));
                // For example, with firstItem 3 and lastItem 8: n = 0 scrolls directly, n = 5
                // scrolls by the top of child 2, and n = 20 scrolls toward it first and finishes
                // once the list is idle.
                if (n < firstItem) {
                    // 如果跳转位置在第一个位置之前，就smoothScrollToPosition可以直接跳转
                    target.smoothScrollToPosition(n);
                } else if (n <= lastItem) {
                    // 跳转位置在第一个可见项之后，最后一个可见项之前
                    // smoothScrollToPosition根本不会动，此时调用smoothScrollBy来滑动到指定位置
                    int movePosition = n - firstItem;
                    if (movePosition >= 0 && movePosition < target.getChildCount()) {
                        int top = target.getChildAt(movePosition).getTop();
                        // Scrolling by the child's top offset brings that item to the top edge of
                        // the list.
                        target.smoothScrollBy(0, top);
                    }
                } else {
                    // 如果要跳转的位置在最后可见项之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
                    // 再通过onScrollStateChanged控制再次调用当前方法，从而执行上一个判断中的方法
                    target.smoothScrollToPosition(n);
                    mToPosition = n;
                    mShouldScroll = true;
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * 显示头部
     */
    private void showHeader(InviteDetailDataBean... dataBeans) {
        try {
            // StringHandler.find chooses the bean to show, with a fresh InviteDetailDataBean given
            // as the fallback.
            InviteDetailDataBean dataBean = StringHandler.find(new InviteDetailDataBean(), dataBeans);
            if (dataBean != null) {
                tv_one.setText(StringHandler.defVal(dataBean.price, "0.00"));
                if (StringHandler.isEmpty(dataBean.priceDesc)) {
                    tv_two.setText("累计收益(元)");
                } else {
                    tv_two.setText(dataBean.priceDesc);
                }

                tv_three.setText(StringHandler.defVal(dataBean.number, "0"));
                if (StringHandler.isEmpty(dataBean.numberDesc)) {
                    // Without a server label, the unit depends on the tab: "人" for type 1 and "单"
                    // for any other type.
                    tv_four.setText(String.format("累计邀请(%s)", mType == 1 ? "人" : "单"));
                } else {
                    tv_four.setText(dataBean.numberDesc);
                }
            }
            showType(dataBeans);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 显示收益类型
     *
     * @param dataBeans 收益对象
     */
    private void showType(InviteDetailDataBean... dataBeans) {
        try {
            InviteDetailDataBean defBean = new InviteDetailDataBean();
            InviteDetailDataBean dataBean = StringHandler.find(defBean, dataBeans);
            if (dataBean != null) {
                tv_type.setText(StringHandler.defVal(dataBean.name, "收益明细"));
                tv_left.setText(StringHandler.defVal(dataBean.left, "已收益"));
                tv_right.setText(StringHandler.defVal(dataBean.right, "待收益"));
            }

            // The tab selection is derived from mType only when find returned the local default
            // bean rather than server data. A type of 1 or lower selects the left tab, and
            // anything higher selects the right one.
            if (defBean == dataBean) {
                switchType(1 >= mType);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 切换数据类型
     *
     * @param isLeft 是否左侧
     */
    private void switchType(boolean isLeft) {
        // The left tab maps to type 1 and the right tab to type 2. mType is set here, before the
        // refresh that follows reads it in queryData.
        int type = isLeft ? 1 : 2;

        try {
            mType = type;
            (isLeft ? tv_left : tv_right).setSelected(true);
            (!isLeft ? tv_left : tv_right).setSelected(false);
            // The go-top button is hidden because the list is about to be reloaded from page 1.
            iv_go_top.setVisibility(View.GONE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 更新视图
     *
     * @param data 目标数据
     */
    private void updatePage(InviteDetailDataBean data) {
        if (data != null) {
            try {
                // A page-1 response replaces everything: the list scrolls to the top if it holds
                // items, the header is refreshed from the new data, and the old items are dropped.
                if (1 == mPage) {
                    try {
                        if (!mData.isEmpty()) {
                            rv_container.scrollToPosition(0);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }

                    showHeader(data);
                    mData.clear();
                }

                // A title sent by the server overrides the fixed "收益明细" title.
                if (!StringHandler.isEmpty(data.title)) {
                    mtb_title.setTitle(data.title);
                }

                List<InviteDetailBean> beans = data.items;
                // A null or empty items list adds nothing, and mPage keeps its raised value.
                if (beans != null && !beans.isEmpty()) {
                    mData.addAll(beans);
                }

                if (mAdapter instanceof InviteGoodsDetailAdapter) {
                    // The item colour passed to the adapter depends on the current tab.
                    int color = Color.parseColor(1 == mType ? "#3FBE63" : "#FF4040");
                    ((InviteGoodsDetailAdapter) mAdapter).setColor(color);
                }
                mAdapter.notifyDataSetChanged();
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * 查询收益明细
     */
    private void queryData() {
        try {
            // When offline, no request is made. The page increment is undone, and dismissDialog
            // still runs so that the pull animations stop.
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                if (mPage > 1) {
                    mPage--;
                }
                dismissDialog();
            } else {
                if (1 == mPage) {
                    // The blocking dialog appears only for first-page loads; load-more relies on
                    // the footer animation instead.
                    showDialog();
                }

                // The type and page sent with the request are captured so that the callbacks can
                // tell whether the response is still current.
                final int type = mType;
                final int page = mPage;
                RequestHelper.execute(((PostRequest) OkGo.post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/InvitationAward.php"))
                        .tag(mContext)
                        .params("type", mType))
                        .params("page", mPage), new Callback<InviteDetailRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(InviteDetailRespBean response) {
                        // A response for a tab or page that is no longer current is dropped.
                        if (type != mType || page != mPage) {
                            return;
                        }
                        try {
                            // A false result from statusCodeHandler passes the data on to
                            // updatePage. A true result undoes the page increment for pages after
                            // the first.
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                updatePage(response.data);
                            } else if (page > 1) {
                                mPage--;
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // The page is rolled back only if this request is still the current one,
                        // so a late failure cannot undo a newer request's page.
                        if (type == mType && page == mPage && page > 1) {
                            mPage--;
                        }
                        dismissDialog();
                        Log.e(throwable);
                    }
                });
            }
        } catch (Throwable e) {
            // If building or sending the request throws, the refresh state is still ended here.
            dismissDialog();
            Log.e(e);
        }
    }
}
