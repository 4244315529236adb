/*
 * Butter Knife binder for PhonePayResultActivity. bind looks up every view the activity needs in
 * the given source and stores each one in the matching package-private field. It also connects the
 * four buttons to the activity's onClick. It returns an InnerUnbinder that keeps the button views,
 * so unbind can detach their listeners and then set every field that bind filled back to null.
 * bind needs the layout to be inflated already, and each unbinder can unbind only once.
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

public class PhonePayResultActivity$$ViewBinder<T extends PhonePayResultActivity> implements ViewBinder<T> {

    /**
     * Each findRequiredView fails with the quoted description if the id is absent, and castView
     * fails if the found view is not the field's type. A layout change that drops or retypes a
     * view therefore breaks binding here rather than later. view_line takes its id from the
     * com.talvolix.baselib R class, so that id must exist in that library's resources.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each button view can be stored on it as soon as
        // the button is bound.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.view_line = finder.findRequiredView(source, com.talvolix.baselib.R.id.view_line, "field 'view_line'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"),
                R.id.mtb_title, "field 'mtb_title'");
        target.title_middle_name = finder.castView(finder.findRequiredView(source, R.id.title_middle_name, "field 'title_middle_name'"),
                R.id.title_middle_name, "field 'title_middle_name'");
        target.title_right_name = finder.castView(finder.findRequiredView(source, R.id.title_right_name, "field 'title_right_name'"),
                R.id.title_right_name, "field 'title_right_name'");

        target.sv_container = finder.castView(finder.findRequiredView(source, R.id.sv_container, "field 'sv_container'"),
                R.id.sv_container, "field 'sv_container'");
        target.tv_status = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"),
                R.id.tv_status, "field 'tv_status'");
        target.tv_describe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"),
                R.id.tv_describe, "field 'tv_describe'");

        target.one_container = finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
        target.tv_pay = finder.castView(finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'"),
                R.id.tv_pay, "field 'tv_pay'");
        target.tv_pay_money = finder.castView(finder.findRequiredView(source, R.id.tv_pay_money, "field 'tv_pay_money'"),
                R.id.tv_pay_money, "field 'tv_pay_money'");

        target.view_two = finder.findRequiredView(source, R.id.view_two, "field 'view_two'");
        target.two_container = finder.findRequiredView(source, R.id.two_container, "field 'two_container'");
        target.tv_discount = finder.castView(finder.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'"),
                R.id.tv_discount, "field 'tv_discount'");
        target.tv_discount_money = finder.castView(finder.findRequiredView(source, R.id.tv_discount_money, "field 'tv_discount_money'"),
                R.id.tv_discount_money, "field 'tv_discount_money'");

        target.failure_container = finder.findRequiredView(source, R.id.failure_container, "field 'failure_container'");
        // The same View is used three ways: it is cast into the field, stored on the unbinder so
        // its listener can be cleared later, and given the click listener. The description names
        // both the field and onClick because a missing view breaks both.
        View view = finder.findRequiredView(source, R.id.btn_one, "field 'btn_one' and method 'onClick'");
        target.btn_one = finder.castView(view, R.id.btn_one, "field 'btn_one'");
        unbinder.btnOneView = view;
        // Butter Knife's DebouncingOnClickListener drops repeat clicks that arrive before it
        // re-enables, then forwards to target.onClick, which switches on the view id. btn_two,
        // btn_three and btn_four reuse this same pattern.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_two, "field 'btn_two' and method 'onClick'");
        target.btn_two = finder.castView(view, R.id.btn_two, "field 'btn_two'");
        unbinder.btnTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.successful_container = finder.findRequiredView(source, R.id.successful_container, "field 'successful_container'");
        view = finder.findRequiredView(source, R.id.btn_three, "field 'btn_three' and method 'onClick'");
        target.btn_three = finder.castView(view, R.id.btn_three, "field 'btn_three'");
        unbinder.btnThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = finder.findRequiredView(source, R.id.btn_four, "field 'btn_four' and method 'onClick'");
        target.btn_four = finder.castView(view, R.id.btn_four, "field 'btn_four'");
        unbinder.btnFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    /**
     * A subclass of this binder can override this method to supply an InnerUnbinder subclass whose
     * unbind(T) also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind runs. The four button views are kept here because their
     * listeners have to be removed from the views themselves.
     */
    protected static class InnerUnbinder<T extends PhonePayResultActivity> implements Unbinder {
        private T target;
        View btnOneView;
        View btnTwoView;
        View btnThreeView;
        View btnFourView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.root_container = null;
            target.view_line = null;
            target.mtb_title = null;
            target.title_middle_name = null;
            target.title_right_name = null;

            target.sv_container = null;
            target.tv_status = null;
            target.tv_describe = null;

            target.one_container = null;
            target.tv_pay = null;
            target.tv_pay_money = null;

            target.view_two = null;
            target.two_container = null;
            target.tv_discount = null;
            target.tv_discount_money = null;

            target.failure_container = null;
            // Each button's listener is removed before its field is cleared, so the view no longer
            // holds a listener that calls back into the activity.
            btnOneView.setOnClickListener(null);
            target.btn_one = null;
            btnTwoView.setOnClickListener(null);
            target.btn_two = null;

            target.successful_container = null;
            btnThreeView.setOnClickListener(null);
            target.btn_three = null;
            btnFourView.setOnClickListener(null);
            target.btn_four = null;
        }
    }
}
