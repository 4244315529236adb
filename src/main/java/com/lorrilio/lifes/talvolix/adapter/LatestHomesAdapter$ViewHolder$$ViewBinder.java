/*
 * Looks up each view of a latest-home list row by its id and stores it in the matching field of a
 * LatestHomesAdapter.ViewHolder. It then returns an unbinder that later clears those same fields.
 * bind must finish before the holder reads any of its views. The two classes share only the target
 * holder, which the unbinder keeps until unbind releases it.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * Works for the holder or any subclass of it, because the type parameter is bounded by
 * LatestHomesAdapter.ViewHolder and the fields are written through that type.
 */
public class LatestHomesAdapter$ViewHolder$$ViewBinder<T extends LatestHomesAdapter.ViewHolder> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		// The unbinder is built before any lookup, so it already holds the target that the field
		// writes below fill in.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		// findRequiredView fails when the id is not in source, so every id here must exist in the
		// inflated row layout; the quoted field name only labels that failure.
		target.tvStore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_latest_store, "field 'tvStore'"), R.id.item_latest_store, "field 'tvStore'");
		target.tvDistance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_latest_distance, "field 'tvDistance'"), R.id.item_latest_distance, "field 'tvDistance'");
		target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.item_latest_icon, "field 'ivIcon'"), R.id.item_latest_icon, "field 'ivIcon'");
		target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_latest_name, "field 'tvName'"), R.id.item_latest_name, "field 'tvName'");
		target.tvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_latest_info, "field 'tvInfo'"), R.id.item_latest_info, "field 'tvInfo'");
		target.tvVip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_latest_tv_vip, "field 'tvVip'"), R.id.item_latest_tv_vip, "field 'tvVip'");
		target.tvDiscount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_latest_tv_discount, "field 'tvDiscount'"), R.id.item_latest_tv_discount, "field 'tvDiscount'");
		target.tvMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_latest_tv_money, "field 'tvMoney'"), R.id.item_latest_tv_money, "field 'tvMoney'");
		target.tvGo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_latest_tv_go, "field 'tvGo'"), R.id.item_latest_tv_go, "field 'tvGo'");
		// Unlike the other ids, tv_red and tv_gift carry no item_latest prefix, so the row layout
		// must use exactly these ids.
		target.tvRed = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_red, "field 'tvRed'"), R.id.tv_red, "field 'tvRed'");
		target.tvGift = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'"), R.id.tv_gift, "field 'tvGift'");
		return unbinder;
	}

	/**
	 * This is a protected hook, so a subclass can return its own InnerUnbinder subclass and clear
	 * extra fields.
	 */
	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<T>(target);
	}

	/**
	 * The unbinder holds the target until unbind runs, so that it can null the fields that bind
	 * set.
	 */
	protected static class InnerUnbinder<T extends LatestHomesAdapter.ViewHolder> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// Nulling target after the first call makes a second unbind fail here instead of
			// silently doing nothing.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}

		/**
		 * Clears the same eleven fields that bind assigned, so the holder stops referencing the
		 * row's views; a field added to bind must also be cleared here.
		 */
		protected void unbind(T target) {
			target.tvStore = null;
			target.tvDistance = null;
			target.ivIcon = null;
			target.tvName = null;
			target.tvInfo = null;
			target.tvVip = null;
			target.tvDiscount = null;
			target.tvMoney = null;
			target.tvGo = null;
			target.tvRed = null;
			target.tvGift = null;
		}
	}
}
