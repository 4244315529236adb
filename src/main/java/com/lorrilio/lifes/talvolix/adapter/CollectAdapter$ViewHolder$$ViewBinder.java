/*
 * Binds the seven views of one collected-shop row onto a CollectAdapter.ViewHolder and later
 * clears them. bind looks up each required view in the source by resource id, casts it to the
 * field's type and stores it on the holder, then returns an unbinder holding that holder. Calling
 * unbind nulls the same seven fields and works only once.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class CollectAdapter$ViewHolder$$ViewBinder<T extends CollectAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass can return its own unbinder
    // type while bind keeps filling the same holder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the source has no view with
    // this id, so every id below must exist in the inflated row layout.
    view = finder.findRequiredView(source, R.id.item_collect_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.item_collect_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.item_collect_sele_iv, "field 'ivSele'");
    target.ivSele = finder.castView(view, R.id.item_collect_sele_iv, "field 'ivSele'");
    view = finder.findRequiredView(source, R.id.item_collect_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.item_collect_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.item_collect_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.item_collect_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.item_collect_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.item_collect_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.item_collect_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.item_collect_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.item_collect_distance, "field 'tvLoc'");
    target.tvLoc = finder.castView(view, R.id.item_collect_distance, "field 'tvLoc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Owns the only reference to the bound holder; that reference is dropped after the first unbind.
   */
  protected static class InnerUnbinder<T extends CollectAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because the holder reference is nulled after the first call, a second unbind throws rather
      // than clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, so a field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.ivIcon = null;
      target.ivSele = null;
      target.tvName = null;
      target.tvDiscount = null;
      target.tvNum = null;
      target.tvTime = null;
      target.tvLoc = null;
    }
  }
}
