/*
 * Extends the base holder binder for the seconds-style row. It runs the base bindings first, then
 * binds the two fields that the seconds holder declares itself. Because createUnbinder is
 * overridden, the unbinder returned by the base bind is this file's InnerUnbinder. Its unbind
 * clears both the base fields and the extra ones.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lorrilio.lifes.talvolix.R;

public class MIne_order_son_Adapter$SecondsHolder$$ViewBinder<T extends MIne_order_son_Adapter.SecondsHolder> extends MIne_order_son_Adapter$Holder$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because super.bind calls the overridden createUnbinder below.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // SecondsHolder declares its own tv_five, which hides the base one. The base bind filled the
    // base field, and this line fills the subclass field with the same view.
    view = finder.findRequiredView(source, R.id.tv_five, "field 'tv_five'");
    target.tv_five = finder.castView(view, R.id.tv_five, "field 'tv_five'");
    view = finder.findRequiredView(source, R.id.tv_six, "field 'tv_six'");
    target.tv_six = finder.castView(view, R.id.tv_six, "field 'tv_six'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MIne_order_son_Adapter.SecondsHolder> extends MIne_order_son_Adapter$Holder$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Base fields are cleared first, then the two fields declared by SecondsHolder.
      super.unbind(target);
      target.tv_five = null;
      target.tv_six = null;
    }
  }
}
