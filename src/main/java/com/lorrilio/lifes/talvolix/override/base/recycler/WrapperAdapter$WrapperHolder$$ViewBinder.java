/*
 * ButterKnife binder for WrapperHolder: bind looks up the view with id wrapper in the source,
 * casts it to RecyclerView, and stores it in the holder's wrapper field. It returns an unbinder
 * that later clears that field.
 */
package com.lorrilio.lifes.talvolix.override.base.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class WrapperAdapter$WrapperHolder$$ViewBinder<T extends WrapperAdapter.WrapperHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.wrapper, "field 'wrapper'");
    target.wrapper = (RecyclerView) finder.castView(view, R.id.wrapper, "field 'wrapper'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WrapperAdapter.WrapperHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once; the target is then set to null, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.wrapper = null;
    }
  }
}
