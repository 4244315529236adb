/*
 * Binds the cash-out screen's layout views into CashOutActivity's fields and routes the clicks of
 * seven views to the activity's single onViewClicked handler, which tells them apart by view id.
 * bind has to run after the activity's layout is set, because every lookup goes through source. It
 * returns an InnerUnbinder that keeps each clicked view, since four of them have no field on the
 * activity. Calling unbind on it removes those listeners and nulls the fields. Each listener
 * captures target, so until unbind runs the views keep a reference to the activity.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class CashOutActivity$$ViewBinder<T extends CashOutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can supply its own InnerUnbinder subtype.
    // The unbinder is created first so each clicked view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    // Reused for every view that gets both a field and a listener, so the same found instance is
    // cast into the field, kept for unbinding and given its listener.
    View view;
    // findRequiredView throws with the description string in its message when the id is missing
    // from the layout, and castView does the same when the view has the wrong type. A layout
    // change therefore fails here at bind time rather than later in the activity.
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
    target.etMoney = finder.castView(finder.findRequiredView(source, R.id.et_money, "field 'etMoney'"), R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    // Kept on the unbinder so unbind can clear this listener without going through the activity's
    // field.
    unbinder.viewTvAll = view;
    // Butterknife's debouncing listener ignores a further click until the main thread has
    // re-enabled clicks after the previous one. The enabled flag is shared by all debouncing
    // listeners, so a double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFee = finder.castView(finder.findRequiredView(source, R.id.tv_fee, "field 'tvFee'"), R.id.tv_fee, "field 'tvFee'");
    target.tvGet = finder.castView(finder.findRequiredView(source, R.id.tv_get, "field 'tvGet'"), R.id.tv_get, "field 'tvGet'");
    target.tvInfo = finder.castView(finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
    target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.llWexin = finder.castView(finder.findRequiredView(source, R.id.ll_wexin, "field 'llWexin'"), R.id.ll_wexin, "field 'llWexin'");
    target.ivWexinNo = finder.castView(finder.findRequiredView(source, R.id.iv_weixin_no, "field 'ivWexinNo'"), R.id.iv_weixin_no, "field 'ivWexinNo'");
    target.ivWexinPic = finder.castView(finder.findRequiredView(source, R.id.iv_weixin_pic, "field 'ivWexinPic'"), R.id.iv_weixin_pic, "field 'ivWexinPic'");
    target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    unbinder.viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    unbinder.viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, commit, blank-area and history views get no field on the activity, so the
    // unbinder's reference is the only way to remove their listeners later.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    unbinder.viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    unbinder.viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_blank, "method 'onViewClicked'");
    unbinder.viewBlank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_his, "method 'onViewClicked'");
    unbinder.viewTvHis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind and one reference per clicked view. Fields that have no listener
   * are reached through target alone.
   */
  protected static class InnerUnbinder<T extends CashOutActivity> implements Unbinder {
    private T target;

    View viewTvAll;

    View viewTvChange;

    View viewTvConfirm;

    View viewBack;

    View viewBtnCommit;

    View viewBlank;

    View viewTvHis;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching views
      // that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can extend the clearing. Listener views are reached through the
     * stored references, and the plain fields through target.
     */
    protected void unbind(T target) {
      target.tvMoney = null;
      target.etMoney = null;
      viewTvAll.setOnClickListener(null);
      target.tvAll = null;
      target.tvFee = null;
      target.tvGet = null;
      target.tvInfo = null;
      target.tvDesc = null;
      target.llWexin = null;
      target.ivWexinNo = null;
      target.ivWexinPic = null;
      target.tvTip = null;
      viewTvChange.setOnClickListener(null);
      target.tvChange = null;
      viewTvConfirm.setOnClickListener(null);
      target.tvConfirm = null;
      viewBack.setOnClickListener(null);
      viewBtnCommit.setOnClickListener(null);
      viewBlank.setOnClickListener(null);
      viewTvHis.setOnClickListener(null);
    }
  }
}
