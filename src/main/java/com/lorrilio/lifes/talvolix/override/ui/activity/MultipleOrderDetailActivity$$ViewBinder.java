/*
 * Binds the order detail activity's views into its fields and wires its click handlers, then
 * returns an unbinder that undoes both. bind looks up each view by resource ID through the
 * ButterKnife Finder, casts it to the field's type and assigns it to the target. Five views also
 * get a debouncing listener that forwards to target.onClick, and each of them is kept on the
 * InnerUnbinder so that listener can be cleared later. Grouped fields become lists in argument
 * order, and the activity reads them by index. Each returned unbinder can be used once: a second
 * unbind throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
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
 * Generic over the activity type, so a subclass of MultipleOrderDetailActivity can reuse the same
 * field and listener wiring.
 */
public class MultipleOrderDetailActivity$$ViewBinder<T extends MultipleOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The assignment inside the call keeps the raw view in view, so the same object gets both the
    // stored reference and the listener. findRequiredView reports an error instead of returning
    // null when the ID is missing from the layout.
    target.ivBack = finder.castView(view = finder.findRequiredView(source, R.id.tab_image_back, "field 'ivBack' and method 'onClick'"), R.id.tab_image_back, "field 'ivBack'");
    unbinder.tabImageBackView = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Kept as a plain View with no cast, since the activity only toggles its visibility.
    target.scroll_container = finder.findRequiredView(source, R.id.scroll_container, "field 'scroll_container'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'tvTitle'"), R.id.tab_text, "field 'tvTitle'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.detail_recyclerview, "field 'recyclerView'"), R.id.detail_recyclerview, "field 'recyclerView'");
    target.rlCar = finder.castView(view = finder.findRequiredView(source, R.id.detail_car_rl, "field 'rlCar' and method 'onClick'"), R.id.detail_car_rl, "field 'rlCar'");
    unbinder.detailCarRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlUser = finder.castView(finder.findRequiredView(source, R.id.detail_user_rl, "field 'rlUser'"), R.id.detail_user_rl, "field 'rlUser'");
    target.llConn = finder.castView(view = finder.findRequiredView(source, R.id.detail_conn_ll, "field 'llConn' and method 'onClick'"), R.id.detail_conn_ll, "field 'llConn'");
    unbinder.detailConnLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llVip = finder.castView(finder.findRequiredView(source, R.id.ll_vip, "field 'llVip'"), R.id.ll_vip, "field 'llVip'");
    target.tvVip = finder.castView(finder.findRequiredView(source, R.id.detail_order_vip, "field 'tvVip'"), R.id.detail_order_vip, "field 'tvVip'");
    target.rlFooter = finder.castView(finder.findRequiredView(source, R.id.footer, "field 'rlFooter'"), R.id.footer, "field 'rlFooter'");
    // This view is bound here only for its click. The same view is bound again as tvFooter index 0
    // below, and detail_footer_submit likewise becomes index 1.
    view = finder.findRequiredView(source, R.id.detail_footer_cancel, "method 'onClick'");
    unbinder.detailFooterCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_footer_submit, "method 'onClick'");
    unbinder.detailFooterSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Utils.listOf keeps argument order: index 0 is the title text and index 1 is the countdown
    // text that the activity's runnable updates.
    target.tvStates = Utils.listOf(
          finder.<TextView>findRequiredView(source, R.id.detail_state_title, "field 'tvStates'"), 
          finder.<TextView>findRequiredView(source, R.id.detail_state_time, "field 'tvStates'"));
    target.ivState = Utils.listOf(
          finder.<ImageView>findRequiredView(source, R.id.detail_state_icon, "field 'ivState'"), 
          finder.<ImageView>findRequiredView(source, R.id.detail_state, "field 'ivState'"));
    target.tvCarInfos = Utils.listOf(
          finder.<TextView>findRequiredView(source, R.id.detail_car_tv, "field 'tvCarInfos'"), 
          finder.<TextView>findRequiredView(source, R.id.detail_time, "field 'tvCarInfos'"));
    target.tvUserInfos = Utils.listOf(
          finder.<TextView>findRequiredView(source, R.id.detail_username, "field 'tvUserInfos'"), 
          finder.<TextView>findRequiredView(source, R.id.detail_tel, "field 'tvUserInfos'"), 
          finder.<TextView>findRequiredView(source, R.id.detail_address, "field 'tvUserInfos'"), 
          finder.<TextView>findRequiredView(source, R.id.detail_store, "field 'tvUserInfos'"), 
          finder.<TextView>findRequiredView(source, R.id.detail_note, "field 'tvUserInfos'"));
    // showDetail depends on these indices, which follow argument order. For example, index 3 is
    // detail_order_pay_time, index 7 is detail_order_amt and index 9 is detail_order_red_money.
    target.tvInfos = Utils.listOf(
          finder.<TextView>findRequiredView(source, R.id.detail_order_no, "field 'tvInfos'"), 
          finder.<TextView>findRequiredView(source, R.id.detail_order_time, "field 'tvInfos'"), 
          finder.<TextView>findRequiredView(source, R.id.detail_order_pay_type, "field 'tvInfos'"), 
          finder.<TextView>findRequiredView(source, R.id.detail_order_pay_time, "field 'tvInfos'"), 
          finder.<TextView>findRequiredView(source, R.id.detail_order_ps, "field 'tvInfos'"), 
          finder.<TextView>findRequiredView(source, R.id.detail_order_pro_amt, "field 'tvInfos'"), 
          finder.<TextView>findRequiredView(source, R.id.detail_order_route_money, "field 'tvInfos'"), 
          finder.<TextView>findRequiredView(source, R.id.detail_order_amt, "field 'tvInfos'"), 
          finder.<TextView>findRequiredView(source, R.id.detail_order_ps_time, "field 'tvInfos'"), 
          finder.<TextView>findRequiredView(source, R.id.detail_order_red_money, "field 'tvInfos'"));
    // Index 0 is the pay-time row and index 1 is the ps-time row. The activity hides one or both
    // depending on the order state.
    target.llInfo = Utils.listOf(
          finder.<LinearLayout>findRequiredView(source, R.id.detail_order_pay_time_ll, "field 'llInfo'"), 
          finder.<LinearLayout>findRequiredView(source, R.id.detail_order_ps_time_ll, "field 'llInfo'"));
    // Index 0 is the left footer button, relabelled for completed orders. Index 1 is the right
    // button, hidden for those orders.
    target.tvFooter = Utils.listOf(
          finder.<TextView>findRequiredView(source, R.id.detail_footer_cancel, "field 'tvFooter'"), 
          finder.<TextView>findRequiredView(source, R.id.detail_footer_submit, "field 'tvFooter'"));
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbinding, plus the five views that received listeners, so the
   * listeners can be detached even after the target's fields are nulled.
   */
  protected static class InnerUnbinder<T extends MultipleOrderDetailActivity> implements Unbinder {
    private T target;

    /**
     * Package-private so bind can assign it directly while wiring.
     */
    View tabImageBackView;

    View detailCarRlView;

    View detailConnLlView;

    View detailFooterCancelView;

    View detailFooterSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check makes a second call fail
      // loudly instead of touching cleared fields.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(this.target);
      this.target = null;
    }

    /**
     * Detaches each listener and nulls each bound field, so the views no longer hold the activity
     * through the click callbacks.
     */
    protected void unbind(T target) {
      tabImageBackView.setOnClickListener(null);
      target.ivBack = null;
      target.scroll_container = null;
      target.tvTitle = null;
      target.recyclerView = null;
      detailCarRlView.setOnClickListener(null);
      target.rlCar = null;
      target.rlUser = null;
      detailConnLlView.setOnClickListener(null);
      target.llConn = null;
      target.llVip = null;
      target.tvVip = null;
      target.rlFooter = null;
      detailFooterCancelView.setOnClickListener(null);
      detailFooterSubmitView.setOnClickListener(null);
      target.tvStates = null;
      target.ivState = null;
      target.tvCarInfos = null;
      target.tvUserInfos = null;
      target.tvInfos = null;
      target.llInfo = null;
      target.tvFooter = null;
    }
  }
}
