/*
 * Attaches the fragment's list view to recyclerView, after looking it up by id two_recyclerview
 * through the Finder and casting it. It returns an unbinder that sets the field back to null, and
 * the InnerUnbinder holds the target only until unbind.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class JDClassMoreTwoFragment$$ViewBinder<T extends JDClassMoreTwoFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.two_recyclerview, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.two_recyclerview, "field 'recyclerView'");
        return unbinder;
    }

    /**
     * Subclasses can override this to supply an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends JDClassMoreTwoFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Since target is nulled after the first unbind, calling it again throws rather than
            // clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.recyclerView = null;
        }
    }
}
