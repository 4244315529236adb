/*
 * Lists past cash-outs page by page, together with a running total. init sets up the immersive
 * header, the RecyclerView over mRecordList, load-more paging and a scroll listener, then asks for
 * page 1. queryData posts page and pagerows. On success it shows sum_money and adds the returned
 * records, replacing the list on page 1. The page counter is shared: the load-more listener raises
 * it before each request, and the no-connection and failure paths lower it again so the same page
 * is retried.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CashoutRecordBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CashoutRecordRespBean;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.adapter.CashOutRecordAdapter;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class CashOutRecordActivity extends BaseActivity {

    /**
     * A page number starting at 1 and sent with each request; it only goes above 1 through
     * load-more.
     */
    private int page = 1;

    public ImageView mBackImg;
    public TextView mTitleTv;
    public SmartRefreshLayout refresh_layout;
    public ScrollView mSc;
    public TextView mPriceTv;
    public TextView mTypeTv;
    public RecyclerView mList;
    public RelativeLayout mBgRel;
    public RelativeLayout mNoDataRel;
    public TextView tv_title;
    public ImageView iv_back;
    public View view_bg;

    public View view_line;

    /**
     * The adapter is built over this same list object, so the list is changed in place and then
     * announced with notifyDataSetChanged.
     */
    private List<CashoutRecordBean> mRecordList = new ArrayList<>();

    private CashOutRecordAdapter mAdapter;
    @Override
    public void init() {
        mTypeTv.setText("累计提现 (元)");
        mTitleTv.setText("提现记录");

        // 提现记录
        tv_title.setText("提现记录");

        // 设置透明
        setStatusColor("#00000000");

        // 沉浸式状态栏，字体白色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // 返回按钮图标
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.backarrow));

        mTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));

        // 设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mList.setLayoutManager(manager);
        // 设置适配器
        mAdapter = new CashOutRecordAdapter(R.layout.item_cash_out_record, mRecordList);
        mList.setAdapter(mAdapter);
        // Nested scrolling is off because the list sits inside mSc, so the outer scroll position
        // drives the header change below.
        mList.setHasFixedSize(true);
        // 禁止列表嵌套滚动
        mList.setNestedScrollingEnabled(false); 
        
        // 禁止刷新
        refresh_layout.setEnableRefresh(false);
        // Refresh is disabled, so after the first query only load-more reaches the server; page is
        // raised before queryData reads it.
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                queryData();
            }
        });

        // The header gets a white background once, so the later getBackground().setAlpha has a
        // drawable to act on.
        view_bg.setBackgroundColor(Color.WHITE);
        mSc.addOnScrollChangedListener(new ScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChange(View mScrollView, int scrollX,
                                                int scrollY, int oldScrollX, int oldScrollY) {

                // Only the sign matters because alpha is always set to 255: scrollY 0 gives 0 and
                // hides the header, while scrollY 1 gives (1/150)*255 = 1.7, cut to 1, and shows
                // it.
                int dstatus = (int) (((float) scrollY / 150f) * 255);

                try {
                    if (dstatus > 0) {
                        tv_title.setVisibility(View.VISIBLE);
                        view_bg.getBackground().setAlpha(255);
                        view_bg.setVisibility(View.VISIBLE);
                        view_line.setVisibility(View.VISIBLE);

                        iv_back.setVisibility(View.VISIBLE);
                        // 字体改黑色
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        tv_title.setVisibility(View.GONE);
                        view_line.setVisibility(View.GONE);
                        view_bg.setVisibility(View.GONE);
                        iv_back.setVisibility(View.GONE);
                        // 字体改白色
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                } catch (Exception e) {
                    Log.e(e.toString());
                }
            }
        });
        queryData();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_cash_out_record;
    }

    /**
     * Both back controls, the title-bar image and the header's iv_back, just finish the activity;
     * other ids are ignored.
     */
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.tab_image_back:
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void queryData() {
        try {
            // With no connection, a toast is shown, the load-more is ended and no request is made.
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                refresh_layout.finishLoadMore();
                // Lowering page keeps it at the last page requested before this one, so the next
                // load-more asks for the same page again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                return;
            }

            if (1 == page) {
                // Only the first page shows the dialog; later pages show none.
                showDialog();
            }

            // Tagging with the context lets OkGo cancel the request by that tag; pagerows fixes
            // each page at 10 records.
            RequestHelper.execute(OkGo.<CashoutRecordRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10000013.php"))
                            .tag(mContext)
                            .params("page", page)
                            .params("pagerows", 10)
                    , new Callback<CashoutRecordRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(CashoutRecordRespBean response) {
                            try {
                                // 处理返回结果
                                if (StatusHandler.statusCodeHandler(mContext, response)) {
                                    // When statusCodeHandler returns true, nothing more is done
                                    // here, but the finally block still dismisses the dialog.
                                    return;
                                }

                                // 总提现金额
                                String sum_money = response.data.sum_money;
                                // An empty sum_money leaves the previous total on screen.
                                if (!TextUtils.isEmpty(sum_money)) {
                                    mPriceTv.setText(sum_money);
                                }

                                List<CashoutRecordBean> list = response.data.list;
                                // With no records the footer is closed, and the no-more-data state
                                // is set only if nothing has been loaded yet; page is not lowered
                                // here, so after an empty page 3 the next load-more asks for page
                                // 4.
                                if (list == null || list.isEmpty()) {
                                    refresh_layout.finishLoadMore();
                                    if (mRecordList.isEmpty()) {
                                        // 到底提示
                                        refresh_layout.finishLoadMoreWithNoMoreData();

                                        if (1 == page) {
                                            mNoDataRel.setVisibility(View.VISIBLE);
                                            mList.setVisibility(View.GONE);
                                        }
                                    }
                                    return;
                                }

                                // Page 1 replaces the list, so a repeated first query does not add
                                // duplicate rows; later pages append.
                                if (1 == page) {
                                    mRecordList.clear();
                                }

                                mRecordList.addAll(list);
                                mAdapter.notifyDataSetChanged();

                                refresh_layout.finishLoadMore();

                            } catch (Throwable e) {
                                Log.e(e);
                            } finally {
                                // 取消提示
                                dismissDialog();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // 取消提示
                            dismissDialog();
                            // On failure the footer is closed and page is lowered the same way as
                            // with no connection.
                            refresh_layout.finishLoadMore();
                            if (page > 1) {
                                page--;
                            }

                            Log.e(e);
                        }
                    });

        } catch (Throwable e) {
            // A throw while building or sending the request still closes the dialog opened for
            // page 1.
            dismissDialog();
            Log.e(e);
        }
    }





}
