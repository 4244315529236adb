/*
 * Binds ChangeCityListActivity's six view fields from its layout and wires the back image's clicks
 * to setOnClick, then returns an unbinder that undoes both. bind looks up each view by id and
 * casts it to the field's type. The unbinder keeps the back view so its listener can be removed
 * later. It may be used once, after which it drops the target.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class ChangeCityListActivity$$ViewBinder<T extends ChangeCityListActivity> implements ViewBinder<T> {

	/**
	 * Protected so a subclass binder can return its own unbinder subclass that clears more fields.
	 */
	protected ChangeCityListActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
		return new ChangeCityListActivity$$ViewBinder.InnerUnbinder<>(target);
	}

	@Override
	public Unbinder bind(Finder finder, final T target, Object source) {
		ChangeCityListActivity$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
		// Butter Knife's findRequiredView throws if the id is absent, and the quoted text names
		// the field and method in that error.
		View view = (View)finder.findRequiredView(source, R.id.tab_image_back, "field \'mBackImg\' and method \'setOnClick\'");
		target.mBackImg = (ImageView)finder.castView(view, R.id.tab_image_back, "field \'mBackImg\'");
		unbinder.tabImageBackView = view;
		// The debouncing listener drops further clicks until the current one has been handled, so
		// a quick double tap runs setOnClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.setOnClick(clickedView);
			}
		});
		target.mTitleTv = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tab_text, "field \'mTitleTv\'"), R.id.tab_text, "field \'mTitleTv\'");
		target.mRightTop = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_right_top, "field \'mRightTop\'"), R.id.iv_right_top, "field \'mRightTop\'");
		target.mBgRel = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.bg_rel, "field \'mBgRel\'"), R.id.bg_rel, "field \'mBgRel\'");
		target.mAddImg = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.add_img, "field \'mAddImg\'"), R.id.add_img, "field \'mAddImg\'");
		target.mListRecy = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.listRecy, "field \'mListRecy\'"), R.id.listRecy, "field \'mListRecy\'");
		return unbinder;
	}

	protected static class InnerUnbinder<T extends ChangeCityListActivity> implements Unbinder {
		private T target;
		View tabImageBackView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			if(this.target == null) {
				// A second unbind finds the target already null and ends here.
				throw new IllegalStateException("Bindings already cleared.");
			} else {
				this.unbind(this.target);
				this.target = null;
			}
		}

		protected void unbind(T target) {
			// Relies on bind having set tabImageBackView; removing the listener stops the view
			// holding the activity through the anonymous class.
			this.tabImageBackView.setOnClickListener(null);
			target.mBackImg = null;
			target.mTitleTv = null;
			target.mRightTop = null;
			target.mBgRel = null;
			target.mAddImg = null;
			target.mListRecy = null;
		}
	}
}
