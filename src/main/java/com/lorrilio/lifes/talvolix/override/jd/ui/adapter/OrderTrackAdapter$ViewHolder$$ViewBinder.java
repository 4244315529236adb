/*
 * Binds OrderTrackAdapter.ViewHolder: the step icon goes to ivIcon and the state, info and time
 * text views go into tvTracks at indices 0, 1 and 2. Every id is required, so the track row layout
 * must contain all four. unbind clears both fields once; later calls throw.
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

public class OrderTrackAdapter$ViewHolder$$ViewBinder<T extends OrderTrackAdapter.ViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.item_jd_track_icon, "field 'ivIcon'");
    target.ivIcon = finder.<ImageView>castView(view, R.id.item_jd_track_icon, "field 'ivIcon'");
    // OrderTrackAdapter writes indices 0 and 2, so reordering this list would put the status and
    // time into the wrong views.
    target.tvTracks = Utils.listOf(
        (TextView) finder.findRequiredView(source, R.id.item_jd_track_state, "field 'tvTracks'"),
        (TextView) finder.findRequiredView(source, R.id.item_jd_track_info, "field 'tvTracks'"),
        (TextView) finder.findRequiredView(source, R.id.item_jd_track_time, "field 'tvTracks'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderTrackAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulling the fields drops the holder's references to the bound views.
     */
    protected void unbind(T target) {
      target.ivIcon = null;
      target.tvTracks = null;

    }
  }
}
