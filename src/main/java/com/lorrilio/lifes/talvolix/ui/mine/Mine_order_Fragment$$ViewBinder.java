/*
 * Binds the order fragment's three views: the order list, the empty-state layout and the
 * pull-to-refresh container. Each is looked up in the source by resource id and cast to its field
 * type, and bind returns an unbinder that clears those same three fields. The fields stay null
 * until bind has run. A view id missing from the layout makes findRequiredView fail during bind.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.liaoinstan.springview.widget.SpringView;
import com.lorrilio.lifes.talvolix.R;

public class Mine_order_Fragment$$ViewBinder<T extends Mine_order_Fragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps the target so that a later unbind clears exactly the fields assigned
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mOrder_recy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mine_order_recy, "field 'mOrder_recy'"), R.id.mine_order_recy, "field 'mOrder_recy'");
    target.mNoDataRel = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.no_date_rel, "field 'mNoDataRel'"), R.id.no_date_rel, "field 'mNoDataRel'");
    target.mSpringView = (SpringView) finder.castView((View) finder.findRequiredView(source, R.id.springView, "field 'mSpringView'"), R.id.springView, "field 'mSpringView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Mine_order_Fragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mOrder_recy = null;
      target.mNoDataRel = null;
      target.mSpringView = null;
    }
  }
}
