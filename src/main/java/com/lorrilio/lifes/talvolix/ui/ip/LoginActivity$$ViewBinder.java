/*
 * Wires the login screen's views into LoginActivity's public fields and routes six clickable views
 * to its single onClick method. It returns an unbinder that reverses this work. bind looks up each
 * view by resource id through the Finder and casts it to the field's type. For each clickable view
 * it keeps the raw View on the InnerUnbinder, so unbind can later remove the listener. The
 * unbinder holds the activity until unbind is called once, and a second call throws. The quoted
 * field names are used only in the error raised when a view is missing or has the wrong type.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found. createUnbinder is the hook through which a subclass can supply its own
        // InnerUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
        target.mBg_layout = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBg_layout'"), R.id.bg_rel, "field 'mBg_layout'");
        view = finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = finder.castView(view, R.id.tab_image_back, "field 'mBackImg'");
        unbinder.backImgView = view;
        // Each of the six listeners forwards to the same target.onClick, which tells the views
        // apart by id. The debouncing base class drops a repeat click that arrives right after one
        // it already handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.login_btn, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = finder.castView(view, R.id.login_btn, "field 'btnLogin'");
        unbinder.loginBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // get_verif_btn carries no field of its own here, but it is looked up again below for
        // mBtnLists. The same Button instance therefore receives both the click listener and a
        // list slot.
        view = finder.findRequiredView(source, R.id.get_verif_btn, "method 'onClick'");
        unbinder.getVerifBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.onetv, "method 'onClick'");
        unbinder.onetvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.agrementTv, "method 'onClick'");
        unbinder.agrementTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.agrementTv2, "method 'onClick'");
        unbinder.agrementTv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLeftTvs = Utils.listOf(
                (TextView) finder.findRequiredView(source, R.id.phoneNumTv, "field 'mLeftTvs'"),
                (TextView) finder.findRequiredView(source, R.id.verifTv, "field 'mLeftTvs'"));
        target.mEdLists = Utils.listOf(
                (EditText) finder.findRequiredView(source, R.id.phone_edit, "field 'mEdLists'"),
                (EditText) finder.findRequiredView(source, R.id.verif_edit, "field 'mEdLists'"));
        // The list order sets the indexes LoginActivity relies on: index 0 is get_verif_btn, which
        // runs the countdown, and index 1 is login_btn. In mLeftTvs and mEdLists, likewise, the
        // phone views sit at index 0 and the code views at index 1.
        target.mBtnLists = Utils.listOf(
                (Button) finder.findRequiredView(source, R.id.get_verif_btn, "field 'mBtnLists'"),
                (Button) finder.findRequiredView(source, R.id.login_btn, "field 'mBtnLists'"));
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
        private T target;

        View backImgView;
        View loginBtnView;
        View getVerifBtnView;
        View onetvView;
        View agrementTvView;
        View agrementTv2View;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind has already run. Throwing here keeps a second call from
            // touching views whose bindings are gone.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Nulls every bound field and detaches all six click listeners, so the views no longer
         * call back into the activity. The public unbind() nulls target only after this returns,
         * so an override that skips this body leaves the listeners attached.
         */
        protected void unbind(T target) {
            target.mTitleTv = null;
            target.mBg_layout = null;
            backImgView.setOnClickListener(null);
            target.mBackImg = null;
            loginBtnView.setOnClickListener(null);
            target.btnLogin = null;
            getVerifBtnView.setOnClickListener(null);
            onetvView.setOnClickListener(null);
            agrementTvView.setOnClickListener(null);
            agrementTv2View.setOnClickListener(null);
            target.mLeftTvs = null;
            target.mEdLists = null;
            target.mBtnLists = null;
        }
    }
}
