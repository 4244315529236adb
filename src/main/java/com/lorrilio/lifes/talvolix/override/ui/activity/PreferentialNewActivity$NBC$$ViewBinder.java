/*
 * Binds the NBC holder's tv_name field to the name text view inside source, and returns an
 * unbinder that nulls the field again. findRequiredView or castView throws if that view is missing
 * or not a TextView, and a second unbind throws IllegalStateException.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class PreferentialNewActivity$NBC$$ViewBinder<T extends PreferentialNewActivity.NBC> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Only one view is bound and no listener is set, so unbind has nothing to detach.
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_tab_popup_window_name, "field 'tv_name'"), R.id.tv_tab_popup_window_name, "field 'tv_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PreferentialNewActivity.NBC> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tv_name = null;
    }
  }
}
