/*
 * Binds the activity's header views, tab rows, tab labels and underline views from its layout into
 * the activity's public fields, and routes clicks on the back image and both tab rows to its
 * setOnClick. Each view is looked up as required and cast to the field's type. The three clicked
 * views are kept on an InnerUnbinder, so that unbind can detach their listeners later. Unbind then
 * nulls every bound field, and it may run only once per bind.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class TestHomeMyCarActivity$$ViewBinder<T extends TestHomeMyCarActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made first so each clicked view can be stored on it as soon as its
        // listener is attached.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string names the field and the method that need this view, for the error
        // raised when the id is absent from the layout.
        View mTabImageBackView = (View) finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
        target.mBackImg = finder.castView(mTabImageBackView, R.id.tab_image_back, "field 'mBackImg'");
        // Kept so unbind can remove this listener.
        unbinder.tabImageBackView = mTabImageBackView;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
        // still being handled, so one tap gives one setOnClick call.
        mTabImageBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnClick(v);
            }
        });
        View mTitleTvView = (View) finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(mTitleTvView, R.id.tab_text, "field 'mTitleTv'");
        View mBgRelView = (View) finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'");
        target.mBgRel = finder.castView(mBgRelView, R.id.bg_rel, "field 'mBgRel'");
        // left_rel has only a click binding here and gets no field of its own; it is looked up
        // again below as the first member of mTabLayons.
        View mLeftRelView = (View) finder.findRequiredView(source, R.id.left_rel, "method 'setOnClick'");
        unbinder.leftRelView = mLeftRelView;
        mLeftRelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnClick(v);
            }
        });
        View mRightLayoutView = (View) finder.findRequiredView(source, R.id.right_layout, "method 'setOnClick'");
        unbinder.rightLayoutView = mRightLayoutView;
        mRightLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setOnClick(v);
            }
        });
        // Position matters in these three lists: index 0 is the left tab and index 1 the right
        // tab, because the activity's setOnClick and setGrey read them by index.
        target.mTabLayons = Utils.listOf(
                (RelativeLayout) finder.findRequiredView(source, R.id.left_rel, "field 'mTabLayons'"),
                (RelativeLayout) finder.findRequiredView(source, R.id.right_layout, "field 'mTabLayons'"));
        target.mTabTvs = Utils.listOf(
                (TextView) finder.findRequiredView(source, R.id.tab_oneTv, "field 'mTabTvs'"),
                (TextView) finder.findRequiredView(source, R.id.tab_twoTv, "field 'mTabTvs'"));
        target.mLines = Utils.listOf(
                (View) finder.findRequiredView(source, R.id.left_line_one, "field 'mLines'"),
                (View) finder.findRequiredView(source, R.id.right_line_two, "field 'mLines'"));
        return unbinder;
    }

    /**
     * Overridable hook so a subclass binder can return its own unbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * 内部Unbinder
     *
     * @param <T>
     */
    protected static class InnerUnbinder<T extends TestHomeMyCarActivity> implements Unbinder {
        // 目标对象
        private T target;
        // View
        View tabImageBackView;
        // View
        View leftRelView;
        // View
        View rightLayoutView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call lands here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Listeners are cleared through the views held by the unbinder, because the target's
         * fields are nulled in the same pass.
         */
        protected void unbind(final T target) {
            tabImageBackView.setOnClickListener(null);
            target.mBackImg = null;
            target.mTitleTv = null;
            target.mBgRel = null;
            leftRelView.setOnClickListener(null);
            rightLayoutView.setOnClickListener(null);
            target.mTabLayons = null;
            target.mTabTvs = null;
            target.mLines = null;
        }
    }
}
