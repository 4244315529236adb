/*
 * Binds eight view fields of the city fragment to their views by id through ButterKnife's Finder:
 * the two shop lists and their containers, the tab layout, the pager, the app bar and the refresh
 * layout. It returns an Unbinder that sets all of them back to null. The fields are bound in one
 * pass in bind, and unbind reverses that pass and may be used only once.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;

public class HuiCityFragment$$ViewBinder<T extends HuiCityFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    // findRequiredView looks each id up in source and fails when the view is absent, and castView
    // casts the view to the field's type, so the layout must contain every one of these ids.
    target.rvTop = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_top, "field 'rvTop'"), R.id.rv_top, "field 'rvTop'");
    target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.llHot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_hot, "field 'llHot'"), R.id.ll_hot, "field 'llHot'");
    target.rvHot = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_hot, "field 'rvHot'"), R.id.rv_hot, "field 'rvHot'");
    target.tabLayout = (EnhanceTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    target.vpPro = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_pro, "field 'vpPro'"), R.id.vp_pro, "field 'vpPro'");
    target.appBar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.appBar, "field 'appBar'"), R.id.appBar, "field 'appBar'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply its own InnerUnbinder, for instance to clear more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HuiCityFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is cleared after the first unbind, a second call throws instead of touching
      // the fragment's fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvTop = null;
      target.rlTop = null;
      target.llHot = null;
      target.rvHot = null;
      target.tabLayout = null;
      target.vpPro = null;
      target.appBar = null;
      target.refreshLayout = null;
    }
  }
}
