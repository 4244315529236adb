/*
 * Search screen that looks up takeout stores by keyword and lists them in a RecyclerView with
 * paged load-more. A keyword from the keyboard's search action or from the search button is stored
 * in mKeywords and starts onRefresh, which resets paging to page 1; onLoadMore advances mPage
 * instead, and both then call queryData. queryData posts the location, filters, keyword and page
 * to the take-out list endpoint. Its callback replaces the list on page 1, appends on later pages
 * and sets isLoadAll when a later page comes back empty, and failed requests usually roll mPage
 * back through resetPage.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.SoftKeyBoardUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.TakeOutBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.TakeOutRespBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.adapter.TakeoutAdapter;

import java.util.ArrayList;
import java.util.List;

public class TalvoLixSearchActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    // Views are bound by TalvoLixSearchActivity$$ViewBinder
    ImageView ivBack;
    TextView tvSearchHint;
    TextView tvSearchDo;
    ImageView ivSearchLeft;
    EditText etSearch;
    TextView tvSearchNodata;
    RecyclerView rvSearchData;
    SmartRefreshLayout srl_container;

    private TakeoutAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<TakeOutBean> mProList = new ArrayList<TakeOutBean>();
    /**
     * Page numbering starts at 1; a request for this page replaces the list instead of appending
     * to it.
     */
    private final int DEFAULT_PAGE = 1;
    private int mPage;
    /**
     * Set when a later page returns no stores, so refreshHandler shows the no-more-data state;
     * onRefresh clears it.
     */
    private boolean isLoadAll;
    /**
     * mKeywords is sent as the keyword parameter of each request, including load-more requests.
     */
    private String mClassId, mSubClassId, mType, mKeywords;
    private SoftKeyBoardUtil keyBoardUtils;

    @Override
    public int getContentViewId() {
        return R.layout.activity_talvolix_search;
    }

    @Override
    public void init() {
        setStatusColor("#00000000");
        keyBoardUtils = new SoftKeyBoardUtil(mContext);
        // Only the load-more listener is registered here; page-1 reloads come from the search
        // triggers calling onRefresh directly.
        srl_container.setOnLoadMoreListener(this);
        mAdapter = new TakeoutAdapter(R.layout.item_takeout_shop, mProList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvSearchData.setLayoutManager(manager);
        rvSearchData.setNestedScrollingEnabled(false);
        rvSearchData.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Any exception from the cast or the dispatch is logged, so a bad item does
                    // not crash the click handler.
                    DispatchPage.dispatchPage(mContext, (ParameterBean) mProList.get(position), TakeoutActivity.class.getSimpleName());
                } catch (Exception e) {
                    Log.e(e);
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is consumed by returning true; other editor actions
                // return false and keep their default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String keywords = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(keywords)) {
                        mKeywords = keywords;
                        onRefresh(srl_container);
                        keyBoardUtils.hideKeySoftBoard(etSearch);
                    } else showToast("请输入搜索内容");
                    return true;
                }
                return false;
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search_hint:
                // Tapping the hint text swaps it for the editable field and the left search icon.
                etSearch.setVisibility(View.VISIBLE);
                tvSearchHint.setVisibility(View.GONE);
                ivSearchLeft.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_search_do:
                // The keyword is stored only after the empty check, so an empty tap keeps the
                // stored keyword for later load-more requests.
                String searchText = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) showToast("请输入搜索内容");
                else {
                    mKeywords = searchText;
                    onRefresh(srl_container);
                    keyBoardUtils.hideKeySoftBoard(etSearch);
                }
                break;
            case R.id.et_search:
                // Tapping the edit field hides the no-data message.
                tvSearchNodata.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and the all-loaded flag, so a new keyword always starts from page 1.
        mPage = DEFAULT_PAGE;
        isLoadAll = false;
        queryData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is raised before the request; if it fails, resetPage lowers it again so the
        // next load-more asks for the same page.
        mPage++;
        queryData();
    }

    private void resetPage() {
        // Never goes below page 1. Example: load-more raised mPage from 2 to 3 and the request
        // failed, so mPage returns to 2.
        if (DEFAULT_PAGE < mPage) mPage--;
    }

    private void refreshHandler() {
        // Stops both indicators. Load-more stays enabled unless a later page came back empty, in
        // which case the layout shows no more data.
        srl_container.finishRefresh();
        if (!isLoadAll) {
            srl_container.finishLoadMore();
            srl_container.setNoMoreData(false);
        } else srl_container.finishLoadMoreWithNoMoreData();
    }

    private void queryData() {
        try {
            // Offline, no request is sent: the indicators are stopped and the page advance is
            // undone right away.
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
                refreshHandler();
                resetPage();
            } else {
                showDialog();
                RequestHelper.execute((OkGo.post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/HuiTakeOutList.php"))
                        .tag(mContext)
                        .params("longitude", HuiApplication.getInstance().longitude)
                        .params("latitude", HuiApplication.getInstance().latitude)
                        .params("class_id", mClassId)
                        .params("sub_class_id", mSubClassId)
                        .params("type", mType)
                        .params("keyword", mKeywords)
                        .params("page", mPage)), new Callback<TakeOutRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(TakeOutRespBean bean) {
                        try {
                            // The list is only updated when statusCodeHandler returns false; when
                            // it returns true, nothing else in this callback runs.
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                List<TakeOutBean> storeInfo = bean.data.store_info;
                                if (storeInfo != null && !storeInfo.isEmpty()) {
                                    // Clearing only on page 1 makes a refresh replace the results
                                    // while load-more appends to them.
                                    if (DEFAULT_PAGE == mPage) mProList.clear();
                                    mProList.addAll(storeInfo);
                                    mAdapter.notifyDataSetChanged();
                                    tvSearchNodata.setVisibility(View.GONE);
                                    rvSearchData.setVisibility(View.VISIBLE);
                                    srl_container.setEnableLoadMore(true);
                                } else {
                                    // An empty page 1 means the search found nothing. An empty
                                    // later page only means earlier pages already held every
                                    // result.
                                    if (DEFAULT_PAGE == mPage) {
                                        // mPage is already at page 1 here, so this call leaves it
                                        // unchanged.
                                        resetPage();
                                        tvSearchNodata.setVisibility(View.VISIBLE);
                                        rvSearchData.setVisibility(View.GONE);
                                        srl_container.setEnableLoadMore(false);
                                    } else isLoadAll = true;
                                }
                                dismissDialog();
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
                    public void onFailure(Throwable e) {
                        dismissDialog();
                        refreshHandler();
                        // Old results are dropped only when page 1 fails.
                        if (DEFAULT_PAGE == mPage) {
                            mProList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        resetPage();
                        // A failed first page clears the list and shows the no-data view. A failed
                        // load-more keeps the earlier results on screen.
                        if (mProList.isEmpty()) {
                            tvSearchNodata.setVisibility(View.VISIBLE);
                            rvSearchData.setVisibility(View.GONE);
                            srl_container.setEnableLoadMore(false);
                        }
                        Log.e(e);
                    }
                });
            }
        } catch (Throwable e) {
            dismissDialog();
            refreshHandler();
            Log.e(e);
        }
    }
}
