/*
 * Shows the payment-result screen: the store name, avatar, amount and discount text come from the
 * launch Intent, and the view fields are filled by PaySuccActivity$$ViewBinder. With an order id,
 * it asks the server for a lottery link. If a link comes back, it shows a dialog and reveals the
 * draw button. onViewClicked handles the four bound clicks: return to the main page, open the
 * order detail screen chosen by type, open the lottery link, or like. Once a thumbs-up reply
 * passes the status check, later like taps play a floating animation using the bitmaps that mList
 * supplies through Provider; onDestroy empties that list.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.bean.BaseRespBean;
import com.talvolix.network.handler.StatusHandler;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.AdvertiseRespBean;
import com.lorrilio.lifes.talvolix.override.helper.LaunchHelper;
import com.lorrilio.lifes.talvolix.override.widget.DivergeView;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;

import rx.Observer;

public class PaySuccActivity extends BaseActivity {
    public TextView mTitleTv;
    TextView tvPayMoney;
    TextView tvPayDiscount;
    ImageView ivPayShop;
    TextView tvPayShop;
    ImageView ivLike;
    ImageView ivChou;
    DivergeView mDivergeView;

    /**
     * Six bitmaps decoded in init; the index passed to startDiverges picks one through Provider.
     */
    private ArrayList<Bitmap> mList;
    /**
     * Next animation index; onViewClicked resets it to 0 when it reaches 5, so taps cycle through
     * 0, 1, 2, 3, 4.
     */
    private int mIndex = 0;
    /**
     * Set only when the thumbs-up request returns a usable status in onNext. Until then, each tap
     * on the like button takes the request branch again.
     */
    private boolean liked = false;//是否已点赞
    private String mOrderId;//订单号
    /**
     * Read from the "type" extra with default 0; 0 and 1 pick the order-detail screen, and any
     * other value opens none but still finishes.
     */
    private int mType;
    /**
     * Lottery link from getLuckUrl, used by both the dialog's draw button and ivChou.
     */
    private String mUrl;

    @Override
    public int getContentViewId() {
        return R.layout.pay_succ_layout;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mTitleTv.setText("支付成功");
        String name = getIntent().getStringExtra("store");
        GlideImgManager.loadCircleImage(this,getIntent().getStringExtra("url"),ivPayShop);
        String money = getIntent().getStringExtra("money");
        String disount = getIntent().getStringExtra("res");
        mOrderId = getIntent().getStringExtra("orderid");
        mType = getIntent().getIntExtra("type",0);

        tvPayShop.setText(name);
        tvPayMoney.setText(money);
        tvPayDiscount.setText(disount);

        // With no order id there is no lottery request, so ivChou keeps its layout visibility and
        // no dialog appears.
        if(!TextUtils.isEmpty(mOrderId)) {
            queryLuckUrl(mOrderId);
        }

        // List order sets the indices: like1 to like5 at 0 to 4 and like0 at 5. Each cast assumes
        // a bitmap drawable and throws ClassCastException otherwise.
        mList = new ArrayList<>();
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.like1,null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.like2,null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.like3,null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.like4,null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.like5,null)).getBitmap());
        mList.add(((BitmapDrawable) ResourcesCompat.getDrawable(getResources(), R.mipmap.like0,null)).getBitmap());
        // Posted so it runs after the view is measured; for example, a width of 601 gives an end
        // point of (300, 0), the top centre.
        mDivergeView.post(new Runnable() {
            @Override
            public void run() {
                mDivergeView.setEndPoint(new PointF(mDivergeView.getMeasuredWidth()/2,0));//设置开始动画的结束点的位置
                mDivergeView.setDivergeViewProvider(new Provider());
            }
        });

    }

    /**
     * Casts the key to Integer and returns that bitmap; after onDestroy nulls mList it returns
     * null.
     */
    class Provider implements DivergeView.DivergeViewProvider {

        @Override
        public Bitmap getBitmap(Object o) {
            if(mList == null) return null;

            return mList.get((Integer) o);
        }
    }

    /**
     * 获取抽奖链接
     * @param orderId
     */
    private void queryLuckUrl(String orderId){
        // Sends the user ids, token and order id. Errors and completion are ignored, so a failed
        // call simply shows nothing.
        ApiService.getLuckUrl(new Observer<AdvertiseRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AdvertiseRespBean bean) {
                // Only a reply that statusCodeHandler does not claim is used; a missing data
                // object ends in the catch and is only logged.
                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                    try {
                        mUrl = bean.data.url;
                        if (!TextUtils.isEmpty(mUrl)){
                            showAwardDialog();
                            ivChou.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        Log.e(ex.toString());
                    }
                }
            }
        },HuiApplication.getInstance().getUserId_2(),HuiApplication.getInstance().getzUserId(),HuiApplication.getInstance().getTocken(),
                orderId);
    }


    /**
     * Builds a cancelable, centred dialog with a transparent background. Its draw image opens mUrl
     * in WebLoadActivity and finishes this screen, while its close image only dismisses the
     * dialog.
     */
    private void showAwardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_award, null);
        builder.setView(mView);
        builder.setCancelable(true);
        ImageView ivChou = (ImageView) mView.findViewById(R.id.iv_chou);
        ImageView ivClose = (ImageView) mView.findViewById(R.id.iv_close);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); //去除黑色边角
        /**
         * 抽奖
         */
        ivChou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaySuccActivity.this, WebLoadActivity.class);
                intent.putExtra("url", mUrl);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }



    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking is paired: pause here and resume in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onViewClicked(View view) {
        // Each case matches one of the four ids bound with a click listener in the view binder.
        switch (view.getId()) {
            case R.id.btn_back:
                LaunchHelper.launchMainPage(mContext);
                break;
            case R.id.btn_check://查看订单
                if(mType == 0){
                    // Both detail screens take only the order id; this screen finishes either way,
                    // even when mType matches neither branch.
                    OrderDetail4PayActivity.startActivity(mOrderId);
                }else if(mType == 1){
                    OrderDetail4PaySpeedActivity.startActivity(mOrderId);
                }
                finish();
                break;
            case R.id.iv_chou://立即抽奖
                // Same action as the dialog's draw button, without a dialog to dismiss.
                Intent intent = new Intent(this, WebLoadActivity.class);
                intent.putExtra("url", mUrl);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_like://点赞
                if(liked) {//已点赞
                    if(mIndex == 5)
                        mIndex = 0;

                    mDivergeView.startDiverges(mIndex);//启动一些动画
                    mIndex++;
                }else {
                    // The icon switches to the liked image at once, before any reply arrives.
                    ivLike.setImageResource(R.mipmap.liked);
                    ApiService.giveThumbsUp(new Observer<BaseRespBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(BaseRespBean bean) {
                            if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                                liked = true;
                            }
                        }
                    }, HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance().getzUserId(),
                            HuiApplication.getInstance().getTocken(), mOrderId);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the bitmap references so Provider returns null if the view asks again.
        super.onDestroy();
        if(mList != null){
            mList.clear();
            mList = null;
        }
    }
}
