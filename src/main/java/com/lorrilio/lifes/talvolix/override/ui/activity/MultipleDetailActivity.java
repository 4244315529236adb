/*
 * Shows one product's detail page: an image banner, a price and stock block, three web-view tabs,
 * a bottom popup for picking a spec and quantity, a flash-sale countdown, sharing and a
 * customer-service call. Loading starts in init through queryProDetail. When mLocationJson is
 * empty it calls checkPermAndLocation, and the successful location callback sends the request;
 * otherwise queryData posts the sku id, location JSON and quantity. updatePage stores the result
 * in mJdPro and, on the first load only, builds the tabs and countdown. Spec picking runs
 * querySelect, then initGuige, then initProSelectPopuptWindow; a spec click rewrites mProId and
 * calls querySelect again, and dismiss reloads the detail while that popup is showing. Adding to
 * the cart sets isChange, which is returned as RESULT_OK on leaving.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Dialog;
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

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NetworkHelper;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.LocationActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.IntentAnnotation;
import com.lorrilio.lifes.talvolix.override.helper.IntentInjectHelper;
import com.lorrilio.lifes.talvolix.override.helper.OnClickAnnotation;
import com.lorrilio.lifes.talvolix.override.helper.SharedHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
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
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDDataBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDProSelectAdapter;
import com.lorrilio.lifes.talvolix.override.jd.ui.fragment.JDWebviewFragment;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.IBanner;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/* 多品商品详情 */
public class MultipleDetailActivity extends LocationActivity {
    /**
     * Filled from the launching Intent's "proId" extra by IntentInjectHelper.init in init. A spec
     * click replaces it with the sku found by getSameSku, and every later request sends that
     * value.
     */
    @IntentAnnotation("proId")
    private String mProId;
    /**
     * Set after a successful add-to-cart. The back buttons and system back then return RESULT_OK
     * so the caller can refresh.
     */
    private boolean isChange;
    ScrollView scrollView;
    RelativeLayout rlLayout,rlTop;
    IBanner bnBanner;
    ImageView ivBack,ivBackTop,ivShare,iv_pro_logo,iv_go;
    TextView tvCur,tvTotal,tvProComment,tvProJdprice,tvProName,tvProTip,tvProSelect,tvProTranprice,tvProCarNum,tvNum;
    TextView tvProShopName,tvProShopType,tvProShopFollow;
    RelativeLayout rlVideo,rlCart,rlFlashSale,rlPrice,rl_gift;
    TextView tvTitle,tvVideoDur,tvActivePrice,tvProAdd,tvProBuy ,tv_active_tip,tv_red;
    ImageView ivProShop;
    LinearLayout llWelfare;
    EnhanceTabLayout mTabLayout,mTabLayoutTop;
    View titleBar,container;
    ViewPagerForScrollView vpPro;
    CircleImageView ivGoodsDetail;
    ImageView ivClose,ivMinus,ivAdd,ivBuy,ivAdd2Car;
    private PopupWindow phoneppw;
    private LinearLayout llBottomPopu;
    private ScrollView scrollViewPou;
    private RelativeLayout rlBottomNodataPopu;
    private ImageView ivPic;
    private TextView tvName,tvRedSku;
    private TextView tvJdPrice;
    private TextView tvHuiPrice;
    private TextView tvDiscountSku;
    TextView tv_gift,tv_province,tv_city,tv_district,tv_pro_have,tv_pro_have_tip;

    JDProSkuBean jdProSkuBean;  // 选规格 sku信息
    /**
     * Taken from the product in initProInfo and then from the selected sku in the popup. The plus
     * button compares proNum against it.
     */
    private int mLimitNum;    // 限购数量，0 不限购
    private int mCartNum;     // 加入到购物车中的商品数量
    TextView tvNoprice,tvNobuy; // 无价格 下架
    private LoadingDialog mLoadingDialog;

    private boolean isSonClick;    // 是否是规格子项点击。true 不重新初始化规格数据     false 重新初始化规格数据
    private boolean changeCartNum; // 购物车数量是否改变
    public List<String> mTabList = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private final List<String> mImages = new ArrayList<>();
    private JDProBean mJdPro;
    /**
     * True until the first initProInfo finishes. Only that first successful response shows the
     * loading dialog and builds the tabs and countdown.
     */
    private boolean firstLoad = true;
    private boolean isInitSelect;      // PopupWindow是否初始化
    public List<TextView> mTimeTvs;
    public List<TextView> mWelfareTvs;
    private PopupWindow ppwProSelect;
    // 编辑规格
    RecyclerView rvSelect;
    /**
     * When true, the next popup fill selects the values that contain mProId. dismiss sets it back
     * to true when the spec popup closes.
     */
    boolean firstSelect = true;
    private View viewLine;
    /**
     * Quantity sent with detail requests and orders. The popup's minus and plus buttons keep it at
     * 1 or more and, when mLimitNum is non-zero, at mLimitNum or less.
     */
    private int proNum =1;
    /**
     * 规格列表
     */
    List<GuigeBean> guigeList = new ArrayList<>();
    JDProSelectAdapter selectAdapter;
    /**
     * 最终收集到的符合可用状态的skuId
     */
    List<String> allUsableSku = new ArrayList<>();
    private GuigeTotalBean mGuigeTotalBean;
    /**
     * Created on the thread that constructs the activity and used only to post the countdown
     * runnable. onDestroy removes that runnable.
     */
    Handler handler = new Handler();
    /**
     * Seconds left in the flash sale. It is set from spikeInfo.endTime and decremented by runnable
     * on each tick.
     */
    private long time;

    /**
     * Bound to two ids through OnClickAnnotation. Request code 8 is the code onActivityResult
     * checks before refreshing the cart count. The phone popup opens only for a loaded product
     * with a non-empty cusTel; without a product the same toast is shown.
     */
    @OnClickAnnotation({R.id.tv_pro_kefu,R.id.rl_pro_shopping_car})
    void callKefu(View view){
        switch (view.getId()){
            case R.id.rl_pro_shopping_car: // 购物车
                startActivityForResult(new Intent(mContext, MultipleShoppingCartActivity.class), 8);
                break;
            case R.id.tv_pro_kefu: // 客服电话
                if (mJdPro!=null){
                    if (TextUtils.isEmpty(mJdPro.cusTel)){
                        showToast("暂无客服");
                    }else {
                        // getPhonePopupWindowInstance builds the popup on first use and otherwise
                        // only dismisses it, so showAtLocation reuses the same window each time.
                        getPhonePopupWindowInstance();
                        phoneppw.showAtLocation(mContext.getWindow().getDecorView(),
                                Gravity.CENTER, 0, 0);
                    }
                }else {
                    showToast("暂无客服");
                }
                break;
        }
    }
    @Override
    public void initSetting() {
        // A failure during base setup or status-bar colouring is logged and swallowed, so the
        // activity still starts.
        try {
            super.initSetting();
            setStatusColor("#00000000");
        }catch (Throwable e){
            Log.e(e);
        }
    }

    @Override
    public void init() {
        // Injection must run before initData, because queryProDetail sends mProId.
        IntentInjectHelper.init(this);
        setLocationHideDialog(false);
        titleBar.setBackgroundColor(Color.WHITE);
        initData();
        initView();
    }

    private void initView(){
        // viewpager的切换事件
        vpPro.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            // Keeps both tab bars in step with the pager. It also lets vpPro resize to the
            // selected page, since the pager sits inside a scroll view.
            @Override
            public void onPageSelected(int i) {
                mTabLayout.setSelectTab(i);
                mTabLayoutTop.setSelectTab(i);
                vpPro.resetHeight(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Sizes the pager for page 0 before any page-change event has fired.
        vpPro.resetHeight(0);

        // finalHeight is the scroll position past which the top tab bar replaces the title. On
        // screens up to 2000 px tall it is pushed 300 px further; for example, a height of 1920
        // gives 2220.
        int[] displayMetrics = SystemHelper.getDisplayMetrics();
        int screenHeight = displayMetrics[1];
        // 屏幕高度不超过2000时增加偏移
        if (screenHeight<=2000){
            screenHeight += 300;
        }
        final int finalHeight = screenHeight;
        scrollView.addOnScrollChangedListener(new ScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                try {
                    // 标题栏
                    if (scrollY>60){
                        titleBar.setVisibility(View.VISIBLE);
                        // Past 60 px the title bar fades in: its alpha is scrollY - 60, capped at
                        // 255. For example, scrollY 160 gives 100, and 315 or more is fully
                        // opaque.
                        Drawable background = titleBar.getBackground();
                        int alph = scrollY-60;
                        if (255<=alph){
                            alph = 255;
                        }
                        background.setAlpha(alph);
                    }
                    // 吸顶
                    if (scrollY > 200 && scrollY<=finalHeight){
                        // Between 200 px and finalHeight the sticky bar shows the title. Beyond
                        // finalHeight it shows the duplicate tab bar instead, and at 200 px or
                        // less the sticky bar is hidden.
                        rlTop.setVisibility(View.VISIBLE);
                        mTabLayoutTop.setVisibility(View.GONE);
                        tvTitle.setVisibility(View.VISIBLE);

                    }else if (scrollY > finalHeight) {
                        rlTop.setVisibility(View.VISIBLE);
                        mTabLayoutTop.setVisibility(View.VISIBLE);
                        tvTitle.setVisibility(View.GONE);
                    }else {
                        rlTop.setVisibility(View.GONE);
                    }
                }catch (Throwable e){
                    Log.e(e);
                }
            }
        });

        // Each banner page is drawn with FIT_XY through ImageHelper. Tapping a page opens
        // MultiplePreviewActivity with the full image list and the tapped position.
        bnBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageHelper.imageLoader(context,imageView,path, R.mipmap.jd_pro_bg);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // 轮播图 预览，显示
                MultiplePreviewActivity.startActivity(mImages, position);
            }
        });

        // The banner draws no built-in indicator. The tvCur/tvTotal counter is kept by the page
        // listener below, and pages advance every 3000 ms.
        bnBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        bnBanner.setBannerAnimation(Transformer.Default);
        bnBanner.setDelayTime(3000);
        bnBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 轮播页码计数
            int mStep=-1;
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The first selection event fixes mStep: 1 if it reports position 0, else 0. mStep
                // is then added to the remainder when mapping a pager position to the 1-based
                // counter. With 4 images and mStep 0, position 5 gives 5 % 4 = 1 and shows 1,
                // while position 4 gives remainder 0 and shows 4. Position 0 always shows 1.
                if (mStep<0){
                    mStep=position==0?1:0;
                }
                if (position == 0){
                    tvCur.setText("1");
                }else{
                    tvCur.setText(String.valueOf(position % mImages.size() == 0 ? mImages.size() : position % mImages.size() + mStep));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initData() {
        // These three titles fix the tab count: initWebView creates one fragment per entry and
        // takes URLs for indices 0 to 2.
        mTabList.add("商品详情");
        mTabList.add("规格参数");
        mTabList.add("包装售后");
        queryProDetail(proNum);
    }

    @Override
    public boolean inspect() {
        return !super.inspect();
    }

    /**
     * Retries the detail load when the network comes back, but only if no product has loaded yet,
     * so a page already on screen is not reloaded.
     */
    @Override
    public int onConnected(int networkType) {
        try {
            if (mJdPro==null){
                queryProDetail(proNum);
            }
        }catch (Throwable e){
           Log.e(e);
        }
        return super.onConnected(networkType);
    }

    /**
     * Applies the same retry as onConnected to the base class's valid-state event. Errors are
     * logged so the inherited result is still returned.
     */
    @Override
    public <T> int onValidState(T convey) {
        try {
            if (mJdPro==null){
                queryProDetail(proNum);
            }
        }catch (Throwable e){
            Log.e(e);
        }
        return super.onValidState(convey);
    }

    @Override
    public boolean hasCancel() {
        return !super.hasCancel();
    }

    /**
     * Returns the opposite of the inherited answer. This page needs a location, since
     * queryProDetail sends nothing until mLocationJson is set.
     */
    @Override
    protected boolean hasLocation() {
        return !super.hasLocation();
    }

    /**
     * If mLocationJson is non-empty after the base call, the detail request is sent with proNum;
     * if it is still empty, nothing is sent.
     */
    @Override
    public void successful(int locationType, BDLocation location) {
        try {
            super.successful(locationType, location);
            if (!StringHandler.isEmpty(mLocationJson)){
                queryData(proNum);
            }
        }catch (Throwable e){
            Log.e(e);
        }
    }

    /**
     * 商品详情 无定位信息时先获取定位
     */
    private void queryProDetail(int num) {
        try {
            // On the location path num is not forwarded; successful sends proNum once a location
            // exists.
            if (StringHandler.isEmpty(mLocationJson)) {
                checkPermAndLocation();
            }else {
                queryData(num);
            }
        }catch (Throwable e){
            Log.e(e);
        }
    }
    // 请求商品详情
    private void queryData(int num) {
        try {
            // Without a connection the dialog is dismissed at once, so finishRefreshHandler shows
            // the empty or network-error view.
            if (AppHelper.hasConnected()){
                /*商品详情*/
                if (firstLoad){
                   // Only the first load shows the blocking dialog. Reloads after the popup closes
                   // or after returning from the cart update quietly.
                   showDialog();
                }
                HuiApplication mApplication = HuiApplication.getInstance();
                // Sends the user ids and token from HuiApplication, the current sku id, the
                // location JSON and the quantity. The mContext tag groups this request with the
                // activity's other OkGo requests.
                PostRequest<JDProRespBean> post = OkGo.<JDProRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10002006.php"))
                        .tag(mContext)
                        .params("uid", mApplication.getUserId_2())
                        .params("uuid", mApplication.getzUserId())
                        .params("token", mApplication.getTocken())
                        .params("sku_id", mProId)
                        .params("locate_address", mLocationJson)
                        .params("goodsNum", num);
                RequestHelper.execute(post, new Callback<JDProRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(JDProRespBean response) {
                        try {
                            // Only a false result from statusCodeHandler leads to updatePage. The
                            // finally block dismisses the dialog on every outcome, which also
                            // refreshes the empty state.
                            if (!StatusHandler.statusCodeHandler(mContext, response)){
                               updatePage(response.data);
                            }
                        }catch (Throwable e){
                            Log.e(e);
                        }finally {
                            dismissDialog();
                        }
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        showToast(StringUtils.getNetString());
                        Log.e(e);
                        dismissDialog();
                    }
                });
            }else {
                showToast(StringUtils.getNetString());
                dismissDialog();
            }
        }catch (Throwable e){
            showToast(StringUtils.getNetString());
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * Every dismiss, including those after a failure, also updates the empty-state view and the
     * content visibility through finishRefreshHandler.
     */
    @Override
    public Dialog dismissDialog() {
        finishRefreshHandler();
        return super.dismissDialog();
    }

    private void finishRefreshHandler() {
        try {
            // 判断是否成功,控制空数据
            boolean isSuccess = null != mJdPro;
            // The only test for a loaded product is mJdPro being non-null. Otherwise dl_handler
            // shows the no-data text when online or the network-error view when offline, and iv_go
            // is shown instead of the content layout.
            if (isSuccess) {
                dl_handler.setVisibility(View.GONE);
            } else {
                if (NetworkHelper.hasConnected()) {
                    // no-data
                    dl_handler.otherShow("数据去外星球了...");
                } else {
                    // network-error
                    dl_handler.networkShow();
                }
            }
            rlLayout.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
            iv_go.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        }catch (Throwable e){
            Log.e(e);
        }
    }

    /**
     * Empty and error view shown by finishRefreshHandler. The tvt_multiple_three view retries
     * loading through onClick.
     */
    DefaultLayout dl_handler;
    /**
     * 判断获取的数据，对页面进行修改
     */
    private void updatePage(JDProBean data) {
        try {
            // mJdPro is overwritten even with null, so a reload that returns no data leaves the
            // page in its empty state once dismissDialog runs.
            mJdPro = data;
            if (mJdPro!=null){
                // Tabs, fragments and the countdown are created once. Running initWebView again
                // would append duplicate tabs and fragments.
                if (firstLoad){
                    initWebView();
                    // 判断是否是秒杀，有秒杀后台传值
                    initSkill();
                }
                //商品基本信息初始化（轮播图，商品.分享.优惠，地址，规格。个人信息）
                initBanner(); //轮播图
                initProInfo();//初始化通用部分
            }
        }catch (Throwable e){
            Log.e(e);
        }
    }

    /*商品基本信息*/
    private void initProInfo() {
        // While changeCartNum is set after a return from the cart screen, the price block is left
        // as it was. Only the cart badge, share button and limit below are refreshed.
        if (!changeCartNum){
            // A non-empty salePrice means the item can be bought. An empty one hides the price row
            // and both buy actions and blocks spec selection.
            if (!TextUtils.isEmpty(mJdPro.salePrice)) {
                rlPrice.setVisibility(View.VISIBLE);
                tvNoprice.setVisibility(View.GONE);
                String proPrice = "<font><small>¥</small>"+mJdPro.salePrice+"</font>";
                tvActivePrice.setText(Html.fromHtml(proPrice));
                // 设置会员立减红包立减优惠提示
                if (TextUtils.isEmpty(mJdPro.vipLS)||"0".equals(mJdPro.vipLS)||"0.00".equals(mJdPro.vipLS)){
                    // An empty vipLS, "0" or "0.00" hides the member tip. Any other string is
                    // shown as it is; for example, "5" becomes 会员立省5元. redBag below follows the
                    // same rule.
                    tv_active_tip.setVisibility(View.GONE);
                }else {
                    tv_active_tip.setText(StringHandler.format("会员立省%s元",mJdPro.vipLS));
                    tv_active_tip.setVisibility(View.VISIBLE);
                }
                // 设置会员立减红包再减提示
                if (TextUtils.isEmpty(mJdPro.redBag)||"0".equals(mJdPro.redBag)||"0.00".equals(mJdPro.redBag)){
                    tv_red.setVisibility(View.GONE);
                }else {
                    tv_red.setText(StringHandler.format("红包再减%s元",mJdPro.redBag));
                    tv_red.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(mJdPro.logo)){
                    GlideManager.imageLoader(mContext, iv_pro_logo, mJdPro.logo);
                }else {
                    iv_pro_logo.setVisibility(View.GONE);
                }
                // isAreaRestrict 0 allows buying. Any other value marks the item 无货 for the
                // current location, hides buy and add, and disables selection.
                if (mJdPro.isAreaRestrict ==0){
                    tv_pro_have.setVisibility(View.GONE);
                    tvNobuy.setVisibility(View.GONE);
                    tvProBuy.setVisibility(View.VISIBLE);
                    tvProAdd.setVisibility(View.VISIBLE);
                    setViewEnabled(true);
                }else {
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
                // 赠品
                String giftList = mJdPro.giftList;
                if (!TextUtils.isEmpty(giftList)){
                    // The text contains a literal backslash followed by n. The regex "\\\\n"
                    // matches that two-character sequence and turns it into a real line break.
                    tv_gift.setText(giftList.replaceAll("\\\\n","\n"));
                    rl_gift.setVisibility(View.VISIBLE);
                }else {
                    rl_gift.setVisibility(View.GONE);
                }
            }else{
                // 无法购买
                rlPrice.setVisibility(View.INVISIBLE);
                tvNoprice.setVisibility(View.VISIBLE);
                tvNobuy.setVisibility(View.VISIBLE);
                tvProBuy.setVisibility(View.GONE);
                tvProAdd.setVisibility(View.GONE);
                // 无法再选规格
                setViewEnabled(false);
            }
            tvProComment.setText(StringHandler.format("%s",mJdPro.favorableRate));
            if (mJdPro.isShowOrigin==1){
                tvProJdprice.setText(StringHandler.format("%s ¥%s",mJdPro.originalDesc,mJdPro.originalPrice));
                tvProJdprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线
                tvProJdprice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中间横线和抗锯齿
                tvProJdprice.setVisibility(View.VISIBLE);
            }else {
                tvProJdprice.setVisibility(View.GONE);
            }
            tvProName.setText(mJdPro.name);
            tvProSelect.setText(mJdPro.guigeValue);
            tvProTranprice.setText(mJdPro.freight);
            //所在地区
            if (!TextUtils.isEmpty(mJdPro.province)){
                tv_province.setText(mJdPro.province);
                tv_city.setText(mJdPro.city);
                tv_district.setText(mJdPro.district);
            }else {
                tv_province.setText(HuiApplication.getInstance().getProvince());
                tv_city.setText(HuiApplication.getInstance().getCity());
                tv_district.setText(HuiApplication.getInstance().getDistrict());
            }

            /**
             *商品标签（服务标签）
             */
            List<String> lists = mJdPro.purchWelfare; //获取服务标签
            if(lists!=null&&!lists.isEmpty()){
                // At most the first three tags are shown, one per welfare TextView, and extra
                // entries are skipped. Labels past the end of a shorter list keep their previous
                // state.
                for (int i = 0;i<lists.size();i++){
                    if (i<3) {
                        mWelfareTvs.get(i).setText(lists.get(i));
                        mWelfareTvs.get(i).setVisibility(View.VISIBLE);
                    }
                }
                llWelfare.setVisibility(View.VISIBLE);
            }else {
                llWelfare.setVisibility(View.GONE);
            }
        }

        // 购物车数量
        if(!TextUtils.isEmpty(mJdPro.cartNum)&&!"0".equals(mJdPro.cartNum)){
            // cartNum is a string. Empty or "0" hides the badge; any other value is parsed, and a
            // non-numeric value throws into updatePage's catch.
            mCartNum = Integer.parseInt(mJdPro.cartNum);
            tvProCarNum.setText(mJdPro.cartNum);
            tvProCarNum.setVisibility(View.VISIBLE);
        }else {
            tvProCarNum.setVisibility(View.GONE);
        }

        // 分享
        if (mJdPro.share==null||StringHandler.isEmpty(mJdPro.share.link)){
            ivShare.setVisibility(View.GONE);
        }
        // 是否限购
        mLimitNum = mJdPro.limitNum;
        // Clearing these flags here makes the next response do a full update, unless
        // onActivityResult sets changeCartNum again.
        firstLoad =false;
        changeCartNum = false;
    }

    // 秒杀
    private void initSkill() {
        // The countdown runs only when spikeInfo exists with a positive endTime, counted in
        // seconds. The first tick comes one second later, so the labels keep their layout text
        // until then.
        if (null!=mJdPro.spikeInfo){
            time = mJdPro.spikeInfo.endTime;
            if (time>0){
                handler.postDelayed(runnable,1 * 1000);
                rlFlashSale.setVisibility(View.VISIBLE);
            }else {
                rlFlashSale.setVisibility(View.GONE);
            }
        }else {
            rlFlashSale.setVisibility(View.GONE);
        }
    }

    private void initBanner() {
        /*banner商品轮播图数据*/
        if (!changeCartNum){
            List<JDProPicBean> images = mJdPro.images;
            // A missing or empty image list leaves the previous banner untouched. Otherwise the
            // list is rebuilt, the counter resets to 1 of n, and the first image is also loaded
            // into ivGoodsDetail, the view the cart animation starts from.
            if (null!=images&&images.size()>0){
                mImages.clear();
                for (JDProPicBean bean : images) {
                    mImages.add(bean.image_url);
                }
                tvCur.setText("1");
                tvTotal.setText("/"+mImages.size());
                bnBanner.setImages(mImages);
                bnBanner.start();
                // 详情展示
                GlideManager.imageLoader(mContext, ivGoodsDetail,mImages.get(0));
            }
        }
    }


    //初始化tablayout、WebView等。。。
    private void initWebView() {
        // Each tab gets its own JDWebviewFragment, built with the pager and a Bundle holding its
        // index and URL. Indices 0, 1 and 2 take descUrl, paramUrl and shouhouUrl; any further
        // title would get no URL.
        for (int i = 0; i < mTabList.size(); i++) {
            mTabLayout.addTab(mTabList.get(i));
            mTabLayoutTop.addTab(mTabList.get(i));
            JDWebviewFragment jdWebviewFragment = new JDWebviewFragment(vpPro);
            Bundle bundle = new Bundle();
            bundle.putInt("pos", i);
            switch (i) {
                case 0:
                    // 商品详情
                    bundle.putString("url", mJdPro.descUrl);
                    break;
                case 1:
                    // 规格参数
                    bundle.putString("url", mJdPro.paramUrl);
                    break;
                case 2:
                    bundle.putString("url", mJdPro.shouhouUrl);
                    break;
                default:
                    break;
            }
            jdWebviewFragment.setArguments(bundle);
            fragments.add(jdWebviewFragment);
        }
        // The adapter reads fragments and mTabList by index, so both must be filled before it is
        // set.
        vpPro.setAdapter(new TabAdapter(getSupportFragmentManager()));
        // 把indictor与ViewPager绑定
        mTabLayout.setupWithViewPager(vpPro);
        // Both tab bars are bound to the same pager, so either one switches pages and reflects the
        // current one.
        mTabLayoutTop.setupWithViewPager(vpPro);

        // 添加ViewPager中的三个子View的缓存。
        vpPro.setOffscreenPageLimit(3);
        // 设置ViewPager的默认选择项
        vpPro.setCurrentItem(0);
    }

    /**
     * Receives every click routed by the view binder. The three back-style buttons return
     * RESULT_OK only when a cart add succeeded on this page.
     */
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.iv_back:
                case R.id.iv_go:
                case R.id.iv_pro_back:
                    if (isChange) {
                        setResult(RESULT_OK,new Intent());
                    }
                    finish();
                    break;
                case R.id.iv_share:
                    // 分享
                    if (null!=mJdPro){
                       ShareBean share = mJdPro.share;
                       if (null!=share){
                           shareThirdPlatform(share.title,share.content,share.icon,share.link);
                       }
                    }
                    break;
                case R.id.tv_pro_add:  // 加入购物车
                    addShopCarNew(mProId);
                    break;
                case R.id.tv_pro_select:
                    // The three actions are disabled and the window dimmed before the spec
                    // request, so they cannot be triggered again while it runs. dismiss re-enables
                    // them and restores alpha 1.0.
                    setViewEnabled(false);
                    backgroundAlpha(0.85f);
                    querySelect();
                    break;
                case R.id.tv_pro_buy: // 立即购买
                    // Buying straight from the page uses mJdPro.id and the current proNum. dismiss
                    // runs first to reset any popup state and the window alpha.
                    dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("isBuy", "1");
                    intent.putExtra("order_type","1");
                    intent.setClass(mContext, MultipleOrderActivity.class);
                    intent.putExtra("pids",buildOrderJson(buildOrder()));
                    startActivity(intent);
                    break;
                /*断网或者服务错误刷新*/
                case R.id.tvt_multiple_three:
                    // Retry from the empty or network-error view.
                    queryProDetail(proNum);
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * tvProBuy is toggled with setClickable rather than setEnabled, so it keeps its enabled
     * appearance while blocked.
     */
    private void setViewEnabled(boolean isEnabled){
        tvProAdd.setEnabled(isEnabled);
        tvProBuy.setClickable(isEnabled);
        tvProSelect.setEnabled(isEnabled);
    }
    /**
     *  选规格
     * @param args   回调的控件id，见 invokeCallback
     */
    private void querySelect(Integer... args) {
        // args may carry one view id, and -1 is the default given to find for none. With an id,
        // invokeCallback runs immediately and may run again after the response when there are no
        // specs.
        int callbackId =  StringHandler.find(-1, args);
        if (-1!=callbackId) {
            invokeCallback(callbackId,args);
        }
        try {
            // Any dialog left from an earlier request is closed before a new one is shown, so
            // mLoadingDialog tracks only one.
            LoadingDialog.dismissDialog(mLoadingDialog);
            mLoadingDialog = LoadingDialog.showDialog(this);
            if (AppHelper.hasConnected()) {
                HuiApplication mApplication = HuiApplication.getInstance();
                PostRequest<JDProGuigeRespBean> mPostRequest = OkGo.<JDProGuigeRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10002007.php"))
                        .tag(mContext)
                        .params("uid", mApplication.getUserId_2())
                        .params("uuid", mApplication.getzUserId())
                        .params("token", mApplication.getTocken())
                        .params("locate_address", mLocationJson)
                        .params("sku_id", mProId);
                RequestHelper.execute(mPostRequest, new Callback<JDProGuigeRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(JDProGuigeRespBean response) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                // 全部数据
                                mGuigeTotalBean = response.data;
                                // skuData may be null. In that case the detail image falls back to
                                // the first banner image.
                                jdProSkuBean = mGuigeTotalBean.skuData;
                                // 每次都刷新详情图
                                try {
                                    String img;
                                    if (null!=jdProSkuBean&&!StringHandler.isEmpty(jdProSkuBean.skuImg)){
                                       img = jdProSkuBean.skuImg;
                                    }else {
                                       // mImages.get(0) throws when no banner images were loaded.
                                       // This inner catch keeps that from stopping the popup.
                                       img = mImages.get(0);
                                    }
                                    GlideManager.imageLoader(mContext,ivGoodsDetail,img);
                                }catch (Throwable e){
                                    Log.e(e);
                                }
                                // 显示选规格快速布局
                                int callback_id =  StringHandler.find(-1, args);
                                // 有回调id且无规格时直接执行回调
                                if (-1!=callback_id){
                                    // With a callback id and no spec groups there is nothing to
                                    // choose, so the action runs directly. Otherwise the popup
                                    // opens.
                                    List<GuigeBean> guigeBeanList = mGuigeTotalBean.guigeValue;
                                    if (null == guigeBeanList||guigeBeanList.isEmpty()){
                                        invokeCallback(callback_id,args);
                                    }else {
                                        initGuige();
                                    }
                                }else {
                                  initGuige();
                                }
                            } else {
                                // A non-success status goes through dismiss, which also re-enables
                                // the actions disabled before the request.
                                dismiss();
                            }
                        } catch (Throwable e) {
                            dismiss();
                            Log.e(e);
                        }
                        LoadingDialog.dismissDialog(mLoadingDialog);
                    }
                    @Override
                    public void onFailure(Throwable e) {
                        LoadingDialog.dismissDialog(mLoadingDialog);
                        showToast(StringUtils.getNetString());
                        Log.e(e);
                        dismiss();
                    }
                });
            } else {
                showToast(StringUtils.getNetString());
                LoadingDialog.dismissDialog(mLoadingDialog);
                dismiss();
            }
        } catch (Throwable e) {
            LoadingDialog.dismissDialog(mLoadingDialog);
            showToast(StringUtils.getNetString());
            dismiss();
            Log.e(e);
        }
    }

    /**
     * 根据不同的需求 执行不同的方法
     * R.id.tv_pro_add 加入购物车     R.id.iv_pro_add2car 加入购物车
     * R.id.tv_pro_buy 立即购买       R.id.iv_pro_buy 立即购买
     */

    private void invokeCallback(int viewId, Integer... args) {
       // The page buttons and the popup buttons share this path. Add-to-cart sends mProId, and buy
       // opens MultipleOrderActivity with a one-item JSON array built from mJdPro.id and proNum.
       switch (viewId){
           case R.id.tv_pro_add : //加入购物车
           case R.id.iv_pro_add2car: //加入购物车
               try {
                   // args are passed on, so addShopCarNew can also reset the popup through
                   // hitDismiss when an id is present.
                   addShopCarNew(mProId,args);
               }catch (Throwable e){
                   Log.e(e);
               }
               break;
           case R.id.tv_pro_buy : // 立即购买
           case R.id.iv_pro_buy: // 立即购买
               try {
                   dismiss();
                   Intent intent = new Intent();
                   intent.putExtra("isBuy", "1");
                   intent.putExtra("order_type","1");
                   intent.setClass(mContext, MultipleOrderActivity.class);
                   intent.putExtra("pids",buildOrderJson(buildOrder()));
                   startActivity(intent);
               }catch (Throwable e){
                   Log.e(e);
               }
               break;
           default:
               break;
       }
    }

    /**
     * 初始化一个商品实体对象
     */
    private ArgsOrder buildOrder() {
        return buildOrder(mJdPro,jdProSkuBean,proNum);
    }

    /**
     * Returns null when jdPro is null or the constructor throws. buildOrderJson then serialises
     * that as [null].
     */
    public static ArgsOrder buildOrder(JDProBean jdPro,JDProSkuBean jdProSkuBean,int proNum){
        ArgsOrder argsOrder = null;
        try {
            if (jdPro!=null){
                argsOrder = new ArgsOrder(jdPro.id,String.valueOf(proNum));
            }
        }catch (Throwable e){
            Log.e(e);
        }
        return argsOrder;
    }

    /**
     * 将订单数据包装成 JSON 数组
     */
    public static <T> String buildOrderJson(T model){
        // Collections.singleton wraps the single model, so the server receives a one-element
        // array, e.g. [{...}] with the fields as Gson names them.
        return new Gson().toJson(Collections.singleton(model));
    }

    /**
     * 底部弹出popuwindow
     */
    private void initGuige(){
        // The popup is anchored at the bottom and, when a virtual navigation bar exists, lifted by
        // its height so the popup's buttons stay above it.
        try {
            // 初始化底部popuwindow
            initProSelectPopuptWindow();
            // 底部弹出popuwindow
            ppwProSelect.showAtLocation(mContext.getWindow().getDecorView(),
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar()?0:ViewHelper.getVirtualHeight());
            // 滚动事件 进来滚动到顶部
            scrollViewPou.smoothScrollTo(0,0);
        }catch (Throwable e){
            Log.e(e);
        }
    }

    // 底部弹出框
    private void initProSelectPopuptWindow() {
        // Views and listeners are created only once, because isInitSelect is never reset. Later
        // calls only refresh the data further down.
        if (!isInitSelect){
            View proSelectView = View.inflate(this, R.layout.layout_jd_pro_select, null);
            rvSelect = proSelectView.findViewById(R.id.rv_pro_select);
            ivAdd2Car = proSelectView.findViewById(R.id.iv_pro_add2car);
            ivBuy = proSelectView.findViewById(R.id.iv_pro_buy);

            ivClose = proSelectView.findViewById(R.id.iv_close);
            ivAdd = proSelectView.findViewById(R.id.iv_add);
            ivMinus = proSelectView.findViewById(R.id.iv_minus);
            tvNum = proSelectView.findViewById(R.id.tv_pro_num);
            viewLine = proSelectView.findViewById(com.talvolix.baselib.R.id.view_line);
            // Dialog 布局
            scrollViewPou = proSelectView.findViewById(R.id.scroll_layout_pou);
            rlBottomNodataPopu = proSelectView.findViewById(R.id.rl_bottom_nodata);
            llBottomPopu = proSelectView.findViewById(R.id.ll_bottom);
            ivPic = proSelectView.findViewById(R.id.iv_pro_pic);
            tvName = proSelectView.findViewById(R.id.tv_pro_name);
            tvJdPrice = proSelectView.findViewById(R.id.tv_pro_jd_price);
            tvHuiPrice = proSelectView.findViewById(R.id.tv_pro_hui_price);
            tvDiscountSku = proSelectView.findViewById(R.id.tv_pro_discount);
            tvRedSku = proSelectView.findViewById(R.id.tv_red);
            // 高度固定为屏幕的4/5
            ppwProSelect = new PopupWindow(proSelectView);
            ppwProSelect.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // The popup height is four fifths of the display height; for example, 1920 px gives
            // 1536.
            int height = this.getWindowManager().getDefaultDisplay().getHeight();
            ppwProSelect.setHeight(height*4/5);
            // The activity's dispatchTouchEvent also drops touches while this popup shows, so the
            // page beneath stays inert.
            ppwProSelect.setOutsideTouchable(false);
            //  设置规格
            rvSelect.setLayoutManager(new LinearLayoutManager(this));
            // 禁用嵌套滚动
            rvSelect.setNestedScrollingEnabled(false);
            isInitSelect = true;
            //添加购物车
            ivAdd2Car.setOnClickListener((view) -> {
                // Popup buttons pass no args, so hitDismiss does nothing for them. A successful
                // add still resets the popup through dismiss.
                invokeCallback(view.getId());
            });
           // 立即购买
            ivBuy.setOnClickListener((view) -> {
                invokeCallback(view.getId());
            });
           // 关闭规格popuwindow
            ivClose.setOnClickListener((view) -> {
                 dismiss();
            });
            // 加商品数量
            ivAdd.setOnClickListener((view) -> {
                try{
                    // Plus stops at mLimitNum, where 0 means no limit. For example, with limit 3
                    // and proNum 3 the count stays 3.
                    if (mLimitNum == 0 || mLimitNum > proNum) {
                       // 可购买
                        tvNum.setText(String.valueOf(++proNum));
                    }
                }catch (Throwable e){
                    Log.e(e);
                }
            });
            // 减商品数量
            ivMinus.setOnClickListener((view) -> {
                try {
                    // Minus never takes the quantity below 1.
                    if (1 < proNum) {
                        tvNum.setText(String.valueOf(--proNum));
                    }
                }catch (Throwable e){
                    Log.e(e);
                }
            });
      }

      // 每次点击售价及其它数量数据动态更新
        if (null!=mGuigeTotalBean){
            // isSaleable 1 shows the buy bar. Any other value hides it, with INVISIBLE so it keeps
            // its space, and shows the no-stock layout.
            if (null!=jdProSkuBean){
                if (1==jdProSkuBean.isSaleable){
                    llBottomPopu.setVisibility(View.VISIBLE);
                    rlBottomNodataPopu.setVisibility(View.GONE);
                }else {
                    llBottomPopu.setVisibility(View.INVISIBLE);
                    rlBottomNodataPopu.setVisibility(View.VISIBLE);
                }

                // The sku's limit replaces the product's, so the plus button follows the selected
                // sku.
                mLimitNum = jdProSkuBean.limitNum;

                GlideManager.imageLoader(mContext,ivPic, jdProSkuBean.skuImg);
                // 更新详情页缩略图
                GlideManager.imageLoader(mContext,ivGoodsDetail, jdProSkuBean.skuImg);
                tvName.setText(jdProSkuBean.skuName);
                String proPrice = "<font><small>¥</small>"+ jdProSkuBean.salePrice +"</font>";
                //  商品售价
                tvHuiPrice.setText(Html.fromHtml(proPrice));
                //  会员立减
                if (TextUtils.isEmpty(jdProSkuBean.vipLS)||"0".equals(jdProSkuBean.vipLS)){
                    tvDiscountSku.setVisibility(View.GONE);
                }else {
                    tvDiscountSku.setText(StringHandler.format("会员立省%s元",jdProSkuBean.vipLS));
                    tvDiscountSku.setVisibility(View.VISIBLE);
                }
                // 红包再减
                if (TextUtils.isEmpty(jdProSkuBean.redBag)||"0".equals(jdProSkuBean.redBag)){
                    tvRedSku.setVisibility(View.GONE);
                }else {
                    tvRedSku.setText(StringHandler.format("红包再减%s元",jdProSkuBean.redBag));
                    tvRedSku.setVisibility(View.VISIBLE);
                }
                // 原售价
                if (jdProSkuBean.isShowOrigin==1){
                    tvJdPrice.setText(StringHandler.format("%s ¥%s",jdProSkuBean.originalDesc,jdProSkuBean.originalPrice));
                    tvJdPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvJdPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    tvJdPrice.setVisibility(View.VISIBLE);
                }else {
                    // INVISIBLE rather than GONE keeps the row's height when no original price is
                    // shown.
                    tvJdPrice.setVisibility(View.INVISIBLE);
                }
            }

            // 规格参数
            List<GuigeBean> guigeBeanList = mGuigeTotalBean.guigeValue;
            // When there are no spec groups, the divider is hidden and any earlier adapter stays
            // in place.
            if (null!=guigeBeanList&&guigeBeanList.size()>0){
                // 非子项点击时重新载入规格列表
                if (!isSonClick){
                    // After a spec click isSonClick is true, so the list that click edited is kept
                    // rather than replaced by the server's copy.
                    guigeList.clear();
                    guigeList.addAll(guigeBeanList);
                }
                if (firstSelect){
                    // 遍历数组，找到包含当前商品的项并选中，其余项取消选中
                    for (int i = 0;i<guigeList.size();i++){
                        // Runs on the first fill only. Values whose skuIds contain mProId get
                        // select=true and usable=false; the others are deselected, and when there
                        // is more than one group they get usable=true. Every value's skuIds must
                        // be non-null here, because contains is called on it.
                        GuigeBean guigeBean = guigeList.get(i);
                        List<GuigeDetailBean> detailBeanList = guigeBean.val;
                        for (GuigeDetailBean detailBean : detailBeanList) {
                            // 选中
                            List<String> skuIds = detailBean.skuIds;
                            if (skuIds.contains(mProId)){
                                detailBean.select=true;
                                detailBean.usable = false;
                            }else {
                                detailBean.select=false;
                                if (guigeList.size()>1){
                                    detailBean.usable = true;
                                }
                            }
                        }
                    }
                    firstSelect = false;
                }

                // A new adapter is built on every refresh, so the listener below is attached again
                // each time.
                selectAdapter = new JDProSelectAdapter(R.layout.item_jd_pro_select, guigeList);
                rvSelect.setAdapter(selectAdapter);
                selectAdapter.setOnSonItemClickListener(new JDProSelectAdapter.OnSonItemClickListener() {
                    @Override
                    public void onItemClick(View view,int formerPosition, String typeName, String parentName, List<String> usableSkuId) {
                        // 选中某项后，更新其他规格组各项的可用状态，并收集选中项的skuId
                       isSonClick = true;
                       // Groups are matched by name against parentName. In every other group a
                       // value gets usable=false if any of its skuIds equals one in usableSkuId,
                       // and true otherwise; null skuIds count as no match. In the clicked group
                       // every value is cleared and only formerPosition is selected.
                       for (int i = 0;i<guigeList.size();i++){
                           GuigeBean guigeBean = guigeList.get(i);
                           String name = guigeBean.name;
                          // 其他规格组：按skuId是否匹配设置可用状态
                           if (!parentName.equals(name)){
                               List<GuigeDetailBean> detailBeanList = guigeBean.val;
                               for (GuigeDetailBean detailBean : detailBeanList) {
                                   boolean isMatched = false;
                                   for (String ids : usableSkuId) {
                                       List<String> skuIds = detailBean.skuIds;
                                       if (skuIds == null) continue;
                                       for (String id : skuIds) {
                                           if (id.equals(ids)) {
                                               isMatched = true;
                                               break;
                                           }
                                       }
                                   }
                                   detailBean.usable = !isMatched;
                               }
                           }else {
                               // 选中项 只选当前项改标志 同级别取消选中状态
                               List<GuigeDetailBean> detailBeanList = guigeBean.val;
                               for (GuigeDetailBean detailBean : detailBeanList) {
                                   detailBean.select =false;
                                   detailBean.usable =false;
                               }
                               GuigeDetailBean detailBean = detailBeanList.get(formerPosition);
                               detailBean.select=true;
                           }
                       }

                       selectAdapter.notifySonData();
                       // 清空已收集的skuId
                       allUsableSku.clear();
                       // The skuIds of all selected values are concatenated. An id shared by
                       // selected values in two groups therefore appears twice, and getSameSku
                       // relies on that.
                       for (GuigeBean bean : guigeList) {
                           List<GuigeDetailBean> detailBeanList = bean.val;
                           for (GuigeDetailBean detailBean : detailBeanList) {
                               if (detailBean.select){
                                   allUsableSku.addAll(detailBean.skuIds);
                               }
                           }
                       }

                       // mProId changes here, so the next querySelect, add-to-cart and detail
                       // reload all use the resolved sku. For example, colour {a,b} and size {b,c}
                       // give [a,b,b,c], and b is chosen.
                       mProId = getSameSku(allUsableSku);
                        querySelect();
                    }
                });
            }else {
                viewLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The list must not be empty, because get(0) throws otherwise. It returns the first skuId that
     * appears more than once, meaning one shared by two selected values. If there is none, it
     * returns the first id.
     */
    private String getSameSku(List<String> list) {
        String proId = list.get(0);
        List<String> res=new ArrayList<>(); //用来记录重复的元素
        Set<String> set=new HashSet<>();
        // The loop reads allUsableSku, which is also the list the caller passes in. set.add
        // returns false for any id already seen.
        for (String str: allUsableSku) {
            if (!set.add(str)){
                res.add(str);
            }
        }
        if (!res.isEmpty()){
            proId = res.get(0);
            // The collected ids are cleared only when a shared id is found. With a single group no
            // id repeats, and the first id is returned.
            allUsableSku.clear();
        }
        return proId;
    }

    /**
     * 设置添加屏幕的背景透明度
     * @param bgAlpha 透明度 0.0-1.0
     */
    public void backgroundAlpha(float bgAlpha){
        // Dims the whole activity window while a popup is up. dismiss restores it with 1.0.
        WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.alpha = bgAlpha; //0.0-1.0

        getWindow().setAttributes(lp);//将修改后的对象传给系统,这样窗口就产生了变化.

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    /**
     * The popup-state reset and detail reload happen only while the spec popup is showing. Window
     * alpha, the phone popup and the three actions are restored on every call. true is the default
     * given to find for isSetNull and decides whether the popup window itself is closed.
     */
    private void dismiss(Boolean... isSetNull){
        try {
            if (null!=ppwProSelect&&ppwProSelect.isShowing()){
                if (StringHandler.find(true, isSetNull)){
                    ppwProSelect.dismiss();
                }
                isSonClick = false; // 下次打开重新初始化规格数据
                firstSelect = true; // 下次打开重新标记选中项
                allUsableSku.clear(); // 清空已收集的skuId
                // The reload picks up any sku chosen in the popup, since mProId may have changed.
                queryProDetail(proNum);// 重新请求商品详情
            }
          backgroundAlpha(1.0f);

          if (null!=phoneppw&&phoneppw.isShowing()){
              phoneppw.dismiss();
          }
          setViewEnabled(true);
        }catch (Throwable e){
            Log.e(e);
        }
    }
// 分享
    public void shareThirdPlatform(final String title,final String content,final String icon,final String url){
        try {
            View take_photo_view = View.inflate(mContext, R.layout.share_pop_layout, null);
            final PopupWindow take_photo_popWindow = new PopupWindow(take_photo_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView share_one_tv = take_photo_view.findViewById(R.id.share_one_tv);
            TextView share_two_tv = take_photo_view.findViewById(R.id.share_two_tv);
            RelativeLayout cancle_share_layout = take_photo_view.findViewById(R.id.cancle_share_layout);
            View.OnClickListener onclick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = v.getId();
                    if (id == R.id.share_one_tv || id == R.id.share_two_tv) {
                        SharedHelper.shareThirdPlatform((v.getId() == R.id.share_one_tv) ? 1 : 0, title, content, icon, url);
                    }
                    take_photo_popWindow.dismiss();
                }
            };
            share_one_tv.setOnClickListener(onclick);
            share_two_tv.setOnClickListener(onclick);
            cancle_share_layout.setOnClickListener(onclick);
            // The popup is made focusable below, so its content view receives key events and back
            // closes it here.
            take_photo_view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View view, int i, KeyEvent keyEvent) {
                    if ((KeyEvent.KEYCODE_BACK == i)) {
                        if (take_photo_popWindow.isShowing()) {
                            take_photo_popWindow.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
            take_photo_popWindow.setFocusable(true);
            // 设置稍微透明的颜色
            ColorDrawable dw = new ColorDrawable(0x20000000);
            // 实例化一个ColorDrawable颜色为半透明
            take_photo_popWindow.setBackgroundDrawable(dw);
            take_photo_popWindow.setClippingEnabled(false);
            take_photo_popWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar()?0:ViewHelper.getVirtualHeight());
        }catch (Throwable e){
            Log.e(e);
        }
    }

    // 拨打客服电话
    public void getPhonePopupWindowInstance() {
        // The first call builds the popup; later calls only dismiss it before it is shown again.
        // The number shown is therefore the cusTel from the product loaded at first build.
        if (phoneppw != null) {
            phoneppw.dismiss();
        } else {
            initPhonePopupWindow();
        }
    }

    private void initPhonePopupWindow() {
        View toastView = View.inflate(this, R.layout.toast_pop_layout, null);
        TextView titleTv = toastView.findViewById(R.id.toast_titleTv);
        TextView docTv = toastView.findViewById(R.id.toast_docTv);
        Button cancel = toastView.findViewById(R.id.cancle_btn);
        Button confirm = toastView.findViewById(R.id.confirm_btn);
        TextView timeTv = toastView.findViewById(R.id.timeTv);
        docTv.setTextColor(getResources().getColor(R.color.orange));
        timeTv.setVisibility(View.VISIBLE);
        titleTv.setText("呼叫客服");
        confirm.setText("呼叫");
        docTv.setText(mJdPro.cusTel);
        docTv.setTextColor(getResources().getColor(R.color.orange));
        confirm.setWidth(toastView.getWidth());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The call is placed only while the popup is showing. Granting the permission
                // dials mJdPro.cusTel with ACTION_CALL and then resets the popups through dismiss;
                // denying it shows only a toast.
                if (phoneppw != null && phoneppw.isShowing()) {
                    performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(),
                            AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                                @Override
                                public void onPermissionGranted() {
                                    Intent call = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + mJdPro.cusTel);//tel:开头
                                    call.setData(data);
                                    startActivity(call);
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
        // A full-screen window with a translucent background, so the page shows through behind the
        // dialog.
        phoneppw = new PopupWindow(toastView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        // 实例化一个ColorDrawable颜色
        phoneppw.setBackgroundDrawable(dw);
        phoneppw.setClippingEnabled(false);
    }



    // 秒杀倒计时，每秒刷新时分秒
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Each tick decrements first, splits the formatted string on the full-width colon and
            // pads parts below 10 with a zero. For example, 3725 s gives 1：2：5 and shows 01, 02,
            // 05. It reposts while time > 0, so the last display is 00, 00, 00.
            time--;
            String timeStr = formatLongToTimeStr(time);
            String[] split = timeStr.split("：");
            for (int i = 0;i<split.length;i++){
                if (i==0){
                    if (Integer.parseInt(split[0])<10){
                        mTimeTvs.get(0).setText("0" + split[0]);
                    }else {
                        mTimeTvs.get(0).setText(split[0]);
                    }
                }

                if (i==1){
                    if (Integer.parseInt(split[1])<10){
                        mTimeTvs.get(1).setText("0" + split[1]);
                    }else {
                        mTimeTvs.get(1).setText(split[1]);
                    }
                }

                if (i==2){
                    if (Integer.parseInt(split[2])<10){
                        mTimeTvs.get(2).setText("0" + split[2]);
                    }else {
                        mTimeTvs.get(2).setText(split[2]);
                    }
                }
            }
            // 时间大于0 继续执行
            if (time > 0) {
                handler.postDelayed(this, 1 * 1000);
            }
        }

    };

    /**
     * 将秒数转化成 时：分：秒
     */
    public String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        // Hours are not capped at 24; for example, 90000 s gives 25：0：0. The separator is the
        // full-width colon that the runnable splits on.
        int second = l.intValue();

        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        return hour + "：" + minute + "：" + second;
    }

    /**
     * 加入购物车功能抽出
     */
    private void addShopCar(String proId,String sku,Integer... args){
        // Follows the same request and response flow as addShopCarNew, but also sends sku_str next
        // to the id.
        try {
            if (AppHelper.hasConnected()) {
                LoadingDialog.dismissDialog(mLoadingDialog);
                mLoadingDialog = LoadingDialog.showDialog(this);
                HuiApplication mApplication = HuiApplication.getInstance();
                PostRequest<JDRespBean> mPostRequest = OkGo.<JDRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10002008.php"))
                        .tag(mContext)
                        .params("uid", mApplication.getUserId_2())
                        .params("uuid", mApplication.getzUserId())
                        .params("token", mApplication.getTocken())
                        .params("id", proId)
                        .params("sku_str", sku);
                RequestHelper.execute(mPostRequest, new Callback<JDRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(JDRespBean response) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                dismiss();
                                // 标记购物车已改变
                                isChange=true;
                                try {
                                    JDDataBean data = response.data;
                                    if (null!=data){
                                        tvProCarNum.setText(String.valueOf(data.number));
                                    }
                                    int i = NumberHelper.getInteger(tvProCarNum.getText());
                                    tvProCarNum.setVisibility(i<=0?View.GONE:View.VISIBLE);
                                }catch (Throwable e){
                                   Log.e(e);
                                }

                                // 动画 购物车数量变化
                                AddCartAnimation();
                            }
                        } catch (Throwable e) {
                           Log.e(e);
                        }
                        LoadingDialog.dismissDialog(mLoadingDialog);
                        // 有回调id时关闭弹框
                        hitDismiss(args);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LoadingDialog.dismissDialog(mLoadingDialog);
                        showToast(StringUtils.getNetString());
                        hitDismiss(args);
                        Log.e(e);
                    }
                });
            } else {
                LoadingDialog.dismissDialog(mLoadingDialog);
                showToast(StringUtils.getNetString());
                hitDismiss(args);
            }
        } catch (Throwable e) {
            LoadingDialog.dismissDialog(mLoadingDialog);
            showToast(StringUtils.getNetString());
            hitDismiss(args);
            Log.e(e);
        }
    }

    /**
     * 加入购物车功能抽出 new
     */
    private void addShopCarNew(String sku_str,Integer... args){
        // Posts the sku id as id. On an accepted response it resets popup state, sets isChange,
        // shows the server's number on the badge and plays the fly-to-cart animation. The loading
        // dialog is closed and hitDismiss runs on every path.
        try {
            if (AppHelper.hasConnected()) {
                LoadingDialog.dismissDialog(mLoadingDialog);
                mLoadingDialog = LoadingDialog.showDialog(this);
                HuiApplication mApplication = HuiApplication.getInstance();
                PostRequest<JDRespBean> mPostRequest = OkGo.<JDRespBean>post(ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10002008.php"))
                        .tag(mContext)
                        .params("uid", mApplication.getUserId_2())
                        .params("uuid", mApplication.getzUserId())
                        .params("token", mApplication.getTocken())
                        .params("id", sku_str);
                RequestHelper.execute(mPostRequest, new Callback<JDRespBean, Throwable>() {
                    @Override
                    public void onSuccessful(JDRespBean response) {
                        try {
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                dismiss();
                                // 标记购物车已改变
                                isChange=true;
                                try {
                                    JDDataBean data = response.data;
                                    if (null!=data){
                                        tvProCarNum.setText(String.valueOf(data.number));
                                    }
                                    // Reads the badge text back, so its visibility follows
                                    // whatever it now shows: hidden at 0 or less, and still the
                                    // old count when data is null.
                                    int i = NumberHelper.getInteger(tvProCarNum.getText());
                                    tvProCarNum.setVisibility(i<=0?View.GONE:View.VISIBLE);
                                }catch (Throwable e){
                                   Log.e(e);
                                }
                                // 动画 购物车数量变化
                                AddCartAnimation();
                            }
                        } catch (Throwable e) {
                           Log.e(e);
                        }
                        LoadingDialog.dismissDialog(mLoadingDialog);
                        // 有回调id时关闭弹框
                        hitDismiss(args);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        LoadingDialog.dismissDialog(mLoadingDialog);
                        showToast(StringUtils.getNetString());
                        hitDismiss(args);
                        Log.e(e);
                    }
                });
            } else {
                LoadingDialog.dismissDialog(mLoadingDialog);
                showToast(StringUtils.getNetString());
                hitDismiss(args);
            }
        } catch (Throwable e) {
            LoadingDialog.dismissDialog(mLoadingDialog);
            showToast(StringUtils.getNetString());
            hitDismiss(args);
            Log.e(e);
        }
    }

    // 加入购物车隐藏弹框
    private void hitDismiss(Integer... args) {
        try {
            // Only calls that carry an id reach dismiss here. Calls without one rely on the
            // dismiss in the success path.
            int find = StringHandler.find(-1, args);
            if (-1 != find) {
                dismiss();
            }
        }catch (Throwable e){
            Log.e(e);
        }
    }

    /**
     * Pages are the fragments built in initWebView, each titled from mTabList at the same index.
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
     * 规格弹框显示时屏蔽触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
       // Returning false without calling super drops every touch on the activity window while the
       // spec popup is open, so the page beneath cannot be scrolled or tapped.
       if (null!=ppwProSelect&&ppwProSelect.isShowing()){
           return false;
       }
       return super.dispatchTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // While the spec popup shows, back goes to dismiss; otherwise it leaves, returning
        // RESULT_OK when the cart changed.
        if (null!=ppwProSelect&&ppwProSelect.isShowing()){
            dismiss();
        }else {
            if (isChange){
                setResult(RESULT_OK,new Intent());
            }
            super.onBackPressed();
        }
    }

    /**
     * 刷新购物车数量
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK return from the cart screen (request 8) reloads with changeCartNum set, so
        // initProInfo refreshes only the badge, share button and limit.
        if (8==requestCode){
            if (RESULT_OK==resultCode){
                changeCartNum = true;
                queryProDetail(proNum);
            }
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_multiple_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops the countdown from posting again after the activity is gone.
        handler.removeCallbacks(runnable);
        try {
            LoadingDialog.dismissDialog(mLoadingDialog);
            if (null!=phoneppw&&phoneppw.isShowing()){
                phoneppw.dismiss();
            }
        }catch (Throwable e){
            Log.e(e);
        }

        try {
            if (null!=ppwProSelect&&ppwProSelect.isShowing()){
                ppwProSelect.dismiss();
            }
        }catch (Throwable e){
            Log.e(e);
        }
    }

    /**
     * Positions are taken relative to the decor view. The start is the centre of ivGoodsDetail;
     * the end is the horizontal centre of rlCart, two fifths down its height. The image fades in
     * over 280 ms and shrinks to 40% in 300 ms. After a 300 ms offset it moves for 600 ms, linear
     * in x and accelerating in y, which curves the path. At the end it is hidden and rlCart plays
     * shop_car_scale.
     */
    private void AddCartAnimation() {
        // 获取添加商品布局原点
        int[] pLocation = new int[2];
        getWindow().getDecorView().getLocationInWindow(pLocation);

        // 获取规格图控件原点
        int[] startLoc = new int[2];
        ivGoodsDetail.getLocationInWindow(startLoc);

        /*购物车图标原点*/
        int[] endLoc = new int[2];
        rlCart.getLocationInWindow(endLoc);

        float startX = startLoc[0] - pLocation[0] + ivGoodsDetail.getWidth() / 2;
        float startY = startLoc[1] - pLocation[1] + ivGoodsDetail.getHeight() / 2;//小球开始X, Y坐标

        float toX = endLoc[0] - pLocation[0] + rlCart.getWidth() / 2;
        float toY = endLoc[1] - pLocation[1] + rlCart.getHeight() * 2 / 5;//小球结束X, Y坐标

        AlphaAnimation alp = new AlphaAnimation(0.0f, 1.0f);
        alp.setDuration(10 * 28);
        // 缩放原点是自己的view中心，x,y是缩放值
        ScaleAnimation sca = new ScaleAnimation(1.0F, 0.4F, 1.0F, 0.4F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        sca.setDuration(300);
        TranslateAnimation animationX = new TranslateAnimation(0.0f, toX - startX, 0.0f, 0.0f);
        animationX.setStartOffset(300);
        animationX.setDuration(600);
        animationX.setInterpolator(new LinearInterpolator());
        TranslateAnimation animationY = new TranslateAnimation(0.0f, 0.0f, 0.0f, toY - startY);
        animationY.setStartOffset(300);
        animationY.setDuration(600);
        animationY.setInterpolator(new AccelerateInterpolator());
        // 属性缩放动画（x,y,途径点）
        AnimationSet animationSet = new AnimationSet(false);
        // 淡变动画
        animationSet.addAnimation(alp);
        // 缩放动画
        animationSet.addAnimation(sca);
        animationSet.addAnimation(animationX);
        animationSet.addAnimation(animationY);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 刚开始显示动画布局
                ivGoodsDetail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivGoodsDetail.setVisibility(View.INVISIBLE);
                ivGoodsDetail.clearAnimation();
                animationSet.cancel();
                animation.cancel();
                // 动画结束时 购物车旁缩放动画
                Animation wobble = AnimationUtils.loadAnimation(mContext, R.anim.shop_car_scale);
                rlCart.startAnimation(wobble);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // With setFillAfter(false) the view goes back to its place after the flight, and
        // onAnimationEnd has already made it INVISIBLE.
        animationSet.setFillAfter(false);
        // 开始执行动画
        ivGoodsDetail.startAnimation(animationSet);
    }
}
