/*
 * Looks up each child view of a shop-entry row by resource id and stores it in the matching field
 * of a HomePageAdapter.ContentViewHolder. bind creates the InnerUnbinder first, fills all eleven
 * fields, then returns it. Calling unbind on that object nulls the same eleven fields and drops
 * its holder reference, so a second call throws.
 */
package com.lorrilio.lifes.talvolix.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public final class HomePageAdapter$ContentViewHolder$$ViewBinder<T extends HomePageAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> inner = createUnbinder(target);
    // findRequiredView fails the whole bind when the id is absent from source, and the quoted
    // field name identifies which view was missing. castView converts the view to the field's
    // declared type.
    target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_bess_image, "field 'iv_image'"), R.id.iv_bess_image, "field 'iv_image'");
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_bess_name, "field 'tv_name'"), R.id.tv_bess_name, "field 'tv_name'");
    target.tv_discount = finder.castView(finder.findRequiredView(source, R.id.tv_bess_discount, "field 'tv_discount'"), R.id.tv_bess_discount, "field 'tv_discount'");
    target.tv_distance = finder.castView(finder.findRequiredView(source, R.id.tv_bess_distance, "field 'tv_distance'"), R.id.tv_bess_distance, "field 'tv_distance'");
    target.tv_package = finder.castView(finder.findRequiredView(source, R.id.tv_bess_package, "field 'tv_package'"), R.id.tv_bess_package, "field 'tv_package'");
    target.tv_number = finder.castView(finder.findRequiredView(source, R.id.tv_bess_number, "field 'tv_number'"), R.id.tv_bess_number, "field 'tv_number'");
    target.al_label = finder.castView(finder.findRequiredView(source, R.id.al_bess_label, "field 'al_label'"), R.id.al_bess_label, "field 'al_label'");
    target.iv_more = finder.castView(finder.findRequiredView(source, R.id.iv_bess_more, "field 'iv_more'"), R.id.iv_bess_more, "field 'iv_more'");
    // view_line is declared as a plain View, so no cast is applied. Its id comes from the base
    // library's R class, not this module's.
    target.view_line = finder.findRequiredView(source, com.talvolix.baselib.R.id.view_line, "field 'view_line'");
    target.tvRed = finder.castView(finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'"), R.id.tv_red, "field 'tvRed'");
    target.tvGift = finder.castView(finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'"), R.id.tv_gift, "field 'tvGift'");
    return inner;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static final class InnerUnbinder<T extends HomePageAdapter.ContentViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call is an error rather than a
      // silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field assigned in bind is cleared here, so a new binding needs a matching null
     * assignment.
     */
    protected void unbind(T target) {
      target.iv_image = null;
      target.tv_name = null;
      target.tv_discount = null;
      target.tv_distance = null;
      target.tv_package = null;
      target.tv_number = null;
      target.al_label = null;
      target.iv_more = null;
      target.view_line = null;
      target.tvRed = null;
      target.tvGift = null;
    }
  }
}
