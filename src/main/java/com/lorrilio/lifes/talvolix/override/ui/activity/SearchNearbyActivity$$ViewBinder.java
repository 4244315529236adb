/*
 * Connects the search-nearby screen's layout views to the activity's fields and routes clicks on
 * four of them to the activity's onClick. bind looks up each view by id through the Finder, casts
 * it to the field's type and stores it in the target. For every view that gets a click listener it
 * also keeps the view in the returned InnerUnbinder. Calling unbind later nulls the same fields
 * and removes those listeners; it may be called only once per bind.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;

public class SearchNearbyActivity$$ViewBinder<T extends SearchNearbyActivity>
        implements ViewBinder<T> {

    /**
     * Does all lookups in one pass and returns the unbinder that holds the clickable views, so the
     * caller must keep that object in order to release the bindings.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView fails at bind time if the id is missing from the layout. The
        // description string names the field or method in that error message.
        target.item_container = (View) finder.findRequiredView(
                source, R.id.item_container, "field 'item_container'");
        target.search_container = (View) finder.findRequiredView(
                source, R.id.search_container, "field 'search_container'");
        // The view is fetched once and used three ways: cast into the typed field, stored in the
        // unbinder, and given the click listener. Keeping the stored reference lets unbind clear
        // the listener after the field is nulled.
        View goBack = (View) finder.findRequiredView(
                source, R.id.go_back, "field 'go_back' and method 'onClick'");
        target.go_back = (ImageView) finder.castView(goBack, R.id.go_back, "field 'go_back'");
        unbinder.goBackView = goBack;
        // DebouncingOnClickListener drops taps that arrive too quickly after one another, so a
        // double tap on back does not call onClick twice.
        goBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View search = (View) finder.findRequiredView(
                source, R.id.search, "field 'search' and method 'onClick'");
        target.search = (EditText) finder.castView(search, R.id.search, "field 'search'");
        unbinder.searchView = search;
        search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // These four views take no click handler, so they are only looked up and cast, and the
        // unbinder keeps no reference to them.
        target.record_container = (RecyclerView) finder.castView((View) finder.findRequiredView(
                source, R.id.record_container, "field 'record_container'"),
                R.id.record_container, "field 'record_container'");
        target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.srl_container, "field 'srl_container'"),
                R.id.srl_container, "field 'srl_container'");
        target.rv_container = (RecyclerView) finder.castView((View) finder.findRequiredView(
                source, R.id.rv_container, "field 'rv_container'"),
                R.id.rv_container, "field 'rv_container'");
        target.dl_handler = (DefaultLayout) finder.castView((View) finder.findRequiredView(
                source, R.id.dl_handler, "field 'dl_handler'"),
                R.id.dl_handler, "field 'dl_handler'");

        // This container and the view below are bound only for clicks and have no field in the
        // activity. The unbinder's reference is the only way to detach their listeners.
        View rlt = (View) finder.findRequiredView(source, R.id.rlt_multiple_container, "method 'onClick'");
        unbinder.rltMultipleContainer = rlt;
        rlt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tvt = (View) finder.findRequiredView(source, R.id.tvt_multiple_three, "method 'onClick'");
        unbinder.tvtMultipleThree = tvt;
        tvt.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own InnerUnbinder subtype holding extra
     * references.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and the clickable views between bind and unbind. A null target marks
     * bindings that are already released.
     */
    protected static class InnerUnbinder<T extends SearchNearbyActivity>
            implements Unbinder {

        private T target;

        /**
         * Filled by bind before it returns. The overridable unbind dereferences them without null
         * checks.
         */
        View goBackView;
        View searchView;
        View rltMultipleContainer;
        View tvtMultipleThree;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Final, so subclasses cannot skip the guard. A second call throws IllegalStateException
         * because target was set to null the first time.
         */
        @Override
        public final void unbind() {
            T _target = target;
            if (_target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            unbind(_target);
            target = null;
        }

        /**
         * Clears fields and listeners in the order they were bound. Overriders should call this to
         * release the base bindings.
         */
        protected void unbind(T target) {
            target.item_container = null;
            target.search_container = null;
            goBackView.setOnClickListener(null);
            target.go_back = null;
            searchView.setOnClickListener(null);
            target.search = null;
            target.record_container = null;
            target.srl_container = null;
            target.rv_container = null;
            target.dl_handler = null;
            rltMultipleContainer.setOnClickListener(null);
            tvtMultipleThree.setOnClickListener(null);
        }
    }
}
