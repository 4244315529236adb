/*
 * Finds each of the activity's views in the source by resource id and casts it into the matching
 * field on the target activity. It also attaches debounced click listeners that forward every
 * click to the activity's onClick. The views that carry listeners are recorded on the returned
 * unbinder. On its first call, that unbinder detaches those listeners and nulls the fields; any
 * later call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class TalvoLixActivity$$ViewBinder<T extends TalvoLixActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each view given a click listener can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131230902, "field 'bnvMenu'");
    target.bnvMenu = finder.castView(view, 2131230902, "field 'bnvMenu'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawer_layout'");
    target.drawer_layout = finder.castView(view, R.id.drawer_layout, "field 'drawer_layout'");
    view = finder.findRequiredView(source, R.id.et_min, "field 'et_min'");
    target.et_min = finder.castView(view, R.id.et_min, "field 'et_min'");
    view = finder.findRequiredView(source, R.id.et_max, "field 'et_max'");
    target.et_max = finder.castView(view, R.id.et_max, "field 'et_max'");
    // The description string is what the lookup reports in its error if the view is absent, so it
    // names both the field and the click method.
    view = finder.findRequiredView(source, R.id.iv_hide, "field 'ivHide' and method 'onClick'");
    target.ivHide = finder.castView(view, R.id.iv_hide, "field 'ivHide'");
    // Kept here because unbind must clear the listener on the view itself, not just null the
    // target's field.
    unbinder.ivHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131232599, "field 'rvBrand'");
    target.rvBrand = finder.castView(view, 2131232599, "field 'rvBrand'");
    // The reset view has no field on the target; the unbinder's reference is the only one kept, so
    // its listener can be removed later.
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    unbinder.tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    unbinder.tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TalvoLixActivity> implements Unbinder {
    private T target;

    View ivHideView;

    View tvResetView;

    View tvConfirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call fails here instead of
      // touching the cleared activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bnvMenu = null;
      target.drawer_layout = null;
      target.et_min = null;
      target.et_max = null;
      // Listeners are removed through the views the unbinder recorded, because the target's fields
      // are being nulled in the same pass.
      ivHideView.setOnClickListener(null);
      target.ivHide = null;
      target.rvBrand = null;
      tvResetView.setOnClickListener(null);
      tvConfirmView.setOnClickListener(null);
    }
  }
}
