/*
 * Binds the views of OrderDetailAdapter.ViewHolder with ButterKnife: the icon goes to ivIcon and
 * five text views go into tvTracks in a fixed order. Each lookup uses findRequiredView, so a
 * layout lacking one of these ids fails at bind time instead of leaving a null field. unbind
 * clears both fields and may be called only once per binder.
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

public class OrderDetailAdapter$ViewHolder$$ViewBinder<T extends OrderDetailAdapter.ViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.item_detail_icon, "field 'ivIcon'");
    target.ivIcon = finder.<ImageView>castView(view, R.id.item_detail_icon, "field 'ivIcon'");
    // This order sets the indices that update relies on: 0 title, 1 info, 2 price, 3 quantity, 4
    // red packet.
    target.tvTracks = Utils.listOf(
        (TextView) finder.findRequiredView(source, R.id.item_detail_title, "field 'tvTracks'"),
        (TextView) finder.findRequiredView(source, R.id.item_detail_info, "field 'tvTracks'"),
        (TextView) finder.findRequiredView(source, R.id.item_detail_price, "field 'tvTracks'"),
        (TextView) finder.findRequiredView(source, R.id.item_detail_num, "field 'tvTracks'"),
        (TextView) finder.findRequiredView(source, R.id.tv_red, "field 'tvTracks'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderDetailAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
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
