/*
 * Shows a store's goods in pages fetched from the server, using one of two layouts chosen by the
 * class id. Any class id other than "-1" gets a two-column grid backed by StoreAdapter, and "-1"
 * gets a single-column list backed by HuiStoreRecommendAdapter. newInstance writes the store,
 * column and class ids and the start page into the arguments, and initialData copies them into
 * fields. initialView relies on those fields to pick the layout and send the first query.
 * Load-more advances mPage and calls queryStoreClass, whose results pass through
 * notifyDataSetChanged into the shared mGoodsInfoBeans list. Each finished query goes through
 * finishRefreshLayout.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GoodsInfoBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.StoreNRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.StoreNDataBean;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.HLProDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HuiStoreRecommendAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.StoreAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 新店铺-子模块管理
 */
public class StoreFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * Assigned by StoreFragment$$ViewBinder and set to null again by its unbinder, so either field
     * can be null outside the bound view's lifetime; finishRefreshLayout checks srl_container for
     * null.
     */
    SmartRefreshLayout srl_container;
    RecyclerView rv_container;

    private StoreAdapter mStoreAdapter;
    private HuiStoreRecommendAdapter mRecommendAdapter;
    /**
     * The one list given to whichever adapter initialView creates; it is never reassigned and
     * changes only in place through clear and addAll.
     */
    private final List<GoodsInfoBean> mGoodsInfoBeans = new ArrayList<>();
    /**
     * Grid column count; the item decoration uses position % mMaxSpanCount to tell the left column
     * from the right one.
     */
    private int mMaxSpanCount = 2;

    private String mStoreId;
    private String mColumnId;
    private String mClassId;
    /**
     * One-based page sent with each query; when it is 1, notifyDataSetChanged replaces the list
     * instead of appending to it.
     */
    private int mPage;
    /**
     * Set by onLoadMore and cleared by finishRefreshLayout; while it is true, a failed query steps
     * mPage back by one.
     */
    private boolean mLoadingMore;

    public static StoreFragment newInstance(String storeId, String columnId, String classId) {
        return newInstance(storeId, columnId, classId, 1);
    }

    public static StoreFragment newInstance(String storeId, String columnId, String classId, int page) {
        StoreFragment fragment = new StoreFragment();
        Bundle bundle = new Bundle();
        bundle.putString("store_id", storeId);
        bundle.putString("column_id", columnId);
        bundle.putString("class_id", classId);
        bundle.putInt("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    public void initialData() {
        super.initialData();
        Bundle bundle = getArguments();
        // Without arguments, all ids stay null and mPage stays 0, so the first response appends to
        // the list instead of clearing it first.
        if (bundle != null) {
            this.mStoreId = bundle.getString("store_id");
            this.mColumnId = bundle.getString("column_id");
            this.mClassId = bundle.getString("class_id");
            // The fallback of 1 applies only when the key is absent.
            this.mPage = bundle.getInt("page", 1);
        }
    }

    @Override
    public void initialView() {
        super.initialView();
        // The pull gesture does not trigger onRefresh; only the load-more footer is active.
        this.srl_container.setEnableRefresh(false);
        this.srl_container.setOnRefreshLoadMoreListener(this);
        this.srl_container.setRefreshHeader(new ClassicsHeader(mContext));
        this.srl_container.setRefreshFooter(new ClassicsFooter(mContext));

        // Comparing against the literal also sends a null class id down the grid branch.
        if (!"-1".equals(this.mClassId)) {
            this.rv_container.setLayoutManager(new GridLayoutManager(mContext, mMaxSpanCount));
            this.rv_container.setAdapter(mStoreAdapter = new StoreAdapter(mContext, mGoodsInfoBeans));
            this.rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {

                private final int WIDTH_6 = (int) ResourcesHelper.getDimension(R.dimen.dp_6);
                private final int WIDTH_13 = (int) ResourcesHelper.getDimension(R.dimen.dp_13);

                {
                    // Runs once, when the decoration is created, and adds WIDTH_13 to the list's
                    // bottom padding so the last row gets a gap below it that matches each item's
                    // WIDTH_13 top offset.
                    rv_container.setPadding(rv_container.getPaddingLeft(),
                            rv_container.getPaddingTop(),
                            rv_container.getPaddingRight(),
                            rv_container.getPaddingBottom() + WIDTH_13);
                }

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    try {
                        // With two spans, positions 0, 2 and 4 count as left (13 on the outside, 6
                        // on the inside) and positions 1, 3 and 5 as right, so the columns sit 6+6
                        // apart with 13 at each outer edge.
                        boolean isLeft = parent.getChildLayoutPosition(view) % mMaxSpanCount == 0;
                        outRect.left = isLeft ? WIDTH_13 : WIDTH_6;
                        outRect.right = isLeft ? WIDTH_6 : WIDTH_13;
                        outRect.top = WIDTH_13;
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            });
            this.mStoreAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    super.onItemClick(view, position);
                    GoodsInfoBean goodsInfoBean = mGoodsInfoBeans.get(position);
                    if (goodsInfoBean != null) {
                        Intent intent = new Intent(mContext, HLProDetailActivity.class);
                        // Goods without their own shop id fall back to this fragment's store id;
                        // the column id is sent as channelId.
                        intent.putExtra("shopId", StringHandler.isEmpty(goodsInfoBean.shop_id) ? mStoreId : goodsInfoBean.shop_id);
                        intent.putExtra("proId", goodsInfoBean.goods_id);
                        intent.putExtra("channelId", mColumnId);
                        startActivity(intent);
                    }
                }
            });
        } else {
            // For class id "-1", the same shared list feeds a single-column layout built from
            // item_store_recommend rows.
            mRecommendAdapter = new HuiStoreRecommendAdapter(R.layout.item_store_recommend, mGoodsInfoBeans);
            this.rv_container.setLayoutManager(new LinearLayoutManager(getActivity()));
            this.rv_container.setAdapter(mRecommendAdapter);
            mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        GoodsInfoBean goodsInfoBean = mGoodsInfoBeans.get(position);
                        if (goodsInfoBean != null) {
                            Intent intent = new Intent(mContext, HLProDetailActivity.class);
                            intent.putExtra("shopId", StringHandler.isEmpty(goodsInfoBean.shop_id) ? mStoreId : goodsInfoBean.shop_id);
                            intent.putExtra("proId", goodsInfoBean.goods_id);
                            intent.putExtra("channelId", mColumnId);
                            startActivity(intent);
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            });
        }
        // The first page is requested as soon as the views are set up.
        queryStoreClass();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the next response replace the list instead of appending to it.
        this.mPage = 1;
        queryStoreClass();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent and is stepped back if the request
        // fails.
        this.mPage++;
        // This flag lets the no-network branch and onError know that this request owns the page
        // increment and must undo it on failure.
        this.mLoadingMore = true;
        queryStoreClass();
    }

    /**
     * Merges one page into the shared list: page 1 clears it first and later pages append. For
     * example, 10 goods on page 1 give 10 items, and 10 more on page 2 give 20. A null or empty
     * list adds nothing, but on page 1 it still empties the list, and the adapters are notified
     * either way. Returns this for chaining.
     */
    public StoreFragment notifyDataSetChanged(List<GoodsInfoBean> list) {
        try {
            if (1 == this.mPage) this.mGoodsInfoBeans.clear();

            if (list != null && !list.isEmpty()) this.mGoodsInfoBeans.addAll(list);
            // Only the adapter chosen in initialView is non-null; the two null checks also cover a
            // call made before initialView.
            if (this.mStoreAdapter != null) this.mStoreAdapter.notifyDataSetChanged();
            if (this.mRecommendAdapter != null) this.mRecommendAdapter.notifyDataSetChanged();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return this;
    }

    /**
     * 结束刷新状态
     */
    private void finishRefreshLayout() {
        // Called when a query ends or is skipped. Clearing mLoadingMore here means a later failure
        // on a refresh does not step the page back again.
        dismissDialog();
        this.mLoadingMore = false;
        if (this.srl_container != null) {
            this.srl_container.finishRefresh();
            this.srl_container.finishLoadMore();
        }
    }

    /**
     * 查询商品
     */
    private void queryStoreClass() {
        // When netType returns 0, no request is sent; the network message is shown, a load-more's
        // page increment is undone, and the refresh and load-more states are ended.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
            if (this.mLoadingMore) this.mPage--;
            finishRefreshLayout();
        } else {
            // The dialog appears only while nothing is listed yet, so requests after the first
            // page rely on the footer instead.
            if (this.mGoodsInfoBeans.isEmpty()) showDialog();
            ApiService.queryStoreClass(new Observer<StoreNRespBean>() {
                @Override
                public void onCompleted() {
                    finishRefreshLayout();
                }

                @Override
                public void onError(Throwable e) {
                    showToast(StringUtils.getNetString());
                    // A failed load-more returns to the previous page, so the next attempt asks
                    // for the same page again; for example, 2 becomes 3 on load-more and goes back
                    // to 2 on error.
                    if (mLoadingMore) mPage--;
                    finishRefreshLayout();
                }

                @Override
                public void onNext(StoreNRespBean storeNRespBean) {
                    try {
                        // Goods are applied only when statusCodeHandler returns false; a true
                        // result leaves the list untouched.
                        boolean flag = StatusHandler.statusCodeHandler(mContext, storeNRespBean);
                        if (!flag) {
                            StoreNDataBean data = storeNRespBean.data;
                            if (data != null) {
                                // Null data skips the update entirely, so even on page 1 the old
                                // items stay.
                                notifyDataSetChanged(data.goodsInfos);
                            }
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            }, mStoreId, mColumnId, mClassId, mPage);
        }
    }
}
