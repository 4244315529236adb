/*
 * Shows one offer identified by a seckill id and lets the user buy it, share it or save its share
 * image. Once LocationActivity reports a location, successful starts querySecKillBusinessDetail.
 * Its response fills the shared fields (ids, share text, sell flag, message, VIP flag, card URL)
 * that onClick, getSharePic and the popups read later, and it rebuilds the adapter's rows. Each
 * successful load posts message 2 to MyHandler, which runs querySecKillToast. That response can
 * start a repeating poll timer and a 6-second rotation of small toast views, which MyHandler
 * slides into rl_content. onDestroy stops both timers.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.FileUtil;
import com.talvolix.commonlib.util.MyTimeTask;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.handler.StatusHandler;
import com.talvolix.network.helper.TipsHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.LocationActivity;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.PreferentialBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillBusinessInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillInfoBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillRecommendBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillTipsBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SecKillToastBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SecKillBusinessDetailRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.SecKillToastRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.SecKillBusinessDetailDataBean;
import com.lorrilio.lifes.talvolix.override.helper.DispatchPage;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.MediaHelper;
import com.lorrilio.lifes.talvolix.override.helper.SharedHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.ApiService;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ShareBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.ShareRespBean;
import com.lorrilio.lifes.talvolix.override.ui.adapter.PreferentialDetailAdapter;
import com.lorrilio.lifes.talvolix.ui.home.food.PayCenterActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;
import com.lorrilio.lifes.talvolix.widget.ZoomRecyclerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observer;

/**
 * 秒杀详情
 */
public class PreferentialDetailActivity extends LocationActivity {

    /**
     * Starts this screen from the application context, which is not an activity, so
     * FLAG_ACTIVITY_NEW_TASK is required. init reads the id from the "second_kill_id" extra unless
     * an "id" extra is also present.
     */
    public static void startActivity(String secKillId, String secKillName) {
        Context context = HuiApplication.getInstance();
        Intent starter = new Intent(context, PreferentialDetailActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra("second_kill_id", secKillId);
        starter.putExtra("second_kill_name", secKillName);
        context.startActivity(starter);
    }

    /**
     * The share text, icon and link come from the last detail response, and shareThirdPlatform
     * passes them to SharedHelper.
     */
    public String mShareTitle;
    public String mShareContent;
    public String mShareIcon;
    public String mShareUrl;
    /**
     * City from the last location fix, sent with the detail query. It stays null until successful
     * runs.
     */
    public String mCityName;
    private String mShareTitleTip;
    /**
     * Location callback type, kept so onActivityResult can repeat the detail query with the same
     * value.
     */
    private int mType;
    /**
     * Both are set only from the seckill info in a detail response. The buy path needs both, and
     * getSharePic stops while mGroupId is empty.
     */
    private String mBusId;
    private String mGroupId;
    private String mSecondKillId;
    private PreferentialDetailAdapter mPreferentialDetailAdapter;
    public RelativeLayout rl_content;
    public ZoomRecyclerView rv_pref;
    public View rl_bottom_container;
    public TextView tv_pref_price;
    public TextView tv_pref_buy;
    public TextView tv_title;
    public View view_bg;
    public ImageView iv_back;
    public ImageView iv_share;
    /**
     * Rows for the adapter. The same list object is handed to the adapter in init, so reloads
     * clear and refill it in place and then notify.
     */
    private final List<PreferentialBean> mPreferentialBeans = new ArrayList<>();
    /**
     * Text for the VIP popup. Until a response carries tips, showVipDialog shows a network toast
     * instead.
     */
    private SecKillTipsBean mSecKillTipsBean;
    private MyHandler mHandler;
    /**
     * Poll timer that repeats querySecKillToast. It is created once, so a later second value from
     * the server does not change the interval.
     */
    private MyTimeTask mTask;
    private LayoutInflater mInflater;
    /**
     * Index of the next toast string in the rotation. It goes back to 0 when a rotation ends or a
     * new list arrives.
     */
    private int count = 0;
    private TextView tvPhone;
    /**
     * Toast view most recently inflated by the rotation task; MyHandler reads it when it handles
     * message 0.
     */
    private View mView;
    /**
     * Sell flag from the response. When it is 0 and mMsg is non-empty, the buy button shows a
     * dialog instead of going to payment.
     */
    private int mIssell;
    private String mMsg;
    /**
     * VIP flag from the seckill info. It is -1 until loaded, and any value of 0 or less sends a
     * share tap to the VIP popup.
     */
    private int mVip = -1;
    /**
     * Page opened by the buy dialog's right button. It holds the last non-empty cardBagUrl from a
     * response and starts as an empty string.
     */
    private String mUrl = "";
    /**
     * Timer for the toast rotation; setToast stops it and replaces it for each new list.
     */
    private MyTimeTask myTimeTask;

    @Override
    public int getContentViewId() {
        return R.layout.activity_preferential_detail;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        String secKillName = intent.getStringExtra("second_kill_name");
        // An "id" extra, when present, takes priority over "second_kill_id"; startActivity sets
        // only the latter.
        mSecondKillId = intent.getStringExtra(intent.hasExtra("id") ? "id" : "second_kill_id");
        // The status bar is transparent so the list shows under it. view_bg is the white bar that
        // fades in over the top as the list scrolls.
        setStatusColor("#00000000");
        view_bg.setBackgroundColor(Color.WHITE);

        // Falls back to a string resource when no name was passed.
        tv_title.setText(TextUtils.isEmpty(secKillName) ? getString(R.string.home_tab_nine) : secKillName);
        // The loading dialog stays up until the detail query finishes. That query starts from
        // successful once a location arrives, not from here.
        showDialog();

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rv_pref.setLayoutManager(linearLayoutManager);
        rv_pref.setAdapter(mPreferentialDetailAdapter = new PreferentialDetailAdapter(PreferentialDetailActivity.this.mContext, mPreferentialBeans, linearLayoutManager));

        /*渐变*/
        rv_pref.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // Scroll distance is the offset of the first row's top while row 0 is still
                    // visible. Once that row has scrolled away, the distance is fixed at 600, the
                    // full fade.
                    View firstChild = linearLayoutManager.getChildAt(0);
                    int scrollY;
                    if (firstChild != null && linearLayoutManager.findFirstVisibleItemPosition() <= 0) {
                        scrollY = Math.abs(firstChild.getTop());
                    } else {
                        scrollY = 600;
                    }
                    // Maps 0 to 600 px onto 0 to 255. Example: scrollY 300 gives alpha 127, so the
                    // title and view_bg stay hidden. scrollY 540 gives 229, which shows view_bg at
                    // alpha 49. The title appears only at 600 or more.
                    int alpha = (int) (scrollY / 600.0F * 255);
                    tv_title.setVisibility(alpha < 255 ? View.GONE : View.VISIBLE);
                    if (alpha > 180) {
                        view_bg.setVisibility(View.VISIBLE);
                        // Below 255 the background alpha is alpha minus 180, so it rises from 1 to
                        // 74. At 255 and above it is fully opaque.
                        view_bg.getBackground().setAlpha(255 > alpha ? alpha - 180 : 255);
                    } else {
                        view_bg.setVisibility(View.GONE);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        // The inflater and the handler are used by the toast rotation, which can only start after
        // a detail response.
        mInflater = LayoutInflater.from(this);
        // The handler holds the activity through a weak reference so that queued messages do not
        // keep it alive.
        mHandler = new MyHandler(new WeakReference<Activity>(this));
    }

    /**
     * Shows the strings one at a time, one every 6 s. Each tick inflates a new toast view, stores
     * it in mView and posts message 0 so the animation runs on the handler's thread. After the
     * last string the task stops and count returns to 0. The caller only passes a non-empty list.
     * A new list ends the rotation before it and starts from its first string.
     */
    private void setToast(final List<String> toastStr) {
        final int size = toastStr.size();
        if (myTimeTask != null) myTimeTask.stop();
        count = 0;

        myTimeTask = new MyTimeTask(6 * 1000, new TimerTask() {
            @Override
            public void run() {
                try {
                    // The view is inflated with rl_content as parent only for its layout params
                    // and is not attached here. translation adds it when its slide starts.
                    mView = mInflater.inflate(R.layout.view_preferential_layout, rl_content, false);
                    tvPhone = (TextView) mView.findViewById(R.id.tv_phoneNumber);
                    tvPhone.setText(toastStr.get(count));
                    mHandler.sendEmptyMessage(0);
                    count++;
                    if (count == size) {
                        myTimeTask.stop();
                        count = 0;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        });

        myTimeTask.start();
    }

    /**
     * Starts the repeating toast poll; only the first call creates the timer. The constructor gets
     * the period in milliseconds and start gets the raw second value. Example: second 10 passes
     * 10000 and 10.
     */
    private void setTimer(final int second) {
        if (mTask == null) {
            mTask = new MyTimeTask(second * 1000, new TimerTask() {
                @Override
                public void run() {
                    querySecKillToast();
                }
            });
            mTask.start(second);
        }
    }

    /**
     * Stops the toast polling timer and the toast rotation. Exceptions are logged so that onDestroy
     * still completes.
     */
    private void stopTimer() {
        try {
            if (mTask != null) {
                mTask.stop();
            }
            if (myTimeTask != null) myTimeTask.stop();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Runs messages on the thread that created it, the one that ran init. Message 0 animates the
     * toast view held in mView, message 2 runs the toast query, and any other code does nothing.
     */
    static class MyHandler extends Handler {

        WeakReference<Activity> mActivity;

        private MyHandler(WeakReference<Activity> mActivity) {
            this.mActivity = mActivity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final PreferentialDetailActivity activity = (PreferentialDetailActivity) mActivity.get();

            switch (msg.what) {
                case 0:
                    /*平移动画*/
                    activity.translation(activity.mView);
                    break;
                case 2:
                    activity.querySecKillToast();
                    break;
            }
        }
    }

    /**
     * Slides the view 46 px to the right over 500 ms after a random 0, 1 or 2 s delay, then fades
     * it out over 1.2 s after a further 3 s. The view is added to rl_content only when the slide
     * starts, so nothing shows during the random delay. Example: with randomNum 2 it appears at 2
     * s, stops sliding at 2.5 s, starts fading at 5.5 s and is transparent at 6.7 s.
     */
    private void translation(final View view) {
        Random random = new Random();
        final int randomNum = random.nextInt(3);

        final ObjectAnimator slide = new ObjectAnimator().ofFloat(view, "translationX", 0, 46);
        slide.setDuration(500);
        slide.setStartDelay(randomNum * 1000);
        slide.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                try {
                    rl_content.addView(view);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeOut.setDuration(1200);
        fadeOut.setStartDelay(3000);

        AnimatorSet set = new AnimatorSet();
        set.play(slide);
        // after(slide) holds the fade until the slide ends, and the fade's own 3 s start delay is
        // added on top.
        set.play(fadeOut).after(slide);
        set.start();
    }

    /**
     * Click target for the three views the ViewBinder wires: buy, back and share.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pref_buy:
                // While mIssell is 0 and the server sent a message, the buy button opens a dialog
                // instead of payment. The button is disabled meanwhile so a second tap cannot open
                // another dialog.
                if (mIssell == 0 && !StringHandler.isEmpty(mMsg)) {
                    tv_pref_buy.setEnabled(false);
                    TipsHelper.showDialog(mContext, "温馨提示", mMsg, "取消", "开通年卡", new DialogCallback() {
                        @Override
                        public void onClick(int type, Object... data) {
                            // 1 点击右侧
                            if (type == 1) {
                                // The right button opens mUrl in HomeWebActivity with request code
                                // 0. A RESULT_OK return reloads the detail in onActivityResult.
                                String url = mUrl;
                                toActivityForResult(HomeWebActivity.class, new String[]{url, PreferentialDetailActivity.class.getSimpleName()}, 0, "url", "from");
                            }
                            // The button is enabled again only when the callback data contains the
                            // Dialog, which is dismissed here.
                            for (Object obj : data) {
                                if (obj instanceof Dialog) {
                                    ((Dialog) obj).dismiss();
                                    tv_pref_buy.setEnabled(true);
                                }
                            }
                        }
                    });
                } else {
                    // mBusId and mGroupId are set only by a detail response that carries seckill
                    // info, so before that a buy tap does nothing.
                    if (!TextUtils.isEmpty(mBusId) && !TextUtils.isEmpty(mGroupId) && !TextUtils.isEmpty(mSecondKillId)) {
                        Intent intent = new Intent(mContext, PayCenterActivity.class);

                        intent.putExtra("busId", mBusId);
                        intent.putExtra("groupId", mGroupId);
                        intent.putExtra("second_kill_id", mSecondKillId);

                        startActivityForResult(intent, 17);
                        finish();
                    }
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                getSharePic();
                break;
            default:
                break;
        }
    }

    @Override
    public void successful(int type, BDLocation location) {
        super.successful(type, location);
        mCityName = location.getCity();
        mType = type;
        if (type == 0 || type == 1 || type == 2)
            querySecKillBusinessDetail(type);
    }

    @Override
    public void failure(int type) {
        super.failure(type);
    }

    /**
     * Full-screen popup with two share targets. tv_friends passes action 1 and tv_circle passes
     * action 0 to SharedHelper, along with the share fields from the last detail response. Every
     * click, including the close icon, dismisses the popup.
     */
    public void shareThirdPlatform() {
        try {
            View contentView = View.inflate(mContext, R.layout.verify_shared_layout, null);

            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
            TextView tvTips = (TextView) contentView.findViewById(R.id.tv_tips);
            TextView tvFriends = (TextView) contentView.findViewById(R.id.tv_friends);
            TextView tvCircle = (TextView) contentView.findViewById(R.id.tv_circle);
            ImageView ivClose = (ImageView) contentView.findViewById(2131231676);

            tvTitle.setText("分享给朋友");
            // builderShared colours the text red from its first run of digits to the end.
            tvTips.setText(builderShared("该商品分享给好友，好友通过分享 链接下单，上级最高可得10元红包"));

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_circle:
                        case R.id.tv_friends:
                            final int action = v.getId() == R.id.tv_friends ? 1 : 0;
                            SharedHelper.shareThirdPlatform(action, mShareTitle, mShareContent, mShareIcon, mShareUrl);
                    }
                    popupWindow.dismiss();
                }
            };

            tvFriends.setOnClickListener(listener);
            tvCircle.setOnClickListener(listener);
            ivClose.setOnClickListener(listener);

            // Back closes the popup only while it is showing; other keys are not consumed.
            contentView.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            // The popup is made focusable so its content view receives key events such as back.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            // Turning clipping off allows the popup window to extend beyond the screen bounds.
            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Bottom popup built from the tips bean's title, description, share and more text. The more
     * button hands the bean to DispatchPage with this class's name as the source, and both more
     * and close dismiss the popup.
     */
    private void showVipDialog() {
        try {
            if (mSecKillTipsBean == null) {
                showToast(StringUtils.getNetString());
                return;
            }
            View contentView = View.inflate(mContext, R.layout.layout_hui_vip, null);

            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
            TextView tvTips = (TextView) contentView.findViewById(R.id.tv_tips);
            TextView tvShare = (TextView) contentView.findViewById(R.id.tv_share);
            TextView tvMore = (TextView) contentView.findViewById(R.id.tv_more);
            ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);

            tvTitle.setText(mSecKillTipsBean.title);
            tvTips.setText(mSecKillTipsBean.describe);
            tvShare.setText(mSecKillTipsBean.share);
            tvMore.setText(mSecKillTipsBean.more);

            View.OnClickListener listener = view -> {
                try {
                    if (view.getId() == R.id.tv_more) {
                        DispatchPage.dispatchPage(mContext, mSecKillTipsBean, PreferentialDetailActivity.class.getSimpleName());
                    }
                    popupWindow.dismiss();
                } catch (Throwable e) {
                    Log.e(e);
                }
            };

            tvMore.setOnClickListener(listener);
            ivClose.setOnClickListener(listener);
            contentView.setOnKeyListener((v, keyCode, event) -> {
                try {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                return false;
            });

            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
            popupWindow.setClippingEnabled(false);
            // When there is a navigation bar, the popup is raised by its height so it sits above
            // it.
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Share tap. Without mGroupId it shows a network toast, and with a VIP flag of 0 or less it
     * opens the VIP popup. Otherwise it requests share data and opens sharePic with the returned
     * image URL, or shows a toast if that URL is empty.
     */
    public void getSharePic() {
        if (TextUtils.isEmpty(mGroupId)) {
            showToast(StringUtils.getNetString());
            return;
        }
        if (mVip <= 0) {
            showVipDialog();
            return;
        }
        showDialog();
        // Unlike shareToFriends, this call passes 1 as the fourth argument and closes the loading
        // dialog in onCompleted as well as onError.
        ApiService.shareCoupon(new Observer<ShareRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(ShareRespBean bean) {
                // A false return from statusCodeHandler is treated as a success status; otherwise
                // the handler has already dealt with the response.
                if (!StatusHandler.statusCodeHandler(mContext, bean)) {
                    ShareBean data = bean.data;
                    if (data != null) {
                        String imgUrl = data.imgUrl;
                        if (TextUtils.isEmpty(imgUrl)) {
                            showToast(StringUtils.getNetString());
                        } else {
                            sharePic(imgUrl);
                        }
                    }
                }
            }
        }, mGroupId, 3, 3, 1, mBusId);
    }

    /**
     * Bottom popup showing the share image at url. share_one_tv and share_two_tv download the
     * bitmap and pass it to shareWXPic, with true only for share_one_tv. share_thr_tv saves the
     * bitmap to the gallery, and close or any other click dismisses. Each download keeps the
     * loading dialog up until it loads or fails.
     */
    private void sharePic(final String url) {
        try {
            View contentView = View.inflate(mContext, R.layout.share_img_pop_layout_new, null);
            final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            TextView tvTitle = (TextView) contentView.findViewById(R.id.share_titleTv);
            TextView share_one_tv = (TextView) contentView.findViewById(R.id.share_one_tv);
            TextView share_two_tv = (TextView) contentView.findViewById(R.id.share_two_tv);
            TextView share_thr_tv = (TextView) contentView.findViewById(R.id.share_thr_tv);
            ImageView ivClose = (ImageView) contentView.findViewById(R.id.iv_close);

            ImageView ivPic = (ImageView) contentView.findViewById(R.id.iv_pic);

            // With no title tip, the title keeps whatever text the layout provides.
            if (!TextUtils.isEmpty(mShareTitleTip)) {
                tvTitle.setText(InviteGoodsActivity.buildPrice(mShareTitleTip));
                // Formatted titles of 16 characters or more get right padding from the dp_30
                // dimension.
                if (tvTitle.getText().length() >= 16) {
                    tvTitle.setPadding(0, 0, (int) ResourcesHelper.getDimension(R.dimen.dp_30), 0);
                }
            }
            ImageHelper.imageLoader(mContext, ivPic, url, 6, R.mipmap.default_image);

            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.share_one_tv:
                        case R.id.share_two_tv:
                            showDialog();
                            Glide.with(mContext).load(url)
                                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    dismissDialog();
                                    // v is the clicked view captured from onClick, so the choice
                                    // between the two targets is made only after the download.
                                    SharedHelper.shareWXPic(v.getId() == R.id.share_one_tv, bitmap);
                                    popupWindow.dismiss();
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    dismissDialog();
                                }
                            });
                            break;
                        case R.id.share_thr_tv:
                            showDialog();
                            Glide.with(mContext).load(url)
                                    .asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                    // The popup is dismissed only when a bitmap arrives; a failed
                                    // download closes just the loading dialog. A failed save shows
                                    // no toast but still closes both.
                                    if (bitmap != null) {
                                        // Environment.DIRECTORY_DCIM is just the folder name
                                        // "DCIM", so this is the relative path "DCIM/Camera/" that
                                        // FileUtil.saveBitmap resolves.
                                        final String dirPath = Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                                        File file = FileUtil.saveBitmap(HuiApplication.getContext(), bitmap, dirPath, 100);
                                        if (file != null) {
                                            // Lets the media gallery pick up the new file.
                                            MediaHelper.refreshGallery(file);
                                            showToast("已保存");
                                        }
                                        dismissDialog();
                                        popupWindow.dismiss();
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
                            // The close icon and any other view land here.
                            popupWindow.dismiss();
                            break;
                    }
                }
            };

            share_one_tv.setOnClickListener(listener);
            share_two_tv.setOnClickListener(listener);
            share_thr_tv.setOnClickListener(listener);
            ivClose.setOnClickListener(listener);

            contentView.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x60000000));
            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * Requests share data with 0 as the fourth argument. Once the image at imgUrl is downloaded,
     * it passes title, content, bitmap and link to shareMiniProgram, with the link given twice. A
     * network error or a failed download closes the loading dialog.
     */
    private void shareToFriends() {
        showDialog();
        ApiService.shareCoupon(new Observer<ShareRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(ShareRespBean response) {
                if (!StatusHandler.statusCodeHandler(mContext, response)) {
                    final ShareBean bean = response.data;
                    if (bean != null) {
                        String imgUrl = bean.imgUrl;
                        if (TextUtils.isEmpty(imgUrl)) {
                            showToast(StringUtils.getNetString());
                            return;
                        }
                        Glide.with(mContext).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                dismissDialog();
                                SharedHelper.shareMiniProgram(bean.title, bean.content, resource, bean.link, bean.link);
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                dismissDialog();
                            }
                        });
                    }
                }
            }
        }, mGroupId, 3, 3, 0, mBusId);
    }


    /**
     * Colours the text red from the first run of digits to the end. Example: "abc10def" is red
     * from index 3 to 8. Null or empty input gives an empty Spannable.
     */
    private Spannable builderShared(final String sourceStr) {
        final SpannableStringBuilder ssb = new SpannableStringBuilder();

        if (!TextUtils.isEmpty(sourceStr)) {
            ssb.append(sourceStr);
            final Pattern pattern = Pattern.compile("\\d+");
            final Matcher matcher = pattern.matcher(ssb);
            if (matcher.find()) {
                final int color = 0xFFFF0000;
                ssb.setSpan(new ForegroundColorSpan(color), matcher.start(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return ssb;
    }

    /**
     * Builds "¥" plus the VIP price, defaulting to "0.00", then appends the market price with a
     * strikethrough when it is non-empty. Example: vipPrice "9.90" and price "19.90" give "¥9.90
     * 原价¥19.90". The "9" at 1..2 is enlarged 1.5x, 0..5 is red and bold, and the strikethrough
     * covers 7..15.
     */
    private Spannable builderPrice(final String vipPrice, final String price) {
        final String markey_price = StringHandler.defVal(price);
        final String vip_price = StringHandler.defVal(vipPrice, "0.00");

        final SpannableStringBuilder ssb = new SpannableStringBuilder();

        ssb.append(StringHandler.format("¥%s", vip_price));

        final Pattern pattern = Pattern.compile("\\d+");
        final Matcher matcher = pattern.matcher(ssb);
        if (matcher.find()) {
            // The red and bold spans start at start - 1 so they also cover the ¥ sign just before
            // the first digit.
            final int start = matcher.start();
            final int end = matcher.end();
            // 放大
            ssb.setSpan(new RelativeSizeSpan(1.5f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 红色
            ssb.setSpan(new ForegroundColorSpan(0xFFFF0000), start - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 黑体
            ssb.setSpan(new StyleSpan(Typeface.BOLD), start - 1, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        if (!TextUtils.isEmpty(markey_price)) {
            // 删除线
            final int len = ssb.length() + 2;
            ssb.append(StringHandler.format("  原价¥%s", markey_price));
            ssb.setSpan(new StrikethroughSpan(), len, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    /**
     * Fetches the detail for mSecondKillId with the user ids, token, city and coordinates. On
     * success it copies tips, share text, flags and the card URL into fields, then rebuilds the
     * rows in this order: 1 seckill info, 2 business info, 3 pictures, 4 recommendations. The
     * loading dialog closes in onCompleted or onError.
     */
    private void querySecKillBusinessDetail(int type) {
        final HuiApplication app = HuiApplication.getInstance();
        com.lorrilio.lifes.talvolix.override.api.ApiService.querySecKillBusinessDetail(new Observer<SecKillBusinessDetailRespBean>() {
            @Override
            public void onCompleted() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(SecKillBusinessDetailRespBean response) {
                if (response != null) {
                    if (response.isSuccessful()) {
                        SecKillBusinessDetailDataBean data = response.data;
                        if (data != null) {
                            mSecKillTipsBean = data.tips;
                            mShareTitle = data.shareTitle;
                            mShareContent = data.shareContent;
                            mShareIcon = data.shareIcon;
                            mShareUrl = data.shareUrl;
                            mIssell = data.issell;
                            mMsg = data.msg;
                            if (!TextUtils.isEmpty(data.cardBagUrl)) {
                                mUrl = data.cardBagUrl;
                            }
                            // Rows are cleared only when data is present. A successful response
                            // without data keeps the old rows but still notifies, shows the bottom
                            // bar and posts the toast query.
                            mPreferentialBeans.clear();

                            SecKillInfoBean info = data.seckillInfo;
                            if (info != null) {
                                mBusId = info.busId;
                                mGroupId = info.group_id;
                                mShareTitleTip = info.shareNewTitle;
                                mPreferentialBeans.add(new PreferentialBean(1, info));
                            }

                            final SecKillBusinessInfoBean businessInfo = data.businessInfo;
                            if (businessInfo != null) {
                                // Business info and seckill info are linked both ways, with the
                                // company name copied into the info. The price bar and mVip are
                                // set only when both parts exist.
                                if (info != null) {
                                    info.companycn = businessInfo.companycn;
                                    businessInfo.seckillInfo = info;
                                    mVip = info.isVip;
                                    tv_pref_price.setText(builderPrice(info.vip_price, info.markey_price));
                                }
                                mPreferentialBeans.add(new PreferentialBean(2, businessInfo));
                            }

                            // Row 3 is always added, even when info is null, pairing the picture
                            // data with the info.
                            mPreferentialBeans.add(new PreferentialBean(3, new Object[]{data.seckillPic, info}));

                            List<SecKillRecommendBean> recommend = data.Recommend;
                            if (recommend != null && !recommend.isEmpty()) {
                                mPreferentialBeans.add(new PreferentialBean(4, recommend));
                            }
                        }
                        mPreferentialDetailAdapter.notifyDataSetChanged();
                        rl_bottom_container.setVisibility(View.VISIBLE);
                        // Posts message 2 so the toast query runs on the handler's thread; this
                        // happens after every successful load, including reloads.
                        mHandler.sendEmptyMessageDelayed(2, 0);
                    } else {
                        // A non-success status goes to StatusHandler, which decides how to report
                        // it.
                        StatusHandler.statusCodeHandler(mContext, response);
                    }
                }
                Log.e("Response -> " + response);
            }

        }, app.getUserId_2(), app.getzUserId(), app.getTocken(), mSecondKillId, mCityName, mLongitude, mLatitude);
    }

    /**
     * Fetches the toast config. A positive second starts the poll timer, only the first time, and
     * a non-empty list restarts the rotation. Errors are dropped, and the query repeats only
     * through the poll timer.
     */
    private void querySecKillToast() {
        com.lorrilio.lifes.talvolix.override.api.ApiService.querySecKillIndexToast(new Observer<SecKillToastRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SecKillToastRespBean response) {
                if (!StatusHandler.statusCodeHandler(mContext, response)) {
                    SecKillToastBean data = response.data;
                    if (data != null) {
                        final int second = data.second;
                        final List<String> toastStr = data.data;
                        // The two parts act independently, so an interval of 0 still allows a
                        // single rotation of the list.
                        if (second > 0) setTimer(second);
                        if (toastStr != null && !toastStr.isEmpty()) {
                            setToast(toastStr);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Stops toast polling and rotation so that no timer runs on after the screen is gone.
        super.onDestroy();
        stopTimer();
    }

    /**
     * Request 0 is the web page opened from the buy dialog: on RESULT_OK the detail is reloaded
     * with the last location type and the loading dialog is shown. Request 17 is the payment
     * screen, and RESULT_OK there closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            showDialog();
            querySecKillBusinessDetail(mType);
        }
        if (requestCode == 17 && resultCode == RESULT_OK) {
            finish();
        }
    }

    /**
     * Like shareToFriends, but the caller supplies busId as the first argument and the type and
     * wxType values. wxType 0 shares through shareMiniProgram, and any other value shares the
     * bitmap with shareWXPic(false, ...). A network error or a failed download closes the loading
     * dialog.
     */
    private void shareToWechat(final String busId, final int type, final int wxType) {
        showDialog();
        ApiService.shareCoupon(new Observer<ShareRespBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(ShareRespBean response) {
                if (!StatusHandler.statusCodeHandler(mContext, response)) {
                    final ShareBean bean = response.data;
                    if (bean != null) {
                        String imgUrl = bean.imgUrl;
                        if (TextUtils.isEmpty(imgUrl)) {
                            showToast(StringUtils.getNetString());
                            return;
                        }
                        Glide.with(mContext).load(imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                dismissDialog();
                                if (wxType == 0) {
                                    SharedHelper.shareMiniProgram(bean.title, bean.content, resource, bean.link, bean.link);
                                } else {
                                    SharedHelper.shareWXPic(false, resource);
                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                super.onLoadFailed(e, errorDrawable);
                                dismissDialog();
                            }
                        });
                    }
                }
            }
        }, busId, 3, type, wxType, mBusId);
    }
}
