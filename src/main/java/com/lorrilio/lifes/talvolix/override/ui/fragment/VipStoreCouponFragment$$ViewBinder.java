/*
 * Binds the coupon screen's views: bind looks up the required refresh layout, R.id.recyclerView
 * and R.id.tv_no_data views in the source, casts each into the matching fragment field and returns
 * an unbinder for that fragment. Unbinding nulls all three fields and then the unbinder's own
 * reference, so a second unbind throws IllegalStateException.
 */
package com.lorrilio.lifes.talvolix.override.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorrilio.lifes.talvolix.R;

/**
 * 类描述：   [门店详情的优惠券信息FragmentViewBinder]
 */
public class VipStoreCouponFragment$$ViewBinder<T extends VipStoreCouponFragment> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		View view;
		view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
		// castView casts to the field's declared type, so the view with this id must be a
		// SmartRefreshLayout.
		target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
		target.tvNoData = finder.castView(view, R.id.tv_no_data, "field 'tvNoData'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends VipStoreCouponFragment> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * A subclass can override this to clear more fields; unbind() stays final so the
		 * already-cleared check runs every time.
		 */
		protected void unbind(T target) {
			target.refreshLayout = null;
			target.recyclerView = null;
			target.tvNoData = null;
		}
	}
}
