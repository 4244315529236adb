/*
 * Binds a CouponFragment's refresh layout, list and empty-state text through Butter Knife, and
 * returns an Unbinder that nulls those three fields once.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;

public class CouponFragment$$ViewBinder<T extends CouponFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // No clicks are bound here, so the unbinder only needs the target.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.refreshLayout = ((SmartRefreshLayout) (finder.castView(((View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'")), R.id.refreshLayout, "field 'refreshLayout'")));
        target.recyclerView = ((RecyclerView) (finder.castView(((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'")), R.id.recyclerView, "field 'recyclerView'")));
        // Each lookup fails with its description if the id is missing or the view has another
        // type; tvNoData maps to the tv_no_data id.
        target.tvNoData = ((TextView) (finder.castView(((View) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'")), R.id.tv_no_data, "field 'tvNoData'")));
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CouponFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        /**
         * Can be overridden so a subclass can clear extra fields.
         */
        protected void unbind(T target) {
            target.refreshLayout = null;
            target.recyclerView = null;
            target.tvNoData = null;
        }
    }
}
