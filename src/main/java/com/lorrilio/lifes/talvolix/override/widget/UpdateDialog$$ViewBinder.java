/*
 * Binds the update dialog's views and click handlers onto its package-private fields, and later
 * undoes that binding. bind looks up each required view by id in the source and casts it to the
 * field's type. For the three clickable views it also stores the view on the returned unbinder and
 * attaches a listener that forwards to the target's onClick. The unbinder keeps the target until
 * unbind is called. unbind then nulls every field bound here and detaches the three listeners, so
 * it must run after bind and only once.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * Generic over subclasses of the dialog so one binder serves them; createUnbinder is the hook a
 * subclass binder can override to return its own unbinder.
 */
public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so the clickable views can be recorded on it as they are found, because
        // unbind needs them to clear the listeners.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field in the error raised when the id is missing from
        // the source, so every id here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.rl_container, "field 'rl_container'");
        target.rl_container = view;
        // This id, like tv_tips below, comes from another module's R class, so the layout must use
        // that module's id.
        view = finder.findRequiredView(source, com.talvolix.baselib.R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) finder.castView(view, com.talvolix.baselib.R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
        target.tv_version = (TextView) finder.castView(view, R.id.tv_version, "field 'tv_version'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
        // The description names both the field and onClick because this one view feeds both
        // bindings.
        view = finder.findRequiredView(source, R.id.btn_open, "field 'btn_open' and method 'onClick'");
        target.btn_open = (Button) finder.castView(view, R.id.btn_open, "field 'btn_open'");
        // Kept on the unbinder rather than read back from target.btn_open, so the listener can
        // still be detached after that field is nulled.
        unbinder.btnOpenView = view;
        // The debouncing listener ignores clicks that arrive before it re-enables itself after a
        // handled click, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.upgrade_container, "field 'upgrade_container'");
        target.upgrade_container = view;
        view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
        target.progressbar = (ProgressBar) finder.castView(view, R.id.progressbar, "field 'progressbar'");
        // Same pattern as the open button: field, unbinder record and forwarding listener; onClick
        // tells these views apart by id.
        view = finder.findRequiredView(source, R.id.tv_progress, "field 'tv_progress' and method 'onClick'");
        target.tv_progress = (TextView) finder.castView(view, R.id.tv_progress, "field 'tv_progress'");
        unbinder.tvProgressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, com.talvolix.testmodule.R.id.tv_tips, "field 'tv_tips'");
        target.tv_tips = (TextView) finder.castView(view, com.talvolix.testmodule.R.id.tv_tips, "field 'tv_tips'");
        view = finder.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onClick'");
        target.iv_cancel = (ImageView) finder.castView(view, R.id.iv_cancel, "field 'iv_cancel'");
        unbinder.ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller must keep this to release the bindings later.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * The target field doubles as the "already unbound" flag, and the three stored views are the
     * ones whose listeners must be cleared.
     */
    protected static class InnerUnbinder<T extends UpdateDialog> implements Unbinder {
        private T target;
        View btnOpenView;
        View tvProgressView;
        View ivCancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target null and throws instead of silently doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // The fields are cleared before the reference is dropped, so a subclass overriding
            // unbind(T) still gets the live target.
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.rl_container = null;
            target.tv_title = null;
            target.tv_version = null;
            target.tv_name = null;
            target.tv_content = null;
            btnOpenView.setOnClickListener(null);
            target.btn_open = null;
            target.upgrade_container = null;
            target.progressbar = null;
            tvProgressView.setOnClickListener(null);
            target.tv_progress = null;
            target.tv_tips = null;
            ivCancelView.setOnClickListener(null);
            target.iv_cancel = null;
        }
    }
}
