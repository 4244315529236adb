/*
 * Shows one product's detail page. It loads the product by the proId extra, fills a picture
 * banner, prices, tags, delivery area, welfare lines and a flash-sale countdown, and hosts three
 * web-view tabs. Buy, add-to-cart and spec taps open a bottom popup that loads spec and sku data.
 * Tapping spec values re-picks mProId and re-queries until the user adds to the cart or goes to
 * the order screen. Flags such as firstLoad, changeCartNum, isSonClick and firstSelect carry state
 * between the async callbacks, the popup and the cart result on request code 17. isChange makes
 * back navigation return RESULT_OK after a successful add.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.SharedHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ArgsOrder;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GuigeBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GuigeDetailBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GuigeTotalBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProPicBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProSkuBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ShareBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDProGuigeRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDProRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDRespBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDProSelectAdapter;
import com.lorrilio.lifes.talvolix.override.jd.ui.fragment.JDWebviewFragment;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultiplePreviewActivity;
import com.lorrilio.lifes.talvolix.override.widget.IBanner;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observer;

/**
 * 京东商品详情页
 * @ClassName JDProDetailActivity
 */
public class JDProDetailActivity extends BaseActivity {

    /**
     * These view fields are assigned by the paired ViewBinder from the layout ids. They are
     * non-null only between binding and unbinding.
     */
    RelativeLayout rlLayout;
    IBanner bnBanner;
    TextView tvCur;
    TextView tvTotal;
    TextView tvVideoDur;
    RelativeLayout rlVideo;
    ImageView ivBack;
    ImageView ivShare;
    LinearLayout llWelfare;
    RelativeLayout rlFlashSale;
    TextView tvActivePrice;
    TextView tvProComment;
    TextView tvProJdprice;
    TextView tvProName;
    TextView tvProTip;
    TextView tvProSelect;
    TextView tvProTranprice;
    ImageView ivProShop;
    TextView tvProShopName;
    TextView tvProShopType;
    TextView tvProShopFollow;
    RelativeLayout rlCart;
    CircleImageView ivGoodsDetail;
    EnhanceTabLayout mTabLayout;
    ViewPagerForScrollView vpPro;
    TextView tvProCarNum;
    TextView tvProAdd;
    TextView tvProBuy;
    ScrollView scrollView;
    RelativeLayout rlTop;
    ImageView ivBackTop;
    EnhanceTabLayout mTabLayoutTop;
    TextView tvTitle;
    RelativeLayout rlPrice;
    TextView tvNoprice;
    TextView tvNobuy;
    TextView tv_active_tip;
    TextView tv_red;
    RelativeLayout rl_gift;
    TextView tv_gift;
    ImageView iv_pro_logo;
    TextView tv_province;
    TextView tv_city;
    TextView tv_district;
    TextView tv_pro_have;
    TextView tv_pro_have_tip;

    JDProSelectAdapter selectAdapter;
    /**
     * Latest product detail from getGoodsDescData. It is replaced on every successful refresh and
     * read by the click handlers, the popup and the phone dialog.
     */
    private JDProBean mJdPro;
    /**
     * Latest spec and sku response from getSpecifiGoods. initProSelectPopuptWindow reads it each
     * time the popup is shown.
     */
    private GuigeTotalBean mGuigeTotalBean;
    public List<TextView> mTimeTvs;
    /**
     * Tab titles, in the same order as the fragments and their URLs (desc, param, after-sale).
     * TabAdapter and initWebView index both lists by position.
     */
    public List<String> mTabList = new ArrayList<>();
    /**
     * Main-thread handler that drives the flash-sale countdown runnable. onDestroy removes the
     * pending tick.
     */
    Handler handler = new Handler();
    private ImageView ivPic;
    private TextView tvName, tvJdPrice, tvHuiPrice, tvDiscountSku, tvRedSku;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Banner image URLs. They are also passed to the preview screen on a banner click and used as
     * the modulus for the page counter.
     */
    private final List<String> mImages = new ArrayList<>();
    private LinearLayout llBottomPopu;
    private RelativeLayout rlBottomNodataPopu;
    private ScrollView scrollViewPou;
    /**
     * Both popups are created lazily and reused, and dispatchTouchEvent and onBackPressed check
     * whether ppwProSelect is showing.
     */
    private PopupWindow phoneppw, ppwProSelect;
    View viewLine;
    ImageView ivAdd2Car, ivBuy, ivClose, ivAdd, ivMinus;
    TextView tvNum;
    RecyclerView rvSelect;
    /**
     * firstLoad gates the dialog and the one-time tab and countdown setup. isInitSelect makes the
     * popup build once. changeCartNum limits a refresh to the cart badge. isChange records a
     * successful add for the result.
     */
    private boolean firstLoad = true, isInitSelect, changeCartNum, isChange;
    /**
     * Set again by dismiss(), so each time the popup opens the values matching the current mProId
     * are pre-marked.
     */
    boolean firstSelect = true;
    /**
     * proNum is the purchase quantity, starting at 1 and never below 1. It is also sent with every
     * detail query. mCartNum is the cart badge count, increased locally after each add.
     */
    private int proNum = 1, mCartNum;
    /**
     * Seconds left in the flash sale. The countdown runnable decrements it once per second.
     */
    private long time;
    public List<TextView> mWelfareTvs;
    View titleBar;
    /**
     * The popup's working copy of the spec groups. While isSonClick is true it is kept across
     * re-queries so the local select and usable flags survive.
     */
    List<GuigeBean> guigeList = new ArrayList<>();
    /**
     * Scratch list of the sku ids of every selected spec value, rebuilt on each tap and consumed
     * by getSameSku.
     */
    List<String> allUsableSku = new ArrayList<>();
    /**
     * True once the user has tapped a spec value in the open popup, and reset by dismiss().
     */
    private boolean isSonClick;
    /**
     * Current sku or product id. It starts from the intent and is replaced by getSameSku after
     * each spec tap, so later detail and spec queries use the chosen sku.
     */
    private String mProId;
    /**
     * Sku shown in the popup. The add-to-cart and buy buttons read its ids, name, image and spec
     * text.
     */
    JDProSkuBean jdProSkuBean;

    @Override
    public int getContentViewId() {
        // The product id is read here from the launching intent. Every query below uses mProId
        // rather than the intent.
        this.mProId = getIntent().getStringExtra("proId");
        return R.layout.activity_jd_prodetail;
    }

    @Override
    public void init() {
        // The title bar starts white but is made visible and faded in by the scroll listener in
        // initView, which changes its background alpha.
        titleBar.setBackgroundColor(Color.WHITE);
        setStatusColor("#00000000");
        // initData starts the async detail request before initView attaches listeners. The views
        // it fills are already bound, so this order does not affect the result.
        initData();
        initView();
    }

    /**
     * Wires the detail pager to both tab strips, sets up the scroll-driven top bar and configures
     * the banner loader, click-to-preview and page counter.
     */
    private void initView() {
        vpPro.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageSelected(int position) {
                // Both tab layouts follow the pager, so the in-page strip and the sticky top strip
                // always show the same tab.
                mTabLayout.setSelectTab(position);
                mTabLayoutTop.setSelectTab(position);
                vpPro.resetHeight(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) { }
        });
        // The first page's height is reset here because onPageSelected is not called for the
        // initial page.
        vpPro.resetHeight(0);
        int[] displayMetrics = SystemHelper.getDisplayMetrics();
        // The threshold for switching the top bar to tab mode is the screen height, plus 300
        // pixels on screens 2000 pixels or shorter. Example: 1920 gives 2220, while 2340 stays
        // 2340.
        final int height = displayMetrics[1] <= 2000 ? displayMetrics[1] + 300 : displayMetrics[1];
        scrollView.addOnScrollChangedListener(new ScrollView.OnScrollChangedListener() {
            public void onScrollChange(View v, int scrollX, int scrollY, int oldX, int oldY) {
                try {
                    if (scrollY > 60) {
                        titleBar.setVisibility(View.VISIBLE);
                        Drawable d = titleBar.getBackground();
                        // The fade-in alpha grows one step per pixel past 60 and caps at 255.
                        // Example: scrollY 100 gives 40, and scrollY 400 gives 255.
                        int alpha = scrollY - 60 > 255 ? 255 : scrollY - 60;
                        d.setAlpha(alpha);
                    }
                    // Three bands: between 200 and height the top bar shows the title; past height
                    // it shows the tab strip instead; at 200 or less it is hidden.
                    if (scrollY > 200 && scrollY <= height) {
                        rlTop.setVisibility(View.VISIBLE);
                        mTabLayoutTop.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.VISIBLE);
                    } else if (scrollY > height) {
                        rlTop.setVisibility(View.VISIBLE);
                        mTabLayoutTop.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.GONE);
                    } else {
                        rlTop.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e(e.toString());
                }
            }
        });
        bnBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageHelper.imageLoader(context, imageView, path, R.mipmap.jd_pro_bg);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) { MultiplePreviewActivity.startActivity(mImages, position); }
        });
        bnBanner.setBannerStyle(0);
        bnBanner.setBannerAnimation(Transformer.Default);
        bnBanner.setDelayTime(3000);
        bnBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // mStep is fixed on the first page selection: 1 if that page is 0, otherwise 0. This
            // offsets the displayed index for the banner's page numbering.
            private int mStep = -1;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageSelected(int position) {
                if (mStep < 0) {
                    mStep = (position == 0) ? 1 : 0;
                }
                // Example with 4 images and the first selection at position 1, so mStep is 0:
                // position 1 shows 1, 2 shows 2, 4 shows 4 (4 % 4 is 0, so size is shown) and 5
                // shows 1.
                tvCur.setText(String.valueOf((position % mImages.size() == 0) ? mImages.size() : mStep + position % mImages.size()));
            }
            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    /**
     * The tab titles must be filled before the first response arrives, because initWebView builds
     * one fragment per title.
     */
    private void initData() {
        mTabList.add("商品详情");
        mTabList.add("规格参数");
        mTabList.add("包装售后");
        queryProDetail(proNum);
    }

    private void queryProDetail(int num) {
        // The loading dialog shows only on the first load. Refreshes after closing the popup or
        // returning from the cart update silently.
        if (firstLoad) showDialog();
        ApiService.getGoodsDescData(new Observer<JDProRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
                changeCartNum = false;
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                changeCartNum = false;
            }

            @Override
            public void onNext(JDProRespBean resp) {
                // The body is read only when statusCodeHandler returns false for the response, and
                // a null data object leaves the page unchanged.
                if (!StatusHandler.statusCodeHandler(mContext, resp)) {
                    mJdPro = resp.data;
                    if (mJdPro != null) {
                        // Tabs and countdown are set up only once. A repeat would add duplicate
                        // tabs and start a second countdown alongside the first.
                        if (firstLoad) {
                            initWebView();
                            initSkill();
                        }
                        initBanner();
                        initProInfo();
                    }
                }
            }
        }, this.mProId, HuiApplication.getInstance().getCity() + HuiApplication.getInstance().getDistrict(), num);
    }

    private void initProInfo() {
        // changeCartNum is true only for the refresh after returning from the cart. It skips
        // price, stock and info rebinding, so only the cart badge below updates. It is reset in
        // onCompleted or onError of queryProDetail.
        if (!changeCartNum) {
            if (!TextUtils.isEmpty(mJdPro.goodsPrice)) {
                String priceStr = "<font><small>¥</small>" + mJdPro.goodsPrice + "</font>";
                tvActivePrice.setText(Html.fromHtml(priceStr));
                // Member savings and red-packet tags are hidden when the value is empty, "0" or
                // "0.00". The popup repeats this check but hides only for empty or "0".
                if (!TextUtils.isEmpty(mJdPro.vipLS) && !"0".equals(mJdPro.vipLS)&&!"0.00".equals(mJdPro.vipLS)) {
                    tv_active_tip.setText(StringHandler.format("会员立省%s元", new Object[]{mJdPro.vipLS}));
                    tv_active_tip.setVisibility(View.VISIBLE);
                } else {
                    tv_active_tip.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mJdPro.redBag) && !"0".equals(mJdPro.redBag)&&!"0.00".equals(mJdPro.redBag)) {
                    tv_red.setText(StringHandler.format("红包再减%s元", new Object[]{mJdPro.redBag}));
                    tv_red.setVisibility(View.VISIBLE);
                } else {
                    tv_red.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mJdPro.jdLogo)) {
                    GlideManager.imageLoader(mContext, iv_pro_logo, mJdPro.jdLogo);
                } else {
                    iv_pro_logo.setVisibility(View.GONE);
                }
                // Any non-zero isAreaRestrict marks the item out of stock for the area. It swaps
                // buy and add for the no-buy label and disables the spec, add and buy controls.
                if(mJdPro.isAreaRestrict==0){
                    tv_pro_have.setVisibility(View.GONE);
                }else{
                    tv_pro_have.setText("无货");
                    tv_pro_have.setTextColor(Color.parseColor("#FF9F38"));
                    tv_pro_have.setBackgroundResource(R.drawable.shape_solid_jd_no);
                    tv_pro_have.setVisibility(View.VISIBLE);
                    tvNobuy.setVisibility(View.VISIBLE);
                    tvProBuy.setVisibility(View.GONE);
                    tvProAdd.setVisibility(View.GONE);
                    setViewEnabled(false);
                }
                tv_pro_have_tip.setText(mJdPro.textTip);
                if (!TextUtils.isEmpty(mJdPro.gilifList)) {
                    // The regex matches a literal backslash followed by n in the gift text and
                    // turns each one into a real line break.
                    tv_gift.setText(mJdPro.gilifList.replaceAll("\\\\n","\n"));
                    rl_gift.setVisibility(View.VISIBLE);
                } else {
                    rl_gift.setVisibility(View.GONE);
                }
            } else {
                rlPrice.setVisibility(View.INVISIBLE);
                tvNoprice.setVisibility(View.VISIBLE);
                tvNobuy.setVisibility(View.VISIBLE);
                tvProBuy.setVisibility(View.GONE);
                tvProAdd.setVisibility(View.GONE);
                setViewEnabled(false);
            }
            tvProComment.setText(StringHandler.format("%s", new Object[]{mJdPro.favorableRate}));
            if (mJdPro.isSave == 1) {
                // When isSave is 1 the original price is shown struck through. Both setFlags on
                // the paint and setPaintFlags write the strike flag, and the latter also adds
                // anti-aliasing.
                tvProJdprice.setText(StringHandler.format("%s ¥%s", mJdPro.greyDesc, mJdPro.originalPrice));
                tvProJdprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvProJdprice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                tvProJdprice.setVisibility(View.VISIBLE);
            } else {
                tvProJdprice.setVisibility(View.GONE);
            }
            tvProName.setText(mJdPro.goodsName);
            tvProSelect.setText(mJdPro.guigeValue);
            tvProTranprice.setText(mJdPro.freight);
            // The delivery area comes from the product when it has a province, otherwise from the
            // app's stored location. querySelect later reads these text views back.
            if (!TextUtils.isEmpty(mJdPro.province)) {
                tv_province.setText(mJdPro.province);
                tv_city.setText(mJdPro.citeName);
                tv_district.setText(mJdPro.district);
            } else {
                tv_province.setText(HuiApplication.getInstance().getProvince());
                tv_city.setText(HuiApplication.getInstance().getCity());
                tv_district.setText(HuiApplication.getInstance().getDistrict());
            }
            List<String> meiList = mJdPro.purchWelfare;
            if (meiList != null && !meiList.isEmpty()) {
                int size = meiList.size();
                // Only indexes 0 to 2 are written because only three welfare views are bound.
                // Views beyond the list size keep their earlier state.
                for (int j = 0; j < size; j++) {
                    if (j < 3) {
                        mWelfareTvs.get(j).setText(meiList.get(j));
                        mWelfareTvs.get(j).setVisibility(View.VISIBLE);
                    }
                }
                llWelfare.setVisibility(View.VISIBLE);
            } else llWelfare.setVisibility(View.GONE);
        }
        // The cart badge runs on every refresh, including badge-only ones. Integer.parseInt
        // requires cartNum to be a plain integer string.
        if (!TextUtils.isEmpty(mJdPro.cartNum) && !"0".equals(mJdPro.cartNum)) {
            mCartNum = Integer.parseInt(mJdPro.cartNum);
            tvProCarNum.setText(mJdPro.cartNum);
            tvProCarNum.setVisibility(View.VISIBLE);
        } else tvProCarNum.setVisibility(View.GONE);
        // Share is hidden when there is no share data or no link. It is never shown again on a
        // later refresh.
        if (mJdPro.shareArr == null || StringHandler.isEmpty(mJdPro.shareArr.link)){
            ivShare.setVisibility(View.GONE);
        }
        rlLayout.setVisibility(View.VISIBLE);
        // Cleared only after a successful bind, so a failed first request leaves the next one
        // still treated as the first load.
        firstLoad = false;
    }

    private void initSkill() {
        if (mJdPro.spikeInfo != null) {
            // endTime is taken as the number of seconds left, and the first tick is posted one
            // second later.
            time = mJdPro.spikeInfo.endTime;    //秒数
            if (time > 0) {
                handler.postDelayed(runnable, 1000);
                rlFlashSale.setVisibility(View.VISIBLE);
            } else rlFlashSale.setVisibility(View.GONE);
        } else rlFlashSale.setVisibility(View.GONE);
    }

    private void initBanner() {
        // Banner images are rebuilt on every refresh except badge-only ones, and the counter is
        // reset to 1 of the new total.
        if (!changeCartNum) {
            List<JDProPicBean> picList = mJdPro.goodsImage;
            if (picList != null && picList.size() > 0) {
                mImages.clear();
                for (JDProPicBean bean : picList) {
                    mImages.add(bean.img_url);
                }
                tvCur.setText(String.valueOf(1));
                tvTotal.setText("/" + mImages.size());
                bnBanner.setImages(mImages);
                bnBanner.start();
            }
        }
    }

    private void initWebView() {
        // One tab per title. The switch maps positions 0, 1 and 2 to the desc, param and
        // after-sale URLs, and each fragment also gets its index as "pos".
        for(int i = 0; i < mTabList.size(); i++) {
            mTabLayout.addTab(mTabList.get(i));
            mTabLayoutTop.addTab(mTabList.get(i));
            JDWebviewFragment fragment = new JDWebviewFragment(vpPro);
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i);
            switch (i) {
                case 0:
                    bundle.putString("url", mJdPro.descUrl);
                    break;
                case 1:
                    bundle.putString("url", mJdPro.paramUrl);
                    break;
                case 2:
                    bundle.putString("url", mJdPro.shouhouUrl);
                    break;
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        vpPro.setAdapter(new TabAdapter(getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(vpPro);
        mTabLayoutTop.setupWithViewPager(vpPro);
        // An offscreen limit of 3 keeps all three web pages alive, so switching tabs does not
        // reload them.
        vpPro.setOffscreenPageLimit(3);
        vpPro.setCurrentItem(0);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_pro_back:
                // A back tap after a successful add returns RESULT_OK with an empty intent, so the
                // caller can tell the cart changed.
                if (isChange) setResult(Activity.RESULT_OK, new Intent());
                finish();
                break;
            case R.id.iv_share:
                if(mJdPro!=null&&mJdPro.shareArr!=null){
                    ShareBean shareArr = mJdPro.shareArr;
                    shareThirdPlatform(shareArr.title,shareArr.content,shareArr.icon,shareArr.link);
                }
                break;
            case R.id.rl_pro_shopping_car: //购物车
                // Request code 17 is matched in onActivityResult to refresh only the cart badge.
                startActivityForResult(new Intent(mContext, JDShoppingCartActivity.class), 17);
                break;
            case R.id.tv_pro_kefu:
                if(mJdPro!=null){
                    if(TextUtils.isEmpty(mJdPro.cusTel)){
                        showToast("暂无客服");
                        return;
                    }else{
                        // The phone dialog is built on first use. On later taps the existing
                        // window is dismissed and then shown again.
                        getPhonePopupWindowInstance();
                        phoneppw.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    }
                }else{
                    showToast("暂无客服");
                }
                break;
            case R.id.tv_pro_add:
            case R.id.tv_pro_buy:
            case R.id.tv_pro_select:
                // Add, buy and spec all open the same popup. The controls stay disabled and the
                // window dimmed until the spec query fails or the popup is dismissed.
                setViewEnabled(false);
                backgroundAlpha(0.85f);
                querySelect();
                break;
        }
    }

    /**
     * Spec and add use setEnabled, while buy only toggles clickable.
     */
    private void setViewEnabled(boolean enabled) {
        tvProAdd.setEnabled(enabled);
        tvProBuy.setClickable(enabled);
        tvProSelect.setEnabled(enabled);
    }

    /**
     * Fetches spec and sku data for mProId in the area shown on screen, then opens the popup. Each
     * spec tap calls it again with the newly chosen sku.
     */
    private void querySelect() {
        ApiService.getSpecifiGoods(new Observer<JDProGuigeRespBean>() {
                                       @Override
                                       public void onCompleted() {
                                       }

                                       @Override
                                       public void onError(Throwable e) {
                                           // A failed query undoes the dimming and re-enables the
                                           // buttons. A success leaves them disabled while the
                                           // popup is open.
                                           backgroundAlpha(1.0f);
                                           setViewEnabled(true);
                                       }

                                       @Override
                                       public void onNext(JDProGuigeRespBean resp) {
                                           if (!StatusHandler.statusCodeHandler(mContext, resp)) {
                                               mGuigeTotalBean = resp.data;
                                               initGuige();
                                           }
                                       }
                                   }, this.mProId,
                tv_province.getText().toString() + tv_city.getText().toString() + tv_district.getText().toString());
    }

    private void initGuige() {
        try {
            initProSelectPopuptWindow();
            // The popup sits at the bottom of the screen, raised by the navigation bar height when
            // one is present so the buttons stay clear of it.
            ppwProSelect.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
            scrollViewPou.smoothScrollTo(0, 0);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Builds the popup views and their listeners once, guarded by isInitSelect, then refreshes the
     * sku header and spec list from mGuigeTotalBean on every call.
     */
    private void initProSelectPopuptWindow() {
        if (!isInitSelect) {
            View contentView = View.inflate(this, R.layout.layout_jd_pro_select, null);
            rvSelect = contentView.findViewById(R.id.rv_pro_select);
            ivAdd2Car = contentView.findViewById(R.id.iv_pro_add2car);
            ivBuy = contentView.findViewById(R.id.iv_pro_buy);
            ivClose = contentView.findViewById(R.id.iv_close);
            ivAdd = contentView.findViewById(R.id.iv_add);
            ivMinus = contentView.findViewById(R.id.iv_minus);

            tvNum = contentView.findViewById(R.id.tv_pro_num);

            viewLine = contentView.findViewById(com.talvolix.baselib.R.id.view_line);
            scrollViewPou = contentView.findViewById(R.id.scroll_layout_pou);
            rlBottomNodataPopu = contentView.findViewById(R.id.rl_bottom_nodata);
            llBottomPopu = contentView.findViewById(R.id.ll_bottom);
            ivPic = contentView.findViewById(R.id.iv_pro_pic);
            tvName = contentView.findViewById(R.id.tv_pro_name);
            tvJdPrice = contentView.findViewById(R.id.tv_pro_jd_price);
            tvHuiPrice = contentView.findViewById(R.id.tv_pro_hui_price);
            tvDiscountSku = contentView.findViewById(R.id.tv_pro_discount);
            tvRedSku = contentView.findViewById(R.id.tv_red);
            ppwProSelect = new PopupWindow(contentView);
            ppwProSelect.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            int heightPixels = defaultDisplay.getHeight();
            // The popup takes four fifths of the display height. Example: 2000 pixels gives 1600.
            ppwProSelect.setHeight(heightPixels * 4 / 5);
            ppwProSelect.setAnimationStyle(R.style.popuwindow_anim_style);
            ppwProSelect.setOutsideTouchable(false);
            rvSelect.setLayoutManager(new LinearLayoutManager(this));
            rvSelect.setNestedScrollingEnabled(false);
            isInitSelect = true;

            ivAdd2Car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != jdProSkuBean) {
                        ArgsOrder args = new ArgsOrder(mJdPro.buId,
                                jdProSkuBean.skuId,
                                jdProSkuBean.goodsName,
                                jdProSkuBean.goodsImage,
                                jdProSkuBean.guigeCart,
                                String.valueOf(proNum));
                        // The cart API takes a JSON array, so the single order line is wrapped in
                        // a one-element set before serialising.
                        addShopCar(mJdPro.buId, new Gson().toJson(Collections.singleton(args)));
                    }
                }
            });

            ivBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup is closed first, which also refreshes the detail and resets the
                    // spec state, before the order screen opens.
                    dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("isBuy", "1");
                    intent.putExtra("order_type", JDOrderActivity.TYPE_BUY);
                    intent.setClass(mContext, JDOrderActivity.class);
                    ArgsOrder args = new ArgsOrder(mJdPro.buId,
                            jdProSkuBean.skuId,
                            jdProSkuBean.goodsName,
                            jdProSkuBean.goodsImage,
                            jdProSkuBean.guigeCart,
                            String.valueOf(proNum));
                    intent.putExtra("pids", new Gson().toJson(Collections.singleton(args)));
                    startActivity(intent);
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    proNum++;
                    tvNum.setText(proNum + "");
                }
            });

            ivMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The quantity never drops below 1. There is no upper bound in this code.
                    if (1 < proNum) {
                        proNum--;
                        tvNum.setText(proNum + "");
                    }
                }
            });
        }
        if (null != mGuigeTotalBean) {
            jdProSkuBean = mGuigeTotalBean.skuData;
            if (null != jdProSkuBean) {
                // isSaleable of 1 shows the add and buy bar. Otherwise the bar turns invisible and
                // the no-stock layout is shown.
                if (1 == jdProSkuBean.isSaleable) {
                    llBottomPopu.setVisibility(View.VISIBLE);
                    rlBottomNodataPopu.setVisibility(View.GONE);
                } else {
                    llBottomPopu.setVisibility(View.INVISIBLE);
                    rlBottomNodataPopu.setVisibility(View.VISIBLE);
                }
                GlideManager.imageLoader(mContext, ivPic, jdProSkuBean.goodsImage);
                // The chosen sku image is also loaded into the hidden image that flies to the cart
                // in AddCartAnimation.
                GlideManager.imageLoader(mContext, ivGoodsDetail, jdProSkuBean.goodsImage);

                tvName.setText(jdProSkuBean.goodsName);
                //会员价
                String priceStr = "<font><small>¥</small>" + jdProSkuBean.goodsPrice + "</font>";
                tvHuiPrice.setText(Html.fromHtml(priceStr));
                if (!TextUtils.isEmpty(jdProSkuBean.vipLS) && !"0".equals(jdProSkuBean.vipLS) ) {
                    tvDiscountSku.setText(StringHandler.format("会员立省%s元", new Object[]{jdProSkuBean.vipLS}));
                    tvDiscountSku.setVisibility(View.VISIBLE);
                } else {
                    tvDiscountSku.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(jdProSkuBean.redBag) && !"0".equals(jdProSkuBean.redBag)) {
                    tvRedSku.setText(StringHandler.format("红包再减%s元", new Object[]{jdProSkuBean.redBag}));
                    tvRedSku.setVisibility(View.VISIBLE);
                } else {
                    tvRedSku.setVisibility(View.GONE);
                }
                //京东价
                if (jdProSkuBean.isSave == 1) {
                    tvJdPrice.setText(StringHandler.format("%s ¥%s", jdProSkuBean.greyDesc, jdProSkuBean.originalPrice));
                    tvJdPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvJdPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvJdPrice.setVisibility(View.VISIBLE);
                } else {
                    tvJdPrice.setVisibility(View.INVISIBLE);
                }
            }
            List<GuigeBean> guigeList = mGuigeTotalBean.guigeValue;
            if (null != guigeList && guigeList.size() > 0) {

                // After a spec tap the local list is kept, because it holds the select and usable
                // flags just set, which the server list would overwrite.
                if (!isSonClick) {
                    this.guigeList.clear();
                    this.guigeList.addAll(guigeList);
                }
                //第一次进来给选中状态
                if (firstSelect){
                    for (GuigeBean bean : this.guigeList) {
                        List<GuigeDetailBean> val = bean.val;
                        for (GuigeDetailBean detailBean : val) {
                            List<String> skuIds = detailBean.skuIds;
                            if (skuIds.contains(mProId)){
                                detailBean.select = true;
                                break;
                            }
                        }
                    }
                    firstSelect = false;
                }

                // A new adapter is created on every refresh, and the tap listener below is
                // attached to it.
                selectAdapter = new JDProSelectAdapter(R.layout.item_jd_pro_select, this.guigeList);
                rvSelect.setAdapter(selectAdapter);
                selectAdapter.setOnSonItemClickListener(new JDProSelectAdapter.OnSonItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, String fatherName, String sonName, List<String> skuIds) {
                        isSonClick = true;
                        //把规格1对应的其他的规格为不可选
                        for (int i = 0; i < JDProDetailActivity.this.guigeList.size(); i++) {
                            GuigeBean guigeBean = JDProDetailActivity.this.guigeList.get(i);
                            boolean equals = sonName.equals(guigeBean.name);
                            if (!equals) {
                                List<GuigeDetailBean> guigeDetailList = guigeBean.val;
                                for (GuigeDetailBean guigeDetailBean : guigeDetailList) {
                                    guigeDetailBean.usable = false;
                                    List<String> skuIdList = guigeDetailBean.skuIds;
                                    // A value with no sku list is treated as empty, so it shares
                                    // no sku and is marked usable.
                                    if (skuIdList == null) skuIdList = new ArrayList<>();
                                    boolean skuFlag = false;
                                    for (int j = 0; j < skuIds.size(); j++) {
                                        String s = skuIds.get(j);
                                        for (int l = 0; l < skuIdList.size(); l++) {
                                            String skuId = skuIdList.get(l);
                                            if (skuId.equals(s)) {
                                                skuFlag = true;
                                                break;
                                            }
                                        }
                                    }
                                    guigeDetailBean.usable = !skuFlag;
                                }
                            } else {
                                List<GuigeDetailBean> guigeDetailList = guigeBean.val;
                                for (GuigeDetailBean guigeDetailBean : guigeDetailList) {
                                    guigeDetailBean.select = false;
                                    guigeDetailBean.usable = false;
                                }
                                guigeDetailList.get(position).select = true;
                            }
                        }
                        selectAdapter.notifySonData();
                        // allUsableSku is collected afresh on every tap.
                        allUsableSku.clear();
                        //记录所有选中的对应sku
                        for (GuigeBean bean : JDProDetailActivity.this.guigeList) {
                            List<GuigeDetailBean> val = bean.val;
                            for (GuigeDetailBean detailBean : val) {
                                if (detailBean.select) allUsableSku.addAll(detailBean.skuIds);
                            }
                        }
                        // The shared sku of the selected values becomes the new mProId, and
                        // querySelect re-fetches the popup data for it.
                        mProId = getSameSku(allUsableSku);
                        querySelect();
                    }
                });
            } else viewLine.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the sku shared by every selected spec value. It is called only with allUsableSku, so
     * the argument and the scanned field are the same list. It must not be empty, because get(0)
     * is the fallback. Example: group A picks skus [s1,s2] and group B picks [s2,s3], giving
     * [s1,s2,s2,s3]. s2 is the first id added twice, so it is returned and the list is cleared.
     * With no repeat, the first id is returned.
     */
    private String getSameSku(List<String> allSkuIds) {
        String sku = allSkuIds.get(0);
        List<String> sameSkuList = new ArrayList<>();
        Set<String> set = new HashSet<>();
        for (String skuId : allUsableSku) {
            if (!set.add(skuId)) {
                sameSkuList.add(skuId);
            }
        }
        if (!sameSkuList.isEmpty()) {
            sku = sameSkuList.get(0);    //默认取第一个相同的sku
            allUsableSku.clear();
        }
        return sku;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param value
     */
    public void backgroundAlpha(float value) {
        // Used to dim the activity window (0.85) while the spec or phone popup is open, and with
        // 1.0 to restore full opacity.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = value;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Closes whichever popup is showing and restores the page. The spec popup is closed only when
     * StringHandler.find(true, isApi) is true, but its spec state is reset either way, and a
     * silent detail refresh follows.
     */
    public void dismiss(Boolean... isApi) {
        if (ppwProSelect != null && ppwProSelect.isShowing()) {
            if (StringHandler.find(true, isApi)) {
                ppwProSelect.dismiss();
            }
            isSonClick = false;
            // Resetting these flags makes the next opening re-read the server spec list and
            // pre-select values for the then current mProId.
            firstSelect = true;
            allUsableSku.clear();
            backgroundAlpha(1.0f);
            queryProDetail(proNum);
        }
        if (phoneppw != null && phoneppw.isShowing()) {
            phoneppw.dismiss();
            backgroundAlpha(1.0f);
        }
        // The add, buy and spec controls are re-enabled even when neither popup was showing.
        setViewEnabled(true);
    }

    /**
     * Shows a full-screen share chooser. The first option passes 1 and the second passes 0 to
     * SharedHelper, and any tap, including on the cancel area, closes it.
     */
    public void shareThirdPlatform(final String title,final String content,final String icon,final String link) {
        try {
            final int width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.MATCH_PARENT;
            final View shareView = View.inflate(mContext, R.layout.share_pop_layout, null);
            final PopupWindow shareTypePopupWindow = new PopupWindow(shareView, width, height);
            TextView Shareone = shareView.findViewById(R.id.share_one_tv);
            TextView Sharetwo = shareView.findViewById(R.id.share_two_tv);
            RelativeLayout share_pop_layout = shareView.findViewById(R.id.cancle_share_layout);

            final View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int like;
                    switch (v.getId()) {
                        case R.id.share_one_tv:
                        case R.id.share_two_tv:
                            like = (v.getId() == R.id.share_one_tv ? 1 : 0);
                            SharedHelper.shareThirdPlatform(like,title,content,icon,link);
                            break;

                        default:
                            break;
                    }
                    shareTypePopupWindow.dismiss();
                }
            };

            Shareone.setOnClickListener(listener);
            Sharetwo.setOnClickListener(listener);
            share_pop_layout.setOnClickListener(listener);
            shareView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (shareTypePopupWindow.isShowing()) {
                            shareTypePopupWindow.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });

            // Focusable is needed for the popup content to receive the back key handled by the key
            // listener above.
            shareTypePopupWindow.setFocusable(true);
            shareTypePopupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            shareTypePopupWindow.setClippingEnabled(false);
            shareTypePopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * The popup window is created once and reused. When it already exists it is dismissed here,
     * and the caller shows it again right after.
     */
    public void getPhonePopupWindowInstance() {
        if (null != phoneppw) {
            phoneppw.dismiss();
        } else {
            initPhonePopupWindow();
        }
    }

    private void initPhonePopupWindow() {
        View contentView = View.inflate(this, R.layout.toast_pop_layout, null);
        TextView titleTv = contentView.findViewById(R.id.toast_titleTv);
        TextView docTv = contentView.findViewById(R.id.toast_docTv);
        Button cancleBtn1 = contentView.findViewById(R.id.cancle_btn);
        Button cancleBtn2 = contentView.findViewById(R.id.confirm_btn);
        docTv.setTextColor(getResources().getColor(R.color.orange));
        TextView timeTv = contentView.findViewById(R.id.timeTv);
        timeTv.setVisibility(View.VISIBLE);
        titleTv.setText("呼叫客服");
        cancleBtn2.setText("呼叫");
        // The number shown is read from mJdPro when the window is first built, and a later refresh
        // does not update the text.
        docTv.setText(mJdPro.cusTel);
        docTv.setTextColor(getResources().getColor(R.color.orange));
        cancleBtn2.setWidth(contentView.getWidth());
        cancleBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancleBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != phoneppw && phoneppw.isShowing()) {
                    // The call starts only after the phone permission is granted, and it dials the
                    // product's current cusTel.
                    performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                        @Override
                        public void onPermissionGranted() {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + mJdPro.cusTel);
                            intent.setData(data);
                            startActivity(intent);
                            dismiss();
                        }

                        @Override
                        public void onPermissionDenied() {
                            showToast("已拒绝该权限");
                        }
                    });

                }
            }
        });
        phoneppw = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        phoneppw.setBackgroundDrawable(dw);
        phoneppw.setClippingEnabled(false);
    }

    /**
     * 将秒数转换为 时：分：秒 格式的字符串
     *
     * @param time
     * @return
     */
    public String formatLongToTimeStr(Long time) {
        int hour = 0;
        int minute = 0;
        int second = time.intValue();
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return (hour + "：" + minute + "：" + second);
    }

    /**
     * Posts the order line JSON to the cart API. On success it closes the popup, bumps the local
     * badge count, marks the page as changed and plays the fly-to-cart animation.
     */
    public void addShopCar(String busiId, String proIds) {
        showDialog();
        ApiService.addShopCar(new Observer<JDRespBean>() {
            @Override
            public void onError(Throwable e) {
                // A failed add also closes the popup and restores the page, so the user must
                // reopen it to retry.
                dismissDialog();
                dismiss();
            }

            @Override
            public void onNext(JDRespBean resp) {
                dismissDialog();
                if (!StatusHandler.statusCodeHandler(mContext, resp)) {
                    dismiss();
                    mCartNum++;
                    tvProCarNum.setText(String.valueOf(mCartNum));
                    isChange = true;
                    AddCartAnimation();
                }
            }

            @Override
            public void onCompleted() {
            }
        }, busiId, proIds);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the spec popup shows, every touch on the activity window is dropped before
        // dispatch, so the page behind cannot be scrolled or tapped.
        if (ppwProSelect != null && ppwProSelect.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the spec popup, which also triggers the refresh in dismiss(), and only
        // a later back leaves the page.
        if (ppwProSelect != null && ppwProSelect.isShowing()) dismiss();
        else {
            if (isChange) setResult(Activity.RESULT_OK, new Intent());
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Returning from the cart with RESULT_OK sets changeCartNum, so the refresh updates
            // only the badge, banner and price views are left as they are.
            case 17://从购物车返回时刷新详情页
                if (resultCode == RESULT_OK) {
                    changeCartNum = true;
                    queryProDetail(proNum);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so the runnable does not keep posting itself after the activity is
        // gone.
        handler.removeCallbacks(runnable);
        try {
            if (phoneppw != null && phoneppw.isShowing()) phoneppw.dismiss();
        } catch (Throwable e) {
            Log.e(e);
        }
        try {
            if (ppwProSelect != null && ppwProSelect.isShowing()) ppwProSelect.dismiss();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * The pager adapter serves the prebuilt fragments. Its count and titles come from the
     * fragments list and mTabList, which initWebView fills in the same order.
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
            return mTabList.get(position);
        }
    }

    /**
     * Counts down once per second. It decrements first, then writes two-digit hour, minute and
     * second into the three timer views, and reposts itself until time reaches 0. Example: 3600
     * shows 00, 59, 59 on the first tick.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            String str = formatLongToTimeStr(time);//调用格式化时间的方法
            // The split must use the same full-width colon that formatLongToTimeStr uses, or the
            // three parts would not separate.
            String[] split = str.split("：");
            for (int j = 0; j < split.length; j++) {
                if (j == 0) {
                    if (Integer.parseInt(split[0]) < 10) mTimeTvs.get(0).setText("0" + split[0]);
                    else mTimeTvs.get(0).setText(split[0]);
                }
                if (j == 1) {
                    if (Integer.parseInt(split[1]) < 10) mTimeTvs.get(1).setText("0" + split[1]);
                    else mTimeTvs.get(1).setText(split[1]);
                }
                if (j == 2) {
                    if (Integer.parseInt(split[2]) < 10) mTimeTvs.get(2).setText("0" + split[2]);
                    else mTimeTvs.get(2).setText(split[2]);
                }
            }
            if (time > 0) handler.postDelayed(this, 1000);
        }
    };

    /**
     * Flies the sku thumbnail from its spot to the cart icon. All points are taken relative to the
     * decor view, from the image's centre to the cart's horizontal centre at two fifths of its
     * height.
     */
    private void AddCartAnimation() {
        final int[] parent_location = new int[2];
        getWindow().getDecorView().getLocationInWindow(parent_location);

        //获取图片的起始坐标
        final int[] startLoc = new int[2];
        ivGoodsDetail.getLocationInWindow(startLoc);
        float startX = startLoc[0] - parent_location[0] + ivGoodsDetail.getWidth() / 2;
        float startY = startLoc[1] - parent_location[1] + ivGoodsDetail.getHeight() / 2;

        //获取终点图片坐标
        final int[] endLoc = new int[2];
        rlCart.getLocationInWindow(endLoc);

        //终点坐标获取
        float endX = endLoc[0] - parent_location[0] + rlCart.getWidth() / 2;   //rlCart:要移动到的控件
        float endY = endLoc[1] - parent_location[1] + rlCart.getHeight() * 2 / 5;

        //透明度动画
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(280);

        //缩放比动画
        Animation scaleAnimation = new ScaleAnimation(1f, 0.4f, 1f, 0.4f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);

        //平移动画
        TranslateAnimation translateXAnimation = new TranslateAnimation(0, endX - startX, 0, 0);
        translateXAnimation.setStartOffset(300);
        translateXAnimation.setDuration(600);
        translateXAnimation.setInterpolator(new LinearInterpolator());

        // Linear X and accelerating Y give a curved path. Example: start (100,500) and end
        // (600,1800) move the image 500 right and 1300 down.
        TranslateAnimation translateYAnimation = new TranslateAnimation(0, 0, 0, endY - startY);
        translateYAnimation.setStartOffset(300);
        translateYAnimation.setDuration(600);
        translateYAnimation.setInterpolator(new AccelerateInterpolator());//加速运动

        AnimationSet set = new AnimationSet(false);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.addAnimation(translateXAnimation);
        set.addAnimation(translateYAnimation);
        //设置动画监听
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ivGoodsDetail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After the flight the thumbnail is hidden again and the cart view plays its own
                // scale animation.
                ivGoodsDetail.setVisibility(View.INVISIBLE);
                ivGoodsDetail.clearAnimation();
                set.cancel();
                animation.cancel();
                //购物车加个动画
                Animation carAnimation = AnimationUtils.loadAnimation(mContext, R.anim.shop_car_scale);
                rlCart.startAnimation(carAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        set.setFillAfter(false);
        ivGoodsDetail.startAnimation(set);
    }
}
