/*
 * Wires the fragment's mGoodRecy field to the view with id good_recy when bind runs. It returns an
 * unbinder that holds the fragment until unbind is called once, and unbind then clears that field.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class GoodFoodSonFragment$$ViewBinder<T extends GoodFoodSonFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.good_recy, "field 'mGoodRecy'");
    target.mGoodRecy = finder.castView(view, R.id.good_recy, "field 'mGoodRecy'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodFoodSonFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first call sets target to null just below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mGoodRecy = null;
    }
  }
}
