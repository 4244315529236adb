/*
 * Binds OrderListAdapter.ViewHolder like the detail binder but with four text views: title, info,
 * price and quantity at indices 0 to 3, and no red-packet view. Every lookup is required, so the
 * inflated layout must contain all five ids. unbind nulls ivIcon and tvTracks and refuses a second
 * call.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.item_detail_icon, "field 'ivIcon'");
    target.ivIcon = finder.<ImageView>castView(view, R.id.item_detail_icon, "field 'ivIcon'");
    // The list order fixes which index each view has for any code reading tvTracks.
    target.tvTracks = Utils.listOf(
        (TextView) finder.findRequiredView(source, R.id.item_detail_title, "field 'tvTracks'"),
        (TextView) finder.findRequiredView(source, R.id.item_detail_info, "field 'tvTracks'"),
        (TextView) finder.findRequiredView(source, R.id.item_detail_price, "field 'tvTracks'"),
        (TextView) finder.findRequiredView(source, R.id.item_detail_num, "field 'tvTracks'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call fails with
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivIcon = null;
      target.tvTracks = null;

    }
  }
}
