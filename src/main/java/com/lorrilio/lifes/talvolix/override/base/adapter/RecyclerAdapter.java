/*
 * Base RecyclerView adapter that binds each row by handing the whole bean collection and the
 * position to the holder's update. It fades in rows the first time they appear further down the
 * list and offers image loading and click-listener setters to subclasses. The listeners are stored
 * in protected fields, and this class does not call them itself.
 */
package com.lorrilio.lifes.talvolix.override.base.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.callback.view.OnItemClickListener;
import com.talvolix.commonlib.callback.view.OnItemLongClickListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

import java.util.ArrayList;
import java.util.Collection;

/**
 * description: Recycle适配器
 */
public abstract class RecyclerAdapter<V extends RecyclerHolder>
        extends RecyclerView.Adapter<V> {

    private final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    /**
     * Highest layout position animated so far; starting at -1 lets position 0 animate.
     */
    private int mLastPosition = -1;

    protected final Context mContext;
    /**
     * Kept by reference, not copied, so the item count follows later changes the caller makes to
     * the collection.
     */
    protected final Collection<? extends BaseBean> mCollections;
    protected OnItemClickListener mOnItemClickListener;
    protected OnItemLongClickListener mOnItemLongClickListener;

    public RecyclerAdapter(Context context, Collection<? extends BaseBean> collections) {
        mContext = context;
        mCollections = collections;
    }

    public RecyclerAdapter(Context context) {
        // The item count starts at 0.
        this(context, new ArrayList<>());
    }

    @Override
    public void onViewAttachedToWindow(V holder) {
        try {
            super.onViewAttachedToWindow(holder);
        } catch (Exception e) {
            Log.e(e.toString());
        } finally {
            // Only rows below the furthest one seen fade in: after rows 0 to 5 have shown,
            // scrolling back to row 2 skips the animation, while row 6 fades in and becomes the
            // new mark. The finally block runs this even when super throws.
            if (holder.getLayoutPosition() > mLastPosition) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(holder.itemView, "alpha", 0f, 1f);
                animator.setDuration(300).start();
                animator.setInterpolator(LINEAR_INTERPOLATOR);
                mLastPosition = holder.getLayoutPosition();
            }
        }
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        // True for every non-null holder since V extends RecyclerHolder, so only a null holder is
        // skipped.
        if (holder instanceof RecyclerHolder) {
            holder.update(mCollections, position);
        }
    }

    @Override
    public int getItemCount() {
        return mCollections.size();
    }

    protected void imageLoader(ImageView imageView, String uri) {
        // Falls back to R.mipmap.default_image and passes 0 as the loading image.
        imageLoader(imageView, uri, R.mipmap.default_image);
    }

    protected void imageLoader(ImageView imageView, String uri, int defaultImageRes) {
        imageLoader(imageView, uri, 0, defaultImageRes);
    }

    protected void imageLoader(ImageView imageView, String uri, int loadingImageRes, int defaultImageRes) {
        ImageHelper.imageLoader(mContext, imageView, uri, loadingImageRes, defaultImageRes);
    }

    /**
     * Set the listener that will be called when the item is clicked.
     *
     * @param listener The listener that will be called when the item is clicked.
     */
    public RecyclerAdapter setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    /**
     * Set the listener that will be called when the item is long clicked.
     *
     * @param listener The listener that will be called when the item is long clicked.
     */
    public RecyclerAdapter setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
        return this;
    }
}
