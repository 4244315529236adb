/*
 * Wires the category fragment's views to its fields and its five bar buttons to its onClick
 * method, and later undoes that wiring. bind looks up each required view in source and casts it
 * into the matching field of the target. For each clickable view it also stores the view in an
 * InnerUnbinder and attaches a listener. The unbinder it returns keeps the target until unbind
 * runs once, and a second call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class TalvoLixHomeSonCategoryFragment$$ViewBinder<T extends TalvoLixHomeSonCategoryFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the layout lacks the id, and castView fails on a type
        // mismatch; both quote the field name in their message, so the fragment's layout must
        // contain every id used here.
        target.rvBig = finder.castView(finder.findRequiredView(source, R.id.rv_big, "field 'rvBig'"), R.id.rv_big, "field 'rvBig'");
        target.rvSmall = finder.castView(finder.findRequiredView(source, R.id.rv_small, "field 'rvSmall'"), R.id.rv_small, "field 'rvSmall'");
        target.rvPro = finder.castView(finder.findRequiredView(source, R.id.rv_pro, "field 'rvPro'"), R.id.rv_pro, "field 'rvPro'");
        target.tvEmpty = finder.castView(finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");
        target.llFilter = finder.castView(finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'"), R.id.ll_filter, "field 'llFilter'");
        View view;
        // Each clickable view goes through the same steps in one shared local: look it up, assign
        // the field, remember it in the unbinder, attach a listener. All five route to
        // target.onClick, which switches on the view id.
        view = finder.findRequiredView(source, R.id.tv_left_one, "field 'tv_left_one' and method 'onClick'");
        target.tv_left_one = finder.castView(view, R.id.tv_left_one, "field 'tv_left_one'");
        unbinder.tvLeftOneView = view;
        // The debouncing listener ignores a click that arrives while the previous one is still
        // being handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_left_two, "field 'tv_left_two' and method 'onClick'");
        target.tv_left_two = finder.castView(view, R.id.tv_left_two, "field 'tv_left_two'");
        unbinder.tvLeftTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_left_three, "field 'tv_left_three' and method 'onClick'");
        target.tv_left_three = finder.castView(view, R.id.tv_left_three, "field 'tv_left_three'");
        unbinder.tvLeftThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_left_four, "field 'tv_left_four' and method 'onClick'");
        target.tv_left_four = finder.castView(view, R.id.tv_left_four, "field 'tv_left_four'");
        unbinder.tvLeftFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_right_one, "field 'tv_right_one' and method 'onClick'");
        target.tv_right_one = finder.castView(view, R.id.tv_right_one, "field 'tv_right_one'");
        unbinder.tvRightOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that also clears their own extra
     * bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T t) {
        return new InnerUnbinder<>(t);
    }

    /**
     * Keeps its own references to the five clicked views, so unbind can detach their listeners no
     * matter what the fragment's fields hold.
     */
    protected static class InnerUnbinder<T extends TalvoLixHomeSonCategoryFragment> implements Unbinder {
        private T target;
        View tvLeftOneView, tvLeftTwoView, tvLeftThreeView, tvLeftFourView, tvRightOneView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: it is null after the first unbind, so a second
            // call throws instead of touching cleared fields.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every field that bind set and removes each click listener, so the views no longer
         * call back into the fragment.
         */
        protected void unbind(final T target) {
            target.rvBig = null;
            target.rvSmall = null;
            target.rvPro = null;
            target.tvEmpty = null;
            target.llFilter = null;
            tvLeftOneView.setOnClickListener(null);
            target.tv_left_one = null;
            tvLeftTwoView.setOnClickListener(null);
            target.tv_left_two = null;
            tvLeftThreeView.setOnClickListener(null);
            target.tv_left_three = null;
            tvLeftFourView.setOnClickListener(null);
            target.tv_left_four = null;
            tvRightOneView.setOnClickListener(null);
            target.tv_right_one = null;
        }
    }
}
