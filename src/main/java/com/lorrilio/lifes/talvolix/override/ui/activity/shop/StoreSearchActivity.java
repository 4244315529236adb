/*
 * Searches a store's goods by keyword and shows the results as a paged, pull-to-refresh list. The
 * store, column and starting page come from the launch intent, and init wires the refresh layout,
 * the adapter and the search field. A search from the keyboard action or the search button takes
 * and clears the field text, then goes through onRefresh, which restarts at page one, while
 * load-more moves to the next page. Response callbacks append results and step the page back on
 * failure or an empty page. dismissDialog then shows the history hint when there are no results
 * and the list otherwise.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.shop;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GoodsInfoBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.StoreSearchRespBean;
import com.lorrilio.lifes.talvolix.override.ui.adapter.StoreSearchAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class StoreSearchActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * Current result page, counted from 1; a successful response for page 1 replaces the list
     * instead of extending it.
     */
    private int mPage;
    private String mStoreId;
    private String mColumnId;
    private String mFrom;
    private String mKeywords;        // 搜索关键字

    AppCompatImageView iv_back, iv_cancel;
    AppCompatEditText et_search;
    AppCompatTextView tv_search, tv_search_history;
    RecyclerView rv_container;
    SmartRefreshLayout srl_container;

    /**
     * The adapter is built over this same list, so clearing or extending it and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    private List<GoodsInfoBean> mGoodsInfoBeans = new ArrayList<>();
    private StoreSearchAdapter mStoreSearchAdapter;

    @Override
    public int getContentViewId() {
        Intent intent = getIntent();

        // The page starts from the intent's "page" extra, with 1 passed as the default.
        mPage = IntentHelper.getValue(intent, "page", 1);
        mStoreId = IntentHelper.getValue(intent, "store_id");
        mColumnId = IntentHelper.getValue(intent, "column_id");
        mFrom = IntentHelper.getValue(intent, "from");

        return R.layout.activity_store_search;
    }

    @Override
    public void init() {
        // 透明状态栏
        setStatusColor("#00000000");
        // The activity handles both pull-to-refresh and load-more through its own listener
        // methods.
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);

        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mStoreSearchAdapter = new StoreSearchAdapter(mContext, mGoodsInfoBeans));
        mStoreSearchAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                super.onItemClick(view, position);
                // The position indexes the shared result list, and the detail screen gets the
                // item's shop id, or mStoreId when the item's is empty.
                GoodsInfoBean goodsInfoBean = mGoodsInfoBeans.get(position);
                if (null != goodsInfoBean) {
                    Intent intent = new Intent(mContext, HLProDetailActivity.class);
                    intent.putExtra("shopId", StringHandler.isEmpty(goodsInfoBean.shop_id) ? mStoreId : goodsInfoBean.shop_id);
                    intent.putExtra("proId", goodsInfoBean.goods_id);
                    intent.putExtra("channelId", mColumnId);
                    startActivity(intent);
                }
            }
        });

        // 设置输入框改变监听事件
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field has text, so clearing the text
                // also hides it.
                iv_cancel.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // 设置搜索操作监听
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                try {
                    // 搜索事件
                    handlerSearchProduct();
                    return true;
                } catch (Throwable e) {
                    Log.e(e);
                    return false;
                }
            }
            return false;
        });

        // 设置输入框获取焦点
        et_search.requestFocusFromTouch();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cancel:
                // Clearing goes through getTextAndClear and discards the returned text.
                getTextAndClear();
                break;
            case R.id.tv_search:
                handlerSearchProduct();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // When netType() is 0, the network message is shown, the spinner stops and the page number
        // stays as it was.
        if (0 == netType()) {
            showToast(StringUtils.getNetString());
            finishRefreshLayout();
        } else {
            // Resetting to page 1 makes a successful response clear the old results before adding
            // the new ones.
            mPage = 1;
            searchGoods();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (0 == netType()) {
            showToast(StringUtils.getNetString());
            finishRefreshLayout();
        } else {
            // If this page fails or comes back empty, resetPage undoes the increment: on page 2, a
            // load-more asks for page 3, and an empty reply returns mPage to 2, so the next
            // load-more asks for page 3 again.
            mPage++;
            searchGoods();
        }
    }

    @Override
    public Dialog dismissDialog() {
        if (null != tv_search_history) {
            boolean isEmpty = mGoodsInfoBeans.isEmpty();
            tv_search_history.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            srl_container.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        finishRefreshLayout();
        return super.dismissDialog();
    }

    /**
     * 搜索商品事件
     */
    private void handlerSearchProduct() {
        // The field is cleared even when the trimmed text is empty, and an empty keyword stops
        // here with a prompt and no request.
        mKeywords = getTextAndClear();
        if (StringHandler.isEmpty(mKeywords)) {
            showToast("请输入商品名称");
            return;
        }
        // 隐藏键盘
        SystemHelper.hideSoftKeyboard(et_search);
        // Searching is routed through onRefresh, so the network check and the reset to page 1
        // apply to a new search as well.
        onRefresh(srl_container);
        et_search.clearFocus();
    }

    /**
     * 获取搜索内容，并清空
     *
     * @return String
     */
    private String getTextAndClear() {
        // An empty string is returned when the field is not bound or reading it throws.
        String keywords = "";
        if (null != et_search) {
            try {
                keywords = StringHandler.trim(et_search.getText());
                et_search.setText("");
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        return keywords;
    }

    /**
     * 关闭刷新视图
     */
    private void finishRefreshLayout() {
        try {
            if (null != srl_container) {
                // Both finish calls are made because either a refresh or a load-more may be in
                // progress.
                srl_container.finishRefresh();
                srl_container.finishLoadMore();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void resetPage() {
        // The page never drops below 1: 4 becomes 3, and 1 stays 1.
        if (1 < mPage) {
            mPage -= 1;
        }
    }

    /**
     * 搜索服务商品
     */
    private void searchGoods() {
        // With no network, no dialog is shown and no request is made; only the network message
        // appears.
        if (0 == netType()) {
            showToast(StringUtils.getNetString());
        } else {
            showDialog();
            ApiService.searchGoods(new Observer<StoreSearchRespBean>() {
                @Override
                public void onCompleted() {
                    dismissDialog();
                }

                @Override
                public void onError(Throwable e) {
                    showToast(StringUtils.getNetString());
                    resetPage();
                    dismissDialog();
                    Log.e(e.toString());
                }

                @Override
                public void onNext(StoreSearchRespBean storeSearchRespBean) {
                    try {
                        // A true result from the status handler is treated as a failed request, so
                        // the page steps back and the list is left as it was.
                        if (StatusHandler.statusCodeHandler(mContext, storeSearchRespBean)) {
                            // 请求错误
                            resetPage();
                        } else {
                            // 第一页，清空数据
                            if (1 == mPage) {
                                // Clearing happens only after a successful page-1 response, so old
                                // results stay on screen if a new search fails.
                                mGoodsInfoBeans.clear();
                            }
                            List<GoodsInfoBean> goodsInfoBeans = storeSearchRespBean.data;
                            if (null != goodsInfoBeans && !goodsInfoBeans.isEmpty()) {
                                mGoodsInfoBeans.addAll(goodsInfoBeans);
                            } else {
                                // An empty or missing page steps the page number back, so the same
                                // page is requested again on the next load-more.
                                resetPage();
                            }
                            mStoreSearchAdapter.notifyDataSetChanged();
                        }
                    } catch (Throwable e) {
                        // Errors while applying a response are only logged, and the dialog is
                        // still dismissed by onCompleted.
                        Log.e(e.toString());
                    }
                }
            }, mStoreId, mColumnId, mKeywords, mPage);
        }
    }
}
