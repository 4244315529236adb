/*
 * Binds the layout's views into the public fields of TestVipCenterActivity and sends taps on five
 * of them to its setOnClick method, then undoes this on request. bind looks up each id in the
 * source through the Finder, casts the view into the matching field, and fills three lists from
 * fixed groups of ids. For each clickable view it records the view in the InnerUnbinder and
 * attaches a DebouncingOnClickListener. The InnerUnbinder that bind returns is the only handle for
 * undoing these bindings. It holds the target and those five views until unbind runs.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * Accepts TestVipCenterActivity or any subclass as the target, so the same binder fills the fields
 * that the subclass inherits.
 */
public class TestVipCenterActivity$$ViewBinder<T extends TestVipCenterActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the source, and the quoted description
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
    target.mBgRel = finder.<RelativeLayout>castView(view, R.id.bg_rel, "field 'mBgRel'");
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.<ImageView>castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // The view is kept here because unbind must remove this exact listener later and cannot reach
    // it through the target's field once that field is nulled.
    unbinder.backView = view;
    // The debouncing listener ignores a second tap until the first one has been dispatched, so a
    // quick double tap reaches setOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = finder.<TextView>castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.xi_img, "field 'mXiImg'");
    target.mXiImg = finder.<ImageView>castView(view, R.id.xi_img, "field 'mXiImg'");
    view = finder.findRequiredView(source, R.id.iv_right_top, "field 'mRightImg' and method 'setOnClick'");
    target.mRightImg = finder.<ImageView>castView(view, R.id.iv_right_top, "field 'mRightImg'");
    unbinder.rightTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.card_bg_img, "field 'mCardBg'");
    target.mCardBg = finder.<ImageView>castView(view, R.id.card_bg_img, "field 'mCardBg'");
    view = finder.findRequiredView(source, R.id.card_rene, "field 'mCardBtn' and method 'setOnClick'");
    target.mCardBtn = finder.<TextView>castView(view, R.id.card_rene, "field 'mCardBtn'");
    unbinder.cardBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.lastRecy, "field 'mLastRecy'");
    target.mLastRecy = finder.<RecyclerView>castView(view, R.id.lastRecy, "field 'mLastRecy'");
    view = finder.findRequiredView(source, R.id.recy_list, "field 'mRecyList'");
    target.mRecyList = finder.<RecyclerView>castView(view, R.id.recy_list, "field 'mRecyList'");
    view = finder.findRequiredView(source, R.id.card_layout, "field 'mCard_layout'");
    target.mCard_layout = finder.<RelativeLayout>castView(view, R.id.card_layout, "field 'mCard_layout'");
    view = finder.findRequiredView(source, R.id.open_btn, "field 'mOpenBtn' and method 'setOnClick'");
    target.mOpenBtn = finder.<Button>castView(view, R.id.open_btn, "field 'mOpenBtn'");
    unbinder.openBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
    // This view gets a click handler but no field, which is why the unbinder's stored reference is
    // the only way to clear its listener.
    view = finder.findRequiredView(source, R.id.hui_card_docTv, "method 'setOnClick'");
    unbinder.docTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClick(clicked);
      }
    });
    // The order of the ids here is part of the contract, because the activity reads mDocTvs by
    // index: 1 is now_priceTv, 5 is one_tv, 6 is twoTv and 7 is last_priceTv.
    target.mDocTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.doc_one, "field 'mDocTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.now_priceTv, "field 'mDocTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.trad_tv, "field 'mDocTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.trad_two_tv, "field 'mDocTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.trad_thr_tv, "field 'mDocTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.one_tv, "field 'mDocTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.twoTv, "field 'mDocTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.last_priceTv, "field 'mDocTvs'"));
    target.mTabTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.vip_oneTab, "field 'mTabTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.vip_twoTab, "field 'mTabTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.vip_thrTab, "field 'mTabTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.vip_fouTab, "field 'mTabTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.vip_fivTab, "field 'mTabTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.vip_sixTab, "field 'mTabTvs'"));
    target.mPriceTvs = Utils.listOf(
        finder.<TextView>findRequiredView(source, R.id.priceOneTv, "field 'mPriceTvs'"), 
        finder.<TextView>findRequiredView(source, R.id.priceTwoTv, "field 'mPriceTvs'"));
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass binder can return its own InnerUnbinder subclass
   * without changing bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five clicked views for one binding and releases them exactly once.
   */
  protected static class InnerUnbinder<T extends TestVipCenterActivity> implements Unbinder {
    private T target;

    View backView;

    View rightTopView;

    View cardBtnView;

    View openBtnView;

    View docTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of touching
      // views that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after every field has been cleared, and this is what makes the
      // null check above work on later calls.
      this.target = null;
    }

    /**
     * Each listener is removed through the stored view rather than the target's field, and then
     * the field is nulled, so the views hold no callback into the activity.
     */
    protected void unbind(T target) {
      target.mBgRel = null;
      backView.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mXiImg = null;
      rightTopView.setOnClickListener(null);
      target.mRightImg = null;
      target.mCardBg = null;
      cardBtnView.setOnClickListener(null);
      target.mCardBtn = null;
      target.mLastRecy = null;
      target.mRecyList = null;
      target.mCard_layout = null;
      openBtnView.setOnClickListener(null);
      target.mOpenBtn = null;
      docTvView.setOnClickListener(null);
      target.mDocTvs = null;
      target.mTabTvs = null;
      target.mPriceTvs = null;
    }
  }
}
