/*
 * Binds the cart screen's seven views to the activity's fields by resource ID and clears them
 * again on unbind. bind looks up each view with findRequiredView, casts it to the field's declared
 * type and stores it on the target. It then returns an InnerUnbinder holding that target, and
 * calling unbind on it nulls the same seven fields once.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

public class MultipleCartActivity$$ViewBinder<T extends MultipleCartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup; a missing required view makes findRequiredView
    // throw, and bind never returns it.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
    // root_container is declared as a plain View, so no cast is needed.
    target.root_container = view;
    view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
    target.mtb_title = finder.<MultipleTitleBar>castView(view, R.id.mtb_title, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.header_container, "field 'header_container'");
    target.header_container = finder.<ClassicsHeader>castView(view, R.id.header_container, "field 'header_container'");
    view = finder.findRequiredView(source, R.id.cart_container, "field 'cart_container'");
    target.cart_container = finder.<SwipeMenuRecyclerView>castView(view, R.id.cart_container, "field 'cart_container'");
    view = finder.findRequiredView(source, R.id.footer_container, "field 'footer_container'");
    target.footer_container = finder.<ClassicsFooter>castView(view, R.id.footer_container, "field 'footer_container'");
    view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
    target.srl_container = finder.<SmartRefreshLayout>castView(view, R.id.srl_container, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.dl_handler, "field 'dl_handler'");
    target.dl_handler = finder.<DefaultLayout>castView(view, R.id.dl_handler, "field 'dl_handler'");
    return viewBinding;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MultipleCartActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and fails instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as spent and stops it from keeping the activity
      // reachable.
      this.target = null;
    }

    /**
     * Must stay in step with bind: a field set there but not cleared here keeps its view
     * referenced after unbind.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.header_container = null;
      target.cart_container = null;
      target.footer_container = null;
      target.srl_container = null;
      target.dl_handler = null;
    }
  }
}
