/*
 * Looks up the title text and the nested list inside a CommHolder's item view through
 * ButterKnife's Finder and stores them in the holder's fields. It returns an unbinder that later
 * sets those same two fields back to null. The unbinder works once: after the first unbind it no
 * longer holds the holder, so a second call throws.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class TypeTwoNewAdapter$CommHolder$$ViewBinder<T extends TypeTwoNewAdapter.CommHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);


        // findRequiredView raises an error naming the given field when the id is absent, so the
        // inflated layout must contain both ids.
        target.tvTitle = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.item_class_two_title, "field 'tvTitle'"), R.id.item_class_two_title, "field 'tvTitle'");


        target.recyclerView = (RecyclerView) finder.castView((View)
                finder.findRequiredView(source, R.id.item_class_thr_recyclerview, "field 'recyclerView'"), R.id.item_class_thr_recyclerview, "field 'recyclerView'");


        return unbinder;
    }


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }


    protected static class InnerUnbinder<T extends TypeTwoNewAdapter.CommHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Clearing target after the first unbind makes a repeated unbind throw instead of
            // touching a released holder.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {


            target.tvTitle = null;


            target.recyclerView = null;


        }

    }
}
