/*
 * Binds the views of PayShopActivity's layout into the activity's fields and sends clicks on five
 * of them to its setOnClick method. bind looks up each id in source through the Finder, casts the
 * view to the field's type and puts a debounced click listener on the clickable views. It returns
 * an InnerUnbinder that keeps those clickable views. Calling unbind on it later removes their
 * listeners and sets every field bound here back to null. A second unbind call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;

public class PayShopActivity$$ViewBinder<T extends PayShopActivity> implements ViewBinder<T> {

    /**
     * Each findRequiredView call fails with an exception if the id is missing from source, and the
     * description string names the field or method that needed it, so the layout must contain
     * every id used here. Fields are assigned in this order, and clicks are wired as each
     * clickable view is found.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        target.mBgRel = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"), R.id.bg_rel, "field 'mBgRel'");
        target.mTitleTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
        target.mRightImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_right_top, "field 'mRightImg'"), R.id.iv_right_top, "field 'mRightImg'");
        // One view serves both as the mBackImg field and as a click target. The unbinder keeps it
        // so unbind can remove the listener even after the field has been nulled.
        View view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
        target.mBackImg = (ImageView) finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
        unbinder.backImageView = view;
        // DebouncingOnClickListener drops a repeated click that comes before the previous one has
        // been handled. So a fast double tap reaches setOnClick once, and all five listeners here
        // call the same method, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }

        });

        View view1 = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'setOnClick'");
        target.rlSearch = (RelativeLayout) finder.castView(view1, R.id.rl_search, "field 'rlSearch'");
        unbinder.rlSearchView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }

        });

        target.tabLayout = (EnhanceTabLayout) finder.castView(finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'"), R.id.tablayout, "field 'tabLayout'");
        target.tvTip = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_test_pay_tip, "field 'tvTip'"), R.id.tv_test_pay_tip, "field 'tvTip'");
        target.tvKind = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_test_pay_kind, "field 'tvKind'"), R.id.tv_test_pay_kind, "field 'tvKind'");
        // No castView is used here because the field's declared type is plain View.
        target.vDivider = (View) finder.findRequiredView(source, R.id.view_divider, "field 'vDivider'");
        target.rvOption = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_option, "field 'rvOption'"), R.id.rv_option, "field 'rvOption'");
        target.rvTop = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_top, "field 'rvTop'"), R.id.rv_top, "field 'rvTop'");
        target.rvMore = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_more, "field 'rvMore'"), R.id.rv_more, "field 'rvMore'");
        target.ll_nodata = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata'"), R.id.ll_nodata, "field 'll_nodata'");
        target.mAppBar = (AppBarLayout) finder.castView(finder.findRequiredView(source, R.id.appBar, "field 'mAppBar'"), R.id.appBar, "field 'mAppBar'");
        target.mTabLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'");
        target.refresh_layout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"), R.id.refresh_layout, "field 'refresh_layout'");
        // The three tab header views are bound here only for clicks. They are looked up again
        // below to fill mSeleLayout.
        View view2 = finder.findRequiredView(source, R.id.one_tab_sele, "method 'setOnClick'");
        unbinder.oneTabSeleView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }

        });

        View view3 = finder.findRequiredView(source, R.id.two_tab_sele, "method 'setOnClick'");
        unbinder.twoTabSeleView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }

        });

        View view4 = finder.findRequiredView(source, R.id.thr_tab_sele, "method 'setOnClick'");
        unbinder.thrTabSeleView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick(p0);
            }

        });

        // The list order is one, two, thr. This gives the indexes 0, 1 and 2 that the activity
        // uses with mTabTvs.get(...). These elements are cast directly rather than through
        // castView, so a wrong view type surfaces as a plain ClassCastException.
        target.mSeleLayout = Utils.listOf(new RelativeLayout[]{(RelativeLayout) finder.findRequiredView(source, R.id.one_tab_sele, "field 'mSeleLayout'"), (RelativeLayout) finder.findRequiredView(source, R.id.two_tab_sele, "field 'mSeleLayout'"), (RelativeLayout) finder.findRequiredView(source, R.id.thr_tab_sele, "field 'mSeleLayout'")});
        target.mTabTvs = Utils.listOf(new TextView[]{(TextView) finder.findRequiredView(source, R.id.one_tab_tv, "field 'mTabTvs'"), (TextView) finder.findRequiredView(source, R.id.two_tab_tv, "field 'mTabTvs'"), (TextView) finder.findRequiredView(source, R.id.thr_tab_tv, "field 'mTabTvs'")});


        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can return its own InnerUnbinder subclass with extra
     * views to release.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound activity until unbind, plus the five views whose click listeners must be
     * detached. Those views are package-private so bind can fill them in after construction.
     */
    protected static class InnerUnbinder<T extends PayShopActivity> implements Unbinder {
        private T target;

        View backImageView;

        View rlSearchView;

        View oneTabSeleView;

        View twoTabSeleView;

        View thrTabSeleView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * target doubles as the bound/unbound flag. It is non-null from construction until the
         * first unbind, and null afterwards, so a second call throws instead of touching fields
         * again.
         */
        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed from the saved views rather than through the target's fields. This
         * matters because the tab header views have no single field of their own, only list
         * entries, and mBackImg is nulled at the same point.
         */
        protected void unbind(T target) {

            target.mBgRel = null;
            target.mTitleTv = null;
            target.mRightImg = null;
            backImageView.setOnClickListener(null);
            target.mBackImg = null;
            rlSearchView.setOnClickListener(null);
            target.rlSearch = null;
            target.tabLayout = null;
            target.tvTip = null;
            target.tvKind = null;
            target.vDivider = null;
            target.rvOption = null;
            target.rvTop = null;
            target.rvMore = null;
            target.ll_nodata = null;
            target.mAppBar = null;
            target.mTabLayout = null;
            target.refresh_layout = null;
            oneTabSeleView.setOnClickListener(null);
            twoTabSeleView.setOnClickListener(null);
            thrTabSeleView.setOnClickListener(null);
            target.mSeleLayout = null;
            target.mTabTvs = null;


        }
    }
}
