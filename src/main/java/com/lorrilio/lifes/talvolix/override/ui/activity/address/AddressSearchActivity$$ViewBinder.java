/*
 * Binds the eight view fields of AddressSearchActivity from the layout and sends clicks on five of
 * them (back, search box, cancel, search button, tips) to the activity's onViewClicked. bind looks
 * up each required view and casts it into the activity field. For each clickable view it also
 * keeps the raw view in an InnerUnbinder field and attaches a debouncing listener. unbind reverses
 * this by detaching each stored listener and nulling the matching field, and the public unbind
 * refuses to run a second time.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class AddressSearchActivity$$ViewBinder<T extends AddressSearchActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return createUnbinder( target ) .bind( target, finder, source );
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AddressSearchActivity> implements Unbinder {
        private T target;
        /**
         * These raw views are held separately from the activity fields so unbind can still reach
         * them to remove their click listeners.
         */
        View ivBackView;
        View etSearchView;
        View ivCancelView;
        View tvSearchView;
        View tvTipsView;
        protected InnerUnbinder( T target) {
            this .target = target;
        }
        @Override
        public final void unbind() {
            T target = this .target ;
            // Throws when the bindings were already cleared; target is nulled only after the
            // protected unbind completes.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target) ;
            this .target = null ;
        }
        /**
         * bind must have run first, because each stored listener view is dereferenced here before
         * its activity field is nulled.
         */
        protected void unbind( T target) {
            ivBackView.setOnClickListener(null);
            target.iv_back = null;
            etSearchView.setOnClickListener(null);
            target.et_search = null;
            ivCancelView.setOnClickListener(null);
            target.iv_cancel = null;
            target.view_line = null;
            tvSearchView.setOnClickListener(null);
            target.tv_search = null;
            tvTipsView.setOnClickListener(null);
            target.tv_tips = null;
            target.rv_container = null;
            target.srl_container = null;
        }
        protected InnerUnbinder bind( final T target, Finder finder, Object source) {
            View view ;
            // findRequiredView fails with the description string if the id is missing from the
            // layout, so every view listed here must exist in the activity's layout.
            view = finder .findRequiredView(
                    source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
            target.iv_back = finder .castView(view , R.id.iv_back, "field 'iv_back'");
            ivBackView = view;
            // All five listeners call the same onViewClicked, which then tells the views apart by
            // their ids.
            view .setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view ) {
                    target.onViewClicked(view) ;
                }
            });
            view = finder .findRequiredView(
                    source, R.id.et_search, "field 'et_search' and method 'onViewClicked'");
            target.et_search = finder .castView(view , R.id.et_search, "field 'et_search'");
            etSearchView = view;
            view .setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view ) {
                    target.onViewClicked(view) ;
                }
            });
            view = finder .findRequiredView(
                    source, R.id.iv_cancel, "field 'iv_cancel' and method 'onViewClicked'");
            target.iv_cancel = finder .castView(view , R.id.iv_cancel, "field 'iv_cancel'");
            ivCancelView = view;
            view .setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view ) {
                    target.onViewClicked(view) ;
                }
            });
            // view_line, rv_container and srl_container are bound as fields only and get no
            // listener, so unbind just nulls them.
            target.view_line = finder .castView(
                    finder .findRequiredView(source, R.id.view_line, "field 'view_line'"), R.id.view_line, "field 'view_line'");
            view = finder .findRequiredView(
                    source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
            target.tv_search = finder .castView(view , R.id.tv_search, "field 'tv_search'");
            tvSearchView = view;
            view .setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view ) {
                    target.onViewClicked(view) ;
                }
            });
            view = finder
                    .findRequiredView(source, R.id.tv_tips, "field 'tv_tips' and method 'onViewClicked'");
            target.tv_tips = finder .castView(view , R.id.tv_tips, "field 'tv_tips'");
            tvTipsView = view;
            view .setOnClickListener( new DebouncingOnClickListener() {
                @Override
                public void doClick(View view ) {
                    target.onViewClicked(view) ;
                }
            });
            target.rv_container = finder .castView(
                    finder .findRequiredView(source, R.id.rv_container, "field 'rv_container'"), R.id.rv_container, "field 'rv_container'");
            target.srl_container = finder .castView(
                    finder .findRequiredView(
                            source, R.id.srl_container, "field 'srl_container'"), R.id.srl_container, "field 'srl_container'");
            return this ;
        }
    }
}
