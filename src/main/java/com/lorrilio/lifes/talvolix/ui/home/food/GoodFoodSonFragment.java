/*
 * Shows a list of shops for one class id, fetched through GoodFoodPresenter after a location
 * attempt. onActivityCreated sets up the list and adapter, reads classId from the arguments, then
 * calls onLocOrNet. onLocOrNet stops with a toast when there is no network, asks the user to turn
 * on GPS when it is off, and otherwise requests a location. The location callback may save city,
 * district, coordinates and codes to the application object and SPUtil, then loads data, and the
 * presenter answers through showData or showInfo. Returning from the settings screen with request
 * 999 repeats the check.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.GoodSonAdapter;
import com.lorrilio.lifes.talvolix.entity.GoodFoodEntity;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodFoodSonFragment extends BaseFragment implements GoodFoodContract.GoodFoodView {
    /**
     * Filled in by GoodFoodSonFragment$$ViewBinder from R.id.good_recy, which writes this field
     * directly and clears it on unbind.
     */
    public RecyclerView mGoodRecy;

    private GoodSonAdapter mAdapter;
    /**
     * Item clicks index into this list by adapter position, so it has to match what was last given
     * to mAdapter.setData.
     */
    private List<GoodFoodEntity.DataBean.ShopListBean> mStrList = new ArrayList<>();

    private LoadingDialog dialog1;

    private String classId;
    private GoodFoodPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.good_son_frag_layout, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mGoodRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mGoodRecy.addItemDecoration(new MyItemDecoration(0, 0, 0, 30));
        initLoadingDialog();
        mAdapter = new GoodSonAdapter(getActivity());
        mGoodRecy.setAdapter(mAdapter);
        // An empty string is used when the arguments lack classId, but getArguments itself must
        // return a non-null Bundle here.
        classId = getArguments().getString("classId", "");
        // The presenter must exist before onLocOrNet, since the location paths end in getFoodData,
        // which calls it.
        mPresenter = new GoodFoodPresenter(this);
        onLocOrNet();
        mAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
                // Values and keys pair by index, so busId gets the first value and title the last;
                // reordering either array alone sends wrong extras to PackageDetailsActivity.
                toActivity(PackageDetailsActivity.class, new String[]{mStrList.get(position).getBusId(),
                                mStrList.get(position).getGroupId(), mStrList.get(position).getSkecillId(), mStrList.get(position).getClassId(),
                                mStrList.get(position).getTitle()},
                        new String[]{"busId", "groupId", "skecillId", "classId", "title"});
            }
        });
    }

    /**
     * 判断当前网络状态
     */
    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(getActivity());
    }

    public void onLocOrNet() {
        // A netType of 0 shows only a toast, and no data is requested.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // With GPS off, confirm opens location settings with request code 999 and cancel just
            // closes the dialog, so no data loads until a later check passes.
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                new AlertDialog.Builder(getActivity()).setTitle("通知")
                        .setMessage("请开启定位服务")
                        .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //进入GPS设置界面
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 999);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false).show();
            } else {
                myLocation();
            }
        }
    }

    /**
     * Asks BDLocationHelper for one fix and loads food data in every outcome: after a null
     * location, after a network-type fix whose values are saved, and after any other fix type,
     * whose values are ignored.
     */
    private void myLocation() {
        BDLocationHelper.getInstance().requestLocation(new BDLocationHelper.BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                double longi;
                // A null result still falls back to loading data, only with a toast first.
                if (bdLocation == null) {
                    showToast("定位失败,请检查权限是否打开");
                    getFoodData();
                    return;
                }
                Log.d("TAG", "type->" + bdLocation.getLocType());
                // Only network-located results are stored, and other types leave the previously
                // saved values unchanged.
                if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                    Log.d("TAG", "456");
                    double latit;
                    String mProvince, mCity, mDistrict, cityCode;
                    mProvince = bdLocation.getProvince();
                    mCity = bdLocation.getCity();
                    mDistrict = bdLocation.getDistrict();
                    longi = bdLocation.getLongitude();
                    latit = bdLocation.getLatitude();
                    cityCode = bdLocation.getCityCode();
                    Log.d("TAG", "loc->" + bdLocation.getProvince());
                    Log.d("TAG", "loc->" + bdLocation.getAddrStr());
                    Log.d("TAG", "loc->" + bdLocation.getCity());
                    Log.d("TAG", "loc->" + bdLocation.getCountry());

                    // Drops one trailing 市 character, so a three-character city name ending in it
                    // keeps its first two characters.
                    if (mCity.endsWith("市")) {
                        int i = mCity.length();
                        mCity = mCity.substring(0, i - 1);
                    }
                    // Coordinates stored here are what PackageDetailsModule later sends as
                    // longitude and latitude, and SPUtil gets the same values with numbers saved
                    // as strings.
                    HuiApplication.getInstance().setCity(mCity);
                    HuiApplication.getInstance().setDistrict(mDistrict);
                    HuiApplication.getInstance().setLongitude(longi);
                    HuiApplication.getInstance().setLatitude(latit);
                    HuiApplication.getInstance().setProvince(mProvince);
                    HuiApplication.getInstance().setCityCode(cityCode);

                    SPUtil.put(HuiApplication.getInstance(), "city", mCity);
                    SPUtil.put(HuiApplication.getInstance(), "mDistrict", mDistrict);
                    SPUtil.put(HuiApplication.getInstance(), "longitude", String.valueOf(longi));
                    SPUtil.put(HuiApplication.getInstance(), "latitude", String.valueOf(latit));
                    SPUtil.put(HuiApplication.getInstance(), "mProvince", mProvince);
                    SPUtil.put(HuiApplication.getInstance(), "cityCode", cityCode);
                    Log.d("TAG", "sss");
                }
                getFoodData();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings screen opened by onLocOrNet uses 999, so coming back from it reruns
        // the network and GPS check whatever the result code.
        if (requestCode == 999) {
            onLocOrNet();
        }
    }

    public void initLoadingDialog() {
        dialog1 = new LoadingDialog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    /**
     * Does nothing if the dialog was never created or is not showing.
     */
    public void dismiss() {
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    private void getFoodData() {
        mPresenter.getFoodData(classId);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showData(GoodFoodEntity cityOfferEntity) {
        // The list is cleared before the new data is checked, and when the new shop list is null
        // or empty, setData is not called.
        mStrList.clear();
        List<GoodFoodEntity.DataBean.ShopListBean> list = cityOfferEntity.getData().getShopList();
        if (list != null && list.size() > 0) {
            mStrList.addAll(list);
            mAdapter.setData(mStrList);
        }
    }

    @Override
    public void showInfo(String info) {
        // This exact text, which presenters such as PackageDetailsPresenter send on code 201,
        // opens LoginActivity, and any other text becomes a toast.
        if (info.equals("token过期")) {
            toActivity(LoginActivity.class);
        } else {
            showToast(info);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog if it is still up when the fragment goes away.
        dismiss();
    }
}
