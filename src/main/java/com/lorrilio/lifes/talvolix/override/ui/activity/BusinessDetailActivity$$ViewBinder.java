/*
 * Connects the business detail screen's views to its public fields and sends four clickable views
 * to its onClick, using ButterKnife's Finder to look up each id in the source and cast it to the
 * field's type. bind fills the fields and listeners, then returns an InnerUnbinder that keeps the
 * clickable views. The unbinder's unbind later removes those listeners and nulls every bound
 * field. It may run only once per bind; a second call throws IllegalStateException.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class BusinessDetailActivity$$ViewBinder<T extends BusinessDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found; createUnbinder can be overridden.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails if the id is missing from the layout, so every id bound here must
        // exist; the quoted text names the field in that failure.
        target.titleBar = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.rl_loading_container = finder.findRequiredView(source, R.id.rl_loading_container, "field 'rl_loading_container'");
        View view;
        // One lookup serves the cast, the field and the listener, so the field and the click
        // handler refer to the same view instance.
        view = finder.findRequiredView(source, R.id.tab_image_back, "field 'im_back' and method 'onClick'");
        target.im_back = finder.castView(view, R.id.tab_image_back, "field 'im_back'");
        unbinder.tabImageBackView = view;
        // ButterKnife's DebouncingOnClickListener filters clicks that arrive back to back before
        // it forwards them to doClick, so a quick double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_right_top, "field 'iv_right_top' and method 'onClick'");
        target.iv_right_top = finder.castView(view, R.id.iv_right_top, "field 'iv_right_top'");
        unbinder.ivRightTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one expression; castView fails if the
        // view's class does not match the field's type.
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'tv_title'"), R.id.tab_text, "field 'tv_title'");
        target.rv_bess = finder.castView(finder.findRequiredView(source, R.id.rv_bess, "field 'rv_bess'"), R.id.rv_bess, "field 'rv_bess'");
        target.ll_bottom_container = finder.castView(finder.findRequiredView(source, R.id.ll_bottom_container, "field 'll_bottom_container'"), R.id.ll_bottom_container, "field 'll_bottom_container'");
        view = finder.findRequiredView(source, R.id.ll_left_container, "field 'll_left_container' and method 'onClick'");
        target.ll_left_container = finder.castView(view, R.id.ll_left_container, "field 'll_left_container'");
        unbinder.llLeftContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_right_container, "field 'll_right_container' and method 'onClick'");
        target.ll_right_container = finder.castView(view, R.id.ll_right_container, "field 'll_right_container'");
        unbinder.llRightContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * This method is separate from bind so that a subclass can return an unbinder that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the four clickable views, so unbind can detach listeners through
     * references it owns rather than through the target's fields.
     */
    protected static class InnerUnbinder<T extends BusinessDetailActivity> implements Unbinder {
        private T target;
        View tabImageBackView;

        View ivRightTopView;

        View llLeftContainerView;

        View llRightContainerView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The target is nulled after the first unbind, so this guard makes unbinding one-shot.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            // Each listener is removed through the view saved at bind time, so these steps do not
            // depend on the target's fields. Afterwards the activity holds no view references.
            target.titleBar = null;
            target.rl_loading_container = null;
            tabImageBackView.setOnClickListener(null);
            target.im_back = null;
            ivRightTopView.setOnClickListener(null);
            target.iv_right_top = null;
            target.tv_title = null;
            target.rv_bess = null;
            target.ll_bottom_container = null;
            llLeftContainerView.setOnClickListener(null);
            target.ll_left_container = null;
            llRightContainerView.setOnClickListener(null);
            target.ll_right_container = null;
        }
    }
}
