/*
 * Shows a paged list of nearby coupons with pull-to-refresh and load-more. getLayoutId reads the
 * coupon type from the arguments, and initialView builds the list and then loads the first page.
 * Refresh and load-more change mPage and reload with the stored filters. queryCoupon sends every
 * request: it records the page and filters and calls ApiService.nearCouponList with the app's
 * longitude and latitude. Its Observer merges the result into mCouponList, rolls mPage back on
 * failure and finishes the refresh states.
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
import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CouponBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CouponRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.ui.activity.VipStoreActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.CouponAdapter;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class CouponFragment extends BaseFragment {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView tvNoData;

    private List<CouponBean> mCouponList = new ArrayList<>();
    private CouponAdapter mAdapter;
    /**
     * Page numbers start at 1; load-more raises this before the request and a failure lowers it
     * again.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    private int mType;

    private String mClass;
    private String mFree;
    private String mShopName;

    @Override
    public int getLayoutId() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Bundle.getInt returns 0 when "type" is absent, so mType then stays 0.
            mType = bundle.getInt("type");
        }
        return R.layout.fragment_coupon;
    }

    @Override
    public void initialView() {
        super.initialView();

        initView();
        initData();
    }

    private void initView() {
        mAdapter = new CouponAdapter(R.layout.item_coupon_near, mCouponList);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Opens the coupon's jumpUrl with request code 0x11; a position that throws is
                    // only logged.
                    startActivityForResult(new Intent(mContext, WebLoadActivity.class).putExtra("url", mCouponList.get(position).jumpUrl), 0x11);
                } catch (Exception e) {
                    Log.e(e.toString());
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    Intent intent = new Intent(mContext, VipStoreActivity.class);
                    // A child click opens the store page for the coupon's buid.
                    intent.putExtra("storeId", mCouponList.get(position).buid);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e(e.toString());
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling down restarts at page 1. The list is cleared only when that page's
                // response arrives, so old items stay on screen until then.
                mPage = 1;
                initData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                initData();
            }
        });
    }

    private void initData() {
        queryCoupon(mPage, mClass, mFree, mShopName);
    }

    public void queryCoupon(int page, String shopCode, String freeShip, String shopName) {
        // Storing the filters lets later refresh and load-more calls reuse them through initData.
        // A caller that changes filters should pass page 1 so the list is replaced.
        mPage = page;
        mClass = shopCode;
        mFree = freeShip;
        mShopName = shopName;

        // The dialog shows only for a first load into an empty list. setNoMoreData(false) turns
        // the footer back on after an earlier empty page turned it off.
        if (1 == mPage && mCouponList.size() == 0) {
            showDialog();
            refreshLayout.setNoMoreData(false);
        }
        ApiService.nearCouponList(new Observer<CouponRespBean>() {
            @Override
            public void onCompleted() {
                // Both completion and error close the dialog and the refresh header. The load-more
                // footer is finished in onNext, or in onError on failure.
                dismissDialog();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                refreshLayout.finishRefresh();
                // Rolling back makes the next load-more ask for the same page again: a failed page
                // 3 sets mPage to 2, and the retry requests 3.
                if (mPage > 1) {
                    mPage--;
                }
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onNext(CouponRespBean bean) {
                // When statusCodeHandler returns true, the response counts as failed and gets the
                // same page rollback as onError.
                if (StatusHandler.statusCodeHandler(mContext, bean)) {
                    if (mPage > 1) {
                        mPage--;
                    }
                    refreshLayout.finishLoadMore(false);
                    return;
                }

                // Page 1 replaces the list; later pages append to it.
                if (1 == mPage) {
                    mCouponList.clear();
                }
                List<CouponBean> data = bean.data.data;
                if (null != data && !data.isEmpty()) {
                    tvNoData.setVisibility(View.GONE);

                    mCouponList.addAll(data);
                    refreshLayout.finishLoadMore();
                } else {
                    // An empty page ends paging, and the no-data text appears only if nothing has
                    // loaded at all.
                    if (mCouponList.size() == 0) {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                mAdapter.notifyDataSetChanged();
            }
        }, HuiApplication.getInstance().getLongitude()
                , HuiApplication.getInstance().getLatitude(), mType, mPage, mPageSize, mClass, mFree, mShopName);
    }
}
