/*
 * Connects the two view fields of a StoreThreeFragment to the views found under their ids in a
 * source, and returns an unbinder that holds that fragment. Calling unbind nulls srl_container and
 * rv_container and then forgets the target, so the fields may be used only between bind and
 * unbind. A second unbind call fails with an IllegalStateException.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreThreeFragment$$ViewBinder<T extends StoreThreeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131232773, "field 'srl_container'");
    target.srl_container = finder.castView(view, 2131232773, "field 'srl_container'");
    view = finder.findRequiredView(source, 2131232609, "field 'rv_container'");
    target.rv_container = finder.castView(view, 2131232609, "field 'rv_container'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends StoreThreeFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses of InnerUnbinder can override this hook to clear more fields; unbind runs it
     * once, before dropping the target.
     */
    protected void unbind(T target) {
      target.srl_container = null;
      target.rv_container = null;
    }
  }
}
