/*
 * Binds EvaluationActivity's header, store, input and submit views to its fields by id, casting
 * and assigning each one. Clicks on the back icon, the submit button and five rating images are
 * routed to target.setOnClick through DebouncingOnClickListener. The rating images are also
 * gathered into mEvaImgs in a fixed order. InnerUnbinder remembers every view that was given a
 * listener, so its single permitted unbind can detach them and null the activity's fields.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class EvaluationActivity$$ViewBinder<T extends EvaluationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the id is missing from the source, with the quoted text naming the
    // field or method in the message, so the layout must contain all of these ids.
    view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
    target.mBgRel = finder.castView(view, R.id.bg_rel, "field 'mBgRel'");
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.tabImageBackView = view;
    // The debouncing listener drops any click that arrives, on any debounced view, before the main
    // thread has processed the previous one, which keeps a double tap from running setOnClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.storeImg, "field 'mStoreImg'");
    target.mStoreImg = finder.castView(view, R.id.storeImg, "field 'mStoreImg'");
    view = finder.findRequiredView(source, R.id.storeTv, "field 'mStoreTv'");
    target.mStoreTv = finder.castView(view, R.id.storeTv, "field 'mStoreTv'");
    view = finder.findRequiredView(source, R.id.eva_ed, "field 'mEva_ed'");
    target.mEva_ed = finder.castView(view, R.id.eva_ed, "field 'mEva_ed'");
    view = finder.findRequiredView(source, R.id.key_numTv, "field 'mNumTv'");
    target.mNumTv = finder.castView(view, R.id.key_numTv, "field 'mNumTv'");
    view = finder.findRequiredView(source, R.id.evalBtn, "field 'mEvaBtn' and method 'setOnClick'");
    target.mEvaBtn = finder.castView(view, R.id.evalBtn, "field 'mEvaBtn'");
    // Stored so unbind can remove the listener; the button is also kept in mEvaBtn.
    unbinder.evalBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The five rating images have no individual fields; each gets only a click listener here and
    // can be reached by index through mEvaImgs.
    view = finder.findRequiredView(source, R.id.one_evaImg, "method 'setOnClick'");
    unbinder.oneEvaImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.two_evaImg, "method 'setOnClick'");
    unbinder.twoEvaImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.thr_evaImg, "method 'setOnClick'");
    unbinder.thrEvaImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fou_evaImg, "method 'setOnClick'");
    unbinder.fouEvaImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fiv_evaImg, "method 'setOnClick'");
    unbinder.fivEvaImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // Indices 0 to 4 follow one_evaImg through fiv_evaImg, matching the order of the @BindViews
    // annotation in the activity.
    target.mEvaImgs = Utils.listOf(
        finder.<ImageView>findRequiredView(source, R.id.one_evaImg, "field 'mEvaImgs'"), 
        finder.<ImageView>findRequiredView(source, R.id.two_evaImg, "field 'mEvaImgs'"), 
        finder.<ImageView>findRequiredView(source, R.id.thr_evaImg, "field 'mEvaImgs'"), 
        finder.<ImageView>findRequiredView(source, R.id.fou_evaImg, "field 'mEvaImgs'"), 
        finder.<ImageView>findRequiredView(source, R.id.fiv_evaImg, "field 'mEvaImgs'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbinding, plus each view that received a listener; the view fields are
   * package-private so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends EvaluationActivity> implements Unbinder {
    private T target;

    View tabImageBackView;

    View evalBtnView;

    View oneEvaImgView;

    View twoEvaImgView;

    View thrEvaImgView;

    View fouEvaImgView;

    View fivEvaImgView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a repeated unbind throws rather
      // than acting twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears all seven listeners and nulls every field set in bind; after this the activity's
     * bound fields are null and must not be used.
     */
    protected void unbind(T target) {
      target.mBgRel = null;
      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mStoreImg = null;
      target.mStoreTv = null;
      target.mEva_ed = null;
      target.mNumTv = null;
      evalBtnView.setOnClickListener(null);
      target.mEvaBtn = null;
      oneEvaImgView.setOnClickListener(null);
      twoEvaImgView.setOnClickListener(null);
      thrEvaImgView.setOnClickListener(null);
      fouEvaImgView.setOnClickListener(null);
      fivEvaImgView.setOnClickListener(null);
      target.mEvaImgs = null;
    }
  }
}
