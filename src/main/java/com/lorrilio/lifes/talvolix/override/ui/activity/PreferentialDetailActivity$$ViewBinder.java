/*
 * Binds the detail screen's views to the activity's public fields and sends clicks on the buy,
 * back and share views to the activity's onClick. bind finds each view by id and casts it where
 * the field has a narrower type. It also records the three clickable views in an InnerUnbinder so
 * their listeners can be removed later. unbind may run once per bind: it clears those listeners
 * and nulls every bound field, and a second call throws. createUnbinder lets a subclass supply its
 * own unbinder.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.widget.ZoomRecyclerView;

public class PreferentialDetailActivity$$ViewBinder<T extends PreferentialDetailActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be stored on it as soon as
        // it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;

        // findRequiredView throws when the id is missing from the source. The description string
        // goes into that error, which is why it names both the field and, for clickable views, the
        // method.
        view = finder.findRequiredView(source, R.id.rv_pref, "field 'rv_pref'");
        target.rv_pref = finder.castView(view, R.id.rv_pref, "field 'rv_pref'");

        view = finder.findRequiredView(source, R.id.rl_bottom_container, "field 'rl_bottom_container'");
        // rl_bottom_container and view_bg are declared as plain View, so no cast is needed.
        target.rl_bottom_container = view;

        view = finder.findRequiredView(source, R.id.tv_pref_price, "field 'tv_pref_price'");
        target.tv_pref_price = finder.castView(view, R.id.tv_pref_price, "field 'tv_pref_price'");

        view = finder.findRequiredView(source, R.id.tv_pref_buy, "field 'tv_pref_buy' and method 'onClick'");
        target.tv_pref_buy = finder.castView(view, R.id.tv_pref_buy, "field 'tv_pref_buy'");
        unbinder.tvPrefBuyView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // the activity's onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");

        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        unbinder.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
        target.iv_share = finder.castView(view, R.id.iv_share, "field 'iv_share'");
        unbinder.ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.view_bg, "field 'view_bg'");
        target.view_bg = view;

        view = finder.findRequiredView(source, R.id.rl_content, "field 'rl_content'");
        target.rl_content = finder.castView(view, R.id.rl_content, "field 'rl_content'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends PreferentialDetailActivity> implements Unbinder {

        /**
         * Becomes null after the first unbind, and that null is how a repeated unbind is detected.
         */
        private T target;
        /**
         * The clickable views are kept here because unbind needs them to detach listeners, while
         * the target's own fields are nulled in the same pass.
         */
        View tvPrefBuyView;
        View ivBackView;
        View ivShareView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Runs before unbind() nulls target. It is protected so a subclass can clear extra
         * bindings after calling this one.
         */
        protected void unbind(T target) {

            target.rv_pref = null;

            target.rl_bottom_container = null;

            target.tv_pref_price = null;

            tvPrefBuyView.setOnClickListener(null);
            target.tv_pref_buy = null;

            target.tv_title = null;

            ivBackView.setOnClickListener(null);
            target.iv_back = null;

            ivShareView.setOnClickListener(null);
            target.iv_share = null;

            target.view_bg = null;

            target.rl_content = null;
        }
    }
}
