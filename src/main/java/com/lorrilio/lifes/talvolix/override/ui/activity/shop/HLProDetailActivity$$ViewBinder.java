/*
 * Wires HLProDetailActivity's annotated view fields and its single click handler to the inflated
 * layout, and later undoes that wiring. bind looks up each required view by id in source, casts it
 * to the field's declared type and stores it on the target. Views that also carry the click
 * handler get a debounced listener that forwards to target.onViewClicked, and their references are
 * kept on an InnerUnbinder. The returned unbinder's unbind() may run only once: it removes every
 * listener it recorded and nulls the target's fields.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.IBanner;
import com.lorrilio.lifes.talvolix.override.widget.ScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Bound through T to the activity type or any subclass, so a subclass reuses the same lookups.
 */
public class HLProDetailActivity$$ViewBinder<T extends HLProDetailActivity> implements ViewBinder<T> {
    /**
     * Each lookup fails fast. findRequiredView raises an exception naming the field or method from
     * the description string when the id is absent from source, and castView fails when the found
     * view is not of the field's type. A layout change that drops or retypes one of these ids
     * therefore breaks here, at bind time.
     */
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded on it
        // as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.rlLayout = finder.castView(finder.findRequiredView(source, R.id.rl_layout, "field 'rlLayout'"), R.id.rl_layout, "field 'rlLayout'");
        target.bnBanner = finder.castView(finder.findRequiredView(source, R.id.bn_banner, "field 'bnBanner'"), R.id.bn_banner, "field 'bnBanner'");
        target.tvCur = finder.castView(finder.findRequiredView(source, R.id.tv_cur, "field 'tvCur'"), R.id.tv_cur, "field 'tvCur'");
        target.tvTotal = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
        // Reused for every view that needs both a field and a listener; each block stores the same
        // reference on the target and on the unbinder.
        View view;
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
        // The unbinder keeps its own reference, so unbind can still clear the listener after it
        // has nulled the target field.
        unbinder.ivShare = view;
        // A debounced listener drops a second tap that arrives before the main thread has handled
        // the first, so a quick double tap does not run onViewClicked twice. Every click target
        // here funnels into the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share_top, "field 'ivShareTop' and method 'onViewClicked'");
        target.ivShareTop = finder.castView(view, R.id.iv_share_top, "field 'ivShareTop'");
        unbinder.ivShareTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llWelfare = finder.castView(finder.findRequiredView(source, R.id.ll_welfare, "field 'llWelfare'"), R.id.ll_welfare, "field 'llWelfare'");
        target.tvActivePrice = finder.castView(finder.findRequiredView(source, R.id.tv_active_price, "field 'tvActivePrice'"), R.id.tv_active_price, "field 'tvActivePrice'");
        target.tvProComment = finder.castView(finder.findRequiredView(source, R.id.tv_pro_comment, "field 'tvProComment'"), R.id.tv_pro_comment, "field 'tvProComment'");
        target.tvProPriceBefore = finder.castView(finder.findRequiredView(source, R.id.tv_pro_price_before, "field 'tvProPriceBefore'"), R.id.tv_pro_price_before, "field 'tvProPriceBefore'");
        target.tvProName = finder.castView(finder.findRequiredView(source, R.id.tv_pro_name, "field 'tvProName'"), R.id.tv_pro_name, "field 'tvProName'");
        view = finder.findRequiredView(source, R.id.tv_pro_select, "field 'tvProSelect' and method 'onViewClicked'");
        target.tvProSelect = finder.castView(view, R.id.tv_pro_select, "field 'tvProSelect'");
        unbinder.tvProSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivProShop = finder.castView(finder.findRequiredView(source, R.id.iv_pro_shop, "field 'ivProShop'"), R.id.iv_pro_shop, "field 'ivProShop'");
        target.tvProShopName = finder.castView(finder.findRequiredView(source, R.id.tv_pro_shop_name, "field 'tvProShopName'"), R.id.tv_pro_shop_name, "field 'tvProShopName'");
        target.tvProShopFollow = finder.castView(finder.findRequiredView(source, R.id.tv_pro_shop_follow, "field 'tvProShopFollow'"), R.id.tv_pro_shop_follow, "field 'tvProShopFollow'");
        target.tvProCarNum = finder.castView(finder.findRequiredView(source, R.id.tv_pro_car_num, "field 'tvProCarNum'"), R.id.tv_pro_car_num, "field 'tvProCarNum'");
        // The target field is rlCart, while the id and the unbinder field use the shopping-car
        // name; error messages report the field as rlCart.
        view = finder.findRequiredView(source, R.id.rl_pro_shopping_car, "field 'rlCart' and method 'onViewClicked'");
        target.rlCart = finder.castView(view, R.id.rl_pro_shopping_car, "field 'rlCart'");
        unbinder.rlProShoppingCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivGoodsDetail = finder.castView(finder.findRequiredView(source, R.id.iv_goods_detail, "field 'ivGoodsDetail'"), R.id.iv_goods_detail, "field 'ivGoodsDetail'");
        view = finder.findRequiredView(source, R.id.iv_pro_add, "field 'ivProAdd' and method 'onViewClicked'");
        target.ivProAdd = finder.castView(view, R.id.iv_pro_add, "field 'ivProAdd'");
        unbinder.ivProAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_pro_buy, "field 'ivProBuy' and method 'onViewClicked'");
        target.ivProBuy = finder.castView(view, R.id.iv_pro_buy, "field 'ivProBuy'");
        unbinder.ivProBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_layout, "field 'scrollView'"), R.id.scroll_layout, "field 'scrollView'");
        target.tvGiftFlag = finder.castView(finder.findRequiredView(source, R.id.tv_gift_flag, "field 'tvGiftFlag'"), R.id.tv_gift_flag, "field 'tvGiftFlag'");
        target.tvProTrans = finder.castView(finder.findRequiredView(source, R.id.tv_pro_trans, "field 'tvProTrans'"), R.id.tv_pro_trans, "field 'tvProTrans'");
        target.tvProFrom = finder.castView(finder.findRequiredView(source, R.id.tv_pro_from, "field 'tvProFrom'"), R.id.tv_pro_from, "field 'tvProFrom'");
        target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_pro_top, "field 'rlTop'"), R.id.rl_pro_top, "field 'rlTop'");
        target.tvProSaleNum = finder.castView(finder.findRequiredView(source, R.id.tv_pro_sale_num, "field 'tvProSaleNum'"), R.id.tv_pro_sale_num, "field 'tvProSaleNum'");
        target.rlPrice = finder.castView(finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice'"), R.id.rl_price, "field 'rlPrice'");
        target.tvNoprice = finder.castView(finder.findRequiredView(source, R.id.tv_noprice, "field 'tvNoprice'"), R.id.tv_noprice, "field 'tvNoprice'");
        target.tvNobuy = finder.castView(finder.findRequiredView(source, R.id.tv_pro_nobuy, "field 'tvNobuy'"), R.id.tv_pro_nobuy, "field 'tvNobuy'");
        target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.tv_active_tip = finder.castView(finder.findRequiredView(source, R.id.tv_active_tip, "field 'tv_active_tip'"), R.id.tv_active_tip, "field 'tv_active_tip'");
        target.tv_red = finder.castView(finder.findRequiredView(source, R.id.tv_red, "field 'tv_red'"), R.id.tv_red, "field 'tv_red'");
        view = finder.findRequiredView(source, R.id.rl_gift, "field 'rl_gift' and method 'onViewClicked'");
        target.rl_gift = finder.castView(view, R.id.rl_gift, "field 'rl_gift'");
        unbinder.rlGift = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_gift = finder.castView(finder.findRequiredView(source, R.id.tv_gift, "field 'tv_gift'"), R.id.tv_gift, "field 'tv_gift'");
        target.tv_pro_have = finder.castView(finder.findRequiredView(source, R.id.tv_pro_have, "field 'tv_pro_have'"), R.id.tv_pro_have, "field 'tv_pro_have'");
        target.tv_pro_have_tip = finder.castView(finder.findRequiredView(source, R.id.tv_pro_have_tip, "field 'tv_pro_have_tip'"), R.id.tv_pro_have_tip, "field 'tv_pro_have_tip'");
        // titleBar is declared as a plain View, so it is assigned without a cast.
        target.titleBar = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.rlFrom = finder.castView(finder.findRequiredView(source, R.id.rl_from, "field 'rlFrom'"), R.id.rl_from, "field 'rlFrom'");
        // From here on, the views have no field on the activity. They are looked up only to attach
        // the click listener, and the unbinder holds the only reference used to detach it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        unbinder.ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_pro_back, "method 'onViewClicked'");
        unbinder.ivProBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_home, "method 'onViewClicked'");
        unbinder.ivHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_home_top, "method 'onViewClicked'");
        unbinder.ivHomeTop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_pro_kefu, "method 'onViewClicked'");
        unbinder.tvProKefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_pro_shop_go, "method 'onViewClicked'");
        unbinder.ivProShopGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
        unbinder.rlAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three welfare text views are collected into one list in the order welfare1,
        // welfare2, welfare3. initProInfo fills them by index 0 to 2, so this order decides which
        // purchase-welfare entry lands in which view.
        target.mWelfareTvs = Utils.listOf(finder.<TextView>findRequiredView(source, R.id.tv_welfare1, "field 'mWelfareTvs'"), finder.<TextView>findRequiredView(source, R.id.tv_welfare2, "field 'mWelfareTvs'"), finder.<TextView>findRequiredView(source, R.id.tv_welfare3, "field 'mWelfareTvs'"));
        return unbinder;
    }

    /**
     * Overridable factory, so a subclass binder can return an unbinder subclass that also clears
     * its own extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target plus every view that received a listener. Teardown therefore does not
     * depend on the target's fields, which do not exist for the listener-only views.
     */
    protected static class InnerUnbinder<T extends HLProDetailActivity> implements Unbinder {
        /**
         * Set to null after the first unbind; that null is how a repeated unbind is detected.
         */
        private T target;

        View ivShare;

        View ivShareTop;

        View tvProSelect;

        View rlProShoppingCar;

        View ivProAdd;

        View ivProBuy;

        View rlGift;

        View ivBack;

        View ivProBack;

        View ivHome;

        View ivHomeTop;

        View tvProKefu;

        View ivProShopGo;

        View rlAddress;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Runs the field teardown once and then drops the target. A second call finds target null
         * and throws IllegalStateException instead of touching the views again.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Mirrors bind in the same order: each listener bind set is replaced with null and each
         * target field is nulled. Afterwards the views no longer reference the activity, and the
         * activity no longer references the views.
         */
        protected void unbind(T target) {
            target.rlLayout = null;
            target.bnBanner = null;
            target.tvCur = null;
            target.tvTotal = null;
            // The listener is cleared through the unbinder's stored view rather than
            // target.ivShare, which is nulled on the next line.
            this.ivShare.setOnClickListener(null);
            target.ivShare = null;
            this.ivShareTop.setOnClickListener(null);
            target.ivShareTop = null;
            target.llWelfare = null;
            target.tvActivePrice = null;
            target.tvProComment = null;
            target.tvProPriceBefore = null;
            target.tvProName = null;
            this.tvProSelect.setOnClickListener(null);
            target.tvProSelect = null;
            target.ivProShop = null;
            target.tvProShopName = null;
            target.tvProShopFollow = null;
            target.tvProCarNum = null;
            this.rlProShoppingCar.setOnClickListener(null);
            target.rlCart = null;
            target.ivGoodsDetail = null;
            this.ivProAdd.setOnClickListener(null);
            target.ivProAdd = null;
            this.ivProBuy.setOnClickListener(null);
            target.ivProBuy = null;
            target.scrollView = null;
            target.tvGiftFlag = null;
            target.tvProTrans = null;
            target.tvProFrom = null;
            target.rlTop = null;
            target.tvProSaleNum = null;
            target.rlPrice = null;
            target.tvNoprice = null;
            target.tvNobuy = null;
            target.tvAddress = null;
            target.tv_active_tip = null;
            target.tv_red = null;
            this.rlGift.setOnClickListener(null);
            target.rl_gift = null;
            target.tv_gift = null;
            target.tv_pro_have = null;
            target.tv_pro_have_tip = null;
            target.titleBar = null;
            target.rlFrom = null;
            // Listener-only views have no target field, so detaching their listeners is all that
            // remains.
            this.ivBack.setOnClickListener(null);
            this.ivProBack.setOnClickListener(null);
            this.ivHome.setOnClickListener(null);
            this.ivHomeTop.setOnClickListener(null);
            this.tvProKefu.setOnClickListener(null);
            this.ivProShopGo.setOnClickListener(null);
            this.rlAddress.setOnClickListener(null);
            // Only the list reference is dropped; the three text views in it never had listeners.
            target.mWelfareTvs = null;
        }
    }
}
