/*
 * Connects the cash-out result screen's fields to views found by id in the given source, and
 * routes three of them, tv_service, tv_submit and tv_record, to the activity's onClick. bind fills
 * every field on the target in one pass. It returns an InnerUnbinder that remembers the three
 * clickable views. A later unbind on that object detaches their listeners and nulls every field
 * that bind set. The unbinder works once, and a second unbind call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * Generic over subclasses of CashOutFinishActivity, so a subclass can use the same binding as long
 * as it keeps these fields and onClick.
 */
public class CashOutFinishActivity$$ViewBinder<T extends CashOutFinishActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored on it as soon as
        // it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView throws when the id is absent from source, and the quoted description is
        // what that error names; root_container is a plain View, so no cast is needed.
        View view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;

        // castView checks the found view against the field's declared type, here MultipleTitleBar,
        // and fails with the same description on a mismatch.
        target.mtb_title = finder.castView(
                finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"),
                R.id.mtb_title, "field 'mtb_title'");

        target.srl_container = finder.castView(
                finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"),
                R.id.srl_container, "field 'srl_container'");

        target.ns_container = finder.castView(
                finder.findRequiredView(source, R.id.ns_container, "field 'ns_container'"),
                R.id.ns_container, "field 'ns_container'");

        target.ll_container = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");

        target.failed_container = finder.findRequiredView(source, R.id.failed_container, "field 'failed_container'");

        target.iv_failed = finder.castView(
                finder.findRequiredView(source, R.id.iv_failed, "field 'iv_failed'"),
                R.id.iv_failed, "field 'iv_failed'");

        target.tv_failed = finder.castView(
                finder.findRequiredView(source, R.id.tv_failed, "field 'tv_failed'"),
                R.id.tv_failed, "field 'tv_failed'");

        // For clickable views the found view stays in the local variable, so it can be cast into
        // the field and also handed to the unbinder.
        view = finder.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
        target.tv_service = finder.castView(view, R.id.tv_service, "field 'tv_service'");
        unbinder.tvServiceView = view;
        // DebouncingOnClickListener suppresses a quick repeat click, so a double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click, here and below, goes to the one onClick, which tells the
                // views apart by their id.
                target.onClick(v);
            }
        });

        target.success_container = finder.findRequiredView(source, R.id.success_container, "field 'success_container'");

        target.iv_success = finder.castView(
                finder.findRequiredView(source, R.id.iv_success, "field 'iv_success'"),
                R.id.iv_success, "field 'iv_success'");

        target.tv_success = finder.castView(
                finder.findRequiredView(source, R.id.tv_success, "field 'tv_success'"),
                R.id.tv_success, "field 'tv_success'");

        target.view_line_one = finder.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");

        target.tv_money_name = finder.castView(
                finder.findRequiredView(source, R.id.tv_money_name, "field 'tv_money_name'"),
                R.id.tv_money_name, "field 'tv_money_name'");

        target.tv_money = finder.castView(
                finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"),
                R.id.tv_money, "field 'tv_money'");

        target.tv_mode_name = finder.castView(
                finder.findRequiredView(source, R.id.tv_mode_name, "field 'tv_mode_name'"),
                R.id.tv_mode_name, "field 'tv_mode_name'");

        target.tv_mode = finder.castView(
                finder.findRequiredView(source, R.id.tv_mode, "field 'tv_mode'"),
                R.id.tv_mode, "field 'tv_mode'");

        target.view_line_two = finder.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");

        target.tv_detail_name = finder.castView(
                finder.findRequiredView(source, R.id.tv_detail_name, "field 'tv_detail_name'"),
                R.id.tv_detail_name, "field 'tv_detail_name'");

        target.tv_detail = finder.castView(
                finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'"),
                R.id.tv_detail, "field 'tv_detail'");

        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        unbinder.tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
        target.tv_record = finder.castView(view, R.id.tv_record, "field 'tv_record'");
        unbinder.tvRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        return unbinder;
    }

    /**
     * Protected, so a subclass binder can override it to supply its own InnerUnbinder, for example
     * one that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target only until unbind; the three View fields are set during bind so that
     * listeners can still be removed while the target's fields are being nulled.
     */
    protected static class InnerUnbinder<T extends CashOutFinishActivity> implements Unbinder {

        private T target;

        View tvServiceView;
        View tvSubmitView;
        View tvRecordView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws instead of touching
            // the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);

            // Cleared only after unbind(target) returns; if that throws, the target is kept and
            // unbind can be called again.
            this.target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.srl_container = null;
            target.ns_container = null;
            target.ll_container = null;
            target.failed_container = null;
            target.iv_failed = null;
            target.tv_failed = null;
            // Removing the listeners through the views held here drops the anonymous listeners,
            // which capture target, and with them their hold on the activity.
            tvServiceView.setOnClickListener(null);
            target.tv_service = null;
            target.success_container = null;
            target.iv_success = null;
            target.tv_success = null;
            target.view_line_one = null;
            target.tv_money_name = null;
            target.tv_money = null;
            target.tv_mode_name = null;
            target.tv_mode = null;
            target.view_line_two = null;
            target.tv_detail_name = null;
            target.tv_detail = null;
            tvSubmitView.setOnClickListener(null);
            target.tv_submit = null;
            tvRecordView.setOnClickListener(null);
            target.tv_record = null;
        }
    }

}
