/*
 * Binds the twelve text and image fields of a PreferentialAdapter.ContentHolder to the child views
 * of one list row, then returns an unbinder that nulls them. bind looks up each id in source and
 * casts the view to the field's type. It throws when a view is absent or of another type, so the
 * row layout must define every id. No click listeners are set here; the holder wires its own row
 * click. The unbinder may be used once, and a second unbind throws IllegalStateException.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class PreferentialNewActivity$PreferentialAdapter$ContentHolder$$ViewBinder<T extends PreferentialNewActivity.PreferentialAdapter.ContentHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_pref_title = finder.castView(finder.findRequiredView(source, R.id.tv_pref_title, "field 'tv_pref_title'"), R.id.tv_pref_title, "field 'tv_pref_title'");
    target.tv_pref_number = finder.castView(finder.findRequiredView(source, R.id.tv_pref_number, "field 'tv_pref_number'"), R.id.tv_pref_number, "field 'tv_pref_number'");
    target.iv_pref_image = finder.castView(finder.findRequiredView(source, R.id.iv_pref_image, "field 'iv_pref_image'"), R.id.iv_pref_image, "field 'iv_pref_image'");
    target.tv_pref_discount = finder.castView(finder.findRequiredView(source, R.id.tv_pref_discount, "field 'tv_pref_discount'"), R.id.tv_pref_discount, "field 'tv_pref_discount'");
    target.tv_pref_name = finder.castView(finder.findRequiredView(source, R.id.tv_pref_name, "field 'tv_pref_name'"), R.id.tv_pref_name, "field 'tv_pref_name'");
    target.tv_pref_address = finder.castView(finder.findRequiredView(source, R.id.tv_pref_address, "field 'tv_pref_address'"), R.id.tv_pref_address, "field 'tv_pref_address'");
    target.tv_pref_distance = finder.castView(finder.findRequiredView(source, R.id.tv_pref_distance, "field 'tv_pref_distance'"), R.id.tv_pref_distance, "field 'tv_pref_distance'");
    target.tv_pref_star = finder.castView(finder.findRequiredView(source, R.id.tv_pref_star, "field 'tv_pref_star'"), R.id.tv_pref_star, "field 'tv_pref_star'");
    target.tv_pref_price = finder.castView(finder.findRequiredView(source, R.id.tv_pref_price, "field 'tv_pref_price'"), R.id.tv_pref_price, "field 'tv_pref_price'");
    target.tv_pref_buy = finder.castView(finder.findRequiredView(source, R.id.tv_pref_buy, "field 'tv_pref_buy'"), R.id.tv_pref_buy, "field 'tv_pref_buy'");
    // tvRed and tvGift are bound like the other fields; the holder hides them later when their
    // text is empty, which does not remove them from the layout.
    target.tvRed = finder.castView(finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'"), R.id.tv_red, "field 'tvRed'");
    target.tvGift = finder.castView(finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'"), R.id.tv_gift, "field 'tvGift'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PreferentialNewActivity.PreferentialAdapter.ContentHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the cleared flag: it is null only after a completed unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field so the holder no longer references the row's child views. An overriding
     * version should call this to keep these fields cleared.
     */
    protected void unbind(T target) {
      target.tv_pref_title = null;
      target.tv_pref_number = null;
      target.iv_pref_image = null;
      target.tv_pref_discount = null;
      target.tv_pref_name = null;
      target.tv_pref_address = null;
      target.tv_pref_distance = null;
      target.tv_pref_star = null;
      target.tv_pref_price = null;
      target.tv_pref_buy = null;
      target.tvRed = null;
      target.tvGift = null;
    }
  }
}
