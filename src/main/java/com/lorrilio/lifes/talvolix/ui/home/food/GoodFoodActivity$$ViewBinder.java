/*
 * Looks up each required view of a GoodFoodActivity in the given source, casts it into the
 * activity's matching public field, and wires the back arrow, the search layout and the expand
 * image to the activity's single setOnClick handler through debouncing listeners. bind returns an
 * InnerUnbinder that keeps those three clickable views so their listeners can be detached later.
 * unbind then nulls the same fields and clears those listeners, and it can succeed only once.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorrilio.lifes.talvolix.R;

public class GoodFoodActivity$$ViewBinder<T extends GoodFoodActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is given a description of the field or method that needs the view, so every
    // id looked up here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
    target.mBgRel = finder.castView(view, R.id.bg_rel, "field 'mBgRel'");
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.search_layout, "field 'mSearchLayout' and method 'setOnClick'");
    target.mSearchLayout = finder.castView(view, R.id.search_layout, "field 'mSearchLayout'");
    unbinder.searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.top_img, "field 'mTopImg'");
    target.mTopImg = finder.castView(view, R.id.top_img, "field 'mTopImg'");
    view = finder.findRequiredView(source, R.id.son_tayLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.son_tayLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.son_viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.son_viewPager, "field 'mViewPager'");
    // expandImg has no field on the activity, so the unbinder's reference is the only handle kept
    // to it, and it is needed to clear its listener.
    view = finder.findRequiredView(source, R.id.expandImg, "method 'setOnClick'");
    unbinder.expandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodFoodActivity> implements Unbinder {
    private T target;

    View backView;

    View searchLayoutView;

    View expandView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the still-bound flag: it is set to null after the first unbind, so a
      // second call throws instead of touching cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views stored at bind time rather than through the target's
     * fields, which lets the expand view, which has no field, be cleared too.
     */
    protected void unbind(T target) {
      target.mBgRel = null;
      backView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      searchLayoutView.setOnClickListener(null);
      target.mSearchLayout = null;
      target.mTopImg = null;
      target.mTabLayout = null;
      target.mViewPager = null;
      expandView.setOnClickListener(null);
    }
  }
}
