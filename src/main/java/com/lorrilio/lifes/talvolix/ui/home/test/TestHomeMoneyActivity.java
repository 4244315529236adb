/*
 * Shows a list of money items loaded from the server and acts on the one the user taps. init makes
 * the status bar transparent and draws the layout beneath it, attaches MoneyAdapter to the shared
 * dataBean list, and calls zhuanData; zhuanData's observer refills that list and refreshes the
 * adapter when a successful response carries data. Tapping a row or its sign view opens a web page
 * for type 0 items or a bottom share popup for type 1 items. The popup's buttons load the item's
 * share icon with Glide and then send a webpage message to WeChat, either to a chat or to the
 * timeline. The tapped item, the loaded icon, the popup and the loading dialog all live in
 * activity fields that these steps read and replace.
 */
package com.lorrilio.lifes.talvolix.ui.home.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.bean.BaseBean;
import com.talvolix.network.handler.StatusHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.MoneyRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.MoneyDataBean;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerAdapter;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerHolder;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.utils.SPUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import rx.Observer;

public class TestHomeMoneyActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView rv_container;
    /**
     * Thumbnail from the most recent Glide load; set to null when that load fails, so shareWeChat
     * falls back to the bundled app icon.
     */
    private Bitmap mBitmap;
    /**
     * The same list instance is handed to the adapter, so zhuanData changes it in place and then
     * notifies the adapter instead of assigning a new list.
     */
    private final List<MoneyDataBean> dataBean = new ArrayList<>();

    private MoneyAdapter mMoneyAdapter;
    /**
     * Set on every row click and read afterwards by openWebAddress, checkShareWeChat and
     * shareWeChat instead of being passed as a parameter.
     */
    private MoneyDataBean mDataBean;
    /**
     * At most one popup is kept; openSharedPage and popupWindowDismiss replace or clear this
     * field.
     */
    private PopupWindow mPopupWindow;
    private LoadingDialog mLoadingDialog;

    @Override
    public void init() {
        // The colour is fully transparent ARGB, so with the layout flags below the list shows
        // through the status bar area.
        setStatusColor("#00000000");
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;//内容延伸到状态栏下方
        decorView.setSystemUiVisibility(option);
        // The list starts empty; rows appear only after zhuanData's onNext fills dataBean and
        // calls notifyDataSetChanged.
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        mMoneyAdapter = new MoneyAdapter(mContext, dataBean);
        rv_container.setAdapter(mMoneyAdapter);

        zhuanData();
    }

    /**
     * The activity binder wires only the back view to this method, so any other id is ignored.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.money_back) {
            finish();
        }
    }

    /**
     * 点击手机的返回按钮时 dismiss掉popupWindow
     */
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press while the popup is showing, so only the popup
        // closes; otherwise the press goes to the superclass as usual.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                popupWindowDismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both helpers check their field for null first, so this works whether or not a popup or
        // dialog was ever created.
        popupWindowDismiss();
        dismissLoadingDialog();
    }

    /**
     * A non-static inner class, so its holders can use the activity's fields and helpers such as
     * startActivity, showToast and the popup state.
     */
    public class MoneyAdapter extends RecyclerAdapter {
        public MoneyAdapter(Context context, List<MoneyDataBean> data) {
            super(context, data);
        }

        @Override
        public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching gives the item view
            // RecyclerView.LayoutParams, which the MoneyHolder constructor relies on when it casts
            // them.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_money, parent, false);
            return new MoneyHolder(itemView);
        }

        class MoneyHolder extends RecyclerHolder {
            ImageView iv_money;
            TextView tv_title;
            TextView tv_describe;
            TextView tv_sign;

            private final RecyclerView.LayoutParams mLayoutParams;

            public MoneyHolder(View itemView) {
                super(itemView);
                // The params object is kept and reused so update can change the top margin for
                // each position it is bound to.
                mLayoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            }

            public void onClick(View v) {
                try {
                    // The item comes from the tag that update sets; if the tag is missing,
                    // tag.type throws, the catch below logs it, and nothing opens.
                    MoneyDataBean tag = (MoneyDataBean) itemView.getTag(R.id.tag_key);
                    mDataBean = tag;
                    int i = v.getId();
                    if (i == R.id.rl_container || i == R.id.tv_sign) {
                        // Type 0 opens a web page and type 1 opens the share popup; any other type
                        // does nothing.
                        switch (tag.type) {
                            case 0:
                                openWebAddress();
                                break;
                            case 1:
                                // The virtual keys stay hidden while the popup is up;
                                // popupWindowDismiss and the popup's click listener show them
                                // again.
                                hideVirtualKey();
                                openSharedPage();
                                break;
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
            }

            private void openWebAddress() {
                // DispatchPage gets the first chance to handle the item, and only when it returns
                // false does this fall back to the in-app web page.
                if (mDataBean != null && !DispatchPage.dispatchPage(mContext, mDataBean)) {
                    // Only an item whose link_title equals this fixed label writes its title,
                    // description and icon to preferences, under the keys sharetitle, describe and
                    // shareicon.
                    if (TextUtils.equals("去分享", mDataBean.link_title)) {
                        //点击分享的的时候把数据保存
                        SPUtil.put(mContext, "sharetitle", mDataBean.title);
                        SPUtil.put(mContext, "describe", mDataBean.descript);
                        SPUtil.put(mContext, "shareicon", mDataBean.icon);
                    }
                    Intent mIntent = new Intent(mContext, HomeWebActivity.class);
                    mIntent.putExtra("url", mDataBean.link);
                    startActivity(mIntent);
                }
            }

            private void openSharedPage() {
                // Any earlier popup is dismissed and dropped first, so a single popup exists and
                // mPopupWindow refers to the one shown below.
                popupWindowDismiss();
                //填充popupWindow布局
                View view = View.inflate(mContext, R.layout.share_pop_layout, null);
                mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                TextView mShareOneTv = (TextView) view.findViewById(R.id.share_one_tv);
                TextView mShareTwoTv = (TextView) view.findViewById(R.id.share_two_tv);
                View mCancleShareLayout = view.findViewById(R.id.cancle_share_layout);

                //监听点击事件
                View.OnClickListener shareClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.share_one_tv:
                                checkShareWeChat(0);
                                break;
                            case R.id.share_two_tv:
                                checkShareWeChat(1);
                                break;
                        }
                        // Dismissing here leaves mPopupWindow set; a later popupWindowDismiss sees
                        // it is not showing and only nulls the field.
                        if (mPopupWindow != null && mPopupWindow.isShowing()) {
                            mPopupWindow.dismiss();
                            showVirtualKey();
                        }
                    }
                };
                // One listener serves all three views: the two share buttons pick scene 0 or 1,
                // the cancel area matches no case, and every tap ends by closing the popup.
                mShareOneTv.setOnClickListener(shareClickListener);
                mShareTwoTv.setOnClickListener(shareClickListener);
                mCancleShareLayout.setOnClickListener(shareClickListener);

                // The ARGB value has a low alpha and black colour channels, giving a faint dark
                // tint behind the share sheet.
                mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
                //允许超出屏幕边界
                mPopupWindow.setClippingEnabled(false);
                mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                //输入法弹出时调整布局大小
                mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                //从底部弹出
                mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }

            private boolean checkShareWeChat(int scene) {
                // Returns false without loading anything when WeChat is missing or no item is
                // selected; true means the icon load was started, not that sharing succeeded.
                if (!HuiApplication.getWxapi().isWXAppInstalled()) {
                    showToast("没有安装微信");
                    return false;
                }

                if (mDataBean == null) {
                    return false;
                }

                // The share itself happens later in a Glide callback. Success stores the bitmap;
                // failure clears mBitmap so the app icon is used, and both then call shareWeChat.
                try {
                    buildLoadingDialog("正在获取分享数据...");
                    //异步加载分享图标为Bitmap
                    Glide.with(mContext)
                            .load(mDataBean.share_icon)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    dismissLoadingDialog();
                                    mBitmap = resource;
                                    shareWeChat(scene);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    dismissLoadingDialog();
                                    mBitmap = null;
                                    shareWeChat(scene);
                                }
                            });
                } catch (Throwable e) {
                    dismissLoadingDialog();
                    shareWeChat(scene);
                    Log.e(e.toString());
                }
                return true;
            }

            private boolean shareWeChat(int scene) {
                if (mDataBean == null) {
                    return false;
                }
                // A new API object is created and registered with the app id on every share.
                IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, AppConfig.WEACHAT_ID, true);
                //注册微信
                wxApi.registerApp(AppConfig.WEACHAT_ID);
                WXWebpageObject webPage = new WXWebpageObject();
                webPage.webpageUrl = mDataBean.share_url;
                WXMediaMessage msg = new WXMediaMessage(webPage);
                msg.title = mDataBean.share_title;
                msg.description = mDataBean.share_describe;
                Bitmap thumb = null;
                // A null mBitmap, for example after a failed icon load, makes the thumbnail come
                // from the bundled icon resource.
                if (mBitmap != null) {
                    thumb = mBitmap;
                } else {
                    //如果url地址获取不到图片就拿Icon小图标
                    thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
                }
                msg.setThumbImage(thumb);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage";
                req.message = msg;
                //分享到微信会话还是朋友圈
                req.scene = (scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
                // Only scene 0 maps to a chat session, and any other value, including 1, goes to
                // the timeline; the result is whether the SDK accepted the request.
                return wxApi.sendReq(req);
            }

            @Override
            public BaseBean update(Collection data, int position) {
                // The cast assumes the adapter's collection is the List<MoneyDataBean> that was
                // passed to MoneyAdapter.
                List<MoneyDataBean> dataList = (List<MoneyDataBean>) data;
                MoneyDataBean dataBean = dataList.get(position);
                // This tag is how onClick later finds this row's item, so every bind must set it.
                itemView.setTag(R.id.tag_key, dataBean);
                // The params object is reused across binds, so the margin is reset on every call:
                // a holder moved from position 0 to 5 switches from dp_13 to dp_0 and loses the
                // gap.
                mLayoutParams.topMargin = (int) getResources().getDimension(position == 0 ? R.dimen.dp_13 : R.dimen.dp_0);
                itemView.setLayoutParams(mLayoutParams);
                imageLoader(iv_money, dataBean.icon, R.mipmap.default_image);
                tv_title.setText(dataBean.title);
                tv_describe.setText(dataBean.descript);
                tv_sign.setText(dataBean.link_title);
                return dataBean;
            }
        }
    }

    /**
     * 用LoadingDialog显示加载中.
     *
     * @param message message
     */
    private LoadingDialog buildLoadingDialog(String message) {
        try {
            // Dismissing first means a second call replaces the dialog instead of stacking a new
            // one on top.
            dismissLoadingDialog();
            mLoadingDialog = new LoadingDialog.Builder(mContext)
                    .setMessage(message)
                    .setCancelable(false)
                    .create();
            mLoadingDialog.show();
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        // Returns the field: the new dialog, null if creation threw after the dismiss cleared it,
        // or the unshown dialog if show threw.
        return mLoadingDialog;
    }

    private void dismissLoadingDialog() {
        try {
            if (mLoadingDialog != null) {
                if (mLoadingDialog.isShowing()) {
                    mLoadingDialog.dismiss();
                }
                // Nulling the field marks that no dialog is open, so repeated calls and
                // buildLoadingDialog see a clean state.
                mLoadingDialog = null;
            }
        } catch (Throwable e) {
            Log.e(e.toString());
        }
    }

    private void popupWindowDismiss() {
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
                // The keys are restored only when the popup was actually showing, matching the
                // hide done before it opened.
                showVirtualKey();
            }
            mPopupWindow = null;
        }
    }

    // 通过ApiService获取数据
    public void zhuanData() {
        // buildLoadingDialog already stores the dialog in the field, so this assignment writes the
        // same value again.
        mLoadingDialog = buildLoadingDialog("加载中...");
        final HuiApplication instance = HuiApplication.getInstance();
        // Both completion and error close the dialog; an error is otherwise not reported, so a
        // failed load leaves the list as it was.
        ApiService.zhuanData(new Observer<MoneyRespBean>() {
            @Override
            public void onCompleted() {
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoadingDialog();
            }

            @Override
            public void onNext(MoneyRespBean tResponse) {
                if (tResponse != null) {
                    if (tResponse.isSuccessful()) {
                        // A successful response with null data keeps the current rows unchanged.
                        if (tResponse.data != null) {
                            // Clearing and refilling keeps the same list instance the adapter
                            // holds, so notifyDataSetChanged shows the new rows.
                            dataBean.clear();
                            dataBean.addAll(tResponse.data);
                            mMoneyAdapter.notifyDataSetChanged();
                        }
                    } else {
                        // Unsuccessful responses go to the shared status handler, and the list is
                        // left as it was.
                        StatusHandler.statusCodeHandler(mContext, tResponse);
                    }
                    Log.e("Successful -> ", tResponse.isSuccessful());
                }
                Log.e("Response -> ", tResponse);
            }
        }, instance.getUserId_2(), instance.getzUserId(), instance.getTocken(), instance.getCity());
    }
    @Override
    public int getContentViewId() {
        return R.layout.activity_test_home_money;
    }
}
