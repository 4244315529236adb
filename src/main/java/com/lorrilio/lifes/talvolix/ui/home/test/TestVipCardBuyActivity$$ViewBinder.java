/*
 * Connects the activity's public view fields to the views in its layout and sends clicks on the
 * back image, the title-bar "next" text and the card button to the activity's setOnClick. Each
 * lookup uses findRequiredView, which fails with an exception that names the field when the id is
 * absent. The returned unbinder keeps the three clickable views so it can remove their listeners
 * and clear every field; the views can't be used again after that.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class TestVipCardBuyActivity$$ViewBinder<T extends TestVipCardBuyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first because the clickable views are stored on it as they are
        // found, so it can detach their listeners later.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
        // The description string names both the field and the click method, so a failed lookup
        // reports both.
        View view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackimg' and method 'setOnClick'");
        target.mBackimg = finder.castView(view, R.id.tab_image_back, "field 'mBackimg'");
        unbinder.tabImageBackView = view;
        // The debouncing listener drops quick repeat taps, so one tap triggers setOnClick once
        // even if it is delivered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tab_next, "field 'mTabNextTv' and method 'setOnClick'");
        target.mTabNextTv = finder.castView(view, R.id.tab_next, "field 'mTabNextTv'");
        unbinder.tabNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        target.mXiImg = finder.castView(finder.findRequiredView(source, R.id.xi_img, "field 'mXiImg'"), R.id.xi_img, "field 'mXiImg'");
        target.mBgRl = finder.castView(finder.findRequiredView(source, R.id.card_layout, "field 'mBgRl'"), R.id.card_layout, "field 'mBgRl'");
        target.mBgImg = finder.castView(finder.findRequiredView(source, R.id.card_bg_img, "field 'mBgImg'"), R.id.card_bg_img, "field 'mBgImg'");
        target.mHeadImg = finder.castView(finder.findRequiredView(source, R.id.headImg, "field 'mHeadImg'"), R.id.headImg, "field 'mHeadImg'");
        view = finder.findRequiredView(source, R.id.card_btn, "field 'mCardBtn' and method 'setOnClick'");
        target.mCardBtn = finder.castView(view, R.id.card_btn, "field 'mCardBtn'");
        unbinder.cardBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setOnClick(clicked);
            }
        });
        // The order of the views in these lists matters, because the activity reads them by
        // position: mTopTvs 0 is the nickname and 1 is the level; mCardTvs 0 is the card name, 2
        // the card number and 3 the validity line; mVipUseTvs 1 to 3 are the benefit lines.
        target.mTitleTvs = Utils.listOf(
                finder.<TextView>findRequiredView(source, R.id.tab_text, "field 'mTitleTvs'")
        );
        target.mTopTvs = Utils.listOf(
                finder.<TextView>findRequiredView(source, R.id.weachatNick, "field 'mTopTvs'"),
                finder.<TextView>findRequiredView(source, R.id.user_level, "field 'mTopTvs'")
        );
        target.mCardTvs = Utils.listOf(
                finder.<TextView>findRequiredView(source, R.id.doc_one, "field 'mCardTvs'"),
                finder.<TextView>findRequiredView(source, R.id.doc_two, "field 'mCardTvs'"),
                finder.<TextView>findRequiredView(source, R.id.card_numTv, "field 'mCardTvs'"),
                finder.<TextView>findRequiredView(source, R.id.left_day, "field 'mCardTvs'")
        );
        target.mVipUseTvs = Utils.listOf(
                finder.<TextView>findRequiredView(source, R.id.inter_title, "field 'mVipUseTvs'"),
                finder.<TextView>findRequiredView(source, R.id.inter_one, "field 'mVipUseTvs'"),
                finder.<TextView>findRequiredView(source, R.id.inter_two, "field 'mVipUseTvs'"),
                finder.<TextView>findRequiredView(source, R.id.inter_thr, "field 'mVipUseTvs'")
        );
        return unbinder;
    }

    /**
     * This is a protected factory, so a subclass of the binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the three views that had click listeners set, because those listeners
     * must be removed on the views themselves.
     */
    protected static class InnerUnbinder<T extends TestVipCardBuyActivity> implements Unbinder {
        private T target;

        View tabImageBackView;

        View tabNextView;

        View cardBtnView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so calling it a second time fails.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The target is cleared after the fields are reset, so the next call reaches the check
            // above.
            target = null;
        }

        protected void unbind(T target) {
            target.mBgRel = null;
            // The listeners hold a reference to the activity, so they are removed before the
            // fields are cleared.
            tabImageBackView.setOnClickListener(null);
            target.mBackimg = null;
            tabNextView.setOnClickListener(null);
            target.mTabNextTv = null;
            target.mXiImg = null;
            target.mBgRl = null;
            target.mBgImg = null;
            target.mHeadImg = null;
            cardBtnView.setOnClickListener(null);
            target.mCardBtn = null;
            target.mTitleTvs = null;
            target.mTopTvs = null;
            target.mCardTvs = null;
            target.mVipUseTvs = null;
        }
    }
}
