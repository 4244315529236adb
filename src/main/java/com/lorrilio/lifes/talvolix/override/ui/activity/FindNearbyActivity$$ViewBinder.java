/*
 * Binds the views of the find-and-nearby layout into a FindNearbyActivity and routes clicks on the
 * back button, both tab titles, both tab underlines and the retry view to its onClick. bind looks
 * up each view by id through the Finder and records on an InnerUnbinder every view that gets a
 * listener. It then returns that unbinder. Calling unbind once afterwards nulls the activity's
 * fields and detaches each recorded listener, and a second call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.DefaultLayout;
import com.lorrilio.lifes.talvolix.override.widget.MultipleViewPager;

public class FindNearbyActivity$$ViewBinder<T extends FindNearbyActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first so each view given a listener below can be recorded on it for clearing
        // later.
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // A required lookup fails during bind, rather than leaving the field null, when the layout
        // lacks the id. The quoted text only names the field or method in that failure message.
        view = finder.findRequiredView(source, R.id.root_container, "field 'root_container'");
        target.root_container = view;
        view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
        target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        // This id comes from the base library's R class, not the app's, so the layout must contain
        // a view carrying that library id.
        view = finder.findRequiredView(source, com.talvolix.baselib.R.id.content_container, "field 'content_container'");
        target.content_container = view;
        view = finder.findRequiredView(source, R.id.header_container, "field 'header_container'");
        target.header_container = view;
        // The back view is both a field and a click target, so it is also kept on the unbinder.
        // Its listener is removed before the field is nulled in unbind.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
        unbinder.backView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // re-enable has run on the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.middle_container, "field 'middle_container'");
        target.middle_container = view;
        view = finder.findRequiredView(source, R.id.shadow, "field 'shadow'");
        target.shadow = view;
        view = finder.findRequiredView(source, R.id.dl_handler, "field 'dl_handler'");
        target.dl_handler = finder.castView(view, R.id.dl_handler, "field 'dl_handler'");
        // The tab views are bound here only for clicks. The same ids are looked up again below to
        // fill the list fields.
        view = finder.findRequiredView(source, R.id.tabFirstTv, "method 'onClick'");
        unbinder.firstTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tabFirstLine, "method 'onClick'");
        unbinder.firstLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tabSecondTv, "method 'onClick'");
        unbinder.secondTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tabSecondLine, "method 'onClick'");
        unbinder.secondLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The retry view has no field on the activity. It only forwards its click, and the
        // activity uses that click to recheck connectivity.
        view = finder.findRequiredView(source, R.id.tvt_multiple_three, "method 'onClick'");
        unbinder.multipleThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // List order matters: index 0 is the first tab and index 1 the second. These indexes match
        // the page positions the activity passes to switchPosition.
        target.tv_names = Utils.listOf(
                finder.<AppCompatTextView>findRequiredView(source, R.id.tabFirstTv, "field 'tv_names'"),
                finder.<AppCompatTextView>findRequiredView(source, R.id.tabSecondTv, "field 'tv_names'"));
        view = finder.findRequiredView(source, R.id.tabFirstLine, "field 'view_lines'");
        // view_lines pairs with tv_names by index, so both lists hold two entries in the same tab
        // order.
        target.view_lines = Utils.listOf(view, finder.findRequiredView(source, R.id.tabSecondLine, "field 'view_lines'"));
        return unbinder;
    }

    /**
     * A subclass binder can override this to return an unbinder that also clears its own bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    @SuppressWarnings({"UnusedDeclaration", "deprecation"})
    protected static class InnerUnbinder<T extends FindNearbyActivity> implements Unbinder {
        // Set to null after the first unbind, and that null is how a repeated unbind is detected.
        private T target;

        // These are the views that received click listeners in bind. They are kept so unbind can
        // detach those listeners, because the activity has no field for most of them.
        View backView;
        View firstTabView;
        View firstLineView;
        View secondTabView;
        View secondLineView;
        View multipleThreeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);

            // Cleared only after unbind(target) returns, so if that throws, the bindings are not
            // marked as cleared.
            this.target = null;

        }

        // The listener views are only set by bind, so this relies on bind having run on this
        // unbinder first.
        protected void unbind(T target) {
            target.root_container = null;
            target.iv_image = null;
            target.viewPager = null;
            target.content_container = null;
            target.header_container = null;
            backView.setOnClickListener(null);
            target.iv_back = null;
            target.middle_container = null;
            target.shadow = null;
            target.dl_handler = null;
            firstTabView.setOnClickListener(null);
            firstLineView.setOnClickListener(null);
            secondTabView.setOnClickListener(null);
            secondLineView.setOnClickListener(null);
            multipleThreeView.setOnClickListener(null);
            target.tv_names = null;
            target.view_lines = null;
        }
    }
}
