/*
 * Shows a paged product list for a three-level category, fetched from ApiService.getAllGoods and
 * extended by the SmartRefreshLayout's load-more footer. onViewCreated and setUserVisibleHint each
 * set a flag and call lazyLoad, which runs loadData once both flags hold. loadData advances mPage
 * and calls queryCategory, which saves the category and filters, resets the cursor on the first
 * page and sends the request. The observer then fills the adapter's list and records the cursor
 * for the next page.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.fragment;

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
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProListBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDProListRespBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDProDetailActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDProListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * 京东商城 - 商品列表片段类
 */
public class JDProlistFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    RecyclerView rvProList;
    SmartRefreshLayout srl_container;

    private int mPos;
    private View view;
    private int mPage;
    /**
     * lazyLoad fetches only when both flags are true; mProList is the adapter's own list, so it is
     * changed in place.
     */
    private boolean isUIVisible; private boolean isViewCreated; private List<JDProBean> mProList = new ArrayList<>();
    /**
     * Paging cursor sent with each request: the last loaded goodsSku and the response's jd_page,
     * both reset on the first page.
     */
    private String mProId = ""; private int mJdPage;
    /**
     * Static, so it is shared by all instances and keyed by position; a later newInstance with the
     * same pos overwrites the entry.
     */
    private JDProListAdapter proAdapter; private boolean isLoadAll; private static Map<Integer, String> mIds = new HashMap<>();
    private String mMaxPrice; private String mMinPrice; private String mPrice; private String mSalesVol;
    private String mdiscount; private String mBrandId; private String mOneId; private String mTwoId; private String mThrId;

    public JDProlistFragment() {
    }

    /**
     * Besides the arguments, records the ids in mIds, e.g. pos 2 with ids a, b, c stores "a:b:c"
     * under key 2; a null id becomes the text "null".
     */
    public static JDProlistFragment newInstance(int pos, String oneId, String twoId, String thrId) {
        JDProlistFragment fragment = new JDProlistFragment();
        Bundle args = new Bundle();
        args.putString("pos", String.valueOf(pos));
        args.putString("oneId", oneId);
        args.putString("twoId", twoId);
        args.putString("thrId", thrId);
        fragment.setArguments(args);
        mIds.put(pos, String.format("%s:%s:%s", oneId, twoId, thrId));
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Starting at 0 means the first loadData, which pre-increments, requests page 1.
        mPage = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(null != getArguments()) {
            mPos = NumberHelper.getInteger(getArguments().getString("pos", "0"));
            mOneId = getArguments().getString("oneId");
            mTwoId = getArguments().getString("twoId");
            mThrId = getArguments().getString("thrId");
        }
        
        // Filters are cleared every time the view is created, so a recreated view loads without
        // the filters from earlier queryCategory calls.
        mMaxPrice = ""; mMinPrice = ""; 
        mPrice = ""; mSalesVol = "";
        mdiscount = ""; mBrandId = "";
        Log.e(mIds, mPos, mOneId, mTwoId, mThrId);
        // An mIds entry for this position overrides the argument ids; an entry with fewer than
        // three parts throws after some fields are already set, and the catch only logs it.
        try {
            final String val = mIds.get(mPos);
            if(null != val) {
                final String[] value = val.split(":");
                mOneId = value[0]; mTwoId = value[1]; mThrId = value[2];
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        Log.e(mPos, mOneId, mTwoId, mThrId);
        if(null == view) {
            view = getMyRootView(inflater, R.layout.fragment_jd_prolist, container);

        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPage = 0;
        mProId = "";
        mJdPage = 0;
        srl_container.setOnLoadMoreListener(this);
        proAdapter = new JDProListAdapter(R.layout.item_jd_prolist_pro, mProList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvProList.setLayoutManager(manager);
        rvProList.setNestedScrollingEnabled(true);
        rvProList.setAdapter(proAdapter);
        proAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toActivity(JDProDetailActivity.class, "proId", mProList.get(position).goodsSku);
            }
        });
        // Marks the view ready, then tries to load; if the tab is not visible yet, the fetch waits
        // for setUserVisibleHint(true).
        isViewCreated = true;
        lazyLoad();
    }

    /**
     * 设置UI是否可见
     *
     * @param isVisibleToUser 是否可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isUIVisible = isVisibleToUser;
        if(isVisibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData();
    }

    /**
     * 延迟加载
     */
    private void lazyLoad() {
        if(!isViewCreated || !isUIVisible) {
            return;
        }

        loadData();
        // Clearing both flags makes the lazy load fire once per view creation; becoming visible
        // again does not refetch until onViewCreated sets isViewCreated anew.
        isViewCreated = false;
        isUIVisible = false;
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // netType 0 is treated as no connection: a toast is shown and mPage is left unchanged.
        if(0 == netType()) {
            showToast(StringUtils.getNetString());
            return;
        }
        // mPage advances before the request; onError or an empty result moves it back through
        // resetPage.
        queryCategory(mOneId, mTwoId, mThrId, ++mPage, "", mdiscount, mSalesVol, mPrice, mBrandId, mMinPrice, mMaxPrice);
    }

    /**
     * 重置当前分页
     */
    private void resetPage() {
        // Steps back one page but never below DEFAULT_PAGE.
        if(DEFAULT_PAGE < mPage) {
            mPage--;
        }
    }

    /**
     * 刷新的处理类
     */
    private void refreshHandler() {
        if(null != srl_container) {
            srl_container.finishRefresh();
            // While more pages may exist, the footer is reset for further loads; once isLoadAll is
            // set, it shows the no-more-data state.
            if(!isLoadAll) {
                srl_container.finishLoadMore();
                srl_container.setNoMoreData(false);
            } else {
                srl_container.finishLoadMoreWithNoMoreData();
            }
        }
    }


    /**
     * 按类目查询对应的产品列表
     */
    public void queryCategory(final String oneType, final String twoType, final String thrType,
                              final int page, final String sortType, String discount, final String salesVol,
                              final String price, final String brandId, String minPrice, String maxPrice) {
        // Saving every argument lets later load-more calls through loadData repeat the same
        // category and filters.
        mPage = page; mOneId = oneType; mTwoId = twoType; mThrId = thrType; 
        mdiscount = discount;
        mSalesVol = salesVol;
        mPrice = price;
        mBrandId = brandId;
        mMaxPrice = maxPrice;
        mMinPrice = minPrice;
        // A first-page query starts a fresh listing: the cursor is emptied, isLoadAll is cleared,
        // load-more is re-enabled and a progress dialog is shown; later pages skip the dialog.
        if(DEFAULT_PAGE == mPage) {
            mProId = "";
            mJdPage = 0;
            isLoadAll = false;
            if(null != srl_container) {
                srl_container.setEnableLoadMore(true);
            }
            showDialog();
        }
        

        ApiService.getAllGoods(new Observer<JDProListRespBean>() {
            @Override
            public void onCompleted() {
                refreshHandler();
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                resetPage();
                refreshHandler();
                dismissDialog();
            }

            @Override
            public void onNext(JDProListRespBean resp) {
                // When statusCodeHandler returns true, the response is not applied and the list
                // stays as it was.
                if(StatusHandler.statusCodeHandler(mContext, resp)) {
                    return;
                }
                
                final JDProListBean data = resp.data;
                final List<JDProBean> results = data.goodsData;
                // An empty first page clears the list and disables load-more; an empty later page
                // sets isLoadAll so refreshHandler shows no more data. Either way the page counter
                // rolls back.
                if(null == results || results.isEmpty()) {
                    if(DEFAULT_PAGE == mPage) {
                        mProList.clear();
                        if(null != proAdapter) {
                            proAdapter.notifyDataSetChanged();
                            srl_container.setEnableLoadMore(false);
                        }
                    } else {
                        isLoadAll = true;
                    }
                    resetPage();
                    return;
                }

                if(DEFAULT_PAGE == mPage) {
                    mProList.clear();
                }
                mProList.addAll(results);

                if(null != proAdapter) {
                    proAdapter.notifyDataSetChanged();
                } else {
                    Log.e("回收了");
                }
                // results is non-empty here, so the list has a last item whose goodsSku, together
                // with data.jd_page, becomes the cursor for the next page.
                mProId = mProList.get(mProList.size() - 1).goodsSku;
                mJdPage = data.jd_page;
            }
        }, mOneId, mTwoId, mThrId, "", mPage, mProId, mJdPage, sortType, mdiscount, mSalesVol, mPrice, mBrandId, mMinPrice, mMaxPrice);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached root makes the next onCreateView inflate a new one.
        this.view = null;

    }
}
