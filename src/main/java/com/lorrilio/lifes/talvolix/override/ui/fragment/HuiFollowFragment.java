/*
 * Shows a horizontal strip of followed shops above a paged article list, both filled by one follow
 * query. The query runs for page 1 when the activity is created. Pull-to-refresh resets to page 1,
 * and load-more moves to the next page. Each response replaces the shop strip, then either
 * replaces or appends articles depending on the page. Follow and like taps on an article send a
 * request and, on success, update just that row in place. initialView dereferences the four view
 * fields, so they must be bound before it runs.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.bean.BaseRespBean;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiArticleBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiShopBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HuiFollowRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.HuiFollowDataBean;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.ConcernRespBean;
import com.lorrilio.lifes.talvolix.override.ui.activity.VipStoreActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.HLHomeActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.StoreHomeActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HuiFollowArticleAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HuiFollowShopAdapter;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class HuiFollowFragment extends BaseFragment {

    RecyclerView rvTop;
    RelativeLayout rlGoShop;
    RecyclerView rvArticle;
    SmartRefreshLayout refreshLayout;

    /**
     * Each adapter is built on the list instance beside it, so the lists must be changed in place
     * (clear/addAll) and then notified. Reassigning a list would detach it from its adapter.
     */
    private HuiFollowShopAdapter mShopAdapter;
    private List<HuiShopBean> mShopList = new ArrayList<>();
    private HuiFollowArticleAdapter mArticleAdapter;
    private List<HuiArticleBean> mArticleList = new ArrayList<>();

    /**
     * mPage is the 1-based page sent with each query. In this code mPageSize is not sent; it is
     * only compared with the returned page length to detect the last page.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mPage is still 1 here, so this first load shows the blocking dialog.
        queryFollow();
    }

    @Override
    public void initialView() {
        super.initialView();
        mShopAdapter = new HuiFollowShopAdapter(R.layout.item_hui_follow_shop, mShopList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTop.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, this list does not pass its scrolls to a nested-scrolling
        // parent.
        rvTop.setNestedScrollingEnabled(false);
        rvTop.setAdapter(mShopAdapter);
        mShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The try keeps a stale position or a bad bean from crashing the click.
                try {
                    HuiShopBean bean = mShopList.get(position);
                    if (bean != null) {
                        // An is_flag of 0 opens StoreHomeActivity with the id under "store_id".
                        // Any other value opens VipStoreActivity under "storeId"; the key differs
                        // for each activity.
                        if (bean.is_flag == 0) {
                            // 门店
                            HuiFollowFragment.this.toActivity(StoreHomeActivity.class, new String[]{bean.buId}, new String[]{"store_id"});
                        } else {
                            // VIP门店
                            HuiFollowFragment.this.toActivity(VipStoreActivity.class, new String[]{bean.buId}, new String[]{"storeId"});
                        }
                    }
                } catch (Throwable t) {
                    Log.e(t.toString());
                }
            }
        });

        mArticleAdapter = new HuiFollowArticleAdapter(R.layout.item_hui_follow_article, mArticleList);
        rvArticle.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvArticle.setNestedScrollingEnabled(false);
        rvArticle.setAdapter(mArticleAdapter);
        mArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Opens the article's url in the web activity under the key "url". A bad
                    // position is caught and logged.
                    HuiFollowFragment.this.toActivity(WebLoadActivity.class, "url", mArticleList.get(position).url);
                } catch (Throwable t) {
                    Log.e(t.toString());
                }
            }
        });
        mArticleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow icon and the like text are handled; any other child id is
                // ignored.
                switch (view.getId()) {
                    case R.id.iv_follow:
                        // pos is passed along so the success callback can mark and redraw this
                        // same row.
                        confirmConcern(mArticleList.get(position).buId, position);
                        break;
                    case R.id.tv_like:
                        // An is_like of 0 means not yet liked, which sends a request. Otherwise
                        // only a toast is shown and nothing is sent.
                        if (mArticleList.get(position).is_like == 0) {
                            confirmLike(mArticleList.get(position).buId, position);
                        } else {
                            showToast("您已点赞");
                        }
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onNext clear the article list before adding the new page.
                mPage = 1;
                queryFollow();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. onNext steps it back when the response
                // has no data or a failing status.
                mPage++;
                queryFollow();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hui_follow;
    }

    private void queryFollow() {
        // Only the first page shows the blocking dialog. Later pages rely on the refresh layout's
        // own footer.
        if (mPage == 1) showDialog();
        ApiService.queryFollow(new Observer<HuiFollowRespBean>() {
            @Override
            public void onCompleted() {
                // Closing the refresh state here also covers the first load, which was not started
                // by a pull.
                dismissDialog();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // After an error the footer is marked as having no more data, so load-more stays
                // off until a later response calls finishLoadMore.
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(HuiFollowRespBean huiQueryFollowRespBean) {
                // The response is processed only when statusCodeHandler returns false. The other
                // branch rolls back the page.
                if (!StatusHandler.statusCodeHandler(mContext, huiQueryFollowRespBean)) {
                    HuiFollowDataBean datas = huiQueryFollowRespBean.data;
                    if (datas != null) {
                        // 商家数据
                        List<HuiShopBean> list1 = datas.trace_list;
                        // The shop strip is not paged: every page replaces it wholesale. A null or
                        // empty list hides the strip and shows the go-shop row instead.
                        if (list1 != null && !list1.isEmpty()) {
                            mShopList.clear();
                            mShopList.addAll(list1);
                            mShopAdapter.notifyDataSetChanged();
                            rlGoShop.setVisibility(View.GONE);
                            rvTop.setVisibility(View.VISIBLE);
                        } else {
                            rlGoShop.setVisibility(View.VISIBLE);
                            rvTop.setVisibility(View.GONE);
                        }
                        // 文章数据
                        List<HuiArticleBean> list2 = datas.article_list;
                        if (list2 != null && !list2.isEmpty()) {
                            // Page 1 replaces the articles; later pages append to them.
                            if (mPage == 1) {
                                mArticleList.clear();
                            }
                            mArticleList.addAll(list2);
                            mArticleAdapter.notifyDataSetChanged();
                            // A short page means the last one. With mPageSize 10, seven articles
                            // turn load-more off, while ten keep it on.
                            if (list2.size() < mPageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // Stepping back lets the next load-more retry the same page. The guard
                        // keeps mPage at 1 or above.
                        if (mPage > 1) mPage--;
                        refreshLayout.finishLoadMore();
                    }
                } else {
                    if (mPage > 1) mPage--;
                    refreshLayout.finishLoadMore();
                }
            }
        }, mPage);
    }

    private void confirmConcern(String id, final int pos) {
        // Any nonzero network type goes ahead with the request.
        switch (netType()) {
            case 0:  // 无网络状态
                showToast(StringUtils.getNetString());
                break;
            default:
                showDialog();
                // The request sends the article's buId together with the fixed argument "1".
                ApiService.confirmConcern(new Observer<ConcernRespBean>() {
                    @Override
                    public void onCompleted() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        HuiFollowFragment.this.showToast(StringUtils.getNetString());
                        dismissDialog();
                        Log.e(e.toString());
                    }

                    @Override
                    public void onNext(ConcernRespBean resp) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, resp)) {
                                HuiFollowFragment.this.showToast(resp.msg);
                                // The row is marked followed locally, with no refetch, and only
                                // that item is redrawn. The try catches a pos that no longer fits
                                // the list.
                                mArticleList.get(pos).is_concern = 1;
                                mArticleAdapter.notifyItemChanged(pos);
                            }
                        } catch (Throwable t) {
                            Log.e(t.toString());
                        }
                    }
                }, id, "1");
                break;
        }
    }

    private void confirmLike(String id, final int pos) {
        switch (netType()) {
            case 0:  // 无网络状态
                showToast(StringUtils.getNetString());
                break;
            default:
                // Unlike the follow request, liking shows no loading dialog.
                ApiService.confirmLike(new Observer<BaseRespBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        HuiFollowFragment.this.showToast(StringUtils.getNetString());
                        Log.e(e.toString());
                    }

                    @Override
                    public void onNext(BaseRespBean resp) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, resp)) {
                                mArticleList.get(pos).is_like = 1;
                                // stars holds a numeric string, so "12" becomes "13". If it does
                                // not parse, the catch logs the error after is_like was already
                                // set to 1, and the count and redraw are skipped.
                                int like = Integer.parseInt(mArticleList.get(pos).stars);
                                mArticleList.get(pos).stars = StringHandler.format("%s", (like + 1));
                                mArticleAdapter.notifyItemChanged(pos);
                            }
                        } catch (Throwable t) {
                            Log.e(t.toString());
                        }
                    }
                }, id, "1");
                break;
        }
    }

    /**
     * Assumes the host activity is an HLHomeActivity and asks it to switch to fragment index 1.
     * Under any other host the cast throws.
     */
    public void onViewClicked() {
        ((HLHomeActivity) getActivity()).switchFragment(1);
    }
}
