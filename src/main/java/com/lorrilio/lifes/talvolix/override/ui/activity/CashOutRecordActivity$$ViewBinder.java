/*
 * Binds the cash-out record screen's fields to views found by id. The ids for tv_title and
 * view_line come from a separate baselib resource class. Two back controls, mBackImg and iv_back,
 * are wired to the activity's onClick through debounced listeners. The returned InnerUnbinder
 * keeps those two views, so unbind can remove their listeners and null every bound field.
 * Unbinding a second time throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class CashOutRecordActivity$$ViewBinder<T extends CashOutRecordActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        // The description names both the field and onClick, so an error for a missing view points
        // at both bindings.
        View view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
        unbinder.backImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTitleTv = finder.castView(
                finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"),
                R.id.tab_text, "field 'mTitleTv'");

        target.refresh_layout = finder.castView(
                finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"),
                R.id.refresh_layout, "field 'refresh_layout'");

        target.mSc = finder.castView(
                finder.findRequiredView(source, R.id.sc, "field 'mSc'"),
                R.id.sc, "field 'mSc'");

        target.mPriceTv = finder.castView(
                finder.findRequiredView(source, R.id.priceTv, "field 'mPriceTv'"),
                R.id.priceTv, "field 'mPriceTv'");

        target.mTypeTv = finder.castView(
                finder.findRequiredView(source, R.id.typeTv, "field 'mTypeTv'"),
                R.id.typeTv, "field 'mTypeTv'");

        // The deta_recy id is cast to the RecyclerView field mList, which the activity fills with
        // records.
        target.mList = finder.castView(
                finder.findRequiredView(source, R.id.deta_recy, "field 'mList'"),
                R.id.deta_recy, "field 'mList'");

        target.mBgRel = finder.castView(
                finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"),
                R.id.bg_rel, "field 'mBgRel'");

        target.mNoDataRel = finder.castView(
                finder.findRequiredView(source, R.id.no_date_rel, "field 'mNoDataRel'"),
                R.id.no_date_rel, "field 'mNoDataRel'");

        // This id comes from com.talvolix.baselib.R, so the inflated layout must contain a view
        // with that library's id.
        target.tv_title = finder.castView(
                finder.findRequiredView(source, com.talvolix.baselib.R.id.tv_title, "field 'tv_title'"),
                com.talvolix.baselib.R.id.tv_title, "field 'tv_title'");

        // iv_back is a second back control; it and mBackImg both reach onClick, which finishes the
        // activity for either id.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        unbinder.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.view_bg = finder.findRequiredView(source, R.id.view_bg, "field 'view_bg'");

        target.view_line = finder.findRequiredView(source, com.talvolix.baselib.R.id.view_line, "field 'view_line'");

        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind; a null target marks this unbinder as already used.
     */
    protected static class InnerUnbinder<T extends CashOutRecordActivity> implements Unbinder {

        private T target;

        View backImgView;
        View ivBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbind(target);

            // Set to null only after every field is cleared, so a throw partway through leaves the
            // unbinder usable again.
            this.target = null;
        }

        protected void unbind(T target) {
            // Detaching the listeners drops the anonymous classes' reference to target.
            backImgView.setOnClickListener(null);
            target.mBackImg = null;
            target.mTitleTv = null;
            target.refresh_layout = null;
            target.mSc = null;
            target.mPriceTv = null;
            target.mTypeTv = null;
            target.mList = null;
            target.mBgRel = null;
            target.mNoDataRel = null;
            target.tv_title = null;
            ivBackView.setOnClickListener(null);
            target.iv_back = null;
            target.view_bg = null;
            target.view_line = null;
        }
    }

}
