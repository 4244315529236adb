/*
 * Shows overlay tips inside an Activity by adding a view to its android.R.id.content FrameLayout
 * instead of using a system Toast. getView inflates each layout once and keeps it in mCacheViews,
 * keyed by layout id, so later calls reuse the same view object across activities. mViewTasks maps
 * each view to the runnable that removes it after its duration. Before adding a view, showTips
 * removes any cached view already in the frame, so a cached tip replaces the previous one;
 * hideTips removes cached tips early.
 */
package com.talvolix.commonlib.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.core.view.ViewCompat;

import com.talvolix.commonlib.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 悬浮提示管理
 */
public class ToastHelper {

    /**
     * 永久展示，不自动移除
     */
    public static final int LENGTH_FOREVER = -1;

    /**
     * 提示展示时长长度
     */
    public static final int LENGTH_1000 = 1 * 1000;

    /**
     * 提示展示时长长度
     */
    public static final int LENGTH_2000 = 2 * 1000;

    /**
     * 提示展示时长长度
     */
    public static final int LENGTH_3000 = 3 * 1000;

    /**
     * 视图缓存
     */
    private static final Map<Integer, View> mCacheViews = new HashMap<>();

    /**
     * 视图任务
     */
    private static final Map<View, Runnable> mViewTasks = new HashMap<>();

    /**
     * 构造函数
     */
    private ToastHelper() {
    }

    /**
     * 展示提示
     *
     * @param activity 启动界面
     * @param text     提示内容
     * @param length   提示长度
     */
    public static boolean showTips(Activity activity, CharSequence text, int length) {
        return showTips(activity, com.talvolix.commonlib.R.mipmap.warning, text, length);
    }

    /**
     * 展示提示
     *
     * @param activity 启动界面
     * @param resId    提示内容
     * @param text     提示内容
     * @param length   提示长度
     */
    public static boolean showTips(Activity activity, Object resId, CharSequence text, int length) {
        boolean result = false;
        try {
            // Empty text returns false and nothing is shown. The icon setter is chosen by type: an
            // Integer is a drawable resource id, a Bitmap or Drawable is set directly, and
            // anything else, including null, hides the icon.
            if (!TextUtils.isEmpty(text)) {
                // The tips_one view is cached, so repeated calls overwrite the same view. If
                // inflation failed, the view is null, and the resulting exception is logged and
                // returns false.
                View view = getView(activity, R.layout.tips_one);
                TextView tvTips = view.findViewById(R.id.tips_content);
                tvTips.setText(text);
                ImageView ivImage = view.findViewById(R.id.tips_image);
                ivImage.setVisibility(View.VISIBLE);
                if (resId instanceof Integer) {
                    ivImage.setImageResource((Integer) resId);
                } else if (resId instanceof Bitmap) {
                    ivImage.setImageBitmap((Bitmap) resId);
                } else if (resId instanceof Drawable) {
                    ivImage.setImageDrawable((Drawable) resId);
                } else {
                    ivImage.setVisibility(View.GONE);
                }
                result = showTips(activity, view, length);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return result;
    }

    /**
     * 展示提示
     *
     * @param activity 启动界面
     * @param view     提示视图
     * @return 是否展示
     */
    public static boolean showView(Activity activity, final View view) {
        return showTips(activity, view, LENGTH_FOREVER);
    }

    /**
     * 展示提示
     *
     * @param activity 启动界面
     * @param view     提示视图
     * @param length   提示长度
     * @return 是否展示
     */
    public static boolean showTips(Activity activity, final View view, int length) {
        boolean result = true;
        if (null == activity || null == view) {
            result = false;
        } else {
            try {
                // 提示状态
                boolean tips = LENGTH_FOREVER == length;
                // When tips is true (LENGTH_FOREVER), the view fills the frame at the top and has
                // no removal timer. Any other length gives a centered wrap_content view that is
                // removed after a delay.
                final FrameLayout frameLayout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                // If the view is already on screen in this content frame, only its pending removal is cancelled. The
                // view stays in place and gets a new timer below unless the length is
                // LENGTH_FOREVER.
                if (ViewCompat.isAttachedToWindow(view) && view.getParent() == frameLayout) {
                    view.removeCallbacks(mViewTasks.get(view));
                } else {
                    // Every cached view currently in this frame is removed and its pending removal
                    // cancelled. Views that did not come from getView are not touched here.
                    for (Map.Entry<Integer, View> entry : mCacheViews.entrySet()) {
                        try {
                            View temp = entry.getValue();
                            if (null != temp && 0 <= frameLayout.indexOfChild(temp)) {
                                temp.removeCallbacks(mViewTasks.get(temp));
                                frameLayout.removeView(temp);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(tips ? FrameLayout.LayoutParams.MATCH_PARENT : FrameLayout.LayoutParams.WRAP_CONTENT,
                            tips ? FrameLayout.LayoutParams.MATCH_PARENT : FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = tips ? Gravity.TOP : Gravity.CENTER;
                    // A view still attached to another parent, such as another activity's frame,
                    // is detached and its timer cancelled first, because addView throws for a view
                    // that already has a parent.
                    if (view.getParent() instanceof ViewGroup) {
                        view.removeCallbacks(mViewTasks.get(view));
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    frameLayout.addView(view, params);
                }
                if (!tips) {
                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                frameLayout.removeView(view);
                            } catch (Throwable e2) {
                                Log.e(e2.toString());
                            }
                        }
                    };
                    // Lengths under one second are raised to LENGTH_1000, so 500 gives 1000 ms and
                    // 3000 stays 3000 ms. The runnable is stored so a later showTips or hideTips
                    // can cancel it, and it replaces any older entry for the same view.
                    view.postDelayed(runnable, LENGTH_1000 > length ? LENGTH_1000 : length);
                    mViewTasks.put(view, runnable);
                }
            } catch (Throwable e) {
                result = false;
                Log.e(e.toString());
            }
        }
        return result;
    }

    /**
     * 取消提示
     *
     * @param activity 启动界面
     */
    public static void hideTips(Activity activity) {
        if (null != activity) {
            try {
                FrameLayout frameLayout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                if (null != frameLayout) {
                    // Only cached views found in this activity's frame are removed. Views passed
                    // directly to showTips that never came from getView stay in place.
                    for (Map.Entry<Integer, View> entry : mCacheViews.entrySet()) {
                        try {
                            View temp = entry.getValue();
                            if (null != temp && 0 <= frameLayout.indexOfChild(temp)) {
                                temp.removeCallbacks(mViewTasks.get(temp));
                                frameLayout.removeView(temp);
                            }
                        } catch (Throwable e) {
                            Log.e(e.toString());
                        }
                    }
                }
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
    }

    /**
     * 获取指定的Layout资源
     *
     * @param context 上下文
     * @param layout  布局ID
     * @return 视图
     */
    public static View getView(Context context, @LayoutRes int layout) {
        return getView(context, layout, null);
    }

    /**
     * 获取指定的Layout资源
     *
     * @param context 上下文
     * @param layout  布局ID
     * @param root    装饰布局
     * @return 视图
     */
    public static View getView(Context context, @LayoutRes int layout, ViewGroup root) {
        return getView(context, layout, root, null != root);
    }

    /**
     * 获取指定的Layout资源
     *
     * @param context      上下文
     * @param layout       布局ID
     * @param root         装饰布局
     * @param attachToRoot 跟随装饰
     * @return 视图
     */
    public static View getView(Context context, @LayoutRes int layout, ViewGroup root, boolean attachToRoot) {
        // The cache is keyed by layout id alone, so on a hit the root and attachToRoot arguments
        // are ignored. When attachToRoot is true, LayoutInflater returns root itself, and root is
        // what gets cached for this id. A failed inflation returns null and caches nothing, so the
        // next call tries again.
        View view = mCacheViews.get(layout);
        if (null == view) {
            try {
                view = LayoutInflater.from(context).inflate(layout, root, attachToRoot);
                mCacheViews.put(layout, view);
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        return view;
    }
}
