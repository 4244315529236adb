/*
 * Binds four required views from the inflated layout into a HomeOrderFragment's public fields and
 * returns an Unbinder that later clears them. bind looks up each id through the Finder, which
 * throws if the view is missing, and then casts it to the field's type. The quoted field name is
 * used in any failure message. The InnerUnbinder holds the target until unbind is called once,
 * which nulls the same four fields.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorrilio.lifes.talvolix.R;

public class HomeOrderFragment$$ViewBinder<T extends HomeOrderFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        HomeOrderFragment$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        target.mBgRel = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
        view = (View)finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
        target.mTitleTv = (TextView)finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
        target.mTabLayout = (TabLayout)finder.castView((View)finder.findRequiredView(source, R.id.tayLayout, "field 'mTabLayout'"), R.id.tayLayout, "field 'mTabLayout'");
        target.mOrderView = (ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.mOrder_view, "field 'mOrderView'"), R.id.mOrder_view, "field 'mOrderView'");
        return unbinder;
    }

    /**
     * Protected so a subclass can return its own InnerUnbinder subclass; bind calls it before any
     * view lookup.
     */
    protected HomeOrderFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new HomeOrderFragment$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HomeOrderFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final so the null check and the dropping of target always run; a second call throws
         * IllegalStateException because target is already null.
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

        /**
         * Must clear exactly the fields that bind assigns; a field assigned in bind but left out
         * here would keep its view after unbind.
         */
        protected void unbind(T target) {
            target.mBgRel = null;
            target.mTitleTv = null;
            target.mTabLayout = null;
            target.mOrderView = null;
        }
    }
}
