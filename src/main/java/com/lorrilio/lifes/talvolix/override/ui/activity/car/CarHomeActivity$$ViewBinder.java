/*
 * Binds the view fields and click handlers that CarHomeActivity uses to the views found in a given
 * source, and returns an unbinder that undoes the same work. bind looks up each id with
 * finder.findRequiredView, then stores the view on the target, passing it through finder.castView
 * wherever the field is narrower than View. Views that also take clicks get a
 * DebouncingOnClickListener that forwards to target.onClick, and each of those views is recorded
 * on the InnerUnbinder. InnerUnbinder.unbind later nulls the assigned fields and removes those
 * listeners, and it may run only once per binding.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.IBanner;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

/**
 * Generic over T so that a subclass of CarHomeActivity can be bound with the same lookups and
 * still be typed as itself inside the click callbacks.
 */
public class CarHomeActivity$$ViewBinder<T extends CarHomeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that click-bound views can be recorded on
        // it as they are found; a subclass can override createUnbinder to supply its own
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is not present in source, and the quoted text names
        // the field in that failure. Fields typed plain View are assigned directly, with no
        // castView step.
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = (View) view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        // castView converts the found view to the field's declared type and names the field in its
        // error if the view in the layout is of another type.
        target.mtb_title = (MultipleTitleBar) finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
        view = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
        target.viewBackground = (View) view;
        view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
        target.srl_container = (SmartRefreshLayout) finder.castView(view, R.id.srl_container, "field 'srl_container'");
        view = finder.findRequiredView(source, R.id.cl_container, "field 'cl_container'");
        target.cl_container = (CoordinatorLayout) finder.castView(view, R.id.cl_container, "field 'cl_container'");
        view = finder.findRequiredView(source, R.id.abl_container, "field 'abl_container'");
        target.abl_container = (AppBarLayout) finder.castView(view, R.id.abl_container, "field 'abl_container'");
        view = finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'");
        target.rv_container = (RecyclerView) finder.castView(view, R.id.rv_container, "field 'rv_container'");
        view = finder.findRequiredView(source, R.id.dl_handler, "field 'dl_handler'");
        target.dl_handler = (DefaultLayout) finder.castView(view, R.id.dl_handler, "field 'dl_handler'");
        view = finder.findRequiredView(source, R.id.header_container, "field 'header_container'");
        target.header_container = (View) view;
        view = finder.findRequiredView(source, R.id.banner_container, "field 'banner_container'");
        target.banner_container = (View) view;
        view = finder.findRequiredView(source, R.id.iv_banner, "field 'iv_banner'");
        target.iv_banner = (ImageView) finder.castView(view, R.id.iv_banner, "field 'iv_banner'");
        view = finder.findRequiredView(source, R.id.bn_banner, "field 'bn_banner'");
        target.bn_banner = (IBanner) finder.castView(view, R.id.bn_banner, "field 'bn_banner'");
        view = finder.findRequiredView(source, R.id.tl_container, "field 'tl_container'");
        target.tl_container = (TabLayout) finder.castView(view, R.id.tl_container, "field 'tl_container'");
        // The description names both the field and onClick because this view is a field and also a
        // click source. It is therefore kept in unbinder.suggestContainerView so that unbind can
        // detach its listener.
        view = finder.findRequiredView(source, R.id.suggest_container, "field 'suggest_container' and method 'onClick'");
        target.suggest_container = (View) view;
        unbinder.suggestContainerView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so doClick,
        // and through it target.onClick, runs for the first click of a burst. Each click listener
        // here passes the clicked view on, which lets onClick switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is captured from bind's parameter, so the listener holds the activity
                // until unbind sets the listener to null.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_suggest_image, "field 'iv_suggest_image'");
        target.iv_suggest_image = (ImageView) finder.castView(view, R.id.iv_suggest_image, "field 'iv_suggest_image'");
        view = finder.findRequiredView(source, R.id.suggest_one_container, "field 'suggest_one_container'");
        target.suggest_one_container = (View) view;
        view = finder.findRequiredView(source, R.id.suggest_two_container, "field 'suggest_two_container'");
        target.suggest_two_container = (View) view;
        view = finder.findRequiredView(source, R.id.tv_suggest_plate, "field 'tv_suggest_plate'");
        target.tv_suggest_plate = (TextView) finder.castView(view, R.id.tv_suggest_plate, "field 'tv_suggest_plate'");
        view = finder.findRequiredView(source, R.id.tv_suggest_remainder, "field 'tv_suggest_remainder'");
        target.tv_suggest_remainder = (TextView) finder.castView(view, R.id.tv_suggest_remainder, "field 'tv_suggest_remainder'");
        view = finder.findRequiredView(source, R.id.suggest_three_container, "field 'suggest_three_container'");
        target.suggest_three_container = (View) view;
        view = finder.findRequiredView(source, R.id.tv_suggest_interval, "field 'tv_suggest_interval'");
        target.tv_suggest_interval = (TextView) finder.castView(view, R.id.tv_suggest_interval, "field 'tv_suggest_interval'");
        view = finder.findRequiredView(source, R.id.tv_suggest_wash, "field 'tv_suggest_wash'");
        target.tv_suggest_wash = (TextView) finder.castView(view, R.id.tv_suggest_wash, "field 'tv_suggest_wash'");
        view = finder.findRequiredView(source, R.id.adv_container, "field 'adv_container'");
        target.adv_container = (View) view;
        // iv_one is both a field and a click source, like suggest_container. It is cast to
        // ImageView for the field and is also stored as ivOneView for listener removal.
        view = finder.findRequiredView(source, R.id.iv_one, "field 'iv_one' and method 'onClick'");
        target.iv_one = (ImageView) finder.castView(view, R.id.iv_one, "field 'iv_one'");
        unbinder.ivOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.adv_one_container, "field 'adv_one_container'");
        target.adv_one_container = (View) view;
        view = finder.findRequiredView(source, R.id.iv_two, "field 'iv_two' and method 'onClick'");
        target.iv_two = (ImageView) finder.castView(view, R.id.iv_two, "field 'iv_two'");
        unbinder.ivTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_three, "field 'iv_three' and method 'onClick'");
        target.iv_three = (ImageView) finder.castView(view, R.id.iv_three, "field 'iv_three'");
        unbinder.ivThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.line_one, "field 'lineOne'");
        target.lineOne = (View) view;
        view = finder.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
        target.lineTwo = (View) view;
        view = finder.findRequiredView(source, R.id.title_car_container, "field 'title_car_container'");
        target.title_car_container = (View) view;
        view = finder.findRequiredView(source, R.id.line_car_one, "field 'line_car_one'");
        target.line_car_one = (View) view;
        view = finder.findRequiredView(source, R.id.tv_car_title, "field 'tv_car_title'");
        target.tv_car_title = (TextView) finder.castView(view, R.id.tv_car_title, "field 'tv_car_title'");
        view = finder.findRequiredView(source, R.id.line_car_two, "field 'line_car_two'");
        target.line_car_two = (View) view;
        // back, my_car and tvt_multiple_three have no field on the activity and are bound only for
        // their clicks. The unbinder's copy is therefore the only reference kept to each of these
        // views.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.my_car, "method 'onClick'");
        unbinder.myCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvt_multiple_three, "method 'onClick'");
        unbinder.multipleThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The returned Unbinder is the caller's only way to clear these bindings.
        return unbinder;
    }

    /**
     * Protected hook so that a subclass of this binder can return a subclass of InnerUnbinder with
     * extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target plus the seven views that received click listeners, so that unbind can
     * detach those listeners without looking the views up again.
     */
    protected static class InnerUnbinder<T extends CarHomeActivity> implements Unbinder {
        /**
         * Non-null until the first unbind; setting it to null is how a later call detects that the
         * bindings are already cleared.
         */
        private T target;

        View suggestContainerView;

        View ivOneView;

        View ivTwoView;

        View ivThreeView;

        View backView;

        View myCarView;

        View multipleThreeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call throws IllegalStateException instead of touching the activity again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // This final method wraps the overridable unbind(T) so that the once-only check and
            // the clearing of target always surround it.
            unbind(target);
            target = null;
        }

        /**
         * Nulls each field that bind assigned, in the same order, and sets each recorded click
         * view's listener to null, so the views stop referencing the activity through the
         * anonymous listeners.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.mtb_title = null;
            target.viewBackground = null;
            target.srl_container = null;
            target.cl_container = null;
            target.abl_container = null;
            target.rv_container = null;
            target.dl_handler = null;
            target.header_container = null;
            target.banner_container = null;
            target.iv_banner = null;
            target.bn_banner = null;
            target.tl_container = null;
            // Listener removal goes through the view kept on the unbinder. That also covers back,
            // my_car and tvt_multiple_three, which have no activity field.
            suggestContainerView.setOnClickListener(null);
            target.suggest_container = null;
            target.iv_suggest_image = null;
            target.suggest_one_container = null;
            target.suggest_two_container = null;
            target.tv_suggest_plate = null;
            target.tv_suggest_remainder = null;
            target.suggest_three_container = null;
            target.tv_suggest_interval = null;
            target.tv_suggest_wash = null;
            target.adv_container = null;
            ivOneView.setOnClickListener(null);
            target.iv_one = null;
            target.adv_one_container = null;
            ivTwoView.setOnClickListener(null);
            target.iv_two = null;
            ivThreeView.setOnClickListener(null);
            target.iv_three = null;
            target.lineOne = null;
            target.lineTwo = null;
            target.title_car_container = null;
            target.line_car_one = null;
            target.tv_car_title = null;
            target.line_car_two = null;
            // These three ids were bound only for clicks, so there is no field to null, only a
            // listener to remove.
            backView.setOnClickListener(null);
            myCarView.setOnClickListener(null);
            multipleThreeView.setOnClickListener(null);
        }
    }
}
