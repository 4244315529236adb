/*
 * Shows a car service home screen: a banner, fixed service card sections, a five-column category
 * grid, a horizontal strip and a paged list, all filled from one server call. init sets up the
 * widgets and triggers onRefresh. onRefresh and onLoadMore set mPage, then call queryData, which
 * posts to the server and passes the result to updatePage. updatePage hands each part of the
 * response to a handler method that fills the shared lists and notifies the adapters.
 * dismissDialog is overridden so every request's end also stops the refresh and load-more
 * indicators. Picking or managing a car returns through onActivityResult, which updates the plate
 * number and sends it to the server.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ObjectHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.bean.BaseRespBean;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.CarManagerShowData;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CarBannerArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CarDataListBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.CarServerListBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.NavigationArrBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WashCarInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WashCarListBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.CarHomeRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.CarHomeDataBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.adapter.CarClassifyAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.CarDataAdapter;
import com.lorrilio.lifes.talvolix.override.ui.adapter.CarOtherAdapter;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.IBanner;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;
import com.lorrilio.lifes.talvolix.override.widget.VerticalCenterSpan;
import com.lorrilio.lifes.talvolix.ui.home.car.Home_MyCar_Activity;
import com.lorrilio.lifes.talvolix.ui.home.car.ProfessMainCarActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.ProfessWashActivity;
import com.lorrilio.lifes.talvolix.widget.ImageLoader;
import com.youth.banner.Transformer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 车服务
 */

public class CarHomeActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * The fields below are filled by CarHomeActivity$$ViewBinder after the content view is set,
     * and are nulled when it unbinds. Their names must match the binder's assignments.
     */
    View root_container;
    MultipleTitleBar mtb_title;
    View view_background;
    SmartRefreshLayout srl_container;
    CoordinatorLayout cl_container;
    AppBarLayout abl_container;
    RecyclerView rv_container;
    DefaultLayout dl_handler;
    View item_container;
    View wrapper_container;
    View banner_container;
    AppCompatImageView iv_banner;
    View car_container;
    CircleImageView iv_car_image;
    AppCompatTextView tv_car_name;
    AppCompatTextView tv_car_manager;
    IBanner bn_banner;
    RecyclerView rv_classify;
    View card_container;
    View maintain_container;
    AppCompatTextView tv_maintain_title;
    AppCompatImageView tv_maintain_subtitle;
    View curing_container;
    AppCompatTextView tv_curing_title;
    AppCompatImageView tv_curing_subtitle;
    View other_container;
    AppCompatImageView iv_other;
    RecyclerView rv_other;

    /**
     * The five card lists are parallel and each holds two entries. Index i addresses the same card
     * in every one of them.
     */
    List<View> card_containers;
    List<AppCompatImageView> card_images;
    List<AppCompatTextView> card_names;
    List<AppCompatTextView> card_numbers;
    List<AppCompatTextView> card_submits;

    List<View> views;

    /**
     * Maintain and curing lists each hold three parallel entries.
     */
    List<View> maintain_containers;
    List<CircleImageView> maintain_images;
    List<AppCompatTextView> maintain_titles;
    List<AppCompatTextView> maintain_submits;

    List<View> curing_containers;
    List<CircleImageView> curing_images;
    List<AppCompatTextView> curing_titles;
    List<AppCompatTextView> curing_submits;

    /**
     * Banner beans in the same order as mImages, so a banner click position can index this list.
     */
    private final List<CarBannerArrBean> mCarBannerArrBeans = new ArrayList<>();
    /**
     * Filled from the response's navigation array. Whether it is empty decides what
     * finishRefreshHandler shows in dl_handler.
     */
    private final List<NavigationArrBean> mNavigationArrBeans = new ArrayList<>();
    /**
     * mClassifies and mOther are copies of mData taken on page 1 only. Load-more pages grow mData
     * alone.
     */
    private final List<CarDataListBean> mClassifies = new ArrayList<>();
    private final List<CarDataListBean> mOther = new ArrayList<>();
    /**
     * Flattened list of every recommended item across all pages. The adapters hold these same list
     * objects, so the handlers change them in place and then notify.
     */
    private final List<CarDataListBean> mData = new ArrayList<>();
    private final List<String> mImages = new ArrayList<>();

    /**
     * Stay null until init creates them. The handlers null-check them before notifying.
     */
    private Adapter mCarClassifyAdapter;
    private Adapter mCarDataAdapter;
    private Adapter mCarOtherAdapter;
    /**
     * Page sent to the server, starting at 1. Failed loads roll it back so a retry asks for the
     * same page again.
     */
    private int mPage;

    /**
     * Plate number taken from the launching intent and replaced by results from the car screens.
     * postCarPlateNumber sends whatever it holds, including null.
     */
    private String mCarPlateNumber;

    @Override
    public void initSetting() {
        try {
            super.initSetting();
            // The color string has zero alpha, so the status bar is transparent. That is why init
            // pads the title bar by the status bar height.
            setStatusColor("#00FFFFFF");
            Intent intent = getIntent();
            // The plate number arrives under the "number" extra and is passed on when the car
            // manager screen is opened.
            mCarPlateNumber = IntentHelper.getValue(intent, "number");
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_card_home_new;
    }

    @Override
    public void init() {
        // Adds the status bar height to the existing top padding so the title bar content sits
        // below the transparent status bar.
        mtb_title.setPadding(mtb_title.getPaddingLeft(),
                mtb_title.getPaddingTop() + ViewHelper.getStatusHeight(),
                mtb_title.getPaddingRight(), mtb_title.getPaddingBottom());
        mtb_title.setLeftImage(R.mipmap.backarrow)
                .setTitle("车服务·北京", ResourcesHelper.getDimension(R.dimen.sp_19),
                        ResourcesHelper.getColor(R.color.colorWhite))
                .setRightThreeInvisibleImage();

        bn_banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(final Context context, final Object o, final ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageHelper.imageLoader(context, imageView, o);
            }
        }).setOnBannerListener(position -> {
            try {
                if (mCarBannerArrBeans.size() <= position) return;
                CarBannerArrBean temp = mCarBannerArrBeans.get(position);
                DispatchPage.dispatchPage(mContext, temp, CarHomeActivity.class.getSimpleName());
            } catch (Throwable e) {
                Log.e(e);
            }
        }).setBannerStyle(1);
        bn_banner.setIndicatorGravity(6);
        bn_banner.setBannerAnimation(Transformer.Default);
        // Banner pages advance every 3000 ms.
        bn_banner.setDelayTime(3000);

        srl_container.setEnableRefresh(true);
        srl_container.setEnableLoadMore(true);
        srl_container.setOnRefreshListener(this);
        srl_container.setOnLoadMoreListener(this);
        srl_container.setRefreshHeader(new ClassicsHeader(mContext).setAccentColor(Color.WHITE));
        srl_container.setRefreshFooter(new ClassicsFooter(mContext));

        // Category grid with five columns, backed by mClassifies.
        rv_classify.setLayoutManager(new GridLayoutManager(mContext, 5));
        rv_classify.setAdapter(mCarClassifyAdapter = new CarClassifyAdapter(mContext, mClassifies).setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int p) {
                try {
                    super.onItemClick(v, p);
                    // The tapped position is looked up in mData. If DispatchPage handles the bean,
                    // it returns true and nothing else runs.
                    CarDataListBean carDataListBean = mData.get(p);
                    if (null == carDataListBean) return;
                    if (DispatchPage.dispatchPage(mContext, carDataListBean, CarHomeActivity.class.getSimpleName()))
                        return;
                    Log.e(carDataListBean);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }));
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext);
        rv_other.setLayoutManager(manager);
        ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal strip backed by mOther. When dispatch does not handle an item, this handler
        // shows the dialog and reloads page 1.
        rv_other.setAdapter(mCarOtherAdapter = new CarOtherAdapter(mContext, mOther).setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int p) {
                try {
                    super.onItemClick(v, p);
                    CarDataListBean dataBean = mData.get(p);
                    if (null == dataBean) return;
                    if (DispatchPage.dispatchPage(mContext, dataBean, CarHomeActivity.class.getSimpleName()))
                        return;
                    showDialog();
                    onRefresh(srl_container);
                    Log.e(dataBean);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }));
        rv_other.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int WIDTH_3 = (int) ResourcesHelper.getDimension(R.dimen.dp_3);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    // l marks the first child and r marks the last child of mOther. Outer edges
                    // get no gap, and every inner edge gets WIDTH_3. With three items: item 0 gets
                    // left 0 and right 3dp, item 1 gets 3dp on both sides, item 2 gets left 3dp
                    // and right 0.
                    int p = parent.getChildLayoutPosition(view), l = p == 0 ? 1 : 0, r = p == mOther.size() - 1 ? 1 : 0;
                    outRect.left = l != 0 ? 0 : WIDTH_3;
                    outRect.right = r != 0 ? 0 : WIDTH_3;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mCarDataAdapter = new CarDataAdapter(mContext, mData).setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View v, int p) {
                try {
                    super.onItemClick(v, p);
                    CarDataListBean dataBean = mData.get(p);
                    if (null == dataBean) return;
                    if (DispatchPage.dispatchPage(mContext, dataBean, CarHomeActivity.class.getSimpleName()))
                        return;
                    Log.e(dataBean);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        }));
        rv_container.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int WIDTH_13 = (int) ResourcesHelper.getDimension(R.dimen.dp_13);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                try {
                    // Every list item gets the same 13dp bottom gap, including the last one.
                    outRect.bottom = WIDTH_13;
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });
        // Starts the first load at page 1. mData is still empty here, so queryData shows the
        // loading dialog.
        onRefresh(srl_container);
    }

    /**
     * Shared click handler for the views the binder wires, plus other views identified only by id.
     * Any exception from a handler is logged and swallowed.
     */
    public void onClick(View v) {
        try {
            Intent intent;
            switch (v.getId()) {
                case R.id.iv_car_image: {
                    (intent = new Intent()).setClass(mContext, Home_MyCar_Activity.class);
                    intent.putExtra("type", String.valueOf(1));
                    // Request code 9 is matched in onActivityResult, where the picked car's plate
                    // replaces the current one.
                    startActivityForResult(intent, 9);
                    break;
                }
                case R.id.iv_one:
                case R.id.iv_two:
                case R.id.iv_three: {
                    // These ids expect a ParameterBean stored as the view's tag under
                    // R.id.tag_key. That bean alone decides where DispatchPage goes.
                    ParameterBean parameterBean = (ParameterBean) v.getTag(R.id.tag_key);
                    DispatchPage.dispatchPage(mContext, parameterBean);
                    break;
                }
                case R.id.suggest_container: {
                    WashCarInfoBean bean = (WashCarInfoBean) v.getTag(R.id.tag_key);
                    // keys and datas are parallel arrays: each value at index i is sent under the
                    // key at index i.
                    String[] keys = new String[]{"tag", "serverId", "serverSmallId", "plateNumber", "from"};
                    String[] datas = new String[]{"2", bean.serverId,
                            bean.serverSmallId, bean.plate_number, CarHomeActivity.class.getSimpleName()};

                    Class<?> cls;
                    // A serverId of "1" opens the wash screen. Any other value, including null,
                    // opens the main service screen.
                    if (TextUtils.equals("1", bean.serverId)) {
                        cls = ProfessWashActivity.class;
                    } else {
                        cls = ProfessMainCarActivity.class;
                    }
                    toActivityForResult(cls, datas, 1, keys);
                    break;
                }
                case R.id.tv_car_name: {
                    intent = new Intent(mContext, FindNearbyActivity.class);
                    startActivity(intent);
                    break;
                }
                case R.id.tv_car_manager: {
                    (intent = new Intent()).setClass(mContext, Home_MyCar_Activity.class);
                    intent.putExtra("type", String.valueOf(2));
                    intent.putExtra("number", mCarPlateNumber);
                    // Request code 10 is matched in onActivityResult, where a "not found" result
                    // clears the stored plate.
                    startActivityForResult(intent, 10);
                    break;
                }
                case R.id.tvt_multiple_three: {
                    // Reloads from page 1, the same as a pull-to-refresh.
                    onRefresh(srl_container);
                    break;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public boolean inspect() {
        // Returns the opposite of the base class's inspect result.
        return !super.inspect();
    }

    @Override
    public int onConnected(int type) {
        try {
            // When the connection comes back, a reload starts only if nothing has been loaded yet.
            // A screen that already has data keeps it.
            if (mData.isEmpty()) {
                onRefresh(srl_container);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.onConnected(type);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page. queryData decrements mPage again if that request cannot be made
        // or fails.
        mPage += 1;
        queryData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPage = 1;
        queryData();
    }

    @Override
    public Dialog dismissDialog() {
        // Every request path ends by calling dismissDialog. Hooking it here makes sure the refresh
        // and load-more indicators always stop, whether the request succeeded or not.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case 9: {
                    if (RESULT_OK == resultCode && null != data) {
                        CarManagerShowData.DataBean.ResultBean resultBean;
                        // A missing "data" extra ends handling here, so the label and the stored
                        // plate stay unchanged.
                        if (null == (resultBean = (CarManagerShowData.DataBean.ResultBean) data.getSerializableExtra("data")))
                            return;
                        // Stores the new plate and shows it, then posts it to the server. A
                        // successful post may replace the label with the server's message.
                        tv_car_name.setText(mCarPlateNumber = resultBean.plateNumber);
                        postCarPlateNumber();
                    }
                    break;
                }
                case 10: {
                    if (RESULT_OK == resultCode && null != data) {
                        // The flag defaults to false when absent. Only a false flag resets the
                        // label and clears the plate.
                        boolean isFound = IntentHelper.getValue(data, "data", false);
                        if (isFound) return;
                        tv_car_name.setText("添加爱车，更好服务");
                        mCarPlateNumber = null;
                        postCarPlateNumber();
                    }
                    break;
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Stops both the refresh and load-more animations, because queryData serves both. It then
     * hides dl_handler if navigation data exists, or shows its network state when none has been
     * received.
     */
    private void finishRefreshHandler() {
        try {
            if (null != srl_container) {
                srl_container.finishLoadMore();
                srl_container.finishRefresh();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (null != dl_handler) {
                if (!mNavigationArrBeans.isEmpty()) {
                    dl_handler.setVisibility(View.GONE);
                } else {
                    dl_handler.networkShow();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Makes the text before the first newline 1.2 times larger and grey. For "Wash\nFrom 30",
     * "Wash" is styled and the second line is left plain. Text without a newline is returned
     * unstyled, and empty input gives an empty builder.
     */
    private Spannable buildService(String src) {
        SpannableStringBuilder builder;
        (builder = new SpannableStringBuilder()).clear();
        if (TextUtils.isEmpty(src)) {
            return builder;
        }
        Pattern pattern = Pattern.compile("\n");
        Matcher matcher = pattern.matcher(builder.append(src));
        if (matcher.find()) {
            int s = matcher.start();
            builder.setSpan(new RelativeSizeSpan(1.2F), 0, s,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ResourcesHelper
                            .getColor(R.color.grey)), 0, s,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Styles only the first "·" as bold and vertically centred at the sp_12 size. For "AB·123"
     * only the character at index 2 changes.
     */
    private Spannable buildPlate(String src) {
        SpannableStringBuilder builder;
        (builder = new SpannableStringBuilder()).clear();
        if (TextUtils.isEmpty(src)) {
            return builder;
        }
        Pattern pattern = Pattern.compile("·");
        Matcher matcher = pattern.matcher(builder.append(src));
        if (matcher.find()) {
            int s = matcher.start();
            int e = matcher.end();
            builder.setSpan(new VerticalCenterSpan(
                            (int) ResourcesHelper.getDimension(R.dimen.sp_12)), s,
                    e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), s,
                    e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Enlarges every run of digits 1.5 times and colors it grey, then dims a trailing ">>". For
     * "12 left>>" the "12" at 0–2 is styled, and the last two characters get #C5C5C5.
     */
    private Spannable buildRemainder(String src) {
        SpannableStringBuilder builder;
        (builder = new SpannableStringBuilder()).clear();
        if (TextUtils.isEmpty(src)) {
            return builder;
        }
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(builder.append(src));
        while (matcher.find()) {
            int s = matcher.start();
            int e = matcher.end();
            builder.setSpan(new RelativeSizeSpan(1.5F), s,
                    e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ResourcesHelper
                            .getColor(R.color.grey)), s, e,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (src.endsWith(">>")) {
            int l = builder.length();
            builder.setSpan(new ForegroundColorSpan(Color
                            .parseColor("#C5C5C5")), l - 2,
                    l, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Draws the face icon over the first occurrence of the word "face", sized to the drawable's
     * own size and aligned to the baseline. Other occurrences stay as text.
     */
    private Spannable buildRecommend(String src) {
        SpannableStringBuilder builder;
        (builder = new SpannableStringBuilder()).clear();
        if (TextUtils.isEmpty(src)) {
            return builder;
        }
        Pattern pattern = Pattern.compile("face");
        Matcher matcher = pattern.matcher(builder.append(src));
        if (matcher.find()) {
            int s = matcher.start();
            int e = matcher.end();
            Drawable drawable = ResourcesHelper.getDrawable(R.mipmap.icon_face_yes);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            builder.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), s, e,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Rebuilds mImages and mCarBannerArrBeans from the list in matching order. A null or empty
     * list shows one local banner image, passed as its resource id in string form, and leaves the
     * bean list empty.
     */
    private void handlerBanner(List<CarBannerArrBean> list) {
        try {
            mImages.clear();
            mCarBannerArrBeans.clear();
            if (null == list || list.isEmpty()) {
                mImages.add(String.valueOf(R.mipmap.car_banner));
            } else {
                for (CarBannerArrBean temp : list) {
                    mCarBannerArrBeans.add(temp);
                    mImages.add(temp.pic);
                }
            }
            mCarBannerArrBeans.addAll(mCarBannerArrBeans);
            mImages.addAll(mImages);
            if (null != bn_banner) {
                bn_banner.setImages(mImages);
                bn_banner.start();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void handlerAdvertisement(List<CarBannerArrBean> list) {
    }

    private void handlerNavigation(List<NavigationArrBean> list) {
        try {
            // A null or empty list returns before clearing, so the previous navigation entries
            // stay and dl_handler stays hidden.
            if (null == list || list.isEmpty()) return;
            mNavigationArrBeans.clear();
            for (NavigationArrBean temp : list) {
                mNavigationArrBeans.add(temp);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void handlerWashCar(CarHomeDataBean data) {
        try {
            // Reads the first group of the server list and the first four items of its dataList.
            // If any of these is missing, an exception is thrown, logged, and none of the sections
            // below are updated or shown.
            WashCarListBean washBean = data.serverList.WashCarList.get(0);
            List<CarDataListBean> washBeans = washBean.dataList;
            CarDataListBean card = washBeans.get(0);
            CarDataListBean maintain = washBeans.get(1);
            CarDataListBean curing = washBeans.get(2);
            CarDataListBean other = washBeans.get(3);

            // Holds the four items' advert images by index. Card loops use entries 0–1, and the
            // maintain and curing loops use entries 0–2.
            String[] uris = {card.advPic, maintain.advPic, curing.advPic, other.advPic};
            ImageHelper.imageLoader(mContext, iv_car_image, "plus", R.mipmap.icon_add);
            iv_car_image.setVisibility(View.VISIBLE);
            tv_car_name.setText("你好，京**986车主");
            tv_car_manager.setText("用车管理 >");

            String[] cardNames = {"爱车·洗车卡", "爱车·打蜡卡"};
            // Bounded by the two card containers, which matches the two-element cardNames array.
            // The binder guarantees both lists' sizes.
            for (int i = 0; i < card_containers.size(); i++) {
                int number = (int) (Math.random() * 100);
                card_containers.get(i).setVisibility(View.VISIBLE);
                ImageHelper.imageLoader(mContext, card_images.get(i), uris[i], 3, R.mipmap.default_image);
                card_numbers.get(i).setText(StringHandler.format("%s次", number));
                card_names.get(i).setText(cardNames[i]);
                card_submits.get(i).setText("超值抢购>>");
            }

            String[] maintainTitles = {"汽车保养", "钣金喷漆", "汽车维修"};
            tv_maintain_title.setText("保养维修");
            ImageHelper.imageLoader(mContext, tv_maintain_subtitle, "精选品质车主服务商", R.mipmap.default_services);
            // Three containers match the three maintainTitles entries. The curing loop below
            // relies on the same match.
            for (int i = 0; i < maintain_containers.size(); i++) {
                maintain_containers.get(i).setVisibility(View.VISIBLE);
                ImageHelper.imageLoader(mContext, maintain_images.get(i), uris[i], R.mipmap.default_image);
                maintain_titles.get(i).setText(maintainTitles[i]);
                maintain_submits.get(i).setText("我要预定");
            }
            String[] curingTitles = {"内饰清洗", "精致洗车", "汽车打蜡"};
            tv_curing_title.setText("美容养护");
            ImageHelper.imageLoader(mContext, tv_curing_subtitle, "精选品质车主服务商", R.mipmap.default_services);
            for (int i = 0; i < curing_containers.size(); i++) {
                curing_containers.get(i).setVisibility(View.VISIBLE);
                ImageHelper.imageLoader(mContext, curing_images.get(i), uris[i], R.mipmap.default_image);
                curing_titles.get(i).setText(curingTitles[i]);
                curing_submits.get(i).setText("我要预定");
            }

            ImageHelper.imageLoader(mContext, iv_other, "uri", R.mipmap.icon_odds);
            // Each section is made visible only after all its contents are filled.
            item_container.setVisibility(View.VISIBLE);
            wrapper_container.setVisibility(View.VISIBLE);
            banner_container.setVisibility(View.VISIBLE);
            rv_classify.setVisibility(View.VISIBLE);
            card_container.setVisibility(View.VISIBLE);
            maintain_container.setVisibility(View.VISIBLE);
            curing_container.setVisibility(View.VISIBLE);
            other_container.setVisibility(View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private View getTabLayout(String title, String describe, int result, String uri) {
        return null;
    }

    private void handlerRecommend(CarServerListBean bean) {
        try {
            // Page 1 replaces everything. Later pages append to mData only.
            if (1 == mPage) {
                mClassifies.clear();
                mOther.clear();
                mData.clear();
            }
            if (null != bean) {
                List<WashCarListBean> serverList = bean.WashCarList;
                if (null != serverList) {
                    int p;
                    List<CarDataListBean> dataList;
                    for (WashCarListBean temp : serverList) {
                        // Groups with a null or empty dataList add nothing.
                        if (null == (dataList = temp.dataList) || dataList.isEmpty()) continue;
                        for (p = 0; p < dataList.size(); p++) {
                            CarDataListBean recommendBean = dataList.get(p);
                            recommendBean.washCarBean = ObjectHelper.clone(temp);
                            // Each item gets a clone of its group and is flagged first when it
                            // opens that group. For groups of 2 and 3 items, mData gets 5 entries,
                            // with first set on entries 0 and 2.
                            recommendBean.first = p == 0;
                            mData.add(recommendBean);
                        }
                    }
                }
                // The grid and strip get copies of page 1's items only. Load-more pages are not
                // added to them.
                if (1 == mPage) {
                    mClassifies.addAll(mData);
                    mOther.addAll(mData);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (1 == mPage) {
                try {
                    if (null != mCarClassifyAdapter) {
                        mCarClassifyAdapter.notifyDataSetChanged();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                if (null != mCarOtherAdapter) {
                    mCarOtherAdapter.notifyDataSetChanged();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // mData changes on every page, so the main list adapter is always notified, even when
        // parsing above failed.
        try {
            if (null != mCarDataAdapter) {
                mCarDataAdapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * The banner is handled before navigation, and the recommendation list last. Each handler
     * catches its own errors, so one bad section does not stop the rest.
     */
    private void updatePage(CarHomeDataBean data) {
        try {
            if (null == data) return;
            handlerBanner(data.bannerArr);
            handlerNavigation(data.navigationArr);

            handlerWashCar(data);
            handlerAdvertisement(data.advertiseArr);
            handlerRecommend(data.serverList);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void queryData() {
        try {
            // Offline: rolls back the page step from onLoadMore (page 1 stays 1), then warns and
            // ends the refresh through dismissDialog.
            if (!AppHelper.hasConnected()) {
                if (mPage > 1) mPage -= 1;
                showToast(StringUtils.getNetString());
                dismissDialog();
                return;
            }
            // The blocking dialog appears only on the first load. Later refreshes rely on the pull
            // indicators.
            if (mData.isEmpty()) {
                showDialog();
            }
            HuiApplication application;
            RequestHelper.execute(OkGo.<CarHomeRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/CarServiceIndex_V1.php"))
                    .tag(mContext)
                    .params("userId", (application = HuiApplication.getInstance()).getUserId_2())
                    .params("zzUserID", application.getzUserId())
                    .params("token", application.getTocken())
                    .params("cityName", application.getCity())
                    .params("countyName", application.getDistrict())
                    .params("longitude", application.getLongitude())
                    .params("latitude", application.getLatitude())
                    .params("page", mPage), new Callback<CarHomeRespBean, Throwable>() {
                @Override
                public void onSuccessful(CarHomeRespBean body) {
                    try {
                        // statusCodeHandler returns false for a response that can be used. On any
                        // other status, a load-more page is rolled back so the next load-more asks
                        // for it again.
                        if (!StatusHandler.statusCodeHandler(mContext, body)) {
                            updatePage(body.data);
                        } else if (mPage > 1) {
                            mPage -= 1;
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    // Always reached after success handling, which stops the indicators through
                    // the dismissDialog override.
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable e) {
                    // For example, if loading page 3 fails, mPage goes back to 2, and the next
                    // load-more requests page 3 again.
                    if (mPage > 1) mPage -= 1;
                    showToast(StringUtils.getNetString());
                    Log.e(e);
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            // Covers errors thrown while building or sending the request, with the same page
            // rollback as a failed response.
            if (mPage > 1) mPage -= 1;
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Sends the current plate number, possibly null, to the server. When the response status is
     * handled as usable, the server's message replaces the car name label.
     */
    private void postCarPlateNumber() {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
                return;
            }
            // Unlike queryData, this shows the dialog every time, because it follows a user choice
            // rather than a pull gesture.
            showDialog();
            HuiApplication application;
            RequestHelper.execute(OkGo.<BaseRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/SeckillBusOneBuyList.php"))
                    .tag(mContext)
                    .params("userId", (application = HuiApplication.getInstance()).getUserId_2())
                    .params("zzUserID", application.getzUserId())
                    .params("token", application.getTocken())
                    .params("carPlateNumber", mCarPlateNumber), new Callback<BaseRespBean, Throwable>() {
                @Override
                public void onSuccessful(BaseRespBean body) {
                    try {
                        // statusCodeHideHandler returning false means the body is usable, and only
                        // then is the label updated. Either way, the dialog is dismissed below.
                        if (!StatusHandler.statusCodeHideHandler(mContext, body)) {
                            tv_car_name.setText(body.msg);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(Throwable e) {
                    Log.e(e);
                    dismissDialog();
                }
            });
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }
}
