/*
 * Binds the home fragment's views to its fields by resource id and routes clicks on four views to
 * the fragment's single onViewClicked handler. bind looks up each view, casts it to its field type
 * and assigns it to the target. For the clickable views it also attaches a debounced listener and
 * records the view in the returned unbinder. Calling unbind on that unbinder removes those
 * listeners and clears the fields. It can run only once per bind.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.AnimationNestedScrollView;
import com.lorrilio.lifes.talvolix.override.widget.ViewPagerForScrollView;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;

public class TalvoLixHomeFragment$$ViewBinder<T extends TalvoLixHomeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored in it as soon as it
        // is found; unbind later needs those references to remove the listeners.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A required lookup fails if the layout lacks this id; the description string names the
        // field and method in the error Butter Knife reports.
        view = (View) finder.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
        target.ivCart = (ImageView) finder.castView(view, R.id.iv_cart, "field 'ivCart'");
        unbinder.ivCartView = view;
        // Butter Knife's debouncing listener drops repeated clicks that arrive in quick
        // succession, so one tap opens a screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title id comes from the base library's R class, not the app's, so the fragment
        // layout must contain a view with that library id.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, com.talvolix.baselib.R.id.tv_title, "field 'tvTitle'"), com.talvolix.baselib.R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = (TextView) finder.castView(view, R.id.tv_more, "field 'tvMore'");
        unbinder.tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tabLayout = (EnhanceTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.viewPager = (ViewPagerForScrollView) finder.castView((View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.srlContainer = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srlContainer, "field 'srlContainer'"), R.id.srlContainer, "field 'srlContainer'");
        target.rlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        view = (View) finder.findRequiredView(source, R.id.rlSearch, "field 'rlSearch' and method 'onViewClicked'");
        target.rlSearch = (RelativeLayout) finder.castView(view, R.id.rlSearch, "field 'rlSearch'");
        unbinder.rlSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.scrollView = (AnimationNestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_layout, "field 'scrollView'"), R.id.scroll_layout, "field 'scrollView'");
        // The back button gets no field on the fragment; only its view is kept so unbind can
        // detach its listener.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The returned unbinder holds the target until unbind is called, so it must be released
        // with the fragment's view.
        return unbinder;
    }

    /**
     * Overridable hook so a subclass binder can return its own unbinder that clears extra
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus the four views that received click listeners; the remaining bound
     * views need no cleanup beyond nulling fields.
     */
    protected static class InnerUnbinder<T extends TalvoLixHomeFragment> implements Unbinder {
        private T target;

        View ivCartView;

        View tvMoreView;

        View rlSearchView;

        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Reading the field into a local first lets the null check and the later clear act on
            // one value; a second unbind finds null and throws.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        /**
         * Listeners are detached from the stored views themselves, so this works even though the
         * back view has no fragment field to null.
         */
        protected void unbind(T target) {
            ivCartView.setOnClickListener(null);
            target.ivCart = null;
            target.tvTitle = null;
            tvMoreView.setOnClickListener(null);
            target.tvMore = null;
            target.tabLayout = null;
            target.viewPager = null;
            target.srlContainer = null;
            target.rlTop = null;
            rlSearchView.setOnClickListener(null);
            target.rlSearch = null;
            target.scrollView = null;
            backView.setOnClickListener(null);
        }
    }
}
