/*
 * Connects CollectActivity's fields and click handling to the views of its layout, using
 * ButterKnife's ViewBinder contract. bind looks up each required view by resource id through the
 * Finder, casts it to the field's type and stores it on the target. For the four clickable views
 * it also sets a listener that forwards to target.onClick, and keeps that view on the returned
 * InnerUnbinder. Calling unbind on that object removes those listeners and nulls every bound
 * field, so bind must come first and unbind may run only once.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.lorrilio.lifes.talvolix.R;

public class CollectActivity$$ViewBinder<T extends CollectActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup so that each clickable view can be recorded on it
        // as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // findRequiredView throws if the id is missing from the source, and the quoted text names
        // the field in that error; castView likewise reports a view of the wrong type.
        view = (View) finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
        target.mTitleTv = (TextView) finder.castView(view, R.id.tab_text, "field 'mTitleTv'");
        view = (View) finder.findRequiredView(source, R.id.tab_next, "field 'mNextTv' and method 'onClick'");
        target.mNextTv = (TextView) finder.castView(view, R.id.tab_next, "field 'mNextTv'");
        // Keeping the view here is what lets unbind clear its click listener later, since the
        // target field alone is nulled.
        unbinder.tabNextView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
        // double tap on this view reaches target.onClick once; the same wrapper is used for all
        // four clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
        target.mBgRel = (RelativeLayout) finder.castView(view, R.id.bg_rel, "field 'mBgRel'");
        view = (View) finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = (ImageView) finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
        unbinder.tabImageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
        target.refresh_layout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
        view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
        target.mRecyclerview = (SwipeMenuRecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
        view = (View) finder.findRequiredView(source, R.id.collect_del_rl, "field 'rlDel'");
        target.rlDel = (RelativeLayout) finder.castView(view, R.id.collect_del_rl, "field 'rlDel'");
        view = (View) finder.findRequiredView(source, R.id.collect_all_ll, "field 'llAll' and method 'onClick'");
        target.llAll = (LinearLayout) finder.castView(view, R.id.collect_all_ll, "field 'llAll'");
        unbinder.collectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.collect_tv_all, "field 'tvAll'");
        target.tvAll = (TextView) finder.castView(view, R.id.collect_tv_all, "field 'tvAll'");
        view = (View) finder.findRequiredView(source, R.id.collect_iv_all, "field 'ivAll'");
        target.ivAll = (ImageView) finder.castView(view, R.id.collect_iv_all, "field 'ivAll'");
        view = (View) finder.findRequiredView(source, R.id.collect_del_tv, "field 'tvDel' and method 'onClick'");
        target.tvDel = (TextView) finder.castView(view, R.id.collect_del_tv, "field 'tvDel'");
        unbinder.collectDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.no_date_rel, "field 'mNoDataRel'");
        target.mNoDataRel = (RelativeLayout) finder.castView(view, R.id.no_date_rel, "field 'mNoDataRel'");
        // The caller keeps this Unbinder and calls unbind when the activity's views should be
        // released.
        return unbinder;
    }

    /**
     * Subclasses can override this hook to return their own InnerUnbinder subtype, for example one
     * that clears extra bindings in unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target plus the four views that got click listeners, which are the views
     * whose listeners need clearing.
     */
    protected static class InnerUnbinder<T extends CollectActivity> implements Unbinder {
        private T target;

        View tabNextView;

        View tabImageBackView;

        View collectAllView;

        View collectDelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means bindings were already cleared, so a second unbind fails instead
            // of touching views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // The target is dropped only after unbind(T) has finished, so that method still sees
            // the activity.
            target = null;
        }

        /**
         * Each clickable view has its listener set to null before its field is cleared; the other
         * fields are simply set to null, leaving the activity holding no views.
         */
        protected void unbind(T target) {
            target.mTitleTv = null;
            tabNextView.setOnClickListener(null);
            target.mNextTv = null;
            target.mBgRel = null;
            tabImageBackView.setOnClickListener(null);
            target.mBackImg = null;
            target.refresh_layout = null;
            target.mRecyclerview = null;
            target.rlDel = null;
            collectAllView.setOnClickListener(null);
            target.llAll = null;
            target.tvAll = null;
            target.ivAll = null;
            collectDelView.setOnClickListener(null);
            target.tvDel = null;
            target.mNoDataRel = null;
        }
    }
}
