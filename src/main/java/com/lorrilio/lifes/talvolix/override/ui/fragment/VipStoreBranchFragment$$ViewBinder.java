/*
 * Binds the branch list: bind finds the required R.id.recyclerView view in the source, casts it
 * into the fragment's recyclerView field and returns an unbinder for that fragment. unbind nulls
 * the field and then the unbinder's own reference, so calling it a second time throws
 * IllegalStateException.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * 类描述：   [门店信息的分店信息FragmentViewBinder]
 */
public class VipStoreBranchFragment$$ViewBinder<T extends VipStoreBranchFragment> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends VipStoreBranchFragment> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			// Nulling target after clearing is what lets the check above detect a repeated unbind.
			target = null;
		}

		protected void unbind(T target) {
			target.recyclerView = null;
		}
	}
}
