/*
 * Butter Knife binder for RefundDetailActivity. bind assigns the title bar, its two text views,
 * the refund image and three refund text views from the source. It makes title_right_name both a
 * field and a click target that forwards to onClick. The returned InnerUnbinder keeps that one
 * clickable view so it can remove the listener, then sets every field that bind filled to null; it
 * can be used only once.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

public class RefundDetailActivity$$ViewBinder<T extends RefundDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted description if the id is absent, and castView
        // fails if the view is not the field's type.
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.title_middle_name = finder.castView(finder.findRequiredView(source, R.id.title_middle_name, "field 'title_middle_name'"), R.id.title_middle_name, "field 'title_middle_name'");
        View view = finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name' and method 'onClick'");
        target.title_right_name = finder.castView(view, R.id.title_right_name, "field 'title_right_name'");
        unbinder.titleRightNameView = view;
        // The debouncing listener drops rapid repeat taps before calling target.onClick, which
        // finishes the activity for this id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The camel-case fields map to snake-case ids such as iv_refund. The description string
        // names the field, so a binding error points at the Java field rather than the id.
        target.ivRefund = finder.castView(finder.findRequiredView(source, R.id.iv_refund, "field 'ivRefund'"), R.id.iv_refund, "field 'ivRefund'");
        target.tvRefundName = finder.castView(finder.findRequiredView(source, R.id.tv_refund_name, "field 'tvRefundName'"), R.id.tv_refund_name, "field 'tvRefundName'");
        target.tvRefundNumber = finder.castView(finder.findRequiredView(source, R.id.tv_refund_number, "field 'tvRefundNumber'"), R.id.tv_refund_number, "field 'tvRefundNumber'");
        target.tvRefundMoney = finder.castView(finder.findRequiredView(source, R.id.tv_refund_money, "field 'tvRefundMoney'"), R.id.tv_refund_money, "field 'tvRefundMoney'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RefundDetailActivity> implements Unbinder {
        private T target;
        View titleRightNameView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one sets target to null after clearing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mtb_title = null;
            target.title_middle_name = null;
            // The listener is removed from the saved view before the field is set to null, so the
            // view no longer calls back into the activity.
            titleRightNameView.setOnClickListener(null);
            target.title_right_name = null;
            target.ivRefund = null;
            target.tvRefundName = null;
            target.tvRefundNumber = null;
            target.tvRefundMoney = null;
        }
    }
}
