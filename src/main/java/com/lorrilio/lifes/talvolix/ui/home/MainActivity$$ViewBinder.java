/*
 * Binds MainActivity's views for ButterKnife: bind looks up each required view in the source,
 * stores it in the activity's fields, and gives the mask and the five bottom tab containers
 * debounced click listeners that call the activity's handlers. It also fills three five-element
 * lists in tab order. The returned InnerUnbinder keeps every view that got a listener, so unbind
 * can detach those listeners and null the same activity fields, and it may run only once.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;

/**
 * T is bounded to MainActivity so its fields can be assigned directly, which requires those fields
 * to be non-private in that class.
 */
public class MainActivity$$ViewBinder<T extends com.lorrilio.lifes.talvolix.ui.home.MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so that each view with a listener can be recorded as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is only used in the failure message if the view is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tab_mask_view, "field 'tabMaskView' and method 'onClick'");
    target.tabMaskView = view;
    unbinder.tabMaskView = view;
    // The debouncing base class filters rapid repeated clicks before doClick forwards to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dl_handler = (DefaultLayout) finder.castView(finder.findRequiredView(source, 2131231193, "field 'dl_handler'"), 2131231193, "field 'dl_handler'");
    // All five bottom containers forward to the same onViewClicked, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.bot_rel_one, "method 'onViewClicked'");
    unbinder.botRelOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bot_rel_two, "method 'onViewClicked'");
    unbinder.botRelTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bot_rel_thr, "method 'onViewClicked'");
    unbinder.botRelThrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bot_rel_fou, "method 'onViewClicked'");
    unbinder.botRelFouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bot_rel_five, "method 'onViewClicked'");
    unbinder.botRelFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each list is built in tab order one to five, so index i in mLinList, mImgList and mTxtList
    // refers to the same tab; MainActivity uses indices 0 to 4 on that basis. The containers found
    // here are the same views that received click listeners above.
    target.mLinList = Utils.listOf(
          (LinearLayout) finder.findRequiredView(source, R.id.bot_rel_one, "field 'mLinList'"),
          (LinearLayout) finder.findRequiredView(source, R.id.bot_rel_two, "field 'mLinList'"),
          (LinearLayout) finder.findRequiredView(source, R.id.bot_rel_thr, "field 'mLinList'"),
          (LinearLayout) finder.findRequiredView(source, R.id.bot_rel_fou, "field 'mLinList'"),
          (LinearLayout) finder.findRequiredView(source, R.id.bot_rel_five, "field 'mLinList'"));
    target.mImgList = Utils.listOf(
          (ImageView) finder.findRequiredView(source, R.id.bot_one_img, "field 'mImgList'"),
          (ImageView) finder.findRequiredView(source, R.id.bot_two_img, "field 'mImgList'"),
          (ImageView) finder.findRequiredView(source, R.id.bot_thr_img, "field 'mImgList'"),
          (ImageView) finder.findRequiredView(source, R.id.bot_fou_img, "field 'mImgList'"),
          (ImageView) finder.findRequiredView(source, R.id.bot_five_img, "field 'mImgList'"));
    target.mTxtList = Utils.listOf(
          (TextView) finder.findRequiredView(source, R.id.bot_one_tv, "field 'mTxtList'"),
          (TextView) finder.findRequiredView(source, R.id.bot_two_tv, "field 'mTxtList'"),
          (TextView) finder.findRequiredView(source, R.id.bot_thr_tv, "field 'mTxtList'"),
          (TextView) finder.findRequiredView(source, R.id.bot_fou_tv, "field 'mTxtList'"),
          (TextView) finder.findRequiredView(source, R.id.bot_five_tv, "field 'mTxtList'"));
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds only the views that received listeners; fields that got no listener are cleared through
   * the target alone.
   */
  protected static class InnerUnbinder<T extends com.lorrilio.lifes.talvolix.ui.home.MainActivity> implements Unbinder {
    private T target;

    View tabMaskView;

    View botRelOneView;

    View botRelTwoView;

    View botRelThrView;

    View botRelFouView;

    View botRelFiveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the recorded views before the target fields are nulled, so the
     * views stop calling into the activity even if something still holds them.
     */
    protected void unbind(T target) {
      tabMaskView.setOnClickListener(null);
      target.tabMaskView = null;
      target.dl_handler = null;
      botRelOneView.setOnClickListener(null);
      botRelTwoView.setOnClickListener(null);
      botRelThrView.setOnClickListener(null);
      botRelFouView.setOnClickListener(null);
      botRelFiveView.setOnClickListener(null);
      target.mLinList = null;
      target.mImgList = null;
      target.mTxtList = null;
    }
  }
}
