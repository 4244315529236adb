/*
 * Builds the home screen: on activity creation it sets up the banner, grids, lists and pager,
 * checks network and GPS, requests a location fix and then loads the home index. The fix is
 * written to the application object and to preferences before queryHomeIndex reads city and
 * coordinates back from the application. Each section's init method replaces its backing list,
 * notifies its adapter and shows or hides its container; initJdGoods then derives targetHeight,
 * which the scroll listener uses for the back-to-top button and the pinned tab row. Category tabs
 * and their HomeProFragment pages are built only while mRefresh is false. Clicks arrive through
 * onViewClicked from the generated binder.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.LocationHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.RecyclerViewPageChangeListenerHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AdvertiseArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BannerArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CategoryBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HomeGoodsBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.JumpBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NotifyBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillPreListBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecPreBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecPreNewBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SupermarketBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SupermarketGoodsInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HomeIndexRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.NotifyRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.HomeIndexDataBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GoodsInfoBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDHomeActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialNewActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HomeModuleAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HomeSecKillAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HomeSecKillWarpAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HomeSuperMarketAdapter;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.HorizontalScrollRecyclerView;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;
import com.lorrilio.lifes.talvolix.ui.home.QRActivity;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadSuperMarketActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.MessageListActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;
import com.lorrilio.lifes.talvolix.widget.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Registered as both refresh and load-more listener of refreshLayout in initView.
 */
public class HomeFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    /**
     * targetHeight is the scroll offset, set in initJdGoods, past which the to-top button and
     * pinned tabs appear; height is the second value of SystemHelper.getDisplayMetrics(), read in
     * initView.
     */
    private int targetHeight, height;
    /**
     * Package-private so the generated binder can assign these views; they are null before bind
     * and after unbind.
     */
    TextView locTv;
    TextView msgNumTv;
    RelativeLayout msgLayout;
    RelativeLayout rlTop;
    Banner homeBanner;
    RecyclerView rvModule;
    RecyclerView rvModuleMore;
    LinearLayout llFastEnter;
    TextView tvMidTitle;
    TextView tvMidTip;
    TextView tvMidMore;
    TextView tvProNum;
    TextView tvPersonNum;
    RecyclerView rvMidMarket;
    TextView tvBottomTitle;
    TextView tvBottomTip;
    TextView tvBottomMore;
    RecyclerView rvBottomSeckill;
    TextView tvBottomTitleNew;
    TextView tvBottomTipNew;
    TextView tvBottomMoreNew;
    HorizontalScrollRecyclerView rvBottomSeckillNew;
    RelativeLayout rlMid;
    RelativeLayout rlBottom;
    RelativeLayout rlBottomNew;
    LinearLayout llOvel;
    TextView tvBottomJdTitle;
    TextView tvBottomJdTip;
    EnhanceTabLayout tabLayout;
    EnhanceTabLayout tabLayoutTop;
    ViewPagerForScrollView vpPro;
    RelativeLayout rlBottomJd;
    ScrollView scrollView;
    SmartRefreshLayout refreshLayout;
    RelativeLayout homeLayout;
    DefaultLayout dl_handler;

    View layout_message;
    TextView tv_message_title;
    TextView tv_message_content;
    TextView tv_message_num;

    RelativeLayout rlHomeTop;
    View titleBar;
    TextView locTvTop;
    TextView msgNumTop;
    ImageView iv_toTop;
    ImageView iv_toMoney;

    /**
     * Holds the banner image paths in the same order as mBannerList, so a clicked banner position
     * indexes the matching bean.
     */
    private final List<String> mImages = new ArrayList<>();
    private List<BannerArrBean> mBannerList = new ArrayList<>();
    /**
     * Backing lists are owned by this fragment and shared with their adapters; they are only
     * cleared and refilled in place so each adapter keeps the same list.
     */
    private List<AdvertiseArrBean> mModuleList = new ArrayList<>();
    private List<AdvertiseArrBean> mModuleMoreList = new ArrayList<>();
    private List<SupermarketGoodsInfoBean> mGoodsList = new ArrayList<>();
    private List<SecKillPreListBean> mSecKillList = new ArrayList<>();
    /**
     * Each inner list is one snapped page of the carousel; the number of pages is also the number
     * of dots in llOvel.
     */
    private List<List<GoodsInfoBean>> mSecKillNewList = new ArrayList<>();
    private List<CategoryBean> mCategoryList = new ArrayList<>();
    /**
     * One HomeProFragment per category, at the same index as mCategoryList and the tabs;
     * TabAdapter reads both lists.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private HomeModuleAdapter mModuleAdapter, mModuleMoreAdapter;
    private HomeSuperMarketAdapter mSuperMarketAdapter;
    private HomeSecKillAdapter mSecKillAdapter;
    private HomeSecKillWarpAdapter mSecKillNewAdapter;
    /**
     * Stays null until the first set of category tabs is built; onRefresh and onLoadMore reach the
     * current page through it.
     */
    private TabAdapter mTabAdapter;
    /**
     * Index of the dot currently drawn as focused; reset to 0 whenever the dots are rebuilt.
     */
    private int oldIndex = 0;
    /** Dot row height from the layout, kept so the row can be restored after collapsing. */
    private int ovalHeight;

    /**
     * mUrl4SuperMarket comes from the supermarket section and is opened by tv_mid_more;
     * mBdLocationJson is the last fix serialised by LocationHelper.
     */
    private String mUrl4SuperMarket, mBdLocationJson;
    /**
     * mShowTopTap makes the pinned-tab animations run once per crossing. mRefresh is set by
     * pull-to-refresh once category tabs exist so they are not rebuilt. mSuccess becomes true after the first
     * response passes the status check and never goes back to false.
     */
    private boolean mShowTopTap, mRefresh, mSuccess;
    /**
     * Created in initDialog; stays null if the builder throws, which is why show and dismiss check
     * for null.
     */
    private LoadingDialog mDialog;
    /**
     * Wallet target from the latest index response; iv_toMoney dispatches to it.
     */
    private JumpBean mJump;
    /**
     * Filled by the binder with the four quick-entry images in order one to four.
     */
    List<ImageView> ivFastList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.fragment_home, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView must run first: onLocOrNet needs the dialog and refreshLayout it sets up;
        // queryIndexNotify is a separate request whose result does not depend on the location.
        super.onActivityCreated(savedInstanceState);
        // Fully transparent status colour, so the layout under the status bar shows through.
        this.setStatusColor("#00000000");
        initView();
        onLocOrNet();
        queryIndexNotify();
    }

    private void initView() {
        initDialog();
        // The city label starts from the saved preference under the key newCity; myLocation stores
        // its city under the key city, so a fix here does not change this label.
        String city = SPUtil.get(mContext, "newCity", "");
        locTv.setText(city);
        locTvTop.setText(city);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The loader forces FIT_XY and passes default_image as the placeholder for each slide.
        homeBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageHelper.imageLoader(context, imageView, path, R.mipmap.default_image);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position is valid only while mBannerList has the same order and length as
                // the images handed to the banner, which initBanner keeps.
                BannerArrBean bean = mBannerList.get(position);
                if (bean != null) DispatchPage.dispatchPage(mContext, bean, JDHomeActivity.class.getSimpleName());
            }
        });
        homeBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        homeBanner.setBannerAnimation(Transformer.Default);
        // 3000 ms between automatic slide changes.
        homeBanner.setDelayTime(3000);
        // 快捷键模块
        mModuleAdapter = new HomeModuleAdapter(R.layout.item_module, mModuleList);
        // Five columns per row, matching the five-icon threshold used later in initJdGoods.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        rvModule.setLayoutManager(manager);
        // Nested scrolling is turned off on each inner list so drags move the outer scrollView.
        rvModule.setNestedScrollingEnabled(false);
        rvModule.setAdapter(mModuleAdapter);
        mModuleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdvertiseArrBean bean = mModuleList.get(position);
                if (bean != null) DispatchPage.dispatchPage(mContext, bean, JDHomeActivity.class.getSimpleName());
            }
        });
        // 快捷键模块
        mModuleMoreAdapter = new HomeModuleAdapter(R.layout.item_module_more, mModuleMoreList);
        GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 5);
        rvModuleMore.setLayoutManager(manager2);
        rvModuleMore.setNestedScrollingEnabled(false);
        rvModuleMore.setAdapter(mModuleMoreAdapter);
        mModuleMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AdvertiseArrBean bean = mModuleMoreList.get(position);
                if (bean != null) DispatchPage.dispatchPage(mContext, bean, JDHomeActivity.class.getSimpleName());
            }
        });
        // 天天特价
        mSuperMarketAdapter = new HomeSuperMarketAdapter(R.layout.item_mid_pro, mGoodsList);
        LinearLayoutManager manager3 = new LinearLayoutManager(getActivity());
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMidMarket.setLayoutManager(manager3);
        rvMidMarket.setNestedScrollingEnabled(false);
        rvMidMarket.setAdapter(mSuperMarketAdapter);
        mSuperMarketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An out-of-range position or a null entry is caught and only logged, so a stale
                // click does nothing.
                try {
                    toActivity(WebLoadSuperMarketActivity.class, "url", mGoodsList.get(position).goods_url);
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
        // 限时抢购的条目
        mSecKillAdapter = new HomeSecKillAdapter(R.layout.item_seckill, mSecKillList);
        rvBottomSeckill.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvBottomSeckill.setNestedScrollingEnabled(false);
        rvBottomSeckill.setAdapter(mSecKillAdapter);
        mSecKillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    SecKillPreListBean bean = mSecKillList.get(position);
                    PreferentialDetailActivity.startActivity(bean.seckill_id, bean.companycn);
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        });
        // 汇省钱
        mSecKillNewAdapter = new HomeSecKillWarpAdapter(R.layout.item_seckill_warp, mSecKillNewList);
        LinearLayoutManager mWarpManager = new LinearLayoutManager(getActivity());
        mWarpManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBottomSeckillNew.setLayoutManager(mWarpManager);
        // The snap helper settles on one inner list per page; RecyclerViewPageChangeListenerHelper
        // uses it to report the settled page to onPageSelected.
        final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(rvBottomSeckillNew);
        rvBottomSeckillNew.setNestedScrollingEnabled(false);
        rvBottomSeckillNew.setAdapter(mSecKillNewAdapter);
        rvBottomSeckillNew.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(mSnapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dots exist only when there are two or more pages, matching initOvalLayout;
                // moving from page 0 to page 2 resets dot 0 to normal and focuses dot 2.
                if (llOvel != null && llOvel.getChildCount() > 1) {
                    ((ImageView) llOvel.getChildAt(oldIndex)).setImageResource(R.drawable.gallary_dot_normal);
                    ((ImageView) llOvel.getChildAt(position)).setImageResource(R.drawable.gallary_dot_focused);
                    oldIndex = position;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) { }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) { }
        }));
        // 嵌套滑动的viewPager
        vpPro.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) { }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // Keeps both tab rows on the same page, resizes the pager to that page's content
                // and clears the no-more-data state so loading more works on the new tab.
                tabLayout.setSelectTab(position);
                tabLayoutTop.setSelectTab(position);
                vpPro.resetHeight(position);
                refreshLayout.setNoMoreData(false);
            }
        });
        // Sizes the pager for page 0 before any page is selected.
        vpPro.resetHeight(0);
        height = SystemHelper.getDisplayMetrics()[1];
        scrollView.addOnScrollChangedListener(new ScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    // The title bar fades in with the scroll: at scrollY 100 the alpha is 40, and
                    // from 315 on it is capped at 255; at 60 or less it is left as it was.
                    if (scrollY > 60) {
                        titleBar.setVisibility(View.VISIBLE);
                        Drawable drawable = titleBar.getBackground();
                        int alpha = scrollY - 60;
                        drawable.setAlpha(255 <= alpha ? 255 : alpha);
                    }
                    // The two branches amount to showing rlHomeTop when scrollY exceeds the
                    // smaller of 200 and targetHeight; for example with targetHeight 150 it
                    // appears from 151.
                    if (scrollY > 200 && scrollY <= targetHeight) {
                        rlHomeTop.setVisibility(View.VISIBLE);
                    } else if (scrollY > targetHeight) {
                        rlHomeTop.setVisibility(View.VISIBLE);
                    } else rlHomeTop.setVisibility(View.GONE);
                    // The to-top button's visibility is the single switch for the pinned-tab state
                    // handled below.
                    iv_toTop.setVisibility(scrollY <= targetHeight ? View.GONE : View.VISIBLE);
                    if (iv_toTop.getVisibility() == View.VISIBLE) {// 不可见顶部 显示
                        // mShowTopTap makes the slide and fade run once when the threshold is
                        // crossed, not on every scroll event past it.
                        if (!mShowTopTap) {
                            // Slides the wallet button 250 px up from wherever it is now, clearing
                            // room for the to-top button.
                            ObjectAnimator animObj = ObjectAnimator.ofFloat(iv_toMoney, "translationY", iv_toMoney.getTranslationY(), -250);
                            animObj.setDuration(300);
                            animObj.start();
                            tabLayoutTop.setVisibility(View.VISIBLE);
                            ObjectAnimator animObj1 = ObjectAnimator.ofFloat(tabLayoutTop, "alpha", 0f, 1f);
                            animObj1.setDuration(450);
                            animObj1.start();
                        }
                        mShowTopTap = true;
                    } else {
                        if (mShowTopTap) {
                            // Returns the wallet button to its rest position when scrolling back
                            // above targetHeight.
                            ObjectAnimator animObj = ObjectAnimator.ofFloat(iv_toMoney, "translationY", 0f);
                            animObj.setDuration(300);
                            animObj.start();
                            ObjectAnimator animObj1 = ObjectAnimator.ofFloat(tabLayoutTop, "alpha", 1f, 0f);
                            animObj1.setDuration(200);
                            animObj1.start();
                            tabLayoutTop.setVisibility(View.GONE);
                            mShowTopTap = false;
                        }
                    }
                } catch (Exception e) {
                    Log.e(e.toString());
                }
            }
        });
    }

    /**
     * 检查网络和GPS，然后开始定位
     */
    public void onLocOrNet() {
        // The dialog stays up until dismissLoadDialog runs: in the no-network or GPS-off branch,
        // on a null location, or when the home index request ends.
        showLoadDialog();
        // A net type of 0 is treated as offline: the toast is shown and both refresh states end,
        // since no request will finish them.
        if (this.netType() == 0) {
            showToast(StringUtils.getNetString());
            dismissLoadDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            //1 检查GPS是否打开
            LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider is checked; if it is off, the user is offered the location
            // settings screen instead of a fix.
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!gps) {
                dismissLoadDialog();
                refreshLayout.finishRefresh();
                new AlertDialog.Builder(getActivity())
                        .setTitle("通知")
                        .setMessage("请开启定位服务")
                        .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //跳转到GPS设置界面
                                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // Request code 999 is matched in onActivityResult, which reruns
                                // this method on return.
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
            } else {// 2 获取定位功能
                myLocation();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs again regardless of the result code, so GPS still off brings the dialog back.
        if (requestCode == 999) onLocOrNet();
    }

    private void myLocation() {
        // The callback either ends loading on a null fix or stores the fix and requests the home
        // index.
        BDLocationHelper.getInstance().requestLocation(new BDLocationHelper.BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bean) {
                // On a null fix the home index is not requested; dismissLoadDialog then shows the
                // no-data layout if nothing has loaded yet.
                if (bean == null) {
                    showToast("定位失败,请检查权限是否打开");
                    dismissLoadDialog();
                } else {
                    // The JSON is built for every non-null fix. City and coordinates are stored
                    // only for network and satellite fixes, though. For other fix types queryHomeIndex sends
                    // whatever the application object already holds.
                    mBdLocationJson = LocationHelper.toJson(LocationHelper.build(bean, "get"), "");
                    if (bean.getLocType() == BDLocation.TypeNetWorkLocation || bean.getLocType() == BDLocation.TypeGpsLocation) {
                        String mProvince = bean.getProvince();
                        String city = bean.getCity();
                        String mDistrict = bean.getDistrict();
                        String longitude = String.valueOf(bean.getLongitude());
                        String latitude = String.valueOf(bean.getLatitude());
                        String cityCode = bean.getCityCode();
                        Log.d("loc->" + bean.getProvince());
                        Log.d("loc->" + bean.getAddrStr());
                        Log.d("loc->" + bean.getCity());
                        Log.d("loc->" + bean.getCountry());
                        // Drops one trailing 市 character, so a city name like X市 is stored as X.
                        if (city != null && city.endsWith("市")) {
                            city = city.substring(0, city.length() - 1);
                        }
                        // These application values are what queryHomeIndex passes to the request,
                        // so they must be set before it runs.
                        HuiApplication.getInstance().setCity(city);
                        HuiApplication.getInstance().setDistrict(mDistrict);
                        HuiApplication.getInstance().setLongitude(bean.getLongitude());
                        HuiApplication.getInstance().setLatitude(bean.getLatitude());
                        HuiApplication.getInstance().setProvince(mProvince);
                        HuiApplication.getInstance().setCityCode(cityCode);
                        // Preferences store coordinates as strings, while the application object
                        // keeps the numeric values.
                        SPUtil.put(mContext, "city", city);
                        SPUtil.put(mContext, "mDistrict", mDistrict);
                        SPUtil.put(mContext, "longitude", longitude);
                        SPUtil.put(mContext, "latitude", latitude);
                        SPUtil.put(mContext, "mProvince", mProvince);
                        SPUtil.put(mContext, "cityCode", cityCode);
                        SPUtil.put(mContext, "locationJson", mBdLocationJson);
                    }
                    queryHomeIndex();
                }
            }
        });
    }

    private void queryHomeIndex() {
        // onCompleted and onError both finish refresh, load-more and the dialog, so the spinners
        // stop whether the request succeeds or fails; onNext only fills views.
        ApiService.homeIndex(new Observer<HomeIndexRespBean>() {
            @Override
            public void onCompleted() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissLoadDialog();
            }
            @Override
            public void onError(Throwable e) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                dismissLoadDialog();
            }
            @Override
            public void onNext(HomeIndexRespBean bean) {
                // Content is applied only when StatusHandler.statusCodeHandler returns false;
                // mSuccess is set even when data turns out null.
                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                    mSuccess = true;
                    HomeIndexDataBean arrBean = bean.data;
                    if (arrBean != null) {
                        // A non-zero count shows the same badge in the normal and pinned title
                        // rows; zero hides both.
                        if (arrBean.cnt != 0) {
                            msgNumTv.setText(StringHandler.format("%s", arrBean.cnt));
                            msgNumTop.setText(StringHandler.format("%s", arrBean.cnt));
                            msgNumTv.setVisibility(View.VISIBLE);
                            msgNumTop.setVisibility(View.VISIBLE);
                        } else {
                            msgNumTv.setVisibility(View.GONE);
                            msgNumTop.setVisibility(View.GONE);
                        }
                        initBanner(arrBean.bannerArr);
                        // A missing or empty list keeps the previous entries rather than clearing
                        // them; the same holds for classIcon below.
                        if (arrBean.functionArr != null && !arrBean.functionArr.isEmpty()) {
                            mModuleList.clear();
                            mModuleList.addAll(arrBean.functionArr);
                            mModuleAdapter.notifyDataSetChanged();
                        }
                        if (arrBean.classIcon != null && !arrBean.classIcon.isEmpty()) {
                            mModuleMoreList.clear();
                            mModuleMoreList.addAll(arrBean.classIcon);
                            mModuleMoreAdapter.notifyDataSetChanged();
                            // rvModuleMore is made visible here but never hidden again by this
                            // method.
                            rvModuleMore.setVisibility(View.VISIBLE);
                        }

                        List<AdvertiseArrBean> fastList = arrBean.advertiseArr;
                        // 比如每行四个，总共只有3个，那么第4个将会被空出来
                        if (fastList != null && !fastList.isEmpty() && 5 > fastList.size()) {
                            for (int i = 0; i < fastList.size(); i++) {
                                AdvertiseArrBean fastBean = fastList.get(i);
                                GlideManager.imageLoader(mContext, ivFastList.get(i), fastBean.pic);
                                ivFastList.get(i).setTag(R.id.tag_key, fastBean);
                            }
                        }
                        // These three calls set rlMid, rlBottom and rlBottomNew visibility and the
                        // list sizes that initJdGoods reads for targetHeight, so they must run
                        // before it.
                        initSuperMarket(arrBean.supermarketArr);
                        initSecKill(arrBean.secPreArr);
                        initHuiGoods(arrBean.huiGoods);
                        // On pull-to-refresh with tabs already built this is skipped, so neither
                        // the tabs nor targetHeight are recomputed.
                        if (!mRefresh) {// 避免下拉刷新时重复加载
                            initJdGoods(arrBean.goodsArr);
                        }
                        mJump = arrBean.jump;// 跳转到钱包
                        // A null jump leaves the wallet button as the previous response set it.
                        if (mJump != null) {
                            String icon = mJump.icon;
                            if (TextUtils.isEmpty(icon)) {
                                iv_toMoney.setVisibility(View.GONE);
                            } else {
                                GlideManager.imageLoader(mContext, iv_toMoney, icon);
                                iv_toMoney.setVisibility(View.VISIBLE);
                            }
                        }
                        // 显示欢迎页面
                        JumpBean toast = arrBean.toastData;
                        // The welcome popup is shown on every accepted response with a title,
                        // refreshes included.
                        if (toast != null && !TextUtils.isEmpty(toast.tostTitle)) showHuiWelcomeWindow(toast);
                    }
                }
            }
        }, HuiApplication.getInstance().getCity(), HuiApplication.getInstance().getLongitude(), HuiApplication.getInstance().getLatitude());
    }

    /**
     * Builds one tab in each row and one HomeProFragment per category, then derives targetHeight
     * from the sections' visibility.
     */
    private void initJdGoods(HomeGoodsBean arrBean) {
        if (arrBean != null) {
            tvBottomJdTitle.setText(arrBean.title);
            tvBottomJdTip.setText(arrBean.title_desc);
            List<CategoryBean> list = arrBean.special_class_info;
            if (list != null && !list.isEmpty()) {
                mCategoryList.clear();
                mCategoryList.addAll(list);
                // Each page gets its index as pos and the category id as id in its arguments, so
                // its position matches its tab.
                for (int i = 0; i < mCategoryList.size(); i++) {
                    tabLayout.addTab(mCategoryList.get(i).name);
                    tabLayoutTop.addTab(mCategoryList.get(i).name);
                    HomeProFragment proFragment = new HomeProFragment(vpPro);
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("pos", i);
                    mBundle.putString("id", mCategoryList.get(i).id);
                    proFragment.setArguments(mBundle);
                    fragments.add(proFragment);
                    // Every page ends the shared refresh; when it reports everything loaded, the
                    // footer switches to no-more-data instead of just stopping.
                    proFragment.setOnLoadFinishListener(new HomeProFragment.OnLoadFinish() {
                        @Override
                        public void onLoadFinish(boolean isLoadAll) {
                            refreshLayout.finishRefresh();
                            if (!isLoadAll) refreshLayout.finishLoadMore();
                            else refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    });
                }
                // The adapter reads fragments and mCategoryList, so both must be complete before
                // it is set on the pager.
                mTabAdapter = new TabAdapter(getChildFragmentManager());
                vpPro.setAdapter(mTabAdapter);
                tabLayout.setupWithViewPager(vpPro);
                tabLayoutTop.setupWithViewPager(vpPro);
                // Keeps one page on each side of the current one alive.
                vpPro.setOffscreenPageLimit(1);
                vpPro.setCurrentItem(0);
            } else rlBottomJd.setVisibility(View.GONE);
        } else rlBottomJd.setVisibility(View.GONE);

        // Starts from rlBottomJd's top as of the last layout pass. With a screen height of 1920:
        // new section hidden and mid visible gives 3840; new hidden, mid hidden, up to five
        // modules and at most one seckill item gives top minus 420, otherwise 2640; new shown and
        // mid visible gives 5376; new shown, mid hidden and the small lists gives top times 2,
        // otherwise 5169.
        targetHeight = rlBottomJd.getTop();
        if (rlBottomNew.getVisibility() == View.GONE) {
            if (rlMid.getVisibility() == View.VISIBLE) targetHeight = this.height * 2;
            else {
                if (mModuleList.size() <= 5 && mSecKillList.size() <= 1) targetHeight -= 420;
                else targetHeight = this.height + this.height / 3 + 80;
            }
        } else {
            if (rlMid.getVisibility() == View.VISIBLE) targetHeight = this.height * 28 / 10;
            else {
                if (mModuleList.size() <= 5 && mSecKillList.size() <= 1) targetHeight *= 2;
                else targetHeight = this.height * 27 / 10 - 15;
            }
        }
    }

    // 限时抢购
    private void initSecKill(SecPreBean secPreBean) {
        // Shows the flash-sale block only with a non-empty sec_info; on empty the old list is kept
        // but hidden, and its size still counts in initJdGoods.
        if (secPreBean != null) {
            tvBottomTitle.setText(secPreBean.title);
            tvBottomTip.setText(secPreBean.title_desc);
            if (secPreBean.sec_info != null && !secPreBean.sec_info.isEmpty()) {
                mSecKillList.clear();
                mSecKillList.addAll(secPreBean.sec_info);
                mSecKillAdapter.notifyDataSetChanged();
                rlBottom.setVisibility(View.VISIBLE);
            } else rlBottom.setVisibility(View.GONE);
        } else rlBottom.setVisibility(View.GONE);
    }

    // 汇省钱
    private void initHuiGoods(SecPreNewBean secPreNewBean) {
        if (secPreNewBean != null) {
            tvBottomTitleNew.setText(secPreNewBean.title);
            tvBottomTipNew.setText(secPreNewBean.title_desc);
            // The whole bean rides on the more button's tag so onViewClicked can dispatch it
            // without a field.
            tvBottomMoreNew.setTag(R.id.tag_key, secPreNewBean);
            List<List<GoodsInfoBean>> list = secPreNewBean.goodsData;
            if (list != null && !list.isEmpty()) {
                mSecKillNewList.clear();
                mSecKillNewList.addAll(list);
                mSecKillNewAdapter.notifyDataSetChanged();
                rlBottomNew.setVisibility(View.VISIBLE);
                // The dots are rebuilt after the page list is replaced, because the dot count
                // follows the page count.
                this.initOvalLayout();
            } else rlBottomNew.setVisibility(View.GONE);
        } else rlBottomNew.setVisibility(View.GONE);
    }

    private void initOvalLayout() {
        // Old dots are removed first so repeated loads never append a second set.
        llOvel.removeAllViews();
        oldIndex = 0;
        // The row's layout height is recorded once, on the first call while ovalHeight is still 0,
        // so it can be restored after a collapse.
        if (llOvel != null && ovalHeight == 0) ovalHeight = llOvel.getLayoutParams().height;
        // With fewer than two pages the row is collapsed to height 0 and no dots are added, for
        // example with one page.
        if (llOvel != null && mSecKillNewList.size() < 2) {
            llOvel.getLayoutParams().height = 0;
        } else {
            if (llOvel != null) {
                llOvel.getLayoutParams().height = ovalHeight;
                // Dots are 70% of the row height with 20% margins on each side: a 40 px row gives
                // 28 px dots with 8 px margins.
                int imv_w_h = (int) (llOvel.getLayoutParams().height * 0.7);// 宽度和高度
                int imv_margins = (int) (llOvel.getLayoutParams().height * 0.2);// 左右margin
                // One params object is shared by every dot, since all dots are the same size.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imv_w_h, imv_w_h);
                params.setMargins(imv_margins, 0, imv_margins, 0);
                for (int i = 0; i < mSecKillNewList.size(); i++) {
                    ImageView morePoint = new ImageView(getActivity());
                    morePoint.setScaleType(ImageView.ScaleType.CENTER);
                    morePoint.setLayoutParams(params);
                    morePoint.setImageResource(R.drawable.gallary_dot_normal);
                    llOvel.addView(morePoint);
                }
                ((ImageView) llOvel.getChildAt(0)).setImageResource(R.drawable.gallary_dot_focused);
            }
        }
    }

    /** 天天特价 */
    private void initSuperMarket(SupermarketBean arrBean) {
        // The more-link URL is stored even when goods_info is empty and the section is hidden.
        if (arrBean != null) {
            tvMidTitle.setText(arrBean.title);
            tvMidTip.setText(arrBean.new_people);
            tvPersonNum.setText(arrBean.discounts_past);
            tvProNum.setText(arrBean.discounts_all);
            mUrl4SuperMarket = arrBean.more_url;
            if (arrBean.goods_info != null && !arrBean.goods_info.isEmpty()) {
                mGoodsList.clear();
                mGoodsList.addAll(arrBean.goods_info);
                mSuperMarketAdapter.notifyDataSetChanged();
                rlMid.setVisibility(View.VISIBLE);
            } else rlMid.setVisibility(View.GONE);
        } else rlMid.setVisibility(View.GONE);
    }

    private void initBanner(List<BannerArrBean> bannerArr) {
        // A null or empty list leaves the current banner running unchanged.
        if (bannerArr != null && !bannerArr.isEmpty()) {
            mImages.clear();
            mBannerList.clear();
            // Images and beans are filled from the same list in the same order, which the click
            // handler relies on.
            for (BannerArrBean temp : bannerArr) mImages.add(temp.pic);
            mBannerList.addAll(bannerArr);
            homeBanner.setImages(mImages);
            homeBanner.start();
        }
    }

    /**
     * Receives every click installed by the binder and branches on the view id.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_message:
            case R.id.msg_layout:
            case R.id.msg_img:
                // Opening messages hides the message card and the main badge first; the pinned
                // badge msgNumTop is left as is.
                layout_message.setVisibility(View.GONE);
                msgNumTv.setVisibility(View.GONE);
                toActivity(MessageListActivity.class);
                break;
            case R.id.tv_mid_more:
                toActivity(WebLoadSuperMarketActivity.class, "url", mUrl4SuperMarket);
                break;
            case R.id.tvt_multiple_three:// 重新加载
                // Reload reruns the whole network, GPS and location flow, not only the index
                // request.
                onLocOrNet();
                break;
            case R.id.zxing_img:// 扫一扫
            case R.id.msg_zxing_img:
                intent = new Intent(mContext, QRActivity.class);
                // Request code 1 is started through mContext rather than the fragment; this class
                // only handles request code 999.
                mContext.startActivityForResult(intent, 1);
                break;
            case R.id.tv_bottom_more_new:// 汇省钱快速单独跳转
                // The instanceof check also covers a null tag before initHuiGoods has run.
                Object tag = view.getTag(R.id.tag_key);
                if (tag instanceof SecPreNewBean) {
                    SecPreNewBean arrBean = (SecPreNewBean) tag;
                    DispatchPage.dispatchPage(mContext, arrBean, HomeFragment.class.getSimpleName());
                }
                break;
            case R.id.tv_bottom_more:// 限时抢购
                toActivity(PreferentialNewActivity.class);
                break;
            case R.id.iv_fast_enter_one:// 快捷入口1
            case R.id.iv_fast_enter_two:
            case R.id.iv_fast_enter_three:
            case R.id.iv_fast_enter_four:
                // Images left unfilled by the fast-entry loop carry no tag, so clicking them does
                // nothing.
                tag = view.getTag(R.id.tag_key);
                if (tag instanceof AdvertiseArrBean) {
                    AdvertiseArrBean arrBean = (AdvertiseArrBean) tag;
                    DispatchPage.dispatchPage(mContext, arrBean, HomeFragment.class.getSimpleName());
                }
                break;
            case R.id.iv_toTop:
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.iv_toMoney:
                if (mJump != null) {
                    DispatchPage.dispatchPage(mContext, mJump, HomeFragment.class.getSimpleName());
                }
                break;
        }
    }

    /** 获取最新的消息 */
    private void queryIndexNotify() {
        // Errors and completion are ignored; the message card appears only when a response carries
        // data.
        com.lorrilio.lifes.talvolix.override.api.ApiService.indexNotice(new Observer<NotifyRespBean>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) { }

            @Override
            public void onNext(NotifyRespBean bean) {
                if (bean != null) {
                    NotifyBean arrBean = bean.data;
                    if (arrBean != null) {
                        layout_message.setVisibility(View.VISIBLE);
                        tv_message_title.setText(arrBean.title);
                        tv_message_content.setText(arrBean.desc);
                        tv_message_num.setText(arrBean.num);
                    }
                }
            }
        });
    }

    /**
     * Shows a full-screen popup with the welcome texts; the share button dispatches the bean, and
     * both it and the close icon dismiss the popup.
     */
    private void showHuiWelcomeWindow(JumpBean bean) {
        try {
            View contentView = View.inflate(mContext, R.layout.layout_hui_welcome, null);
            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView ivClose = contentView.findViewById(R.id.iv_close);
            TextView tvTitle = contentView.findViewById(com.talvolix.baselib.R.id.tv_title);
            TextView tvDesc = contentView.findViewById(R.id.tv_desc);
            TextView tvMoney = contentView.findViewById(R.id.tv_money);
            TextView tvDesc1 = contentView.findViewById(R.id.tv_desc1);
            TextView tvShare = contentView.findViewById(R.id.tv_share);
            tvTitle.setText(bean.tostTitle);
            tvDesc.setText(bean.tostDesc);
            // The unit strings are wrapped in three small tags on each side of tostMoney, so they
            // render much smaller than the amount.
            tvMoney.setText(Html.fromHtml("<font><small><small><small>" + bean.unit + "</small></small></small>" + bean.tostMoney + "<small><small><small>" + bean.unit1 + "</small></small></small></font>"));
            tvDesc1.setText(bean.tostDesc1);
            tvShare.setText(bean.tostButton);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.tv_share) DispatchPage.dispatchPage(mContext, bean, HomeFragment.class.getSimpleName());
                    popupWindow.dismiss();
                }
            };
            tvShare.setOnClickListener(listener);
            ivClose.setOnClickListener(listener);
            // Closes the popup on the back key while it is showing and consumes the event.
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if ((KeyEvent.KEYCODE_BACK == keyCode) && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // Focusable so the popup receives key events, which the back-key listener needs.
            popupWindow.setFocusable(true);
            // Semi-transparent black: alpha 0x66 is 102 of 255.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
            popupWindow.setClippingEnabled(false);
            // When a navigation bar is present, the popup is raised by its height so the content
            // is not hidden under it.
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        try {
            mRefresh = mTabAdapter != null;
            queryHomeIndex();
            ((HomeProFragment) mTabAdapter.getItem(vpPro.getCurrentItem())).onRefresh();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        try {
            ((HomeProFragment) mTabAdapter.getItem(vpPro.getCurrentItem())).onLoadMore();
        } catch (Throwable e) {
            Log.e(e.toString());
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected <T> Dialog initDialog(T... data) {
        try {
            mDialog = new LoadingDialog.Builder(mContext).setMessage("加载中...").setCancelable(true).create();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return mDialog;
    }

    /**
     * Besides closing the dialog, this decides the placeholder: until one response has been
     * accepted the network-error layout covers the screen, and after that it stays hidden.
     */
    private void dismissLoadDialog() {
        try {
            if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
            if (dl_handler != null) {
                if (!mSuccess) {// 如果没有数据
                    dl_handler.networkShow();
                    dl_handler.setVisibility(View.VISIBLE);
                } else {// 如果以前有数据
                    dl_handler.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void showLoadDialog() {
        try {
            // Only shows the dialog if it is not already up, so repeated loads do not stack it.
            if (mDialog != null && !mDialog.isShowing()) mDialog.show();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    /**
     * Serves the pages from fragments and their titles from mCategoryList, which initJdGoods keeps
     * at matching indices.
     */
    class TabAdapter extends FragmentPagerAdapter {
        public TabAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public CharSequence getPageTitle(int position) {
            // The page title is the category name, the same text used for both tab rows.
            return mCategoryList.get(position).name;
        }
    }
}
