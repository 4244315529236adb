/*
 * Binds the payment-success screen's views and click handlers to the activity's public fields
 * through ButterKnife, and returns an unbinder that clears them later. bind finds each view by id
 * on the source, casts it into the matching field, and sends the three clickable views (tab_next,
 * back_btn, sele_btn) to the one setOnClick method. The unbinder keeps the clickable views so it
 * can remove their listeners. bind must run before the activity reads any of these fields, and
 * unbind may run only once per bind.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class Mine_Succ_Pay_Activity$$ViewBinder<T extends Mine_Succ_Pay_Activity>
        implements ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as it is found, because unbind
    // needs these references later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    View view;
    view = finder.findRequiredView(source, R.id.tab_next, "field 'mTab_next' and method 'setOnClick'");
    target.mTab_next = finder.castView(view, R.id.tab_next, "field 'mTab_next'");
    unbinder.tabNextView = view;
    // DebouncingOnClickListener drops repeat taps that arrive close together, so a double tap does
    // not call setOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mStatus_docTv = finder.castView(finder.findRequiredView(source, R.id.status_doc_one, "field 'mStatus_docTv'"), R.id.status_doc_one, "field 'mStatus_docTv'");
    target.rlBuy = finder.castView(finder.findRequiredView(source, R.id.pay_buy_rl, "field 'rlBuy'"), R.id.pay_buy_rl, "field 'rlBuy'");
    target.ivShop = finder.castView(finder.findRequiredView(source, R.id.pay_shop_name_iv, "field 'ivShop'"), R.id.pay_shop_name_iv, "field 'ivShop'");
    target.tvShop = finder.castView(finder.findRequiredView(source, R.id.pay_shop_name_tv, "field 'tvShop'"), R.id.pay_shop_name_tv, "field 'tvShop'");
    target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.pay_money_tv, "field 'tvMoney'"), R.id.pay_money_tv, "field 'tvMoney'");
    target.tvResMoney = finder.castView(finder.findRequiredView(source, R.id.pay_res_money_tv, "field 'tvResMoney'"), R.id.pay_res_money_tv, "field 'tvResMoney'");
    view = finder.findRequiredView(source, R.id.back_btn, "method 'setOnClick'");
    unbinder.backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sele_btn, "method 'setOnClick'");
    unbinder.seleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // Order matters: index 0 is back_btn and index 1 is sele_btn, and the activity relabels the
    // second one through mBtns.get(1). Both views were already found above for their click
    // handlers and are looked up again here.
    target.mBtns = Utils.listOf(
        finder.<Button>findRequiredView(source, R.id.back_btn, "field 'mBtns'"), 
        finder.<Button>findRequiredView(source, R.id.sele_btn, "field 'mBtns'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Mine_Succ_Pay_Activity> implements Unbinder {
    private T target;

    View backBtnView;

    View seleBtnView;

    View tabNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call throws here, because target is set to null after the first unbind, so views
      // are never cleared twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls each bound field and detaches all three click listeners, so the views no longer hold
     * the activity through those listeners.
     */
    protected void unbind(T target) {
      target.mTitleTv = null;
      tabNextView.setOnClickListener(null);
      target.mTab_next = null;
      target.mStatus_docTv = null;
      target.rlBuy = null;
      target.ivShop = null;
      target.tvShop = null;
      target.tvMoney = null;
      target.tvResMoney = null;
      backBtnView.setOnClickListener(null);
      seleBtnView.setOnClickListener(null);
      target.mBtns = null;
    }
  }
}
