/*
 * Binds the five views of one recharge-record row into RechargeHolder's fields with Butter Knife,
 * looking each up by id in source and casting it to the field's type. The returned InnerUnbinder
 * nulls those fields on its first unbind call. Because it then drops the target, any later call
 * throws IllegalStateException.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class PhoneRechargeFragment$RechargeAdapter$RechargeHolder$$ViewBinder<T extends PhoneRechargeFragment.RechargeAdapter.RechargeHolder> implements ViewBinder<T> {
   /**
    * A missing id or a wrong view type throws from findRequiredView or castView, and no unbinder
    * is returned in that case.
    */
   public Unbinder bind(Finder finder, T target, Object source) {
      PhoneRechargeFragment$RechargeAdapter$RechargeHolder$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
      target.iv_image = finder.<ImageView>castView(finder.<View>findRequiredView(source, R.id.iv_image, "field \'iv_image\'"), R.id.iv_image, "field \'iv_image\'");
      target.tv_package = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_package, "field \'tv_package\'"), R.id.tv_package, "field \'tv_package\'");
      target.tv_date = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_date, "field \'tv_date\'"), R.id.tv_date, "field \'tv_date\'");
      target.tv_number = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_number, "field \'tv_number\'"), R.id.tv_number, "field \'tv_number\'");
      target.tv_status = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_status, "field \'tv_status\'"), R.id.tv_status, "field \'tv_status\'");
      return unbinder;
   }

   protected PhoneRechargeFragment$RechargeAdapter$RechargeHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
      return new PhoneRechargeFragment$RechargeAdapter$RechargeHolder$$ViewBinder.InnerUnbinder<T>(target);
   }

   /**
    * Unlike the fragment's unbinder, this one stores no view, because bind attaches no listeners
    * and unbind only has fields to clear.
    */
   protected static class InnerUnbinder<T extends PhoneRechargeFragment.RechargeAdapter.RechargeHolder> implements Unbinder {
      private T target;

      protected InnerUnbinder(T target) {
         this.target = target;
      }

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
         target.iv_image = null;
         target.tv_package = null;
         target.tv_date = null;
         target.tv_number = null;
         target.tv_status = null;
      }
   }
}
