/*
 * Binds MultipleClassMoreTwoFragment's two_recyclerview into its recyclerView field through
 * ButterKnife, where a missing view raises an error. It hands back an unbinder that sets the field
 * to null.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class MultipleClassMoreTwoFragment$$ViewBinder<T extends MultipleClassMoreTwoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.two_recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.two_recyclerview, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * Subclasses may override this to supply an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MultipleClassMoreTwoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call nulls target after clearing the field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
    }
  }
}
