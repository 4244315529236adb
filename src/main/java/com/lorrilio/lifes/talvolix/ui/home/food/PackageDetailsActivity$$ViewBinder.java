/*
 * Binds PackageDetailsActivity's layout views to the activity's public fields and wires three
 * click handlers, then returns an Unbinder that undoes the binding. bind looks up each required
 * view through the Finder and casts it into the target's field. For the back, open-VIP and pay
 * views it also records the view in the InnerUnbinder and attaches a listener that forwards to
 * target.setOnClick. Grouped views are collected by Utils.listOf in a fixed order, so the
 * activity's index-based reads such as mFoodTvs.get(1) depend on that order. The returned unbinder
 * can clear the bindings only once.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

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
import com.youth.banner.Banner;

/** @noinspection ALL*/
public class PackageDetailsActivity$$ViewBinder<T extends com.lorrilio.lifes.talvolix.ui.home.food.PackageDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife's findRequiredView throws when the id is absent from the layout, and uses the
    // description string to name the field and method in that error.
    view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
    target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
    // Keeping this reference lets unbind remove the listener later without looking the view up
    // again.
    unbinder.view2131232834 = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself on
    // the next main-thread post, so a quick double tap produces a single setOnClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
    target.mBgRel = finder.castView(view, R.id.bg_rel, "field 'mBgRel'");
    view = finder.findRequiredView(source, R.id.deta_banner, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.deta_banner, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.open_vip_btn, "field 'mOpenVipBtn' and method 'setOnClick'");
    target.mOpenVipBtn = finder.castView(view, R.id.open_vip_btn, "field 'mOpenVipBtn'");
    unbinder.view2131232239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_recy, "field 'mPicRecy'");
    target.mPicRecy = finder.castView(view, R.id.pic_recy, "field 'mPicRecy'");
    view = finder.findRequiredView(source, R.id.reco_recy, "field 'mReco_recy'");
    target.mReco_recy = finder.castView(view, R.id.reco_recy, "field 'mReco_recy'");
    view = finder.findRequiredView(source, R.id.rmbTv, "field 'mRmbTv'");
    target.mRmbTv = finder.castView(view, R.id.rmbTv, "field 'mRmbTv'");
    view = finder.findRequiredView(source, R.id.yuanTv, "field 'mYuanTv'");
    target.mYuanTv = finder.castView(view, R.id.yuanTv, "field 'mYuanTv'");
    view = finder.findRequiredView(source, R.id.store_img, "field 'mStoreImg'");
    target.mStoreImg = finder.castView(view, R.id.store_img, "field 'mStoreImg'");
    view = finder.findRequiredView(source, R.id.more_btn, "field 'mOreBtn'");
    target.mOreBtn = finder.castView(view, R.id.more_btn, "field 'mOreBtn'");
    view = finder.findRequiredView(source, R.id.pay_btn, "field 'mPayBtn' and method 'setOnClick'");
    target.mPayBtn = finder.castView(view, R.id.pay_btn, "field 'mPayBtn'");
    unbinder.view2131232300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClick(p0);
      }
    });
    // List order fixes the indexes: 0 is banner_storeTv, which the activity fills with the shop
    // name, and 1 is banner_pageTv, which holds the banner page counter.
    target.mBannerTvs = Utils.listOf(
        finder.findRequiredView(source, R.id.banner_storeTv, "field 'mBannerTvs'"), 
        finder.findRequiredView(source, R.id.banner_pageTv, "field 'mBannerTvs'"));
    // Index 0 is the title, 1 priceTv, 2 last_priceTv and 3 docTv; showData writes to each of them
    // by these positions.
    target.mFoodTvs = Utils.listOf(
        finder.findRequiredView(source, R.id.food_titleTv, "field 'mFoodTvs'"), 
        finder.findRequiredView(source, R.id.priceTv, "field 'mFoodTvs'"), 
        finder.findRequiredView(source, R.id.last_priceTv, "field 'mFoodTvs'"), 
        finder.findRequiredView(source, R.id.docTv, "field 'mFoodTvs'"));
    // Index 0 receives the hits count, 1 the member price and 2 the difference between the selling
    // and member prices.
    target.mGuanzhuTvs = Utils.listOf(
        finder.findRequiredView(source, R.id.guanzhu_numTv, "field 'mGuanzhuTvs'"), 
        finder.findRequiredView(source, R.id.just_priceTv, "field 'mGuanzhuTvs'"), 
        finder.findRequiredView(source, R.id.butie_priceTv, "field 'mGuanzhuTvs'"));
    // Five avatar slots, indexes 0 to 4, which showData fills from the buyer list or hides.
    target.mUserImg = Utils.listOf(
        finder.findRequiredView(source, R.id.one_img, "field 'mUserImg'"), 
        finder.findRequiredView(source, R.id.two_img, "field 'mUserImg'"), 
        finder.findRequiredView(source, R.id.thr_img, "field 'mUserImg'"), 
        finder.findRequiredView(source, R.id.fou_img, "field 'mUserImg'"), 
        finder.findRequiredView(source, R.id.fiv_img, "field 'mUserImg'"));
    // Index 0 shows the person count and index 1 the gcount value.
    target.mUserTvs = Utils.listOf(
        finder.findRequiredView(source, R.id.goumai_numTv, "field 'mUserTvs'"), 
        finder.findRequiredView(source, R.id.fen_numTv, "field 'mUserTvs'"));
    target.mTabLayout = Utils.listOf(
        finder.findRequiredView(source, R.id.pack_tab_one_layout, "field 'mTabLayout'"), 
        finder.findRequiredView(source, R.id.pack_tab_two_layout, "field 'mTabLayout'"), 
        finder.findRequiredView(source, R.id.pack_tab_thr_layout, "field 'mTabLayout'"), 
        finder.findRequiredView(source, R.id.pack_tab_fou_layout, "field 'mTabLayout'"));
    target.mSuggTvs = Utils.listOf(
        finder.findRequiredView(source, R.id.twoTv, "field 'mSuggTvs'"), 
        finder.findRequiredView(source, R.id.thrTv, "field 'mSuggTvs'"), 
        finder.findRequiredView(source, R.id.fivTv, "field 'mSuggTvs'"), 
        finder.findRequiredView(source, R.id.sixTv, "field 'mSuggTvs'"), 
        finder.findRequiredView(source, R.id.sevTv, "field 'mSuggTvs'"));
    target.mStoreTvs = Utils.listOf(
        finder.findRequiredView(source, R.id.storeNameTv, "field 'mStoreTvs'"), 
        finder.findRequiredView(source, R.id.storeAddTv, "field 'mStoreTvs'"), 
        finder.findRequiredView(source, R.id.storeKillTv, "field 'mStoreTvs'"));
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subtype while reusing
   * bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.lorrilio.lifes.talvolix.ui.home.food.PackageDetailsActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which makes a second unbind call throw instead of
     * running twice.
     */
    private T target;

    /**
     * Only the three views that received click listeners are kept here; the other bound views need
     * no cleanup beyond clearing the target's fields.
     */
    View view2131232834;

    View view2131232239;

    View view2131232300;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against clearing twice, since the target reference is gone after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed so the views no longer call back into the activity, and every field
     * set in bind is nulled so the activity drops its view references.
     */
    protected void unbind(final T target) {
      view2131232834.setOnClickListener(null);
      target.mBackImg = null;
      target.mTitleTv = null;
      target.mBgRel = null;
      target.mBanner = null;
      view2131232239.setOnClickListener(null);
      target.mOpenVipBtn = null;
      target.mPicRecy = null;
      target.mReco_recy = null;
      target.mRmbTv = null;
      target.mYuanTv = null;
      target.mStoreImg = null;
      target.mOreBtn = null;
      view2131232300.setOnClickListener(null);
      target.mPayBtn = null;
      target.mBannerTvs = null;
      target.mFoodTvs = null;
      target.mGuanzhuTvs = null;
      target.mUserImg = null;
      target.mUserTvs = null;
      target.mTabLayout = null;
      target.mSuggTvs = null;
      target.mStoreTvs = null;
    }
  }
}
