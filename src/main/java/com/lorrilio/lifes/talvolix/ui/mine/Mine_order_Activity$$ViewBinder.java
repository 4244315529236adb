/*
 * Binds the order-list screen's background, back icon, title, tab bar and pager to the activity's
 * fields through ButterKnife, and wires the back icon to setOnClick. Only the back icon gets a
 * listener, so the unbinder keeps just that one view to detach later. bind must finish before the
 * activity's init uses these fields.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorrilio.lifes.talvolix.R;

public class Mine_order_Activity$$ViewBinder<T extends Mine_order_Activity>
        implements ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
    View view;
    // One lookup serves both the field and the click handler, so the description names both in the
    // error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.tabImageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    target.mTabLayout = finder.castView(finder.findRequiredView(source, R.id.tayLayout, "field 'mTabLayout'"), R.id.tayLayout, "field 'mTabLayout'");
    target.mOrderView = finder.castView(finder.findRequiredView(source, R.id.mOrder_view, "field 'mOrderView'"), R.id.mOrder_view, "field 'mOrderView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Mine_order_Activity> implements Unbinder {
    private T target;

    View tabImageBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws, since target is cleared after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.mBgRel = null;
      // Removing the listener drops its reference to target, so the activity can be collected.
      tabImageBackView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mTabLayout = null;
      target.mOrderView = null;
    }
  }
}
