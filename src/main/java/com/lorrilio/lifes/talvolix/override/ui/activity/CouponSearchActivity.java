/*
 * A search screen that loads pages of nearby coupons for a keyword and shows, opens and deletes
 * the user's saved search history. init sets up both lists and loads the history. A search then
 * starts in one of three ways: the search button, the keyboard's search action, or a tap on a
 * history entry. Each ends in onRefresh, which resets paging to the first page and calls
 * queryCouponList, while onLoadMore asks for the next page. The callbacks share mPage, isLoadAll,
 * mKeywords and the two lists that back the adapters. They switch which of the result list,
 * history panel, no-data text and no-history text is visible.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.util.SoftKeyBoardUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CouponBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CouponRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDSearchRespBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDSrarchAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.CouponAdapter;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/***
 * 搜索
 */
public class CouponSearchActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * The view fields are assigned by the generated ViewBinder before init runs and are nulled
     * again by its unbind.
     */
    MultipleTitleBar mtb_title;

    TextView tvSearchDo;

    EditText etSearch;

    TextView tvSearchNodata;

    TextView tvSearchNohistory;

    RecyclerView rvSearchData;

    TextView tvSearchDel;

    RecyclerView rvSearchHistory;

    RelativeLayout rlSearchHistory;

    SmartRefreshLayout srl_container;

    /**
     * First page number, and every query compares mPage against it. On page 1 the loading dialog
     * is shown and the result list is replaced rather than appended to.
     */
    private final int DEFAULT_PAGE = 1;
    /**
     * Current page: onLoadMore raises it before the request, and resetPage lowers it again when a
     * request fails.
     */
    private int mPage;
    private int mPageSize = 10;
    /**
     * Read from the intent extra "type" (1 when absent) and sent with every coupon and history
     * request, so each type keeps its own history.
     */
    private int mType;
    /**
     * The last searched keyword, so loading more pages reuses it even if the text box has since
     * been edited.
     */
    private String mKeywords;
    /**
     * Set only when a page after the first comes back empty; refreshHandler uses it to show the
     * no-more-data footer.
     */
    private boolean isLoadAll;

    private JDSrarchAdapter mSearchAdapter;
    private CouponAdapter mCouponAdapter;

    /**
     * Backing lists passed to the adapters, so they must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<CouponBean> mCouponList = new ArrayList<>();
    private List<String> mSearchList = new ArrayList<>();
    private SoftKeyBoardUtil keyBoardUtils;

    @Override
    public int getContentViewId() {
        // ARGB "#00000000" is fully transparent, so the status bar shows the content beneath it.
        setStatusColor("#00000000");
        return R.layout.activity_coupon_search;
    }

    @Override
    public void init() {
        mType = IntentHelper.getValue(getIntent(), "type", Integer.valueOf(1)).intValue();
        mtb_title.setLeftImage(R.mipmap.arrow_left)
                .setTitle("搜索", ResourcesHelper.getDimension(R.dimen.sp_19), ResourcesHelper.getColor(R.color.black))
                .setBackgroundColor(ResourcesHelper.getColor(android.R.color.white));
        keyBoardUtils = new SoftKeyBoardUtil(mContext);

        // Only the load-more listener is registered here; onRefresh is called directly by the
        // search paths.
        srl_container.setOnLoadMoreListener(this);

        mCouponAdapter = new CouponAdapter(R.layout.item_coupon_near, mCouponList);
        rvSearchData.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchData.setNestedScrollingEnabled(false);
        rvSearchData.setAdapter(mCouponAdapter);
        mCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }
        });

        mSearchAdapter = new JDSrarchAdapter(R.layout.item_jd_search_record, mSearchList);
        rvSearchHistory.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearchHistory.setNestedScrollingEnabled(false);
        rvSearchHistory.setAdapter(mSearchAdapter);
        // 删单个搜索记录
        mSearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The position indexes mSearchList directly because that same list backs the
                // adapter.
                delOneSearch(mSearchList.get(i));
            }
        });
        // 单击搜索
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                mPage = DEFAULT_PAGE;
                // The entry's text goes into the box first, because the button branch of onClick
                // reads the search text from there.
                etSearch.setText(mSearchList.get(i));
                rlSearchHistory.setVisibility(View.GONE);
                // Passing the real button view routes through the tv_search_do case, so the text
                // is trimmed and checked for empty the same way as a button press.
                onClick(findViewById(R.id.tv_search_do));
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed (returns true); other actions fall
                // through to default handling. Here the text is used untrimmed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(search)) {
                        mKeywords = search;
                        onRefresh(srl_container);
                        keyBoardUtils.hideKeySoftBoard(etSearch);
                    } else {
                        showToast("请输入商家名称");
                    }
                    return true;
                }
                return false;
            }
        });
        querySearchHis();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the box shows the history panel when entries exist, otherwise the no-history
            // text, and in both cases hides the no-data text.
            case R.id.et_search:
                if (!mSearchList.isEmpty()) {
                    rlSearchHistory.setVisibility(View.VISIBLE);
                    rvSearchData.setVisibility(View.GONE);
                } else {
                    tvSearchNohistory.setVisibility(View.VISIBLE);
                }
                tvSearchNodata.setVisibility(View.GONE);
                break;
            case R.id.tv_search_do:
                mKeywords = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(mKeywords)) {
                    showToast("请输入商家名称");
                } else {
                    onRefresh(srl_container);
                    keyBoardUtils.hideKeySoftBoard(etSearch);
                }
                break;
            case R.id.tv_search_del:
                delAllSearch();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A netType of 0 is treated as offline: only a message is shown, and the page and list
        // stay untouched.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            mPage = DEFAULT_PAGE;
            isLoadAll = false;
            queryCouponList();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // The page is raised before the request; if it fails, resetPage undoes this so the
            // next load-more asks for the same page again.
            mPage++;
            queryCouponList();
        }
    }

    /**
     * Steps back one page but never below the first, e.g. mPage 3 becomes 2, while mPage 1 stays
     * 1.
     */
    private void resetPage() {
        if (DEFAULT_PAGE < mPage) {
            mPage--;
        }
    }

    /**
     * Ends both the refresh and load-more indicators. Once isLoadAll is set, the footer switches
     * to no-more-data, which stops further load-more calls.
     */
    private void refreshHandler() {
        srl_container.finishRefresh();
        if (!isLoadAll) {
            srl_container.finishLoadMore();
            srl_container.setNoMoreData(false);
        } else {
            srl_container.finishLoadMoreWithNoMoreData();
        }
    }

    // 查询商家
    private void queryCouponList() {
        // The blocking dialog appears only for a new search; a later page relies on the load-more
        // footer instead.
        if (DEFAULT_PAGE == mPage) {
            showDialog();
        }
        // An rx Observer gets onNext then onCompleted on success, or onError alone, so on success
        // onCompleted finishes the indicators after the list is updated.
        ApiService.nearCouponList(new Observer<CouponRespBean>() {
            @Override
            public void onCompleted() {
                refreshHandler();
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                resetPage();
                refreshHandler();
                // Results already on screen are kept after a failure; the no-data state is shown
                // only when the list is empty.
                if (mCouponList.isEmpty()) {
                    tvSearchNodata.setVisibility(View.VISIBLE);
                    rvSearchData.setVisibility(View.GONE);
                    tvSearchNohistory.setVisibility(View.GONE);
                    srl_container.setEnableLoadMore(false);
                }
                dismissDialog();
            }

            @Override
            public void onNext(CouponRespBean respBean) {
                // When the status handler returns true the body is skipped, leaving the list and
                // page as they were, and onCompleted still runs.
                if (StatusHandler.statusCodeHandler(mContext, respBean)) {
                    return;
                }
                List<CouponBean> results = respBean.data.data;
                if (results == null || results.isEmpty()) {
                    // An empty first page means no match for the keyword; load-more is disabled so
                    // the user cannot page an empty result.
                    if (DEFAULT_PAGE == mPage) {
                        resetPage();
                        tvSearchNodata.setVisibility(View.VISIBLE);
                        rlSearchHistory.setVisibility(View.GONE);
                        rvSearchData.setVisibility(View.GONE);
                        tvSearchNohistory.setVisibility(View.GONE);
                        srl_container.setEnableLoadMore(false);
                    } else {
                        // An empty later page leaves mPage on that page, e.g. pages 1 to 3 had
                        // data, page 4 is empty, so mPage stays 4 and isLoadAll becomes true.
                        isLoadAll = true;
                    }
                } else {
                    // The first page replaces the old results while later pages are appended after
                    // them.
                    if (DEFAULT_PAGE == mPage) {
                        mCouponList.clear();
                    }
                    mCouponList.addAll(results);
                    mCouponAdapter.notifyDataSetChanged();
                    tvSearchNodata.setVisibility(View.GONE);
                    rlSearchHistory.setVisibility(View.GONE);
                    rvSearchData.setVisibility(View.VISIBLE);
                    srl_container.setEnableLoadMore(true);
                }
            }
        }, HuiApplication.getInstance().getLongitude(), HuiApplication.getInstance().getLatitude(), mType, mPage, mPageSize, "0", "0", mKeywords);
    }

    // 搜索历史查询
    private void querySearchHis() {
        // Runs at init and again after a single entry is deleted, each time replacing the whole
        // history with the server's copy.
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
                if (StatusHandler.statusCodeHandler(mContext, bean)) {
                    return;
                }
                List<String> results = bean.data;
                if (results == null || results.isEmpty()) {
                    mSearchList.clear();
                    mSearchAdapter.notifyDataSetChanged();
                    rlSearchHistory.setVisibility(View.GONE);
                    tvSearchNohistory.setVisibility(View.VISIBLE);
                    srl_container.setEnableLoadMore(false);
                } else {
                    // Load-more stays disabled while history is shown, since it only pages coupon
                    // results.
                    srl_container.setEnableLoadMore(false);
                    mSearchList.clear();
                    mSearchList.addAll(results);
                    mSearchAdapter.notifyDataSetChanged();
                    tvSearchNohistory.setVisibility(View.GONE);
                    rlSearchHistory.setVisibility(View.VISIBLE);
                }
            }
        }, mType);
    }

    // 删单个搜索记录
    private void delOneSearch(String keyWord) {
        // On success the history is fetched again instead of removing the entry locally. onError
        // and onCompleted do nothing, so a failed delete leaves the list unchanged.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            ApiService.delOneSearch(new Observer<JDRespBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(JDRespBean respBean) {
                    if (StatusHandler.statusCodeHandler(mContext, respBean)) {
                        return;
                    }
                    querySearchHis();
                }
            }, mType, keyWord);
        }
    }

    // 删全部搜索记录
    private void delAllSearch() {
        // Unlike a single delete, success clears the local list directly and makes no new history
        // query.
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
                public void onNext(JDRespBean respBean) {
                    if (StatusHandler.statusCodeHandler(mContext, respBean)) {
                        return;
                    }
                    mSearchList.clear();
                    mSearchAdapter.notifyDataSetChanged();
                    rlSearchHistory.setVisibility(View.GONE);
                    tvSearchNohistory.setVisibility(View.VISIBLE);
                }
            }, mType);
        }
    }

}
