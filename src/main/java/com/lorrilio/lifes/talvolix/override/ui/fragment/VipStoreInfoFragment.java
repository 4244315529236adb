/*
 * Shows one store's details and photos and fills a start point for map navigation. initData first
 * requests the store info by mStoreId. In parallel it checks the network and location service and
 * asks for the device location. The store response fills the text rows, hides empty ones and loads
 * the photo strip. The location result arrives through this fragment's own LocationCallback
 * methods and is saved in mLongitude and mLatitude. Tapping the location row uses both the saved
 * store info and that location to open the map screen. A return from the location settings screen
 * asks for the location again.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.MapHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.StoreInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.StoreInfoRespBean;
import com.lorrilio.lifes.talvolix.override.callback.view.LocationCallback;
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper;
import com.lorrilio.lifes.talvolix.override.helper.MultipleHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultiplePreviewActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.StoreHomeInfoAdapter;
import com.lorrilio.lifes.talvolix.ui.home.car.MapActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class VipStoreInfoFragment extends BaseFragment implements LocationCallback {
    /**
     * These view fields are package-private so the binder in this package can assign and clear
     * them; they are null before bind and after unbind.
     */
    LinearLayout llTip;
    TextView tvTipHint;
    TextView tvTip;
    TextView tvRateHint;
    TextView tvRate;
    TextView tvThan;
    RecyclerView recyclerView;
    TextView tvNoData;
    TextView tvAddress;
    TextView tvTel;
    TextView tvTime;
    LinearLayout llAddress;
    LinearLayout llPhone;
    LinearLayout llTime;

    /**
     * Stays null if the fragment has no arguments or no "storeId" key, and is passed to the query
     * as it is.
     */
    private String mStoreId;
    private StoreHomeInfoAdapter mAdapter;
    /**
     * The adapter is given this list, so later changes must clear and refill it rather than
     * replace it.
     */
    private List<String> mPics = new ArrayList<>();
    /**
     * Null until a successful store response, so both click handlers check it before use.
     */
    private StoreInfoBean mStoreInfo;
    /**
     * Both coordinates stay at 0.0 until a location is received, so a distance computed earlier is
     * measured from (0, 0).
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * The fragment itself is the location callback, so successful and failure below receive the
     * results.
     */
    private LocationCallback mLocationCallback = this;

    @Override
    public int getLayoutId() {
        Bundle arguments = getArguments();
        if (arguments != null){
            mStoreId = arguments.getString("storeId");
        }
        return R.layout.fragment_vipstore_info;
    }

    @Override
    public void initialView() {
        super.initialView();
        initView();
        initData();
    }

    private void initView(){
        mAdapter = new StoreHomeInfoAdapter(R.layout.item_vip_store_pic, mPics);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // Turning nested scrolling off keeps the horizontal photo strip from taking part in the
        // enclosing scroll.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // position indexes mPics, the same list the adapter shows, so the preview
                    // opens at the tapped photo.
                    MultiplePreviewActivity.startActivity(mPics, position);
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
    }

    private void initData(){
        ApiService.queryShopInfo(new Observer<StoreInfoRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(StoreInfoRespBean storeInfoRespBean) {
                // The response data is used only when statusCodeHandler returns false.
                if (!StatusHandler.statusCodeHandler(mContext, storeInfoRespBean)){
                    StoreInfoBean data = storeInfoRespBean.data;
                    if (data != null){
                        mStoreInfo = data;
                        initShopInfo(mStoreInfo);
                        /**
                        * 店铺的照片咱不过度的处理,直接根据照片地址展示就行
                        * */
                        initPics(mStoreInfo.store_pic);
                    }
                }
            }
        }, mStoreId);

        // Runs right after the request is sent, without waiting for it, so the location and the
        // store info may arrive in either order.
        checkNetAndLocation(0, mLocationCallback);
    }

    private void initShopInfo(StoreInfoBean shopInfo){
        // The notice row depends only on instore_notice; when it is empty the whole row is hidden
        // and notice is not shown.
        if (!TextUtils.isEmpty(shopInfo.instore_notice)){
            tvTipHint.setText(shopInfo.notice);
            tvTip.setText(shopInfo.instore_notice);
            // Selecting the TextView is what lets a marquee-style single line scroll.
            tvTip.setSelected(true);
        }else {
            llTip.setVisibility(View.GONE);
        }

        tvRateHint.setText(shopInfo.goods_coment_desc);
        tvRate.setText(shopInfo.goods_coment);
        tvThan.setText(shopInfo.shop_coment);
        // Address, phone and hours each hide their whole row when empty, so a missing value leaves
        // no blank label.
        if (!TextUtils.isEmpty(shopInfo.shop_address)){
            tvAddress.setText(shopInfo.shop_address);
        }else {
            llAddress.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(shopInfo.tel)){
            tvTel.setText(shopInfo.tel);
        }else {
            llPhone.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(shopInfo.new_work_time)){
            tvTime.setText(shopInfo.new_work_time);
        }else {
            llTime.setVisibility(View.GONE);
        }
    }

    private void initPics(List<String> l){
        // A null or empty list shows the no-data text and leaves the current photos as they are.
        if ((l == null) || (l.isEmpty())){
            tvNoData.setVisibility(View.VISIBLE);
        }else {
            // Clearing and refilling the shared list, then notifying, updates the adapter without
            // giving it a new list.
            mPics.clear();
            mPics.addAll(l);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_loc:
                if (mStoreInfo != null){
                    startNavigation(mStoreInfo.longitude, mStoreInfo.latitude);
                }
                break;
            case R.id.tv_contact:
                if (mStoreInfo != null){
                    MultipleHelper.show(mStoreInfo.report_tel);
                }
                break;
        }
    }

    /**
     * Coordinates come as strings; a null or non-numeric value makes parseDouble throw, which is
     * caught and logged, and no map screen opens.
     */
    private void startNavigation(String longitude, String latitude){
        try {
            double[] myLocation = getMyLocation();
            // Arguments go as longitude then latitude for both points, in the order getMyLocation
            // returns them.
            double distance = MapHelper.getDistance(myLocation[0], myLocation[1], Double.parseDouble(longitude),
                    Double.parseDouble(latitude));
            Intent intent=new Intent(mContext, MapActivity.class);
            intent.putExtra("lo", longitude);
            intent.putExtra("la", latitude);
            intent.putExtra("add", mStoreInfo.shop_address);
            intent.putExtra("name", mStoreInfo.store_name);
            String s = String.valueOf(distance);
            // keep at most two decimals
            intent.putExtra("distance", s.substring(0, Math.min(s.length(), s.indexOf(".") + 3)));
            mContext.startActivity(intent);
        } catch (Exception e) {
            Log.e(e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Returns {longitude, latitude}, each 0.0 until storeLocation has run.
     */
    private double[] getMyLocation(){
        double[] location = new double[2];
        location[0] = mLongitude;
        location[1] = mLatitude;
        return location;
    }

    protected void checkNetAndLocation(int id, LocationCallback callback) {
        // A netType of 0 means no network: the user gets a toast and the callback gets failure
        // with no location request.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
            callback.failure(id);
        } else {
            try {
                LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                boolean gpsProvider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                // With GPS off, a dialog asks the user to turn it on; the location is requested
                // only after a return from settings.
                if (!gpsProvider) {
                    new AlertDialog.Builder(mContext).setTitle("通知")
                            .setMessage("请开启定位服务")
                            .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    // The request code 999 is matched in onActivityResult to ask
                                    // for the location again.
                                    startActivityForResult(intent, 999);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            callback.failure(id);
                        }
                    })
                            .setCancelable(false)
                            .show();
                } else {
                    queryLocationPosition(id, callback);
                }
            } catch (Exception e) {
                // Any exception, such as a missing location service, is reported as failure for
                // the same id.
                callback.failure(id);
                Log.e(e.toString());
                e.printStackTrace();
            }
        }
    }

    protected void queryLocationPosition(int id, LocationCallback callback) {
        BDLocationHelper.getInstance().requestLocation(new BDLocationHelper.BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null location is sent to failure; any other location goes to successful with
                // the id unchanged.
                if (location == null) {
                    callback.failure(id);
                } else {
                    callback.successful(id, location);
                }
            }
        });
    }

    @Override
    public void successful(int id, BDLocation location) {
        storeLocation(location);
    }

    private void storeLocation(BDLocation location){
        // A null location leaves the last stored coordinates as they are.
        if (location != null){
            mLongitude = location.getLongitude();
            mLatitude = location.getLatitude();
        }
    }

    /**
     * Failures are ignored here, so the coordinates keep their previous or default 0.0 values.
     */
    @Override
    public void failure(int id) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return with code 999 asks for the location again without checking again whether GPS
        // is now enabled.
        if (requestCode == 999) {
            queryLocationPosition(0, mLocationCallback);
        }
    }
}
