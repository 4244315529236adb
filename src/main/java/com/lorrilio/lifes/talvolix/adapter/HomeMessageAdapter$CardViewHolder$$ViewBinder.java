/*
 * Binds the four text views of a HomeMessageAdapter.CardViewHolder and sends clicks on the open
 * label and on the whole container to its onClick. bind looks up each required view in source and
 * stores it on the holder. It keeps the two clickable views in an InnerUnbinder so their listeners
 * can be removed later. The unbinder works only once: a second unbind throws.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvolix.baselib.R;

public class HomeMessageAdapter$CardViewHolder$$ViewBinder<T extends HomeMessageAdapter.CardViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_time = (TextView) finder.castView((View) finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.tv_time, "field 'tv_time'"), com.lorrilio.lifes.talvolix.R.id.tv_time, "field 'tv_time'");
    target.tv_content = (TextView) finder.castView((View) finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.tv_content, "field 'tv_content'"), com.lorrilio.lifes.talvolix.R.id.tv_content, "field 'tv_content'");
    View view;
    // tv_open is both a field and a click target, so the one view found here is cast into the
    // field and also given the listener.
    view = (View) finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.tv_open, "field 'tv_open' and method 'onClick'");
    target.tv_open = (TextView) finder.castView(view, com.lorrilio.lifes.talvolix.R.id.tv_open, "field 'tv_open'");
    unbinder.tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_container is wanted only as a click target, so it is recorded on the unbinder but not
    // stored on the holder.
    view = (View) finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.ll_container, "method 'onClick'");
    unbinder.llContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeMessageAdapter.CardViewHolder> implements Unbinder {
    private T target;

    View tvOpenView;

    View llContainerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is set to null after the first unbind, so this check makes a repeated unbind fail
      // loudly instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.tv_title = null;
      target.tv_time = null;
      target.tv_content = null;
      // Removing the listeners drops the click callbacks that reference the holder.
      tvOpenView.setOnClickListener(null);
      target.tv_open = null;
      llContainerView.setOnClickListener(null);
    }
  }
}
