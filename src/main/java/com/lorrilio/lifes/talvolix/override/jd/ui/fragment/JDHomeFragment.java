/*
 * Shows one tab of goods in a two-column grid and loads them page by page. The arguments "pos" and
 * "id" are read on attach, and the inflated view is cached and registered with the
 * ViewPagerForScrollView at that position. Once the view exists, onRefresh loads the first page
 * and onLoadMore the next. Each calls queryJDPro with the tab id, the page number and the id of
 * the last loaded item. Results replace or extend mProList, which backs the adapter, and the host
 * activity's refresh layout is finished after every request.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProSkuBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDHomeProRespBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDHomeActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDProDetailActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDProHomeAdapter;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class JDHomeFragment extends BaseFragment {
    RecyclerView rvHomePro;
    /**
     * Null when the no-argument constructor is used, in which case the view is not registered with
     * a pager.
     */
    private ViewPagerForScrollView vp;

    private View view;
    private boolean isViewCreated;  //是否已经完成初始化
    private boolean isUIVisible;  //fragment是否可见
    private boolean isLoadFinish;  //数据已全部加载完成

    private JDProHomeAdapter homeAdapter;
    private List<JDProSkuBean> mProList = new ArrayList<>();
    private int mPos;
    private int mPage;
    private String mId;
    /**
     * Paging cursor: the id of the last item loaded, reset to an empty string on refresh.
     */
    private String mProId = "";

    public JDHomeFragment(ViewPagerForScrollView vp) {
        super();
        this.vp = vp;
    }
    public JDHomeFragment() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mPos = arguments.getInt("pos", 0);
            mId = arguments.getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so a later onCreateView returns the same layout instead of
        // inflating again.
        if (view == null) {
            view = getMyRootView(inflater, R.layout.fragment_jd_home, container);
            if (vp != null) {
                vp.setObjectForPosition(view, mPos);
            }

        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homeAdapter = new JDProHomeAdapter(R.layout.item_jd_home_pro, mProList);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvHomePro.setLayoutManager(manager);
        rvHomePro.setNestedScrollingEnabled(false);
        rvHomePro.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap opens the detail page with the item's goodsSku under "proId" and request
                // code 17; onActivityResult does nothing with the result.
                String[] data = {mProList.get(position).goodsSku};
                String[] name = {"proId"};
                toActivityForResult(JDProDetailActivity.class, data, 17, name);
            }
        });
        isViewCreated = true;
        // The first page loads as soon as the view exists, whatever the tab's visibility.
        onRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUIVisible = isVisibleToUser;
        if (isVisibleToUser) {
             lazyLoad();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void onRefresh() {
        // When netType() returns 0, only a toast is shown and no request is sent.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            mPage = DEFAULT_PAGE;
            mProId = "";
            isLoadFinish = false;
            queryJDPro();
        }
    }

    public void onLoadMore() {
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // The page is advanced before the request; resetPage steps it back if the request
            // fails or returns nothing.
            mPage++;
            queryJDPro();
        }
    }

    private void lazyLoad() {
        if(isViewCreated && isUIVisible) {
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    private void refreshHandler() {
        if (mContext instanceof JDHomeActivity) {
            RefreshLayout refreshLayout = ((JDHomeActivity) mContext).getSmartRefreshLayout();
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                // Once isLoadFinish is set, the layout shows that no more data exists instead of a
                // normal load-more finish.
                if (!isLoadFinish) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    private void resetPage() {
        // Never goes below DEFAULT_PAGE, so a failed first page leaves mPage unchanged.
        if (DEFAULT_PAGE < mPage) {
            mPage--;
        }
    }

    private void queryJDPro() {
        // The dialog is shown only for the first page.
        if (mPage == DEFAULT_PAGE) {
            showDialog();
        }

        ApiService.getPreferGoods(new Observer<JDHomeProRespBean>() {
            @Override
            public void onCompleted() {
                // Both completion and error finish the refresh layout and dismiss the dialog.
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
            public void onNext(JDHomeProRespBean jdHomeProRespBean) {
                if (StatusHandler.statusCodeHandler(mContext, jdHomeProRespBean)) {
                    resetPage();
                    return;
                }

                List<JDProSkuBean> goodsSkus = jdHomeProRespBean.data;
                if (goodsSkus == null || goodsSkus.isEmpty()) {
                    // An empty page ends paging. If page DEFAULT_PAGE+2 comes back empty, mPage
                    // returns to DEFAULT_PAGE+1 and isLoadFinish makes the next refreshHandler
                    // report no more data.
                    resetPage();
                    isLoadFinish = true;
                    return;
                }

                // Only the first page clears earlier items; later pages append.
                if (DEFAULT_PAGE == mPage) {
                    mProList.clear();
                }
                mProList.addAll(goodsSkus);
                homeAdapter.notifyDataSetChanged();
                // Stored as the cursor sent with the next page request.
                mProId = mProList.get(mProList.size() - 1).id;
            }
        }, mId, mPage, mProId);
    }
}
