/*
 * Looks up the image and name views of a CategoryAdapter.CategoryHolder through a ButterKnife
 * Finder, casts them to their widget types and stores them in the holder's fields. bind fills both
 * fields and returns an InnerUnbinder tied to the same holder. That unbinder's unbind clears the
 * fields again and may run only once per bind.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CategoryAdapter$CategoryHolder$$ViewBinder<T extends CategoryAdapter.CategoryHolder> implements ViewBinder<T> {

    /**
     * Holds the bound holder until unbind; a null target marks the bindings as already cleared,
     * which is why a second unbind throws.
     */
    protected static class InnerUnbinder<T extends CategoryAdapter.CategoryHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Nulls each field that bind assigned, so the holder stops referencing the row's views.
         */
        protected void unbind(T target) {
            target.iv_image = null;
            target.tv_name = null;

        }
    }

    protected InnerUnbinder<T> createUnbinder(T parent) {
        return new InnerUnbinder<>(parent);
    }


    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first but returned only after both lookups; a required id
        // missing from source makes findRequiredView throw an exception naming the field.
        InnerUnbinder<T> inner = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
        target.iv_image = (ImageView) finder.castView(view, R.id.iv_image, "field 'iv_image'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) finder.castView(view, R.id.tv_name, "field 'tv_name'");
        return inner;
    }
}
