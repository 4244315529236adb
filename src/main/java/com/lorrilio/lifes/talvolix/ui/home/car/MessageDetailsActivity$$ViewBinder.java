/*
 * Binds MessageDetailsActivity's views to its public fields with Butter Knife: the back image, the
 * title, an image and three lists of TextViews. Only the back image gets a click listener, and
 * that listener calls setOnClick. bind returns an InnerUnbinder that remembers this one view. Its
 * unbind removes the listener and nulls every bound field, and it throws if called a second time.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class MessageDetailsActivity$$ViewBinder<T extends MessageDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from the bound hierarchy; the quoted description
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.tabImageBackView = view;
    // The debouncing listener filters out rapid repeat clicks before setOnClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.msg_det_img, "field 'mSgImg'");
    target.mSgImg = finder.castView(view, R.id.msg_det_img, "field 'mSgImg'");
    // List order sets the indices: mTopTvs holds titleTv at 0 and dateTv at 1.
    target.mTopTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.titleTv, "field 'mTopTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.dateTv, "field 'mTopTvs'"));
    // Holds the six intro views in order: introTv, then intro_one through intro_fiv.
    target.mIntroTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.introTv, "field 'mIntroTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.intro_one, "field 'mIntroTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.intro_two, "field 'mIntroTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.intro_thr, "field 'mIntroTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.intro_fou, "field 'mIntroTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.intro_fiv, "field 'mIntroTvs'"));
    // Uses the same order as mIntroTvs, with the _det views, so index 0 is intro_det_Tv, index 1
    // is intro_one_det, and so on.
    target.mIntroDetailsTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.intro_det_Tv, "field 'mIntroDetailsTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.intro_one_det, "field 'mIntroDetailsTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.intro_two_det, "field 'mIntroDetailsTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.intro_thr_det, "field 'mIntroDetailsTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.intro_fou_det, "field 'mIntroDetailsTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.intro_fiv_det, "field 'mIntroDetailsTvs'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.lorrilio.lifes.talvolix.ui.home.car.MessageDetailsActivity> implements Unbinder {
    private T target;

    /**
     * The only view kept, because it is the only one with a listener to remove.
     */
    View tabImageBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws here, and target is nulled only after the fields have been
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mSgImg = null;
      target.mTopTvs = null;
      target.mIntroTvs = null;
      target.mIntroDetailsTvs = null;
    }
  }
}
