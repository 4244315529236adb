/*
 * Payment-success screen whose content depends on the intent extra flag. With "1" it shows the
 * store name, logo, amount and remaining amount from extras, and its right button opens the bill
 * list. Any other value, including a missing extra, hides the store panel, and the button opens
 * the order list. init stores flag and setOnClick reads it later, so the click follows the same
 * branch as the layout.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;

import java.util.List;

/**
 * 支付成功
 */
public class Mine_Succ_Pay_Activity extends BaseActivity {

    public TextView mTitleTv;
    public TextView mTab_next;
    public TextView mStatus_docTv;
    public RelativeLayout rlBuy;
    public ImageView ivShop;
    public TextView tvShop;
    public TextView tvMoney;

    public TextView tvResMoney;

    public List<Button> mBtns;
    private String flag = "";

    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
              finish();
                break;
            case R.id.sele_btn:
                // Both branches finish this screen, so going back from the next page does not
                // return here.
                if ("1".equals(flag)) {
                    toActivity(Save_MoneyBill_Activity.class);
                } else {
                    // key "0" makes the order list open on its first tab.
                    toActivity(Mine_order_Activity.class,"key","0");
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mTitleTv.setText("支付成功");
        mTab_next.setTextColor(getResources().getColor(R.color.orange));
        // getStringExtra returns null when the extra is absent, and "1".equals(null) is false, so
        // a missing flag takes the else branch.
        flag = getIntent().getStringExtra("flag");
        if ("1".equals(flag)) {
            String store = getIntent().getStringExtra("store");
            String url = getIntent().getStringExtra("url");
            Glide.with(this).load(url).into(ivShop);
            String money = getIntent().getStringExtra("money");
            String resMoney= getIntent().getStringExtra("res");
            Log.d("TAG", "store" + store);

            tvShop.setText(store);
            tvMoney.setText(money);
            tvResMoney.setText(resMoney);

            // Index 1 is sele_btn, because of the order the binder uses to build the list.
            mBtns.get(1).setText("查看账单");
        } else {
            rlBuy.setVisibility(View.GONE);
            mBtns.get(1).setText("查看订单");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.mine_pay_succ_pay_layout;
    }

}
