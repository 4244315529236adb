/*
 * Shows a list of cities. On start it checks network and GPS and asks for a location fix. From
 * that fix it saves the province, city, district, coordinates and city code in the application
 * object and preferences, then asks ChangeCityPresenter for list data with type 1. The presenter
 * calls back showProgress, hideProgress, showData or showInfo. showData either fills the adapter
 * and header image, or for other types stores a returned user and moves to LoginActivity; the
 * isLoc flag lets only the first usable fix trigger a request.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.ChangeCityListAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.ChangeCityData;
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressMultipleActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeCityListActivity extends BaseActivity implements ChangeCityContract.ChangeCityView {
    @BindView(R.id.tab_image_back)
    public ImageView mBackImg;
    @BindView(R.id.tab_text)
    public TextView mTitleTv;
    @BindView(R.id.iv_right_top)
    public ImageView mRightTop;
    @BindView(R.id.bg_rel)
    public RelativeLayout mBgRel;
    @BindView(R.id.add_img)
    public ImageView mAddImg;
    @BindView(R.id.listRecy)
    public RecyclerView mListRecy;
    private ChangeCityListAdapter mListAdapter;
    private ChangeCityPresenter mPresenter;
    /**
     * Stays true until the first non-null location callback; after that, later callbacks change
     * nothing.
     */
    private boolean isLoc = true;

    @Override
    public int getContentViewId() {
        return R.layout.activity_change_city_list_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mRightTop.setVisibility(View.VISIBLE);
        mTitleTv.setText("城市列表");
        mListRecy.setLayoutManager(new LinearLayoutManager(this));
        mListRecy.setNestedScrollingEnabled(false);
        // The presenter must exist before setLocOrNet, because the location callback calls
        // mPresenter.getCityData.
        mPresenter = new ChangeCityPresenter(ChangeCityListActivity.this);
        setLocOrNet();
        mListAdapter = new ChangeCityListAdapter(this,mPresenter);
        mListRecy.setAdapter(mListAdapter);
    }

    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(this);
    }

    //定位或网络处理
    public void setLocOrNet() {
        //没有网络
        if (netType() == 0) {
            // With a network type of 0 only a toast appears: neither a location request nor a list
            // request is made.
            showToast(StringUtils.getNetString());
        } else if (!((LocationManager)
                getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // 未开启定位服务
            new AlertDialog.Builder(ChangeCityListActivity.this)
                    .setTitle("通知")
                    .setMessage("请开启定位服务")
                    .setPositiveButton(getResources().getString(R.string.confirm),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Request code 999 is matched in onActivityResult, which
                                    // requests a location once the user returns from the settings
                                    // screen.
                                    Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(settingsIntent, 999);// 设置完成后返回到原来的界面
                                    dialog.dismiss();
                                }
                            }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only shows this toast, so no location or list request follows from
                    // this dialog.
                    showToast("开启权限才能进行下一步");
                    dialog.dismiss();
                }
            })
                    .setCancelable(false)
                    .show();
        } else {
            // A network is present and GPS is on, so the fix is requested directly.
            myLocation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code leads to a location request; resultCode and data are not read.
        if (requestCode == 999) {
            myLocation();
        }
    }

    private void myLocation() {
        // init and onActivityResult both land here but share isLoc, so however many callbacks
        // arrive, at most one list request comes from them.
        BDLocationHelper.getInstance().requestLocation(new BDLocationHelper.BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix leaves isLoc unchanged, so a later callback can still load the list.
                if (bdLocation == null) {
                    Log.d("TAG", "123");
                    return;
                }
                int type = bdLocation.getLocType();
                Log.d("TAG", "type->" + type);
                // Whether the fix has a city decides between storing it first and loading the list
                // with whatever city and district the application object already holds.
                if (isLoc && bdLocation.getCity() != null) {
                    isLoc = false;
                    Log.d("TAG", "456");
                    String loc = bdLocation.getProvince();
                    String city = bdLocation.getCity();
                    String mDistrict = bdLocation.getDistrict();
                    double longitude = bdLocation.getLongitude();
                    double latitude = bdLocation.getLatitude();
                    String cityCode = bdLocation.getCityCode();

                    Log.d("TAG", "loc->" + bdLocation.getProvince());
                    Log.d("TAG", "loc->" + bdLocation.getAddrStr());
                    Log.d("TAG", "loc->" + bdLocation.getCity());
                    Log.d("TAG", "loc->" + bdLocation.getCountry());
                    //去掉城市名末尾的“市”
                    if (city.endsWith("市")) {
                        // Example: "杭州市" becomes "杭州"; only one trailing 市 is removed.
                        city = city.substring(0, city.length() - 1);
                    }

                    // The application object holds these values for this run, while SPUtil keeps
                    // copies under the keys below, with the coordinates turned into text by
                    // String.valueOf.
                    HuiApplication.getInstance().setCity(city);
                    HuiApplication.getInstance().setDistrict(mDistrict);
                    HuiApplication.getInstance().setLongitude(longitude);
                    HuiApplication.getInstance().setLatitude(latitude);
                    HuiApplication.getInstance().setProvince(loc);
                    HuiApplication.getInstance().setCityCode(cityCode);


                    SPUtil.put(mContext, "city", city);
                    SPUtil.put(mContext, "mDistrict", mDistrict);
                    SPUtil.put(mContext, "longitude", String.valueOf(longitude));
                    SPUtil.put(mContext, "latitude", String.valueOf(latitude));
                    SPUtil.put(mContext, "mProvince", loc);
                    SPUtil.put(mContext, "cityCode", cityCode);

                    Log.d("TAG", "sss");

                    // Reads city and district back from the application object, which now holds
                    // the values just set.
                    mPresenter.getCityData(1, HuiApplication.getInstance().getCity(), HuiApplication.getInstance().getDistrict());
                } else if (isLoc) {
                    // A fix without a city stores nothing, but the list still loads so a city can
                    // be picked by hand.
                    isLoc = false;
                    mPresenter.getCityData(1, HuiApplication.getInstance().getCity(), HuiApplication.getInstance().getDistrict());
                }
            }
        });
    }

    @OnClick({R.id.tab_image_back})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                //返回
                Intent intent = new Intent(mContext, AddressMultipleActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showProgress() {
        showDialog();
    }

    @Override
    public void hideProgress() {
        dismiss();
    }

    @Override
    public void showData(int type, String data) {
        // Type 1 is the city list response; any other type is read as a user record.
        if (type == 1) {
            ChangeCityData changeCityData = new Gson().fromJson(data, ChangeCityData.class);
            // With no picture the header image keeps whatever the layout gave it.
            if (changeCityData.getData().getPic() != null) {
                GlideImgManager.loadImage(this, changeCityData.getData().getPic(), mAddImg);
            }
            List<ChangeCityData.DataBean.CityListBean> city = changeCityData.getData().getCityList();
            // Hands the response's city list to the adapter.
            mListAdapter.setData(city);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(data);
                JSONObject dataObj = jsonObject.optJSONObject("data");
                // Without a data object nothing is stored and no navigation happens.
                if (dataObj != null) {
                    String mUserId = dataObj.optString("userId");
                    String mUserName = dataObj.optString("userName");
                    HuiApplication.getInstance().setUserId(mUserId);
                    HuiApplication.getInstance().setUserName(mUserName);
                    // isFirst false and isCity true are saved before leaving, alongside the user
                    // id and name. optString gives an empty string for missing keys.
                    SPUtil.put(mContext, "isFirst", false);
                    //判断是城市还是区县
                    SPUtil.put(mContext, "isCity", true);
                    SPUtil.put(mContext, "userName", mUserName);
                    SPUtil.put(mContext, "userId", mUserId);
                    // toActivity is given LoginActivity, the key "go_back" and the value 9.
                    toActivity(LoginActivity.class, "go_back", 9);
                }

            } catch (JSONException e) {
                // A JSON error only prints a stack trace; the user sees nothing.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showInfo(String info) {
        showToast(info);
    }

    /**
     * Closes the progress dialog opened by showProgress; hideProgress and onDestroy both call
     * this.
     */
    public void dismiss() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open progress dialog as the activity goes, in case a request was still
        // pending.
        dismiss();
    }
}
