/*
 * Binds WithDrawRecordActivity's views for ButterKnife. bind looks up each required view by id,
 * casts it into the activity's matching public field and routes the back image's clicks to the
 * activity's onClick. The returned InnerUnbinder keeps the one view that got a listener, so unbind
 * can detach that listener and null every bound field. Each bind can be undone by exactly one
 * unbind.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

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

public class WithDrawRecordActivity$$ViewBinder<T extends com.lorrilio.lifes.talvolix.ui.pack.WithDrawRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder before any view
    // is looked up.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife puts the description string in the exception it throws when the id is missing
    // from the layout or the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = (ImageView) finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.tabImageBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = (TextView) finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = (View) finder.findRequiredView(source, R.id.priceTv, "field 'mPriceTv'");
    target.mPriceTv = (TextView) finder.castView(view, R.id.priceTv, "field 'mPriceTv'");
    view = (View) finder.findRequiredView(source, R.id.no_date_rel, "field 'mNoDataRel'");
    target.mNoDataRel = (RelativeLayout) finder.castView(view, R.id.no_date_rel, "field 'mNoDataRel'");
    view = (View) finder.findRequiredView(source, R.id.deta_recy, "field 'mRecy'");
    target.mRecy = (RecyclerView) finder.castView(view, R.id.deta_recy, "field 'mRecy'");
    view = (View) finder.findRequiredView(source, R.id.bg_rel, "field 'mBg_rel'");
    target.mBg_rel = (RelativeLayout) finder.castView(view, R.id.bg_rel, "field 'mBg_rel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorrilio.lifes.talvolix.ui.pack.WithDrawRecordActivity> implements Unbinder {
    private T target;

    View tabImageBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // On a second call target is already null, so unbind throws instead of clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mPriceTv = null;
      target.mNoDataRel = null;
      target.mRecy = null;
      target.mBg_rel = null;
    }
  }
}
