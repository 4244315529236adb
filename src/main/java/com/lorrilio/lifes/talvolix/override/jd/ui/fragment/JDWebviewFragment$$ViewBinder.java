/*
 * Connects a JDWebviewFragment to its ScrollView container and WebView through ButterKnife, and
 * returns an unbinder that later clears both. bind finds each view by id as required and casts it
 * to the field's type. The InnerUnbinder holds the fragment only until unbind nulls scrollView and
 * mWebView.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;

public class JDWebviewFragment$$ViewBinder<T extends JDWebviewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    target.scrollView = finder.castView(view = finder.findRequiredView(source, R.id.scroll_layout, "field 'scrollView'"), R.id.scroll_layout, "field 'scrollView'");
    target.mWebView = finder.castView(view = finder.findRequiredView(source, R.id.jd_web, "field 'mWebView'"), R.id.jd_web, "field 'mWebView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends JDWebviewFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is dropped after the first unbind, so a repeated call throws instead of running
      // again.
      if(target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.scrollView = null;
      target.mWebView = null;
    }
  }
}
