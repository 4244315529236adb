/*
 * Binds the fragment's view fields to views looked up by id in the given source, and routes clicks
 * on the go-shop row to the fragment's onViewClicked. The unbinder it returns later nulls those
 * same fields and detaches the click listener. Every lookup uses findRequiredView, so a layout
 * that lacks one of these ids makes binding fail at once instead of leaving a field null.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;

public class HuiFollowFragment$$ViewBinder<T extends HuiFollowFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rvTop = finder.castView(finder.findRequiredView(source, R.id.rv_top, "field 'rvTop'"), R.id.rv_top, "field 'rvTop'");
    View view;
    view = finder.findRequiredView(source, R.id.rl_go_shop, "field 'rlGoShop' and method 'onViewClicked'");
    target.rlGoShop = finder.castView(view, R.id.rl_go_shop, "field 'rlGoShop'");
    // The clicked view is kept on the unbinder so unbind can still clear its listener after
    // target.rlGoShop has been set to null.
    unbinder.rlGoShopView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so
    // onViewClicked runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
	    @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvArticle = finder.castView(finder.findRequiredView(source, R.id.rv_article, "field 'rvArticle'"), R.id.rv_article, "field 'rvArticle'");
    target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * This overridable factory lets a subclass binder return its own unbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HuiFollowFragment> implements Unbinder {
    private T target;

    View rlGoShopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is allowed once only: the target is nulled afterwards, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvTop = null;
      // Removing the listener drops the anonymous class that captures target, so the view no
      // longer holds the fragment.
      rlGoShopView.setOnClickListener(null);
      target.rlGoShop = null;
      target.rvArticle = null;
      target.refreshLayout = null;
    }
  }
}
