/*
 * Screen for setting up a wallet. init applies a white status colour, the back icon and the title,
 * and onClick finishes the activity when the back image is tapped. Both buttons are routed to
 * onClick too, but only the back id has a case, so their clicks do nothing. onResume and onPause
 * report this page to the analytics agent.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;

import java.util.List;

public class SerWeatPackActivity extends BaseActivity {
    @BindView(R.id.tab_image_back)
    public ImageView mBackImg;
    @BindView(R.id.tab_text)
    public TextView mTitleTv;
    @BindView(R.id.headImg)
    public ImageView mHeadImg;
    @BindView(R.id.headName)
    public TextView mHeadTv;
    @BindViews({R.id.phone_edit, R.id.verifTv})
    public List<EditText> mEditLists;
    @BindViews({R.id.get_verif_btn, R.id.finish_btn})
    public List<Button> mBtnLists;

    @Override
    public int getContentViewId() {
        return R.layout.set_wechat_pack_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTv.setText("设置微信钱包");
    }

    @OnClick({R.id.tab_image_back, R.id.get_verif_btn, R.id.finish_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call below so the analytics agent sees when this page becomes
        // active and stops being active.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
