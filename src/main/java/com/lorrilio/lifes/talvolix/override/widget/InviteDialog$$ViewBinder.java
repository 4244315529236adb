/*
 * Wires InviteDialog's views and clicks for ButterKnife. bind looks up each required view by id in
 * the source, casts it into the matching dialog field, and connects the left, right and middle
 * buttons to the dialog's onClick through debounced listeners. The three button views are kept in
 * an InnerUnbinder, whose unbind later clears their listeners and nulls every bound field. The ids
 * come from three different R classes, so each id must exist in the resource set named on its
 * line.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvolix.baselib.R;

@SuppressWarnings("ALL") 
public class InviteDialog$$ViewBinder<T extends InviteDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws if the id is not found in the source, and the quoted field name
    // appears in that error message.
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_tips = finder.castView(finder.findRequiredView(source, com.talvolix.testmodule.R.id.tv_tips, "field 'tv_tips'"), com.talvolix.testmodule.R.id.tv_tips, "field 'tv_tips'");
    target.tv_content = finder.castView(finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.tv_content, "field 'tv_content'"), com.lorrilio.lifes.talvolix.R.id.tv_content, "field 'tv_content'");
    target.tv_more = finder.castView(finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.tv_more, "field 'tv_more'"), com.lorrilio.lifes.talvolix.R.id.tv_more, "field 'tv_more'");
    View view;
    view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.btn_left, "field 'btn_left' and method 'onClick'");
    target.btn_left = finder.castView(view, com.lorrilio.lifes.talvolix.R.id.btn_left, "field 'btn_left'");
    unbinder.btnLeftView = view;
    // DebouncingOnClickListener merges rapid repeat clicks into one, then passes the view to the
    // dialog's shared onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.btn_right, "field 'btn_right' and method 'onClick'");
    target.btn_right = finder.castView(view, com.lorrilio.lifes.talvolix.R.id.btn_right, "field 'btn_right'");
    unbinder.btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.btn_middle, "field 'btn_middle' and method 'onClick'");
    target.btn_middle = finder.castView(view, com.lorrilio.lifes.talvolix.R.id.btn_middle, "field 'btn_middle'");
    unbinder.btnMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // viewLine and view_two_line are typed as plain View, so they are assigned without a cast.
    target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.view_two_line = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.view_two_line, "field 'view_two_line'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InviteDialog> implements Unbinder {
    private T target;

    /**
     * Held by the unbinder so unbind can remove the button's click listener.
     */
    View btnLeftView;

    View btnRightView;

    View btnMiddleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed along with the field references, so the buttons no longer call back
     * into the dialog.
     */
    protected void unbind(T target) {
      target.tv_title = null;
      target.tv_tips = null;
      target.tv_content = null;
      target.tv_more = null;
      btnLeftView.setOnClickListener(null);
      target.btn_left = null;
      btnRightView.setOnClickListener(null);
      target.btn_right = null;
      btnMiddleView.setOnClickListener(null);
      target.btn_middle = null;
      target.viewLine = null;
      target.view_two_line = null;
    }
  }
}
