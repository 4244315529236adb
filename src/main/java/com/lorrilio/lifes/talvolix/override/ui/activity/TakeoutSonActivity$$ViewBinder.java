/*
 * Binds the layout views of a TakeoutSonActivity to its view fields and sends clicks on five views
 * to its onViewClicked method, then returns an unbinder that undoes both. bind finds each view by
 * id in the source, casts it to the field's type and stores it on the target. The clickable views
 * are also stored on the InnerUnbinder, so unbind can still reach them after it has nulled the
 * fields; back_view and search_view have no field on the target at all. bind must run before
 * unbind, and unbind may run only once.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;
import com.youth.banner.Banner;

public class TakeoutSonActivity$$ViewBinder<T extends TakeoutSonActivity> implements ViewBinder<T> {
  @Override
  @CallSuper
  @UiThread
  public Unbinder bind(@NonNull final Finder finder, @NonNull final T target,
      @Nullable Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the source, and
    // castView fails in the same way if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
    target.ivTop = (ImageView) finder.castView(view, R.id.iv_top, "field 'ivTop'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    unbinder.tvAddressView =view;
    // DebouncingOnClickListener drops a click that comes too soon after another one and then calls
    // doClick. Every handler here forwards to the same onViewClicked, which tells the views apart
    // by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from the base library's resources, not the app's, so the layout needs a view
    // with that id or the lookup fails.
    view = finder.findRequiredView(source, com.talvolix.baselib.R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = (TextView) finder.castView(view, com.talvolix.baselib.R.id.tv_title, "field 'tvTitle'");
    unbinder.tvTitleView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.banner, "field 'homeBanner'");
    target.homeBanner = (Banner) finder.castView(view, R.id.banner, "field 'homeBanner'");
    view = finder.findRequiredView(source, R.id.rv_module, "field 'rvModule'");
    target.rvModule = (RecyclerView) finder.castView(view, R.id.rv_module, "field 'rvModule'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = (LinearLayout) finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'");
    target.tvRed = (TextView) finder.castView(view, R.id.tv_red, "field 'tvRed'");
    view = finder.findRequiredView(source, R.id.rv_red, "field 'rvRed'");
    target.rvRed = (RecyclerView) finder.castView(view, R.id.rv_red, "field 'rvRed'");
    view = finder.findRequiredView(source, R.id.ll_red, "field 'llRed'");
    target.llRed = (LinearLayout) finder.castView(view, R.id.ll_red, "field 'llRed'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = (EnhanceTabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.tab_layout_top, "field 'tabLayoutTop'");
    target.tabLayoutTop = (EnhanceTabLayout) finder.castView(view, R.id.tab_layout_top, "field 'tabLayoutTop'");
    view = finder.findRequiredView(source, R.id.vp, "field 'viewPager'");
    target.viewPager = (ViewPagerForScrollView) finder.castView(view, R.id.vp, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.scroll_layout, "field 'scrollLayout'");
    target.scrollLayout = (ScrollView) finder.castView(view, R.id.scroll_layout, "field 'scrollLayout'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    // back_view and search_view bind only a click handler, so the unbinder is the only holder of
    // these views.
    view = finder.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    unbinder.backView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_view, "method 'onViewClicked'");
    unbinder.searchView =view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return a derived unbinder that clears extra bindings.
   */
  @NonNull
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TakeoutSonActivity> implements Unbinder {
    private T target;

    View tvAddressView;

    View tvTitleView;

    View llSaveView;

    View backView;

    View searchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws on a second call, because target is set to null after the first call.
     */
    @CallSuper
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind set and detaches the five click listeners, so the views no
     * longer call into the activity. The stored views stay referenced by this unbinder.
     */
    protected void unbind(T target) {
      target.ivTop = null;
      tvAddressView.setOnClickListener(null);
      target.tvAddress = null;
      tvTitleView.setOnClickListener(null);
      target.tvTitle = null;
      target.tvSearch = null;
      target.homeBanner = null;
      target.rvModule = null;
      target.tvSave = null;
      llSaveView.setOnClickListener(null);
      target.llSave = null;
      target.tvRed = null;
      target.rvRed = null;
      target.llRed = null;
      target.tabLayout = null;
      target.tabLayoutTop = null;
      target.viewPager = null;
      target.scrollLayout = null;
      target.refreshLayout = null;
      backView.setOnClickListener(null);
      searchView.setOnClickListener(null);
    }
  }
}
