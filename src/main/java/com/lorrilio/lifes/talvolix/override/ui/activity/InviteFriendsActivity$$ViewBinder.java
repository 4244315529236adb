/*
 * Binds InviteFriendsActivity's view fields to the views of its inflated layout and wires four
 * clickable views to the activity's single onClick handler. bind looks up each view by resource id
 * through the Finder. Where a field has a narrower type than View, it casts the view with
 * castView. It records the clickable views in an InnerUnbinder and returns it. That unbinder must
 * be called once: it clears every field bind set and removes the four click listeners, and a
 * second call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;
import com.lorrilio.lifes.talvolix.override.widget.MultipleViewPager;
import com.zyp.cardview.YcCardView;

public class InviteFriendsActivity$$ViewBinder<T extends InviteFriendsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws with the quoted field description when the id is absent. A
        // layout missing any of these views therefore aborts binding instead of leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.fl_container, "field 'fl_container'");
        target.fl_container = view;
        // These two ids are taken from the R classes of other modules' packages, not from this
        // app's R.
        view = finder.findRequiredView(source, com.talvolix.baselib.R.id.content_container, "field 'content_container'");
        target.content_container = view;
        view = finder.findRequiredView(source, com.talvolix.testmodule.R.id.tv_tips, "field 'tv_tips'");
        target.tv_tips = finder.castView(view, com.talvolix.testmodule.R.id.tv_tips, "field 'tv_tips'");
        view = finder.findRequiredView(source, R.id.top_container, "field 'top_container'");
        target.top_container = view;
        // bottom_container is found by the id tv_tell_you, and tl_container further down by
        // alarmRecord. The id, not the field name, decides which view is bound.
        view = finder.findRequiredView(source, R.id.tv_tell_you, "field 'bottom_container'");
        target.bottom_container = view;
        view = finder.findRequiredView(source, R.id.mtb_title, "field 'mtb_title'");
        target.mtb_title = finder.castView(view, R.id.mtb_title, "field 'mtb_title'");
        // The view with id title_left_linear is stored both as the activity's title_left_image
        // field and on the unbinder. The activity later passes that field to onClick to route the
        // back key through the same click branch.
        view = finder.findRequiredView(source, R.id.title_left_linear, "field 'title_left_image' and method 'onClick'");
        target.title_left_image = view;
        unbinder.titleLeftView = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
        // re-enables it, so a fast double tap produces one onClick call. Every listener here
        // forwards to target.onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cv_container, "field 'cv_container'");
        target.cv_container = finder.castView(view, R.id.cv_container, "field 'cv_container'");
        view = finder.findRequiredView(source, R.id.vp_container, "field 'vp_container'");
        target.vp_container = finder.castView(view, R.id.vp_container, "field 'vp_container'");
        view = finder.findRequiredView(source, R.id.tips_container, "field 'tips_container'");
        target.tips_container = view;
        view = finder.findRequiredView(source, R.id.image_container, "field 'image_container'");
        target.image_container = finder.castView(view, R.id.image_container, "field 'image_container'");
        view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
        target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
        view = finder.findRequiredView(source, R.id.one_container, "field 'one_container'");
        target.one_container = finder.castView(view, R.id.one_container, "field 'one_container'");
        view = finder.findRequiredView(source, R.id.tv_one, "field 'tv_one'");
        target.tv_one = finder.castView(view, R.id.tv_one, "field 'tv_one'");
        view = finder.findRequiredView(source, R.id.tv_two, "field 'tv_two'");
        target.tv_two = finder.castView(view, R.id.tv_two, "field 'tv_two'");
        view = finder.findRequiredView(source, R.id.iv_left, "field 'iv_left' and method 'onClick'");
        target.iv_left = finder.castView(view, R.id.iv_left, "field 'iv_left'");
        unbinder.leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
        target.iv_right = finder.castView(view, R.id.iv_right, "field 'iv_right'");
        unbinder.rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tv_info'");
        target.tv_info = finder.castView(view, R.id.tv_info, "field 'tv_info'");
        view = finder.findRequiredView(source, R.id.alarmRecord, "field 'tl_container'");
        target.tl_container = finder.castView(view, R.id.alarmRecord, "field 'tl_container'");
        // btn_signup has no field in the activity; it is looked up only for its click handler, so
        // only the unbinder keeps a reference to it.
        view = finder.findRequiredView(source, R.id.btn_signup, "method 'onClick'");
        unbinder.buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    /**
     * Protected factory for the unbinder, called before any lookup so clickable views can be
     * stored on it as they are found. A subclass can return its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the target plus the four views that received click listeners, so unbind can detach
     * those listeners later.
     */
    protected static class InnerUnbinder<T extends InviteFriendsActivity> implements Unbinder {
        View titleLeftView;
        View leftView;
        View rightView;
        View buttonView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target doubles as the bound flag: it is nulled after the first unbind, so a second
            // call throws instead of clearing the fields twice.
            if (target == null)
                throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls every view field bind assigned and sets the stored views' listeners to null. After
         * this the views no longer reach the activity through those anonymous listeners.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.fl_container = null;
            target.content_container = null;
            target.tv_tips = null;
            target.top_container = null;
            target.bottom_container = null;
            target.mtb_title = null;
            titleLeftView.setOnClickListener(null);
            target.title_left_image = null;
            target.cv_container = null;
            target.vp_container = null;
            target.tips_container = null;
            target.image_container = null;
            target.iv_image = null;
            target.one_container = null;
            target.tv_one = null;
            target.tv_two = null;
            leftView.setOnClickListener(null);
            target.iv_left = null;
            rightView.setOnClickListener(null);
            target.iv_right = null;
            target.tv_info = null;
            target.tl_container = null;
            buttonView.setOnClickListener(null);
        }
    }
}
