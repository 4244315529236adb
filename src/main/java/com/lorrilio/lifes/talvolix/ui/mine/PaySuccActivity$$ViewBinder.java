/*
 * Binds PaySuccActivity's view fields and click handling to views in its layout, then returns an
 * object that undoes the binding. bind looks up each required view by id through the Finder and
 * casts it into the matching field on the target. For the four clickable ids it also keeps the
 * view in the InnerUnbinder and sends clicks through a Butterknife debouncing listener to
 * target.onViewClicked. The unbinder holds the target until unbind is called once; a second call
 * throws.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.DivergeView;

public class PaySuccActivity$$ViewBinder<T extends PaySuccActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The last argument describes the binding and is used in the message when the view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_discount, "field 'tvPayDiscount'");
    target.tvPayDiscount = finder.castView(view, R.id.tv_pay_discount, "field 'tvPayDiscount'");
    view = finder.findRequiredView(source, R.id.iv_pay_shop, "field 'ivPayShop'");
    target.ivPayShop = finder.castView(view, R.id.iv_pay_shop, "field 'ivPayShop'");
    view = finder.findRequiredView(source, R.id.tv_pay_shop, "field 'tvPayShop'");
    target.tvPayShop = finder.castView(view, R.id.tv_pay_shop, "field 'tvPayShop'");
    // ivLike both fills a field and gets a listener, so the view is also kept in the unbinder;
    // unbind can then detach the listener after the field is nulled.
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    unbinder.likeView = view;
    // Butterknife's DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_chou, "field 'ivChou' and method 'onViewClicked'");
    target.ivChou = finder.castView(view, R.id.iv_chou, "field 'ivChou'");
    unbinder.chouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.divergeView, "field 'mDivergeView'");
    target.mDivergeView = finder.castView(view, R.id.divergeView, "field 'mDivergeView'");
    // btn_check and btn_back have no field on the activity, so the unbinder's reference is the
    // only handle used to detach their listeners.
    view = finder.findRequiredView(source, R.id.btn_check, "method 'onViewClicked'");
    unbinder.checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PaySuccActivity> implements Unbinder {
    private T target;

    View likeView;

    View chouView;

    View checkView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks this unbinder as spent, so a repeated call throws instead of touching
     * the views again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and removes all four click listeners, which hold a reference to the
     * target.
     */
    protected void unbind(T target) {
      target.mTitleTv = null;
      target.tvPayMoney = null;
      target.tvPayDiscount = null;
      target.ivPayShop = null;
      target.tvPayShop = null;
      likeView.setOnClickListener(null);
      target.ivLike = null;
      chouView.setOnClickListener(null);
      target.ivChou = null;
      target.mDivergeView = null;
      checkView.setOnClickListener(null);
      backView.setOnClickListener(null);
    }
  }
}
