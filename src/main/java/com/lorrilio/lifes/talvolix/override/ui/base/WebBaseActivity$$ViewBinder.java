/*
 * ButterKnife binder for WebBaseActivity. bind looks up no views and only returns an InnerUnbinder
 * holding the target, so subclass binders can extend bind and unbind(T).
 */
package com.lorrilio.lifes.talvolix.override.ui.base;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * WebBaseActivity binds no views itself; its subclasses' binders extend this one.
 */
public class WebBaseActivity$$ViewBinder<T extends WebBaseActivity> implements ViewBinder<T> {
  @Override
  @CallSuper
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return createUnbinder(target);
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WebBaseActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target has been nulled, a second unbind throws. unbind(T) is the hook where
      // subclasses clear their views first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
    }
  }
}
