/*
 * Binds CartHolder's row views and wires four of them to the holder's click handler. bind finds
 * each required view in source by id, casts it to the field's type where the field is not a plain
 * View, and stores it on the holder. The selector, the selector container, minus and add each get
 * a DebouncingOnClickListener that forwards to target.onClick. Each of these four views is also
 * kept on the InnerUnbinder so that unbind can remove its listener. Unbinding clears every field
 * and those listeners, and can happen only once.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class CartAdapter$CartHolder$$ViewBinder<T extends com.lorrilio.lifes.talvolix.override.jd.ui.adapter.CartAdapter.CartHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused as scratch for each clickable view, so the same object can be stored on the target,
    // kept on the unbinder and given a listener.
    View view;
    target.tvFailure = finder.castView(finder.<View>findRequiredView(source, R.id.tv_failure, "field 'tvFailure'"), R.id.tv_failure, "field 'tvFailure'");
    // Resolved through the base library's R class rather than this module's, so the inflated
    // layout must contain a view under that resource id.
    target.viewLine = finder.findRequiredView(source, com.talvolix.baselib.R.id.view_line, "field 'viewLine'");
    target.tvClear = finder.castView(finder.<View>findRequiredView(source, R.id.tv_clear, "field 'tvClear'"), R.id.tv_clear, "field 'tvClear'");
    target.clearContainer = finder.castView(finder.<View>findRequiredView(source, R.id.clear_container, "field 'clearContainer'"), R.id.clear_container, "field 'clearContainer'");
    // The description names both the field and the method, so the error for a missing view also
    // mentions onClick.
    view = finder.<View>findRequiredView(source, R.id.view_selector, "field 'viewSelector' and method 'onClick'");
    target.viewSelector = view;
    unbinder.view2131233915 = view;
    // DebouncingOnClickListener forwards a click through doClick and drops further clicks until it
    // re-enables itself. All four listeners call the same target.onClick, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Some lookups use a literal id instead of an R field; a view with that id must still be
    // present in source, or bind fails.
    target.viewOne = finder.findRequiredView(source, 2131233907, "field 'viewOne'");
    target.tvTips = finder.castView(finder.<View>findRequiredView(source, com.talvolix.testmodule.R.id.tv_tips, "field 'tvTips'"), com.talvolix.testmodule.R.id.tv_tips, "field 'tvTips'");
    target.tipsContainer = finder.castView(finder.<View>findRequiredView(source, R.id.tips_container, "field 'tipsContainer'"), R.id.tips_container, "field 'tipsContainer'");
    view = finder.<View>findRequiredView(source, R.id.selector_container, "field 'selectorContainer' and method 'onClick'");
    target.selectorContainer = view;
    unbinder.view2131232707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivImage = finder.castView(finder.<View>findRequiredView(source, 2131231726, "field 'ivImage'"), 2131231726, "field 'ivImage'");
    target.tvName = finder.castView(finder.<View>findRequiredView(source, 2131233488, "field 'tvName'"), 2131233488, "field 'tvName'");
    target.tvType = finder.castView(finder.<View>findRequiredView(source, 2131233776, "field 'tvType'"), 2131233776, "field 'tvType'");
    view = finder.<View>findRequiredView(source, R.id.view_minus, "field 'viewMinus' and method 'onClick'");
    target.viewMinus = view;
    unbinder.view2131233904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNumber = finder.castView(finder.<View>findRequiredView(source, 2131233512, "field 'tvNumber'"), 2131233512, "field 'tvNumber'");
    view = finder.<View>findRequiredView(source, R.id.view_add, "field 'viewAdd' and method 'onClick'");
    target.viewAdd = view;
    unbinder.view2131233886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvReminder = finder.castView(finder.<View>findRequiredView(source, R.id.tv_reminder, "field 'tvReminder'"), R.id.tv_reminder, "field 'tvReminder'");
    target.groupReminder = finder.castView(finder.<View>findRequiredView(source, R.id.group_reminder, "field 'groupReminder'"), R.id.group_reminder, "field 'groupReminder'");
    target.clContainer = finder.castView(finder.<View>findRequiredView(source, R.id.cl_container, "field 'clContainer'"), R.id.cl_container, "field 'clContainer'");
    target.tvGiftName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_gift_name, "field 'tvGiftName'"), R.id.tv_gift_name, "field 'tvGiftName'");
    target.tvGiftDescribe = finder.castView(finder.<View>findRequiredView(source, R.id.tv_gift_describe, "field 'tvGiftDescribe'"), R.id.tv_gift_describe, "field 'tvGiftDescribe'");
    target.tvGiftNumber = finder.castView(finder.<View>findRequiredView(source, R.id.tv_gift_number, "field 'tvGiftNumber'"), R.id.tv_gift_number, "field 'tvGiftNumber'");
    target.viewTwo = finder.findRequiredView(source, 2131233921, "field 'viewTwo'");
    target.groupGift = finder.castView(finder.<View>findRequiredView(source, R.id.group_gift, "field 'groupGift'"), R.id.group_gift, "field 'groupGift'");
    target.maskView = finder.findRequiredView(source, R.id.mask_view, "field 'maskView'");
    target.itemContainer = finder.castView(finder.<View>findRequiredView(source, 2131231583, "field 'itemContainer'"), 2131231583, "field 'itemContainer'");
    target.tv_vendor = finder.castView(finder.<View>findRequiredView(source, R.id.tv_vendor, "field 'tv_vendor'"), R.id.tv_vendor, "field 'tv_vendor'");
    target.tv_price = finder.castView(finder.<View>findRequiredView(source, 2131233565, "field 'tv_price'"), 2131233565, "field 'tv_price'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.lorrilio.lifes.talvolix.override.jd.ui.adapter.CartAdapter.CartHolder> implements Unbinder {
    /**
     * These four fields hold the clickable views separately from the holder's fields, so unbind
     * can still reach them to remove their listeners.
     */
    View view2131233915;

    View view2131232707;

    View view2131233904;

    View view2131233886;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first one nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Follows the order of bind: plain fields are nulled, and for each clickable view the listener
     * is removed before its field is cleared.
     */
    protected void unbind(T target) {
      target.tvFailure = null;
      target.viewLine = null;
      target.tvClear = null;
      target.clearContainer = null;
      // Removing the listener drops the view's reference to the anonymous listener, which holds
      // the holder through target.
      view2131233915.setOnClickListener(null);
      target.viewSelector = null;
      target.viewOne = null;
      target.tvTips = null;
      target.tipsContainer = null;
      view2131232707.setOnClickListener(null);
      target.selectorContainer = null;
      target.ivImage = null;
      target.tvName = null;
      target.tvType = null;
      view2131233904.setOnClickListener(null);
      target.viewMinus = null;
      target.tvNumber = null;
      view2131233886.setOnClickListener(null);
      target.viewAdd = null;
      target.tvReminder = null;
      target.groupReminder = null;
      target.clContainer = null;
      target.tvGiftName = null;
      target.tvGiftDescribe = null;
      target.tvGiftNumber = null;
      target.viewTwo = null;
      target.groupGift = null;
      target.maskView = null;
      target.itemContainer = null;
      target.tv_vendor = null;
      target.tv_price = null;
    }
  }
}
