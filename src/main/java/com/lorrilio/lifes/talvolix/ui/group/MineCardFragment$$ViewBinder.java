/*
 * Connects MineCardFragment to its layout. Both tab containers send clicks to setOnClick, and the
 * fragment's three view lists are filled in left-then-right order. The returned unbinder later
 * removes the two click listeners and nulls the lists, and it can be used only once.
 */
package com.lorrilio.lifes.talvolix.ui.group;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class MineCardFragment$$ViewBinder<T extends MineCardFragment> implements ViewBinder<T> {
  @Override
  @CallSuper
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from the layout. The quoted text names the
    // member in that error message.
    view = finder.findRequiredView(source, R.id.left_rel, "method 'setOnClick'");
    // The view is stored on the unbinder so that unbind can clear its listener later.
    unbinder.view2131231896 = view;
    // The debouncing listener drops a tap that arrives while an earlier tap is still being
    // handled, so rapid taps do not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.right_layout, "method 'setOnClick'");
    unbinder.view2131232445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    // List order matters: the fragment treats index 0 as the left tab and index 1 as the right tab
    // in all three lists.
    target.mTabLayons = Utils.listOf(
        finder.<RelativeLayout>findRequiredView(source, R.id.left_rel, "field 'mTabLayons'"), finder.<RelativeLayout>findRequiredView(source, R.id.right_layout, "field 'mTabLayons'"));
    target.mTabTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tab_oneTv, "field 'mTabTvs'"), finder.<TextView>findRequiredView(source, R.id.tab_twoTv, "field 'mTabTvs'"));
    target.mLines = Utils.listOf(
        finder.<View>findRequiredView(source, R.id.left_line_one, "field 'mLines'"), finder.<View>findRequiredView(source, R.id.right_line_two, "field 'mLines'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and both clicked views until unbind releases them.
   */
  protected static class InnerUnbinder<T extends MineCardFragment> implements Unbinder {
    private T target;

    View view2131231896;

    View view2131232445;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the listeners before the fields. Any override should call this so the references are
     * still released.
     */
    protected void unbind(T target) {
      view2131231896.setOnClickListener(null);
      view2131232445.setOnClickListener(null);
      target.mTabLayons = null;
      target.mTabTvs = null;
      target.mLines = null;
    }
  }
}
