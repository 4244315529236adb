/*
 * Lets the user pick the city the app works in, first from a location fix, then by confirming it
 * with the server or opening ChangeCityListActivity. init builds the presenter and loading dialog;
 * setLocOrNet then checks the network and GPS before myLocation stores a fix on HuiApplication and
 * requests mode 3 city data. showData handles the replies: mode 3 fills the city labels and the
 * cityName and district fields, while mode 2, sent from yes_btn, saves user and city prefs and
 * opens LoginActivity. The isData and isOpen flags decide what the two buttons do. A hidden debug
 * panel, unlocked by volume up, volume down and a long press on the back image, switches API
 * environments once a code passes submitConfirm.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.baidu.location.BDLocation;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.controller.Environment;
import com.lorrilio.lifes.talvolix.override.api.controller.GlobalApiManager;
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

public class ChangeCityActivity extends BaseActivity implements ChangeCityContract.ChangeCityView {

    /**
     * Assigned by ChangeCityActivity$$ViewBinder and set back to null by its unbinder.
     */
    public ImageView mBackImg;
    public ImageView mAddImg;
    public TextView mAddTv;
    public TextView mTitleTv;
    public RelativeLayout mBgRel;
    public TextView tv_city;
    public View debug_container;
    public View debug_one_container;
    public View debug_two_container;
    public EditText et_password;
    public TextView tv_submit;
    public List<TextView> tvConfigs;
    /**
     * Starts true and becomes false once a mode 3 reply says the located city is not opened;
     * yes_btn then opens the city list instead of confirming.
     */
    private boolean isOpen = true;
    /**
     * True only after myLocation has stored a fix on HuiApplication; every offline check resets
     * it, so fou_btn and yes_btn retry location first.
     */
    private boolean isData = false;
    /**
     * Only the first non-null location callback after each location request is handled. Later
     * callbacks for the same request are ignored.
     */
    private boolean isFir = true;
    private String cityName;
    private String district;
    /**
     * Static so that the static MyHandler can reach it; each init replaces it with a presenter
     * tied to the newest activity.
     */
    public static ChangeCityPresenter mPresenter;

    // "1" requests city data with mode 3, "2" with mode 2
    private String type = "1";
    /**
     * Stays null if initLoadingDialog fails to build it, which showProgress and dismiss both allow
     * for.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_city_layout;
    }

    @Override
    public void init() {
        // Requires the views to be bound already: initDebug iterates tvConfigs, and the lines
        // below touch mBgRel and mTitleTv.
        initDebug();

        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        setStatusColor("#FFFFFF");
        mTitleTv.setText("选择城市");
        initLoadingDialog();

        // Must exist before setLocOrNet, because its location callback ends in
        // mPresenter.getCityData.
        mPresenter = new ChangeCityPresenter(this);
        mHandler = new MyHandler(new WeakReference<Activity>(this));

        setLocOrNet();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 999 comes from the settings dialog in setLocOrNet; the result code is not
        // checked, so location is retried however the settings page was left.
        if (999 == requestCode) {//从定位设置页返回
            //再次执行定位
            myLocation();
        }
    }

    //检测网络和定位
    public void setLocOrNet() {
        // A netType() of 0 takes the offline path: a toast, isData cleared and no location
        // request.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
            isData = false;
        } else {
            //检测定位
            boolean enableGPS = ((LocationManager) getSystemService(Context.LOCATION_SERVICE))
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            // Only the GPS provider is checked; when it is off, a non-cancellable dialog offers
            // either the system location settings (coming back through request code 999) or just a
            // toast, and myLocation is not called.
            if (!enableGPS) {
                new AlertDialog.Builder(this).setTitle("通知").setMessage("请开启定位服务")
                        .setPositiveButton(getResources().getString(R.string.confirm),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        //去设置页设置
                                        Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivityForResult(intent, 999);
                                        dialog.dismiss();
                                    }
                                }).setNegativeButton(getResources().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                showToast("需要开启权限才能进行下一步");
                                dialog.dismiss();
                            }
                        }).setCancelable(false).show();
            } else {
                myLocation();
            }
        }
    }

    /**
     * Single handler for every debounced click the binder attaches, chosen by view id; return_img
     * and fou_btn reset type to "1", so a later fix asks for mode 3 data.
     */
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.return_img:
                type = "1";
                setLocOrNet();
                break;
            case R.id.fou_btn:
                type = "1";
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    isData = false;
                } else {
                    //跳转城市选中列表
                    if (!isData) {//没有定位再次判断
                        setLocOrNet();
                    } else {
                        toActivity(ChangeCityListActivity.class);
                    }
                }
                break;
            case R.id.yes_btn:
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    isData = false;
                } else {
                    if (!isData) {
                        type = "1";

                        setLocOrNet();
                    } else {
                        // cityName and district here are the fields filled by the last mode 3
                        // reply in showData, not the raw location values.
                        if (isOpen) {
                            //选择当前定位城市
                            mPresenter.getCityData(2, cityName, district);
                        } else {
                            //跳转城市选中列表
                            toActivity(ChangeCityListActivity.class);
                        }
                    }
                }
                break;
            //开发环境
            case R.id.development_environment: {
                // configEnvironment ignores these three buttons unless the debug panel is visible.
                configEnvironment(Environment.DEVELOP);
                break;
            }
            //测试环境
            case R.id.testing_environment: {
                configEnvironment(Environment.TESTING);
                break;
            }
            //生产环境
            case R.id.production_environment: {
                configEnvironment(Environment.PRODUCT);
                break;
            }
            case R.id.tv_submit: {
                //提交操作
                submitConfirm();
                break;
            }
        }
    }

    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.tab_image_back: {
                //显示弹窗输入提交密码
                if (2 < mDebugFlag) {
                    debug_container.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
        return true;
    }

    private void myLocation() {
        // Reset before each request so the next non-null fix is handled even if an earlier request
        // already consumed one.
        isFir = true;
        BDLocationHelper.getInstance().requestLocation(new BDLocationHelper.BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {//返回定位成功之后的当前城市和当前区或县
                if (location == null) {
                    // A null fix leaves isFir true, so a later non-null callback for the same
                    // request is still handled.
                    showToast("定位失败,请稍后重试");
                } else {
                    if (isFir) {
                        isFir = false;
                        //定位的省份,城市,区或县,经度,纬度,城市编码
                        String province = location.getProvince();
                        String addrStr = location.getCity();
                        // This local cityName holds the district and shadows the field; it is the
                        // value passed to setDistrict below.
                        String cityName = location.getDistrict();
                        double longitude = location.getLongitude();
                        double latitude = location.getLatitude();
                        String cityCode = location.getCityCode();
                        // Strips one trailing 市 character, so a city "AB市" becomes "AB"; a city
                        // without it is kept as is.
                        if (null != addrStr && addrStr.endsWith("市")) {//去掉市
                            addrStr = location.getCity().substring(0, addrStr.length() - 1);
                        }

                        Log.d("loc->" + location.getProvince());
                        Log.d("loc->" + location.getAddrStr());
                        Log.d("loc->" + location.getCity());
                        Log.d("loc->" + location.getDistrict());

                        HuiApplication.getInstance().setCity(addrStr);
                        HuiApplication.getInstance().setDistrict(cityName);
                        HuiApplication.getInstance().setLongitude(longitude);
                        HuiApplication.getInstance().setLatitude(latitude);
                        HuiApplication.getInstance().setProvince(province);
                        HuiApplication.getInstance().setCityCode(cityCode);
                        // Set before the city request, so the buttons treat location as available
                        // even if that request later fails.
                        isData = true;

                        //直接获取定位的城市
                        getCityData();
                    }
                }
            }
        });
    }

    /**
     * Any type other than "1" or "2" sends nothing; city and district come from HuiApplication,
     * not from this activity's fields.
     */
    private void getCityData() {
        if (null != mPresenter) {
            HuiApplication huiApp = HuiApplication.getInstance();
            if (null != huiApp) {
                if (TextUtils.equals("1", type)) {
                    mPresenter.getCityData(3, huiApp.getCity(), huiApp.getDistrict());
                } else if (TextUtils.equals("2", type)) {
                    mPresenter.getCityData(2, huiApp.getCity(), huiApp.getDistrict());
                }
            }
        }
    }

    public void initLoadingDialog() {
        try {
            mLoadingDialog = new LoadingDialog.Builder(this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .create();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void showProgress() {
        try {
            if (null != mLoadingDialog && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void hideProgress() {
        dismiss();
    }

    @Override
    public void showData(int number, String response) {
        // Mode 3 answers a city lookup. Bad JSON or a missing data object lands in the catch and
        // is only logged, leaving the screen unchanged.
        if (number == 3) {
            try {
                JSONObject object = new JSONObject(response);
                JSONObject data = object.optJSONObject("data");
                String result = data.optString("result");
                // Compares against the server's exact "city not yet opened" text; any other
                // result, including the empty string optString gives when it is absent, counts as
                // an opened city.
                if (null != result && result.equals("该城市暂未开通")) {
                    isOpen = false;
                    showToast("该城市暂未开通,请选择就近的城市！");
                    //跳转城市列表
                    toActivity(ChangeCityListActivity.class);
                } else {
                    String pic = data.optString("pic");
                    GlideImgManager.loadImage(this, pic, mAddImg);
                    cityName = data.optString("cityName");
                    district = data.optString("district");
                    // For cityName "A" and district "B" the label reads "A·B", while mAddTv below
                    // shows the located city and district held on HuiApplication.
                    tv_city.setText(StringHandler.format("%s·%s", cityName, district));
                    tv_city.setVisibility(View.VISIBLE);
                    HuiApplication huiApp = HuiApplication.getInstance();
                    mAddTv.setText(StringHandler.format("当前位置：%s%s", huiApp.getCity(), huiApp.getDistrict()));
                    SPUtil.put(mContext, "newCity", district);
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        } else if (number == 2) {
            try {
                JSONObject object = new JSONObject(response);
                JSONObject data = object.optJSONObject("data");
                if (null != data) {
                    String userId = data.optString("userId");
                    String userName = data.optString("userName");
                    HuiApplication.getInstance().setUserId(userId);
                    HuiApplication.getInstance().setUserName(userName);
                    SPUtil.put(mContext, "isFirst", false);
                    SPUtil.put(mContext, "isCity", true);
                    SPUtil.put(mContext, "userName", userName);
                    SPUtil.put(mContext, "userId", userId);
                    // These are the fields from the last mode 3 reply; if none arrived, they are
                    // still null here.
                    SharedPrefsHelper.putValue("selected_city_name", cityName);
                    SharedPrefsHelper.putValue("selected_county_name", district);
                    //跳转登录
                    toActivity(LoginActivity.class, "go_back", 9);
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }


    @Override
    public void showInfo(String msg) {
        showToast(msg);
    }

    //关闭
    public void dismiss() {
        // Shared by hideProgress and onDestroy; does nothing when the dialog was never built or is
        // not showing, and any failure is only logged.
        try {
            if (null != mLoadingDialog) {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the loading dialog before teardown so it is not left showing on a destroyed
        // window.
        dismiss();
        super.onDestroy();
    }

    /**
     * 定义一个handler
     */
    static class MyHandler extends Handler {
        /**
         * Held weakly so that a queued message does not keep the activity alive.
         */
        WeakReference<Activity> activity;

        public MyHandler(WeakReference<Activity> activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            TextView addTv = (TextView) activity.get().findViewById(R.id.addTv);
            // what 1 carries address text in obj: it is shown in addTv, then a mode 3 lookup is
            // sent for the location stored on HuiApplication; other what values are ignored.
            if (msg.what == 1) {
                addTv.setText((String) msg.obj);
                //直接获取定位的城市
                HuiApplication huiApp = HuiApplication.getInstance();
                mPresenter.getCityData(3, huiApp.getCity(), huiApp.getDistrict());

            }
        }
    }

    MyHandler mHandler;

    private long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {// 返回键
                // mExitTime starts at 0, so the first press always shows the toast; a second press
                // within 2000 ms sends the broadcast instead, and returning true keeps the default
                // back handling from running.
                if (2000 < System.currentTimeMillis() - mExitTime) {
                    ToastMgr.builder.display("再按一次退出应用", Toast.LENGTH_SHORT);
                    mExitTime = System.currentTimeMillis();
                } else {
                    Intent intent = new Intent("com.andly.bro");
                    sendBroadcast(intent);
                }
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_UP: {//声音调大
                // First step of the debug sequence: only from 0, it moves to 1 and restarts the
                // single pending 10 second reset.
                if (0 == mDebugFlag) {
                    mDebugFlag++;
                    debug_container.removeCallbacks(DEBUG_TASK);
                    debug_container.postDelayed(DEBUG_TASK, DELAY_MILLIS);
                }
                return true;
            }
            case KeyEvent.KEYCODE_VOLUME_DOWN: {//声音调小
                // Second step: only from 1, it adds 2 to reach the 3 that onLongClick needs and
                // restarts the reset; pressing down first, or twice, changes nothing.
                if (ONE == mDebugFlag) {
                    mDebugFlag += TWO;
                    debug_container.removeCallbacks(DEBUG_TASK);
                    debug_container.postDelayed(DEBUG_TASK, DELAY_MILLIS);
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Debug unlock level: 0 idle, 1 after volume up, 3 after volume down; DEBUG_TASK returns it to
     * 0.
     */
    private int mDebugFlag;
    private final int ZERO = 0;
    private final int ONE = 1;
    private final int TWO = 2;
    private final int DELAY_MILLIS = 10 * 1000;

    /**
     * Posted on debug_container, so it runs on the UI thread alongside the key events that change
     * mDebugFlag.
     */
    private final Runnable DEBUG_TASK = new Runnable() {
        @Override
        public void run() {
            mDebugFlag = ZERO;
        }
    };

    private void initDebug() {
        String matchServer = ApiService.matchServer();
        // Pairs index i of tvConfigs (development, testing, production) with server index i from
        // GlobalApiManager.
        for (int i = 0; i < tvConfigs.size(); i++) {
            String configServer = GlobalApiManager.matchServer(ApiService.class, i, true);
            TextView textView = tvConfigs.get(i);
            // The view for the server in use is disabled, and each view keeps its server under
            // tag_key for configEnvironment to compare later.
            textView.setEnabled(!TextUtils.equals(matchServer, configServer));
            textView.setTag(R.id.tag_key, configServer);
        }
        et_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                et_password.setCursorVisible(hasFocus);
            }
        });
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_password.setSelected(0 < s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // tv_submit is enabled only while the field holds text, and the field's selected
                // state follows the same test.
                tv_submit.setEnabled(0 < s.length());
            }
        });
    }

    private void configEnvironment(Environment environment) {
        // Does nothing unless the debug panel is visible, so the environment buttons stay inert
        // until it is unlocked.
        if (View.VISIBLE == debug_container.getVisibility()) {
            GlobalApiManager.switchServer(ApiService.class, environment);
            HuiApplication.getInstance().configuration(false);

            String configServer = ApiService.matchServer();
            // Re-enables every environment button except the one whose tag matches the newly
            // active server.
            for (TextView tvConfig : tvConfigs) {
                String configTag = String.valueOf(tvConfig.getTag(R.id.tag_key));
                tvConfig.setEnabled(!TextUtils.equals(configServer, configTag));
            }
            Log.e(StringHandler.format("Configuration Server -> %s", configServer));

            // Rebuilt from the new server; a server "S" gives "S/TalvoLix_Api/".
            AppConfig.BASE_URL = StringHandler.format("%s/TalvoLix_Api/", ApiService.matchServer());
            // With no city stored, the full network and location check runs again; otherwise the
            // city data is requested again from the new server.
            if (StringHandler.isEmpty(HuiApplication.getInstance().getCity())) {
                setLocOrNet();// 定位城市
            } else {
                getCityData();// 更新城市
            }
        }
    }

    private void submitConfirm() {
        try {
            // Accepts the typed code when the stored "debug_password" string contains its md5To16
            // form. On a match it clears the field, swaps debug_one_container for
            // debug_two_container and hides the keyboard; any failure is caught and logged.
            String sp = SharedPrefsHelper.getNValue("debug", "debug_password");
            if (sp.contains(StringHandler.md5To16(et_password.getText()))) {
                et_password.setText("");
                debug_one_container.setVisibility(View.GONE);
                debug_two_container.setVisibility(View.VISIBLE);
                SystemHelper.hideSoftKeyboard(debug_two_container);
            } else {
                ToastMgr.builder.display("操作码错误，请重新输入！");
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

}
