/*
 * Wires DefaultLayout's views from its inflated layout into the target's fields and routes clicks
 * on four of them to target.onClick. bind looks up each required view by id, casts it into the
 * matching field and records each clickable view in an InnerUnbinder. unbind later clears those
 * listeners and nulls every field, and may be called only once.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class DefaultLayout$$ViewBinder<T extends DefaultLayout> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used in the error Butter Knife reports when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.rlt_multiple_container, "field 'rlt_multiple_container' and method 'onClick'");
    target.rlt_multiple_container = finder.castView(view, R.id.rlt_multiple_container, "field 'rlt_multiple_container'");
    // Kept so unbind can remove the listener even after the target's field has been cleared.
    unbinder.rltMultipleContainerView = view;
    // Butter Knife's debouncing listener ignores clicks that arrive in quick succession and
    // forwards the rest to the layout's own onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The wrapper is only bound as a field; it gets no listener, so the unbinder does not need to
    // keep it.
    target.llt_multiple_wrapper = finder.castView(finder.findRequiredView(source, R.id.llt_multiple_wrapper, "field 'llt_multiple_wrapper'"), R.id.llt_multiple_wrapper, "field 'llt_multiple_wrapper'");
    view = finder.findRequiredView(source, R.id.ivt_multiple_one, "field 'ivt_multiple_one' and method 'onClick'");
    target.ivt_multiple_one = finder.castView(view, R.id.ivt_multiple_one, "field 'ivt_multiple_one'");
    unbinder.ivtMultipleOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvt_multiple_two, "field 'tvt_multiple_two' and method 'onClick'");
    target.tvt_multiple_two = finder.castView(view, R.id.tvt_multiple_two, "field 'tvt_multiple_two'");
    unbinder.tvtMultipleTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvt_multiple_three, "field 'tvt_multiple_three' and method 'onClick'");
    target.tvt_multiple_three = finder.castView(view, R.id.tvt_multiple_three, "field 'tvt_multiple_three'");
    unbinder.tvtMultipleThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  /**
   * Lets a subclass binder supply its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DefaultLayout> implements Unbinder {
    private T target;

    View rltMultipleContainerView;

    View ivtMultipleOneView;

    View tvtMultipleTwoView;

    View tvtMultipleThreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbinding has already happened, so a second call fails instead of
      // touching cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Removes each listener before nulling the matching field, dropping the views' references back
     * to the target.
     */
    protected void unbind(T target) {
      rltMultipleContainerView.setOnClickListener(null);
      target.rlt_multiple_container = null;
      target.llt_multiple_wrapper = null;
      ivtMultipleOneView.setOnClickListener(null);
      target.ivt_multiple_one = null;
      tvtMultipleTwoView.setOnClickListener(null);
      target.tvt_multiple_two = null;
      tvtMultipleThreeView.setOnClickListener(null);
      target.tvt_multiple_three = null;
    }
  }
}
