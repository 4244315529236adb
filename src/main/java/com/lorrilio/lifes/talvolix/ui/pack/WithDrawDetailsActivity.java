/*
 * Shows one withdrawal record. init reads the record id from the launching intent and starts a
 * WithDrawDetailsPresenter, which calls back into this activity as its view. showData fills the
 * right-hand values and chooses the state icon and texts from the apply state. showInfo shows a
 * toast, and when the presenter reports an expired token it also opens LoginActivity.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.WithDrawDetailsData;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;

import java.util.List;

public class WithDrawDetailsActivity extends BaseActivity implements WithDrawDetailsConstract.WithDrawDetailsView {
    public RelativeLayout mBg_rel;
    public List<TextView> mStatusTvs;
    public List<TextView> mLeftTexts;
    public List<TextView> mRightTexts;
    public ImageView mTwoImg;
    public ImageView mBackImg;
    public TextView mTitleTv;
    /**
     * Record id sent with the detail request; it is parsed once in init.
     */
    private int id;
    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText("提现详情");
        mBg_rel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        // Integer.parseInt throws NumberFormatException if the extra is not a decimal integer; "0"
        // is passed as the fallback to getIntentData.
        id = Integer.parseInt(getIntentData("id","0"));
        // The presenter is not stored in a field; it holds this activity as its view and calls it
        // when the reply arrives.
        new WithDrawDetailsPresenter(this,id).getDetails();
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            default:
                break;
        }

    }
    @Override
    public int getContentViewId() {
        return R.layout.withdrawdetails_layout;
    }

    @Override
    public void showData(WithDrawDetailsData data) {
        WithDrawDetailsData.DataBean.CashBean cashBean = data.getData().getCash();
        mRightTexts.get(0).setText(String.valueOf(cashBean.getTradeno()));
        mRightTexts.get(1).setText(cashBean.getDate());
        mStatusTvs.get(1).setText(cashBean.getDate());
        mRightTexts.get(2).setText(cashBean.getTakeway());
        // Amounts get a 元 suffix, and the charge gets a leading minus, so a charge of 2 shows as
        // -2元.
        mRightTexts.get(3).setText(cashBean.getTakemoney()+"元");
        mRightTexts.get(4).setText("-"+cashBean.getCharge()+"元");
        mRightTexts.get(5).setText(cashBean.getAccount()+"元");
        // State "2" shows success and repeats the date in the second step, "1" shows the failure
        // text in red, and any other value shows the waiting text.
        if(cashBean.getApplystate().equals("2")){
            mRightTexts.get(6).setText("成功");
            mTwoImg.setImageDrawable(getResources().getDrawable(R.mipmap.with_finish));
            mStatusTvs.get(3).setText(cashBean.getDate());
        }else if(cashBean.getApplystate().equals("1")){
            mRightTexts.get(6).setText("失败");
            mTwoImg.setImageDrawable(getResources().getDrawable(R.mipmap.with_error));
            mStatusTvs.get(3).setText("提现失败，请稍后再试，如继续失败，请联系客服");
            mStatusTvs.get(3).setTextColor(getResources().getColor(R.color.red));
        }else{
            mRightTexts.get(6).setText("等待中...");
            mTwoImg.setImageDrawable(getResources().getDrawable(R.mipmap.with_wait));
            mStatusTvs.get(3).setText("提现受理成功后，T+1工作日到账，具体到账时间按结算银行而定，超过18：00未到账请联系客服");
        }
    }

    @Override
    public void showInfo(String msg) {
        // The presenter passes exactly "token过期" for code 201, so this comparison must match that
        // string.
        if(msg.equals("token过期")){
            showToast("token过期，请重新登录！");
            toActivity(LoginActivity.class);
        }else{
            showToast(msg);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
