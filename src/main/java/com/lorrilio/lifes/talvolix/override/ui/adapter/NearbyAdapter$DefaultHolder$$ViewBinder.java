/*
 * Butter Knife view binder for the nearby list's empty-state holder: bind looks up the two
 * required views in source and stores them in the holder's fields, and the returned unbinder sets
 * them back to null. findRequiredView fails when an id is missing from the layout, and castView
 * checks that the found view matches the field's type.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class NearbyAdapter$DefaultHolder$$ViewBinder<T extends NearbyAdapter.DefaultHolder> implements ViewBinder<T> {
    @CallSuper
    @Override
    @UiThread
    public Unbinder bind(@NonNull final Finder finder, @NonNull final T target, Object source) {
        // The unbinder is created up front so it keeps the target that bind fills in.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.item_container = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
        target.dl_handler = finder.castView(finder.findRequiredView(source, R.id.dl_handler, "field 'dl_handler'"), R.id.dl_handler, "field 'dl_handler'");
        return unbinder;
    }

    @NonNull
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends NearbyAdapter.DefaultHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @CallSuper
        @UiThread
        @Override
        public final void unbind() {
            final T target = this.target;
            // Unbinding is allowed once; target is nulled afterwards, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        @CallSuper
        protected void unbind(T target) {
            target.item_container = null;
            target.dl_handler = null;
        }
    }
}
