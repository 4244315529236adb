/*
 * Binds the fragment's three views and clears them again. bind looks up each view in the source by
 * resource id, casts it into the matching public field of the target, and returns an InnerUnbinder
 * that holds the target. Calling unbind on that object sets the same three fields to null. A
 * second call throws, because the held target is already null by then.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;

public class TestHomeMyCarTwoFragment$$ViewBinder<T extends TestHomeMyCarTwoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is missing from the source, so
    // the fragment's layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.two_recy, "field 'mTwoRecy'");
    target.mTwoRecy = finder.castView(view, R.id.two_recy, "field 'mTwoRecy'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.not_layout, "field 'mNotLayout'");
    target.mNotLayout = finder.castView(view, R.id.not_layout, "field 'mNotLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TestHomeMyCarTwoFragment> implements Unbinder {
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

    protected void unbind(T target) {
      target.mTwoRecy = null;
      target.refresh_layout = null;
      target.mNotLayout = null;
    }
  }
}
