/*
 * Sets the status bar color for a window and reports success as a boolean. On API 21 and above it
 * sets system UI flags and the window's status bar color. The light status bar style is chosen
 * only for white or transparent colors that the caller also lists. Below API 21 it adds a colored
 * view of status bar height to the decor view. That height comes from the system
 * "status_bar_height" dimension, with a 20dp fallback.
 */
package com.talvolix.commonlib.helper;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class StatusBarHelper {

    private StatusBarHelper() {
    }

    @SafeVarargs
    public static <T> boolean setStatusColor(Window window, String color, T... obj) {
        boolean result = false;
        try {
            if (window != null && !StringHandler.isEmpty(color)) {
                // An unparsable string makes parseColor throw; the error is logged and false is
                // returned.
                result = setStatusColor(window, Color.parseColor(color), obj);
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return result;
    }

    @SafeVarargs
    public static <T> boolean setStatusColor(Window window, int color, T... obj) {
        boolean result = false;
        if (window != null) {
            try {
                View decorView = window.getDecorView();
                if (Build.VERSION.SDK_INT >= 21) {
                    // The extra arguments are collected into a list of color ints. Integers go in
                    // as given; Strings go in only when they match the # hex pattern of 3, 6 or 8
                    // digits. A string that still fails to parse is logged and skipped.
                    ArrayList<Integer> types = new ArrayList<Integer>() {{
                        Pattern pattern = Pattern.compile("^#([0-9a-fA-F]{3}|[0-9a-fA-F]{6}|[0-9a-fA-F]{8})$");
                        for (T item : obj) {
                            try {
                                if (item instanceof Integer) {
                                    add((Integer) item);
                                } else if (item instanceof String) {
                                    String its = (String) item;
                                    if (pattern.matcher(its).find()) {
                                        add(Color.parseColor(its));
                                    }
                                }
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                        }
                    }};
                    // The light style applies only when the color is in that list and is -1
                    // (opaque white) or 0 (fully transparent). For example, Color.WHITE passed
                    // together with "#FFFFFF" puts -1 in the list and gives the light status bar
                    // flag on API 23 and above.
                    if (types.contains(color) && (-1 == color || color == 0)) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        } else {
                            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                        }
                    } else {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }
                    window.setStatusBarColor(color);
                } else {
                    // Each call adds another view; the decor view is cast to ViewGroup.
                    View view = new View(window.getContext());
                    view.setBackgroundColor(color);
                    ((ViewGroup) decorView).addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusHeight()));
                }
                result = true;
            } catch (Throwable e) {
                Log.e(e.toString());
            }
        }
        return result;
    }

    public static int getStatusHeight() {
        Resources resource = ResourcesHelper.getResources();
        // The fallback is 20dp rounded up, for example 30 px at density 1.5. It is replaced by the
        // system dimension whenever the identifier resolves.
        int height = (int) (Math.ceil(20.0F * resource.getDisplayMetrics().density));
        try {
            int resourceId = resource.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                height = resource.getDimensionPixelSize(resourceId);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return height;
    }

}
