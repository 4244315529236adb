/*
 * Binds the settings screen's views and click handlers onto a SettingActivity and undoes that
 * binding later. bind runs once the activity's layout is in place: it looks up each view by id,
 * stores it in the target's fields, and attaches listeners that forward to setOnClick or
 * onLongClick. Views that get a listener are also kept in the returned InnerUnbinder. That
 * unbinder's unbind must be called at most once; it clears the listeners and nulls the target's
 * view fields.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from source, and castView throws if the view has
   * the wrong type; the quoted strings only label the field or method in that error. Any missing
   * view from the layout therefore aborts the whole bind.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each view that gets a listener can be recorded on it as the lookups
    // proceed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // Kept so unbind can later detach this view's listener; the target field alone would not be
    // enough, because unbind nulls it.
    unbinder.view1 = view;
    // Every click on a bound view goes to the single target.setOnClick, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.login_out_btn, "field 'mLoginBtn' and method 'setOnClick'");
    target.mLoginBtn = finder.castView(view, R.id.login_out_btn, "field 'mLoginBtn'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.new_version, "field 'mNewVersion' and method 'setOnClick'");
    target.mNewVersion = finder.castView(view, R.id.new_version, "field 'mNewVersion'");
    unbinder.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // This container is the only view with both a click and a long-click handler; together they
    // drive the hidden debug-panel sequence in the activity.
    view = finder.findRequiredView(source, R.id.layout_container, "field 'layout_container', method 'setOnClick', and method 'onLongClick'");
    target.layout_container = view;
    unbinder.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The return value is passed straight through, so the target decides whether the long press is
    // consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    // Bound without a cast or listener because the target field is a plain View.
    target.debug_container = finder.findRequiredView(source, R.id.debug_container, "field 'debug_container'");
    target.et_password = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'setOnClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The six settings rows have no single-view field; here they only get click listeners, and
    // they are looked up again below to build mLayouts.
    view = finder.findRequiredView(source, R.id.set_one_layout, "method 'setOnClick'");
    unbinder.view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_two_layout, "method 'setOnClick'");
    unbinder.view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_thr_layout, "method 'setOnClick'");
    unbinder.view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_fou_layout, "method 'setOnClick'");
    unbinder.view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_fiv_layout, "method 'setOnClick'");
    unbinder.view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set_six_layout, "method 'setOnClick'");
    unbinder.view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // Second lookup of the same six row ids, this time collected in order into one list; it
    // assumes every row is a RelativeLayout.
    target.mLayouts = Utils.listOf(
        finder.<RelativeLayout>findRequiredView(source, R.id.set_one_layout, "field 'mLayouts'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.set_two_layout, "field 'mLayouts'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.set_thr_layout, "field 'mLayouts'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.set_fou_layout, "field 'mLayouts'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.set_fiv_layout, "field 'mLayouts'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.set_six_layout, "field 'mLayouts'"));
    // Order matters to the activity: index 0 is read as the cache-size text and index 1 as the
    // version text.
    target.mMeroryTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.memory_tv, "field 'mMeroryTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.verson_tv, "field 'mMeroryTvs'"));
    target.mSwitchBtn = Utils.listOf(
        finder.<Switch>findRequiredView(source, R.id.push_switch, "field 'mSwitchBtn'"), 
        finder.<Switch>findRequiredView(source, R.id.wifi_switch, "field 'mSwitchBtn'"));
    // The caller must keep this unbinder; it is the only holder of the listener views needed to
    // undo the binding.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can supply its own unbinder that also clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the link to the target until unbind; after that, target is null and a second unbind call
   * fails.
   */
  protected static class InnerUnbinder<T extends SettingActivity> implements Unbinder {
    private T target;

    /**
     * view1 to view11 each hold one view that got a listener in bind, in the order they were
     * bound.
     */
    View view1;

    View view2;

    View view3;

    View view4;

    View view5;

    View view6;

    View view7;

    View view8;

    View view9;

    View view10;

    View view11;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against double unbinding; the first call nulls target, so any later call throws
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled after the field clearing so the subclass hook sees a live target.
      target = null;
    }

    protected void unbind(T target) {
      target.mBgRel = null;
      view1.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      view2.setOnClickListener(null);
      target.mLoginBtn = null;
      view3.setOnClickListener(null);
      target.mNewVersion = null;
      // The layout container had two listeners attached, so both are removed.
      view4.setOnClickListener(null);
      view4.setOnLongClickListener(null);
      target.layout_container = null;
      target.debug_container = null;
      target.et_password = null;
      view5.setOnClickListener(null);
      target.tv_submit = null;
      view6.setOnClickListener(null);
      view7.setOnClickListener(null);
      view8.setOnClickListener(null);
      view9.setOnClickListener(null);
      view10.setOnClickListener(null);
      view11.setOnClickListener(null);
      target.mLayouts = null;
      target.mMeroryTvs = null;
      target.mSwitchBtn = null;
    }
  }
}
