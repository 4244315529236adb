/*
 * Shows a paged list of income or expense entries with a running total, chosen by the "type"
 * intent extra. init sets the titles, lets the window draw under the status bar, creates a
 * presenter that asks for page 1, wires the RecyclerView and adapter, and makes load-more ask for
 * the next page. The presenter answers through showProgress, hideProgress, showData and showInfo.
 * showData hands each non-empty page to the adapter and shows the empty panel when the first page
 * has nothing. A scroll listener switches between a transparent header and a solid white title bar
 * with its own back arrow.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvolix.commonlib.helper.Log;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.IncomeDetailsAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.IncomeDetailsData;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the income-details contract; all network results arrive through the
 * interface methods below.
 */
public class IncomeDetailsActivity extends BaseActivity implements InComeDetailsConstract.IncomeDetailsView {
    @BindView(R.id.tab_image_back)
    public  ImageView mBackImg;
    @BindView(R.id.tab_text)
    public  TextView mTitleTv;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    @BindView(R.id.sc)
    public ScrollView mSc;
    @BindView(R.id.priceTv)
    public TextView mPriceTv;
    @BindView(R.id.typeTv)
    public TextView mTypeTv;
    @BindView(R.id.deta_recy)
    public  RecyclerView mList;
    @BindView(R.id.bg_rel)
    public RelativeLayout mBgRel;
    @BindView(R.id.no_date_rel)
    public RelativeLayout mNoDataRel;
    @BindView(com.talvolix.baselib.R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.view_bg)
    public View view_bg;
    @BindView(com.talvolix.baselib.R.id.view_line)
    public View view_line;

    private IncomeDetailsAdapter mAdapter;
    /**
     * Starts at 1 and is pre-incremented by load-more, so it always holds the number of the last
     * page requested, even if that request failed.
     */
    private int page = 1;
    private Integer type;
    private List<IncomeDetailsData.DataBean.IncomeContentBean> mIncomeData = new ArrayList<>();
    private List<IncomeDetailsData.DataBean.ExpenseContentBean> mExperData = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return  R.layout.activity_income_details_layout;
    }


    @Override
    public void init() {
        // A missing extra yields 0, which takes the expense branch below.
        type =getIntentData("type",0);//type =1收入，否则支出
        if (type == 1){
            mTypeTv.setText("累计收入 (元)");
            mTitleTv.setText("收入明细");
            tv_title.setText("收入明细");
        }else {
            mTypeTv.setText("累计支出 (元)");
            mTitleTv.setText("支出明细");
            tv_title.setText("支出明细");
        }
        // A transparent status-bar colour plus LAYOUT_FULLSCREEN lets the page content draw behind
        // the status bar; LAYOUT_STABLE keeps the insets steady when system UI flags change.
        setStatusColor("#00000000");
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.backarrow));
        mTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
        // The presenter is a local, but the load-more listener below captures it, so later pages
        // go through this same instance and its fixed type.
        IncomeDetailsPresenter mPresenter = new IncomeDetailsPresenter(this,type);
        mPresenter.getIncomeDetailsData(page);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        mAdapter = new IncomeDetailsAdapter(this,type);
        mList.setAdapter(mAdapter);
        mList.setHasFixedSize(true);
        // Nested scrolling is switched off so the list does not scroll on its own; scrolling is
        // driven by the surrounding layout.
        mList.setNestedScrollingEnabled(false);


        // Only pull-up load-more is active; there is no pull-down refresh of page 1.
        refresh_layout.setEnableRefresh(false);//是否启用下拉刷新功能
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The pre-increment sends the next page number: after page 1, the first load-more
                // asks for page 2.
                mPresenter.getIncomeDetailsData(++page);
            }
        });
        // Setting a colour gives view_bg a background drawable, which the scroll listener relies
        // on when it calls getBackground().setAlpha.
        view_bg.setBackgroundColor(Color.WHITE);
        mSc.addOnScrollChangedListener(new ScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the sign of alpha decides the branch: scrollY 1 gives 1/150*255 = 1.7, cast
                // to 1, so the bar appears; scrollY 0 gives 0 and it hides. Any negative scroll
                // also gives a negative alpha and hides the bar.
                int height = 150;
                float precent = (float) scrollY / height;
                int alpha = (int) (precent * 255);
                try {
                    if (alpha > 0){
                        tv_title.setVisibility(View.VISIBLE);
                        // The background is made fully opaque whenever the bar shows; the computed
                        // alpha is not used as a fade.
                        view_bg.getBackground().setAlpha(255);
                        view_bg.setVisibility(View.VISIBLE);
                        view_line.setVisibility(View.VISIBLE);
                        iv_back.setVisibility(View.VISIBLE);
                        // LIGHT_STATUS_BAR switches the status-bar icons to dark so they stay
                        // visible on the white bar.
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }else {
                        tv_title.setVisibility(View.GONE);
                        view_line.setVisibility(View.GONE);
                        view_bg.setVisibility(View.GONE);
                        iv_back.setVisibility(View.GONE);
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                }catch (Exception e){
                    // Any exception raised while switching the bar is logged and swallowed, so a
                    // scroll event never ends the activity.
                    Log.e(e.toString());
                }
            }
        });
     }
     @OnClick({R.id.tab_image_back,R.id.iv_back})
     public  void onClick(View view){
         switch (view.getId()){
             case R.id.iv_back:
             case R.id.tab_image_back:
                 finish();
                    break;
         }
     }
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // The presenter calls this after both success and failure, so the load-more spinner stops
        // either way.
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showData(IncomeDetailsData data) {
        // Only codes 200 and 201 are handled; any other code leaves the screen unchanged.
        if (data.getCode() == 200){
            if (type == 1){
                // The total is shown as the server string, so whatever format it arrives in is
                // shown unchanged.
                mPriceTv.setText(data.getData().getIncome());
                // An income total of exactly "0.00" shows the empty panel and stops load-more
                // without looking at the entries; the expense branch has no such check.
                if (!data.getData().getIncome().equals("0.00")){
                    if (data.getData().getIncomeContent() != null && data.getData().getIncomeContent().size() >0){
                        mAdapter.setIncomeData(data.getData().getIncomeContent());
                    }else {
                        // An empty page ends load-more for good; the empty panel replaces the list
                        // only when this was page 1, so rows from earlier pages stay visible.
                        refresh_layout.finishLoadMoreWithNoMoreData();
                        if (page == 1){
                            mNoDataRel.setVisibility(View.VISIBLE);
                            mList.setVisibility(View.GONE);
                        }
                    }
                }else {
                    refresh_layout.finishLoadMoreWithNoMoreData();
                    mNoDataRel.setVisibility(View.VISIBLE);
                    mList.setVisibility(View.GONE);
                }
            }else {
                // The expense branch decides emptiness from the entry list alone.
                mPriceTv.setText(data.getData().getExpense());
                if (data.getData().getExpenseContent() != null && data.getData().getExpenseContent().size() >0){
                    mAdapter.setExpreData(data.getData().getExpenseContent());
                }else {
                    refresh_layout.finishLoadMoreWithNoMoreData();
                    if (page == 1){
                        mNoDataRel.setVisibility(View.VISIBLE);
                        mList.setVisibility(View.GONE);
                    }
                }
            }

        }else if (data.getCode() == 201){
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        }
    }

    @Override
    public void showInfo(String info) {

        showToast(info);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The analytics agent times the session between this pause call and the matching onResume
        // call.
        MobclickAgent.onPause(this);//统计时长
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//统计时长
    }
}
