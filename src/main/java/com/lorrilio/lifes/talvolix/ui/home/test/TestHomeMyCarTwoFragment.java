/*
 * Shows a list of card entries fetched through MineCardPresenter, with pull-to-refresh and an
 * empty-state layout. onActivityCreated builds the loading dialog and the presenter, then starts a
 * first load unless netType() returns 0. The fragment passes itself to the presenter as its
 * MineCardView, and showProgress, hideProgress, showData and showInfo are that interface's
 * callbacks. showData parses the JSON into MineFinData and either fills the RecyclerView or swaps
 * in mNotLayout. mLoading lets onHiddenChanged fetch again on re-show only when no earlier load is
 * still pending.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.TestHomeMyCarSonAdapter;
import com.lorrilio.lifes.talvolix.entity.MineFinData;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;

import java.util.List;

public class TestHomeMyCarTwoFragment extends BaseFragment implements MineCardContracrt.MineCardView {
    public RecyclerView mTwoRecy;
    public SmartRefreshLayout refresh_layout;
    public RelativeLayout mNotLayout;
    private MineCardPresenter presenter;
    private LoadingDialog dialog1;
    /**
     * Blocks onHiddenChanged from starting another load while one is running. It is set true when
     * a reload starts and cleared in dismiss(), which hideProgress() calls, or when the first load
     * is skipped for lack of network.
     */
    private boolean mLoading = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.test_home_car_two_frag_layout, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog must exist before any load starts, because showProgress calls dialog1.show()
        // with no null check.
        initLoadingDialog();
        // The listener reads presenter only when a refresh fires, and by then presenter has been
        // assigned below, so registering the listener first does not leave it null.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    // With no network no request runs, so nothing would reach hideProgress; the
                    // refresh spinner has to be stopped here.
                    refresh_layout.finishRefresh();
                } else {
                    presenter.getMineCard("", "", 2);
                }
            }
        });

        presenter = new MineCardPresenter(this);
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
            // No response will arrive to clear the flag through dismiss(), so it is cleared here
            // to let a later show retry the load.
            mLoading = false;
        } else {
            presenter.getMineCard("", "", 2);

        }
    }

    @Override
    public void bindCards(String data) {

    }

    @Override
    public void bindCardId(String data) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A reload needs all of these: the fragment is becoming shown, no load is pending, it is
        // visible and the presenter exists. When offline it does nothing and mLoading stays false,
        // so the next show tries again.
        if (!hidden) {
            if (!mLoading) {
                if (isVisible()) {
                    if (presenter != null) {
                        if (netType() == 0) {
                        } else {
                            // Set before the request so that another visibility change during this
                            // load is ignored.
                            mLoading = true;
                            presenter.getMineCard("", "", 2);
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载框
     */
    public void initLoadingDialog() {

        dialog1 = new LoadingDialog.Builder(getActivity()).setMessage("加载中...").setCancelable(false).create();
    }

    @Override
    public void showProgress() {
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        dismiss();
        // Ends the pull-to-refresh animation for loads started from the refresh listener; it is
        // called after every load, not only refreshes.
        refresh_layout.finishRefresh();
    }

    @Override
    public void showData(String myCardCoin) {
        //解析数据
        MineFinData mineFinData = new Gson().fromJson(myCardCoin, MineFinData.class);
        // Expects the JSON to carry data.list; an empty list switches to the empty-state layout
        // below.
        List<MineFinData.DataBean.ListBean> list = mineFinData.getData().getList();
        if (list.size() > 0) {
            mNotLayout.setVisibility(View.GONE);
            refresh_layout.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every response, so each load replaces
            // the shown list instead of adding to it.
            mTwoRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
            TestHomeMyCarSonAdapter adapter = new TestHomeMyCarSonAdapter(getActivity());
            mTwoRecy.setAdapter(adapter);
            adapter.setData(list);
            // The decoration is added only once; without this check each reload would stack
            // another copy and multiply the spacing.
            if (mTwoRecy.getItemDecorationCount() == 0) {
                mTwoRecy.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));
            }
        } else {
            mNotLayout.setVisibility(View.VISIBLE);
            refresh_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getRedPackAge(String redPackage) {

    }

    public void dismiss() {
        mLoading = false;
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    @Override
    public void showInfo(String info) {
        // Only the exact text "token过期" logs out: the stored token and user id are cleared, then
        // LoginActivity opens. Any other text is only shown as a toast.
        if (info.equals("token过期")) {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(info);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialog if a load is still running when the fragment is destroyed.
        dismiss();
    }
}
