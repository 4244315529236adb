/*
 * Shows the signed-in user's VIP card purchase records in a vertical list. init styles the header,
 * builds a non-cancelable loading dialog, sets up the list and its adapter and then starts a
 * presenter. The presenter calls back into showProgreess, hideProgress, showData and showInfo. The
 * dialog and adapter must exist before the presenter starts, because its first call shows the
 * dialog and a successful load hands records to the adapter. An expired-token message clears the
 * stored login and opens the login screen.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.Vip_buy_recordAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.VipBuyRecordData;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;

import java.util.List;

public class VipBuyRecordActivity extends BaseActivity implements VipBuyRecordContract.VipBuyRecordView {


    /**
     * These view fields are public so the view binder can assign them in bind and null them in
     * unbind.
     */
    public ImageView mBackImg;

    public RecyclerView mRecordRecy;

    public RelativeLayout mBg_rel;


    public TextView mTitleTv;


    private Vip_buy_recordAdapter mAdapter;
    private LoadingDialog dialog1;
    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mBg_rel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText("会员卡购买");
        // The dialog has to be built here, before the presenter starts, because getData calls
        // showProgreess at once and that calls show on dialog1.
        initLoadingDialog();

        mRecordRecy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Vip_buy_recordAdapter(this);
        mRecordRecy.setAdapter(mAdapter);
        mRecordRecy.addItemDecoration(new MyItemDecoration(0,0,0,2));

        // The presenter is not kept in a field; only its callback holds a reference to it while
        // the request runs.
        new VipBuyRecordPresenter(this).getData();
    }

    public void initLoadingDialog(){
        dialog1 = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    public void setOnClick(View view){
        switch (view.getId()){
            case R.id.tab_image_back:
                finish();
                break;
        }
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

    @Override
    public int getContentViewId() {
        return R.layout.vip_buy_record_layout;
    }

    @Override
    public void showProgreess() {
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        dismiss();
    }

    public void dismiss() {
        // Checking for null and for isShowing lets hideProgress and onDestroy both call this, in
        // either order, without a second dismiss.
        if (null != dialog1 && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    @Override
    public void showData(VipBuyRecordData data) {
        List<VipBuyRecordData.RecordBean> record = data.getData().getRecord();
        mAdapter.setData(record);
    }

    @Override
    public void showInfo(String info) {
        // Only this exact text, which the presenter sends for response code 201, takes the
        // re-login path; every other message, network errors included, is only toasted.
        if (info.equals("token过期")) {
            showToast("token过期，请重新登录！");
            // The stored token and user id are cleared before opening login, so the next request
            // cannot reuse the expired pair.
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(info);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismiss();
    }
}
