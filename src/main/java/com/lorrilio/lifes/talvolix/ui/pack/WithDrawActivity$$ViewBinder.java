/*
 * Binds the withdraw screen's views into WithDrawActivity's public fields and sends clicks from
 * four views to its onClick, looking each view up by id in the source through ButterKnife's
 * Finder. bind fills the fields, attaches the listeners and stores each clicked view in an
 * InnerUnbinder. That unbinder's unbind later removes those listeners and nulls the fields that
 * bind set. bind must run for a target before unbind, and unbind may run only once.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class WithDrawActivity$$ViewBinder<T extends WithDrawActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        target.mBg_rel = finder.castView(finder.findRequiredView(source, R.id.bg_rel, "field 'mBg_rel'"), R.id.bg_rel, "field 'mBg_rel'");
        target.mCanMoneyTv = finder.castView(finder.findRequiredView(source, R.id.getMoneyTv, "field 'mCanMoneyTv'"), R.id.getMoneyTv, "field 'mCanMoneyTv'");
        View view;
        view = finder.findRequiredView(source, R.id.toWea_check, "field 'mCheck' and method 'onClick'");
        target.mCheck = finder.castView(view, R.id.toWea_check, "field 'mCheck'");
        // The raw view is kept so unbind can remove its listener after the field itself is nulled.
        unbinder.checkView = view;
        // DebouncingOnClickListener ignores a second click in the same frame, so a quick double
        // tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mOney_edit = finder.castView(finder.findRequiredView(source, R.id.money_edit, "field 'mOney_edit'"), R.id.money_edit, "field 'mOney_edit'");
        view = finder.findRequiredView(source, R.id.get_btn, "field 'mBtn' and method 'onClick'");
        target.mBtn = finder.castView(view, R.id.get_btn, "field 'mBtn'");
        unbinder.getBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back and next views have no field of their own, but they still get listeners and are
        // kept for unbind.
        view = finder.findRequiredView(source, R.id.tab_image_back, "method 'onClick'");
        unbinder.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tab_next, "method 'onClick'");
        unbinder.nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // List order fixes the indexes the activity uses: mTabImages has iv_left_top at 0 and
        // tab_image_back at 1, and mTabTexts has tab_text at 0 and tab_next at 1.
        target.mTabImages = Utils.listOf(finder.<ImageView>findRequiredView(source, R.id.iv_left_top, "field 'mTabImages'"), finder.<ImageView>findRequiredView(source, R.id.tab_image_back, "field 'mTabImages'"));
        target.mTabTexts = Utils.listOf(finder.<TextView>findRequiredView(source, R.id.tab_text, "field 'mTabTexts'"), finder.<TextView>findRequiredView(source, R.id.tab_next, "field 'mTabTexts'"));
        target.mOurTests = Utils.listOf(finder.<TextView>findRequiredView(source, R.id.hand_priceTv, "field 'mOurTests'"), finder.<TextView>findRequiredView(source, R.id.daotv, "field 'mOurTests'"));
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends WithDrawActivity> implements Unbinder {
        private T target;
        View getBtnView, checkView, backView, nextView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * Overridable so a subclass can clear more bindings; it runs while the target is still
         * held.
         */
        protected void unbind(T target) {
            target.mBg_rel = null;
            target.mCanMoneyTv = null;
            this.checkView.setOnClickListener(null);
            target.mCheck = null;
            target.mOney_edit = null;
            this.getBtnView.setOnClickListener(null);
            target.mBtn = null;
            this.backView.setOnClickListener(null);
            this.nextView.setOnClickListener(null);
            target.mTabImages = null;
            target.mTabTexts = null;
            target.mOurTests = null;
        }
    }
}
