/*
 * Binds one money list row for ButterKnife. bind finds the icon, title, description and sign
 * views, casts each into the holder's fields, and throws if a required view is missing. Clicks on
 * the sign view and on the row container both go through debouncing listeners to the holder's
 * single onClick. The title id comes from the base library's R class rather than the app's. The
 * unbinder keeps the two clickable views so unbind can remove their listeners and null the
 * holder's fields, and it can run only once.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class TestHomeMoneyActivity$MoneyAdapter$MoneyHolder$$ViewBinder<T extends TestHomeMoneyActivity.MoneyAdapter.MoneyHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.iv_money = finder.castView(finder.findRequiredView(source, R.id.iv_money, "field 'iv_money'"), R.id.iv_money, "field 'iv_money'");
        target.tv_title = finder.castView(finder.findRequiredView(source, com.talvolix.baselib.R.id.tv_title, "field 'tv_title'"), com.talvolix.baselib.R.id.tv_title, "field 'tv_title'");
        target.tv_describe = finder.castView(finder.findRequiredView(source, R.id.tv_describe, "field 'tv_describe'"), R.id.tv_describe, "field 'tv_describe'");
        // The sign view is looked up once and used twice, as a field and as a click source, which
        // is why its description names both.
        unbinder.tvSign = finder.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClick'");
        target.tv_sign = finder.castView(unbinder.tvSign, R.id.tv_sign, "field 'tv_sign'");
        unbinder.tvSign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The row container is only wired for clicks, so it is kept on the unbinder and never
        // assigned to a holder field.
        unbinder.rlContainer = finder.findRequiredView(source, R.id.rl_container, "method 'onClick'");
        unbinder.rlContainer.setOnClickListener(new DebouncingOnClickListener() {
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

    protected static class InnerUnbinder<T extends TestHomeMoneyActivity.MoneyAdapter.MoneyHolder> implements Unbinder {
        private T target;

        View tvSign;

        View rlContainer;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is nulled after the first unbind, so calling unbind again throws here instead
            // of clearing fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.iv_money = null;
            target.tv_title = null;
            target.tv_describe = null;

            // Removing the listeners drops the views' reference to the anonymous listeners that
            // call back into the holder.
            tvSign.setOnClickListener(null);
            target.tv_sign = null;

            rlContainer.setOnClickListener(null);
        }
    }
}
