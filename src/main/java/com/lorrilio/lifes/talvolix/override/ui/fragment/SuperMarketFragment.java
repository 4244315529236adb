/*
 * Pages through the goods of one category in a two-column grid. load asks ApiService for a page of
 * 20. On success it replaces mGoods for page 1 or appends for later pages, then tells the adapter
 * whether more can load. The load-more listener asks for mPage + 1.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.JdSpecGoodsInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HomeJdGoodsRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDProDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.SuperMarketProAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * One supermarket tab: the goods of category "id" (argument), two a row, 20 a page, more pages
 * loaded at the end of the list; a row opens the goods detail.
 */
public class SuperMarketFragment extends BaseFragment {

    /**
     * Backing list of the adapter, cleared only when page 1 arrives with goods.
     */
    private final List<JdSpecGoodsInfoBean> mGoods = new ArrayList<>();
    private SuperMarketProAdapter mAdapter;
    private String mId;
    /**
     * Last page that returned goods. It advances only on a non-empty reply, so after a failure the
     * next load asks for the same page.
     */
    private int mPage = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_super_market;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mId = getArguments() == null ? null : getArguments().getString("id");
        RecyclerView rv = view.findViewById(R.id.rv_container);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new SuperMarketProAdapter(R.layout.item_super_market_pro, mGoods);
        mAdapter.setOnItemClickListener((adapter, v, position) -> {
            Intent intent = new Intent(getContext(), JDProDetailActivity.class);
            intent.putExtra("proId", mGoods.get(position).id);
            startActivity(intent);
        });
        mAdapter.setOnLoadMoreListener(() -> load(mPage + 1));
        rv.setAdapter(mAdapter);
        load(1);
    }

    private void load(int page) {
        ApiService.queryHomePro(new Observer<HomeJdGoodsRespBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failure only ends the current load-more state, so reaching the end again
                // retries the same page.
                mAdapter.loadMoreComplete();
            }

            @Override
            public void onNext(HomeJdGoodsRespBean bean) {
                // When statusCodeHandler returns true, the reply stops here, leaving the list and
                // the load-more state untouched.
                if (StatusHandler.statusCodeHandler(getContext(), bean)) return;
                List<JdSpecGoodsInfoBean> list = bean.data == null ? null : bean.data.goods_info;
                if (list == null || list.isEmpty()) {
                    // An empty or missing list ends paging, with true passed as loadMoreEnd's
                    // argument.
                    mAdapter.loadMoreEnd(true);
                    return;
                }
                // Page 1 replaces the list. For example, page 3 appends its 20 goods after the 40
                // already shown.
                if (page == 1) mGoods.clear();
                mPage = page;
                mGoods.addAll(list);
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreComplete();
            }
        }, mId, page, 20);
    }
}
