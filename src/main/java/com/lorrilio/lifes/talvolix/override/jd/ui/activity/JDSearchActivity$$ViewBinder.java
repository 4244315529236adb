/*
 * Binds the search screen's views to the fields of a JDSearchActivity under ButterKnife's
 * ViewBinder contract. bind looks up each required view by resource id, casts it to the field's
 * type and assigns it. For five clickable views it also attaches a debouncing listener that
 * forwards to the activity's single onClick(View) switch. Those five views are recorded in an
 * InnerUnbinder, which is returned to the caller. Its unbind removes the listeners and nulls every
 * bound field, and it can run only once per bind.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;

public class JDSearchActivity$$ViewBinder<T extends JDSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as its listener is attached.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails, using this description string in its message, when the id is
        // absent from the source, so every id listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The view is kept so that unbind can detach its click listener; views that get no
        // listener are not stored.
        unbinder.ivBackView = view;
        // DebouncingOnClickListener drops rapid repeat taps; every listener in this method calls
        // the same onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint' and method 'onClick'");
        target.tvSearchHint = finder.castView(view, R.id.tv_search_hint, "field 'tvSearchHint'");
        unbinder.tvSearchHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search_do, "field 'tvSearchDo' and method 'onClick'");
        target.tvSearchDo = finder.castView(view, R.id.tv_search_do, "field 'tvSearchDo'");
        unbinder.tvSearchDoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Only the field is bound here: there is no listener, so nothing is recorded on the
        // unbinder.
        view = finder.findRequiredView(source, R.id.iv_search_left, "field 'ivSearchLeft'");
        target.ivSearchLeft = finder.castView(view, R.id.iv_search_left, "field 'ivSearchLeft'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        unbinder.etSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search_nodata, "field 'tvSearchNodata'");
        target.tvSearchNodata = finder.castView(view, R.id.tv_search_nodata, "field 'tvSearchNodata'");
        view = finder.findRequiredView(source, R.id.tv_search_nohistory, "field 'tvSearchNohistory'");
        target.tvSearchNohistory = finder.castView(view, R.id.tv_search_nohistory, "field 'tvSearchNohistory'");
        view = finder.findRequiredView(source, R.id.rv_search_data, "field 'rvSearchData'");
        target.rvSearchData = finder.castView(view, R.id.rv_search_data, "field 'rvSearchData'");
        view = finder.findRequiredView(source, R.id.tv_search_del, "field 'tvSearchDel' and method 'onClick'");
        target.tvSearchDel = finder.castView(view, R.id.tv_search_del, "field 'tvSearchDel'");
        unbinder.tvSearchDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_search_history, "field 'rvSearchHistory'");
        target.rvSearchHistory = finder.castView(view, R.id.rv_search_history, "field 'rvSearchHistory'");
        view = finder.findRequiredView(source, R.id.rl_search_history, "field 'rlSearchHistory'");
        target.rlSearchHistory = finder.castView(view, R.id.rl_search_history, "field 'rlSearchHistory'");
        view = finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'");
        target.srl_container = finder.castView(view, R.id.srl_container, "field 'srl_container'");
        // The returned unbinder holds a reference to the target until unbind is called.
        return unbinder;
    }

    /**
     * Protected factory, so a subclass of this binder can return its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity and the five views that received click listeners, so that both can
     * be released together.
     */
    protected static class InnerUnbinder<T extends JDSearchActivity> implements Unbinder {
        /**
         * Set to null after the first unbind; that null is what makes a second unbind throw.
         */
        private T target;

        View ivBackView;
        View tvSearchHintView;
        View tvSearchDoView;
        View etSearchView;
        View tvSearchDelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Detaches each stored listener before nulling the matching field, then nulls the
         * remaining fields, so the activity keeps no view references afterwards; the stored views
         * are non-null only after a completed bind.
         */
        protected void unbind(T target) {
            ivBackView.setOnClickListener(null);
            target.ivBack = null;
            tvSearchHintView.setOnClickListener(null);
            target.tvSearchHint = null;
            tvSearchDoView.setOnClickListener(null);
            target.tvSearchDo = null;
            target.ivSearchLeft = null;
            etSearchView.setOnClickListener(null);
            target.etSearch = null;
            target.tvSearchNodata = null;
            target.tvSearchNohistory = null;
            target.rvSearchData = null;
            tvSearchDelView.setOnClickListener(null);
            target.tvSearchDel = null;
            target.rvSearchHistory = null;
            target.rlSearchHistory = null;
            target.srl_container = null;
        }
    }
}
