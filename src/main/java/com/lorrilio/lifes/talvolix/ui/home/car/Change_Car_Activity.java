/*
 * Lets the user pick one of their cars and returns the choice to the calling screen. init reads
 * the tag, serverId, serverSmallId and plateNumber extras, styles the title bar and asks
 * CarManagerPresenter for the car list. The presenter replies through showCar, which fills
 * mDataList and the Change_Car_Adapter or shows the empty state. Tapping a row records its plate
 * number, and "完成" returns all four values with RESULT_OK. Adding a car opens Add_Car_Activity
 * with request code 0, and its return reloads the list.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.Change_Car_Adapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.CarManagerData;
import com.lorrilio.lifes.talvolix.entity.CarManagerShowData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class Change_Car_Activity extends BaseActivity implements CarManagerContract.IView {
    public TextView mTitleTv;
    public TextView mTabNextTv;
    public RelativeLayout mBgRel;
    public ImageView mBackImg;
    public TextView mNoDataTv;
    public RecyclerView mCarRecy;
    public RelativeLayout mAdd_layout;
    private LoadingDialog dialog1;
    private Change_Car_Adapter mAdapter;
    private CarManagerPresenter mPresenter;
    /**
     * Backs the adapter. Row positions from the click listener index into this list, so it must
     * hold the same items the adapter shows.
     */
    List<CarManagerShowData.DataBean.ResultBean> mDataList = new ArrayList<>();
    /**
     * tag, serverId and serverSmallId are only passed through from the starting intent to the
     * result. plateNumber starts as the caller's value and is replaced when a row is tapped.
     */
    private String tag;
    private String plateNumber;
    private String serverId;
    private String serverSmallId;

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_car_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        initLoadingDialog();
        tag = getIntentData("tag", "");
        serverId = getIntentData("serverId", "");
        serverSmallId = getIntentData("serverSmallId", "");
        plateNumber = getIntentData("plateNumber", "");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText("更换车辆");
        mTabNextTv.setTextColor(getResources().getColor(R.color.orange));
        mTabNextTv.setText("完成");

        mCarRecy.setLayoutManager(new LinearLayoutManager(this));
        mPresenter = new CarManagerPresenter(this);
        // A netType() of 0 is treated as no connection: a toast is shown and no request is made.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            mPresenter.showCar();
        }

        mAdapter = new Change_Car_Adapter(this);
        mCarRecy.setAdapter(mAdapter);
        mCarRecy.addItemDecoration(new MyItemDecoration(0, 0, 0, 2));
        mAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {

                // Marks the row in the adapter, which the "完成" check reads back through
                // clickPosition. The plate number is taken from mDataList at the same index.
                mAdapter.setClickPosition(position);
                plateNumber = mDataList.get(position).getPlateNumber();
            }
        });

    }

    public void initLoadingDialog() {
        dialog1 = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(Change_Car_Activity.this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Both the no-car text and the add layout open Add_Car_Activity with request code 0,
            // which onActivityResult uses to reload the list.
            case R.id.no_car_tv:
                toActivityForResult(Add_Car_Activity.class, 0);
                break;
            case R.id.add_layout:
                toActivityForResult(Add_Car_Activity.class, 0);
                break;
            case R.id.tab_next:
                // A clickPosition of -1 is taken to mean no row has been chosen, so the user is
                // asked to pick a car instead of finishing.
                if (mAdapter != null && mAdapter.clickPosition != -1) {

                    Intent intent = new Intent();
                    intent.putExtra("tag", tag);
                    intent.putExtra("serverId", serverId);
                    intent.putExtra("serverSmallId", serverSmallId);
                    intent.putExtra("plateNumber", plateNumber);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("请选择车辆");
                }
                break;
            case R.id.tab_image_back:
                finish();
                break;
        }
    }


    @Override
    public void showProgress() {

        dialog1.show();
    }

    @Override
    public void hideProgress() {
        dismiss();
    }

    @Override
    public void plateData(CarManagerData carManagerData) {

    }

    @Override
    public void showData(CarManagerData carManagerData) {

    }

    @Override
    public void showCar(String json) {

        // Clearing first means a reload after adding a car replaces the list rather than appending
        // to it.
        mDataList.clear();
        CarManagerShowData carManagerShowData = new Gson().fromJson(json, CarManagerShowData.class);
        List<CarManagerShowData.DataBean.ResultBean> resultBeans = carManagerShowData.getData().getResult();
        // A null or empty result shows the no-car text and hides both the list and the add layout,
        // so the no-car text becomes the only way to add a car.
        if (resultBeans != null && resultBeans.size() > 0) {

            mNoDataTv.setVisibility(View.GONE);
            mCarRecy.setVisibility(View.VISIBLE);
            mAdd_layout.setVisibility(View.VISIBLE);
            mDataList.addAll(resultBeans);
            mAdapter.setData(mDataList);
        } else {
            mNoDataTv.setVisibility(View.VISIBLE);
            mCarRecy.setVisibility(View.GONE);
            mAdd_layout.setVisibility(View.GONE);
        }
    }


    public void dismiss() {
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    @Override
    public void showInfo(String errorMsg) {

        // Only an exact match on the token-expired text logs the user out: the stored token and
        // zUserId are set to null and LoginActivity is opened. Any other message is shown as a
        // toast unchanged.
        if (errorMsg.equals("token过期")) {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(errorMsg);
        }
    }

    @Override
    public void showDeleteData(String str) {

    }

    /*
     *统计分析页面
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Reports the pause and resume of this screen to MobclickAgent, alongside the activity
        // lifecycle.
        MobclickAgent.onPause(this);

    }

    //统计分析页面
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the request-code-0 screen reloads the list whatever the result code, so
        // a cancelled add also refreshes it.
        if (requestCode == 0) {
            if (netType() == 0) {
                showToast(StringUtils.getNetString());
            } else {
                mPresenter.showCar();
            }
        }
    }
}
