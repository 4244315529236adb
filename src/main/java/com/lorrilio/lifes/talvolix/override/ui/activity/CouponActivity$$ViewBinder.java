/*
 * Binds CouponActivity's views to its fields and sends clicks on six views to its single onClick
 * method, returning an unbinder that later undoes both. bind looks up each view in source and
 * stores it on the target. For each view that gets a click listener, it also keeps the view on the
 * InnerUnbinder so the listener can be removed later. The unbinder is meant to be used once:
 * unbind clears the listeners and the target's view fields, then drops the target.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvolix.baselib.R;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the view is missing from source, so
    // every listed id must exist in the activity's layout.
    view = finder.findRequiredView(source, 2131231665, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, 2131231665, "field 'ivBack'");
    unbinder.ivBackView = view;
    // Clicks go through DebouncingOnClickListener, which ignores another click that arrives in
    // quick succession, and reach the activity's shared onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131232532, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = finder.castView(view, 2131232532, "field 'rlSearch'");
    unbinder.rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.appBar, "field 'appBar'");
    target.appBar = finder.castView(view, com.lorrilio.lifes.talvolix.R.id.appBar, "field 'appBar'");
    view = finder.findRequiredView(source, 2131232838, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, 2131232838, "field 'mTabLayout'");
    view = finder.findRequiredView(source, 2131233908, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131233908, "field 'viewPager'");
    view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.view_filter, "field 'viewFilter'");
    // viewFilter is declared as a plain View, so it is assigned without a cast.
    target.viewFilter = view;
    view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.rv_type, "field 'rvType'");
    target.rvType = finder.castView(view, com.lorrilio.lifes.talvolix.R.id.rv_type, "field 'rvType'");
    view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.rv_category, "field 'rvCategory'");
    target.rvCategory = finder.castView(view, com.lorrilio.lifes.talvolix.R.id.rv_category, "field 'rvCategory'");
    // tv_filter, tv_reset, tv_confirm and mask_container are bound only for clicks; the activity
    // has no field for them, so only the unbinder keeps a reference.
    view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.tv_filter, "method 'onClick'");
    unbinder.tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.tv_reset, "method 'onClick'");
    unbinder.tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.tv_confirm, "method 'onClick'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.mask_container, "method 'onClick'");
    unbinder.maskContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook for supplying an InnerUnbinder subclass; bind uses whatever it returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CouponActivity> implements Unbinder {
    private T target;

    /**
     * Each stored view received a click listener in bind and is kept so unbind can detach it;
     * views bound only to fields are not stored here.
     */
    View ivBackView;

    View rlSearchView;

    View tvFilterView;

    View tvResetView;

    View tvConfirmView;

    View maskContainerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and throws, because target is cleared only after
      // the per-field work has run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Detaching the listeners drops the anonymous listeners, which capture the target, and then
      // every field that bind assigned is nulled.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvTitle = null;
      rlSearchView.setOnClickListener(null);
      target.rlSearch = null;
      target.appBar = null;
      target.mTabLayout = null;
      target.viewPager = null;
      target.viewFilter = null;
      target.rvType = null;
      target.rvCategory = null;
      tvFilterView.setOnClickListener(null);
      tvResetView.setOnClickListener(null);
      tvConfirmView.setOnClickListener(null);
      maskContainerView.setOnClickListener(null);
    }
  }
}
