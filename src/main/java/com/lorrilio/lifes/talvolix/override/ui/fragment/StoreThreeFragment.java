/*
 * Displays a goods list that its owner supplies and changes, and never loads data itself. The list
 * passed to the constructor or newInstance is handed straight to a StoreAdapter shown as a grid.
 * The owner calls callback after changing that list to redraw it, finish to end the refresh and
 * load-more states, and setLayoutManager to switch between two columns and one. Load-more events
 * go to the hosting context when it implements OnRefreshLoadMoreListener.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.callback.other.Callback;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GoodsInfoBean;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.HLProDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.StoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreThreeFragment extends BaseFragment implements Callback<List<GoodsInfoBean>> {

    SmartRefreshLayout srl_container;
    RecyclerView rv_container;

    /**
     * The column id and the list are kept only in fields, not in the arguments Bundle, so an
     * instance built through the no-argument constructor starts with an empty list and column id
     * "1".
     */
    private final String mColumnId;
    private final List<GoodsInfoBean> mGoodsInfoBeans;
    private StoreAdapter mStoreAdapter;
    /**
     * Stays 0 until initialView sets it to 2; getItemOffsets switches on this value, and any count
     * other than 1 or 2 leaves items without offsets.
     */
    private int mMaxSpanCount;

    public StoreThreeFragment() {
        this(new ArrayList<>(), String.valueOf(1));
    }

    public StoreThreeFragment(List<GoodsInfoBean> mGoodsInfoBeans, String mColumnId) {
        this.mGoodsInfoBeans = mGoodsInfoBeans;
        this.mColumnId = mColumnId;
    }

    public static StoreThreeFragment newInstance(List<GoodsInfoBean> beans, String columnId) {
        StoreThreeFragment fragment = new StoreThreeFragment(beans, columnId);
        // The Bundle is empty; nothing passed to newInstance is stored in it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    public void initialView() {
        super.initialView();
        this.srl_container.setEnableRefresh(false);
        // When the host does not implement the interface, load-more has no listener.
        if (mContext instanceof OnRefreshLoadMoreListener) {
            this.srl_container.setOnRefreshLoadMoreListener((OnRefreshLoadMoreListener) mContext);
        }
        this.srl_container.setRefreshHeader(new ClassicsHeader(mContext));
        this.srl_container.setRefreshFooter(new ClassicsFooter(mContext));

        // Starts as a two-column grid and records that count for the decoration and for
        // setLayoutManager.
        this.rv_container.setLayoutManager(new GridLayoutManager(mContext, mMaxSpanCount = 2));
        this.rv_container.setAdapter(mStoreAdapter = new StoreAdapter(mContext, mGoodsInfoBeans));
        this.rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int WIDTH_6 = (int) ResourcesHelper.getDimension(R.dimen.dp_6);
            private final int WIDTH_10 = (int) ResourcesHelper.getDimension(R.dimen.dp_10);
            private final int WIDTH_13 = (int) ResourcesHelper.getDimension(R.dimen.dp_13);

            {
                rv_container.setPadding(rv_container.getPaddingLeft(),
                        rv_container.getPaddingTop(),
                        rv_container.getPaddingRight(),
                        rv_container.getPaddingBottom() + WIDTH_13);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    // One column gives 13 on both sides and 10 above each item. Two columns split
                    // the sides by position: 3 % 2 = 1 marks a right item, with 6 on its left and
                    // 13 on its right.
                    switch (mMaxSpanCount) {
                        case 1:
                            outRect.top = WIDTH_10;
                            outRect.left = outRect.right = WIDTH_13;
                            break;
                        case 2:
                            boolean isLeft = parent.getChildLayoutPosition(view) % mMaxSpanCount == 0;
                            outRect.left = isLeft ? WIDTH_13 : WIDTH_6;
                            outRect.right = isLeft ? WIDTH_6 : WIDTH_13;
                            outRect.top = WIDTH_13;
                            break;
                        default:
                            break;
                    }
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
                    // The goods' own shop_id is passed as is, with no fallback store id.
                    intent.putExtra("shopId", goodsInfoBean.shop_id);
                    intent.putExtra("proId", goodsInfoBean.goods_id);
                    intent.putExtra("channelId", mColumnId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void callback(List<GoodsInfoBean> data) {
        try {
            if (this.mStoreAdapter != null) this.mStoreAdapter.notifyDataSetChanged();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void finish() {
        try {
            if (srl_container != null) {
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Returns the span count now in effect. When the view or its layout manager is not there yet,
     * the stored count comes back unchanged, which is 0 before initialView runs.
     */
    public int setLayoutManager(int offset) {
        try {
            if (rv_container != null) {
                GridLayoutManager layoutManager = (GridLayoutManager) rv_container.getLayoutManager();
                if (layoutManager != null) {
                    // 0 shows a two-column grid, anything else a single column
                    mMaxSpanCount = offset == 0 ? 2 : 1;
                    layoutManager.setSpanCount(mMaxSpanCount);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return mMaxSpanCount;
    }
}
