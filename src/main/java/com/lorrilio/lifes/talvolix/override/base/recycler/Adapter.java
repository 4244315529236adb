/*
 * Base RecyclerView adapter over a shared collection: subclasses build holders in onCreateHolder,
 * and each holder fills itself in update. Every holder gets this adapter as its OnItemListener,
 * and the adapter passes its events on to an optional outside listener. The highest layout
 * position that has attached is kept in mLastPosition, and only items beyond it fade in.
 * notifyDataResetChanged moves that mark before a full refresh. Most steps catch Throwable and log
 * it instead of throwing.
 */
package com.lorrilio.lifes.talvolix.override.base.recycler;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.Log;

import java.util.Collection;

public abstract class Adapter<VH extends Holder, T> extends RecyclerView.Adapter<VH> implements OnItemListener {

    /**
     * One interpolator instance is reused by every fade this adapter starts.
     */
    private final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    protected final Collection<T> mData;
    public final Context mContext;

    /**
     * When false, buildAndStartAnimator skips the fade, so items appear at once.
     */
    protected boolean mAnimator = true;
    protected OnItemListener mOnItemListener;

    /**
     * Stays null until onAttachedToRecyclerView runs. The delayed capture of the first position
     * and the layout-manager query both need it.
     */
    private RecyclerView mRecycler;
    /**
     * A value of -1 means no position has been recorded yet.
     */
    private int mFirstPosition = -1;
    /**
     * Highest layout position that has attached so far. Items at or below it are not faded again.
     */
    private int mLastPosition = -1;

    public Adapter(Context context, Collection<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    @CallSuper
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.mRecycler = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @CallSuper
    @Override
    public void onViewAttachedToWindow(@NonNull VH bean) {
        // A failure in the framework call is logged so that position tracking below still runs.
        try {
            super.onViewAttachedToWindow(bean);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        try {
            final int position = bean.getLayoutPosition();
            // Only a new highest position fades in. For example, after positions 0 to 5 have
            // attached, scrolling back to 2 changes nothing.
            if (position > mLastPosition) {
                try {
                    mLastPosition = position;
                    // This runs when item 0 attaches. After 300 ms, mFirstPosition takes whatever
                    // mLastPosition has grown to, for example 7 if items 0 to 7 attached in the
                    // first pass. It is only set while mFirstPosition is still -1 or 0.
                    if (mLastPosition <= 0) {
                        mRecycler.postDelayed(() -> {
                            try {
                                if (mFirstPosition <= 0) mFirstPosition = mLastPosition;
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            }
                        }, 300L);
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
                buildAndStartAnimator(bean.itemView);
            } else {
                // If the data has shrunk below the mark, the mark falls back to mFirstPosition.
                // For example, with the mark at 20 and 10 items left, it drops to 7, so later rows
                // fade in again.
                if (mData.size() < mLastPosition) mLastPosition = mFirstPosition;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final VH holder = onCreateHolder(LayoutInflater.from(mContext), parent, viewType);
        // Holder clicks then reach onItemClick and onItemLongClick below, which pass them to
        // mOnItemListener.
        holder.setOnItemListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (holder != null) {
            try {
                // The holder gets the whole collection and picks its own item. A throw while
                // binding one row is logged and does not stop the others.
                holder.update(mData, position);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (mOnItemListener != null) mOnItemListener.onItemClick(view, position);
    }

    @Override
    public void onItemDoubleClick(View view, int position) {
        if (mOnItemListener != null) mOnItemListener.onItemDoubleClick(view, position);
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // With no listener this returns false, so the long press is not consumed.
        return mOnItemListener != null && mOnItemListener.onItemLongClick(view, position);
    }

    /**
     * 刷新视图数据
     *
     * @param args 刷新方式
     * @return Adapter
     */
    public <T extends Adapter> T notifyDataResetChanged(Object... args) {
        try {
            // With no arguments, findDataFromArgs returns true, which acts the same as passing
            // true.
            final Object data = findDataFromArgs(args);
            final int last = findLastVisibleItemPosition();
            if (data instanceof Boolean) {
                // true moves the mark to the last visible position, false leaves it as it is, and
                // a number such as -1 sets it directly so every item fades in again.
                if ((boolean) data) mLastPosition = last;
            } else if (data instanceof Number) {
                mLastPosition = ((Number) data).intValue();
            } else {
                mLastPosition = last;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        try {
            notifyDataSetChanged();
        } catch (Throwable e) {
            Log.e(e);
        }
        // The unchecked cast returns this adapter typed as the caller expects, so calls can be
        // chained.
        return (T) this;
    }

    /**
     * 设置事件监听器
     *
     * @param onItemListener OnItemListener
     * @return Adapter
     */
    @SuppressWarnings("unchecked")
    public <T extends Adapter> T setOnItemListener(OnItemListener onItemListener) {
        this.mOnItemListener = onItemListener;
        return (T) this;
    }

    /**
     * 构建并启动动画
     *
     * @param itemView View
     */
    private void buildAndStartAnimator(View itemView) {
        try {
            if (mAnimator && itemView != null) {
                // Fades the item's alpha from 0 to 1 at a steady rate over 300 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(itemView, "alpha", 0.0F, 1.0F);
                animator.setInterpolator(LINEAR_INTERPOLATOR);
                animator.setDuration(300L).start();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 查找数据获取方式
     *
     * @param args 参数信息
     * @return Object || Boolean || Number
     */
    private Object findDataFromArgs(Object... args) {
        return (args != null && args.length > 0) ? args[0] : true;
    }

    /**
     * 统计显示最大值
     *
     * @return last
     */
    private int findLastVisibleItemPosition() {
        int last = mLastPosition;
        try {
            // The layout manager is asked only when attached and when the data is smaller than the
            // current mark. In every other case the mark is returned unchanged.
            if (mRecycler != null && mData.size() < last) {
                RecyclerView.LayoutManager manager = mRecycler.getLayoutManager();
                if (manager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggered = (StaggeredGridLayoutManager) manager;
                    int num = staggered.getSpanCount();
                    int[] end = new int[num];
                    int[] start = new int[num];
                    staggered.findLastVisibleItemPositions(end);
                    staggered.findFirstVisibleItemPositions(start);
                    int max = -1;
                    for (int i = 0; i < num; i++) {
                        // Takes the largest first or last visible position across all spans. For
                        // example, spans with last positions [8, 9] and first positions [2, 3]
                        // give 9.
                        max = Math.max(Math.max(end[i], start[i]), max);
                    }
                    last = max;
                } else if (manager instanceof GridLayoutManager) {
                    GridLayoutManager grid = (GridLayoutManager) manager;
                    int end = grid.findLastVisibleItemPosition();
                    int start = grid.findFirstVisibleItemPosition();
                    // This is the last visible position: rows 10 to 15 visible give 15.
                    last = Math.max(end, start);
                } else if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linear = (LinearLayoutManager) manager;
                    int end = linear.findLastVisibleItemPosition();
                    int start = linear.findFirstVisibleItemPosition();
                    last = Math.max(end, start);
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return last;
    }

    /**
     * 创建Holder
     *
     * @param inflater LayoutInflater
     * @param parent   ViewGroup
     * @return Holder
     */
    @NonNull
    public abstract VH onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType);
}
