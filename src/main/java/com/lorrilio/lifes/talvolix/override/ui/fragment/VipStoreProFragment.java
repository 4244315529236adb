/*
 * Shows a store's products as a paged, load-more list. Each page is fetched by queryPro with
 * mStoreId and mPage. Page 1 replaces the shared list and later pages are appended to it.
 * Load-more gestures raise mPage before fetching. An empty page or an error ends load-more for
 * good. Tapping a product opens its url in a web screen.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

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
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreGoodsBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.StoreProRespBean;
import com.lorrilio.lifes.talvolix.override.ui.adapter.StoreHomeProAdapter;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class VipStoreProFragment extends BaseFragment {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView tvNoData;

    private String mStoreId;
    private StoreHomeProAdapter mAdapter;
    private List<StoreGoodsBean> mProList = new ArrayList<>();
    /**
     * One-based page counter shared by the load-more listener and queryPro; it is only ever
     * increased.
     */
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        Bundle arguments = getArguments();
        if (arguments != null){
            mStoreId = arguments.getString("storeId");
        }
        return R.layout.fragment_vipstore_pro;
    }

    @Override
    public void initialView() {
        super.initialView();
        initView();
        initData();
    }

    private void initView(){
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so a failed page is not retried; the
                // error also stops further load-more.
                mPage++;
                queryPro();
            }
        });

        mAdapter = new StoreHomeProAdapter(R.layout.item_vip_store_pro, mProList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // position indexes mProList, the list the adapter shows, so the tapped
                    // product's url is opened with web_type "1".
                    StoreGoodsBean goods = mProList.get(position);
                    toActivity(WebLoadActivity.class, new String[]{goods.url, "1"}, new String[]{"url", "web_type"});
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
    }

    private void initData(){
        queryPro();
    }

    private void queryPro() {
        ApiService.shopHomePro(new Observer<StoreProRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any error ends load-more as if no data were left, and the empty-state text is
                // not changed.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onNext(StoreProRespBean storeProRespBean) {
                if (!StatusHandler.statusCodeHandler(mContext, storeProRespBean)){
                    List<StoreGoodsBean> data = storeProRespBean.data;
                    if (data != null && !data.isEmpty()){
                        tvNoData.setVisibility(View.GONE);
                        // Only page 1 clears the list, so the first page replaces old rows and
                        // later pages append: pages of 10 and 4 items give 14 rows.
                        if (mPage == 1){
                            mProList.clear();
                        }
                        mProList.addAll(data);
                        mAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    }else {
                        // An empty or null page, including the first, ends load-more; the no-data
                        // text is hidden only once some page has data.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        }, mStoreId, mPage);
    }
}
