/*
 * Butter Knife view binder for the nearby business row: bind looks up eleven required views in
 * source and stores them in the holder's fields, and the returned unbinder clears the same fields.
 * content_container is resolved from a separate library's R class, so the row layout must contain
 * a view with that library id. findRequiredView fails when any id is absent, and castView checks
 * that each found view matches its field's type.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class NearbyAdapter$NearbyHolder$$ViewBinder<T extends NearbyAdapter.NearbyHolder> implements ViewBinder<T> {
    @CallSuper
    @Override
    @UiThread
    public Unbinder bind(@NonNull final Finder finder, @NonNull final T target, Object source) {
        // The unbinder is created first and holds the target whose fields are filled below.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.item_container = finder.findRequiredView(source, R.id.item_container, "field 'item_container'");
        // This id comes from a separate library's resources rather than the app's own R.
        target.content_container = finder.findRequiredView(source, com.talvolix.baselib.R.id.content_container, "field 'content_container'");
        target.header_container = finder.findRequiredView(source, R.id.header_container, "field 'header_container'");
        // Fields declared with a narrower view type go through castView; plain View fields take
        // the found view directly.
        target.iv_image = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'");
        target.btn_submit = finder.castView(finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'"), R.id.btn_submit, "field 'btn_submit'");
        target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_address = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
        target.view_vertical = finder.findRequiredView(source, R.id.view_vertical, "field 'view_vertical'");
        target.tv_distance = finder.castView(finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'"), R.id.tv_distance, "field 'tv_distance'");
        target.al_container = finder.castView(finder.findRequiredView(source, R.id.al_container, "field 'al_container'"), R.id.al_container, "field 'al_container'");
        target.rv_container = finder.castView(finder.findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
        return unbinder;
    }

    @NonNull
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the bound holder until unbind so the fields can be cleared.
     */
    protected static class InnerUnbinder<T extends NearbyAdapter.NearbyHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @CallSuper
        @UiThread
        @Override
        public final void unbind() {
            final T target = this.target;
            // A second unbind throws, because target is nulled after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        @CallSuper
        protected void unbind(T target) {
            target.item_container = null;
            target.content_container = null;
            target.header_container = null;
            target.iv_image = null;
            target.btn_submit = null;
            target.tv_name = null;
            target.tv_address = null;
            target.view_vertical = null;
            target.tv_distance = null;
            target.al_container = null;
            target.rv_container = null;
        }
    }
}
