/*
 * Shows a pay-at-shop listing screen with a header list of featured businesses, a main business
 * list, and three tabs that filter by category, distance and sort order. init wires the views,
 * adapters and a presenter, then onLocOrNet checks network and GPS, gets a location, stores it,
 * and asks the presenter for data using the current classId, order and distance. The presenter
 * answers through showData, which refills the shared lists that the adapters and tab popups read,
 * with a default entry placed at index 0 of the category, distance and order lists. Tapping a tab
 * collapses the app bar and then, after a delay, posts the tab index to MyHandler, which opens the
 * matching popup only while the static isCollapsed flag is true. Picking a popup entry relabels
 * the tab and reloads the data, and tapping a business opens TestFavorPayActivity with a discount
 * type chosen from isVip.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.android.material.appbar.AppBarLayout;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.liaoinstan.springview.widget.SpringView;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.TestTodayPayAdapter;
import com.lorrilio.lifes.talvolix.adapter.TestTodayPayTopAdapter;
import com.lorrilio.lifes.talvolix.adapter.TopNearAdapter;
import com.lorrilio.lifes.talvolix.adapter.TopOrderAdapter;
import com.lorrilio.lifes.talvolix.adapter.TopTabAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.TodayPayData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.SearchActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.widget.AppBarStateChangeListener;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the click listener for the children of the buy popup (see onClick), and as the view
 * that TestTodayPayPresenter reports to.
 */
public class TestTodayPayActivity extends BaseActivity implements TestTodayPayConstract.TodayPayView, AppBarLayout.OnOffsetChangedListener, View.OnClickListener, SpringView.OnFreshListener {

    @BindView(R.id.bg_rel)
    public  RelativeLayout mBgRel;
    @BindView(R.id.tab_text)
    public TextView mTitleTv;
    @BindView(R.id.iv_right_top)
    public ImageView mRightImg;
    @BindView(R.id.tab_image_back)
    public ImageView mBackImg;
    @BindView(R.id.search_layout)
    public RelativeLayout mSearch_layout;
    @BindView(R.id.top_recy)
    public RecyclerView mTopRecy;
    @BindView(R.id.pay_recy)
    public RecyclerView mPayRecy;
    @BindView(R.id.appBar)
    public AppBarLayout mAppBar;
    @BindView(R.id.tab_layout)
    public LinearLayout mTabLayout;
    /**
     * Index 0 is the first tab, which opens the category popup, index 1 opens distance and index 2
     * opens sort order; this matches the arg1 values that MyHandler switches on.
     */
    @BindViews({R.id.one_tab_sele, R.id.two_tab_sele, R.id.thr_tab_sele})
    public List<RelativeLayout> mSeleLayout;
    @BindViews({R.id.one_tab_tv,R.id.two_tab_tv,R.id.thr_tab_tv})
    public List<TextView> mTabTvs;


    private TestTodayPayPresenter mPresenter;
    private PopupWindow list_pop;
    /**
     * Static so that MyHandler, a static nested class, can read it. It is written by the app bar
     * state listener set in init.
     */
    private static boolean isCollapsed;
    private LoadingDialog dialog1;
    private MyHandler handler;
    private TestTodayPayAdapter mPayAdapter;
    /**
     * Replaced by the response's list in showData, with an "all" entry at index 0. Positions in
     * the category popup index straight into this list.
     */
    private List<TodayPayData.DataBean.CategoryBean> category = new ArrayList<>();
    /**
     * classId, order and distance are the three filters sent with every getPayData call. classId
     * starts at 0, order starts empty, and distance stays null until a distance entry is picked.
     */
    private int classId;
    private String distance;
    private PopupWindow buy_pwp;
    private TestTodayPayTopAdapter mTopAdapter;
    private List<TodayPayData.DataBean.BestBussinessBean> mStrList = new ArrayList<>();
    /**
     * Sent to TestFavorPayActivity under the key "isDiscount": 2 when isVip is positive or the
     * second buy option is chosen, otherwise 1.
     */
    private int isDiscount = 1;
    /**
     * Id of the last tapped business, sent under the key "zhifu".
     */
    private String zhifu ="";
    /**
     * Discount of the last tapped business as text. initVipFavorPopLayout shows it with a suffix.
     */
    private String vipZhe;
    private RelativeLayout mOneLayout;
    private RelativeLayout mTwoLayout;
    private ImageView mLeftBotImg;
    private ImageView mRightBotImg;
    private RelativeLayout mToPayBtn;
    private TextView mWingTv;
    private TextView mRightOne;
    List<TodayPayData.DataBean.BussinessBean> mBotDataList = new ArrayList<>();
    /**
     * Tab index most recently posted to the handler.
     */
    private int clickPosition =-1;
    private String order = "";
    List<TodayPayData.DataBean.DistBean> mDistList = new ArrayList<>();
    List<TodayPayData.DataBean.OrderArrBean> mOrderList = new ArrayList<>();
    private PopupWindow phone_pop;
    private String telePhone;
    private String busId;
    /**
     * Copied from getZz_vip in showData and stays 0 until the first response arrives. Any positive
     * value selects discount type 2.
     */
    private int isVip;

    @Override
    public void init() {
        setStatusColor("#26deb4");
        initLoadingDialog();
        // The handler reaches the activity only through a weak reference, so queued messages do
        // not by themselves keep the activity reachable.
        handler = new MyHandler(new WeakReference<Activity>(this));
        mBgRel.setBackgroundDrawable(getResources().getDrawable(R.drawable.test_today_pay_top_bg));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.backarrow));
        mTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
        mTitleTv.setText("猜您买单");
        mTopRecy.setLayoutManager(new LinearLayoutManager(this));
        mTopRecy.setNestedScrollingEnabled(false);
        // The adapters must exist before any response arrives, because showData calls setData on
        // both of them.
        mTopAdapter = new TestTodayPayTopAdapter(this);
        mTopRecy.setAdapter(mTopAdapter);
        mTopRecy.addItemDecoration(new MyItemDecoration(0, 0, 0, 2));
        mPayRecy.setLayoutManager(new LinearLayoutManager(this));
        mPayAdapter = new TestTodayPayAdapter(this);
        mPayRecy.setAdapter(mPayAdapter);
        mPayRecy.addItemDecoration(new MyItemDecoration(0, 0, 0, 2));
        // position indexes mStrList, the same list object that showData hands to mTopAdapter, so
        // adapter rows and list entries line up.
        mTopAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
                zhifu = mStrList.get(position).getId();
                busId = mStrList.get(position).getBusiness_uid();
                vipZhe = mStrList.get(position).getDiscount()+"";
                // Both branches start the same screen with the same keys and differ only in the
                // isDiscount value; for example, with isVip 1 the extras are "2", the business id
                // and its uid.
                if (isVip >0){
                    isDiscount = 2;
                    toActivity(TestFavorPayActivity.class,new String[]{isDiscount+"",zhifu,busId}, new String[]{"isDiscount", "zhifu","busId"});
                }else {
                    isDiscount = 1;
                    toActivity(TestFavorPayActivity.class,new String[]{isDiscount+"",zhifu,busId}, new String[]{"isDiscount", "zhifu","busId"});

                }
            }
        });
        // Works like the header listener above, but reads from mBotDataList, which backs
        // mPayAdapter.
        mPayAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
                zhifu = mBotDataList.get(position).getId();
                busId = mBotDataList.get(position).getBusiness_uid();
                vipZhe = mBotDataList.get(position).getDiscount()+"";
                if (isVip >0){
                    isDiscount = 2;
                    toActivity(TestFavorPayActivity.class,new String[]{isDiscount+"",zhifu,busId}, new String[]{"isDiscount", "zhifu","busId"});
                }else {
                    isDiscount = 1;
                    toActivity(TestFavorPayActivity.class,new String[]{isDiscount+"",zhifu,busId}, new String[]{"isDiscount", "zhifu","busId"});
                }
            }
        });
        // The presenter is created before onLocOrNet because the location callback calls
        // getPayData on it.
        mPresenter = new TestTodayPayPresenter(this);
        onLocOrNet();
        mAppBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // EXPANDED and every in-between state clear it, so the popups only open once the
                // bar has fully collapsed.
                if (state == State.EXPANDED) {
                    isCollapsed = false;
                } else if (state == State.COLLAPSED) {
                    isCollapsed = true;
                }else {
                    isCollapsed = false;
                }

            }
        });

    }

    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(this);
    }

    /**
     * With no network (type 0), only a toast is shown and no data is requested. If GPS is off, a
     * dialog offers the location settings screen, and the return from it comes back through
     * onActivityResult to rerun this check. Otherwise the location is requested.
     */
    public void onLocOrNet() {// 首先判断是否开启网络
        boolean isOpenLocal;
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            // Only the GPS provider is checked, so a device with only network location enabled
            // still gets the dialog.
            isOpenLocal = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // 未开启GPS时，提示跳转到设置界面
            if (!isOpenLocal) {
                new AlertDialog.Builder(this)
                        .setTitle("通知")
                        .setMessage("请开启定位服务")
                        .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // The request code 999 must match the check in onActivityResult,
                                // or returning from settings will not rerun onLocOrNet.
                                startActivityForResult(intent, 999);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling only closes the dialog, and nothing on this path
                                // calls getPayData.
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .show();

            } else {
                myLocation();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check reruns whatever the resultCode is; the GPS state is read again instead of
        // trusting the result.
        if (requestCode == 999) {
            onLocOrNet();
        }
    }
    /**
     * Each path through the callback ends with getPayData using the current filters, whether the
     * location is null, a network fix or another type. Only a network-type fix updates the stored
     * location.
     */
    private void myLocation() {
        BDLocationHelper.getInstance().requestLocation(new BDLocationHelper.BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // On a null location, a toast is shown and the list still loads, just without new
                // coordinates.
                if (location == null) {
                    showToast("定位失败,请检查权限是否打开");
                    mPresenter.getPayData(classId,order,distance);
                    return;
                }
                Log.d("TAG","type->"+location.getLocType());
                // Fixes of any other type skip the storage block below but still fall through to
                // the data request.
                if (location.getLocType() == BDLocation.TypeNetWorkLocation){
                    Log.d("TAG","456");
                    String mProvince = location.getProvince();// 省份
                    String mCity = location.getCity();
                    String mDistrict = location.getDistrict();
                    double longitude = location.getLongitude();
                    double latitude = location.getLatitude();
                    String cityCode = location.getCityCode();
                    Log.d("TAG","loc->"+location.getProvince());
                    Log.d("TAG","loc->"+location.getAddrStr());
                    Log.d("TAG","loc->"+location.getCity());
                    Log.d("TAG","loc->"+location.getCountry());
                    // Removes exactly one trailing character, and only when it is that suffix; for
                    // example, a three-character name ending in it is stored as two characters.
                    if (mCity.endsWith("市")) {
                        mCity = mCity.substring(0, mCity.length() - 1);
                    }
                    // The location is kept both on the application singleton and in SPUtil under
                    // the keys below. Longitude and latitude are stored in SPUtil as strings.
                    HuiApplication.getInstance().setCity(mCity);
                    HuiApplication.getInstance().setDistrict(mDistrict);
                    HuiApplication.getInstance().setLongitude(longitude);
                    HuiApplication.getInstance().setLatitude(latitude);
                    HuiApplication.getInstance().setProvince(mProvince);
                    HuiApplication.getInstance().setCityCode(cityCode);

                    SPUtil.put(TestTodayPayActivity.this,"city",mCity);
                    SPUtil.put(TestTodayPayActivity.this,"mDistrict",mDistrict);
                    SPUtil.put(TestTodayPayActivity.this,"longitude",String.valueOf(longitude));
                    SPUtil.put(TestTodayPayActivity.this,"latitude",String.valueOf(latitude));
                    SPUtil.put(TestTodayPayActivity.this,"mProvince",mProvince);
                    SPUtil.put(TestTodayPayActivity.this,"cityCode",cityCode);
                    Log.d("TAG","sss");
                }
                mPresenter.getPayData(classId,order,distance);
            }
        });
    }
    /**
     * A tab tap collapses the app bar, then posts the tab index after 300 ms, which gives the bar
     * time to reach COLLAPSED. If the bar is not collapsed when the message is handled, no popup
     * opens.
     */
    @OnClick({R.id.one_tab_sele, R.id.tab_image_back, R.id.two_tab_sele, R.id.thr_tab_sele ,R.id.search_layout})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.search_layout:
                // Opens SearchActivity with the extra "tag" set to 1.
                toActivity(SearchActivity.class,"tag",1);
                break;
            case R.id.one_tab_sele:
                mAppBar.setExpanded(false);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // clickPosition is assigned when the runnable runs, not when the tab is
                        // tapped.
                        clickPosition = 0;
                        // arg1 carries the tab index, which MyHandler maps to the category,
                        // distance or sort popup.
                        Message msg = new Message();
                        msg.arg1 = clickPosition;
                        handler.sendMessage(msg);
                    }
                };
                handler.postDelayed(runnable,300);
                break;
            case R.id.two_tab_sele:
                mAppBar.setExpanded(false);
                Runnable runnable1 = new Runnable() {
                    @Override
                    public void run() {
                        clickPosition = 1;
                        Message msg = new Message();
                        msg.arg1 = clickPosition;
                        handler.sendMessage(msg);
                    }
                };
                handler.postDelayed(runnable1,300);
                break;
            case R.id.thr_tab_sele:
                mAppBar.setExpanded(false);
                Runnable runnable2 = new Runnable() {
                    @Override
                    public void run() {
                        clickPosition = 2;
                        Message msg = new Message();
                        msg.arg1 = clickPosition;
                        handler.sendMessage(msg);
                    }
                };
                handler.postDelayed(runnable2,300);
                break;
            case R.id.tab_image_back:
                finish();
                break;
        }
    }

    /**
     * Dismisses the phone popup if it exists; otherwise it builds the popup without showing it.
     */
    private void getPhoneWindowInstance() {
        if (null != phone_pop) {
            phone_pop.dismiss();
        } else {
            initPhonePopuptWindow();
        }
    }

    /**
     * Builds a full-screen popup whose label shows telePhone as it is at build time. The call
     * button reads telePhone again when permission is granted, so the number dialled follows the
     * latest response.
     */
    private void initPhonePopuptWindow() {

        View popupWindow_view = View.inflate(this, R.layout.vip_phone_layout, null);
        TextView tvPhone = (TextView)popupWindow_view.findViewById(R.id.telephonetv);
        TextView btnCancle = (TextView)popupWindow_view.findViewById(R.id.cancle_btn);
        TextView btnCall = (TextView)popupWindow_view.findViewById(R.id.call_btn);

        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call starts only after the permission is granted. If it is denied, a toast
                // is shown and the popup stays open.
                performRequestPermissions(
                        "应用需要手动开启拨号权限",
                        PhoneWidget.build(),
                        AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + telePhone));
                                startActivity(intent);
                                // dismiss() closes every popup and the loading dialog, not only
                                // this popup.
                                dismiss();
                            }

                            @Override
                            public void onPermissionDenied() {
                                showToast("已拒绝该权限");

                            }
                        });


            }
        });
        tvPhone.setText(telePhone);
        phone_pop = new PopupWindow(popupWindow_view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ColorDrawable cd = new ColorDrawable(0x20000000);
        phone_pop.setBackgroundDrawable(cd);
        phone_pop.setClippingEnabled(false);
    }
    /**
     * Built once in init; showProgress relies on it already existing.
     */
    public void initLoadingDialog(){
        dialog1 = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }
    /**
     * Each call makes a new list_pop that replaces the previous reference, anchored below the app
     * bar. Its height is the screen height minus the tab row height; for example, a 1920 px screen
     * with a 120 px tab row gives 1800 px.
     */
    public void initTabPopUpWindow(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.tab_pop_layout,null);
        RecyclerView popRecy = contentView.findViewById(R.id.all_recy);
        popRecy.setLayoutManager(new LinearLayoutManager(this));
        list_pop = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        list_pop.setHeight(getResources().getDisplayMetrics().heightPixels - mTabLayout.getHeight());
        ColorDrawable cd = new ColorDrawable(0x20000000);
        list_pop.setBackgroundDrawable(cd);
        TopTabAdapter mDataAdapter = new TopTabAdapter(this);
        popRecy.setAdapter(mDataAdapter);
        // The adapter gets a copy of category, whose position 0 is the "all" entry added in
        // showData.
        mDataAdapter.setData(new ArrayList<>(category));
        list_pop.setFocusable(true);
        list_pop.setOutsideTouchable(true);
        list_pop.showAsDropDown(mAppBar);
        // Only a tap on the popup's own background dismisses it, through this listener.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (list_pop!= null && list_pop.isShowing()){
                        list_pop.dismiss();
                    }
                }catch (Exception e){
                    Log.e(e.toString());
                }
            }
        });
        mDataAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
                // Position 0 resets the filter to classId 0. Other positions parse the entry's id
                // as an int, which throws NumberFormatException on a non-numeric id.
                if (position != 0){
                    mTabTvs.get(0).setText(category.get(position).getClassName());
                    classId = Integer.parseInt(category.get(position).getId());
                }else {
                    mTabTvs.get(0).setText("全部分类");
                    classId  = 0;
                }
                // The reload keeps the distance and order filters as they are.
                mPresenter.getPayData(classId,order,distance);
            }
        });
    }
    /**
     * Built the same way as the category popup, but fed from mDistList with TopNearAdapter.
     */
    public void initNearUpWindow(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.tab_pop_layout,null);
        RecyclerView popRecy = contentView.findViewById(R.id.all_recy);
        popRecy.setLayoutManager(new LinearLayoutManager(this));
        list_pop = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        list_pop.setHeight(getResources().getDisplayMetrics().heightPixels - mTabLayout.getHeight());
        ColorDrawable cd = new ColorDrawable(0x20000000);
        list_pop.setBackgroundDrawable(cd);
        TopNearAdapter mDataAdapter = new TopNearAdapter(this);
        popRecy.setAdapter(mDataAdapter);
        mDataAdapter.setData(new ArrayList<>(mDistList));
        list_pop.setFocusable(true);
        list_pop.setOutsideTouchable(true);
        list_pop.showAsDropDown(mAppBar);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (list_pop!= null && list_pop.isShowing()){
                        list_pop.dismiss();
                    }
                }catch (Exception e){
                    Log.e(e.toString());
                }
            }
        });
        mDataAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
                // For example, picking position 2 puts mDistList.get(2)'s value on the second tab
                // label and sends that entry's id as distance; position 0 clears distance to an
                // empty string.
                if (position != 0){
                    mTabTvs.get(1).setText(mDistList.get(position).getValue());
                    distance = mDistList.get(position).getId();
                }else {
                    mTabTvs.get(1).setText("附近");
                    distance  = "";
                }
                mPresenter.getPayData(classId,order,distance);
            }
        });
    }
    /**
     * Built the same way as the category popup, but fed from mOrderList, and the filter is taken
     * from each entry's key rather than its id.
     */
    public void initOrderUpWindow(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.tab_pop_layout,null);
        RecyclerView popRecy = contentView.findViewById(R.id.all_recy);
        popRecy.setLayoutManager(new LinearLayoutManager(this));
        list_pop = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        list_pop.setHeight(getResources().getDisplayMetrics().heightPixels - mTabLayout.getHeight());
        ColorDrawable cd = new ColorDrawable(0x20000000);
        list_pop.setBackgroundDrawable(cd);
        TopOrderAdapter mDataAdapter = new TopOrderAdapter(this);
        popRecy.setAdapter(mDataAdapter);
        mDataAdapter.setData(new ArrayList<>(mOrderList));
        list_pop.setFocusable(true);
        list_pop.setOutsideTouchable(true);
        list_pop.showAsDropDown(mAppBar);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (list_pop!= null && list_pop.isShowing()){
                        list_pop.dismiss();
                    }
                }catch (Exception e){
                    Log.e(e.toString());
                }
            }
        });
        mDataAdapter.setOnItemClickListenter(new OnItemClickListenter() {
            @Override
            public void setOnItemClickListenter(View view, int position) {
                // Position 0 shows a fixed default label and sends an empty order.
                if (position != 0){
                    mTabTvs.get(2).setText(mOrderList.get(position).getValue());
                    order = mOrderList.get(position).getKey();
                }else {
                    mTabTvs.get(2).setText("智能排序");
                    order  = "";
                }
                mPresenter.getPayData(classId,order,distance);
            }
        });
    }

    /**
     * Both branches build a fresh popup, so the old buy_pwp reference is simply replaced.
     */
    public void getVipFavorPopInstance(){
        if (null != buy_pwp){
            buy_pwp = null;
            initVipFavorPopLayout();
        }else {
            initVipFavorPopLayout();
        }
    }
    /**
     * Builds the buy popup without showing it. The discount label reads vipZhe as set by the last
     * business tap.
     */
    public void initVipFavorPopLayout(){
        View popupWindow_view = View.inflate(this, R.layout.favor_pay_pop_layout, null);
        RelativeLayout closeLayout = popupWindow_view.findViewById(R.id.close_layout);
        mOneLayout = popupWindow_view.findViewById(R.id.one_layout);
        mTwoLayout = popupWindow_view.findViewById(R.id.two_layout);
        mLeftBotImg = popupWindow_view.findViewById(R.id.left_bot_img);
        mRightBotImg = popupWindow_view.findViewById(R.id.right_bot_img);
        mRightOne = popupWindow_view.findViewById(R.id.right_one_tv);
        mRightOne.setText(vipZhe+"折");
        mWingTv = popupWindow_view.findViewById(R.id.wing_tv);
        mToPayBtn = popupWindow_view.findViewById(R.id.toPayBtn);

        // These four children send their clicks to this activity's onClick, which switches on
        // their ids.
        closeLayout.setOnClickListener(this);
        mOneLayout.setOnClickListener(this);
        mTwoLayout.setOnClickListener(this);
        mToPayBtn.setOnClickListener(this);
        buy_pwp = new PopupWindow(popupWindow_view,WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        buy_pwp.setFocusable(true);
        buy_pwp.setOutsideTouchable(true);
        ColorDrawable cd = new ColorDrawable(0x20000000);
        buy_pwp.setBackgroundDrawable(cd);
        buy_pwp.setClippingEnabled(false);
        // A tap on the popup background, outside its children, dismisses it.
        popupWindow_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (buy_pwp!= null && buy_pwp.isShowing()){
                        buy_pwp.dismiss();
                    }
                }catch (Exception e){
                    Log.e(e.toString());
                }
            }
        });

    }
    /**
     * Closes each popup that exists and the loading dialog if it is showing. The null checks let
     * it run before any of them has been created. It is reached from hideProgress, onDestroy, the
     * close button and the phone popup.
     */
    public void dismiss(){
        if (list_pop != null){
            list_pop.dismiss();
        }
        if (buy_pwp != null){
            buy_pwp.dismiss();
        }
        if (dialog1 != null && dialog1.isShowing()){
            dialog1.dismiss();
        }
        if (phone_pop != null){
            phone_pop.dismiss();
        }
    }
    @Override
    public void showProgress() {
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        // Because it goes through dismiss(), hiding progress also closes any open popup.
        dismiss();
    }

    @Override
    public void showData(TodayPayData t) {

        telePhone
                = t.getData().getTel();
        category = t.getData().getCategory();
        TodayPayData.DataBean.CategoryBean mTodayPayData = new TodayPayData.DataBean.CategoryBean();
        mTodayPayData.setId("0");
        mTodayPayData.setClassName("全部分类");

        TodayPayData.DataBean.DistBean mDist = new TodayPayData.DataBean.DistBean();
        mDist.setId("");
        mDist.setValue("默认");
        TodayPayData.DataBean.OrderArrBean mOrder = new TodayPayData.DataBean.OrderArrBean();
        mOrder.setKey("");
        mOrder.setValue("默认");
        // The "all" entry is inserted into the response's own list, so that list must be mutable.
        category.add(0,mTodayPayData);
        List<TodayPayData.DataBean.DistBean> dist = t.getData().getDist();
        List<TodayPayData.DataBean.OrderArrBean> orderArr = t.getData().getOrderArr();
        mDistList.clear();
        mOrderList.clear();
        mBotDataList.clear();
        mStrList.clear();
        mDistList.addAll(dist);
        // Added after addAll so the default entry lands at index 0; for example, a response with 3
        // distances gives 4 entries, and positions 1 to 3 are the real ones.
        mDistList.add(0,mDist);
        mOrderList.addAll(orderArr);
        mOrderList.add(0,mOrder);
        List<TodayPayData.DataBean.BussinessBean> bussiness = t.getData().getBussiness();
        mStrList.addAll(t.getData().getBestBussiness());
        mBotDataList.addAll(bussiness);
        Log.d("TAG","top->"+mStrList.toString());
        Log.d("TAG","body->"+mBotDataList.toString());
        // The adapters get the same list objects that the business click listeners index into.
        mPayAdapter.setData(mBotDataList);
        mTopAdapter.setData(mStrList);
        // isVip is set last, so a business tapped before the first response sends discount type 1.
        isVip = t.getData().getZz_vip();
    }

    /**
     * Only an exact match of the expired-token message clears the token and user id and opens
     * LoginActivity. Any other text is simply shown as a toast.
     */
    @Override
    public void showInfo(String info) {
        if (info.equals("token过期")){
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        }else{
            showToast(info);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.test_today_pay_layout;
    }

    @Override
    protected void onDestroy()  {
        super.onDestroy();
        dismiss();
    }

    /**
     * Handles the children of the buy popup. one_layout selects type 1 with a plain label,
     * two_layout selects type 2 with an icon, and toPayBtn opens the pay screen with whichever
     * isDiscount was chosen last.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_layout:
                dismiss();
                break;
            case R.id.one_layout:
                isDiscount = 1;
                mOneLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_hot));
                mTwoLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.favor_not_click));
                mLeftBotImg.setVisibility(View.VISIBLE);
                mRightBotImg.setVisibility(View.GONE);

                // Clearing the drawables removes the icon that selecting two_layout adds.
                mWingTv.setCompoundDrawables(null,  null,null,null);
                mWingTv.setText("立即买单");
                break;
            case R.id.two_layout:
                isDiscount = 2;
                mOneLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.favor_not_click));
                mTwoLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.home_hot));
                mLeftBotImg.setVisibility(View.GONE);
                mRightBotImg.setVisibility(View.VISIBLE);
                Drawable wingDraw= getResources().getDrawable(R.mipmap.wing_img);
                // setCompoundDrawables draws only drawables that have bounds, so the bounds are
                // set to the drawable's minimum size first.
                wingDraw.setBounds(0, 0, wingDraw.getMinimumWidth(), wingDraw.getMinimumHeight());
                mWingTv.setCompoundDrawables(wingDraw,  null,null,null);
                mWingTv.setText("尊享会员价,立即开通会员");
                break;
            case R.id.toPayBtn:
                if (isDiscount == 1){
                    // Both branches send identical extras; the current isDiscount value is the
                    // only thing that varies.
                    toActivity(TestFavorPayActivity.class,new String[]{isDiscount+"",zhifu,busId}, new String[]{"isDiscount", "zhifu","busId"});

                }else {
                    toActivity(TestFavorPayActivity.class,new String[]{isDiscount+"",zhifu,busId}, new String[]{"isDiscount", "zhifu","busId"});

                }
                break;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

    }
    @Override
    public void onRefresh() {
        Log.d("TAG","refresh");
      }

    @Override
    public void onLoadmore() {
        Log.d("TAG","loadmore");

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode ) {
            if (buy_pwp != null && buy_pwp.isShowing()){
                buy_pwp.dismiss();
                return true;
            }
            if (list_pop != null && list_pop.isShowing()){
                list_pop.dismiss();
                return true;
            }
            if (null != phone_pop && phone_pop.isShowing()) {
                phone_pop.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Maps msg.arg1 to a popup: 0 is category, 1 is distance, 2 is sort order. Other values are
     * ignored. Nothing opens unless isCollapsed is true when the message is handled.
     */
    static class MyHandler extends Handler {
        /**
         * get() returns null once the activity has been collected.
         */
        WeakReference<Activity> mActivity;

        private MyHandler(WeakReference<Activity> activity) {
            mActivity = activity;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast assumes the reference holds this activity type.
            TestTodayPayActivity activity = (TestTodayPayActivity) mActivity.get();
            int type = msg.arg1;
            // The flag is read when the message is handled, not when the tab was tapped.
            if (isCollapsed) {
                switch (type) {
                    case 0:
                        activity.initTabPopUpWindow();
                        break;
                    case 1:
                        activity.initNearUpWindow();
                        break;
                    case 2:
                        activity.initOrderUpWindow();
                        break;
                }
            }
        }
    }
}
