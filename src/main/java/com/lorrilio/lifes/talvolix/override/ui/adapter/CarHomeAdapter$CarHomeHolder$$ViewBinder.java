/*
 * Binds the views of a CarHomeAdapter.CarHomeHolder. bind looks up each required view in the
 * source by id, type-checks the text and image views, and stores them in the holder's fields. It
 * also attaches debounced click listeners to three of those views, and each listener forwards to
 * the holder's onClick. The returned InnerUnbinder keeps those three views so that unbind can
 * detach their listeners and then null every field that bind set. bind must run before unbind, and
 * unbind works only once.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class CarHomeAdapter$CarHomeHolder$$ViewBinder<T extends CarHomeAdapter.CarHomeHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    target.title_container = (View) finder.findRequiredView(source, R.id.title_container, "field 'title_container'");
    target.left_container = (View) finder.findRequiredView(source, 2131231889, "field 'left_container'");
    target.middle_container = (View) finder.findRequiredView(source, 2131232068, "field 'middle_container'");
    target.mcv_container = (View) finder.findRequiredView(source, R.id.mcv_container, "field 'mcv_container'");
    // findRequiredView throws if the layout has no view with this id, so the inflated layout must
    // contain every id looked up here. The description string names the field and method in that
    // error.
    view = (View) finder.findRequiredView(source, 2131231583, "field 'item_container' and method 'onClick'");
    target.item_container = view;
    unbinder.view2131231583 = view;
    // target is final so these anonymous listeners can capture it. DebouncingOnClickListener
    // ignores further clicks on any such view until the main thread runs the re-enable it posts
    // after each click. It passes the clicked view on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.right_container = (View) finder.findRequiredView(source, 2131232441, "field 'right_container'");
    target.image_container = (View) finder.findRequiredView(source, R.id.image_container, "field 'image_container'");
    view = (View) finder.findRequiredView(source, com.talvolix.baselib.R.id.tv_title, "field 'tv_title' and method 'onClick'");
    // castView checks that the found view is a TextView before assignment, and names the field if
    // it is not. The unbinder keeps the uncast view.
    target.tv_title = (TextView) finder.castView(view, com.talvolix.baselib.R.id.tv_title, "field 'tv_title'");
    unbinder.view2131233757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = (TextView) finder.castView(view, R.id.tv_more, "field 'tv_more'");
    unbinder.view2131233478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
    target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.tv_describe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
    target.tv_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.tv_buy = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy'"), R.id.tv_buy, "field 'tv_buy'");
    target.tv_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CarHomeAdapter.CarHomeHolder> implements Unbinder {
    private T target;

    /**
     * Each of these fields holds one view that got a click listener in bind, named after that
     * view's id, so unbind can clear exactly those listeners.
     */
    View view2131231583;

    View view2131233757;

    View view2131233478;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second call finds target already null and fails here instead of touching fields that
      // were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) finishes, so the guard above marks this unbinder as
      // spent.
      this.target = null;
    }

    protected void unbind(T target) {
      target.title_container = null;
      target.left_container = null;
      target.middle_container = null;
      target.mcv_container = null;
      // Removing the listener drops the anonymous class's reference to target, which the view
      // would otherwise keep alive.
      view2131231583.setOnClickListener(null);
      target.item_container = null;
      target.right_container = null;
      target.image_container = null;
      view2131233757.setOnClickListener(null);
      target.tv_title = null;
      view2131233478.setOnClickListener(null);
      target.tv_more = null;
      target.iv_image = null;
      target.tv_name = null;
      target.tv_describe = null;
      target.tv_price = null;
      target.tv_buy = null;
      target.tv_number = null;
    }
  }
}
