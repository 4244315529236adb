/*
 * Shows a message details screen: init sets the status bar color, the back icon and a fixed title,
 * and setOnClick finishes the activity when the back image is tapped. The image and text lists
 * bound by the view binder are not filled here. onResume and onPause only forward to the analytics
 * agent.
 */
package com.lorrilio.lifes.talvolix.ui.home.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;

import java.util.List;

public class MessageDetailsActivity extends BaseActivity {

    public ImageView mBackImg;
    public TextView mTitleTv;
    public ImageView mSgImg;
    public List<TextView> mTopTvs;
    public List<TextView> mIntroTvs;
    public List<TextView> mIntroDetailsTvs;

    public MessageDetailsActivity() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_message_details;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText("消息");
    }

    /**
     * Reached only for the back image, because the view binder registers no other click listener.
     */
    public void setOnClick(View v) {
        if (v.getId() == R.id.tab_image_back) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
