/*
 * Wires the views of a CityLocationFragment layout into its package-private fields and routes
 * clicks back to the fragment, using Butter Knife's Finder and Unbinder. bind looks up each
 * required view in the source, casts it to the field's type and assigns it. Four clickable views
 * also get a debouncing listener that calls target.onClick, and the InnerUnbinder keeps them. That
 * unbinder is returned to the caller, and its unbind removes those listeners and nulls every
 * field, so the fields are usable only between bind and one unbind call.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class CityLocationFragment$$ViewBinder<T extends CityLocationFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored on it as soon as its
        // listener is attached; subclasses can supply their own through createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description if the id is absent from source, and
        // castView fails if the view has another type, so a layout missing any of these ids breaks
        // binding instead of leaving a null field.
        target.container = ((NestedScrollView) (finder.castView(((View) finder.findRequiredView(source, R.id.container, "field 'container'")), R.id.container, "field 'container'")));
        // The local view is reused for each clickable view: it feeds the cast, the unbinder
        // reference and the listener.
        view = ((View) finder.findRequiredView(source, R.id.location_container, "field 'location_container' and method 'onClick'"));
        target.location_container = ((ConstraintLayout) (finder.castView(view, R.id.location_container, "field 'location_container'")));
        unbinder.locationContainerView = view;
        // The debouncing listener drops rapid repeat clicks and passes the clicked view to
        // onClick, which decides what to do by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id for tv_title comes from the base library's R class, not this module's.
        target.tv_title = ((AppCompatTextView) (finder.castView(((View) finder.findRequiredView(source, com.talvolix.baselib.R.id.tv_title, "field 'tv_title'")), com.talvolix.baselib.R.id.tv_title, "field 'tv_title'")));
        target.location_two_container = ((ConstraintLayout) (finder.castView(((View) finder.findRequiredView(source, R.id.location_two_container, "field 'location_two_container'")), R.id.location_two_container, "field 'location_two_container'")));
        view = ((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'"));
        target.tv_name = ((AppCompatTextView) (finder.castView(view, R.id.tv_name, "field 'tv_name'")));
        unbinder.tvNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = ((View) finder.findRequiredView(source, R.id.iv_image, "field 'iv_image' and method 'onClick'"));
        target.iv_image = ((AppCompatImageView) (finder.castView(view, R.id.iv_image, "field 'iv_image'")));
        unbinder.ivImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = ((View) finder.findRequiredView(source, R.id.tv_go, "field 'tv_go' and method 'onClick'"));
        target.tv_go = ((AppCompatTextView) (finder.castView(view, R.id.tv_go, "field 'tv_go'")));
        unbinder.tvGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.been_container = ((ConstraintLayout) (finder.castView(((View) finder.findRequiredView(source, R.id.been_container, "field 'been_container'")), R.id.been_container, "field 'been_container'")));
        target.view_one = ((View) finder.findRequiredView(source, R.id.view_one, "field 'view_one'"));
        target.tv_been = ((AppCompatTextView) (finder.castView(((View) finder.findRequiredView(source, R.id.tv_been, "field 'tv_been'")), R.id.tv_been, "field 'tv_been'")));
        target.view_two = ((View) finder.findRequiredView(source, R.id.view_two, "field 'view_two'"));
        target.tv_been_tips = ((AppCompatTextView) (finder.castView(((View) finder.findRequiredView(source, R.id.tv_been_tips, "field 'tv_been_tips'")), R.id.tv_been_tips, "field 'tv_been_tips'")));
        target.been_two_container = ((RecyclerView) (finder.castView(((View) finder.findRequiredView(source, R.id.been_two_container, "field 'been_two_container'")), R.id.been_two_container, "field 'been_two_container'")));
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps the four views that carry listeners, so the listeners can still be removed after the
     * fragment fields are nulled.
     */
    protected static class InnerUnbinder<T extends CityLocationFragment> implements Unbinder {
        private T target;
        View locationContainerView;
        View tvNameView;
        View ivImageView;
        View tvGoView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks the bindings as cleared, so a second unbind throws instead of
            // touching views again.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.container = null;
            // The anonymous listeners capture the target, so they are detached here as well as the
            // fields being cleared.
            this.locationContainerView.setOnClickListener(null);
            target.location_container = null;
            target.tv_title = null;
            target.location_two_container = null;
            this.tvNameView.setOnClickListener(null);
            target.tv_name = null;
            this.ivImageView.setOnClickListener(null);
            target.iv_image = null;
            this.tvGoView.setOnClickListener(null);
            target.tv_go = null;
            target.been_container = null;
            target.view_one = null;
            target.tv_been = null;
            target.view_two = null;
            target.tv_been_tips = null;
            target.been_two_container = null;
        }
    }
}
