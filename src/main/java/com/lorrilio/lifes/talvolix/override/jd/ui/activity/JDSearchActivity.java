/*
 * Product search screen: on start it loads the user's search history, then runs a paged product
 * search for a keyword that is typed or picked from history. It shows results, a no-result text or
 * the history list. The search button, the keyboard's search action and a history tap all go
 * through onRefresh, which resets the paging state and calls queryProList; the refresh layout's
 * load-more calls queryProList for the next page. Two page counters, the last item's goodsSku and
 * the jd_page value from the server are shared state: each response updates them and the next
 * request sends them back. History deletes call the server, then reload or clear the local list.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.util.SoftKeyBoardUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProListBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDProListRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDSearchRespBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDProListAdapter;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDSrarchAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * classname:JDSearchActivity
 * description:搜索
 */
public class JDSearchActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * These view fields are assigned by JDSearchActivity$$ViewBinder's bind and nulled by its
     * unbinder, so they must stay non-private and keep these names and types.
     */
    SmartRefreshLayout srl_container;
    RecyclerView rvSearchData;      // 搜索结果
    RelativeLayout rlSearchHistory;     // 搜索历史
    RecyclerView rvSearchHistory;
    ImageView ivBack;
    TextView tvSearchHint;
    TextView tvSearchDo;
    ImageView ivSearchLeft;
    EditText etSearch;
    TextView tvSearchNohistory;
    TextView tvSearchNodata;
    TextView tvSearchDel;

    private SoftKeyBoardUtil keyBoardUtils;
    /**
     * Read from the launching intent's "from" extra, with 0 when the extra is absent.
     */
    private int mFrom;
    private int mPage;          // 分页 功能分页使用
    /**
     * Copied from each non-empty response's jd_page and sent with the next request; onRefresh sets
     * it back to 1.
     */
    private int mJdPage;        // 分页 给京东用的
    private String mKeywords;

    /**
     * First page number. Comparing mPage with it decides whether the loading dialog is shown and
     * whether a response replaces or extends the list.
     */
    private final int DEFAULT_PAGE = 1;
    /**
     * Cursor sent with each search: the goodsSku of the last loaded product. onRefresh empties it
     * so that the first page is requested without one.
     */
    private String mProId = "";
    /**
     * Backing data of proAdapter; it is changed in place and followed by notifyDataSetChanged, and
     * the list instance itself is never replaced.
     */
    private List<JDProBean> mProList = new ArrayList<>();
    /**
     * Backing data of searchAdapter, handled the same way: cleared and refilled in place.
     */
    private List<String> mSearchList = new ArrayList<>();
    private JDProListAdapter proAdapter;
    private JDSrarchAdapter searchAdapter;
    /**
     * Set when a later page comes back empty, after which refreshHandler shows the no-more-data
     * footer; only onRefresh clears it.
     */
    private boolean isLoadAll;

    @Override
    public int getContentViewId() {
        // Reads the "from" extra before returning the layout id.
        mFrom = IntentHelper.getValue(getIntent(), "from", 0);
        return R.layout.activity_jd_search;
    }

    @Override
    public void init() {
        setStatusColor("#00000000");
        keyBoardUtils = new SoftKeyBoardUtil(mContext);
        // Only the load-more listener is set here; onRefresh is called directly by the search
        // triggers.
        srl_container.setOnLoadMoreListener(this);

        proAdapter = new JDProListAdapter(R.layout.item_jd_prolist_pro, mProList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvSearchData.setLayoutManager(manager);
        rvSearchData.setNestedScrollingEnabled(false);
        rvSearchData.setAdapter(proAdapter);
        // Tapping a result opens JDProDetailActivity, passing that item's goodsSku as the "proId"
        // extra.
        proAdapter.setOnItemClickListener((adapter, view, position) -> toActivity(JDProDetailActivity.class, "proId", mProList.get(position).goodsSku));

        // 搜索历史
        searchAdapter = new JDSrarchAdapter(R.layout.item_jd_search_record, mSearchList);
        rvSearchHistory.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchHistory.setNestedScrollingEnabled(false);
        rvSearchHistory.setAdapter(searchAdapter);
        // A child-view click inside a history row deletes that row's keyword through delOneSearch.
        searchAdapter.setOnItemChildClickListener((adapter, view, position) -> delOneSearch(mSearchList.get(position)));
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Replays the user's steps in order: set the keyword, hide the history, reveal the
            // input through the hint click, then search through the search-button click, which
            // reads the text just set.
            mPage = DEFAULT_PAGE;
            etSearch.setText(mSearchList.get(position));
            rlSearchHistory.setVisibility(View.GONE);
            onClick(findViewById(R.id.tv_search_hint));
            onClick(findViewById(R.id.tv_search_do));
        });

        // 方案：绑定键盘的搜索键的动作
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled, and its text is not trimmed as the
                // search button's is. Returning true consumes the action; false leaves any other
                // action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //1.判断输入框里是否有内容
                    String content = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        mKeywords = content;
                        onRefresh(srl_container);
                        keyBoardUtils.hideKeySoftBoard(etSearch);
                    } else {
                        showToast("请输入商品名称");
                    }
                    return true;
                }
                return false;
            }
        });

        // History is loaded once at start; after that, each delete either reloads or clears it.
        querySearchHis();
    }

    /**
     * One click handler serves the five views that the binder gave listeners to; the history item
     * click also calls it directly with views it looks up.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The hint text is swapped for the editable field and its left icon.
            case R.id.tv_search_hint:
                // 搜索框点击
                etSearch.setVisibility(View.VISIBLE);
                tvSearchHint.setVisibility(View.GONE);
                ivSearchLeft.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_search_do:
                // 输入搜索商品
                mKeywords = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(mKeywords)) {
                    showToast("请输入商品名称");
                } else {
                    onRefresh(srl_container);
                    keyBoardUtils.hideKeySoftBoard(etSearch);
                }
                break;
            case R.id.et_search:
                // Tapping the input shows the history in place of the results when any history is
                // loaded, otherwise the no-history text; the no-result text is hidden in both
                // cases.
                if (!mSearchList.isEmpty()) {
                    rlSearchHistory.setVisibility(View.VISIBLE);
                    rvSearchData.setVisibility(View.GONE);
                } else {
                    tvSearchNohistory.setVisibility(View.VISIBLE);
                }
                tvSearchNodata.setVisibility(View.GONE);
                break;
            case R.id.tv_search_del:
                // 清除搜索历史
                delAllSearch();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A netType() of 0 is treated as no network: only a toast is shown, and the paging state
        // is left as it was.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // Resets the cursor, both page counters and the end flag, so that queryProList asks
            // for page 1 and replaces the list.
            mProId = "";
            mPage = DEFAULT_PAGE;
            mJdPage = DEFAULT_PAGE;
            isLoadAll = false;
            queryProList();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // The page advances before the request, and resetPage undoes it if the request fails.
            // Example: if page 2 fails, mPage drops back to 1, so the next load-more asks for page
            // 2 again.
            mPage++;
            queryProList();
        }
    }

    private void resetPage() {
        // Never goes below DEFAULT_PAGE: from 3 it drops to 2, and at 1 it stays at 1.
        if (DEFAULT_PAGE < mPage) {
            mPage--;
        }
    }

    /**
     * Called from both onCompleted and onError, so the refresh and load-more spinners stop once
     * per request, however the request ends.
     */
    private void refreshHandler() {
        srl_container.finishRefresh();
        // While more pages may exist, the no-more-data state is cleared so that a later load-more
        // is allowed.
        if (!isLoadAll) {
            srl_container.finishLoadMore();
            srl_container.setNoMoreData(false);
        } else {
            srl_container.finishLoadMoreWithNoMoreData();
        }
    }

    /*********************************************************************************************************
     * 获取搜索历史
     **************************************************************/
    private void querySearchHis() {
        // The dialog is dismissed by onCompleted or by onError, whichever ends the stream.
        showDialog();
        ApiService.getSearchHis(new Observer<JDSearchRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                tvSearchNohistory.setVisibility(View.VISIBLE);
                rlSearchHistory.setVisibility(View.GONE);
                srl_container.setEnableLoadMore(false);
            }

            @Override
            public void onNext(JDSearchRespBean bean) {
                // The response data is used only when statusCodeHandler returns false.
                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                    List<String> data = bean.data;
                    if (data != null && !data.isEmpty()) {
                        // Load-more is enabled only when history exists; it is disabled when the
                        // history is empty or fails to load.
                        srl_container.setEnableLoadMore(true);
                        mSearchList.clear();
                        mSearchList.addAll(data);
                        searchAdapter.notifyDataSetChanged();
                        tvSearchNohistory.setVisibility(View.GONE);
                        rlSearchHistory.setVisibility(View.VISIBLE);
                    } else {
                        mSearchList.clear();
                        searchAdapter.notifyDataSetChanged();
                        rlSearchHistory.setVisibility(View.GONE);
                        tvSearchNohistory.setVisibility(View.VISIBLE);
                        srl_container.setEnableLoadMore(false);
                    }
                }
            }
        });
    }

    /*********************************************************************************************************
     * 删除一条搜索历史
     **************************************************************/
    private void delOneSearch(String keywords) {
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // No dialog is shown and failures are ignored. On success the whole history is fetched
            // again instead of the keyword being removed locally.
            ApiService.delOneSearch(new Observer<JDRespBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(JDRespBean bean) {
                    if (!StatusHandler.statusCodeHandler(mContext, bean))
                        querySearchHis();
                }
            }, keywords);
        }
    }

    /*********************************************************************************************************
     * 删除所有搜索历史
     **************************************************************/
    private void delAllSearch() {
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            showDialog();
            ApiService.delAllSearch(new Observer<JDRespBean>() {
                @Override
                public void onCompleted() {
                    dismissDialog();
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                }

                @Override
                public void onNext(JDRespBean bean) {
                    // After a successful clear, the local list is emptied without another request.
                    if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                        mSearchList.clear();
                        searchAdapter.notifyDataSetChanged();
                        rlSearchHistory.setVisibility(View.GONE);
                        tvSearchNohistory.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /*********************************************************************************************************
     * 搜索
     **************************************************************/
    private void queryProList() {
        // Only the first page shows the blocking dialog; later pages rely on the load-more footer.
        if (DEFAULT_PAGE == mPage) showDialog();
        // Of the values sent, only mKeywords, mPage, mProId and mJdPage change; every other
        // argument is an empty string.
        ApiService.getAllGoods(new Observer<JDProListRespBean>() {
            @Override
            public void onCompleted() {
                refreshHandler();
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                // The failed page is rolled back so that a retry asks for it again. The no-result
                // state is shown only when nothing has been loaded yet.
                resetPage();
                refreshHandler();
                if (mProList.isEmpty()) {
                    tvSearchNodata.setVisibility(View.VISIBLE);
                    rvSearchData.setVisibility(View.GONE);
                    tvSearchNohistory.setVisibility(View.GONE);
                    srl_container.setEnableLoadMore(false);
                }
                dismissDialog();
            }

            @Override
            public void onNext(JDProListRespBean bean) {
                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                    JDProListBean data = bean.data;
                    List<JDProBean> goodsData = data.goodsData;
                    if (goodsData != null && !goodsData.isEmpty()) {
                        // Page 1 replaces the list and later pages append to it. Example: with 10
                        // items loaded, a page 2 of 10 more gives 20 items, and the cursor becomes
                        // the 20th item's goodsSku.
                        if (DEFAULT_PAGE == mPage)
                            mProList.clear();
                        mProList.addAll(goodsData);
                        proAdapter.notifyDataSetChanged();
                        // The last item's SKU and the returned jd_page become the cursor values
                        // for the next request.
                        mProId = mProList.get(mProList.size() - 1).goodsSku;
                        mJdPage = data.jd_page;

                        tvSearchNodata.setVisibility(View.GONE);
                        rlSearchHistory.setVisibility(View.GONE);
                        rvSearchData.setVisibility(View.VISIBLE);
                        srl_container.setEnableLoadMore(true);
                    } else if (DEFAULT_PAGE == mPage) {
                        mProList.clear();
                        proAdapter.notifyDataSetChanged();
                        resetPage();
                        tvSearchNodata.setVisibility(View.VISIBLE);
                        rlSearchHistory.setVisibility(View.GONE);
                        rvSearchData.setVisibility(View.GONE);
                        tvSearchNohistory.setVisibility(View.GONE);
                        srl_container.setEnableLoadMore(false);
                    } else {
                        isLoadAll = true;
                    }
                }
            }
        }, "", "", "", mKeywords, mPage, mProId,
                mJdPage, "", "", "", "", "", "", "");
    }
}
