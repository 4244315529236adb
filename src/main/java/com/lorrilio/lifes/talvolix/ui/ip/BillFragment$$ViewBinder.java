/*
 * Binds BillFragment's title, total, added-price and list views into its public fields through
 * ButterKnife. No click handlers are wired here. The InnerUnbinder only keeps the target so that
 * unbind can clear the four fields exactly once.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class BillFragment$$ViewBinder<T extends BillFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BillFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so the fragment's layout must contain all four ids or binding
    // throws at that id.
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.sum_priceTv, "field 'mSumTvs'");
    target.mSumTvs = finder.castView(view, R.id.sum_priceTv, "field 'mSumTvs'");
    view = finder.findRequiredView(source, R.id.add_priceTv, "field 'mAddPriceTv'");
    target.mAddPriceTv = finder.castView(view, R.id.add_priceTv, "field 'mAddPriceTv'");
    view = finder.findRequiredView(source, R.id.bill_list, "field 'mBill_list'");
    target.mBill_list = finder.castView(view, R.id.bill_list, "field 'mBill_list'");
    return unbinder;
  }

  protected BillFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Unlike the agreement binder, this one stores no views, because it attaches no listeners that
   * need removing.
   */
  protected static class InnerUnbinder<T extends BillFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A repeated unbind throws, because the first call already dropped target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Only the four bound fields are cleared; the fragment's adapter and dialog are not touched.
     */
    protected void unbind(T target) {
      target.mTitleTv = null;
      target.mSumTvs = null;
      target.mAddPriceTv = null;
      target.mBill_list = null;
    }
  }
}
