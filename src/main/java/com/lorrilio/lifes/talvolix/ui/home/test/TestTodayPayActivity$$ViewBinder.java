/*
 * Binds the activity's views and click handlers against a source through a Finder, and returns an
 * unbinder that undoes that work. bind looks up each required view by id and casts it into the
 * matching public field of the activity. For five clickable ids it installs a debounced listener
 * that forwards to the activity's setOnClick, and it records each of those views on the
 * InnerUnbinder so the listener can be detached later. The three tab containers and the three tab
 * labels are gathered into lists in id order, so indexes 0, 1 and 2 map to the first, second and
 * third tab. An unbinder can clear its bindings once.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class TestTodayPayActivity$$ViewBinder<T extends TestTodayPayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
    target.mBgRel = finder.castView(view, R.id.bg_rel, "field 'mBgRel'");
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.iv_right_top, "field 'mRightImg'");
    target.mRightImg = finder.castView(view, R.id.iv_right_top, "field 'mRightImg'");
    // This view is both a field and a click target, so the description names both uses in case the
    // lookup fails.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // Kept so that unbind can clear this view's listener.
    unbinder.tabImageBackView = view;
    // The debouncing listener suppresses rapid repeat clicks, then hands the clicked view to the
    // activity's single setOnClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_layout, "field 'mSearch_layout' and method 'setOnClick'");
    target.mSearch_layout = finder.castView(view, R.id.search_layout, "field 'mSearch_layout'");
    unbinder.searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top_recy, "field 'mTopRecy'");
    target.mTopRecy = finder.castView(view, R.id.top_recy, "field 'mTopRecy'");
    view = finder.findRequiredView(source, R.id.pay_recy, "field 'mPayRecy'");
    target.mPayRecy = finder.castView(view, R.id.pay_recy, "field 'mPayRecy'");
    view = finder.findRequiredView(source, R.id.appBar, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, R.id.appBar, "field 'mAppBar'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    // The three tab containers have no field of their own, so each is looked up here only to
    // attach the click forwarder, and looked up again below for the list.
    view = finder.findRequiredView(source, R.id.one_tab_sele, "method 'setOnClick'");
    unbinder.oneTabSeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.two_tab_sele, "method 'setOnClick'");
    unbinder.twoTabSeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.thr_tab_sele, "method 'setOnClick'");
    unbinder.thrTabSeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The casts throw ClassCastException if the layout uses another view type, and the list order
    // gives mSeleLayout.get(0) as the first tab.
    target.mSeleLayout = Utils.listOf(
        (RelativeLayout) finder.findRequiredView(source, R.id.one_tab_sele, "field 'mSeleLayout'"), 
        (RelativeLayout) finder.findRequiredView(source, R.id.two_tab_sele, "field 'mSeleLayout'"), 
        (RelativeLayout) finder.findRequiredView(source, R.id.thr_tab_sele, "field 'mSeleLayout'"));
    // The activity relabels tabs through mTabTvs indexes 0 to 2, so this order must match the
    // order of the three tab containers.
    target.mTabTvs = Utils.listOf(
        (TextView) finder.findRequiredView(source, R.id.one_tab_tv, "field 'mTabTvs'"), 
        (TextView) finder.findRequiredView(source, R.id.two_tab_tv, "field 'mTabTvs'"), 
        (TextView) finder.findRequiredView(source, R.id.thr_tab_tv, "field 'mTabTvs'"));
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target, plus the five views whose listeners must be detached, for the time between
   * bind and unbind.
   */
  protected static class InnerUnbinder<T extends TestTodayPayActivity> implements Unbinder {
    /**
     * Reset to null after unbinding, and null is what marks the bindings as cleared.
     */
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
      // A second unbind call throws here instead of touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Detaches every click listener this binder installed and nulls every bound field on the
     * activity, so the activity no longer references its views.
     */
    protected void unbind(T target) {
      target.mBgRel = null;
      target.mTitleTv = null;
      target.mRightImg = null;
      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      searchLayoutView.setOnClickListener(null);
      target.mSearch_layout = null;
      target.mTopRecy = null;
      target.mPayRecy = null;
      target.mAppBar = null;
      target.mTabLayout = null;
      oneTabSeleView.setOnClickListener(null);
      twoTabSeleView.setOnClickListener(null);
      thrTabSeleView.setOnClickListener(null);
      target.mSeleLayout = null;
      target.mTabTvs = null;
    }
  }
}
