/*
 * Wires an AddressMultipleActivity to its layout: bind looks up each required view by id in the
 * given source, casts it into the matching activity field, and attaches click and long-click
 * listeners that all forward to the activity's onViewClicked or onLongClick. Each view that gets a
 * listener is also kept on an InnerUnbinder, which bind returns. Calling unbind on that object
 * removes those listeners and nulls the activity fields, and a second call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.address;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorrilio.lifes.talvolix.R;

/**
 * Typed on the activity or a subclass, so bind can assign the activity's package-visible and
 * public view fields directly.
 */
public class AddressMultipleActivity$$ViewBinder<T extends com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressMultipleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder and
    // extend what unbind clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The third argument only describes the binding; Butter Knife puts it in the exception it
    // throws when the id is not found in source, so every view bound here must exist in the
    // layout.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = finder.<AppCompatImageView>castView(view, R.id.iv_back, "field 'iv_back'");
    // The view is also kept on the unbinder because unbind nulls the activity field but still has
    // to remove the listener from this view.
    unbinder.view2131231665 = view;
    // After a click, DebouncingOnClickListener ignores further debounced clicks on any view until
    // a task it posts back to the view has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = finder.<AppCompatTextView>castView(view, R.id.tv_search, "field 'tv_search'");
    unbinder.view2131233663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_container, "field 'search_container' and method 'onViewClicked'");
    target.search_container = finder.<RelativeLayout>castView(view, R.id.search_container, "field 'search_container'");
    unbinder.view2131232682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no method binding get no listener and no unbinder field; unbind only nulls their
    // activity fields.
    view = finder.findRequiredView(source, R.id.selector_container, "field 'selector_container'");
    target.selector_container = finder.<TabLayout>castView(view, R.id.selector_container, "field 'selector_container'");
    view = finder.findRequiredView(source, R.id.vp_container, "field 'vp_container'");
    target.vp_container = finder.<ViewPager>castView(view, R.id.vp_container, "field 'vp_container'");
    // The three debug containers are plain View fields, so no cast is needed.
    view = finder.findRequiredView(source, R.id.debug_container, "field 'debug_container'");
    target.debug_container = view;
    view = finder.findRequiredView(source, R.id.debug_one_container, "field 'debug_one_container'");
    target.debug_one_container = view;
    view = finder.findRequiredView(source, R.id.debug_two_container, "field 'debug_two_container'");
    target.debug_two_container = view;
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.<EditText>castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onViewClicked'");
    target.tv_submit = finder.<TextView>castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.view2131233700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_container is not stored on the activity; only its click and long-click handlers are
    // bound.
    view = finder.findRequiredView(source, R.id.view_container, "method 'onViewClicked' and method 'onLongClick'");
    unbinder.view2131233891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The long-click listener returns the activity's result, which decides whether the long press
    // is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dev, "method 'onViewClicked'");
    unbinder.view2131233341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_test, "method 'onViewClicked'");
    unbinder.view2131233250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_prod, "method 'onViewClicked'");
    unbinder.view2131233639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three environment labels are looked up again and gathered in the fixed order dev, test,
    // prod; the activity pairs each list index with a server, so this order matters.
    target.tvConfigs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_dev, "field 'tvConfigs'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_test, "field 'tvConfigs'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_prod, "field 'tvConfigs'"));
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressMultipleActivity> implements Unbinder {
    private T target;

    View view2131231665;

    View view2131233663;

    View view2131232682;

    View view2131233700;

    View view2131233891;

    View view2131233341;

    View view2131233250;

    View view2131233639;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so bindings are released exactly once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * It must run before the target reference is nulled because it writes to the activity's
     * fields.
     */
    protected void unbind(T target) {
      view2131231665.setOnClickListener(null);
      target.iv_back = null;
      view2131233663.setOnClickListener(null);
      target.tv_search = null;
      view2131232682.setOnClickListener(null);
      target.search_container = null;
      target.selector_container = null;
      target.vp_container = null;
      target.debug_container = null;
      target.debug_one_container = null;
      target.debug_two_container = null;
      target.et_password = null;
      view2131233700.setOnClickListener(null);
      target.tv_submit = null;
      // view_container had both a click and a long-click listener, so both are removed.
      view2131233891.setOnClickListener(null);
      view2131233891.setOnLongClickListener(null);
      view2131233341.setOnClickListener(null);
      view2131233250.setOnClickListener(null);
      view2131233639.setOnClickListener(null);
      target.tvConfigs = null;
    }
  }
}
