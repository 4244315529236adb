/*
 * Static helpers that cover an activity with full-screen translucent popups and show toasts.
 * showVipDialog shows a membership-claim popup whose "more" button opens a page described by a
 * ParameterBean. share asks ApiService for a coupon share image behind a loading dialog, then
 * passes the returned image URL to shareImage. shareImage previews that image; tapping a share
 * button fetches it again as a bitmap through Glide, then sends it through SharedHelper or saves
 * it under DCIM/Camera. Each public method catches Throwable and logs it, so a failure shows at
 * most a toast and never reaches the caller.
 */
package com.lorrilio.lifes.talvolix.override.helper;

import android.app.Activity;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talvolix.baselib.ui.dialog.LoadingDialog;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NetworkHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.ToastHandler;
import com.talvolix.commonlib.util.FileUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ParameterBean;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ShareBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.ShareRespBean;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

public class SharedHandler {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private SharedHandler() {
        //ignore
    }

    /**
     * 回惠会员领取弹窗
     * @param activity
     * @param title
     * @param content
     * @param share
     * @param more
     * @param p
     */
    public static void showVipDialog(
        final Activity activity,
        final String title,
        final String content,
        final String share,
        final String more,
        final ParameterBean p
    ) {
        try {
            // With no page parameters there is nothing for "more" to open, so the generic
            // network-error toast is shown and no popup is created.
            if (p  == null) {
                showToast(StringUtils.getNetString());

            } else {
                View vipView = View.inflate(activity, R.layout.layout_hui_vip, null);
                // Both dimensions are MATCH_PARENT, so the popup covers the whole decor view and
                // its dim background sits behind the dialog content.
                final PopupWindow mPop = new PopupWindow(vipView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                TextView tvTitle = (TextView) vipView.findViewById(R.id.tv_title);
                TextView tvContent = (TextView) vipView.findViewById(R.id.tv_content);
                TextView tvShare = (TextView) vipView.findViewById(R.id.tv_share);
                TextView tvMore = (TextView) vipView.findViewById(R.id.tv_more);
                ImageView ivClose = (ImageView) vipView.findViewById(R.id.iv_close);
                tvTitle.setText(title);
                tvContent.setText(content);
                tvShare.setText(share);
                tvMore.setText(more);

                // One listener serves both buttons: tv_more dispatches to the page described by p,
                // tagged with this class's simple name, and then closes the popup; the close icon
                // only reaches the dismiss.
                View.OnClickListener listener = v -> {
                    try {
                        if (v.getId() == R.id.tv_more) {
                            DispatchPage.dispatchPage(activity, p, SharedHandler.class.getSimpleName());
                        }
                        mPop.dismiss();
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                };

                tvMore.setOnClickListener(listener);
                ivClose.setOnClickListener(listener);
                //拦截物理按键
                vipView.setOnKeyListener((v, keyCode, event) -> {
                    try {
                        if (KeyEvent.KEYCODE_BACK == keyCode && mPop.isShowing()) {
                            mPop.dismiss();
                            return true;
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    return false;
                });

                mPop.setFocusable(true);
                // ARGB colour with alpha 0x66 (102 of 255, about 40 percent) black, used as the
                // popup's backdrop.
                mPop.setBackgroundDrawable(new ColorDrawable(0x66000000));
                // Clipping is disabled so the full-size window is not constrained to the screen
                // area.
                mPop.setClippingEnabled(false);
                // Anchored to the bottom centre. When a navigation bar is present, the y offset of
                // its height lifts the popup above it; otherwise the offset is 0.
                mPop.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 生成分享链接
     * @param activity
     * @param reqType
     * @param couponId
     * @param cpsTag
     * @param couponType
     * @param share
     * @param ver
     */
    public static void share(final Activity activity, final String reqType, String couponId,
                             String cpsTag, final int couponType, final int share, final int ver) {
        try {
            // Connectivity is checked before the loading dialog exists, so the offline path has no
            // dialog to dismiss.
            if (!NetworkHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
            } else {
                // Every later path must dismiss this dialog: onCompleted, onError, or the
                // synchronous catch below when shareCoupon itself throws.
                final LoadingDialog dialog = LoadingDialog.showDialog(activity);
                try {
                    //生成分享链接
                    ApiService.shareCoupon(new Observer<ShareRespBean>() {
                        @Override
                        public void onCompleted() {
                            LoadingDialog.dismissDialog(dialog);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            showToast(StringUtils.getNetString());
                            LoadingDialog.dismissDialog(dialog);
                        }

                        @Override
                        public void onNext(ShareRespBean respBean) {
                            try {
                                // The response body is used only when statusCodeHandler returns
                                // false for it.
                                if (!StatusHandler.statusCodeHandler(activity, respBean)) {
                                    ShareBean data = respBean.data;
                                    // A missing data object and an empty image URL give different
                                    // toasts: the generic network message versus a share-specific
                                    // failure message.
                                    if (data == null) {
                                        showToast(StringUtils.getNetString());
                                    } else {
                                        String imgUrl = data.imgUrl;
                                        if (StringHandler.isEmpty(imgUrl)) {
                                            showToast("获取分享失败，请检查后重试");
                                        } else {
                                            // reqType becomes the popup's title text, because it
                                            // fills shareImage's price parameter.
                                            shareImage(activity, reqType, imgUrl);
                                        }
                                    }
                                }
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            }
                        }
                    }, couponId, couponType, share, ver, cpsTag);
                    
                } catch (Throwable throwable) {
                    showToast(StringUtils.getNetString());
                    LoadingDialog.dismissDialog(dialog);
                    Log.e(throwable);
                }
                
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * 分享图片弹出框
     * @param activity
     * @param price 显示的价格
     */
    public static void shareImage(final Activity activity, String price, String imgUrl) {
        try {
            View qrcodeView = View.inflate(activity, R.layout.share_img_pop_layout_new, null);
            //分享图片
            final PopupWindow mQrCodeWindow = new PopupWindow(qrcodeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView tvTitle = (TextView)qrcodeView.findViewById(R.id.share_titleTv);//商品显示价格
            TextView tvShareOne = (TextView)qrcodeView.findViewById(R.id.share_one_tv);//分享给微信好友/朋友圈
            TextView tvShareTwo = (TextView)qrcodeView.findViewById(R.id.share_two_tv);//分享给微信好友/朋友圈
            TextView tvShareThr = (TextView)qrcodeView.findViewById(R.id.share_thr_tv);//保存相册分享图片
            ImageView ivClose = (ImageView)qrcodeView.findViewById(R.id.iv_close);//关闭分享图片视图
            ImageView ivImg = (ImageView)qrcodeView.findViewById(R.id.iv_pic);//显示分享图片

            // An empty title leaves whatever text the layout defines; a non-empty one is styled by
            // build.
            if (!TextUtils.isEmpty(price)) {
                tvTitle.setText(build(price));
                // For titles of 16 or more characters, dp_30 of right padding is added so the text
                // does not push the icons out of place.
                if (price.length() >= 16) {//设置字数过多分辨率可适应的padding避免图标偏移
                    int padding = (int) ResourcesHelper.getDimension(R.dimen.dp_30);
                    tvTitle.setPadding(0, 0, padding, 0);
                }
            }
            // This only fills the preview. The bitmap that is shared or saved is fetched
            // separately through Glide when a button is tapped.
            ImageHelper.imageLoader(activity, ivImg, imgUrl, 6, R.mipmap.default_image);

            // Both share buttons take the first branch. The save button takes the second, and the
            // close icon falls to default, which only dismisses.
            View.OnClickListener listener = v -> {
                try {
                    switch (v.getId()) {
                        case R.id.share_one_tv://微信好友
                        case R.id.share_two_tv://微信朋友圈
                            // Even a cached image is refetched only when a connection is reported;
                            // offline taps just toast and leave the popup open.
                            if (!NetworkHelper.hasConnected()) {
                                showToast(StringUtils.getNetString());
                            } else {
                                final LoadingDialog dialog = LoadingDialog.showDialog(activity);
                                Glide.with(activity).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        // The loading dialog closes before the hand-off, and the
                                        // share popup is dismissed after it.
                                        LoadingDialog.dismissDialog(dialog);
                                        //转发
                                        SharedHelper.shareWXPic(v.getId() == R.id.share_one_tv, resource);
                                        mQrCodeWindow.dismiss();
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        // On a failed load only the loading dialog closes; the
                                        // share popup stays open so the user can tap again, and no
                                        // message is shown.
                                        super.onLoadFailed(e, errorDrawable);
                                        LoadingDialog.dismissDialog(dialog);
                                    }
                                });
                            }
                            break;
                        case R.id.share_thr_tv://保存相册
                            if (!NetworkHelper.hasConnected()) {
                                showToast(StringUtils.getNetString());
                            } else {
                                final LoadingDialog dialog = LoadingDialog.showDialog(activity);
                                Glide.with(activity).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        if (resource != null) {
                                            // Relative path DCIM/Camera/, passed to
                                            // FileUtil.saveBitmap with the application context
                                            // rather than the activity.
                                            String dir = Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                                            File file = FileUtil.saveBitmap(HuiApplication.getContext(), resource, dir, 100);
                                            // The success toast and the gallery refresh happen
                                            // only when a file was returned and exists. The
                                            // loading dialog and popup close either way.
                                            if (file != null && file.exists()) {
                                                showToast("已保存到相册");
                                                MediaHelper.refreshGallery(file);
                                            }
                                            LoadingDialog.dismissDialog(dialog);
                                            mQrCodeWindow.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        super.onLoadFailed(e, errorDrawable);
                                        LoadingDialog.dismissDialog(dialog);
                                    }
                                });
                            }
                            break;
                        default://关闭
                            mQrCodeWindow.dismiss();
                            break;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            };

            tvShareOne.setOnClickListener(listener);
            tvShareTwo.setOnClickListener(listener);
            tvShareThr.setOnClickListener(listener);
            ivClose.setOnClickListener(listener);
            //拦截物理按键
            qrcodeView.setOnKeyListener((v, keyCode, event) -> {
                try {
                    if (KeyEvent.KEYCODE_BACK == keyCode && mQrCodeWindow.isShowing()) {
                        mQrCodeWindow.dismiss();
                        return true;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                return false;
            });
            mQrCodeWindow.setFocusable(true);
            // Backdrop alpha 0x60 (96 of 255), slightly lighter than the 0x66 used by the
            // membership popup.
            mQrCodeWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
            mQrCodeWindow.setClippingEnabled(false);
            mQrCodeWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());

        } catch (Throwable throwable) {
            // Unlike showVipDialog, a failure while building this popup also shows the
            // network-error toast, not just a log entry.
            showToast(StringUtils.getNetString());
            Log.e(throwable);
        }
    }

    /**
     * 高亮价格部分(如"¥1999元"中的价格标红并放大)
     * @param price
     * @return
     */
    public static CharSequence build(String price) {
        // The builder is returned even on failure, so a caller may get plain unstyled text, or an
        // empty sequence if the exception came before the append.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            // Full-width yen signs are turned into the ASCII-range sign, so only one symbol needs
            // handling below.
            String hasYuan = StringHandler.replace(price, "￥", "¥");
            // The pattern matches optional yen signs (lazily) then digits, optionally with any
            // single character and more digits; the dot is not escaped. find() takes the leftmost
            // match, which starts at a yen sign only when it directly precedes a digit.
            String regex = "¥*?(\\d+.\\d+|\\d+)";
            Matcher matcher = Pattern.compile(regex).matcher(builder.append(hasYuan));
            if (matcher.find()) {
                int startPos = matcher.start();
                // The offsets assume the yen sign sits right before the number and 元 is the last
                // character; both flags only test whether the symbol appears anywhere. len comes
                // from the original price string.
                int len = price.length(), yuanLen = 0, yaunLen = 0;
                if (hasYuan.contains("¥")) {
                    ++yaunLen;
                }
                if (hasYuan.contains("元")) {
                    yuanLen = yuanLen + 1;
                }
                // Worked example "券后¥1999元": length 8, match start 2, both flags 1. The red span
                // covers 2..8 ("¥1999元"), and the 1.2x size span covers 3..7, only "1999". Without
                // the 元, the size span would run to the end instead.
                builder.setSpan(new ForegroundColorSpan(Color.RED), startPos, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(1.2f), startPos + yaunLen, len - yuanLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return builder;
    }

    /**
     * 吐司
     * @param message
     */
    private static void showToast(CharSequence message) {
        // Toast failures are only logged, so every caller in this class can toast without its own
        // guard.
        try {
            ToastHandler.builder.display(message);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }
}
