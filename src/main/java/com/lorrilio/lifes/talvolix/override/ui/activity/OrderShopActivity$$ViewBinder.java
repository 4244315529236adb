/*
 * Wires the views of an OrderShopActivity layout into the activity's fields with ButterKnife and
 * hooks each clickable view to the activity's setOnClick. bind looks each view up by id in source
 * through the Finder, casts it to the field's type and assigns it. Views that receive click
 * listeners are also kept in an InnerUnbinder. The returned unbinder must be called once when the
 * views go away: it nulls the fields it set and removes the listeners it added, and a second call
 * throws.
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

public class OrderShopActivity$$ViewBinder<T extends OrderShopActivity> implements ViewBinder<T>
{
    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        // The unbinder is created first so that each clickable view can be recorded in it as soon
        // as its listener is attached.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws, naming the field, when the id is not in the layout, so every id
        // bound here has to exist in the activity's content view.
        target.mBgRel = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel'"),
                R.id.bg_rel, "field 'mBgRel'");
        target.mTitleTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"),
                R.id.tab_text, "field 'mTitleTv'");
        target.mRightImg = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_right_top, "field 'mRightImg'"),
                R.id.iv_right_top, "field 'mRightImg'");
        // The back arrow is both a field and a click target, so it is looked up once into view and
        // reused for the cast, the unbinder slot and the listener.
        view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'setOnClick'");
        target.mBackImg = (ImageView) finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
        unbinder.view2131232834 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession and forwards the
        // rest to setOnClick, which dispatches by view id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'setOnClick'");
        target.rlSearch = (RelativeLayout) finder.castView(view, R.id.rl_search, "field 'rlSearch'");
        unbinder.view2131232532 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        target.rvTop = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_top, "field 'rvTop'"),
                R.id.rv_top, "field 'rvTop'");
        target.rvMore = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_more, "field 'rvMore'"),
                R.id.rv_more, "field 'rvMore'");
        target.ll_nodata = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_nodata, "field 'll_nodata'"),
                R.id.ll_nodata, "field 'll_nodata'");
        target.list_layout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.list_layout, "field 'list_layout'"),
                R.id.list_layout, "field 'list_layout'");
        target.mAppBar = (AppBarLayout) finder.castView(finder.findRequiredView(source, R.id.appBar, "field 'mAppBar'"),
                R.id.appBar, "field 'mAppBar'");
        target.mTabLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ablTitleLayout, "field 'mTabLayout'"),
                R.id.ablTitleLayout, "field 'mTabLayout'");
        target.refresh_layout = (SmartRefreshLayout) finder.castView(finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'"),
                R.id.refresh_layout, "field 'refresh_layout'");
        // The three tab containers get only a click binding here; the same ids are looked up again
        // below to build mSeleLayout.
        view = finder.findRequiredView(source, R.id.one_tab_sele, "method 'setOnClick'");
        unbinder.view2131232231 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.two_tab_sele, "method 'setOnClick'");
        unbinder.view2131233822 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.thr_tab_sele, "method 'setOnClick'");
        unbinder.view2131232927 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.setOnClick(p0);
            }
        });
        // Order matters: index 0, 1 and 2 of mSeleLayout and mTabTvs match the tab positions that
        // the activity's handler receives as message arguments.
        target.mSeleLayout = Utils.listOf(
                (RelativeLayout) finder.findRequiredView(source, R.id.one_tab_sele, "field 'mSeleLayout'"),
                (RelativeLayout) finder.findRequiredView(source, R.id.two_tab_sele, "field 'mSeleLayout'"),
                (RelativeLayout) finder.findRequiredView(source, R.id.thr_tab_sele, "field 'mSeleLayout'")
        );
        target.mTabTvs = Utils.listOf(
                (TextView) finder.findRequiredView(source, R.id.one_tab_tv, "field 'mTabTvs'"),
                (TextView) finder.findRequiredView(source, R.id.two_tab_tv, "field 'mTabTvs'"),
                (TextView) finder.findRequiredView(source, R.id.thr_tab_tv, "field 'mTabTvs'")
        );
        return unbinder;
    }

    /**
     * A subclass binder can override this to return its own InnerUnbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target)
    {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target and each view that got a click listener, so that unbind can clear the
     * listeners without looking the views up again.
     */
    protected static class InnerUnbinder<T extends OrderShopActivity> implements Unbinder {
        private T target;

        View view2131232834;
        View view2131232532;
        View view2131232231;
        View view2131233822;
        View view2131232927;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so the second call throws instead of
            // touching the views again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                unbind(target);
                target = null;
            }
        }

        /**
         * Each listener is removed from its stored view before the matching field is nulled; the
         * two list fields are dropped whole.
         */
        protected void unbind(T target) {
            target.mBgRel = null;
            target.mTitleTv = null;
            target.mRightImg = null;
            view2131232834.setOnClickListener(null);
            target.mBackImg = null;
            view2131232532.setOnClickListener(null);
            target.rlSearch = null;
            target.rvTop = null;
            target.rvMore = null;
            target.ll_nodata = null;
            target.list_layout = null;
            target.mAppBar = null;
            target.mTabLayout = null;
            target.refresh_layout = null;
            view2131232231.setOnClickListener(null);
            view2131233822.setOnClickListener(null);
            view2131232927.setOnClickListener(null);
            target.mSeleLayout = null;
            target.mTabTvs = null;
        }
    }
}
