/*
 * Shows one income or expense record. init reads type and id from the intent, relabels the
 * left-hand rows for the chosen kind, and starts IncomeDataPresenter, which later calls showData
 * with the server reply. showData fills the right-hand value rows for code 200 and sends the user
 * to login for code 201. The view fields must be bound before init runs, since init uses them
 * straight away.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.IncomeData;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;

import java.util.List;

/**
 * description: 收入详情
 */
public class IncomeDetaActivity extends BaseActivity implements IncomeDataConstract.IncomeDataView {

    public RelativeLayout mBg_rel;
    public ImageView mBackImg;
    public TextView mTitleTv;
    public TextView mIncomePriceTv;
    public TextView mIncomeTv;

    public List<TextView> mLeftTexts;
    public List<TextView> mRightTexts;
    /**
     * These are kept as the raw intent strings; init compares type with "2" and showData compares
     * it with "1".
     */
    private String type;
    private String id;

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mBg_rel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        type = getIntentData("type","");
        id = getIntentData("id","");
        // Type "2" selects expense labels; any other value, including a missing one, gets income
        // labels.
        if ("2".equals(type)){
            //支出
            mIncomeTv.setText("支出（元）");
            // Row 4 is hidden in both branches; rows are indexed as bound, with tab_one at 0.
            mLeftTexts.get(4).setVisibility(View.GONE);
            mLeftTexts.get(5).setText("商品名称");
            mLeftTexts.get(6).setText("提现状态");
            mTitleTv.setText("支出详情");
        }else {//收入
            mIncomeTv.setText("收入（元）");
            mTitleTv.setText("收入详情");
            mLeftTexts.get(3).setText("收入金额");
            mLeftTexts.get(4).setVisibility(View.GONE);
        }
        // The strings are parsed as integers for the request, so type and id must be numeric.
        new IncomeDataPresenter(this,Integer.valueOf(type),Integer.valueOf(id)).getDetails();
    }

    @Override
    public int getContentViewId() {
        return R.layout.income_deta_layout;
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tab_image_back){
            finish();
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showData(IncomeData incomeData) {
        // Only codes 200 and 201 are handled; any other code leaves the screen unchanged.
        if (incomeData.getCode() == 200) {
            // Type "1" reads the income object; any other type reads the expense object and shows
            // a minus sign.
            if (type.equals("1")){
                // Rows 0 to 5 get the trade number, date, payment way, amount with a yuan suffix,
                // product title and status.
                mIncomePriceTv.setText("+"+incomeData.getData().getIncome().getMoney());
                mRightTexts.get(0).setText(incomeData.getData().getIncome().getTradeno());
                mRightTexts.get(1).setText(incomeData.getData().getIncome().getDate());
                mRightTexts.get(2).setText(incomeData.getData().getIncome().getPayway());
                mRightTexts.get(3).setText(incomeData.getData().getIncome().getMoney()+"元");
                mRightTexts.get(4).setText(incomeData.getData().getIncome().getPro_title());
                // Status 1 shows success; every other value shows failure.
                if (incomeData.getData().getIncome().getTrade_status() == 1){
                    mRightTexts.get(5).setText("成功");
                }else {
                    mRightTexts.get(5).setText("失败");
                }
            }else {
                mIncomePriceTv.setText("-"+incomeData.getData().getExpense().getMoney());
                mRightTexts.get(0).setText(incomeData.getData().getExpense().getTradeno());
                mRightTexts.get(1).setText(incomeData.getData().getExpense().getDate());
                mRightTexts.get(2).setText(incomeData.getData().getExpense().getPayway());
                mRightTexts.get(3).setText(incomeData.getData().getExpense().getMoney()+"元");
                mRightTexts.get(4).setText(incomeData.getData().getExpense().getPro_title());
                if (incomeData.getData().getExpense().getTrade_status() == 1){
                    mRightTexts.get(5).setText("成功");
                }else {
                    mRightTexts.get(5).setText("失败");
                }
            }
        } else if (incomeData.getCode() == 201) {
            // The token has expired, so the stored token and user code are cleared before
            // LoginActivity opens, and the old credentials are not reused.
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        }
    }

    @Override
    public void showInfo(String str) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with the call in onResume so Umeng analytics can track time spent on this
        // screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
