/*
 * Binds FindFragment's views and its click handler. bind looks up each required view in the source
 * by id, casts it to the field's type and assigns it to the target. It then attaches a debounced
 * listener to tvt_multiple_three that forwards clicks to target.onClick. The returned
 * InnerUnbinder keeps the target and that clicked view, so unbind can later null the fields and
 * detach the listener.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.MixViewPager;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups so the clicked view can be stored on it and
    // detached later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.item_container = (View) finder.findRequiredView(source, 2131231583, "field 'item_container'");
    // castView checks the found view against the field's declared type before the assignment.
    target.iv_image = (ImageView) finder.castView((View) finder.findRequiredView(source, 2131231726, "field 'iv_image'"), 2131231726, "field 'iv_image'");
    target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, 2131232773, "field 'srl_container'"), 2131232773, "field 'srl_container'");
    target.rv_container = (MixViewPager) finder.castView((View) finder.findRequiredView(source, 2131232609, "field 'rv_container'"), 2131232609, "field 'rv_container'");
    target.dl_handler = (DefaultLayout) finder.castView((View) finder.findRequiredView(source, 2131231193, "field 'dl_handler'"), 2131231193, "field 'dl_handler'");
    unbinder.tvt_multiple_three = (View) finder.findRequiredView(source, R.id.tvt_multiple_three, "method 'onClick'");
    unbinder.tvt_multiple_three.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindFragment> implements Unbinder {
    private T target;

    View tvt_multiple_three;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes any second call throw here instead of touching a
      // cleared fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses can override this to clear more state, but only through the final unbind above,
     * which guards against repeat calls.
     */
    protected void unbind(T target) {
      target.item_container = null;
      target.iv_image = null;
      target.srl_container = null;
      target.rv_container = null;
      target.dl_handler = null;

      // Detaching the listener drops the anonymous listener's captured reference to the target.
      tvt_multiple_three.setOnClickListener(null);
    }
  }
}
