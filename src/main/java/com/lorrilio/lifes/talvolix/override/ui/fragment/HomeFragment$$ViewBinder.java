/*
 * Binds the home fragment's view fields and click handlers to views found in a layout source, and
 * returns an object that later undoes those bindings. bind looks up each required view by id
 * through the Finder and casts it to the field's type. It assigns the view to the target and, for
 * clickable views, records it in the InnerUnbinder and installs a debouncing listener that
 * forwards to target.onViewClicked. The returned unbinder may be used once: it removes the
 * listeners, nulls the fields, and throws IllegalStateException on a second call. The four
 * quick-entry images are looked up twice, once for clicks and once for ivFastList.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * Typed on T extends HomeFragment so a subclass of the fragment can reuse these bindings with its
 * own target type.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each view that gets a listener can be stored in it as
        // soon as it is found; createUnbinder is the hook a subclass can override to supply its
        // own InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names both the field and the handler so that the error
        // ButterKnife raises for a missing id says what was expected.
        view = finder.findRequiredView(source, R.id.loc_tv, "field 'locTv' and method 'onViewClicked'");
        target.locTv = finder.castView(view, R.id.loc_tv, "field 'locTv'");
        // Keeping the raw view here lets unbind remove the listener through the unbinder's own
        // reference, independent of the target's field.
        unbinder.locTvView = view;
        // Each clickable view gets its own DebouncingOnClickListener, which filters rapid repeat
        // clicks; every one forwards to the same target.onViewClicked, which switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in one expression and are not stored in
        // the unbinder, since unbind only has to null the field.
        target.msgNumTv = finder.castView(finder.findRequiredView(source, R.id.msg_numTv, "field 'msgNumTv'"), R.id.msg_numTv, "field 'msgNumTv'");
        view = finder.findRequiredView(source, R.id.msg_layout, "field 'msgLayout' and method 'onViewClicked'");
        target.msgLayout = finder.castView(view, R.id.msg_layout, "field 'msgLayout'");
        unbinder.msgLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A layout lacking any of these ids makes findRequiredView fail, so bind stops at the
        // first missing view and earlier fields stay assigned.
        target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        target.homeBanner = finder.castView(finder.findRequiredView(source, R.id.home_banner, "field 'homeBanner'"), R.id.home_banner, "field 'homeBanner'");
        target.rvModule = finder.castView(finder.findRequiredView(source, R.id.rv_module, "field 'rvModule'"), R.id.rv_module, "field 'rvModule'");
        target.rvModuleMore = finder.castView(finder.findRequiredView(source, R.id.rv_module_more, "field 'rvModuleMore'"), R.id.rv_module_more, "field 'rvModuleMore'");
        target.llFastEnter = finder.castView(finder.findRequiredView(source, R.id.ll_fast_enter, "field 'llFastEnter'"), R.id.ll_fast_enter, "field 'llFastEnter'");
        target.tvMidTitle = finder.castView(finder.findRequiredView(source, R.id.tv_mid_title, "field 'tvMidTitle'"), R.id.tv_mid_title, "field 'tvMidTitle'");
        target.tvMidTip = finder.castView(finder.findRequiredView(source, R.id.tv_mid_tip, "field 'tvMidTip'"), R.id.tv_mid_tip, "field 'tvMidTip'");
        view = finder.findRequiredView(source, R.id.tv_mid_more, "field 'tvMidMore' and method 'onViewClicked'");
        target.tvMidMore = finder.castView(view, R.id.tv_mid_more, "field 'tvMidMore'");
        unbinder.tvMidMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvProNum = finder.castView(finder.findRequiredView(source, R.id.tv_pro_num, "field 'tvProNum'"), R.id.tv_pro_num, "field 'tvProNum'");
        target.tvPersonNum = finder.castView(finder.findRequiredView(source, R.id.tv_person_num, "field 'tvPersonNum'"), R.id.tv_person_num, "field 'tvPersonNum'");
        target.rvMidMarket = finder.castView(finder.findRequiredView(source, R.id.rv_mid_market, "field 'rvMidMarket'"), R.id.rv_mid_market, "field 'rvMidMarket'");
        target.tvBottomTitle = finder.castView(finder.findRequiredView(source, R.id.tv_bottom_title, "field 'tvBottomTitle'"), R.id.tv_bottom_title, "field 'tvBottomTitle'");
        target.tvBottomTip = finder.castView(finder.findRequiredView(source, R.id.tv_bottom_tip, "field 'tvBottomTip'"), R.id.tv_bottom_tip, "field 'tvBottomTip'");
        view = finder.findRequiredView(source, R.id.tv_bottom_more, "field 'tvBottomMore' and method 'onViewClicked'");
        target.tvBottomMore = finder.castView(view, R.id.tv_bottom_more, "field 'tvBottomMore'");
        unbinder.tvBottomMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvBottomSeckill = finder.castView(finder.findRequiredView(source, R.id.rv_bottom_seckill, "field 'rvBottomSeckill'"), R.id.rv_bottom_seckill, "field 'rvBottomSeckill'");
        target.tvBottomTitleNew = finder.castView(finder.findRequiredView(source, R.id.tv_bottom_title_new, "field 'tvBottomTitleNew'"), R.id.tv_bottom_title_new, "field 'tvBottomTitleNew'");
        target.tvBottomTipNew = finder.castView(finder.findRequiredView(source, R.id.tv_bottom_tip_new, "field 'tvBottomTipNew'"), R.id.tv_bottom_tip_new, "field 'tvBottomTipNew'");
        view = finder.findRequiredView(source, R.id.tv_bottom_more_new, "field 'tvBottomMoreNew' and method 'onViewClicked'");
        target.tvBottomMoreNew = finder.castView(view, R.id.tv_bottom_more_new, "field 'tvBottomMoreNew'");
        unbinder.tvBottomMoreNewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvBottomSeckillNew = finder.castView(finder.findRequiredView(source, R.id.rv_bottom_seckill_new, "field 'rvBottomSeckillNew'"), R.id.rv_bottom_seckill_new, "field 'rvBottomSeckillNew'");
        target.rlMid = finder.castView(finder.findRequiredView(source, R.id.rl_mid, "field 'rlMid'"), R.id.rl_mid, "field 'rlMid'");
        target.rlBottom = finder.castView(finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
        target.rlBottomNew = finder.castView(finder.findRequiredView(source, R.id.rl_bottom_new, "field 'rlBottomNew'"), R.id.rl_bottom_new, "field 'rlBottomNew'");
        target.llOvel = finder.castView(finder.findRequiredView(source, R.id.ll_oval, "field 'llOvel'"), R.id.ll_oval, "field 'llOvel'");
        target.tvBottomJdTitle = finder.castView(finder.findRequiredView(source, R.id.tv_bottom_jd_title, "field 'tvBottomJdTitle'"), R.id.tv_bottom_jd_title, "field 'tvBottomJdTitle'");
        target.tvBottomJdTip = finder.castView(finder.findRequiredView(source, R.id.tv_bottom_jd_tip, "field 'tvBottomJdTip'"), R.id.tv_bottom_jd_tip, "field 'tvBottomJdTip'");
        target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.tabLayoutTop = finder.castView(finder.findRequiredView(source, R.id.tab_layout_top, "field 'tabLayoutTop'"), R.id.tab_layout_top, "field 'tabLayoutTop'");
        target.vpPro = finder.castView(finder.findRequiredView(source, R.id.vp_pro, "field 'vpPro'"), R.id.vp_pro, "field 'vpPro'");
        target.rlBottomJd = finder.castView(finder.findRequiredView(source, R.id.rl_bottom_jd, "field 'rlBottomJd'"), R.id.rl_bottom_jd, "field 'rlBottomJd'");
        // The id sc feeds the field scrollView; the id and field names differ, so search by id
        // when tracing the layout.
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.sc, "field 'scrollView'"), R.id.sc, "field 'scrollView'");
        target.refreshLayout = finder.castView(finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        target.homeLayout = finder.castView(finder.findRequiredView(source, R.id.home_layout, "field 'homeLayout'"), R.id.home_layout, "field 'homeLayout'");
        target.dl_handler = finder.castView(finder.findRequiredView(source, R.id.dl_handler, "field 'dl_handler'"), R.id.dl_handler, "field 'dl_handler'");
        view = finder.findRequiredView(source, R.id.layout_message, "field 'layout_message' and method 'onViewClicked'");
        // layout_message is declared as a plain View in the fragment, so it is assigned without
        // castView.
        target.layout_message = view;
        unbinder.layoutMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_message_title = finder.castView(finder.findRequiredView(source, R.id.tv_message_title, "field 'tv_message_title'"), R.id.tv_message_title, "field 'tv_message_title'");
        target.tv_message_content = finder.castView(finder.findRequiredView(source, R.id.tv_message_content, "field 'tv_message_content'"), R.id.tv_message_content, "field 'tv_message_content'");
        target.tv_message_num = finder.castView(finder.findRequiredView(source, R.id.tv_message_num, "field 'tv_message_num'"), R.id.tv_message_num, "field 'tv_message_num'");
        target.rlHomeTop = finder.castView(finder.findRequiredView(source, R.id.rl_home_top, "field 'rlHomeTop'"), R.id.rl_home_top, "field 'rlHomeTop'");
        // titleBar is also a plain View field and needs no cast; the fragment only changes its
        // visibility and background alpha.
        target.titleBar = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.locTvTop = finder.castView(finder.findRequiredView(source, R.id.loc_tvTop, "field 'locTvTop'"), R.id.loc_tvTop, "field 'locTvTop'");
        target.msgNumTop = finder.castView(finder.findRequiredView(source, R.id.msg_numTop, "field 'msgNumTop'"), R.id.msg_numTop, "field 'msgNumTop'");
        view = finder.findRequiredView(source, R.id.iv_toTop, "field 'iv_toTop' and method 'onViewClicked'");
        target.iv_toTop = finder.castView(view, R.id.iv_toTop, "field 'iv_toTop'");
        unbinder.ivToTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_toMoney, "field 'iv_toMoney' and method 'onViewClicked'");
        target.iv_toMoney = finder.castView(view, R.id.iv_toMoney, "field 'iv_toMoney'");
        unbinder.ivToMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // msg_img has no field, only a click handler, so the unbinder's reference is the sole one
        // kept for it.
        view = finder.findRequiredView(source, R.id.msg_img, "method 'onViewClicked'");
        unbinder.msgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both scan images, zxing_img and msg_zxing_img, open the same activity because
        // onViewClicked groups their ids in one case.
        view = finder.findRequiredView(source, R.id.zxing_img, "method 'onViewClicked'");
        unbinder.qrImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.msg_zxing_img, "method 'onViewClicked'");
        unbinder.qrImgAltView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These quick-entry images get their click handlers here; the same ids are found again
        // below to build ivFastList.
        view = finder.findRequiredView(source, R.id.iv_fast_enter_one, "method 'onViewClicked'");
        unbinder.fastEnterOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_fast_enter_two, "method 'onViewClicked'");
        unbinder.fastEnterTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_fast_enter_three, "method 'onViewClicked'");
        unbinder.fastEnterThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_fast_enter_four, "method 'onViewClicked'");
        unbinder.fastEnterFourView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvt_multiple_three is click-only; onViewClicked uses it to rerun the location and
        // loading flow.
        view = finder.findRequiredView(source, R.id.tvt_multiple_three, "method 'onViewClicked'");
        unbinder.multipleThreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list is built in order one, two, three, four, so index i in ivFastList matches entry
        // i of the advertiseArr list the fragment loads; the plain cast throws ClassCastException
        // if a view is not an ImageView.
        target.ivFastList = Utils.listOf(
                (ImageView) finder.findRequiredView(source, R.id.iv_fast_enter_one, "field 'ivFastList'"),
                (ImageView) finder.findRequiredView(source, R.id.iv_fast_enter_two, "field 'ivFastList'"),
                (ImageView) finder.findRequiredView(source, R.id.iv_fast_enter_three, "field 'ivFastList'"),
                (ImageView) finder.findRequiredView(source, R.id.iv_fast_enter_four, "field 'ivFastList'"));
        // The caller keeps this object and calls unbind once when the views go away.
        return unbinder;
    }

    /**
     * Protected factory so a subclass can return its own InnerUnbinder carrying extra views.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound target plus every view that received a click listener, so unbind can remove
     * those listeners after the target's fields are cleared.
     */
    protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
        /**
         * Nulled once unbinding finishes; a null target marks the bindings as already cleared.
         */
        private T target;
        /**
         * Package-private so bind in the enclosing class can fill each one directly as the
         * matching view is bound.
         */
        View locTvView;
        View msgLayoutView;
        View tvMidMoreView;
        View tvBottomMoreView;
        View tvBottomMoreNewView;
        View layoutMessageView;
        View ivToTopView;
        View ivToMoneyView;
        View msgClickView;
        View qrImgView;
        View qrImgAltView;
        View fastEnterOneView;
        View fastEnterTwoView;
        View fastEnterThreeView;
        View fastEnterFourView;
        View multipleThreeView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call finds target null and throws instead of touching fields again.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            // The fields are cleared before target is nulled, because unbind(T) needs the target
            // reference.
            unbind(this.target);
            this.target = null;
        }

        /**
         * Removes each stored view's click listener and nulls every field bind assigned; views
         * bound only for clicks (msg_img, the scan images, the quick-entry images,
         * tvt_multiple_three) have no field, so only their listener is cleared.
         */
        protected void unbind(T target) {
            // Setting the listener to null drops the anonymous listener, which holds the target,
            // from the view.
            locTvView.setOnClickListener(null);
            target.locTv = null;
            target.msgNumTv = null;
            msgLayoutView.setOnClickListener(null);
            target.msgLayout = null;
            target.rlTop = null;
            target.homeBanner = null;
            target.rvModule = null;
            target.rvModuleMore = null;
            target.llFastEnter = null;
            target.tvMidTitle = null;
            target.tvMidTip = null;
            tvMidMoreView.setOnClickListener(null);
            target.tvMidMore = null;
            target.tvProNum = null;
            target.tvPersonNum = null;
            target.rvMidMarket = null;
            target.tvBottomTitle = null;
            target.tvBottomTip = null;
            tvBottomMoreView.setOnClickListener(null);
            target.tvBottomMore = null;
            target.rvBottomSeckill = null;
            target.tvBottomTitleNew = null;
            target.tvBottomTipNew = null;
            tvBottomMoreNewView.setOnClickListener(null);
            target.tvBottomMoreNew = null;
            target.rvBottomSeckillNew = null;
            target.rlMid = null;
            target.rlBottom = null;
            target.rlBottomNew = null;
            target.llOvel = null;
            target.tvBottomJdTitle = null;
            target.tvBottomJdTip = null;
            target.tabLayout = null;
            target.tabLayoutTop = null;
            target.vpPro = null;
            target.rlBottomJd = null;
            target.scrollView = null;
            target.refreshLayout = null;
            target.homeLayout = null;
            target.dl_handler = null;
            layoutMessageView.setOnClickListener(null);
            target.layout_message = null;
            target.tv_message_title = null;
            target.tv_message_content = null;
            target.tv_message_num = null;
            target.rlHomeTop = null;
            target.titleBar = null;
            target.locTvTop = null;
            target.msgNumTop = null;
            ivToTopView.setOnClickListener(null);
            target.iv_toTop = null;
            ivToMoneyView.setOnClickListener(null);
            target.iv_toMoney = null;
            // From here on only listeners of click-only views are removed; their stored view is
            // the only handle left.
            msgClickView.setOnClickListener(null);
            qrImgView.setOnClickListener(null);
            qrImgAltView.setOnClickListener(null);
            fastEnterOneView.setOnClickListener(null);
            fastEnterTwoView.setOnClickListener(null);
            fastEnterThreeView.setOnClickListener(null);
            fastEnterFourView.setOnClickListener(null);
            multipleThreeView.setOnClickListener(null);
            // ivFastList is cleared last; its four images had their listeners removed just above
            // through the fastEnter views.
            target.ivFastList = null;
        }
    }
}
