/*
 * Binds the evaluation screen's views to its public fields and wires up its click handling. bind
 * looks up each required view by id in source and casts it into the matching field of target. For
 * the back image, the post button and both face labels, it attaches a listener that forwards to
 * target.setOnClick. It returns an InnerUnbinder that keeps those four clickable views, so
 * unbinding can later remove their listeners and null every field set here. The smile and cry
 * labels are looked up twice, once for the listener and once for the mExpress list.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class Service_Evaluation_Activity$$ViewBinder<T extends Service_Evaluation_Activity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call throws with the quoted description if its id is not in source, so a
   * layout missing any of these ids stops binding partway through.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
    target.mBgRel = finder.castView(view, R.id.bg_rel, "field 'mBgRel'");
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // The view is kept so that unbind can remove this listener later without a second lookup.
    unbinder.tabImageBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on back does not call
    // finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.storeImg, "field 'mStoreImg'");
    target.mStoreImg = finder.castView(view, R.id.storeImg, "field 'mStoreImg'");
    view = finder.findRequiredView(source, R.id.flow_eva, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.flow_eva, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.put_recy, "field 'mPutRecy'");
    target.mPutRecy = finder.castView(view, R.id.put_recy, "field 'mPutRecy'");
    view = finder.findRequiredView(source, R.id.post_btn, "field 'mPostBtn' and method 'setOnClick'");
    target.mPostBtn = finder.castView(view, R.id.post_btn, "field 'mPostBtn'");
    unbinder.postBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.smileTv, "method 'setOnClick'");
    unbinder.smileTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cryTv, "method 'setOnClick'");
    unbinder.cryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // listOf keeps the argument order, so index 0 is the store name view and index 1 the address
    // view.
    target.mStoreDocs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.storeNameTv, "field 'mStoreDocs'"), 
        finder.<TextView>findRequiredView(source, R.id.storeAddTv, "field 'mStoreDocs'"));
    // This order matters: setOnClick and setCheckGrey treat index 0 as the smile label and index 1
    // as the cry label.
    target.mExpress = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.smileTv, "field 'mExpress'"), 
        finder.<TextView>findRequiredView(source, R.id.cryTv, "field 'mExpress'"));
    target.mEraEds = Utils.listOf(
        finder.<EditText>findRequiredView(source, R.id.eva_ed, "field 'mEraEds'"), 
        finder.<EditText>findRequiredView(source, R.id.phone_ed, "field 'mEraEds'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds target until unbind. The four View fields are set by bind only for the views that have
   * click listeners.
   */
  protected static class InnerUnbinder<T extends Service_Evaluation_Activity> implements Unbinder {
    private T target;

    View tabImageBackView;

    View postBtnView;

    View smileTvView;

    View cryTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * After the first call target is null, so a second call throws and unbind works only once.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * The listeners are removed as well as the fields nulled, so the views stop holding an
     * anonymous listener that refers to target.
     */
    protected void unbind(T target) {
      target.mBgRel = null;
      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mStoreImg = null;
      target.mFlowLayout = null;
      target.mPutRecy = null;
      postBtnView.setOnClickListener(null);
      target.mPostBtn = null;
      smileTvView.setOnClickListener(null);
      cryTvView.setOnClickListener(null);
      target.mStoreDocs = null;
      target.mExpress = null;
      target.mEraEds = null;
    }
  }
}
