/*
 * Connects PreferentialNewActivity's view fields to the views found in source and sends clicks on
 * nine of them to the activity's single onClick. bind looks up each id through the Finder and
 * casts the view where the field has a narrower type. It stores the view on the target, and it
 * also records every view that gets a click listener on an InnerUnbinder. The returned unbinder
 * may be used once: unbind removes those listeners, nulls every field bound here and then drops
 * the target.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lorrilio.lifes.talvolix.override.widget.ScrollTableLayout;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayoutWhite;
import com.youth.banner.Banner;

public class PreferentialNewActivity$$ViewBinder<T extends PreferentialNewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused holder for the views that also get a listener; each one is written to the target
    // field and to its unbinder field before the listener is set.
    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain every
    // id used below; the description text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container' and method 'onClick'");
    target.fl_container = view;
    unbinder.flContainerView = view;
    // Every listener forwards the clicked view to target.onClick, which tells the views apart by
    // id. DebouncingOnClickListener ignores clicks that arrive before the re-enable it posts after
    // each click has run, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields declared as plain View take the found view directly; typed fields go through
    // castView, which throws if the view is not of the field's type.
    target.ll_selector = finder.findRequiredView(source, R.id.ll_selector, "field 'll_selector'");
    target.refresh_layout = finder.castView(finder.findRequiredView(source, 2131232422, "field 'refresh_layout'"), 2131232422, "field 'refresh_layout'");
    target.ivBackground = finder.castView(finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'"), R.id.iv_background, "field 'ivBackground'");
    target.viewSearch = finder.findRequiredView(source, R.id.view_search, "field 'viewSearch'");
    target.tvSearch = finder.castView(finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'"), R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, 2131232532, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = finder.castView(view, 2131232532, "field 'rlSearch'");
    unbinder.rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bnBanner = finder.castView(finder.findRequiredView(source, R.id.bn_banner, "field 'bnBanner'"), R.id.bn_banner, "field 'bnBanner'");
    target.vStatus = finder.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'tabImageBack' and method 'onClick'");
    target.tabImageBack = finder.castView(view, R.id.tab_image_back, "field 'tabImageBack'");
    unbinder.tabImageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabText = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'tabText'"), R.id.tab_text, "field 'tabText'");
    target.ivLeftTop = finder.castView(finder.findRequiredView(source, R.id.iv_left_top, "field 'ivLeftTop'"), R.id.iv_left_top, "field 'ivLeftTop'");
    target.tabNext = finder.castView(finder.findRequiredView(source, R.id.tab_next, "field 'tabNext'"), R.id.tab_next, "field 'tabNext'");
    target.ivRightTop = finder.castView(finder.findRequiredView(source, R.id.iv_right_top, "field 'ivRightTop'"), R.id.iv_right_top, "field 'ivRightTop'");
    target.bgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'bgRel'"), R.id.bg_rel, "field 'bgRel'");
    target.tlMultipleSelector = finder.castView(finder.findRequiredView(source, R.id.tl_multiple_selector, "field 'tlMultipleSelector'"), R.id.tl_multiple_selector, "field 'tlMultipleSelector'");
    target.tvOneClassesSelector = finder.castView(finder.findRequiredView(source, R.id.tv_one_classes_selector, "field 'tvOneClassesSelector'"), R.id.tv_one_classes_selector, "field 'tvOneClassesSelector'");
    view = finder.findRequiredView(source, R.id.one_classes_selector, "field 'oneClassesSelector' and method 'onClick'");
    target.oneClassesSelector = finder.castView(view, R.id.one_classes_selector, "field 'oneClassesSelector'");
    unbinder.oneClassesSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTwoClassesSelector = finder.castView(finder.findRequiredView(source, R.id.tv_two_classes_selector, "field 'tvTwoClassesSelector'"), R.id.tv_two_classes_selector, "field 'tvTwoClassesSelector'");
    view = finder.findRequiredView(source, R.id.two_classes_selector, "field 'twoClassesSelector' and method 'onClick'");
    target.twoClassesSelector = finder.castView(view, R.id.two_classes_selector, "field 'twoClassesSelector'");
    unbinder.twoClassesSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvThrClassesSelector = finder.castView(finder.findRequiredView(source, R.id.tv_thr_classes_selector, "field 'tvThrClassesSelector'"), R.id.tv_thr_classes_selector, "field 'tvThrClassesSelector'");
    view = finder.findRequiredView(source, R.id.thr_classes_selector, "field 'thrClassesSelector' and method 'onClick'");
    target.thrClassesSelector = finder.castView(view, R.id.thr_classes_selector, "field 'thrClassesSelector'");
    unbinder.thrClassesSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llClassesSelector = finder.castView(finder.findRequiredView(source, R.id.ll_classes_selector, "field 'llClassesSelector'"), R.id.ll_classes_selector, "field 'llClassesSelector'");
    // The dropdown list itself gets a click listener too, so taps on it reach onClick with the
    // list's own id.
    view = finder.findRequiredView(source, R.id.rv_popup_window, "field 'rvPopupWindow' and method 'onClick'");
    target.rvPopupWindow = finder.castView(view, R.id.rv_popup_window, "field 'rvPopupWindow'");
    unbinder.rvPopupWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.alContainer = finder.castView(finder.findRequiredView(source, R.id.abl_container, "field 'alContainer'"), R.id.abl_container, "field 'alContainer'");
    target.rvPreferential = finder.castView(finder.findRequiredView(source, R.id.rv_preferential, "field 'rvPreferential'"), R.id.rv_preferential, "field 'rvPreferential'");
    target.clRootContainer = finder.castView(finder.findRequiredView(source, R.id.cl_root_container, "field 'clRootContainer'"), R.id.cl_root_container, "field 'clRootContainer'");
    target.titleBar = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // The loading overlay is wired the same way; its field is a plain View, so no cast is applied.
    view = finder.findRequiredView(source, R.id.rl_loading_container, "field 'rl_loading_container' and method 'onClick'");
    target.rl_loading_container = view;
    unbinder.rlLoadingContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'"), R.id.tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.iv_toTop, "field 'iv_toTop' and method 'onClick'");
    target.iv_toTop = finder.castView(view, R.id.iv_toTop, "field 'iv_toTop'");
    unbinder.ivToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_classes and tv_classes are built from the same three selector ids that are bound singly
    // above, in the order one, two, three. The activity indexes both lists by that order, so entry
    // 0, 1 and 2 of each list must stay paired.
    target.view_classes = Utils.listOf(
        finder.findRequiredView(source, R.id.one_classes_selector, "field 'view_classes'"), 
        finder.findRequiredView(source, R.id.two_classes_selector, "field 'view_classes'"), 
        finder.findRequiredView(source, R.id.thr_classes_selector, "field 'view_classes'"));
    target.tv_classes = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_one_classes_selector, "field 'tv_classes'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_two_classes_selector, "field 'tv_classes'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_thr_classes_selector, "field 'tv_classes'"));
    // The caller must keep this unbinder to release the bindings, because only it holds the
    // listener views.
    return unbinder;
  }

  /**
   * A subclass can override this to return an InnerUnbinder subclass whose unbind(T) also clears
   * its own extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target and the clickable views until unbind. The views are kept here because the
   * matching target fields are nulled during unbind.
   */
  protected static class InnerUnbinder<T extends PreferentialNewActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind, which is how a repeated call is detected.
     */
    private T target;

    /**
     * One field for each view that bind gave a click listener; unbind uses them to detach the
     * listeners.
     */
    View flContainerView;

    View rlSearchView;

    View tabImageBackView;

    View oneClassesSelectorView;

    View twoClassesSelectorView;

    View thrClassesSelectorView;

    View rvPopupWindowView;

    View rlLoadingContainerView;

    View ivToTopView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails fast instead of touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the field work so this unbinder no longer references the activity.
      target = null;
    }

    /**
     * Each listener is removed through its kept view before the matching field is nulled, in the
     * same order as bind. An overriding version should call this so these fields are still
     * cleared.
     */
    protected void unbind(T target) {
      flContainerView.setOnClickListener(null);
      target.fl_container = null;
      target.ll_selector = null;
      target.refresh_layout = null;
      target.ivBackground = null;
      target.viewSearch = null;
      target.tvSearch = null;
      rlSearchView.setOnClickListener(null);
      target.rlSearch = null;
      target.bnBanner = null;
      target.vStatus = null;
      tabImageBackView.setOnClickListener(null);
      target.tabImageBack = null;
      target.tabText = null;
      target.ivLeftTop = null;
      target.tabNext = null;
      target.ivRightTop = null;
      target.bgRel = null;
      target.tlMultipleSelector = null;
      target.tvOneClassesSelector = null;
      oneClassesSelectorView.setOnClickListener(null);
      target.oneClassesSelector = null;
      target.tvTwoClassesSelector = null;
      twoClassesSelectorView.setOnClickListener(null);
      target.twoClassesSelector = null;
      target.tvThrClassesSelector = null;
      thrClassesSelectorView.setOnClickListener(null);
      target.thrClassesSelector = null;
      target.llClassesSelector = null;
      rvPopupWindowView.setOnClickListener(null);
      target.rvPopupWindow = null;
      target.alContainer = null;
      target.rvPreferential = null;
      target.clRootContainer = null;
      target.titleBar = null;
      rlLoadingContainerView.setOnClickListener(null);
      target.rl_loading_container = null;
      target.tabLayout = null;
      ivToTopView.setOnClickListener(null);
      target.iv_toTop = null;
      // The two lists are nulled as whole objects; their elements are the selector views already
      // nulled above.
      target.view_classes = null;
      target.tv_classes = null;
    }
  }
}
