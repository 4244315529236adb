/*
 * Binds the activity's views and click handlers from a layout source, and returns an unbinder that
 * undoes the binding. bind looks up each required view by id and casts it into the matching field
 * of the target. For clickable views it also installs a debounced listener that forwards to the
 * target's setOnClick. Every clickable view is kept in the unbinder, so that unbind can detach
 * those listeners while it nulls the target's fields; unbind works once, and a second call throws.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.lorrilio.lifes.talvolix.R;

public class TestTodayOrderActivity$$ViewBinder<T extends TestTodayOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as it is wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    View view;
    // One lookup serves both the field and the click handler, and the description string names
    // both, so a missing view reports both uses.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.tabImageBackView = view;
    // Clicks that arrive in quick succession are dropped; the rest pass the view to setOnClick,
    // which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_layout, "field 'mSearch_layout' and method 'setOnClick'");
    target.mSearch_layout = finder.castView(view, R.id.search_layout, "field 'mSearch_layout'");
    unbinder.searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    target.mTopRecy = finder.castView(finder.findRequiredView(source, R.id.order_top_recy, "field 'mTopRecy'"), R.id.order_top_recy, "field 'mTopRecy'");
    target.mOrderRecy = finder.castView(finder.findRequiredView(source, R.id.order_recy, "field 'mOrderRecy'"), R.id.order_recy, "field 'mOrderRecy'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.mTabLayout, "field 'mTabLayout'"), R.id.mTabLayout, "field 'mTabLayout'");
    target.mAppbar = finder.castView(finder.findRequiredView(source, R.id.mAppBar, "field 'mAppbar'"), R.id.mAppBar, "field 'mAppbar'");
    target.mTabTvs = finder.castView(finder.findRequiredView(source, R.id.one_tab_tv, "field 'mTabTvs'"), R.id.one_tab_tv, "field 'mTabTvs'");
    // These three views have no field on the target, so the reference kept on the unbinder is the
    // only handle for removing their listeners later.
    view = finder.findRequiredView(source, R.id.one_tab_sele, "method 'setOnClick'");
    unbinder.oneTabSeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.two_tab_sele, "method 'setOnClick'");
    unbinder.twoTabSeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.thr_tab_sele, "method 'setOnClick'");
    unbinder.thrTabSeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TestTodayOrderActivity> implements Unbinder {
    private T target;

    View tabImageBackView;

    View searchLayoutView;

    View oneTabSeleView;

    View twoTabSeleView;

    View thrTabSeleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second unbind fails at once instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the per-field work, so the target is no longer held and the next call hits
      // the check above.
      this.target = null;
    }

    protected void unbind(T target) {
      target.mBgRel = null;
      target.mTitleTv = null;
      // The listeners capture the target, so removing them keeps the views from holding on to the
      // activity after unbind.
      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      searchLayoutView.setOnClickListener(null);
      target.mSearch_layout = null;
      target.mTopRecy = null;
      target.mOrderRecy = null;
      target.mTabLayout = null;
      target.mAppbar = null;
      target.mTabTvs = null;
      oneTabSeleView.setOnClickListener(null);
      twoTabSeleView.setOnClickListener(null);
      thrTabSeleView.setOnClickListener(null);
    }
  }
}
