/*
 * Connects CardActivity's back arrow to its im_back field and sends its clicks to setOnClick
 * through a debounced listener. bind returns an InnerUnbinder that later removes that listener and
 * clears the field.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class CardActivity$$ViewBinder<T extends CardActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if tab_image_back is missing, and the quoted text names both the
        // field and the method in that failure.
        view = finder.findRequiredView(source, R.id.tab_image_back, "field 'im_back' and method 'setOnClick'");
        target.im_back = finder.castView(view, R.id.tab_image_back, "field 'im_back'");
        unbinder.tabImageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the back view so its listener can be removed without reading the target's field.
     */
    protected static class InnerUnbinder<T extends CardActivity> implements Unbinder {
        private T target;
        View tabImageBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is nulled after the first call, so a second unbind throws instead of
            // clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            tabImageBackView.setOnClickListener(null);
            target.im_back = null;
        }
    }
}
