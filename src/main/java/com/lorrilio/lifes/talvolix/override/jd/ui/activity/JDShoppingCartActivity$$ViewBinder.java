/*
 * Binds the shopping-cart activity's view fields from its layout and sends the clicks of six views
 * to the activity's onViewClicked, then returns an unbinder that undoes both. bind looks up each
 * required view through the Finder, casts it to the field's type and stores it on the target. Each
 * clickable view is also recorded on the unbinder as it is bound, so its listener can be cleared
 * later even after the target's fields are gone. unbind works once per binding; a second call
 * throws because the first call releases the target.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * Declared for any subtype of the cart activity, so the same lookups and click wiring also serve
 * subclasses that keep these fields and ids.
 */
public class JDShoppingCartActivity$$ViewBinder<T extends JDShoppingCartActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T t, Object obj) {
        // The unbinder is created before any lookup so each clickable view can be stored on it
        // right after binding; createUnbinder lets a subclass supply its own unbinder.
        InnerUnbinder<T> tInnerUnbinder = createUnbinder(t);
        t.mBgRel = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
        // findRequiredView fails with the quoted field and method description when the id is
        // missing from the layout, so dropping one of these ids breaks binding at once rather than
        // causing a null later.
        View view = (View) finder.findRequiredView(obj, R.id.tab_image_back, "field 'mBackImg' and method 'onViewClicked'");
        t.mBackImg = (ImageView) finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
        tInnerUnbinder.viewTabImageBack = view;
        // The debouncing listener suppresses rapid repeat clicks, so a fast double tap on this
        // view reaches onViewClicked only once; the anonymous listener captures the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                t.onViewClicked(view2);
            }
        });
        t.mTitleTv = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
        View view2 = (View) finder.findRequiredView(obj, R.id.tab_next, "field 'mRightTv' and method 'onViewClicked'");
        t.mRightTv = (TextView) finder.castView(view2, R.id.tab_next, "field 'mRightTv'");
        tInnerUnbinder.viewTabNext = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                t.onViewClicked(view3);
            }
        });
        t.rvCartPro = (RecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.rv_cart_pro, "field 'rvCartPro'"), R.id.rv_cart_pro, "field 'rvCartPro'");
        t.rvCartLose = (RecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.rv_cart_lose, "field 'rvCartLose'"), R.id.rv_cart_lose, "field 'rvCartLose'");
        t.tvLoseNum = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_lose_num, "field 'tvLoseNum'"), R.id.tv_lose_num, "field 'tvLoseNum'");
        View view3 = (View) finder.findRequiredView(obj, R.id.tv_lose_clear, "field 'tvLoseClear' and method 'onViewClicked'");
        t.tvLoseClear = (TextView) finder.castView(view3, R.id.tv_lose_clear, "field 'tvLoseClear'");
        tInnerUnbinder.viewTvLoseClear = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                t.onViewClicked(view4);
            }
        });
        t.llLose = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.ll_lose, "field 'llLose'"), R.id.ll_lose, "field 'llLose'");
        // viewSelectAll is declared as a plain View, so the found view is stored without a cast.
        View view4 = (View) finder.findRequiredView(obj, R.id.view_select_all, "field 'viewSelectAll' and method 'onViewClicked'");
        t.viewSelectAll = view4;
        tInnerUnbinder.viewViewSelectAll = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                t.onViewClicked(view5);
            }
        });
        t.tvTotalTip = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_total_tip, "field 'tvTotalTip'"), R.id.tv_total_tip, "field 'tvTotalTip'");
        t.tvTotal = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
        t.tvTran = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_tran, "field 'tvTran'"), R.id.tv_tran, "field 'tvTran'");
        View view5 = (View) finder.findRequiredView(obj, R.id.btn_opt, "field 'btnOpt' and method 'onViewClicked'");
        t.btnOpt = (Button) finder.castView(view5, R.id.btn_opt, "field 'btnOpt'");
        tInnerUnbinder.viewBtnOpt = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view6) {
                t.onViewClicked(view6);
            }
        });
        t.llCart = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.ll_cart, "field 'llCart'"), R.id.ll_cart, "field 'llCart'");
        t.llNull = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.ll_null, "field 'llNull'"), R.id.ll_null, "field 'llNull'");
        t.rlBottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
        t.scroll_layout = (NestedScrollView) finder.castView((View) finder.findRequiredView(obj, R.id.scroll_layout, "field 'scroll_layout'"), R.id.scroll_layout, "field 'scroll_layout'");
        // btn_go has no field on the activity; only its click is bound, so the unbinder's
        // reference is the only handle kept for it.
        View view6 = (View) finder.findRequiredView(obj, R.id.btn_go, "method 'onViewClicked'");
        tInnerUnbinder.viewBtnGo = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view7) {
                t.onViewClicked(view7);
            }
        });
        // The caller must keep this unbinder and call unbind when the views are released.
        return tInnerUnbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }

    /**
     * Holds the target and the six clickable views so unbind can detach every listener; fields are
     * package-private so bind can fill them directly.
     */
    protected static class InnerUnbinder<T extends JDShoppingCartActivity> implements Unbinder {
        View viewBtnGo;
        View viewBtnOpt;
        View viewTabImageBack;
        View viewTabNext;
        View viewTvLoseClear;
        View viewViewSelectAll;
        private T target;

        protected InnerUnbinder(T t) {
            this.target = t;
        }

        /**
         * Final so subclasses keep the one-shot guard and override unbind(T) instead.
         */
        @Override
        public final void unbind() {
            T t = this.target;
            if (t != null) {
                unbind(t);
                this.target = null;
                return;
            }
            // Reached on a second call, since the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Nulls each bound field and removes each stored listener; the listeners capture the
         * target, so clearing them stops the views from keeping the activity reachable.
         */
        protected void unbind(T t) {
            t.mBgRel = null;
            this.viewTabImageBack.setOnClickListener(null);
            t.mBackImg = null;
            t.mTitleTv = null;
            this.viewTabNext.setOnClickListener(null);
            t.mRightTv = null;
            t.rvCartPro = null;
            t.rvCartLose = null;
            t.tvLoseNum = null;
            this.viewTvLoseClear.setOnClickListener(null);
            t.tvLoseClear = null;
            t.llLose = null;
            this.viewViewSelectAll.setOnClickListener(null);
            t.viewSelectAll = null;
            t.tvTotalTip = null;
            t.tvTotal = null;
            t.tvTran = null;
            this.viewBtnOpt.setOnClickListener(null);
            t.btnOpt = null;
            t.llCart = null;
            t.llNull = null;
            t.rlBottom = null;
            t.scroll_layout = null;
            this.viewBtnGo.setOnClickListener(null);
        }
    }
}
