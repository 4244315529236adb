/*
 * Binds CarServiceActivity's views and clicks. bind finds each required view by id in source,
 * casts it onto the activity's public fields, and sends clicks on four views (back arrow, next
 * tab, go-wash and go-make text) to the activity's single setOnClick through ButterKnife's
 * DebouncingOnClickListener, which ignores rapid repeat clicks. The returned InnerUnbinder keeps
 * those four views so that unbind can detach their listeners and null every field. unbind works
 * only once; a second call throws.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class CarServiceActivity$$ViewBinder<T extends CarServiceActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws with the quoted description when the id is missing. A layout
        // without any of these ids fails here, not later with a null field.
        target.mBgRel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
        view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
        target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
        // The same view is kept on the unbinder so that its listener can be removed by unbind.
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.tab_next, "field 'mTabNextTv' and method 'setOnClick'");
        target.mTabNextTv = finder.castView(view, R.id.tab_next, "field 'mTabNextTv'");
        unbinder.nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        target.mCarImg = finder.castView(finder.findRequiredView(source, R.id.car_img, "field 'mCarImg'"), R.id.car_img, "field 'mCarImg'");
        target.mNotCarImg = finder.castView(finder.findRequiredView(source, R.id.no_car_img, "field 'mNotCarImg'"), R.id.no_car_img, "field 'mNotCarImg'");
        target.mCar_recy = finder.castView(finder.findRequiredView(source, R.id.car_recy, "field 'mCar_recy'"), R.id.car_recy, "field 'mCar_recy'");
        // go_washTv gets a listener but no field of its own. It is also element 2 of mCarTvs
        // below, as go_makeTv is element 5.
        view = finder.findRequiredView(source, R.id.go_washTv, "method 'setOnClick'");
        unbinder.goWashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.go_makeTv, "method 'setOnClick'");
        unbinder.goMakeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }
        });
        // List order follows the ids listed. mCar_layout is left then right, and mCar_img is wash
        // then make, which the activity reads as index 0 and 1.
        target.mCar_layout = Utils.listOf(
                (RelativeLayout) finder.findRequiredView(source, R.id.car_left, "field 'mCar_layout'"),
                (RelativeLayout) finder.findRequiredView(source, R.id.car_right, "field 'mCar_layout'"));
        target.mCar_img = Utils.listOf(
                (ImageView) finder.findRequiredView(source, R.id.wash_car_img, "field 'mCar_img'"),
                (ImageView) finder.findRequiredView(source, R.id.make_car_img, "field 'mCar_img'"));
        // Order matters to the activity: index 0 is washcarTv and index 3 is makecarTv, titled
        // from serverList entries 0 and 1 in showData.
        target.mCarTvs = Utils.listOf(
                (TextView) finder.findRequiredView(source, R.id.washcarTv, "field 'mCarTvs'"),
                (TextView) finder.findRequiredView(source, R.id.wash_docTv, "field 'mCarTvs'"),
                (TextView) finder.findRequiredView(source, R.id.go_washTv, "field 'mCarTvs'"),
                (TextView) finder.findRequiredView(source, R.id.makecarTv, "field 'mCarTvs'"),
                (TextView) finder.findRequiredView(source, R.id.make_docTv, "field 'mCarTvs'"),
                (TextView) finder.findRequiredView(source, R.id.go_makeTv, "field 'mCarTvs'"));
        return unbinder;
    }
    /**
     * Protected, so a subclass can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }
    protected static class InnerUnbinder<T extends CarServiceActivity> implements Unbinder {
        private T target;
        /**
         * The four views that got click listeners, saved so unbind can remove them.
         */
        View backView;
        View nextView;
        View goWashView;
        View goMakeView;
        protected InnerUnbinder(T target) {
            this.target = target;
        }
        @Override
        public final void unbind() {
            // target is nulled after the first unbind, which makes any later call fail here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }
        /**
         * Listeners are removed through the saved views because go_washTv and go_makeTv have no
         * field of their own to reach them by.
         */
        protected void unbind(T target) {
            target.mBgRel = null;
            backView.setOnClickListener(null);
            target.mBackImg = null;
            target.mTitleTv = null;
            nextView.setOnClickListener(null);
            target.mTabNextTv = null;
            target.mCarImg = null;
            target.mNotCarImg = null;
            target.mCar_recy = null;
            goWashView.setOnClickListener(null);
            goMakeView.setOnClickListener(null);
            target.mCar_layout = null;
            target.mCar_img = null;
            target.mCarTvs = null;
        }
    }
}
