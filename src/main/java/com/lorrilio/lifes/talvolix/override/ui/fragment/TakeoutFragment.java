/*
 * Shows a paged list of takeout shops in a RecyclerView and opens a shop's page when an item is
 * tapped. Arguments read in onAttach (position, type, class and sub-class ids) become request
 * parameters, and loadData, onRefresh and onLoadMore all go through requestData, which posts the
 * location, ids, type and mPage to the takeout list endpoint. Results for the first page replace
 * mProList, later pages append to it, and an empty page sets isLoadFinish. Every outcome, whether
 * offline, success, error status or failure, hides the dialog and reports isLoadFinish to the
 * OnLoadFinish listener when one is set.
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
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.TakeOutBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.TakeOutRespBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.TakeoutActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.TakeoutAdapter;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TakeoutFragment extends LazyLoadFragment {

    /**
     * onRefresh and setSubClass set this back to DEFAULT_PAGE. onLoadMore advances it before
     * requesting, and resetPage steps it back.
     */
    private int mPage = DEFAULT_PAGE;
    /**
     * The adapter is built over this same list, so items are changed here in place and shown only
     * after notifyDataSetChanged.
     */
    private List<TakeOutBean> mProList = new ArrayList<>();
    private TakeoutAdapter homeAdapter;

    /**
     * Written and cleared by TakeoutFragment$$ViewBinder from R.id.rv_home_pro; it is
     * package-private so the binder can reach it.
     */
    RecyclerView rvHomePro;

    /**
     * Optional pager told which root view belongs to position mPos; it stays null when the
     * no-argument constructor is used.
     */
    private ViewPagerForScrollView vp;
    private int mPos;
    private String mType;
    /**
     * Set to true when a request returns no items; only onRefresh clears it, and refreshHandler
     * passes it to the listener.
     */
    private boolean isLoadFinish;
    private OnLoadFinish listener;
    private String mClassId;
    private String mSubClassId;

    public TakeoutFragment() {
    }

    public TakeoutFragment(ViewPagerForScrollView vp) {
        this.vp = vp;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without arguments the fields keep their defaults: mPos stays 0 and the type and ids stay
        // null.
        final Bundle arg = getArguments();
        if (arg != null) {
            mPos = arg.getInt("pos", 0);
            mType = arg.getString("type");
            mClassId = arg.getString("classId");
            mSubClassId = arg.getString("subClassId");
        }
    }

    /**
     * Cached root view: onCreateView inflates only while this is null, and onDestroyView clears it
     * so the next view creation inflates a fresh one.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = getMyRootView(inflater, R.layout.fragment_home_pro_new, container);
            if (vp != null) {
                // The pager is given the view only when it is first inflated, not on each
                // onCreateView call.
                vp.setObjectForPosition(view, mPos);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        view = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDialog();

        // A new adapter is made on each view creation, but it wraps the same mProList, so shops
        // loaded earlier are still listed.
        homeAdapter = new TakeoutAdapter(R.layout.item_takeout_shop, mProList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvHomePro.setLayoutManager(linearLayoutManager);
        // With nested scrolling off, the RecyclerView does not take part in nested scrolling with
        // its parent.
        rvHomePro.setNestedScrollingEnabled(false);
        rvHomePro.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mProList directly, which lines up with the adapter because both
                // use the same list.
                TakeOutBean bean = mProList.get(position);
                if (bean != null) {
                    // 给外卖需要的参数设置默认值
                    try {
                        // A missing map is created and an empty web_type becomes "1"; a non-empty
                        // web_type is kept. Any error here is only logged, so the dispatch below
                        // still runs.
                        if (bean.androidParam == null) {
                            bean.androidParam = new HashMap<>();
                        }
                        if (StringHandler.isEmpty(bean.androidParam.get("web_type"))) {
                            bean.androidParam.put("web_type", String.valueOf(1));
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }

                    DispatchPage.dispatchPage(mContext, bean, TakeoutActivity.class.getSimpleName());
                }
            }
        });
    }

    public void onRefresh() {
        // Paging and the finished flag reset before the request, so the response takes the
        // first-page branch and replaces the list.
        mPage = DEFAULT_PAGE;
        isLoadFinish = false;
        requestData();
    }

    public void onLoadMore() {
        mPage++;
        requestData();
    }

    /**
     * 处理刷新结果
     */
    private void refreshHandler() {
        // The listener is optional; with none set, results still fill the list but no one is told
        // the load ended.
        if (listener != null) {
            listener.onLoadFinish(isLoadFinish);
        }
    }

    /**
     * 重置page
     */
    private void resetPage() {
        // mPage never drops below DEFAULT_PAGE. A failed refresh at DEFAULT_PAGE leaves it there,
        // while a failed load more that had moved it to DEFAULT_PAGE + 1 brings it back to
        // DEFAULT_PAGE.
        if (DEFAULT_PAGE < mPage) {
            mPage--;
        }
    }

    @Override
    protected void loadData() {
        requestData();
    }

    public void setSubClass(final String classId) {
        // No request is made here; a later onRefresh or loadData fetches with the new sub-class
        // id.
        this.mSubClassId = classId;
        // Also kept in the arguments that onAttach reads, and paging starts over, so a page not
        // attached now loads the new sub-class from its first page when it attaches.
        if (getArguments() != null) getArguments().putString("subClassId", classId);
        mPage = DEFAULT_PAGE;
    }

    /**
     * 请求外卖列表数据
     */
    private void requestData() {
        try {
            // When offline no request is sent, the step made by onLoadMore is undone and the
            // listener is called.
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
                resetPage();
                refreshHandler();
            } else {
                // The dialog is shown before posting, and every callback branch below dismisses
                // it.
                showDialog();

                // The request is tagged with mContext, which OkGo can use to cancel requests by
                // tag; longitude and latitude come from the application instance.
                RequestHelper.execute(OkGo.<TakeOutRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/HuiTakeOutList.php"))
                                .tag(mContext)
                                .params("longitude", HuiApplication.getInstance().longitude)
                                .params("latitude", HuiApplication.getInstance().latitude)
                                .params("class_id", mClassId)
                                .params("sub_class_id", mSubClassId)
                                .params("type", mType)
                                .params("page", mPage)
                        , new Callback<TakeOutRespBean, Throwable>() {
                            @Override
                            public void onSuccessful(TakeOutRespBean result) {
                                try {
                                    // When statusCodeHandler returns true the response data is not
                                    // read; the page step is undone and the listener is told
                                    // instead.
                                    if (!StatusHandler.statusCodeHandler(mContext, result)) {

                                        // A null result or data throws here and is handled by the
                                        // catch below, which undoes the page step.
                                        List<TakeOutBean> items = result.data.store_info;
                                        if (items != null && !items.isEmpty()) {
                                            // Only the first page clears the list, so a refresh
                                            // replaces content while load more appends. Example: a
                                            // refresh returning 10 shops leaves 10 listed; a next
                                            // page of 10 more leaves 20.
                                            if (DEFAULT_PAGE == mPage) {
                                                mProList.clear();
                                            }

                                            mProList.addAll(items);
                                            homeAdapter.notifyDataSetChanged();
                                        } else {
                                            // An empty or missing page means no more data:
                                            // stepping back makes the next onLoadMore ask for the
                                            // same page again, and isLoadFinish is reported as
                                            // true.
                                            resetPage();
                                            isLoadFinish = true;
                                        }

                                        dismissDialog();
                                        refreshHandler();
                                    } else {
                                        dismissDialog();
                                        resetPage();
                                        refreshHandler();
                                    }
                                } catch (Throwable e) {
                                    dismissDialog();
                                    refreshHandler();
                                    resetPage();
                                    Log.e(e);
                                }
                            }

                            @Override
                            public void onFailure(Throwable error) {
                                dismissDialog();
                                refreshHandler();
                                resetPage();
                                Log.e(error);
                            }
                        });
            }
        } catch (Throwable e) {
            // Errors while building or sending the request also hide the dialog and notify the
            // listener.
            dismissDialog();
            refreshHandler();
            Log.e(e);
        }
    }

    public void setOnLoadFinishListener(OnLoadFinish listener) {
        this.listener = listener;
    }

    /**
     * Lets the host learn when each request ends; loadFinish is true once any request since the
     * last refresh returned no items.
     */
    public interface OnLoadFinish {
        void onLoadFinish(boolean loadFinish);
    }
}
