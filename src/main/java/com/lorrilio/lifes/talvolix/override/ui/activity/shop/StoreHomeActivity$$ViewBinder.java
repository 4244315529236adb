/*
 * Binds StoreHomeActivity's view fields to views looked up by id in a source, sends clicks on
 * eight views to the activity's single onClick, and returns an unbinder that undoes both. bind
 * asks the Finder for each required view and casts it to the field's type. Each clickable view is
 * saved on the InnerUnbinder and given a DebouncingOnClickListener. InnerUnbinder.unbind may run
 * once after bind; it detaches those listeners and nulls the target's fields.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;

public class StoreHomeActivity$$ViewBinder<T extends StoreHomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused holder for views that both fill a field and take a listener, so the same instance can
    // also be stored on the unbinder.
    View view;
    // The string only names the field in the failure that findRequiredView raises when the view is
    // absent; plain View fields need no castView.
    target.root_container = (View) finder.findRequiredView(source, 2131232584, "field 'root_container'");
    target.cl_container = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_container, "field 'cl_container'"), R.id.cl_container, "field 'cl_container'");
    target.title_container = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_container, "field 'title_container'"), R.id.title_container, "field 'title_container'");
    target.abl_container = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.abl_container, "field 'abl_container'"), R.id.abl_container, "field 'abl_container'");
    // This view backs both a field and the click handler, so the failure message names both.
    view = (View) finder.findRequiredView(source, R.id.shop_container, "field 'shop_container' and method 'onClick'");
    target.shop_container = view;
    unbinder.shopContainerView = view;
    // The debouncing listener drops a click that follows too closely on an earlier one, then calls
    // onClick, which dispatches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ctl_container = (View) finder.findRequiredView(source, R.id.ctl_container, "field 'ctl_container'");
    target.one_container = (EnhanceTabLayout) finder.castView((View) finder.findRequiredView(source, 2131232225, "field 'one_container'"), 2131232225, "field 'one_container'");
    target.two_container = (TabLayout) finder.castView((View) finder.findRequiredView(source, 2131233815, "field 'two_container'"), 2131233815, "field 'two_container'");
    // This id comes from another module's R class, so the inflated layout must contain a view with
    // that library id.
    target.content_container = (ViewPager) finder.castView((View) finder.findRequiredView(source, com.talvolix.baselib.R.id.content_container, "field 'content_container'"), com.talvolix.baselib.R.id.content_container, "field 'content_container'");
    target.iv_store = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_store, "field 'iv_store'"), R.id.iv_store, "field 'iv_store'");
    view = (View) finder.findRequiredView(source, 2131231665, "field 'iv_back' and method 'onClick'");
    target.iv_back = (AppCompatImageView) finder.castView(view, 2131231665, "field 'iv_back'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.search_container, "field 'search_container' and method 'onClick'");
    target.search_container = (FrameLayout) finder.castView(view, R.id.search_container, "field 'search_container'");
    unbinder.searchContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_search = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'"), R.id.tv_search, "field 'tv_search'");
    view = (View) finder.findRequiredView(source, R.id.iv_cart, "field 'iv_cart' and method 'onClick'");
    target.iv_cart = (AppCompatImageView) finder.castView(view, R.id.iv_cart, "field 'iv_cart'");
    unbinder.ivCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_number = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, 2131233512, "field 'tv_number'"), 2131233512, "field 'tv_number'");
    view = (View) finder.findRequiredView(source, R.id.iv_store_more, "field 'iv_store_more' and method 'onClick'");
    target.iv_store_more = (AppCompatImageView) finder.castView(view, R.id.iv_store_more, "field 'iv_store_more'");
    unbinder.ivStoreMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_image = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, 2131231726, "field 'iv_image'"), 2131231726, "field 'iv_image'");
    target.tv_shop_name = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, 2131233687, "field 'tv_shop_name'"), 2131233687, "field 'tv_shop_name'");
    target.tv_shop_desc = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shop_desc, "field 'tv_shop_desc'"), R.id.tv_shop_desc, "field 'tv_shop_desc'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_follow, "field 'tv_add_follow' and method 'onClick'");
    target.tv_add_follow = (AppCompatTextView) finder.castView(view, R.id.tv_add_follow, "field 'tv_add_follow'");
    unbinder.tvAddFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_more and tv_shop_search have no field on the activity; their view is kept only on the
    // unbinder, so its listener can be removed later.
    view = (View) finder.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    unbinder.ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_shop_search, "method 'onClick'");
    unbinder.tvShopSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook: a subclass can override it to return its own InnerUnbinder subclass, whose
   * unbind(T) can clear extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target and every view that received a listener, so unbind can detach listeners even
   * from the two views that have no activity field.
   */
  protected static class InnerUnbinder<T extends StoreHomeActivity> implements Unbinder {
    /**
     * Nulled after the first unbind; that null is how a second call is detected.
     */
    private T target;

    View shopContainerView;

    View ivBackView;

    View searchContainerView;

    View ivCartView;

    View ivStoreMoreView;

    View tvAddFollowView;

    View ivMoreView;

    View tvShopSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws instead of running again over fields that are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Runs before the target reference is cleared. Each listener is removed through the view saved
     * in bind, before the matching field is nulled, so it works even for views without a field.
     */
    protected void unbind(final T target) {
      target.root_container = null;
      target.cl_container = null;
      target.title_container = null;
      target.abl_container = null;
      shopContainerView.setOnClickListener(null);
      target.shop_container = null;
      target.ctl_container = null;
      target.one_container = null;
      target.two_container = null;
      target.content_container = null;
      target.iv_store = null;
      ivBackView.setOnClickListener(null);
      target.iv_back = null;
      searchContainerView.setOnClickListener(null);
      target.search_container = null;
      target.tv_search = null;
      ivCartView.setOnClickListener(null);
      target.iv_cart = null;
      target.tv_number = null;
      ivStoreMoreView.setOnClickListener(null);
      target.iv_store_more = null;
      target.iv_image = null;
      target.tv_shop_name = null;
      target.tv_shop_desc = null;
      tvAddFollowView.setOnClickListener(null);
      target.tv_add_follow = null;
      ivMoreView.setOnClickListener(null);
      tvShopSearchView.setOnClickListener(null);
    }
  }
}
