/*
 * Wires the activity's view fields to views in its layout by resource id, and returns an unbinder
 * that undoes this. bind looks up each id with findRequiredView, which fails with the given
 * description if the view is absent, and then casts the view to the field's type. The title's
 * right-hand text and the order button also get click listeners that forward to target.onClick.
 * Their views are kept in the unbinder so unbind can detach those listeners before it nulls every
 * field. unbind may run once; a second call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

public class AppointmentSuccessfulAddedActivity$$ViewBinder<T extends AppointmentSuccessfulAddedActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Created first, through an overridable hook, so that a subclass binder can supply its own
        // unbinder type; the views that get listeners are stored on it while binding runs.
        AppointmentSuccessfulAddedActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(
                target);
        // Reused holder for the view just looked up; only the two clickable views are read from it
        // after assignment.
        View view;
        target.mtb_title = finder.castView(
                view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"),
                R.id.mtb_title,
                "field 'mtb_title'");
        target.title_middle_name = finder.castView(
                view = finder.findRequiredView(source,
                                              R.id.title_middle_name,
                                              "field 'title_middle_name'"),
                R.id.title_middle_name,
                "field 'title_middle_name'");
        // Looked up once and used both for the field cast and as the listener host, so the
        // description names the field and the onClick method together.
        view = finder.findRequiredView(source,
                                       R.id.title_right_name,
                                       "field 'title_right_name' and method 'onClick'");
        target.title_right_name = finder.castView(view, R.id.title_right_name, "field 'title_right_name'");
        // Kept so that unbind can clear the listener; otherwise the view would keep a listener
        // that captures the activity.
        unbinder.rightNameView = view;
        // Both clickable views route to the same target.onClick, which tells them apart by view
        // id; the debouncing base class filters rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_added, "field 'btn_added' and method 'onClick'");
        target.btn_added = finder.castView(view, R.id.btn_added, "field 'btn_added'");
        unbinder.btnAddedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.tvName = finder.castView(
                view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"),
                R.id.tv_name,
                "field 'tvName'");
        target.tvTime = finder.castView(
                view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"),
                R.id.tv_time,
                "field 'tvTime'");
        target.rvAdded = finder.castView(
                view = finder.findRequiredView(source, R.id.rv_added, "field 'rvAdded'"),
                R.id.rv_added,
                "field 'rvAdded'");

        target.ll_order_info = finder.castView(
                view = finder.findRequiredView(source, R.id.ll_order_info, "field 'll_order_info'"),
                R.id.ll_order_info,
                "field 'll_order_info'");

        target.ll_order_info_speed = finder.castView(
                view = finder.findRequiredView(source, R.id.ll_order_info_speed, "field 'll_order_info_speed'"),
                R.id.ll_order_info_speed,
                "field 'll_order_info_speed'");

        target.tv_name_speed = finder.castView(
                view = finder.findRequiredView(source, R.id.tv_name_speed, "field 'tv_name_speed'"),
                R.id.tv_name_speed,
                "field 'tv_name_speed'");

        target.tv_number = finder.castView(
                view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'"),
                R.id.tv_number,
                "field 'tv_number'");
        target.tv_counter = finder.castView(
                view = finder.findRequiredView(source, R.id.tv_counter, "field 'tv_counter'"),
                R.id.tv_counter,
                "field 'tv_counter'");
        target.tv_total = finder.castView(
                view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'"),
                R.id.tv_total,
                "field 'tv_total'");

        target.tv_time_speed = finder.castView(
                view = finder.findRequiredView(source, R.id.tv_time_speed, "field 'tv_time_speed'"),
                R.id.tv_time_speed,
                "field 'tv_time_speed'");

        target.tv_tip = finder.castView(
                view = finder.findRequiredView(source, R.id.tv_tip, "field 'tv_tip'"),
                R.id.tv_tip,
                "field 'tv_tip'");
        return unbinder;
    }

    /**
     * Returns the default unbinder, bound to target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound activity until unbind runs, plus the two views whose listeners must be
     * removed.
     */
    protected static class InnerUnbinder<T extends AppointmentSuccessfulAddedActivity> implements Unbinder {
        private T     target;
        View          rightNameView;
        View          btnAddedView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears target only after the field reset, so a repeated call hits the null check and
         * throws instead of running the reset twice.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(target);
            this.target = null;
        }

        /**
         * For each clickable pair, removes the listener from the stored view before nulling the
         * field, then nulls every field that bind set, so the activity keeps no references into
         * the view tree.
         */
        protected void unbind(T target) {
            target.mtb_title = null;
            target.title_middle_name = null;
            rightNameView.setOnClickListener(null);
            target.title_right_name = null;
            btnAddedView.setOnClickListener(null);
            target.btn_added = null;
            target.tvName = null;
            target.tvTime = null;
            target.rvAdded = null;
            target.ll_order_info = null;
            target.ll_order_info_speed = null;
            target.tv_name_speed = null;
            target.tv_number = null;
            target.tv_counter = null;
            target.tv_total = null;
            target.tv_time_speed = null;
            target.tv_tip = null;
        }
    }
}
