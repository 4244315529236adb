/*
 * Connects the views of HuiOrderDetailActivity for ButterKnife. bind looks up each required id in
 * source, casts the view into the activity's field and, for the four clickable ids, attaches a
 * debouncing listener that forwards to the activity's onClick. Ids grouped under @BindViews are
 * gathered into lists in their declared order. bind returns an InnerUnbinder that keeps the
 * clickable views, so unbind can clear their listeners and null every field bind set; a second
 * unbind throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.shop;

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

public class HuiOrderDetailActivity$$ViewBinder<T extends com.lorrilio.lifes.talvolix.override.ui.activity.shop.HuiOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded on it as soon as it is
    // wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.tab_image_back, "field 'ivBack'");
    // Kept on the unbinder so unbind can remove this listener even after the activity field has
    // been nulled.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share the activity's single onClick, which tells them apart by
        // view id.
        target.onClick(p0);
      }
    });
    target.scroll_container = finder.findRequiredView(source, R.id.scroll_container, "field 'scroll_container'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'tvTitle'"), R.id.tab_text, "field 'tvTitle'");
    target.rvPro = finder.castView(finder.findRequiredView(source, R.id.rv_pro, "field 'rvPro'"), R.id.rv_pro, "field 'rvPro'");
    view = finder.findRequiredView(source, R.id.detail_car_rl, "field 'rlCar' and method 'onClick'");
    target.rlCar = finder.castView(view, R.id.detail_car_rl, "field 'rlCar'");
    unbinder.carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlUser = finder.castView(finder.findRequiredView(source, R.id.detail_user_rl, "field 'rlUser'"), R.id.detail_user_rl, "field 'rlUser'");
    target.llVip = finder.castView(finder.findRequiredView(source, R.id.ll_vip, "field 'llVip'"), R.id.ll_vip, "field 'llVip'");
    target.tvVip = finder.castView(finder.findRequiredView(source, R.id.detail_order_vip, "field 'tvVip'"), R.id.detail_order_vip, "field 'tvVip'");
    target.rlFooter = finder.castView(finder.findRequiredView(source, R.id.footer, "field 'rlFooter'"), R.id.footer, "field 'rlFooter'");
    // Cancel gets only a click listener here and no field of its own; the same view is looked up
    // again below as item 0 of tvFooter.
    view = finder.findRequiredView(source, R.id.detail_footer_cancel, "method 'onClick'");
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_footer_submit, "method 'onClick'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Utils.listOf keeps argument order, and the activity reads these lists by index, so element 0
    // here is the state title and element 1 the state time.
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
        finder.<TextView>findRequiredView(source, R.id.detail_address, "field 'tvUserInfos'"));
    // Ten views in exactly the order the activity indexes them; for example, index 3 is the
    // pay-time text and index 8 the ps-time text.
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
    target.llInfo = Utils.listOf(
        finder.<LinearLayout>findRequiredView(source, R.id.detail_order_pay_time_ll, "field 'llInfo'"), 
        finder.<LinearLayout>findRequiredView(source, R.id.detail_order_ps_time_ll, "field 'llInfo'"));
    target.tvFooter = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.detail_footer_cancel, "field 'tvFooter'"), 
        finder.<TextView>findRequiredView(source, R.id.detail_footer_submit, "field 'tvFooter'"));
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind runs; a null target means the bindings have already been
   * cleared.
   */
  protected static class InnerUnbinder<T extends com.lorrilio.lifes.talvolix.override.ui.activity.shop.HuiOrderDetailActivity> implements Unbinder {
    private T target;

    View backView;

    View carView;

    View cancelView;

    View submitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(T) returns, so an exception during field clearing leaves the
      // target set.
      this.target = null;
    }

    /**
     * Removes the four click listeners and nulls each field bind assigned, so the activity keeps
     * no view references after teardown.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.scroll_container = null;
      target.tvTitle = null;
      target.rvPro = null;
      carView.setOnClickListener(null);
      target.rlCar = null;
      target.rlUser = null;
      target.llVip = null;
      target.tvVip = null;
      target.rlFooter = null;
      cancelView.setOnClickListener(null);
      submitView.setOnClickListener(null);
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
