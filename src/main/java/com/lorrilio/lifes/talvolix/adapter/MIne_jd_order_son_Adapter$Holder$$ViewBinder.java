/*
 * Binds the icon and four-view text list of a JD product row into
 * MIne_jd_order_son_Adapter.Holder, and returns an unbinder that later nulls both fields. The
 * second unbind throws.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

public class MIne_jd_order_son_Adapter$Holder$$ViewBinder<T extends MIne_jd_order_son_Adapter.Holder> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_detail_icon, "field 'ivIcon'"), R.id.item_detail_icon, "field 'ivIcon'");
		// The views are read in the order title, info, price and count, and the adapter addresses
		// them by index 0 to 3.
		target.tvTracks = Utils.listOf(new TextView[]{
				(TextView) finder.findRequiredView(source, R.id.item_detail_title, "field 'tvTracks'"),
				(TextView) finder.findRequiredView(source, R.id.item_detail_info, "field 'tvTracks'"),
				(TextView) finder.findRequiredView(source, R.id.item_detail_price, "field 'tvTracks'"),
				(TextView) finder.findRequiredView(source, R.id.item_detail_num, "field 'tvTracks'")});
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	protected static class InnerUnbinder<T extends MIne_jd_order_son_Adapter.Holder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Clears the two fields that bind assigned.
		 */
		protected void unbind(T target) {
			target.ivIcon = null;
			target.tvTracks = null;
		}
	}
}
