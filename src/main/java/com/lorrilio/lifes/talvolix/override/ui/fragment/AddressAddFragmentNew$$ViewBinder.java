/*
 * Binds the views of an AddressAddFragmentNew to its fields and click handler through
 * ButterKnife's Finder, and returns an InnerUnbinder that undoes the binding. bind looks up each
 * required view in the source and casts the ones that back a field into the target. For each of
 * the six clickable views it records the view on the unbinder and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind may succeed only once: it
 * clears listeners and fields and then drops the target, so a second call throws.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

@SuppressWarnings("unchecked")
public class AddressAddFragmentNew$$ViewBinder<T extends AddressAddFragmentNew> implements ViewBinder<T> {
    /**
     * The ButterKnife view internal unbinder implementation
     *
     * @param <T> The type of the target.
     */
    protected static class InnerUnbinder<T extends AddressAddFragmentNew> implements Unbinder {
        /**
         * Set to null after unbinding and checked by unbind() to detect a repeat call.
         */
        private T target;
        /**
         * Keep the clickable views so unbind can remove their listeners; views bound only to a
         * field need no entry here.
         */
        View view2131230939;
        View view2131231148;
        View view2131231583;
        View view2131231650;
        View view2131233239;
        View view2131233875;

        /**
         * InnerUnbinder
         *
         * @param target T
         */
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Reads the target into a local, clears everything through the overridable unbind(T),
            // then nulls the field so the check below rejects any later call.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

        /**
         * unbind
         *
         * @param target T
         */
        protected void unbind(T target) {
            // Removes each listener recorded during bind and nulls each bound field, so bind must
            // have completed first; an unrecorded view field would be null here.
            this.view2131230939.setOnClickListener(null);
            target.btn_address_save = null;
            target.et_address_name = null;
            target.et_address_phone = null;
            target.et_address_detail = null;
            target.tv_number = null;
            target.et_number = null;
            this.view2131233239.setOnClickListener(null);
            target.tv_address_value = null;
            target.switch_address_check = null;
            this.view2131231583.setOnClickListener(null);
            this.view2131231148.setOnClickListener(null);
            this.view2131233875.setOnClickListener(null);
            this.view2131231650.setOnClickListener(null);
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded on it
        // as it is found; createUnbinder is the hook a subclass can override.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is missing from the source, so every view listed in
        // this method must exist in the layout; the description string names the field and method
        // in that error.
        view = finder.findRequiredView(source, R.id.btn_address_save, "field 'btn_address_save' and method 'onClick'");
        target.btn_address_save = finder.castView(view, R.id.btn_address_save, "field 'btn_address_save'");
        unbinder.view2131230939 = view;
        // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
        // double tap on save reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_address_name, "field 'et_address_name'");
        target.et_address_name = finder.castView(view, R.id.et_address_name, "field 'et_address_name'");
        view = finder.findRequiredView(source, R.id.et_address_phone, "field 'et_address_phone'");
        target.et_address_phone = finder.castView(view, R.id.et_address_phone, "field 'et_address_phone'");
        view = finder.findRequiredView(source, R.id.et_address_detail, "field 'et_address_detail'");
        target.et_address_detail = finder.castView(view, R.id.et_address_detail, "field 'et_address_detail'");
        view = finder.findRequiredView(source, R.id.tv_number, "field 'tv_number'");
        target.tv_number = finder.castView(view, R.id.tv_number, "field 'tv_number'");
        view = finder.findRequiredView(source, R.id.et_number, "field 'et_number'");
        target.et_number = finder.castView(view, R.id.et_number, "field 'et_number'");
        view = finder.findRequiredView(source, R.id.tv_address_value, "field 'tv_address_value' and method 'onClick'");
        target.tv_address_value = finder.castView(view, R.id.tv_address_value, "field 'tv_address_value'");
        unbinder.view2131233239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.switch_address_check, "field 'switch_address_check'");
        target.switch_address_check = finder.castView(view, R.id.switch_address_check, "field 'switch_address_check'");
        // This id and the one below are passed as raw values; these views are only wired for
        // clicks and are not stored in a target field.
        view = finder.findRequiredView(source, 2131231583, "method 'onClick'");
        unbinder.view2131231583 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.detail_container, "method 'onClick'");
        unbinder.view2131231148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, 2131233875, "method 'onClick'");
        unbinder.view2131233875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_address_location, "method 'onClick'");
        unbinder.view2131231650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller must keep this object to release the listeners and fields later.
        return unbinder;
    }

    /**
     * createUnbinder
     *
     * @param target T
     * @return InnerUnbinder
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }
}
