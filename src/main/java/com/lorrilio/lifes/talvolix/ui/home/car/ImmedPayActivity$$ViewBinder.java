/*
 * Connects ImmedPayActivity's view fields and click handling to its inflated layout. bind looks up
 * each required view by id, casts it into the matching field on the target, and gives the back
 * image, the pay button and the four bind and payment rows a debouncing listener that forwards to
 * target.onClick. Views that carry a listener are also kept on the InnerUnbinder that bind
 * returns. Calling its unbind later detaches those listeners and nulls the target's fields, and it
 * may be called only once.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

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

import com.google.android.material.tabs.TabLayout;
import com.lorrilio.lifes.talvolix.R;

/**
 * Typed on T so that a subclass of ImmedPayActivity can reuse the same bindings through this
 * binder.
 */
public class ImmedPayActivity$$ViewBinder<T extends ImmedPayActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created before any lookup so that each view given a listener can be stored on it as soon
        // as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // If the id is missing or the view has the wrong type, the lookup fails, and the quoted
        // description names the field in the error.
        target.mBg_rel = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBg_rel'"), R.id.bg_rel, "field 'mBg_rel'");
        view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = (ImageView) finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
        // Kept so that unbind can remove this listener later; the local view variable is reused
        // for each view that takes a listener.
        unbinder.backImgView = view;
        // The debouncing listener ignores a second tap posted before the first is handled, so a
        // quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
        target.time_container = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.time_container, "field 'time_container'"), R.id.time_container, "field 'time_container'");
        target.mPlateNumTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.plate_numTv, "field 'mPlateNumTv'"), R.id.plate_numTv, "field 'mPlateNumTv'");
        target.type_container = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.type_container, "field 'type_container'"), R.id.type_container, "field 'type_container'");
        target.mBalanceNumTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.balanceNumTv, "field 'mBalanceNumTv'"), R.id.balanceNumTv, "field 'mBalanceNumTv'");
        target.mBuyPriceTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.buy_priceTv, "field 'mBuyPriceTv'"), R.id.buy_priceTv, "field 'mBuyPriceTv'");
        view = finder.findRequiredView(source, R.id.pay_btn, "field 'mPayBtn' and method 'onClick'");
        target.mPayBtn = (Button) finder.castView(view, R.id.pay_btn, "field 'mPayBtn'");
        unbinder.payBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // bind_layout has no field on the activity; it is looked up only to take the click
        // listener and is stored so the listener can be removed.
        unbinder.bindLayoutView = view = finder.findRequiredView(source, R.id.bind_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The same weachat_layout view is looked up again for mPayLayout, so onClick receives an
        // object that indexOf can find in that list.
        unbinder.weachatLayoutView = view = finder.findRequiredView(source, R.id.weachat_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        unbinder.alipayLayoutView = view = finder.findRequiredView(source, R.id.alipay_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        unbinder.balanceLayoutView = view = finder.findRequiredView(source, R.id.balance_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The order fixes the indices the activity uses: index 0 shows the total price and index 1
        // shows the card name.
        target.mTopTvs = Utils.listOf(new TextView[]{(TextView) finder.findRequiredView(source, R.id.priceTv, "field 'mTopTvs'"), (TextView) finder.findRequiredView(source, R.id.docTv, "field 'mTopTvs'"), (TextView) finder.findRequiredView(source, R.id.maintenceTv, "field 'mTopTvs'")});
        // The order is weachat, alipay, balance, which must line up with mShowPays and with the
        // fixed indices 0 to 2 that showData uses.
        target.mPayLayout = Utils.listOf(new View[]{(View) finder.findRequiredView(source, R.id.weachat_layout, "field 'mPayLayout'"), (View) finder.findRequiredView(source, R.id.alipay_layout, "field 'mPayLayout'"), (View) finder.findRequiredView(source, R.id.balance_layout, "field 'mPayLayout'")});
        target.mShowPays = Utils.listOf(new View[]{(View) finder.findRequiredView(source, R.id.weachat_check, "field 'mShowPays'"), (View) finder.findRequiredView(source, R.id.alipay_check, "field 'mShowPays'"), (View) finder.findRequiredView(source, R.id.balance_check, "field 'mShowPays'")});
        // The fourth id comes from the baselib module's R class, not from this app's R.
        target.mShowViews = Utils.listOf(new View[]{(View) finder.findRequiredView(source, R.id.line_view, "field 'mShowViews'"), (View) finder.findRequiredView(source, R.id.scroll_container, "field 'mShowViews'"), (View) finder.findRequiredView(source, R.id.pay_type, "field 'mShowViews'"), (View) finder.findRequiredView(source, com.talvolix.baselib.R.id.view_line, "field 'mShowViews'")});
        return unbinder;
    }

    /**
     * Overridable hook that lets a subclass binder supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and each view that was given a listener, so that bindings can be undone
     * without going back through the target's fields.
     */
    protected static class InnerUnbinder<T extends ImmedPayActivity> implements Unbinder {
        private T target;
        View backImgView;
        View payBtnView;
        View bindLayoutView;
        View weachatLayoutView;
        View alipayLayoutView;
        View balanceLayoutView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A null target marks bindings as already cleared, so a second call throws instead of
         * touching views again.
         */
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The target is cleared only after delegating, so an overriding unbind(T) still
            // receives it.
            unbind(this.target);
            this.target = null;
        }

        /**
         * Listeners are removed through the stored views because bind_layout and the three payment
         * rows have no single-view field on the target.
         */
        protected void unbind(T target) {
            target.mBg_rel = null;
            this.backImgView.setOnClickListener(null);
            target.mBackImg = null;
            target.mTitleTv = null;
            target.time_container = null;
            target.mPlateNumTv = null;
            target.type_container = null;
            target.mBalanceNumTv = null;
            target.mBuyPriceTv = null;
            this.payBtnView.setOnClickListener(null);
            target.mPayBtn = null;
            this.bindLayoutView.setOnClickListener(null);
            this.weachatLayoutView.setOnClickListener(null);
            this.alipayLayoutView.setOnClickListener(null);
            this.balanceLayoutView.setOnClickListener(null);
            target.mTopTvs = null;
            target.mPayLayout = null;
            target.mShowPays = null;
            target.mShowViews = null;
        }
    }
}
