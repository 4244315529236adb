package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.lorrilio.lifes.talvolix.R;

/**
 * Fills a ScecialAdapter.ViewHolder's view fields from its item view and returns an unbinder that
 * clears them again.
 */
public class ScecialAdapter$ViewHolder$$ViewBinder<T extends ScecialAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView throws when the layout lacks the id, so every id here must exist in
        // item_jd_special.
        target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.item_special_icon, "field 'ivIcon'"), R.id.item_special_icon, "field 'ivIcon'");
        target.llGo = finder.castView(finder.findRequiredView(source, R.id.item_special_go, "field 'llGo'"), R.id.item_special_go, "field 'llGo'");
        // This list order fixes the indices update() relies on: 0 name, 1 sold share, 2 original
        // price, 3 price, 5 sold count, 6 and 7 the two tags, 8 red packet. Reordering these lines
        // breaks those rows.
        target.tvProducts = Utils.listOf(
                finder.findRequiredView(source, R.id.item_special_name, "field 'tvProducts'"),
                finder.findRequiredView(source, R.id.item_special_num, "field 'tvProducts'"),
                finder.findRequiredView(source, R.id.item_special_ori_price, "field 'tvProducts'"),
                finder.findRequiredView(source, R.id.item_special_price, "field 'tvProducts'"),
                finder.findRequiredView(source, R.id.item_special_active, "field 'tvProducts'"),
                finder.findRequiredView(source, R.id.item_special_go_num, "field 'tvProducts'"),
                finder.findRequiredView(source, R.id.item_special_today_hot, "field 'tvProducts'"),
                finder.findRequiredView(source, R.id.item_special_limit_time, "field 'tvProducts'"),
                finder.findRequiredView(source, R.id.tv_red, "field 'tvProducts'"));
        return unbinder;
    }

    /**
     * Creates a unbinder that can remove the bindings in {@link #bind(Finder, Object, Object)}.
     * Subclasses can override this method to provide alternate bindings unbinder implementations.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Simple unbinder that can remove the bindings made in the corresponding {@link #bind(Finder, Object, Object)}.
     * Subclasses can extend this to provide additional behavior upon {@link #unbind()} call.
     */
    protected static class InnerUnbinder<T extends ScecialAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind() throws, because the first call clears target.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(this.target);
            this.target = null;
        }

        /**
         * Perform any work necessary to remove the view bindings.
         */
        protected void unbind(T target) {

            // Nulling the fields drops the holder's references to the item's views.
            target.ivIcon = null;
            target.llGo = null;
            target.tvProducts = null;

        }
    }
}
