/*
 * Binds a list of card and coupon entries to RecyclerView rows and handles taps on each row's
 * buttons. Each entry's numeric type picks one of three row layouts in getItemViewType, then
 * picks, in onBindViewHolder, the texts, images and click handlers the row gets. Taps open popups
 * or a dialog that collect a verification password and post it through ApiService with RxJava
 * Observers. On success the row's bound position, read back from a view tag, goes to
 * OnItemClickListenter or OnItemRefreshListenter. A separate path asks the server about share
 * rewards, may show them, then offers two share targets that load a Glide bitmap before passing it
 * to SharedHelper.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.talvolix.baselib.ui.activity.PermBaseActivity;
import com.talvolix.commonlib.callback.common.OnPermissionsListener;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.MapHelper;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StatusBarHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.commonlib.helper.ToastHandler;
import com.talvolix.commonlib.util.StringUtils;
import com.talvolix.network.bean.BaseRespBean;
import com.talvolix.network.handler.StatusHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.MineCardData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.ShareGiftBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.ShareGiftRespBean;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.VerifyGiftBagRespBean;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.SharedHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.ShareBean;
import com.lorrilio.lifes.talvolix.override.jd.api.resp.ShareRespBean;
import com.lorrilio.lifes.talvolix.ui.home.car.MapActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;
import com.lorrilio.lifes.talvolix.widget.LeanTextView;
import com.lorrilio.lifes.talvolix.widget.PhoneWidget;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;

/**
 * Callers pass entries in through setData and register the two listeners through their setters.
 * Every popup and the dialog are built lazily on a tap, each from scratch, and hold no state in
 * the adapter between taps.
 */
public class TestHomeMyCarItemAdapter extends RecyclerView.Adapter<TestHomeMyCarItemAdapter.ViewHolder> {

    /**
     * Used to inflate layouts, load resources and start activities. It is also cast to Activity to
     * find the decor view that each popup is shown on. With a non-Activity context that cast
     * throws, each popup method catches and logs it, and nothing appears.
     */
    Context context;
    /**
     * The adapter's own list. setData empties it and copies the given entries in, so later changes
     * to the caller's list are not seen until setData runs again. Each entry's type field drives
     * both the layout choice and the binding.
     */
    private List<MineCardData.DataBean.ListBeanX.ListBean> mDataList;
    /**
     * Receives the bound position after a gift bag or free entity is verified, and on plain row
     * taps. While it is null, onBindViewHolder attaches no row click listener.
     */
    private OnItemClickListenter onItemClickListenter;
    /**
     * Only postVerifyCoupon calls it, reporting which row's coupon or count card was just verified
     * so the host can reload that row.
     */
    private OnItemRefreshListenter onItemRefreshListenter;

    /**
     * The list starts empty, so getItemCount is 0 until setData is called.
     */
    public TestHomeMyCarItemAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Replaces the whole list and redraws every row. A null dataList makes addAll throw
     * NullPointerException after clear has already run, so the adapter is left empty.
     */
    public void setData(int from, List<MineCardData.DataBean.ListBeanX.ListBean> dataList) {
        this.mDataList.clear();
        this.mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Triggers a full rebind of every row currently shown.
     */
    public void setPos(int pos) {
        notifyDataSetChanged();
    }

    /**
     * Read at bind time, so it should be set before rows are bound or followed by a redraw; rows
     * bound earlier keep whatever click listener they had.
     */
    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    /**
     * Only the coupon and count card verification path reads this listener.
     */
    public void setOnItemRefreshListenter(OnItemRefreshListenter onItemRefreshListenter) {
        this.onItemRefreshListenter = onItemRefreshListenter;
    }

    /**
     * viewType comes from getItemViewType. Value 1 (type 9 entries) gets the count card layout, 2
     * (types 13 and 14) the coupon layout with use and share buttons, and anything else the
     * general card layout. attachToRoot is false because RecyclerView attaches the view itself.
     */
    @Override
    public TestHomeMyCarItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.test_car_two_countcard_item_layout, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.test_coupon_item_layout, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.test_car_two_item_layout, parent, false);
        }
        return new TestHomeMyCarItemAdapter.ViewHolder(view);
    }

    /**
     * Binding runs in three phases: reset the state that some types change, branch on type to fill
     * the row, then attach the row click listener. The reset must come first because holders are
     * recycled between types that share a layout. For example, a type 5 row hides mTop, and a
     * later type 2 row bound to the same holder needs it visible again.
     */
    @Override
    public void onBindViewHolder(final TestHomeMyCarItemAdapter.ViewHolder holder, int i) {
        // Stores the bound position on the row view. postVerifyCoupon, verifyGiftBag and
        // verifyFree read it back with getTag to tell listeners which entry changed.
        holder.itemView.setTag(R.id.tag_key_number, i);
        int type = mDataList.get(i).type;
        // Type 12 rows use tv_used as a status label, so it gets white text at sp_14 instead of
        // the orange sp_12 button style. Every branch below starts from this styling and from the
        // card_background just set.
        boolean isGift = 12 == type;
        holder.tv_used.setBackgroundResource(R.drawable.card_background);
        holder.tv_used.setTextColor(Color.parseColor(isGift ? "#FFFFFF" : "#FE764E"));
        holder.tv_used.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(isGift ? R.dimen.sp_14 : R.dimen.sp_12));
        // Removes any click handler left from an earlier binding. Only the type 6 branch sets a
        // new one, so for every other type a tap on tv_used does nothing of its own.
        holder.tv_used.setOnClickListener(null);
        holder.tv_used.setClickable(false);
        // What a type below shows, hides, writes or resizes is set back first, so a view reused
        // from another type keeps none of it.
        holder.mTop.setVisibility(View.VISIBLE);
        holder.mTitleTv.setVisibility(View.GONE);
        holder.mRightTv.setText("");
        holder.mPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.mPriceSize);
        holder.mPriceTv.setTypeface(holder.mPriceTypeface);
        holder.mLeanText.setVisibility(View.GONE);
        holder.tv_free.setVisibility(View.GONE);
        holder.rl_right_container.setVisibility(View.VISIBLE);
        holder.ll_right_container.setVisibility(View.GONE);
        // The ViewHolder tolerates a layout without docTv, in which case mDocText and mDocSize
        // hold null and 0. Writing back the text and size captured at construction undoes what an
        // earlier type 1, 5 or 13/14 binding put there.
        if (holder.mDocTv != null) {
            holder.mDocTv.setOnClickListener(null);
            holder.mDocTv.setClickable(false);
            holder.mDocTv.setText(holder.mDocText);
            holder.mDocTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.mDocSize);
            holder.mDocTv.setVisibility(View.VISIBLE);
        }
        // Type 6 has two forms, chosen by whether prize_name is empty. Without a prize it is shown
        // as a benefit card with the right-hand use button; with a prize, the gift name and end
        // date fill the titles and the price area says it is a gift. The same test later picks
        // which popup a tap opens.
        if (6 == type) {
            final MineCardData.DataBean.ListBeanX.ListBean listBean = mDataList.get(i);
            if (TextUtils.isEmpty(listBean.prize_name)) {
                GlideManager.imageLoader(context, holder.mItemImg, listBean.pic);
                holder.mOneTitleTv.setText(listBean.company);
                holder.mTwoTitleTv.setText(listBean.describe);
                holder.mTop.setVisibility(View.GONE);
                holder.mDocTv.setGravity(Gravity.CENTER);
                holder.rl_right_container.setVisibility(View.INVISIBLE);
                holder.ll_right_container.setVisibility(View.VISIBLE);
                holder.tv_name.setText("Hui卡专属福利");
                holder.tv_used.setText("去使用");
            } else {
                GlideManager.imageLoader(context, holder.mItemImg, listBean.prize_pic);
                holder.mOneTitleTv.setText(listBean.prize_name);
                // Company and end_time are stacked on two lines of the second title; end_time is
                // appended as it comes.
                holder.mTwoTitleTv.setText(listBean.company + "\n截止日期：" + mDataList.get(i).end_time);
                holder.mPriceTv.setText("活动礼品");
                // The one-argument setTextSize uses sp units, while the reset at the top restores
                // mPriceSize in pixels, since getTextSize returns pixels.
                holder.mPriceTv.setTextSize(14);
                holder.mPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.mDocTv.setVisibility(View.GONE);
                holder.mRecTv.setText("我要领取");
            }
            // Rebuilt at each bind and capturing this bind's listBean, so a tap acts on the entry
            // the row showed at bind time. The no-prize form opens verifyStore, the prize form
            // verifyFree.
            holder.tv_used.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(listBean.prize_name)) {
                        verifyStore(holder.itemView, listBean);
                    } else {
                        verifyFree(holder.itemView, listBean);
                    }
                }
            });
        } else {
            // The type 2 to type 10 branches use fixed icons from resources; only types 6, 9 and
            // 12 load an image from a URL.
            if (type == 2) {
                holder.mItemImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_icon_one));
                // couponNum appears both in the title and, as plain text, in the price slot. For 3
                // the title reads 免费洗车3次 and the price "3".
                int couponNum = mDataList.get(i).getNum();
                holder.mOneTitleTv.setText("免费洗车" + couponNum + "次");
                holder.mTwoTitleTv.setText("绑定爱车，全场洗车店通用");
                holder.mPriceTv.setText(couponNum + "");
                holder.mRightTv.setText("/次");
                holder.mDocTv.setText("免费洗车");
                holder.mRecTv.setText("立即领取");
            } else if (type == 3) {
                holder.mItemImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_new_icon));
                String companyName = mDataList.get(i).getCompany();
                // discount is a double, so concatenation uses Double.toString: 8.5 shows as
                // "8.5折", and 8.0 shows as "8.0", not "8".
                double discount = mDataList.get(i).getDiscount();

                holder.mOneTitleTv.setText(companyName);
                holder.mTwoTitleTv.setText(discount + "折消费券一张");
                holder.mPriceTv.setText(discount + "");
                holder.mRightTv.setText("折");
                holder.mDocTv.setText("折扣券");
                holder.mRecTv.setText("立即使用");
            } else if (type == 1) {
                MineCardData.DataBean.ListBeanX.ListBean listBean = mDataList.get(i);
                // isSingleCut is subType 1 and isConsume is subType 2; any other subType falls to
                // the remaining choices. Together the two flags pick the icon, title, default
                // subtitle, doc text, button text and which of mTitleTv and mDocTv is shown.
                final boolean isSingleCut = (1 == listBean.subType);
                final boolean isConsume = (2 == listBean.subType);
                holder.mItemImg.setImageResource(isConsume || isSingleCut ? R.mipmap.standing_alone : R.mipmap.test_car_icon_thr);
                // StringHandler.defVal is given "0.00" as the fallback for the money string.
                String money = StringHandler.defVal(mDataList.get(i).getMoney(), "0.00");
                try {
                    // Trims the amount to at most two decimals by padding and then truncating,
                    // with no rounding. "12.5" becomes "12.50000", then "12.50". "8" has no dot,
                    // so it becomes "8.0000", then "8.00", then "8" once ".00" is removed. "3.999"
                    // becomes "3.99". A failure is only logged, and money keeps the value it had
                    // reached.
                    money += (money.indexOf(".") > 0 ? "0000" : ".0000");
                    money = money.substring(0, money.indexOf(".") + 3);
                    money = money.replace(".00", "");
                } catch (Exception e) {
                    Log.e(e.toString());
                }
                // Consume packets take the company name as title; the others show the amount then
                // a label, e.g. money "8" with subType 1 gives 8元单单立减红包.
                holder.mOneTitleTv.setText(isConsume ? listBean.company : StringHandler.format("%s元%s", money, (isSingleCut ? "单单立减红包" : "现金红包")));
                if (StringHandler.isEmpty(listBean.describe)) {
                    holder.mTwoTitleTv.setText(isSingleCut ? "平台消费补贴，消费折上折" : "可提至余额，全场消费通用");
                } else {
                    holder.mTwoTitleTv.setText(listBean.describe);
                }
                // The markup makes the currency sign small and the amount large and bold;
                // Html.fromHtml turns it into styled spans for the TextView.
                String text = StringHandler.format("<small>¥</small><big><strong>%s</strong></big>", money);
                holder.mPriceTv.setText(Html.fromHtml(text));
                holder.mDocTv.setText(isSingleCut ? "立减红包" : "现金红包");
                holder.mRecTv.setText(isConsume ? "去消费" : "立即领取");
                holder.mTitleTv.setText("剩余");
                // mTitleTv and mDocTv swap visibility: consume packets show the 剩余 label and hide
                // the doc text, and the others do the reverse. The reset hid mTitleTv, so only
                // this branch can reveal it.
                holder.mTitleTv.setVisibility(isConsume ? View.VISIBLE : View.GONE);
                holder.mDocTv.setVisibility(isConsume ? View.GONE : View.VISIBLE);
            } else if (type == 4) {
                // Type 4 is a voucher with a value, a minimum spend and a remaining day count.
                holder.mItemImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_icon_two));
                String companyName = mDataList.get(i).getCompany();
                // Same two-decimal truncation as the type 1 branch, applied here to the voucher
                // value: "20.456" becomes "20.45".
                String yu = StringHandler.defVal(mDataList.get(i).getMoney(), "0.00");
                try {
                    yu += (yu.indexOf(".") > 0 ? "0000" : ".0000");
                    yu = yu.substring(0, yu.indexOf(".") + 3);
                    yu = yu.replace(".00", "");
                } catch (Exception e) {
                    Log.e(e.toString());
                }
                // The day count fills the slanted ribbon and the minimum spend the doc text, e.g.
                // 30 gives 满30元可用. mLeanText is made visible only for this type; the reset hides
                // it for the rest.
                int day = mDataList.get(i).getBetweenTowDays();
                int man = mDataList.get(i).getConsumeMoney();
                holder.mOneTitleTv.setText(companyName);
                holder.mTwoTitleTv.setText("限时不限次，" + yu + "元代金券");
                String text = StringHandler.format("<small>¥</small><big><strong>%s</strong></big>", yu);
                holder.mPriceTv.setText(Html.fromHtml(text));
                holder.mDocTv.setText("满" + man + "元可用");
                holder.mRecTv.setText("立即领取");
                holder.mLeanText.setVisibility(View.VISIBLE);
                holder.mLeanText.setText("还剩" + day + "天");
            } else if (type == 5) {
                // Type 5 is a link entry whose action lives on mDocTv, both through the listener
                // below and through the row click, which forwards to it.
                holder.mItemImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_icon_fou));
                holder.mOneTitleTv.setText(mDataList.get(i).urlTitle);
                holder.mTwoTitleTv.setText(mDataList.get(i).urlDescribe);
                holder.mTop.setVisibility(View.GONE);
                holder.mDocTv.setGravity(Gravity.CENTER);
                holder.mDocTv.setText("Hui卡福利");
                holder.mDocTv.setTextSize(12);
                holder.mRecTv.setText("去抢购");
                // The entry is read again from mDataList at tap time, using the position i
                // captured at bind, instead of holding the entry bound here.
                holder.mDocTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MineCardData.DataBean.ListBeanX.ListBean entity = mDataList.get(i);
                        if (entity != null) {
                            // is_html 0 starts the activity whose class name is in
                            // android_address, passing innerChainID as "id". A null address or an
                            // unknown class throws, and the exception is only logged. is_html 1
                            // opens HomeWebActivity with the url and a "homepage" origin. Any
                            // other value does nothing.
                            int is_html = entity.is_html;
                            switch (is_html) {
                                case 0:
                                    try {
                                        Intent intent = new Intent(context, Class.forName(entity.android_address.trim()));
                                        intent.putExtra("id", entity.innerChainID);
                                        context.startActivity(intent);
                                    } catch (Exception e) {
                                        Log.e(e.toString());
                                        e.printStackTrace();
                                    }
                                    break;
                                case 1:
                                    Intent intent = new Intent(context, HomeWebActivity.class);
                                    intent.putExtra("url", entity.url);
                                    intent.putExtra("from", "homepage");
                                    context.startActivity(intent);
                                    break;
                            }
                        }
                    }
                });
            } else if (type == 10) {
                // Type 10 is a free-order card: free_money goes into the title unformatted, while
                // most_money is shown as the price.
                holder.mItemImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_icon_egi));
                // most_money, with "0.00" as fallback, is truncated to two decimals the same way,
                // e.g. "50" is shown as 50 and "12.345" as 12.34.
                String more_money = StringHandler.defVal(mDataList.get(i).most_money, "0.00");
                try {
                    more_money += (more_money.indexOf(".") > 0 ? "0000" : ".0000");
                    more_money = more_money.substring(0, more_money.indexOf(".") + 3);
                    more_money = more_money.replace(".00", "");
                } catch (Exception e) {
                    Log.e(e.toString());
                }
                holder.mOneTitleTv.setText("免单金额" + mDataList.get(i).free_money + "元");
                holder.mTwoTitleTv.setText(mDataList.get(i).getCompany() + "" + "\n截止日期：" + mDataList.get(i).end_time);
                String text = StringHandler.format("<small>¥</small><big><strong>%s</strong></big>", more_money);
                holder.mPriceTv.setText(Html.fromHtml(text));
                holder.mDocTv.setText("免单卡");
                holder.mRecTv.setText("去领取");
                // tv_free is shown only for this type; the reset hides it again when the holder is
                // rebound.
                holder.tv_free.setVisibility(View.VISIBLE);
            } else if (type == 9) {
                // Type 9 alone uses the count card layout; its third title carries the entry's
                // content, and num goes into the price slot as plain text.
                holder.itemView.setVisibility(View.VISIBLE);
                GlideManager.imageLoader(context, holder.mItemImg, mDataList.get(i).pic);
                holder.mOneTitleTv.setText(mDataList.get(i).title);
                holder.mTwoTitleTv.setText(mDataList.get(i).company);
                holder.mThreeTitleTv.setText(mDataList.get(i).content);
                holder.mPriceTv.setText(mDataList.get(i).num + "");
            } else if (type == 12) {
                // ImageHelper.imageLoader gets 100 and a default image resource as well as the
                // URL.
                ImageHelper.imageLoader(context, holder.mItemImg, mDataList.get(i).goods_pic, 100, R.mipmap.default_image);
                holder.mOneTitleTv.setText(mDataList.get(i).goods_name);
                holder.mTwoTitleTv.setText(mDataList.get(i).goods_desc);
                holder.mTop.setVisibility(View.GONE);
                holder.mDocTv.setGravity(Gravity.CENTER);
                holder.tv_name.setText(mDataList.get(i).goods_type);
                // Replaces the card_background set at the top with a transparent one, and tv_used
                // shows the entry's state text. Together with the white sp_14 styling it acts as a
                // label, and no click handler is attached to it.
                holder.tv_used.setBackgroundColor(Color.TRANSPARENT);
                holder.tv_used.setText(mDataList.get(i).state);
                holder.rl_right_container.setVisibility(View.INVISIBLE);
                holder.ll_right_container.setVisibility(View.VISIBLE);
            } else if (type == 13 || type == 14) {
                // Types 13 and 14 share the coupon layout. Type 13 shows timesPrice as given with
                // a "/unit" suffix and a card icon; type 14 formats timesPrice as money and hides
                // the suffix. useTimesDesc and useTimes are joined with no separator.
                final MineCardData.DataBean.ListBeanX.ListBean listBean = mDataList.get(i);
                holder.mOneTitleTv.setText(listBean.name);
                holder.mTwoTitleTv.setText(listBean.nameDesc);
                holder.mThreeTitleTv.setText(listBean.useTimesDesc + listBean.useTimes);
                holder.mDocTv.setText(listBean.couponDesc);
                if (type == 13) {
                    holder.mPriceTv.setText(listBean.timesPrice);
                    // mRightTv visibility is not reset at the top. Types 13 and 14 share a layout
                    // and one may follow the other in the same holder, so each branch sets it
                    // explicitly.
                    holder.mRightTv.setText("/" + listBean.timesPriceDesc);
                    holder.mRightTv.setVisibility(View.VISIBLE);
                    holder.mItemImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_card));
                } else {
                    // Same truncation as for types 1 and 4, with "0.00" as the fallback.
                    String text = StringHandler.defVal(listBean.timesPrice, "0.00");
                    try {
                        text += (text.indexOf(".") > 0 ? "0000" : ".0000");
                        text = text.substring(0, text.indexOf(".") + 3);
                        text = text.replace(".00", "");
                    } catch (Exception e) {
                        Log.e(e.toString());
                    }
                    String price = StringHandler.format("<small>¥</small><big><strong>%s</strong></big>", text);
                    holder.mPriceTv.setText(Html.fromHtml(price));
                    holder.mRightTv.setVisibility(View.GONE);
                    holder.mItemImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_icon_two));
                }

                // tvUse and tvShare exist only in the coupon layout, which is why only this branch
                // touches them. canUse 0 opens the cannot-use popup showing useTimes. Otherwise
                // type 13 opens the count card verifier and type 14 the single coupon verifier.
                holder.tvUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listBean.canUse == 0) {
                            showNoUseWindow(holder.itemView, listBean);
                        } else {
                            if (type == 13) {
                                verifyCard(holder.itemView, listBean);
                            } else {
                                verifyCoupon(holder.itemView, listBean);
                            }
                        }
                    }
                });
                // Sharing starts with the reward lookup in getShareGift. The type is passed on so
                // the later windows and the share request know which kind of entry is shared.
                holder.tvShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getShareGift(type, listBean);
                    }
                });

            } else {
                // Fallback for any type not matched above. Its tv_used text reads as an action,
                // but no listener is set here, so only the row click, through
                // onItemClickListenter, responds to taps.
                holder.mItemImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_icon_six));
                String couponClassficationName = mDataList.get(i).getName();
                holder.mOneTitleTv.setText(couponClassficationName);
                holder.mTwoTitleTv.setText(mDataList.get(i).getFirst() + "\n" + mDataList.get(i).getSecound());
                holder.mTop.setVisibility(View.GONE);
                holder.mDocTv.setGravity(Gravity.CENTER);
                holder.rl_right_container.setVisibility(View.INVISIBLE);
                holder.ll_right_container.setVisibility(View.VISIBLE);
                holder.tv_name.setText("Hui卡专属福利");
                holder.tv_used.setText("立即绑定");
            }
        }
        // The row listener is attached only while a listener is registered. Type 5 forwards the
        // tap to the doc text and type 6 to the use button, so tapping anywhere on those rows
        // works like tapping their action view. Other types report getLayoutPosition, the position
        // as currently laid out.
        if (onItemClickListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (type) {
                        case 5:
                            holder.mDocTv.performClick();
                            break;
                        case 6:
                            holder.tv_used.performClick();
                            break;
                        default:
                            onItemClickListenter.setOnItemClickListenter(holder.itemView, holder.getLayoutPosition());
                            break;
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mDataList != null && mDataList.size() > 0) {
            return mDataList.get(position).type == 9 ? 1 : (mDataList.get(position).type == 13 || mDataList.get(position).type == 14) ? 2 : 0;
        } else {
            return 0;
        }
    }

    /**
     * One holder class serves all three layouts, so which fields hold a view depends on the layout
     * it was inflated from. onBindViewHolder touches layout-specific views such as tvUse, tvShare
     * and mThreeTitleTv only in the branches for the types that use that layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mItemImg;
        private final TextView mOneTitleTv;
        private final TextView mTwoTitleTv;
        private final TextView mThreeTitleTv;
        private final TextView mTitleTv;
        private final TextView mPriceTv;
        private final TextView mDocTv;
        private final TextView mRecTv;
        private final TextView mRightTv;
        private final RelativeLayout mLaseRel;
        private final RelativeLayout mTop;
        private final LeanTextView mLeanText;
        private final View rl_right_container;
        private final View ll_right_container;
        private final TextView tv_name;
        private final TextView tv_used;
        private final TextView tv_free;
        private final TextView tvUse;
        private final TextView tvShare;
        /**
         * The price and doc text size in pixels, the price typeface, and the doc text as the
         * layout defined them. They are read once here so onBindViewHolder can restore them before
         * each binding.
         */
        private final float mPriceSize;
        private final Typeface mPriceTypeface;
        private final CharSequence mDocText;
        private final float mDocSize;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemImg = itemView.findViewById(R.id.item_img);
            mOneTitleTv = itemView.findViewById(R.id.item_titleOneTv);
            mTwoTitleTv = itemView.findViewById(R.id.item_titleTwoTv);
            mThreeTitleTv = itemView.findViewById(R.id.item_titleThreeTv);
            mTitleTv = itemView.findViewById(R.id.tv_title);
            mPriceTv = itemView.findViewById(R.id.priceTv);
            // getTextSize returns pixels, which is why the restore in onBindViewHolder uses
            // COMPLEX_UNIT_PX.
            mPriceSize = mPriceTv.getTextSize();
            mPriceTypeface = mPriceTv.getTypeface();
            mDocTv = itemView.findViewById(R.id.docTv);
            mDocText = mDocTv == null ? null : mDocTv.getText();
            mDocSize = mDocTv == null ? 0 : mDocTv.getTextSize();
            mRecTv = itemView.findViewById(R.id.recTv);
            mRightTv = itemView.findViewById(R.id.rightTv);
            mLaseRel = itemView.findViewById(R.id.lase_rel);
            mTop = itemView.findViewById(R.id.top);
            mLeanText = itemView.findViewById(R.id.leanText);
            // Called without a null check, so every layout inflated in onCreateViewHolder must
            // contain R.id.leanText. The same goes for priceTv, read above, and for tv_used, top,
            // tv_title, rightTv, tv_free and the two right containers, which onBindViewHolder sets
            // for every row. Other views that a layout lacks come back null.
            mLeanText.setmDegrees(-45);
            rl_right_container = itemView.findViewById(R.id.rl_right_container);
            ll_right_container = itemView.findViewById(R.id.ll_right_container);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_used = itemView.findViewById(R.id.tv_used);
            tv_free = itemView.findViewById(R.id.tv_free);
            tvUse = itemView.findViewById(R.id.tv_use);
            tvShare = itemView.findViewById(R.id.tv_share);
        }
    }

    /**
     * 展示分享领取成功后的奖励信息
     *
     * @param type         13:体验卡；其他：代金券
     * @param shareId      hui卡分享id
     * @param shareGiftBag 分享奖励信息
     */
    private void showShareGiftWindow(int type, String shareId, ShareGiftBean shareGiftBag) {
        // Any exception while building or showing the popup is logged and no popup appears.
        // Examples are a null shareGiftBag or a non-Activity context at the cast below.
        try {
            View view = View.inflate(context, R.layout.layout_coupon_sharegetgift, null);
            PopupWindow popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            TextView tvTips = view.findViewById(R.id.tv_tips);
            TextView tvPrice = view.findViewById(R.id.tv_price);
            TextView tvMax = view.findViewById(R.id.tv_max);
            TextView tvOk = view.findViewById(R.id.tv_ok);
            ImageView ivClose = view.findViewById(R.id.iv_close);
            // For type 13 the reward price is followed by its unit in doubly reduced text, e.g.
            // rewardPrice "2" and shareUnit 次 show as 2 with a small 次. Other types truncate
            // rewardPrice to two decimals and show it as money, so "5.00" shows as ¥5.
            if (type == 13) {
                tvTips.setText("分享给好友领取成功后，您的体验卡可\n免费增加次数哦～");
                tvMax.setText(shareGiftBag.rewardDesc);
                tvPrice.setText(Html.fromHtml(StringHandler.format("%s<small><small>%s</small></small>", shareGiftBag.rewardPrice, shareGiftBag.shareUnit)));
            } else {
                tvTips.setText("分享给好友领取成功后，您的代金券可\n免费增加金额哦～");
                tvMax.setText(shareGiftBag.rewardDesc);
                String youhui = StringHandler.defVal(shareGiftBag.rewardPrice, "0.00");
                try {
                    youhui += (youhui.indexOf(".") > 0 ? "0000" : ".0000");
                    youhui = youhui.substring(0, youhui.indexOf(".") + 3);
                    youhui = youhui.replace(".00", "");
                } catch (Exception e) {
                    Log.e(e.toString());
                }
                tvPrice.setText(Html.fromHtml(StringHandler.format("<small>¥</small><big><strong>%s</strong></big>", youhui)));
            }
            // One listener serves both buttons. The switch adds the share step only for tv_ok; the
            // block after it runs for either button, hiding the keyboard and dismissing the popup.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_close:
                            break;
                        case R.id.tv_ok:
                            shareThirdPlatform(type, shareId);
                            break;
                    }
                    {
                        SystemHelper.hideSoftKeyboard(v);
                        popupWindow.dismiss();
                    }
                }
            };
            tvOk.setOnClickListener(listener);
            ivClose.setOnClickListener(listener);

            // Closes the popup on the back key while it is showing and consumes that event; every
            // other key passes through.
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });

            // Focusable so the popup's content receives key input, including the back key handled
            // above. The 0x66 alpha black background dims the screen behind it. Disabling clipping
            // lets the full-screen popup extend beyond the screen edges, such as under the status
            // bar.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
            popupWindow.setClippingEnabled(false);
            // Shown centred over the activity's decor view with no offset; the cast requires the
            // adapter's context to be an Activity.
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * Explains that a coupon cannot be used yet, showing the entry's useTimes text in a
     * lighter-dimmed popup than the share reward one.
     */
    private void showNoUseWindow(View view, MineCardData.DataBean.ListBeanX.ListBean mItem) {
        try {
            View view1 = View.inflate(context, R.layout.layout_coupon_cannotuse, null);
            PopupWindow popupWindow = new PopupWindow(view1, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            TextView tvTime = view1.findViewById(R.id.tv_time);
            TextView tvOk = view1.findViewById(R.id.tv_ok);

            tvTime.setText(mItem.useTimes);
            // tv_ok is the only view given this listener, so every tap on it hides the keyboard
            // and dismisses the popup.
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_ok:
                            break;
                    }
                    {
                        SystemHelper.hideSoftKeyboard(v);
                        popupWindow.dismiss();
                    }
                }
            });

            view1.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });

            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * Collects the password for a type 14 coupon and posts it through postVerifyCoupon with
     * couponType 1 and one use. The popup stays open until that request completes or fails.
     */
    private void verifyCoupon(final View view, MineCardData.DataBean.ListBeanX.ListBean item) {
        try {
            View view1 = View.inflate(context, R.layout.verify_coupon_layout, null);
            PopupWindow popupWindow = new PopupWindow(view1, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            TextView tvTitle = view1.findViewById(R.id.tv_title);
            TextView tvPrice = view1.findViewById(R.id.tv_price);
            TextView tvDoc = view1.findViewById(R.id.tv_doc);
            TextView tvName = view1.findViewById(R.id.tv_name);
            TextView tvTime = view1.findViewById(R.id.tv_time);
            EditText et_pwd = view1.findViewById(R.id.et_pwd);
            Button btn = view1.findViewById(R.id.btn);
            ImageView iv_close = view1.findViewById(R.id.iv_close);
            tvTitle.setText(item.company);
            tvDoc.setText(item.couponDesc);
            tvName.setText(item.name);
            tvTime.setText(item.useTimes);

            // The shown price uses the same truncation as the row, e.g. timesPrice "9.9" shows as
            // ¥9.90.
            String yu = StringHandler.defVal(item.timesPrice, "0.00");
            try {
                yu += (yu.indexOf(".") > 0 ? "0000" : ".0000");
                yu = yu.substring(0, yu.indexOf(".") + 3);
                yu = yu.replace(".00", "");
            } catch (Exception e) {
                Log.e(e.toString());
            }
            tvPrice.setText(Html.fromHtml(StringHandler.format("<small>¥</small><big><strong>%s</strong></big>", yu)));

            // Shows the cursor on the first touch. Returning false lets the EditText handle the
            // touch as usual, so focus and the keyboard still work.
            et_pwd.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            et_pwd.setCursorVisible(true);
                            break;
                    }
                    return false;
                }
            });

            // btn checks the trimmed password and posts it, leaving the popup open. Every other
            // view with this listener, here only iv_close, hides the keyboard and dismisses.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn:
                            String pwd = et_pwd.getText().toString().trim();
                            if (TextUtils.isEmpty(pwd)) {
                                ToastHandler.builder.display("请输入核销密码");
                            } else {
                                postVerifyCoupon(view, popupWindow, item, 1, 1, pwd);
                            }
                            break;
                        default: {
                            SystemHelper.hideSoftKeyboard(v);
                            popupWindow.dismiss();
                            break;
                        }
                    }
                }
            };
            btn.setOnClickListener(listener);
            iv_close.setOnClickListener(listener);

            view1.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });

            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x20000000));
            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * Count card verifier for type 13. The user picks how many uses to redeem with the minus and
     * plus buttons, bounded by the entry's timesPrice, then the password is posted with couponType
     * 2 and that count.
     */
    private void verifyCard(final View view, final MineCardData.DataBean.ListBeanX.ListBean item) {
        try {
            View view1 = View.inflate(context, R.layout.verify_couponcard_layout, null);
            PopupWindow popupWindow = new PopupWindow(view1, RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            EditText et_pwd = view1.findViewById(R.id.et_pwd);
            TextView tvTitle = view1.findViewById(R.id.tv_title);
            TextView tvTips = view1.findViewById(R.id.tv_tips);
            TextView tvCount = view1.findViewById(R.id.tv_countcard_count);
            ImageView ivMinus = view1.findViewById(R.id.iv_minus);
            ImageView ivPlus = view1.findViewById(R.id.iv_plus);
            Button btn = view1.findViewById(R.id.btn);
            ImageView iv_close = view1.findViewById(R.id.iv_close);
            tvTitle.setText(item.company);
            tvTips.setText(item.nameDesc);

            et_pwd.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            et_pwd.setCursorVisible(true);
                            break;
                    }
                    return false;
                }
            });

            // timesPrice is parsed as the maximum count, so "5" allows 1 to 5. A null or
            // non-integer value throws NumberFormatException here, which the outer catch logs, so
            // the popup never shows.
            final int count = Integer.parseInt(item.timesPrice);
            ivMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is read back from the TextView rather than kept in a variable, so
                    // its text must always be an integer. The minus button stops at 1.
                    int mnum = Integer.parseInt(tvCount.getText().toString());
                    if (mnum > 1) {
                        tvCount.setText((mnum - 1) + "");

                    }
                }
            });

            ivPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int mnum = Integer.parseInt(tvCount.getText().toString());
                    // Plus stops at count and otherwise shows a toast naming the limit; at 5 of 5
                    // a tap shows 本次最多核销5次.
                    if (mnum < count) {
                        tvCount.setText((mnum + 1) + "");
                    } else {
                        ToastHandler.builder.display("本次最多核销" + count + "次");
                    }
                }
            });

            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pwd = et_pwd.getText().toString().trim();
                    if (TextUtils.isEmpty(pwd)) {
                        ToastHandler.builder.display("请输入核销密码");
                    } else {
                        // The chosen count is sent as couponTimes; an empty password stops here
                        // with a prompt and the popup stays open.
                        String countStr = tvCount.getText().toString();
                        int useCount = Integer.parseInt(countStr);
                        postVerifyCoupon(view, popupWindow, item, 2, useCount, pwd);
                    }
                }
            });

            // Unlike the other popups, this one also closes on a touch outside it, through
            // setOutsideTouchable.
            ColorDrawable dw = new ColorDrawable(0x20000000);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setClippingEnabled(false);

            popupWindow.setFocusable(true);

            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * Shared by verifyCoupon (couponType 1, one use) and verifyCard (couponType 2, chosen count).
     * The popup is dismissed when the call completes and also when it errors; on error no message
     * is shown.
     */
    private void postVerifyCoupon(final View view, final PopupWindow popupWindow, MineCardData.DataBean.ListBeanX.ListBean mItem,
                                  int couponType, int couponTimes, String password) {

        ApiService.verifyCoupon(new Observer<BaseRespBean>() {
            @Override
            public void onCompleted() {
                popupWindow.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                popupWindow.dismiss();
            }

            @Override
            public void onNext(BaseRespBean respBean) {
                // The refresh listener is told and the server's msg shown only when
                // StatusHandler.statusCodeHandler returns false. The position comes from the tag
                // set in onBindViewHolder on the row view passed in. Any exception here, such as a
                // missing tag failing the int cast, is logged and the toast is skipped.
                if (!StatusHandler.statusCodeHandler(context, respBean)) {
                    try {
                        if (onItemRefreshListenter != null) {
                            onItemRefreshListenter.setOnItemRefreshListenter(view, (int) view.getTag(R.id.tag_key_number));
                        }
                        ToastHandler.builder.display(respBean.msg);
                    } catch (Exception e) {
                        Log.e(e.toString());
                    }
                }
            }
        }, mItem.business_userid, mItem.orderId, mItem.shareId, couponTimes, couponType, password);

    }

    /**
     * Generic in value so one method can close either a PopupWindow or a Dialog through dismiss
     * once the server accepts the password. On success the bound position goes to
     * onItemClickListenter, not to the refresh listener.
     */
    private <T> void verifyGiftBag(final T value, final View view, final String businessUserId, String password) {
        // The application instance supplies the user ids, token, user name, city and district sent
        // ahead of the business user id and the fixed "10" argument.
        final HuiApplication application = HuiApplication.getInstance();
        ApiService.verifyGiftBag(
                new Observer<VerifyGiftBagRespBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // On a network failure only the network message is shown; the popup or dialog
                    // stays open so the password can be tried again.
                    @Override
                    public void onError(Throwable e) {
                        ToastHandler.builder.display(StringUtils.getNetString());
                    }

                    @Override
                    public void onNext(VerifyGiftBagRespBean baseBean) {
                        // A null response does nothing. An unsuccessful one is passed to
                        // StatusHandler and leaves the window open.
                        if (null != baseBean) {
                            if (baseBean.isSuccessful()) {
                                if (onItemClickListenter != null) {
                                    onItemClickListenter.setOnItemClickListenter(view, (int) view.getTag(R.id.tag_key_number));
                                }
                                ToastHandler.builder.display(baseBean.msg);
                                dismiss(value);
                            } else {
                                StatusHandler.statusCodeHandler(context, baseBean);
                            }
                        }
                    }
                }, application.getUserId_2(), application.getzUserId(), application.getTocken(),
                application.getUserName(), application.getCity(), application.getDistrict(), businessUserId, "10", password
        );
    }

    /**
     * First step of sharing: asks the server about rewards for the entry's shareId. is_reward 1
     * opens showShareGiftWindow, whose OK button then calls shareThirdPlatform. Any other value
     * calls shareThirdPlatform directly. Errors, statuses taken by StatusHandler and a null data
     * field end with nothing shown.
     */
    private void getShareGift(int type, MineCardData.DataBean.ListBeanX.ListBean mItem) {
        com.lorrilio.lifes.talvolix.override.jd.api.ApiService.getShareGift(
                new Observer<ShareGiftRespBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ShareGiftRespBean respBean) {
                        if (!StatusHandler.statusCodeHandler(context, respBean)) {
                            ShareGiftBean dataBean = respBean.data;
                            if (null != dataBean) {
                                if (dataBean.is_reward == 1) {
                                    // 分享有奖励，先展示奖励信息
                                    showShareGiftWindow(type, mItem.shareId, dataBean);
                                } else {
                                    // 直接分享
                                    shareThirdPlatform(type, mItem.shareId);
                                }
                            }
                        }
                    }
                }, mItem.shareId
        );
    }

    /**
     * A bottom popup with two share choices and a cancel area. The first choice passes from 0 and
     * the second from 1. That value flows through shareToWechat into the request and decides which
     * SharedHelper call receives the bitmap.
     */
    public void shareThirdPlatform(final int type, final String shareId) {
        try {
            final View view = View.inflate(context, R.layout.share_pop_layout, null);
            final PopupWindow popupWidget = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            final TextView tv1 = view.findViewById(R.id.share_one_tv);
            final TextView tv2 = view.findViewById(R.id.share_two_tv);
            final RelativeLayout rl = view.findViewById(R.id.cancle_share_layout);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.share_one_tv:
                            shareToWechat(shareId, type, 0);
                            popupWidget.dismiss();
                            break;
                        case R.id.share_two_tv:
                            // No break follows, so the second option falls through into the cancel
                            // case and the popup is dismissed after the share starts, just as for
                            // the first option.
                            shareToWechat(shareId, type, 1);
                        case R.id.cancle_share_layout:
                            popupWidget.dismiss();
                            break;
                    }
                }
            };
            tv1.setOnClickListener(clickListener);
            tv2.setOnClickListener(clickListener);
            rl.setOnClickListener(clickListener);
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (popupWidget.isShowing()) {
                            popupWidget.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
            // 点击外部可关闭
            popupWidget.setFocusable(true);
            popupWidget.setBackgroundDrawable(new ColorDrawable(0x20000000));
            popupWidget.setClippingEnabled(false);
            // Anchored to the bottom of the decor view and raised by ViewHelper.getVirtualHeight
            // when ViewHelper.hasNavigationBar is true, so the sheet sits above a navigation bar.
            // Any Throwable while showing it is logged.
            popupWidget.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, ViewHelper.hasNavigationBar() ? ViewHelper.getVirtualHeight() : 0);
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * Asks the server for share content, then loads its image as a Bitmap with Glide; nothing is
     * shared until the bitmap is ready. The request passes shareId, 1, the entry type, from and an
     * empty string.
     */
    private void shareToWechat(final String shareId, int type,
                               final int from) {
        com.lorrilio.lifes.talvolix.override.jd.api.ApiService.shareCoupon(
                new Observer<ShareRespBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ShareRespBean baseBean) {
                        if (!StatusHandler.statusCodeHandler(context, baseBean)) {
                            final ShareBean shareBean = baseBean.data;
                            if (null != shareBean) {
                                final String imgurl = shareBean.imgUrl;
                                // An empty imgUrl stops here with a retry toast, because both
                                // share calls need the bitmap.
                                if (TextUtils.isEmpty(imgurl)) {
                                    ToastHandler.builder.display("请稍后重试");
                                } else {
                                    Glide.with(context).load(imgurl).asBitmap().into(
                                            new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, GlideAnimation<? super
                                                        Bitmap> glideAnimation) {
                                                    // from 0 passes the title, content, bitmap and the
                                                    // link twice to SharedHelper.shareMiniProgram. Any
                                                    // other from passes only the bitmap to
                                                    // SharedHelper.shareWXPic, with false as its first
                                                    // argument.
                                                    if (0 == from) {
                                                        // 分享到小程序
                                                        SharedHelper.shareMiniProgram(shareBean.title, shareBean.content, resource,
                                                                shareBean.link, shareBean.link);
                                                    } else {
                                                        // 分享图片
                                                        SharedHelper.shareWXPic(false, resource);
                                                    }
                                                }

                                                // A failed image load only runs the default
                                                // handling, so nothing is shared and no message
                                                // appears.
                                                @Override
                                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                                    super.onLoadFailed(e, errorDrawable);
                                                }
                                            }
                                    );
                                }
                            }
                        }
                    }
                }, shareId, 1, type, from, ""
        );
    }

    /**
     * Password popup for a type 6 entry that has a prize. Its title and tip are fixed in code
     * rather than taken from the entry. The password goes to ApiService.verifiFreeEntity with the
     * user ids, token and the entry's id.
     */
    private void verifyFree(final View view, final MineCardData.DataBean.ListBeanX.ListBean mItem) {
        try {
            final View v = View.inflate(context, R.layout.verify_free_layout, null);
            final PopupWindow window = new PopupWindow(v, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            TextView tv = v.findViewById(R.id.tv_title);
            TextView tv_tips = v.findViewById(R.id.tv_tips);
            EditText et_pwd = v.findViewById(R.id.et_pwd);
            Button btn = v.findViewById(R.id.btn);
            ImageView iv_close = v.findViewById(R.id.iv_close);
            tv.setText("核销礼品");
            tv_tips.setText("注：核销成功后，可向商家领取活动礼品");
            et_pwd.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            et_pwd.setCursorVisible(true);
                            break;
                    }
                    return false;
                }
            });
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    switch (v1.getId()) {
                        case R.id.btn:
                            String pwd = et_pwd.getText().toString().trim();
                            if (TextUtils.isEmpty(pwd)) {
                                // Empty input shows a prompt for the numeric password and keeps
                                // the popup open.
                                ToastHandler.builder.display("请输入数字密码");
                            } else {
                                ApiService.verifiFreeEntity(new Observer<BaseRespBean>() {
                                    @Override
                                    public void onCompleted() {
                                        window.dismiss();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        window.dismiss();
                                    }

                                    @Override
                                    public void onNext(BaseRespBean o) {
                                        // On a status StatusHandler does not take, the row
                                        // position goes to onItemClickListenter and the server
                                        // message is shown. Either way, onCompleted or onError
                                        // dismisses the window.
                                        if (!StatusHandler.statusCodeHandler(context, o)) {
                                            try {
                                                if (null != onItemClickListenter) {
                                                    onItemClickListenter.setOnItemClickListenter(view, (int) view.getTag(R.id.tag_key_number));
                                                }
                                                ToastHandler.builder.display(o.msg);
                                            } catch (Exception e) {
                                                Log.e(e.toString());
                                            }
                                        }
                                    }
                                }, HuiApplication.getInstance().getUserId_2(), HuiApplication.getInstance()
                                        .getzUserId(), HuiApplication.getInstance().getTocken(), mItem.id, pwd);
                            }
                            break;
                        default:
                            SystemHelper.hideSoftKeyboard(v1);
                            window.dismiss();
                            break;
                    }
                }
            };
            btn.setOnClickListener(listener);
            iv_close.setOnClickListener(listener);

            v.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (window.isShowing()) {
                            window.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
            window.setFocusable(true);
            window.setBackgroundDrawable(new ColorDrawable(0x20000000));
            window.setClippingEnabled(false);
            window.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * Password popup whose closing on success is left to verifyGiftBag. The hint includes the
     * company name; the title and tip views are looked up but keep the layout's own text.
     */
    private void verifyShop(final View view, final MineCardData.DataBean.ListBeanX.ListBean mItem) {
        try {
            View v = View.inflate(context, R.layout.verify_giftbage_layout, null);
            final PopupWindow window = new PopupWindow(v, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

            TextView tv = v.findViewById(R.id.tv_title);
            TextView tv_tips = v.findViewById(R.id.tv_tips);
            EditText et_pwd = v.findViewById(R.id.et_pwd);
            Button btn = v.findViewById(R.id.btn);
            ImageView iv_close = v.findViewById(R.id.iv_close);

            et_pwd.setHint(StringHandler.format("请%s输入核销密码", mItem.company));

            et_pwd.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            et_pwd.setCursorVisible(true);
                            break;
                    }
                    return false;
                }
            });
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v1) {
                    switch (v1.getId()) {
                        case R.id.btn:
                            String pwd = et_pwd.getText().toString().trim();
                            if (TextUtils.isEmpty(pwd)) {
                                ToastHandler.builder.display("请商家输入核销密码");
                            } else {
                                // window is passed as the value for verifyGiftBag to close, and
                                // mItem.id as the business user id.
                                verifyGiftBag(window, view, mItem.id, pwd);
                            }
                            break;
                        default:
                            SystemHelper.hideSoftKeyboard(v1);
                            window.dismiss();
                            break;
                    }
                }
            };
            btn.setOnClickListener(listener);
            iv_close.setOnClickListener(listener);

            v.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (KeyEvent.KEYCODE_BACK == keyCode) {
                        if (window.isShowing()) {
                            window.dismiss();
                            return true;
                        }
                    }
                    return false;
                }
            });
            window.setFocusable(true);
            window.setBackgroundDrawable(new ColorDrawable(0x20000000));
            window.setClippingEnabled(false);
            window.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            Log.e(e.toString());
        }

    }

    /**
     * 门店信息
     */
    private void verifyStore(final View view, final MineCardData.DataBean.ListBeanX.ListBean bean) {
        // Opened by type 6 entries without a prize. Unlike the other verifiers it uses a Dialog,
        // showing store details with buttons for the map and for calling. The password goes to
        // verifyGiftBag, which closes the dialog on success.
        try {
            View v = View.inflate(context, R.layout.verify_gift_bage_layout, null);
            final Dialog mDialog = new Dialog(context, R.style.Dialog) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    // onCreate runs when the dialog is first shown, after setContentView below. It
                    // makes the window fill the screen behind transparent bars.
                    super.onCreate(savedInstanceState);
                    try {
                        Window window = getWindow();
                        if (null != window) {
                            window.setGravity(Gravity.CENTER);
                            // 536870912 is 0x20000000, the same translucent black the popups use
                            // for their backgrounds.
                            window.setBackgroundDrawable(new ColorDrawable(536870912));
                            try {
                                // FLAG_TRANSLUCENT_STATUS and FLAG_TRANSLUCENT_NAVIGATION exist
                                // from API 19, so older versions get a full-screen window instead.
                                if (Build.VERSION.SDK_INT < 19) {
                                    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                } else {
                                    window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                    window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                                }
                            } catch (Throwable throwable) {
                                Log.e(throwable);
                            }

                            StatusBarHelper.setStatusColor(window, Color.parseColor("#00000000"));
                            // Width and height are set to MATCH_PARENT on the window attributes
                            // because a dialog window does not fill the screen on its own.
                            WindowManager.LayoutParams params = window.getAttributes();
                            params.width = WindowManager.LayoutParams.MATCH_PARENT;
                            params.height = WindowManager.LayoutParams.MATCH_PARENT;
                            window.setAttributes(params);
                        }
                        // Touches outside do not close the dialog. Only the close button, the back
                        // key or a successful verification do.
                        setCanceledOnTouchOutside(false);
                    } catch (Throwable throwable) {
                        Log.e(throwable);
                    }
                }
            };
            mDialog.setContentView(v);

            TextView tvStore = v.findViewById(R.id.tv_store);
            TextView tvAddress = v.findViewById(R.id.tv_address);
            TextView tvLeft = v.findViewById(R.id.tv_left);
            TextView tvRight = v.findViewById(R.id.tv_right);

            TextView tv_tips = v.findViewById(R.id.tv_tips);
            TextView tvDescribe = v.findViewById(R.id.tv_describe);
            TextView tv_date = v.findViewById(R.id.tv_date);
            ImageView img = v.findViewById(R.id.img);
            TextView tv_suggest = v.findViewById(R.id.tv_suggest);
            EditText et_pwd = v.findViewById(R.id.et_pwd);
            Button btn = v.findViewById(R.id.btn);
            ImageView iv_close = v.findViewById(R.id.iv_close);

            // StringHandler.defVal is given bean.store with bean.company as the fallback for the
            // store name. tv_suggest goes through build, which colours its last characters.
            tvStore.setText(StringHandler.defVal(bean.store, bean.company));
            tvAddress.setText(bean.address);
            tv_tips.setText(bean.tips);
            tvDescribe.setText(bean.describe);
            tv_date.setText(bean.date);
            tv_suggest.setText(build(bean.suggest));
            ImageHelper.imageLoader(context, img, bean.image);

            et_pwd.setOnTouchListener((v1, event) -> {
                try {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            et_pwd.setCursorVisible(true);
                            break;
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
                return false;
            });
            // One lambda handles all four buttons. The outer try logs anything thrown, so a tap's
            // failure never leaves the listener.
            View.OnClickListener listener = v1 -> {
                try {
                    int id = v1.getId();
                    switch (id) {
                        case R.id.tv_left:
                            try {
                                // Longitude and latitude are parsed from strings; a null or
                                // non-numeric value throws and is caught to show a no-location
                                // toast. The distance from the app's stored position is formatted
                                // with two decimals, e.g. 3.14159 becomes "3.14". It is passed to
                                // MapActivity with the store text, address and raw coordinates.
                                String lon = bean.longitude;
                                String lat = bean.latitude;
                                HuiApplication application = HuiApplication.getInstance();
                                double distance = MapHelper.getDistance(application.getLongitude(), application.getLatitude(),
                                        Double.parseDouble(lon), Double.parseDouble(lat));
                                MapActivity.startActivity(String.valueOf(tvStore.getText()), bean.address, lon, lat, new DecimalFormat("0.00").format(distance));
                            } catch (Throwable throwable) {
                                ToastHandler.builder.display("暂无地理位置");
                                Log.e(throwable);
                            }
                            break;
                        case R.id.tv_right:
                            if (StringHandler.isEmpty(bean.mobile)) {
                                ToastHandler.builder.display("暂无联系方式");
                            } else {
                                // Calling happens only when the context is a PermBaseActivity;
                                // otherwise the tap does nothing. ACTION_CALL needs the phone
                                // permission, so it is requested first with code 8 and
                                // PhoneWidget.build(). The intent is started only in
                                // onPermissionGranted.
                                if (context instanceof PermBaseActivity) {
                                    ((PermBaseActivity) context).requestPermissions("应用需要手动开启拨号权限",
                                            8, new OnPermissionsListener() {
                                                @Override
                                                public void onPermissionGranted() {
                                                    // 调用手机拨号功能
                                                    try {
                                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                                        intent.setData(Uri.parse(StringHandler.format("tel:%s", bean.mobile)));
                                                        context.startActivity(intent);
                                                    } catch (Throwable throwable) {
                                                        Log.e(throwable);
                                                    }
                                                }

                                                @Override
                                                public void onPermissionDenied() {
                                                    ToastHandler.builder.display("已禁止该权限申请");
                                                }
                                            }, PhoneWidget.build());
                                }
                            }
                            break;
                        case R.id.btn:
                            // An empty password keeps the dialog open with a prompt. Otherwise
                            // mDialog is passed as the value to close and bean.id as the business
                            // user id.
                            String pwd = et_pwd.getText().toString().trim();
                            if (TextUtils.isEmpty(pwd)) {
                                ToastHandler.builder.display("请商家输入核销密码");
                            } else {
                                // 核销礼包
                                verifyGiftBag(mDialog, view, bean.id, pwd);
                            }
                            break;
                        case R.id.iv_close:
                        default:
                            SystemHelper.hideSoftKeyboard(v1);
                            mDialog.dismiss();
                            break;
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
            };
            tvLeft.setOnClickListener(listener);
            tvRight.setOnClickListener(listener);
            btn.setOnClickListener(listener);
            iv_close.setOnClickListener(listener);

            // Back closes the dialog while it is showing and consumes the key; other keys fall
            // through and return false.
            v.setOnKeyListener((v1, keyCode, event) -> {
                try {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (mDialog.isShowing()) {
                                mDialog.dismiss();
                                return true;
                            }
                            break;
                    }
                } catch (Throwable throwable) {
                    Log.e(throwable);
                }
                return false;
            });
            // Showing the dialog triggers the onCreate above, which sizes its window.
            mDialog.show();
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * Colours the last four characters, from len - 1 - 3 to len, and only when the text is longer
     * than three characters. "abcdefg" (length 7) colours "defg"; a four-character text is
     * coloured whole. Empty input returns an empty builder, never null.
     */
    private CharSequence build(CharSequence content) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        try {
            if (!StringHandler.isEmpty(content)) {
                ssb.append(content);
                int len = ssb.length();
                if (3 < len) {
                    ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FEC26C")), len - 1 - 3, len, Spanned
                            .SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return ssb;
    }

    /**
     * Closes t only if it is a PopupWindow or Dialog that is showing. null, any other type and a
     * window already closed are left alone.
     */
    private <T> void dismiss(T t) {
        if (null != t) {
            try {
                if (t instanceof PopupWindow) {
                    PopupWindow window = (PopupWindow) t;
                    if (window.isShowing()) {
                        window.dismiss();
                    }
                } else if (t instanceof Dialog) {
                    Dialog dialog = (Dialog) t;
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            } catch (Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    /**
     * Implemented by the host to reload a row after a coupon or count card verification; pos is
     * the position tagged on the row at bind time.
     */
    public interface OnItemRefreshListenter {
        void setOnItemRefreshListenter(View view, int pos);
    }
}
