/*
 * Looks up each view of the descriptor row by resource id in the source and stores it in the
 * matching field of a DescriptorHolder. It also wires the three clickable views (tv_vip_two,
 * tv_more_three, fl_container) to the holder's shared onClick. bind returns an InnerUnbinder that
 * keeps those clickable views, so unbind can later detach their listeners and null every field
 * bind set. A missing id or a view of the wrong type fails during bind, so the layout and the
 * holder's fields must stay in step. unbind may run once per bind; a second call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PreferentialDetailAdapter$DescriptorHolder$$ViewBinder<T extends PreferentialDetailAdapter.DescriptorHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // its listener is attached.
    InnerUnbinder<T> unbinder = new InnerUnbinder<>(target);
    View view;
    // Each required lookup carries the field name in its description, so a missing or mistyped
    // view fails here with that name rather than later as a null field.
    target.tv_goods_name = finder.castView(finder.findRequiredView(source, R.id.tv_goods_name, "field 'tv_goods_name'"), R.id.tv_goods_name, "field 'tv_goods_name'");
    target.tv_goods_price = finder.castView(finder.findRequiredView(source, R.id.tv_goods_price, "field 'tv_goods_price'"), R.id.tv_goods_price, "field 'tv_goods_price'");
    target.tv_goods_number = finder.castView(finder.findRequiredView(source, R.id.tv_goods_number, "field 'tv_goods_number'"), R.id.tv_goods_number, "field 'tv_goods_number'");
    target.tv_goods_tips = finder.castView(finder.findRequiredView(source, R.id.tv_goods_tips, "field 'tv_goods_tips'"), R.id.tv_goods_tips, "field 'tv_goods_tips'");
    target.tv_info_one = finder.castView(finder.findRequiredView(source, R.id.tv_info_one, "field 'tv_info_one'"), R.id.tv_info_one, "field 'tv_info_one'");
    target.tv_info_two = finder.castView(finder.findRequiredView(source, R.id.tv_info_two, "field 'tv_info_two'"), R.id.tv_info_two, "field 'tv_info_two'");
    target.tv_info_three = finder.castView(finder.findRequiredView(source, R.id.tv_info_three, "field 'tv_info_three'"), R.id.tv_info_three, "field 'tv_info_three'");
    target.rl_vip = finder.castView(finder.findRequiredView(source, R.id.rl_vip, "field 'rl_vip'"), R.id.rl_vip, "field 'rl_vip'");
    target.tv_vip_one = finder.castView(finder.findRequiredView(source, R.id.tv_vip_one, "field 'tv_vip_one'"), R.id.tv_vip_one, "field 'tv_vip_one'");
    // The view is kept in a local because it serves three uses: the typed field, the unbinder's
    // record and the click listener.
    view = finder.findRequiredView(source, R.id.tv_vip_two, "field 'tv_vip_two' and method 'onClick'");
    target.tv_vip_two = finder.castView(view, R.id.tv_vip_two, "field 'tv_vip_two'");
    unbinder.tvVipTwoView = view;
    // The debouncing listener filters rapid repeat taps and forwards the rest to the holder's
    // shared onClick, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_purchased = finder.castView(finder.findRequiredView(source, R.id.rl_purchased, "field 'rl_purchased'"), R.id.rl_purchased, "field 'rl_purchased'");
    target.ll_purchased_one = finder.castView(finder.findRequiredView(source, R.id.ll_purchased_one, "field 'll_purchased_one'"), R.id.ll_purchased_one, "field 'll_purchased_one'");
    target.tv_purchased_two = finder.castView(finder.findRequiredView(source, R.id.tv_purchased_two, "field 'tv_purchased_two'"), R.id.tv_purchased_two, "field 'tv_purchased_two'");
    target.rl_more = finder.castView(finder.findRequiredView(source, R.id.rl_more, "field 'rl_more'"), R.id.rl_more, "field 'rl_more'");
    target.iv_more_one = finder.castView(finder.findRequiredView(source, R.id.iv_more_one, "field 'iv_more_one'"), R.id.iv_more_one, "field 'iv_more_one'");
    target.ll_more_two = finder.castView(finder.findRequiredView(source, R.id.ll_more_two, "field 'll_more_two'"), R.id.ll_more_two, "field 'll_more_two'");
    view = finder.findRequiredView(source, R.id.tv_more_three, "field 'tv_more_three' and method 'onClick'");
    target.tv_more_three = finder.castView(view, R.id.tv_more_three, "field 'tv_more_three'");
    unbinder.tvMoreThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_more_name = finder.castView(finder.findRequiredView(source, R.id.tv_more_name, "field 'tv_more_name'"), R.id.tv_more_name, "field 'tv_more_name'");
    target.tv_more_address = finder.castView(finder.findRequiredView(source, R.id.tv_more_address, "field 'tv_more_address'"), R.id.tv_more_address, "field 'tv_more_address'");
    // ll_container and fl_container are declared as plain View in the holder, so no cast is
    // applied to them.
    target.ll_container = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container' and method 'onClick'");
    target.fl_container = view;
    unbinder.flContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_friends = finder.castView(finder.findRequiredView(source, R.id.tv_friends, "field 'tv_friends'"), R.id.tv_friends, "field 'tv_friends'");
    target.tv_red = finder.castView(finder.findRequiredView(source, R.id.tv_red, "field 'tv_red'"), R.id.tv_red, "field 'tv_red'");
    // The five avatar views are collected in id order, one to five. DescriptorHolder.update fills
    // them by index, so this order decides which purchaser picture lands in which slot.
    target.iv_purchased_images = Utils.listOf(
          finder.<CircleImageView>findRequiredView(source, R.id.iv_purchased_one, "field 'iv_purchased_images'"), 
          finder.<CircleImageView>findRequiredView(source, R.id.iv_purchased_two, "field 'iv_purchased_images'"), 
          finder.<CircleImageView>findRequiredView(source, R.id.iv_purchased_three, "field 'iv_purchased_images'"), 
          finder.<CircleImageView>findRequiredView(source, R.id.iv_purchased_four, "field 'iv_purchased_images'"), 
          finder.<CircleImageView>findRequiredView(source, R.id.iv_purchased_five, "field 'iv_purchased_images'"));
    return unbinder;
  }

  /**
   * Holds the target and the three views that received listeners, so unbind can still reach those
   * views after the target's fields are cleared.
   */
  protected static final class InnerUnbinder<T extends PreferentialDetailAdapter.DescriptorHolder> implements Unbinder {
    private T target;

    View tvVipTwoView;

    View tvMoreThreeView;

    View flContainerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target marks an unbinder that has already run, so calling unbind twice throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.tv_goods_name = null;
      target.tv_goods_price = null;
      target.tv_goods_number = null;
      target.tv_goods_tips = null;
      target.tv_info_one = null;
      target.tv_info_two = null;
      target.tv_info_three = null;
      target.rl_vip = null;
      target.tv_vip_one = null;
      // The listener is removed before the field is nulled because the anonymous listener captures
      // the target; leaving it in place would keep the holder reachable from the view.
      tvVipTwoView.setOnClickListener(null);
      target.tv_vip_two = null;
      target.rl_purchased = null;
      target.ll_purchased_one = null;
      target.tv_purchased_two = null;
      target.rl_more = null;
      target.iv_more_one = null;
      target.ll_more_two = null;
      tvMoreThreeView.setOnClickListener(null);
      target.tv_more_three = null;
      target.tv_more_name = null;
      target.tv_more_address = null;
      target.ll_container = null;
      flContainerView.setOnClickListener(null);
      target.fl_container = null;
      target.tv_friends = null;
      target.tv_red = null;
      target.iv_purchased_images = null;

      // Clearing the target arms the double-unbind check above.
      this.target = null;
    }
  }
}
