/*
 * Binds AddressActivity's title bar, middle title text and pager fields to views in the layout,
 * and sends clicks on the view with id 2131232953 to the activity's onClick. bind creates an
 * InnerUnbinder, which looks up every view, keeps the clickable one in its own field and returns
 * itself. Calling unbind on that object later nulls the three activity fields and detaches the
 * listener, and it can be done only once.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind( Finder finder, final T target, Object source) {
        return createUnbinder( target ) .bind( target, finder, source );
    }
    protected InnerUnbinder<T> createUnbinder( T target) {
        return new InnerUnbinder<>( target );
    }

    protected static class InnerUnbinder<T extends AddressActivity > implements Unbinder {
        private T target;
        View view;
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        @Override
        public final void unbind() {
            T target = this .target ;
            // A second unbind finds target already null and throws instead of clearing again;
            // target is nulled only after the protected unbind finishes.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this .target = null;
        }
        protected void unbind(T target) {
            target.mtb_title = null;
            target.title_middle_name = null;
            target.vp_container = null;
            view .setOnClickListener(null);
        }
        /**
         * findRequiredView fails with the given description if an id is missing from the layout,
         * so all four views must exist before the activity can use them.
         */
        protected InnerUnbinder bind( final T target, Finder finder, Object source) {
            target.mtb_title = finder .castView(
                    finder .findRequiredView( source ,R.id.mtb_title ,"field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
            target.title_middle_name = finder .castView(
                    finder .findRequiredView(source, R.id.title_middle_name, "field 'title_middle_name'"), R.id.title_middle_name, "field 'title_middle_name'");
            target.vp_container = finder .castView(
                    finder .findRequiredView(source, R.id.vp_container, "field 'vp_container'"), R.id.vp_container, "field 'vp_container'");
            // The clickable view is kept in the view field so unbind can remove its listener
            // later; AddressActivity.onClick checks for the same number.
            view = finder .findRequiredView(source, 2131232953, "method 'onClick'");
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick( View v) {
                    target .onClick(v) ;
                }
            });
            return this ;
        }
    }
}
