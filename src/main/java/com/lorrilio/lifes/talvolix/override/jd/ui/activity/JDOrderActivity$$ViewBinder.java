/*
 * Connects a JDOrderActivity to its layout. bind looks up each required view by resource id, casts
 * it to the field's type where needed and stores it on the target. It also wires five clickable
 * views (back arrow, location row, location tip, commit button and card row) to the activity's
 * single onClick, which tells them apart by view id. bind returns an InnerUnbinder holding the
 * target and those five views, so unbind can later remove their listeners and null every field
 * bind set. bind must run before the activity touches these fields, and unbind may run only once.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * Generic over the target so a subclass of JDOrderActivity can reuse the same bindings.
 */
public class JDOrderActivity$$ViewBinder<T extends JDOrderActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded on it
        // as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws, naming the quoted field, when the layout has no view with this
        // id, so a layout missing any of these ids stops binding at that point.
        target.scroll_container = finder.findRequiredView(source, R.id.scroll_container, "field 'scroll_container'");
        target.bottom_container = finder.findRequiredView(source, R.id.bottom_container, "field 'bottom_container'");
        target.mBgRel = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
        // A clickable view is looked up once into a local so the same instance gets the field, the
        // unbinder slot and the listener; the description names both uses for the error message.
        View view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
        // castView throws a descriptive exception if the found view is not an ImageView, instead
        // of letting a bad cast surface later.
        target.mBackImg = (ImageView) finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
        unbinder.backView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the current click has been
        // handled, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
        // The local is reused for each clickable view; its value is saved into the unbinder before
        // the next lookup overwrites it.
        view = finder.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onClick'");
        target.rlLocation = (RelativeLayout) finder.castView(view, R.id.rl_location, "field 'rlLocation'");
        unbinder.rlLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_location_tip, "field 'tvLocationTip' and method 'onClick'");
        target.tvLocationTip = (TextView) finder.castView(view, R.id.tv_location_tip, "field 'tvLocationTip'");
        unbinder.locationTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");

        target.tv_name_phone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name_phone, "field 'tv_name_phone'"), R.id.tv_name_phone, "field 'tv_name_phone'");
        target.tvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        // This id comes from the base library's resource class rather than the app's, so the
        // layout must contain that library view.
        target.view_line = finder.findRequiredView(source, com.talvolix.baselib.R.id.view_line, "field 'view_line'");
        target.rvOrder = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'"), R.id.rv_order, "field 'rvOrder'");
        target.tvTotalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvTranPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tran_price, "field 'tvTranPrice'"), R.id.tv_tran_price, "field 'tvTranPrice'");
        target.tvOrderPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'"), R.id.tv_order_price, "field 'tvOrderPrice'");
        view = finder.findRequiredView(source, R.id.tv_order_commit, "field 'tvOrderCommit' and method 'onClick'");
        target.tvOrderCommit = (TextView) finder.castView(view, R.id.tv_order_commit, "field 'tvOrderCommit'");
        unbinder.commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.one_container = finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
        target.iv_one = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_one, "field 'iv_one'"), R.id.iv_one, "field 'iv_one'");

        target.tv_one_top = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one_top, "field 'tv_one_top'"), R.id.tv_one_top, "field 'tv_one_top'");
        target.tv_one_bottom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one_bottom, "field 'tv_one_bottom'"), R.id.tv_one_bottom, "field 'tv_one_bottom'");
        target.tv_one_right = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_one_right, "field 'tv_one_right'"), R.id.tv_one_right, "field 'tv_one_right'");

        // card_container is stored as a plain View, so no cast is needed; the activity only
        // toggles its selected state on click.
        view = finder.findRequiredView(source, R.id.card_container, "field 'card_container' and method 'onClick'");
        target.card_container = view;
        unbinder.cardContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_card = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_card, "field 'iv_card'"), R.id.iv_card, "field 'iv_card'");
        target.tv_card_top = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_card_top, "field 'tv_card_top'"), R.id.tv_card_top, "field 'tv_card_top'");
        target.tv_card_bottom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_card_bottom, "field 'tv_card_bottom'"), R.id.tv_card_bottom, "field 'tv_card_bottom'");
        target.tv_card_right = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_card_right, "field 'tv_card_right'"), R.id.tv_card_right, "field 'tv_card_right'");
        target.detail_container = finder.findRequiredView(source, R.id.detail_container, "field 'detail_container'");
        target.rv_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        target.invalid_container = finder.findRequiredView(source, R.id.invalid_container, "field 'invalid_container'");
        target.iv_invalid = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_invalid, "field 'iv_invalid'"), R.id.iv_invalid, "field 'iv_invalid'");
        target.tv_invalid = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invalid, "field 'tv_invalid'"), R.id.tv_invalid, "field 'tv_invalid'");
        target.irv_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.irv_container, "field 'irv_container'"), R.id.irv_container, "field 'irv_container'");
        return unbinder;
    }

    /**
     * Protected hook so a subclass binder can supply its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target and the clickable views so listeners can be removed without reading the
     * target's fields, which unbind sets to null.
     */
    protected static class InnerUnbinder<T extends JDOrderActivity> implements Unbinder {
        private T target;

        /**
         * Only the five views given click listeners are kept here; the other bound views need no
         * cleanup beyond clearing the target's field.
         */
        View backView;
        View rlLocationView;
        View locationTipView;
        View commitView;

        View cardContainerView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Because target is set to null after the first call, a second unbind throws instead
            // of running twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Each listener is removed before its field is cleared, so the view stops holding the
         * anonymous listener that refers back to the activity; the views stay in the layout.
         */
        protected void unbind(T target) {
            target.scroll_container = null;
            target.bottom_container = null;
            target.mBgRel = null;
            backView.setOnClickListener(null);
            target.mBackImg = null;
            target.mTitleTv = null;
            rlLocationView.setOnClickListener(null);
            target.rlLocation = null;
            locationTipView.setOnClickListener(null);
            target.tvLocationTip = null;
            target.tv_status = null;
            target.tv_name_phone = null;
            target.tvAddress = null;
            target.view_line = null;
            target.rvOrder = null;
            target.tvTotalPrice = null;
            target.tvTranPrice = null;
            target.tvOrderPrice = null;
            commitView.setOnClickListener(null);
            target.tvOrderCommit = null;
            target.one_container = null;
            target.iv_one = null;
            target.tv_one_top = null;
            target.tv_one_bottom = null;
            target.tv_one_right = null;
            cardContainerView.setOnClickListener(null);
            target.card_container = null;
            target.iv_card = null;
            target.tv_card_top = null;
            target.tv_card_bottom = null;
            target.tv_card_right = null;
            target.detail_container = null;
            target.rv_container = null;
            target.invalid_container = null;
            target.iv_invalid = null;
            target.tv_invalid = null;
            target.irv_container = null;
        }
    }
}
