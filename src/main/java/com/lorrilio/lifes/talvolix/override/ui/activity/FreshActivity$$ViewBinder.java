/*
 * Connects a FreshActivity to its views and returns a handle that can undo that connection. bind
 * finds each required view in the source by id, casts it where the field has a narrower type than
 * View, and writes it into the activity. It also attaches debounced click listeners to two views,
 * and both forward to the activity's onClick. Those two views are recorded on the returned
 * InnerUnbinder so that unbind can detach their listeners after it has nulled the fields. unbind
 * may be called only once, because it clears its target reference and a second call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * The type parameter lets one binder serve subclasses of FreshActivity, since every field is
 * written through T.
 */
public class FreshActivity$$ViewBinder<T extends FreshActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be stored on it as
        // soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails instead of returning null when the id is absent, and its message
        // uses the description string. Fields typed as plain View take the result directly,
        // without castView.
        target.root_container = finder.findRequiredView(source, 2131232584, "field 'root_container'");
        // castView checks the found view against the field's declared type, and a mismatch is
        // reported with the same id and description.
        target.iv_mask = finder.castView(finder.findRequiredView(source, R.id.iv_mask, "field 'iv_mask'"), R.id.iv_mask, "field 'iv_mask'");
        target.mtb_title = finder.castView(finder.findRequiredView(source, 2131232148, "field 'mtb_title'"), 2131232148, "field 'mtb_title'");
        target.tl_container = finder.castView(finder.findRequiredView(source, 2131232966, "field 'tl_container'"), 2131232966, "field 'tl_container'");
        target.srl_container = finder.castView(finder.findRequiredView(source, 2131232773, "field 'srl_container'"), 2131232773, "field 'srl_container'");
        target.cl_container = finder.castView(finder.findRequiredView(source, R.id.cl_container, "field 'cl_container'"), R.id.cl_container, "field 'cl_container'");
        target.abl_container = finder.castView(finder.findRequiredView(source, R.id.abl_container, "field 'abl_container'"), R.id.abl_container, "field 'abl_container'");
        target.rv_container = finder.castView(finder.findRequiredView(source, 2131232609, "field 'rv_container'"), 2131232609, "field 'rv_container'");
        target.dl_handler = finder.castView(finder.findRequiredView(source, 2131231193, "field 'dl_handler'"), 2131231193, "field 'dl_handler'");
        target.include_container = finder.findRequiredView(source, R.id.include_container, "field 'include_container'");
        target.search_container = finder.findRequiredView(source, R.id.search_container, "field 'search_container'");
        // One lookup serves both the field and the click handler, so the description names both
        // uses.
        View view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
        target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
        // Kept on the unbinder so unbind can remove this listener through its own reference, not
        // through the activity's field.
        unbinder.tvSearchView = view;
        // The debouncing listener drops a second click that arrives before the first one has been
        // handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same onClick, which chooses its action by the clicked
                // view's id.
                target.onClick(v);
            }
        });
        target.bn_banner = finder.castView(finder.findRequiredView(source, R.id.bn_banner, "field 'bn_banner'"), R.id.bn_banner, "field 'bn_banner'");
        target.flag_container = finder.findRequiredView(source, R.id.flag_container, "field 'flag_container'");
        target.tv_one = finder.castView(finder.findRequiredView(source, 2131233514, "field 'tv_one'"), 2131233514, "field 'tv_one'");
        target.tv_two = finder.castView(finder.findRequiredView(source, 2131233770, "field 'tv_two'"), 2131233770, "field 'tv_two'");
        target.tv_three = finder.castView(finder.findRequiredView(source, 2131233730, "field 'tv_three'"), 2131233730, "field 'tv_three'");
        target.rv_classify = finder.castView(finder.findRequiredView(source, R.id.rv_classify, "field 'rv_classify'"), R.id.rv_classify, "field 'rv_classify'");
        target.circle_indicator = finder.castView(finder.findRequiredView(source, R.id.circle_indicator, "field 'circle_indicator'"), R.id.circle_indicator, "field 'circle_indicator'");
        target.coupon_container = finder.findRequiredView(source, R.id.coupon_container, "field 'coupon_container'");
        target.iv_coupon = finder.castView(finder.findRequiredView(source, R.id.iv_coupon, "field 'iv_coupon'"), R.id.iv_coupon, "field 'iv_coupon'");
        target.tv_coupon = finder.castView(finder.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon'"), R.id.tv_coupon, "field 'tv_coupon'");
        target.rv_coupon = finder.castView(finder.findRequiredView(source, R.id.rv_coupon, "field 'rv_coupon'"), R.id.rv_coupon, "field 'rv_coupon'");
        target.hot_container = finder.findRequiredView(source, R.id.hot_container, "field 'hot_container'");
        target.tv_hot = finder.castView(finder.findRequiredView(source, R.id.tv_hot, "field 'tv_hot'"), R.id.tv_hot, "field 'tv_hot'");
        target.iv_hot = finder.castView(finder.findRequiredView(source, R.id.iv_hot, "field 'iv_hot'"), R.id.iv_hot, "field 'iv_hot'");
        target.rv_hot = finder.castView(finder.findRequiredView(source, 2131232617, "field 'rv_hot'"), 2131232617, "field 'rv_hot'");
        target.progress_bar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'");
        target.like_container = finder.findRequiredView(source, R.id.like_container, "field 'like_container'");
        target.tv_like = finder.castView(finder.findRequiredView(source, R.id.tv_like, "field 'tv_like'"), R.id.tv_like, "field 'tv_like'");
        target.iv_like = finder.castView(finder.findRequiredView(source, R.id.iv_like, "field 'iv_like'"), R.id.iv_like, "field 'iv_like'");
        target.rv_like = finder.castView(finder.findRequiredView(source, R.id.rv_like, "field 'rv_like'"), R.id.rv_like, "field 'rv_like'");
        // This view is bound only for its click: the activity has no field for it, so the unbinder
        // reference is the only handle kept.
        View view2 = finder.findRequiredView(source, R.id.tvt_multiple_three, "method 'onClick'");
        unbinder.tvtMultipleThreeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    /**
     * Subclasses can override this to supply their own InnerUnbinder subclass before any binding
     * takes place.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends FreshActivity> implements Unbinder {
        /**
         * Becomes null after the first unbind, and that null is how a repeated call is detected.
         */
        private T target;
        View tvSearchView;
        View tvtMultipleThreeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // On the first call the bindings are cleared and the reference is dropped. Any later
            // call skips this branch and throws.
            if (target != null) {
                unbind(target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Nulls every field that bind assigned and detaches both click listeners, so the views no
         * longer reach the activity after unbinding.
         */
        protected void unbind(T target) {
            target.root_container = null;
            target.iv_mask = null;
            target.mtb_title = null;
            target.tl_container = null;
            target.srl_container = null;
            target.cl_container = null;
            target.abl_container = null;
            target.rv_container = null;
            target.dl_handler = null;
            target.include_container = null;
            target.search_container = null;
            this.tvSearchView.setOnClickListener(null);
            target.tv_search = null;
            target.bn_banner = null;
            target.flag_container = null;
            target.tv_one = null;
            target.tv_two = null;
            target.tv_three = null;
            target.rv_classify = null;
            target.circle_indicator = null;
            target.coupon_container = null;
            target.iv_coupon = null;
            target.tv_coupon = null;
            target.rv_coupon = null;
            target.hot_container = null;
            target.tv_hot = null;
            target.iv_hot = null;
            target.rv_hot = null;
            target.progress_bar = null;
            target.like_container = null;
            target.tv_like = null;
            target.iv_like = null;
            target.rv_like = null;
            this.tvtMultipleThreeView.setOnClickListener(null);
        }
    }
}
