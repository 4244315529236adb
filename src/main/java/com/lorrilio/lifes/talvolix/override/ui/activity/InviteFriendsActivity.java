/*
 * Shows a paged list of invite cards fetched from the server and lets the user share the current
 * card's poster image or save it to the gallery. init sets up the title bar, the pager and three
 * share tabs, then queryData posts a request; updatePage appends the result to mData and displays
 * it. onPageSelected redraws the image, the price text and the page counter for the selected card.
 * Each share tab asks the server for the current card's poster via queryImage, and imageHandler
 * then shares the loaded bitmap or saves it through downloadCode. showDialog and dismissDialog
 * bracket each network or image load, and every dismissal also switches between the empty-state
 * tips and the content.
 */
package com.lorrilio.lifes.talvolix.override.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.material.tabs.TabLayout;
import com.talvolix.commonlib.helper.IntentHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.NumberHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.base.RequestHelper;
import com.talvolix.network.handler.Callback;
import com.talvolix.network.handler.StatusHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.base.BaseActivity;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.InviteBean;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.SharedBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.InviteImageRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.InviteRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.InviteDataBean;
import com.lorrilio.lifes.talvolix.override.api.beans.wrapper.InviteImageDataBean;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.MediaHelper;
import com.lorrilio.lifes.talvolix.override.helper.SharedHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.ui.fragment.InviteFragment;
import com.lorrilio.lifes.talvolix.override.widget.InviteDialog;
import com.lorrilio.lifes.talvolix.override.widget.MultipleTitleBar;
import com.lorrilio.lifes.talvolix.override.widget.MultipleViewPager;
import com.zyp.cardview.YcCardView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InviteFriendsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * View fields are assigned by InviteFriendsActivity$$ViewBinder.bind and nulled by its
     * unbinder.
     */
    View root_container;
    View fl_container;
    View content_container;
    AppCompatTextView tv_tips;
    View top_container;
    View bottom_container;
    MultipleTitleBar mtb_title;
    View title_left_image;
    YcCardView cv_container;
    MultipleViewPager vp_container;
    View tips_container;
    LinearLayout image_container;
    AppCompatImageView iv_image;
    FrameLayout one_container;
    AppCompatTextView tv_one;
    AppCompatTextView tv_two;
    AppCompatImageView iv_left;
    AppCompatImageView iv_right;
    AppCompatTextView tv_info;
    TabLayout tl_container;
    /**
     * Page to open once data arrives, taken from the launching intent's index extra. If it is 0 or
     * past the last card, updatePage shows the first page.
     */
    private int mCurrent;
    private PagerAdapter mAdapter;
    /**
     * Cards in pager order. Only updatePage changes this list, and only by appending.
     */
    private final List<InviteBean> mData = new ArrayList<>();
    /**
     * Fragments cached under their position as a string, so getItem returns the same
     * InviteFragment for a position instead of creating a new one each time the adapter asks.
     */
    private final Map<String, Fragment> mFragments = new HashMap<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void initSetting() {
        super.initSetting();
        try {
            setStatusColor(Color.WHITE);
            final Intent data = getIntent();
            // The extra is first read as an int with -1 as the default. A negative result makes
            // the code read index again through the other getter and convert it with
            // NumberHelper.getInteger, defaulting to 0.
            final int index = IntentHelper.getValue(data, "index", -1);
            if (index < 0) {
                mCurrent = NumberHelper.getInteger(IntentHelper.getValue(data, "index"), 0);
            } else {
                mCurrent = index;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void init() {
        // root_container gets a padding of three quarters of the status bar height; a 96 px status
        // bar gives 72.
        final float scaling = ViewHelper.getStatusHeight() * 0.75F;
        ViewHelper.setPadding(root_container, (int) scaling);
        mtb_title.setLeftImage(R.mipmap.arrow_left).setTitle("邀请好友办HUI卡", ResourcesHelper.getDimension(R.dimen.sp_17), Color.BLACK).setRightText("收益明细", ResourcesHelper.getDimension(R.dimen.sp_15), Color.BLACK);
        vp_container.addOnPageChangeListener(this);
        // getCount reads mData directly, so mAdapter.notifyDataSetChanged must follow every change
        // to mData for the pager to see it.
        vp_container.setAdapter(mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Indexing mData by position is in range because getCount returns mData.size().
                final String key = String.valueOf(position);
                Fragment fragment = mFragments.get(key);
                if (null == fragment) {
                    final InviteBean item = mData.get(position);
                    mFragments.put(key, fragment = InviteFragment.newInstance(item));
                }
                return fragment;
            }
        });
        initSharedType();
        // queryData runs only after the adapter is set, because its success path ends in
        // updatePage, which calls mAdapter.notifyDataSetChanged.
        queryData();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        try {
            // The counter uses the pager's current item, not position.
            formatIndicatorNumber();
            final InviteBean item = mData.get(position);
            ImageHelper.imageLoader(mContext, iv_image, item.userPic, 1000, R.mipmap.default_image);
            // Builds two lines: the title, then desc followed by the formatted price, e.g.
            // "Card\nDesc¥10.50元". buildPrice(String) then highlights the first ¥ amount in it.
            final String group = StringHandler.format("%s" + "\n" + "%s%s", item.title, item.desc, buildPrice(item));
            tv_info.setText(buildPrice(group));
            tv_one.setText(item.userDesc);
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Shared click handler for the four views wired in the binder, told apart by id. The back key
     * also arrives here, with title_left_image as the view.
     */
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.title_left_linear:
                    // With no cards loaded there is nothing to put in the leave dialog, so the
                    // activity closes directly.
                    if (mData.isEmpty()) {
                        finish();
                        break;
                    }
                    final InviteBean item = mData.get(vp_container.getCurrentItem());
                    final InviteDialog dialog = new InviteDialog(mContext);
                    // The dialog's price line is the item's formatted price passed through
                    // buildPrice(String) for highlighting. In the callback, which1 == 0 finishes
                    // the activity, while any other choice only closes the dialog.
                    dialog.showDialog(item.jumpTitle, item.jumpDesc, buildPrice(buildPrice(item)), item.jumpCont, "残忍离开", "继续邀请", (which1, params1) -> {
                        try {
                            if (which1 == 0) {
                                finish();
                            }
                            dialog.dismiss();
                        } catch (Throwable e) {
                            Log.e(e);
                        }
                    });
                    break;
                case R.id.iv_left:
                    final int current_1 = vp_container.getCurrentItem();
                    // Moves back only when a previous page exists; at index 0 a toast is shown
                    // instead.
                    if (current_1 > 0) {
                        vp_container.setCurrentItem(current_1 - 1);
                    } else {
                        showToast("已到第一张");
                    }
                    break;
                case R.id.iv_right:
                    final int max = mData.size();
                    // current_2 is the next index. With 3 cards and the pager on index 2 it is 3,
                    // which is not below max, so a toast is shown instead of moving.
                    final int current_2 = vp_container.getCurrentItem() + 1;
                    if (max > current_2) {
                        vp_container.setCurrentItem(current_2);
                    } else {
                        showToast("已到最后一张");
                    }
                    break;
                case R.id.btn_signup:
                    // Without a connection, a toast is shown and InviteGoodsDetailActivity is not
                    // opened.
                    if (!AppHelper.hasConnected()) {
                        showToast(StringUtils.getNetString());
                        return;
                    }
                    final Intent intent = new Intent();
                    intent.setClass(mContext, InviteGoodsDetailActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    @Override
    public Dialog showDialog() {
        try {
            super.showDialog();
            dialog.setCancelable(false);
        } catch (Throwable e) {
            Log.e(e);
        }
        return dialog;
    }

    @Override
    public Dialog dismissDialog() {
        // Every dismissal re-checks the empty state: tv_tips is shown and content_container hidden
        // while mData is empty, and the reverse once cards exist. For this reason queryData calls
        // dismissDialog even when it is offline.
        try {
            final boolean isEmpty = mData.isEmpty();
            tv_tips.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            content_container.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        } catch (Throwable e) {
            Log.e(e);
        }
        return super.dismissDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the same branch as the title bar's left view: it shows the leave dialog, or
        // finishes when there are no cards. Returning true keeps the default back handling from
        // also finishing the activity.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            try {
                onClick(title_left_image);
                return true;
            } catch (Throwable e) {
                Log.e(e);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //********************************************** 上边是系统回调，下边是自定义方法 **********************************************

    private void initSharedType() {
        try {
            // Tabs are cleared first so a repeated call does not add duplicates. The type values
            // 0, 1 and 2 given to SharedBean are the cases imageHandler switches on.
            tl_container.removeAllTabs();
            final List<SharedBean> data = Arrays.asList(
                    new SharedBean(0, "微信好友", R.mipmap.share_wx),
                    new SharedBean(1, "微信朋友圈", R.mipmap.share_friends),
                    new SharedBean(2, "保存到相册", R.mipmap.share_save));
            for (final SharedBean item : data) {
                // Each tab is built in its own try, so one failing view does not stop the
                // remaining tabs.
                try {
                    final TabLayout.Tab tab = tl_container.newTab();
                    tl_container.addTab(tab.setCustomView(generateView(item)));
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private View generateView(SharedBean bean) {
        View group = null;
        try {
            group = View.inflate(mContext, R.layout.item_shared, null);
            final TextView tv_info = group.findViewById(R.id.tv_info);
            final ImageView iv_image = group.findViewById(R.id.iv_image);
            tv_info.setText(bean.name);
            ImageHelper.imageLoader(mContext, iv_image, bean.image);
            group.setOnClickListener(v -> {
                try {
                    // The tap handler reads the pager's current item at click time, so the poster
                    // requested belongs to the card on screen. With no cards, mData.get throws and
                    // the click is only logged.
                    queryImage(bean.type, mData.get(vp_container.getCurrentItem()));
                } catch (Throwable e) {
                    Log.e(e);
                }
            });
        } catch (Throwable e) {
            Log.e(e);
        }
        return group;
    }

    /**
     * 构建金额显示规则
     *
     * @param item 具体项
     */
    private String buildPrice(InviteBean item) {
        if (null == item) {
            return "¥0.00元";
        }
        // The unit is rewritten in place on the item, replacing the full-width ￥ with ¥, which the
        // pattern in buildPrice(String) matches. For example, unit "￥", money "10.50" and unit1
        // "元" give "¥10.50元".
        item.unit = StringHandler.replace(item.unit, "￥", "¥");
        return StringHandler.format("%s%s%s", item.unit, item.money, item.unit1);
    }

    /**
     * 更新界面
     *
     * @param model 邀请实体
     */
    private void updatePage(InviteDataBean model) {
        try {
            // A null model skips the data update but still runs the arrow visibility step below.
            if (null != model) {
                if (!StringHandler.isEmpty(model.title)) {
                    mtb_title.setTitle(model.title);
                }
                final List<InviteBean> items = model.items;
                if (null != items && !items.isEmpty()) {
                    mData.addAll(items);
                }
                mAdapter.notifyDataSetChanged();
                // ViewPager does not call onPageSelected when asked for the page it already shows.
                // So for page 0, or an mCurrent past the end, the method is called directly to
                // fill the image and texts. For example, mCurrent 3 with 2 cards shows page 0.
                if (mCurrent > 0 && mData.size() > mCurrent) {
                    vp_container.setCurrentItem(mCurrent);
                } else {
                    onPageSelected(0);
                }
            }
            // The arrows are hidden when there are 0 or 1 cards, and iv_right copies iv_left's
            // visibility.
            final boolean hiddenIndicator = 1 >= mData.size();
            iv_left.setVisibility(hiddenIndicator ? View.GONE : View.VISIBLE);
            iv_right.setVisibility(iv_left.getVisibility());
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 构建数字范围的文本
     */
    private Spannable formatIndicatorNumber() {
        // The one-based current page over the total, e.g. the third of five cards gives "3/5".
        final int current = vp_container.getCurrentItem() + 1;
        final Spannable spannable = buildNumber(StringHandler.format("%s/%s", current, mData.size()));
        tv_two.setText(spannable);
        return spannable;
    }

    /**
     * 获取数字区间的text
     *
     * @param text 原始文本
     */
    private Spannable buildNumber(String text) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(text)) {
            // The loop breaks after the first match, so only the first run of digits gets the 1.5x
            // size; in "3/5" only "3" is enlarged.
            final Pattern pattern = Pattern.compile("\\d+");
            final Matcher matcher = pattern.matcher(builder.append(text));
            while (matcher.find()) {
                final int start = matcher.start();
                final int end = matcher.end();
                builder.setSpan(new RelativeSizeSpan(1.5F), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
        }
        return builder;
    }

    /**
     * 获取价格区间的text
     *
     * @param text 原始文本
     */
    private Spannable buildPrice(String text) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(text)) {
            // Styles only the first ¥ amount. In "Desc¥10.50元" the match is "¥10.50": the digits
            // after ¥ (from start + 1) are enlarged 1.5x, while red color and bold also cover the
            // ¥ sign. Empty or null text gives an empty builder.
            final Pattern pattern = Pattern.compile("¥(\\d+.\\d+|\\d+)");
            final Matcher matcher = pattern.matcher(builder.append(text));
            while (matcher.find()) {
                final int start = matcher.start();
                final int end = matcher.end();
                builder.setSpan(new RelativeSizeSpan(1.5F), start + 1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            }
        }
        return builder;
    }

    /**
     * 获取到卡片图片后的处理
     *
     * @param image 卡片地址
     */
    private void imageHandler(int type, InviteBean item, String image) {
        try {
            // Types 0 and 1 load the poster as a bitmap and pass it to SharedHelper.shareWXPic,
            // with true only for type 0. Type 2 hands the address to downloadCode to save it.
            switch (type) {
                case 0:
                case 1:
                    // The loading dialog opened by queryImage is still showing when this runs, so
                    // it stays up until the bitmap load succeeds or fails.
                    showDialog();
                    Glide.with(mContext).load(image).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            try {
                                SharedHelper.shareWXPic(0 == type, resource);
                            } catch (Throwable e) {
                                Log.e(e);
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            dismissDialog();
                        }
                    });
                    break;
                case 2:
                    downloadCode(image);
                    break;
            }
        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * 查询卡券
     */
    private void queryData() {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
                return;
            }
            showDialog();
            // Posts ctrl=index and method=getinfo to the poster endpoint, with the request tagged
            // by mContext.
            final String url = ServerMatcher.buildServer("/TalvoLix_Api/CardBag/getPosterPic.php");
            final PostRequest request = OkGo.<InviteRespBean>post(url).tag(mContext).params("ctrl", "index", new boolean[]{}).params("method", "getinfo", new boolean[]{});
            RequestHelper.execute(request, new Callback<InviteRespBean, Throwable>() {

                @Override
                public void onFailure(Throwable e) {
                    dismissDialog();
                    Log.e(e);
                }

                @Override
                public void onSuccessful(InviteRespBean model) {
                    try {
                        // A false result from statusCodeHandler lets the data through; on true the
                        // page is left as it was. dismissDialog runs afterwards in both cases, so
                        // the empty-state view reflects the current mData.
                        if (!StatusHandler.statusCodeHandler(mContext, model)) {
                            updatePage(model.data);
                        }
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                    dismissDialog();
                }
            });

        } catch (Throwable e) {
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * 获取卡券的二维码图片
     *
     * @param type 分享类型
     * @param item 具体项
     */
    private void queryImage(int type, InviteBean item) {
        try {
            if (!AppHelper.hasConnected()) {
                showToast(StringUtils.getNetString());
                dismissDialog();
                return;
            }
            showDialog();
            final String url = ServerMatcher.buildServer("/TalvoLix_Api/CardBag/getPosterPic.php");
            // Same endpoint as queryData, but with method huika and the card's id. The reply's
            // data.pic is the image address handed to imageHandler.
            final PostRequest request = OkGo.<InviteImageRespBean>post(url).tag(mContext).params("ctrl", "index", new boolean[]{}).params("method", "huika", new boolean[]{}).params("id", item.id, new boolean[]{});
            RequestHelper.execute(request, new Callback<InviteImageRespBean, Throwable>() {

                @Override
                public void onFailure(Throwable e) {
                    showToast("获取信息失败，请稍后重试!");
                    dismissDialog();
                    Log.e(e);
                }

                @Override
                public void onSuccessful(InviteImageRespBean model) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, model)) {
                            final InviteImageDataBean data = model.data;
                            // A successful status that carries no data gets the same failure toast
                            // as a failed request.
                            if (null == data) {
                                showToast("获取信息失败，请稍后重试!");
                                dismissDialog();
                            } else {
                                // The dialog is not dismissed on this path: imageHandler's load
                                // callbacks, or downloadCode, close it.
                                imageHandler(type, item, data.pic);
                            }
                        } else {
                            dismissDialog();
                        }
                    } catch (Throwable e) {
                        dismissDialog();
                        Log.e(e);
                    }
                }
            });
        } catch (Throwable e) {
            showToast("获取信息失败，请稍后重试!");
            dismissDialog();
            Log.e(e);
        }
    }

    /**
     * 下载图片
     *
     * @param code 图片地址
     */
    private void downloadCode(String code) {
        try {
            showDialog();
            Glide.with(mContext).load(code).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    try {
                        // The file name comes from MediaHelper.getSignature applied to the current
                        // formatted date. A null or missing file counts as a failure; on success
                        // the gallery is refreshed so the saved image appears there.
                        File result = MediaHelper.saveBitmap(resource, MediaHelper.getSignature(StringHandler.formatDate()));
                        if (null != result && result.exists()) {
                            showToast("已保存到手机相册");
                            MediaHelper.refreshGallery(result);
                        } else {
                            showToast("保存失败，请稍后重试");
                        }
                    } catch (Throwable e) {
                        showToast("保存失败，请稍后重试");
                        Log.e(e);
                    }
                    dismissDialog();
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    showToast("保存失败，请稍后后重试");
                    dismissDialog();
                    Log.e(e);
                }
            });
        } catch (Throwable e) {
            showToast("保存失败，请稍后后重试");
            dismissDialog();
            Log.e(e);
        }
    }
}
