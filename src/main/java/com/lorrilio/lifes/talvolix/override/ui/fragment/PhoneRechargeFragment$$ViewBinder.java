/*
 * Wires PhoneRechargeFragment's views into its fields with Butter Knife and undoes that wiring
 * later. bind looks up each required view by resource id in source, casts it to the field's type
 * and assigns it on the target. It also sends clicks on the recharge button to the fragment's
 * onClick through a debouncing listener. It returns an InnerUnbinder that keeps the target and the
 * button view. The first unbind call nulls every field and detaches the click listener, and any
 * later call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.liaoinstan.springview.widget.SpringView;
import com.lorrilio.lifes.talvolix.R;

public class PhoneRechargeFragment$$ViewBinder<T extends PhoneRechargeFragment> implements ViewBinder<T> {
   /**
    * Every lookup is required: findRequiredView throws if the id is absent from source, and
    * castView throws if the view is not of the field's type. The quoted string names the field in
    * that failure message. Fields assigned before a failing lookup stay set, and no unbinder is
    * returned.
    */
   public Unbinder bind(Finder finder, final T target, Object source) {
      // The unbinder is created before the lookups so the button view can be stored on it as soon
      // as it is found.
      PhoneRechargeFragment$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
      target.tvDetail = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_detail, "field 'tvDetail'"), R.id.tv_detail, "field 'tvDetail'");
      target.tvOneName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_one_name, "field 'tvOneName'"), R.id.tv_one_name, "field 'tvOneName'");
      target.tvOneDescribe = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_one_describe, "field 'tvOneDescribe'"), R.id.tv_one_describe, "field 'tvOneDescribe'");
      target.llOneContainer = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_one_container, "field 'llOneContainer'"), R.id.ll_one_container, "field 'llOneContainer'");
      target.tvTwoName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_two_name, "field 'tvTwoName'"), R.id.tv_two_name, "field 'tvTwoName'");
      target.tvTwoDescribe = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_two_describe, "field 'tvTwoDescribe'"), R.id.tv_two_describe, "field 'tvTwoDescribe'");
      target.llTwoContainer = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_two_container, "field 'llTwoContainer'"), R.id.ll_two_container, "field 'llTwoContainer'");
      target.tvThreeName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_three_name, "field 'tvThreeName'"), R.id.tv_three_name, "field 'tvThreeName'");
      target.tvThreeDescribe = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_three_describe, "field 'tvThreeDescribe'"), R.id.tv_three_describe, "field 'tvThreeDescribe'");
      target.llThreeContainer = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_three_container, "field 'llThreeContainer'"), R.id.ll_three_container, "field 'llThreeContainer'");
      target.tvFourName = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_four_name, "field 'tvFourName'"), R.id.tv_four_name, "field 'tvFourName'");
      target.tvFourDescribe = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_four_describe, "field 'tvFourDescribe'"), R.id.tv_four_describe, "field 'tvFourDescribe'");
      target.llFourContainer = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_four_container, "field 'llFourContainer'"), R.id.ll_four_container, "field 'llFourContainer'");
      // The button is looked up once and used for both the field and the listener. The unbinder
      // keeps this same View, so unbind can still reach it to clear the listener after
      // target.btnRecharge is nulled.
      View view = (View)finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
      target.btnRecharge = finder.<Button>castView(view, R.id.btn_recharge, "field 'btnRecharge'");
      unbinder.btnRechargeView = view;
      // DebouncingOnClickListener ignores further clicks until the main thread has run once after
      // the first one, so a burst of taps calls onClick a single time. doClick forwards the
      // clicked view to the fragment.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      target.tvRecord = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_record, "field 'tvRecord'"), R.id.tv_record, "field 'tvRecord'");
      target.ablContainer = finder.<AppBarLayout>castView(finder.<View>findRequiredView(source, R.id.abl_container, "field 'ablContainer'"), R.id.abl_container, "field 'ablContainer'");
      target.rv_container = finder.<RecyclerView>castView(finder.<View>findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
      target.sv_container = finder.<SpringView>castView(finder.<View>findRequiredView(source, R.id.sv_container, "field 'sv_container'"), R.id.sv_container, "field 'sv_container'");
      target.clContainer = finder.<CoordinatorLayout>castView(finder.<View>findRequiredView(source, R.id.cl_container, "field 'clContainer'"), R.id.cl_container, "field 'clContainer'");
      return unbinder;
   }

   /**
    * Protected hook that a subclass binder can override to return its own InnerUnbinder; bind uses
    * whatever comes back.
    */
   protected PhoneRechargeFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
      return new PhoneRechargeFragment$$ViewBinder.InnerUnbinder<T>(target);
   }

   /**
    * Holds the target until it is unbound. btnRechargeView has package access so that bind can
    * assign it directly.
    */
   protected static class InnerUnbinder<T extends PhoneRechargeFragment> implements Unbinder {
      private T target;
      View btnRechargeView;

      protected InnerUnbinder(T target) {
         this.target = target;
      }

      /**
       * One-shot: the null check and the null assignment afterwards make a second call throw
       * IllegalStateException instead of clearing an already cleared target.
       */
      @Override
      public final void unbind() {
         if(null == this.target) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            this.unbind(this.target);
            this.target = null;
         }
      }

      protected void unbind(T target) {
         target.tvDetail = null;
         target.tvOneName = null;
         target.tvOneDescribe = null;
         target.llOneContainer = null;
         target.tvTwoName = null;
         target.tvTwoDescribe = null;
         target.llTwoContainer = null;
         target.tvThreeName = null;
         target.tvThreeDescribe = null;
         target.llThreeContainer = null;
         target.tvFourName = null;
         target.tvFourDescribe = null;
         target.llFourContainer = null;
         // The listener is removed through the stored view, not the field, because the field is
         // nulled next. Skipping this step would leave the button holding the anonymous listener,
         // which references the target.
         this.btnRechargeView.setOnClickListener(null);
         target.btnRecharge = null;
         target.tvRecord = null;
         target.ablContainer = null;
         target.rv_container = null;
         target.sv_container = null;
         target.clContainer = null;
      }
   }
}
