/*
 * Wires the views of PayCarAddedActivity's layout into the activity's fields and click handling,
 * and undoes that wiring later. bind looks up each view by id through the Finder, casts it to the
 * field's type and assigns it. The pay button and one more view also get a debounced click
 * listener that forwards to onViewClicked. bind returns an InnerUnbinder that keeps those two
 * views, so unbind can clear their listeners and null every bound field again.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;
import com.lorrilio.lifes.talvolix.override.widget.ScrollRecyclerView;

public class PayCarAddedActivity$$ViewBinder<T extends PayCarAddedActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first so each view that gets a listener can be stored on it as it
        // is bound.
        PayCarAddedActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        
        // findRequiredView fails with the given description when the id is not in the source, and
        // castView fails when the view is not of the field's type. A layout change that drops or
        // retypes one of these views therefore shows up here, at bind time.
        target.mtb_title = (MultipleTitleBar) finder.castView(finder.findRequiredView(source, 2131232148, "field 'mtb_title'"), 2131232148, "field 'mtb_title'");
        target.title_middle_name = (TextView) finder.castView(finder.findRequiredView(source, 2131232956, "field 'title_middle_name'"), 2131232956, "field 'title_middle_name'");
        target.tvShopname = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_shopname, "field 'tvShopname'"), R.id.tv_shopname, "field 'tvShopname'");
        target.tvTotalPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvTotalKind = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_total_kind, "field 'tvTotalKind'"), R.id.tv_total_kind, "field 'tvTotalKind'");
        target.etMessage = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_message, "field 'etMessage'"), R.id.et_message, "field 'etMessage'");
        target.tvMessageNum = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_message_num, "field 'tvMessageNum'"), R.id.tv_message_num, "field 'tvMessageNum'");
        target.msgRightOne = (TextView) finder.castView(finder.findRequiredView(source, R.id.msg_right_one, "field 'msgRightOne'"), R.id.msg_right_one, "field 'msgRightOne'");
        target.msgRightTwo = (TextView) finder.castView(finder.findRequiredView(source, R.id.msg_right_two, "field 'msgRightTwo'"), R.id.msg_right_two, "field 'msgRightTwo'");
        target.weachatCheck = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.weachat_check, "field 'weachatCheck'"), R.id.weachat_check, "field 'weachatCheck'");
        target.alipayCheck = (CheckBox) finder.castView(finder.findRequiredView(source, R.id.alipay_check, "field 'alipayCheck'"), R.id.alipay_check, "field 'alipayCheck'");
        target.sumTv = (TextView) finder.castView(finder.findRequiredView(source, R.id.sumTv, "field 'sumTv'"), R.id.sumTv, "field 'sumTv'");
        View view;
        // The pay button is both a field and a click target, so its view is looked up once and
        // reused for the cast, the unbinder and the listener.
        view = (View) finder.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
        target.payBtn = (Button) finder.castView(view, R.id.pay_btn, "field 'payBtn'");
        unbinder.payBtnView = view;
        // DebouncingOnClickListener drops clicks that come too soon after one it has already
        // handled, so a quick double tap on pay reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        target.rvAdded = (ScrollRecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv_added, "field 'rvAdded'"), R.id.rv_added, "field 'rvAdded'");
        // This view is bound only for its click, not to any activity field, so the unbinder's
        // backView is the only reference kept to it.
        view = (View) finder.findRequiredView(source, 2131232953, "method 'onViewClicked'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        
        return unbinder;
    }

    /**
     * Protected factory, so a subclass binder can return its own InnerUnbinder subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the target until unbind, plus the two views that carry listeners, because those
     * listeners must be cleared on the views themselves.
     */
    protected static class InnerUnbinder<T extends PayCarAddedActivity> implements Unbinder {
        private T target;

        View payBtnView;
        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws instead of touching
            // a released activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.mtb_title = null;
            target.title_middle_name = null;
            target.tvShopname = null;
            target.tvTotalPrice = null;
            target.tvTotalKind = null;
            target.etMessage = null;
            target.tvMessageNum = null;
            target.msgRightOne = null;
            target.msgRightTwo = null;
            target.weachatCheck = null;
            target.alipayCheck = null;
            target.sumTv = null;
            // Listeners are removed through the stored views rather than the activity fields,
            // because the second clickable view has no field and the fields are being nulled here.
            payBtnView.setOnClickListener(null);
            target.payBtn = null;
            target.rvAdded = null;
            backView.setOnClickListener(null);
        }
    }
}
