/*
 * Binds the views and the back click for WebLoadSuperMarketActivity through ButterKnife. The base
 * binder runs first, then the root container, title bar and WebView are looked up by id and stored
 * on the target, and the back image is wired to the target's onClick. The returned unbinder later
 * clears those fields and detaches that listener.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.ui.base.WebBaseActivity$$ViewBinder;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

public class WebLoadSuperMarketActivity$$ViewBinder<T extends WebLoadSuperMarketActivity> extends WebBaseActivity$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The base bind builds its unbinder through the createUnbinder override below, so the cast to
    // this class's InnerUnbinder holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    // View Binding
    target.root_container = (View) finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
    target.mWebView = finder.castView(finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'"), R.id.mWebView, "field 'mWebView'");
    // The back view is kept on the unbinder so that unbind can take its listener off again.
    unbinder.clickView = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps before they reach target.onClick.
    unbinder.clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  @Override
  protected com.lorrilio.lifes.talvolix.ui.home.WebLoadSuperMarketActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WebLoadSuperMarketActivity> extends WebBaseActivity$$ViewBinder.InnerUnbinder<T> {
    View clickView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are released first, then this class's. clickView was set in bind, so unbind
      // assumes bind has already run.
      super.unbind(target);
      target.root_container = null;
      target.mtb_title = null;
      target.mWebView = null;

      clickView.setOnClickListener(null);
    }
  }
}
