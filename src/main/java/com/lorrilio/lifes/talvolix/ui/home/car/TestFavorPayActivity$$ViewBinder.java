/*
 * Connects the views of a TestFavorPayActivity layout to the activity's fields, routes clicks on
 * seven of those views to the activity's single onClick method, and can later undo that wiring.
 * bind looks up each view by resource id in the given source, casts it to the field's type and
 * stores it on the target. For each clickable view it also records the view in an InnerUnbinder
 * and attaches a debouncing listener. The InnerUnbinder that bind returns is what later clears
 * every field and listener bind set, and it may be used only once.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * The type bound T lets the binder write the activity's view fields directly, so each field it
 * touches must stay reachable from this package and keep a type matching its cast.
 */
public class TestFavorPayActivity$$ViewBinder<T extends TestFavorPayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found, before its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup, so each view must be cast and stored before the next
    // findRequiredView call replaces it.
    View view;
    // findRequiredView fails if the id is absent from the source, and the quoted text names the
    // field in that failure; castView likewise fails if the view is not a TextView.
    view = finder.findRequiredView(source, R.id.favor_titleOne, "field 'mFavor'");
    target.mFavor = (TextView) finder.castView(view, R.id.favor_titleOne, "field 'mFavor'");
    view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
    target.mBgRel = (RelativeLayout) finder.castView(view, R.id.bg_rel, "field 'mBgRel'");
    // This description mentions both the field and the click method because the same view serves
    // both roles.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = (ImageView) finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // The unbinder keeps its own reference to the view because unbind needs it to detach the
    // listener.
    unbinder.tabImageBackView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, and it forwards the rest to the activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = (TextView) finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.not_put_layout, "field 'mNotPutLayout'");
    target.mNotPutLayout = (LinearLayout) finder.castView(view, R.id.not_put_layout, "field 'mNotPutLayout'");
    view = finder.findRequiredView(source, R.id.sele_check, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) finder.castView(view, R.id.sele_check, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.sele_check_vip, "field 'mCheckBoxVip'");
    target.mCheckBoxVip = (CheckBox) finder.castView(view, R.id.sele_check_vip, "field 'mCheckBoxVip'");
    // Fields assigned without castView are typed as plain View on the activity, so no cast is
    // needed.
    view = finder.findRequiredView(source, R.id.sc, "field 'sc_container'");
    target.sc_container = view;
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'll_tip'");
    target.ll_tip = (LinearLayout) finder.castView(view, R.id.ll_tip, "field 'll_tip'");
    // Unlike its neighbours, this lookup passes a literal int id instead of an R constant, and the
    // castView call below repeats the same literal.
    view = finder.findRequiredView(source, 2131233749, "field 'tv_tip'");
    target.tv_tip = (TextView) finder.castView(view, 2131233749, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.put_view, "field 'put_view'");
    target.put_view = view;
    view = finder.findRequiredView(source, R.id.ll_pay_discount, "field 'll_pay_discount'");
    target.ll_pay_discount = (LinearLayout) finder.castView(view, R.id.ll_pay_discount, "field 'll_pay_discount'");
    view = finder.findRequiredView(source, R.id.rv_pay_speed, "field 'rv_pay_speed'");
    target.rv_pay_speed = (RecyclerView) finder.castView(view, R.id.rv_pay_speed, "field 'rv_pay_speed'");
    view = finder.findRequiredView(source, R.id.rl_wxpay, "field 'rl_wxpay' and method 'onClick'");
    target.rl_wxpay = (RelativeLayout) finder.castView(view, R.id.rl_wxpay, "field 'rl_wxpay'");
    unbinder.rlWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rl_alipay' and method 'onClick'");
    target.rl_alipay = (RelativeLayout) finder.castView(view, R.id.rl_alipay, "field 'rl_alipay'");
    unbinder.rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wxpay, "field 'iv_wxpay'");
    target.iv_wxpay = (ImageView) finder.castView(view, R.id.iv_wxpay, "field 'iv_wxpay'");
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay'");
    target.iv_alipay = (ImageView) finder.castView(view, R.id.iv_alipay, "field 'iv_alipay'");
    view = finder.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
    target.view_bg = view;
    view = finder.findRequiredView(source, R.id.rl_pay, "field 'rl_pay'");
    target.rl_pay = (RelativeLayout) finder.castView(view, R.id.rl_pay, "field 'rl_pay'");
    view = finder.findRequiredView(source, R.id.favor_btn, "field 'favor_btn' and method 'onClick'");
    target.favor_btn = (Button) finder.castView(view, R.id.favor_btn, "field 'favor_btn'");
    unbinder.favorBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the R class of another module rather than this package's R, so that
    // module's layout resources must be merged into the source being searched.
    view = finder.findRequiredView(source, com.talvolix.testmodule.R.id.tv_tips, "field 'tv_tips'");
    target.tv_tips = (TextView) finder.castView(view, com.talvolix.testmodule.R.id.tv_tips, "field 'tv_tips'");
    view = finder.findRequiredView(source, R.id.storeIconTv, "field 'storeIconTv'");
    target.storeIconTv = (TextView) finder.castView(view, R.id.storeIconTv, "field 'storeIconTv'");
    view = finder.findRequiredView(source, R.id.storeImg, "field 'storeImg'");
    target.storeImg = (ImageView) finder.castView(view, R.id.storeImg, "field 'storeImg'");
    view = finder.findRequiredView(source, R.id.storeNameTv, "field 'storeNameTv'");
    target.storeNameTv = (TextView) finder.castView(view, R.id.storeNameTv, "field 'storeNameTv'");
    view = finder.findRequiredView(source, R.id.zheTv, "field 'zheTv'");
    target.zheTv = (TextView) finder.castView(view, R.id.zheTv, "field 'zheTv'");
    view = finder.findRequiredView(source, R.id.storeAddTv, "field 'storeAddTv' and method 'onClick'");
    target.storeAddTv = (TextView) finder.castView(view, R.id.storeAddTv, "field 'storeAddTv'");
    unbinder.storeAddTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The suffix 1 on these three fields differs from their resource ids, and the description
    // strings follow the field names.
    view = finder.findRequiredView(source, R.id.rl_alone_container, "field 'rl_alone_container1'");
    target.rl_alone_container1 = view;
    view = finder.findRequiredView(source, R.id.tv_alone_desc, "field 'tv_alone_desc1'");
    target.tv_alone_desc1 = (TextView) finder.castView(view, R.id.tv_alone_desc, "field 'tv_alone_desc1'");
    view = finder.findRequiredView(source, R.id.tv_alone_price, "field 'tv_alone_price1'");
    target.tv_alone_price1 = (TextView) finder.castView(view, R.id.tv_alone_price, "field 'tv_alone_price1'");
    view = finder.findRequiredView(source, R.id.favorLayout, "field 'favorLayout'");
    target.favorLayout = view;
    view = finder.findRequiredView(source, R.id.favor_priceOne, "field 'favor_priceOne'");
    target.favor_priceOne = (TextView) finder.castView(view, R.id.favor_priceOne, "field 'favor_priceOne'");
    view = finder.findRequiredView(source, R.id.favor_redu_oneTv, "field 'favor_redu_oneTv'");
    target.favor_redu_oneTv = (TextView) finder.castView(view, R.id.favor_redu_oneTv, "field 'favor_redu_oneTv'");
    view = finder.findRequiredView(source, R.id.balanceLayout, "field 'balanceLayout'");
    target.balanceLayout = view;
    view = finder.findRequiredView(source, R.id.favor_priceTwo, "field 'favor_priceTwo'");
    target.favor_priceTwo = (TextView) finder.castView(view, R.id.favor_priceTwo, "field 'favor_priceTwo'");
    view = finder.findRequiredView(source, R.id.favor_redu_TwoTv, "field 'favor_redu_TwoTv'");
    target.favor_redu_TwoTv = (TextView) finder.castView(view, R.id.favor_redu_TwoTv, "field 'favor_redu_TwoTv'");
    view = finder.findRequiredView(source, R.id.couponLayout, "field 'couponLayout' and method 'onClick'");
    // couponLayout is both a click target and a plain View field, so it gets no cast but is still
    // recorded for unbinding.
    target.couponLayout = view;
    unbinder.couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tvCouponTitle'");
    target.tvCouponTitle = (TextView) finder.castView(view, R.id.tv_coupon_title, "field 'tvCouponTitle'");
    view = finder.findRequiredView(source, R.id.tv_coupon_detail, "field 'tvCouponDetail'");
    target.tvCouponDetail = (TextView) finder.castView(view, R.id.tv_coupon_detail, "field 'tvCouponDetail'");
    view = finder.findRequiredView(source, R.id.tv_coupon_save, "field 'tvCouponSave'");
    target.tvCouponSave = (TextView) finder.castView(view, R.id.tv_coupon_save, "field 'tvCouponSave'");
    view = finder.findRequiredView(source, R.id.cardLayout, "field 'cardLayout'");
    target.cardLayout = view;
    view = finder.findRequiredView(source, R.id.favor_priceThr, "field 'favor_priceThr'");
    target.favor_priceThr = (TextView) finder.castView(view, R.id.favor_priceThr, "field 'favor_priceThr'");
    view = finder.findRequiredView(source, R.id.favor_redu_ThrTv, "field 'favor_redu_ThrTv'");
    target.favor_redu_ThrTv = (TextView) finder.castView(view, R.id.favor_redu_ThrTv, "field 'favor_redu_ThrTv'");
    view = finder.findRequiredView(source, R.id.priceTv, "field 'priceTv'");
    target.priceTv = (TextView) finder.castView(view, R.id.priceTv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.favor_priceTv, "field 'favor_priceTv'");
    target.favor_priceTv = (TextView) finder.castView(view, R.id.favor_priceTv, "field 'favor_priceTv'");
    // pack_up_layout is bound only for its click handler, and no activity field receives it, so
    // the unbinder is the only place this code keeps it.
    view = finder.findRequiredView(source, R.id.pack_up_layout, "method 'onClick'");
    unbinder.packUpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two edit texts are collected into one list field, in the order favor_one_ed then
    // favor_two_ed, and each lookup is required, so either id missing fails the whole bind.
    target.mFavorEditText = Utils.listOf(
        (EditText) finder.findRequiredView(source, R.id.favor_one_ed, "field 'mFavorEditText'"),
        (EditText) finder.findRequiredView(source, R.id.favor_two_ed, "field 'mFavorEditText'"));
    // The caller must keep this unbinder and call unbind on it to release the views and listeners.
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an InnerUnbinder subclass that clears further bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each view that received a click listener, so that unbind can reverse
   * exactly what bind did.
   */
  protected static class InnerUnbinder<T extends TestFavorPayActivity> implements Unbinder {
    /**
     * This is set to null after the first unbind, and that null is how a second call is detected.
     */
    private T target;

    /**
     * These seven view fields are package-private so that bind, in the enclosing class, can fill
     * them; all must be set before unbind runs.
     */
    View tabImageBackView;

    View rlWxpayView;

    View rlAlipayView;

    View favorBtnView;

    View storeAddTvView;

    View couponLayoutView;

    View packUpLayoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of repeating the work, because target was cleared by the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The protected overload does the clearing, so a subclass can extend it while this final
      // method keeps the once-only rule.
      unbind(target);
      // Dropping the target lets the activity be collected even if the unbinder is still held.
      target = null;
    }

    /**
     * Each listener is removed before the matching field is nulled; detaching the listener ends
     * the reference the view held back to the target through the anonymous listener.
     */
    protected void unbind(T target) {
      target.mFavor = null;
      target.mBgRel = null;
      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mNotPutLayout = null;
      target.mCheckBox = null;
      target.mCheckBoxVip = null;
      target.sc_container = null;
      target.ll_tip = null;
      target.tv_tip = null;
      target.put_view = null;
      target.ll_pay_discount = null;
      target.rv_pay_speed = null;
      rlWxpayView.setOnClickListener(null);
      target.rl_wxpay = null;
      rlAlipayView.setOnClickListener(null);
      target.rl_alipay = null;
      target.iv_wxpay = null;
      target.iv_alipay = null;
      target.view_bg = null;
      target.rl_pay = null;
      favorBtnView.setOnClickListener(null);
      target.favor_btn = null;
      target.tv_tips = null;
      target.storeIconTv = null;
      target.storeImg = null;
      target.storeNameTv = null;
      target.zheTv = null;
      storeAddTvView.setOnClickListener(null);
      target.storeAddTv = null;
      target.rl_alone_container1 = null;
      target.tv_alone_desc1 = null;
      target.tv_alone_price1 = null;
      target.favorLayout = null;
      target.favor_priceOne = null;
      target.favor_redu_oneTv = null;
      target.balanceLayout = null;
      target.favor_priceTwo = null;
      target.favor_redu_TwoTv = null;
      couponLayoutView.setOnClickListener(null);
      target.couponLayout = null;
      target.tvCouponTitle = null;
      target.tvCouponDetail = null;
      target.tvCouponSave = null;
      target.cardLayout = null;
      target.favor_priceThr = null;
      target.favor_redu_ThrTv = null;
      target.priceTv = null;
      target.favor_priceTv = null;
      // This view has no activity field, so removing its listener is the only cleanup it needs.
      packUpLayoutView.setOnClickListener(null);
      // The list is dropped as a whole, and the two edit texts in it are not touched individually.
      target.mFavorEditText = null;
    }
  }
}
