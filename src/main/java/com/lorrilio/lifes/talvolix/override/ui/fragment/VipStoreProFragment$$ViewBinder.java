/*
 * Binds the product-list fragment's refresh layout, list and empty-state text, and returns an
 * unbinder that nulls them again. No click listeners are attached here, so unbinding only clears
 * fields.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;

public class VipStoreProFragment$$ViewBinder<T extends VipStoreProFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup fails at once, naming the field, if the layout lacks the id or holds a view of
    // another type.
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.tvNoData = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"), R.id.tv_no_data, "field 'tvNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target){
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VipStoreProFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target){
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.refreshLayout = null;
      target.recyclerView = null;
      target.tvNoData = null;
    }
  }
}
