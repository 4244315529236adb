/*
 * Binds the comment screen's two views: bind looks up the required R.id.rv_comment and
 * R.id.tv_no_data views in the source, casts them into rvComment and tvNoData, and returns an
 * unbinder for the fragment. Unbinding nulls both fields and then the held fragment, and a second
 * unbind throws IllegalStateException.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * 类描述：   [门店详情的评论信息FragmentViewBinder]
 */
public class VipStoreCommentFragment$$ViewBinder<T extends VipStoreCommentFragment> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.rv_comment, "field 'rvComment'");
		target.rvComment = finder.castView(view, R.id.rv_comment, "field 'rvComment'");
		// Each lookup is a required one, so both ids must exist in the view being bound or binding
		// fails.
		view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
		target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends VipStoreCommentFragment> implements Unbinder {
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
			target.rvComment = null;
			target.tvNoData = null;
		}
	}
}
