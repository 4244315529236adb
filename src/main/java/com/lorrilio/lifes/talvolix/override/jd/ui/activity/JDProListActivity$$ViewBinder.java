/*
 * Binds the views of the product list layout to the fields of a JDProListActivity and sends clicks
 * on eleven of those views to its single onClick method. bind looks up each id in source through
 * the Finder, casts the view to its field's type and stores it on target. Each view that takes
 * clicks is also recorded on an InnerUnbinder so its listener can be removed later. The returned
 * unbinder must be called once after bind: it nulls every bound field and clears every recorded
 * listener, and a second call throws.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * T is bounded by JDProListActivity so bind can write that activity's non-private view fields
 * directly from this package.
 */
public class JDProListActivity$$ViewBinder<T extends JDProListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as it is bound; createUnbinder is a protected hook that subclasses can override to supply
    // their own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; it holds only the most recently found view.
    View view;
    // findRequiredView throws when the id is absent from source, with the description string in
    // the message, so a layout missing any of these ids stops bind partway with the earlier fields
    // already set.
    view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
    target.mBgRel = finder.castView(view, R.id.bg_rel, "field 'mBgRel'");
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // Recorded so unbind can remove this listener without looking the view up again.
    unbinder.backImageView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches onClick once; the clicked view is passed on so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.iv_right_top, "field 'mIvRight' and method 'onClick'");
    target.mIvRight = finder.castView(view, R.id.iv_right_top, "field 'mIvRight'");
    unbinder.rightTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_category, "field 'rvCategory'");
    target.rvCategory = finder.castView(view, R.id.rv_category, "field 'rvCategory'");
    view = finder.findRequiredView(source, R.id.tab_category, "field 'tabCategory'");
    target.tabCategory = finder.castView(view, R.id.tab_category, "field 'tabCategory'");
    view = finder.findRequiredView(source, R.id.vp_pro_list, "field 'vpProList'");
    target.vpProList = finder.castView(view, R.id.vp_pro_list, "field 'vpProList'");
    view = finder.findRequiredView(source, R.id.ll_layout, "field 'll_layout'");
    target.ll_layout = finder.castView(view, R.id.ll_layout, "field 'll_layout'");
    view = finder.findRequiredView(source, R.id.appBar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.appBar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.view_filter, "field 'viewFilter'");
    // viewFilter is declared as a plain View, so the found view is stored without a cast.
    target.viewFilter = view;
    view = finder.findRequiredView(source, R.id.tv_range, "field 'tv_range'");
    target.tv_range = finder.castView(view, R.id.tv_range, "field 'tv_range'");
    view = finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'");
    target.tv_brand = finder.castView(view, R.id.tv_brand, "field 'tv_brand'");
    view = finder.findRequiredView(source, R.id.et_min, "field 'et_min'");
    target.et_min = finder.castView(view, R.id.et_min, "field 'et_min'");
    view = finder.findRequiredView(source, R.id.et_max, "field 'et_max'");
    target.et_max = finder.castView(view, R.id.et_max, "field 'et_max'");
    view = finder.findRequiredView(source, R.id.brand_container, "field 'brand_container'");
    target.brand_container = finder.castView(view, R.id.brand_container, "field 'brand_container'");
    view = finder.findRequiredView(source, R.id.tv_left_one, "field 'tv_left_one' and method 'onClick'");
    target.tv_left_one = finder.castView(view, R.id.tv_left_one, "field 'tv_left_one'");
    unbinder.leftOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_two, "field 'tv_left_two' and method 'onClick'");
    target.tv_left_two = finder.castView(view, R.id.tv_left_two, "field 'tv_left_two'");
    unbinder.leftTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_three, "field 'tv_left_three' and method 'onClick'");
    target.tv_left_three = finder.castView(view, R.id.tv_left_three, "field 'tv_left_three'");
    unbinder.leftThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_four, "field 'tv_left_four' and method 'onClick'");
    target.tv_left_four = finder.castView(view, R.id.tv_left_four, "field 'tv_left_four'");
    unbinder.leftFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right_one, "field 'tv_right_one' and method 'onClick'");
    target.tv_right_one = finder.castView(view, R.id.tv_right_one, "field 'tv_right_one'");
    unbinder.rightOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_more, tv_reset, tv_confirm and mask_container have no field on the activity; they are
    // looked up only to attach a listener, and the unbinder is the only thing that keeps them.
    view = finder.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    unbinder.moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    unbinder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    unbinder.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mask_container, "method 'onClick'");
    unbinder.maskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and each view that received a click listener, so unbind can undo the work of
   * bind.
   */
  protected static class InnerUnbinder<T extends JDProListActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private T target;

    View backImageView;

    View rightTopView;

    View leftOneView;

    View leftTwoView;

    View leftThreeView;

    View leftFourView;

    View rightOneView;

    View moreView;

    View resetView;

    View confirmView;

    View maskView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of reaching the listener views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped only after the field and listener cleanup has run against it.
      target = null;
    }

    /**
     * Protected so a subclass can clear extra bindings. Each listener is removed before the
     * matching field is nulled, so the views no longer hold listeners that refer to the activity.
     */
    protected void unbind(T target) {
      target.mBgRel = null;
      backImageView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      rightTopView.setOnClickListener(null);
      target.mIvRight = null;
      target.rvCategory = null;
      target.tabCategory = null;
      target.vpProList = null;
      target.ll_layout = null;
      target.appBar = null;
      target.viewFilter = null;
      target.tv_range = null;
      target.tv_brand = null;
      target.et_min = null;
      target.et_max = null;
      target.brand_container = null;
      leftOneView.setOnClickListener(null);
      target.tv_left_one = null;
      leftTwoView.setOnClickListener(null);
      target.tv_left_two = null;
      leftThreeView.setOnClickListener(null);
      target.tv_left_three = null;
      leftFourView.setOnClickListener(null);
      target.tv_left_four = null;
      rightOneView.setOnClickListener(null);
      target.tv_right_one = null;
      // Views with no activity field need only their listener cleared.
      moreView.setOnClickListener(null);
      resetView.setOnClickListener(null);
      confirmView.setOnClickListener(null);
      maskView.setOnClickListener(null);
    }
  }
}
