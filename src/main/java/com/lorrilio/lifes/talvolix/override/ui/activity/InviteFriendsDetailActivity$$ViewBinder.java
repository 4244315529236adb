/*
 * Binds the activity's views by looking up each one by ID in the given source through the Finder,
 * casting the typed ones, and storing them on the activity's package-private fields. bind returns
 * an unbinder that holds the activity, and calling unbind on it sets those same fields back to
 * null and drops the activity. So the two calls run in order: one bind, then at most one unbind,
 * since a second unbind throws IllegalStateException.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

public class InviteFriendsDetailActivity$$ViewBinder<T extends InviteFriendsDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, but it only reaches the caller if every
        // required view is found; findRequiredView throws when an ID is absent from the source.
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        target.root_container = (View) finder.findRequiredView(source, 2131232584, "field 'root_container'");
        // castView checks the found view against the field's type, and the description string
        // names the field in the error message when the types don't match.
        target.iv_header = (AppCompatImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_header, "field 'iv_header'"), R.id.iv_header, "field 'iv_header'");
        target.wrapper_container = (View) finder.findRequiredView(source, R.id.wrapper_container, "field 'wrapper_container'");
        target.mtb_title = (MultipleTitleBar) finder.castView((View) finder.findRequiredView(source, 2131232148, "field 'mtb_title'"), 2131232148, "field 'mtb_title'");
        target.middle_container = (View) finder.findRequiredView(source, 2131232068, "field 'middle_container'");
        target.one_container = (View) finder.findRequiredView(source, 2131232225, "field 'one_container'");
        target.tv_one = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, 2131233514, "field 'tv_one'"), 2131233514, "field 'tv_one'");
        target.tv_two = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, 2131233770, "field 'tv_two'"), 2131233770, "field 'tv_two'");
        // Some IDs come from other modules' R classes, so the inflated layout must contain views
        // carrying those module IDs.
        target.view_line = (View) finder.findRequiredView(source, com.talvolix.baselib.R.id.view_line, "field 'view_line'");
        target.two_container = (View) finder.findRequiredView(source, 2131233815, "field 'two_container'");
        target.tv_three = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, 2131233730, "field 'tv_three'"), 2131233730, "field 'tv_three'");
        target.tv_four = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, 2131233379, "field 'tv_four'"), 2131233379, "field 'tv_four'");
        target.content_container = (View) finder.findRequiredView(source, com.talvolix.baselib.R.id.content_container, "field 'content_container'");
        target.srl_container = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, 2131232773, "field 'srl_container'"), 2131232773, "field 'srl_container'");
        target.rv_container = (RecyclerView) finder.castView((View) finder.findRequiredView(source, 2131232609, "field 'rv_container'"), 2131232609, "field 'rv_container'");
        target.tv_tips = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, com.talvolix.testmodule.R.id.tv_tips, "field 'tv_tips'"), com.talvolix.testmodule.R.id.tv_tips, "field 'tv_tips'");
        return viewBinding;
    }

    /**
     * This is a protected hook, so a subclass of this binder can return its own InnerUnbinder
     * subclass with extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends InviteFriendsDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind has already run, which is why the second call throws
            // instead of silently nulling fields again.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        /**
         * This must list exactly the fields assigned in bind; a field added there but not here
         * keeps its view reference after unbind.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.iv_header = null;
            target.wrapper_container = null;
            target.mtb_title = null;
            target.middle_container = null;
            target.one_container = null;
            target.tv_one = null;
            target.tv_two = null;
            target.view_line = null;
            target.two_container = null;
            target.tv_three = null;
            target.tv_four = null;
            target.content_container = null;
            target.srl_container = null;
            target.rv_container = null;
            target.tv_tips = null;
        }
    }
}
