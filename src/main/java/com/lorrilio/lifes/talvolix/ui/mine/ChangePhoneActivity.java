/*
 * Runs a two-step phone-number change. First the user confirms the currently bound number with an
 * SMS code; on success the screen swaps to fields for a new number and its code. All bound clicks
 * arrive at setOnClick, and the isVerif flag decides whether the next button submits the
 * old-number check or the final change. Results come back as ChangePhoneView callbacks (showVerif,
 * showData, showInfo). Two 60-second countdowns lock each code button between sends.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.MD5;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.MessageFreeSendRespBean;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;

import java.util.List;

import rx.Observer;

/**
 * 修改手机号：先验证当前绑定的手机号，再绑定新手机号
 */

public class ChangePhoneActivity extends BaseActivity implements ChangePhoneContract.ChangePhoneView {

    public RelativeLayout mBgRel;
    public ImageView mBackImg;
    public TextView mTitleTv;
    public LinearLayout mPhoneLayout;
    public RelativeLayout mVerLayout;
    public TextView mPhoneTv;
    public Button mVerifBtn;
    public EditText mLastVerifEd;
    public Button mNextBtn;
    public Button mGetVerifBtn;
    public List<RelativeLayout> mNewLayouts;
    public List<EditText> mEditLayout;

    /**
     * Countdown for the old-number code button; mTimeCountNew does the same job for the new-number
     * button.
     */
    private TimeCount mTimeCount;
    private TimeCountNew mTimeCountNew;
    private ChangePhonePresenter mPresenter;
    private String phone;   // 旧的手机号，即当前绑定的手机号
    /**
     * True during the first step. Only showVerif sets it to false, and nothing sets it back, so
     * from then on the next button performs the final change.
     */
    private boolean isVerif = true;
    public static final String CHANGE_PHONE = "com.life.change_phone";

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        mBgRel.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mTitleTv.setText("修改手机号");
        // 60000 ms with 1000 ms ticks gives a 60-second lockout shown as a seconds count. The
        // timers are started only from the send paths, not here.
        mTimeCount = new TimeCount(60000, 1000);
        mTimeCountNew = new TimeCountNew(60000, 1000);
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        phone = getIntentData("phone", "");
        // The literal "null" is rejected as well, so a stringified null never reaches the masking
        // below.
        if (null != phone && !phone.equals("") && !phone.equals("null")) {
            // Masks the middle digits: for 12345678901, substring(0,3) gives 123 and substring(7)
            // gives 8901, so the display is 123****8901.
            mPhoneTv.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        } else {
            mPhoneTv.setText("请绑定手机号");
        }
        mPresenter = new ChangePhonePresenter(this);
        // Only warns when offline; the screen still opens, and each send path checks connectivity
        // again.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
            return;
        }
    }

    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(ChangePhoneActivity.this);
    }

    /**
     * Single handler for every bound click. Whenever a precondition fails it shows a toast and
     * returns early, leaving the timers and the presenter untouched.
     */
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tab_image_back:
                finish();
                break;
            case R.id.get_verif_btn:
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    return;
                }
                if (StringUtils.isEmpty(phone)) {
                    showToast("请先绑定手机号");
                    return;
                }
                // The countdown starts here, before any reply arrives, so the button locks as soon
                // as a valid current number is sent.
                if (StringUtils.isMobileNO(phone)) {
                    mTimeCount.start();
                    // Type 1 here and type 2 in verifyPhone tell the presenter which of the two
                    // numbers the code is for.
                    mPresenter.sendMessage(phone, 1);
                } else if (phone.equals("请绑定手机号")) {
                    showToast("请先绑定手机号");
                    return;
                } else {
                    showToast("当前手机号格式不正确！");
                    return;
                }
                break;

            case R.id.get_new_verif_btn: {

                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    return;
                }
                String newPhone = mEditLayout.get(0).getText().toString();
                if (StringUtils.isEmpty(newPhone)) {
                    showToast("请输入手机号码！");
                    return;
                }
                if (!StringUtils.isMobileNO(newPhone)) {
                    showToast("请输入正确的手机号！");
                    return;
                }

                // TextUtils.equals also accepts a null current phone, so this comparison cannot
                // throw.
                if (TextUtils.equals(phone, newPhone)) {
                    showToast("该手机号与当前绑定的手机号相同!");
                    return;
                }

                // verifyPhone runs a separate server call, and only its success leads to a code
                // being sent to the new number.
                verifyPhone(newPhone);
                break;
            }
            case R.id.last_verif_edit:
                mLastVerifEd.requestFocusFromTouch();
                break;
            case R.id.next_btn:
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    return;
                }
                if (isVerif) {
                    if (StringUtils.isEmpty(mLastVerifEd.getText().toString())) {
                        showToast("请输入验证码！");
                        return;
                    }
                    String str = mLastVerifEd.getText().toString().trim();
                    if (StringHandler.isEmpty(str)) {
                        showToast("验证码输入不正确，请重新输入！");
                        return;
                    }
                    // Step one submits the code, an MD5 hash of the current number joined with a
                    // fixed suffix, and the number itself; success comes back through showVerif.
                    mPresenter.valiPhone(str, MD5.GetMD5Code(phone + "%>#<&APP"), phone);
                } else {
                    String newPhone = mEditLayout.get(0).getText().toString();
                    String code = mEditLayout.get(1).getText().toString();
                    if (StringUtils.isEmpty(newPhone)) {
                        showToast("请输入手机号码！");
                        return;
                    }
                    if (StringUtils.isEmpty(code)) {
                        showToast("请输入验证码");
                        return;
                    }
                    if (!StringUtils.isMobileNO(newPhone)) {
                        showToast("请输入验证码！");
                        return;
                    }
                    // Step two sends the new code, hashes of both numbers built the same way as in
                    // step one, and both numbers in plain form; success comes back through
                    // showData.
                    mPresenter.changePhone(code, MD5.GetMD5Code(phone + "%>#<&APP"), MD5.GetMD5Code(newPhone + "%>#<&APP"), phone, newPhone);
                }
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

    @Override
    protected void onDestroy() {
        // Both timers are cancelled so that no tick touches the buttons after the activity is
        // destroyed.
        mTimeCount.cancel();
        mTimeCountNew.cancel();
        super.onDestroy();
    }

    @Override
    public void showData(String s) {
        // Only the exact string "success" counts; any other result is silently ignored here.
        if (s.equals("success")) {
            showToast("修改手机号成功！");
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(CHANGE_PHONE));
            finish();
        }
    }

    @Override
    public void showVerif(String s) {
        // On success the old-number rows are hidden, the two new-number rows are shown, and
        // isVerif is cleared so the next button switches to the final change.
        if (s.equals("success")) {
            mPhoneLayout.setVisibility(View.GONE);
            mVerLayout.setVisibility(View.GONE);
            mNewLayouts.get(0).setVisibility(View.VISIBLE);
            mNewLayouts.get(1).setVisibility(View.VISIBLE);
            isVerif = false;
            mNextBtn.setText("确定修改手机号码");
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showInfo(String msg) {
        // This exact text is the expired-token signal: the stored token and zUserId are cleared
        // and the login screen is opened. Any other message is simply toasted.
        if (msg.equals("token过期")) {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * The parameter shadows the phone field, so inside this method phone means the new number.
     */
    private void verifyPhone(final String phone) {

        if (TextUtils.isEmpty(phone)) {
            showToast("请输入正确的手机号！");
        } else {
            if (netType() == 0) {
                showToast(StringUtils.getNetString());
                return;
            }
            ApiService.messageFreeSend(new Observer<MessageFreeSendRespBean>() {
                                           @Override
                                           public void onCompleted() {

                                           }

                                           @Override
                                           public void onError(Throwable e) {
                                               // A transport error shows only the generic network
                                               // message; no countdown starts.
                                               showToast(StringUtils.getNetString());

                                           }

                                           @Override
                                           public void onNext(MessageFreeSendRespBean messageFreeSendRespBean) {

                                               // A null reply or an unsuccessful one goes to
                                               // StatusHandler.statusCodeHandler and stops here;
                                               // the countdown and SMS request run only on success.
                                               if (messageFreeSendRespBean == null || !messageFreeSendRespBean.isSuccessful()) {
                                                   StatusHandler.statusCodeHandler(mContext, messageFreeSendRespBean);
                                                   return;
                                               }
                                               if (messageFreeSendRespBean.isSuccessful()) {
                                                   mTimeCountNew.start();
                                                   mPresenter.sendMessage(phone, 2);
                                               }
                                           }
                                       }, phone
            );
        }
    }


    /**
     * Locks mVerifBtn and shows the remaining seconds on each tick; onFinish restores the label
     * and makes the button clickable again. With 59400 ms left the text is 59S, because 59400/1000
     * drops the fraction.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mVerifBtn.setClickable(true);
            mVerifBtn.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mVerifBtn.setClickable(false);
            mVerifBtn.setText(millisUntilFinished / 1000 + "S");
        }
    }

    /**
     * Same behaviour as TimeCount, applied to mGetVerifBtn for the new-number step.
     */
    class TimeCountNew extends CountDownTimer {
        public TimeCountNew(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mGetVerifBtn.setClickable(true);
            mGetVerifBtn.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mGetVerifBtn.setClickable(false);
            mGetVerifBtn.setText(millisUntilFinished / 1000 + "S");
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_changephone;
    }
}
