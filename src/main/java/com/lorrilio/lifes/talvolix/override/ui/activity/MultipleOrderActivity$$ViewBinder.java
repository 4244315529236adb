/*
 * Binds MultipleOrderActivity's view fields to the views found by id in a source, and casts the
 * ones that have a specific widget type. It also connects seven clickable views to the activity's
 * single onClick through debouncing listeners. bind must run before the activity reads any of
 * these fields. bind returns an InnerUnbinder that keeps its own reference to each clickable view,
 * so that unbind can detach the listeners and then null the activity's fields. An unbinder can be
 * used once; a second unbind throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;

/**
 * The type parameter lets the same binder fill a subclass of MultipleOrderActivity, because the
 * field assignments only need the members declared on the base activity.
 */
public class MultipleOrderActivity$$ViewBinder<T extends MultipleOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.scroll_container = finder.findRequiredView(source, R.id.scroll_container, "field 'scroll_container'");
    target.bottom_container = finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");
    target.mBgRel = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
    View view;
    // The description names both the field and the click method, so a missing view reports every
    // use that needed it. In ButterKnife, findRequiredView throws when the id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // The unbinder keeps its own reference rather than reading mBackImg later, because unbind
    // nulls the target's fields and still needs the view to clear its listener.
    unbinder.backImgView = view;
    // DebouncingOnClickListener drops a click that arrives right after an earlier debounced click,
    // so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every wired view calls the same target.onClick, and that method tells them apart by view
        // id.
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in a single expression; no unbinder
    // reference is kept because nothing needs detaching.
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onClick'");
    target.rlLocation = finder.castView(view, R.id.rl_location, "field 'rlLocation'");
    unbinder.rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location_tip, "field 'tvLocationTip' and method 'onClick'");
    target.tvLocationTip = finder.castView(view, R.id.tv_location_tip, "field 'tvLocationTip'");
    unbinder.tvLocationTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_status = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
    target.tv_name_phone = finder.castView(finder.findRequiredView(source, R.id.tv_name_phone, "field 'tv_name_phone'"), R.id.tv_name_phone, "field 'tv_name_phone'");
    target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    // This id comes from the baselib resource class rather than the app's R, so it must exist in
    // the layout under that library's id.
    target.view_line = finder.findRequiredView(source, com.talvolix.baselib.R.id.view_line, "field 'view_line'");
    target.rvOrder = finder.castView(finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'"), R.id.rv_order, "field 'rvOrder'");
    target.tvTotalPrice = finder.castView(finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTranPrice = finder.castView(finder.findRequiredView(source, R.id.tv_tran_price, "field 'tvTranPrice'"), R.id.tv_tran_price, "field 'tvTranPrice'");
    target.tvOrderPrice = finder.castView(finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'"), R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_commit, "field 'tvOrderCommit' and method 'onClick'");
    target.tvOrderCommit = finder.castView(view, R.id.tv_order_commit, "field 'tvOrderCommit'");
    unbinder.tvOrderCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.one_container = finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
    target.iv_one = finder.castView(finder.findRequiredView(source, R.id.iv_one, "field 'iv_one'"), R.id.iv_one, "field 'iv_one'");
    target.tv_one_top = finder.castView(finder.findRequiredView(source, R.id.tv_one_top, "field 'tv_one_top'"), R.id.tv_one_top, "field 'tv_one_top'");
    target.tv_one_bottom = finder.castView(finder.findRequiredView(source, R.id.tv_one_bottom, "field 'tv_one_bottom'"), R.id.tv_one_bottom, "field 'tv_one_bottom'");
    target.tv_one_right = finder.castView(finder.findRequiredView(source, R.id.tv_one_right, "field 'tv_one_right'"), R.id.tv_one_right, "field 'tv_one_right'");
    view = finder.findRequiredView(source, R.id.card_container, "field 'card_container' and method 'onClick'");
    // card_container is declared as a plain View, so it is assigned without a cast.
    target.card_container = view;
    unbinder.cardContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_card = finder.castView(finder.findRequiredView(source, R.id.iv_card, "field 'iv_card'"), R.id.iv_card, "field 'iv_card'");
    target.tv_card_top = finder.castView(finder.findRequiredView(source, R.id.tv_card_top, "field 'tv_card_top'"), R.id.tv_card_top, "field 'tv_card_top'");
    target.tv_card_bottom = finder.castView(finder.findRequiredView(source, R.id.tv_card_bottom, "field 'tv_card_bottom'"), R.id.tv_card_bottom, "field 'tv_card_bottom'");
    target.tv_card_right = finder.castView(finder.findRequiredView(source, R.id.tv_card_right, "field 'tv_card_right'"), R.id.tv_card_right, "field 'tv_card_right'");
    target.detail_container = finder.findRequiredView(source, R.id.detail_container, "field 'detail_container'");
    target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
    target.invalid_container = finder.findRequiredView(source, R.id.invalid_container, "field 'invalid_container'");
    target.iv_invalid = finder.castView(finder.findRequiredView(source, R.id.iv_invalid, "field 'iv_invalid'"), R.id.iv_invalid, "field 'iv_invalid'");
    target.tv_invalid = finder.castView(finder.findRequiredView(source, R.id.tv_invalid, "field 'tv_invalid'"), R.id.tv_invalid, "field 'tv_invalid'");
    target.irv_container = finder.castView(finder.findRequiredView(source, R.id.irv_container, "field 'irv_container'"), R.id.irv_container, "field 'irv_container'");
    // dl_handler is cast to DefaultLayout; if the layout holds a different view type at that id,
    // castView fails during binding.
    target.dl_handler = finder.castView(finder.findRequiredView(source, R.id.dl_handler, "field 'dl_handler'"), R.id.dl_handler, "field 'dl_handler'");
    view = finder.findRequiredView(source, R.id.couponLayout, "field 'couponLayout' and method 'onClick'");
    target.couponLayout = view;
    unbinder.couponLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCouponTitle = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tvCouponTitle'"), R.id.tv_coupon_title, "field 'tvCouponTitle'");
    target.tvCouponDetail = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_detail, "field 'tvCouponDetail'"), R.id.tv_coupon_detail, "field 'tvCouponDetail'");
    target.tvCouponSave = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_save, "field 'tvCouponSave'"), R.id.tv_coupon_save, "field 'tvCouponSave'");
    // This view only has a click binding and no field on the activity, so the unbinder field is
    // the only reference to it.
    view = finder.findRequiredView(source, R.id.tvt_multiple_three, "method 'onClick'");
    unbinder.tvtMultipleThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The caller must keep this unbinder to release the bindings later, usually when the activity
    // is torn down.
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clickable views until unbind releases them.
   */
  protected static class InnerUnbinder<T extends MultipleOrderActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; the null value marks the bindings as already cleared.
     */
    private T target;

    View backImgView;

    View rlLocationView;

    View tvLocationTipView;

    View tvOrderCommitView;

    View cardContainerView;

    View couponLayoutView;

    View tvtMultipleThreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails loudly here instead of dereferencing the nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing is delegated to the overridable method, and target is nulled only after it
      // returns. If that method throws, target is not nulled.
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed before the field is nulled, which drops the
     * listener's hold on the activity.
     */
    protected void unbind(T target) {
      target.scroll_container = null;
      target.bottom_container = null;
      target.mBgRel = null;
      backImgView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      rlLocationView.setOnClickListener(null);
      target.rlLocation = null;
      tvLocationTipView.setOnClickListener(null);
      target.tvLocationTip = null;
      target.tv_status = null;
      target.tv_name_phone = null;
      target.tvAddress = null;
      target.view_line = null;
      target.rvOrder = null;
      target.tvTotalPrice = null;
      target.tvTranPrice = null;
      target.tvOrderPrice = null;
      tvOrderCommitView.setOnClickListener(null);
      target.tvOrderCommit = null;
      target.one_container = null;
      target.iv_one = null;
      target.tv_one_top = null;
      target.tv_one_bottom = null;
      target.tv_one_right = null;
      cardContainerView.setOnClickListener(null);
      target.card_container = null;
      target.iv_card = null;
      target.tv_card_top = null;
      target.tv_card_bottom = null;
      target.tv_card_right = null;
      target.detail_container = null;
      target.rv_container = null;
      target.invalid_container = null;
      target.iv_invalid = null;
      target.tv_invalid = null;
      target.irv_container = null;
      target.dl_handler = null;
      couponLayoutView.setOnClickListener(null);
      target.couponLayout = null;
      target.tvCouponTitle = null;
      target.tvCouponDetail = null;
      target.tvCouponSave = null;
      // The last view has no activity field, so detaching its listener is its only cleanup.
      tvtMultipleThreeView.setOnClickListener(null);
    }
  }
}
