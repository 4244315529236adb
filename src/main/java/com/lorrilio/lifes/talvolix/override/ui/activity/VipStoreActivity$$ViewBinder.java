/*
 * Finds each required view of a VipStoreActivity by resource id, casts it into the matching
 * activity field, and attaches click listeners that forward to the activity's onViewClicked. bind
 * returns an InnerUnbinder that keeps the three clickable views so their listeners can be removed
 * later. A single unbind call then nulls the activity's view fields, and a second call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;

public class VipStoreActivity$$ViewBinder<T extends VipStoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass binder can supply its own InnerUnbinder
    // subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the id is absent from source. The quoted
    // description names the field or method in that error message.
    view = finder.findRequiredView(source, R.id.iv_top_bg, "field 'ivTopBg'");
    target.ivTopBg = finder.castView(view, R.id.iv_top_bg, "field 'ivTopBg'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    // The view is also kept on the unbinder, so its listener can be cleared in unbind.
    unbinder.ivShareView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // dispatched, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title comes from the base library's R class, so the layout must include that shared view.
    view = finder.findRequiredView(source, com.talvolix.baselib.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, com.talvolix.baselib.R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_store_pic, "field 'ivStorePic'");
    target.ivStorePic = finder.castView(view, R.id.iv_store_pic, "field 'ivStorePic'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_store_flag, "field 'tvStoreFlag'");
    target.tvStoreFlag = finder.castView(view, R.id.tv_store_flag, "field 'tvStoreFlag'");
    view = finder.findRequiredView(source, R.id.tv_store_follow_num, "field 'tvStoreFollowNum'");
    target.tvStoreFollowNum = finder.castView(view, R.id.tv_store_follow_num, "field 'tvStoreFollowNum'");
    view = finder.findRequiredView(source, R.id.tv_store_follow, "field 'tvStoreFollow' and method 'onViewClicked'");
    target.tvStoreFollow = finder.castView(view, R.id.tv_store_follow, "field 'tvStoreFollow'");
    unbinder.tvStoreFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.mTabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.appBar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.appBar, "field 'appBar'");
    // The back view has no activity field. Only its click handler is bound, and the unbinder holds
    // the only reference to it.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, and a non-null target means the bindings are still live.
   */
  protected static class InnerUnbinder<T extends VipStoreActivity> implements Unbinder {
    private T target;

    View ivShareView;

    View tvStoreFollowView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound activity field and removes the three click listeners, so the views no
     * longer call back into the activity.
     */
    protected void unbind(T target) {
      target.ivTopBg = null;
      ivShareView.setOnClickListener(null);
      target.ivShare = null;
      target.tvTitle = null;
      target.ivStorePic = null;
      target.tvStoreName = null;
      target.tvStoreFlag = null;
      target.tvStoreFollowNum = null;
      tvStoreFollowView.setOnClickListener(null);
      target.tvStoreFollow = null;
      target.mTabLayout = null;
      target.viewPager = null;
      target.appBar = null;
      backView.setOnClickListener(null);
    }
  }
}
