/*
 * Binds the views of the product detail layout into the activity's fields and routes taps on nine
 * views to the activity's single onViewClicked(View) handler. bind() looks each required view up
 * by id, casts it to its field's type and assigns it to the target. It also fills two three-item
 * TextView lists and records every view that got a click listener in an InnerUnbinder. That
 * unbinder is returned to the caller, and its unbind() later detaches those listeners and nulls
 * every field it set. It may be called only once.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class JDProDetailActivity$$ViewBinder<T extends com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDProDetailActivity> implements ViewBinder<T> {
  /**
   * Runs once per activity instance, before any activity code reads the fields. Any id missing
   * from the inflated layout makes findRequiredView fail, so bind stops and the later fields stay
   * unset.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as its
    // listener is attached.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The same local view variable is reused for every lookup. The description string only names
    // the field or method in the error raised when the id is missing.
    view = finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'");
    target.rlLayout = finder.castView(view, R.id.rl_layout, "field 'rlLayout'");
    view = finder.findRequiredView(source, R.id.bn_banner, "field 'bnBanner'");
    target.bnBanner = finder.castView(view, R.id.bn_banner, "field 'bnBanner'");
    view = finder.findRequiredView(source, R.id.tv_cur, "field 'tvCur'");
    target.tvCur = finder.castView(view, R.id.tv_cur, "field 'tvCur'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.tv_video_dur, "field 'tvVideoDur'");
    target.tvVideoDur = finder.castView(view, R.id.tv_video_dur, "field 'tvVideoDur'");
    // This is the first of nine clickable views. Each one is cast to its field, stored in the
    // unbinder and given a debouncing listener that forwards to onViewClicked, which then branches
    // on the view id.
    view = finder.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = finder.castView(view, R.id.rl_video, "field 'rlVideo'");
    // The raw view is kept in the unbinder rather than read back from the target, so the listener
    // can still be cleared in unbind after the target field has been nulled.
    unbinder.rlVideoView = view;
    // DebouncingOnClickListener drops rapid repeat taps. This is why double taps on share, cart,
    // add or buy do not reach onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    unbinder.ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_welfare, "field 'llWelfare'");
    target.llWelfare = finder.castView(view, R.id.ll_welfare, "field 'llWelfare'");
    view = finder.findRequiredView(source, R.id.rl_flash_sale, "field 'rlFlashSale'");
    target.rlFlashSale = finder.castView(view, R.id.rl_flash_sale, "field 'rlFlashSale'");
    view = finder.findRequiredView(source, R.id.tv_active_price, "field 'tvActivePrice'");
    target.tvActivePrice = finder.castView(view, R.id.tv_active_price, "field 'tvActivePrice'");
    view = finder.findRequiredView(source, R.id.tv_pro_comment, "field 'tvProComment'");
    target.tvProComment = finder.castView(view, R.id.tv_pro_comment, "field 'tvProComment'");
    view = finder.findRequiredView(source, R.id.tv_pro_jdprice, "field 'tvProJdprice'");
    target.tvProJdprice = finder.castView(view, R.id.tv_pro_jdprice, "field 'tvProJdprice'");
    view = finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'");
    target.tvProName = finder.castView(view, R.id.tv_pro_name, "field 'tvProName'");
    view = finder.findRequiredView(source, R.id.tv_pro_tip, "field 'tvProTip'");
    target.tvProTip = finder.castView(view, R.id.tv_pro_tip, "field 'tvProTip'");
    view = finder.findRequiredView(source, R.id.tv_pro_select, "field 'tvProSelect' and method 'onViewClicked'");
    target.tvProSelect = finder.castView(view, R.id.tv_pro_select, "field 'tvProSelect'");
    unbinder.tvProSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pro_tranprice, "field 'tvProTranprice'");
    target.tvProTranprice = finder.castView(view, R.id.tv_pro_tranprice, "field 'tvProTranprice'");
    view = finder.findRequiredView(source, R.id.iv_pro_shop, "field 'ivProShop'");
    target.ivProShop = finder.castView(view, R.id.iv_pro_shop, "field 'ivProShop'");
    view = finder.findRequiredView(source, R.id.tv_pro_shop_name, "field 'tvProShopName'");
    target.tvProShopName = finder.castView(view, R.id.tv_pro_shop_name, "field 'tvProShopName'");
    view = finder.findRequiredView(source, R.id.tv_pro_shop_type, "field 'tvProShopType'");
    target.tvProShopType = finder.castView(view, R.id.tv_pro_shop_type, "field 'tvProShopType'");
    view = finder.findRequiredView(source, R.id.tv_pro_shop_follow, "field 'tvProShopFollow'");
    target.tvProShopFollow = finder.castView(view, R.id.tv_pro_shop_follow, "field 'tvProShopFollow'");
    // The layout id rl_pro_shopping_car feeds the field rlCart, so the id and field names differ
    // here. onViewClicked switches on this id to open the cart.
    view = finder.findRequiredView(source, R.id.rl_pro_shopping_car, "field 'rlCart' and method 'onViewClicked'");
    target.rlCart = finder.castView(view, R.id.rl_pro_shopping_car, "field 'rlCart'");
    unbinder.rlCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_goods_detail, "field 'ivGoodsDetail'");
    target.ivGoodsDetail = finder.castView(view, R.id.iv_goods_detail, "field 'ivGoodsDetail'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_pro, "field 'vpPro'");
    target.vpPro = finder.castView(view, R.id.vp_pro, "field 'vpPro'");
    view = finder.findRequiredView(source, R.id.tv_pro_car_num, "field 'tvProCarNum'");
    target.tvProCarNum = finder.castView(view, R.id.tv_pro_car_num, "field 'tvProCarNum'");
    view = finder.findRequiredView(source, R.id.tv_pro_add, "field 'tvProAdd' and method 'onViewClicked'");
    target.tvProAdd = finder.castView(view, R.id.tv_pro_add, "field 'tvProAdd'");
    unbinder.tvProAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pro_buy, "field 'tvProBuy' and method 'onViewClicked'");
    target.tvProBuy = finder.castView(view, R.id.tv_pro_buy, "field 'tvProBuy'");
    unbinder.tvProBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_layout, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_layout, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.rl_pro_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_pro_top, "field 'rlTop'");
    // iv_pro_back is the back arrow in the top bar that appears after scrolling. It shares a
    // branch in onViewClicked with iv_back.
    view = finder.findRequiredView(source, R.id.iv_pro_back, "field 'ivBackTop' and method 'onViewClicked'");
    target.ivBackTop = finder.castView(view, R.id.iv_pro_back, "field 'ivBackTop'");
    unbinder.ivBackTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_layout_top, "field 'mTabLayoutTop'");
    target.mTabLayoutTop = finder.castView(view, R.id.tab_layout_top, "field 'mTabLayoutTop'");
    // This id comes from the shared base library's R class, not the app's own R, so it must exist
    // in a layout that this activity inflates.
    view = finder.findRequiredView(source, com.talvolix.baselib.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, com.talvolix.baselib.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice'");
    target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    view = finder.findRequiredView(source, R.id.tv_noprice, "field 'tvNoprice'");
    target.tvNoprice = finder.castView(view, R.id.tv_noprice, "field 'tvNoprice'");
    view = finder.findRequiredView(source, R.id.tv_pro_nobuy, "field 'tvNobuy'");
    target.tvNobuy = finder.castView(view, R.id.tv_pro_nobuy, "field 'tvNobuy'");
    view = finder.findRequiredView(source, R.id.tv_active_tip, "field 'tv_active_tip'");
    target.tv_active_tip = finder.castView(view, R.id.tv_active_tip, "field 'tv_active_tip'");
    view = finder.findRequiredView(source, R.id.tv_red, "field 'tv_red'");
    target.tv_red = finder.castView(view, R.id.tv_red, "field 'tv_red'");
    view = finder.findRequiredView(source, R.id.iv_pro_logo, "field 'iv_pro_logo'");
    target.iv_pro_logo = finder.castView(view, R.id.iv_pro_logo, "field 'iv_pro_logo'");
    view = finder.findRequiredView(source, R.id.rl_gift, "field 'rl_gift'");
    target.rl_gift = finder.castView(view, R.id.rl_gift, "field 'rl_gift'");
    view = finder.findRequiredView(source, R.id.tv_gift, "field 'tv_gift'");
    target.tv_gift = finder.castView(view, R.id.tv_gift, "field 'tv_gift'");
    view = finder.findRequiredView(source, R.id.tv_province, "field 'tv_province'");
    target.tv_province = finder.castView(view, R.id.tv_province, "field 'tv_province'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.tv_district, "field 'tv_district'");
    target.tv_district = finder.castView(view, R.id.tv_district, "field 'tv_district'");
    view = finder.findRequiredView(source, R.id.tv_pro_have, "field 'tv_pro_have'");
    target.tv_pro_have = finder.castView(view, R.id.tv_pro_have, "field 'tv_pro_have'");
    view = finder.findRequiredView(source, R.id.tv_pro_have_tip, "field 'tv_pro_have_tip'");
    target.tv_pro_have_tip = finder.castView(view, R.id.tv_pro_have_tip, "field 'tv_pro_have_tip'");
    // titleBar is kept as a plain View with no cast. The activity only changes its background
    // colour, alpha and visibility.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = view;
    // tv_pro_kefu gets a click listener but no field. The view reference lives only in the
    // unbinder, which clears the listener later.
    view = finder.findRequiredView(source, R.id.tv_pro_kefu, "method 'onViewClicked'");
    unbinder.tvProKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three views are listed in hour, minute, second order. The activity's countdown runnable
    // writes indexes 0, 1 and 2 in that order, so this order must match.
    target.mTimeTvs = Utils.listOf(new TextView[]{
        (TextView) finder.findRequiredView(source, R.id.tv_time_hour, "field 'mTimeTvs'"),
        (TextView) finder.findRequiredView(source, R.id.tv_time_minute, "field 'mTimeTvs'"),
        (TextView) finder.findRequiredView(source, R.id.tv_time_second, "field 'mTimeTvs'")});
    // The three welfare text views. initProInfo fills at most these three, so any extra entries in
    // the server list are not shown.
    target.mWelfareTvs = Utils.listOf(new TextView[]{
        (TextView) finder.findRequiredView(source, R.id.tv_welfare1, "field 'mWelfareTvs'"),
        (TextView) finder.findRequiredView(source, R.id.tv_welfare2, "field 'mWelfareTvs'"),
        (TextView) finder.findRequiredView(source, R.id.tv_welfare3, "field 'mWelfareTvs'")});
    // The caller must keep this unbinder and call unbind() once when the views are torn down.
    return unbinder;
  }

  /**
   * Protected factory method, so a subclass binder could return its own unbinder subtype. A raw
   * type is used, which the class-level unchecked suppression covers.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target and the nine views that received listeners. Unbinding needs both: the
   * listeners are detached through the views and the fields are cleared through the target.
   */
  protected static class InnerUnbinder<T extends com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDProDetailActivity> implements Unbinder {
    /**
     * This field is set to null after the first unbind, and that null marks the bindings as
     * already cleared.
     */
    private T target;

    /**
     * Each of these view fields mirrors one clickable view from bind(), filled in the same order
     * the listeners were attached.
     */
    View rlVideoView;

    View ivBackView;

    View ivShareView;

    View tvProSelectView;

    View rlCartView;

    View tvProAddView;

    View tvProBuyView;

    View ivBackTopView;

    View tvProKefuView;

    /**
     * The target is stored without views. All view references are assigned directly by bind()
     * afterwards.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so a subclass cannot skip the guard. A second call finds target null and throws
     * instead of touching views that were already released.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference lets the activity be collected even if this unbinder object stays
      // reachable.
      target = null;
    }

    /**
     * Reverses bind(): for each clickable view the listener is removed before the field is nulled,
     * so no listener keeps a reference to the target after unbinding.
     */
    protected void unbind(T target) {
      target.rlLayout = null;
      target.bnBanner = null;
      target.tvCur = null;
      target.tvTotal = null;
      target.tvVideoDur = null;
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
      rlCartView.setOnClickListener(null);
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
      // tv_pro_kefu has no field on the target, so only its listener is cleared here.
      tvProKefuView.setOnClickListener(null);
      // Only the list references are dropped. The TextViews inside them are not touched.
      target.mTimeTvs = null;
      target.mWelfareTvs = null;
    }
  }
}
