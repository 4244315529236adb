/*
 * Finds the recommendation block's container, title and nested list by id and stores them in a
 * RecommendHolder. No listeners are attached, so the unbinder only needs the target in order to
 * null those three fields. It throws if asked to unbind twice.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public final class PreferentialDetailAdapter$RecommendHolder$$ViewBinder<T extends PreferentialDetailAdapter.RecommendHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = new InnerUnbinder<>(target);
    target.rl_recommend = finder.castView(finder.findRequiredView(source, R.id.rl_recommend, "field 'rl_recommend'"), R.id.rl_recommend, "field 'rl_recommend'");
    target.tv_recommend_title = finder.castView(finder.findRequiredView(source, R.id.tv_recommend_title, "field 'tv_recommend_title'"), R.id.tv_recommend_title, "field 'tv_recommend_title'");
    // The holder's constructor uses this list view right after its super call, so the field must
    // already be set by then.
    target.rv_recommend_content = finder.castView(finder.findRequiredView(source, R.id.rv_recommend_content, "field 'rv_recommend_content'"), R.id.rv_recommend_content, "field 'rv_recommend_content'");
    return unbinder;
  }

  protected static final class InnerUnbinder<T extends PreferentialDetailAdapter.RecommendHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.rl_recommend = null;
      target.tv_recommend_title = null;
      target.rv_recommend_content = null;

      this.target = null;
    }
  }
}
