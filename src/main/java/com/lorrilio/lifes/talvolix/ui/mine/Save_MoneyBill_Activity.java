/*
 * Shows a paged list of savings bills grouped by month, with totals at the top and a title bar
 * that fades in as the page scrolls. init builds the views and a BillPresenter, loads page 1 when
 * a network is present, and requests each further page on load-more. The presenter reports back
 * through showProgress, hideProgress, showData and showInfo. mPage is shared state: load-more
 * raises it before requesting, showInfo lowers it after a failure, and showData uses it to tell an
 * empty first page from the end of the list. mStrList collects distinct month labels across pages
 * for the adapter.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.Test_Save_Bill_Adapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.BillData;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 省钱账单界面
 */
public class Save_MoneyBill_Activity extends BaseActivity implements BillContract.BillView {
    public ImageView mBackImg;
    public TextView mTitleTv;
    private BillPresenter mPresenter;
    public SmartRefreshLayout refresh_layout;
    /**
     * One-based number of the last page requested.
     */
    private int mPage = 1;
    public ScrollView mSc;
    public TextView tv_title;
    public ImageView iv_back;
    public View view_bg;
    public View view_line;
    public RelativeLayout mNoDataRel;
    public RecyclerView mBill_list;
    private Test_Save_Bill_Adapter mAdapter;
    public List<TextView> mSumTvs;

    /**
     * Distinct month labels from every page loaded so far, in first-seen order. Only
     * removeDuplicateWithOrder appends to it, and nothing shown clears it.
     */
    List mStrList = new ArrayList<>();
    /**
     * Created in init. It is shown only while the list is still empty.
     */
    private LoadingDialog dialog1;

    @Override
    public int getContentViewId() {
        return R.layout.activity_save_bill_layout;
    }

    @Override
    public void init() {
        setStatusColor("#00000000");
        // With a transparent status colour, the layout-fullscreen flags let content draw under the
        // status bar until scrolling brings in the white bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.backarrow));
        mTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
        mTitleTv.setText("省钱账单");
        tv_title.setText("省钱账单");
        initLoadingDialog();
        mBill_list.setLayoutManager(new LinearLayoutManager(Save_MoneyBill_Activity.this));
        mAdapter = new Test_Save_Bill_Adapter(Save_MoneyBill_Activity.this);
        mBill_list.addItemDecoration(new MyItemDecoration(0, 0, 0, 40));
        mBill_list.setAdapter(mAdapter);
        mBill_list.setNestedScrollingEnabled(false);
        mPresenter = new BillPresenter(Save_MoneyBill_Activity.this);
        // netType returns 0 when there is no network. In that case only a toast appears, nothing
        // is requested and mPage stays 1.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            mPresenter.getData(mPage);
        }
        // Pull-to-refresh is off, so load-more at the bottom is the only way further data is
        // fetched.
        refresh_layout.setEnableRefresh(false);
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The pre-increment records the new page before the request. showInfo steps it
                // back if the request fails.
                mPresenter.getData(++mPage);
            }
        });
        // A solid colour background gives getBackground() a drawable whose alpha the scroll
        // listener can change.
        view_bg.setBackgroundColor(Color.WHITE);
        //为 ScrollView设置 滑动监听
        mSc.addOnScrollChangedListener(new ScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Maps 0 to 150 pixels of scroll onto an alpha of 0 to 255. For example, scrollY
                // 75 gives 75 / 150 * 255 = 127.5, which truncates to 127, and scrollY 300 gives
                // 510.
                int bili = (int) (scrollY / 150f * 255);
                try {
                    // The title text appears only once the bar is fully opaque.
                    tv_title.setVisibility(bili < 255 ? View.GONE : View.VISIBLE);
                    if (bili > 0) {
                        view_bg.setVisibility(View.VISIBLE);
                        // bili keeps growing past 150 pixels, so the alpha is capped at 255.
                        view_bg.getBackground().setAlpha(255 <= bili ? 255 : bili);
                        // The divider and back icon appear at full opacity but are hidden only
                        // when bili drops to 0. Scrolling back to a partial fade leaves them
                        // showing.
                        if (bili >= 255) {
                            view_line.setVisibility(View.VISIBLE);
                            iv_back.setVisibility(View.VISIBLE);
                        }
                        // A light status bar gives dark icons that stay readable over the white
                        // bar while the page is scrolled.
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        view_line.setVisibility(View.GONE);
                        view_bg.setVisibility(View.GONE);
                        iv_back.setVisibility(View.GONE);
                        // Restores the same flags init set, for the transparent top state.
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                } catch (Exception e) {
                    // Failures in the listener are logged and swallowed so scrolling keeps
                    // working.
                    com.talvolix.commonlib.helper.Log.e(e.toString());
                }
            }
        });
    }

    /**
     * 判断网络类型
     *
     * @return 0 是没网
     */
    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(Save_MoneyBill_Activity.this);
    }

    public void initLoadingDialog() {
        dialog1 = new LoadingDialog.Builder(Save_MoneyBill_Activity.this)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    @Override
    protected void onPause() {
        super.onPause();
//        再需要统计时长的页面的必要函数调用
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Both back views close the screen. Any other id is ignored.
     */
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showProgress() {
        try {
            // Only the first load, while the list is empty, blocks the screen with the dialog.
            // Later pages rely on the refresh layout's load-more footer.
            if (mAdapter == null || mAdapter.getItemCount() <= 0) {
                dialog1.show();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void hideProgress() {
        // Ends the load-more animation as well, so it runs after every request, whether it
        // succeeded or failed.
        dismiss();
        refresh_layout.finishLoadMore();
    }

    public void dismiss() {
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }


    @Override
    public void showData(BillData data) {
        // Index 1 is roseTv, which gets the month-over-month saving. The total at index 0 is
        // written only when the server sends one.
        mSumTvs.get(1).setText(StringHandler.format("同比上月多省：¥%s↑", data.getData().getCompareSave()));
        List<String> list = new ArrayList<>();
        String totalSave = data.getData().getTotalSave();
        if (totalSave != null) {
            mSumTvs.get(0).setText(totalSave);
        }
        List<BillData.DataBean.ShopsBean> shops = data.getData().getShops();
        if (shops != null && shops.size() > 0) {
            // Gathers one month label per shop, so repeats appear here before filtering.
            for (int i = 0; i < shops.size(); i++) {
                list.add(shops.get(i).getMonth());
            }
            // After this call, list holds every distinct month across all pages. The adapter
            // therefore gets the cumulative months together with only this page's shops.
            removeDuplicateWithOrder(list);
            mAdapter.setData(list, shops);
        } else {//没有数据了
            // An empty page ends load-more for good. On page 1 it also swaps the list for the
            // empty-state view.
            refresh_layout.finishLoadMoreWithNoMoreData();
            if (mPage == 1) {
                mNoDataRel.setVisibility(View.VISIBLE);
                mBill_list.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @param list 去掉重复的list
     * @return 累计的不重复月份列表
     */
    public List<String> removeDuplicateWithOrder(List<String> list) {
        // The set starts with the months already accumulated, so it filters repeats within this
        // page and against earlier pages. Months are appended to mStrList in first-seen order. For
        // example, pages [A, A, B] then [B, C] leave [A, B, C].
        Set set = new HashSet(mStrList);
        for (String str : list) {
            //set.add 能添加进去就是不重复的，添加不进去就是重复的，然后再if判断中，将不重复的添加到mStrList中
            if (set.add(str)) {
                mStrList.add(str);
            }
        }
        // The caller's list is overwritten in place with the cumulative months, which is how
        // showData gets them without using the return value.
        list.clear();
        list.addAll(mStrList);
        return mStrList;
    }

    @Override
    public void showInfo(String message) {
        // Only a failed request comes here: a failed load-more steps the page back, so the next
        // load-more asks for the same page again.
        if (mPage > 1) {
            mPage--;
        }
        // The expired-token message opens the login screen instead of a toast. The page has
        // already been stepped back either way.
        if (message.equals("token过期")) {
            toActivity(LoginActivity.class);
        } else {
            showToast(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a still-showing loading dialog from outliving the activity.
        dismiss();
    }
}
