/*
 * Looks up the purchase-record screen's views in the given source, casts them into the activity's
 * public fields and routes clicks on the back image to setOnClick through a debouncing listener.
 * bind returns an InnerUnbinder that keeps the back view, so unbind can detach that listener and
 * null every bound field.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class VipBuyRecordActivity$$ViewBinder<T extends VipBuyRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and the method so the error says what was being bound.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // The unbinder keeps this view because it is the only one given a listener, and unbind has to
    // clear that listener.
    unbinder.tabImageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setOnClick(clickedView);
      }
    });
    target.mBg_rel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBg_rel'"), R.id.bg_rel, "field 'mBg_rel'");
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    target.mRecordRecy = finder.castView(finder.findRequiredView(source, R.id.record_recy, "field 'mRecordRecy'"), R.id.record_recy, "field 'mRecordRecy'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends VipBuyRecordActivity> implements Unbinder {
    private T target;

    View tabImageBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each bind allows exactly one
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      target.mBg_rel = null;
      target.mTitleTv = null;
      target.mRecordRecy = null;
    }
  }
}
