/*
 * Connects the views of the payment screen's layout to the fields of a PayCenterActivity, and
 * sends clicks on seven of those views to its setOnClick method through ButterKnife's debounced
 * listener. bind looks up each required view in source, casts it to the field's type, records the
 * clickable views on an InnerUnbinder and returns that unbinder. Calling unbind on it detaches
 * those listeners and nulls every field that bind assigned. It works only once and throws
 * IllegalStateException on a second call, so the activity may read its view fields only between
 * these two calls.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * The bound on T lets subclasses of PayCenterActivity reuse this binder, since every assignment
 * targets fields declared on PayCenterActivity.
 */
public class PayCenterActivity$$ViewBinder<T extends PayCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as its listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView rejects an id that source does not contain, and the quoted text names the
    // field and method in that error. A layout without this id therefore fails here, not later
    // with a null field.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // Kept on the unbinder because this reference is the only way unbind can clear the listener.
    unbinder.backView = view;
    // The debouncing listener lets a fast double tap reach setOnClick only once; every click view
    // in this method follows the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // Views that only fill a field need no click wiring, so each is found and cast in one
    // expression and nothing is stored on the unbinder.
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
    target.mNumTv = finder.castView(finder.findRequiredView(source, R.id.numTv, "field 'mNumTv'"), R.id.numTv, "field 'mNumTv'");
    target.mRemPriceTv = finder.castView(finder.findRequiredView(source, R.id.rema_priceTv, "field 'mRemPriceTv'"), R.id.rema_priceTv, "field 'mRemPriceTv'");
    target.mBalanceTv = finder.castView(finder.findRequiredView(source, R.id.balanceTv, "field 'mBalanceTv'"), R.id.balanceTv, "field 'mBalanceTv'");
    target.mBalanceMoneyTv = finder.castView(finder.findRequiredView(source, R.id.balance_money, "field 'mBalanceMoneyTv'"), R.id.balance_money, "field 'mBalanceMoneyTv'");
    view = finder.findRequiredView(source, R.id.sumTv, "field 'mSumPriceTv' and method 'setOnClick'");
    target.mSumPriceTv = finder.castView(view, R.id.sumTv, "field 'mSumPriceTv'");
    unbinder.sumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_btn, "field 'mPayBtn' and method 'setOnClick'");
    target.mPayBtn = finder.castView(view, R.id.pay_btn, "field 'mPayBtn'");
    unbinder.payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mPackUpTv = finder.castView(finder.findRequiredView(source, R.id.pack_upTv, "field 'mPackUpTv'"), R.id.pack_upTv, "field 'mPackUpTv'");
    target.cardLayout = finder.castView(finder.findRequiredView(source, R.id.cardLayout, "field 'cardLayout'"), R.id.cardLayout, "field 'cardLayout'");
    target.mCardText = finder.castView(finder.findRequiredView(source, R.id.favor_priceThr, "field 'mCardText'"), R.id.favor_priceThr, "field 'mCardText'");
    target.mCardName = finder.castView(finder.findRequiredView(source, R.id.favor_redu_ThrTv, "field 'mCardName'"), R.id.favor_redu_ThrTv, "field 'mCardName'");
    target.mCbCard = finder.castView(finder.findRequiredView(source, R.id.sele_check_vip, "field 'mCbCard'"), R.id.sele_check_vip, "field 'mCbCard'");
    // rl_container and rl_alone_container1 are plain View fields, so no cast is needed;
    // rl_alone_container1 is bound to id rl_alone_container.
    target.rl_container = finder.findRequiredView(source, R.id.rl_container, "field 'rl_container'");
    target.rl_alone_container1 = finder.findRequiredView(source, R.id.rl_alone_container, "field 'rl_alone_container1'");
    target.tv_alone_desc1 = finder.castView(finder.findRequiredView(source, R.id.tv_alone_desc, "field 'tv_alone_desc1'"), R.id.tv_alone_desc, "field 'tv_alone_desc1'");
    target.tv_alone_price1 = finder.castView(finder.findRequiredView(source, R.id.tv_alone_price, "field 'tv_alone_price1'"), R.id.tv_alone_price, "field 'tv_alone_price1'");
    view = finder.findRequiredView(source, R.id.couponLayout, "field 'couponLayout' and method 'setOnClick'");
    // couponLayout is also a plain View field, so the view is assigned without castView.
    target.couponLayout = view;
    unbinder.couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.tvCouponTitle = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tvCouponTitle'"), R.id.tv_coupon_title, "field 'tvCouponTitle'");
    target.tvCouponDetail = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_detail, "field 'tvCouponDetail'"), R.id.tv_coupon_detail, "field 'tvCouponDetail'");
    target.tvCouponSave = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_save, "field 'tvCouponSave'"), R.id.tv_coupon_save, "field 'tvCouponSave'");
    // pack_up_layout has no field of its own: it is wired for clicks here and bound again below as
    // the first element of mPayLayout.
    view = finder.findRequiredView(source, R.id.pack_up_layout, "method 'setOnClick'");
    unbinder.packUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // add_numTvTv and red_numTv are click-only here and reappear below as the two elements of
    // mNumImgs.
    view = finder.findRequiredView(source, R.id.add_numTvTv, "method 'setOnClick'");
    unbinder.addNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.red_numTv, "method 'setOnClick'");
    unbinder.redNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The order of each list matters: the activity reads mTopTvs index 0 as the price view and
    // index 1 as the title view.
    target.mTopTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.priceTv, "field 'mTopTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.food_titleTv, "field 'mTopTvs'"));
    target.mNumImgs = Utils.listOf(
        finder.<ImageView>findRequiredView(source, R.id.add_numTvTv, "field 'mNumImgs'"), 
        finder.<ImageView>findRequiredView(source, R.id.red_numTv, "field 'mNumImgs'"));
    // Index 0 is the WeChat box and index 1 is the Alipay box; the activity's check handling and
    // its choice of payment id depend on this order.
    target.mCheckBoxs = Utils.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.weachat_check, "field 'mCheckBoxs'"), 
        finder.<CheckBox>findRequiredView(source, R.id.alipay_check, "field 'mCheckBoxs'"));
    // The activity hides and shows index 1 (Alipay row) and index 2 (balance row) when the list
    // collapses or expands; index 0 is the toggle row itself.
    target.mPayLayout = Utils.listOf(
        finder.<RelativeLayout>findRequiredView(source, R.id.pack_up_layout, "field 'mPayLayout'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.alipay_layout, "field 'mPayLayout'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.balance_layout, "field 'mPayLayout'"));
    return unbinder;
  }

  /**
   * Subclass binders can override this to return an InnerUnbinder subclass that clears further
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the seven views that received click listeners, because those anonymous
   * listeners capture the target and must be removed on unbind.
   */
  protected static class InnerUnbinder<T extends PayCenterActivity> implements Unbinder {
    private T target;

    View backView;

    View sumView;

    View payBtnView;

    View couponView;

    View packUpView;

    View addNumView;

    View redNumView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so a second call fails instead of
      // touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after unbind(target) so the unbinder no longer keeps the activity reachable.
      target = null;
    }

    /**
     * Removes each listener set in bind and nulls every field that bind assigned, including the
     * four view lists. The three click-only views have no field, so only their listeners are
     * cleared.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mBgRel = null;
      target.mNumTv = null;
      target.mRemPriceTv = null;
      target.mBalanceTv = null;
      target.mBalanceMoneyTv = null;
      sumView.setOnClickListener(null);
      target.mSumPriceTv = null;
      payBtnView.setOnClickListener(null);
      target.mPayBtn = null;
      target.mPackUpTv = null;
      target.cardLayout = null;
      target.mCardText = null;
      target.mCardName = null;
      target.mCbCard = null;
      target.rl_container = null;
      target.rl_alone_container1 = null;
      target.tv_alone_desc1 = null;
      target.tv_alone_price1 = null;
      couponView.setOnClickListener(null);
      target.couponLayout = null;
      target.tvCouponTitle = null;
      target.tvCouponDetail = null;
      target.tvCouponSave = null;
      packUpView.setOnClickListener(null);
      addNumView.setOnClickListener(null);
      redNumView.setOnClickListener(null);
      target.mTopTvs = null;
      target.mNumImgs = null;
      target.mCheckBoxs = null;
      target.mPayLayout = null;
    }
  }
}
