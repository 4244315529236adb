/*
 * Binds the fragment's list view into its mRecycle field and clears it again on unbind. bind finds
 * the required view with id profess_recy, casts it to RecyclerView and stores it, then returns an
 * unbinder that holds the target.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class ProfessWash_Fragment$$ViewBinder<T extends ProfessWash_Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.profess_recy, "field 'mRecycle'");
    target.mRecycle = (RecyclerView) finder.castView(view, R.id.profess_recy, "field 'mRecycle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProfessWash_Fragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so any second call fails here instead of
      // touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecycle = null;
    }
  }
}
