/*
 * Shows the user's cars and lets them add or delete a car, or pick one for a calling screen. The
 * "number" and "type" intent extras set the mode. In type 1, tapping a car returns it. In type 2,
 * leaving the screen returns whether the given plate is in the list. Otherwise, tapping a car
 * opens a delete confirmation. CarManagerPresenter loads the list as JSON and calls back through
 * the IView methods: showCar refills the list, and showDeleteData either reloads it after a delete
 * or shows a popup saying the car is bound to a card. The popups and the loading dialog are built
 * on first use, and all of them are closed by dismiss().
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.HomeMyCarAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.CarManagerData;
import com.lorrilio.lifes.talvolix.entity.CarManagerShowData;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class Home_MyCar_Activity extends BaseActivity implements CarManagerContract.IView, View.OnClickListener {

    public RelativeLayout mBgRel;
    public ImageView mBackImg;
    public TextView mTitleTv;
    public RecyclerView mCar_recy;
    public TextView mNocarTv;
    public RelativeLayout mAddCarLayout;
    /**
     * This one list object is handed to the adapter; showCar clears and refills it in place rather
     * than replacing it.
     */
    private List<CarManagerShowData.DataBean.ResultBean> mDataList = new ArrayList<>();
    private HomeMyCarAdapter mAdapter;
    private CarManagerPresenter mPresenter;
    private PopupWindow deleteppw, bindppw;
    private LoadingDialog dialog1;
    /**
     * Holds the index of the car whose delete popup was opened, for the confirm button to read; it
     * stays -1 until the first tap outside type 1.
     */
    private int clickPosition = -1;

    /**
     * <pre>
     * 说明 - 0: 普通, 1: 选择, 2: 回来
     * 功能描述 : 若值为 type = 1 时, 点击 item : 设置返回值 data 为选定车的对象
     * 若值为 type = 2 时, 点击 back : 设置返回值 data 为列表中是否存在传入的车牌号码.
     * </pre>
     */
    private int mType = 0;
    /**
     * Plate number from the "number" extra; only the type 2 back path reads it.
     */
    private String mCarPlateNumber;

    @Override
    public void initSetting() {
        super.initSetting();
        // Any failure while reading the extras is logged, and the screen still opens with whatever
        // values had been set.
        try {
            Intent i = getIntent();
            mCarPlateNumber = IntentHelper.getValue(i, "number");
            mType = NumberHelper.getInteger(IntentHelper.getValue(i, "type"), mType);
        } catch (Throwable t) {
            Log.e(t);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_car;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        initLoadingDialog();
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mTitleTv.setText("我的车辆");
        mPresenter = new CarManagerPresenter(this);
        // A netType() of 0 is treated as having no network: a toast is shown and no load is
        // requested, so the list stays empty until a later reload.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            mPresenter.showCar();
        }
        mCar_recy.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new HomeMyCarAdapter(this);
        mCar_recy.setAdapter(mAdapter);
        mCar_recy.addItemDecoration(new MyItemDecoration(0, 0, 0, 1));
        mAdapter.setOnItemClickListenter((view, i) -> {
            try {
                // In type 1, the tapped car goes back under the "data" extra with RESULT_OK and
                // the screen closes, so no delete popup appears.
                if (1 == mType) {
                    // 选择返回
                    Intent intent = new Intent();
                    intent.putExtra("data", mDataList.get(i));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // The position is stored before the popup opens, because the confirm button
                    // reads it later in onClick.
                    clickPosition = i;
                    getUserPopupWindowInstance();
                    deleteppw.showAtLocation((View) findViewById(R.id.my_car), Gravity.CENTER, 0, 0);
                }
            } catch (Throwable t) {
                Log.e(t);
            }
        });
    }

    public void initLoadingDialog() {
        dialog1 = new LoadingDialog.Builder(mContext)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    /**
     * Handles the back arrow, the "no car" text and the add-car row; the ViewBinder routes all
     * three here, and onKeyDown routes the hardware back key here too.
     */
    public void setOnClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tab_image_back:
                try {
                    // Type 2 scans the list for an entry whose plateNumber equals the passed
                    // plate. For example, with plate "A123" and a list holding "B456" and "A123",
                    // the "data" result is true; with no match it is false. Other modes set no
                    // result.
                    if (2 == mType && !StringHandler.isEmpty(mCarPlateNumber) && mDataList != null) {
                        boolean check = false;
                        for (CarManagerShowData.DataBean.ResultBean rst : mDataList) {
                            if (rst != null && StringHandler.equals(mCarPlateNumber, rst.plateNumber)) {
                                check = true;
                                break;
                            }
                        }
                        intent.putExtra("data", check);
                        setResult(RESULT_OK, intent);
                    }
                } catch (Throwable t) {
                    Log.e(t);
                }
                // finish runs outside the try, so the screen closes even if the plate check
                // throws.
                finish();
                break;
            case R.id.no_car_tv:
            case R.id.add_car_layout:
                // Request code 0 makes onActivityResult reload the list when the add screen
                // returns.
                intent.setClass(mContext, Add_Car_Activity.class);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            try {
                // The hardware back key goes through the same path as the back arrow, so type 2
                // also sets its result here; returning true consumes the key. If this throws,
                // default back handling runs instead.
                setOnClick(findViewById(R.id.tab_image_back));
                return true;
            } catch (Throwable t) {
                Log.e(t);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Creates the delete popup the first time it is needed; after that, any showing instance is
     * dismissed so the caller can show it again.
     */
    public void getUserPopupWindowInstance() {
        if (deleteppw != null) {
            deleteppw.dismiss();
        } else {
            initDeletePopupWindow();
        }
    }

    /**
     * Same pattern as the delete popup, but for the "bound to a service card" notice.
     */
    public void getBindPopupWindowInstance() {
        if (bindppw != null) {
            bindppw.dismiss();
        } else {
            initBindPopupWindow();
        }
    }

    /**
     * Shared close-all step: both popups and the loading dialog. Because hideProgress calls it,
     * finishing any request also closes an open popup.
     */
    public void dismiss() {
        if (deleteppw != null) {
            deleteppw.dismiss();
        }
        if (bindppw != null) {
            bindppw.dismiss();
        }
        if (dialog1 != null&&dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    /**
     * The bind notice reuses the delete popup layout with a single confirm button that closes
     * everything; the popup fills the screen over a translucent backdrop.
     */
    private void initBindPopupWindow() {
        View view = View.inflate(mContext, R.layout.delete_car_pop_layout, null);
        bindppw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tv = view.findViewById(R.id.toast_docTv);
        tv.setText("当前车辆已绑定服务卡，不可删除，请稍后重试？");
        Button confirm = view.findViewById(R.id.confirm_btn);
        confirm.setText("知道了");
        confirm.setOnClickListener(v -> {
            try {
                dismiss();
            } catch (Throwable t) {
                Log.e(t);
            }
        });

        confirm.setWidth(view.getWidth());
        confirm.setGravity(Gravity.CENTER);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        bindppw.setBackgroundDrawable(dw);
        bindppw.setClippingEnabled(false);
        confirm.setWidth(view.getWidth());
        confirm.setGravity(Gravity.CENTER);

    }

    /**
     * Both buttons of the delete popup route to this activity's onClick, which tells them apart by
     * id.
     */
    private void initDeletePopupWindow() {
        View view = View.inflate(mContext, R.layout.toast_pop_layout, null);
        TextView tv = view.findViewById(R.id.toast_docTv);
        Button cancle = view.findViewById(R.id.cancle_btn);
        Button confirm = view.findViewById(R.id.confirm_btn);
        tv.setText("是否要删除车辆信息吗？");
        confirm.setTextColor(getResources().getColor(R.color.orange));
        deleteppw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        deleteppw.setBackgroundDrawable(dw);
        deleteppw.setClippingEnabled(false);
        cancle.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
    public void showDeleteData(String js) {
        // "bind" means the car is tied to a service card and cannot be removed, so the notice is
        // shown; "success" reloads the list. Any other value is ignored.
        if ("bind".equals(js)) {
            getBindPopupWindowInstance();
            bindppw.showAtLocation((View) findViewById(R.id.my_car), Gravity.CENTER, 0, 0);
        } else if ("success".equals(js)) {
            showToast("您已删除成功！");
            mPresenter.showCar();
        }
    }

    @Override
    public void plateData(CarManagerData data) {

    }

    @Override
    public void showData(CarManagerData data) {

    }

    @Override
    public void showCar(String js) {
        mDataList.clear();
        // Parses the whole response, then replaces the list contents with data.result and passes
        // the same list to the adapter.
        CarManagerShowData data = new Gson().fromJson(js, CarManagerShowData.class);
        List<CarManagerShowData.DataBean.ResultBean> result = data.getData().getResult();
        mDataList.addAll(result);
        mAdapter.setData(mDataList);
    }

    @Override
    public void showInfo(String info) {
        // The presenters send the exact string "token过期" for an expired session; the stored token
        // and user id are cleared before the login screen opens.
        if (info.equals("token过期")) {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(info);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_btn:
                dismiss();
                break;
            case R.id.confirm_btn:
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                } else {
                    // Deletes the car at the remembered position; its string id goes through
                    // Integer.parseInt, which throws on a non-numeric id. The popups close right
                    // after the request is sent.
                    mPresenter.deleteCar(Integer.parseInt(mDataList.get(clickPosition).getId()));
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The Umeng session pause here pairs with the resume in onResume.
        MobclickAgent.onPause(mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is only used for the add-car screen; the list reloads whatever result
        // code comes back.
        if (requestCode == 0) {
            if (netType() == 0) {
                showToast(StringUtils.getNetString());
            } else {
                mPresenter.showCar();
            }
        }
    }
}
