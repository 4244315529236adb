/*
 * Binds a FreshClassAdapter.ClassHolder. bind finds the container, image and name views by id,
 * type-checks the image and text views, and stores them in the holder. The returned InnerUnbinder
 * nulls those three fields once and throws if asked again. No click listeners are attached, so the
 * unbinder holds only the target.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class FreshClassAdapter$ClassHolder$$ViewBinder<T extends FreshClassAdapter.ClassHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws when the layout lacks this id, so the inflated layout must contain
    // all three ids.
    target.item_container = (View) finder.findRequiredView(source, 2131231583, "field 'item_container'");
    target.iv_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FreshClassAdapter.ClassHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is cleared after the first unbind, so a repeated call ends with this exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.item_container = null;
      target.iv_image = null;
      target.tv_name = null;
    }
  }
}
