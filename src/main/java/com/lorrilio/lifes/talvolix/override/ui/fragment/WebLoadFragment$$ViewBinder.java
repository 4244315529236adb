/*
 * Binds the four view fields of WebLoadFragment on top of the binding that the WebBaseFragment
 * binder already does, and later clears them. bind lets the parent attach its own views and create
 * the unbinder first. It then looks up each required view in source by numeric id and casts it
 * where the field type needs a cast. The inner unbinder mirrors this: it calls the parent's unbind
 * before it nulls the same four fields.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;

import com.lorrilio.lifes.talvolix.R;

public class WebLoadFragment$$ViewBinder<T extends com.lorrilio.lifes.talvolix.override.ui.fragment.WebLoadFragment> extends com.lorrilio.lifes.talvolix.override.ui.base.WebBaseFragment$$ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The parent bind returns the object built by createUnbinder below, which is this class's
    // InnerUnbinder, so the cast holds.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView reports the quoted field description when the id is missing from the
    // layout. root_container is a plain View, so it needs no castView.
    view = finder.findRequiredView(source, 2131232584, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, 2131232148, "field 'mtb_title'");
    target.mtb_title = finder.castView(view, 2131232148, "field 'mtb_title'");
    view = finder.findRequiredView(source, 2131232422, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, 2131232422, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.mWebView, "field 'mWebView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorrilio.lifes.talvolix.override.ui.fragment.WebLoadFragment> extends com.lorrilio.lifes.talvolix.override.ui.base.WebBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent fields are cleared first, then this subclass's four views.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.root_container = null;
      target.mtb_title = null;
      target.refreshLayout = null;
      target.mWebView = null;
    }
  }
}
