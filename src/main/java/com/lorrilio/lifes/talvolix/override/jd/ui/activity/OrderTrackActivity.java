/*
 * Shows the logistics tracking of one order. The screen reads an order id and a type from its
 * launch intent and fetches tracking data from one of three endpoints, chosen by the type. It
 * lists the returned logistics statuses in a RecyclerView through OrderTrackAdapter. init
 * dereferences the view fields at once, so they must be bound before it runs, and it ends by
 * calling getOrder. Each request's Observer writes the order number and then calls showList, which
 * fills the description and installs a new adapter.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDTrackRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDTracklBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.OrderTrackAdapter;

import java.util.List;

import rx.Observer;

public class OrderTrackActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvDesc;
    TextView tvOrderNo;

    RecyclerView recyclerView;

    OrderTrackAdapter orderTrackAdapter;

    private String orderId;

    /**
     * Selects the endpoint in getOrder: empty or missing uses orderTrack, "1" uses
     * orderLogistiInfo and "2" uses orderTrackMultiple. showList also hides the description only
     * for "1".
     */
    private String mType;


    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        ivBack.setImageResource(R.mipmap.arrow_left);
        tvTitle.setText("订单追踪");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        orderId = IntentHelper.getValue(getIntent(), "orderId");
        mType = IntentHelper.getValue(getIntent(), "type");
        // The layout manager is set before the request goes out, because a RecyclerView lays out
        // nothing without one once showList attaches the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getOrder();
    }

    /**
     * Reads respBean.data with no null check, so a response without data throws here and the
     * exception ends in the caller's catch block, leaving the list unchanged. An empty order_desc
     * hides tvDesc only when mType is "1"; for other types the view keeps whatever text it already
     * had.
     */
    private void showList(JDTrackRespBean respBean) {
        List<JDTracklBean.LogisticsStatusBean> datas = respBean.data.logistics_status;
        String order_desc = respBean.data.order_desc;
        if (!TextUtils.isEmpty(order_desc)) {
            tvDesc.setText(order_desc);
        } else {
            if ("1".equals(mType)) {
                tvDesc.setVisibility(View.GONE);
            }
        }
        // A fresh adapter is built for each response, so every call replaces the whole list rather
        // than appending to it.
        orderTrackAdapter = new OrderTrackAdapter(OrderTrackActivity.this, datas);
        recyclerView.setAdapter(orderTrackAdapter);
    }


    private void getOrder() {
        // When netType() reports 0, only a toast is shown and no request is made; nothing retries
        // later.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // Any mType other than empty, "1" or "2" falls through every branch, so no request is
            // sent and the list stays empty.
            if (TextUtils.isEmpty(mType)) {
                ApiService.orderTrack(new Observer<JDTrackRespBean>() {
                    @Override
                    public void onCompleted() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(final Throwable e) {
                        dismissDialog();
                        Log.e(e.toString());
                    }

                    @Override
                    public void onNext(final JDTrackRespBean jdTrackRespBean) {
                        try {
                            // When statusCodeHandler returns true, the response is dropped and
                            // nothing on screen changes.
                            if (StatusHandler.statusCodeHandler(mContext, jdTrackRespBean)) {
                                return;
                            }
                            if (jdTrackRespBean.data != null) {
                                tvOrderNo.setText(jdTrackRespBean.data.order_num);
                            }
                            showList(jdTrackRespBean);
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }

                    }
                }, orderId);
            } else if ("1".equals(mType)) {
                // Uses the ApiService from a different package than the other two branches, with
                // the same response type and handling.
                com.lorrilio.lifes.talvolix.override.api.ApiService.orderLogistiInfo(new Observer<JDTrackRespBean>() {
                    @Override
                    public void onCompleted() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(final Throwable e) {
                        dismissDialog();
                        Log.e(e.toString());
                    }

                    @Override
                    public void onNext(final JDTrackRespBean jdTrackRespBean) {
                        try {
                            if (StatusHandler.statusCodeHandler(mContext, jdTrackRespBean)) {
                                return;
                            }
                            if (jdTrackRespBean.data != null) {
                                tvOrderNo.setText(jdTrackRespBean.data.order_num);
                            }
                            showList(jdTrackRespBean);
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }

                    }
                }, orderId);
            } else if ("2".equals(mType)) { //获取多订单物流信息
                ApiService.orderTrackMultiple(new Observer<JDTrackRespBean>() {
                    @Override
                    public void onCompleted() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(final Throwable e) {
                        dismissDialog();
                        Log.e(e.toString());
                    }

                    @Override
                    public void onNext(final JDTrackRespBean jdTrackRespBean) {
                        try {
                            if (StatusHandler.statusCodeHandler(mContext, jdTrackRespBean)) {
                                return;
                            }
                            if (jdTrackRespBean.data != null) {
                                tvOrderNo.setText(jdTrackRespBean.data.order_num);
                            }
                            showList(jdTrackRespBean);
                        } catch (Throwable throwable) {
                            Log.e(throwable.toString());
                        }
                    }
                }, orderId);
            }
        }
    }


    @Override
    public void onClick(final View v) {
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_track;
    }


}
