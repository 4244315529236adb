/*
 * Binds the fragment's RecyclerView field to the view with id rv_home_pro through ButterKnife's
 * Finder, and returns an Unbinder that clears that field again. bind must run before the field is
 * read, and unbind may be called only once.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class HomeProFragmentNew$$ViewBinder<T extends HomeProFragmentNew> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    target.rvHomePro = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_home_pro, "field 'rvHomePro'"), R.id.rv_home_pro, "field 'rvHomePro'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeProFragmentNew> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, because the first call set it to
      // null after clearing the field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvHomePro = null;
    }
  }
}
