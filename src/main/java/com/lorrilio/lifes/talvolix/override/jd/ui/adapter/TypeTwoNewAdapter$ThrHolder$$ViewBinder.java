/*
 * Fills a ThrHolder's title text and nested list fields from its item view through ButterKnife's
 * Finder. It uses the same two ids as the CommHolder binding, since both holders inflate the same
 * layout. The returned unbinder sets both fields back to null once, and throws if it is called
 * again.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class TypeTwoNewAdapter$ThrHolder$$ViewBinder<T extends TypeTwoNewAdapter.ThrHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);


        // A missing id makes findRequiredView fail with the quoted field name, so binding stops
        // before the holder is used.
        target.tvTitle = (TextView) finder.castView((View)
                finder.findRequiredView(source, R.id.item_class_two_title, "field 'tvTitle'"), R.id.item_class_two_title, "field 'tvTitle'");


        target.recyclerView = (RecyclerView) finder.castView((View)
                finder.findRequiredView(source, R.id.item_class_thr_recyclerview, "field 'recyclerView'"), R.id.item_class_thr_recyclerview, "field 'recyclerView'");


        return unbinder;
    }


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }


    protected static class InnerUnbinder<T extends TypeTwoNewAdapter.ThrHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference makes any later unbind call hit the already-cleared check.
            target = null;
        }

        protected void unbind(T target) {


            target.tvTitle = null;


            target.recyclerView = null;


        }

    }
}
