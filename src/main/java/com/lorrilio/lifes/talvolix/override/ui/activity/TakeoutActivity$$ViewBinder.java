/*
 * Binds the views of a TakeoutActivity layout into the activity's fields and attaches click
 * listeners, all of which forward to the activity's single onViewClicked. bind looks up each id in
 * source, casts the view into its field, and records every view that got a listener on an
 * InnerUnbinder, which it returns. Calling unbind on that object later removes those listeners and
 * nulls the fields. A second unbind fails, because the target reference is dropped after the
 * first.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class TakeoutActivity$$ViewBinder<T extends com.lorrilio.lifes.talvolix.override.ui.activity.TakeoutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so that each clickable view can be stored on it as soon as the view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is missing from source, and the quoted text names the
    // field in that error; castView converts the view to the field's declared type.
    target.ivTop = finder.castView(finder.<View>findRequiredView(source, R.id.iv_top, "field 'ivTop'"), R.id.iv_top, "field 'ivTop'");
    View view;
    // The view is kept in a variable because it is used three times: cast into the field, stored
    // on the unbinder, and given a click listener.
    view = finder.<View>findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    unbinder.tvAddressView = view;
    // Every listener forwards to the same onViewClicked, which switches on the view id to decide
    // what happens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id comes from the base library's R class, not the app's, so the layout must contain
    // that library view.
    view = finder.<View>findRequiredView(source, com.talvolix.baselib.R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = finder.castView(view, com.talvolix.baselib.R.id.tv_title, "field 'tvTitle'");
    unbinder.tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearch = finder.castView(finder.<View>findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
    target.homeBanner = finder.castView(finder.<View>findRequiredView(source, R.id.home_banner, "field 'homeBanner'"), R.id.home_banner, "field 'homeBanner'");
    target.rvModule = finder.castView(finder.<View>findRequiredView(source, R.id.rv_module, "field 'rvModule'"), R.id.rv_module, "field 'rvModule'");
    target.tvSave = finder.castView(finder.<View>findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    view = finder.<View>findRequiredView(source, R.id.ll_save, "field 'llSave' and method 'onViewClicked'");
    target.llSave = finder.castView(view, R.id.ll_save, "field 'llSave'");
    unbinder.llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRed = finder.castView(finder.<View>findRequiredView(source, R.id.tv_red, "field 'tvRed'"), R.id.tv_red, "field 'tvRed'");
    target.rvRed = finder.castView(finder.<View>findRequiredView(source, R.id.rv_red, "field 'rvRed'"), R.id.rv_red, "field 'rvRed'");
    target.llRed = finder.castView(finder.<View>findRequiredView(source, R.id.ll_red, "field 'llRed'"), R.id.ll_red, "field 'llRed'");
    target.tabLayout = finder.castView(finder.<View>findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    target.tabLayoutTop = finder.castView(finder.<View>findRequiredView(source, R.id.tab_layout_top, "field 'tabLayoutTop'"), R.id.tab_layout_top, "field 'tabLayoutTop'");
    target.viewPager = finder.castView(finder.<View>findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
    target.scrollLayout = finder.castView(finder.<View>findRequiredView(source, R.id.scroll_layout, "field 'scrollLayout'"), R.id.scroll_layout, "field 'scrollLayout'");
    target.refreshLayout = finder.castView(finder.<View>findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
    // back and ll_search have no activity field, so the unbinder is their only holder; it keeps
    // them so that unbind can clear their listeners.
    view = finder.<View>findRequiredView(source, R.id.back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.<View>findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * An overridable hook, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and each view that got a listener. The target becomes null after the first
   * unbind.
   */
  protected static class InnerUnbinder<T extends com.lorrilio.lifes.talvolix.override.ui.activity.TakeoutActivity> implements Unbinder {
    private T target;

    View tvAddressView;

    View tvTitleView;

    View llSaveView;

    View backView;

    View searchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here instead of touching
      // fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing runs before the target is dropped, so a subclass override of unbind(T) still
      // receives the activity.
      unbind(target);
      this.target = null;
    }

    /**
     * Detaches the listeners from the five clickable views, since each listener holds a reference
     * to the activity, and nulls every bound field.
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
