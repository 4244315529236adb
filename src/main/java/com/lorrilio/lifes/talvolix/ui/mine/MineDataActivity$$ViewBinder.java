/*
 * Binds a MineDataActivity to its inflated layout. bind looks up each required view by id in the
 * source, stores the typed views in the activity's public fields, and attaches debouncing click
 * listeners that forward to target.setOnClick. It records every view that received a listener in
 * an InnerUnbinder and returns it, so that a later unbind call can detach those listeners and null
 * the activity's fields. bind has to run after the layout is in place, because every lookup here
 * is a required one and fails when its id is absent.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * Generic over T so the same binder serves MineDataActivity and any subclass of it; only fields
 * and methods declared on MineDataActivity are touched.
 */
public class MineDataActivity$$ViewBinder<T extends MineDataActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a click listener can be stored on it as
    // soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
    View view;
    // One lookup serves both the mBackImg field and the click binding, so the description text
    // names both uses for the error message.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.tabImageBackView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a double
    // tap on back does not run setOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    target.mHeadImg = finder.castView(finder.findRequiredView(source, R.id.headImg, "field 'mHeadImg'"), R.id.headImg, "field 'mHeadImg'");
    // The five data rows are looked up here only for their click handlers; the same ids are looked
    // up again below to build mDataLists.
    view = finder.findRequiredView(source, R.id.data_one, "method 'setOnClick'");
    unbinder.dataOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.data_two, "method 'setOnClick'");
    unbinder.dataTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.data_thr, "method 'setOnClick'");
    unbinder.dataThrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.data_fou, "method 'setOnClick'");
    unbinder.dataFouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.data_five, "method 'setOnClick'");
    unbinder.dataFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // List order fixes the indices the activity relies on: index 0 is data_one through index 4 for
    // data_five.
    target.mDataLists = Utils.listOf(
        finder.<RelativeLayout>findRequiredView(source, R.id.data_one, "field 'mDataLists'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.data_two, "field 'mDataLists'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.data_thr, "field 'mDataLists'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.data_fou, "field 'mDataLists'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.data_five, "field 'mDataLists'"));
    // MineDataActivity reads these by position: 0 nichenTv (nickname), 1 sexTv, 2 dateTv, 3
    // phoneTv, so reordering here changes which label each update writes to.
    target.mRightTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.nichenTv, "field 'mRightTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.sexTv, "field 'mRightTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.dateTv, "field 'mRightTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.phoneTv, "field 'mRightTvs'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus every view that had a listener attached, which is exactly what unbind
   * needs to undo.
   */
  protected static class InnerUnbinder<T extends MineDataActivity> implements Unbinder {
    private T target;

    View tabImageBackView;

    View dataOneView;

    View dataTwoView;

    View dataThrView;

    View dataFouView;

    View dataFiveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws rather than clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed from the stored views before the fields are nulled; the data rows are
     * cleared through the stored views because mDataLists is nulled here too.
     */
    protected void unbind(T target) {
      target.mBgRel = null;

      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mHeadImg = null;

      dataOneView.setOnClickListener(null);
      dataTwoView.setOnClickListener(null);
      dataThrView.setOnClickListener(null);
      dataFouView.setOnClickListener(null);
      dataFiveView.setOnClickListener(null);
      target.mDataLists = null;
      target.mRightTvs = null;
    }
  }
}
