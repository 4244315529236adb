/*
 * Binds a HuiWebviewFragment's two views through ButterKnife. bind looks up the required
 * scroll_layout and jd_web views in the source, casts them to the field types and stores them on
 * the target. It then returns an unbinder that later clears both fields.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class HuiWebviewFragment$$ViewBinder<T extends HuiWebviewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.scroll_layout, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_layout, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.jd_web, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.jd_web, "field 'mWebView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HuiWebviewFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call fails here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.scrollView = null;
      target.mWebView = null;
    }
  }
}
