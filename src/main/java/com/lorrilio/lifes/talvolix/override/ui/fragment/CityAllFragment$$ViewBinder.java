/*
 * Binds the three list and scroll views of a CityAllFragment by looking each one up in the source
 * by id and casting it to its field type, then returns an unbinder that later sets the same three
 * fields back to null. bind must run before the fragment touches those fields, and each unbinder
 * can unbind only once.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CityAllFragment$$ViewBinder<T extends CityAllFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.one_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131232225, "field 'one_container'"), 2131232225, "field 'one_container'");
    target.right_container = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, 2131232441, "field 'right_container'"), 2131232441, "field 'right_container'");
    target.two_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131233815, "field 'two_container'"), 2131233815, "field 'two_container'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CityAllFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; the target is cleared only after the fields are
      // reset, so a repeated call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.one_container = null;
      target.right_container = null;
      target.two_container = null;
    }
  }
}
