/*
 * Binds a list of MineFinData list entries to RecyclerView rows that show coupons, cards and
 * gifts. It picks one of three layouts for each row and then fills shared views according to the
 * entry's type code. setData replaces the whole list and refreshes it. getItemViewType maps type 9
 * to layout key 1, types 13 and 14 to key 2 and every other type to key 0, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder resets a few recycled fields, runs one branch per
 * type code, then adjusts the image padding using a Rect that type 12 rows store as a view tag.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.MineFinData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.helper.ImageHelper;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;
import com.lorrilio.lifes.talvolix.widget.LeanTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * onBindViewHolder handles type codes 1, 2, 3, 4, 6, 7, 9, 10, 12, 13 and 14. A row with any other
 * code gets only the common resets and the default time line, and its other views stay as the
 * recycled holder left them.
 */
public class TestHomeMyCarSonAdapter extends RecyclerView.Adapter<TestHomeMyCarSonAdapter.ViewHolder> {
    /**
     * Created once and never replaced. setData refills it in place, so getItemCount,
     * getItemViewType and onBindViewHolder always index this same list.
     */
    private List<MineFinData.DataBean.ListBean> mDataList;
    /**
     * Used to inflate layouts, fetch drawables and pass to the image loaders. It is kept for the
     * adapter's whole lifetime.
     */
    private Context context;
    /**
     * Read during each bind. A row bound while this is null gets no new click handler.
     */
    OnItemClickListenter onItemClickListenter;

    /**
     * The list starts empty, so getItemCount returns 0 until setData is called.
     */
    public TestHomeMyCarSonAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own list. Later changes to the caller's list do not
     * reach the displayed rows until the next setData call. notifyDataSetChanged rebinds every
     * visible row.
     */
    public void setData(List<MineFinData.DataBean.ListBean> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Affects only rows bound after this call. Rows already on screen keep the handler from their
     * last bind until they are rebound.
     */
    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    @Override
    public TestHomeMyCarSonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The keys come from getItemViewType: 1 is the count-card layout for type 9, 2 is the
        // coupon layout for types 13 and 14, and any other key uses the general layout.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.test_car_son_countcard_item_layout, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.test_coupon_used_item_layout, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.test_car_son_item_layout, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The type is read once and selects the branch below. The branches read the entry's other
        // fields from the same position.
        int type = mDataList.get(position).getType();
        // Padding is in raw pixels: 25 for activity gifts (type 6), 0 for every other type. For a
        // holder that has already shown a type 12 row, the restore near the end of this method
        // overrides this value for types other than 6.
        int padding = 6 != type ? 0 : 25;
        holder.mImg.setPadding(padding, padding, padding, padding);
        // Views are recycled. This text and its visibility, the image padding, the corner label,
        // the free-order marker and the price size and style are reset for every row. Any other
        // field a branch sets (visibility, gravity, colors) stays on the holder until another
        // branch sets it again.
        holder.mRightTv.setText("");
        holder.mRightTv.setVisibility(View.VISIBLE);
        holder.mLeanTv.setVisibility(View.GONE);
        if (holder.tv_free != null) {
            holder.tv_free.setVisibility(View.GONE);
        }
        // mPriceSize is in pixels and was taken from the layout when the holder was created.
        // Resetting size and typeface here undoes the 14sp size and normal typeface that the type
        // 6 prize branch sets.
        holder.mPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.mPriceSize);
        holder.mPriceTv.setTypeface(holder.mPriceTypeface);
        String used_data = mDataList.get(position).getUsed_data();
        // This is the default time line for every type. Branches that need another label or value
        // overwrite it.
        holder.mTimeTv.setText("领取时间：" + used_data);
        if (type == 2) {
            //免费洗车
            int num = mDataList.get(position).getNum();
            holder.mImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_icon_one));
            holder.mTitleOne.setText("免费洗车" + num + "次");
            holder.mTitleTwo.setText("绑定爱车，全场洗车店通用");
            holder.mPriceTv.setText(num + "");
            holder.mRightTv.setText("/次");
            holder.mDocTv.setText("免费洗车");
            holder.mDocTv.setVisibility(View.VISIBLE);
            holder.mTitleThree.setVisibility(View.GONE);
            holder.rl_right_container.setVisibility(View.VISIBLE);
            holder.ll_right_container.setVisibility(View.GONE);
            holder.mRecTv.setText("已领取");
            holder.mUseImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_get_img));
            //隐藏时间条目
            holder.mTimeTv.setText("领取时间：" + used_data);
            // INVISIBLE is passed as the fallback for ViewHelper.defVisible. An INVISIBLE view
            // still takes up layout space, so a hidden time line keeps the row height, unlike
            // GONE.
            holder.mTimeTv.setVisibility(ViewHelper.defVisible(used_data, View.INVISIBLE));
        } else if (type == 1) {
            // Appended to an amount that already has a decimal point, so the cut below always
            // finds at least two digits after it.
            String zeroPadding4 = "0000";
            //单单立减
            MineFinData.DataBean.ListBean bean = mDataList.get(position);
            // subType 1 switches the icon, title suffix, subtitle and label to the
            // instant-discount wording. Any other subType shows the cash red packet wording.
            boolean isLiRiStatus = 1 == bean.subType;
            String mCouponMoney = StringHandler.defVal(String.valueOf(bean.getMoney()), "0.00");
            try {//统一数据
                // Normalises the amount to two decimals and then drops a whole-number tail. For
                // example, 5.0 becomes "5.00000", is cut to "5.00" and then becomes "5". 12.5
                // becomes "12.50000", is cut to "12.50" and stays "12.50". If an exception occurs,
                // it is logged and the string keeps its value at that point.
                mCouponMoney = mCouponMoney + (mCouponMoney.indexOf(".") > 0 ? zeroPadding4 : ".0000");
                mCouponMoney = mCouponMoney.substring(0, mCouponMoney.indexOf(".") + 3);
                mCouponMoney = mCouponMoney.replace(".00", "");
            } catch (Exception e) {
                Log.e(e.toString());
            }
            holder.mImg.setImageResource(isLiRiStatus ? R.mipmap.standing_alone : R.mipmap.test_car_icon_thr);
            holder.mTitleOne.setText(StringHandler.format("%s元%s", mCouponMoney, isLiRiStatus ? "单单立减红包" : "现金红包"));
            holder.mTitleTwo.setText(isLiRiStatus
                    ? "平台消费补贴，消费折上折" : "可提至余额，全场消费通用");
            // The yen sign renders small and the amount large and bold inside the single price
            // TextView. That is why mRightTv is cleared for this type.
            String htmlMoney=StringHandler.format("<small>¥</small><big><strong>%s</strong></big>",mCouponMoney);
            holder.mPriceTv.setText(Html.fromHtml(htmlMoney));
            holder.mDocTv.setText(isLiRiStatus? "立减红包":"现金红包");
            holder.mDocTv.setVisibility(View.VISIBLE);
            holder.mTitleThree.setVisibility(View.GONE);
            holder.rl_right_container.setVisibility(View.VISIBLE);
            holder.ll_right_container.setVisibility(View.GONE);
            holder.mRightTv.setText("");
            holder.mRecTv.setText("已领取");
            holder.mUseImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_get_img));
            //隐藏时间条目
            holder.mTimeTv.setText(StringHandler.format("领取时间：%s", used_data));
            holder.mTimeTv.setVisibility(ViewHelper.defVisible(used_data, View.INVISIBLE));
        } else if (type == 3) {
            //折扣券
            String company = mDataList.get(position).getCompany();
            // A double concatenates with its decimal part. A discount of 8 shows "8.0" and
            // "8.0折消费券一张", and 8.5 shows "8.5".
            double discount = mDataList.get(position).getDiscount();
            holder.mImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_new_icon));
            holder.mTitleOne.setText(company);
            holder.mTitleTwo.setText(discount + "折消费券一张");
            holder.mPriceTv.setText(discount + "");
            holder.mRightTv.setText("折");
            holder.mDocTv.setText("折扣券");
            holder.mDocTv.setVisibility(View.VISIBLE);
            holder.mTitleThree.setVisibility(View.GONE);
            holder.rl_right_container.setVisibility(View.VISIBLE);
            holder.ll_right_container.setVisibility(View.GONE);
            holder.mRecTv.setText("已使用");
            holder.mUseImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_use_img));
            //隐藏时间条目
            holder.mTimeTv.setText("使用时间：" + used_data);
            holder.mTimeTv.setVisibility(ViewHelper.defVisible(used_data, View.INVISIBLE));
        } else if (type == 4) {
            //代金券使用和过期
            String company = mDataList.get(position).getCompany();
            String used_price = StringHandler.defVal(String.valueOf(mDataList.get(position).getMoney()), "0.00");
            try {//统一数据
                // Uses the same two-decimal normalisation as the type 1 branch. For example, 20
                // becomes "20.0000", then "20.00", then "20".
                used_price = used_price + (used_price.indexOf(".") > 0 ? "0000" : ".0000");
                used_price = used_price.substring(0, used_price.indexOf(".") + 3);
                used_price = used_price.replace(".00", "");
            } catch (Exception e) {
                Log.e(e.toString());
            }
            // Demand is the minimum spend shown in docTv as 满…元可用. usedNum goes into the time line
            // together with the cut-off date.
            int Demand = mDataList.get(position).getConsumeMoney();
            int usedNum = mDataList.get(position).getUsedNum();
            holder.mImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_icon_two));
            holder.mTitleOne.setText(company);
            holder.mTitleTwo.setText("限时不限次" + used_price + "元代金券");
            String usePrice=StringHandler.format("<small>¥</small><big><strong>%s</strong></big>",used_price);
            holder.mPriceTv.setText(Html.fromHtml(usePrice));
            holder.mRightTv.setText("");
            // Hidden here rather than only cleared. The reset at the top of the method makes it
            // visible again for the next row bound to this holder.
            holder.mRightTv.setVisibility(View.GONE);
            holder.mDocTv.setText("满" + Demand + "元可用");
            holder.mDocTv.setVisibility(View.VISIBLE);
            holder.mRecTv.setText("已过期");
            holder.mUseImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_overdue_img));
            //隐藏时间条目
            holder.mTimeTv.setText("使用次数" + usedNum + "次，使用截止时间：" + used_data);
            holder.mTimeTv.setVisibility(ViewHelper.defVisible(used_data, View.INVISIBLE));
            // The slanted corner label shows only on type 4 rows. The reset at the top hides it
            // for every other type.
            holder.mLeanTv.setVisibility(View.VISIBLE);
        } else if (type == 7) {
            //刮刮卡
            holder.mImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_icon_six));
            String Company = mDataList.get(position).getName();
            holder.mTitleOne.setText(Company);
            holder.mUseImg.setImageResource(R.mipmap.test_car_get_img);
            // The first and second fields become a two-line subtitle joined by a newline.
            holder.mTitleTwo.setText(mDataList.get(position).getFirst() + "\n" + mDataList.get(position).getSecound());
            holder.mDocTv.setGravity(Gravity.CENTER);
            holder.mDocTv.setText("Hui卡专属福利");
            holder.mRecTv.setText("已绑定");
            // Swaps the right side: rl_right_container becomes INVISIBLE and keeps its space,
            // while ll_right_container is shown in its place.
            holder.rl_right_container.setVisibility(View.INVISIBLE);
            holder.ll_right_container.setVisibility(View.VISIBLE);
        } else if (type == 6) {
            MineFinData.DataBean.ListBean bean = mDataList.get(position);
            //活动礼品—使用
            if (TextUtils.isEmpty(bean.prize_name)) {
                GlideManager.imageLoader(context, holder.mImg, bean.pic);
                holder.mTitleOne.setText(bean.getCompany());//标题
                holder.mTitleTwo.setText(bean.describe);//类型描述
                holder.mDocTv.setGravity(Gravity.CENTER);
                holder.mUseImg.setImageResource(R.mipmap.test_car_use_img);
                holder.rl_right_container.setVisibility(View.INVISIBLE);
                holder.ll_right_container.setVisibility(View.VISIBLE);
                holder.tv_name.setText("Hui卡专属福利");
                holder.tv_used.setText("已使用");
                // tv_used is styled grey, with the sp_12 dimension and the card background. The
                // type 12 branch sets the same three properties to white, sp_14 and transparent,
                // so each branch fully restyles it.
                holder.tv_used.setTextColor(Color.parseColor("#C2C2C2"));
                holder.tv_used.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_12));
                holder.tv_used.setBackgroundResource(R.drawable.card_background);
                Log.e(Float.valueOf(context.getResources().getDisplayMetrics().density));
                //隐藏时间条目
                holder.mTimeTv.setText(StringHandler.format("领取时间：%s", mDataList.get(position).getUsed_data()));
                holder.mTimeTv.setVisibility(ViewHelper.defVisible(mDataList.get(position).getUsed_data(), View.INVISIBLE));
            } else {
                //活动礼品—中奖
                GlideManager.imageLoader(context, holder.mImg, bean.prize_pic);
                holder.mTitleOne.setText(bean.prize_name);//标题名字
                holder.mTitleTwo.setText(bean.company);//标题类型
                holder.mTitleThree.setText(StringHandler.format("截止日期：%s", bean.end_time));
                holder.mTitleThree.setVisibility(View.VISIBLE);
                // Only the values 0 and 1 are handled. Any other value leaves the time text,
                // status icon and mRecTv as a previous bind set them, apart from the default time
                // line set near the top of the method.
                if (bean.isOverdueUnused == 0) {//未过期
                    holder.mTimeTv.setText(StringHandler.format("领取时间：%s", bean.used_data));
                    holder.mUseImg.setImageResource(R.mipmap.test_car_get_img);
                    holder.mRecTv.setText("已领取");
                } else if (1 == bean.isOverdueUnused) {//过期
                    holder.mTimeTv.setText(StringHandler.format("过期时间：%s", bean.end_time));
                    holder.mUseImg.setImageResource(R.mipmap.test_car_overdue_img);
                    holder.mRecTv.setText("已过期");
                }

                holder.mPriceTv.setText("活动礼品");
                // setTextSize(float) takes sp units, so this sets 14sp. The pixel reset at the top
                // of the method restores the layout's size for the next row.
                holder.mPriceTv.setTextSize(14);
                holder.mPriceTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                holder.mDocTv.setVisibility(View.GONE);
                holder.rl_right_container.setVisibility(View.VISIBLE);
                holder.ll_right_container.setVisibility(View.GONE);
            }
        } else if (type == 9) {
            //卡包 计次卡
            MineFinData.DataBean.ListBean bean = mDataList.get(position);
            //图标
            GlideManager.imageLoader(context, holder.mImg, bean.pic);
            //标题
            holder.mTitleOne.setText(bean.title);
            //名称
            holder.mTitleTwo.setText(bean.company);
            //内容
            holder.mTitleThree.setText(bean.content);
            //右边logo
            holder.mUseImg.setImageResource(R.mipmap.test_car_use_img);
            // start_end_time is shown as a single string after the label.
            holder.mTimeTv.setText(StringHandler.format("起始时间：%s", bean.start_end_time));
            //中部标志
            holder.mPriceTv.setText(bean.num + "");
            holder.mRightTv.setText("/次");
            holder.mRightTv.setVisibility(View.VISIBLE);
        } else if (type == 10) {
            //卡包 免单卡
            MineFinData.DataBean.ListBean bean = mDataList.get(position);
            //图标
            holder.mImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_icon_egi));
            // most_money is already a string and goes through the same normalisation. For example,
            // "8" becomes "8.0000", then "8.00", then "8". If most_money is blank, the fallback
            // "0.00" passed to defVal yields "0".
            String money = StringHandler.defVal(bean.most_money, "0.00");
            try {//统一数据
                money = money + (money.indexOf(".") > 0 ? "0000" : ".0000");
                money = money.substring(0, money.indexOf(".") + 3);
                money = money.replace(".00", "");
            } catch (Exception e) {
                Log.e(e.toString());
            }
            // The title uses free_money unformatted, while the normalised most_money goes into the
            // price.
            holder.mTitleOne.setText("免单金额" + bean.free_money + "元");
            //公司
            holder.mTitleTwo.setText(bean.getCompany());
            //截止日期
            holder.mTitleThree.setText("截止日期：" + bean.end_time);
            holder.mTitleThree.setVisibility(View.VISIBLE);
            //中部标志 显示
            String usePrice=StringHandler.format("<small>¥</small><big><strong>%s</strong></big>",money);
            holder.mPriceTv.setText(Html.fromHtml(usePrice));
            holder.mDocTv.setText("免单卡");
            // Only type 10 shows this marker. The null-checked reset at the top hides it for other
            // rows.
            holder.tv_free.setVisibility(View.VISIBLE);
            //右边logo
            if (bean.isOverdueUnused == 0) {//未过期
                holder.mRecTv.setText("已领取");
                holder.mUseImg.setImageResource(R.mipmap.test_car_get_img);
                holder.mTimeTv.setText(StringHandler.format("领取时间：%s", bean.used_data));
            } else if (1 == bean.isOverdueUnused) {//过期
                holder.mRecTv.setText("已过期");
                holder.mUseImg.setImageResource(R.mipmap.test_car_overdue_img);
                holder.mTimeTv.setText(StringHandler.format("过期时间：%s", bean.end_time));
            }

        } else if (type == 12) {
            //通用凭证卡(权益卡)
            //记录图片原始内边距，供其他类型恢复
            if (holder.mImg.getTag(R.id.tag_key_number) == null) {
                Rect standardPadding = new Rect(holder.mImg.getPaddingLeft(), holder.mImg.getPaddingTop(), holder.mImg.getPaddingRight(), holder.mImg.getPaddingBottom());
                holder.mImg.setTag(R.id.tag_key_number, standardPadding);
            }
            ImageHelper.imageLoader(context, holder.mImg, mDataList.get(position).goods_pic, 100, R.mipmap.default_image);
            holder.mTitleOne.setText(mDataList.get(position).goods_name);
            holder.mUseImg.setImageResource(R.mipmap.send_done);
            holder.mTitleTwo.setText(mDataList.get(position).goods_desc);
            holder.mTimeTv.setText(StringHandler.format("配送时间：%s", mDataList.get(position).order_time));
            holder.mDocTv.setGravity(Gravity.CENTER);
            holder.mDocTv.setText(mDataList.get(position).goods_type);
            // The entry's state text is shown in tv_used in place of a fixed status word.
            holder.tv_used.setText(mDataList.get(position).state);
            holder.tv_used.setTextColor(Color.WHITE);
            holder.tv_used.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourcesHelper.getDimension(R.dimen.sp_14));
            holder.tv_used.setBackgroundColor(Color.TRANSPARENT);
            holder.rl_right_container.setVisibility(View.INVISIBLE);
            holder.ll_right_container.setVisibility(View.VISIBLE);
        } else if (type == 13 || type == 14) {
            // Used by the type 14 amount normalisation below, as in the type 1 branch.
            String zeroPadding4 = "0000";
            //优惠券/计次券
            MineFinData.DataBean.ListBean bean = mDataList.get(position);
            holder.mTitleOne.setText(bean.name);
            holder.mTitleTwo.setText(bean.nameDesc);
            // The description and count are joined with no separator.
            holder.mTitleThree.setText(bean.useTimesDesc + bean.useTimes);
            //中部标志
            holder.mDocTv.setText(bean.couponDesc);
            if (type == 13) {
                holder.mPriceTv.setText(bean.timesPrice);
                holder.mRightTv.setText("/" + bean.timesPriceDesc);
                holder.mRightTv.setVisibility(View.VISIBLE);
                holder.mImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_card));
                //状态描述
                if ("0".equals(bean.timesPrice)) {
                    holder.mUseImg.setImageResource(R.mipmap.use_done);
                    holder.mTimeTv.setText("使用时间：" + bean.useEndTime);
                } else {
                    holder.mUseImg.setImageResource(R.mipmap.test_car_overdue_img);
                    holder.mTimeTv.setText("过期时间：" + bean.useEndTime);
                }
            } else {
                // For example, "15.5" becomes "15.50000", is cut to "15.50" and stays "15.50". A
                // blank timesPrice falls back to "0.00" and ends up as "0".
                String mCouponMoney = StringHandler.defVal(bean.timesPrice, "0.00");
                try {//统一数据
                    mCouponMoney = mCouponMoney + (mCouponMoney.indexOf(".") > 0 ? zeroPadding4 : ".0000");
                    mCouponMoney = mCouponMoney.substring(0, mCouponMoney.indexOf(".") + 3);
                    mCouponMoney = mCouponMoney.replace(".00", "");
                } catch (Exception e) {
                    Log.e(e.toString());
                }
                String htmlMoney=StringHandler.format("<small>¥</small><big><strong>%s</strong></big>",mCouponMoney);
                holder.mPriceTv.setText(Html.fromHtml(htmlMoney));
                holder.mRightTv.setVisibility(View.GONE);
                holder.mImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_icon_two));
                //使用/过期状态
                if ("1".equals(bean.used_data)) {
                    holder.mUseImg.setImageResource(R.mipmap.test_car_use_img);
                    holder.mTimeTv.setText("使用时间：" + bean.useEndTime);
                } else {
                    holder.mUseImg.setImageResource(R.mipmap.test_car_overdue_img);
                    holder.mTimeTv.setText("过期时间：" + bean.useEndTime);
                }
            }
        }

        //非凭证卡恢复记录的原始内边距
        if (12 == type) {
            // Type 12 rows always get a fixed 16 pixel padding on each side, whatever the tag
            // holds.
            holder.mImg.setPadding(16, 16, 16, 16);
        } else {
            // Only holders that have shown a type 12 row carry this tag. Other holders, and type 6
            // rows, keep the padding set at the top of the method.
            Object tag = holder.mImg.getTag(R.id.tag_key_number);
            // The instanceof check also covers a missing tag, because null is never an instance of
            // Rect.
            if (tag instanceof Rect && 6 != type) {
                holder.mImg.setPadding(((Rect) tag).left, ((Rect) tag).top, ((Rect) tag).right, ((Rect) tag).bottom);
            }
        }
        if (onItemClickListenter != null) {
            // A new listener is attached on each bind while one is set, and it replaces the
            // previous listener on the recycled view.
            holder.mLaseRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the index reflects later inserts or moves rather than
                    // the bind-time position. It can be RecyclerView.NO_POSITION (-1) while a
                    // layout is pending.
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.mLaseRel, layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no rows.
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // On an empty list the guard returns 0, the same key as the general layout.
        if (mDataList != null && mDataList.size() > 0) {
            if (mDataList.get(position).type == 9) {
                return 1;
            } else if (mDataList.get(position).type == 13
                    || mDataList.get(position).type == 14) {
                return 2;
            }
            return 0;
        }
        return 0;
    }

    /**
     * Looks up each row's views once, at creation, and keeps them for every later bind of that
     * row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mImg;
        private final TextView mTitleOne;
        private final TextView mTitleTwo;
        private final TextView mTitleThree;
        private final TextView mPriceTv;
        private final TextView mDocTv;
        private final TextView mRightTv;
        private final TextView mRecTv;
        private final RelativeLayout mLaseRel;
        private final ImageView mUseImg;
        private final TextView mTimeTv;
        private final LeanTextView mLeanTv;
        private final View rl_right_container;
        private final View ll_right_container;
        private final TextView tv_name;
        private final TextView tv_used;
        private final TextView tv_free;
        /**
         * Holds the layout's original price size in pixels and its typeface. onBindViewHolder
         * restores both on each bind.
         */
        private final float mPriceSize;
        private final Typeface mPriceTypeface;

        public ViewHolder(View view) {
            super(view);
            // Each layout must contain the ids used without a null check. tv_free is the one view
            // checked for null at the start of each bind.
            mImg = (ImageView) view.findViewById(R.id.item_img);
            mTitleOne = (TextView) view.findViewById(R.id.item_titleOneTv);
            mTitleTwo = (TextView) view.findViewById(R.id.item_titleTwoTv);
            mTitleThree = (TextView) view.findViewById(R.id.item_titleThreeTv);
            mPriceTv = (TextView) view.findViewById(R.id.priceTv);
            // Captured before any bind can change the price view, so the values always reflect the
            // inflated layout.
            mPriceSize = mPriceTv.getTextSize();
            mPriceTypeface = mPriceTv.getTypeface();
            mDocTv = (TextView) view.findViewById(R.id.docTv);
            mRightTv = (TextView) view.findViewById(R.id.rightTv);
            mRecTv = (TextView) view.findViewById(R.id.recTv);
            mLaseRel = (RelativeLayout) view.findViewById(R.id.lase_rel);
            mUseImg = (ImageView) view.findViewById(R.id.use_img);
            mTimeTv = (TextView) view.findViewById(R.id.timeTv);
            mLeanTv = (LeanTextView) view.findViewById(R.id.labelTv);
            // Set once per holder. No bind changes it, so it stays in effect for every row bound
            // to this holder.
            mLeanTv.setmDegrees(-45);
            rl_right_container = view.findViewById(R.id.rl_right_container);
            ll_right_container = view.findViewById(R.id.ll_right_container);
            tv_name = view.findViewById(R.id.tv_name);
            tv_used = view.findViewById(R.id.tv_used);
            tv_free = view.findViewById(R.id.tv_free);
        }
    }


}
