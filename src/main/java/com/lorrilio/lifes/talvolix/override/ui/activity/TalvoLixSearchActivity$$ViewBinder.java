/*
 * Binds the search screen's views to fields of TalvoLixSearchActivity and releases them again.
 * bind looks up each view by id through the Finder and casts it into the target's field. For the
 * four clickable views (back, hint, search button and edit field) it also installs a click
 * listener that forwards to target.onClick and records the view in an InnerUnbinder. The returned
 * unbinder is meant to be called once: it detaches those listeners and nulls every bound field,
 * and a second call throws IllegalStateException.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;

public class TalvoLixSearchActivity$$ViewBinder<T extends TalvoLixSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded in it as soon as it
        // is bound; subclasses can supply their own through createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails, citing the description string, if the layout has no view with
        // this id, so each id bound here must exist in the activity's layout.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        unbinder.ivBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that follows another too
        // closely, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint' and method 'onClick'");
        target.tvSearchHint = (TextView) finder.castView(view, R.id.tv_search_hint, "field 'tvSearchHint'");
        unbinder.tvSearchHintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_search_do, "field 'tvSearchDo' and method 'onClick'");
        target.tvSearchDo = (TextView) finder.castView(view, R.id.tv_search_do, "field 'tvSearchDo'");
        unbinder.tvSearchDoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivSearchLeft gets no listener, so it is not recorded in the unbinder and unbind only
        // clears its field.
        target.ivSearchLeft = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search_left, "field 'ivSearchLeft'"), R.id.iv_search_left, "field 'ivSearchLeft'");
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
        target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
        unbinder.etSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSearchNodata = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search_nodata, "field 'tvSearchNodata'"), R.id.tv_search_nodata, "field 'tvSearchNodata'");
        target.rvSearchData = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_search_data, "field 'rvSearchData'"), R.id.rv_search_data, "field 'rvSearchData'");
        target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TalvoLixSearchActivity> implements Unbinder {
        /**
         * Nulled after the first unbind; that null is what marks the bindings as cleared.
         */
        private T target;
        /**
         * Views that carry a click listener, kept so unbind can detach listeners that hold a
         * reference to the target.
         */
        View ivBackView;
        View tvSearchHintView;
        View tvSearchDoView;
        View etSearchView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared only after unbind(target) returns, so if that throws, the bindings are not
            // marked as cleared.
            this.target = null;
        }

        /**
         * Each listener is detached before its field is nulled, so no bound view keeps a listener
         * that calls into the cleared activity.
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
            target.rvSearchData = null;
            target.srl_container = null;
        }
    }
}
