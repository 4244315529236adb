/*
 * Shows the withdraw page. The binder fills the public view fields, then init sets the header and
 * backgrounds. onClick opens the waiting or record screen or closes the page. Pause and resume are
 * reported to the Umeng MobclickAgent.
 */
package com.lorrilio.lifes.talvolix.ui.pack;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;

import java.util.List;

public class WithDrawActivity extends BaseActivity {

    public List<ImageView> mTabImages;
    public List<TextView> mOurTests;
    public List<TextView> mTabTexts;
    public Button mBtn;
    public EditText mOney_edit;
    public CheckBox mCheck;
    public RelativeLayout mBg_rel;
    public TextView mCanMoneyTv;


    @Override
    public void init() {
        setStatusColor("#0DCBC4");
        // Index 1 is the tab_image_back view and index 0 is the iv_left_top view, in the order the
        // binder built the list.
        mTabImages.get(1).setImageDrawable(getResources().getDrawable(R.mipmap.backarrow));
        mTabImages.get(0).setVisibility(View.VISIBLE);
        mTabImages.get(0).setBackgroundResource(R.mipmap.pack_head_deta);
        mBg_rel.setBackground(getResources().getDrawable(R.drawable.pack_withdraw_bg));
        mTabTexts.get(0).setText("提现");
        mTabTexts.get(0).setTextColor(getResources().getColor(R.color.colorWhite));
        // Index 1 is the tab_next view, whose click opens WithDrawRecordActivity.
        mTabTexts.get(1).setText("明细");
    }


    /**
     * Receives clicks from the views wired by the binder; a click on the check box has no case and
     * falls to default.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_btn:
                toActivity(WithDrawWaitActivity.class);
                break;
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.tab_next:
                toActivity(WithDrawRecordActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_with_draw;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs after super.onPause so the analytics pause is recorded for this activity.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
