/*
 * Binds MessageHtmlActivity's views on top of what the superclass binder binds, and undoes both on
 * unbind. bind calls super.bind first and casts its result to this class's InnerUnbinder. It then
 * finds five required views by id, stores them in the activity's public fields, and sends
 * debounced clicks on the background layout to the activity's onClick. InnerUnbinder keeps that
 * clicked view so unbind can remove its listener before nulling the fields.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.ui.base.WebBaseActivity$$ViewBinder;

public class MessageHtmlActivity$$ViewBinder<T extends MessageHtmlActivity> extends WebBaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast only holds if super.bind returns the object built by createUnbinder below.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        // Views binding
        View view;
        // findRequiredView fails with this description if bg_rel is absent from the layout. The
        // same view fills the field and takes the click handler.
        view = finder.findRequiredView(source, R.id.bg_rel, "field 'mBgRel' and method 'onClick'");
        target.mBgRel = finder.castView(view, R.id.bg_rel, "field 'mBgRel'");
        // Kept so unbind can detach the click listener, which holds a reference to the target.
        unbinder.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mBackImg = finder.castView(
                finder.findRequiredView(source, R.id.tab_image_back, "field 'mBackImg'"), R.id.tab_image_back, "field 'mBackImg'");
        target.mTitleTv = finder.castView(
                finder.findRequiredView(source, R.id.tab_text, "field 'mTitleTv'"), R.id.tab_text, "field 'mTitleTv'");
        target.mWebView = finder.castView(
                finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'"), R.id.mWebView, "field 'mWebView'");
        target.mProgress = finder.castView(
                finder.findRequiredView(source, R.id.pro_web, "field 'mProgress'"), R.id.pro_web, "field 'mProgress'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends MessageHtmlActivity> extends WebBaseActivity$$ViewBinder.InnerUnbinder<T> {
        View view;

        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            // view is set only in bind, so unbind expects bind to have run first.
            view.setOnClickListener(null);
            target.mBgRel = null;
            target.mBackImg = null;
            target.mTitleTv = null;
            target.mWebView = null;
            target.mProgress = null;
        }
    }
}
