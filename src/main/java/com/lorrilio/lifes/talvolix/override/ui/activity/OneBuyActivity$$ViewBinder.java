/*
 * Binds the activity's view fields from a Finder source and sends clicks on four views to the
 * activity's onClick. bind looks up each view by id and assigns it to the matching package-private
 * field on the target. The four clickable views are also stored on an InnerUnbinder, which is
 * returned to the caller. Calling unbind on it removes those listeners and nulls the fields. A
 * second unbind call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * 一元夺购
 */

public class OneBuyActivity$$ViewBinder<T extends OneBuyActivity> implements ViewBinder<T> {

    /**
     * Each findRequiredView call looks the view up in source by id, and the quoted text names the
     * field or method for the error raised when the view is absent. castView converts the found
     * View to the field's declared type.
     */
    @NonNull
    @Override
    public Unbinder bind(@NonNull Finder finder, @NonNull final T target, @Nullable Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found.
        final InnerUnbinder<T> unbinder = createUnbinder(target);
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.iv_header = finder.castView(finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'"), R.id.iv_header, "field 'iv_header'");
        target.wrapper_container = finder.findRequiredView(source, R.id.wrapper_container, "field 'wrapper_container'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.title_middle_name = finder.castView(finder.findRequiredView(source, R.id.title_middle_name, "field 'title_middle_name'"), R.id.title_middle_name, "field 'title_middle_name'");
        target.middle_container = finder.findRequiredView(source, R.id.middle_container, "field 'middle_container'");
        target.tl_container = finder.castView(finder.findRequiredView(source, R.id.tl_container, "field 'tl_container'"), R.id.tl_container, "field 'tl_container'");
        // The view is kept in a local because it is both assigned to the field and given a
        // listener, and the unbinder needs the same reference to clear that listener later.
        final View iv_image = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'");
        target.iv_image = finder.castView(iv_image, R.id.iv_image, "field 'iv_image'");
        unbinder.ivImageView = iv_image;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every
        // bound listener forwards the clicked view to target.onClick, which tells the views apart
        // by id.
        iv_image.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.content_container = finder.findRequiredView(source, R.id.content_container, "field 'content_container'");
        target.srl_container = finder.castView(finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        target.one_container = finder.castView(finder.findRequiredView(source, R.id.one_container, "field 'one_container'"), R.id.one_container, "field 'one_container'");
        final View fl_container = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container' and method 'onClick'");
        // fl_container is declared as a plain View, so it is assigned without castView.
        target.fl_container = fl_container;
        unbinder.flContainerView = fl_container;
        fl_container.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.two_container = finder.castView(finder.findRequiredView(source, R.id.two_container, "field 'two_container'"), R.id.two_container, "field 'two_container'");
        target.tv_tips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'tv_tips'"), R.id.tv_tips, "field 'tv_tips'");
        final View iv_go_top = finder.findRequiredView(source, R.id.iv_go_top, "field 'iv_go_top' and method 'onClick'");
        target.iv_go_top = finder.castView(iv_go_top, R.id.iv_go_top, "field 'iv_go_top'");
        unbinder.ivGoTopView = iv_go_top;
        iv_go_top.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view has no field on the target, so the unbinder holds the only reference through
        // which its listener can be removed.
        unbinder.backView = finder.findRequiredView(source, 2131232953, "method 'onClick'");
        ((View) unbinder.backView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    /**
     * The method is protected, so a subclass binder can override it to return an InnerUnbinder
     * subclass.
     */
    @NonNull
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind runs, along with the four views whose click listeners must be
     * removed.
     */
    protected static class InnerUnbinder<T extends OneBuyActivity> implements Unbinder {
        private T target;

        View ivImageView;
        View flContainerView;
        View ivGoTopView;
        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clearing target after the first call makes any later call fail with
         * IllegalStateException instead of nulling fields twice.
         */
        @Override
        public final void unbind() {
            final T target = this.target;
            if (null == target) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        /**
         * Because of CallSuper, overrides must call this method so that every bound field is
         * nulled and all four listeners are removed.
         */
        @CallSuper
        protected void unbind(T target) {
            target.root_container = null;
            target.iv_header = null;
            target.wrapper_container = null;
            target.mtb_title = null;
            target.title_middle_name = null;
            target.middle_container = null;
            target.tl_container = null;
            ivImageView.setOnClickListener(null);
            target.iv_image = null;
            target.content_container = null;
            target.srl_container = null;
            target.one_container = null;
            flContainerView.setOnClickListener(null);
            target.fl_container = null;
            target.two_container = null;
            target.tv_tips = null;
            ivGoTopView.setOnClickListener(null);
            target.iv_go_top = null;
            ((View) backView).setOnClickListener(null);
        }
    }
}
