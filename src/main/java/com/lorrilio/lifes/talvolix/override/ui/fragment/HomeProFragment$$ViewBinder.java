/*
 * Binds the required RecyclerView rv_home_pro into HomeProFragment.rvHomePro and returns an
 * Unbinder that nulls it. The Finder throws if the layout lacks that id. The unbinder holds the
 * fragment until unbind, clears the field once, and throws IllegalStateException if it is called
 * again.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class HomeProFragment$$ViewBinder<T extends HomeProFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        HomeProFragment$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        target.rvHomePro = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_home_pro, "field 'rvHomePro'"), R.id.rv_home_pro, "field 'rvHomePro'");
        return unbinder;
    }

    protected HomeProFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new HomeProFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HomeProFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the target is always dropped after the field is cleared.
         */
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.rvHomePro = null;
        }
    }
}
