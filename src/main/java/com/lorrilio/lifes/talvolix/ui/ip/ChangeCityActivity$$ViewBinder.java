/*
 * Binds ChangeCityActivity's views and click handlers from a layout source and returns an object
 * that undoes the binding. bind looks up each required id through Finder and casts it into the
 * matching activity field. It attaches debounced click listeners that forward to
 * target.setOnClick, plus a long-click on the back image that forwards to onLongClick. Views
 * carrying listeners are also kept on the InnerUnbinder, so unbind can detach them and then clear
 * the activity fields. unbind may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class ChangeCityActivity$$ViewBinder<T extends ChangeCityActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each view given a listener can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error Finder raises when the id is absent from the
    // layout, so a missing view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
    target.mBgRel = finder.<RelativeLayout>castView(view, R.id.bg_rel, "field 'mBgRel'");
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg', method 'setOnClick', and method 'onLongClick'");
    target.mBackImg = finder.<ImageView>castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.tabImageBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches setOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The activity's result is passed straight back; because it returns true, the long press
        // is consumed and no click follows it.
        return target.onLongClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = finder.<TextView>castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.addTv, "field 'mAddTv'");
    target.mAddTv = finder.<TextView>castView(view, R.id.addTv, "field 'mAddTv'");
    view = finder.findRequiredView(source, R.id.add_img, "field 'mAddImg'");
    target.mAddImg = finder.<ImageView>castView(view, R.id.add_img, "field 'mAddImg'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tv_city'");
    target.tv_city = finder.<TextView>castView(view, R.id.tv_city, "field 'tv_city'");
    view = finder.findRequiredView(source, R.id.debug_container, "field 'debug_container'");
    target.debug_container = view;
    view = finder.findRequiredView(source, R.id.debug_one_container, "field 'debug_one_container'");
    target.debug_one_container = view;
    view = finder.findRequiredView(source, R.id.debug_two_container, "field 'debug_two_container'");
    target.debug_two_container = view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.<EditText>castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'setOnClick'");
    target.tv_submit = finder.<TextView>castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The bindings from here to the production button give views a click handler only, with no
    // activity field, so the unbinder alone keeps a reference to them.
    view = finder.findRequiredView(source, R.id.return_img, "method 'setOnClick'");
    unbinder.returnImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fou_btn, "method 'setOnClick'");
    unbinder.fouBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yes_btn, "method 'setOnClick'");
    unbinder.yesBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.development_environment, "method 'setOnClick'");
    unbinder.developView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.testing_environment, "method 'setOnClick'");
    unbinder.testingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.production_environment, "method 'setOnClick'");
    unbinder.productView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The three environment views are looked up again and listed in the order development,
    // testing, production; the activity's initDebug pairs list index i with server index i, so
    // this order matters.
    target.tvConfigs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.development_environment, "field 'tvConfigs'"),
        finder.<TextView>findRequiredView(source, R.id.testing_environment, "field 'tvConfigs'"),
        finder.<TextView>findRequiredView(source, R.id.production_environment, "field 'tvConfigs'"));
    return unbinder;
  }

  /**
   * Protected hook, so a subclass of this binder can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs; bind writes the view fields directly.
   */
  protected static class InnerUnbinder<T extends ChangeCityActivity> implements Unbinder {
    private T target;

    View tabImageBackView;

    View submitView;

    View returnImgView;

    View fouBtnView;

    View yesBtnView;

    View developView;

    View testingView;

    View productView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks bindings that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns, so if that call throws the target is still
      // held.
      this.target = null;
    }

    /**
     * Detaches every listener bind attached and nulls every field it set, including the tvConfigs
     * list.
     */
    protected void unbind(T target) {
      target.mBgRel = null;

      tabImageBackView.setOnClickListener(null);
      tabImageBackView.setOnLongClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mAddTv = null;
      target.mAddImg = null;
      target.tv_city = null;
      target.debug_container = null;
      target.debug_one_container = null;
      target.debug_two_container = null;
      target.et_password = null;
      submitView.setOnClickListener(null);
      target.tv_submit = null;
      returnImgView.setOnClickListener(null);
      fouBtnView.setOnClickListener(null);
      yesBtnView.setOnClickListener(null);
      developView.setOnClickListener(null);
      testingView.setOnClickListener(null);
      productView.setOnClickListener(null);
      target.tvConfigs = null;
    }
  }
}
