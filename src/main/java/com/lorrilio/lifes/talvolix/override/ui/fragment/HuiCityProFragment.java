/*
 * Shows a paged list of same-city entries in a RecyclerView and tells a host listener when each
 * page request ends. onAttach reads the id argument. The request sends that id with the
 * application's longitude, latitude and the current page. onActivityCreated asks for page 1, and
 * the host calls onLoadMore for each further page. Page 1 replaces the list, later pages append to
 * it, and a short or empty page marks the end. The listener must be set through
 * setOnLoadFinishListener before the first request finishes, because refreshHandler calls it
 * without a null check. Row and child clicks open product detail or store screens, and the follow
 * button sends a concern request and marks that row followed.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiArticleBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HuiCityRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.HuiCityDataBean;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.ConcernRespBean;
import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.VipStoreActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HuiFindGoodsAdapter;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class HuiCityProFragment extends BaseFragment {
    /**
     * Left package-private so the generated ViewBinder can assign it once the layout is bound.
     */
    RecyclerView rvPro;

    private View view;
    private ViewPagerForScrollView vp;
    private int mPos;
    private String mId;
    private HuiFindGoodsAdapter mGoodsAdapter;
    private List<HuiArticleBean> mGoodsList = new ArrayList<>();

    /**
     * A page with fewer entries than this is taken as the last one.
     */
    private int mPageSize = 10;//默认每页加载数量
    private int mPage = 1;//页数
    /**
     * Only ever set to true, so once a last page has been seen, every later report to the listener
     * says finished.
     */
    private boolean isLoadFinish;
    /**
     * Notified once per request, from onCompleted or onError, with the current value of
     * isLoadFinish.
     */
    private HomeProFragment.OnLoadFinish listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //从activity传过来的Bundle
        Bundle bundle = getArguments();
        if (bundle != null) {
            // pos falls back to 0 and id to null when the key is missing; id is passed as is to
            // the query.
            mPos = bundle.getInt("pos", 0);
            mId = bundle.getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so when the view is recreated the fragment reuses the same view
        // tree instead of inflating a new one.
        if (view == null) {
            view = getMyRootView(inflater, R.layout.fragment_hui_city_pro, container);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        querySameCityPro();
    }

    private void querySameCityPro() {
        // mPage is read when the request is built, so onLoadMore has to increment it before
        // calling this.
        ApiService.querySameCityFromClass(new Observer<HuiCityRespBean>() {
            @Override
            public void onCompleted() {
                refreshHandler();
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the increment from onLoadMore so the next attempt asks for the same page
                // again; for example, a failure after 2→3 returns mPage to 2. Page 1 never goes
                // below 1.
                if (mPage > 1) mPage--;
                refreshHandler();
            }

            @Override
            public void onNext(HuiCityRespBean respBean) {
                // When the status handler takes the response, no items are added and the page goes
                // back. The host is still notified from onCompleted.
                if (StatusHandler.statusCodeHandler(mContext, respBean) || respBean.data == null) {
                    if (mPage > 1) mPage--;
                    return;
                }
                HuiCityDataBean data = respBean.data;
                if (data != null) {
                    List<HuiArticleBean> proList = data.article_list;
                    // An empty page marks the end but leaves the shown list as it is.
                    if (proList == null || proList.isEmpty()) {
                        isLoadFinish = true;
                    } else {
                        // Page 1 clears the list before adding; later pages append. The adapter
                        // shares mGoodsList, so notifyDataSetChanged shows the change.
                        if (mPage == 1) {
                            mGoodsList.clear();
                        }
                        mGoodsList.addAll(proList);
                        mGoodsAdapter.notifyDataSetChanged();

                        // For example, 7 entries are fewer than 10, so loading is finished. A full
                        // page of exactly 10 leaves loading open, and the next request may come
                        // back empty.
                        if (proList.size() < mPageSize) {
                            isLoadFinish = true;
                        }
                    }
                }
            }
        }, HuiApplication.getInstance().getLongitude(), HuiApplication.getInstance().getLatitude(), mId, mPage);
    }

    /**
     * onCompleted and onError are mutually exclusive in an Rx Observer, so the host hears once per
     * request whether it succeeded or failed.
     */
    private void refreshHandler() {
        //完成回调
        listener.onLoadFinish(isLoadFinish);
    }

    @Override
    public void initialView() {
        super.initialView();
        // The adapter is built over mGoodsList itself, which is why onNext changes the list in
        // place rather than replacing it.
        mGoodsAdapter = new HuiFindGoodsAdapter(R.layout.item_hui_city_shop, mGoodsList);
        rvPro.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off so this list scrolls together with its enclosing scroll
        // parent.
        rvPro.setNestedScrollingEnabled(false);
        rvPro.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the first goods entry of the row. A null or empty goods_info, or a stale
                // position, throws here and is only logged.
                try {
                    //跳转到商品详情
                    PreferentialDetailActivity.startActivity(mGoodsList.get(position).goods_info.get(0).pId, mGoodsList.get(position).goods_info.get(0).name);
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
        mGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child views are told apart by id. Any child other than the follow button or the
                // store header opens the first goods entry, the same as a row click.
                switch (view.getId()) {
                    case R.id.iv_follow:
                        //批零关注
                        confirmConcern(mGoodsList.get(position).buId, position);
                        break;
                    case R.id.rl_top:
                        //跳转到店铺首页
                        toActivity(VipStoreActivity.class, new String[]{mGoodsList.get(position).buId}, new String[]{"storeId"});
                        break;
                    default://商品部分
                        try {
                            //跳转到商品详情
                            PreferentialDetailActivity.startActivity(mGoodsList.get(position).goods_info.get(0).pId, mGoodsList.get(position).goods_info.get(0).name);
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                        break;
                }
            }
        });
    }

    private void confirmConcern(String shopId, int pos) {
        // A network type of 0 is treated as offline: a toast is shown and no request is sent.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // The dialog is dismissed in onCompleted or onError, so it closes on both paths.
            showDialog();
            ApiService.confirmConcern4City(new Observer<ConcernRespBean>() {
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
                        // If the status handler takes the response, the row is left unfollowed.
                        if (StatusHandler.statusCodeHandler(mContext, respBean)) {
                            return;
                        }
                        showToast(respBean.msg);
                        // The row is marked followed locally, and only that row is redrawn instead
                        // of the whole list.
                        mGoodsList.get(pos).is_concern = 1;
                        mGoodsAdapter.notifyItemChanged(pos);
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            }, shopId, "1");
        }
    }

    /**
     * Called by the host for the next page. Offline, the page number stays as it is. Otherwise it
     * is raised here and lowered again in the query if the request fails.
     */
    public void onLoadMore() {
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            mPage++;
            querySameCityPro();
        }
    }

    /**
     * Must be called before the first request finishes, because refreshHandler dereferences the
     * listener.
     */
    public void setOnLoadFinishListener(HomeProFragment.OnLoadFinish listener) {
        this.listener = listener;
    }
    /**
     * 数据批量加载回调接口
     */
    public interface OnLoadFinish {
        /**
         * 加载结束
         */
        void onLoadFinish(boolean isFinish);
    }
}
