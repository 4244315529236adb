/*
 * Binds the shared row views of the order-item holder for ButterKnife. bind looks up each required
 * id in the source view and stores it in the matching holder field. It then returns an unbinder
 * that keeps a reference to the holder. Calling unbind nulls the same fields and drops the
 * reference, so it can run only once. Subclass binders reuse bind and supply their own unbinder
 * through createUnbinder.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class MIne_order_son_Adapter$Holder$$ViewBinder<T extends MIne_order_son_Adapter.Holder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that an overriding createUnbinder decides which unbinder type
    // bind finally returns.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the inflated row, so every layout used with
    // this holder must contain all eight ids.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_left'");
    target.iv_left = finder.castView(view, R.id.iv_left, "field 'iv_left'");
    view = finder.findRequiredView(source, R.id.ll_right_container, "field 'll_right_container'");
    target.ll_right_container = finder.castView(view, R.id.ll_right_container, "field 'll_right_container'");
    view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
    target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
    view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
    target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
    view = finder.findRequiredView(source, R.id.tv_three, "field 'tv_three'");
    target.tv_three = finder.castView(view, R.id.tv_three, "field 'tv_three'");
    view = finder.findRequiredView(source, R.id.tv_four, "field 'tv_four'");
    target.tv_four = finder.castView(view, R.id.tv_four, "field 'tv_four'");
    view = finder.findRequiredView(source, R.id.tv_five, "field 'tv_five'");
    target.tv_five = finder.castView(view, R.id.tv_five, "field 'tv_five'");
    view = finder.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    // The divider field is a plain View, so it is stored without a cast.
    target.view_divider = view;
    return unbinder;
  }

  /**
   * Hook that the subclass binder overrides to return its own unbinder from the inherited bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MIne_order_son_Adapter.Holder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws rather than clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses extend this to clear their extra fields; at this level it nulls the eight base
     * fields.
     */
    protected void unbind(T target) {
      target.iv_left = null;
      target.ll_right_container = null;
      target.tv_one = null;
      target.tv_two = null;
      target.tv_three = null;
      target.tv_four = null;
      target.tv_five = null;
      target.view_divider = null;
    }
  }
}
