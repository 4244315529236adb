/*
 * Binds the splash_img view of a FirstActivity to its mSplashImg field and sends clicks on that
 * view to setOnClick through ButterKnife's DebouncingOnClickListener, which ignores clicks that
 * arrive in quick succession. bind returns an InnerUnbinder that keeps the target and the view;
 * unbinding removes the click listener and clears the field, and a second unbind throws.
 */
package com.lorrilio.lifes.talvolix.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class FirstActivity$$ViewBinder<T extends FirstActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout has no splash_img view, so the layout and this id must
    // stay in step.
    view = (View) finder.findRequiredView(source, R.id.splash_img, "field 'mSplashImg' and method 'setOnClick'");
    target.mSplashImg = (ImageView) finder.castView(view, R.id.splash_img, "field 'mSplashImg'");
    // The unbinder keeps the view so that unbind can remove the listener after mSplashImg has been
    // set to null.
    unbinder.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FirstActivity> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran; the target is cleared only after unbind(target)
      // returns.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      view.setOnClickListener(null);
      target.mSplashImg = null;
    }
  }
}
