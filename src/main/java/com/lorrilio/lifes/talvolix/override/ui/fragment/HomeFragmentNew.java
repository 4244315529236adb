/*
 * Runs a home screen that shows a banner carousel, a paged module row, a paged card row, up to
 * four shortcut images and a tabbed pager of category pages, all filled from a home index
 * response. When the activity is created it first paints the last response cached under
 * "top_data". It then checks network and GPS, requests a location and queries the index with it.
 * Each successful response repopulates the views, recaches the data and stores several URLs in
 * preferences. Pull-to-refresh sets mRefresh and queries again; after that, existing category
 * pages are refreshed in place rather than rebuilt, and load-more is forwarded to the current
 * page. The view fields are assigned by the companion ViewBinder, so they are null until binding,
 * and onViewClicked only receives the clicks wired there.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ObjectHelper;
import com.talvolix.commonlib.helper.RecyclerViewPageChangeListenerHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AdvertiseArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.BannerArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HUICardBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NotifyBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.OptimizationBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HomeIndexRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.NotifyRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.HomeIndexDataBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.helper.BDLocationHelper;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.ui.activity.CardActivateActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.VipStoreActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HomeHUICardAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HomeModuleWarpAdapter;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.HorizontalScrollRecyclerView;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.home.QRActivity;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadSuperMarketActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.MessageListActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;
import com.lorrilio.lifes.talvolix.widget.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

//@formatter:off
public class HomeFragmentNew extends BaseFragment implements OnRefreshLoadMoreListener {

    public SmartRefreshLayout refreshLayout;
    public ScrollView scrollView;

    EnhanceTabLayout tabLayout;
    ImageView ivToTop;
    TextView tv_message_title, tv_message_content, tv_message_num,locTvTop,msgNumTop;

    DefaultLayout dl_handler;
    View layout_message;
    RelativeLayout rlHomeTop;



    //View
    private View view;
    Banner homeBanner;
    HorizontalScrollRecyclerView rvCard;
    HorizontalScrollRecyclerView rvModule;
    ViewPagerForScrollView vpPro;
    LinearLayout llOvel;
    LinearLayout llCardOvel;
    View layoutCard;
    LinearLayout llFastEnter;
    TextView tvHuiTitle;
    ImageView ivHuiTip;
    RelativeLayout rlHui;

    /**
     * Holds the four shortcut images in order one to four; initData fills them by the position of
     * each recommend entry.
     */
    List<ImageView> ivFastList;
    //Data
    private final List<String> mImages = new ArrayList<>();
    /**
     * Kept in the same order as mImages, so a banner click position maps straight to its bean.
     */
    private List<BannerArrBean> mBannerList = new ArrayList<>();
    /**
     * Each inner list is one page of the module row; the number of pages decides how many dots
     * initOvalLayout draws.
     */
    private List<List<AdvertiseArrBean>> mModuleList = new ArrayList<>();
    private List<HUICardBean> mCardList = new ArrayList<>();
    private List<OptimizationBean> mCategoryList = new ArrayList<>();

    //Adapter
    private HomeHUICardAdapter mCardAdapter;
    private HomeModuleWarpAdapter mModuleAdapter;
    /**
     * Holds one HomeProFragmentNew per category, at the same index as mCategoryList and the tabs.
     * TabAdapter reads this list directly, so it must not change after the adapter is set.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TabAdapter mtabAdapter;

    /**
     * Index of the currently red dot in llOvel; reset to 0 whenever the dots are rebuilt.
     */
    private int oldIndex = 0;
    private int oldIndex4Card = 0;
    /** Dot row heights from the layout, kept so the rows can be restored after collapsing. */
    private int ovalHeight, cardOvalHeight;
    /**
     * The location filtered to JSON. It is sent with each index query and handed to each category
     * page as "address"; it stays null until a location arrives.
     */
    private String mBdLocationJson;

    /**
     * Set to true only in onRefresh, and nothing in this class sets it back. Once true and category
     * fragments exist, initData skips rebuilding modules, cards and tabs and refreshes the existing
     * category fragments instead.
     */
    private boolean mRefresh;
    /**
     * Becomes true after the first index response that passes the status check. It decides whether
     * showOrHideNetworkError shows the error layout or hides it.
     */
    private boolean mSuccess;
    /**
     * mUrlGain is the base address for card gain pages whose type is not 0. Both URLs are
     * overwritten by every successful response.
     */
    private String mUrl,mUrlGain;
    /**
     * Read from the "newCity" preference in initView and sent with every index query.
     */
    private String mCity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept and returned again on later calls until onDestroyView clears
        // it.
        if (null == view) {
            view = getMyRootView(inflater, R.layout.fragment_home_new, container);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setStatusColor("#FFFFFF");
        // initView has to run before initData, because it creates the adapters and listeners that
        // initData notifies.
        initView();
        initDialog();
        // Cached data is shown with isHome set to true, which skips the category tabs. The error
        // layout is hidden because there is already something to show.
        String home_data = SPUtil.get("top_data");
        if (!TextUtils.isEmpty(home_data)) {
            HomeIndexDataBean bean = new Gson().fromJson(home_data, HomeIndexDataBean.class);
            initData(bean,true);
            dl_handler.setVisibility(View.GONE);
        }
        // A live load follows even when cached data was shown, and the notice query runs alongside
        // it on its own.
        onLocOrNet();
        queryIndexNotify();
    }

    private void initView() {
        this.mCity = SPUtil.get(mContext, "newCity", "");
        // The saved city is shown at once, before any location result.
        this.locTvTop.setText(mCity);
        this.refreshLayout.setOnRefreshListener(this);
        this.refreshLayout.setOnLoadMoreListener(this);
        this.homeBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageHelper.imageLoader(context, imageView, path, R.mipmap.default_transparent_image);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes mBannerList, because initBanner fills the images and
                // the beans from the same list in the same order.
                BannerArrBean bean = mBannerList.get(position);
                if (bean != null)
                    DispatchPage.dispatchPage(mContext, bean, HomeFragmentNew.class.getSimpleName());
            }
        });
        this.homeBanner.setBannerStyle(1);
        this.homeBanner.setBannerAnimation(Transformer.Default);
        // The banner advances every 3000 ms.
        this.homeBanner.setDelayTime(3000);

        this.mModuleAdapter = new HomeModuleWarpAdapter(R.layout.item_seckill_warp, this.mModuleList);
        LinearLayoutManager moduleManager = new LinearLayoutManager(getActivity());
        moduleManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.rvModule.setLayoutManager(moduleManager);
        //设置一次只滑动一个item
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(this.rvModule);
        this.rvModule.setNestedScrollingEnabled(false);
        this.rvModule.setAdapter(this.mModuleAdapter);
        // On each snapped page change, the listener turns the dot at oldIndex grey and the dot at
        // the new position red. It does nothing unless llOvel has more than one child, because
        // initOvalLayout adds no dots for fewer than two pages.
        this.rvModule.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(helper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (null != llOvel && llOvel.getChildCount() > 1) {
                    ((ImageView) llOvel.getChildAt(oldIndex)).setImageResource(R.drawable.gallary_dot_normal_grey);
                    ((ImageView) llOvel.getChildAt(position)).setImageResource(R.drawable.gallary_dot_focused_red);
                    oldIndex = position;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        }));

        this.mCardAdapter = new HomeHUICardAdapter(R.layout.layout_home_top_card, this.mCardList);
        LinearLayoutManager cardManager = new LinearLayoutManager(getActivity());
        cardManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.rvCard.setLayoutManager(cardManager);
        //设置一次只滑动一个item
        new PagerSnapHelper().attachToRecyclerView(this.rvCard);
        this.rvCard.setNestedScrollingEnabled(false);
        this.rvCard.setAdapter(this.mCardAdapter);
        // A gain of type 0 opens the native detail screen with its gainId and title. Any other
        // type opens a web page at mUrlGain plus "?userGainId=" and the id, with zoom "0"; gainId
        // 12, for example, appends "?userGainId=12". Exceptions, such as a card without a gain,
        // are logged and the click is dropped.
        this.mCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_opt:
                    case R.id.rl_opt:
                    try {
                        HUICardBean.HUICardDetailBean hui = mCardList.get(position).gain;
                        if(hui.type==0){
                            String[] value = {hui.gainId,hui.title};
                            String[] key = {"second_kill_id","second_kill_name"};
                            toActivity(PreferentialDetailActivity.class,value,key);
                        }else{
                            String[] gain = {mUrlGain+"?userGainId="+hui.gainId,"0"};
                            String[] gainKey = {"url","zoom"};
                            toActivity(WebLoadSuperMarketActivity.class,gain,gainKey);
                        }
                    }catch (Exception e){
                        Log.e(e);
                    }
                    break;
                    case 2131231812:
                    // Opens the store page for the gain's bussUserId; a failure is logged.
                    case R.id.ll_shop_info:
                        try {
                            String bussUserId = mCardList.get(position).gain.bussUserId;
                            toActivity(VipStoreActivity.class,"storeId",bussUserId);
                        }catch (Exception e){
                            Log.e(e);
                        }
                        break;
                    case R.id.iv_gift:
                    case R.id.tv_gift:
                        // The chosen card id is saved as "huicardid" before the host is asked to
                        // switch to fragment 4; a host that is not OldMainActivity only gets the
                        // preference.
                        SPUtil.put(mContext,"huicardid",mCardList.get(position).cardId);
                        if (requireActivity() instanceof OldMainActivity) {
                            ((OldMainActivity) requireActivity()).switchFragment(4);
                        }
                    break;
                }
            }
        });


        // Mirrors the module dot logic for the card row, using grey dot drawables and
        // oldIndex4Card.
        this.rvCard.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(helper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (null != llCardOvel && llCardOvel.getChildCount() > 1) {
                    ((ImageView) llCardOvel.getChildAt(oldIndex4Card)).setImageResource(R.drawable.gallary_normal_grey_f1);
                    ((ImageView) llCardOvel.getChildAt(position)).setImageResource(R.drawable.gallary_focused_grey_91);
                    oldIndex4Card = position;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            }
        }));

        // Selecting a page selects the matching tab, resizes the pager to that page and clears
        // no-more-data, so load-more works again after a page that had run out.
        this.vpPro.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setSelectTab(position);
                vpPro.resetHeight(position);
                refreshLayout.setNoMoreData(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Sizes the pager to its first page before any data arrives.
        vpPro.resetHeight(0);
    }

    /**
     * Decides how loading starts. When netType returns 0, it shows the network message and the
     * error state, ends the refresh animations and stops. When GPS is off, it shows a
     * non-cancelable dialog instead of loading, so no index query runs unless the user returns
     * from settings. Otherwise it requests a location.
     */
    public void onLocOrNet() {
        showDialog();
        int type = netType();
        if (type == 0) {
            showToast(StringUtils.getNetString());
            showOrHideNetworkError();
            this.refreshLayout.finishRefresh();
            this.refreshLayout.finishLoadMore();
            return;
        }
        //判断定位时如果没开启GPS则提示用户去开启GPS定位，AlertDialog
        LocationManager locationManager = (LocationManager) HomeFragmentNew.this.getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isOpen) {
            new AlertDialog.Builder(HomeFragmentNew.this.getActivity())
                    .setTitle("通知")
                    .setMessage("请开启定位服务")
                    .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Request code 999 is what onActivityResult checks to run this
                            // sequence again.
                            HomeFragmentNew. this.startActivityForResult(intent, 999);
                            dialogInterface.dismiss();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            myLocation();
        }
    }

    /**
     * Shows dl_handler's network error state until a load has succeeded, and hides it afterwards.
     */
    private void showOrHideNetworkError() {
        // Does nothing before binding or after the view is gone.
        if (null != dl_handler) {
            if (!mSuccess) {
                this.dl_handler.networkShow();
                this.dl_handler.setVisibility(View.VISIBLE);
            } else {
                this.dl_handler.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null location shows a toast and the error state, and no query is made. Otherwise the index
     * is queried at once with the new JSON. The address fields are stored in the application and
     * preferences only for network-based fixes.
     */
    private void myLocation() {
        BDLocationHelper.getInstance().requestLocation(new BDLocationHelper.BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    HomeFragmentNew.this.showToast("定位失败,请检查权限是否打开");
                    showOrHideNetworkError();
                    return;
                }
                mBdLocationJson = ObjectHelper.filterJson(location);
                queryHomeIndex();
                if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                    String province = location.getProvince();
                    String city = location.getCity();
                    String district = location.getDistrict(); //获取区县
                    double longitude = location.getLongitude(); //获取经度信息
                    double latitude = location.getLatitude(); //获取纬度信息
                    String cityCode = location.getCityCode(); //获取城市编码
                    // A trailing "市" is cut off, so "X市" is stored as "X"; a null city skips this
                    // step.
                    if (null != city && city.endsWith("市")) {
                        city = city.substring(0, city.length() - 1);
                    }
                    HuiApplication.getInstance().setCity(city);
                    HuiApplication.getInstance().setDistrict(district);
                    HuiApplication.getInstance().setLongitude(longitude);
                    HuiApplication.getInstance().setLatitude(latitude);
                    HuiApplication.getInstance().setProvince(province);
                    HuiApplication.getInstance().setCityCode(cityCode);
                    SPUtil.put(mContext, "city", city);
                    SPUtil.put(mContext, "mDistrict", district);
                    SPUtil.put(mContext, "longitude", String.valueOf(longitude));
                    SPUtil.put(mContext, "latitude", String.valueOf(latitude));
                    SPUtil.put(mContext, "mProvince", province);
                    SPUtil.put(mContext, "cityCode", cityCode);
                    SPUtil.put(mContext, "locationJson", mBdLocationJson);


                }
            }
        });
    }

    /**
     * Ends both refresh animations when the query completes or fails, and a failure also shows the
     * error state unless an earlier load succeeded.
     */
    private void queryHomeIndex() {
        ApiService.homeIndex(new Observer<HomeIndexRespBean>() {
            @Override
            public void onCompleted() {
                HomeFragmentNew.this.refreshLayout.finishRefresh();
                HomeFragmentNew.this.refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable throwable) {
                HomeFragmentNew.this.refreshLayout.finishRefresh();
                HomeFragmentNew.this.refreshLayout.finishLoadMore();
                showOrHideNetworkError();
            }

            @Override
            public void onNext(HomeIndexRespBean t) {
                // The body is handled only when StatusHandler.statusCodeHandler returns false.
                if (!StatusHandler.statusCodeHandler(mContext, t)) {
                    // mSuccess is set even if data turns out to be null, so later failures hide
                    // the error layout.
                    mSuccess = true;
                    if (null != t.data) {
                        AdvertiseArrBean hui = t.data.huiCard;
                        // The URLs are stored before initData, so card clicks made after this
                        // response use the new base.
                        mUrl = hui.android_url;
                        mUrlGain = hui.android_urlGain;
                        initData(t.data,false);
                        // The preference writes are wrapped so a missing hui_vip or zhuan section
                        // is only logged. Because "top_data" is written last, the cache is not
                        // updated when an earlier write throws.
                        try {
                            SPUtil.put(mContext,"huiurl",t.data.hui_vip.android_url);
                            SPUtil.put(mContext,"huicardurl",mUrl);
                            SPUtil.put(mContext,"huicardid",hui.card_id);
                            SPUtil.put(mContext,"zhuanurl",t.data.zhuan.android_url);
                            SPUtil.put(mContext, "top_data", new Gson().toJson(t.data));
                        }catch (Exception e){
                            Log.e(e);
                        }

                    }
                }
            }
        }, mCity, mBdLocationJson);
    }

    /**
     * Renders one index response. isHome marks cached data and stops before the category section.
     * The module and card rows are rebuilt only before the first refresh or while no category page
     * exists.
     */
    private void initData(HomeIndexDataBean data,boolean isHome) {
        // A count of 0 hides the badge; any other count is shown as text.
        if (data.cnt!=0){
            msgNumTop.setText(StringHandler.format("%s",data.cnt));
            msgNumTop.setVisibility(View.VISIBLE);
        }else {
            msgNumTop.setVisibility(View.GONE);
        }
        this.initBanner(data.banner);
        List<List<AdvertiseArrBean>> icon = data.icon;
            // Modules and cards are filled before the first refresh, or while no category page
            // exists. An empty icon list keeps
            // the previous modules, while an empty card list hides the card block.
            if (!mRefresh || fragments.isEmpty()){
                if (null != icon && !icon.isEmpty()) {
                    mModuleList.clear();
                    mModuleList.addAll(icon);
                    this.mModuleAdapter.notifyDataSetChanged();
                    this.initOvalLayout();
                }
                List<HUICardBean> cards = data.huiCard.cards;
                if (null != cards && !cards.isEmpty()) {
                    mCardList.clear();
                    mCardList.addAll(cards);
                    this.mCardAdapter.notifyDataSetChanged();
                    this.initCardOvalLayout();
                    this.layoutCard.setVisibility(View.VISIBLE);
                } else {
                    this.layoutCard.setVisibility(View.GONE);
                }
            }

        showOrHideNetworkError();


        List<AdvertiseArrBean> featured = data.recommend;
        // The shortcut row shows only for one to four entries, matching the four views in
        // ivFastList. Five or more entries, or none, hide the row.
        if (null != featured && !featured.isEmpty() && 5 > featured.size()) {
            this.llFastEnter.setVisibility(View.VISIBLE);
            for (int i = 0; i < featured.size(); i++) {
                AdvertiseArrBean adbean = featured.get(i);
                GlideManager.imageLoader(mContext,this.ivFastList.get(i),adbean.pic);
                // The bean stored in the tag is what onViewClicked dispatches when the image is
                // tapped.
                this.ivFastList.get(i).setTag(R.id.tag_key,adbean);
            }
        } else {
                this.llFastEnter.setVisibility(View.GONE);
        }

        // Cached data stops here, so the category tabs are built only from a live response.
        if (isHome){
            return;
        }
        // The first live load builds tabs and pages through initHuiGoods. After a refresh, each
        // added page instead gets the type of the category at its index and reloads.
        if (!mRefresh || fragments.isEmpty()) {
            String optimization_title = data.optimization_title;
            String optimization_Image = data.optimization_describe_image;
            List<OptimizationBean> list = data.optimization_classify;
            initHuiGoods(optimization_title,optimization_Image,list);
        }else{
            try {
                int i = 0;
                for (Fragment fragment : fragments) {
                    if (null != fragment && fragment.isAdded()) {
                        // Pages and categories are paired by index, so a page at index i takes
                        // mCategoryList entry i.
                        String type = mCategoryList.get(i).type;
                        ((HomeProFragmentNew) fragment).setType(type);
                        ((HomeProFragmentNew) fragment).onRefresh();
                    }
                    i++;
                }
            }catch (Throwable e){
                Log.e(e.toString());
            }
        }
    }

    private void initHuiGoods(String optimization_title,String Optimization_Image,List<OptimizationBean> optimization_classify) {
        // The section is hidden when the list, the title or the image is missing. The image is
        // only checked here, never displayed.
        if(null == optimization_classify||optimization_classify.isEmpty()|| TextUtils.isEmpty(optimization_title)||TextUtils.isEmpty(Optimization_Image)){
            this.rlHui.setVisibility(View.GONE);
            return;
        }
        this.tvHuiTitle.setText(optimization_title);

        mCategoryList.clear();
        mCategoryList.addAll(optimization_classify);
        // For each category, adds a tab and a page whose arguments carry its index, its type and
        // the current location JSON.
        for (int i = 0; i < mCategoryList.size(); i++) {
            this.tabLayout.addTab(mCategoryList.get(i).title, true);
            HomeProFragmentNew iGR = new HomeProFragmentNew(vpPro);
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i);
            bundle.putString("type", mCategoryList.get(i).type);
            bundle.putString("address", mBdLocationJson);
            iGR.setArguments(bundle);
            fragments.add(iGR);
            // When a page finishes loading, this ends the refresh and either ends load-more or
            // marks no more data if the page came back empty. After a refresh has happened, it
            // also clears the no-more flag.
            iGR.setOnLoadFinishListener(new HomeProFragmentNew.OnLoadFinish() {
                @Override
                public void onLoadFinish(boolean isEmpty) {
                    HomeFragmentNew.this.refreshLayout.finishRefresh();
                    if (!isEmpty)
                        HomeFragmentNew.this.refreshLayout.finishLoadMore();
                    else
                        HomeFragmentNew.this.refreshLayout.finishLoadMoreWithNoMoreData();
                    if (mRefresh)
                        HomeFragmentNew.this.refreshLayout.setNoMoreData(false);
                }
            });
        }
        // The pager adapter is set only after all pages exist, because getCount reads fragments
        // directly.
        this.mtabAdapter = new TabAdapter(getChildFragmentManager());
        this.vpPro.setAdapter(mtabAdapter);
        this.tabLayout.setupWithViewPager(vpPro);
        // One neighbouring page on each side stays alive.
        this.vpPro.setOffscreenPageLimit(1);
        this.vpPro.setCurrentItem(0);
    }

    private void initBanner(List<BannerArrBean> banners) {
        // A null or empty list keeps the current banner.
        if (null == banners || banners.isEmpty()) {
            return;
        }
        this.mImages.clear();
        this.mBannerList.clear();
        for (BannerArrBean bean : banners) {
            this.mImages.add(bean.pic);
        }
        this.mBannerList.addAll(banners);
        this.homeBanner.setImages(this.mImages);
        this.homeBanner.start();
    }


    /**
     * Rebuilds one dot per module page and marks the first one red. The layout height is captured
     * once in ovalHeight so the row can be restored after being collapsed to 0 for fewer than two
     * pages. Each dot is 70% of that height with a 20% margin on each side, so a 20 px row gives
     * 14 px dots with 4 px margins.
     */
    private void initOvalLayout() {
        if (null != this.llOvel) {
            this.llOvel.removeAllViews();
            this.oldIndex = 0;
            if (ovalHeight == 0) ovalHeight = this.llOvel.getLayoutParams().height;
            if (this.mModuleList.size()<2){
                this.llOvel.getLayoutParams().height=0;
            }else {
                this.llOvel.getLayoutParams().height = ovalHeight;
                int size = (int) (this.llOvel.getLayoutParams().height * 0.7);
                int margin = (int) (this.llOvel.getLayoutParams().height * 0.2);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(margin, 0, margin, 0);
                for (int i = 0; i < this.mModuleList.size(); i++) {
                    ImageView newImage = new ImageView(getActivity());
                    newImage.setScaleType(ImageView.ScaleType.CENTER);
                    newImage.setLayoutParams(params);
                    newImage.setImageResource(R.drawable.gallary_dot_normal_grey);
                    this.llOvel.addView(newImage);
                }
                ((ImageView) this.llOvel.getChildAt(0)).setImageResource(R.drawable.gallary_dot_focused_red);
            }

        }
    }

    /**
     * Rebuilds the card dots the same way, but the dots keep default layout params instead of
     * being sized from the row height.
     */
    private void initCardOvalLayout() {
        if (null != this.llCardOvel) {
            this.llCardOvel.removeAllViews();
            this.oldIndex4Card = 0;
            if (cardOvalHeight == 0) cardOvalHeight = this.llCardOvel.getLayoutParams().height;
            if (mCardList.size()<2){
                this.llCardOvel.getLayoutParams().height=0;
            }else {
                this.llCardOvel.getLayoutParams().height = cardOvalHeight;
                for (int i = 0; i < this.mCardList.size(); i++) {
                    ImageView newImage = new ImageView(getActivity());
                    newImage.setScaleType(ImageView.ScaleType.CENTER);
                    newImage.setImageResource(R.drawable.gallary_normal_grey_f1);
                    this.llCardOvel.addView(newImage);
                }
                ((ImageView) this.llCardOvel.getChildAt(0)).setImageResource(R.drawable.gallary_focused_grey_91);
            }

        }
    }

    /**
     * Handles the ids bound to this method by the ViewBinder; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toTop:
                scrollView.smoothScrollTo(0,0);
                break;

            case R.id.qr:
                Intent resultIntent = new Intent(mContext, QRActivity.class);
                // Unlike the settings screen, this is started through mContext with request code
                // 1, not through this fragment.
                mContext.startActivityForResult(resultIntent, 1);
                break;
            case R.id.tvt_multiple_three:
                // Runs the whole network, GPS and location sequence again.
                onLocOrNet();
                break;
            case R.id.message_iv:
            case R.id.layout_message:
                // The notice banner is hidden before the message list opens.
                layout_message.setVisibility(View.GONE);
                toActivity(MessageListActivity.class);
                break;
            case R.id.iv_fast_enter_one:
            case R.id.iv_fast_enter_two:
            case R.id.iv_fast_enter_three:
            case R.id.iv_fast_enter_four:
                // The tag is set in initData, so a shortcut that no recommend entry has filled has
                // no bean and the tap does nothing.
                Object tag = view.getTag(R.id.tag_key);
                if(tag instanceof AdvertiseArrBean){
                    AdvertiseArrBean track = (AdvertiseArrBean) tag;
                    DispatchPage.dispatchPage(mContext,track,HomeFragmentNew.class.getSimpleName());
                }
                break;
            case R.id.card_activate:
                toActivity(CardActivateActivity.class);
                break;
        }
    }



    /**
     * Failures are ignored. The notice banner appears only when the notice has a non-empty num,
     * and it is never hidden here.
     */
    private void queryIndexNotify() {
        ApiService.indexNotice(new Observer<NotifyRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(NotifyRespBean notifyRespBean) {
                if (null != notifyRespBean) {
                    NotifyBean bean = notifyRespBean.data;
                    if (null != bean && !TextUtils.isEmpty(bean.num)) {
                        layout_message.setVisibility(View.VISIBLE);
                        tv_message_title.setText(bean.title);
                        tv_message_content.setText(bean.desc);
                        tv_message_num.setText(bean.num);
                    }
                }
            }
        });

    }

    /**
     * Runs only while the views are bound. It shows the dialog, refreshes, scrolls to the top and
     * returns to the first category page.
     */
    public void onReOpen(){
        if (null != this.scrollView && null != this.refreshLayout && null != this.vpPro) {
            showDialog();
            onRefresh(refreshLayout);
            scrollView.smoothScrollTo(0,0);
            vpPro.setCurrentItem(0);
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        try {
            // The flag is set before querying, so the response takes the in-place refresh path for
            // pages that already exist.
            this.mRefresh = true;
            queryHomeIndex();
        }catch (Throwable e){
            Log.e(e.toString());
        }
    }

    /**
     * Forwards load-more to the page shown in the pager. If that fails, for example before
     * mtabAdapter exists, the error is logged and load-more is ended so the footer does not keep
     * spinning.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        try {
            ((HomeProFragmentNew) mtabAdapter.getItem(vpPro.getCurrentItem())).onLoadMore();
        }catch (Throwable e){
            Log.e(e.toString());
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setStatusColor("#FFFFFF");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retries after returning from the location settings opened with request code 999.
        if (requestCode == 999) {
            onLocOrNet();
        }
    }




    @Override
    public void onDestroyView() {
        // Clearing the cached root makes the next onCreateView inflate a fresh layout.
        view = null;
        super.onDestroyView();
    }


    /**
     * Reads fragments and mCategoryList live, so tabs, pages and titles stay in the order
     * initHuiGoods built them.
     */
    class TabAdapter extends FragmentPagerAdapter {
        public TabAdapter(FragmentManager fragmentmanager) {
            super(fragmentmanager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mCategoryList.get(position).title;
        }
    }
}
