/*
 * Shows a paged list of JD goods for one id in a RecyclerView, one instance per
 * ViewPagerForScrollView page. onAttach reads the page position and id from the arguments.
 * onCreateView inflates and caches the root once and registers it with the pager for that
 * position. onViewCreated wires the adapter and starts the first load. onRefresh and onLoadMore
 * set mPage and call queryPro, whose callbacks replace or append to mProList, step the page back
 * when nothing arrives, and report to OnLoadFinish whether the end was reached.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.JdSpecGoodsInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HomeJdGoodsRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.HomeJdGoodsDataBean;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDProDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HomeProAdapter;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class HomeProFragment extends BaseFragment {
    RecyclerView rvHomePro;
    private HomeProAdapter homeAdapter;

    private List<JdSpecGoodsInfoBean> mProList = new ArrayList<>();
    private String mId;
    /**
     * Page being requested; onRefresh sets it to DEFAULT_PAGE and resetPage steps it back when a
     * request yields nothing.
     */
    private int mPage;
    private int mPos;
    private View view;
    private ViewPagerForScrollView vp;
    private boolean isViewCreated;// 是否创建视图
    private boolean isUIVisible;
    private OnLoadFinish listener;

    /**
     * Set once a page returns no goods and cleared by onRefresh; refreshHandler passes it to the
     * listener after each request ends.
     */
    private boolean isLoadFinish;

    public HomeProFragment() {
    }

    /**
     * Keeps the pager so onCreateView can register the root view for mPos; with the no-argument
     * constructor vp stays null and that step is skipped.
     */
    public HomeProFragment(ViewPagerForScrollView vp) {
        this.vp = vp;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle arguments = getArguments();
        if (null != arguments) {
            mPos = arguments.getInt("pos", 0);
            mId = arguments.getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caches the root: a later onCreateView returns the same view without inflating or
        // registering it again.
        if (view == null) {
            view = getMyRootView(inflater, R.layout.fragment_home_pro, container);
            if (vp != null) {
                vp.setObjectForPosition(view, mPos);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDialog();
        // The adapter shares mProList, so queryPro changes that list and then calls
        // notifyDataSetChanged to update the screen.
        homeAdapter = new HomeProAdapter(R.layout.item_home_pro, mProList);
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(mContext);
        rvHomePro.setLayoutManager(topLayoutManager);
        rvHomePro.setNestedScrollingEnabled(false);
        rvHomePro.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 京东商品点击事件跳转
                String[] values = {mProList.get(position).id};
                String[] keys = {"proId"};
                toActivityForResult(JDProDetailActivity.class, values, 17, keys);
            }
        });
        // Set before onRefresh so lazyLoad sees a created view if the page becomes visible later.
        isViewCreated = true;
        onRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isUIVisible = isVisibleToUser;
        // lazyLoad runs only when the page becomes visible; the data itself is loaded from
        // onViewCreated.
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    public void onRefresh() {
        // When netType() returns 0, only a network message toast is shown and mPage is left
        // unchanged.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // Clearing isLoadFinish lets a refresh after the end was reached load further pages
            // again.
            mPage = DEFAULT_PAGE;
            isLoadFinish = false;
            queryPro();
        }
    }

    public void onLoadMore() {
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // Moves forward before querying; if page 3 comes back empty, resetPage returns mPage
            // to 2, so the next load-more asks for 3 again.
            mPage++;
            queryPro();
        }
    }

    private void lazyLoad() {
        // When both flags are true, it only resets them to false and starts no request.
        if (isViewCreated && isUIVisible) {
            // 恢复标记
            isUIVisible = isViewCreated = false;
        }
    }

    private void refreshHandler() {
        if (listener != null) {
            listener.onLoadFinish(isLoadFinish);
        }
    }

    /**
     * Never goes below DEFAULT_PAGE, so a failed first-page request leaves mPage at DEFAULT_PAGE.
     */
    private void resetPage() {
        if (DEFAULT_PAGE < mPage) {
            mPage--;
        }
    }

    private void queryPro() {
        // The dialog appears only for page 1 on pager positions above 1; positions 0 and 1 and all
        // load-more requests load without it.
        if (mPage == 1 && mPos > 1) {
            showLoadDialog();
        }
        ApiService.queryHomePro(new Observer<HomeJdGoodsRespBean>() {
            @Override
            public void onCompleted() {
                // Success and failure both report to the listener and close the dialog; on failure
                // the page also rolls back.
                refreshHandler();
                dismissLoadDialog();
            }

            @Override
            public void onError(Throwable e) {
                resetPage();
                refreshHandler();
                dismissLoadDialog();
            }

            @Override
            public void onNext(HomeJdGoodsRespBean bean) {
                // A true result from StatusHandler.statusCodeHandler skips the data and only rolls
                // the page back.
                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                    HomeJdGoodsDataBean data = bean.data;
                    if (data != null) {
                        List<JdSpecGoodsInfoBean> beanList = data.goods_info;
                        if (null != beanList && !beanList.isEmpty()) {
                            // The first page replaces the list and later pages append to it.
                            if (DEFAULT_PAGE == mPage) {
                                mProList.clear();
                            }
                            mProList.addAll(beanList);
                            homeAdapter.notifyDataSetChanged();
                        } else {
                            // An empty first page clears stale goods from the list; any empty page
                            // marks the end and steps mPage back.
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
        }, mId, mPage, 20);
    }

    @Override
    protected <T> Dialog initDialog(T... obj) {
        try {
            mDialog = new LoadingDialog.Builder(mContext)
                    .setMessage("加载中...")
                    .setCancelable(true)
                    .create();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return mDialog;
    }

    private void dismissLoadDialog() {
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void showLoadDialog() {
        try {
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.show();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    public interface OnLoadFinish {
        void onLoadFinish(boolean isFinish);
    }

    /**
     * Only one listener is held, so each call replaces the previous one; refreshHandler calls it
     * after every request ends.
     */
    public void setOnLoadFinishListener(OnLoadFinish listener) {
        this.listener = listener;
    }

    /**
     * Assigned in initDialog; it stays null if creation throws, and then showLoadDialog and
     * dismissLoadDialog do nothing.
     */
    private LoadingDialog mDialog;
}
