/*
 * Static helpers for Android views: compound drawables, system bar and screen sizes, view tags,
 * visibility, measuring, focus, child add/remove, touch areas, WebView history, state-based
 * colours and drawables, and tab or pager selection. Most methods wrap their work in a try block,
 * log any Throwable through Log.e, and return a fallback such as false, 0, an all-zero array or
 * the caller's default. Overload chains pass their defaults down to one worker method, such as
 * setVisibility(View, CharSequence, int) or viewMeasure(View, int, int). The class holds no
 * mutable state; the listener helper keeps a marker in a view tag so it registers only once per
 * view.
 */
package com.lorrilio.lifes.talvolix.override.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talvolix.commonlib.callback.common.GlobalLayoutCallback;
import com.talvolix.commonlib.helper.AppHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;

import java.lang.reflect.Method;

public final class ViewHelper {

    /**
     * Private, so callers use the static members or INSTANCE and never build their own instance.
     */
    private ViewHelper() {
    }

    // Kotlin-style callers (Order_Details_Activity) reach the static helpers through this.
    public static final ViewHelper INSTANCE = new ViewHelper();

    public static TextView setDrawable(TextView lab, int res) {
        // Defaults to gravity 3, which puts the drawable on the right.
        return setDrawable(lab, res, 3);
    }

    public static TextView setDrawable(TextView lab, int res, int gravity) {
        try {
            // A res of 0 or below is skipped, leaving the label's existing drawables unchanged.
            if (null != lab && 0 < res) {
                Drawable drawable = ResourcesHelper.getDrawable(res);
                // setCompoundDrawables draws nothing for a drawable without bounds, so they are
                // set here to the drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                Drawable left = null, top = null, right = null, bottom = null;
                // -1 none, 1 left, 2 top, 3 right, 4 bottom, anything else all sides
                switch (gravity) {
                    case -1:
                        break;
                    case 1:
                        left = drawable;
                        break;
                    case 2:
                        top = drawable;
                        break;
                    case 3:
                        right = drawable;
                        break;
                    case 4:
                        bottom = drawable;
                        break;
                    default:
                        // Any other gravity, such as 0 or 5, puts the same drawable instance on
                        // all four sides.
                        left = top = right = bottom = drawable;
                        break;
                }
                lab.setCompoundDrawables(left, top, right, bottom);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return lab;
    }

    public static int getStatusHeight() {
        Resources resources = ResourcesHelper.getResources();
        // Fallback when the system dimension is missing: 20dp rounded up, e.g. density 2.75 gives
        // ceil(55.0) = 55 px.
        int height = (int) Math.ceil(resources.getDisplayMetrics().density * 20.0F);
        try {
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (0 < resourceId) {
                height = resources.getDimensionPixelSize(resourceId);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return height;
    }

    public static int[] getDisplayMetrics() {
        int[] metrics = new int[2];
        try {
            DisplayMetrics m = ResourcesHelper.getResources().getDisplayMetrics();
            metrics[0] = m.widthPixels;
            metrics[1] = m.heightPixels;
        } catch (Throwable e) {
            Log.e(e);
        }
        return metrics;
    }

    public static int getVirtualHeight() {
        int height = 0;
        try {
            Resources resources = ResourcesHelper.getResources();
            // If the identifier is not found it comes back as 0, getDimensionPixelSize throws, and
            // the catch leaves the result at 0.
            height = resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android"));
        } catch (Throwable e) {
            Log.e(e);
        }
        return height;
    }

    public static boolean hasNavigationBar() {
        boolean ret = false;
        try {
            Resources resources = ResourcesHelper.getResources();
            int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
            if (0 < id) {
                ret = resources.getBoolean(id);
                // android.os.SystemProperties is a hidden class, so its get(String) is reached by
                // reflection; an emulator setting of "0" forces a bar and "1" removes it.
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                String navBarOverride = (String) m.invoke(c, "qemu.hw.mainkeys");
                if (TextUtils.equals("0", navBarOverride)) {
                    ret = true;
                } else if (TextUtils.equals("1", navBarOverride)) {
                    ret = false;
                }
            } else {
                // Without the platform flag, falls back to checking for hardware menu and back
                // keys.
                ret = hasNavigateBar();
            }
            if (ret) {
                // A positive result is then replaced by the content-height check, so the method
                // returns true only when that check also reports a height difference.
                ret = hasFullScreen();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return ret;
    }

    public static boolean hasNavigateBar() {
        boolean ret = false;
        try {
            // True only when the device has neither a permanent menu key nor a hardware back key.
            ret = (!ViewConfiguration.get(AppHelper.getApplication()).hasPermanentMenuKey() &&
                    !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK));
        } catch (Throwable e) {
            Log.e(e);
        }
        return ret;
    }

    /**
     * Compares the real display height with the height of the top activity's content root; e.g.
     * real 2400 and content 2274 gives true. With no top activity the result is false.
     */
    private static boolean hasFullScreen() {
        boolean ret = false;
        try {
            Activity a = HuiApplication.getTopActivity();
            if (null != a) {
                WindowManager windowManager = a.getWindowManager();
                Display d = windowManager.getDefaultDisplay();
                DisplayMetrics r = new DisplayMetrics();
                Class<?> dis = Class.forName("android.view.Display");
                // getRealMetrics is looked up and called reflectively; it fills r with the full
                // display size, including areas taken by system bars.
                Method mr = dis.getMethod("getRealMetrics", DisplayMetrics.class);
                mr.invoke(d, r);
                // 屏幕真实高度
                int mRealHeight = r.heightPixels;

                //屏幕内容高度,不包含底部导航
                ViewGroup decorView = (ViewGroup) a.getWindow().getDecorView();
                int recHeight = decorView.getChildAt(0).getHeight();

                ret = recHeight != mRealHeight;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return ret;
    }

    public static <T> boolean equals(T keys, View view, int id) {
        if (null != view && null != keys) {
            try {
                Object data = view.getTag(id);
                // A CharSequence tag is compared by its string form, so a String key matches a
                // StringBuilder tag with the same text; any other tag must be the very same object
                // as keys.
                if (data instanceof CharSequence) {
                    return StringHandler.equals(String.valueOf(keys), String.valueOf(data));
                } else if (data == keys) {
                    return true;
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return false;
    }

    /**
     * Clears only the unkeyed tag; tags stored under ids stay in place.
     */
    public static boolean removeTagFromView(View view) {
        if (null != view) {
            try {
                view.setTag(null);
                return true;
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return false;
    }

    public static String getDataFormTag(View view) {
        return getDataFormTag(view, "");
    }

    /**
     * The default is returned only for a null view; a view with no tag yields null.
     */
    public static <T> T getDataFormTag(View view, T def) {
        if (null != view) {
            try {
                return (T) view.getTag();
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return def;
    }

    public static boolean removeTagFromView(View view, int key) {
        if (null != view) {
            try {
                view.setTag(key, null);
                return true;
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return false;
    }

    public static String getDataFromTag(View view, int key) {
        return getDataFromTag(view, key, "");
    }

    /**
     * As with the unkeyed form, def is used only when the view is null, not when the key has no
     * tag.
     */
    public static <T> T getDataFromTag(View view, int key, T def) {
        if (null != view) {
            try {
                return (T) view.getTag(key);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return def;
    }

    public static boolean setPadding(View view, int pd, Boolean... tops) {
        try {
            if (null != view) {
                // With the flag true, pd replaces the current top padding; otherwise it is added.
                // E.g. top 5 and pd 10 gives 10 or 15. The other three sides keep their values.
                boolean top = StringHandler.find(false, tops);
                view.setPadding(view.getPaddingLeft(),
                        (top ? 0 : view.getPaddingTop()) + pd,
                        view.getPaddingRight(),
                        view.getPaddingBottom()
                );
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static boolean requestFocusFromTouch(View view) {
        return requestFocusFromTouch(view, 200);
    }

    /**
     * Returns true once the task is posted, not when focus is gained. After delay ms the soft
     * keyboard is shown and then focus is requested in touch mode.
     */
    public static boolean requestFocusFromTouch(View view, long delay) {
        try {
            if (null != view) {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SystemHelper.showSoftKeyboard(view);
                        view.requestFocusFromTouch();
                    }
                }, delay);
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    /**
     * Adds only when the view is not already a direct child. A null group, or a view that belongs
     * to another parent, makes addView throw; the throw is logged and false returned.
     */
    public static boolean addView(ViewGroup vg, View view) {
        try {
            if (!containsView(vg, view)) {
                vg.addView(view);
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static boolean removeView(ViewGroup vg, View view) {
        try {
            if (containsView(vg, view)) {
                vg.removeView(view);
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    /**
     * Scans only direct children and compares by identity, so a view nested deeper reports false.
     */
    public static boolean containsView(ViewGroup vg, View view) {
        try {
            if (null != vg && null != view) {
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View v = vg.getChildAt(i);
                    if (v == view) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static TextView setTextEffective(TextView label, CharSequence text) {
        try {
            // Null or empty text leaves the label's current text in place.
            if (null != label && !StringHandler.isEmpty(text)) {
                label.setText(text);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return label;
    }

    public static int hideView(View control) {
        // An empty value maps to GONE; showView passes a non-empty value to get VISIBLE.
        return setVisibility(control, "");
    }

    public static int invisibleView(View control) {
        return setVisibility(control, "", android.view.View.INVISIBLE);
    }

    public static int showView(View control) {
        return setVisibility(control, "value");
    }

    public static int setVisibility(View control, boolean visibility) {
        return setVisibility(control, visibility, android.view.View.GONE);
    }

    public static int setVisibility(View control, boolean visibility, int gone) {
        // The boolean is turned into an empty or non-empty string so it can reuse the CharSequence
        // path.
        return setVisibility(control, !visibility ? "" : "value", gone);
    }

    public static int setVisibility(View control, CharSequence value) {
        return setVisibility(control, value, android.view.View.GONE);
    }

    /**
     * Returns the visibility that was applied; a null control returns the gone value without
     * touching anything.
     */
    public static int setVisibility(View control, CharSequence value, int gone) {
        int visibility = gone;
        if (null != control) {
            try {
                visibility = defVisible(value, gone);
                control.setVisibility(visibility);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return visibility;
    }

    public static int defVisible(CharSequence charSequence) {
        return defVisible(charSequence, android.view.View.GONE);
    }

    public static int defVisible(CharSequence charSequence, int gone) {
        // gone lets callers pick GONE or INVISIBLE for empty text; any non-empty text gives
        // VISIBLE.
        return StringHandler.isEmpty(charSequence) ? gone : android.view.View.VISIBLE;
    }


    public static int viewMeasureWidth(Context context, int layout) {
        return viewMeasure(context, layout)[0];
    }

    public static int viewMeasureHeight(Context context, int layout) {
        return viewMeasure(context, layout)[1];
    }

    public static int[] viewMeasure(Context context, int layout) {
        int[] size = new int[]{0, 0};
        try {
            // Specs of 0 equal an UNSPECIFIED spec of size 0, because that mode's bits are zero,
            // so the view measures at its wanted size.
            size = viewMeasure(context, layout, 0, 0);
        } catch (Throwable e) {
            Log.e(e);
        }
        return size;
    }


    public static int[] viewMeasure(Context context, int layout, int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = new int[]{0, 0};
        try {
            // Inflated with no parent, so the root's layout_ attributes are dropped and only the
            // measure specs constrain it.
            View view = View.inflate(context, layout, null);
            size = viewMeasure(view, widthMeasureSpec, heightMeasureSpec);
        } catch (Throwable e) {
            Log.e(e);
        }
        return size;
    }

    public static int[] viewMeasure(View view) {
        int[] size = new int[]{0, 0};
        try {
            size = viewMeasure(view, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        } catch (Throwable e) {
            Log.e(e);
        }
        return size;
    }

    /**
     * Any failure, including a null view, returns {0, 0}.
     */
    public static int[] viewMeasure(View view, int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = new int[]{0, 0};
        try {
            view.measure(widthMeasureSpec, heightMeasureSpec);
            size[0] = view.getMeasuredWidth();
            size[1] = view.getMeasuredHeight();
        } catch (Throwable e) {
            Log.e(e);
        }
        return size;
    }

    public static <T extends View> T enable(T view, Boolean... enable) {
        try {
            if (null != view) {
                // The one flag drives focusableInTouchMode, focusable and enabled together, then
                // focus is requested or cleared to match.
                boolean e = StringHandler.find(false, enable);
                view.setFocusableInTouchMode(e);
                view.setFocusable(e);
                view.setEnabled(e);
                if (e) {
                    view.requestFocus();
                } else {
                    view.clearFocus();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return view;
    }

    public static void addTextChangedListener(TextView view) {
        try {
            // The -1 tag marks a view that already has the watcher, so repeated calls do not stack
            // several watchers.
            if (null != view && view.getTag(R.id.tag_key_listener) == null) {
                view.setTag(R.id.tag_key_listener, -1);
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            String text = String.valueOf(s);
                            int index = text.indexOf(".");
                            // Keeps at most two digits after the first dot: "12.3456" has index 2
                            // and length 7, 7 - 2 = 5 > 3, so text from index 5 is deleted, giving
                            // "12.34". The delete fires this callback again, and "12.34" gives 3,
                            // which is not > 3, so it stops there.
                            if (-1 != index && 3 < (text.length() - index)) {
                                s.delete(index + 3, s.length());
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public static <T extends View> T addOnGlobalLayoutListener(T view, final GlobalLayoutCallback<T> callback) {
        try {
            if (null != view && null != callback) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        try {
                            // A callback result of -1 removes this listener; any other value keeps
                            // it firing on every later layout pass.
                            if (-1 == callback.onGlobalLayout(view)) {
                                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return view;
    }

    public static void setTouchDelegate(View view) {
        setTouchDelegate(view, 20);
    }

    public static void setTouchDelegate(final View view, final int size) {
        try {
            final View parent = (View) view.getParent();
            // Posted to the parent so the hit rectangle is read after layout has placed the child.
            parent.post(new Runnable() {
                public void run() {
                    Rect r = new Rect();
                    view.getHitRect(r);
                    // A negative inset grows the rectangle by size pixels on every side: a 40x40
                    // child at (100,100) with size 20 gets (80,80)-(160,160). The parent holds a
                    // single TouchDelegate, so a later call for another child replaces this one.
                    r.inset(-size, -size);
                    parent.setTouchDelegate(new TouchDelegate(r, view));
                }
            });
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    public static <T> boolean goBack(WebView webView, T... hasBacks) {
        // Defaults to stepping two history entries back when the current URL matches hasBacks.
        return goBack(webView, -2, hasBacks);
    }

    public static <T> boolean goBack(WebView webView, int forwardStep, T... hasBacks) {
        try {
            if (null != webView) {
                // When StringHandler.contains matches the URL against hasBacks, the page jumps
                // forwardStep entries; otherwise it goes back one entry. false means no move was
                // possible.
                if (StringHandler.contains(webView.getUrl(), hasBacks)) {
                    if (webView.canGoBackOrForward(forwardStep)) {
                        webView.goBackOrForward(forwardStep);
                        return true;
                    }
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static Drawable buildDrawableState(Drawable normal, Drawable checked) {
        StateListDrawable bg = new StateListDrawable();
        // Each state set either has or lacks state_selected, so exactly one of the two entries
        // matches.
        bg.addState(new int[]{-android.R.attr.state_selected}, normal);
        bg.addState(new int[]{android.R.attr.state_selected}, checked);
        return bg;
    }

    public static ColorStateList buildColorStateRes(int normal, int checked) {
        return buildColorState(ResourcesHelper.getColor(normal), ResourcesHelper.getColor(checked));
    }

    public static ColorStateList buildColorState(String normal, String checked) {
        // Color.parseColor throws IllegalArgumentException on a bad string, and this overload does
        // not catch it.
        return buildColorState(Color.parseColor(normal), Color.parseColor(checked));
    }

    public static ColorStateList buildColorState(int normal, int checked) {
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_selected},
                new int[]{android.R.attr.state_selected}
        };
        int[] colors = new int[]{normal, checked};
        return new ColorStateList(states, colors);
    }

    public static Drawable buildColorDrawable(float pxRadius, int pxStroke, String stroke, String color) {
        try {
            // A parse failure here is logged and yields an empty GradientDrawable instead.
            return buildColorDrawable(pxRadius, pxStroke, Color.parseColor(stroke), Color.parseColor(color));
        } catch (Throwable e) {
            Log.e(e);
        }
        return new GradientDrawable();
    }

    /**
     * Stroke width and corner radius are in pixels; the stroke is drawn over a solid fill of
     * color.
     */
    public static Drawable buildColorDrawable(float pxRadius, int pxStroke, int stroke, int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(pxStroke, stroke);
        gradientDrawable.setCornerRadius(pxRadius);
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    public static boolean clearTag(View view, int key) {
        // Stores null under key, so later reads of that key return null.
        return setTag(view, key, null);
    }

    public static <T> boolean setTag(View view, int key, T data) {
        try {
            if (null != view) {
                view.setTag(key, data);
                return true;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static <T> T getTag(View view, int key) {
        return getTag(view, key, null);
    }

    /**
     * defaultData is returned only for a null view; a missing tag gives null.
     */
    public static <T> T getTag(View view, int key, T defaultData) {
        try {
            if (null != view) {
                return (T) view.getTag(key);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return defaultData;
    }

    public static int hitSelected(TabLayout tableLayout, int index) {
        try {
            // Selecting is skipped when the tab is already current, so TabLayout's reselect
            // callback does not fire; an index with no tab is ignored.
            if (null != tableLayout && tableLayout.getSelectedTabPosition() != index) {
                TabLayout.Tab tab = tableLayout.getTabAt(index);
                if (null != tab) {
                    tab.select();
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return index;
    }

    public static int hitSelected(ViewPager viewPager, int index) {
        try {
            // setCurrentItem runs only when the index changes; the index is returned unchanged
            // either way.
            if (null != viewPager && viewPager.getCurrentItem() != index) {
                viewPager.setCurrentItem(index);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return index;
    }

}
