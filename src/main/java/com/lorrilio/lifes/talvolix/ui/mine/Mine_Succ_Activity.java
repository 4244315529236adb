/*
 * Shows a payment-success screen. init titles the page, reads the order id from the launching
 * Intent and asks the server for that order's finished-payment details. When the details arrive,
 * they fill six text views. The three action buttons either close the screen or open the order
 * details for the same id and then close.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvolix.commonlib.helper.Log;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.PayFinishResBean;

import java.util.List;

import rx.Observer;

public class Mine_Succ_Activity extends BaseActivity {

    // Views are bound by Mine_Succ_Activity$$ViewBinder
    public TextView mTitleTv;

    public TextView mTab_next;

    public ImageView mStatus_img;

    public TextView mStatus_docTv;

    TextView tvAll;

    TextView tvNo;

    TextView tvMoney;

    TextView tvStore;

    TextView tvNumber;

    TextView tvTime;

    public List<Button> mBtns;

    @Override
    public int getContentViewId() {
        return R.layout.mine_pay_succ_layout;
    }

    /**
     * Set in init from the "orderid" extra and null when that extra is absent; both payFinish and
     * the details button use it.
     */
    String mOrderId;

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mTitleTv.setText("支付成功");
        mTab_next.setTextColor(getResources().getColor(R.color.orange));
        mOrderId = getIntent().getStringExtra("orderid");
        Log.d("TAG", "orderid:" + mOrderId);
        payFinish();
    }

    /**
     * Ids other than the three buttons are ignored. The details button starts
     * Order_Details_Activity under the key order_id and then finishes, so pressing back from the
     * details screen does not return here.
     */
    public void setOnClick(View view){
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.sele_btn:
                toActivity(Order_Details_Activity.class, "order_id", mOrderId);
                finish();
                break;
            case R.id.kill_btn:
                finish();
                break;
        }
    }
    //友盟
    @Override
    protected void onPause() {
        // Each analytics pause call here is matched by the resume call in onResume, so the
        // screen's visible time is counted for every visit.
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    private void payFinish() {
        HuiApplication instance = HuiApplication.getInstance();
        ApiService.payFinish(new Observer<PayFinishResBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only a toast is shown; the six detail views keep whatever text they already had.
                showToast("获取订单信息失败，请稍后重试");
            }

            @Override
            public void onNext(PayFinishResBean payFinishResBean) {
                Log.e(payFinishResBean);
                // Nothing is filled unless the response reports success and its order list has at
                // least one entry. Only the first entry is shown, and each getter's value becomes
                // the text of one view.
                if (payFinishResBean!=null&&payFinishResBean.isSuccessful()){
                    List<PayFinishResBean.DataBean.OrderInfoBean> order_info = payFinishResBean.getData().getOrderInfo();
                    if (order_info!=null&&order_info.size()>0){
                        tvAll.setText(order_info.get(0).getShopsname());
                        tvNo.setText(order_info.get(0).getOrder_id());
                        tvMoney.setText(order_info.get(0).getChengjiao_price());
                        tvStore.setText(order_info.get(0).getName());
                        tvNumber.setText(order_info.get(0).getPro_num());
                        tvTime.setText(order_info.get(0).getCj_time());
                    }
                }
            }
        }, instance.getUserId_2(), instance.getzUserId(), instance.getTocken(), mOrderId);
    }
}
