/*
 * Connects the appointment-result screen's layout views to its fields and click handler. bind
 * looks up each required view in the source by resource id, casts it to the field's type and
 * stores it on the target. For the four clickable views it also keeps the raw view in an
 * InnerUnbinder and attaches a debouncing listener that forwards to target.onClick. The returned
 * InnerUnbinder later reverses this: it clears each listener it holds and nulls the target fields,
 * and it can be used only once.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

/**
 * Binder for the activity or a subclass. It keeps no state of its own, so all per-binding data
 * lives in the InnerUnbinder created at the start of bind.
 */
public class AppointmentSuccessfulActivity$$ViewBinder<T extends AppointmentSuccessfulActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first so each clickable view can be recorded on it as soon as that
        // view is found, before its listener is attached.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description when the id is absent from the source,
        // so every view looked up here must exist in the inflated layout. castView then checks the
        // found view against the field's declared type.
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.title_middle_name, "field 'title_middle_name'");
        target.title_middle_name =
                finder.castView(view, R.id.title_middle_name, "field 'title_middle_name'");
        view =
                finder.findRequiredView(
                        source, R.id.title_right_name, "field 'title_right_name' and method 'onClick'");
        target.title_right_name = finder.castView(view, R.id.title_right_name, "field 'title_right_name'");
        // Kept so unbind can remove the listener later. The field holds the cast TextView, while
        // this holds the view that the listener is put on.
        unbinder.titleRightView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // dispatched, so rapid taps reach onClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.sv_container, "field 'sv_container'");
        target.sv_container = finder.castView(view, R.id.sv_container, "field 'sv_container'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
        view = finder.findRequiredView(source, R.id.tv_counter, "field 'tv_counter'");
        target.tv_counter = finder.castView(view, R.id.tv_counter, "field 'tv_counter'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
        target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'");
        target.tv_tips = finder.castView(view, R.id.tv_tips, "field 'tv_tips'");
        view = finder.findRequiredView(source, R.id.btn_open, "field 'btn_open' and method 'onClick'");
        target.btn_open = finder.castView(view, R.id.btn_open, "field 'btn_open'");
        unbinder.btnOpenView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_tel, "field 'btn_tel' and method 'onClick'");
        target.btn_tel = finder.castView(view, R.id.btn_tel, "field 'btn_tel'");
        unbinder.btnTelView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // These three containers are stored as plain View with no cast, matching their View-typed
        // fields, so any view class can stand in the layout.
        view = finder.findRequiredView(source, R.id.ll_container, "field 'll_container'");
        target.ll_container = view;
        view = finder.findRequiredView(source, R.id.fll_container, "field 'fll_container'");
        target.fll_container = view;
        view = finder.findRequiredView(source, R.id.flr_container, "field 'flr_container'");
        target.flr_container = view;
        view = finder.findRequiredView(source, R.id.tv_order, "field 'tv_order'");
        target.tv_order = finder.castView(view, R.id.tv_order, "field 'tv_order'");
        view = finder.findRequiredView(source, R.id.tv_added, "field 'tv_added'");
        target.tv_added = finder.castView(view, R.id.tv_added, "field 'tv_added'");
        view = finder.findRequiredView(source, R.id.tv_top, "field 'tv_top'");
        target.tv_top = finder.castView(view, R.id.tv_top, "field 'tv_top'");
        // This view has no field on the activity and is bound only for its click. onClick handles
        // its numeric id in the same case as the title's right text.
        view = finder.findRequiredView(source, 2131232953, "method 'onClick'");
        unbinder.clickView = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The caller must keep this unbinder and call unbind when the views are torn down.
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return its own InnerUnbinder that also clears
     * extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the four click views between bind and unbind.
     */
    protected static class InnerUnbinder<T extends AppointmentSuccessfulActivity>
            implements Unbinder {
        private T target;
        View titleRightView;
        View btnOpenView;
        View btnTelView;
        View clickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Declared final so the once-only check and the clearing of target cannot be bypassed.
         * Subclasses extend the protected unbind(T) instead.
         */
        @Override
        public final void unbind() {
            // A second call finds target already null and throws, so unbind cannot be repeated.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mtb_title = null;
            target.title_middle_name = null;
            // Listeners are removed through the saved view references, because the target fields
            // are being nulled in the same pass.
            titleRightView.setOnClickListener(null);
            target.title_right_name = null;
            target.sv_container = null;
            target.tv_name = null;
            target.tv_number = null;
            target.tv_counter = null;
            target.tv_total = null;
            target.tv_time = null;
            target.tv_tips = null;
            btnOpenView.setOnClickListener(null);
            target.btn_open = null;
            btnTelView.setOnClickListener(null);
            target.btn_tel = null;
            target.ll_container = null;
            target.fll_container = null;
            target.flr_container = null;
            target.tv_order = null;
            target.tv_added = null;
            target.tv_top = null;
            clickView.setOnClickListener(null);
        }
    }
}
