/*
 * Shows a screen of shops: a top list of featured shops, a main shop list, and three filter tabs
 * under a collapsing app bar. init wires the views and adapters, creates the presenter, then
 * checks the network and GPS and asks for a location. Whether or not a fix arrives, the presenter
 * is asked for data with the current classId, near and popular filters, and showData refills the
 * lists. The filters, the presenter and the collapsed flag are static and shared by the click
 * handler, MyHandler and the category popup. Tab taps collapse the app bar and, 300 ms later,
 * reach MyHandler, which acts only if the bar is collapsed by then.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.android.material.appbar.AppBarLayout;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.TestTodayFoodAdapter;
import com.lorrilio.lifes.talvolix.adapter.TestTodayFoodTopAdapter;
import com.lorrilio.lifes.talvolix.adapter.TestTodayOrderTabAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.TestTodayOrderData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.widget.AppBarStateChangeListener;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TestTodayOrderActivity extends BaseActivity implements TestTodayOrderContract.TestTodayOrderView {

    @BindView(R.id.bg_rel)
    public RelativeLayout mBgRel;
    @BindView(R.id.tab_text)
    public TextView mTitleTv;
    @BindView(R.id.tab_image_back)
    public ImageView mBackImg;
    @BindView(R.id.search_layout)
    public RelativeLayout mSearch_layout;
    @BindView(R.id.order_top_recy)
    public RecyclerView mTopRecy;
    @BindView(R.id.order_recy)
    public RecyclerView mOrderRecy;
    @BindView(R.id.mTabLayout)
    public LinearLayout mTabLayout;
    @BindView(R.id.mAppBar)
    public AppBarLayout mAppbar;

    @BindView(R.id.one_tab_tv)
    public TextView mTabTvs;
    /**
     * The three tab buttons first collapse the app bar, then post a Runnable 300 ms later that
     * records clickPosition (0, 1 or 2) and sends it to MyHandler as arg1. The delay gives the bar
     * time to report COLLAPSED, since the handler ignores messages sent before that.
     */
    @OnClick({R.id.tab_image_back,R.id.one_tab_sele,R.id.two_tab_sele,R.id.thr_tab_sele,R.id.search_layout})
    public void setOnClick(View view) {
        switch (view.getId()){
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.one_tab_sele:
                mAppbar.setExpanded(false);
                Runnable o = new Runnable() {
                    public void run() {
                        clickPosition = 0;
                        Message message = new Message();
                        message.arg1 = clickPosition;
                        myHandler.sendMessage(message);
                    }
                };
                myHandler.postDelayed(o, 300);
                break;
            case R.id.two_tab_sele:
                mAppbar.setExpanded(false);
                Runnable p = new Runnable() {
                    public void run() {
                        clickPosition = 1;
                        Message message = new Message();
                        message.arg1 = clickPosition;
                        myHandler.sendMessage(message);
                    }
                };
                myHandler.postDelayed(p, 300);
                break;
            case R.id.thr_tab_sele:
                mAppbar.setExpanded(false);
                Runnable s = new Runnable() {
                    public void run() {
                        clickPosition = 2;
                        Message message = new Message();
                        message.arg1 = clickPosition;
                        myHandler.sendMessage(message);
                    }
                };
                myHandler.postDelayed(s, 300);
                break;
            case R.id.search_layout:
                toActivity(TestTodayOrderSearchActivity.class);
                break;
        }
    }


    private TestTodayFoodTopAdapter mTopAdapter;


    private  TestTodayFoodAdapter mAdapter;
    /**
     * Backing lists shared with the adapters and the item click listeners; showData clears and
     * refills them in place, so a clicked position indexes straight into them.
     */
    List<TestTodayOrderData.DataBean.BestShopBean> mTopList = new ArrayList<>();
    List<TestTodayOrderData.DataBean.ShopListBean> mBotList = new ArrayList<>();
    List<TestTodayOrderData.DataBean.CategoryBean> mCategoryList = new ArrayList<>();
    private LoadingDialog dialog1;

    /**
     * Stays -1 until a tab is tapped; after that it holds the last tapped tab, 0 to 2.
     */
    private int clickPosition = -1;

    /**
     * Static so the static MyHandler can call it without an activity reference; onDestroy clears
     * it only while it still points at this instance's presenter.
     */
    private static TestTodayOrderPresenter mPresenter;

    /**
     * This instance's own presenter, compared in onDestroy so that a newer instance's presenter in
     * the static field is left in place.
     */
    private TestTodayOrderPresenter mOwnPresenter;

    /**
     * Filters passed to every getData call: tabs two and three set near or popular to "1", and
     * classId comes from the category popup, where the first entry resets it to an empty string.
     */
    private static String popular = "";

    private static String classId = "";

    private static String near = "";

    private MyHandler myHandler;

    private PopupWindow list_pop;


    /**
     * Holds the activity only weakly, so queued messages do not keep a finished activity alive; a
     * message for a gone or finishing activity is dropped.
     */
    static class MyHandler extends Handler {
        WeakReference<Activity> mActivity;

        private MyHandler(WeakReference<Activity> activityWeakReference) {
            mActivity = activityWeakReference;

        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            TestTodayOrderActivity activity = (TestTodayOrderActivity) mActivity.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            int msg1 = message.arg1;
            // isExpanded is true only in the COLLAPSED state, so tab actions run only with the bar
            // collapsed. Example: arg1 2 sets popular to "1" and requests data with the current
            // classId and near.
            if (isExpanded){
                switch (msg1) {
                    case 0:
                        activity.initTabPopUpWindow();
                        break;
                    case 1:
                        near = "1";
                        mPresenter.getData(classId,near,popular);
                        break;
                    case 2:
                        popular = "1";
                        mPresenter.getData(classId,near,popular);
                        break;
                }
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.test_today_order_layout;
    }

    @Override
    public void init() {

        setStatusColor("#7F90FF");

        // Created here, before any click can post to it; setOnClick uses it for the delayed tab
        // actions.
        myHandler = new MyHandler(new WeakReference<>(TestTodayOrderActivity.this));


        mBgRel.setBackgroundDrawable(getResources().getDrawable(R.drawable.test_today_order_top_bg));

        initLoadingDialog();

        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.backarrow));
        mTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
        mTitleTv.setText("猜您点餐");
        mTopRecy.setLayoutManager(new LinearLayoutManager(this));
        mTopRecy.setNestedScrollingEnabled(false);
        mTopAdapter = new TestTodayFoodTopAdapter(this);
        mTopRecy.setAdapter(mTopAdapter);
        mTopRecy.addItemDecoration(new MyItemDecoration(0, 0, 0, 2));


        mOrderRecy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TestTodayFoodAdapter(this);
        mOrderRecy.setAdapter(mAdapter);
        mOrderRecy.addItemDecoration(new MyItemDecoration(0, 0, 0, 2));


        // Item clicks open WebLoadActivity with four ids of the tapped shop, paired by index with
        // the keys array; position indexes mTopList because the adapter was given that same list.
        mTopAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {

                String[] titles = {mTopList.get(position).getChannel_id(),mTopList.get(position).getDinnerc_id(),
                        mTopList.get(position).getClassId(),mTopList.get(position).getBusId()};
                String[] keys = {"channel_id","dinnerc_id","classId","busId"};
                toActivity(WebLoadActivity.class,titles,keys);

            }
        });

        mAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
                String[] titles = {mBotList.get(position).getChannel_id(),mBotList.get(position).getDinnerc_id(),
                        mBotList.get(position).getClassId(),mBotList.get(position).getBusId()};
                String[] keys = {"channel_id","dinnerc_id","classId","busId"};
                toActivity(WebLoadActivity.class,titles,keys);

            }
        });


        // The presenter must exist before onLocOrNet runs, since the location callback calls
        // getData on it.
        mPresenter = new TestTodayOrderPresenter(this);
        mOwnPresenter = mPresenter;

        onLocOrNet();

       // Keeps isExpanded in step with the bar: true when fully collapsed, false when expanded or
       // in between.
       mAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    isExpanded = false;

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    isExpanded = true;

                } else {
                    //中间状态
                    isExpanded = false;
                }
            }
        });


    }



    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(TestTodayOrderActivity.this);
    }

    /**
     * With no network (type 0) only a toast is shown and no data is requested. With GPS on,
     * myLocation runs and then loads data. With GPS off, a dialog that cannot be cancelled offers
     * the location settings screen; coming back from it with request code 999 runs this check
     * again, while choosing cancel closes the dialog without a request.
     */
    public void onLocOrNet(){

        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {

            LocationManager locationManager1 = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            boolean gps1 = locationManager1.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (gps1) { //判断gps是否可用

                myLocation();

            } else {

                new AlertDialog.Builder(this)
                        .setTitle("通知")
                        .setMessage("请开启定位服务" )
                        .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 999);
                                dialog.dismiss();

                            }
                        }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();
            }
        }
    }

    private void myLocation() {


        BDLocationHelper.getInstance().requestLocation(new BDLocationHelper.BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {

                // A failed fix still loads the list, using whatever filters are set.
                if (bdLocation == null) {
                    showToast("定位失败,请检查权限是否打开");
                    if (mPresenter != null) {
                        mPresenter.getData(classId, near, popular);
                    }

                }else {

                    Log.d("TAG", "type->" + bdLocation.getLocType());
                    // Only a network-based fix updates the stored location; any other type goes
                    // straight to the data request below.
                    switch (bdLocation.getLocType()) {
                        case BDLocation.TypeNetWorkLocation:
                            Log.d("TAG", "456");
                            String loc_province = bdLocation.getProvince();
                            String loc_city = bdLocation.getCity();
                            String loc_district = bdLocation.getDistrict();
                            double loc_longitude = bdLocation.getLongitude();
                            double loc_latitude = bdLocation.getLatitude();
                            String cityCode = bdLocation.getCityCode();
                            Log.d("TAG", "loc->" + bdLocation.getProvince());

                            Log.d("TAG", "loc->" + bdLocation.getAddrStr());
                            Log.d("TAG", "loc->" + bdLocation.getCity());
                            Log.d("TAG", "loc->" + bdLocation.getCountry());

                            // Drops a trailing 市, so for example 杭州市 is stored as 杭州.
                            if (loc_city.endsWith("市")) {
                                loc_city = loc_city.substring(0, loc_city.length() - 1);
                            }
                            // The location is kept both on the application object and in SPUtil
                            // under these keys.
                            HuiApplication.getInstance().setCity(loc_city);
                            HuiApplication.getInstance().setDistrict(loc_district);
                            HuiApplication.getInstance().setLongitude(loc_longitude);
                            HuiApplication.getInstance().setLatitude(loc_latitude);
                            HuiApplication.getInstance().setProvince(loc_province);
                            HuiApplication.getInstance().setCityCode(cityCode);

                            SPUtil.put(TestTodayOrderActivity.this, "city", loc_city);
                            SPUtil.put(TestTodayOrderActivity.this, "mDistrict", loc_district);
                            SPUtil.put(TestTodayOrderActivity.this, "longitude", String.valueOf(loc_longitude));
                            SPUtil.put(TestTodayOrderActivity.this, "latitude", String.valueOf(loc_latitude));
                            SPUtil.put(TestTodayOrderActivity.this, "mProvince", loc_province);
                            SPUtil.put(TestTodayOrderActivity.this, "cityCode", cityCode);

                            Log.d("TAG", "sss");

                            break;
                        default:
                            break;
                    }
                    if (mPresenter != null) {
                        mPresenter.getData(classId, near, popular);
                    }
                }
            }
        });




    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999) {
            onLocOrNet();
        }
    }

    /**
     * Built once in init and reused by showProgress; the user cannot cancel it.
     */
    public void initLoadingDialog(){
        dialog1 = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }
    /**
     * Opens the category list as a dropdown under the app bar, as tall as the screen height minus
     * the tab bar height. It lists mCategoryList as filled by the last showData. Each call builds
     * a new PopupWindow and overwrites list_pop, so dismiss closes only the latest one.
     */
    public void initTabPopUpWindow(){
        View contentView = ((LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.tab_pop_layout, null);
        RecyclerView all_recy = contentView.findViewById(R.id.all_recy);
        all_recy.setLayoutManager(new LinearLayoutManager(this));

        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = getResources().getDisplayMetrics().heightPixels;

        list_pop = new PopupWindow(contentView, width, height - mTabLayout.getHeight());

        ColorDrawable dw = new ColorDrawable(0x20000000);
        list_pop.setBackgroundDrawable(dw);

        TestTodayOrderTabAdapter tabAdapter = new TestTodayOrderTabAdapter(this);
        all_recy.setAdapter(tabAdapter);
        tabAdapter.setData(mCategoryList);

        list_pop.setFocusable(true);

        // 点击弹窗外部时关闭
        list_pop.setOutsideTouchable(true);

        // Taps on the popup content outside the list rows dismiss it through the listener below.
        list_pop.showAsDropDown(mAppbar);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (list_pop != null && list_pop.isShowing()) {
                        list_pop.dismiss();
                    }

                } catch (Exception e) {
                    Log.e(e.toString());
                }
            }
        });

        tabAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, final int position) {
                // Entry 0 is the placeholder added in showData: choosing it clears classId and
                // shows the label 全部分类. Any other entry takes its label and classId from that
                // category, and then the data reloads.
                if (position != 0){
                    mTabTvs.setText(mCategoryList.get(position).getClassName());
                    classId = mCategoryList.get(position).getId();
                }else{
                    mTabTvs.setText("全部分类");
                    classId = "";

                }

                mPresenter.getData(classId,near,popular);

            }
        });

    }

    @Override
    public void showProgress() {
        dialog1.show();

    }

    @Override
    public void hideProgress() {
        dismiss();
    }

    /**
     * Replaces the contents of the three lists rather than the list objects, so the adapters and
     * click listeners keep pointing at the same lists.
     */
    @Override
    public void showData(TestTodayOrderData testTodayOrderData) {
        if (mCategoryList != null){
            mCategoryList.clear();
        }
        if (mTopList != null){
            mTopList.clear();
        }
        if (mBotList != null){
            mBotList.clear();
        }


        List<TestTodayOrderData.DataBean.BestShopBean> bestShop = testTodayOrderData.getData().getBestShop();
        List<TestTodayOrderData.DataBean.ShopListBean> shopList = testTodayOrderData.getData().getShopList();
        List<TestTodayOrderData.DataBean.CategoryBean> category = testTodayOrderData.getData().getCategory();
        // For an empty or null part of the response, the adapter still gets the cleared list.
        if (bestShop != null && bestShop.size()>0){
            mTopList.addAll(bestShop);
        }
        mTopAdapter.setData(mTopList);
        if (shopList != null && shopList.size()>0){
            mBotList.addAll(shopList);
        }
        mAdapter.setData(mBotList);
        // A leading entry with an empty id is added, so popup position 0 maps to no category and
        // positions from 1 onward map to the response entries. If the response has no categories
        // the list stays empty.
        if (category != null && category.size()>0){
            TestTodayOrderData.DataBean.CategoryBean categoryBean = new TestTodayOrderData.DataBean.CategoryBean();
            categoryBean.setId("");
            categoryBean.setClassName("默认");
            mCategoryList.addAll(category);
            mCategoryList.add(0,categoryBean);
        }



    }

    @Override
    public void showInfo(String msg) {
        // Only the exact message token过期 logs the user out, clearing the token and user id and
        // opening the login screen; any other message is just shown as a toast.
        if (msg.equals("token过期")){
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);

            toActivity(LoginActivity.class);
        }else{
            showToast(msg);
        }

    }

    /**
     * Closes both the loading dialog and the category popup, and either may be null. hideProgress
     * calls this, so a finished load also closes the popup.
     */
    public void dismiss(){
        if (dialog1 != null &&  dialog1.isShowing()) {
            dialog1.dismiss();
        }

        if (list_pop != null){
            list_pop.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismiss();
        // Removes any pending tab Runnables and messages so that none of them run after
        // destruction.
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        if (mPresenter == mOwnPresenter) {
            mPresenter = null;
        }
    }
    /**
     * Static so the static MyHandler can read it; the app bar listener in init writes it.
     */
    private static boolean isExpanded;

}
