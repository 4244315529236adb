/*
 * Static helpers for a RecyclerView. Two methods switch the list's current item animator between
 * instant and timed animations, and a third looks up the view holder at a layout position. All
 * three accept a null list and log errors instead of rethrowing them, returning false or null.
 */
package com.talvolix.commonlib.helper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public final class RecyclerHelper {

    private RecyclerHelper() {
    }

    /***
     * 清空列表动画
     *
     * @param recyclerView 列表对象
     * @return boolean true操作成功 false操作失败
     */
    public static boolean clearItemAnimator(RecyclerView recyclerView) {
        boolean result = false;
        // Success needs both a non-null list and an attached animator. A list whose animator was
        // set to null returns false and is left unchanged.
        if (recyclerView != null) {
            try {
                RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                if (itemAnimator != null) {
                    itemAnimator.setAddDuration(0L);
                    itemAnimator.setChangeDuration(0L);
                    itemAnimator.setMoveDuration(0L);
                    itemAnimator.setRemoveDuration(0L);
                    // Zero durations are not enough on their own for change animations. Turning
                    // them off on SimpleItemAnimator means item changes are not animated at all.
                    if (itemAnimator instanceof SimpleItemAnimator) {
                        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                    }
                    result = true;
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return result;
    }

    /***
     * 开启列表动画
     *
     * @param recyclerView 列表对象
     * @return boolean true操作成功 false操作失败
     */
    public static boolean openItemAnimator(RecyclerView recyclerView) {
        boolean result = false;
        if (recyclerView != null) {
            try {
                RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
                if (itemAnimator != null) {
                    // Durations are in milliseconds: 120 for adds and moves, 250 for changes and
                    // removals.
                    itemAnimator.setAddDuration(120);
                    itemAnimator.setChangeDuration(250);
                    itemAnimator.setMoveDuration(120);
                    itemAnimator.setRemoveDuration(250);
                    if (itemAnimator instanceof SimpleItemAnimator) {
                        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(true);
                    }
                    result = true;
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return result;
    }

    /***
     * 加载ViewHolder holder
     *
     * @param recyclerView 列表对象
     * @param position     位置
     * @param <T>          泛型 如果实在不能确定类型 可以使用VH 或者RecyclerView.ViewHolder
     * @return T ViewHolder
     */
    public static <T extends RecyclerView.ViewHolder> T find(RecyclerView recyclerView, int position) {
        T holder = null;
        if (recyclerView != null) {
            try {
                // The cast is unchecked and erased, so a holder of the wrong type is not caught
                // here. It fails with ClassCastException where the caller assigns the result. Null
                // comes back when no holder is laid out at that position.
                holder = (T) recyclerView.findViewHolderForLayoutPosition(position);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return holder;
    }

}
