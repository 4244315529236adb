/*
 * Binds the fragment's rvPro field to the RecyclerView with id rv_pro, looked up as a required
 * view in the given source, and returns an unbinder that clears that field again.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class HuiCityProFragment$$ViewBinder<T extends HuiCityProFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.rvPro = finder.<RecyclerView>castView((View) finder.findRequiredView(source, R.id.rv_pro, "field 'rvPro'"), R.id.rv_pro, "field 'rvPro'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HuiCityProFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // An unbinder works once: the first unbind nulls target, so any later call lands here
            // and throws.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbind(target);

            target = null;
        }

        /**
         * Overridable hook that clears the bound field; it runs before the unbinder drops its
         * target.
         */
        protected void unbind(T target) {
            target.rvPro = null;
        }
    }
}
