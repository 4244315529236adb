/*
 * Binds the views of the search screen's layout to the activity's public fields and routes clicks
 * on five of them to the activity's setOnClick. It returns an unbinder that undoes both. bind
 * looks up each id in source, casts the view and assigns it, and it also stores each clickable
 * view in the unbinder. The unbinder's unbind clears those listeners and sets every bound field to
 * null. bind must run after the layout is set and before the activity reads the fields, and unbind
 * may run only once.
 */
package com.lorrilio.lifes.talvolix.ui.home.food;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class GoodFoodSearchActivity$$ViewBinder<T extends GoodFoodSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so each clickable view can be stored in it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
        target.mBackImg = (ImageView) finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
        // Stored so unbind can later detach the listener from this exact view.
        unbinder.view2131232834 = view;
        // Every clickable view gets its own debouncing listener, but all of them call
        // target.setOnClick with the clicked view, and setOnClick then switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ed_click_tv, "field 'mClickTv' and method 'setOnClick'");
        target.mClickTv = (TextView) finder.castView(view, R.id.ed_click_tv, "field 'mClickTv'");
        unbinder.view2131231212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        // Views without a click handler are only assigned to the target and are not kept in the
        // unbinder.
        target.mSc = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sc, "field 'mSc'"), R.id.sc, "field 'mSc'");
        view = finder.findRequiredView(source, R.id.ed_click_img, "field 'mClickImg' and method 'setOnClick'");
        target.mClickImg = (ImageView) finder.castView(view, R.id.ed_click_img, "field 'mClickImg'");
        unbinder.view2131231211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tab_next, "field 'mTab_next' and method 'setOnClick'");
        target.mTab_next = (TextView) finder.castView(view, R.id.tab_next, "field 'mTab_next'");
        unbinder.view2131232842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        target.mSearchEd = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.search_ed, "field 'mSearchEd'"), R.id.search_ed, "field 'mSearchEd'");
        target.mHotRecy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.hot_search_recy, "field 'mHotRecy'"), R.id.hot_search_recy, "field 'mHotRecy'");
        view = finder.findRequiredView(source, R.id.clear_history, "field 'mClearHistory' and method 'setOnClick'");
        target.mClearHistory = (TextView) finder.castView(view, R.id.clear_history, "field 'mClearHistory'");
        unbinder.view2131231052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        target.mSearchRecordRecy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.search_record_recy, "field 'mSearchRecordRecy'"), R.id.search_record_recy, "field 'mSearchRecordRecy'");
        target.mSearch_resultRecy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.search_result_recy, "field 'mSearch_resultRecy'"), R.id.search_result_recy, "field 'mSearch_resultRecy'");
        target.mSearchResultTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.seartch_resultTv, "field 'mSearchResultTv'"), R.id.seartch_resultTv, "field 'mSearchResultTv'");
        return unbinder;
    }

    /**
     * Protected so a subclass can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the five clickable views so their listeners can be removed after bind
     * has finished.
     */
    protected static class InnerUnbinder<T extends GoodFoodSearchActivity> implements Unbinder {
        private T target;

        View view2131232834;

        View view2131231212;

        View view2131231211;

        View view2131232842;

        View view2131231052;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run, so a second call throws instead of
            // clearing the fields twice.
            if (this.target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            // Set to null only after the fields are cleared, which makes the check above fire on
            // any later call.
            this.target = null;
        }

        /**
         * Removes each stored listener and sets every field that bind assigned back to null; it
         * relies on bind having completed, since the stored view fields are read without a null
         * check.
         */
        protected void unbind(final T target) {
            this.view2131232834.setOnClickListener(null);
            target.mBackImg = null;
            this.view2131231212.setOnClickListener(null);
            target.mClickTv = null;
            target.mSc = null;
            this.view2131231211.setOnClickListener(null);
            target.mClickImg = null;
            this.view2131232842.setOnClickListener(null);
            target.mTab_next = null;
            target.mSearchEd = null;
            target.mHotRecy = null;
            this.view2131231052.setOnClickListener(null);
            target.mClearHistory = null;
            target.mSearchRecordRecy = null;
            target.mSearch_resultRecy = null;
            target.mSearchResultTv = null;
        }
    }
}
