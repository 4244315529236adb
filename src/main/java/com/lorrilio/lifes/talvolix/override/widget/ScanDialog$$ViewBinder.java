/*
 * Binds ScanDialog's views with ButterKnife. bind looks up each required view in the source,
 * assigns it to the dialog's package-visible fields and sends clicks on the cancel view to the
 * dialog's onClick. It returns an InnerUnbinder that remembers the cancel view, so unbind can
 * later remove its listener and null the fields.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class ScanDialog$$ViewBinder<T extends ScanDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.rl_container = finder.findRequiredView(source, R.id.rl_container, "field 'rl_container'");
        // The view id is given as a raw number, and the same number is passed to castView so that
        // an error message names this field.
        target.iv_image = finder.castView((View) finder.findRequiredView(source, 2131231726, "field 'iv_image'"), 2131231726, "field 'iv_image'");
        target.tv_tips = finder.castView((View) finder.findRequiredView(source, com.talvolix.testmodule.R.id.tv_tips, "field 'tv_tips'"), com.talvolix.testmodule.R.id.tv_tips, "field 'tv_tips'");
        View view = finder.findRequiredView(source, 2131231676, "field 'iv_cancel' and method 'onClick'");
        target.iv_cancel = finder.castView(view, 2131231676, "field 'iv_cancel'");
        unbinder.cancelView = view;
        // DebouncingOnClickListener from ButterKnife drops rapid repeat clicks before doClick
        // passes the view to the dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ScanDialog> implements Unbinder {
        private T target;
        View cancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Unbinding is allowed only once. A second call finds target already null and throws.
         */
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.rl_container = null;
            target.iv_image = null;
            target.tv_tips = null;
            // The cancel view is kept in the unbinder because the dialog's own field is cleared on
            // the next line, and the listener has to be removed from the view itself.
            cancelView.setOnClickListener(null);
            target.iv_cancel = null;
        }
    }
}
