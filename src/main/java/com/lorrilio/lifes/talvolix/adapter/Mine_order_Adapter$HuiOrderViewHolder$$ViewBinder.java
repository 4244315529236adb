/*
 * Binds the views a HuiOrderViewHolder needs from its layout into the holder's fields, and returns
 * an Unbinder that can later clear those fields. bind finds each view in source through the Finder
 * and casts it to the field's type. It then returns the InnerUnbinder made by createUnbinder. That
 * unbinder works exactly once: a second unbind call throws.
 */
package com.lorrilio.lifes.talvolix.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class Mine_order_Adapter$HuiOrderViewHolder$$ViewBinder<T extends Mine_order_Adapter.HuiOrderViewHolder> implements ViewBinder<T> {
  @Override
  public  Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup. findRequiredView throws when a view is absent, so
    // every listed id must exist in the layout passed as source.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvShopName = finder.castView(finder.findRequiredView(source, 2131233687, "field 'tvShopName'"), 2131233687, "field 'tvShopName'");
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tvNum = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
    target.tvPrice = finder.castView(finder.findRequiredView(source, 2131233565, "field 'tvPrice'"), 2131233565, "field 'tvPrice'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvCancel = finder.castView(finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
    target.tvPay = finder.castView(finder.findRequiredView(source, 2131233541, "field 'tvPay'"), 2131233541, "field 'tvPay'");
    // container is a plain View field, so it is assigned without the castView step the other
    // fields use.
    target.container = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.rvPro = finder.castView(finder.findRequiredView(source, R.id.rv_order_pro, "field 'rvPro'"), R.id.rv_order_pro, "field 'rvPro'");
    return unbinder;
  }

  /**
   * This is protected, so a subclass can return its own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends Mine_order_Adapter.HuiOrderViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbind that has already run, so a repeat call fails at once instead
      // of clearing the fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same nine fields that bind set, so the holder keeps no references to the bound
     * views.
     */
    protected void unbind(T target) {
      target.tvShopName = null;
      target.tvStatus = null;
      target.tvNum = null;
      target.tvPrice = null;
      target.tvTime = null;
      target.tvCancel = null;
      target.tvPay = null;
      target.container = null;
      target.rvPro = null;
    }
  }
}
