/*
 * Runs a membership-center screen: init styles the header, builds the loading dialog, sets up two
 * vertical lists and asks a TestVipCardPresenter for data. The presenter answers through the view
 * methods. showProgress and hideProgress bracket the load, showInfo reports messages, and showData
 * receives a JSON string that Gson parses into TestVipCenterData. showData fills the card images,
 * the text views and both list adapters, stores the service telephone, and builds the card
 * explanation popup. Taps on bound views come in through setOnClick, and taps inside the popups
 * come through onClick. dismissPpw closes both popups and the loading dialog together.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.adapter.TestVipCenterAdapter;
import com.lorrilio.lifes.talvolix.adapter.VipCenterAdapter;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.entity.TestVipCenterData;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.util.List;

public class TestVipCenterActivity extends BaseActivity implements View.OnClickListener,TestVipCardContract.TestVipCardView {
    public RelativeLayout mBgRel;
    public ImageView mBackImg;
    public TextView mTitleTv;
    public ImageView mXiImg;
    public ImageView mRightImg;
    public ImageView mCardBg;
    public TextView mCardBtn;
    public RecyclerView mLastRecy;
    public RecyclerView mRecyList;
    public RelativeLayout mCard_layout;
    public Button mOpenBtn;
    public List<TextView> mDocTvs;
    public List<TextView> mTabTvs;
    public List<TextView> mPriceTvs;
    /**
     * Both popups are built lazily and then reused, so each one keeps whatever content it had when
     * it was first created.
     */
    private PopupWindow xi_pop,phone_pop;
    private boolean isVip=false;
    /**
     * This stays empty until showData runs. The phone popup copies the value when it is built, but
     * the call button reads this field at the moment of the call.
     */
    private String telephone="";
    private TestVipCardPresenter  mPresenter;
    private LoadingDialog dialog1;
    private String cardId;

    @Override
    public void init() {
        setStatusColor("#7D6EF6");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.blue_thr));
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.backarrow));
        mTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
        mTitleTv.setText("会员中心");
        initLoadingDialog();
        mRightImg.setVisibility(View.VISIBLE);
        mRightImg.setImageDrawable(getResources().getDrawable(R.mipmap.white_phone_girl));
        mLastRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecyList.setLayoutManager(new LinearLayoutManager(this));
        mLastRecy.setNestedScrollingEnabled(false);
        mRecyList.setNestedScrollingEnabled(false);
        mRecyList.addItemDecoration(new MyItemDecoration(0,0,0,26));
        mPresenter=new TestVipCardPresenter(this);
        // The response does not come back from this call; it arrives later through showProgress,
        // showData, showInfo and hideProgress.
        mPresenter.getData(2);
    }

    /**
     * Receives taps from the five views wired in the binder, and chooses what to do by each view's
     * id.
     */
    public void setOnClick(View view){
        switch (view.getId()){
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.iv_right_top:
                // On the first tap this builds the phone popup. On later taps it dismisses the
                // existing popup, and the next line shows that same popup again.
                getPhoneWindowInstance();
                // The popup is centred on the root layout with zero offsets, and because it is
                // MATCH_PARENT in both directions it covers the whole screen.
                phone_pop.showAtLocation((View) findViewById(R.id.test_vip_layout), Gravity.CENTER,0,0);
                break;
            case R.id.card_rene:
                toActivity(TestVipCardBuyActivity.class);
                break;
            case R.id.hui_card_docTv:
                // xi_pop is only built from showData, so before the data has arrived the tap does
                // nothing.
                if (xi_pop!=null) {
                    xi_pop.showAtLocation((View) findViewById(R.id.test_vip_layout), Gravity.CENTER,0,0);
                }
                break;
            case R.id.open_btn:
                toActivity(TestVipCardBuyActivity.class);
                break;
        }
    }
    public void initLoadingDialog() {
        // The dialog cannot be cancelled by the user, so it closes only when dismissPpw runs.
        dialog1 = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    /**
     * Once xi_pop exists, this only dismisses it and does not rebuild it. A second showData with a
     * different explanation therefore leaves the first text on screen.
     */
    private void getInStrWindowInstance(String card_explaination) {
        if (xi_pop!=null) {
            xi_pop.dismiss();
        } else {
            initStrPopuptWindow(card_explaination);
        }
    }
    private void getPhoneWindowInstance() {
        if (phone_pop!=null) {
            phone_pop.dismiss();
        } else {
            initPhonePopuptWindow();
        }
    }
    /**
     * Each call is null-safe and closes whatever is open. It is shared by the popup buttons,
     * hideProgress and onDestroy, so ending a load also closes any open popup.
     */
    private void dismissPpw() {
        if (xi_pop!=null) {
            xi_pop.dismiss();
        }
        if (phone_pop!=null) {
            phone_pop.dismiss();
        }
        if (dialog1!=null&&dialog1.isShowing()) {
            dialog1.dismiss();
        }
    }

    private void initStrPopuptWindow(String card_explaination) {
        // 获取自定义布局文件的视图
        View popupWindow_view = View.inflate(this, R.layout.vip_xi_instr_pop_lyout, null);
        TextView xi_timeLong =  popupWindow_view.findViewById(R.id.xi_title);
        TextView xi_oneDoc =  popupWindow_view.findViewById(R.id.xi_oneDoc);
        TextView one_arrowTv =  popupWindow_view.findViewById(R.id.one_arrow);
        TextView two_arrowTv =  popupWindow_view.findViewById(R.id.two_arrow);
        RelativeLayout confirm_rel =  popupWindow_view.findViewById(R.id.confirm_rel);
        xi_timeLong.setText("囍卡说明");
        // Up to three parts separated by CRLF fill the three lines in order. For example,
        // "a\r\nb" fills the first two; a null text leaves all three empty.
        String[] split = card_explaination == null ? new String[0] : card_explaination.split("\\r\\n");
        if (split.length>0) {
            xi_oneDoc.setText(split[0]);
        }
        if (split.length>1) {
            one_arrowTv.setText(split[1]);
        }
        if (split.length>2) {
            // Any parts after the third are not shown.
            two_arrowTv.setText(split[2]);
        }
        confirm_rel.setOnClickListener(this);
        xi_pop = new PopupWindow(popupWindow_view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The 0x20000000 background is a mostly transparent black that lightly dims the screen
        // behind the popup.
        ColorDrawable dw = new ColorDrawable(0x20000000);
        xi_pop.setBackgroundDrawable(dw);
        // Turning clipping off lets the popup extend past the screen bounds instead of being
        // pushed inside them.
        xi_pop.setClippingEnabled(false);
    }
    private void initPhonePopuptWindow() {
        // 获取自定义布局文件的视图
        View popupWindow_view = View.inflate(this, R.layout.vip_phone_layout, null);
        TextView telephonetv =  popupWindow_view.findViewById(R.id.telephonetv);
        TextView cancle_btn =  popupWindow_view.findViewById(R.id.cancle_btn);
        TextView call_btn =  popupWindow_view.findViewById(R.id.call_btn);
        cancle_btn.setOnClickListener(this);
        call_btn.setOnClickListener(this);
        // The number is copied only once, when the popup is built. If the popup was built before
        // showData ran, it keeps the empty string.
        telephonetv.setText(telephone);
        phone_pop = new PopupWindow(popupWindow_view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x20000000);
        phone_pop.setBackgroundDrawable(dw);
        phone_pop.setClippingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_rel:
                dismissPpw();
                break;
            case R.id.closeImg:
                dismissPpw();
                break;
            case R.id.cancle_btn:
                dismissPpw();
                break;
            case R.id.call_btn:
                // Asks for the permissions returned by PhoneWidget.build(). When they are granted,
                // the app dials "tel:" plus the current telephone (for "400" that is "tel:400")
                // and closes the popups. When they are denied, it shows a toast and leaves the
                // popup open.
                performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(),
                        AppConfig.PER_REQUEST_CODE, new PermissionsResultListener() {
                            @Override
                            public void onPermissionGranted() {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:" + telephone);
                                intent.setData(data);
                                startActivity(intent);
                                dismissPpw();
                            }

                            @Override
                            public void onPermissionDenied() {
                                showToast("已拒绝该权限");
                            }
                        });
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause and resume calls are paired with the activity's own pause and
        // resume, so the screen's visible time is tracked.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any popup or dialog that is still showing before the activity's window goes away.
        dismissPpw();
    }

    @Override
    public void showProgress() {
        // This relies on init having already created dialog1.
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        dismissPpw();
    }

    @Override
    public void showData(String data) {
        Log.d("TAG","vipcentewr->"+data);
          // The code assumes the payload has a data object containing cardInfo and non-null
          // privilege_more and cardBagClassList lists, and there are no null checks before those
          // reads.
          TestVipCenterData cardData = new Gson().fromJson(data, TestVipCenterData.class);
        String is_vip = cardData.getData().getIs_vip();
        // A numeric string such as "1" marks the user as a member and "0" or null does not, while
        // a non-numeric string makes parseInt throw NumberFormatException.
        if (is_vip!=null && Integer.parseInt(is_vip)>0) {
            isVip=true;
            mCardBtn.setText("立即续费");
        }else {
            isVip=false;
            mCardBtn.setText("立即开通");
        }
        mCardBtn.setText("联系客服");
        TestVipCenterData.DataBean.CardInfoBean cardInfo = cardData.getData().getCardInfo();
        cardId = cardInfo.getId();
        if (cardInfo.getCard_bg()!=null) {
           GlideImgManager.loadImage(this,cardInfo.getCard_bg(),mCardBg);
        }
        if (cardInfo.getCard_logo()!=null) {
            GlideImgManager.loadImage(this,cardInfo.getCard_logo(),mXiImg);
        }
        // The indexes follow the binder's id order: 1 is the current price, 6 is twoTv, and 5
        // shows the card id with a leading phone icon.
        if (isVip) {
            mDocTvs.get(1).setVisibility(View.GONE);
            mDocTvs.get(6).setVisibility(View.GONE);
            if (cardInfo.getCard_id()!=null) {
                Drawable drawable= getResources().getDrawable(R.mipmap.telephone_img);
                // setCompoundDrawables draws a drawable only within its bounds, so the bounds are
                // set here to the drawable's own minimum size.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                mDocTvs.get(5).setCompoundDrawables(drawable,null,null,null);
                mDocTvs.get(5).setCompoundDrawablePadding(10);
                mDocTvs.get(5).setText(cardInfo.getCard_id());
            }
        }else {
            if (cardInfo.getBuy_money() != null) {
                mDocTvs.get(1).setText(cardInfo.getBuy_money());
            }
        }
        if (isVip) {
            mDocTvs.get(7).setTextColor(getResources().getColor(R.color.red_twe));
            // For a start time "A" and an end time "B" this shows "A-B", and a null part appears
            // as the text "null".
            mDocTvs.get(7).setText(cardInfo.getStartTime()+"-"+cardInfo.getEndTime());
        }
        String card_explaination = cardData.getData().getCardInfo().getCard_explaination();
        telephone = cardData.getData().getTel();
        getInStrWindowInstance(card_explaination);//囍卡说明

        List<TestVipCenterData.DataBean.PrivilegeMoreBean> privilege_more = cardData.getData().getPrivilege_more();
        // An adapter is attached only when the list has entries, so an empty list leaves the
        // RecyclerView without an adapter or with whatever adapter it already had.
        if (privilege_more.size()>0) {
            VipCenterAdapter vipCenterAdapter = new VipCenterAdapter(this);
            mRecyList.setAdapter(vipCenterAdapter);
            vipCenterAdapter.setData(privilege_more);
        }
        List<TestVipCenterData.DataBean.CardBagClassListBean> cardBagClassList = cardData.getData().getCardBagClassList();
        if (cardBagClassList.size()>0) {
            TestVipCenterAdapter centerAdapter = new TestVipCenterAdapter(this);
            mLastRecy.setAdapter(centerAdapter);
            centerAdapter.setData(cardBagClassList);
        }

    }

    @Override
    public void showInfo(String info) {
        // Only the exact message "token过期" clears the stored token and user id and opens the login
        // screen, and every other message is only shown as a toast. info must not be null.
        if (info.equals("token过期")){
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        }else {
            showToast(info);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.test_vip_center_layout;
    }

    /**
     * The payment, pop and payment-id callbacks of the contract do nothing on this screen.
     */
    @Override
    public void showPayData(String payData) {

    }

    @Override
    public void showPopData(String popData) {

    }

    @Override
    public void showPaymentId(String paymentId) {

    }

}
