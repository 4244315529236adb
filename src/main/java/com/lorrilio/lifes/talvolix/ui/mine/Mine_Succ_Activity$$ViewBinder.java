/*
 * Connects Mine_Succ_Activity to its layout. bind looks up each required view by id, casts it to
 * the field's type and stores it on the activity, then wires four views to the activity's
 * setOnClick through debouncing listeners. It returns an InnerUnbinder that keeps those four
 * clickable views. Later, unbind removes their listeners and nulls every bound field. bind must
 * run before the activity touches the fields, and unbind may run only once.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class Mine_Succ_Activity$$ViewBinder<T extends Mine_Succ_Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it can record each clickable view as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    View view;
    // findRequiredView throws, quoting the description string, when the id is absent from the
    // layout, so a missing view shows up at bind time rather than as a later null.
    view = (View) finder.findRequiredView(source, R.id.tab_next, "field 'mTab_next' and method 'setOnClick'");
    target.mTab_next = finder.castView(view, R.id.tab_next, "field 'mTab_next'");
    unbinder.tabNextView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach setOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mStatus_img = finder.castView((View) finder.findRequiredView(source, R.id.status_img, "field 'mStatus_img'"), R.id.status_img, "field 'mStatus_img'");
    target.mStatus_docTv = finder.castView((View) finder.findRequiredView(source, R.id.status_doc_one, "field 'mStatus_docTv'"), R.id.status_doc_one, "field 'mStatus_docTv'");
    target.tvAll = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_all, "field 'tvAll'"), R.id.order_detail_all, "field 'tvAll'");
    target.tvNo = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_no, "field 'tvNo'"), R.id.order_detail_no, "field 'tvNo'");
    target.tvMoney = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_money, "field 'tvMoney'"), R.id.order_detail_money, "field 'tvMoney'");
    target.tvStore = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_store, "field 'tvStore'"), R.id.order_detail_store, "field 'tvStore'");
    target.tvNumber = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_number, "field 'tvNumber'"), R.id.order_detail_number, "field 'tvNumber'");
    target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.order_detail_time, "field 'tvTime'"), R.id.order_detail_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.back_btn, "method 'setOnClick'");
    unbinder.backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sele_btn, "method 'setOnClick'");
    unbinder.seleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.kill_btn, "method 'setOnClick'");
    unbinder.killBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // The three buttons wired above are looked up again and collected into mBtns in back, sele,
    // kill order, which fixes their list indexes at 0, 1 and 2.
    target.mBtns = Utils.listOf(
        (Button) finder.findRequiredView(source, R.id.back_btn, "field 'mBtns'"), 
        (Button) finder.findRequiredView(source, R.id.sele_btn, "field 'mBtns'"), 
        (Button) finder.findRequiredView(source, R.id.kill_btn, "field 'mBtns'"));
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Mine_Succ_Activity> implements Unbinder {
    private T target;

    View tabNextView;

    View backBtnView;

    View seleBtnView;

    View killBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws instead of clearing
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTitleTv = null;

      // Listeners are removed through the views stored at bind time, because back, sele and kill
      // have no single field of their own and the target's fields are nulled here.
      tabNextView.setOnClickListener(null);
      target.mTab_next = null;

      target.mStatus_img = null;
      target.mStatus_docTv = null;
      target.tvAll = null;
      target.tvNo = null;
      target.tvMoney = null;
      target.tvStore = null;
      target.tvNumber = null;
      target.tvTime = null;
      backBtnView.setOnClickListener(null);

      seleBtnView.setOnClickListener(null);

      killBtnView.setOnClickListener(null);

      target.mBtns = null;
    }
  }
}
