/*
 * Shows one paged list of recommended goods for a type, city and address inside a lazily loading
 * fragment. Arguments are read in onAttach, the list and adapter are built in onViewCreated, and
 * loadData calls onRefresh. onRefresh and onLoadMore move mPage and call queryPro. The reply then
 * replaces or extends mProList, undoes the page step when a page fails or is empty, and reports
 * through OnLoadFinish whether the end was reached. The root view is kept across onCreateView
 * calls until onDestroyView.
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
import com.talvolix.baselib.ui.fragment.LazyLoadFragment;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OptimizationBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HomeGoodsRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.HomeGoodsDataBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HomeProAdapterNew;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;
import com.lorrilio.lifes.talvolix.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * 首页推荐商品
 */
public class HomeProFragmentNew extends LazyLoadFragment {

    //列表
    RecyclerView rvHomePro;
    //适配器
    private HomeProAdapterNew homeAdapter;
    /**
     * This is the same list handed to HomeProAdapterNew, so each change to it here is followed by
     * a notify call.
     */
    private List<OptimizationBean> mProList = new ArrayList<>();
    private View view;

    private int mPage;
    private boolean isLoadFinish;
    private String mCity;
    private String mType;
    private String mAddress;
    private OnLoadFinish listener;

    private ViewPagerForScrollView vp;
    private int mPos;

    public HomeProFragmentNew() {
    }

    /**
     * A pager given here receives the root view for position mPos when the view is first inflated.
     * The no-argument constructor leaves it null, and that step is skipped.
     */
    public HomeProFragmentNew(ViewPagerForScrollView vp){
        this.vp=vp;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mPos = bundle.getInt("pos", 0);
            mType = bundle.getString("type");
            mAddress = bundle.getString("address");
        }
    }

    public void setType(String id) {
        mType = id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is reused while view is set, so returning to this fragment neither
        // inflates it again nor hands it to the pager again.
        if (view == null) {
            view = getMyRootView(inflater, R.layout.fragment_home_pro_new, container);
            if(vp!=null) {
                vp.setObjectForPosition(view, mPos);
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The city comes from stored preferences under newCity, or is empty when none is saved,
        // and it is sent with every query.
        mCity = SPUtil.get(mContext, "newCity", "");
        initDialog();

        homeAdapter = new HomeProAdapterNew(R.layout.item_home_pro_new, mProList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvHomePro.setLayoutManager(manager);
        rvHomePro.setNestedScrollingEnabled(false);
        rvHomePro.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    OptimizationBean p = mProList.get(position);
                    if (p != null) {
                        DispatchPage.dispatchPage(mContext, p, HomeProFragmentNew.class.getSimpleName());
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
    }

    @Override
    public void loadData() {
        onRefresh();
    }

    //刷新
    public void onRefresh() {
        // With no network only a toast is shown and no request is made, so the listener is not
        // called.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // A refresh starts again at DEFAULT_PAGE. Old items stay on screen until the first
            // page arrives.
            isLoadFinish = false;
            mPage = DEFAULT_PAGE;
            queryPro();
        }
    }

    //上拉加载
    public void onLoadMore() {
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // The page is raised before the request, and if that page fails or comes back empty,
            // resetPage takes it back. For example, mPage 2 becomes 3, and an empty reply returns
            // it to 2.
            mPage += 1;
            queryPro();
        }
    }

    private void refreshHandler() {
        if (listener != null) {
            listener.onLoadFinish(isLoadFinish);
        }
    }

    //恢复页码
    private void resetPage() {
        // Never lowers mPage below DEFAULT_PAGE, so a failed first page stays at DEFAULT_PAGE.
        if (DEFAULT_PAGE < mPage) {
            mPage -= 1;
        }
    }

    private void queryPro() {
        // The blocking dialog is shown only for page 1 with nothing on screen, so refresh and
        // load-more keep the current list visible.
        if (mPage == 1 && mProList.isEmpty()) {
            showDialog();
        }

        ApiService.queryHomePro(new Observer<HomeGoodsRespBean>() {
            @Override
            public void onCompleted() {
                // Both terminal callbacks report to the listener and close the dialog, so the
                // listener hears once per request whether it succeeded or failed.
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
            public void onNext(HomeGoodsRespBean bean) {
                // The body is used only when the status handler returns false; otherwise the page
                // step is undone like any other failure.
                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                    HomeGoodsDataBean data = bean.data;
                    if (data != null) {
                        List<OptimizationBean> list = data.optimization_sku;
                        if (list != null && !list.isEmpty()) {
                            // The first page replaces the old items and later pages append, so a
                            // refresh swaps the whole list with a single notify.
                            if (DEFAULT_PAGE == mPage) {
                                mProList.clear();
                            }

                            mProList.addAll(list);
                            homeAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page undoes the page increment and marks the end, so the
                            // next refreshHandler reports complete. An empty first page clears the list.
                            if (DEFAULT_PAGE == mPage) {
                                mProList.clear();
                                homeAdapter.notifyDataSetChanged();
                            }
                            resetPage();
                            isLoadFinish = true;
                        }
                    } else {
                        resetPage();
                    }
                } else {
                    resetPage();
                }
            }

        }, mType, mCity,mAddress, mPage, 20);
    }

    public void setOnLoadFinishListener(OnLoadFinish l) {
        listener = l;
    }

    public interface OnLoadFinish {
        void onLoadFinish(boolean isComplete);
    }

    @Override
    public void onDestroyView() {
        view = null;
        super.onDestroyView();
    }
}
