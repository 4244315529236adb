/*
 * Drives the home screen: once the activity is created it starts a one-second countdown to
 * midnight, wires the scroll, banner, nearby-shop grid and pull-to-refresh listeners, and starts
 * two loads. A notice request fills the message strip on its own. onLocOrNet checks the network
 * and GPS and requests a location, then calls indexTop, whose success requests list page 1. The
 * list request's completion or error closes the loading dialog. The page counter, the mSuccess
 * flag read by dismiss() and lists shared with adapters are state these callbacks change in turn.
 * Rendering stores beans and indexes as view tags, and onClick reads them back to decide where
 * each tap goes.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.app.Dialog;
import android.net.Uri;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.view.OnItemClickListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.LatestHomesAdapter;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AdvertiseArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NotifyBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OSecKillPreListBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShopBussinessBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.NewHomeListRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.NewHomeTopRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.NotifyRespBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.ui.activity.OrderShopActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.PayShopActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialNewActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.NearPayAdapter;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;
import com.lorrilio.lifes.talvolix.ui.home.QRActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.CarServiceActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.MessageListActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.ProfessMainCarActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.ProfessWashActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;
import com.lorrilio.lifes.talvolix.widget.ImageLoader;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observer;

/**
 * Implements View.OnClickListener so the binder's click forwarding and the tab listeners set in
 * showNewData all arrive at the single onClick below.
 */
public class TestHomeFragment extends BaseFragment implements View.OnClickListener {
    // 以下控件由 TestHomeFragment$$ViewBinder 绑定
    public SmartRefreshLayout refresh_layout;
    public TextView mLocTvs;
    public ScrollView mSc;
    public TextView mSgNumTv;
    public RelativeLayout mSgLayout;
    public Banner mBanner;
    public RecyclerView mHomeRecy;
    public RelativeLayout mCenterLayout;
    public LinearLayout ll_vip_container;
    View ll_adv_container;
    DefaultLayout dl_handler;
    TextView tv_top_more;
    TextView tv_mid_left;
    TextView tv_mid_right;

    RecyclerView rv_near;
    View layout_near;
    View layout_message;
    TextView tv_message_title;
    TextView tv_message_content;
    TextView tv_message_num;
    ImageView iv_toTop;

    TextView tv_order;
    TextView tv_money;
    View days_layout;
    View al_wash_layout;
    ImageView weather_bg;
    TextView tv_plate;
    TextView tv_weather;
    ImageView iv_more;
    TextView tv_index;
    TextView tv_recommend;

    private LoadingDialog dialog1;
    private PopupWindow buy_pwp;
    private int isVip;
    /**
     * Server ids of the left and right unbound service cards, taken from unmyCarWash entries 0 and
     * 1 in showWashCar and passed on by the go_washTv and go_makeTv taps.
     */
    private String leftServerId;
    private String rightServerId;
    /**
     * Set from myCarWash when a car is bound; the al_wash_layout tap passes serverId,
     * serverSmallId and plate_number to the next screen.
     */
    private String serverId;
    private String serverSmallId;
    private String plate_number;
    private String saveBuy;
    private String saveOrder;
    private LatestHomesAdapter adapter;
    private NearPayAdapter mNearAdapter;
    /**
     * The same list instance is handed to NearPayAdapter, so clearing or filling it here changes
     * what the adapter shows once it is notified.
     */
    private List<ShopBussinessBean> mNearList = new ArrayList<>();
    private List<String> mDataList = new ArrayList<>();
    /**
     * Banner image addresses, rebuilt from mBannerArrBeans in the same order so that a banner
     * position maps to the bean at that index.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Backing list of LatestHomesAdapter; showNewListData clears it for page 1 and appends later
     * pages.
     */
    private List<OSecKillPreListBean> mNewDataList = new ArrayList<>();

    /**
     * Seconds left until midnight; onActivityCreated replaces the one-day default and the
     * countdown runnable decrements it.
     */
    private long time = 86400L;
    /**
     * 1-based page of the list request; load more increments it, and it is stepped back when a
     * later page fails or comes back empty.
     */
    private int page = 1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates latest_home_frag_layout through the base class's getMyRootView; every bound
        // view used below comes from this layout.
        return getMyRootView(inflater, R.layout.latest_home_frag_layout, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets a fully transparent status color; onHiddenChanged sets it again on every visibility
        // change.
        setStatusColor("#00000000");
        //获取今日时,分,秒，计算距今日结束的秒数
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DATE);

        int hour = now.get(Calendar.HOUR_OF_DAY);//如果写的是 Calendar.HOUR 则最大值为11  这里需要一天24小时所以为24
        int minute = now.get(Calendar.MINUTE);
        int second = now.get(Calendar.SECOND);

        //今日已过的秒数
        int currMill = hour * 60 * 60 + minute * 60 + second;
        // Seconds in a whole day, 86400.
        int allMill = 24 * 60 * 60;

        // Example: at 10:30:15, currMill = 36000 + 1800 + 15 = 37815, so time = 86400 - 37815 =
        // 48585 seconds until midnight.
        time = allMill - currMill;

        Log.d("curr->" + currMill);
        Log.d("all->" + time);
        Log.d("id->" + HuiApplication.getInstance().getUserId_2());
        Log.d("name->" + HuiApplication.getInstance().getUserName());

        // The dialog is built here and shown right away. dismiss() closes it, and dismiss() is
        // called by the list request's completion or error, the failure paths of indexTop and of
        // the location request, the no-network path and the cancel button of the GPS prompt.
        initLoadingDialog();

        showDialog();


        // Shows the city name saved under the "newCity" preference, falling back to the given
        // default when nothing was saved.
        String newproID_id = SPUtil.get(this.mContext, "newCity", "");
        mLocTvs.setText(newproID_id);
        // The size comes from a dimension resource already in pixels and is applied with
        // COMPLEX_UNIT_PX, so it is not scaled a second time.
        mLocTvs.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) SystemHelper.getDimension(R.dimen.sp_16));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        mSc.addOnScrollChangedListener(new ScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldx, int oldy) {
                // The to-top button appears only once the scroll offset passes the height read
                // from the metrics. With a height of 1920, y = 1920 hides it and y = 1921 shows
                // it. Any exception from the metrics lookup is logged, and the visibility is left
                // as it was.
                try {
                    int screenHeight = SystemHelper.getDisplayMetrics()[1];
                    iv_toTop.setVisibility(y <= screenHeight ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                    Log.e(e.toString());
                }
            }
        });
        mHomeRecy.setLayoutManager(manager);
        // Nested scrolling is turned off so the list moves with the surrounding ScrollView instead
        // of scrolling on its own.
        mHomeRecy.setNestedScrollingEnabled(false);
        mHomeRecy.addItemDecoration(new MyItemDecoration(0, 0, 0, 20));
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner positions index mBannerArrBeans, which showNewData fills in the same
                // order as the image list, so position i opens the bean whose picture is shown at
                // i.
                NewHomeTopRespBean.DataBean.BannerArrBean bean = mBannerArrBeans.get(position);
                if (bean != null) {
                    DispatchPage.dispatchPage(mContext, bean, new String[]{TestHomeFragment.class.getSimpleName()});
                }
            }
        });

        mNearAdapter = new NearPayAdapter(R.layout.item_nearpay, mNearList);
        // Nearby shops are laid out two per row.
        rv_near.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv_near.setAdapter(mNearAdapter);
        mNearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the discount payment screen with is_dicount (2 for a VIP, 1 otherwise, set
                // in showNewData), the shop id and the business user id, each under the extra key
                // listed after the array in the same order.
                String id = mNearList.get(position).id;
                String business_uid = mNearList.get(position).business_uid;
                double discount = mNearList.get(position).discount;
                toActivity(TestFavorPayActivity.class, new String[]{"" + is_dicount, id, business_uid}, "isDiscount", "zhifu", "busId");
            }
        });

        // The notice request runs independently of the location chain, so either can finish first.
        queryIndexNotify();
        onLocOrNet();

        // Load more advances page before asking for it, and indexList's error handler steps it
        // back; refresh resets page to 1 and restarts the whole chain of location, top data and
        // list.
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                indexList(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                onLocOrNet();
            }
        });

        // Starts the countdown one second after setup; the runnable then reposts itself until time
        // reaches zero or onDestroy removes it.
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Shows the message strip only when a notice arrives with data. Errors and empty responses
     * leave its visibility unchanged, and only tapping the strip hides it again.
     */
    private void queryIndexNotify() {
        ApiService.indexNotice(new Observer<NotifyRespBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(NotifyRespBean response) {
                if (response != null) {
                    NotifyBean data = response.data;
                    if (data != null) {
                        layout_message.setVisibility(View.VISIBLE);
                        tv_message_title.setText(data.title);
                        tv_message_content.setText(data.desc);
                        tv_message_num.setText(data.num);
                    }
                }
            }
        });
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds joined by a full-width colon, with
     * no zero padding and no cap on hours. For 48585, minute = 809 and second = 45, then hour = 13
     * and minute = 29, giving "13：29：45"; 59 gives "0：0：59".
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue(); //秒
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return hour+"："+minute+"："+second;
    }

    /**
     * Created without a Looper argument, so it posts to the Looper of the thread that constructs
     * the fragment.
     */
    Handler handler = new Handler();

    /**
     * Each tick decrements time before formatting, pads every part under 10 with a leading zero
     * and writes hour, minute and second into mTimeTvs positions 0 to 2. For example, 48584
     * becomes "13", "29" and "44", and 3605 becomes "01", "00" and "05".
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 倒计时每秒递减
            time--;
            String all = formatLongToTimeStr(time);
            String[] str = all.split("：");
            for (int i = 0; i < str.length; i++) {
                if (i == 0) {
                    if (Integer.parseInt(str[0]) < 10) {
                        mTimeTvs.get(0).setText("0" + str[0]);
                    }else {
                        mTimeTvs.get(0).setText(str[0]);
                    }
                }
                if (i == 1) {
                    if (Integer.parseInt(str[1]) < 10) {
                        mTimeTvs.get(1).setText("0" + str[1]);
                    }else {
                        mTimeTvs.get(1).setText(str[1]);
                    }
                }
                if (i == 2) {
                    if (Integer.parseInt(str[2]) < 10) {
                        mTimeTvs.get(2).setText("0" + str[2]);
                    }else {
                        mTimeTvs.get(2).setText(str[2]);
                    }
                }

            }

            //递归调用本runable对象，实现每隔一秒一次执行任务
            if (time > 0) {
                // The next tick is queued only while time is still positive, so the last display
                // reads 00, 00, 00 and the countdown then stops.
                handler.postDelayed(this, 1000);
            }
        }
    };

    //初始化
    public void initLoadingDialog() {
        // Not cancelable, so it stays up until dismiss() runs.
        dialog1 = new LoadingDialog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    /**
     * Builds the dialog if it is missing and shows it only when it is not already showing, so
     * repeated calls never stack dialogs; the same instance is returned.
     */
    @Override
    public Dialog showDialog() {
        if (dialog1 == null) {
            initLoadingDialog();
        }
        if (!dialog1.isShowing()) {
            dialog1.show();
        }
        return dialog1;
    }

    /**
     * Also sets the error view: dl_handler shows its network state until mSuccess becomes true,
     * and only a successful list response sets it. Nothing here resets mSuccess, so after one good
     * load, later calls hide the view instead. Exceptions while updating the view are logged, and
     * the dialog is still closed.
     */
    public void dismiss() {
        try {
            if (dl_handler != null) {
                if (!mSuccess) {
                    dl_handler.networkShow();
                    dl_handler.setVisibility(View.VISIBLE);
                } else {
                    dl_handler.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e(e.toString());
        }

        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }


    /**
     * Reconfigures and restarts the banner from imgList on every top-data load; setDelayTime(3000)
     * sets a 3000 ms interval between pages.
     */
    private void showBanner() {
        mBanner.setImageLoader(new ImageLoader());
        mBanner.setImages(imgList);
        mBanner.setBannerStyle(1);
        mBanner.setIndicatorGravity(6);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setDelayTime(3000);
        mBanner.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A network type of 0 counts as no connection: a toast is shown, and the dialog and both
     * refresh spinners are stopped without any request. Otherwise only the GPS provider is
     * checked. When it is off, a non-cancelable prompt either opens location settings with request
     * code 999 or stops the spinners. When it is on, the location is requested directly.
     */
    public void onLocOrNet() {
        int type = netType();
        if (type == 0) {
            showToast(StringUtils.getNetString());
            dismiss();
            refresh_layout.finishRefresh();
            refresh_layout.finishLoadMore();
        } else {
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // 是否开启了GPS定位
            boolean isLocation = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!isLocation) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("通知")
                        .setMessage("请开启定位服务")
                        .setPositiveButton(getResources().getString(R.string.confirm),
                                new AlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        startActivityForResult(intent, 999);
                                        dialog.dismiss();
                                    }
                                })
                        .setNegativeButton(getResources().getString(R.string.cancel),
                                new AlertDialog.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        dismiss();
                                        refresh_layout.finishRefresh();
                                        refresh_layout.finishLoadMore();
                                    }
                                }).setCancelable(false).show();
            } else {
                myLocation();
            }
        }
    }

    /**
     * Each time the fragment becomes visible again it jumps to the top and reloads through the
     * full location chain.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setStatusColor("#00000000");
        if (!hidden) {
            mSc.scrollTo(0, 0);
            onLocOrNet();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 999 matches the location-settings launch in onLocOrNet; the location is
        // requested whatever the result code, even if the user returned without enabling GPS.
        if (requestCode == 999) {
            myLocation();
        }

    }

    /**
     * A null result shows a toast, closes the dialog and skips the data load. Only a network-type
     * fix updates the stored city, district, coordinates, province and city code. Any other
     * non-null fix still calls indexTop, which then sends the coordinates stored before.
     */
    private void myLocation() {
        BDLocationHelper.getInstance().requestLocation(new BDLocationHelper.BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    showToast("定位失败,请检查权限是否打开");
                    dismiss();
                    return;
                }
                Log.d("type->" + bdLocation.getLocType());
                if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                    String mProvince = bdLocation.getProvince();
                    String mCity = bdLocation.getCity();
                    String mDistrict = bdLocation.getDistrict();
                    double longitude = bdLocation.getLongitude();
                    double latitude = bdLocation.getLatitude();
                    String cityCode = bdLocation.getCityCode();
                    Log.d("loc->" + bdLocation.getProvince());
                    Log.d("loc->" + bdLocation.getAddrStr());
                    Log.d("loc->" + bdLocation.getCity());
                    Log.d("loc->" + bdLocation.getCountry());
                    // Drops a trailing "市" from the city name before it is stored and leaves a
                    // null city unchanged.
                    if (mCity != null && mCity.endsWith("市")) {
                        mCity = mCity.substring(0, mCity.length() - 1);
                    }
                    HuiApplication.getInstance().setCity(mCity);
                    HuiApplication.getInstance().setDistrict(mDistrict);
                    HuiApplication.getInstance().setLongitude(longitude);
                    HuiApplication.getInstance().setLatitude(latitude);
                    HuiApplication.getInstance().setProvince(mProvince);
                    HuiApplication.getInstance().setCityCode(cityCode);

                    // The same values go into preferences, with the coordinates stored as strings.
                    SPUtil.put(mContext, "city", mCity);
                    SPUtil.put(mContext, "mDistrict", mDistrict);
                    SPUtil.put(mContext, "longitude", String.valueOf(longitude));
                    SPUtil.put(mContext, "latitude", String.valueOf(latitude));
                    SPUtil.put(mContext, "mProvince", mProvince);
                    SPUtil.put(mContext, "cityCode", cityCode);
                }
                indexTop();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending tick stops the countdown from updating views after the fragment is
        // destroyed.
        handler.removeCallbacks(runnable);
        dismiss();
    }

    /**
     * Loads the top section with the session ids, the selected city and county names and the last
     * stored coordinates. On a successful response it renders the data and then, in a finally
     * block, resets page to 1 and requests the first list page, so the list loads even when
     * rendering throws. On a null or failed response it closes the dialog and hands the response
     * to StatusHandler, and no list request is made.
     */
    private void indexTop() {
        HuiApplication instance = HuiApplication.getInstance();
        String userId = instance.getUserId_2();
        String zUserId = instance.getzUserId();
        String tocken = instance.getTocken();
        String proDesc = getValue("selected_city_name", "");
        String chidDesc = getValue("selected_county_name", "");
        double longitude = instance.getLongitude();
        double latitude = instance.getLatitude();
        String username = HuiApplication.getInstance().getUserName();
        ApiService.indexTopData(new Observer<NewHomeTopRespBean>() {
            @Override
            public void onCompleted() {
                // Completion only stops the spinners; closing the dialog is left to the list
                // request that onNext starts.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
            }

            @Override
            public void onError(Throwable error) {
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                dismiss();
            }

            @Override
            public void onNext(NewHomeTopRespBean response) {
                if (response == null || !response.isSuccessful()) {
                    dismiss();
                    StatusHandler.statusCodeHandler(mContext, response);
                } else {
                    try {
                        showNewData(response);
                    } catch (Exception e) {
                        Log.e(e.toString());
                    }
                    finally {
                        page = 1;
                        indexList(1);
                    }
                }
                Log.e(StringHandler.format("Response -> %s", response));
            }
        }, userId, zUserId, tocken, proDesc, chidDesc, longitude, latitude, username);

    }

    /**
     * The parameter shadows the field; onError reads the field through TestHomeFragment.this so a
     * failed request can be compared with the page currently held.
     */
    private void indexList(int page) {
        HuiApplication instance = HuiApplication.getInstance();
        String userId = instance.getUserId_2();
        String zUserId = instance.getzUserId();
        String tocken = instance.getTocken();
        double longitude = instance.getLongitude();
        double latitude = instance.getLatitude();
        ApiService.indexListData(new Observer<NewHomeListRespBean>() {
            @Override
            public void onCompleted() {
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                dismiss();
            }

            @Override
            public void onError(Throwable error) {
                // Steps the counter back only for a later page that is still current. If page 3
                // fails while the field is still 3, the field moves to 2 and the next load more
                // asks for 3 again. If a refresh has reset the field to 1 in the meantime, nothing
                // changes.
                if (page > 1 && TestHomeFragment.this.page == page) {
                    TestHomeFragment.this.page--;
                }
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                dismiss();
            }

            @Override
            public void onNext(NewHomeListRespBean response) {
                if (response == null || !response.isSuccessful()) {
                    StatusHandler.statusCodeHandler(mContext, response);
                } else {
                    try {
                        // Set before rendering, so even when rendering throws, dismiss() hides the
                        // error view from then on.
                        mSuccess = true;
                        showNewListData(response);
                    } catch (Exception e) {
                        Log.e(e.toString());
                    }
                }
                Log.e(StringHandler.format("Response -> %s", response));
            }
        }, userId, zUserId, tocken, longitude, latitude, page);

    }

    /**
     * Reads the field page rather than the requested page. Page 1 replaces the list, and a later
     * page appends. An empty later page steps page back by one: if page 4 comes back empty, the
     * counter becomes 3 and the next load more asks for 4 again.
     */
    private void showNewListData(NewHomeListRespBean response) {
        List<OSecKillPreListBean> seckillList = response.data.SeckillPreList;
        if (1 == page) {
            mNewDataList.clear();
        }
        if (seckillList.size() > 0) {
            mNewDataList.addAll(seckillList);
            // The adapter is created once with mNewDataList and keeps that same list, so later
            // pages only need the notify at the end.
            if (adapter == null) {
                adapter = new LatestHomesAdapter(getActivity(), mNewDataList);
                mHomeRecy.setAdapter(adapter);
            }

            // The click listener is set again on every non-empty result; it opens the detail
            // screen for the tapped item's seckill id and company and logs any failure, such as a
            // stale position.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        OSecKillPreListBean bean = mNewDataList.get(position);
                        String seckillId= bean.seckill_id;
                        String companycn = bean.companycn;
                        PreferentialDetailActivity.startActivity(seckillId, companycn);
                    } catch (Exception e) {
                        Log.e(e.toString());
                    }
                }
            });
        } else {
            if (page != 1) {
                if (page > 1) {
                    page -= 1;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Final so its contents can be swapped while the banner click listener keeps reading the same
     * list.
     */
    private final List<NewHomeTopRespBean.DataBean.BannerArrBean> mBannerArrBeans = new ArrayList<>();
    private String tel;
    /**
     * Read by dismiss() to choose between showing and hiding the network error view.
     */
    private boolean mSuccess;
    private int is_dicount;
    /**
     * Renders the top response in a fixed order: badge count, VIP state, banner, advertisements,
     * car service cards, nearby shops, savings text, function tabs and member days. The banner
     * lists are replaced only when the response carries at least one banner; otherwise the
     * previous images are restarted.
     */
    private void showNewData(NewHomeTopRespBean response) {
        NewHomeTopRespBean.DataBean data = response.getData();
        final int isVip = data.getZz_vip();
        tel = data.getTel();

        int cnt = data.getCnt();
        // A count of 0 hides the badge; any other value, including a negative one, is shown.
        if (cnt != 0) {
            mSgNumTv.setText(StringHandler.format("%s", cnt));
            mSgNumTv.setVisibility(View.VISIBLE);
        } else {
            mSgNumTv.setVisibility(View.GONE);
        }

        // Any positive zz_vip marks a VIP, which gets discount flag 2 and has the VIP promotion
        // container hidden; 0 or less gets flag 1 and sees the container.
        if (isVip>0) {
            is_dicount = 2;
        }else {
            is_dicount = 1;
        }
        ll_vip_container.setVisibility(isVip > 0 ? View.GONE : View.VISIBLE);

        List<NewHomeTopRespBean.DataBean.BannerArrBean> bannerArr = data.getBannerArr();
        if (bannerArr != null && bannerArr.size()>0) {
            imgList.clear();
            mBannerArrBeans.clear();
            mBannerArrBeans.addAll(bannerArr);
            for (NewHomeTopRespBean.DataBean.BannerArrBean arrBean : mBannerArrBeans) {
                imgList.add(arrBean.getPic());
            }
        }
        showBanner();
        showAdvertises(data.advertiseArr);
        // 洗车保养相关
        showWashCar(data);

        // Cleared before showNearPay appends, so the grid never keeps shops from a previous load.
        mNearList.clear();
        //附近支付数据
        showNearPay(data.bussiness);

        // Both savings texts are updated only when both values are present; otherwise the previous
        // text stays.
        if (!TextUtils.isEmpty(data.billSaveMoney) && !TextUtils.isEmpty(data.billBussinessNum)) {
            tv_mid_left.setText("买单吧已为您节省 " + data.billSaveMoney + "元");
            tv_mid_right.setText("已有 " + data.billBussinessNum + " 家商户支持优惠");
        }

        // Both labels start hidden and are shown again only when a tab caption below matches.
        tv_order.setVisibility(View.GONE);
        tv_money.setVisibility(View.GONE);

        if (data.getFunctionArr() != null) {
            List<NewHomeTopRespBean.DataBean.FunctionArrBean> functionArr = data.getFunctionArr();
            // Every tab gets its index as a tag and the fragment itself as click listener, which
            // replaces the debouncing listener the binder set.
            for (int i = 0; i < ll_navs.size(); i++) {
                View view = ll_navs.get(i);
                view.setTag(R.id.tag_key_number, i);
                view.setOnClickListener(this);
            }

            // Entry i goes to tab i, and its bean becomes the tag onClick reads. Entries past the
            // fifth tab throw on the list lookup and are logged and skipped. A caption containing
            // "点餐" shows tv_order, and only when it does not is "买单" checked for tv_money.
            for (int i = 0; i < functionArr .size(); i++) {
                try {
                    NewHomeTopRespBean.DataBean.FunctionArrBean bean = functionArr.get(i);
                    // onClick acts on this tag only if it is a ParameterBean.
                    ll_navs.get(i).setTag(R.id.tag_key, bean);
                    Glide.with(getActivity()).load(bean.getPic()).into(iv_navs.get(i));
                    String explain = StringHandler.defVal(bean.getExplain());
                    tv_navs.get(i).setText(explain);
                    if (explain.contains("点餐")) {
                        tv_order.setVisibility(View.VISIBLE);
                    } else if (explain.contains("买单")) {
                        tv_money.setVisibility(View.VISIBLE);
                    }
                    Log.d("Pic -> " + bean.getPic());
                } catch (Exception e) {
                    Log.e(e.toString());
                }
            }
        }

        // The day count is shown right-aligned across four digit slots, with the unused leading
        // slots hidden: "57" hides slots 0 and 1 and writes "5" and "7" into slots 2 and 3. Null,
        // empty or "null" text leaves the slots untouched, and lengths other than 1 to 4 match no
        // case.
        if (data.getMemberDays() != null) {
            if (data.getMemberDays().getDays() != null && !data.getMemberDays().getDays().equals("") && !data.getMemberDays().getDays().equals("null")) {
                //获取会员天数,根据长度来判断
                int numberLength = data.getMemberDays().getDays().length();
                switch (numberLength) {
                    case 1:
                        //个位
                        mdaysTvs.get(0).setVisibility(View.GONE);
                        mdaysTvs.get(1).setVisibility(View.GONE);
                        mdaysTvs.get(2).setVisibility(View.GONE);
                        mdaysTvs.get(3).setText(data.getMemberDays().getDays());
                        break;
                    case 2:
                        //十位
                        mdaysTvs.get(0).setVisibility(View.GONE);
                        mdaysTvs.get(1).setVisibility(View.GONE);
                        mdaysTvs.get(2).setText(data.getMemberDays().getDays().substring(0, 1));
                        mdaysTvs.get(3).setText(data.getMemberDays().getDays().substring(1, 2));
                        break;
                    case 3:
                        //百位
                        mdaysTvs.get(0).setVisibility(View.GONE);
                        mdaysTvs.get(1).setText(data.getMemberDays().getDays().substring(0, 1));
                        mdaysTvs.get(2).setText(data.getMemberDays().getDays().substring(1, 2));
                        mdaysTvs.get(3).setText(data.getMemberDays().getDays().substring(2, 3));
                        break;
                    case 4:
                        //千位
                        mdaysTvs.get(0).setText(data.getMemberDays().getDays().substring(0, 1));
                        mdaysTvs.get(1).setText(data.getMemberDays().getDays().substring(1, 2));
                        mdaysTvs.get(2).setText(data.getMemberDays().getDays().substring(2, 3));
                        mdaysTvs.get(3).setText(data.getMemberDays().getDays().substring(3, 4));
                        break;
                }
            }

        }
    }

    /**
     * Appends to mNearList, which the caller has already cleared, and notifies the adapter only
     * when there is data; a null or empty list just hides the section.
     */
    private void showNearPay(List<ShopBussinessBean> bussinessList) {
        if (bussinessList != null && bussinessList.size()>0) {
            layout_near.setVisibility(View.VISIBLE);
            mNearList.addAll(bussinessList);
            mNearAdapter.notifyDataSetChanged();
        } else {
            layout_near.setVisibility(View.GONE);
        }
    }

    private void showWashCar(NewHomeTopRespBean.DataBean data) {
        try {
            // A carWash state of exactly "true" shows the bound-car card and stores its ids for
            // the al_wash_layout tap; anything else shows the two unbound service cards.
            if (TextUtils.equals("true", data.indexState.carWash)) {
                NewHomeTopRespBean.DataBean.MyCarWashBean myCarWash = data.myCarWash;
                mBindlayouts.get(0).setVisibility(View.GONE);
                mBindlayouts.get(1).setVisibility(View.VISIBLE);
                serverId = myCarWash.getServerId();
                serverSmallId = myCarWash.getServerSmallId();
                plate_number = myCarWash.getPlate_number();
                // Only a weather value of exactly "晴" sets the sunny background and the
                // recommended label; any other weather keeps the current background and shows the
                // not-recommended text.
                if (TextUtils.equals("晴",myCarWash.weather)) {
                    weather_bg.setImageResource(R.mipmap.wash_car_two);
                    tv_plate.setText(StringHandler.format("%s· %s", myCarWash.plate_number_fistr, myCarWash.plate_number_end));
                    tv_weather.setText(StringHandler.format("今天天气 晴朗，%s", myCarWash.reasons));
                    tv_recommend.setText("推荐");
                } else {
                    tv_plate.setText(StringHandler.format("%s· %s", myCarWash.plate_number_fistr, myCarWash.plate_number_end));
                    tv_weather.setText(StringHandler.format("今天天气 %s，不推荐洗车", myCarWash.weather));
                    tv_recommend.setText("不推荐");
                }

            } else {
                mBindlayouts.get(0).setVisibility(View.VISIBLE);
                mBindlayouts.get(1).setVisibility(View.GONE);
                // Entry 0 fills the left card (labels 0 to 2, image 0) and entry 1 fills the right
                // card (labels 3 to 5, image 1). Each value is applied only when it is not null,
                // empty or the text "null"; otherwise the layout's own text stays.
                List<NewHomeTopRespBean.DataBean.UnmyCarWashBean> unmyCarWash = data.getUnmyCarWash();
                leftServerId = unmyCarWash.get(0).getServerId();
                rightServerId = unmyCarWash.get(1).getServerId();
                if (unmyCarWash.get(0).getTitle() != null && !unmyCarWash.get(0).getTitle().equals("") && !unmyCarWash.get(0).getTitle().equals("null")) {
                    mCarTopTvs.get(0).setText(unmyCarWash.get(0).getTitle());
                }
                if (unmyCarWash.get(0).getExplain() != null && !unmyCarWash.get(0).getExplain().equals("") && !unmyCarWash.get(0).getExplain().equals("null")) {
                    mCarTopTvs.get(1).setText(unmyCarWash.get(0).getExplain());
                }
                if (unmyCarWash.get(0).getButton() != null && !unmyCarWash.get(0).getButton().equals("") && !unmyCarWash.get(0).getButton().equals("null")) {
                    mCarTopTvs.get(2).setText(unmyCarWash.get(0).getButton());
                }
                if (unmyCarWash.get(0).getPic() != null && !unmyCarWash.get(0).getPic().equals("") && !unmyCarWash.get(0).getPic().equals("null")) {
                    GlideImgManager.loadImage(getActivity(), unmyCarWash.get(0).getPic(), mCarImgs.get(0));
                }

                if (unmyCarWash.get(1).getTitle() != null && !unmyCarWash.get(1).getTitle().equals("") && !unmyCarWash.get(1).getTitle().equals("null")) {
                    mCarTopTvs.get(3).setText(unmyCarWash.get(1).getTitle());
                }
                if (unmyCarWash.get(1).getExplain() != null && !unmyCarWash.get(1).getExplain().equals("") && !unmyCarWash.get(1).getExplain().equals("null")) {
                    mCarTopTvs.get(4).setText(unmyCarWash.get(1).getExplain());
                }
                if (unmyCarWash.get(1).getButton() != null && !unmyCarWash.get(1).getButton().equals("") && !unmyCarWash.get(1).getButton().equals("null")) {
                    mCarTopTvs.get(5).setText(unmyCarWash.get(1).getButton());
                }
                if (unmyCarWash.get(1).getPic() != null && !unmyCarWash.get(1).getPic().equals("") && !unmyCarWash.get(1).getPic().equals("null")) {
                    GlideImgManager.loadImage(getActivity(), unmyCarWash.get(1).getPic(), mCarImgs.get(1));
                }
            }
        } catch (Exception e) {
            // A missing state, car bean or second entry throws here and is logged, and every
            // update after the failing line is skipped.
            Log.e(e.toString());
        }
    }

    /**
     * Filled by the binder; positions follow the order of the ids listed there, which the render
     * methods rely on.
     */
    public List<ImageView> iv_advertises;
    public List<LinearLayout> ll_navs;
    public List<ImageView> iv_navs;
    public List<TextView> tv_navs;
    public List<RelativeLayout> mBindlayouts;
    public List<RelativeLayout> mCarLayouts;

    public List<TextView> mCarTopTvs;
    public List<ImageView> mCarImgs;

    public List<TextView> mdaysTvs;
    public List<TextView> mTimeTvs;

    private void showAdvertises(List<AdvertiseArrBean> advertiseArr) {
        // The section is hidden unless there are at least as many ads as image slots. With five
        // slots, four ads hide it, and seven ads show the first five.
        if (advertiseArr == null || advertiseArr != null && advertiseArr.size() < iv_advertises.size()) {
            ll_adv_container.setVisibility(View.GONE);
            return;
        }

        ll_adv_container.setVisibility(View.VISIBLE);

        for (int i = 0; i < iv_advertises.size(); i++) {
            try {
                ImageView iv_advertise = iv_advertises.get(i);
                AdvertiseArrBean arrBean = advertiseArr.get(i);
                // The bean is stored under tag_key_number, the key onClick reads for ad taps.
                iv_advertise.setTag(R.id.tag_key_number, arrBean);
                GlideManager.imageLoader(mContext, iv_advertise, arrBean.pic);
            } catch (Exception e) {
                Log.e(e.toString());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // All bound views and the tabs arrive here and are told apart by id; most navigation cases
        // first show a no-network toast and stop when netType() is 0.
        switch (v.getId()) {
            case R.id.al_wash_layout:
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    break;
                }

                // Opens the wash screen in mode "2" with the bound car's ids, but only when a
                // plate number is present.
                if (!plate_number.equals("")) {
                    toActivity(ProfessWashActivity.class,new String[]{"2",serverId,serverSmallId,plate_number},"tag","serverId","serverSmallId","plateNumber");
                }
                break;
            case R.id.go_makeTv: {
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    break;
                }
                // The right card opens maintenance with rightServerId and the left card opens wash
                // with leftServerId, both in mode "1".
                toActivity(ProfessMainCarActivity.class,new String[]{"1",rightServerId},"tag","serverId");
            }
            break;
            case R.id.go_washTv: {
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    break;
                }
                toActivity(ProfessWashActivity.class,new String[]{"1",leftServerId},"tag","serverId");
            }
            break;
            case R.id.tvt_multiple_three:
                // Retry: shows the dialog again and reruns the whole location chain.
                showDialog();
                onLocOrNet();
                break;
            case R.id.layout_message:
            case R.id.msg_layout:
                // Both the top message icon and the notice strip hide the strip and the badge
                // before opening the message list.
                layout_message.setVisibility(View.GONE);
                mSgNumTv.setVisibility(View.GONE);
                toActivity(MessageListActivity.class);
                break;

            case R.id.tv_top_more:
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    break;
                }
                toActivity(PayShopActivity.class);
                break;
            case R.id.iv_toTop:
                mSc.smoothScrollTo(0, 0);
                break;
            case R.id.iv_adv_one:
            case R.id.iv_adv_two:
            case R.id.iv_adv_three:
            case R.id.iv_adv_four:
            case R.id.iv_adv_five: {
                // Reads the advertisement bean that showAdvertises attached; a slot that never got
                // one does nothing.
                Object tag = v.getTag(R.id.tag_key_number);
                if (tag instanceof AdvertiseArrBean) {
                    AdvertiseArrBean bean = (AdvertiseArrBean) tag;
                    DispatchPage.dispatchPage(mContext, bean, new String[]{TestHomeFragment.class.getSimpleName()});
                }
                break;
            }
            case R.id.iv_vip: {
                HuiApplication instance = HuiApplication.getInstance();
                String username = instance.getUserName();
                String zz_userid = instance.getzUserId();
                String tocken = instance.getTocken();
                String userid = instance.getUserId_2();
                // The card page opens only when getUserName, getzUserId, getTocken and getUserId_2
                // all return non-empty values; the address is built from the server base returned
                // by matchServer, with those values as query parameters.
                if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(zz_userid) && !TextUtils.isEmpty(tocken) && !TextUtils.isEmpty(userid)) {
                    Intent intent = new Intent(mContext, HomeWebActivity.class);
                    intent.putExtra("from", "OldMainActivity");
                    String apiStr = ApiService.matchServer();
                    String url = StringHandler.format("%s/TalvoLix_Api/CardBag/CardBagNew.php?username=%s&zz_userid=%s&token=%s&userId=%s",
                            apiStr, Uri.encode(username), Uri.encode(zz_userid), Uri.encode(tocken), userid);
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                } else {
                    ToastMgr.builder.display("网络异常，请重新登录！");
                }

                break;
            }

            case R.id.home_tab_one:
            case R.id.home_tab_two:
            case R.id.home_tab_thr:
            case R.id.home_tab_fou:
            case R.id.home_tab_fiv: {
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    break;
                }
                Object tag = v.getTag(R.id.tag_key);
                if (tag instanceof ParameterBean) {
                    ParameterBean bean = (ParameterBean) tag;
                    boolean dispatchPage = DispatchPage.dispatchPage(mContext, bean,
                            TestHomeFragment.class.getSimpleName());
                    // When DispatchPage reports that it did not handle the bean, each tab falls
                    // back to a fixed screen chosen by its id.
                    if (!dispatchPage) {
                        if (v.getId() == R.id.home_tab_one) {
                            toActivity(PreferentialNewActivity.class);
                        } else if (v.getId() == R.id.home_tab_two) {
                            toActivity(CarServiceActivity.class);
                        } else if (v.getId() == R.id.home_tab_thr) {
                            toActivity(OrderShopActivity.class);
                        } else if (v.getId() == R.id.home_tab_fou) {
                            toActivity(PayShopActivity.class);
                        } else if (v.getId() == R.id.home_tab_fiv) {
                            toActivity(TestHomeMoneyActivity.class);
                        }
                    }
                }

                break;
            }


            case R.id.zxing_img: {
                //点击扫码
                Intent intent = new Intent(mContext, QRActivity.class);
                mContext.startActivityForResult(intent, 1);
                break;
            }
            case R.id.search_layout: {
                toActivity(TestHomeSearchActivity.class);
                break;
            }
        }
    }
}
