/*
 * Connects OrderTrackActivity's five view fields to the views in its layout, and later releases
 * them. bind looks up each view by id in source through Finder, casts it to the field's type and
 * stores it on the target. It then returns an InnerUnbinder that holds the target. Calling unbind
 * on that object nulls the same five fields, and it can be called only once.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class OrderTrackActivity$$ViewBinder<T extends com.lorrilio.lifes.talvolix.override.jd.ui.activity.OrderTrackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup but is returned only after every view is found. A
    // missing or mistyped view makes Finder throw with the quoted field description, and bind
    // returns nothing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.ivBack = finder.castView(finder.<View>findRequiredView(source, R.id.tab_image_back, "field 'ivBack'"), R.id.tab_image_back, "field 'ivBack'");
    target.tvTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tab_text, "field 'tvTitle'"), R.id.tab_text, "field 'tvTitle'");
    target.tvDesc = finder.castView(finder.<View>findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
    target.tvOrderNo = finder.castView(finder.<View>findRequiredView(source, R.id.track_order_num, "field 'tvOrderNo'"), R.id.track_order_num, "field 'tvOrderNo'");
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.track_recyclerview, "field 'recyclerView'"), R.id.track_recyclerview, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder subclass, for example one
   * whose unbind(T) clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorrilio.lifes.talvolix.override.jd.ui.activity.OrderTrackActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a second unbind throws here instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivBack = null;
      target.tvTitle = null;
      target.tvDesc = null;
      target.tvOrderNo = null;
      target.recyclerView = null;
    }
  }
}
