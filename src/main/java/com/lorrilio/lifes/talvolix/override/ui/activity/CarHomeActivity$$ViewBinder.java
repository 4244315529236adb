/*
 * Binds the car service home screen's views to CarHomeActivity's fields and wires four clickable
 * views to its single onClick handler. bind looks up each view in the source by id, casts it to
 * the field's type and stores it on the target, either as a single field or as an ordered list. It
 * returns an InnerUnbinder that keeps the target and the four clickable views. Calling unbind on
 * it once clears those listeners and nulls every field that bind set. A second call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.IBanner;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is limited to CarHomeActivity so bind can write the activity's package-private view fields
 * directly.
 */
public class CarHomeActivity$$ViewBinder<T extends CarHomeActivity>
        implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each click-bound view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView makes bind fail with the quoted description if the layout has no view with
    // this id, so no field is ever left null by a missing view. Ids given as plain numbers and as
    // R.id constants are looked up the same way.
    view = finder.findRequiredView(source, 2131232584, "field 'root_container'");
    target.root_container = view;
    view = finder.findRequiredView(source, 2131232148, "field 'mtb_title'");
    // castView checks the found view against the field's type and names the field in the error
    // when the type does not match.
    target.mtb_title = finder.<MultipleTitleBar>castView(view, 2131232148, "field 'mtb_title'");
    view = finder.findRequiredView(source, R.id.view_background, "field 'view_background'");
    target.view_background = view;
    view = finder.findRequiredView(source, 2131232773, "field 'srl_container'");
    target.srl_container = finder.<SmartRefreshLayout>castView(view, 2131232773, "field 'srl_container'");
    view = finder.findRequiredView(source, R.id.cl_container, "field 'cl_container'");
    target.cl_container = finder.<CoordinatorLayout>castView(view, R.id.cl_container, "field 'cl_container'");
    view = finder.findRequiredView(source, R.id.abl_container, "field 'abl_container'");
    target.abl_container = finder.<AppBarLayout>castView(view, R.id.abl_container, "field 'abl_container'");
    view = finder.findRequiredView(source, 2131232609, "field 'rv_container'");
    target.rv_container = finder.<RecyclerView>castView(view, 2131232609, "field 'rv_container'");
    view = finder.findRequiredView(source, 2131231193, "field 'dl_handler'");
    target.dl_handler = finder.<DefaultLayout>castView(view, 2131231193, "field 'dl_handler'");
    view = finder.findRequiredView(source, 2131231583, "field 'item_container'");
    target.item_container = view;
    view = finder.findRequiredView(source, R.id.wrapper_container, "field 'wrapper_container'");
    target.wrapper_container = view;
    view = finder.findRequiredView(source, R.id.banner_container, "field 'banner_container'");
    target.banner_container = view;
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'iv_banner'");
    target.iv_banner = finder.<AppCompatImageView>castView(view, R.id.iv_banner, "field 'iv_banner'");
    view = finder.findRequiredView(source, R.id.car_container, "field 'car_container'");
    target.car_container = view;
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = finder.findRequiredView(source, R.id.iv_car_image, "field 'iv_car_image' and method 'onClick'");
    target.iv_car_image = finder.<CircleImageView>castView(view, R.id.iv_car_image, "field 'iv_car_image'");
    // Kept on the unbinder so unbind can detach the listener from the view itself, without reading
    // the target's field.
    unbinder.carImageView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one already handled.
    // All four listeners forward to target.onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_name, "field 'tv_car_name' and method 'onClick'");
    target.tv_car_name = finder.<AppCompatTextView>castView(view, R.id.tv_car_name, "field 'tv_car_name'");
    unbinder.carNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car_manager, "field 'tv_car_manager' and method 'onClick'");
    target.tv_car_manager = finder.<AppCompatTextView>castView(view, R.id.tv_car_manager, "field 'tv_car_manager'");
    unbinder.carManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bn_banner, "field 'bn_banner'");
    target.bn_banner = finder.<IBanner>castView(view, R.id.bn_banner, "field 'bn_banner'");
    view = finder.findRequiredView(source, R.id.rv_classify, "field 'rv_classify'");
    target.rv_classify = finder.<RecyclerView>castView(view, R.id.rv_classify, "field 'rv_classify'");
    view = finder.findRequiredView(source, R.id.card_container, "field 'card_container'");
    target.card_container = view;
    view = finder.findRequiredView(source, R.id.maintain_container, "field 'maintain_container'");
    target.maintain_container = view;
    view = finder.findRequiredView(source, R.id.tv_maintain_title, "field 'tv_maintain_title'");
    target.tv_maintain_title = finder.<AppCompatTextView>castView(view, R.id.tv_maintain_title, "field 'tv_maintain_title'");
    view = finder.findRequiredView(source, R.id.tv_maintain_subtitle, "field 'tv_maintain_subtitle'");
    target.tv_maintain_subtitle = finder.<AppCompatImageView>castView(view, R.id.tv_maintain_subtitle, "field 'tv_maintain_subtitle'");
    view = finder.findRequiredView(source, R.id.curing_container, "field 'curing_container'");
    target.curing_container = view;
    view = finder.findRequiredView(source, R.id.tv_curing_title, "field 'tv_curing_title'");
    target.tv_curing_title = finder.<AppCompatTextView>castView(view, R.id.tv_curing_title, "field 'tv_curing_title'");
    view = finder.findRequiredView(source, R.id.tv_curing_subtitle, "field 'tv_curing_subtitle'");
    target.tv_curing_subtitle = finder.<AppCompatImageView>castView(view, R.id.tv_curing_subtitle, "field 'tv_curing_subtitle'");
    view = finder.findRequiredView(source, R.id.other_container, "field 'other_container'");
    target.other_container = view;
    view = finder.findRequiredView(source, R.id.iv_other, "field 'iv_other'");
    target.iv_other = finder.<AppCompatImageView>castView(view, R.id.iv_other, "field 'iv_other'");
    view = finder.findRequiredView(source, R.id.rv_other, "field 'rv_other'");
    target.rv_other = finder.<RecyclerView>castView(view, R.id.rv_other, "field 'rv_other'");
    // This view has a click binding only and gets no field on the target, so the unbinder's
    // reference is the only way to reach it later.
    view = finder.findRequiredView(source, R.id.tvt_multiple_three, "method 'onClick'");
    unbinder.multipleThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Utils.listOf keeps argument order, so index i in card_containers, card_images, card_names,
    // card_numbers and card_submits all refer to the same card. The activity's loops index all
    // five lists with one counter.
    target.card_containers = Utils.listOf(
            finder.<View>findRequiredView(source, R.id.left_card_container, "field 'card_containers'"),
            finder.<View>findRequiredView(source, R.id.right_card_container, "field 'card_containers'"));
    target.card_images = Utils.listOf(
            finder.<AppCompatImageView>findRequiredView(source, R.id.iv_card_one, "field 'card_images'"),
            finder.<AppCompatImageView>findRequiredView(source, R.id.iv_card_two, "field 'card_images'"));
    target.card_names = Utils.listOf(
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_card_one, "field 'card_names'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_card_two, "field 'card_names'"));
    target.card_numbers = Utils.listOf(
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_card_number_one, "field 'card_numbers'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_card_number_two, "field 'card_numbers'"));
    target.card_submits = Utils.listOf(
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_card_submit_one, "field 'card_submits'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_card_submit_two, "field 'card_submits'"));
    // Six views in a fixed order. Code that indexes this list depends on the order of these ids.
    target.views = Utils.listOf(
            finder.<View>findRequiredView(source, 2131233907, "field 'views'"),
            finder.<View>findRequiredView(source, 2131233921, "field 'views'"),
            finder.<View>findRequiredView(source, 2131233919, "field 'views'"),
            finder.<View>findRequiredView(source, 2131233896, "field 'views'"),
            finder.<View>findRequiredView(source, R.id.view_five, "field 'views'"),
            finder.<View>findRequiredView(source, R.id.view_six, "field 'views'"));
    // The maintain lists, and the curing lists that follow, each hold three entries in
    // one/two/three order, matching the three-element title arrays the activity indexes with the
    // same counter.
    target.maintain_containers = Utils.listOf(
            finder.<View>findRequiredView(source, R.id.maintain_one_container, "field 'maintain_containers'"),
            finder.<View>findRequiredView(source, R.id.maintain_two_container, "field 'maintain_containers'"),
            finder.<View>findRequiredView(source, R.id.maintain_three_container, "field 'maintain_containers'"));
    target.maintain_images = Utils.listOf(
            finder.<CircleImageView>findRequiredView(source, R.id.iv_maintain_one, "field 'maintain_images'"),
            finder.<CircleImageView>findRequiredView(source, R.id.iv_maintain_two, "field 'maintain_images'"),
            finder.<CircleImageView>findRequiredView(source, R.id.iv_maintain_three, "field 'maintain_images'"));
    target.maintain_titles = Utils.listOf(
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_maintain_title_one, "field 'maintain_titles'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_maintain_title_two, "field 'maintain_titles'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_maintain_title_three, "field 'maintain_titles'"));
    target.maintain_submits = Utils.listOf(
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_maintain_submit_one, "field 'maintain_submits'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_maintain_submit_two, "field 'maintain_submits'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_maintain_submit_three, "field 'maintain_submits'"));
    target.curing_containers = Utils.listOf(
            finder.<View>findRequiredView(source, R.id.curing_one_container, "field 'curing_containers'"),
            finder.<View>findRequiredView(source, R.id.curing_two_container, "field 'curing_containers'"),
            finder.<View>findRequiredView(source, R.id.curing_three_container, "field 'curing_containers'"));
    target.curing_images = Utils.listOf(
            finder.<CircleImageView>findRequiredView(source, R.id.iv_curing_one, "field 'curing_images'"),
            finder.<CircleImageView>findRequiredView(source, R.id.iv_curing_two, "field 'curing_images'"),
            finder.<CircleImageView>findRequiredView(source, R.id.iv_curing_three, "field 'curing_images'"));
    target.curing_titles = Utils.listOf(
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_curing_title_one, "field 'curing_titles'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_curing_title_two, "field 'curing_titles'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_curing_title_three, "field 'curing_titles'"));
    target.curing_submits = Utils.listOf(
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_curing_submit_one, "field 'curing_submits'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_curing_submit_two, "field 'curing_submits'"),
            finder.<AppCompatTextView>findRequiredView(source, R.id.tv_curing_submit_three, "field 'curing_submits'"));
    // The caller must keep this unbinder and call unbind once, when the views are no longer used.
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until it is unbound, plus the views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends CarHomeActivity> implements Unbinder {
    /**
     * Set to null by unbind. Its null state marks that the bindings are already cleared.
     */
    private T target;

    /**
     * Kept for listener removal. This view, the next two and multipleThreeView are the four views
     * that got listeners in bind.
     */
    View carImageView;

    View carNameView;

    View carManagerView;

    View multipleThreeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the double-call guard and the clearing of the target cannot be bypassed.
     * Subclasses extend unbind(T) instead.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already nulled and fails here instead of touching views
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) returns. If clearing throws, the target stays set.
      this.target = null;
    }

    /**
     * Removes listeners through the stored views and nulls each field that bind assigned, so the
     * activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.root_container = null;
      target.mtb_title = null;
      target.view_background = null;
      target.srl_container = null;
      target.cl_container = null;
      target.abl_container = null;
      target.rv_container = null;
      target.dl_handler = null;
      target.item_container = null;
      target.wrapper_container = null;
      target.banner_container = null;
      target.iv_banner = null;
      target.car_container = null;
      // Uses the stored view rather than target.iv_car_image, so this works regardless of the
      // order in which fields are nulled.
      carImageView.setOnClickListener(null);
      target.iv_car_image = null;
      carNameView.setOnClickListener(null);
      target.tv_car_name = null;
      carManagerView.setOnClickListener(null);
      target.tv_car_manager = null;
      target.bn_banner = null;
      target.rv_classify = null;
      target.card_container = null;
      target.maintain_container = null;
      target.tv_maintain_title = null;
      target.tv_maintain_subtitle = null;
      target.curing_container = null;
      target.tv_curing_title = null;
      target.tv_curing_subtitle = null;
      target.other_container = null;
      target.iv_other = null;
      target.rv_other = null;
      // No target field exists for this view, so removing its listener is all that is needed.
      multipleThreeView.setOnClickListener(null);
      target.card_containers = null;
      target.card_images = null;
      target.card_names = null;
      target.card_numbers = null;
      target.card_submits = null;
      target.views = null;
      target.maintain_containers = null;
      target.maintain_images = null;
      target.maintain_titles = null;
      target.maintain_submits = null;
      target.curing_containers = null;
      target.curing_images = null;
      target.curing_titles = null;
      target.curing_submits = null;
    }
  }
}
