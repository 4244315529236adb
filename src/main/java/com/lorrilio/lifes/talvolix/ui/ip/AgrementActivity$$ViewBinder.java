/*
 * Binds AgrementActivity's views into its public fields through ButterKnife and later undoes that
 * binding. bind looks up each required view in the source and casts it into the target's field. It
 * routes clicks on the back image to setOnClick and gathers fourteen text views into mTvs in a
 * fixed order that AgrementActivity.showData reads by position. The returned InnerUnbinder keeps
 * the target and the back view, so that unbind can detach the listener and clear every bound
 * field, and it can do so only once.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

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

public class AgrementActivity$$ViewBinder<T extends AgrementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AgrementActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife's findRequiredView throws when the id is absent from the layout, so a layout
    // without any of these ids stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // The back view is kept on the unbinder so that its click listener can be removed at unbind
    // time.
    unbinder.tabImageBackView = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap on back
    // reaches setOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
    target.mBgRel = finder.castView(view, R.id.bg_rel, "field 'mBgRel'");
    // Order is a contract with showData: index 0 is the page title, indexes 1 to 8 are head and
    // content pairs, and indexes 9 to 13 take the fifth entry's other and row fields. Reordering
    // these ids moves text into the wrong views.
    target.mTvs = Utils.listOf(
        (TextView) finder.findRequiredView(source, R.id.titleTv, "field 'mTvs'"),
        (TextView) finder.findRequiredView(source, R.id.two_titleTv, "field 'mTvs'"),
        (TextView) finder.findRequiredView(source, R.id.two_docTv, "field 'mTvs'"),
        (TextView) finder.findRequiredView(source, R.id.thr_titleTv, "field 'mTvs'"),
        (TextView) finder.findRequiredView(source, R.id.thr_docTv, "field 'mTvs'"),
        (TextView) finder.findRequiredView(source, R.id.fou_titleTv, "field 'mTvs'"),
        (TextView) finder.findRequiredView(source, R.id.fou_docTv, "field 'mTvs'"),
        (TextView) finder.findRequiredView(source, R.id.fiv_titleTv, "field 'mTvs'"),
        (TextView) finder.findRequiredView(source, R.id.fiv_docTv, "field 'mTvs'"),
        (TextView) finder.findRequiredView(source, R.id.six_titleTv, "field 'mTvs'"),
        (TextView) finder.findRequiredView(source, R.id.six_docTv, "field 'mTvs'"),
        (TextView) finder.findRequiredView(source, R.id.sev_titleTv, "field 'mTvs'"),
        (TextView) finder.findRequiredView(source, R.id.eig_docTv, "field 'mTvs'"),
        (TextView) finder.findRequiredView(source, R.id.nin_docTv, "field 'mTvs'"));
    return unbinder;
  }

  protected AgrementActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, then drops it, so a spent unbinder keeps no reference to the
   * activity.
   */
  protected static class InnerUnbinder<T extends AgrementActivity> implements Unbinder {
    private T target;

    View tabImageBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, because target was nulled by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes the listener first, so the back view can no longer call setOnClick on an activity
     * whose fields are being cleared.
     */
    protected void unbind(T target) {
      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mBgRel = null;
      target.mTvs = null;
    }
  }
}
