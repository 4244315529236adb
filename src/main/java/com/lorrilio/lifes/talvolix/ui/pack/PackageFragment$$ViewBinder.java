/*
 * Binds the views of PackageFragment's layout to its public fields and sends clicks on the
 * top-left image to its onClick. bind looks up each required view by id in the source, casts it
 * into the target's field, and returns an InnerUnbinder. The unbinder keeps the clicked view so
 * its listener can be cleared later. Unbinding may happen once, because the unbinder drops its
 * target reference after the first call.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * 开卡界面
 */
public class PackageFragment$$ViewBinder<T extends PackageFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws if an id is missing from the source, so the layout must contain all
   * six ids. The description string names the field in that error.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mTabTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTabTv'"), R.id.tab_text, "field 'mTabTv'");
    target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_left_top, "field 'mPhoneImg' and method 'onClick'");
    target.mPhoneImg = finder.castView(view, R.id.iv_left_top, "field 'mPhoneImg'");
    // Kept on the unbinder so unbind can remove the listener after the fragment's fields are
    // nulled.
    unbinder.view2131231731 = view;
    // DebouncingOnClickListener ignores further clicks until the pending one has been handled, so
    // a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBackImg = finder.castView(finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg'"), R.id.tab_image_back, "field 'mBackImg'");
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'"), R.id.mWebView, "field 'mWebView'");
    target.mProgress = finder.castView(finder.findRequiredView(source, R.id.pro_web, "field 'mProgress'"), R.id.pro_web, "field 'mProgress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PackageFragment> implements Unbinder {
    private T target;

    View view2131231731;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means bindings were already cleared, so a second unbind fails fast instead
      // of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mTabTv = null;
      target.mBgRel = null;
      view2131231731.setOnClickListener(null);
      target.mPhoneImg = null;
      target.mBackImg = null;
      target.mWebView = null;
      target.mProgress = null;
    }
  }
}
