/*
 * Binds the withdraw detail screen's views into WithDrawDetailsActivity's public fields through
 * ButterKnife's Finder and sends clicks on the back image to the activity's onClick. The back view
 * is the only one with a listener, so the InnerUnbinder keeps only that view. Its unbind removes
 * the listener and nulls each field that bind set. It may run only once.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class WithDrawDetailsActivity$$ViewBinder<T extends WithDrawDetailsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
         InnerUnbinder unbinder=createUnbinder(target);
        View view;
        // One view fills mBackImg and also gets the click listener, so the error text names both
        // the field and the method.
        view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
        unbinder.backView = view;
        // Debounced, so two taps within one frame call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
        target.mBg_rel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBg_rel'"), R.id.bg_rel, "field 'mBg_rel'");
        target.mTwoImg = finder.castView(finder.findRequiredView(source, R.id.two_img, "field 'mTwoImg'"), R.id.two_img, "field 'mTwoImg'");
        // Index order matters to showData: 0 is oneTv, 1 is one_dateTv, 2 is twoTv and 3 is
        // two_docTv; showData writes the date into 1 and the state text into 3.
        target.mStatusTvs = Utils.listOf(finder.<TextView>findRequiredView(source, R.id.oneTv, "field 'mStatusTvs'"), finder.<TextView>findRequiredView(source, R.id.one_dateTv, "field 'mStatusTvs'"), finder.<TextView>findRequiredView(source, R.id.twoTv, "field 'mStatusTvs'"), finder.<TextView>findRequiredView(source, R.id.two_docTv, "field 'mStatusTvs'"));
        // Seven left labels, at indexes 0 to 6 in the order tab_one to tab_sev.
        target.mLeftTexts = Utils.listOf(finder.<TextView>findRequiredView(source, R.id.tab_one, "field 'mLeftTexts'"), finder.<TextView>findRequiredView(source, R.id.tab_two, "field 'mLeftTexts'"), finder.<TextView>findRequiredView(source, R.id.tab_thr, "field 'mLeftTexts'"), finder.<TextView>findRequiredView(source, R.id.tab_fou, "field 'mLeftTexts'"), finder.<TextView>findRequiredView(source, R.id.tab_fiv, "field 'mLeftTexts'"), finder.<TextView>findRequiredView(source, R.id.tab_six, "field 'mLeftTexts'"), finder.<TextView>findRequiredView(source, R.id.tab_sev, "field 'mLeftTexts'"));
        // Seven right values from right_tab_one to right_tab_sev; showData writes trade number,
        // date, way, amount, charge, account and state into indexes 0 to 6.
        target.mRightTexts = Utils.listOf(finder.<TextView>findRequiredView(source, R.id.right_tab_one, "field 'mRightTexts'"), finder.<TextView>findRequiredView(source, R.id.right_tab_two, "field 'mRightTexts'"), finder.<TextView>findRequiredView(source, R.id.right_tab_thr, "field 'mRightTexts'"), finder.<TextView>findRequiredView(source, R.id.right_tab_fou, "field 'mRightTexts'"), finder.<TextView>findRequiredView(source, R.id.right_tab_fiv, "field 'mRightTexts'"), finder.<TextView>findRequiredView(source, R.id.right_tab_six, "field 'mRightTexts'"), finder.<TextView>findRequiredView(source, R.id.right_tab_sev, "field 'mRightTexts'"));
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        // A subclass binder can override this to return an unbinder that clears extra bindings.
        return new InnerUnbinder(target);
    }

    /**
     * Holds the target until unbind, and the back view whose listener must be removed.
     */
    protected static class InnerUnbinder<T extends WithDrawDetailsActivity> implements Unbinder {
        private T target;
        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The first call nulls the target, so any later call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            // The listener is removed through the stored view because mBackImg is nulled on the
            // next line.
            this.backView.setOnClickListener(null);
            target.mBackImg = null;
            target.mTitleTv = null;
            target.mBg_rel = null;
            target.mTwoImg = null;
            target.mStatusTvs = null;
            target.mLeftTexts = null;
            target.mRightTexts = null;
        }
    }
}
