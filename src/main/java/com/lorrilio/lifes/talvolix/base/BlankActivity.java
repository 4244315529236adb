/*
 * Sets the status bar colour of a full-screen activity from a colour string, using the platform
 * setter on API 21 and above and an added view below it.
 */
package com.lorrilio.lifes.talvolix.base;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.wxapi.FullScreenActivity;

public abstract class BlankActivity extends FullScreenActivity {

    public void setStatusColor(String colorstr) {
        try {
            // An unparseable string makes Color.parseColor throw; the catch logs it and the bar
            // stays unchanged.
            int color = Color.parseColor(colorstr);
            View window = getWindow().getDecorView();
            if (Build.VERSION.SDK_INT >= 21) {
                // White or the fully transparent value 0, such as "#FFFFFF" or "#00000000", gets
                // the light-status-bar flag; any other colour, even "#00FFFFFF", gets the stable
                // layout flags instead.
                if (Color.WHITE == color || (color == 0)) {
                    window.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    );
                } else {
                    window.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    );
                }

                getWindow().setStatusBarColor(color);
            } else {
                // Below API 21 there is no status bar colour setter, so a coloured view of
                // AppConfig.STATUS_BAR_HEIGHT is added to the decor view; each call adds another
                // view.
                View statusBar = new View(this);
                statusBar.setBackgroundColor(color);
                ViewGroup decorView = (ViewGroup) window;
                decorView.addView(statusBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        AppConfig.STATUS_BAR_HEIGHT));
            }

        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

}
