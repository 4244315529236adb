/*
 * Collects the three tab containers and their three text labels into two lists on a
 * HomePageAdapter.TitleViewHolder, in one, two, three order, and returns an unbinder that later
 * nulls both lists. TitleViewHolder treats rl_selectors.get(i) as tab i and tv_selectors.get(i) as
 * that tab's label. The two lists must therefore keep the same length and order.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public final class HomePageAdapter$TitleViewHolder$$ViewBinder<T extends HomePageAdapter.TitleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    // List position becomes the tab index: one_tab_sele is 0, two_tab_sele is 1 and thr_tab_sele
    // is 2.
    target.rl_selectors = Utils.listOf(
        finder.<RelativeLayout>findRequiredView(source, R.id.one_tab_sele, "field 'rl_selectors'"),
        finder.<RelativeLayout>findRequiredView(source, R.id.two_tab_sele, "field 'rl_selectors'"),
        finder.<RelativeLayout>findRequiredView(source, R.id.thr_tab_sele, "field 'rl_selectors'"));
    // The labels follow the same order, so tab index i renames tv_selectors.get(i).
    target.tv_selectors = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.one_tab_tv, "field 'tv_selectors'"),
        finder.<TextView>findRequiredView(source, R.id.two_tab_tv, "field 'tv_selectors'"),
        finder.<TextView>findRequiredView(source, R.id.thr_tab_tv, "field 'tv_selectors'"));
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static final class InnerUnbinder<T extends HomePageAdapter.TitleViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null and a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rl_selectors = null;
      target.tv_selectors = null;
    }
  }
}
