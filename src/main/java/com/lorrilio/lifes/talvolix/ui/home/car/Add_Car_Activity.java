/*
 * Lets a user add a car by choosing a plate prefix and typing the rest of the plate number. init
 * sets the title and loading dialog, creates CarManagerPresenter and, when a network is present,
 * calls addCar. plateData receives the province and alpha lists and builds the two-column picker
 * whose choice fills mPlateNameTv. Save joins the prefix and the typed number, checks them and
 * calls postAddCar. showData finishes the screen with RESULT_OK when the result is "success".
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.CarManagerData;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class Add_Car_Activity extends BaseActivity implements CarManagerContract.IView {
    public ImageView mBackImg;
    public TextView mTitleTv;
    public RelativeLayout mBgRel;
    public TextView mPlateNameTv;
    public EditText mPlateTv;
    public Button mSaveBtn;
    /**
     * This is built in init before any presenter call, because showProgress shows it without a
     * null check.
     */
    private LoadingDialog dialog1;

    /**
     * pvOptions stays null until plateData runs, so a tap on the prefix before then does nothing.
     */
    private OptionsPickerView pvOptions;
    private ArrayList<String> province;
    private ArrayList<String> alpha;
    private List<List<String>> mAlphaList = new ArrayList<List<String>>();

    private CarManagerPresenter mPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_add_car_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        initLoadingDialog();
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable((R.mipmap.login_back)));
        mTitleTv.setText("添加车辆");
        mPresenter = new CarManagerPresenter(this);
        // netType returns 0 when there is no connection; the user then sees a toast and no request
        // is made.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            mPresenter.addCar();
        }
    }
    @Override
    public int netType(){
        return NetHelperUtil.getNetWorkType(this);
    }
    /**
     * 加载
     */
    public void initLoadingDialog() {

        dialog1 = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.save_btn:
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                } else {
                    String alpha = mPlateNameTv.getText().toString();
                    String carNo = mPlateTv.getText().toString();
                    StringBuffer sb = new StringBuffer();
                    // With prefix "AB" and typed text "12345", carNum becomes "AB12345".
                    String carNum = sb.append(alpha).append(carNo).toString();
                    // Only the typed part is checked for emptiness; the whole string, prefix
                    // included, is what isPlateNo checks.
                    if (StringUtils.isEmpty(carNo)) {
                        showToast("请输入车牌号码");
                        return;
                    }
                    if (StringUtils.isPlateNo(carNum)) {
                        mPresenter.postAddCar(carNum);
                    } else {
                        showToast("请输入正确的车牌号！");
                    }
                }
                break;
            case R.id.plateNameTv:
                if (pvOptions != null) {
                    pvOptions.show();
                }
        }
    }

    public void initPickerView() {
        /**** 条件选择器 ****/
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                String tx = province.get(options1) +alpha.get(option2);
                mPlateNameTv.setText(tx);
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("车牌号")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(getResources().getColor(R.color.grey_sev))
                .setSubmitColor(getResources().getColor(R.color.green_fou))
                .setCancelColor(getResources().getColor(R.color.grey_sev))
                .setTitleBgColor(getResources().getColor(R.color.grey_twl))
                .setBgColor(getResources().getColor(R.color.colorWhite))
                .setContentTextSize(18)
                .setLinkage(false)
                .setOutSideCancelable(false)
                .build();
        // The picker gets two columns, province then alpha; null leaves out a third column.
        pvOptions.setNPicker(province, alpha, null);
    }

    /**
     * 隐藏dialog
     */
    public void dismiss() {
        // Closing the picker here as well as the loading dialog means hideProgress also closes an
        // open picker.
        if (pvOptions != null && pvOptions.isShowing()) {
            pvOptions.dismiss();
        }
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialogs from outliving the activity's window.
        dismiss();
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
    public void showInfo(String s) {
        // The exact text "token过期" clears the stored token and zUserId and opens LoginActivity;
        // any other text is shown as it is.
        if (s.equals("token过期")) {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(s);
        }
    }

    @Override
    public void showCar(String car) {

    }

    @Override
    public void showData(CarManagerData data) {
        data.getData().getResult();
        if ("success".equals(data.getData().getResult())) {
            showToast("添加成功");
            Intent intent = new Intent();
            // RESULT_OK tells the caller a car was added. Only a "success" result closes the
            // screen.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void plateData(CarManagerData data) {
        // The raw casts require the entity to return ArrayList instances; any other List type
        // throws ClassCastException here.
        province = (ArrayList) data.getData().getProvince();
        alpha = (ArrayList) data.getData().getAlpha();
        mAlphaList.add(alpha);
        initPickerView();
    }

    @Override
    public void showDeleteData(String data) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to MobclickAgent in pairs, so its timing covers only the
        // time this screen is visible.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }
}
