/*
 * Binds the preview screen's root view, page counter, cancel text and ViewPager to the activity's
 * fields. The last three also get a debouncing click listener that calls target.onClick. The
 * returned InnerUnbinder keeps each clickable view so that unbind can remove its listener as well
 * as null the activity's fields.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class MultiplePreviewActivity$$ViewBinder<T extends MultiplePreviewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number' and method 'onClick'");
    target.tv_number = finder.<TextView>castView(view, R.id.tv_number, "field 'tv_number'");
    // The view is also kept on the unbinder, because unbind nulls the activity's field but still
    // needs the view to detach its listener.
    viewBinding.numberView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = finder.<TextView>castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    viewBinding.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_multiple, "field 'vp_multiple' and method 'onClick'");
    target.vp_multiple = finder.<ViewPager>castView(view, R.id.vp_multiple, "field 'vp_multiple'");
    viewBinding.multipleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MultiplePreviewActivity> implements Unbinder {
    private T target;

    /**
     * Held only so unbind can detach the listeners set in bind.
     */
    View numberView;

    View cancelView;

    View multipleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.root_container = null;
      // Removing the listener drops the anonymous class that captures target, so the view no
      // longer keeps the activity reachable.
      numberView.setOnClickListener(null);
      target.tv_number = null;
      cancelView.setOnClickListener(null);
      target.tv_cancel = null;
      multipleView.setOnClickListener(null);
      target.vp_multiple = null;
    }
  }
}
