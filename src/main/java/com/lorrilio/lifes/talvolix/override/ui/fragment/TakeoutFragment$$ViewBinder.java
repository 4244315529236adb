/*
 * Binds the takeout list view: bind looks up the required R.id.rv_home_pro view in the source,
 * casts it and stores it in the fragment's rvHomePro field, then returns an unbinder holding that
 * fragment. Calling unbind clears the field and then drops the fragment reference, so a second
 * call throws IllegalStateException.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * 类描述：   [外卖Fragment的ViewBinder]
 */
public class TakeoutFragment$$ViewBinder<T extends TakeoutFragment> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.rv_home_pro, "field 'rvHomePro'");
		target.rvHomePro = finder.castView(view, R.id.rv_home_pro, "field 'rvHomePro'");
		return unbinder;
	}

	/**
	 * Protected so a subclass can return its own InnerUnbinder that also clears fields of its own.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends TakeoutFragment> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		protected void unbind(T target) {
			target.rvHomePro = null;
		}
	}
}
