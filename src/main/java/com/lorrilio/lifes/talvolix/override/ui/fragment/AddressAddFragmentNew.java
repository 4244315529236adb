/*
 * Fragment for adding or editing a delivery address, working through its host activity:
 * LocationActivity for geocoding and POI search, AddressActivity for saving and navigation.
 * queryAddress either clears the form for a new address (empty mId) or loads the address details
 * from the server into the fields. Tapping the address value or the location icon runs a reverse
 * geocode whose nearby POIs fill mNearby and open a bottom dialog where the user selects, searches
 * by keyword and confirms a place, which sets the coordinates, JSON and detail text. Save
 * validates the form, postData sends an add or modify request, and updatePage(String, ...) returns
 * the new id or switches back to fragment 0.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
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
import com.baidu.mapapi.search.poi.PoiResult;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ObjectHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.LocationActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressOriginBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NewAddressBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.NewAddressRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.NewAddressDataBean;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.simple.SimpleOnGetPoiSearchResultListener;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.LocationNewAdapter;
import com.lorrilio.lifes.talvolix.utils.SPUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 新增地址界面
 */
public class AddressAddFragmentNew extends BaseFragment {
    /**
     * Assigned by the view binder; null before binding and after unbinding.
     */
    Button btn_address_save;
    EditText et_address_name, et_address_phone, et_address_detail, et_number;
    TextView tv_address_value, tv_number;
    Switch switch_address_check;
    /**
     * 地址信息{@link com.lorrilio.lifes.talvolix.override.api.beans.origin.NewAddressBean}
     */
    private final List<NewAddressBean> mNearby = new ArrayList<>();
    /**
     * Backing list of the dialog adapter, replaced by nearby or keyword search results; an entry
     * with state 1 is the selected row.
     */
    private final List<NewAddressBean> mData = new ArrayList<>();
    /**
     * Operation types sent to the activity and matched in updatePage; postData picks one by
     * whether mId is empty.
     */
    private final String MODIFY = "modify";
    private final String ADD = "add";
    private LocationNewAdapter mAdapter;
    /**
     * mId is empty for a new address; mAddressJson is the confirmed POI's filtered JSON sent on
     * save.
     */
    private String mId, mAddressJson;
    /**
     * Coordinates sent on save: from the loaded address, from the confirmed POI, or 0 after
     * resetContent.
     */
    private double mLatitude, mLongitude;
    /**
     * Street address of the confirmed POI, sent as a separate argument while the detail field
     * shows the POI name.
     */
    private String mDetail;
    /**
     * Built on the first showLocationDialog call and reused for later ones.
     */
    private Dialog mLocationDialog;
    /**
     * Passed to the geocode and POI search; setPOI replaces radius and capacity only with positive
     * values.
     */
    private int mRadius = 1000, mPage = 0, mCapacity = 50;

    /**
     * 创建实例
     *
     * @return 对象
     */
    public static AddressAddFragmentNew newInstance() {
        // The arguments bundle is empty; the address id is supplied later through setId.
        AddressAddFragmentNew fragment = new AddressAddFragmentNew();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.fragment_address_add_new, container);
    }

    @Override
    public void initialView() {
        super.initialView();
        ViewHelper.enable(et_address_detail);
    }

    /**
     * Every bound click lands here. The outer switch admits only the six bound ids and the inner
     * one dispatches: the address value and location icon start the geocode, save validates and
     * posts, and the other three only hide the keyboard. Exceptions are logged, not rethrown.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_address_save:
                case R.id.detail_container:
                case R.id.tv_address_value:
                case R.id.iv_address_location:
                case 2131231583:
                case 2131233875:
                    switch (view.getId()) {
                        case R.id.tv_address_value:
                        case R.id.iv_address_location:
                            queryLocationOrSearch();
                            break;
                        case R.id.btn_address_save:
                            String name = getContent(et_address_name);
                            String phone = getContent(et_address_phone);
                            String detail = getContent(et_address_detail);
                            String number = getContent(et_number);
                            // Checks run in the order name, phone, detail, so only the first
                            // missing field is reported; the house number may be empty.
                            if (StringHandler.isEmpty(name)) {
                                showToast("请输入收货人姓名");
                            } else if (StringHandler.isEmpty(phone)) {
                                showToast("请输入收货人手机号码");
                            } else if (StringHandler.isEmpty(detail)) {
                                showToast("请先快速定位选择地址");
                            } else {
                                // mDetail is the confirmed POI's street address and stays null if
                                // no place has been confirmed yet.
                                postData(name, phone, detail, mDetail, number);
                            }
                            break;
                        case R.id.detail_container:
                        case 2131231583:
                        case 2131233875:
                            SystemHelper.hideSoftKeyboard(view);
                            break;
                    }
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 设置地址id
     *
     * @param id 地址id
     */
    public void setId(String id) {
        // Setting the id also clears the form and stored coordinates, so it belongs before
        // queryAddress, which uses mId to choose between new and edit.
        try {
            mId = id;
            resetContent();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 设置地址变量
     *
     * @param radius   半径
     * @param page     页码
     * @param capacity 容量
     */
    public void setPOI(int radius, int page, int capacity) {
        try {
            // A zero or negative radius or capacity keeps the current value, starting from 1000
            // and 50.
            if (radius > 0) {
                mRadius = radius;
            }
            if (capacity > 0) {
                mCapacity = capacity;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private String getContent(TextView textView) {
        // Trimmed, so input made only of spaces counts as empty in the save checks.
        return String.valueOf(textView.getText()).trim();
    }

    @SuppressWarnings({"ConstantConditions"})
    private void resetContent() {
        try {
            // Clears the JSON and coordinates together with the fields, so saving without
            // confirming a place sends 0/0; the switch and mDetail are not touched.
            mAddressJson = "";
            mLatitude = 0;
            mLongitude = 0;
            et_address_name.setText("");
            et_address_phone.setText("");
            et_address_detail.setText("");
            et_number.setText("");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 结构化变量
     *
     * @param value 变量
     * @return 结果
     */
    @SuppressWarnings("ConstantConditions")
    private NewAddressBean build(PoiInfo value) {
        // Copies a POI into a bean; with no location the coordinates are left unset, and the
        // confirm handler treats a bean whose coordinates are both 0 as needing another search.
        NewAddressBean bean = new NewAddressBean();
        try {
            bean.name = value.name;
            bean.address = value.address;
            if (value.location != null) {
                bean.longitude = value.location.longitude;
                bean.latitude = value.location.latitude;
            }
            bean.province = value.province;
            bean.city = value.city;
            bean.area = value.area;
            bean.json = ObjectHelper.filterJson(value);
        } catch (Throwable e) {
            Log.e(e);
        }
        // If a step above throws, the error is logged and the partly filled bean is still
        // returned.
        return bean;
    }

    private void showLocationDialog() {
        try {
            if (mLocationDialog == null) {
                // 初始化dialog
                mLocationDialog = new Dialog(mContext, R.style.dialog);
                // 获取屏幕尺寸
                int[] metrics = SystemHelper.getDisplayMetrics();
                // 绑定布局
                View root = View.inflate(mContext, R.layout.dialog_location_new, null);
                // Content width is metrics[0] and height half of metrics[1].
                mLocationDialog.setContentView(root, new ViewGroup.LayoutParams(metrics[0], metrics[1] / 2));
                Window window = mLocationDialog.getWindow();
                if (window != null) {
                    try {
                        // Elevation is set only on API 22 and above; styling errors are caught so
                        // the bottom gravity is still applied.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                            // 设置阴影
                            window.setElevation(ResourcesHelper.getDimension(R.dimen.dp_6));
                        }
                        window.setBackgroundDrawable(ResourcesHelper.getDrawable(R.drawable.search_location_shape));
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    // 设置弹窗位置
                    window.setGravity(Gravity.BOTTOM);
                }
                TextView tv_cancel = root.findViewById(R.id.tv_cancel);
                TextView tv_confirm = root.findViewById(R.id.tv_confirm);
                final TextView et_search = root.findViewById(R.id.et_search);
                View tv_over = root.findViewById(R.id.tv_over);
                View container = root.findViewById(R.id.container);
                RecyclerView rv_location = root.findViewById(R.id.rv_location);
                rv_location.setLayoutManager(new LinearLayoutManager(mContext));
                // The adapter is built once over mData, so later changes to mData need only
                // notifyDataSetChanged.
                rv_location.setAdapter(mAdapter = new LocationNewAdapter(R.layout.item_location, mData));
                // Single selection: the first entry with state 1 is cleared, then the tapped row
                // is marked. With entries A(1), B, C and a tap on C, A becomes 0 and C becomes 1.
                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    try {
                        for (NewAddressBean bean : mData) {
                            if (1 == bean.state) {
                                bean.state = 0;
                                break;
                            }
                        }
                        mData.get(position).state = 1;
                        mAdapter.notifyDataSetChanged();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
                et_search.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            // The clear control is visible only while the search field holds text.
                            tv_over.setVisibility(0 == s.length() ? View.GONE : View.VISIBLE);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });
                // Only the IME search action is consumed; other actions, and a search that throws,
                // return false so default handling runs.
                et_search.setOnEditorActionListener((v, actionId, event) -> {
                    if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                        try {
                            searchKeywords(StringHandler.trim(et_search.getText()));
                            SystemHelper.hideSoftKeyboard(v);
                            return true;
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                    return false;
                });
                // One listener serves the dialog's buttons; the dismiss listener also calls it
                // with tv_over to restore the default layout.
                View.OnClickListener click = view -> {
                    try {
                        switch (view.getId()) {
                            case R.id.container:
                                // Tapping the placeholder swaps it for the search field and opens
                                // the keyboard.
                                container.setVisibility(View.GONE);
                                et_search.setVisibility(View.VISIBLE);
                                SystemHelper.showSoftKeyboard(et_search);
                                break;
                            case R.id.tv_cancel:
                                SystemHelper.hideSoftKeyboard(et_search);
                                mLocationDialog.dismiss();
                                break;
                            case R.id.tv_confirm:
                                try {
                                    // Confirm acts only on the first selected entry; with none
                                    // selected nothing changes and the dialog stays open.
                                    for (NewAddressBean bean : mData) {
                                        if (1 == bean.state) {
                                            SystemHelper.hideSoftKeyboard(et_search);
                                            // A selection with both coordinates 0 starts a keyword
                                            // search with its name as a backup and keeps the
                                            // dialog open, so the user confirms again from the new
                                            // results.
                                            if (0 == bean.longitude && 0 == bean.latitude) {
                                                searchKeywords(StringHandler.trim(et_search.getText()), StringHandler.trim
                                                        (bean.name));
                                                break;
                                            }
                                            // The confirmed place fills the form: its JSON and
                                            // coordinates for the request, its name in the detail
                                            // field, its street address in mDetail.
                                            mAddressJson = bean.json;
                                            mLatitude = bean.latitude;
                                            mLongitude = bean.longitude;
                                            et_address_detail.setText(bean.name);
                                            mDetail = bean.address;

                                            // Dismissing fires the dismiss listener, which resets
                                            // the search layout and puts mNearby back into the
                                            // list.
                                            mLocationDialog.dismiss();

                                            String content = "";
                                            // Region text is built only when province, city and
                                            // area are all non-empty; when province equals city it
                                            // is written once. Province X, city Y, area Z gives
                                            // XYZ; X, X, Z gives XZ.
                                            if (!TextUtils.isEmpty(bean.province) && !TextUtils.isEmpty(bean.city) &&
                                                    !TextUtils.isEmpty(bean.area)) {
                                                if (bean.province.equals(bean.city)) {
                                                    content = bean.city + bean.area;
                                                } else {
                                                    content = bean.province + bean.city + bean.area;
                                                }
                                            }
                                            // An empty region leaves the address value field
                                            // showing its previous text.
                                            if (!TextUtils.isEmpty(content)) {
                                                tv_address_value.setText(content);
                                            }
                                            break;
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                break;
                            case R.id.tv_over:
                                // Reset clears the search, shows the placeholder again and rebinds
                                // the nearby list, undoing any keyword results.
                                et_search.setText("");
                                et_search.setVisibility(View.GONE);
                                container.setVisibility(View.VISIBLE);
                                SystemHelper.hideSoftKeyboard(et_search);
                                bindLocationAndUpdate(mNearby);
                                break;
                            default:
                                SystemHelper.hideSoftKeyboard(et_search);
                                mLocationDialog.dismiss();
                                break;
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                };
                tv_over.setOnClickListener(click);
                container.setOnClickListener(click);
                tv_confirm.setOnClickListener(click);
                tv_cancel.setOnClickListener(click);
                // Every dismissal, including the one after confirm, runs the reset, so the next
                // opening starts from the nearby list with the placeholder shown.
                mLocationDialog.setOnDismissListener(dialog -> {
                    try {
                        // 重置布局
                        click.onClick(tv_over);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                });
            }
            // Runs on each opening, so the list reflects the latest geocode even when the dialog
            // already exists.
            bindLocationAndUpdate(mNearby);
            mLocationDialog.show();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void bindLocationAndUpdate(Collection<NewAddressBean> collection) {
        try {
            // A null or empty collection leaves mData as it is, but the adapter is still notified.
            if (collection != null && !collection.isEmpty()) {
                mData.clear();
                mData.addAll(collection);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 信息绑定
     *
     * @param bean 数据
     */
    private void updatePage(NewAddressDataBean bean) {
        try {
            // Fills the form from a loaded address, turning the switch on when state equals 1. The
            // coordinates are parsed from strings, so a null or unparsable value throws after the
            // text fields are set, and longitude may already be updated when latitude fails.
            if (bean != null && bean.address != null) {
                AddressOriginBean address = bean.address;
                switch_address_check.setChecked(StringHandler.equals(1, address.state));
                et_address_name.setText(address.name);
                et_address_phone.setText(address.mobile);
                et_address_detail.setText(address.address);
                et_number.setText(address.doorplate);
                mLongitude = Double.parseDouble(address.longitude);
                mLatitude = Double.parseDouble(address.latitude);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void updatePage(String type, NewAddressRespBean bean) {
        try {
            //noinspection ConstantConditions
            final AddressActivity activity = (AddressActivity) mContext;
            // A false result from the status handler is treated as success; then the house number
            // and mId are cleared, so a later save is treated as an add.
            if (!StatusHandler.statusCodeHandler(activity, bean)) {
                et_number.setText(mId = "");
                switch (type) {
                    case ADD:
                        showToast("添加成功");
                        // 返回新地址id并关闭界面，否则回到地址列表
                        if (0 == SPUtil.get("address", 0) && 0 == activity.mFrom) {
                            Intent intent = new Intent();
                            try {
                                intent.putExtra("id", bean.data.id);
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            activity.setResult(Activity.RESULT_OK, intent);
                            activity.finish();
                        } else {
                            activity.switchFragment(0);
                        }
                        break;
                    case MODIFY:
                        showToast("编辑成功");
                        activity.switchFragment(0);
                        break;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 地址详情获取
     */
    public void queryAddress() {
        try {
            // An empty mId means a new address: the switch starts on and the form is cleared, but
            // only once the switch is bound.
            if (StringHandler.isEmpty(mId)) {
                // 新增地址,将开关设置为默认开启
                if (switch_address_check != null) {
                    switch_address_check.setChecked(true);
                    resetContent();
                }
            } else {
                // 编辑地址，请求数据重置页面布局
                try {
                    // When offline, the network message is shown and no request is made.
                    if (!AppHelper.hasConnected()) {
                        showToast(StringUtils.getNetString());
                        dismissDialog();
                    } else {
                        showDialog();
                        final HuiApplication application = HuiApplication.getInstance();
                        // Requests the details of mId along with the user's ids and token; ac_type
                        // selects the details action.
                        RequestHelper.execute(OkGo.post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/userDeliveryAddress.php"))
                                        .tag(mContext)
                                        .params("userId", application.getUserId_2())
                                        .params("zzUserID", application.getzUserId())
                                        .params("token", application.getTocken())
                                        .params("address_id", mId)
                                        .params("ac_type", "details")// 请求地址详情时传递参数
                                , new Callback<NewAddressRespBean, Throwable>() {
                                    @Override
                                    public void onSuccessful(NewAddressRespBean value) {
                                        try {
                                            // Only a response the status handler accepts is
                                            // applied; both callbacks dismiss the loading dialog.
                                            if (!StatusHandler.statusCodeHandler(mContext, value)) {
                                                updatePage(value.data);
                                            }
                                        } catch (Throwable e) {
                                            Log.e(e);
                                        }
                                        dismissAllDialog();
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {
                                        dismissAllDialog();
                                    }
                                });
                    }
                } catch (Throwable e) {
                    dismissDialog();
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void queryLocationOrSearch() {
        try {
            // Only a LocationActivity host can geocode; with any other host the tap does nothing.
            // The current radius, page and capacity are passed through.
            if (mContext instanceof LocationActivity) {
                showDialog();
                ((LocationActivity) mContext).getGeo(mRadius, mPage, mCapacity, new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                        dismissDialog();
                        Log.e(geoCodeResult);
                    }

                    @SuppressWarnings("ConstantConditions")
                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        try {
                            // Each POI takes province and district from the address component
                            // before conversion; the first becomes the default selection and the
                            // dialog opens. A null result or empty list leaves mNearby and the
                            // dialog as they were, but the loading dialog is still dismissed.
                            if (reverseGeoCodeResult != null) {
                                ReverseGeoCodeResult.AddressComponent component = reverseGeoCodeResult
                                        .getAddressDetail();
                                List<PoiInfo> poiList = reverseGeoCodeResult.getPoiList();
                                if (poiList != null && !poiList.isEmpty()) {
                                    mNearby.clear();
                                    for (PoiInfo value : poiList) {
                                        if (component != null) {
                                            value.province = component.province;
                                            value.area = component.district;
                                        }
                                        mNearby.add(build(value));
                                    }
                                    mNearby.get(0).state = 1;
                                    showLocationDialog();
                                }
                            }
                            Log.e(reverseGeoCodeResult);
                        } catch (Throwable e) {
                            Log.e();
                        }
                        dismissDialog();
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void searchKeywords(String keywords, String... backups) {
        try {
            if (mContext instanceof LocationActivity) {
                showDialog();
                // The value StringHandler.find returns for the keywords and backups is passed as
                // the second search term; the confirm handler supplies the selected name as a
                // backup.
                String back = StringHandler.find(keywords, backups);
                ((LocationActivity) mContext).getPoiSearch(keywords, back, mPage, mCapacity, new
                        SimpleOnGetPoiSearchResultListener() {
                            @SuppressWarnings("ConstantConditions")
                            @Override
                            public void onGetPoiResult(PoiResult poiResult) {
                                try {
                                    super.onGetPoiResult(poiResult);
                                    if (poiResult != null) {
                                        List<PoiInfo> poiList = poiResult.getAllPoi();
                                        if (poiList != null && !poiList.isEmpty()) {
                                            // Results replace mData, not mNearby, so closing the
                                            // dialog returns to the nearby places; an empty result
                                            // keeps the current list.
                                            mData.clear();
                                            for (PoiInfo value : poiList) {
                                                mData.add(build(value));
                                            }
                                            if (mAdapter != null) {
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    Log.e(e);
                                }
                                dismissAllDialog();
                            }
                        });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @SuppressWarnings("unchecked")
    private void postData(final String name, final String phone, final String detail, final String address,
                          final String number) {
        try {
            if (mContext instanceof AddressActivity) {
                final AddressActivity activity = (AddressActivity) mContext;
                // The same type drives the success message and the navigation in updatePage.
                final String type = TextUtils.isEmpty(mId) ? ADD : MODIFY;
                // Location JSON read from preferences is sent together with the confirmed POI's
                // JSON.
                String ln = SPUtil.get("locationJson");
                // Coordinates are the edited address's or the ones last confirmed in the dialog
                // (0/0 after a reset); the JSON is the dialog's. The switch is sent as 1 when on
                // and 0 when off.
                activity.postData(type, mId, name, phone, mLongitude, mLatitude, ln, detail, address, number, switch_address_check.isChecked() ? 1 : 0, "baidu", "baidu", mAddressJson, new Callback<NewAddressRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(NewAddressRespBean value) {
                        try {
                            updatePage(type, value);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                        dismissAllDialog();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        try {
                            // On failure the form is kept and the network message shown, so the
                            // user can save again.
                            showToast(StringUtils.getNetString());
                            dismissAllDialog();
                            Log.e(throwable);
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            // The dialogs are also dismissed when building the request throws.
            dismissAllDialog();
            Log.e(e);
        }
    }
}
