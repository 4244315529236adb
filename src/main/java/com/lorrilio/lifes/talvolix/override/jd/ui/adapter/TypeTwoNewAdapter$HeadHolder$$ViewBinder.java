/*
 * Finds the banner image in a HeadHolder's item view and stores it in ivIcon, then returns an
 * unbinder that later sets that field back to null. The unbinder can be used only once, because
 * its first unbind call drops the holder reference.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class TypeTwoNewAdapter$HeadHolder$$ViewBinder<T extends TypeTwoNewAdapter.HeadHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);


        // The item view must contain item_class_icon_two, or findRequiredView fails and names
        // 'ivIcon' in its error.
        target.ivIcon = (ImageView) finder.castView((View)
                finder.findRequiredView(source, R.id.item_class_icon_two, "field 'ivIcon'"), R.id.item_class_icon_two, "field 'ivIcon'");


        return unbinder;
    }


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }


    protected static class InnerUnbinder<T extends TypeTwoNewAdapter.HeadHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {


            target.ivIcon = null;


        }

    }
}
