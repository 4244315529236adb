/*
 * Shows one shop product's detail page and lets the user pick a specification, add to cart, buy,
 * share or call support. getContentViewId reads the product, channel and shop ids from the intent,
 * and init then runs queryProDetail, whose response fills the banner and info views and, on the
 * first load only, the description web fragment. Buy, select and add taps fetch spec data via
 * querySelect into a bottom popup built once. Each spec tap derives a new mParamId through
 * getSameSku and queries again. dismiss resets that state and reloads the detail.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.FileUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.AddressBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiProBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HuiShopBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.HuiProRespBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.MediaHelper;
import com.lorrilio.lifes.talvolix.override.helper.SharedHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ArgsOrder;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GuigeBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GuigeDetailBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.GuigeTotalBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProPicBean;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDProSkuBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDProGuigeRespBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.JDRespBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDOrderActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDShoppingCartActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.JDProSelectAdapter;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultiplePreviewActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressActivity;
import com.lorrilio.lifes.talvolix.override.ui.fragment.HuiWebviewFragment;
import com.lorrilio.lifes.talvolix.override.widget.IBanner;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observer;

/*
 * 汇生活商城商品详情界面
 *
 * */
public class HLProDetailActivity extends BaseActivity {
    /**
     * While true, the next popup refresh pre-selects values that match mParamId or the current sku
     * and then clears the flag. dismiss sets it back so a reopened popup pre-selects again.
     */
    boolean firstSelect = true;
    /*数据*/
    private final List<String> mImages = new ArrayList<>();
    /**
     * Created on the first successful load in initWebView and shown in fragment_container with the
     * product's description url.
     */
    private HuiWebviewFragment webviewFragment;
    private String mProId;
    private String mChannelId; //渠道id
    private String mShopId; //店铺id
    /**
     * Sent with every detail and spec query. It starts null and is replaced by getSameSku after
     * each spec tap; when non-empty, it is used as the sku id for an immediate purchase.
     */
    private String mParamId; //筛选id
    /**
     * Quantity shown in the popup. The minus button keeps it at 1 or more, and it is sent with
     * detail and spec queries and in the cart or order payload.
     */
    private int proNum = 1;//商品数量
    /**
     * Local cart count: parsed from the detail response's cartNum and increased by one after each
     * successful add, then written to the badge.
     */
    private int mCartNum;//购物车数量
    /**
     * Latest spec response; every popup refresh reads its skuData and guigeValue.
     */
    private GuigeTotalBean mGuigeTotalBean;
    /**
     * Result of the last detail query, overwritten even when the response carries no data. The
     * share and support paths check it for null before use.
     */
    private HuiProBean mPro;
    /**
     * True until initProInfo finishes once. It limits the loading dialog and the web fragment
     * setup to the first detail load.
     */
    private boolean firstLoad = true;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.bn_banner)
    IBanner bnBanner;
    @BindView(R.id.tv_cur)
    TextView tvCur;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_share_top)
    ImageView ivShareTop;
    @BindView(R.id.ll_welfare)
    LinearLayout llWelfare;
    @BindView(R.id.tv_active_price)
    TextView tvActivePrice;
    @BindView(R.id.tv_pro_comment)
    TextView tvProComment;
    @BindView(R.id.tv_pro_price_before)
    TextView tvProPriceBefore;
    @BindView(R.id.tv_pro_name)
    TextView tvProName;
    @BindView(R.id.tv_pro_select)
    TextView tvProSelect;
    @BindView(R.id.iv_pro_shop)
    ImageView ivProShop;
    @BindView(R.id.tv_pro_shop_name)
    TextView tvProShopName;
    @BindView(R.id.tv_pro_shop_follow)
    TextView tvProShopFollow;
    @BindView(R.id.tv_pro_car_num)
    TextView tvProCarNum;
    @BindView(R.id.rl_pro_shopping_car)
    RelativeLayout rlCart;
    @BindView(R.id.iv_goods_detail)
    CircleImageView ivGoodsDetail;
    @BindView(R.id.iv_pro_add)
    ImageView ivProAdd;
    @BindView(R.id.iv_pro_buy)
    ImageView ivProBuy;
    @BindView(R.id.scroll_layout)
    ScrollView scrollView;
    @BindView(R.id.tv_gift_flag)
    TextView tvGiftFlag;//赠品标志
    @BindView(R.id.tv_pro_trans)
    TextView tvProTrans;//快递费
    @BindView(R.id.tv_pro_from)
    TextView tvProFrom;//商品发货地
    @BindView(R.id.rl_pro_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_pro_sale_num)
    TextView tvProSaleNum;//商品销量
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_noprice)
    TextView tvNoprice;
    @BindView(R.id.tv_pro_nobuy)
    TextView tvNobuy;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_active_tip)
    TextView tv_active_tip;
    @BindView(R.id.tv_red)
    TextView tv_red;
    @BindView(R.id.rl_gift)
    RelativeLayout rl_gift;
    @BindView(R.id.tv_gift)
    TextView tv_gift;
    @BindView(R.id.tv_pro_have)
    TextView tv_pro_have;
    @BindView(R.id.tv_pro_have_tip)
    TextView tv_pro_have_tip;
    @BindView(R.id.titleBar)
    View titleBar;
    @BindView(R.id.rl_from)
    RelativeLayout rlFrom;//发货地
    /*选择商品信息*/
    private TextView tvName; //商品名称
    private ImageView ivPic; //商品图片
    private TextView tvDiscountSku; //白条额度
    private TextView tvRedSku;
    private TextView tvJdPrice; //京东价格
    private TextView tvHuiPrice; //汇生活价格
    /**
     * These popup views are found once in initProSelectPopuptWindow and reused on every later
     * refresh.
     */
    RecyclerView rvSelect;
    JDProSelectAdapter selectAdapter;
    ImageView ivAdd2Car, ivBuy, ivClose, ivAdd, ivMinus;
    TextView tvNum;
    View viewLine;//分割线
    private ScrollView scrollViewPou; //选择界面滚动布局
    private PopupWindow ppwProSelect;//选择型号布局
    private String mAddressId;
    /**
     * Banner auto-play delay passed to setDelayTime in milliseconds, so pages turn every three
     * seconds.
     */
    private final int OUTTIME = 3000;
    /**
     * Sku from the latest spec response; the popup's add and buy buttons do nothing while it is
     * null.
     */
    JDProSkuBean jdProSkuBean;//选中的skubean
    private PopupWindow phoneppw;
    /**
     * Filled by the view binder with the three welfare text views, in index order 0 to 2.
     */
    public List<TextView> mWelfareTvs;
    /**
     * Set after a successful cart add. The back, home and system back paths then return RESULT_OK
     * with an empty intent.
     */
    private boolean isChange;
    /**
     * When true, initBanner and initProInfo skip everything except the cart badge, the share icons
     * and page visibility. Each completed detail query sets it back to false.
     */
    private boolean changeCartNum;
    /**
     * Set on a spec value tap so the next refresh keeps the locally edited guigeList, with the
     * user's select and usable flags, instead of the server list. dismiss clears it.
     */
    private boolean isSonClick;//是否是子view点击
    /**
     * Guards the one-time inflation and button wiring of the selection popup.
     */
    private boolean isInitSelect;
    /**
     * Working copy of the spec groups; the adapter shows it and spec taps edit it in place.
     */
    List<GuigeBean> guigeList = new ArrayList<>();
    /**
     * Collects the skuIds of every selected spec value on each tap. getSameSku() looks for an id
     * that occurs twice, meaning it is shared by two selected values.
     */
    List<String> allUsableSku = new ArrayList<>();

    /**
     * The three ids are read from the intent here, so they are set before init starts the first
     * query that sends them.
     */
    @Override
    public int getContentViewId() {
        Intent intent = getIntent();
        mProId = IntentHelper.getValue(intent, "proId");
        mChannelId = IntentHelper.getValue(intent, "channelId");
        mShopId = IntentHelper.getValue(intent, "shopId");
        return R.layout.activity_talvolix_prodetail;
    }

    @Override
    public void init() {
        // Gives the title bar an opaque white drawable background, which the scroll listener later
        // fades by changing its alpha.
        titleBar.setBackgroundColor(Color.WHITE);
        setStatusColor("#00000000");
        initData();
        initView();
    }

    private void initView() {
        // Once scrolled past 60 px, the title bar shows and its background alpha becomes y - 60,
        // capped at 255: y = 100 gives 40, y = 400 gives 255. The top bar rlTop is visible only
        // past 200 px and hides again below that.
        scrollView.addOnScrollChangedListener(new ScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldx, int oldy) {//监听scrollView滑动
                try {
                    if (y > 60) {
                        titleBar.setVisibility(View.VISIBLE);
                        Drawable drawable = titleBar.getBackground();
                        int alpha = y - 60;
                        drawable.setAlpha(alpha > 255 ? 255 : alpha);
                    }
                    if (y > 200) {
                        rlTop.setVisibility(View.VISIBLE);
                    } else {
                        rlTop.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e(e.toString());
                }
            }
        });
        // Each banner image is stretched to fill its view, with jd_pro_bg as the fallback. A tap
        // opens the multi-image preview over the same mImages list at the banner's position.
        bnBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageHelper.imageLoader(context, imageView, path, R.mipmap.jd_pro_bg);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                MultiplePreviewActivity.startActivity(mImages, position);
            }
        });
        bnBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        bnBanner.setBannerAnimation(Transformer.Default);
        bnBanner.setDelayTime(OUTTIME);
        bnBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Fixed on the first page-selected call, then used as an offset for the counter: 1 if
            // that first position is 0, otherwise 0.
            private int mStep = -1;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mStep < 0) {
                    mStep = position == 0 ? 1 : 0;
                }
                // A position that is a multiple of the image count shows the count itself; any
                // other position shows mStep plus position mod count. With 3 images and a first
                // position of 1 (mStep 0), positions 1, 2, 3, 4 show 1, 2, 3, 1. The modulo needs
                // a non-empty mImages, which holds because initBanner starts the banner only after
                // adding images.
                tvCur.setText(String.valueOf(position % mImages.size() == 0 ? mImages.size() : mStep + position % mImages.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        queryProDetail(proNum);
    }

    /**
     * Loads the product using the ids, mParamId and the given quantity. The loading dialog appears
     * only on the first load. The callback builds the web fragment once and refreshes the banner
     * and info on every successful response.
     */
    private void queryProDetail(int num) {
        if (firstLoad) {
            showDialog();
        }
        ApiService.queryHuiGoodsInfo(new Observer<HuiProRespBean>() {
            @Override
            public void onCompleted() {
                // Both completion and error close the dialog; only completion resets
                // changeCartNum.
                dismissDialog();
                changeCartNum = false;
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(HuiProRespBean respBean) {
                // A true result means the status handler has already dealt with a non-success
                // response, so nothing on screen changes.
                if (StatusHandler.statusCodeHandler(mContext, respBean)) {
                    return;
                }
                mPro = respBean.data;
                // Only a non-null product updates the views; a response without data leaves the
                // old content on screen.
                if (mPro != null) {
                    if (firstLoad) {
                        initWebView();
                    }
                    initBanner();
                    initProInfo();
                }
            }
        }, mProId, mChannelId, mShopId, mParamId, num);
    }

    /**
     * Works in two tiers. With changeCartNum false it rewrites the whole info block. In every case
     * it then refreshes the cart badge, hides sharing when there is no link, makes the page
     * visible and ends the first-load phase.
     */
    private void initProInfo() {
        if (!changeCartNum) {
            // An empty goodsPrice takes the else branch. The price row becomes INVISIBLE, so it
            // keeps its space; the no-price and not-for-sale labels appear; buy and add are
            // hidden; and the three select controls are disabled.
            if (!TextUtils.isEmpty(mPro.goodsPrice)) {
                String price = "<font><small>¥</small>" + mPro.goodsPrice + "</font>";
                tvActivePrice.setText(Html.fromHtml(price));
                // The vipLs and redBag badges show only for a non-empty value other than "0".
                if (!TextUtils.isEmpty(mPro.vipLs) && !"0".equals(mPro.vipLs)) {
                    tv_active_tip.setText(StringHandler.format("%s", mPro.vipLs));
                    tv_active_tip.setVisibility(View.VISIBLE);
                } else {
                    tv_active_tip.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(mPro.redBag) && !"0".equals(mPro.redBag)) {
                    tv_red.setText(StringHandler.format("%s", mPro.redBag));
                    tv_red.setVisibility(View.VISIBLE);
                } else {
                    tv_red.setVisibility(View.GONE);
                }
                if (!StringHandler.isEmpty(mPro.shipAddress)) {
                    tvProFrom.setText(mPro.shipAddress);
                    rlFrom.setVisibility(View.VISIBLE);
                } else {
                    rlFrom.setVisibility(View.GONE);
                }
                tvProSaleNum.setText(mPro.saleNum);
                // Any isAreaRestrict other than 0 shows the out-of-stock badge and blocks buying
                // the same way a missing price does, while the price stays visible.
                if (mPro.isAreaRestrict == 0) {
                    tv_pro_have.setVisibility(View.GONE);
                } else {
                    tv_pro_have.setText("无货");
                    tv_pro_have.setTextColor(Color.parseColor("#FF9F38"));
                    tv_pro_have.setBackgroundResource(R.drawable.shape_solid_jd_no);
                    tv_pro_have.setVisibility(View.VISIBLE);

                    tvNobuy.setVisibility(View.VISIBLE);
                    ivProBuy.setVisibility(View.GONE);
                    ivProAdd.setVisibility(View.GONE);
                    setViewEnabled(false);
                }
                tv_pro_have_tip.setText(mPro.textTip);
            } else {
                rlPrice.setVisibility(View.INVISIBLE);
                tvNoprice.setVisibility(View.VISIBLE);
                tvNobuy.setVisibility(View.VISIBLE);
                ivProBuy.setVisibility(View.GONE);
                ivProAdd.setVisibility(View.GONE);
                setViewEnabled(false);
            }
            if (!StringHandler.isEmpty(mPro.originalPrice) && !"0".equals(mPro.originalPrice) && !"0.00".equals(mPro.originalPrice)) {
                tvProPriceBefore.setText(StringHandler.format("%s ¥%s", mPro.greyDesc, mPro.originalPrice));
                // The setPaintFlags call sets the final flags: anti-aliasing plus strike-through.
                tvProPriceBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvProPriceBefore.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                tvProPriceBefore.setVisibility(View.VISIBLE);
            } else
                tvProPriceBefore.setVisibility(View.GONE);
            tvProName.setText(mPro.goodsName);
            // When the server sends no spec text, the select label keeps its previous text.
            if (!StringHandler.isEmpty(mPro.guigeValue))
                tvProSelect.setText(mPro.guigeValue);
            tvProTrans.setText(mPro.freight);
            HuiShopBean shopInfo = mPro.shopInfo;
            if (shopInfo != null) {
                tvProShopName.setText(shopInfo.shopName);
                tvProShopFollow.setText(shopInfo.follower);

                ImageHelper.imageLoader(mContext, ivProShop, shopInfo.pic, 4, R.mipmap.default_image);
            }
            // With a province, the address reads "province > city > district". Otherwise it falls
            // back to the app's stored city and district, joined without a separator.
            if (!StringHandler.isEmpty(mPro.province)) {
                tvAddress.setText(StringHandler.format("%s > %s > %s", mPro.province, mPro.citeName, mPro.district));
            } else
                tvAddress.setText(HuiApplication.getInstance().getCity() + HuiApplication.getInstance().getDistrict());

            List<String> purchWelfare = mPro.purchWelfare;
            // Up to three welfare entries fill the three bound views by index, and entries past
            // the third are ignored. Views with no entry keep their previous visibility.
            if (purchWelfare != null && !purchWelfare.isEmpty()) {
                for (int i = 0; i < purchWelfare.size(); i++) {
                    if (i < 3) {
                        mWelfareTvs.get(i).setText(purchWelfare.get(i));
                        mWelfareTvs.get(i).setVisibility(View.VISIBLE);
                    }
                }
                llWelfare.setVisibility(View.VISIBLE);
            } else {
                llWelfare.setVisibility(View.GONE);
            }
        }
        // The badge and mCartNum change only for a cartNum that is non-empty and not "0".
        // Integer.parseInt throws NumberFormatException unless cartNum is a plain decimal string.
        // An empty or "0" count hides the badge but leaves mCartNum unchanged.
        if (!TextUtils.isEmpty(mPro.cartNum) && !"0".equals(mPro.cartNum)) {
            mCartNum = Integer.parseInt(mPro.cartNum);
            tvProCarNum.setText(mPro.cartNum);
            tvProCarNum.setVisibility(View.VISIBLE);
        } else {
            tvProCarNum.setVisibility(View.GONE);
        }
        // Both share buttons are hidden when there is no share object or link; this method never
        // shows them again.
        if (mPro.shareArr == null || StringHandler.isEmpty(mPro.shareArr.link)) {
            ivShare.setVisibility(View.GONE);
            ivShareTop.setVisibility(View.GONE);
        }
        // The main layout becomes visible only here, that is, once a product has loaded.
        rlLayout.setVisibility(View.VISIBLE);
        firstLoad = false;
    }

    /**
     * Skipped when changeCartNum is set. Otherwise it replaces mImages with the response's image
     * urls, resets the counter to 1/n and restarts the banner. A missing or empty image list keeps
     * the previous images.
     */
    private void initBanner() {
        if (!changeCartNum) {
            List<JDProPicBean> goodsImage = mPro.goodsImage;
            if (goodsImage != null && goodsImage.size() > 0) {
                mImages.clear();
                for (JDProPicBean bean : goodsImage) {
                    mImages.add(bean.img_url);
                }
                tvCur.setText(String.valueOf(1));
                tvTotal.setText("/" + mImages.size());
                bnBanner.setImages(mImages);
                bnBanner.start();
            }
        }
    }

    private void initWebView() {//初始化webview
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // If the container already holds a fragment, it is removed, the back stack is popped and
        // that change is committed. A fresh transaction then adds the same instance back with the
        // new url. Otherwise a new fragment is created.
        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            webviewFragment = new HuiWebviewFragment(null);
        } else {
            webviewFragment = (HuiWebviewFragment) fragmentManager.findFragmentById(R.id.fragment_container);
            transaction.remove(webviewFragment);
            fragmentManager.popBackStack();
            transaction.commit();
            transaction = fragmentManager.beginTransaction();
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", mPro.descUrl);
        webviewFragment.setArguments(bundle);
        transaction.add(R.id.fragment_container, webviewFragment);
        // commitAllowingStateLoss lets the add go through even after the activity's state has been
        // saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * One handler for all bound click targets, chosen by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_pro_add, R.id.iv_share,
            R.id.tv_pro_kefu, R.id.iv_pro_back, R.id.iv_home_top, R.id.iv_pro_shop_go, R.id.rl_pro_shopping_car, R.id.iv_pro_buy, R.id.iv_home, R.id.rl_address, R.id.iv_share_top, R.id.tv_pro_select, R.id.rl_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Back returns RESULT_OK with an empty intent only after a cart add has succeeded,
            // then finishes.
            case R.id.iv_pro_back:
                if (isChange)
                    setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.iv_home:
            // Home behaves exactly like back: result only when isChange, then finish.
            case R.id.iv_home_top:
                if (isChange)
                    setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.iv_pro_buy:
            case R.id.tv_pro_select:
            case R.id.iv_pro_add://选择内容
                // The three open buttons are disabled and the window dimmed to 85% before the spec
                // query, so repeated taps cannot start more queries. dismiss, or a failed query,
                // re-enables them.
                setViewEnabled(false);
                backgroundAlpha(0.85F);
                querySelect();
                break;
            case R.id.iv_pro_shop_go://进入店铺
                // The store screen gets the intent's shopId under the "store_id" key.
                String[] shopIds = new String[]{mShopId};
                String[] shopKeys = new String[]{"store_id"};
                toActivity(StoreHomeActivity.class, shopIds, shopKeys);
                break;
            case R.id.tv_pro_kefu://客服
                // The call popup opens only for a loaded product with a support number; otherwise
                // a toast says there is none.
                if (mPro != null) {
                    if (!TextUtils.isEmpty(mPro.cusTel)) {
                        getPhonePopupWindowInstance();
                        phoneppw.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    } else
                        showToast("暂无客服");
                } else
                    showToast("暂无客服");
                break;
            case R.id.rl_pro_shopping_car: //购物车
                // Request code 17; onActivityResult does not act on this result, and the badge is
                // refreshed in onResume instead.
                startActivityForResult(new Intent(mContext, JDShoppingCartActivity.class).putExtra("from", 1), 17);
                break;
            case R.id.rl_address://配送地址
                // Request code 18 is handled in onActivityResult, where the chosen address
                // replaces the shown one.
                toActivityForResult(AddressActivity.class, 18);

                break;
            case R.id.iv_share://分享
            case R.id.iv_share_top://分享
                querySharePic();
                break;
        }
    }

    /**
     * Sends the product fields and the stored uid to request a share image. A non-empty pic url
     * goes to shared, and an empty one asks the user to retry. With no loaded product, no request
     * is made. The dialog is closed on a result or an error, not on completion.
     */
    private void querySharePic() {
        if (mPro != null) {
            showDialog();
            ApiService.getSharePic(new Observer<HuiProRespBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    dismissDialog();
                }

                @Override
                public void onNext(HuiProRespBean respBean) {
                    dismissDialog();
                    if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                        HuiProBean data = respBean.data;
                        if (data != null) {
                            String pic = data.pic;
                            if (!TextUtils.isEmpty(pic)) {
                                shared(pic);
                            } else
                                showToast("请稍后重试");
                        }

                    }
                }
            }, mProId, mPro.goodsName, mPro.pic, mPro.originalPrice, mPro.goodsPrice, mShopId, SharedPrefsHelper.getValue("uid"));
        } else {
            showToast("请稍后重试");
        }
    }

    /**
     * Toggles only the three controls that open the spec popup; the cart, share and back controls
     * stay enabled.
     */
    private void setViewEnabled(boolean viewEnabled) {
        ivProAdd.setEnabled(viewEnabled);
        ivProBuy.setEnabled(viewEnabled);
        tvProSelect.setEnabled(viewEnabled);
    }

    /**
     * Runs on every resume. When the count is above zero it rewrites the badge text, but it
     * changes neither mCartNum nor the badge's visibility, and errors are ignored.
     */
    private void queryCartNum() {
        ApiService.getCartNum(new Observer<HuiProRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HuiProRespBean respBean) {
                if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                    HuiProBean data = respBean.data;
                    if (data != null && data.num > 0)
                        tvProCarNum.setText(StringHandler.format("%s", data.num));
                }
            }
        });
    }

    /**
     * Fetches spec data for the current ids, mParamId and proNum. A successful response is stored
     * in mGuigeTotalBean and applied by initGuige, both on first open and after each spec tap.
     */
    private void querySelect() {
        ApiService.querySpecData(new Observer<JDProGuigeRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The dim and disabled state are undone only when the popup is not already open,
                // so a failed refresh after a spec tap leaves the open popup as it is.
                if (ppwProSelect == null || !ppwProSelect.isShowing()) {
                    backgroundAlpha(1F);
                    setViewEnabled(true);
                }
                showToast(StringUtils.getNetString());
            }

            @Override
            public void onNext(JDProGuigeRespBean respBean) {
                if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                    mGuigeTotalBean = respBean.data;
                    initGuige();
                }
            }
        }, mProId, mChannelId, mShopId, mParamId, proNum);
    }

    /**
     * Refreshes the popup content, then shows it at the bottom, lifted by the virtual navigation
     * bar height when there is one, and scrolls its content back to the top. Any failure is logged
     * rather than thrown.
     */
    private void initGuige() {
        try {
            initProSelectPopuptWindow();
            ppwProSelect.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL
                    , 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
            scrollViewPou.smoothScrollTo(0, 0);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    /**
     * Sets the whole activity window's alpha (0.85 while the spec popup is open, 1 to restore) and
     * adds the dim-behind flag on every call, including the restore.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Shared close path for both popups. Closing the spec popup also clears the tap state and
     * collected sku ids, restores full alpha and reloads the detail with the current mParamId and
     * quantity. Closing the call popup only restores alpha. Either way, the select controls end up
     * enabled, even when neither popup was showing.
     */
    public void dismiss() {
        if (ppwProSelect != null && ppwProSelect.isShowing()) {
            ppwProSelect.dismiss();
            isSonClick=false;
            firstSelect=true;
            allUsableSku.clear();
            backgroundAlpha(1F);
            queryProDetail(proNum);
        }
        if (phoneppw != null && phoneppw.isShowing()) {
            phoneppw.dismiss();
            backgroundAlpha(1F);
        }
        setViewEnabled(true);
    }

    /**
     * Full-screen popup with two share targets and a cancel area. share_one_tv passes 1 and
     * share_two_tv passes 0 to SharedHelper, and a click on any of the three closes the popup.
     * setFocusable lets the popup take key events, which the back-key listener needs.
     */
    public void shareThirdPlatform(String title, String text, String img, String linkUrl) {//第三方平台分享
        try {
            View contentView = View.inflate(mContext, R.layout.share_pop_layout, null);
            PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView share_one_tv = contentView.findViewById(R.id.share_one_tv);
            TextView share_two_tv = contentView.findViewById(R.id.share_two_tv);
            RelativeLayout cancle_share_layout = contentView.findViewById(R.id.cancle_share_layout);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.share_one_tv:
                        case R.id.share_two_tv:
                            SharedHelper.shareThirdPlatform(v.getId() == R.id.share_one_tv ? 1 : 0, title, text, img, linkUrl);
                            break;
                    }
                    popupWindow.dismiss();
                }
            };
            share_one_tv.setOnClickListener(onClickListener);
            share_two_tv.setOnClickListener(onClickListener);
            cancle_share_layout.setOnClickListener(onClickListener);
            contentView.setOnKeyListener(new View.OnKeyListener() {//返回键监听
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                    0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * Builds the call popup on first use; later calls only dismiss the existing one before the
     * caller shows it again. Its number text therefore comes from the product loaded at the first
     * build.
     */
    public void getPhonePopupWindowInstance() {
        if (phoneppw != null) {
            phoneppw.dismiss();
        } else {
            initPhonePopupWindow();
        }
    }

    private void initPhonePopupWindow() {
        View expressView = View.inflate(this, R.layout.toast_pop_layout, null);
        TextView toast_titleTv = expressView.findViewById(R.id.toast_titleTv);
        TextView toast_docTv = expressView.findViewById(R.id.toast_docTv);
        Button cancle_btn = expressView.findViewById(R.id.cancle_btn);
        Button confirm_btn = expressView.findViewById(R.id.confirm_btn);
        toast_docTv.setTextColor(getResources().getColor(R.color.orange));
        TextView tv_time = expressView.findViewById(R.id.timeTv);
        tv_time.setVisibility(View.VISIBLE);
        toast_titleTv.setText("呼叫客服");
        confirm_btn.setText("呼叫");
        toast_docTv.setText(mPro.cusTel);
        toast_docTv.setTextColor(getResources().getColor(R.color.orange));
        confirm_btn.setWidth(expressView.getWidth());

        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel goes through dismiss, which also re-enables the select controls and would
                // reset the spec popup if it were showing.
                dismiss();
            }
        });

        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps once the popup has closed.
                if (phoneppw == null || !phoneppw.isShowing()) {
                    return;
                }
                // Dialling needs the call permission. When it is granted, an ACTION_CALL intent
                // with a tel: uri of the support number starts and the popup closes; when denied,
                // only a toast is shown.
                performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {//申请权限成功后拨打电话
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + mPro.cusTel);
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
        });
        phoneppw = new PopupWindow(expressView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        phoneppw.setBackgroundDrawable(dw);
        phoneppw.setClippingEnabled(false);
    }

    /**
     * The first call inflates the popup, finds its views and wires its buttons once. Every call,
     * including the first, then refreshes the product info and spec list from mGuigeTotalBean.
     */
    private void initProSelectPopuptWindow() {//初始化选择规格布局
        if (!isInitSelect) {
            View contentView = View.inflate(this, R.layout.layout_jd_pro_select, null);
            rvSelect = (RecyclerView) contentView.findViewById(R.id.rv_pro_select);
            ivAdd2Car = (ImageView) contentView.findViewById(R.id.iv_pro_add2car);
            ivBuy = (ImageView) contentView.findViewById(R.id.iv_pro_buy);
            ivClose = (ImageView) contentView.findViewById(R.id.iv_close);
            ivAdd = (ImageView) contentView.findViewById(R.id.iv_add);
            ivMinus = (ImageView) contentView.findViewById(R.id.iv_minus);
            tvNum = (TextView) contentView.findViewById(R.id.tv_pro_num);
            viewLine = contentView.findViewById(com.talvolix.baselib.R.id.view_line);
            scrollViewPou = contentView.findViewById(R.id.scroll_layout_pou);
            //商品信息
            ivPic = contentView.findViewById(R.id.iv_pro_pic);
            tvName = contentView.findViewById(R.id.tv_pro_name);
            tvJdPrice = contentView.findViewById(R.id.tv_pro_jd_price);
            tvHuiPrice = contentView.findViewById(R.id.tv_pro_hui_price);
            tvDiscountSku = contentView.findViewById(R.id.tv_pro_discount);
            tvRedSku = contentView.findViewById(R.id.tv_red);
            ppwProSelect = new PopupWindow(contentView);
            ppwProSelect.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            int height = getWindowManager().getDefaultDisplay().getHeight();
            // The popup is four fifths of the display height in integer math, for example 1600 px
            // on a 2000 px display.
            ppwProSelect.setHeight(height * 4 / 5);
            ppwProSelect.setAnimationStyle(R.style.popuwindow_anim_style);
            // Outside taps do not close it. Together with dispatchTouchEvent, this keeps the page
            // inert until the popup's own buttons, a buy, a successful add or back close it.
            ppwProSelect.setOutsideTouchable(false);
            rvSelect.setLayoutManager(new LinearLayoutManager(this));
            rvSelect.setNestedScrollingEnabled(false);
            isInitSelect = true;
            ivAdd2Car.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//添加到购物车
                    // Adds the selected sku with the current quantity. Collections.singleton makes
                    // Gson write pids as a one-element JSON array.
                    if (jdProSkuBean != null) {
                        ArgsOrder proBean = new ArgsOrder(mShopId, jdProSkuBean.skuId, jdProSkuBean.goodsName
                                , jdProSkuBean.goodsImage, jdProSkuBean.guigeCart, String.valueOf(proNum), mProId, mChannelId);
                        addShopCar(mPro.buId, new Gson().toJson(Collections.singleton(proBean)));
                    }
                }
            });
            ivBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//立即购买
                    if (jdProSkuBean == null) {
                        return;
                    }
                    // dismiss runs before the order screen starts, so the popup closes and the
                    // detail reload is requested first.
                    dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("isBuy", "1");
                    intent.putExtra("order_type", "1");

                    intent.setClass(mContext, JDOrderActivity.class);
                    Gson gson = new Gson();
                    // A non-empty mParamId from spec taps is sent as the sku id; otherwise the sku
                    // from the latest spec response is used.
                    ArgsOrder proBean = new ArgsOrder(mShopId, StringHandler.isEmpty(mParamId) ? jdProSkuBean.skuId : mParamId
                            , jdProSkuBean.goodsName, jdProSkuBean.goodsImage
                            , jdProSkuBean.guigeCart, String.valueOf(proNum), mProId,
                            mChannelId, "");

                    intent.putExtra("pids", gson.toJson(Collections.singleton(proBean)));
                    intent.putExtra("from", "1");
                    startActivity(intent);
                }
            });
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//关闭
                    dismiss();
                }
            });
            ivAdd.setOnClickListener(new View.OnClickListener() {//加
                @Override
                public void onClick(View v) {
                    // There is no upper bound; the new quantity is only displayed here and goes
                    // out with the next query, add or order.
                    proNum++;
                    tvNum.setText(proNum + "");
                }
            });
            ivMinus.setOnClickListener(new View.OnClickListener() {//减
                @Override
                public void onClick(View v) {
                    if (1 < proNum) {
                        proNum--;
                        tvNum.setText(proNum + "");
                    }
                }
            });
        }
        // Refresh part, run on every call. Without spec data nothing here changes.
        if (mGuigeTotalBean != null) {
            //商品信息
            jdProSkuBean = mGuigeTotalBean.skuData;
            if (jdProSkuBean != null) {
                GlideManager.imageLoader(mContext, ivPic, jdProSkuBean.goodsImage);
                // The sku image is also loaded into ivGoodsDetail, the view AddCartAnimation moves
                // toward the cart.
                GlideManager.imageLoader(mContext, ivGoodsDetail, jdProSkuBean.goodsImage);
                tvName.setText(jdProSkuBean.goodsName);
                String price = "<font><small>¥</small>" + jdProSkuBean.goodsPrice + "</font>";
                tvHuiPrice.setText(Html.fromHtml(price));
                if (!TextUtils.isEmpty(jdProSkuBean.vipLS) && !"0".equals(jdProSkuBean.vipLS)) {
                    tvDiscountSku.setText(StringHandler.format("%s", jdProSkuBean.vipLS));
                    tvDiscountSku.setVisibility(View.VISIBLE);
                } else {
                    tvDiscountSku.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(jdProSkuBean.redBag) && !"0".equals(jdProSkuBean.redBag)) {
                    tvRedSku.setText(StringHandler.format("%s", jdProSkuBean.redBag));
                    tvRedSku.setVisibility(View.VISIBLE);
                } else {
                    tvRedSku.setVisibility(View.GONE);
                }
                // The market price is struck through only for a non-empty value other than "0" or
                // "0.00"; otherwise the view is INVISIBLE, so the row keeps its height.
                if (!StringHandler.isEmpty(jdProSkuBean.originalPrice) && !"0".equals(jdProSkuBean.originalPrice) && !"0.00".equals(jdProSkuBean.originalPrice)) {
                    tvJdPrice.setText(StringHandler.format("市场价 ¥%s", jdProSkuBean.originalPrice));
                    tvJdPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvJdPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvJdPrice.setVisibility(View.VISIBLE);
                } else
                    tvJdPrice.setVisibility(View.INVISIBLE);
            }
            List<GuigeBean> list = mGuigeTotalBean.guigeValue;
            if (list != null && list.size() > 0) {
                // After a spec tap, the locally edited list is kept; otherwise the server list
                // replaces it.
                if (!isSonClick) {
                    guigeList.clear();
                    guigeList.addAll(list);
                }
                if (firstSelect) {
                    String skuId = jdProSkuBean != null ? jdProSkuBean.skuId : null;
                    for (GuigeBean guigeBean : guigeList) {
                        List<GuigeDetailBean> val = guigeBean.val;
                        for (GuigeDetailBean sdb : val) {
                            List<String> skuIds = sdb.skuIds;
                            // In each group, the first value whose skuIds contain mParamId or the
                            // current sku id is marked selected. The break limits this to one
                            // value per group, and groups with no match stay unselected.
                            if (skuIds != null && !skuIds.isEmpty() && ((skuIds.contains(mParamId) || skuIds.contains(skuId)))) {
                                sdb.select = true;
                                break;
                            }
                        }
                    }
                    firstSelect=false;
                }
                // A new adapter is created on every refresh over the same guigeList, so the flags
                // set by taps carry over.
                selectAdapter = new JDProSelectAdapter(R.layout.item_jd_pro_select, guigeList);
                rvSelect.setAdapter(selectAdapter);
                selectAdapter.setOnSonItemClickListener(new JDProSelectAdapter.OnSonItemClickListener() {
                    // In the tapped group, matched by name, every value is cleared and only the
                    // tapped position is selected. In every other group, a value whose skuIds
                    // share any id with usableList gets usable false, and all other values get
                    // usable true.
                    @Override
                    public void onItemClick(View view, int position, String select, String name, final List<String> usableList) {
                        isSonClick=true;
                        for (int i=0;i<guigeList.size();i++) {
                            GuigeBean guigeBean = guigeList.get(i);
                            String guigeName = guigeBean.name;//每个规格名称
                            if (name.equals(guigeName)) {//点击对象
                                List<GuigeDetailBean> val = guigeBean.val;//规格内容
                                //点击的重置
                                for (GuigeDetailBean sdb : val) {
                                    sdb.select = false;
                                    sdb.usable = false;
                                }
                                val.get(position).select = true;//设置被点击的规格选中
                            } else {
                                List<GuigeDetailBean> val = guigeBean.val;
                                for (GuigeDetailBean sdb : val) {//遍历规格内容
                                    boolean first = false;
                                    List<String> skuIds = sdb.skuIds;
                                    for (String usableSku : usableList) {
                                        for (String skuSoLas : skuIds) {
                                            if (skuSoLas.equals(usableSku)) {
                                                first = true;
                                                break;
                                            }
                                        }
                                    }
                                    // For example, with usableList [s2], a value with skuIds [s1,
                                    // s2] gets usable false and one with [s3] gets usable true.
                                    sdb.usable = !first;//在可使用sku中包含改内容
                                }
                            }
                        }
                        selectAdapter.notifySonData();//刷新各子界面

                        // The list is cleared first so only the current selections' skuIds count.
                        allUsableSku.clear();
                        for (GuigeBean gb : guigeList) {
                            List<GuigeDetailBean> val = gb.val;
                            for (GuigeDetailBean sdb : val) {
                                if (sdb.select)
                                    allUsableSku.addAll(sdb.skuIds);
                            }
                        }
                        // The selected values' skuIds decide the new mParamId. The spec query then
                        // runs again so the sku data and prices follow the selection.
                        mParamId = getSameSku(allUsableSku);
                        querySelect();
                    }
                });
            } else {
                // Without spec groups the divider above the list is hidden.
                viewLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Scans allUsableSku, which is the same list passed in here, with a HashSet and returns the
     * first id seen a second time, then clears the list. For example, selections with skuIds [a,
     * b] and [b, c] give [a, b, b, c], so b is returned. With no repeat it returns the first id,
     * a, and keeps the list. An empty list makes get(0) throw IndexOutOfBoundsException.
     */
    private String getSameSku(List<String> objects) {
        String string = objects.get(0);
        List<String> result = new ArrayList<>();
        Set<String> stringSet = new HashSet<>();
        for (String skuId : allUsableSku) {
            if (!stringSet.add(skuId)) {
                result.add(skuId);
            }
        }
        if (!result.isEmpty()) {
            string = result.get(0);
            allUsableSku.clear();
        }
        return string;
    }

    /**
     * While the spec popup shows, touches on the activity window return false without being
     * dispatched, so the dimmed page does not react. The popup handles touches in its own window.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (ppwProSelect != null && ppwProSelect.isShowing())
            return false;
        else
            return super.dispatchTouchEvent(event);
    }

    /**
     * Back first closes the spec popup. Only when the popup is not showing does it leave the page,
     * returning RESULT_OK after a cart add.
     */
    @Override
    public void onBackPressed() {
        if (ppwProSelect != null && ppwProSelect.isShowing())
            dismiss();
        else {
            if (isChange)
                setResult(RESULT_OK, new Intent());
            super.onBackPressed();
        }
    }

    /**
     * Refreshes the badge each time the page returns to the foreground, for example after the cart
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        queryCartNum();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //配送地址
        if (requestCode == 18) {
            // Only a successful address pick is used. An address with a non-empty id updates
            // mAddressId and shows city plus address.
            if (resultCode == RESULT_OK) {
                AddressBean addInfo = IntentHelper.getValue(data, "address", new AddressBean());
                if (addInfo != null && !StringHandler.isEmpty(addInfo.id)) {
                    mAddressId = addInfo.id;
                    tvAddress.setText(addInfo.address_city + addInfo.address);
                }
            }
        }

    }

    /**
     * Posts pids for mShopId. On success it closes the popup, which reloads the detail, raises the
     * local cart count, sets isChange and plays the flying animation. A network error also closes
     * the popup, while a status-handled failure leaves it open.
     */
    public void addShopCar(final String buId, final String pids) {
        showDialog();
        ApiService.addShopCarNew(new Observer<JDRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismiss();
                dismissDialog();
            }

            @Override
            public void onNext(JDRespBean respBean) {
                dismissDialog();
                if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                    dismiss();
                    mCartNum += 1;
                    tvProCarNum.setText(String.valueOf(mCartNum));
                    isChange = true;
                    AddCartAnimation();
                }
            }
        }, mShopId, pids);
    }

    private void AddCartAnimation() {
        // 动画组，可以添加多个动画, false表示不共用一个插补器
        final AnimationSet set = new AnimationSet(false);

        // Coordinates are relative to the decor view. The start is the image's centre, and the end
        // is the cart's horizontal centre at 2/5 of its height. For example, a cart at window y
        // 1800 with height 100 gives toY 1840 minus the decor offset.
        int[] parentLocation = new int[2];
        this.getWindow().getDecorView().getLocationInWindow(parentLocation);

        int[] startLocation = new int[2];
        ivGoodsDetail.getLocationInWindow(startLocation);

        int[] endLocation = new int[2];
        rlCart.getLocationInWindow(endLocation);

        float startX = startLocation[0] - parentLocation[0] + ivGoodsDetail.getWidth() / 2;
        float startY = startLocation[1] - parentLocation[1] + ivGoodsDetail.getHeight() / 2;

        float toX = endLocation[0] - parentLocation[0] + rlCart.getWidth() / 2;
        float toY = endLocation[1] - parentLocation[1] + rlCart.getHeight() * 2 / 5;

        // 透明动画
        AlphaAnimation alpha = new AlphaAnimation(0, 1);
        // The fade-in (280 ms) and the shrink to 40% (300 ms) run first. Both moves then start at
        // 300 ms and last 600 ms, so the whole flight takes 900 ms.
        alpha.setDuration(280);

        // 放大缩小动画
        ScaleAnimation scale = new ScaleAnimation(1, 0.4f, 1, 0.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(300);

        // 位移动画
        TranslateAnimation translationX = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, toX - startX,
                Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, 0.0F);
        // Linear x combined with accelerating y makes the path curve downward instead of following
        // a straight line.
        translationX.setInterpolator(new LinearInterpolator());
        translationX.setStartOffset(300);
        translationX.setDuration(600);

        // y轴下降，这里需要使用二次方的动画插补器
        TranslateAnimation translationY = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, 0.0F,
                Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, toY - startY);
        translationY.setStartOffset(300);
        translationY.setDuration(600);
        translationY.setInterpolator(new AccelerateInterpolator());

        // 添加动画到动画集
        set.addAnimation(alpha);
        set.addAnimation(scale);
        set.addAnimation(translationX);
        set.addAnimation(translationY);

        // 设置动画监听
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画开始，让图片显示出来
            @Override
            public void onAnimationStart(Animation animation) {
                ivGoodsDetail.setVisibility(View.VISIBLE);
            }

            // 动画结束，让图片在控件上隐藏
            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end the image is hidden and the cart plays shop_car_scale. Because
                // fillAfter is false, the image returns to its place, already invisible.
                ivGoodsDetail.setVisibility(View.INVISIBLE);
                ivGoodsDetail.clearAnimation();
                set.cancel();
                animation.cancel();
                Animation scale = AnimationUtils.loadAnimation(mContext, R.anim.shop_car_scale);
                rlCart.startAnimation(scale);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        set.setFillAfter(false);

        // 开始动画
        ivGoodsDetail.startAnimation(set);
    }

    /**
     * Preloads the share image with its original data cached on disk and opens sharePic only after
     * a successful load, so the popup's own loads of the same url can read from disk. A failed
     * load shows the network message.
     */
    private void shared(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
                Glide.with(mContext)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                showToast(StringUtils.getNetString());
                                dismissDialog();
                            }

                            @Override
                            public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                sharePic(url);
                                dismissDialog();
                            }
                        });
            }
        });
    }

    /**
     * share_one_tv and share_two_tv load the image as a Bitmap and pass whether the first button
     * was tapped to shareWXPic. share_thr_tv saves the bitmap under DCIM/Camera, then toasts when
     * a file was written. Any other click, such as the close icon, just closes the popup.
     */
    private void sharePic(final String url) {//图片分享
        try {
            View contentView = View.inflate(mContext, R.layout.share_img_pop_layout, null);
            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView share_one_tv = contentView.findViewById(R.id.share_one_tv);
            TextView share_two_tv = contentView.findViewById(R.id.share_two_tv);
            TextView share_thr_tv = contentView.findViewById(R.id.share_thr_tv);
            ImageView iv_close = contentView.findViewById(R.id.iv_close);
            ImageView iv_pic = contentView.findViewById(R.id.iv_pic);
            ImageHelper.imageLoader(mContext, iv_pic, url, 6, R.mipmap.default_image);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    switch (v.getId()) {
                        case R.id.share_one_tv:
                        case R.id.share_two_tv://微信好友、朋友圈
                            showDialog();
                            //获取bitmap后分享
                            Glide.with(mContext)
                                    .load(url)
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            dismissDialog();
                                            SharedHelper.shareWXPic(v.getId() == R.id.share_one_tv, resource);
                                            popupWindow.dismiss();
                                        }

                                        @Override
                                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                            super.onLoadFailed(e, errorDrawable);
                                            dismissDialog();
                                        }
                                    });
                            break;
                        case R.id.share_thr_tv:
                            showDialog();
                            //获取bitmap后保存到相册
                            Glide.with(mContext)
                                    .load(url)
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            if (resource != null) {
                                                String pathName = Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                                                File file = FileUtil.saveBitmap(HuiApplication.getContext(), resource, pathName, 100);
                                                if (file != null) {
                                                    MediaHelper.refreshGallery(file);//够扫描指定文件并添加到媒体库/更新媒体库
                                                    //刷新图库
                                                    showToast("已保存");
                                                }
                                                dismissDialog();
                                                popupWindow.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                            super.onLoadFailed(e, errorDrawable);
                                            dismissDialog();
                                        }
                                    });
                            break;
                        default:
                            popupWindow.dismiss();
                            break;
                    }
                }
            };
            share_one_tv.setOnClickListener(onClickListener);
            share_two_tv.setOnClickListener(onClickListener);
            share_thr_tv.setOnClickListener(onClickListener);
            iv_close.setOnClickListener(onClickListener);
            contentView.setOnKeyListener(new View.OnKeyListener() {//返回键监听
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // Focusable so the back-key listener receives the key and closes the popup.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                    0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }
}
