/*
 * Wires a VipStoreHomeFragment to the views of its inflated layout and later undoes that wiring.
 * bind looks up each required view by id in source, casts it to the field's type and stores it on
 * the target. Four views (rl_one, iv_play, rl_left, rl_right) also get a click listener that
 * forwards to target.onViewClicked. The returned InnerUnbinder keeps those four views so its
 * unbind can detach their listeners and null every field bound here; it must be called at most
 * once after bind.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.MyJzvdStd;
import com.youth.banner.Banner;

/**
 * The type parameter lets subclasses of VipStoreHomeFragment reuse the same binder, since every
 * field is written through target.
 */
public class VipStoreHomeFragment$$ViewBinder<T extends VipStoreHomeFragment> implements ViewBinder<T> {
    /**
     * findRequiredView and castView are given a description string naming the field or method, so
     * a missing view or wrong type can be reported against that name; fields are assigned in the
     * order they are listed.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.ivEnterOnePic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_enter_one_pic, "field 'ivEnterOnePic'"), R.id.iv_enter_one_pic, "field 'ivEnterOnePic'");
        target.tvEnterOneName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_enter_one_name, "field 'tvEnterOneName'"), R.id.tv_enter_one_name, "field 'tvEnterOneName'");
        target.tvEnterOneDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_enter_one_desc, "field 'tvEnterOneDesc'"), R.id.tv_enter_one_desc, "field 'tvEnterOneDesc'");
        View view;
        // One lookup serves both the field and the click binding, which is why the same view is
        // cast into rlOne and handed to the listener.
        view = (View) finder.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
        target.rlOne = (RelativeLayout) finder.castView(view, R.id.rl_one, "field 'rlOne'");
        // The unbinder keeps its own reference because rlOne on the target is nulled during
        // unbind, yet the listener still has to be removed from this view.
        unbinder.rlOneView = view;
        // DebouncingOnClickListener invokes doClick instead of onClick, and every debounced view
        // here routes to the one onViewClicked, which dispatches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivEnterTwoPic1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_enter_two_pic1, "field 'ivEnterTwoPic1'"), R.id.iv_enter_two_pic1, "field 'ivEnterTwoPic1'");
        target.tvEnterTwoName1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_enter_two_name1, "field 'tvEnterTwoName1'"), R.id.tv_enter_two_name1, "field 'tvEnterTwoName1'");
        target.tvEnterTwoDesc1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_enter_two_desc1, "field 'tvEnterTwoDesc1'"), R.id.tv_enter_two_desc1, "field 'tvEnterTwoDesc1'");
        target.ivEnterTwoPic2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_enter_two_pic2, "field 'ivEnterTwoPic2'"), R.id.iv_enter_two_pic2, "field 'ivEnterTwoPic2'");
        target.tvEnterTwoName2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_enter_two_name2, "field 'tvEnterTwoName2'"), R.id.tv_enter_two_name2, "field 'tvEnterTwoName2'");
        target.tvEnterTwoDesc2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_enter_two_desc2, "field 'tvEnterTwoDesc2'"), R.id.tv_enter_two_desc2, "field 'tvEnterTwoDesc2'");
        target.llTwo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'"), R.id.ll_two, "field 'llTwo'");
        target.rvEnter = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_enter, "field 'rvEnter'"), R.id.rv_enter, "field 'rvEnter'");
        target.bannerStoreHome = (Banner) finder.castView((View) finder.findRequiredView(source, R.id.banner_store_home, "field 'bannerStoreHome'"), R.id.banner_store_home, "field 'bannerStoreHome'");
        view = (View) finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = (ImageView) finder.castView(view, R.id.iv_play, "field 'ivPlay'");
        unbinder.ivPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvHot = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_hot, "field 'rvHot'"), R.id.rv_hot, "field 'rvHot'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        target.videoplayer = (MyJzvdStd) finder.castView((View) finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'"), R.id.videoplayer, "field 'videoplayer'");
        target.ivHotHint = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_hot_hint, "field 'ivHotHint'"), R.id.iv_hot_hint, "field 'ivHotHint'");
        target.rlBanner = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'"), R.id.rl_banner, "field 'rlBanner'");
        target.rlCoupon = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon'"), R.id.rl_coupon, "field 'rlCoupon'");
        target.rvCoupon = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'"), R.id.rv_coupon, "field 'rvCoupon'");
        // rl_left has no matching field, so only the unbinder keeps this view; without that
        // reference its listener could not be cleared later.
        view = (View) finder.findRequiredView(source, R.id.rl_left, "method 'onViewClicked'");
        unbinder.rlLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // rl_right is handled like rl_left: it gets a listener and an unbinder reference but no
        // field.
        view = (View) finder.findRequiredView(source, R.id.rl_right, "method 'onViewClicked'");
        unbinder.rlRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The caller holds this unbinder and calls unbind when the fragment's views go away.
        return unbinder;
    }

    /**
     * Subclasses can override this to return their own InnerUnbinder subtype, which can then clear
     * extra bindings in unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the four click-bound views between bind and unbind; a null target marks
     * the bindings as already cleared.
     */
    protected static class InnerUnbinder<T extends VipStoreHomeFragment> implements Unbinder {
        private T target;

        /**
         * Package-private so bind can fill these four view references in directly right after
         * creating the unbinder.
         */
        View rlOneView;

        View ivPlayView;

        View rlLeftView;

        View rlRightView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * final so the clear-once guard cannot be bypassed: a second call finds target null and
         * throws IllegalStateException instead of nulling fields again.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Click listeners are removed from the saved views before the matching target fields are
         * nulled, so the views stop calling back into the fragment.
         */
        protected void unbind(T target) {
            target.ivEnterOnePic = null;
            target.tvEnterOneName = null;
            target.tvEnterOneDesc = null;
            rlOneView.setOnClickListener(null);
            target.rlOne = null;
            target.ivEnterTwoPic1 = null;
            target.tvEnterTwoName1 = null;
            target.tvEnterTwoDesc1 = null;
            target.ivEnterTwoPic2 = null;
            target.tvEnterTwoName2 = null;
            target.tvEnterTwoDesc2 = null;
            target.llTwo = null;
            target.rvEnter = null;
            target.bannerStoreHome = null;
            ivPlayView.setOnClickListener(null);
            target.ivPlay = null;
            target.rvHot = null;
            target.refreshLayout = null;
            target.videoplayer = null;
            target.ivHotHint = null;
            target.rlBanner = null;
            target.rlCoupon = null;
            target.rvCoupon = null;
            // rl_left and rl_right are only reachable through these saved references, because the
            // target has no field for them.
            rlLeftView.setOnClickListener(null);
            rlRightView.setOnClickListener(null);
        }
    }
}
