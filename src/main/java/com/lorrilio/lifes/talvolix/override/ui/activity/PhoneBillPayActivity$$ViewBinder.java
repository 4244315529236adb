/*
 * Binds the PhoneBillPayActivity view fields to the views in its layout and sends clicks on the
 * clear icon and the coupon label to the activity's onClick. bind looks up each view by id through
 * the Finder, casts it to the field's type and assigns it. The returned InnerUnbinder keeps the
 * two clickable views so that unbind can detach their listeners and then null every bound field.
 * Call bind once the layout exists, and call unbind at most once after that.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

/**
 * 话费充值
 */
public class PhoneBillPayActivity$$ViewBinder<T extends PhoneBillPayActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the clickable views can be stored on it as soon as they
        // are bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.tvPhoneHint = finder.castView(finder.findRequiredView(source, R.id.tv_phone_hint, "field 'tvPhoneHint'"), R.id.tv_phone_hint, "field 'tvPhoneHint'");
        target.etPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'"), R.id.et_phone, "field 'etPhone'");
        // findRequiredView fails with the given description when the id is missing from the
        // layout. The description names both the field and onClick because this one view serves
        // both.
        View view2 = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
        target.ivClear = finder.castView(view2, R.id.iv_clear, "field 'ivClear'");
        unbinder.ivClearView = view2;
        // DebouncingOnClickListener passes each accepted click to doClick. Both clickable views
        // end in target.onClick, which switches on the view id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvBillHint = finder.castView(finder.findRequiredView(source, R.id.tv_bill_hint, "field 'tvBillHint'"),  R.id.tv_bill_hint, "field 'tvBillHint'");
        target.rvPackage = finder.castView(finder.findRequiredView(source, R.id.rv_package, "field 'rvPackage'"),  R.id.rv_package, "field 'rvPackage'");
        target.view_line =  finder.findRequiredView(source, R.id.view_line, "field 'view_line'");
        target.llPackage =  finder.findRequiredView(source, R.id.ll_package, "field 'llPackage'");
        // This id comes from another module's R class, so the inflated layout must contain a view
        // with that module's tv_tips id.
        target.tv_tips = finder.castView(finder.findRequiredView(source, com.talvolix.testmodule.R.id.tv_tips, "field 'tv_tips'"), com.talvolix.testmodule.R.id.tv_tips, "field 'tv_tips'");
        target.tv_tip = finder.castView(finder.findRequiredView(source,  R.id.tv_tip, "field 'tv_tip'"),  R.id.tv_tip, "field 'tv_tip'");
        target.tv_info = finder.castView(finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'"),  R.id.tv_info, "field 'tv_info'");
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.ad_container = finder.castView(finder.findRequiredView(source, R.id.ad_container, "field 'ad_container'"), R.id.ad_container, "field 'ad_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        View view3 = finder.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon' and method 'onClick'");
        target.tv_coupon = finder.castView(view3, R.id.tv_coupon, "field 'tv_coupon'");
        unbinder.tvCouponView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * 构建一个单独的解绑...
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the activity until unbind. A null target marks bindings that have already been
     * cleared.
     */
    protected static class InnerUnbinder<T extends PhoneBillPayActivity> implements Unbinder {
        private T target;
        View ivClearView;
        View tvCouponView;
        protected InnerUnbinder(T _target) {
            target = _target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the views stored at bind time rather than through the
         * target fields. Every bound field is then set to null, so the activity no longer refers
         * to its views.
         */
        protected void unbind(T target) {
            target.tvPhoneHint = null;
            target.etPhone = null;
            ivClearView.setOnClickListener(null);

            target.ivClear = null;
            target.tvBillHint = null;
            target.rvPackage = null;
            target.view_line = null;
            target.llPackage = null;
            target.tv_tips = null;
            target.tv_tip = null;
            target.tv_info = null;
            target.root_container = null;
            target.ad_container = null;
            target.mtb_title = null;
            tvCouponView.setOnClickListener(null);
            target.tv_coupon = null;
        }
    }
}
