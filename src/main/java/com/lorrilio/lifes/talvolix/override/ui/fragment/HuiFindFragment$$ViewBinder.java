/*
 * Binds three required views, two RecyclerViews and the SmartRefreshLayout, from the given source
 * into the fragment's fields. It returns an unbinder that nulls them again. bind assigns the
 * fields in declaration order through the finder. The unbinder keeps the target only until its
 * first unbind.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;

public class HuiFindFragment$$ViewBinder<T extends HuiFindFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.rvTop = finder.<RecyclerView>castView((View) finder.findRequiredView(source, R.id.rv_top, "field 'rvTop'"), R.id.rv_top, "field 'rvTop'");
        target.rvShop = finder.<RecyclerView>castView((View) finder.findRequiredView(source, R.id.rv_shop, "field 'rvShop'"), R.id.rv_shop, "field 'rvShop'");
        target.refreshLayout = finder.<SmartRefreshLayout>castView((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends HuiFindFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is nulled after the first unbind, a second call always ends in this
            // exception.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbind(target);

            target = null;
        }

        /**
         * Overridable hook that clears all three bound fields before the unbinder forgets the
         * target.
         */
        protected void unbind(T target) {
            target.rvTop = null;
            target.rvShop = null;
            target.refreshLayout = null;
        }
    }
}
