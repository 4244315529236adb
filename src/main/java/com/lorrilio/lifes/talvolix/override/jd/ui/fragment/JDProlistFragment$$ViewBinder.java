/*
 * Connects a JDProlistFragment to its product RecyclerView and SmartRefreshLayout through
 * ButterKnife, and returns an unbinder that later clears both fields. bind looks each view up by
 * id as required, casts it to the field's type and assigns it. The InnerUnbinder holds the
 * fragment only until unbind runs, at which point both view fields go back to null.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;

public class JDProlistFragment$$ViewBinder<T extends JDProlistFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    target.rvProList = finder.castView(view = finder.findRequiredView(source, R.id.rv_pro_list, "field 'rvProList'"), R.id.rv_pro_list, "field 'rvProList'");
    target.srl_container = finder.castView(view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends JDProlistFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if(target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.rvProList = null;
      target.srl_container = null;
    }
  }
}
