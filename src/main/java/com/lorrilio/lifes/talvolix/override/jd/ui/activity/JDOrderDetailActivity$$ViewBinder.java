/*
 * Binds the order detail screen's views to the fields of a JDOrderDetailActivity and routes clicks
 * on five of those views to the activity's single onClick. bind looks up each view by id through
 * the Finder and casts it to the field's type. It groups related ids into ordered lists, whose
 * positions the activity reads by index. Each clickable view is also stored on the InnerUnbinder
 * that bind returns. A later unbind uses those stored views to remove the listeners, nulls every
 * bound field, and can run only once per binding.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.activity;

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

import com.lorrilio.lifes.talvolix.R;

public class JDOrderDetailActivity$$ViewBinder<T extends JDOrderDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is bound. Without these references, unbind could not remove the listeners.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string only feeds the error message. findRequiredView fails instead of
        // returning null, so once bind completes every field it sets holds a view.
        view = (View) finder.findRequiredView(source, R.id.tab_image_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (ImageView) finder.castView(view, R.id.tab_image_back, "field 'ivBack'");
        unbinder.backView = view;
        // The debouncing listener collapses rapid repeat clicks and hands the view to the
        // activity's one onClick, which tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Kept as a plain View because only its visibility is used. The activity shows it once
        // order detail has loaded.
        target.scroll_container = (View) finder.findRequiredView(source, R.id.scroll_container, "field 'scroll_container'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tab_text, "field 'tvTitle'"), R.id.tab_text, "field 'tvTitle'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.detail_recyclerview, "field 'recyclerView'"), R.id.detail_recyclerview, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.detail_car_rl, "field 'rlCar' and method 'onClick'");
        target.rlCar = (RelativeLayout) finder.castView(view, R.id.detail_car_rl, "field 'rlCar'");
        unbinder.carView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlUser = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.detail_user_rl, "field 'rlUser'"), R.id.detail_user_rl, "field 'rlUser'");
        view = (View) finder.findRequiredView(source, R.id.detail_conn_ll, "field 'llConn' and method 'onClick'");
        target.llConn = (LinearLayout) finder.castView(view, R.id.detail_conn_ll, "field 'llConn'");
        unbinder.connView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llVip = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_vip, "field 'llVip'"), R.id.ll_vip, "field 'llVip'");
        target.tvVip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.detail_order_vip, "field 'tvVip'"), R.id.detail_order_vip, "field 'tvVip'");
        target.rlFooter = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.footer, "field 'rlFooter'"), R.id.footer, "field 'rlFooter'");
        // The footer cancel and submit views get no field of their own at this point; they are
        // looked up only to attach click handling. The same two views are bound again as the
        // tvFooter list below.
        unbinder.footerCancelView = view = (View) finder.findRequiredView(source, R.id.detail_footer_cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        unbinder.footerSubmitView = view = (View) finder.findRequiredView(source, R.id.detail_footer_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The position in each list is the contract with the activity, which reads entries by
        // index: here index 0 is the state title and index 1 is the countdown time text.
        target.tvStates = Utils.listOf(new TextView[]{
                (TextView) finder.findRequiredView(source, R.id.detail_state_title, "field 'tvStates'"),
                (TextView) finder.findRequiredView(source, R.id.detail_state_time, "field 'tvStates'")
        });
        target.ivState = Utils.listOf(new ImageView[]{
                (ImageView) finder.findRequiredView(source, R.id.detail_state_icon, "field 'ivState'"),
                (ImageView) finder.findRequiredView(source, R.id.detail_state, "field 'ivState'")
        });
        target.tvCarInfos = Utils.listOf(new TextView[]{
                (TextView) finder.findRequiredView(source, R.id.detail_car_tv, "field 'tvCarInfos'"),
                (TextView) finder.findRequiredView(source, R.id.detail_time, "field 'tvCarInfos'")
        });
        target.tvUserInfos = Utils.listOf(new TextView[]{
                (TextView) finder.findRequiredView(source, R.id.detail_username, "field 'tvUserInfos'"),
                (TextView) finder.findRequiredView(source, R.id.detail_tel, "field 'tvUserInfos'"),
                (TextView) finder.findRequiredView(source, R.id.detail_address, "field 'tvUserInfos'"),
                (TextView) finder.findRequiredView(source, R.id.detail_store, "field 'tvUserInfos'"),
                (TextView) finder.findRequiredView(source, R.id.detail_note, "field 'tvUserInfos'")
        });
        // Ten entries, and position i is tvInfos.get(i) in the activity: for example, index 3 is
        // the pay time, 7 is the order amount and 9 is the red packet amount. Reordering the ids
        // moves values into the wrong labels.
        target.tvInfos = Utils.listOf(new TextView[]{
                (TextView) finder.findRequiredView(source, R.id.detail_order_no, "field 'tvInfos'"),
                (TextView) finder.findRequiredView(source, R.id.detail_order_time, "field 'tvInfos'"),
                (TextView) finder.findRequiredView(source, R.id.detail_order_pay_type, "field 'tvInfos'"),
                (TextView) finder.findRequiredView(source, R.id.detail_order_pay_time, "field 'tvInfos'"),
                (TextView) finder.findRequiredView(source, R.id.detail_order_ps, "field 'tvInfos'"),
                (TextView) finder.findRequiredView(source, R.id.detail_order_pro_amt, "field 'tvInfos'"),
                (TextView) finder.findRequiredView(source, R.id.detail_order_route_money, "field 'tvInfos'"),
                (TextView) finder.findRequiredView(source, R.id.detail_order_amt, "field 'tvInfos'"),
                (TextView) finder.findRequiredView(source, R.id.detail_order_ps_time, "field 'tvInfos'"),
                (TextView) finder.findRequiredView(source, R.id.detail_order_red_money, "field 'tvInfos'")
        });
        // Index 0 is the pay time row and index 1 is the delivery time row; the activity hides
        // them by these positions.
        target.llInfo = Utils.listOf(new LinearLayout[]{
                (LinearLayout) finder.findRequiredView(source, R.id.detail_order_pay_time_ll, "field 'llInfo'"),
                (LinearLayout) finder.findRequiredView(source, R.id.detail_order_ps_time_ll, "field 'llInfo'")
        });
        // These are the same views that were given click listeners above. Index 0 is cancel and
        // index 1 is submit, and the activity relabels or hides them by index.
        target.tvFooter = Utils.listOf(new TextView[]{
                (TextView) finder.findRequiredView(source, R.id.detail_footer_cancel, "field 'tvFooter'"),
                (TextView) finder.findRequiredView(source, R.id.detail_footer_submit, "field 'tvFooter'")
        });
        return unbinder;
    }

    /**
     * A protected factory, so a subclass binder can return its own unbinder type.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the bound activity plus the five views that received click listeners. The target is
     * cleared after the first unbind.
     */
    protected static class InnerUnbinder<T extends JDOrderDetailActivity> implements Unbinder {
        private T target;
        View backView;
        View carView;
        View connView;
        View footerCancelView;
        View footerSubmitView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, so each binding can be
            // released only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Only the five clickable views need their listeners removed; all other bindings are
         * released by nulling the activity's fields.
         */
        protected void unbind(T target) {
            backView.setOnClickListener(null);
            target.ivBack = null;

            target.scroll_container = null;
            target.tvTitle = null;
            target.recyclerView = null;
            carView.setOnClickListener(null);
            target.rlCar = null;
            target.rlUser = null;
            connView.setOnClickListener(null);
            target.llConn = null;
            target.llVip = null;
            target.tvVip = null;
            target.rlFooter = null;
            footerCancelView.setOnClickListener(null);
            footerSubmitView.setOnClickListener(null);
            target.tvStates = null;
            target.ivState = null;
            target.tvCarInfos = null;
            target.tvUserInfos = null;
            target.tvInfos = null;
            target.llInfo = null;
            target.tvFooter = null;
        }
    }
}
