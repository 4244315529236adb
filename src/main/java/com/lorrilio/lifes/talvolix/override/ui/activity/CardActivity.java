/*
 * Card screen whose only control is the back arrow. Both that arrow and the hardware back key open
 * the main page through LaunchHelper, starting FirstActivity instead when LaunchHelper returns
 * false, so leaving this screen returns to the home flow.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.LocationActivity;
import com.lorrilio.lifes.talvolix.override.helper.LaunchHelper;
import com.lorrilio.lifes.talvolix.ui.home.FirstActivity;

public class CardActivity extends LocationActivity {
    @BindView(R.id.tab_image_back)
    ImageView im_back;

    @Override
    public int getContentViewId() {
        return R.layout.activity_card;
    }

    @Override
    public void init() {
        im_back.setImageResource(R.mipmap.backarrow);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The back arrow is made visible again on every resume, not only once in init.
        im_back.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tab_image_back)
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                startActivity();
                // Finishing waits 1000 ms after the next screen is started and is skipped if the
                // activity is already finishing.
                im_back.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!CardActivity.this.isFinishing()) {
                            CardActivity.this.finish();
                        }
                    }
                }, 1000);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The main page is started here, and the key event still goes to super.onKeyDown
            // afterwards.
            startActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startActivity() {
        // launchMainPage returning false means it did not open the main page, so FirstActivity is
        // started directly.
        if (!LaunchHelper.launchMainPage(this, true)) {
            startActivity(new Intent(mContext, FirstActivity.class));
        }
    }
}
