/*
 * Binds the search activity's view fields and click handlers. It looks up each required view by id
 * in the source, casts it onto the matching field of the target, and routes the three clickable
 * views to the target's onClick through debouncing listeners. The returned unbinder keeps those
 * three clickable views so that unbind can detach their listeners and null every bound field.
 * Unbinding works once; a second call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.shop;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;

public class StoreSearchActivity$$ViewBinder<T extends StoreSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored on it as
        // soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string is what a failed lookup reports, so a layout without this id
        // fails here rather than leaving the field null.
        view = finder.findRequiredView(source, 2131231665, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, 2131231665, "field 'iv_back'");
        // The view is kept on the unbinder because unbind nulls the target field and still needs a
        // reference to remove the listener.
        unbinder.ivBackView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_search = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
        view = finder.findRequiredView(source, 2131231676, "field 'iv_cancel' and method 'onClick'");
        target.iv_cancel = finder.castView(view, 2131231676, "field 'iv_cancel'");
        unbinder.ivCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
        unbinder.tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_search_history = finder.castView(finder.findRequiredView(source, R.id.tv_search_history, "field 'tv_search_history'"), R.id.tv_search_history, "field 'tv_search_history'");
        target.rv_container = finder.castView(finder.findRequiredView(source, 2131232609, "field 'rv_container'"), 2131232609, "field 'rv_container'");
        target.srl_container = finder.castView(finder.findRequiredView(source, 2131232773, "field 'srl_container'"), 2131232773, "field 'srl_container'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends StoreSearchActivity> implements Unbinder {
        private T target;

         View ivBackView;

         View ivCancelView;

         View tvSearchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings already cleared, which makes a repeated unbind fail
            // loudly instead of touching released views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // Listeners are removed through the stored views, which stay valid even after the
            // target fields below are nulled.
            ivBackView.setOnClickListener(null);
            target.iv_back = null;
            target.et_search = null;
            ivCancelView.setOnClickListener(null);
            target.iv_cancel = null;
            tvSearchView.setOnClickListener(null);
            target.tv_search = null;
            target.tv_search_history = null;
            target.rv_container = null;
            target.srl_container = null;
        }
    }
}
