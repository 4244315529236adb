/*
 * Binds StoreCategoryThreeActivity's views for ButterKnife. bind() finds each view by id in the
 * source, casts it into the activity's field, and gives each clickable view a debounced listener
 * that forwards to the activity's single onClick(View), which tells the views apart by id. The
 * views that received listeners are stored in the InnerUnbinder that bind() returns. unbind() then
 * detaches those listeners and nulls every bound field, and it may be called only once.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * The binder writes straight into the activity's fields, which have no access modifier, so it must
 * stay in the activity's package.
 */
public class StoreCategoryThreeActivity$$ViewBinder<T extends StoreCategoryThreeActivity> implements ViewBinder<T> {
    /**
     * Must run after the activity's layout is inflated. findRequiredView throws when an id is
     * missing from source and uses the quoted description in its message, so a renamed layout id
     * fails here rather than later as a null field.
     */
    @Override
    public Unbinder bind( final Finder finder, final T target, Object source) {
        // The unbinder is created first so that each click view can be recorded in it as soon as
        // its listener is set.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        //定义需要使用的控件元素
        target.root_container = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        // castView checks the found view against the field's declared type and fails with the same
        // description if the layout holds a different class.
        target.mtb_title = finder.castView(finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'"), R.id.mtb_title, "field 'mtb_title'");
        target.title_middle_name = finder.castView(finder.findRequiredView(source, R.id.title_middle_name, "field 'title_middle_name'"), R.id.title_middle_name, "field 'title_middle_name'");

        //声明并初始化控件切换元素
        target.one_container = finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
        target.two_container = finder.findRequiredView(source, R.id.two_container, "field 'two_container'");
        // The description names both the field and onClick because this one view serves both. It
        // is looked up once and then reused for the cast, the unbinder record and the listener.
        View tvLeftOneView = finder.findRequiredView(source, R.id.tv_left_one, "field 'tv_left_one' and method 'onClick'");
        target.tv_left_one = finder.castView(tvLeftOneView, R.id.tv_left_one, "field 'tv_left_one'");
        unbinder.leftOneView = tvLeftOneView;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still being handled, so a double tap cannot start two queries.
        tvLeftOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick( v ); }
        });
        View tvLeftTwoView = finder.findRequiredView(source, R.id.tv_left_two, "field 'tv_left_two' and method 'onClick'");
        target.tv_left_two = finder.castView(tvLeftTwoView, R.id.tv_left_two, "field 'tv_left_two'");
        unbinder.leftTwoView = tvLeftTwoView;
        tvLeftTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });
        View tvLeftThreeView = finder.findRequiredView(source, R.id.tv_left_three, "field 'tv_left_three' and method 'onClick'");
        target.tv_left_three = finder.castView(tvLeftThreeView, R.id.tv_left_three, "field 'tv_left_three'");
        unbinder.leftThreeView = tvLeftThreeView;
        tvLeftThreeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });
        View tvRightOneView = finder.findRequiredView(source, R.id.tv_right_one, "field 'tv_right_one' and method 'onClick'");
        target.tv_right_one = finder.castView(tvRightOneView, R.id.tv_right_one, "field 'tv_right_one'");
        unbinder.rightOneView = tvRightOneView;
        tvRightOneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });
        View tvRightTwoView = finder.findRequiredView(source, R.id.tv_right_two, "field 'tv_right_two' and method 'onClick'");
        target.tv_right_two = finder.castView(tvRightTwoView, R.id.tv_right_two, "field 'tv_right_two'");
        unbinder.rightTwoView = tvRightTwoView;
        tvRightTwoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) { target.onClick(v); }
        });

        // This id comes from the base library's R class, the same container that the activity's
        // fragment transaction replaces into.
        target.content_container = finder.castView(finder.findRequiredView(source, com.talvolix.baselib.R.id.content_container, "field 'content_container'"), com.talvolix.baselib.R.id.content_container, "field 'content_container'");

        //定义筛选框及其控件元素
        target.filter_container = finder.findRequiredView(source, R.id.filter_container, "field 'filter_container'");
        target.tv_range = finder.castView(finder.findRequiredView(source, R.id.tv_range, "field 'tv_range'"), R.id.tv_range, "field 'tv_range'");
        target.tv_brand = finder.castView(finder.findRequiredView(source, R.id.tv_brand, "field 'tv_brand'"), R.id.tv_brand, "field 'tv_brand'");

        //定义筛选框输入控件及自定义UI控件元素
        target.et_min = finder.castView(finder.findRequiredView(source, R.id.et_min, "field 'et_min'"), R.id.et_min, "field 'et_min'");
        target.et_max = finder.castView(finder.findRequiredView(source, R.id.et_max, "field 'et_max'"), R.id.et_max, "field 'et_max'");
        target.brand_container = finder.castView(finder.findRequiredView(source, R.id.brand_container, "field 'brand_container'"), R.id.brand_container, "field 'brand_container'");

        // Reused for the views that have a click listener but no field in the activity. Each view
        // is stored in the unbinder before its listener is set.
        View view;//临时View变量
        //返回按钮
        unbinder.backView = view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {//绑定视图的单击事件
            @Override
            public void doClick( View v ) { target.onClick(v); }
        });
        //点击筛选框的“重置”按钮
        unbinder.resetView = view = finder.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        //点击筛选框的确认按钮
        unbinder.confirmView = view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        unbinder.maskContainerView = view = finder.findRequiredView(source, R.id.mask_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title container gets a listener like the others; what a click does is decided only
        // inside target.onClick, by view id.
        unbinder.titleContainerView = view = finder.findRequiredView(source, R.id.title_container, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The caller must keep this and call unbind() once, when the views go away.
        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can supply its own InnerUnbinder with extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and every view that received a click listener. These references are needed
     * because the activity keeps no field for the back, reset, confirm, mask and title-container
     * views.
     */
    protected static class InnerUnbinder<T extends StoreCategoryThreeActivity> implements Unbinder {
        private T target;

        View backView;
        View resetView;
        View confirmView;
        View maskContainerView;
        View titleContainerView;
        View leftOneView;
        View leftTwoView;
        View leftThreeView;
        View rightOneView;
        View rightTwoView;

        protected InnerUnbinder( T target ) { this.target = target; }

        @Override
        public final void unbind() {
            T activity = this.target;
            // A second unbind() throws instead of touching listeners on views that were already
            // released.
            if (activity == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(activity);
            // Cleared only after the hook has run, so unbind(T) still receives a valid activity.
            this.target = null;
        }

        /**
         * Nulls each bound field and removes each listener set in bind(). It assumes bind()
         * completed, because every stored view is dereferenced without a null check.
         */
        protected void unbind( T activity ) {
            activity.root_container = null;
            activity.mtb_title = null;
            activity.title_middle_name = null;

            activity.one_container = null;
            activity.two_container = null;
            // Removing the listener drops the view's reference to the anonymous class, which in
            // turn refers to the activity.
            leftOneView.setOnClickListener(null);
            activity.tv_left_one = null;
            leftTwoView.setOnClickListener(null);
            activity.tv_left_two = null;
            leftThreeView.setOnClickListener(null);
            activity.tv_left_three = null;
            rightOneView.setOnClickListener(null);
            activity.tv_right_one = null;
            rightTwoView.setOnClickListener(null);
            activity.tv_right_two = null;
            activity.content_container = null;
            activity.filter_container = null;
            activity.tv_range = null;
            activity.tv_brand = null;
            activity.et_min = null;
            activity.et_max = null;
            activity.brand_container = null;
            backView.setOnClickListener(null);
            resetView.setOnClickListener(null);
            confirmView.setOnClickListener(null);
            maskContainerView.setOnClickListener(null);
            titleContainerView.setOnClickListener(null);
        }
    }
}
