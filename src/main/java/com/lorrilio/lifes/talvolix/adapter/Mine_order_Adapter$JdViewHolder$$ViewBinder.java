/*
 * Binds a JdViewHolder's product RecyclerView and six TextViews from its layout, and returns an
 * Unbinder that nulls both fields. The six views go into the single list tvTitles. They follow the
 * order of the ids from item_jd_order_store through item_jd_order_btn_orange, and the adapter
 * reads them by index 0 to 5.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class Mine_order_Adapter$JdViewHolder$$ViewBinder<T extends Mine_order_Adapter.JdViewHolder> implements ViewBinder<T> {
  @Override
  public  Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.item_jd_order_product, "field 'recyclerView'"), R.id.item_jd_order_product, "field 'recyclerView'");
    // The list follows the argument order. The adapter depends on this: index 1 is the state text,
    // and indexes 4 and 5 are the white and orange buttons it attaches click listeners to.
    target.tvTitles = Utils.listOf(
          finder.<TextView>findRequiredView(source, R.id.item_jd_order_store, "field 'tvTitles'"), 
          finder.<TextView>findRequiredView(source, R.id.item_jd_order_state, "field 'tvTitles'"), 
          finder.<TextView>findRequiredView(source, R.id.item_jd_order_qty, "field 'tvTitles'"), 
          finder.<TextView>findRequiredView(source, R.id.item_jd_order_amt, "field 'tvTitles'"), 
          finder.<TextView>findRequiredView(source, R.id.item_jd_order_btn_white, "field 'tvTitles'"), 
          finder.<TextView>findRequiredView(source, R.id.item_jd_order_btn_orange, "field 'tvTitles'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends Mine_order_Adapter.JdViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.tvTitles = null;
    }
  }
}
