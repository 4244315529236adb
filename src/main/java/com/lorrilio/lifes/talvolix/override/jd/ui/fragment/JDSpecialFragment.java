/*
 * Shows a paged list of sale goods for the type id in the fragment's arguments, with
 * pull-to-refresh and load-more. onActivityCreated runs initView, which sets up the header,
 * footer, layout and divider, requests page 1 and then registers the refresh listener. onType
 * sends ApiService.special, and a successful response goes to showTypeList. showTypeList merges
 * the goods into goodLists, creates the adapter on first use and points item clicks at the detail
 * screen.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDSpecialRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDSpecialBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDProDetailActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.ScecialAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 京东特卖页片段类
 */
public class JDSpecialFragment extends BaseFragment {

    SmartRefreshLayout refreshLayout;

    RecyclerView recyclerView;

    ScecialAdapter scecialAdapter;
    String typeId = "";
    String pageSize = "20";
    /**
     * A 1-based page counter shared by the listener and the response callbacks.
     */
    int page = 1;
    List<JDSpecialBean.GoodsInfoBean> goodLists = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments with a "type" entry must be set before attach; otherwise getArguments returns
        // null and this call throws.
        typeId = getArguments().getString("type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.fragment_special, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#EDEDED")));
        onType(typeId, page, pageSize);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; onError or an empty result steps it back.
                page += 1;
                onType(typeId, page, pageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes showTypeList clear the old list when results arrive.
                page = 1;
                onType(typeId, page, pageSize);
            }
        });
    }



    /**
     * 京东特卖会
     */
    public void onType(String typeId, int page, String pageSize) {
        // The page parameter shadows the field: the request and the onError check use the
        // requested page, while the rollback changes the field.
        ApiService.special(new Observer<JDSpecialRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable t) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // For example, a failed load-more of page 3 sets the field back to 2, while a
                // failed page 1 is left at 1.
                if (page > 1) {
                    JDSpecialFragment.this.page -= 1;
                }
            }

            @Override
            public void onNext(JDSpecialRespBean respBean) {

                if(null != respBean) {
                    if(respBean.isSuccessful()) {
                        showTypeList(respBean);
                    } else {
                        // Responses that are not successful go to the shared status handler and
                        // leave the list unchanged.
                        StatusHandler.statusCodeHandler(getActivity(), respBean);
                    }
                }
            }
        }, typeId, page, pageSize);
    }

    private void showTypeList(JDSpecialRespBean resp) {
        // Reads the field, so any response that arrives while it is 1 replaces the list instead of
        // appending.
        if(page == 1) {
            goodLists.clear();
        }

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        List<JDSpecialBean.GoodsInfoBean> goodsInfoBeans = resp.data.goods_info;
        // An empty page rolls the counter back, so the next load-more asks for the same page
        // again; for example, an empty page 4 sets it to 3.
        if (goodsInfoBeans.size() <= 0){
            page -= 1;
        }
        goodLists.addAll(goodsInfoBeans);
        // The adapter is built once around goodLists itself, so later results only need a change
        // notification.
        if(null == scecialAdapter) {
            scecialAdapter = new ScecialAdapter(getActivity(), goodLists);
            recyclerView.setAdapter(scecialAdapter);
        } else {
            scecialAdapter.notifyDataSetChanged();
        }

        // The listener is set again on each response; it reads goodLists at click time, so the
        // position maps to the current list.
        scecialAdapter.setOnItemListener(new OnItemListener() {
            @Override
            public void onItemClick(View view, int pos) {
                String proId = goodLists.get(pos).id;
                toActivity(JDProDetailActivity.class, "proId", proId);
            }

            @Override
            public void onItemDoubleClick(View view, int pos) { }

            @Override
            public boolean onItemLongClick(View view, int pos) { return false; }
        });
    }

}
