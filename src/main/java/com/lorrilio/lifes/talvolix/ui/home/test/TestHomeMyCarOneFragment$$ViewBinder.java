/*
 * Binds the six views of the card list fragment (list, refresh layout, and the empty-state layout
 * with its image, text and button) into the fragment's public fields by id. No click handlers are
 * attached, so the unbinder holds only the target and unbind just nulls those six fields.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class TestHomeMyCarOneFragment$$ViewBinder<T extends TestHomeMyCarOneFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Each findRequiredView call fails with the given description if that id is missing from
        // the fragment's layout.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View mOneRecyView = (View) finder.findRequiredView(source, R.id.car_one_recy, "field 'mOneRecy'");
        target.mOneRecy = finder.castView(mOneRecyView, R.id.car_one_recy, "field 'mOneRecy'");
        View mNotLayoutView = (View) finder.findRequiredView(source, R.id.not_layout, "field 'mNotLayout'");
        target.mNotLayout = finder.castView(mNotLayoutView, R.id.not_layout, "field 'mNotLayout'");
        // The field name refresh_layout is used exactly as the fragment declares it.
        View refresh_layoutView = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
        target.refresh_layout = finder.castView(refresh_layoutView, R.id.refresh_layout, "field 'refresh_layout'");
        View mNotImgView = (View) finder.findRequiredView(source, R.id.not_img, "field 'mNotImg'");
        target.mNotImg = finder.castView(mNotImgView, R.id.not_img, "field 'mNotImg'");
        View mNotDocTvView = (View) finder.findRequiredView(source, R.id.not_docTv, "field 'mNotDocTv'");
        target.mNotDocTv = finder.castView(mNotDocTvView, R.id.not_docTv, "field 'mNotDocTv'");
        View mNotBtnView = (View) finder.findRequiredView(source, R.id.not_btn, "field 'mNotBtn'");
        target.mNotBtn = finder.castView(mNotBtnView, R.id.not_btn, "field 'mNotBtn'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * 内部Unbinder
     *
     * @param <T>
     */
    protected static class InnerUnbinder<T extends TestHomeMyCarOneFragment> implements Unbinder {
        // 目标对象
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so calling unbind twice throws here.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Only fields are cleared here; no listeners were set in bind, so there is nothing else to
         * detach.
         */
        protected void unbind(final T target) {
            target.mOneRecy = null;
            target.mNotLayout = null;
            target.refresh_layout = null;
            target.mNotImg = null;
            target.mNotDocTv = null;
            target.mNotBtn = null;
        }
    }
}
