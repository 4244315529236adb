/*
 * Shows the user's personal page, which includes member status, card details, balance,
 * preferential count and saved money. The page is loaded through MineFragPresenter, which receives
 * this fragment, and the results come back through showProgress, hideProgress, showData and
 * showInfo. The page reloads on first creation, on pull-to-refresh, when the fragment is shown
 * again, and when the activity opened with request code 0 returns flag "success"; each path is
 * skipped while offline. Menu rows open other activities. There is also a customer-service call
 * popup that uses the tel kept from showData. A share popup fetches share data, caches it in
 * SPUtil and then sends a WeChat webpage message. dismiss closes every popup and the loading
 * dialog, and hideProgress, the popup buttons and onDestroy all call it.
 */
package com.lorrilio.lifes.talvolix.ui.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.baselib.ui.fragment.BaseFragment;
import com.talvolix.commonlib.callback.common.PermissionsResultListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.MD5;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.MineFragData;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SharedDataRespBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.ui.activity.CardActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.WalletActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.MessageListActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * View.OnClickListener is used only by the share popup's three items. Clicks on layout views
 * arrive through setOnClick from the generated binder.
 */
public class MineFragment extends BaseFragment implements MineFragContract.MineFragView, View.OnClickListener {
    /**
     * These fields are public because the generated binder assigns them directly. They are null
     * after unbind, and the methods below read them without null checks.
     */
    public SmartRefreshLayout refresh_layout;
    public TextView mTitleTv;
    public RelativeLayout mBgRel;
    public ImageView mHeadImg;
    public ImageView iv_vip;
    public ImageView mWingImg;
    public TextView mActivaBtn;
    public TextView mTimeTv;
    public TextView mUserDocTv;
    public TextView mHeadTv;
    public TextView mUnderStandTv;
    /**
     * Fixed index order comes from the binder: 0 mine_msgTv, 1 mine_priceTv, 2 mine_numTv, 3
     * save_price_tv.
     */
    public List<TextView> mMsgList;
    public List<RelativeLayout> mListRela;
    /**
     * tel is set by showData on every load. It stays null until the first load, and the
     * customer-service row checks it before opening the call popup.
     */
    private String tel;
    /**
     * Each popup is built on first use and then reused, so its contents reflect the state at build
     * time.
     */
    private PopupWindow phoneppw;
    /**
     * dialog1 is created in onActivityCreated, so showProgress must not run before that.
     */
    private LoadingDialog dialog1;
    private MineFragPresenter mPresenter;
    private PopupWindow share_ppw;
    private IWXAPI wxapi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getMyRootView(inflater, R.layout.mine_frag_layout, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setStatusColor("#00000000");
        mTitleTv.setText("个人中心");
        initLoadingDialog();
        mTitleTv.setTextColor(getResources().getColor(R.color.colorWhite));
        mBgRel.setBackgroundColor(getResources().getColor(R.color.color_mine));
        // The third argument of createWXAPI asks the OpenSDK to check the app signature.
        // registerApp must run before sendReq in shareWechat can reach WeChat.
        wxapi = WXAPIFactory.createWXAPI(getActivity(), AppConfig.WEACHAT_ID, true);

        wxapi.registerApp(AppConfig.WEACHAT_ID);
        // The presenter must exist before getData is called and before the refresh listener below
        // can use it.
        mPresenter = new MineFragPresenter(this);
        // A network type of 0 is treated as offline. In that case no request is sent and only the
        // network toast is shown.
        if (netType() == 0) {
            showToast(StringUtils.getNetString());
        } else {
            mPresenter.getData();
        }
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                    // When offline, the refresh indicator has to be stopped here, because showData
                    // normally stops it and showData will not run.
                    refresh_layout.finishRefresh();
                } else {
                    mPresenter.getData();
                }
            }
        });

    }


    @Override
    public int netType() {
        return NetHelperUtil.getNetWorkType(getActivity());
    }

    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.go_loginTv://去登录
                // Request code 0 is the only case onActivityResult handles. Both this branch and
                // the avatar branch rely on it to reload after returning.
                startActivityForResult(new Intent(getActivity(), MineDataActivity.class), 0);
                break;
            case R.id.head_img://头像
                startActivityForResult(new Intent(getActivity(), MineDataActivity.class), 0);
                break;
            case R.id.understandTv:

                break;
            case R.id.mine_balance://余额
                Intent mIntent = new Intent(mContext, WalletActivity.class);
                startActivity(mIntent);
                break;
            case R.id.mine_msgTv://消息
                toActivity(MessageListActivity.class);
                break;
            case R.id.address_layout://地址管理
                toActivity(AddressActivity.class, "from", 1);
                break;
            case R.id.mine_hui_rl:
                Intent mIntent2 = new Intent(mContext, CardActivity.class);
                startActivity(mIntent2);
                break;
            case R.id.activa_btn:
                // Uri.encode escapes the user name and token so reserved characters cannot split
                // the query. For example, a user name of a&b becomes a%26b.
                String vipUrl = ApiService.matchServer() + "/TalvoLix_Api/CardBag/CardBagNew.php?username="
                        + Uri.encode(HuiApplication.getInstance().getUserName())
                        + "&token=" + Uri.encode(HuiApplication.getInstance().getTocken());
                toActivity(HomeWebActivity.class, new String[]{vipUrl, "mine"}, new String[]{"url", "from"});
                break;
            case R.id.collect_layout://收藏
                toActivity(CollectActivity.class);
                break;
            case R.id.save_layout://省钱账单
                toActivity(Save_MoneyBill_Activity.class);
                break;
            case R.id.peo_layout://客服
                // tel is null before showData has run, or when the server sent no number.
                if (tel == null) {
                    showToast("该平台暂无客户");
                } else {
                    // On first use this builds the window. On later calls it dismisses the
                    // existing window and returns, and showAtLocation below then shows that same
                    // window again.
                    getPhonePopupWindowInstance();
                    // The window is anchored to the activity's mine_layout view and centred.
                    phoneppw.showAtLocation((View) getActivity().findViewById(R.id.mine_layout), Gravity.CENTER, 0, 0);
                }

                break;
            case R.id.share_layout://分享
                getShareWindowInstance();
                share_ppw.showAtLocation((View) getActivity().findViewById(R.id.mine_layout),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.sett_layout://设置
                toActivity(SettingActivity.class);
                break;
        }
    }

    /**
     * Build-or-reuse helper for the call popup. It leaves phoneppw non-null for the caller.
     */
    public void getPhonePopupWindowInstance() {
        if (null != phoneppw) {
            phoneppw.dismiss();
            return;
        } else {
            initPhonePopupWindow();
        }
    }

    /**
     * Builds the full-screen call confirmation. The phone number text is taken from tel once, at
     * build time.
     */
    private void initPhonePopupWindow() {
        View popupWindow = View.inflate(getActivity(), R.layout.toast_pop_layout, null);
        TextView titleTv = (TextView) popupWindow.findViewById(R.id.toast_titleTv);
        TextView toastDocTv = (TextView) popupWindow.findViewById(R.id.toast_docTv);
        Button cancle_btn = (Button) popupWindow.findViewById(R.id.cancle_btn);
        Button confirm_btn = (Button) popupWindow.findViewById(R.id.confirm_btn);
        toastDocTv.setTextColor(getActivity().getResources().getColor(R.color.orange));
        TextView timeTv = popupWindow.findViewById(R.id.timeTv);
        timeTv.setVisibility(View.VISIBLE);
        titleTv.setText("呼叫客服");
        confirm_btn.setText("呼叫");
        toastDocTv.setText(tel);
        toastDocTv.setTextColor(getActivity().getResources().getColor(R.color.orange));


        confirm_btn.setWidth(popupWindow.getWidth());

        // 取消按钮
        cancle_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 确定按钮
        confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is only attempted while the popup is showing.
                if (phoneppw != null && phoneppw.isShowing()) {
                    // On permission grant, ACTION_CALL dials directly rather than opening the
                    // dialer. dismiss then closes every popup and the loading dialog, not only
                    // this one.
                    performRequestPermissions("应用需要手动开启拨号权限", PhoneWidget.build(), AppConfig.PER_REQUEST_CODE,
                            new PermissionsResultListener() {
                                @Override
                                public void onPermissionGranted() {
                                    Intent intent_phone = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + tel);
                                    intent_phone.setData(data);
                                    startActivity(intent_phone);
                                    dismiss();
                                }

                                @Override
                                public void onPermissionDenied() {
                                    showToast("已拒绝该权限");
                                }
                            });

                }
            }
        });


        // 首先生成一个PopupWindow，并指定关联的View，以及弹出的窗体的宽高
        // 为了充满全屏
        phoneppw = new PopupWindow(popupWindow, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        ColorDrawable dw = new ColorDrawable(0x20000000);
        phoneppw.setBackgroundDrawable(dw);
        // Clipping is turned off so this full-size window is not clipped to the screen bounds.
        phoneppw.setClippingEnabled(false);
    }

    /**
     * Same build-or-reuse pattern as getPhonePopupWindowInstance. A later call dismisses the
     * window and returns, and the caller then shows the same instance again.
     */
    public void getShareWindowInstance() {
        if (null != share_ppw) {
            share_ppw.dismiss();
            return;
        } else {
            initSharePopuptWindow();
        }
    }

    /**
     * The dialog cannot be cancelled, so only dismiss, reached through hideProgress or onDestroy,
     * closes it.
     */
    public void initLoadingDialog() {
        dialog1 = new LoadingDialog.Builder(getActivity())
                .setMessage("加载中...")
                .setCancelable(false)
                .create();
    }

    private void initSharePopuptWindow() {
        View popupWindow = View.inflate(getActivity(), R.layout.share_pop_layout, null);
        TextView tv_one_share = (TextView) popupWindow.findViewById(R.id.share_one_tv);
        TextView tv_two_share = (TextView) popupWindow.findViewById(R.id.share_two_tv);
        RelativeLayout rel_cancle_share = (RelativeLayout) popupWindow.findViewById(R.id.cancle_share_layout);
        // All three items are handled by this fragment's onClick.
        tv_one_share.setOnClickListener(this);
        tv_two_share.setOnClickListener(this);
        rel_cancle_share.setOnClickListener(this);
        // 首先生成一个PopupWindow，并指定关联的View，以及弹出的窗体的宽高
        // 为了充满全屏
        share_ppw = new PopupWindow(popupWindow, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        ColorDrawable dw = new ColorDrawable(0x20000000);
        share_ppw.setBackgroundDrawable(dw);
        share_ppw.setClippingEnabled(false);
    }

    /**
     * Each member is null-checked so this can run before any popup or dialog exists, for example
     * from hideProgress on the first load.
     */
    public void dismiss() {
        if (share_ppw != null) {
            share_ppw.dismiss();
        }
        if (dialog1 != null && dialog1.isShowing()) {
            dialog1.dismiss();
        }
        if (phoneppw != null) {
            phoneppw.dismiss();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes popups and the dialog so none is left open once the fragment is destroyed.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle_share_layout:
                dismiss();
                break;
            case R.id.share_one_tv:
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                } else {
                    // shared only starts an asynchronous request, so the popup closes right away,
                    // before the response arrives or WeChat opens.
                    shared(0);
                    dismiss();
                }
                break;
            case R.id.share_two_tv:
                if (netType() == 0) {
                    showToast(StringUtils.getNetString());
                } else {
                    // Type 1 sends to the timeline. The toast appears as soon as the request
                    // starts, not when sharing succeeds.
                    shared(1);
                    showToast("分享朋友圈操作");
                    dismiss();
                }

                break;
        }
    }

    /**
     * Asks the server for share content, stores it, then opens WeChat. If the request fails,
     * nothing is shared and a message is shown.
     */
    public void shared(final int type) {
        Log.d("TAG", type + "type");
        final String userId = HuiApplication.getInstance().getUserId_2();
        final String zUserId = HuiApplication.getInstance().getzUserId();
        final String timestamp = "1";
        final String token = HuiApplication.getInstance().getTocken();
        String title = SPUtil.get(getActivity(), "sharetitle", "");
        String describe = SPUtil.get(getActivity(), "describe", "");
        String shareicon = SPUtil.get(getActivity(), "shareicon", "");
        // The sign is the MD5 of a JSON map of the three cached share values. On a first share
        // these are empty strings. The key order in the JSON follows HashMap iteration order, not
        // the order of the put calls.
        Gson gson = new Gson();
        Map<String, String> map = new HashMap<String, String>();
        map.put("title", title);
        map.put("describe", describe);
        map.put("icon", shareicon);
        String json = gson.toJson(map);
        final String sign = MD5.GetMD5Code(json);
        Log.d("TAG", sign);
        // The trailing arguments are userId, zUserId, token, the fixed timestamp "1", and sign.
        ApiService.querySharedData(new Observer<SharedDataRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("TAG", "querySharedData error: " + e);
                showToast("分享失败，请稍后重试");
            }

            @Override
            public void onNext(SharedDataRespBean sharedDataRespBean) {
                if (sharedDataRespBean != null) {
                    if (sharedDataRespBean.isSuccessful()) {
                        if (sharedDataRespBean.getData() != null) {
                            SharedDataRespBean.DataBean data = sharedDataRespBean.getData();
                            // The cache is overwritten only when the response has a url. Otherwise
                            // shareWechat sends whatever was cached earlier.
                            if (data.getUrl() != null) {
                                String oldUrl = data.getUrl();
                                String describe = data.getDescribe();
                                String icon = data.getIcon();
                                String title = data.getTitle();
                                String userName = HuiApplication.getInstance().getUserName();
                                String zUserId = HuiApplication.getInstance().getzUserId();
                                // The query is appended with ? unconditionally. For a base P, the
                                // result is P?username=<encoded name>&zz_userid=<encoded id>.
                                String newUrl = oldUrl + "?username=" + Uri.encode(userName) + "&zz_userid=" + Uri.encode(zUserId);
                                Log.d("TAG", "url" + newUrl);
                                SPUtil.put(getActivity(), "shareUrl", newUrl);
                                SPUtil.put(getActivity(), "sharetitle", title);
                                SPUtil.put(getActivity(), "describe", describe);
                                SPUtil.put(getActivity(), "shareicon", icon);
                            }
                        }
                        // This runs for any successful response, even when data or url was null,
                        // and it reads the values from the cache rather than from the response.
                        shareWechat(type);
                    } else {
                        StatusHandler.statusCodeHandler(mContext, sharedDataRespBean);
                    }
                    Log.e("Successful -> ", sharedDataRespBean.isSuccessful());
                }
                Log.e("Response -> ", sharedDataRespBean);
            }
        }, userId, zUserId, token, timestamp, sign);
    }

    /**
     * Returns false without sending when WeChat is not installed. Otherwise it returns the result
     * of sendReq, which only reports whether the request was handed off.
     */
    public boolean shareWechat(int type) {
        String title = SPUtil.get(getActivity(), "sharetitle", "");
        String describe = SPUtil.get(getActivity(), "describe", "");
        String url = SPUtil.get(getActivity(), "shareUrl", "");
        Log.d("tag", "title" + title);
        Log.d("tag", "describe" + describe);
        Log.d("tag", "url" + url);
        Log.d("TAG", "sss" + type);
        // The install check uses the app-wide HuiApplication.getWxapi(), while the send below uses
        // this fragment's own wxapi.
        if (!HuiApplication.getWxapi().isWXAppInstalled()) {
            showToast("没有安装微信");
            return false;
        }


        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        // The description is attached only for chat sessions, so a timeline share carries only the
        // title and url.
        if (type == 0) {
            msg.description = describe;
        }


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string is returned in WeChat's response, so it lets the response be
        // matched to this request.
        req.transaction = "webpage";
        req.message = msg;
        // Only type 0 goes to a chat session. Any other value, not just 1, goes to the timeline.
        if (type == 0) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        boolean flag = wxapi.sendReq(req);
        Log.d("TAG", "flag->" + flag);
        return flag;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (data != null) {
                    String receiverData = data.getStringExtra("flag");
                    // The data reloads only when the returning activity set the extra flag to
                    // "success". Any other value does nothing.
                    if (receiverData.equals("success")) {
                        mPresenter.getData();
                    }
                }
                break;
        }
    }

    @Override
    public void showProgress() {
        dialog1.show();
    }

    @Override
    public void hideProgress() {
        // Because this calls dismiss, finishing a load also closes any open call or share popup.
        dismiss();
    }

    @Override
    public void showData(MineFragData mineFragData) {
        // Stops the pull-to-refresh indicator that the refresh listener started.
        refresh_layout.finishRefresh();
        MineFragData.DataBean data = mineFragData.getData();
        // tel is replaced on every load and may become null, which makes the customer-service row
        // show a toast instead.
        tel = data.getTel();
        String is_vip = data.getUserInfo().getIs_vip();
        // A user counts as a non-member when is_vip is null, "", "null" or "0". For example, "1"
        // takes the member branch.
        if (is_vip == null || is_vip.equals("") || is_vip.equals("null") || is_vip.equals("0")) {
            mWingImg.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.mine_vip_grey_img);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mHeadTv.setCompoundDrawables(drawable, null, null, null);
            mHeadTv.setCompoundDrawablePadding(10);
            mHeadTv.setText("普通用户");
            iv_vip.setVisibility(View.GONE);
            mUserDocTv.setText("会员可享有更多优惠服务");
            mActivaBtn.setVisibility(View.VISIBLE);
            mUnderStandTv.setVisibility(View.GONE);
            mTimeTv.setVisibility(View.GONE);
        } else {
            mWingImg.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.mipmap.mine_vip_img);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mHeadTv.setCompoundDrawables(drawable, null, null, null);
            mHeadTv.setCompoundDrawablePadding(10);
            mHeadTv.setText("尊享会员");
            iv_vip.setVisibility(View.VISIBLE);
            mUserDocTv.setTextColor(getResources().getColor(R.color.grey_nin));
            Drawable drawable1 = getResources().getDrawable(R.mipmap.mine_vip_card_img);
            drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
            mUserDocTv.setCompoundDrawables(drawable1, null, null, null);
            mUserDocTv.setCompoundDrawablePadding(10);
            // The card id is shown only when it is not null, "" or "null". Otherwise mUserDocTv
            // keeps its previous text.
            if (data.getCardInfo().getCardId() != null && !data.getCardInfo().getCardId().equals("") && !data.getCardInfo().getCardId().equals("null")) {
                mUserDocTv.setText(data.getCardInfo().getCardId());
            }
            if (data.getCardInfo().getEndTime() == null) {
                mTimeTv.setVisibility(View.GONE);
            } else {
                mTimeTv.setVisibility(View.VISIBLE);
                mTimeTv.setText("有效期至：" + data.getCardInfo().getEndTime());
            }

            mActivaBtn.setVisibility(View.GONE);
            mUnderStandTv.setVisibility(View.GONE);
        }
        // This line overrides the visibility set in either branch above. The final visibility
        // depends only on cardType: 0 hides the button, and for example 2 shows it even for a
        // member.
        mActivaBtn.setText(StringHandler.format("%s ->", data.cardDesc));
        mActivaBtn.setVisibility(data.cardType == 0 ? View.GONE : View.VISIBLE);
        // The avatar is loaded only for a real URL value. Otherwise the image set by the layout
        // stays.
        if (data.getUserInfo().getHeadPic() != null && !data.getUserInfo().getHeadPic().equals("") && !data.getUserInfo().getHeadPic().equals("null")) {
            GlideManager.imageLoader(getActivity(), mHeadImg, data.getUserInfo().getHeadPic(), R.mipmap.user_image_icon);
        }
        // Index 2 is mine_numTv. A null count shows "0".
        if (data.getPreferentialCount() == null) {
            mMsgList.get(2).setText("0");
        } else {
            mMsgList.get(2).setText(data.getPreferentialCount());
        }
        // Index 1 is mine_priceTv. A null balance shows "0.00", and the value is shown unchanged
        // otherwise.
        if (data.getBalance() == null) {
            mMsgList.get(1).setText("0.00");
        } else {
            mMsgList.get(1).setText(data.getBalance());
        }
        // Index 3 is save_price_tv. A null value shows "0.00" without a unit, and a value of 12.5
        // shows "12.5元".
        if (data.getSaveMoney() == null) {
            mMsgList.get(3).setText("0.00");
        } else {
            mMsgList.get(3).setText(data.getSaveMoney() + "元");
        }
    }

    @Override
    public void showInfo(String info) {
        // This must exactly match the presenter's message. It clears the token and zUserId before
        // opening login, so later requests do not reuse them.
        if (info.equals("token过期")) {
            showToast("token过期，请重新登录！");
            HuiApplication.getInstance().setTocken(null);
            HuiApplication.getInstance().setzUserId(null);
            toActivity(LoginActivity.class);
        } else {
            showToast(info);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setStatusColor("#00000000");
        // The status bar colour is reset on both hide and show. Data reloads only when the
        // fragment becomes visible and is online.
        if (!hidden) {
            if (netType() == 0) {
                showToast(StringUtils.getNetString());
            } else {
                mPresenter.getData();//刷新数据
            }
        }

    }
}
