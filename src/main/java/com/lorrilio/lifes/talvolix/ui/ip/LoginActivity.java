/*
 * Runs the phone-number login screen. It formats the typed number, requests an SMS code with a
 * 60-second resend countdown, and submits the login through LoginPresenter. The presenter answers
 * through the ILoginView methods showProgress, hideProgress, showData, showInfo and toLogin. After
 * toLogin, a config request runs, login state is saved, and a home screen is chosen from the
 * account type. The public view fields and lists are filled by LoginActivity$$ViewBinder and init
 * dereferences them, so binding must happen before init.
 */
package com.lorrilio.lifes.talvolix.ui.ip;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvolix.commonlib.helper.AppHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.util.MD5;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SysConfigRespBean;
import com.lorrilio.lifes.talvolix.override.ui.activity.CardActivateActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressMultipleActivity;
import com.lorrilio.lifes.talvolix.ui.home.MainActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;

import java.util.List;

public class LoginActivity extends BaseActivity implements LoginContract.ILoginView, TextWatcher {
    private LoginPresenter mPresenter;
    public RelativeLayout mBg_layout;
    public TextView mTitleTv;
    public ImageView mBackImg;

    public List<TextView> mLeftTvs;
    public List<EditText> mEdLists;
    public List<Button> mBtnLists;

    public Button btnLogin;


    private String sms = "";

    private TimeCount mTimeCount;//验证码倒计时
    private String imei;

    /**
     * Time of the last back-key prompt. Starting at 0 makes the first back press always show the
     * prompt.
     */
    private long mExitTime = 0;

    private boolean mGoBack;//是否返回

    @Override
    public void init() {
        setStatusColor("#FFFFFF");
        // Stores the result of ApiService.matchServer() under "match_server" before any request is
        // made from this screen.
        SharedPrefsHelper.putValue("match_server", ApiService.matchServer());
        mBg_layout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        mTitleTv.setText("账号登录");
        // mGoBack is true only when the go_back extra equals 9. A missing extra yields the default
        // -1, and then the back button navigates instead of finishing.
        mGoBack = 9 == getIntentData("go_back", -1);
        mBackImg.setImageDrawable(getResources().getDrawable(R.mipmap.login_back));
        mPresenter = new LoginPresenter(this);
        // A 60000 ms total with 1000 ms ticks gives the code button a one-minute lockout.
        mTimeCount = new TimeCount(60000, 1000);

        // The activity itself watches the phone field, inserting spaces and switching its icon.
        // The code field gets an inline watcher that only switches its icon.
        mEdLists.get(0).addTextChangedListener(this);
        mEdLists.get(1).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty code field shows the verif icon and any text shows login_finish_verif.
                // setBounds is needed because setCompoundDrawables draws nothing for a drawable
                // without bounds.
                if (editable.toString().equals("")) {
                    Drawable rightDrawable = getResources().getDrawable(R.mipmap.verif);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    mLeftTvs.get(1).setCompoundDrawables(rightDrawable, null, null, null);
                } else {
                    Drawable rightDrawable = getResources().getDrawable(R.mipmap.login_finish_verif);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    mLeftTvs.get(1).setCompoundDrawables(rightDrawable, null, null, null);
                }
            }
        });


    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(this);
    }


    public void onClick(View view) {
        if (view.getId() == R.id.tab_image_back) {
            // Back clears everything in SPUtil storage and then writes isFirst=false, in that
            // order, so the flag survives the clear.
            SPUtil.clear();
            SPUtil.put(LoginActivity.this, "isFirst", false);
            if (mGoBack) {
                finish();
            } else {
                toActivity(AddressMultipleActivity.class, "from", 1);
            }
        } else if (view.getId() == R.id.get_verif_btn) {
            // A network type of 0 is treated as offline, and the request is skipped with a toast.
            if (netType() == 0) {
                showToast(StringUtils.getNetString());
                return;
            }
            String str = mEdLists.get(0).getText().toString().trim();
            if (TextUtils.isEmpty(str)) {
                showToast("请输入手机号码！");
                return;
            }
            // The length is checked before the spaces are removed. The watcher turns 11 digits
            // into "138 1234 5678", which is 13 characters, so any shorter text cannot be a full
            // number.
            if (str.length() < 13) {
                showToast("请输入正确的手机号！");
                return;
            }
            String phone = str.replace(" ", "");
            if (!StringUtils.isEmpty(phone)) {
                if (StringUtils.isMobileNO(phone)) {
                    // The countdown starts before the request result is known. The button stays
                    // locked for the full minute even when sending the code fails.
                    mTimeCount.start();
                    mPresenter.getSms(phone);
                } else {
                    showToast("请输入正确的手机号！");
                }
            } else {
                showToast("请输入手机号码！");
            }
        } else if (view.getId() == R.id.agrementTv || view.getId() == R.id.onetv) {
            toActivity(AgrementActivity.class);
        } else if (view.getId() == R.id.agrementTv2) {
            toActivity(Agrement2Activity.class);
        } else if (view.getId() == R.id.login_btn) {
            if (netType() == 0) {
                showToast(StringUtils.getNetString());
                return;
            }
            String str = mEdLists.get(0).getText().toString().trim();
            if (TextUtils.isEmpty(str)) {
                showToast("请输入手机号码！");
                return;
            }
            if (str.length() < 13) {
                showToast("请输入正确的手机号！");
                return;
            }
            String phone = str.replace(" ", "");
            // Unlike the phone field, the code field is not trimmed before it is sent.
            String sms = mEdLists.get(1).getText().toString();
            if (StringUtils.isEmpty(sms)) {
                showToast("请输入验证码");
                return;
            }
            if (!StringUtils.isMobileNO(phone)) {
                showToast("请输入正确的手机号！");
                return;
            }
            // The button is disabled and tagged "1" before the request goes out. While the tag
            // stays "1", further taps send nothing. Only showInfo with a non-success message sets
            // the tag back to "10".
            btnLogin.setEnabled(false);
            if (!TextUtils.equals("1", String.valueOf(btnLogin.getTag(R.id.tag_key)))) {
                btnLogin.setTag(R.id.tag_key, "1");
                imei = AppHelper.getAppDeviceId(HuiApplication.getContext());
                // The last argument is an MD5 of the digits-only phone number joined with a fixed
                // suffix string. The device id is read through the application context.
                mPresenter.toLogin(imei, phone, sms, MD5.GetMD5Code(phone + "YOUR_SALT_PLACEHOLDER"));
            }
        }
    }


    @Override
    public void showProgress() {
        showDialog();
    }

    @Override
    public void hideProgress() {
        dismissDialog();
        // This re-enables taps, but a repeat login stays blocked by the tag until showInfo resets
        // it.
        btnLogin.setEnabled(true);
    }

    @Override
    public void showData(String marked) {
        this.sms = marked;
    }

    @Override
    public void showInfo(String msg) {
        // A message containing 登录成功 counts as success and is not shown, so the tag stays "1".
        // Every other message unlocks the login button and appears as a toast.
        if (!msg.contains("登录成功")) {
            btnLogin.setEnabled(true);
            btnLogin.setTag(R.id.tag_key, "10");
            showToast(msg);
        }
    }

    /**
     * 验证码倒计时
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mBtnLists.get(0).setClickable(false);
            // Integer division drops the milliseconds: 42300 ms left shows "42S". Setting
            // clickable to false on every tick keeps the button locked for the whole run.
            mBtnLists.get(0).setText(millisUntilFinished / 1000 + "S");
        }

        @Override
        public void onFinish() {
            mBtnLists.get(0).setClickable(true);
            mBtnLists.get(0).setText("获取验证码");
        }
    }

    @Override
    public void toLogin(String userId, int isStudent, String style, String url) {
        // This is reached after the presenter reports a successful login. Navigation waits for the
        // config request below.
        requestSysConfig(userId, isStudent, style, url);
    }

    private void requestSysConfig(final String userId, final int isStudent, final String style, final String url) {
        // The request is tagged with mContext, so OkGo calls made under that tag can be cancelled
        // together.
        RequestHelper.execute(OkGo.post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/UnionCard/SysConfig.php")).tag(mContext),
                new Callback<SysConfigRespBean, Throwable>() {

                    @Override
                    public void onSuccessful(SysConfigRespBean response) {
                        try {
                            // The card id is cached and navigation continues only when
                            // statusCodeHandler returns false. When it returns true, this callback
                            // does not navigate.
                            if (!StatusHandler.statusCodeHandler(mContext, response)) {
                                String cardId = response.data.cardId;
                                SPUtil.put(mContext, "huicardid", cardId);//缓存卡号
                                startMainActivity(userId, isStudent, style, url);
                            }
                        } catch (Throwable e) {
                            Log.e(e);
                            startMainActivity(userId, isStudent, style, url);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        // A failed request also proceeds, so a config error never blocks entry
                        // after a successful login.
                        Log.e(e);
                        startMainActivity(userId, isStudent, style, url);
                    }
                }
        );
    }

    private void startMainActivity(String userId, int isStudent, String style, String url) {
        // Login state is written before navigation so the next screen can read it.
        SPUtil.put(mContext, "loginMsg", userId);
        SPUtil.put(mContext, "isLogin", true);
        SPUtil.put(mContext, "style", style);
        SPUtil.put(mContext, "styleUrl", url);//url
        SPUtil.put(mContext, "isFirst4ReLogin", false);

        // Routing: isStudent 1 goes to card activation. Otherwise style "2" opens the web home at
        // url. Otherwise a stored vip of 1 picks OldMainActivity for style "0" and MainActivity
        // for any other style, and non-vip goes to card activation. Example: isStudent 0, style
        // "1", vip 1 opens MainActivity.
        if (1 == isStudent) {
            toActivity(CardActivateActivity.class, "from", "1");
        } else if ("2".equals(style)) {
            toActivity(HomeWebActivity.class, "url", url);
        } else {

            if (1 == SharedPrefsHelper.getValue("vip", 0)) {//vip
                if (TextUtils.equals("0", style)) {
                    toActivity(OldMainActivity.class);
                } else {
                    toActivity(MainActivity.class);
                }
            } else {
                toActivity(CardActivateActivity.class, "from", "1");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics session is paused and resumed together with this activity's lifecycle.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating the button after the activity is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Inserts a space after the third and seventh digits while the user types, and removes it
        // when a deletion leaves it trailing. Example: "1381" (length 4) becomes "138 1", and
        // deleting back to "138 " becomes "138". setText re-enters this method, but the new length
        // (3, 5, 8 or 10) matches neither branch, so it runs only one extra round. Pasted text of
        // other lengths is left unformatted.
        String content = charSequence.toString();
        int length = content.length();
        if (length == 4) {
            if (content.substring(3).equals(new String(" "))) {
                content = content.substring(0, 3);
                mEdLists.get(0).setText(content);
                mEdLists.get(0).setSelection(content.length());
            } else {
                content = content.substring(0, 3) + " " + content.substring(3);
                mEdLists.get(0).setText(content);
                mEdLists.get(0).setSelection(content.length());
            }
        } else if (length == 9) {
            if (content.substring(8).equals(new String(" "))) {
                content = content.substring(0, 8);
                mEdLists.get(0).setText(content);
                mEdLists.get(0).setSelection(content.length());
            } else {
                content = content.substring(0, 8) + " " + content.substring(8);
                mEdLists.get(0).setText(content);
                mEdLists.get(0).setSelection(content.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The same icon swap as for the code field, applied to the phone row: phone when empty,
        // login_finish_phone otherwise.
        if (editable.toString().equals("")) {
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.phone);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            mLeftTvs.get(0).setCompoundDrawables(rightDrawable, null, null, null);
        } else {
            Drawable rightDrawable = getResources().getDrawable(R.mipmap.login_finish_phone);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            mLeftTvs.get(0).setCompoundDrawables(rightDrawable, null, null, null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press, or one more than 2000 ms after the last prompt, shows a toast
            // and records the time. A second press within 2000 ms sends a broadcast with action
            // "com.andly.bro". Returning false for the back key skips the superclass handling.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastMgr.builder.display("再按一次退出应用", Toast.LENGTH_SHORT);
                mExitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent();
                intent.setAction("com.andly.bro");
                sendBroadcast(intent);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
