/*
 * Binds the two views of the membership-days row into a HomePageAdapter.LifeViewHolder and returns
 * an unbinder that nulls both fields, throwing on a second call.
 */
package com.lorrilio.lifes.talvolix.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public final class HomePageAdapter$LifeViewHolder$$ViewBinder<T extends HomePageAdapter.LifeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    // Both lookups are required, so the home_life_item layout must contain these ids or the bind
    // fails.
    target.rl_life_container = finder.castView(finder.findRequiredView(source, R.id.rl_life_container, "field 'rl_life_container'"), R.id.rl_life_container, "field 'rl_life_container'");
    target.tv_life = finder.castView(finder.findRequiredView(source, R.id.tv_life, "field 'tv_life'"), R.id.tv_life, "field 'tv_life'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static final class InnerUnbinder<T extends HomePageAdapter.LifeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks the bindings as released, so calling unbind again throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The two clears mirror the two assignments in bind.
     */
    protected void unbind(T target) {
      target.rl_life_container = null;
      target.tv_life = null;
    }
  }
}
