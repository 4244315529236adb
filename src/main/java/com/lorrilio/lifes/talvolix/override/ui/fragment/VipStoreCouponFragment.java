/*
 * Shows a store's coupons in a list and opens a coupon's link in a web page when it is tapped.
 * getLayoutId keeps the storeId argument, then initialView builds the adapter, turns off load more
 * on the refresh layout and requests that store's coupon list. A response with items replaces the
 * list and hides the no-data text.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreCouponBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.StoreCouponRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.ui.adapter.StoreHomeCouponListAdapter;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class VipStoreCouponFragment extends BaseFragment {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView tvNoData;

    private String mStoreId;
    private StoreHomeCouponListAdapter mAdapter;
    /**
     * Shared with the adapter, so it is refilled in place and followed by notifyDataSetChanged.
     */
    private List<StoreCouponBean> mCouponList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStoreId = bundle.getString("storeId");
        }
        return R.layout.fragment_vipstore_coupon;
    }

    @Override
    public void initialView() {
        super.initialView();

        initView();
        initData();
    }

    private void initView() {
        mAdapter = new StoreHomeCouponListAdapter(R.layout.item_store_coupon, mCouponList);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mCouponList directly since the adapter wraps the same list; the
                // coupon's jumpUrl goes to WebLoadActivity as the url extra.
                Intent intent = new Intent(mContext, WebLoadActivity.class).putExtra("url", mCouponList.get(position).jumpUrl);
                startActivityForResult(intent, 17);
            }
        });

        // Load more is off because the coupon list is requested once with only the store id, with
        // no page to advance.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 初始化优惠券信息
     */
    private void initData() {
        Observer<StoreCouponRespBean> observer = new Observer<StoreCouponRespBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(StoreCouponRespBean o) {
                // When statusCodeHandler returns true the data is not read and the list stays as
                // it was.
                if (!StatusHandler.statusCodeHandler(mContext, o)) {
                    List<StoreCouponBean> items = o.data;
                    // tvNoData is hidden only here; an empty, failed or error response leaves it
                    // as the layout shows it.
                    if (items != null && !items.isEmpty()) {
                        mCouponList.clear();
                        mCouponList.addAll(items);
                        mAdapter.notifyDataSetChanged();
                        tvNoData.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Uses the ApiService from the jd api package, not the one the branch fragment calls; the
        // reply arrives in the observer's onNext.
        ApiService.shopHomeCouponList(observer, mStoreId);
    }
}
