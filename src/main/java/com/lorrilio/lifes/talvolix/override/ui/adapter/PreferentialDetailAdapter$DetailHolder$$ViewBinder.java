/*
 * Binds the detail row's views into a DetailHolder by id and routes touches on the WebView to the
 * holder's onTouch. The boolean that onTouch returns is passed back to the view as the consumed
 * flag. The returned InnerUnbinder keeps the WebView so unbind can remove that touch listener
 * before it nulls every field. A second unbind throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public final class PreferentialDetailAdapter$DetailHolder$$ViewBinder<T extends PreferentialDetailAdapter.DetailHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = new InnerUnbinder<>(target);
    View view;
    target.ll_wv_container = finder.castView(finder.findRequiredView(source, R.id.ll_wv_container, "field 'll_wv_container'"), R.id.ll_wv_container, "field 'll_wv_container'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_content' and method 'onTouch'");
    target.wv_content = finder.castView(view, R.id.wv_content, "field 'wv_content'");
    unbinder.wvContentView = view;
    // A plain touch listener, not debounced: every event is passed through, and the holder's
    // return value decides whether the WebView still handles it.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    target.tv_notice_name = finder.castView(finder.findRequiredView(source, R.id.tv_notice_name, "field 'tv_notice_name'"), R.id.tv_notice_name, "field 'tv_notice_name'");
    target.ll_notice = finder.castView(finder.findRequiredView(source, R.id.ll_notice, "field 'll_notice'"), R.id.ll_notice, "field 'll_notice'");
    target.tv_notice_content = finder.castView(finder.findRequiredView(source, R.id.tv_notice_content, "field 'tv_notice_content'"), R.id.tv_notice_content, "field 'tv_notice_content'");
    target.ll_other = finder.castView(finder.findRequiredView(source, R.id.ll_other, "field 'll_other'"), R.id.ll_other, "field 'll_other'");
    target.tv_other_name = finder.castView(finder.findRequiredView(source, R.id.tv_other_name, "field 'tv_other_name'"), R.id.tv_other_name, "field 'tv_other_name'");
    target.tv_other_content = finder.castView(finder.findRequiredView(source, R.id.tv_other_content, "field 'tv_other_content'"), R.id.tv_other_content, "field 'tv_other_content'");
    return unbinder;
  }

  protected static final class InnerUnbinder<T extends PreferentialDetailAdapter.DetailHolder> implements Unbinder {
    private T target;

    /**
     * The only view with a listener, and so the only one the unbinder needs to keep.
     */
    View wvContentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run for this binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.ll_wv_container = null;
      // The touch listener is detached first so the WebView no longer references the holder.
      wvContentView.setOnTouchListener(null);
      target.wv_content = null;
      target.tv_notice_name = null;
      target.ll_notice = null;
      target.tv_notice_content = null;
      target.ll_other = null;
      target.tv_other_name = null;
      target.tv_other_content = null;

      this.target = null;
    }
  }
}
