/*
 * Shows a paged, pull-to-refresh list of goods the user can share for cash, loaded from the server
 * with the user's city and coordinates. A successful location fix triggers the first refresh, and
 * onRefresh or onLoadMore then call queryData. queryData posts the page number and passes the
 * response to updatePage, which fills the list shared with the adapter. Every request path ends in
 * dismissDialog, which stops the refresh animations and switches between the list and the empty
 * tip. Tapping an item's invite area shows a VIP popup for non-members; for members it fetches a
 * share image, then offers WeChat sharing or saving it to the gallery.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talvolix.commonlib.callback.common.OnItemListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.FileUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.LocationActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.InviteGoodsBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillTipsBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.InviteGoodsRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.InviteGoodsDataBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.MediaHelper;
import com.lorrilio.lifes.talvolix.override.helper.SharedHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ShareBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.ShareRespBean;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.adapter.InviteGoodsAdapter;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

public class InviteGoodsActivity extends LocationActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.root_container)
    View root_container;
    @BindView(R.id.mtb_title)
    MultipleTitleBar mtb_title;
    @BindView(R.id.fl_container)
    View fl_container;
    @BindView(R.id.srl_container)
    SmartRefreshLayout srl_container;
    @BindView(R.id.rv_container)
    RecyclerView rv_container;
    @BindView(R.id.tv_tips)
    AppCompatTextView tv_tips;

    /**
     * One-based page number of the last requested page; rolled back when a later page fails to
     * load.
     */
    private int mPage;
    /**
     * VIP flag from the latest response; values of zero or less make the invite button show the
     * VIP popup.
     */
    private int mVip;
    /**
     * The adapter is given this same list, so changes here appear after notifyDataSetChanged.
     */
    private final List<InviteGoodsBean> mData = new ArrayList<>();
    private Adapter mAdapter;
    /**
     * Popup text from the latest response; showVipDialog refuses to open while this is null.
     */
    private SecKillTipsBean mSecKillTipsBean;
    /**
     * City taken from the location fix and posted with each list request.
     */
    private String mCityName;

    @Override
    public int getContentViewId() {
        return R.layout.activity_invite_goods;
    }

    @Override
    public void initSetting() {
        // Status-bar colouring can throw on some systems; the error is logged so setup continues.
        super.initSetting();
        try {
            setStatusColor(Color.WHITE);
        }catch (Throwable e){
            Log.e(e);
        }
    }


    @Override
    public void init() {
        // Top padding is three quarters of the status-bar height, so the layout sits partly under
        // the white status bar.
        ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * .75F));
        mtb_title.setLeftImage(R.mipmap.arrow_left)
                .setTitle("分享商品得现金",
                        ResourcesHelper.getDimension(R.dimen.sp_17),
                        Color.BLACK)
                .setRightText("收益明细",
                        ResourcesHelper.getDimension(R.dimen.sp_15),
                        Color.BLACK);

        srl_container.setEnableRefresh(true);//是否启用下拉刷新功能
        srl_container.setEnableLoadMore(true);//是否启用上拉加载功能
        srl_container.setOnRefreshLoadMoreListener(this);

        // Nested scrolling is off so the refresh layout handles the scroll gestures.
        rv_container.setNestedScrollingEnabled(false);
        rv_container.setLayoutManager(new LinearLayoutManager(mContext));
        rv_container.setAdapter(mAdapter = new InviteGoodsAdapter(mContext, mData));
        mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
            @Override
            public void onItemClick(View child, int position) {
                try {
                    super.onItemClick(child, position);
                    // Position indexes mData directly, because the adapter was given this list.
                    InviteGoodsBean inviteGoodsBean = mData.get(position);
                    switch (child.getId()){
                        // Both the invite container and its text share one path: VIP check, then
                        // sharing.
                        case R.id.invite_container:
                        case R.id.tv_invite:{
                            if (mVip <= 0) { //是否是会员
                                showVipDialog();
                            } else {
                                gotoShared(inviteGoodsBean);
                            }
                            break;
                        }
                        // Any other child of the row opens the goods detail page.
                        default:{
                            PreferentialDetailActivity.startActivity(inviteGoodsBean.sid, inviteGoodsBean.title);
                            break;
                        }
                    }
                }catch (Throwable e){
                    Log.e(e);
                }
            }
        });
    }

    @OnClick({R.id.ll_right_text})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_right_text:
                    // Checked before leaving so an offline user gets a network toast instead of an
                    // empty detail page.
                    if (!AppHelper.hasConnected()) {
                        showToast(StringUtils.getNetString());
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(mContext, InviteGoodsDetailActivity.class);
                    startActivity(intent);
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void successful(int requestCode, BDLocation bdLocation) {
        // Set before the base handler runs, which may read it.
        mLocationHideDialog = false;
        super.successful(requestCode, bdLocation);
        try {
            if (bdLocation != null) {
                // A null fix leaves the previous city; the refresh still runs.
                mCityName = bdLocation.getCity();
            }
            // The first load happens here, once the location and coordinates are known.
            onRefresh(srl_container);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void failure(int requestCode) {
        // dismissDialog also ends refresh and shows the empty tip, because no data has been loaded
        // yet.
        super.failure(requestCode);
        dismissDialog();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        try {
            // Resets to page 1 so updatePage clears the old items before adding new ones.
            mPage = 1;
            queryData();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        try {
            // Incremented before the request; queryData and its failure callback roll it back if
            // the load does not happen.
            mPage++;
            queryData();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public <T> Dialog initDialog(T... vars) {
        try {
            // The base builds the shared dialog field; it is made non-cancelable so back cannot
            // hide it mid-request.
            super.initDialog();
            dialog.setCancelable(false);
        } catch (Throwable e) {
            Log.e(e);
        }
        return dialog;
    }

    @Override
    public Dialog dismissDialog() {
        // Every request end goes through here, so refresh cleanup runs on every success and
        // failure path.
        finishRefreshHandler();
        return super.dismissDialog();
    }

    /**
     * 刷新结束处理
     */
    private void finishRefreshHandler() {
        try {
            if (srl_container != null) {
                try {
                    // Each finish call has its own try so one failing does not stop the other or
                    // the visibility update.
                    srl_container.finishRefresh();
                } catch (Throwable e) {
                    Log.e(e);
                }
                try {
                    srl_container.finishLoadMore();
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
            // An empty list shows the tip text and hides the refresh layout. For example, a first
            // load that returns no items leaves only the tip visible.
            boolean empty = mData.isEmpty();
            tv_tips.setVisibility(empty ? View.VISIBLE : View.GONE);
            srl_container.setVisibility(empty ? View.GONE : View.VISIBLE);
            // The outer container is made visible after the first request finishes, whatever its
            // outcome.
            fl_container.setVisibility(View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void showVipDialog() {
        try {
            // The popup text comes from a list response, so without one the user gets a network
            // toast.
            if (mSecKillTipsBean == null) {
                showToast(StringUtils.getNetString());
                return;
            }
            View mMenuView = View.inflate(mContext, R.layout.layout_hui_vip, null);
            PopupWindow mPopShopWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView tv_title = mMenuView.findViewById(R.id.tv_title);
            TextView tv_describe = mMenuView.findViewById(R.id.tv_describe);
            TextView tv_share = mMenuView.findViewById(R.id.tv_share);
            TextView tv_more = mMenuView.findViewById(R.id.tv_more);
            ImageView iv_close = mMenuView.findViewById(R.id.iv_close);
            tv_title.setText(mSecKillTipsBean.title);
            tv_describe.setText(mSecKillTipsBean.describe);
            tv_share.setText(mSecKillTipsBean.share);
            tv_more.setText(mSecKillTipsBean.more);
            // The "more" button dispatches to the page described by the tips bean and then closes;
            // the close icon only closes.
            View.OnClickListener onClickListener = v -> {
                try {
                    if (v.getId() == R.id.tv_more) {
                        DispatchPage.dispatchPage(mContext, mSecKillTipsBean, PreferentialDetailActivity.class.getSimpleName());
                    }
                    mPopShopWindow.dismiss();
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            };
            tv_more.setOnClickListener(onClickListener);
            iv_close.setOnClickListener(onClickListener);
            // The popup is focusable, so the back key reaches its content view and closes it
            // instead of the activity.
            mMenuView.setOnKeyListener((view, keyCode, event) -> {
                try {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (mPopShopWindow.isShowing()) {
                            mPopShopWindow.dismiss();
                            return true;
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                return false;
            });
            mPopShopWindow.setFocusable(true);
            mPopShopWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
            mPopShopWindow.setClippingEnabled(false);
            // Anchored to the bottom of the window and raised by the virtual navigation bar height
            // when one exists, so it is not hidden behind it.
            mPopShopWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private void shareImage(final InviteGoodsBean bean, final String imgUrl) {
        try {
            View mMenuView = View.inflate(mContext, R.layout.share_img_pop_layout_new, null);
            PopupWindow mPopShopWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView share_titleTv = mMenuView.findViewById(R.id.share_titleTv);
            TextView share_one_tv = mMenuView.findViewById(R.id.share_one_tv);
            TextView share_two_tv = mMenuView.findViewById(R.id.share_two_tv);
            TextView share_thr_tv = mMenuView.findViewById(R.id.share_thr_tv);
            ImageView iv_close = mMenuView.findViewById(R.id.iv_close);
            ImageView iv_pic = mMenuView.findViewById(R.id.iv_pic);
            // Share title; when empty, the title view keeps its layout text.
            final String content = bean.shareNewTitle;//分享内容
            if (!TextUtils.isEmpty(content)) {
                share_titleTv.setText(buildPrice(content));
                int minLen = 16;//标题较长时的长度阈值
                // Titles of 16 or more characters get right padding equal to dp_30.
                if (content.length() >= minLen) {//标题较长时右侧留出间距
                    int padding = (int) ResourcesHelper.getDimension(R.dimen.dp_30);
                    share_titleTv.setPadding(0, 0, padding, 0);
                }
            }
            // 加载商品图片
            ImageHelper.imageLoader(mContext, iv_pic, imgUrl, 6, R.mipmap.default_image);
            // 点击监听
            View.OnClickListener onClickListener = v -> {
                try {
                    switch (v.getId()) {
                        case R.id.share_one_tv:
                        case R.id.share_two_tv:
                            // The blocking dialog stays up while Glide downloads the image as a
                            // bitmap.
                            showDialog();
                            Glide.with(mContext).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    dismissDialog();
                                    // The first option passes true to shareWXPic and the second
                                    // false, so they are two WeChat share targets for the same
                                    // image.
                                    SharedHelper.shareWXPic(v.getId() == R.id.share_one_tv, resource);
                                    mPopShopWindow.dismiss();
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    // The popup stays open after a failed load so the user can
                                    // retry.
                                    dismissDialog();
                                }
                            });


                            break;
                        case R.id.share_thr_tv:
                            showDialog();
                            Glide.with(mContext).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    if (resource != null) {
                                        // Path relative to the DCIM camera folder, handed to
                                        // FileUtil.saveBitmap.
                                        String mSavePath = Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                                        File file = FileUtil.saveBitmap(HuiApplication.getContext(), resource, mSavePath, 100);
                                        if (file != null && file.exists()) {
                                            showToast("已保存到相册");
                                            // The gallery is refreshed only when the saved file
                                            // exists, so the photo shows up right away.
                                            MediaHelper.refreshGallery(file);
                                        }
                                        dismissDialog();
                                        mPopShopWindow.dismiss();
                                    }
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    dismissDialog();
                                }
                            });
                            break;
                        default:
                            // Reached by the close icon, which just closes the popup.
                            mPopShopWindow.dismiss();
                            break;
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            };
            share_one_tv.setOnClickListener(onClickListener);
            share_two_tv.setOnClickListener(onClickListener);
            share_thr_tv.setOnClickListener(onClickListener);
            iv_close.setOnClickListener(onClickListener);
            mMenuView.setOnKeyListener((view, keyCode, event) -> {
                try {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (mPopShopWindow.isShowing()) {
                            mPopShopWindow.dismiss();
                            return true;
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                return false;
            });
            mPopShopWindow.setFocusable(true);
            mPopShopWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
            mPopShopWindow.setClippingEnabled(false);
            mPopShopWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
        } catch (Throwable e) {
            // Any error while building the popup shows a network toast.
            showToast(StringUtils.getNetString());
            Log.e(e);
        }
    }

    /**
     * Styles the first price in a share title. It colours everything from the price to the end red
     * and enlarges the number part 1.2 times.
     */
    public static CharSequence buildPrice(String value) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            // Full-width yen signs are changed first, so the regex and the prefix check only need
            // to handle ¥.
            value = StringHandler.replace(value, "￥", "¥");//统一为: ¥
            // The lazy ¥*? lets the match start at a ¥ placed right before the digits. Without
            // one, the match starts at the first digit.
            Pattern pattern = Pattern.compile("¥*?(\\d+.\\d+|\\d+)");
            // The builder's text is the normalized value, so match positions are valid span
            // positions.
            Matcher matcher = pattern.matcher(builder.append(value));
            if (matcher.find()) {
                // For "Price ¥12.5元" (length 12) the match starts at 6, at the ¥. The red span
                // covers 6 to 12, and the size span covers 7 to 11, which is "12.5".
                int start = matcher.start();
                int end = value.length();
                // 前缀、后缀
                boolean prefix = value.contains("¥");
                boolean suffix = value.contains("元");

                builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(1.2F), start + (prefix ? 1 : 0), end - (suffix ? 1 : 0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        // With no match the text is returned without spans.
        return builder;
    }

    private void updatePage(InviteGoodsDataBean dataList) {
        // A null payload leaves the list and the VIP and tips state unchanged.
        if (null != dataList) {
            try {
                // Compares the current page, not the page the request was sent for, so a later
                // refresh decides whether the list is cleared.
                if (1 == mPage) {
                    mData.clear();
                }
                // VIP state and popup text are updated on every page, so the latest response wins.
                mVip = dataList.vip;
                mSecKillTipsBean = dataList.tips;
                // Server title and subtitle replace the defaults set in init only when they are
                // non-empty.
                if (!StringHandler.isEmpty(dataList.title)) {
                    mtb_title.setTitle(dataList.title);
                }
                if (!StringHandler.isEmpty(dataList.subtitle)) {
                    mtb_title.setRightText(dataList.subtitle);
                }
                List<InviteGoodsBean> datas = dataList.items;
                if (datas != null && !datas.isEmpty()) {
                    mData.addAll(datas);
                }
                // Called even when no items came back, so a cleared first page is redrawn empty.
                mAdapter.notifyDataSetChanged();
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private void queryData() {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                // Offline: undo the load-more increment so the next attempt requests the same
                // page; page 1 stays 1.
                if (mPage > 1) {
                    mPage--;
                }
                dismissDialog();
                return;
            }
            // 显示对话框
            if (1 == mPage) {
                // Only the first page shows the blocking dialog; load-more relies on the refresh
                // layout's own indicator.
                showDialog();
            }
            // Captures the requested page so the failure callback can tell whether mPage has
            // changed since.
            final int page = mPage;
            // The request is tagged with the context, and sends the city, coordinates from the
            // location base class, and the page number.
            RequestHelper.execute(((PostRequest) OkGo.post(ServerMatcher.buildServer("/TalvoLix_Api/ClientSide/ZhuanBeiBySeckill.php"))
                            .tag(mContext)
                            .params("cityName", mCityName)
                            .params("latitude", mLatitude)
                            .params("longitude", mLongitude))
                            .params("page", mPage),
                    new Callback<InviteGoodsRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(InviteGoodsRespBean content) {
                            try {
                                // updatePage runs only when statusCodeHandler returns false for
                                // this response.
                                if (!StatusHandler.statusCodeHandler(mContext, content)) {
                                    updatePage(content.data);
                                }
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            // Rolls back only a load-more that is still the latest request. For
                            // example, if page 3 fails while mPage is 3, it drops to 2 and the
                            // next load-more retries page 3.
                            if (page > 1 && page == mPage) {
                                mPage--;
                            }
                            dismissDialog();
                            Log.e(throwable);
                        }
                    });
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * 跳转至分享
     */
    @SuppressWarnings("NullableProblems")
    private void gotoShared(final InviteGoodsBean bean) {
        try {
            // Dismissed in onCompleted or onError, which end the observer's stream.
            showDialog();
            ApiService.shareCoupon(new Observer<ShareRespBean>() {
                @Override
                public void onCompleted() {
                    dismissDialog();
                }

                @Override
                public void onError(Throwable throwable) {
                    showToast(StringUtils.getNetString());
                    dismissDialog();
                }

                @Override
                public void onNext(ShareRespBean respBean) {
                    try {
                        // A null payload or empty image URL gives a network toast instead of the
                        // share popup.
                        if (!StatusHandler.statusCodeHandler(mContext, respBean)) {
                            ShareBean mShareBean = respBean.data;
                            if (mShareBean != null) {
                                String imgUrl = mShareBean.imgUrl;
                                if (!StringHandler.isEmpty(imgUrl)) {
                                    // The return skips the fallback toast below once the popup is
                                    // shown.
                                    shareImage(bean, imgUrl);
                                    return;
                                }
                            }
                            showToast(StringUtils.getNetString());
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }, bean.gid, 3, 3, 1, bean.bid);
        } catch (Throwable e) {
            showToast(StringUtils.getNetString());
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * 分享优惠券至好友
     */
    @SuppressWarnings("NullabilityAnnotations")
    private void shareToFriends(InviteGoodsBean bean) {
        try {
            showDialog();
            // onCompleted is empty here, so the dialog is dismissed in onError or in the Glide
            // image callbacks.
            ApiService.shareCoupon(new Observer<ShareRespBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {
                    showToast(StringUtils.getNetString());
                    dismissDialog();
                }

                @Override
                public void onNext(ShareRespBean shareBean) {
                    // 处理并跳转至分享
                    if (!StatusHandler.statusCodeHandler(mContext, shareBean)) {
                        // This local hides the method's bean parameter; the title, content and
                        // link below come from the server's share data.
                        final ShareBean bean = shareBean.data;
                        if (bean == null) {
                            return;
                        }
                        String imgUrl = bean.imgUrl;
                        if (TextUtils.isEmpty(imgUrl)) {
                            showToast(StringUtils.getNetString());
                        } else {
                            Glide.with(mContext).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @SuppressWarnings("deprecation")
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    dismissDialog();
                                    // The downloaded image is shared as a mini-program card, with
                                    // the link passed for both link arguments.
                                    SharedHelper.shareMiniProgram(bean.title, bean.content, bitmap, bean.link, bean.link);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    showToast(StringUtils.getNetString());
                                    dismissDialog();
                                }
                            });
                        }
                    }
                }
            }, bean.gid, 3, 3, 0, bean.bid);
        } catch (Throwable e) {
            showToast(StringUtils.getNetString());
            dismissDialog();
            Log.e(e);
        }
    }
}
