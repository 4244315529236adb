/*
 * Screen for buying or renewing a membership card. init sets up the title bar, registers for
 * payment results and, when there is a network, asks the presenter for card data of type 1, which
 * showData puts into the header and card views. Tapping the card button asks for the payment
 * options. showPaymentId stores the price list and payment methods, selects WeChat by default and
 * opens the payment popup. The popup button calls toPay, and showPayData starts WeChat or Alipay,
 * chosen by comparing the selected payment id with the list entries. Results come back through the
 * PayResultListener methods.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.AlipayData;
import com.lorrilio.lifes.talvolix.entity.TestVipBuyData;
import com.lorrilio.lifes.talvolix.entity.VipCardData;
import com.lorrilio.lifes.talvolix.inter.PayResultListener;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.utils.PayListenerUtils;
import com.lorrilio.lifes.talvolix.utils.PayUtils;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;
import java.util.List;

public class TestVipCardBuyActivity extends BaseActivity implements TestVipCardContract.TestVipCardView, View.OnClickListener, PayResultListener {

    /**
     * These public fields are set by the ViewBinder class and cleared again when it unbinds, so
     * they can be null after that.
     */
    public RelativeLayout mBgRel;//背景
    public ImageView mBackimg;
    public TextView mTabNextTv;
    public ImageView mXiImg;
    public RelativeLayout mBgRl;
    public ImageView mBgImg;
    public ImageView mHeadImg;
    public Button mCardBtn;
    public List<TextView> mTitleTvs;//标题
    public List<TextView> mTopTvs;
    public List<TextView> mCardTvs;
    public List<TextView> mVipUseTvs;
    /**
     * Built the first time it is needed and kept after that, so the price shown in it comes from
     * the first options response.
     */
    private PopupWindow pay_pop;
    private boolean isWx;//微信
    private boolean isAli;//支付宝
    /**
     * Id of the selected payment method; it is an empty string when neither box in the popup is
     * checked.
     */
    private String paymentId;//支付id
    private String cardId;//卡id
    private TestVipCardPresenter mPersenter;
    private boolean isVip=false;
    private List<VipCardData.DataBean.BuyArrBean> buyList=new ArrayList<>();
    /**
     * Filled by showPaymentId. In this class, index 0 is treated as Alipay and index 1 as WeChat.
     */
    private List<VipCardData.DataBean.PaymentInfoBean> paymentList=new ArrayList<>();
    @Override
    public int getContentViewId() {
        return R.layout.test_activity_vipcard;
    }

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mBackimg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mTitleTvs.get(0).setText("会员卡购买");
        mTabNextTv.setTextColor(getResources().getColor(R.color.orange));
        // Registers for payment results, which arrive in onPaySuccess, onPayError and onPayCancel.
        // The matching removal is in onDestroy.
        PayListenerUtils.getInstance(this).addListener(this);
        mTabNextTv.setText("升级记录");
        mPersenter=new TestVipCardPresenter(this);
        // A network type of 0 is treated as no connection: a toast is shown and no request is
        // made.
        if (netType()==0){
            showToast(StringUtils.getNetString());
        }else {
            mPersenter.getData(1);
        }

    }

    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(this);
    }

    /**
     * Called by the ViewBinder's click listeners for the back image, the title-bar text and the
     * card button.
     */
    public void setOnClick(View view) {
        switch (view.getId()){
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.tab_next:
                toActivity(VipBuyRecordActivity.class);
                break;
            case R.id.card_btn:
                //立即开通
                mPersenter.getPaymentId();
                break;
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
    /**
     * On the first call this builds the popup. Later calls only dismiss the existing one, and
     * showPaymentId then shows that same popup again.
     */
    private void getBindWindowInstance() {
        if (pay_pop != null) {
            pay_pop.dismiss();
        } else {
            initPayPopupWindow();
        }
    }
    private void initPayPopupWindow() {
        View view = View.inflate(this, R.layout.test_buy_vip_pop_layout, null);
        ImageView closeImg=view.findViewById(R.id.closeImg);
        Button openBtn=view.findViewById(R.id.pop_openBtn);
        TextView priceTv=view.findViewById(R.id.priceTv);
        TextView timeTv=view.findViewById(R.id.timeTv);
        // Reads the price from the first buy option only, so buyList must be non-empty and the
        // price must be a plain number.
        String price=buyList.get(0).getPrice();
        priceTv.setText(price);
        // Works out the monthly figure and rounds it to two decimals. For example, a price of
        // "198" gives 198*100/12/100 = 16.5, then round(1650)/100 = 16.5, which is shown as
        // "（折合¥16.5/月）".
        double time=Double.parseDouble(price)*100/12/100;
        Log.d("TAG", "time->" + time);
        time=(double) Math.round(time*100)/100;
        Log.d("TAG", "time->" + time);
        String money="（折合¥"+time+"/月）";
        timeTv.setText(money);
        CheckBox weachatCheck=view.findViewById(R.id.weachat_check);
        CheckBox aliCheck=view.findViewById(R.id.alipay_check);
        // Keeps the two boxes exclusive. Checking WeChat unchecks Alipay, which runs the Alipay
        // listener with false; because WeChat is checked, that listener sets index 1 and this one
        // sets it again. Unchecking the only checked box clears paymentId to an empty string.
        weachatCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean c) {
                if (c){
                    aliCheck.setChecked(false);
                    paymentId=paymentList.get(1).getPaymentId();
                }else {
                    if (aliCheck.isChecked()){
                        paymentId=paymentList.get(0).getPaymentId();
                    }else {
                        paymentId="";
                    }
                }
            }
        });
        aliCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton b, boolean c) {
                if (c){
                    weachatCheck.setChecked(false);
                    paymentId=paymentList.get(0).getPaymentId();
                }else {
                    if (weachatCheck.isChecked()){
                        paymentId=paymentList.get(1).getPaymentId();
                    }else {
                        paymentId="";
                    }
                }
            }
        });
        closeImg.setOnClickListener(this);
        openBtn.setOnClickListener(this);
        // The popup covers the whole screen, so the faint background drawable darkens the page
        // behind its content.
        pay_pop=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        ColorDrawable dw=new ColorDrawable(0x20000000);
        pay_pop.setBackgroundDrawable(dw);
        pay_pop.setClippingEnabled(false);
    }
    public void dismiss() {
        if (pay_pop != null) {
            pay_pop.dismiss();
        }
    }

    @Override
    public void showData(String json) {
        // Parses the whole response and uses only its data part. Each optional field is checked
        // for null on its own, so missing values leave the layout's defaults in place.
        TestVipBuyData.DataBean data= new Gson().fromJson(json, TestVipBuyData.class).getData();
        if (data.getNickName()!=null){
            mTopTvs.get(0).setText(data.getNickName());
        }
        if (data.getGradeName()!=null){
            mTopTvs.get(1).setText(data.getGradeName());
        }
        if (data.getHeadPic()!=null){
            GlideImgManager.loadCircleImage(this,data.getHeadPic(),mHeadImg);
        }
        // Any is_vip value above zero counts as a member. The string must be an integer, or
        // parseInt throws.
        if (data.getIs_vip()!=null&&Integer.parseInt(data.getIs_vip())>0){
            isVip=true;
        }else {
            isVip=false;
        }
        if (isVip){//vip
            Drawable drawable = getResources().getDrawable(R.mipmap.vip_buy_wing_img);
            drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
            mTopTvs.get(1).setCompoundDrawables(drawable,null,null,null);
            mCardBtn.setText("立即续费");
        }else {
            mCardBtn.setText("立即开通");
        }
        Log.d("TAG", "card->" + data.getCardInfo().toString());
        if (data.getCardInfo().getId()!=null){
            cardId=data.getCardInfo().getId();
        }
        if (data.getCardInfo().getCard_bg()!=null){
            GlideImgManager.loadImage(this,data.getCardInfo().getCard_bg(),mBgImg);
        }
        if (data.getCardInfo().getCard_logo()!=null){
            GlideImgManager.loadImage(this,data.getCardInfo().getCard_logo(),mXiImg);
        }
        // An empty string and the literal text "null" are both treated as missing, in the same way
        // as a real null.
        if (data.getCardInfo().getCard_name()!=null&&!data.getCardInfo().getCard_name().equals("")
                &&!data.getCardInfo().getCard_name().equals("null")){
            Log.d("TAG", "name->" + data.getCardInfo().getCard_name());
            mCardTvs.get(0).setText(data.getCardInfo().getCard_name());
        }
        if (data.getCardInfo().getCard_id()!=null&&!data.getCardInfo().getCard_id().equals("")
                &&!data.getCardInfo().getCard_id().equals("null")){
            Log.d("TAG", "id->" + data.getCardInfo().getCard_id());
            mCardTvs.get(2).setText(data.getCardInfo().getCard_id());
        }
        if (isVip){
            // For members, the validity line joins the start time, the end time and the remaining
            // days. If restDays is null, the line is left as it is.
            if (data.getCardInfo().getRestDays()!=null){
                mCardTvs.get(3).setTextColor(getResources().getColor(R.color.colorWhite));
                mCardTvs.get(3).setText("有效期至："+data.getCardInfo().getStartTime()+
                        data.getCardInfo().getEndTime()+"("+data.getCardInfo().getRestDays()+"天)");
            }
        }else {
            mCardTvs.get(3).setTextColor(getResources().getColor(R.color.card_col));
            mCardTvs.get(3).setText("原价198元/年");
        }
        if (data.getCardInfo().getCard_explaination()!=null&&!data.getCardInfo().getCard_explaination().equals("")
                &&!data.getCardInfo().getCard_explaination().equals("null")){
            String str=data.getCardInfo().getCard_explaination();
            String[] st= str.split("\\r\\n");
            mVipUseTvs.get(1).setText(st[0]);
            mVipUseTvs.get(2).setText(st[1]);
            mVipUseTvs.get(3).setText(st[2]);
        }
    }

    @Override
    public void showInfo(String info) {
        // Two strings are matched exactly: "success" shows a success toast, and "token过期" also
        // opens the login screen.
        if (info.equals("success")){
            showToast("操作已成功");
        }else if(info.equals("token过期")){
            showToast("token过期，请重新登录！");
            toActivity(LoginActivity.class);
        }else {
            showToast(info);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Current time in whole seconds since the epoch, returned as a decimal string.
     */
    public String getTime(){
        return String.valueOf(System.currentTimeMillis()/1000);
    }


    @Override
    public void showPayData(String payData) {
        showToast("成功了");
        Gson gson=new Gson();
        // The method comes from matching the selected id against the list: index 1 runs type 1
        // with the raw payload, and index 0 runs type 2 with the aliparam taken from the parsed
        // payload. If neither matches, only the toast above is shown.
        if (paymentId.equals(paymentList.get(1).getPaymentId())){
            // A WeChat payment is only started when the WeChat app is installed; otherwise a toast
            // is shown.
            if(!HuiApplication.getWxapi().isWXAppInstalled()){
                showToast("没有安装微信");
            }else {
                // 1: 微信支付
                PayUtils.getInstance(this).pay(1,payData);
            }

        }else if (paymentId.equals(paymentList.get(0).getPaymentId())) {
            AlipayData aliPayData=gson.fromJson(payData,AlipayData.class);
            // 2: 支付宝支付
            PayUtils.getInstance(this).pay(2,aliPayData.getData().getAliparam());
        }
    }

    @Override
    public void showPaymentId(String json) {
        VipCardData data=new Gson().fromJson(json,VipCardData.class);
        VipCardData.DataBean card=data.getData();
        String gradeName=card.getGradeName();
        String zz_vip=card.getZz_vip();
        buyList=card.getBuyArr();
        paymentList=card.getPaymentInfo();
        // Each options response selects index 1, the WeChat entry, by default.
        paymentId=paymentList.get(1).getPaymentId();
        getBindWindowInstance();
        // The popup is anchored to the vip_card_layout view at the bottom centre with no offset.
        pay_pop.showAtLocation((View) findViewById(R.id.vip_card_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void showPopData(String popData) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.closeImg:
                dismiss();
                break;
            case R.id.pop_openBtn:
                
                // An empty id means neither box is checked, so no payment request is sent.
                if ("".equals(paymentId)){
                    showToast("请选择支付方式");
                }else {
                    mPersenter.toPay(cardId,paymentId);
                }
                break;
        }
    }

    @Override
    public void onPaySuccess() {
        showToast("支付成功");
    }

    @Override
    public void onPayError() {
        showToast("支付失败");
    }

    @Override
    public void onPayCancel() {
        showToast("用户取消");
    }

    @Override
    protected void onDestroy() {
        // The payment listener is removed before the activity is torn down, so no result is
        // delivered to an activity that has been destroyed.
        PayListenerUtils.getInstance(this).removeListener(this);
        super.onDestroy();
    }
}
