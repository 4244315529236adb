/*
 * Shows a merchant's quick car-wash screen: it reads a merchant id from the launching intent,
 * fetches merchant info, an advertisement, the selected car and its wash cards through
 * ApiService.carServiceQuickScan, and lets the user pick a card and place an order. The fields
 * serverId, serverSmallId, cardId and plateNumber act as shared state. refreshData and the list's
 * child-click listener fill them from the selected card, the recharge and car-change paths
 * overwrite them, and confirmWashCar sends them. After the car-change screen returns, or after the
 * pay screen returns with a success result, onActivityResult runs the query again.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.talvolix.network.helper.TipsHelper;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BuyBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CardArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CarServiceQuickScanRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.WashCarOrderRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CarServiceQuickScanDataBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.ui.adapter.CarWashSpeedAdapter;
import com.lorrilio.lifes.talvolix.ui.home.car.Change_Car_Activity;
import com.lorrilio.lifes.talvolix.ui.home.car.ImmedPayActivity;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class WashCarSpeedActivity extends BaseActivity {
    TextView tvTitle;
    ImageView ivLogo;
    TextView tvVisitCount;
    TextView tvName;
    TextView tvTip;
    TextView tvGoRecharge;
    TextView tvNodata;
    TextView tvCar;
    RecyclerView rvCarWash;
    Button btnOrder;
    /**
     * serverId, serverSmallId and cardId describe the currently selected card or recharge item and
     * are sent with the order.
     */
    private String serverId;
    private String serverSmallId;
    private String cardId;
    private BuyBean mBuyBean;
    /**
     * Null on the first query; later filled from the response or from the car-change result and
     * passed back into each query.
     */
    private String plateNumber;
    private String mBuId;
    /**
     * The adapter is built on this same list, so it is only ever cleared and refilled in place and
     * then followed by notifyDataSetChanged.
     */
    private List<CardArrBean> mList = new ArrayList<>();
    private CarWashSpeedAdapter mAdapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_wash_car_speed;
    }

    @Override
    public void init() {
        setStatusColor("#00FFFFFF");
        mBuId = IntentHelper.getValue(getIntent(),"buId");
        // Without a merchant id the screen closes before the adapter is created, so no query is
        // ever sent.
        if(StringHandler.isEmpty(mBuId)){
            ToastMgr.builder.display("未查询到商家信息");
            finish();
            return;
        }
        rvCarWash.setLayoutManager(new LinearLayoutManager(this));
        // The list does not take part in nested scrolling.
        rvCarWash.setNestedScrollingEnabled(false);
        mAdapter = new CarWashSpeedAdapter(R.layout.item_carwash_speed, mList);
        rvCarWash.setAdapter(mAdapter);
        // Single selection: every card is unmarked, the tapped one is marked, and its ids become
        // the order ids; with three cards, a tap in row 2 leaves only mList.get(2).selected true
        // and cardId set to that card's id.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Skips a position that no longer exists in the list, which can happen after it
                // was cleared.
                if (position < mList.size()) {
                    for (CardArrBean s : mList) {
                        s.selected = false;
                    }
                    mList.get(position).selected = true;
                    mAdapter.notifyDataSetChanged();
                    serverId = mList.get(position).serverId;
                    serverSmallId = mList.get(position).smallClassId;
                    cardId = mList.get(position).cardId;
                }
            }
        });
        // The first query runs with plateNumber still null.
        queryWashCarSpeed();
    }

    private void queryWashCarSpeed() {
        // A netType of 0 aborts with a toast before the loading dialog is shown.
        if (netType() == 0) {
            ToastMgr.builder.display(StringUtils.getNetString());
            return;
        }
        showDialog();
        ApiService.carServiceQuickScan(new Observer<CarServiceQuickScanRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(CarServiceQuickScanRespBean carServiceQuickScanRespBean) {
                // When StatusHandler reports that it handled the status, the response is dropped,
                // and a null data block leaves the screen as it was.
                if (StatusHandler.statusCodeHandler(mContext, carServiceQuickScanRespBean)) {
                    return;
                }
                CarServiceQuickScanDataBean data = carServiceQuickScanRespBean.data;

                if(data!=null){
                    refreshData(data);
                }

            }
        }, mBuId,plateNumber);
    }

    private void refreshData(CarServiceQuickScanDataBean data){
        if(!TextUtils.isEmpty(data.title)){
            tvTitle.setText(data.title);
        }
        // Assumes buessInfo is present whenever data is.
        GlideImgManager.loadRoundCornerImage(this,data.buessInfo.logo,ivLogo);
        tvName.setText(data.buessInfo.companycn);
        tvVisitCount.setText(data.buessInfo.visitNumStr);
        // Only the first advertisement's content is shown; INVISIBLE keeps the tip's space in the
        // layout when there is nothing to show.
        if(data.advertiseArr==null||data.advertiseArr.size()<=0
                ||TextUtils.isEmpty(data.advertiseArr.get(0).content)){
            tvTip.setVisibility(View.INVISIBLE);
        }else {
            tvTip.setText(data.advertiseArr.get(0).content);
            tvTip.setSelected(true);
            tvTip.setVisibility(View.VISIBLE);
        }
        // The car, card and button section changes only when carWashArr is present, otherwise all
        // of it keeps its earlier state.
        if (data.carWashArr!=null){
            // In the empty branch plateNumber keeps any value from an earlier query while the
            // label shows the prompt.
            if (!TextUtils.isEmpty(data.carWashArr.carNumber)) {
                plateNumber = data.carWashArr.carNumber;
                tvCar.setText(data.carWashArr.carNumber);
                tvCar.setTextSize(16f);
                tvCar.setTextColor(getResources().getColor(R.color.grey_222));
                tvCar.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tvCar.setText("请选择要服务的爱车");
                tvCar.setTextSize(12f);
                tvCar.setTextColor(getResources().getColor(R.color.grey_sev));
                tvCar.getPaint().setTypeface(Typeface.DEFAULT);
            }
            // mBuyBean is replaced only when a non-empty buyName arrives, so a hidden link can
            // still leave an earlier mBuyBean in place.
            if(data.carWashArr.buyArr!=null
                    &&!TextUtils.isEmpty(data.carWashArr.buyArr.buyName)){
                mBuyBean = data.carWashArr.buyArr;
                //下划线
                tvGoRecharge.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvGoRecharge.getPaint().setAntiAlias(true);
                tvGoRecharge.setVisibility(View.VISIBLE);
                tvGoRecharge.setText(data.carWashArr.buyArr.buyName);
            }else {
                tvGoRecharge.setVisibility(View.GONE);
            }
            // The first card is preselected and its ids copied, so an order can be placed without
            // any tap.
            if(data.carWashArr.cardArr!=null&&data.carWashArr.cardArr.size()>0){
                data.carWashArr.cardArr.get(0).selected = true;
                mList.clear();
                mList.addAll(data.carWashArr.cardArr);
                mAdapter.notifyDataSetChanged();
                tvNodata.setVisibility(View.GONE);
                serverId = mList.get(0).serverId;
                serverSmallId = mList.get(0).smallClassId;
                cardId = mList.get(0).cardId;
            }else {
                tvNodata.setVisibility(View.VISIBLE);
                mList.clear();
                if (data.carWashArr.cardArr != null) {
                    mList.addAll(data.carWashArr.cardArr);
                }
                mAdapter.notifyDataSetChanged();
            }
            // Enabling depends on the plateNumber field, so a plate kept from an earlier query or
            // chosen on the car-change screen also counts.
            if(TextUtils.isEmpty(plateNumber)){
                btnOrder.setEnabled(false);
                btnOrder.setBackgroundResource(R.drawable.shape_solid_grey);
            }else {
                btnOrder.setEnabled(true);
                btnOrder.setBackgroundResource(R.drawable.shape_solid_orange);
            }
        }
    }

    /**
     * Single click handler shared by the five bound views; tv_tip has no case, so taps on it do
     * nothing here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_order:
                // With no cards, the dialog offers recharge; index 1 is the second button, and
                // mBuyBean's ids replace the selection only when one exists.
                if (mList.size() <= 0) {//此商家车辆无洗车服务
                    TipsHelper.showDialog(this, "温馨提示",
                            "\u60A8\u9009\u62E9\u7684\u8F66\u8F86\u6682\u65E0\u6D17\u8F66\u670D\u52A1\u9879\u76EE",
                            "知道了","去充值",
                            new DialogCallback() {
                                @Override
                                public void onClick(int index, Object... obj) {
                                    if (index == 1) {
                                        if (mBuyBean != null) {
                                            serverSmallId = mBuyBean.serverSmallId;
                                            serverId = mBuyBean.serverId;
                                        }
                                        String[] value = {"washcarspeed", serverSmallId, serverId,plateNumber};
                                        String[] keyS = {"tag", "serverSmallId", "serverId","plateNumber"};
                                        // Request code 1 routes the pay screen's result to case 1
                                        // of onActivityResult.
                                        toActivityForResult(ImmedPayActivity.class, value, 1, keyS);
                                    }
                                    // Any Dialog passed in obj is dismissed after either button.
                                    for (Object dialog : obj) {
                                        if (dialog instanceof Dialog) {
                                            ((Dialog) dialog).dismiss();
                                        }
                                    }
                                }
                            });
                } else {
                    // With cards present, index 1 places the order with the ids of the selected
                    // card.
                    TipsHelper.showDialog(this, "温馨提示",
                            "\u4E00\u65E6\u4E0B\u5355\u6210\u529F\uFF0C\u5C06\u6263\u9664\u6D17\u8F66\u6B21\u65701\u6B21\n\u662F\u5426\u786E\u5B9A\u6838\u9500\u672C\u6B21\u6D17\u8F66\u670D\u52A1\uFF1F",
                            "取消",
                            "下单",
                            new DialogCallback() {
                                @Override
                                public void onClick(int index, Object... obj) {
                                    if (index == 1) {
                                        showDialog();
                                        ApiService.confirmWashCar(new Observer<WashCarOrderRespBean>() {
                                            @Override
                                            public void onCompleted() {
                                                dismissDialog();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                dismissDialog();
                                            }

                                            @Override
                                            public void onNext(WashCarOrderRespBean washCarOrderRespBean) {
                                                if (StatusHandler.statusCodeHandler(mContext, washCarOrderRespBean)) {
                                                    return;
                                                }
                                                if(washCarOrderRespBean.data!=null){
                                                    // added_service 0 and 1 pick different success
                                                    // screens; any other value opens neither, yet the
                                                    // result is still set and the screen closes.
                                                    if(washCarOrderRespBean.data.added_service==0){
                                                        AppointmentSuccessfulActivity.startActivity(
                                                                washCarOrderRespBean.data.orderId,serverSmallId, 4,1
                                                        );
                                                    }else if(1 == washCarOrderRespBean.data.added_service){
                                                        AppointmentSuccessfulAddedActivity.startActivity(
                                                                washCarOrderRespBean.data.orderId,serverSmallId, 3,1
                                                        );
                                                    }
                                                    // RESULT_OK tells the caller an order was placed
                                                    // before this screen finishes.
                                                    Intent intent = new Intent();
                                                    setResult(RESULT_OK,intent);
                                                    finish();
                                                }
                                            }
                                        }, "4", serverId, serverSmallId, "1", plateNumber, "5", cardId, mBuId);
                                    }
                                    for (Object dialog1 : obj) {
                                        if (dialog1 instanceof Dialog) {
                                            ((Dialog) dialog1).dismiss();
                                        }
                                    }
                                }
                            });
                }
                break;
            case R.id.tv_car:
                // The tag is empty here; the current ids and plate go to Change_Car_Activity under
                // request code 0.
                String[] Value = {"",serverId,serverSmallId,plateNumber};
                String[] valueKey = {"tag","serverId","serverSmallId","plateNumber"};
                toActivityForResult(Change_Car_Activity.class,Value,0, valueKey);
                break;
            case R.id.tv_go_recharge:
                if (mBuyBean != null) {
                    // When DispatchPage reports that it handled the navigation, the ids are left
                    // untouched and the pay screen is not opened.
                    if(DispatchPage.dispatchPage(mContext,mBuyBean,WashCarSpeedActivity.class.getSimpleName())){
                        return;
                    }
                    // The recharge item's ids replace the selected card's ids before the pay
                    // screen opens.
                    serverSmallId = mBuyBean.serverSmallId;
                    serverId = mBuyBean.serverId;

                    String[] value = {"washcarspeed", serverSmallId, serverId,plateNumber};
                    String[] keyS = {"tag", "serverSmallId", "serverId","plateNumber"};
                    toActivityForResult(ImmedPayActivity.class, value, 1, keyS);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the car-change screen and 1 is the pay screen.
        switch(requestCode){
            case 0:
                // A null Intent leaves the current car and ids unchanged.
                if (data == null) return;
                serverId = data.getStringExtra("serverId");
                serverSmallId = data.getStringExtra("serverSmallId");
                plateNumber = data.getStringExtra("plateNumber");
                // Only an exact empty string shows the prompt; a null extra takes the else branch.
                if ("".equals(plateNumber)) {
                    tvCar.setText("请选择要服务的爱车");
                    tvCar.setTextSize(12f);
                    tvCar.setTextColor(getResources().getColor(R.color.grey_sev));
                    tvCar.getPaint().setTypeface(Typeface.DEFAULT);
                }else {
                    tvCar.setText(plateNumber);
                    //设置文字大小
                    tvCar.setTextSize(16f);
                    tvCar.setTextColor(getResources().getColor(R.color.grey_222));
                    tvCar.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                }
                // The car label updates even without network, but the new plate is only queried
                // when netType is not 0.
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    return;
                }
                queryWashCarSpeed();
                break;
            case 1:
                // Guards against a missing merchant id before querying again.
                if(StringHandler.isEmpty(mBuId)){
                    return;
                }
                // -1 equals RESULT_OK, so only a successful pay result refreshes the cards.
                if(-1 == resultCode){
                    queryWashCarSpeed();
                }
                break;
        }
    }

}
