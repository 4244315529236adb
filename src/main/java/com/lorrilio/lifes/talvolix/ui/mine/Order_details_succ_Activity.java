/*
 * Shows the screen for a completed order. init styles the status bar, the header background and
 * the back icon, and the analytics agent is told when the screen resumes and pauses. The view
 * binder fills the fields and lists below; nothing in this class sets their text, title or button
 * actions.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;

import java.util.List;

public class Order_details_succ_Activity extends BaseActivity {
    @BindView(R.id.bg_rel)
    public RelativeLayout mBgRel;
    @BindView(R.id.tab_image_back)
    public ImageView mBackImg;
    @BindView(R.id.tab_text)
    public TextView mTitleTv;

    @Override
    public void init() {
        setStatusColor("#FFFFFF");

        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));


    }

    @BindView(R.id.pay_status_tv)
    public TextView mStatusTv;// 支付状态
    @BindView(R.id.storeNameTv)
    public TextView mStoreNameTv;// 店铺名称
    /**
     * Each list keeps the order of the ids in its annotation, so index i holds the view for the
     * i-th id.
     */
    @BindViews({R.id.store_docTv, R.id.killTv, R.id.add_tv, R.id.order_oneTv, R.id.order_twoTv})
    public List<TextView> mDocsTv;
    @BindViews({R.id.msg_right_one, R.id.msg_right_two, R.id.msg_right_thr, R.id.msg_right_fou, R.id.msg_right_fiv,
            R.id.msg_right_six, R.id.msg_right_sev, R.id.msg_right_eig, R.id.msg_right_nin})
    public List<TextView> mMsgRightTvs;// 订单信息
    @BindViews({R.id.evalBtn, R.id.re_buyBtn})
    public List<Button> mBtnLists;

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call below, so the analytics agent is told when this screen
        // leaves and enters view.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.order_details_succ_layout;
    }
}
