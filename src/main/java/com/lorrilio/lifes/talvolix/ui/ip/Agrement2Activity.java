/*
 * Shows the privacy policy: init whitens the header background and status bar, sets the back icon
 * and title, and loads a fixed page into the web view. The back image closes the screen through
 * setOnClick.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;

public class Agrement2Activity extends BaseActivity {
    public RelativeLayout mBgRel;
    public TextView mTitleTv;
    public ImageView mBackImg;

    public WebView webView;
    @Override
    public void init() {
        mBgRel.setBackgroundColor(this.getResources().getColor(R.color.colorWhite));
        setStatusColor("#FFFFFF");
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText("隐私政策");
        // The address is fixed here rather than built from AppConfig.BASE_URL.
        webView.loadUrl("https://api.app.example/privacy.html");
    }

    public void setOnClick(View view){
        switch (view.getId()){
            case R.id.tab_image_back:
                finish();
                break;
        }
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_agrement2_layout;
    }
}
