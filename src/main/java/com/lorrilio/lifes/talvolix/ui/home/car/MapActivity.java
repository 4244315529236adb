/*
 * Shows a Baidu map with a driving route from a start point to a shop, and lets the user pass the
 * shop location to an installed external map app. A static startActivity puts the shop and
 * optional start coordinates into intent extras. init reads them, fills the bound views and
 * creates the RoutePlanSearch, then runs a driving search once the map has loaded. The result
 * arrives in onGetDrivingRouteResult, which draws it as an overlay. The navigation button opens a
 * popup whose buttons report to onClick. init must run before the lifecycle methods, which use
 * mMapView and mSearch.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.utils.DrivingRouteOverlay;
import com.lorrilio.lifes.talvolix.utils.MyDrivingRouteOverlay;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BaseActivity implements View.OnClickListener,OnGetRoutePlanResultListener{

    /* 开始位置 */
    private LatLng loc_start;
    /* 结束位置 */
    private LatLng loc_end;
    /**
     * Taken from mMapView in init; it is cleared before each search and later receives the route
     * overlay.
     */
    private BaiduMap mBaiduMap;
    private RoutePlanSearch mSearch;
    private DrivingRouteLine route;
    /**
     * Holds the overlay most recently drawn by onGetDrivingRouteResult.
     */
    private DrivingRouteOverlay routeOverlay;

    public ImageView mBackImg;
    public TextView mTitleTv;
    public MapView mMapView;
    /**
     * Filled by the view binder: index 0 shows the shop name, index 1 the address and distance.
     */
    public List<TextView> mStoreDocs;

    /**
     * Kept as raw strings so onClick can put them into the external map URIs unchanged; init
     * parses them only to build loc_end.
     */
    private String lo; //店铺经度
    private String la; //店铺纬度
    private String add; //店铺地址

    double mLat2 = 40.056858;
    double mLon2 = 116.308194;

    /**
     * Created on the first navigation click and reused on later clicks.
     */
    private PopupWindow map_pop;

    public MapActivity() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_map_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        Intent intent = getIntent();
        lo = IntentHelper.getValue(intent, "lo");
        la = IntentHelper.getValue(intent, "la");
        add = IntentHelper.getValue(intent, "add");

        HuiApplication hui = HuiApplication.getInstance();

        String shopName = IntentHelper.getValue(intent, "name");
        String freight = IntentHelper.getValue(intent, "distance");

        String fromLng = IntentHelper.getValue(intent, "fromLng");
        String fromLat = IntentHelper.getValue(intent, "fromLat");
        // The application's stored coordinates are passed as the second argument. The
        // five-argument startActivity sets no fromLng or fromLat extras, so for those launches the
        // start point comes from HuiApplication.
        double startLng = NumberHelper.getDouble(fromLng, hui.getLongitude());
        double startLat = NumberHelper.getDouble(fromLat, hui.getLatitude());

        mStoreDocs.get(0).setText(StringHandler.format(shopName));
        // The address and distance are joined with a km suffix, so add "No. 5 Road" with distance
        // "2.3" shows "No. 5 Road 2.3km".
        mStoreDocs.get(1).setText(StringHandler.format("%s %skm", add,freight));

        // LatLng takes latitude first, so la and fromLat come first and lo and fromLng second;
        // swapping them would move the point.
        loc_start = new LatLng(startLat,startLng);
        loc_end = new LatLng(NumberHelper.getDouble(la),NumberHelper.getDouble(lo));

        mBackImg.setImageDrawable(ResourcesHelper.getDrawable(R.mipmap.login_back));
        mTitleTv.setText(StringHandler.defVal(IntentHelper.getValue(intent, "title"), "导航"));

        mBaiduMap = mMapView.getMap();
        // Created here and released in onDestroy; search results come back to this activity's
        // OnGetRoutePlanResultListener methods.
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(this);

        // 需要等到地图加载完后才能够获取位置数据
        mBaiduMap.setOnMapLoadedCallback(() -> {
            try {
                // Any throwable from the search is only logged, so a failure inside the map
                // callback does not end the activity.
                SearchButtonProcess();
            } catch (Throwable e) {
                Log.e(e);
            }
        });
    }

    /**
     * 检查某个应用是否已经安装
     * @param context 上下文
     * @param packageName 包名
     * @return 已安装返回 true
     */
    private boolean isAvilible(Context context,String packageName){
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> packageNames = new ArrayList<String>();
        // Collects the name of every installed package and then checks membership; a null list
        // from getInstalledPackages leaves the list empty, so the result is false.
        if(packageInfos != null){
            for (int i = 0; i < packageInfos.size(); i++) {
                String pagName = packageInfos.get(i).packageName;
                packageNames.add(pagName);
            }
        }
        return packageNames.contains(packageName);
    }

    /**
     * 路径检索
     */
    private void SearchButtonProcess(){
        // Clears earlier overlays so a repeated search does not stack routes; the new route is
        // drawn later, asynchronously, in onGetDrivingRouteResult.
        mBaiduMap.clear();
        // 设置起终点信息
        PlanNode stNode = PlanNode.withLocation(loc_start);
        PlanNode enNode = PlanNode.withLocation(loc_end);

        mSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode).to(enNode));
    }

    /**
     * Called through the binder's debouncing listeners for the back image and the navigation
     * button.
     */
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.navgitionBtn: //跳转至百度地图或高德地图
                getMapPopupWindow();
                // Anchored to the bottom of the decor view of mContext's window. The y offset
                // raises the popup by the virtual navigation bar height when a bar is present, and
                // is 0 otherwise.
                map_pop.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
                break;
        }
    }

    /**
     * 显示地图导航 弹出窗口
     */
    private void getMapPopupWindow() {
        // The first call builds the popup. Later calls dismiss the existing one, so the show in
        // setOnClick always starts from a dismissed popup.
        if (map_pop != null) {
            map_pop.dismiss();
        } else {
            initMapPopuptWindow();
        }
    }

    /**
     * 初始化地图导航 弹出窗口
     */

    private void initMapPopuptWindow() {
        View view = View.inflate(this,R.layout.map_bot_nav_pop,null);
        Button btn_baidu = view.findViewById(R.id.baidu_btn);
        Button btn_gaode = view.findViewById(R.id.gaode_btn);
        Button btn_cancle = view.findViewById(R.id.canclebtn);

        // All three buttons report to this activity's onClick, which picks the action by view id.
        btn_baidu.setOnClickListener(this);
        btn_gaode.setOnClickListener(this);
        btn_cancle.setOnClickListener(this);

        // The popup fills the screen, and the ARGB background color has a low alpha over black,
        // which gives a dim translucent backdrop. Turning clipping off lets the window extend past
        // the screen bounds.
        map_pop = new PopupWindow(view,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        map_pop.setBackgroundDrawable(dw);
        map_pop.setClippingEnabled(false);
    }

    public void dismiss() {
        if (map_pop != null) {
            map_pop.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.baidu_btn:
                if (isAvilible(this, "com.baidu.BaiduMap")) {// 传入指定应用包名
                    try {
                        Intent intent = Intent.getIntent("intent://map/marker?location="
                                + la + "," + lo + "&title=" + add + "&content=" + add
                                + "&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        startActivity(intent); // 启动调用
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                } else {// 未安装
                    showToast("请安装百度地图");
                }
                break;
            case R.id.gaode_btn:
                // The package is checked before launching, so a missing app produces a toast
                // instead of a failed start.
                if (isAvilible(this, "com.autonavi.minimap")) {// 传入指定应用包名
                    goToGaode(la, lo);
                } else {// 未安装
                    showToast("请安装高德地图");

                }
                break;
            case R.id.canclebtn:
                // Cancel only hides the popup; the instance stays in map_pop for the next
                // navigation click.
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 启动高德APP进行导航
     *
     */
    private void goToGaode(String lat, String lon) {
        // Builds a route URI whose destination is shifted by fixed offsets: lat "39.906" and lon
        // "116.397" become dlat 39.9 and dlon 116.3905, give or take double rounding in the
        // trailing digits.
        StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=").append("amap");
        // A null or non-numeric lat or lon makes parseDouble throw; that exception, and a failed
        // start, are only logged.
        try {
            double a = Double.parseDouble(lat) - 0.006;
            double b = Double.parseDouble(lon) - 0.0065;
            stringBuffer.append("&dlat=").append(a).append("&dlon=").append(b).append("&dev=").append(0).append("&t=").append(0);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            // Limits the VIEW intent to this one package.
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map view and the search object that init created.
        mMapView.onDestroy();
        mSearch.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the lifecycle to the analytics agent and to the MapView, which needs its
        // onResume and onPause paired with the activity's.
        MobclickAgent.onResume(this);
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        mMapView.onPause();
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // A null result, or any error other than NO_ERROR, shows a toast and returns, so only an
        // error-free result gets past this point.
        if(null == drivingRouteResult || drivingRouteResult.error != SearchResult.ERRORNO.NO_ERROR){
            showToast("抱歉，未找到结果");
            return;
        }
        if(drivingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR){
            showToast("抱歉，未找到结果");
            return;
        }
        if (drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            // The overlay is registered as the map's marker-click listener, only the first route
            // line is drawn, and zoomToSpan then fits the view to it.
            MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
            routeOverlay = overlay;
            mBaiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(drivingRouteResult.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
        }
    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    // 发起路线规划搜索示例
    private void startSearch(LatLng start, LatLng end) {

        // Runs the same driving search as SearchButtonProcess, but for the given points and
        // without clearing the map first.
        PlanNode stNode = PlanNode.withLocation(start);
        PlanNode enNode = PlanNode.withLocation(end);

        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));
    }

    /**
     * Uses the application context, so FLAG_ACTIVITY_NEW_TASK is required to start an activity
     * from it. Any failure is logged and never reaches the caller. No start coordinates are
     * passed, so init takes the start point from HuiApplication.
     */
    public static void startActivity(String name, String add, String lo, String la, String distance) {
        try {
            Context context = HuiApplication.getInstance();
            Intent intent = new Intent(context, MapActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("add", add);
            intent.putExtra("lo", lo);
            intent.putExtra("la", la);
            intent.putExtra("distance", distance);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Same as the five-argument version, but also passes the start point as the string extras
     * fromLng and fromLat, which init parses into loc_start.
     */
    public static void startActivity(String name, String add, String lo, String la, String distance, String fromLng, String fromLat) {
        try {
            Context context = HuiApplication.getInstance();
            Intent intent = new Intent(context, MapActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("add", add);
            intent.putExtra("lo", lo);
            intent.putExtra("la", la);
            intent.putExtra("fromLng", fromLng);
            intent.putExtra("fromLat", fromLat);
            intent.putExtra("distance", distance);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
