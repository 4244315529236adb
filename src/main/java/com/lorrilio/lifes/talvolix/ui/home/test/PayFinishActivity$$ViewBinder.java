/*
 * Wires PayFinishActivity's views and its click handler at bind time, and returns an unbinder that
 * later undoes that wiring. bind looks up three required views by id, casts them into the
 * activity's public fields, and attaches a debouncing click listener to the next view that
 * forwards clicks to the activity's onClick. The unbinder keeps the target and the next view so
 * unbind can clear the fields and detach the listener. It can be called only once, because the
 * target is null afterwards.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * The type View binder.
 */
public class PayFinishActivity$$ViewBinder<T extends PayFinishActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so the next view can be recorded in it during binding.
        // Subclasses can override createUnbinder to supply their own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
        target.mTitleTv = (TextView) finder.castView(view, R.id.tab_text, "field 'mTitleTv'");

        view = (View) finder.findRequiredView(source, R.id.tab_next, "field 'mNextTv' and method 'onClick'");
        target.mNextTv = (TextView) finder.castView(view, R.id.tab_next, "field 'mNextTv'");
        // Kept so that unbind can remove this listener. The anonymous listener captures target, so
        // leaving it attached would keep the activity reachable after unbinding.
        unbinder.nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
        target.mBgRel = (RelativeLayout) finder.castView(view, R.id.bg_rel, "field 'mBgRel'");

        return unbinder;
    }

    /**
     * 创建解绑定器
     *
     * @param target the target
     * @return the un binder
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * The type Un binder.
     *
     * @param <T> the type parameter
     */
    protected static class InnerUnbinder<T extends PayFinishActivity> implements Unbinder {
        View nextView;
        private T target;

        /**
         * Instantiates a new Inner unbinder.
         *
         * @param target the target
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second call throws here because the first call set the target to null below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Unbind.
         *
         * @param target the target
         */
        protected void unbind(T target) {
            target.mTitleTv = null;
            nextView.setOnClickListener(null);
            target.mNextTv = null;
            target.mBgRel = null;
        }
    }
}
