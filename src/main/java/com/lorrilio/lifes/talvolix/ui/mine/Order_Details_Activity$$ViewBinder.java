/*
 * Wires the order detail screen's views into Order_Details_Activity fields with ButterKnife and
 * routes their clicks to the activity's onClick. bind looks up each required id in the source,
 * casts it to the field's type and stores it on the target. For clickable ids it also attaches a
 * debouncing listener that forwards the clicked view to target.onClick. bind returns an
 * InnerUnbinder that keeps the clickable views, so unbind can detach their listeners and null the
 * target's fields once. bind must run before any bound field is read, and unbind only once after
 * that.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class Order_Details_Activity$$ViewBinder<T extends Order_Details_Activity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first so each clickable view can be recorded on it as soon as it is found.
        // createUnbinder is the hook a subclass overrides to supply its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
        // castView converts the view to the field's declared type, here RelativeLayout. A mismatch
        // with the layout's view type fails with an exception carrying the description.
        target.mBgRel = finder.castView(view, R.id.bg_rel, "field 'mBgRel'");
        // Clickable views take three steps in this order: bind the field, record the view on the
        // unbinder so unbind can clear its listener, then attach the forwarding listener.
        view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
        unbinder.backView = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, so a double tap calls onClick once. doClick passes the view on unchanged
        // so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.rl_one_container, "field 'rl_one_container'");
        // Fields typed as plain View need no cast, so the found view is assigned directly.
        target.rl_one_container = view;
        view = finder.findRequiredView(source, R.id.dl_handler, "field 'dl_handler'");
        target.dl_handler = view;
        view = finder.findRequiredView(source, R.id.pay_status_tv, "field 'mPayStatusTv' and method 'onClick'");
        target.mPayStatusTv = finder.castView(view, R.id.pay_status_tv, "field 'mPayStatusTv'");
        unbinder.payStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.wait_store_heTv, "field 'mWaitStoreHeTv'");
        target.mWaitStoreHeTv = finder.castView(view, R.id.wait_store_heTv, "field 'mWaitStoreHeTv'");
        view = finder.findRequiredView(source, R.id.storeImg, "field 'mStoreImg'");
        target.mStoreImg = finder.castView(view, R.id.storeImg, "field 'mStoreImg'");
        // The field name doesn't follow the id here: storeNameTv lands in tv1_one. The description
        // strings name the field, not the id.
        view = finder.findRequiredView(source, R.id.storeNameTv, "field 'tv1_one' and method 'onClick'");
        target.tv1_one = finder.castView(view, R.id.storeNameTv, "field 'tv1_one'");
        unbinder.storeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.store_docTv, "field 'tv1_two'");
        target.tv1_two = finder.castView(view, R.id.store_docTv, "field 'tv1_two'");
        view = finder.findRequiredView(source, R.id.priceTv, "field 'tv1_three'");
        target.tv1_three = finder.castView(view, R.id.priceTv, "field 'tv1_three'");
        view = finder.findRequiredView(source, R.id.last_priceTv, "field 'tv1_four'");
        target.tv1_four = finder.castView(view, R.id.last_priceTv, "field 'tv1_four'");
        view = finder.findRequiredView(source, R.id.msg_right_one, "field 'tv_one'");
        target.tv_one = finder.castView(view, R.id.msg_right_one, "field 'tv_one'");
        view = finder.findRequiredView(source, R.id.msg_right_two, "field 'tv_two'");
        target.tv_two = finder.castView(view, R.id.msg_right_two, "field 'tv_two'");
        view = finder.findRequiredView(source, R.id.msg_right_thr, "field 'tv_thr'");
        target.tv_thr = finder.castView(view, R.id.msg_right_thr, "field 'tv_thr'");
        view = finder.findRequiredView(source, R.id.msg_right_fou, "field 'tv_fou'");
        target.tv_fou = finder.castView(view, R.id.msg_right_fou, "field 'tv_fou'");
        view = finder.findRequiredView(source, R.id.msg_right_fiv, "field 'tv_fiv'");
        target.tv_fiv = finder.castView(view, R.id.msg_right_fiv, "field 'tv_fiv'");
        view = finder.findRequiredView(source, R.id.msg_right_six, "field 'tv_six'");
        target.tv_six = finder.castView(view, R.id.msg_right_six, "field 'tv_six'");
        view = finder.findRequiredView(source, R.id.msg_right_sev, "field 'tv_sev'");
        target.tv_sev = finder.castView(view, R.id.msg_right_sev, "field 'tv_sev'");
        view = finder.findRequiredView(source, R.id.msg_right_eight, "field 'tv_eight'");
        target.tv_eight = finder.castView(view, R.id.msg_right_eight, "field 'tv_eight'");
        view = finder.findRequiredView(source, R.id.msg_left_one, "field 'msg_left_one'");
        target.msg_left_one = finder.castView(view, R.id.msg_left_one, "field 'msg_left_one'");
        view = finder.findRequiredView(source, R.id.msg_left_two, "field 'msg_left_two'");
        target.msg_left_two = finder.castView(view, R.id.msg_left_two, "field 'msg_left_two'");
        view = finder.findRequiredView(source, R.id.msg_left_thr, "field 'msg_left_thr'");
        target.msg_left_thr = finder.castView(view, R.id.msg_left_thr, "field 'msg_left_thr'");
        view = finder.findRequiredView(source, R.id.msg_left_fou, "field 'msg_left_fou'");
        target.msg_left_fou = finder.castView(view, R.id.msg_left_fou, "field 'msg_left_fou'");
        view = finder.findRequiredView(source, R.id.msg_left_fiv, "field 'msg_left_fiv'");
        target.msg_left_fiv = finder.castView(view, R.id.msg_left_fiv, "field 'msg_left_fiv'");
        view = finder.findRequiredView(source, R.id.rll_eight_container, "field 'rll_eight_container'");
        target.rll_eight_container = view;
        // hexiaobtn is stored as btn_verify. The activity sets it GONE when it renders a response
        // and again after a successful verification.
        view = finder.findRequiredView(source, R.id.hexiaobtn, "field 'btn_verify' and method 'onClick'");
        target.btn_verify = finder.castView(view, R.id.hexiaobtn, "field 'btn_verify'");
        unbinder.verifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rll_seven_container, "field 'rll_seven_container'");
        target.rll_seven_container = view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onClick'");
        target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
        unbinder.addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'");
        target.tv_tip = finder.castView(view, R.id.tv_tip, "field 'tv_tip'");
        view = finder.findRequiredView(source, R.id.killTv, "field 'mKillTv'");
        target.mKillTv = finder.castView(view, R.id.killTv, "field 'mKillTv'");
        view = finder.findRequiredView(source, R.id.phoneImg, "field 'mPhoneImg'");
        target.mPhoneImg = finder.castView(view, R.id.phoneImg, "field 'mPhoneImg'");
        view = finder.findRequiredView(source, R.id.rl_refund_money, "field 'rl_refund_money'");
        target.rl_refund_money = finder.castView(view, R.id.rl_refund_money, "field 'rl_refund_money'");
        view = finder.findRequiredView(source, R.id.order_oneTv, "field 'order_oneTv'");
        target.order_oneTv = finder.castView(view, R.id.order_oneTv, "field 'order_oneTv'");
        view = finder.findRequiredView(source, R.id.order_twoTv, "field 'order_twoTv'");
        target.order_twoTv = finder.castView(view, R.id.order_twoTv, "field 'order_twoTv'");
        view = finder.findRequiredView(source, R.id.tv_refund_money, "field 'tv_refund_money'");
        target.tv_refund_money = finder.castView(view, R.id.tv_refund_money, "field 'tv_refund_money'");
        view = finder.findRequiredView(source, R.id.tv_refund_account, "field 'tv_refund_account'");
        target.tv_refund_account = finder.castView(view, R.id.tv_refund_account, "field 'tv_refund_account'");
        view = finder.findRequiredView(source, R.id.msg_one, "field 'msg_one'");
        target.msg_one = finder.castView(view, R.id.msg_one, "field 'msg_one'");
        view = finder.findRequiredView(source, R.id.refunbtn, "field 'refunbtn' and method 'onClick'");
        target.refunbtn = finder.castView(view, R.id.refunbtn, "field 'refunbtn'");
        unbinder.refundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Likewise order_bot_layout is stored in tips_container, and view0 further down lands in
        // the field named view.
        view = finder.findRequiredView(source, R.id.order_bot_layout, "field 'tips_container'");
        target.tips_container = view;
        view = finder.findRequiredView(source, R.id.type_container, "field 'type_container'");
        target.type_container = view;
        view = finder.findRequiredView(source, R.id.multiple_container, "field 'multiple_container'");
        target.multiple_container = view;
        view = finder.findRequiredView(source, R.id.content_container, "field 'content_container'");
        target.content_container = view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
        target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        view = finder.findRequiredView(source, R.id.tv_market_price, "field 'tv_market_price'");
        target.tv_market_price = finder.castView(view, R.id.tv_market_price, "field 'tv_market_price'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
        target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
        view = finder.findRequiredView(source, R.id.rl_container, "field 'rl_container'");
        target.rl_container = view;
        view = finder.findRequiredView(source, R.id.iv_qr, "field 'iv_qr'");
        target.iv_qr = finder.castView(view, R.id.iv_qr, "field 'iv_qr'");
        view = finder.findRequiredView(source, R.id.view0, "field 'view'");
        target.view = view;
        view = finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'");
        target.iv_status = finder.castView(view, R.id.iv_status, "field 'iv_status'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
        target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
        view = finder.findRequiredView(source, R.id.msg_two, "field 'msg_two'");
        target.msg_two = finder.castView(view, R.id.msg_two, "field 'msg_two'");
        view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
        target.rv_container = finder.castView(view, R.id.rv_container, "field 'rv_container'");
        view = finder.findRequiredView(source, R.id.crv_container, "field 'crv_container'");
        target.crv_container = finder.castView(view, R.id.crv_container, "field 'crv_container'");
        // rl_shop_order, tv_loc and phonePw_layout have no field, only a click handler. The
        // unbinder's reference is therefore the only place these views are kept for later listener
        // removal.
        view = finder.findRequiredView(source, R.id.rl_shop_order, "method 'onClick'");
        unbinder.shopOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_loc, "method 'onClick'");
        unbinder.locView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phonePw_layout, "method 'onClick'");
        unbinder.phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Callers keep this to release the bindings. The target and the clickable views stay
        // referenced by it until unbind runs.
        return unbinder;
    }

    /**
     * Overridable factory for the unbinder. The returned object must be an InnerUnbinder because
     * bind writes the clickable views into its package-visible fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and each view that received a click listener. bind fills all of these views
     * before it returns, so unbind can assume none of them is null.
     */
    protected static class InnerUnbinder<T extends Order_Details_Activity> implements Unbinder {
        /**
         * Set to null by the first unbind; a null here means the bindings were already cleared.
         */
        private T target;

        /**
         * Back arrow view, kept only so its listener can be detached.
         */
        View backView;

        View payStatusView;

        View storeNameView;

        View verifyView;

        View addressView;

        View refundView;

        View shopOrderView;

        View locView;

        View phoneView;

        /**
         * Takes the target whose fields bind fills; bind assigns the view references afterwards.
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws rather than clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Clears through the overridable unbind(T) first and only then drops the reference, so
            // a subclass override still sees a live target.
            unbind(target);
            target = null;
        }

        /**
         * Releases each bound field and click listener in the same order bind set them up.
         * Removing the listeners breaks the link from the views back to the activity through the
         * forwarding closures. Any field or click added to bind needs a matching line here.
         */
        protected void unbind(T target) {
            target.mBgRel = null;
            backView.setOnClickListener(null);
            target.mBackImg = null;
            target.mTitleTv = null;
            target.rl_one_container = null;
            target.dl_handler = null;
            payStatusView.setOnClickListener(null);
            target.mPayStatusTv = null;
            target.mWaitStoreHeTv = null;
            target.mStoreImg = null;
            storeNameView.setOnClickListener(null);
            target.tv1_one = null;
            target.tv1_two = null;
            target.tv1_three = null;
            target.tv1_four = null;
            target.tv_one = null;
            target.tv_two = null;
            target.tv_thr = null;
            target.tv_fou = null;
            target.tv_fiv = null;
            target.tv_six = null;
            target.tv_sev = null;
            target.tv_eight = null;
            target.msg_left_one = null;
            target.msg_left_two = null;
            target.msg_left_thr = null;
            target.msg_left_fou = null;
            target.msg_left_fiv = null;
            target.rll_eight_container = null;
            verifyView.setOnClickListener(null);
            target.btn_verify = null;
            target.rll_seven_container = null;
            target.tv_type = null;
            addressView.setOnClickListener(null);
            target.tv_address = null;
            target.tv_tip = null;
            target.mKillTv = null;
            target.mPhoneImg = null;
            target.rl_refund_money = null;
            target.order_oneTv = null;
            target.order_twoTv = null;
            target.tv_refund_money = null;
            target.tv_refund_account = null;
            target.msg_one = null;
            refundView.setOnClickListener(null);
            target.refunbtn = null;
            target.tips_container = null;
            target.type_container = null;
            target.multiple_container = null;
            target.content_container = null;
            target.iv_image = null;
            target.tv_name = null;
            target.tv_number = null;
            target.tv_date = null;
            target.tv_price = null;
            target.tv_market_price = null;
            target.tv_total = null;
            target.rl_container = null;
            target.iv_qr = null;
            target.view = null;
            target.iv_status = null;
            target.tv_tips = null;
            target.msg_two = null;
            target.rv_container = null;
            target.crv_container = null;
            // The three click-only views have no target field to clear, so only their listeners
            // are removed.
            shopOrderView.setOnClickListener(null);
            locView.setOnClickListener(null);
            phoneView.setOnClickListener(null);
        }
    }
}
