/*
 * Order confirmation screen: init styles the header white with a back icon and title, and
 * setOnClick handles every bound click. Choosing the left or right option highlights that panel
 * and shows its check mark while resetting the other. The pack-up row toggles two payment rows,
 * and isOpen records which state is shown. Analytics sessions are paused and resumed along with
 * the activity.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;

import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

public class ConFirm_Order_Activity extends BaseActivity {

    @BindView(R.id.bg_rel)
    public RelativeLayout mBgRel;
    @BindView(R.id.tab_image_back)
    public ImageView mBackImg;
    @BindView(R.id.tab_text)
    public TextView mTabTxt;
    @BindView(R.id.priceTv)
    public TextView mPriceTv;
    @BindView(R.id.openBtn)
    public Button mOpenBtn;
    @BindView(R.id.pack_tv)
    public TextView mPackTv;
    @BindViews({R.id.left_rel, R.id.right_layout})
    public List<RelativeLayout> mRel;
    @BindViews({R.id.weachat_layout, R.id.alipay_layout, R.id.balance_layout, R.id.pack_up_layout})
    public List<RelativeLayout> mPayRel;
    @BindViews({R.id.left_check, R.id.right_check})
    public List<ImageView> mCheckImgs;

    /**
     * Starts false, so the first pack-up tap makes the alipay and balance rows visible.
     */
    private boolean isOpen=false;
    @Override
    public int getContentViewId() {
        return R.layout.confirm_order_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTabTxt.setText("确认订单");
    }

    @OnClick({R.id.tab_image_back, R.id.openBtn, R.id.left_rel, R.id.right_layout,R.id.pack_up_layout})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            // mRel and mCheckImgs share indices, so index 0 is the left panel and its check; the
            // two cases mirror each other to keep only the tapped option marked.
            case R.id.left_rel:
                mRel.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.order_item_shape));
                mCheckImgs.get(0).setVisibility(View.VISIBLE);
                mRel.get(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.item_shape));
                mCheckImgs.get(1).setVisibility(View.GONE);
                break;
            case R.id.right_layout:
                mRel.get(1).setBackgroundDrawable(getResources().getDrawable(R.drawable.order_item_shape));
                mCheckImgs.get(1).setVisibility(View.VISIBLE);
                mRel.get(0).setBackgroundDrawable(getResources().getDrawable(R.drawable.item_shape));
                mCheckImgs.get(0).setVisibility(View.GONE);
                break;
            case R.id.openBtn:
                break;
            case R.id.pack_up_layout:
                // 收起与展开
                if(isOpen){
                    mPayRel.get(1).setVisibility(View.GONE);
                    mPayRel.get(2).setVisibility(View.GONE);
                    mPackTv.setText("展开");
                    isOpen=false;
                }else {
                    mPayRel.get(1).setVisibility(View.VISIBLE);
                    mPayRel.get(2).setVisibility(View.VISIBLE);
                    mPackTv.setText("收起");
                    isOpen=true;
                }
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent.onPause and onResume are paired with the activity lifecycle so the
        // analytics library can track time spent on this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
