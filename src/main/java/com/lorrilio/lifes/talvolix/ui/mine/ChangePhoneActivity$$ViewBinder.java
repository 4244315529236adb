/*
 * Wires ChangePhoneActivity's layout into its public fields. Each required view is looked up in
 * the source and cast to the field's type. Five of them also get a debounced click listener that
 * forwards to target.setOnClick, and two pairs of views are collected into lists. bind returns an
 * InnerUnbinder that keeps the clickable views so it can later detach their listeners and null
 * every bound field. Each lookup carries a description of the field, so a missing view can be
 * reported by name.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // The view is kept on the unbinder because unbind detaches the listener through this
    // reference, not through the target's field.
    unbinder.view2131232834 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so one tap
    // triggers setOnClick once. All five listeners route to that same method, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.setOnClick(v);
      }
    });
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    target.mPhoneLayout = finder.castView(finder.findRequiredView(source, R.id.phone_layout, "field 'mPhoneLayout'"), R.id.phone_layout, "field 'mPhoneLayout'");
    target.mVerLayout = finder.castView(finder.findRequiredView(source, R.id.ver_layout, "field 'mVerLayout'"), R.id.ver_layout, "field 'mVerLayout'");
    target.mPhoneTv = finder.castView(finder.findRequiredView(source, R.id.phoneTv, "field 'mPhoneTv'"), R.id.phoneTv, "field 'mPhoneTv'");
    view = finder.findRequiredView(source, R.id.get_verif_btn, "field 'mVerifBtn' and method 'setOnClick'");
    target.mVerifBtn = finder.castView(view, R.id.get_verif_btn, "field 'mVerifBtn'");
    unbinder.view2131231353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.setOnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.last_verif_edit, "field 'mLastVerifEd' and method 'setOnClick'");
    target.mLastVerifEd = finder.castView(view, R.id.last_verif_edit, "field 'mLastVerifEd'");
    unbinder.view2131231872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.setOnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'setOnClick'");
    target.mNextBtn = finder.castView(view, R.id.next_btn, "field 'mNextBtn'");
    unbinder.view2131232190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.setOnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.get_new_verif_btn, "field 'mGetVerifBtn' and method 'setOnClick'");
    target.mGetVerifBtn = finder.castView(view, R.id.get_new_verif_btn, "field 'mGetVerifBtn'");
    unbinder.view2131231352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.setOnClick(v);
      }
    });
    // The argument order fixes the list indexes: 0 is the phone_ed_layout view and 1 is the
    // ver_change_layout view, and ChangePhoneActivity.showVerif relies on this when it reveals
    // them.
    target.mNewLayouts = Utils.listOf(
        finder.<RelativeLayout>findRequiredView(source, R.id.phone_ed_layout, "field 'mNewLayouts'"), 
        finder.<RelativeLayout>findRequiredView(source, R.id.ver_change_layout, "field 'mNewLayouts'"));
    // Likewise, index 0 is phone_edit, which the activity reads as the new number, and index 1 is
    // new_verif_edit, which it reads as that number's code.
    target.mEditLayout = Utils.listOf(
        finder.<EditText>findRequiredView(source, R.id.phone_edit, "field 'mEditLayout'"), 
        finder.<EditText>findRequiredView(source, R.id.new_verif_edit, "field 'mEditLayout'"));
    return unbinder;
  }

  /**
   * Protected so that a subclass can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChangePhoneActivity> implements Unbinder {
    private T target;

    View view2131232834;

    View view2131231353;

    View view2131231872;

    View view2131232190;

    View view2131231352;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first pass clears the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views, so nulling the target's fields cannot lose
     * the reference needed to detach them.
     */
    protected void unbind(T target) {
      target.mBgRel = null;
      view2131232834.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mPhoneLayout = null;
      target.mVerLayout = null;
      target.mPhoneTv = null;
      view2131231353.setOnClickListener(null);
      target.mVerifBtn = null;
      view2131231872.setOnClickListener(null);
      target.mLastVerifEd = null;
      view2131232190.setOnClickListener(null);
      target.mNextBtn = null;
      view2131231352.setOnClickListener(null);
      target.mGetVerifBtn = null;
      target.mNewLayouts = null;
      target.mEditLayout = null;
    }
  }
}
