/*
 * Binds the back image and title text of this screen to the activity's ivBack and tvTitle fields,
 * and clears both on unbind. bind returns an InnerUnbinder that holds the target until unbind runs
 * once.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class MultipleClassMoreActivity$$ViewBinder<T extends MultipleClassMoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Both views are required; a missing ID throws before bind returns.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'ivBack'");
    target.ivBack = finder.<ImageView>castView(view, R.id.tab_image_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tab_text, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tab_text, "field 'tvTitle'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MultipleClassMoreActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind throws instead of passing silently, since the target was already
      // dropped.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears the same two fields bind set, so the activity no longer holds the views.
     */
    protected void unbind(T target) {
      target.ivBack = null;
      target.tvTitle = null;
    }
  }
}
