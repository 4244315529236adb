package com.lorrilio.lifes.talvolix.ui.home;

import android.graphics.Color;
import android.view.View;

import com.lorrilio.lifes.talvolix.R;

/**
 * The web page screen opened from lists, orders and banners (extras "url", and "web_type" "1"
 * for a title bar with back arrow and the page's title); same bridge as the supermarket page.
 */
public class WebLoadActivity extends WebLoadSuperMarketActivity {

    @Override
    public void init() {
        super.init();
        if ("1".equals(getIntentData("web_type")) && mtb_title.getVisibility() != View.VISIBLE) {
            mtb_title.setLeftImage(R.mipmap.arrow_left)
                    .setTitle("加载中...", Color.BLACK)
                    .setRightThreeInvisibleImage();
            mtb_title.setVisibility(View.VISIBLE);
        }
    }
}
