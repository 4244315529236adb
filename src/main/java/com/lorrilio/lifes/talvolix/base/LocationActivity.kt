/*
 * Activity base that gets the device location on creation, stores the fix, and offers Baidu POI
 * and reverse geocode searches around it. Once the user agreement flag is set, onCreate runs
 * checkPermAndLocation. That call either requests the permissions, shows a one-off explanation
 * dialog, or goes straight to checkNetAndLocation, which shows a loading dialog and asks for a
 * fix. The activity is its own LocationCallback: successful stores the fix through storeLocation
 * into fields and shared preferences, and both outcomes close the loading dialog. The stored
 * latitude and longitude become the default centre for searchNearby and getGeo. Every search
 * client that is created is kept until onDestroy destroys it.
 */
package com.lorrilio.lifes.talvolix.base

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiBoundSearchOption
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiSearch
import com.talvolix.commonlib.callback.common.OnPermissionsListener
import com.talvolix.commonlib.helper.Log
import com.talvolix.commonlib.helper.ObjectHelper
import com.talvolix.commonlib.helper.PermissionHelper
import com.talvolix.commonlib.helper.ResourcesHelper
import com.talvolix.commonlib.helper.SharedPrefsHelper
import com.talvolix.commonlib.helper.StringHandler
import com.talvolix.commonlib.util.StringUtils
import com.lorrilio.lifes.talvolix.R
import com.lorrilio.lifes.talvolix.override.callback.view.LocationCallback
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper

abstract class LocationActivity : BaseActivity(), LocationCallback {

    /**
     * Created once, the first time it is needed, and reused on later calls. onDestroy dismisses it
     * if it is still showing.
     */
    private var mPermDialog: Dialog? = null // 权限提示对话框

    /**
     * Each search call adds a new client here and nothing removes it before onDestroy, so the list
     * grows with every search.
     */
    private val mPoiSearches = mutableListOf<PoiSearch>()

    private val mGeoCoders = mutableListOf<GeoCoder>()

    /**
     * Points at this activity, so the internal flow reports to successful and failure below.
     */
    @JvmField val mLocationCallback: LocationCallback = this // 定位回调

    @JvmField protected var mLocationShowDialog = true // 定位时是否显示加载对话框

    /**
     * Returns this so calls can be chained. checkNetAndLocation reads the flag before each fix
     * request.
     */
    fun setLocationShowDialog(enable: Boolean): LocationActivity {
        mLocationShowDialog = enable
        return this
    }

    /**
     * Checked only on success; failure always closes the dialog.
     */
    @JvmField protected var mLocationHideDialog = true // 定位成功后是否隐藏对话框
    /**
     * 定位成功后是否隐藏对话框，默认隐藏
     *
     * @param enable 是否隐藏对话框
     * @return this
     */
    fun setLocationHideDialog(enable: Boolean): LocationActivity {
        mLocationHideDialog = enable
        return this
    }

    /**
     * Written only by storeLocation, together with the copy kept under location_json.
     */
    @JvmField protected var mLocationJson: String? = null
    /**
     * Set only by storeLocation on an accepted fix; until then both stay 0.0.
     */
    @JvmField protected var mLatitude = 0.0 // 纬度坐标
    @JvmField protected var mLongitude = 0.0 // 经度坐标
    /**
     * Request code for the location settings screen opened from checkNetAndLocation.
     * onActivityResult matches it to run the check again.
     */
    protected val TYPE_LOCATION = 999

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing happens until the agree preference is true and hasLocation() allows it. The
        // argument passed on is true only on a fresh start, not when the activity is recreated
        // from saved state.
        if (true == SharedPrefsHelper.getValue("agree", false) && hasLocation()) { // 是否同意用户协议
            // 获取用户的地理位置信息
            checkPermAndLocation(savedInstanceState == null)
            Log.e(savedInstanceState == null)
        }
    }

    override fun successful(type: Int, location: BDLocation) {
        // 存储定位配置信息
        val stored = updateLocationConfig(location)
        // With mLocationHideDialog false, the loading dialog stays up after a stored fix. A fix
        // that could not be stored always closes it. The type argument is ignored.
        if (!stored || mLocationHideDialog) dismissDialog()
    }

    override fun failure(type: Int) {
        dismissDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs on return from the settings screen whatever the result code. It always uses type 0
        // and this activity's callback, not the callback given to the earlier check.
        if (requestCode == TYPE_LOCATION) {
            checkNetAndLocation(0, mLocationCallback)
        }
    }

    override fun onDestroy() {
        // The try blocks are separate so that a failure while dismissing the dialog still lets the
        // search clients be destroyed.
        try {
            if (mPermDialog != null && mPermDialog!!.isShowing) {
                mPermDialog!!.dismiss()
            }
        } catch (t: Throwable) {
            Log.e(t)
        }
        try {
            mPoiSearches.forEach { it.destroy() }
            mPoiSearches.clear()
            mGeoCoders.forEach { it.destroy() }
            mGeoCoders.clear()
        } catch (t: Throwable) {
            Log.e(t)
        }
        super.onDestroy()
    }

    /**
     * 判断权限并定位
     */
    fun checkPermAndLocation(vararg args: Boolean?) {
        try {
            // requestLocation asks for the same seven permissions.
            val array = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
            )

            // When checkEachSelfPermission returns false, the location check runs directly. A true
            // result leads to either a permission request or the dialog.
            if (PermissionHelper.checkEachSelfPermission(mContext, *array)) {
                // args goes to StringHandler.find(true, ...), and the result chooses between a
                // permission request and the explanation dialog. onCreate passes whether the start
                // is fresh, and the dialog's confirm button passes nothing. A null result makes !!
                // throw into the outer catch.
                if (StringHandler.find(true, *args)!!) { // 权限已失效且进行提示
                    requestPermissions(1000, object : OnPermissionsListener {
                        override fun onPermissionGranted() {
                            try {
                                checkNetAndLocation(0, mLocationCallback)
                            } catch (t: Throwable) {
                                Log.e(t)
                            }
                        }

                        // A denial only shows a toast. No failure is reported, and no loading
                        // dialog has been shown yet on this path.
                        override fun onPermissionDenied() {
                            try {
                                showToast("为了不影响您的正常使用，请开启相应权限")
                            } catch (t: Throwable) {
                                Log.e(t)
                            }
                        }
                    }, *array)
                } else { // 权限禁止不提示
                    if (mPermDialog == null) {
                        val listener = DialogInterface.OnClickListener { dialog, which ->
                            try {
                                if (mPermDialog != null && mPermDialog!!.isShowing) {
                                    mPermDialog!!.dismiss()
                                }
                            } catch (e: Throwable) {
                                Log.e(e)
                            }
                            try {
                                // Confirm calls checkPermAndLocation again with no arguments, so
                                // the whole check repeats; cancel closes the activity.
                                when (which) {
                                    DialogInterface.BUTTON_NEGATIVE -> finish()
                                    DialogInterface.BUTTON_POSITIVE -> checkPermAndLocation()
                                }
                            } catch (t: Throwable) {
                                Log.e(t)
                            }
                        }
                        // show() on the builder already displays the new dialog, so the isShowing
                        // check below only matters when an existing dialog is reused.
                        mPermDialog = AlertDialog.Builder(mContext)
                                .setTitle(ResourcesHelper.getString(R.string.toast_one))
                                .setMessage("应用需要获取您的位置信息，请点击确认")
                                .setPositiveButton(ResourcesHelper.getString(R.string.confirm), listener)
                                .setNegativeButton(ResourcesHelper.getString(R.string.cancel), listener)
                                .setCancelable(false).show()
                    }
                    if (!mPermDialog!!.isShowing) {
                        mPermDialog!!.show()
                    }
                }
            } else {
                checkNetAndLocation(0, mLocationCallback)
            }
        } catch (t: Throwable) {
            Log.e(t)
        }
    }

    /**
     * 动态获取定位权限
     */
    open fun requestLocation(type: Int, callback: LocationCallback?) {
        // A null callback makes this do nothing. The type is also used as the permission request
        // code and is passed back to the callback.
        if (callback != null) {
            try {
                val array = arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
                )

                // Permissions are requested on every call without checking them first. A grant
                // goes straight to queryLocationPosition, which skips the network and GPS checks
                // and the loading dialog that checkNetAndLocation uses.
                requestPermissions(type, object : OnPermissionsListener {
                    override fun onPermissionGranted() {
                        try {
                            // 请求定位服务
                            queryLocationPosition(type, callback)
                        } catch (t: Throwable) {
                            Log.e(t)
                        }
                    }

                    override fun onPermissionDenied() {
                        try {
                            callback.failure(type)
                        } catch (t: Throwable) {
                            Log.e(t)
                        }
                    }
                }, *array)
            } catch (t: Throwable) {
                Log.e(t)
            }
        }
    }

    /**
     * Widens the base method to public and replaces it. The dialog is built on mContext, and the
     * settings screen uses TYPE_LOCATION so that onActivityResult runs the check again. When
     * mLocationShowDialog is set, a loading dialog is shown before the query.
     */
    public override fun checkNetAndLocation(type: Int, callback: LocationCallback) {
        if (netType() == 0) {
            showToast(StringUtils.getNetString())
            callback.failure(type)
        } else {
            try {
                val systemService = getSystemService(Context.LOCATION_SERVICE)
                if (systemService is LocationManager) {
                    val locationManager = systemService
                    if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) { // 定位服务未开启
                        AlertDialog.Builder(mContext).setTitle("通知").setMessage("请开启定位服务").setPositiveButton(resources.getString(R.string.confirm)) { dialog, which ->
                            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            startActivityForResult(intent, TYPE_LOCATION)
                            dialog.dismiss()
                        }.setNegativeButton(resources.getString(R.string.cancel)) { dialog, which ->
                            callback.failure(type)
                            dialog.dismiss()
                        }.setCancelable(false).show()
                    } else { // 定位服务已开启
                        // When the callback is this activity, its failure and successful calls
                        // close this dialog. An exception from here on also reaches failure
                        // through the catch below.
                        if (mLocationShowDialog) {
                            showDialog()
                        }
                        // 请求定位服务
                        queryLocationPosition(type, callback)
                    }
                } else {
                    // Caught just below, so a service of the wrong type ends as a failure of the
                    // callback.
                    throw NullPointerException("null cannot be cast to non-null type android.location.LocationManager")
                }
            } catch (t: Throwable) {
                callback.failure(type)
                Log.e(t)
            }
        }
    }

    /**
     * 关键字搜索
     */
    fun searchNearby(keyword: String?, radius: Int, pageCapacity: Int, listener: OnGetPoiSearchResultListener?) {
        // Centred on the stored coordinates, so a call made before the first stored fix searches
        // around 0,0.
        searchNearby(keyword, radius, pageCapacity, mLatitude, mLongitude, listener)
    }

    protected fun searchNearby(keyword: String?, radius: Int, pageCapacity: Int,
                               latitude: Double, longitude: Double, listener: OnGetPoiSearchResultListener?) {
        try {
            // An empty keyword or a null listener skips the search without any report. Results
            // arrive through the listener registered on the PoiSearch kept in mPoiSearches.
            if (!StringHandler.isEmpty(keyword) && listener != null) {
                val poiSearch = PoiSearch.newInstance()
                mPoiSearches.add(poiSearch)
                poiSearch.setOnGetPoiSearchResultListener(listener)
                val searchOption = PoiNearbySearchOption()
                searchOption.location(LatLng(latitude, longitude))
                // Values of zero or below fall back to defaults. For example, radius 0 and
                // pageCapacity -1 become 1000 and 10, while radius 500 and pageCapacity 20 pass
                // through unchanged.
                searchOption.radius(if (radius <= 0) 1000 else radius)
                searchOption.pageCapacity(if (pageCapacity <= 0) 10 else pageCapacity)
                searchOption.keyword(keyword)
                poiSearch.searchNearby(searchOption)
            }
        } catch (t: Throwable) {
            Log.e(t)
        }
    }

    /**
     * 地址反编码(经纬度反地理编码——即通过经纬度获取具体地址信息)
     *
     * @param radius       POI检索的半径
     * @param pageNum      POI结果请求的页数
     * @param pageCapacity POI结果分页每页返回数目
     * @param listener     回调方法
     */
    fun getGeo(radius: Int, pageNum: Int, pageCapacity: Int, listener: OnGetGeoCoderResultListener?) {
        // Uses the stored coordinates, like the short searchNearby.
        getGeo(radius, pageNum, pageCapacity, mLatitude, mLongitude, listener)
    }

    fun getGeo(radius: Int, pageNum: Int, pageCapacity: Int,
               latitude: Double, longitude: Double, listener: OnGetGeoCoderResultListener?) {
        // Only a null listener stops the request. radius and pageNum are passed through unchanged,
        // and only pageCapacity falls back to 10 when it is zero or below.
        if (listener != null) { // 是否获取地址编码
            try {
                val geoCoder = GeoCoder.newInstance()
                mGeoCoders.add(geoCoder)
                // 初始化地址反编码监听
                geoCoder.setOnGetGeoCodeResultListener(listener) // 用于搜索的坐标
                geoCoder.reverseGeoCode(ReverseGeoCodeOption().location(LatLng(latitude, longitude)).pageSize(if (pageCapacity <= 0) 10 else pageCapacity).pageNum(pageNum).radius(radius))
            } catch (t: Throwable) {
                Log.e(t)
            }
        }
    }

    /**
     * 通过关键字或城市信息进行模糊搜索
     */
    fun getPoiSearch(keyword: String?, city: String?, pageNum: Int, pageCapacity: Int, listener: OnGetPoiSearchResultListener?) {
        // Unlike searchNearby, keyword and city are not checked for emptiness; only the listener
        // is required.
        if (listener != null) {
            try {
                val poiSearch = PoiSearch.newInstance()
                mPoiSearches.add(poiSearch)
                poiSearch.setOnGetPoiSearchResultListener(listener)
                poiSearch.searchInCity(PoiCitySearchOption().city(city).cityLimit(false)
                        .keyword(keyword).pageCapacity(if (pageCapacity <= 0) 10 else pageCapacity).pageNum(pageNum))
            } catch (t: Throwable) {
                Log.e(t)
            }
        }
    }

    /**
     * 关键字按照范围搜索
     */
    fun getPoiSearchInBound(keyword: String?, pageNum: Int, pageCapacity: Int, listener: OnGetPoiSearchResultListener?) {
        if (listener != null) {
            try {
                val poiSearch = PoiSearch.newInstance()
                mPoiSearches.add(poiSearch)
                poiSearch.setOnGetPoiSearchResultListener(listener)
                // The bound is fixed and does not depend on the stored location.
                val bound = LatLngBounds.Builder()
                        .include(LatLng(3.31, 73.29)) // 西南坐标，中国
                        .include(LatLng(53.33, 135.2)) // 东北坐标，中国
                        .build() // 创建LatLngBounds
                poiSearch.searchInBound(PoiBoundSearchOption().keyword(keyword).bound(bound)
                        .pageCapacity(if (pageCapacity <= 0) 10 else pageCapacity).pageNum(pageNum))
            } catch (t: Throwable) {
                Log.e(t)
            }
        }
    }

    /**
     * 更新定位配置
     */
    fun updateLocationConfig(location: BDLocation?): Boolean {
        // Public entry point used by successful. The boolean says whether the fix was stored.
        return storeLocation(location)
    }

    /**
     * Returns false for a null or failed location or any throw. Fields are written in order, so a throw
     * part-way leaves the earlier fields and preferences already updated.
     */
    private fun storeLocation(location: BDLocation?): Boolean {
        // A location rejected by BDLocationHelper.isFix leaves every field and preference
        // untouched.
        if (location != null && BDLocationHelper.isFix(location)) {
            try {
                // 存储定位配置信息
                mLocationJson = ObjectHelper.filterJson(location)
                SharedPrefsHelper.putValue("location_json", mLocationJson) // 设备地址JSON
                SharedPrefsHelper.putValue("location_city", location.city) // 设备地址城市
                // These become the default centre for searchNearby and getGeo.
                mLatitude = location.latitude // 纬度
                SharedPrefsHelper.putValue("location_latitude", mLatitude)
                mLongitude = location.longitude // 经度
                SharedPrefsHelper.putValue("location_longitude", mLongitude)
                return true
            } catch (t: Throwable) {
                Log.e(t)
            }
        }
        return false
    }

    /**
     * Subclasses return false to skip the automatic location check in onCreate.
     */
    protected open fun hasLocation(): Boolean {
        return true
    }
}
