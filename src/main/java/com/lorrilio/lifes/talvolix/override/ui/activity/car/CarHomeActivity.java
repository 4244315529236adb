/*
 * Shows the car-service home screen and fills it from a single server query. init styles the
 * status bar and title bar, configures the banner, the pull-to-refresh container and the list,
 * then calls queryCarHome, relying on the view fields being bound beforehand. queryCarHome either
 * shows the network message when netType() returns 0 or calls ApiService.queryCarHome. On a
 * response, onNext hands each part to a handler that fills the banner, the navigation tabs, the
 * suggested-wash card, the three-image advert strip and mData. The handlers store beans in view
 * tags that onClick reads back to dispatch pages, and pull-to-refresh and tvt_multiple_three
 * re-run the same query.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.car;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ObjectHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CarBannerArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CarDataListBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CarServerListBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NavigationArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WashCarInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WashCarListBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CarHomeRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CarHomeDataBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.ui.adapter.CarHomeAdapter;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.IBanner;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;
import com.lorrilio.lifes.talvolix.override.widget.VerticalCenterSpan;
import com.lorrilio.lifes.talvolix.ui.home.car.Home_MyCar_Activity;
import com.lorrilio.lifes.talvolix.ui.home.car.ProfessMainCarActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.ProfessWashActivity;
import com.lorrilio.lifes.talvolix.widget.ImageLoader;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

/**
 * 汽车服务
 */

public class CarHomeActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    View root_container;//根布局
    MultipleTitleBar mtb_title;//标题栏
    View viewBackground;
    SmartRefreshLayout srl_container;//刷新
    CoordinatorLayout cl_container;
    AppBarLayout abl_container;
    RecyclerView rv_container;//列表
    DefaultLayout dl_handler;//处理

    /**
     * header中的布局
     */
    View header_container;
    View banner_container;//轮播图
    ImageView iv_banner;
    IBanner bn_banner;
    TabLayout tl_container;

    /**
     * 推荐洗车
     */
    View suggest_container;
    ImageView iv_suggest_image;
    View suggest_one_container;
    View suggest_two_container;
    TextView tv_suggest_plate;
    TextView tv_suggest_remainder;
    View suggest_three_container;
    TextView tv_suggest_interval;
    TextView tv_suggest_wash;

    /**
     * 广告
     */
    View adv_container;
    ImageView iv_one;
    View adv_one_container;
    ImageView iv_two;
    ImageView iv_three;

    /**
     * 汽车服务
     */
    View lineOne;
    View lineTwo;
    View title_car_container;
    View line_car_one;
    TextView tv_car_title;
    View line_car_two;


    /**
     * Kept in step with mImages when the server sends banners, so index i of both lists is the
     * same banner and OnBannerClick can map a position back to its bean. With no banners this list
     * is empty while mImages holds the fallback image.
     */
    private final List<CarBannerArrBean> mCarBannerArrBeans = new ArrayList<>();
    /**
     * Holds the beans in the same order as the tabs in tl_container. The tab click listener
     * indexes into it, and queryCarHome's no-network branch checks whether it is empty to decide
     * if any content has loaded yet.
     */
    private final List<NavigationArrBean> mNavigationArrBeans = new ArrayList<>();
    /**
     * Passed to CarHomeAdapter at construction. handlerRecommend refills this same list in place
     * and then calls notifyDataSetChanged.
     */
    private final List<CarDataListBean> mData = new ArrayList<>();
    /**
     * Image sources for bn_banner.setImages: the pic of each banner, or the string form of the
     * car_banner resource id when there are none.
     */
    private final List<String> mImages = new ArrayList<>();
    private CarHomeAdapter mCarHomeAdapter;

    @Override
    public void init() {
        int washTypeColor = ResourcesHelper.getColor(R.color.washType);
        setStatusColor(washTypeColor);
        // Adds the status bar height to the existing top padding, so the content begins below the
        // status bar. Each call to init adds the height again.
        root_container.setPadding(root_container.getPaddingLeft(), root_container.getPaddingTop() + ViewHelper.getStatusHeight(), root_container.getPaddingRight(), root_container.getPaddingBottom());
        mtb_title.setLeftImage(R.mipmap.backarrow)
                .setRightText("我的车辆", ResourcesHelper.getDimension(R.dimen.sp_16), ResourcesHelper.getColor(R.color.colorWhite))
                .setTitle("汽车服务", ResourcesHelper.getDimension(R.dimen.sp_19), ResourcesHelper.getColor(R.color.colorWhite))
                .setBackgroundColor(washTypeColor);

        //轮播图
        bn_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // FIT_XY stretches each image to fill the banner bounds regardless of its aspect
                // ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageHelper.imageLoader(context, imageView, path);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Ignores positions beyond the bean list. This is the case for the fallback image,
                // where the size is 0 and 0 > 0 is false.
                if (mCarBannerArrBeans.size() > position) {
                    DispatchPage.dispatchPage(mContext, mCarBannerArrBeans.get(position), CarHomeActivity.class.getSimpleName());
                }
            }
        }).setBannerStyle(1);//设置指示器样式
        bn_banner.setIndicatorGravity(6);//设置指示器位置
        bn_banner.setBannerAnimation(Transformer.Default);//设置Banner动画效果
        bn_banner.setDelayTime(3000);//设置轮播时间

        //刷新控件
        srl_container.setEnableRefresh(true);//开启刷新
        // Load more is switched off, so the data is requested only by refresh, by the retry click
        // and by init.
        srl_container.setEnableLoadMore(false);//关闭加载更多
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        // White accent on the refresh header, drawn over the washType-coloured area.
        srl_container.setRefreshHeader(new ClassicsHeader(mContext).setAccentColor(Color.WHITE));
        srl_container.setRefreshFooter(new ClassicsFooter(mContext));

        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter must exist before queryCarHome, because handlerRecommend always calls
        // notifyDataSetChanged on it.
        rv_container.setAdapter(mCarHomeAdapter = new CarHomeAdapter(mContext, mData));

        // Runs last so every view is configured before any response arrives.
        queryCarHome();
    }

    /*
     * 事件
     * */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_car://我的车辆
                startActivity(new Intent(mContext, Home_MyCar_Activity.class));
                break;
            case R.id.back://返回
                finish();
                break;
            case R.id.suggest_container://推荐洗车
                try {
                    // keys and values pair by index: keys[1] serverId goes with values[1]
                    // bean.serverId. tag is always "2" and from is this class's simple name.
                    String[] keys = {"tag", "serverId", "serverSmallId", "plateNumber", "from"};
                    // The tag is set by handlerWashCar. Before it is set, the cast gives null and
                    // the field access throws, which the catch logs, so the click does nothing.
                    WashCarInfoBean bean = (WashCarInfoBean) view.getTag(R.id.tag_key);
                    String[] values = {"2", bean.serverId, bean.serverSmallId, bean.plate_number, CarHomeActivity.class.getSimpleName()};
                    // A serverId of "1" opens ProfessWashActivity and any other value opens
                    // ProfessMainCarActivity, both with request code 1.
                    toActivityForResult(TextUtils.equals("1", bean.serverId) ? ProfessWashActivity.class : ProfessMainCarActivity.class, values, 1, keys);
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
                break;
            case R.id.iv_one:
            case R.id.iv_two:
            case R.id.iv_three:
                try {
                    // Each of the three images carries the advert bean that handlerAdvertisement
                    // stored; an image never filled has a null tag, and the call is wrapped in the
                    // same logging catch.
                    ParameterBean bean = (ParameterBean) view.getTag(R.id.tag_key);
                    DispatchPage.dispatchPage(mContext, bean);
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
                break;
            case R.id.tvt_multiple_three://多状态布局
                // Retry from the multiple-state layout simply repeats the whole query.
                queryCarHome();
                break;
        }
    }

    /*
     * 重写方法
     * */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads every section; finishRefresh is called in the network callbacks
        // or in the offline branch.
        queryCarHome();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public Dialog dismissDialog() {
        // dl_handler is hidden together with the loading dialog, so it is gone once a request
        // finishes. The null check covers calls made after the bindings are cleared.
        if (dl_handler != null) {
            dl_handler.setVisibility(View.GONE);
        }
        return super.dismissDialog();
    }

    /**
     * 获得 {@link TabLayout.Tab#setCustomView(View)}
     *
     * @param tabName {@link NavigationArrBean#tagging}
     */
    private View getTabLayout(String tabName, String tabIcon, int placeHolder, String content) {
        // Inflated against tl_container without attaching, so it gets the parent's layout params
        // but is added only when handlerNavigation passes it to setCustomView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_wash_home, tl_container, false);
        TextView tv_flag = view.findViewById(R.id.tv_flag);
        ImageView iv_icon = view.findViewById(R.id.iv_icon);
        TextView tv_service = view.findViewById(R.id.tv_service);
        tv_flag.setText(tabName);
        tv_service.setText(buildService(content));
        ImageHelper.imageLoader(mContext, iv_icon, tabIcon, placeHolder);
        // An empty tagging hides the flag instead of leaving a blank label.
        tv_flag.setVisibility(StringHandler.isEmpty(tabName) ? View.GONE : View.VISIBLE);

        //点击子控件时按所在的Tab分发
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Finds the tab that owns this custom view by identity, then dispatches the
                    // navigation bean at the same index. This works because handlerNavigation adds
                    // tabs and beans in the same order; the size check skips tabs that have no
                    // bean.
                    for (int i = 0; i < tl_container.getTabCount(); i++) {
                        TabLayout.Tab tab = tl_container.getTabAt(i);
                        if (tab != null && (tab.getCustomView() == view)) {
                            if (mNavigationArrBeans.size() > i)
                                DispatchPage.dispatchPage(mContext, mNavigationArrBeans.get(i));
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }
        };
        tv_flag.setOnClickListener(onClickListener);
        iv_icon.setOnClickListener(onClickListener);
        tv_service.setOnClickListener(onClickListener);
        return view;
    }

    /**
     * 处理换行的字体大小不同
     */
    private Spannable buildService(String service) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Example: for "Wash\nQuick" the text "Wash" (0 to 4) becomes 1.2x size and grey, and
        // everything after the first newline keeps the TextView's own style. With no newline, no
        // span is set.
        if (!TextUtils.isEmpty(service)) {
            spannableStringBuilder.append(service);
            Pattern pattern = Pattern.compile("\n");
            Matcher matcher = pattern.matcher(spannableStringBuilder);
            if (matcher.find()) {
                int start = matcher.start();
                spannableStringBuilder.setSpan(new RelativeSizeSpan(1.2F), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourcesHelper.getColor(R.color.grey)), 0, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * 处理点字体大小不同
     */
    private Spannable buildPlate(String plate) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(plate)) {
            spannableStringBuilder.append(plate);
            // Only the first dot is styled. For "A·B" the span covers 1 to 2, applying
            // VerticalCenterSpan sized from sp_12 and bold to the dot alone.
            Pattern pattern = Pattern.compile("·");
            Matcher matcher = pattern.matcher(spannableStringBuilder);
            if (matcher.find()) {
                int start = matcher.start(), end = matcher.end();
                spannableStringBuilder.setSpan(new VerticalCenterSpan((int) ResourcesHelper.getDimension(R.dimen.sp_12)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置样式:粗体
            }
        }
        return spannableStringBuilder;
    }

    /**
     * 处理剩余的字体大小不同
     */
    private Spannable buildRemainder(String remainder) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(remainder)) {
            spannableStringBuilder.append(remainder);
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(spannableStringBuilder);
            // Every run of digits is styled, not just the first. For "12 >>" the span covers 0 to
            // 2 at 1.5x size in grey, and the check below colours the last two characters (3 to 5)
            // #C5C5C5.
            while (matcher.find()) {
                int start = matcher.start(), end = matcher.end();
                spannableStringBuilder.setSpan(new RelativeSizeSpan(1.5F), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourcesHelper.getColor(R.color.grey)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (remainder.endsWith(">>")) {
                int length = spannableStringBuilder.length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#C5C5C5")), length - 2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    /**
     * 将推荐文字中的face替换为图标
     */
    private Spannable buildRecommend(String recommend) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(recommend)) {
            spannableStringBuilder.append(recommend);
            // Only the first "face" is covered by the icon. The characters stay in the text, and
            // the ImageSpan draws over that range.
            Pattern pattern = Pattern.compile("face");
            Matcher matcher = pattern.matcher(spannableStringBuilder);
            if (matcher.find()) {
                int start = matcher.start(), end = matcher.end();
                Drawable drawable = ResourcesHelper.getDrawable(R.mipmap.icon_face_yes);
                // The bounds are set to the drawable's intrinsic size because an ImageSpan draws
                // within the drawable's bounds, and those are empty until set.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                spannableStringBuilder.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }

    private void handlerBanner(List<CarBannerArrBean> bannerArr) {
        try {
            // Both lists are cleared on every call, so old beans cannot line up with new images
            // even when the response has no banners.
            mImages.clear();
            mCarBannerArrBeans.clear();
            if (bannerArr != null && !bannerArr.isEmpty()) {
                for (CarBannerArrBean bean : bannerArr) {
                    mCarBannerArrBeans.add(bean);
                    mImages.add(bean.pic);
                }
            } else {
                // Falls back to the local car_banner image, passed as the string form of its
                // resource id.
                mImages.add(String.valueOf(R.mipmap.car_banner));
            }
            if (bn_banner != null) {
                bn_banner.setImages(mImages);
                bn_banner.start();
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void handlerNavigation(List<NavigationArrBean> navigationArr) {
        try {
            // Only a non-empty list replaces the tabs. A null or empty list leaves the previous
            // tabs and beans as they were.
            if (navigationArr != null && !navigationArr.isEmpty()) {
                mNavigationArrBeans.clear();
                tl_container.removeAllTabs();
                for (NavigationArrBean bean : navigationArr) {
                    mNavigationArrBeans.add(bean);
                    TabLayout.Tab tab = tl_container.newTab();
                    // The content joins name and explain with a newline, for example "Wash\nFast",
                    // which buildService uses to style the first line.
                    tab.setCustomView(getTabLayout(bean.tagging, bean.pic, R.mipmap.default_image, StringHandler.format("%s\n%s", bean.name, bean.explain)));
                    tl_container.addTab(tab);
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void handlerWashCar(WashCarInfoBean washCarInfo) {
        try {
            // The card is shown only when there is a non-empty plate_number. Otherwise it is
            // hidden and its tag and texts are left as before.
            boolean toggle = washCarInfo != null && !StringHandler.isEmpty(washCarInfo.plate_number);
            if (toggle) {
                suggest_container.setTag(R.id.tag_key, washCarInfo);
                // The two plate parts are joined with a dot so that buildPlate can style that dot
                // on its own.
                tv_suggest_plate.setText(buildPlate(StringHandler.format("%s·%s", washCarInfo.plate_number_fistr, washCarInfo.plate_number_end)));
                tv_suggest_remainder.setText(buildRemainder(StringHandler.format("%s >>", washCarInfo.remainder)));
                tv_suggest_interval.setText(washCarInfo.tips);
                String recommend = washCarInfo.recommend;
                // recommend is re-rendered only when it differs from the string stored in the tag
                // last time. String.valueOf turns an unset tag into "null", so ordinary text loads
                // on the first call.
                if (!TextUtils.equals(recommend, String.valueOf(tv_suggest_wash.getTag(R.id.tag_key)))) {
                    tv_suggest_wash.setTag(R.id.tag_key, recommend);
                    TVImageGetter.loadHtml(tv_suggest_wash, recommend);
                }
            }
            suggest_container.setVisibility(toggle ? View.VISIBLE : View.GONE);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void handlerAdvertisement(List<CarBannerArrBean> advertiseArr) {
        try {
            ImageView[] arrImages = {iv_one, iv_two, iv_three};
            // Needs at least three adverts, and only the first three are used, one per image view.
            // Fewer than three hides the whole strip.
            boolean toggle = (advertiseArr != null && advertiseArr.size() >= 3);
            if (toggle) {
                for (int i = 0; i < arrImages.length; i++) {
                    // Each image has its own try so that one failing entry skips only that image.
                    // A null bean leaves that image's previous tag and picture.
                    try {
                        CarBannerArrBean bean = advertiseArr.get(i);
                        if (bean != null) {
                            ImageView imageView = arrImages[i];
                            imageView.setTag(R.id.tag_key, bean);
                            ImageHelper.imageLoader(mContext, imageView, bean.pic, R.mipmap.default_image);
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }
            }
            adv_container.setVisibility(toggle ? View.VISIBLE : View.GONE);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void handlerRecommend(CarServerListBean serverList) {
        try {
            // mData is cleared even when serverList is null, so the list then shows empty.
            mData.clear();
            if (serverList != null) {
                String blockName = serverList.blockName;
                tv_car_title.setText(blockName);
                title_car_container.setVisibility(StringHandler.isEmpty(blockName) ? View.GONE : View.VISIBLE);
                List<WashCarListBean> washCarList = serverList.WashCarList;
                if (washCarList != null) {
                    for (WashCarListBean element : washCarList) {
                        List<CarDataListBean> dataList = element.dataList;
                        if (dataList != null) {
                            for (int i = 0; i < dataList.size(); i++) {
                                CarDataListBean bean = dataList.get(i);
                                // Each item receives its own ObjectHelper.clone of its group.
                                // first marks the group's leading item, so a group of three items
                                // gives true, false, false.
                                bean.washCarBean = ObjectHelper.clone(element);
                                bean.first = (i == 0);
                                mData.add(bean);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        } finally {
            // The adapter is notified in finally, so the list redraws even after a partial fill or
            // an exception.
            mCarHomeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 查询服务
     */
    private void queryCarHome() {
        try {
            // When netType() returns 0, no request is made: the refresh spinner is stopped and a
            // toast is shown. dl_handler's networkShow state appears only while no tabs have
            // loaded, and otherwise dl_handler is hidden so the existing content stays in view.
            if (netType() == 0) {
                srl_container.finishRefresh();
                showToast(StringUtils.getNetString());
                if (mNavigationArrBeans.isEmpty()) {
                    dl_handler.networkShow();
                } else {
                    dl_handler.setVisibility(View.GONE);
                }
            } else {
                // showDialog is balanced by dismissDialog in onCompleted and onError, and the
                // override above also hides dl_handler there.
                showDialog();
                HuiApplication huiApplication = HuiApplication.getInstance();
                ApiService.queryCarHome(new Observer<CarHomeRespBean>() {
                    @Override
                    public void onCompleted() {
                        srl_container.finishRefresh();
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast(StringUtils.getNetString());
                        srl_container.finishRefresh();
                        dismissDialog();
                    }

                    @Override
                    public void onNext(CarHomeRespBean carHome) {
                        try {
                            // The handlers run only when statusCodeHandler returns false. Each
                            // handler has its own try, so a failing section does not stop the
                            // sections after it.
                            if (!StatusHandler.statusCodeHandler(mContext, carHome)) {
                                CarHomeDataBean data = carHome.data;
                                if (data != null) {
                                    handlerBanner(data.bannerArr);
                                    handlerNavigation(data.navigationArr);
                                    handlerWashCar(data.washCarInfo);
                                    handlerAdvertisement(data.advertiseArr);
                                    handlerRecommend(data.serverList);
                                }
                            }
                            Log.e(carHome);
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }, huiApplication.getCity(), huiApplication.getDistrict(), huiApplication.getLongitude(), huiApplication.getLatitude());
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    @Override
    public int getContentViewId() {
        // Layout whose ids the view binder looks up.
        return R.layout.activity_card_home;
    }
}
