/*
 * Binds a product row's icon, label, two price views and a four-view text list into a
 * MIne_hui_order_son_Adapter.Holder, and returns an unbinder that nulls those fields again. bind
 * must run before the holder reads them.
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

public class MIne_hui_order_son_Adapter$Holder$$ViewBinder<T extends MIne_hui_order_son_Adapter.Holder> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_detail_icon, "field 'ivIcon'"), R.id.item_detail_icon, "field 'ivIcon'");
		target.tvRed = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'"), R.id.tv_red, "field 'tvRed'");
		target.tvPriceBefore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_detail_price_before, "field 'tvPriceBefore'"), R.id.item_detail_price_before, "field 'tvPriceBefore'");
		target.tvPricePay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_pay, "field 'tvPricePay'"), R.id.tv_price_pay, "field 'tvPricePay'");
		// The list order is title, info, price and count, and the adapter reads the views by index
		// 0 to 3 in that order. Changing the order here changes which view shows which value.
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

	protected static class InnerUnbinder<T extends MIne_hui_order_son_Adapter.Holder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// A cleared target means unbind already ran, so the second call throws
			// IllegalStateException.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Nulls each of the five fields set by bind, including the whole tvTracks list.
		 */
		protected void unbind(T target) {
			target.ivIcon = null;
			target.tvRed = null;
			target.tvPriceBefore = null;
			target.tvPricePay = null;
			target.tvTracks = null;
		}
	}
}
