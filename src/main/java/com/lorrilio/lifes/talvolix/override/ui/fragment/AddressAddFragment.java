/*
 * Lets the user enter or edit a delivery address: name, phone, region, detail text and a default
 * flag. At start it loads the province, city and district tree from ApiService and flattens it
 * into three index-aligned lists for a three-level picker; picking there sets the region text and
 * the region ids. The location icon instead asks the hosting LocationActivity for a reverse
 * geocode, fills mList with nearby places and shows a bottom dialog whose confirm writes their
 * names into the form. Save validates the inputs, then adds or updates depending on whether mId is
 * empty. queryAddress, run after setId, either clears the form or loads the stored address.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.SoftKeyBoardUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.bean.BaseRespBean;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.LocationActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AreaBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CityBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.DistrictBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.AddressListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.AddressRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.AreaListRespBean;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.LocationAdapter;
import com.lorrilio.lifes.talvolix.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class AddressAddFragment extends BaseFragment {

    /**
     * These fields are filled by the view binder, so they must not be private; they are null
     * before binding and again after unbind.
     */
    Button btn_address_save;

    EditText et_address_name;
    EditText et_address_phone;
    EditText et_address_detail;
    TextView tv_address_value;
    Switch switch_address_check;

    /**
     * The location dialog, its list and its adapter are built on the first showLocationDialog call
     * and reused after that.
     */
    private Dialog dialogLocation;
    private RecyclerView rvLocation;
    private LocationAdapter mAdapter;
    /**
     * Shared by the geocoded places in the location dialog and the addresses loaded by
     * queryAddress; each clears and refills it. The location adapter is built over this same
     * instance, so it must be changed in place and never reassigned.
     */
    private List<AddressBean> mList = new ArrayList<>();
    /**
     * Index in mList of the place currently marked in the location dialog; confirm reads it.
     */
    private int locationPosition;

    private OptionsPickerView mPickerView;
    /**
     * Picker data. options2Items.get(i) holds the cities of province i, and
     * options3Items.get(i).get(j) holds the districts of city j in that province, so all three
     * lists must stay index-aligned.
     */
    private List<AreaBean> options1Items = new ArrayList<>();
    private List<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private List<ArrayList<ArrayList<DistrictBean>>> options3Items = new ArrayList<>();
    private String mProvince = "";
    private String mCity = "";
    private String mArea = "";
    /**
     * Region ids passed to the add and update calls; "0" means that no picker choice has been
     * made.
     */
    private String mProvinceId = "0";
    private String mCityId = "0";
    private String mAreaId = "0";
    /**
     * Id of the address being edited; an empty value makes save create a new address instead.
     */
    private String mId = "";

    private String mKeyword = "";
    private int mRadius;
    private int mPageCapacity;

    /**
     * Call this before queryAddress, which chooses between clearing the form and loading an
     * address from this value.
     */
    public void setId(String id) {
        mId = id;
    }

    public void setPOI(String keyword, int radius, int pageCapacity){
        mKeyword = keyword;
        mRadius = radius;
        mPageCapacity = pageCapacity;
    }

    public static AddressAddFragment newInstance() {
        AddressAddFragment fragment = new AddressAddFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here, but the fields are filled by the view binder, not in this
        // class.
        return getMyRootView(inflater, R.layout.fragment_address_add,container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initData sends the region request as soon as the activity exists, so the picker data is
        // usually ready before the user taps the region.
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    private void initData() {
        // 获取地区信息
        queryArea();
    }

    private void queryArea() {
        // Errors are ignored here; if the lists are still empty when the region is tapped, that
        // tap sends the request again.
        ApiService.queryArea(new Observer<AreaListRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AreaListRespBean baseRespBean) {
                // A null response or null data leaves the previous lists unchanged.
                if (baseRespBean != null && baseRespBean.data != null) {
                    // options1Items is replaced while the other two lists are cleared and rebuilt,
                    // so all three describe the same response. For example, two provinces with 3
                    // and 1 cities give options2Items entries of sizes 3 and 1, and options3Items
                    // entries holding 3 and 1 district lists.
                    options1Items = baseRespBean.data;
                    options2Items.clear();
                    options3Items.clear();

                    for (int i = 0; i < options1Items.size(); i++) {    //遍历省份
                        ArrayList<CityBean> cityList = new ArrayList<>();    //该省的城市列表（第二级）
                        ArrayList<ArrayList<DistrictBean>> province_AreaList = new ArrayList<>();    //该省的所有地区列表（第三极）

                        for (int j = 0; j < options1Items.get(i).city.size(); j++) {
                            //遍历该省份的所有城市
                            CityBean cityName = options1Items.get(i).city.get(j);
                            cityList.add(cityName);    //添加城市
                            ArrayList<DistrictBean> city_AreaList = new ArrayList<>();
                            // Districts are copied into a new ArrayList because the picker's
                            // nested lists are typed as ArrayList, while area is only a List.
                            List<DistrictBean> areaList = options1Items.get(i).city.get(j).area;
                            for (DistrictBean districtBean : areaList) {
                                city_AreaList.add(districtBean);
                            }
                            province_AreaList.add(city_AreaList);    //添加该省所有地区数据，

                        }

                        options2Items.add(cityList);
                        options3Items.add(province_AreaList);

                    }
                }
            }
        });
    }

    /**
     * The view binder routes clicks on all four clickable views here, and the switch on the view
     * id picks the action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_address_save:
                // All four inputs are trimmed, so input made only of spaces counts as empty.
                String addressName = et_address_name.getText().toString().trim();
                String addressPhone = et_address_phone.getText().toString().trim();
                String addressValue = tv_address_value.getText().toString().trim();
                String addressDetail = et_address_detail.getText().toString().trim();
                // Checks run in form order and return at the first failure, so only one toast is
                // shown.
                if (StringUtils.isEmpty(addressName)) {
                    showToast("请输入收货人姓名");
                    return;
                }
                if (StringUtils.isEmpty(addressPhone)) {
                    showToast("请输入收货人手机号码");
                    return;
                }
                if (StringUtils.isEmpty(addressValue)) {
                    showToast("请选择地区");
                    return;
                }
                if (StringUtils.isEmpty(addressDetail)) {
                    showToast("请输入详细地址");
                    return;
                }
                // Length is counted in chars after trimming: a four-character detail is rejected
                // and a five-character one passes.
                if (addressDetail.length() < 5) {
                    showToast("详细地址不能少于5个字");
                    return;
                }

                // An empty mId selects the add call; otherwise the same values go to the update
                // call, with mId passed first.
                if (StringUtils.isEmpty(mId)) {
                    // 为空,添加地址
                    showDialog();
                    // dismissDialog is called from both onCompleted and onError, so the progress
                    // dialog closes on every outcome.
                    ApiService.addUserAddress(new Observer<AddressRespBean>() {
                        @Override
                        public void onCompleted() {
                            dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                        }

                        @Override
                        public void onNext(AddressRespBean addressRespBean) {
                            if (addressRespBean != null && addressRespBean.isSuccessful()) {
                                // 请求成功
                                mId = "";
                                showToast("添加成功");
                                // The host must be an AddressActivity, or the cast throws. When
                                // the stored "address" value is 0 (also the default when unset)
                                // and mFrom is 0, the new id goes back as the activity result and
                                // the activity finishes. Otherwise the host switches to fragment
                                // 0.
                                if ((int) SPUtil.get(getActivity(),"address",0) == 0 &&
                                        ((AddressActivity) getActivity()).mFrom == 0) {
                                    Intent intent = new Intent();
                                    intent.putExtra("id", addressRespBean.data.id);
                                    getActivity().setResult(Activity.RESULT_OK,
                                            intent);
                                    getActivity().finish();
                                } else {
                                    ((AddressActivity) getActivity()).switchFragment(0);
                                }
                            } else {
                                showToast("请稍后重试");
                            }
                        }
                    }, addressName, addressPhone, addressDetail, mProvinceId,
                            mCityId, mAreaId, mProvince, mCity, mArea,
                            switch_address_check.isChecked() ? 1 : 0);
                } else {
                    // 不为空,编辑地址
                    showDialog();
                    ApiService.updateUserAddress(new Observer<BaseRespBean>() {
                        @Override
                        public void onCompleted() {
                            dismissDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissDialog();
                        }

                        @Override
                        public void onNext(BaseRespBean baseRespBean) {
                            if (baseRespBean != null && baseRespBean.isSuccessful()) {
                                mId = "";
                                showToast("编辑成功");
                                ((AddressActivity) getActivity()).switchFragment(0);
                            } else {
                                showToast("请稍后重试");
                            }
                        }
                    }, mId, addressName, addressPhone, addressDetail, mProvinceId,
                            mCityId, mAreaId, mProvince, mCity, mArea,
                            switch_address_check.isChecked() ? 1 : 0);
                }
                break;
            case R.id.tv_address_value:
                // 三维城市列表
                if (options1Items.size() > 0 && options2Items.size() > 0 && options3Items.size() > 0) {
                    // The soft keyboard is hidden before the picker opens.
                    SoftKeyBoardUtil softKeyBoardUtil = new SoftKeyBoardUtil(getActivity());
                    softKeyBoardUtil.hideKeySoftBoard(et_address_phone);
                    showAddressDialog();
                } else {
                    showToast("请稍后重试");
                    queryArea();
                }


                break;
            case R.id.iv_address_location:
                // Only a LocationActivity host can run the geocode; with any other host this tap
                // does nothing.
                if (getActivity() instanceof LocationActivity) {
                    showDialog();
                    ((LocationActivity) getActivity()).getGeo(1000, 0,
                            50, new OnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                            dismissDialog();
                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                            // Any exception while handling the result is logged and dropped, so a
                            // bad result only means that no dialog appears.
                            try {
                                dismissDialog();
                                if (reverseGeoCodeResult != null) {
                                    ReverseGeoCodeResult.AddressComponent addressDetail =
                                            reverseGeoCodeResult.getAddressDetail();
                                    String province = addressDetail.province;
                                    String city = addressDetail.city;
                                    String district = addressDetail.district;
                                    List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                                    if (poiList != null && poiList.size() > 0) {
                                        mList.clear();
                                        for (PoiInfo poiInfo : poiList) {
                                            String addr = poiInfo.address;
                                            String name = poiInfo.name;
                                            AddressBean addressBean = new AddressBean();
                                            addressBean.fullname = name;
                                            addressBean.address = addr;
                                            // When a name contains 市, its last char is cut off;
                                            // for example, a four-character name that ends in 市
                                            // keeps its first three characters.
                                            String p = province.contains("市") ?
                                                    province.substring(0, province.length() - 1) : province;
                                            addressBean.province_name = p;
                                            String c = city.contains("市") ?
                                                    city.substring(0, city.length() - 1) : city;
                                            addressBean.city_name = c;
                                            addressBean.district_name = district;
                                            // address_city joins province, city and district
                                            // without a separator, the same form the region picker
                                            // writes to the region text.
                                            addressBean.address_city = addressBean.province_name +
                                                    addressBean.city_name + addressBean.district_name;
                                            mList.add(addressBean);
                                        }
                                        // The first place starts out selected: default_status 1
                                        // marks the selected row, and locationPosition is reset to
                                        // match it.
                                        mList.get(0).default_status = 1;
                                        locationPosition = 0;
                                        showLocationDialog();
                                    }
                                }
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * With an empty mId, the form is reset for a new address with the default switch on, and the
     * region values return to empty names and "0" ids. The null check lets this run before the
     * views are bound and still reset the region values.
     */
    public void queryAddress() {
        if (StringUtils.isEmpty(mId)) {
            if (et_address_name != null) {
                et_address_name.setText("");
                et_address_phone.setText("");
                et_address_detail.setText("");
                tv_address_value.setText("");
                switch_address_check.setChecked(true);
            }
            mArea = "";
            mCity = "";
            mProvince = "";
            mAreaId = "0";
            mCityId = "0";
            mProvinceId = "0";

        } else {
            // 存在，请求地址详情
            showDialog();
            // With an id, the address is requested and the form is filled from the first entry of
            // the returned list, including the three region codes.
            ApiService.queryUserAddress(new Observer<AddressListRespBean>() {
                @Override
                public void onCompleted() {
                    dismissDialog();
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                }

                @Override
                public void onNext(AddressListRespBean addressListRespBean) {
                    if (addressListRespBean != null && addressListRespBean.data != null &&
                            addressListRespBean.data.address_list != null) {
                        // The result goes into mList, the same list that the location dialog
                        // shows, so a later location search replaces it.
                        mList.clear();
                        mList.addAll(addressListRespBean.data.address_list);
                        if (mList.size() > 0) {
                            AddressBean addressBean = mList.get(0);
                            et_address_name.setText(addressBean.fullname);
                            et_address_phone.setText(addressBean.mobile);
                            et_address_detail.setText(addressBean.address);
                            tv_address_value.setText(addressBean.address_city);
                            switch_address_check.setChecked(addressBean.default_status == 1);
                            mProvinceId = addressBean.province_code;
                            mCityId = addressBean.city_code;
                            mAreaId = addressBean.district_code;
                        }
                    }
                }
            }, mId);
        }
    }

    private void initView() {

    }

    private void showAddressDialog() {
        // The picker is built and given its data only on the first call; later calls just show it.
        if (mPickerView == null) {
            //条件选择器
            mPickerView = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3, View v) {
                    //返回的分别是三个级别的选中位置
                    mProvince = options1Items.get(option1).getPickerViewText();
                    mCity = options2Items.get(option1).get(option2).getPickerViewText();
                    mArea = options3Items.get(option1).get(option2).get(option3).getPickerViewText();

                    tv_address_value.setText(mProvince + mCity + mArea);

                    // The province and city ids come from their code field, and the district id
                    // comes from the district's id field.
                    mProvinceId = options1Items.get(option1).code;
                    mCityId = options2Items.get(option1).get(option2).code;
                    mAreaId = options3Items.get(option1).get(option2).get(option3).id;

                    // 清空
                    mProvince = mCity = mArea = "";
                }
            }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    // Confirm must call returnData so that onOptionsSelect runs before the picker
                    // closes; cancel only closes it, with no change.
                    TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                    TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPickerView.returnData(); // 点击确定选择数据
                            mPickerView.dismiss();
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPickerView.dismiss();
                        }
                    });
                }
            }).build();

            mPickerView.setPicker(options1Items, options2Items, options3Items);//三级选择器
        }
        mPickerView.show();
    }

    private void showLocationDialog() {
        // The dialog is built once at full screen width and half the screen height, anchored to
        // the bottom; later calls only refresh the list and show it.
        if (dialogLocation == null) {
            dialogLocation = new Dialog(getActivity(), R.style.dialog);
            View address_select = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_location, null);
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight()/2;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
            dialogLocation.setContentView(address_select, params);
            dialogLocation.getWindow().setGravity(Gravity.BOTTOM);
            rvLocation = address_select.findViewById(R.id.rv_location);
            TextView tvCancel = address_select.findViewById(R.id.tv_cancel);
            TextView tvConfirm = address_select.findViewById(R.id.tv_confirm);

            // 地址列表
            rvLocation.setLayoutManager(new LinearLayoutManager(getActivity()));
            // The adapter reads mList directly, so it shows whatever the geocode result last put
            // there.
            mAdapter = new LocationAdapter(R.layout.item_location,mList);
            rvLocation.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The previously selected row is cleared before the tapped row is marked, so
                    // at most one row has default_status 1.
                    for (AddressBean addressBean :mList) {
                        if (addressBean.default_status == 1) {
                            addressBean.default_status = 0;
                            break;
                        }
                    }
                    locationPosition = position;
                    mList.get(locationPosition).default_status = 1;
                    mAdapter.notifyDataSetChanged();
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogLocation.dismiss();
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bounds check keeps confirm from reading past the end of mList if the
                    // list has shrunk since the selection.
                    if (mList != null && locationPosition < mList.size()) {
                        AddressBean addressBean =
                                mList.get(locationPosition);
                        String area = addressBean.district_name;
                        // 详细地址
                        String address = addressBean.address;
                        // When the place's address contains the district name, only the text after
                        // the district is kept; for example, with district X, "AXB" becomes "B",
                        // and the result is empty if nothing follows the district.
                        if (!StringUtils.isEmpty(area) && address.contains(area)) {
                            String[] split = address.split(area);
                            address = split.length > 1 ? split[1] : "";
                        }
                        // 名称
                        String fullname = addressBean.fullname;
                        // The place name is trimmed the same way, and the two parts are joined to
                        // form the detail text.
                        if (!StringUtils.isEmpty(area) && fullname.contains(area)) {
                            String[] split = fullname.split(area);
                            fullname = split.length > 1 ? split[1] : "";
                        }
                        tv_address_value.setText(addressBean.address_city);
                        et_address_detail.setText(address + fullname);
                        mProvince = addressBean.province_name;
                        mCity = addressBean.city_name;
                        mArea = addressBean.district_name;
                        // Geocoded places carry names but no codes, so all three ids are reset to
                        // "0" and a save sends only the names.
                        mProvinceId = mCityId = mAreaId = "0";
                    }
                    dialogLocation.dismiss();
                }
            });

        }
        // The list is refreshed on every show because the geocode result refills mList just before
        // this call.
        mAdapter.notifyDataSetChanged();
        dialogLocation.show();
    }

}
