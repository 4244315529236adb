/*
 * Binds MineOrderAllFragment's five view fields from a root view by resource id and clears them
 * again. bind looks up each required view, casts it to the field's type, and returns an
 * InnerUnbinder holding the target. unbind nulls the same five fields and drops the target.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorrilio.lifes.talvolix.R;

public class MineOrderAllFragment$$ViewBinder<T extends MineOrderAllFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    // findRequiredView fails when the id is absent from the source. The quoted field name is
    // passed only for the error message.
    target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
    target.mBackImg = finder.castView(finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg'"), R.id.tab_image_back, "field 'mBackImg'");
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tayLayout, "field 'mTabLayout'"), R.id.tayLayout, "field 'mTabLayout'");
    target.mOrderView = finder.castView(finder.findRequiredView(source, R.id.mOrder_view, "field 'mOrderView'"), R.id.mOrder_view, "field 'mOrderView'");
    return unbinder;
  }

  /**
   * Called at the start of bind, before any field is assigned.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MineOrderAllFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target was set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Called from unbind() while target is still set, so an override can clear extra fields.
     */
    protected void unbind(T target) {
      target.mBgRel = null;
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mTabLayout = null;
      target.mOrderView = null;
    }
  }
}
