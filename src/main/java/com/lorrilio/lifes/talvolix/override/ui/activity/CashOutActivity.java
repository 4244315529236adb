/*
 * Lets the user withdraw balance to an account linked through the WeChat SDK. init registers a
 * receiver and calls queryData, which loads the balance, descriptions and min/max limits into
 * fields. The commit button checks the entered amount against those values, then calls
 * getWechatUserInfo, which shows the account panel. The panel's confirm button either starts
 * authorization or submits agentWithdraw. An authorization result arrives as an "authlogin"
 * broadcast that re-runs the account lookup. A successful withdrawal opens CashOutFinishActivity
 * for result, and a RESULT_OK reply reloads the balance.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.bean.BaseRespBean;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.WechatUserBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.WechatUserRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.WithdrawRespBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;

public class CashOutActivity extends BaseActivity {


  /**
   * Assigned by CashOutActivity$$ViewBinder once the layout is set, and nulled again when it
   * unbinds.
   */
  TextView tvMoney;
  EditText etMoney;
  TextView tvAll;
  TextView tvDesc;
  TextView tvInfo;
  TextView tvFee;
  TextView tvGet;
  LinearLayout llWexin;
  ImageView ivWexinNo;
  ImageView ivWexinPic;
  TextView tvTip;
  TextView tvChange;
  TextView tvConfirm;

  /**
   * Server strings that the commit branch parses with Double.parseDouble. They stay null until
   * queryData succeeds, so parsing throws there and the catch only logs it.
   */
  public String minPrice;
  public String maxPrice;
  /**
   * Balance as returned by the server. It is shown in tvMoney, copied into the input by the all
   * button, and is the last limit checked at commit.
   */
  private String mMoney;

  /**
   * Records that the input was last empty, so size 24 is applied once on the first character
   * rather than on every keystroke.
   */
  private boolean noText;
  /**
   * Set by the change-account button and consumed by the next successful account lookup.
   */
  private boolean isChange;

  private ReceiveBroadCast receiveBroadCast;

  @Override
  public int getContentViewId() {
    setStatusColor(Color.parseColor("#00FFFFFF"));
    return R.layout.activity_cashout;
  }

  @Override
  public void init() {

    receiveBroadCast = new ReceiveBroadCast();
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("authlogin");
    // From API 33 a receiver registered at runtime must say whether it is exported.
    // RECEIVER_NOT_EXPORTED accepts broadcasts from this app only.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(receiveBroadCast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(receiveBroadCast, intentFilter);
    }

    queryData();
    etMoney.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

        // An empty input uses the smaller size; the first typed character switches it to 24.
        if (s.length() == 0) {
          noText = true;
          etMoney.setTextSize(13);
        } else {
          if (noText) {
            noText = false;
            etMoney.setTextSize(24);
          }
        }


        // Caps input at two decimals. For "1.234" the dot is at index 1 and 5-1-1=3 > 2, so
        // subSequence(0, 4) keeps "1.23". setText re-enters this watcher with the shorter text,
        // which then passes unchanged.
        if (s.toString().contains(".")) {
          if (s.length() - 1 - s.toString().indexOf(".") > 2) {
            s = s.toString()
                .subSequence(0,
                    s.toString().indexOf(".") + 2 + 1);
            etMoney.setText(s);
            etMoney.setSelection(s.length());
          }
        }
        // A lone "." becomes "0.", and the cursor is placed after it at index 2.
        if (s.toString().trim().substring(0).equals(".")) {
          s = "0" + s;
          etMoney.setText(s);
          etMoney.setSelection(2);
        }

        // Stops a leading zero followed by a digit. "05" starts with 0 and has length 2, and its
        // second char is "5", so the text becomes "0". "0.5" passes because its second char is
        // ".".
        if (s.toString().startsWith("0")
            && s.toString().trim().length() > 1) {
          if (!s.toString().substring(1, 2).equals(".")) {
            etMoney.setText(s.subSequence(0, 1));
            etMoney.setSelection(1);
            return;
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  private void queryData() {
    try {
      // Every path dismisses the dialog: the success callback, the failure callback and the outer
      // catch.
      showDialog();
      RequestHelper.execute(
          OkGo
              .<WithdrawRespBean>post(
                  ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10000011.php"))
              .tag(mContext)
          , new Callback<WithdrawRespBean, Throwable>() {
            @Override
            public void onSuccessful(WithdrawRespBean body) {
              try {
                // Fields are updated only when statusCodeHandler returns false.
                if (!StatusHandler.statusCodeHandler(mContext, body)) {

                  mMoney = body.data.money;
                  tvMoney.setText(mMoney);
                  // Clears any amount typed before a reload, such as the one made after the finish
                  // screen returns RESULT_OK.
                  etMoney.setText("");

                  tvDesc.setText(body.data.money_desc);

                  String matters_info = body.data.matters_info;
                  // The regex matches a literal backslash-n-backslash-n sequence in the text and
                  // turns it into two real line breaks.
                  tvInfo.setText(matters_info.replaceAll("\\\\n\\\\n","\n\n"));

                  minPrice = body.data.min_price;
                  maxPrice = body.data.max_price;
                }
              } catch (Throwable e) {
                Log.e(e.toString());
              }
              dismissDialog();
            }

            @Override
            public void onFailure(Throwable response) {
              Log.e(response.toString());
              dismissDialog();
            }
          });
    } catch (Throwable e) {
      Log.e(e.toString());
      dismissDialog();
    }
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.tv_his:
        toActivity(CashOutRecordActivity.class);
        break;
      case R.id.tv_all:
        // mMoney is null until queryData succeeds, so the all button does nothing before then.
        if (mMoney == null) {
          break;
        }
        etMoney.setText(mMoney);
        etMoney.setSelection(mMoney.length());
        break;
      case R.id.btn_commit:
        try {
          String s = etMoney.getText().toString().trim();
          if (TextUtils.isEmpty(s)) {
            showToast("请输入提现金额");
            break;
          }
          // Checks run in the order minimum, maximum, balance, and the first one that fails shows
          // its toast and leaves the switch. With min "1", max "500" and balance "20", an input of
          // "30" passes the first two and stops at the balance check.
          double d = Double.parseDouble(s);
          if (d < Double.parseDouble(minPrice)) {
            showToast("提现金额最低" + minPrice + "元");
            break;
          }

          if (d > Double.parseDouble(maxPrice)) {
            showToast("提现金额最高" + maxPrice + "元");
            break;
          }

          if (d > Double.parseDouble(mMoney)) {
            showToast("金额不足");
            break;
          }

          // Only opens the account panel. Withdrawal itself starts from the confirm button.
          getWechatUserInfo("");
        } catch (Throwable e) {
          Log.e(e);
        }
        break;

      case R.id.tv_confirm:
        // tvChange becomes visible only after a lookup returned a picture. GONE therefore means no
        // linked account is shown, so confirm starts authorization instead of withdrawing.
        if (tvChange.getVisibility() == View.GONE) {
          IWXAPI api = WXAPIFactory.createWXAPI(mContext, AppConfig.WEACHAT_ID, true);
          SendAuth.Req req = new SendAuth.Req();
          req.scope = "snsapi_userinfo";
          req.state = "wechat_talvolix";
          // The result is not read here. It comes back through the "authlogin" broadcast handled
          // by ReceiveBroadCast.
          api.sendReq(req);
        } else {
          agentWithdraw(etMoney.getText().toString().trim());
        }
        break;
      case R.id.tv_change:
        // Lets the next account lookup warn if the newly authorized account matches the stored
        // one. The panel is closed whether or not the SDK call threw.
        isChange = true;
        try {
          IWXAPI api = WXAPIFactory.createWXAPI(mContext, AppConfig.WEACHAT_ID, true);
          SendAuth.Req req = new SendAuth.Req();
          req.scope = "snsapi_userinfo";
          req.state = "wechat_talvolix";
          api.sendReq(req);
        } catch (ActivityNotFoundException e) {
          showToast("检查到您手机没有安装微信，请安装后使用该功能");
        }
        llWexin.setVisibility(View.GONE);
        break;

      case R.id.view_blank:
        llWexin.setVisibility(View.GONE);
        break;

    }
  }

  /**
   * Sends the amount exactly as typed, with 30-second connect and read timeouts.
   */
  private void agentWithdraw(final String money) {
    try {
      showDialog();
      RequestHelper.execute(
          OkGo
              .<BaseRespBean>post(
                  ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10000014.php"))
              .tag(mContext)
              .params("money", money)
              .connTimeOut(30000)
              .readTimeOut(30000)
          , new Callback<BaseRespBean, Throwable>() {
            @Override
            public void onSuccessful(BaseRespBean body) {

              try {
                // When statusCodeHandler returns false, the finish screen opens with type 0 and
                // request code 17, so its RESULT_OK reloads data in onActivityResult. Otherwise it
                // opens with type 1 and no result is awaited.
                if (!StatusHandler.statusCodeHandler(mContext, body, StatusHandler.TYPE_HIDE)) {
                  startActivityForResult(new Intent(mContext, CashOutFinishActivity.class)
                      .putExtra("money", money).putExtra("type", 0), 17);
                } else {
                  startActivity(new Intent(mContext, CashOutFinishActivity.class)
                      .putExtra("money", money).putExtra("type", 1));
                }
              } catch (Throwable e) {
                Log.e(e.toString());
              }
              dismissDialog();
              // The account panel is hidden after both success and failure.
              llWexin.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Throwable response) {
              Log.e(response.toString());
              dismissDialog();
              llWexin.setVisibility(View.GONE);
            }
          });
    } catch (Throwable e) {
      Log.e(e.toString());
      dismissDialog();
    }
  }

  private void getWechatUserInfo(String code) {
    try {
      showDialog();
      RequestHelper.execute(
          OkGo
              .<WechatUserRespBean>post(
                  ServerMatcher.buildServer("/TalvoLix_Api/PLife/p/10000012.php"))
              .tag(mContext)
              .params("code", code)
              .connTimeOut(30000)
              .readTimeOut(30000)
          , new Callback<WechatUserRespBean, Throwable>() {
            @Override
            public void onSuccessful(WechatUserRespBean body) {
              try {
                if (!StatusHandler.statusCodeHandler(mContext, body, StatusHandler.TYPE_HIDE)) {
                  WechatUserBean data = body.data;
                  if (data != null) {
                    String pic = data.weinxin_pic;
                    // Only a non-empty picture switches the panel to its linked look: picture
                    // shown, change button visible, confirm labelled for withdrawal.
                    if (!TextUtils.isEmpty(pic)) {
                      ImageHelper.imageLoader(mContext, ivWexinPic, pic, 100, R.mipmap.default_image);
                      ivWexinNo.setVisibility(View.GONE);
                      ivWexinPic.setVisibility(View.VISIBLE);

                      tvTip.setText("即将提现至您的微信账号");

                      tvChange.setVisibility(View.VISIBLE);
                      tvConfirm.setText("确定");

                      String weixinNumber = data.weixin_number;
                      if (isChange) {
                        // The comparison has to run before putValue below overwrites the stored
                        // number.
                        if (weixinNumber.equals(SharedPrefsHelper.getValue("weixin_number"))) {
                          showToast("你要更换的账号一样，请检查后再试");
                        }
                        isChange = false;
                      }
                      SharedPrefsHelper.putValue("weixin_number", weixinNumber);
                    }
                  }

                }
              } catch (Throwable e) {
                Log.e(e.toString());
              }
              dismissDialog();
              // The panel is shown after any successful response, even if the status handler
              // reported an error or the data was empty.
              llWexin.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Throwable response) {
              Log.e(response.toString());
              dismissDialog();
            }
          });
    } catch (Throwable e) {
      Log.e(e.toString());
      dismissDialog();
    }
  }


  @Override
  public void onBackPressed() {
    try {
      // Back closes an open account panel first, and only leaves the screen when the panel is
      // hidden.
      if (llWexin.getVisibility() == View.VISIBLE) {
        llWexin.setVisibility(View.GONE);
      } else {
        finish();
      }
    } catch (Throwable e) {
      Log.e(e.toString());
    }

  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    // Pairs with the registration in init. The null check covers the case where init never ran.
    if (null != receiveBroadCast) {
      unregisterReceiver(receiveBroadCast);
    }
    super.onDestroy();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 17 matches the request code used in agentWithdraw, so only a successful return from the
    // finish screen reloads the balance.
    if (requestCode == 17 && RESULT_OK == resultCode) {
      queryData();
    }
  }

  class ReceiveBroadCast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // The code is read from preferences with an empty default, not from the intent.
      String authcode = SharedPrefsHelper.getValue("authcode", "");
      CashOutActivity.this.getWechatUserInfo(authcode);
    }
  }
}
