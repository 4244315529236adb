/*
 * Connects WashCarSpeedActivity's view fields and click handling to views found in a layout source
 * through ButterKnife's Finder, and later undoes that connection. bind looks up each required view
 * by id and casts it into the matching field on the target. For the five clickable views it also
 * stores the view in an InnerUnbinder and installs a DebouncingOnClickListener that forwards the
 * click to target.onViewClicked. The returned InnerUnbinder holds the target until unbind is
 * called once, which nulls the fields and detaches the listeners.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.talvolix.baselib.R;

public class WashCarSpeedActivity$$ViewBinder<T extends WashCarSpeedActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when no view with the id exists, and the quoted description names
        // the field in that error; tvTitle uses the baselib R id while every other lookup uses the
        // app's R.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.iv_logo, "field 'ivLogo'");
        target.ivLogo = finder.castView(view, com.lorrilio.lifes.talvolix.R.id.iv_logo, "field 'ivLogo'");
        view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.tv_visit_count, "field 'tvVisitCount'");
        target.tvVisitCount = finder.castView(view, com.lorrilio.lifes.talvolix.R.id.tv_visit_count, "field 'tvVisitCount'");
        view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, com.lorrilio.lifes.talvolix.R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
        target.tvTip = finder.castView(view, com.lorrilio.lifes.talvolix.R.id.tv_tip, "field 'tvTip'");
        // The view is kept on the unbinder so unbind can remove this listener after the target's
        // tvTip field has been cleared.
        unbinder.viewTip = view;
        // ButterKnife's debouncing listener drops a click that arrives while a previous click is
        // still being dispatched, so rapid double taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.tv_go_recharge, "field 'tvGoRecharge' and method 'onViewClicked'");
        target.tvGoRecharge = finder.castView(view, com.lorrilio.lifes.talvolix.R.id.tv_go_recharge, "field 'tvGoRecharge'");
        unbinder.viewGoRecharge = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.tv_nodata, "field 'tvNodata'");
        target.tvNodata = finder.castView(view, com.lorrilio.lifes.talvolix.R.id.tv_nodata, "field 'tvNodata'");
        view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.tv_car, "field 'tvCar' and method 'onViewClicked'");
        target.tvCar = finder.castView(view, com.lorrilio.lifes.talvolix.R.id.tv_car, "field 'tvCar'");
        unbinder.viewCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.rv_car_wash, "field 'rvCarWash'");
        target.rvCarWash = finder.castView(view, com.lorrilio.lifes.talvolix.R.id.rv_car_wash, "field 'rvCarWash'");
        view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.btn_order, "field 'btnOrder' and method 'onViewClicked'");
        target.btnOrder = finder.castView(view, com.lorrilio.lifes.talvolix.R.id.btn_order, "field 'btnOrder'");
        unbinder.viewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // iv_back is bound only for its click, with no target field, so the unbinder's viewBack is
        // the only reference kept to it.
        view = finder.findRequiredView(source, com.lorrilio.lifes.talvolix.R.id.iv_back, "method 'onViewClicked'");
        unbinder.viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected hook so a subclass of this binder can return its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus each view that received a listener, so unbinding can reverse exactly
     * what bind set.
     */
    protected static class InnerUnbinder<T extends WashCarSpeedActivity> implements Unbinder {
        private T target;

        /**
         * The five view references are assigned during bind, and unbind dereferences every one of
         * them, so it relies on bind having completed.
         */
        View viewCar;

        View viewTip;

        View viewOrder;

        View viewGoRecharge;

        View viewBack;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws instead of clearing
            // twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Each listener is removed beside the field for the same view; iv_back has only a listener
         * to remove.
         */
        protected void unbind(T target) {
            target.tvTitle = null;
            target.ivLogo = null;
            target.tvVisitCount = null;
            target.tvName = null;
            viewTip.setOnClickListener(null);
            target.tvTip = null;
            viewGoRecharge.setOnClickListener(null);
            target.tvGoRecharge = null;
            target.tvNodata = null;
            viewCar.setOnClickListener(null);
            target.tvCar = null;
            target.rvCarWash = null;
            viewOrder.setOnClickListener(null);
            target.btnOrder = null;
            viewBack.setOnClickListener(null);
        }
    }
}
