/*
 * Binds the views of MultipleDetailActivity's layout into its fields, routes clicks on nine of
 * them to the activity's single onClick, and can undo all of it later. bind finds every view with
 * findRequiredView and, where the field has a narrower type, checks it with castView. For each
 * clickable view it also keeps the raw View in an InnerUnbinder, so the listener can be removed
 * later. The InnerUnbinder that bind returns holds the target until unbind, which nulls every
 * bound field and detaches every listener; calling unbind a second time throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.IBanner;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is bounded by MultipleDetailActivity, so bind can assign the activity's package-visible view
 * fields directly. Both classes live in the same package.
 */
public class MultipleDetailActivity$$ViewBinder<T extends MultipleDetailActivity> implements ViewBinder<T> {
  /**
   * Runs through every required view in one pass. A missing or wrongly typed view throws at its
   * own line, so the fields assigned before it stay set and no unbinder is returned.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found. createUnbinder is protected so a subclass binder can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the id is absent from source, and the string names the field in
    // that error. castView then checks the view against the field's type and throws with the same
    // description on a mismatch.
    target.rlLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'"), R.id.rl_layout, "field 'rlLayout'");
    target.bnBanner = (IBanner) finder.castView(finder.findRequiredView(source, R.id.bn_banner, "field 'bnBanner'"), R.id.bn_banner, "field 'bnBanner'");
    target.tvCur = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_cur, "field 'tvCur'"), R.id.tv_cur, "field 'tvCur'");
    target.tvTotal = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
    target.tvVideoDur = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_video_dur, "field 'tvVideoDur'"), R.id.tv_video_dur, "field 'tvVideoDur'");
    // For views that also get a listener, the View is kept in the unbinder before casting. unbind
    // clears the listener through this reference after the target's field has been nulled.
    unbinder.rlVideoView = (View) finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onClick'");
    target.rlVideo = (RelativeLayout) finder.castView(unbinder.rlVideoView, R.id.rl_video, "field 'rlVideo'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its pending
    // re-enable, so a quick double tap reaches onClick once. Every listener here forwards to the
    // same target.onClick, which branches on the view id.
    unbinder.rlVideoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.ivBackView = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) finder.castView(unbinder.ivBackView, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.ivShareView = (View) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = (ImageView) finder.castView(unbinder.ivShareView, R.id.iv_share, "field 'ivShare'");
    unbinder.ivShareView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWelfare = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_welfare, "field 'llWelfare'"), R.id.ll_welfare, "field 'llWelfare'");
    target.rlFlashSale = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_flash_sale, "field 'rlFlashSale'"), R.id.rl_flash_sale, "field 'rlFlashSale'");
    target.tvActivePrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_active_price, "field 'tvActivePrice'"), R.id.tv_active_price, "field 'tvActivePrice'");
    target.tvProComment = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pro_comment, "field 'tvProComment'"), R.id.tv_pro_comment, "field 'tvProComment'");
    target.tvProJdprice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pro_jdprice, "field 'tvProJdprice'"), R.id.tv_pro_jdprice, "field 'tvProJdprice'");
    target.tvProName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'"), R.id.tv_pro_name, "field 'tvProName'");
    target.tvProTip = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pro_tip, "field 'tvProTip'"), R.id.tv_pro_tip, "field 'tvProTip'");
    unbinder.tvProSelectView = (View) finder.findRequiredView(source, R.id.tv_pro_select, "field 'tvProSelect' and method 'onClick'");
    target.tvProSelect = (TextView) finder.castView(unbinder.tvProSelectView, R.id.tv_pro_select, "field 'tvProSelect'");
    unbinder.tvProSelectView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProTranprice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pro_tranprice, "field 'tvProTranprice'"), R.id.tv_pro_tranprice, "field 'tvProTranprice'");
    target.ivProShop = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_pro_shop, "field 'ivProShop'"), R.id.iv_pro_shop, "field 'ivProShop'");
    target.tvProShopName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pro_shop_name, "field 'tvProShopName'"), R.id.tv_pro_shop_name, "field 'tvProShopName'");
    target.tvProShopType = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pro_shop_type, "field 'tvProShopType'"), R.id.tv_pro_shop_type, "field 'tvProShopType'");
    target.tvProShopFollow = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pro_shop_follow, "field 'tvProShopFollow'"), R.id.tv_pro_shop_follow, "field 'tvProShopFollow'");
    target.rlCart = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_pro_shopping_car, "field 'rlCart'"), R.id.rl_pro_shopping_car, "field 'rlCart'");
    target.ivGoodsDetail = (CircleImageView) finder.castView(finder.findRequiredView(source, R.id.iv_goods_detail, "field 'ivGoodsDetail'"), R.id.iv_goods_detail, "field 'ivGoodsDetail'");
    target.mTabLayout = (EnhanceTabLayout) finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
    target.vpPro = (ViewPagerForScrollView) finder.castView(finder.findRequiredView(source, R.id.vp_pro, "field 'vpPro'"), R.id.vp_pro, "field 'vpPro'");
    target.tvProCarNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pro_car_num, "field 'tvProCarNum'"), R.id.tv_pro_car_num, "field 'tvProCarNum'");
    unbinder.tvProAddView = (View) finder.findRequiredView(source, R.id.tv_pro_add, "field 'tvProAdd' and method 'onClick'");
    target.tvProAdd = (TextView) finder.castView(unbinder.tvProAddView, R.id.tv_pro_add, "field 'tvProAdd'");
    unbinder.tvProAddView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    unbinder.tvProBuyView = (View) finder.findRequiredView(source, R.id.tv_pro_buy, "field 'tvProBuy' and method 'onClick'");
    target.tvProBuy = (TextView) finder.castView(unbinder.tvProBuyView, R.id.tv_pro_buy, "field 'tvProBuy'");
    unbinder.tvProBuyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = (ScrollView) finder.castView(finder.findRequiredView(source, R.id.scroll_layout, "field 'scrollView'"), R.id.scroll_layout, "field 'scrollView'");
    target.rlTop = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_pro_top, "field 'rlTop'"), R.id.rl_pro_top, "field 'rlTop'");
    unbinder.ivBackTopView = (View) finder.findRequiredView(source, R.id.iv_pro_back, "field 'ivBackTop' and method 'onClick'");
    target.ivBackTop = (ImageView) finder.castView(unbinder.ivBackTopView, R.id.iv_pro_back, "field 'ivBackTop'");
    unbinder.ivBackTopView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabLayoutTop = (EnhanceTabLayout) finder.castView(finder.findRequiredView(source, R.id.tab_layout_top, "field 'mTabLayoutTop'"), R.id.tab_layout_top, "field 'mTabLayoutTop'");
    // tvTitle uses an id from the com.talvolix.baselib R class rather than the app's own R, so a
    // view with that library id must exist in this tree.
    target.tvTitle = (TextView) finder.castView(finder.findRequiredView(source, com.talvolix.baselib.R.id.tv_title, "field 'tvTitle'"), com.talvolix.baselib.R.id.tv_title, "field 'tvTitle'");
    target.rlPrice = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice'"), R.id.rl_price, "field 'rlPrice'");
    target.tvNoprice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_noprice, "field 'tvNoprice'"), R.id.tv_noprice, "field 'tvNoprice'");
    target.tvNobuy = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pro_nobuy, "field 'tvNobuy'"), R.id.tv_pro_nobuy, "field 'tvNobuy'");
    target.tv_active_tip = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_active_tip, "field 'tv_active_tip'"), R.id.tv_active_tip, "field 'tv_active_tip'");
    target.tv_red = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_red, "field 'tv_red'"), R.id.tv_red, "field 'tv_red'");
    target.iv_pro_logo = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_pro_logo, "field 'iv_pro_logo'"), R.id.iv_pro_logo, "field 'iv_pro_logo'");
    target.rl_gift = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_gift, "field 'rl_gift'"), R.id.rl_gift, "field 'rl_gift'");
    target.tv_gift = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_gift, "field 'tv_gift'"), R.id.tv_gift, "field 'tv_gift'");
    target.tv_province = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_province, "field 'tv_province'"), R.id.tv_province, "field 'tv_province'");
    target.tv_city = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'"), R.id.tv_city, "field 'tv_city'");
    target.tv_district = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_district, "field 'tv_district'"), R.id.tv_district, "field 'tv_district'");
    target.tv_pro_have = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pro_have, "field 'tv_pro_have'"), R.id.tv_pro_have, "field 'tv_pro_have'");
    target.tv_pro_have_tip = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_pro_have_tip, "field 'tv_pro_have_tip'"), R.id.tv_pro_have_tip, "field 'tv_pro_have_tip'");
    // titleBar and container are typed as plain View, so no castView check is made for them.
    target.titleBar = (View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.container = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
    unbinder.ivGoView = (View) finder.findRequiredView(source, R.id.iv_go, "field 'iv_go' and method 'onClick'");
    target.iv_go = (ImageView) finder.castView(unbinder.ivGoView, R.id.iv_go, "field 'iv_go'");
    unbinder.ivGoView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dl_handler = (DefaultLayout) finder.castView(finder.findRequiredView(source, R.id.dl_handler, "field 'dl_handler'"), R.id.dl_handler, "field 'dl_handler'");
    // This view only gets a click listener and has no field on the target, so the unbinder field
    // is the sole reference kept for it.
    unbinder.tvtMultipleThreeView = (View) finder.findRequiredView(source, R.id.tvt_multiple_three, "method 'onClick'");
    unbinder.tvtMultipleThreeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Utils.listOf keeps the three views in this order, and the activity's countdown relies on it:
    // index 0 holds hours, 1 minutes and 2 seconds.
    target.mTimeTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_time_hour, "field 'mTimeTvs'"),
        finder.<TextView>findRequiredView(source, R.id.tv_time_minute, "field 'mTimeTvs'"),
        finder.<TextView>findRequiredView(source, R.id.tv_time_second, "field 'mTimeTvs'"));
    // The three welfare labels are ordered the same way, and the activity fills at most these
    // three by index.
    target.mWelfareTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_welfare1, "field 'mWelfareTvs'"),
        finder.<TextView>findRequiredView(source, R.id.tv_welfare2, "field 'mWelfareTvs'"),
        finder.<TextView>findRequiredView(source, R.id.tv_welfare3, "field 'mWelfareTvs'"));
    // The returned Unbinder is the only handle this binder gives for undoing these bindings.
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views between bind and unbind. Its View fields are
   * package-visible so the outer bind can fill them.
   */
  protected static class InnerUnbinder<T extends MultipleDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private T target;

    View rlVideoView;

    View ivBackView;

    View ivShareView;

    View tvProSelectView;

    View tvProAddView;

    View tvProBuyView;

    View ivBackTopView;

    View ivGoView;

    View tvtMultipleThreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is null the bindings are already gone, so a second call fails here instead of
      // dereferencing nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload does the clearing, so a subclass can extend it while this final
      // method keeps the once-only check.
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in the same order bind set them. The views themselves are touched only to
     * remove their listeners.
     */
    protected void unbind(T target) {
      target.rlLayout = null;
      target.bnBanner = null;
      target.tvCur = null;
      target.tvTotal = null;
      target.tvVideoDur = null;
      // Listeners are detached through the stored View, because the matching target field is
      // nulled on the next line.
      rlVideoView.setOnClickListener(null);
      target.rlVideo = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      ivShareView.setOnClickListener(null);
      target.ivShare = null;
      target.llWelfare = null;
      target.rlFlashSale = null;
      target.tvActivePrice = null;
      target.tvProComment = null;
      target.tvProJdprice = null;
      target.tvProName = null;
      target.tvProTip = null;
      tvProSelectView.setOnClickListener(null);
      target.tvProSelect = null;
      target.tvProTranprice = null;
      target.ivProShop = null;
      target.tvProShopName = null;
      target.tvProShopType = null;
      target.tvProShopFollow = null;
      target.rlCart = null;
      target.ivGoodsDetail = null;
      target.mTabLayout = null;
      target.vpPro = null;
      target.tvProCarNum = null;
      tvProAddView.setOnClickListener(null);
      target.tvProAdd = null;
      tvProBuyView.setOnClickListener(null);
      target.tvProBuy = null;
      target.scrollView = null;
      target.rlTop = null;
      ivBackTopView.setOnClickListener(null);
      target.ivBackTop = null;
      target.mTabLayoutTop = null;
      target.tvTitle = null;
      target.rlPrice = null;
      target.tvNoprice = null;
      target.tvNobuy = null;
      target.tv_active_tip = null;
      target.tv_red = null;
      target.iv_pro_logo = null;
      target.rl_gift = null;
      target.tv_gift = null;
      target.tv_province = null;
      target.tv_city = null;
      target.tv_district = null;
      target.tv_pro_have = null;
      target.tv_pro_have_tip = null;
      target.titleBar = null;
      target.container = null;
      ivGoView.setOnClickListener(null);
      target.iv_go = null;
      target.dl_handler = null;
      // This view has no target field, so removing its listener is the only step.
      tvtMultipleThreeView.setOnClickListener(null);
      target.mTimeTvs = null;
      target.mWelfareTvs = null;
    }
  }
}
