/*
 * Binds the views of HomeWebActivity's layout onto its public fields after the parent binder has
 * bound its own, and sends clicks on the two image views to target.setOnClick through debouncing
 * listeners. The returned unbinder keeps those two clicked views so that unbind can first remove
 * their listeners and then null every field this binder set.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.ui.base.WebBaseActivity$$ViewBinder;

public class HomeWebActivity$$ViewBinder<T extends HomeWebActivity> extends WebBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast holds because createUnbinder below returns this subclass's InnerUnbinder, so
    // super.bind hands back an object that has the phoneView and backView slots.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    target.mBgRel = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // binding stops instead of leaving a null field.
    view = (View) finder.findRequiredView(source, R.id.iv_left_top, "field 'mPhoneImg' and method 'setOnClick'");
    target.mPhoneImg = (ImageView) finder.castView(view, R.id.iv_left_top, "field 'mPhoneImg'");
    // Kept so unbind can detach the click listener from the same view.
    unbinder.phoneView = view;
    // A debouncing listener filters rapid repeat clicks before they reach setOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = (ImageView) finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    target.mWebView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'"), R.id.mWebView, "field 'mWebView'");
    target.mProgress = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pro_web, "field 'mProgress'"), R.id.pro_web, "field 'mProgress'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the views whose listeners must be cleared on unbind, next to the parent's own
   * bookkeeping.
   */
  protected static class InnerUnbinder<T extends HomeWebActivity> extends WebBaseActivity$$ViewBinder.InnerUnbinder<T> {
    View phoneView;

    View backView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent clears what it bound first, then this level nulls its own fields.
      super.unbind(target);
      target.mBgRel = null;
      phoneView.setOnClickListener(null);
      target.mPhoneImg = null;
      backView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mWebView = null;
      target.mProgress = null;
    }
  }
}
