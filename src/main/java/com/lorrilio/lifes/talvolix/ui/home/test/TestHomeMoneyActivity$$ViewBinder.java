/*
 * Binds the activity's views for ButterKnife. bind looks up the required list view and stores it
 * in the target's field. It also routes clicks on the back view through a debouncing listener to
 * the activity's onClick. It returns an unbinder that keeps the back view, so unbind can clear the
 * field and detach the listener; unbind works only once.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class TestHomeMoneyActivity$$ViewBinder<T extends TestHomeMoneyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is a protected hook, so a subclass binder can return its own
        // InnerUnbinder subtype that clears extra bindings.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.rv_container = finder.castView(finder.findRequiredView(source, 2131232609, "field 'rv_container'"), 2131232609, "field 'rv_container'");
        // The back view is stored on the unbinder, not on the activity, because it is only a click
        // source and unbind still needs it to remove the listener.
        unbinder.moneyBack = finder.findRequiredView(source, R.id.money_back, "method 'onClick'");
        unbinder.moneyBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TestHomeMoneyActivity> implements Unbinder {
        private T target;

        View moneyBack;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target reference doubles as the still-bound flag: it is nulled after the first
            // unbind, so a repeated call fails here instead of touching cleared fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.rv_container = null;

            moneyBack.setOnClickListener(null);
        }
    }
}
