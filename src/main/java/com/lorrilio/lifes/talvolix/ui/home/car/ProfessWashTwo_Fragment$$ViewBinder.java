/*
 * Binds the fragment's RecyclerView field to the view with id profess_recy and returns an unbinder
 * that nulls that field again. bind looks the view up as required, casts it, and stores it on the
 * target. The InnerUnbinder keeps the target only until unbind runs.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class ProfessWashTwo_Fragment$$ViewBinder<T extends ProfessWashTwo_Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.profess_recy, "field 'mRecycle'");
    target.mRecycle = (RecyclerView) finder.castView(view, R.id.profess_recy, "field 'mRecycle'");
    return viewBinding;
  }

  /**
   * Protected so that a subclass can return its own InnerUnbinder, with extra cleanup in
   * unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ProfessWashTwo_Fragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecycle = null;
    }
  }
}
