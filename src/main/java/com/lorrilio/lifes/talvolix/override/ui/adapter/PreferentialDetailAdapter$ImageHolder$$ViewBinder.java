/*
 * Finds the banner view by id and stores it in ImageHolder.bn_banner. unbind nulls that field, and
 * a second call throws because the target was already cleared.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public final class PreferentialDetailAdapter$ImageHolder$$ViewBinder<T extends PreferentialDetailAdapter.ImageHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = new InnerUnbinder<>(target);
    // Fails at bind time if the layout lacks the banner id or the view found there is not a
    // Banner.
    target.bn_banner = finder.castView(finder.findRequiredView(source, R.id.bn_banner, "field 'bn_banner'"), R.id.bn_banner, "field 'bn_banner'");
    return unbinder;
  }

  protected static final class InnerUnbinder<T extends PreferentialDetailAdapter.ImageHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A cleared target shows this binding was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.bn_banner = null;

      this.target = null;
    }
  }
}
