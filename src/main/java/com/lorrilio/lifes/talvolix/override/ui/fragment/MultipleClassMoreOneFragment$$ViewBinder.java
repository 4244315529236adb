/*
 * Binds MultipleClassMoreOneFragment's one_recyclerview into its mRecyclerView field through
 * ButterKnife, failing if the view is absent. It returns an unbinder that sets the field back to
 * null.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class MultipleClassMoreOneFragment$$ViewBinder<T extends MultipleClassMoreOneFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.one_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.one_recyclerview, "field 'mRecyclerView'");
    return unbinder;
  }

  /**
   * Hook for subclasses that need an unbinder clearing more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MultipleClassMoreOneFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so the binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
