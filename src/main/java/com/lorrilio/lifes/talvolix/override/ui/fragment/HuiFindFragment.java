/*
 * Shows a horizontal strip of shops above a paged vertical list of entries, both inside a
 * SmartRefreshLayout that drives pull-to-refresh and load-more. queryFind is the single request
 * path. onActivityCreated calls it with page 1, the refresh listener calls it after resetting the
 * page, and the load-more listener calls it after raising the page. Its observer fills both lists
 * and ends the layout's refresh and load-more states. The shop strip is replaced on every
 * non-empty response. Entries are replaced on page 1 and appended on later pages. Clicks open the
 * store home or product detail screens, and the follow button sends a concern request and marks
 * the row followed.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.StringUtils;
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
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.HLProDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.StoreHomeActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HuiFindGoodsAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HuiFindShopAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class HuiFindFragment extends BaseFragment {
    /**
     * These three fields are package-private so the generated ViewBinder can assign them.
     */
    SmartRefreshLayout refreshLayout;
    RecyclerView rvTop;
    RecyclerView rvShop;

    private HuiFindShopAdapter mShopAdapter;
    private List<HuiShopBean> mShopList = new ArrayList<>();

    private HuiFindGoodsAdapter mGoodsAdapter;
    private List<HuiArticleBean> mGoodsList = new ArrayList<>();

    private int mPage = 1;
    /**
     * A page of entries shorter than this means there is no more data to load.
     */
    private int mPageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hui_find;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The first request goes out with mPage still at its initial value of 1.
        queryFind();
    }

    @Override
    public void initialView() {
        super.initialView();

        mShopAdapter = new HuiFindShopAdapter(R.layout.item_hui_find_recommend, mShopList);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // The shop strip scrolls sideways; the entry list below keeps the default vertical
        // orientation.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTop.setLayoutManager(manager);
        rvTop.setNestedScrollingEnabled(false);
        rvTop.setAdapter(mShopAdapter);
        mShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    //跳入店铺首页
                    toActivity(StoreHomeActivity.class, new String[]{mShopList.get(position).buId}, new String[]{"store_id"});
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        mGoodsAdapter = new HuiFindGoodsAdapter(R.layout.item_hui_city_shop, mGoodsList);
        rvShop.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvShop.setNestedScrollingEnabled(false);
        rvShop.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    //跳入店铺首页
                    toActivity(StoreHomeActivity.class, new String[]{mGoodsList.get(position).buId}, new String[]{"store_id"});
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
        mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Left-side ids use goods_info entry 0 and right-side ids use entry 1. A row
                    // with fewer than two goods throws on the right side, and the shared catch
                    // only logs it.
                    switch (view.getId()) {
                        case R.id.ll_detail_left:
                        case R.id.iv_pic_left:
                        case R.id.iv_pic_big:
                        case R.id.iv_buy:
                            //跳入左边商品详情
                            toActivity(HLProDetailActivity.class,
                                    new String[]{
                                            mGoodsList.get(position).goods_info.get(0).pId,
                                            mGoodsList.get(position).goods_info.get(0).channel_id,
                                            mGoodsList.get(position).buId
                                    }, new String[]{"proId", "channelId", "shopId"});
                            break;
                        case R.id.ll_detail_right:
                        case R.id.iv_pic_right:
                            //跳入右边商品详情
                            toActivity(HLProDetailActivity.class,
                                    new String[]{
                                            mGoodsList.get(position).goods_info.get(1).pId,
                                            mGoodsList.get(position).goods_info.get(1).channel_id,
                                            mGoodsList.get(position).buId
                                    }, new String[]{"proId", "channelId", "shopId"});
                            break;
                        case R.id.iv_follow:
                            //批零关注
                            confirmConcern(mGoodsList.get(position).buId, position);
                            break;
                        default://店铺部分
                            //跳入店铺首页
                            toActivity(StoreHomeActivity.class, new String[]{mGoodsList.get(position).buId}, new String[]{"store_id"});
                            break;
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                mPage = 1;
                // The reset above has to come before this call, because queryFind reads mPage.
                // With page 1, onNext clears the old entries before adding new ones.
                queryFind();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 加载更多
                mPage++;
                // The status branch in onNext lowers the raised page again. onError does not lower
                // it; it ends load-more with no more data.
                queryFind();
            }
        });
    }

    private void queryFind() {
        // The page number is the only argument sent with this request.
        ApiService.queryFind(new Observer<HuiFollowRespBean>() {
            @Override
            public void onCompleted() {
                // Refresh and any pending load-more are ended here. The no-more-data state is set in
                // onNext or onError.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                // A failed request ends the pull-to-refresh and also marks load-more as having no
                // more data.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            @Override
            public void onNext(HuiFollowRespBean respBean) {
                // When the status handler takes the response, neither list changes and the page
                // goes back, so the next load-more asks for it again.
                if (StatusHandler.statusCodeHandler(mContext, respBean) || respBean.data == null) {
                    if (mPage > 1) mPage--;
                    return;
                }
                HuiFollowDataBean data = respBean.data;
                if (data != null) {
                    List<HuiShopBean> shopList = data.trace_list;
                    if (shopList == null || shopList.isEmpty()) {
                        // An empty or missing shop list hides the strip. A non-empty one replaces
                        // it completely on every page, load-more included.
                        rvTop.setVisibility(View.GONE);
                    } else {
                        rvTop.setVisibility(View.VISIBLE);
                        mShopList.clear();
                        mShopList.addAll(shopList);
                        mShopAdapter.notifyDataSetChanged();
                    }

                    List<HuiArticleBean> proList = data.article_list;
                    // The entry list changes only when the page has entries, so an empty page 1
                    // leaves the entries that were already shown.
                    if (proList == null || proList.isEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        if (mPage == 1) {
                            mGoodsList.clear();
                        }
                        mGoodsList.addAll(proList);
                        mGoodsAdapter.notifyDataSetChanged();

                        // For example, 4 entries are fewer than 10, so there is no more data. A
                        // full page of 10 keeps load-more available.
                        if (proList.size() < mPageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        }, mPage);
    }

    private void confirmConcern(String shopId, int pos) {
        // A network type of 0 is treated as offline: only a toast is shown.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // The dialog stays open until onCompleted or onError dismisses it.
            showDialog();
            ApiService.confirmConcern(new Observer<ConcernRespBean>() {
                @Override
                public void onCompleted() {
                    dismissDialog();
                }

                @Override
                public void onError(Throwable e) {
                    showToast(StringUtils.getNetString());
                    dismissDialog();
                    Log.e(e.toString());
                }

                @Override
                public void onNext(ConcernRespBean respBean) {
                    try {
                        if (StatusHandler.statusCodeHandler(mContext, respBean)) {
                            return;
                        }
                        showToast(respBean.msg);
                        // The row is marked followed locally and only that position is redrawn; if
                        // the status handler takes the response, the row is left unfollowed.
                        mGoodsList.get(pos).is_concern = 1;
                        mGoodsAdapter.notifyItemChanged(pos);
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            }, shopId, "1");
        }
    }
}
