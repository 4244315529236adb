/*
 * Connects RegisterSuccessActivity to its layout. bind looks up the back image, the title text and
 * the look button in source, stores the first two on the activity, and routes clicks on the back
 * image and the look button to setOnClick. The returned unbinder keeps both clickable views so
 * unbind can detach their listeners and clear the fields, and it can do so only once.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class RegisterSuccessActivity$$ViewBinder<T extends RegisterSuccessActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the description names the field and method
    // in that failure.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    unbinder.view2131232834 = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, then
    // forwards to setOnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.look_btn, "method 'setOnClick'");
    unbinder.view2131232031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind fills and returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RegisterSuccessActivity> implements Unbinder {
    private T target;

    View view2131232834;

    View view2131232031;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is cleared after the first unbind, so a second call finds null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the views kept at bind time, before the activity fields are
      // set to null.
      view2131232834.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      view2131232031.setOnClickListener(null);
    }
  }
}
