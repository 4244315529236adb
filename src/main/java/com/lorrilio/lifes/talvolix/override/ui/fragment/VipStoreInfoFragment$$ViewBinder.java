/*
 * Binds the store-info fragment's views and its two click targets, then returns an unbinder that
 * can undo all of it. bind fills the fragment's fields by looking up each view id in source. It
 * sends clicks on tv_loc and tv_contact to the fragment's onViewClicked. InnerUnbinder keeps those
 * two views so unbind can null the same fields and detach the listeners. The fields must be set
 * through bind before the fragment uses them, and unbind may run only once per bind.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class VipStoreInfoFragment$$ViewBinder<T extends VipStoreInfoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the click views found below can be stored on it
    // for later detaching.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an exception naming the field if the id is missing from the
    // layout, and castView fails if the view is not of the cast type, so a layout mismatch
    // surfaces here and not later as a null field.
    target.llTip = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_tip, "field 'llTip'"), R.id.ll_tip, "field 'llTip'");
    target.tvTipHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip_hint, "field 'tvTipHint'"), R.id.tv_tip_hint, "field 'tvTipHint'");
    target.tvTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
    target.tvRateHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rate_hint, "field 'tvRateHint'"), R.id.tv_rate_hint, "field 'tvRateHint'");
    target.tvRate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rate, "field 'tvRate'"), R.id.tv_rate, "field 'tvRate'");
    target.tvThan = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_than, "field 'tvThan'"), R.id.tv_than, "field 'tvThan'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.tvNoData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'");
    target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
    target.tvTel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'"), R.id.tv_tel, "field 'tvTel'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.llAddress = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'"), R.id.ll_address, "field 'llAddress'");
    target.llPhone = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone'"), R.id.ll_phone, "field 'llPhone'");
    target.llTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_time, "field 'llTime'"), R.id.ll_time, "field 'llTime'");
    // The description names the handler method, so a missing tv_loc view is reported as missing
    // for onViewClicked, not for a field.
    unbinder.locView = (View) finder.findRequiredView(source, R.id.tv_loc, "method 'onViewClicked'");
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so one tap
    // starts at most one navigation.
    unbinder.locView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    unbinder.contactView = (View) finder.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
    // Both listeners call the same handler, which tells the two clicks apart by the clicked view's
    // id.
    unbinder.contactView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target){
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind, plus the two views whose listeners bind attached.
   */
  protected static class InnerUnbinder<T extends VipStoreInfoFragment> implements Unbinder {
    private T target;

    View locView;

    View contactView;

    protected InnerUnbinder(T target){
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target reference lets the fragment be collected and marks the bindings as
      // cleared for the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.llTip = null;
      target.tvTipHint = null;
      target.tvTip = null;
      target.tvRateHint = null;
      target.tvRate = null;
      target.tvThan = null;
      target.recyclerView = null;
      target.tvNoData = null;
      target.tvAddress = null;
      target.tvTel = null;
      target.tvTime = null;
      target.llAddress = null;
      target.llPhone = null;
      target.llTime = null;

      // Removing the listeners drops the anonymous classes that hold the fragment as target.
      locView.setOnClickListener(null);
      contactView.setOnClickListener(null);
    }
  }
}
