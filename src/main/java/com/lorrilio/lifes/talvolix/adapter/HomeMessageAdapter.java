/*
 * Shows a RecyclerView list of message cards, each drawn with a layout and holder chosen from the
 * message's kind. getItemViewType turns each item's type string, or a gift payload with a non-null
 * fid, into one of the int constants. onCreateViewHolder inflates the layout for that code and
 * wraps it in its holder, and onBindViewHolder fills the holder's views from the same item in
 * mDataList. Appointment cards fill themselves through update and open
 * AppointmentSuccessfulActivity when tapped. Gift cards pass the typed claim code to
 * OnButtonClickListener.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.bean.BaseBean;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.MessageListData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.base.adapter.RecyclerHolder;
import com.lorrilio.lifes.talvolix.override.handler.GlideManager;
import com.lorrilio.lifes.talvolix.override.ui.activity.AppointmentSuccessfulActivity;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeMessageAdapter extends RecyclerView.Adapter {
    /**
     * These codes are shared by getItemViewType and onCreateViewHolder, so a code returned by the
     * first must have a branch in the second.
     */
    public static final int PUBLIC = -1;
    public static final int BUYWASH = 0;
    public static final int USEWASH = 1;
    public static final int PAYBill = 2;
    public static final int GIFT = 3;
    public static final int TYPE_CAR = 4;
    public static final int TYPE_CAR_BACK = 5;
    public static final int WASH_CAR_ADDED = 6;
    private Context context;
    /**
     * The caller's list object is kept as is, so setData changes the same list the caller holds.
     */
    List<MessageListData.DataBean.MsgListBean> mDataList;
    /**
     * When this is null, onBindViewHolder attaches no row click listener.
     */
    public OnItemClickListenter onItemClickListenter;
    /**
     * When this is null, the gift card's claim button gets no listener.
     */
    public OnButtonClickListener mOnButtonClickListenter;

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    public void setOnButtonClickListenter(OnButtonClickListener listenter) {
        this.mOnButtonClickListenter = listenter;
    }


    public HomeMessageAdapter(Context context, List<MessageListData.DataBean.MsgListBean> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    /**
     * The list is cleared before lis is copied in, so passing mDataList itself leaves the adapter
     * empty. Otherwise the content is replaced and every row is redrawn.
     */
    public void setData(List<MessageListData.DataBean.MsgListBean> lis) {
        this.mDataList.clear();
        this.mDataList.addAll(lis);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each branch pairs a view type code with its layout and holder class. Several holders
        // look up the same view ids in different layouts.
        if (viewType == PUBLIC) {
            View view = LayoutInflater.from(context).inflate(R.layout.msg_two_item_layout, parent, false);
            return new ViewHolderPublic(view);
        } else if (viewType == BUYWASH) {
            View view = LayoutInflater.from(context).inflate(R.layout.msg_buywash_item_layout, parent, false);
            return new ViewHolderBuyWashCard(view);
        } else if (viewType == TYPE_CAR_BACK) {// 洗车退款提醒
            // Refund cards reuse the buy-card layout. onBindViewHolder fills its fields
            // differently and hides the sixth text view.
            View view = LayoutInflater.from(context).inflate(R.layout.msg_buywash_item_layout, parent, false);
            return new ViewHolderBackWashCard(view);
        } else if (viewType == USEWASH) {
            View view = LayoutInflater.from(context).inflate(R.layout.msg_thr_item_layout, parent, false);
            return new ViewHolderUseWashCard(view);
        } else if (viewType == PAYBill) {
            View view = LayoutInflater.from(context).inflate(R.layout.msg_paybill_item_layout, parent, false);
            return new ViewHolderPayBill(view);
        } else if (viewType == GIFT) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_msg_gift, parent, false);
            return new ViewHolderGift(view);
        }
        else if (viewType == TYPE_CAR) {// 预约消息
            CardViewHolder holder = new CardViewHolder(LayoutInflater.from(context).inflate(R.layout.msg_car_item_layout, parent, false));
            return holder;
        } else if (viewType == WASH_CAR_ADDED) {// 洗车加购消息
            View view = LayoutInflater.from(context).inflate(R.layout.msg_washcar_added_item_layout, parent, false);
            return new ViewHolderWashCarAdded(view);
        }
        // Only codes without a branch reach here. getItemViewType returns only codes that have
        // one.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // These are separate if checks rather than an else-if chain. Each holder is an instance of
        // just one of these classes, so only one branch fills it. The row click listener below is
        // then attached for every type.
        if (holder instanceof CardViewHolder) {
            ((CardViewHolder) holder).update(mDataList, position);
        }
        if (holder instanceof ViewHolderPublic) {
            ViewHolderPublic holder1 = (ViewHolderPublic) holder;
            // The title is a fixed string; only the date and message body come from the item.
            holder1.mSgTitleTv.setText("消息");
            holder1.mDateTv.setText(mDataList.get(position).getInput_time());
            holder1.mDocTv.setText(mDataList.get(position).getMessage());
        }
        if (holder instanceof ViewHolderBuyWashCard) {
            ViewHolderBuyWashCard holder2 = (ViewHolderBuyWashCard) holder;
            holder2.mTitleTv.setText(mDataList.get(position).getBusiness().getTitle());
            holder2.mDateTv.setText(mDataList.get(position).getInput_time());
            holder2.mOneTv.setText(mDataList.get(position).getBusiness().getType());
            holder2.mTwoTv.setText(mDataList.get(position).getBusiness().getServer());
            holder2.mThrTv.setText(mDataList.get(position).getBusiness().getHaveTimes());
            holder2.mFouTv.setText(mDataList.get(position).getBusiness().getPlate());
            holder2.mFivTv.setText(mDataList.get(position).getBusiness().getNumber());
            holder2.mSixTv.setText(mDataList.get(position).getBusiness().getPrice());
        }
        // The refund count is read straight from the returnTimes field. The fifth line always
        // shows a fixed contact notice and the sixth is hidden.
        if (holder instanceof ViewHolderBackWashCard) {
            ViewHolderBackWashCard holder2 = (ViewHolderBackWashCard) holder;
            holder2.mTitleTv.setText(mDataList.get(position).getBusiness().getTitle());
            holder2.mDateTv.setText(mDataList.get(position).getInput_time());
            holder2.mOneTv.setText(mDataList.get(position).getBusiness().getShop());
            holder2.mTwoTv.setText(mDataList.get(position).getBusiness().getPlate());
            holder2.mThrTv.setText(mDataList.get(position).getBusiness().returnTimes);
            holder2.mFouTv.setText(mDataList.get(position).getBusiness().getHaveTimes());
            holder2.mFivTv.setText("如有其他问题请联系官方客服！");
            holder2.mSixTv.setVisibility(View.GONE);
        }
        // The title text is written to both mTitleTv and mOneTv.
        if (holder instanceof ViewHolderUseWashCard) {//使用洗车卡
            ViewHolderUseWashCard holder3 = (ViewHolderUseWashCard) holder;
            //标题
            holder3.mTitleTv.setText(mDataList.get(position).getBusiness().getTitle());
            holder3.mDateTv.setText(mDataList.get(position).getInput_time());
            holder3.mOneTv.setText(mDataList.get(position).getBusiness().getTitle());
            holder3.mTwoTv.setText(mDataList.get(position).getBusiness().getShop());
            holder3.mThrTv.setText(mDataList.get(position).getBusiness().getUseTimes());
            holder3.mFouTv.setText(mDataList.get(position).getBusiness().getHaveTimes());
        }
        if (holder instanceof ViewHolderPayBill) {
            ViewHolderPayBill holder4 = (ViewHolderPayBill) holder;
            holder4.mTitleTv.setText(mDataList.get(position).getBusiness().getTitle());
            holder4.mDateTv.setText(mDataList.get(position).getInput_time());
            holder4.mOneTv.setText(mDataList.get(position).getBusiness().getType());
            holder4.mTwoTv.setText(mDataList.get(position).getBusiness().getShop());
            holder4.mThrTv.setText(mDataList.get(position).getBusiness().getNumber());
            holder4.mFouTv.setText(mDataList.get(position).getBusiness().getPrice());
        }

        if (holder instanceof ViewHolderGift) {
            //赠品消息
            MessageListData.DataBean.NotifyBean notifyBean = mDataList.get(position).getFreesend();
            if (notifyBean != null) {
                ViewHolderGift holderGift = (ViewHolderGift) holder;
                holderGift.tvTitle.setText(notifyBean.getTitle());
                holderGift.tvTime.setText(notifyBean.getInput_time());
                holderGift.tvContent.setText(notifyBean.getDesc());
                GlideManager.imageLoader(context, holderGift.ivPic, notifyBean.getPic());
                // st 0 shows the code entry and hides the stamp, 1 shows the "have" stamp, and 2
                // shows the "lose" stamp with its overlay. Any other value changes no visibility,
                // so a recycled row keeps what the previous binding set.
                if (notifyBean.getSt() == 0) {
                    holderGift.llCode.setVisibility(View.VISIBLE);
                    holderGift.ivState.setVisibility(View.GONE);
                    holderGift.vLose.setVisibility(View.GONE);
                } else if (notifyBean.getSt() == 1) {
                    holderGift.llCode.setVisibility(View.GONE);
                    holderGift.ivState.setVisibility(View.VISIBLE);
                    holderGift.vLose.setVisibility(View.GONE);
                    holderGift.ivState.setImageResource(R.mipmap.have);
                } else if (notifyBean.getSt() == 2) {
                    holderGift.llCode.setVisibility(View.GONE);
                    holderGift.ivState.setVisibility(View.VISIBLE);
                    holderGift.vLose.setVisibility(View.VISIBLE);
                    holderGift.ivState.setImageResource(R.mipmap.lose);
                }
                if (mOnButtonClickListenter != null) {
                    // A new listener is set on every bind and captures this bind's position. The
                    // text is trimmed first, so an entry of only spaces becomes empty and shows
                    // the prompt toast instead of calling back.
                    holderGift.btGet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String code = holderGift.etCode.getText().toString().trim();
                            if (!TextUtils.isEmpty(code)) {
                                mOnButtonClickListenter.setOnButtonClickListenter(v, position, code);
                            } else {
                                ToastMgr.builder.display("请输入领取密码");
                            }
                        }
                    });
                }
            }
        }

        if (holder instanceof ViewHolderWashCarAdded) {
            ViewHolderWashCarAdded holderAdded = (ViewHolderWashCarAdded) holder;
            //标题
            holderAdded.mTitleTv.setText(mDataList.get(position).getBusiness().getTitle());
            holderAdded.mDateTv.setText(mDataList.get(position).getInput_time());
            holderAdded.mOneTv.setText(mDataList.get(position).getBusiness().getNumber());
            holderAdded.mTwoTv.setText(mDataList.get(position).getBusiness().getShop());
            holderAdded.mThrTv.setText(mDataList.get(position).getBusiness().getCj_time());
            // The services text is optional. When it is empty, the added-services view is hidden
            // so a recycled row does not show old text.
            String servicesDesc = mDataList.get(position).getBusiness().servicesDesc;
            if (!TextUtils.isEmpty(servicesDesc)) {
                holderAdded.mAddedTv.setVisibility(View.VISIBLE);
                // The full-width yen character becomes the ¥ sign. The second regex matches a
                // literal backslash followed by n, so text holding the two characters \n is split
                // onto a real new line.
                servicesDesc = servicesDesc.replaceAll("\\uffe5", "¥");
                servicesDesc = servicesDesc.replaceAll("\\\\n", "\n");
                holderAdded.mAddedTv.setText(servicesDesc);
            } else {
                holderAdded.mAddedTv.setVisibility(View.GONE);
            }
        }
        if (onItemClickListenter != null) {
            // The position is read at click time with getLayoutPosition rather than taken from the
            // bind. The reported row therefore follows moves made since the bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Checks run in order, so the first match wins. For example, an item typed useWashReserve that
     * also carries a gift payload is shown as TYPE_CAR. Anything unmatched falls through to
     * PAYBill, including an unknown type and a gift payload whose fid is null.
     */
    @Override
    public int getItemViewType(int position) {
        MessageListData.DataBean.MsgListBean bean = mDataList.get(position);

        if (TextUtils.equals(bean.type, "useWashReserve")) {  //预约消息
            return TYPE_CAR;
        } else if (TextUtils.equals(bean.type, "returnWashTimes")) {  //洗车退款
            return TYPE_CAR_BACK;
        } else if (TextUtils.equals(mDataList.get(position).getType(), "buyWashCard")) {//购买洗车券
            return BUYWASH;
        } else if (TextUtils.equals(bean.type, "useWashCard")) {//使用洗车券
            return USEWASH;
        } else if (bean.getFreesend() != null && bean.getFreesend().getFid() != null) {
            return GIFT;
        } else if (TextUtils.equals(bean.type, "washCarAdded")) {// 洗车加购消息
            return WASH_CAR_ADDED;
        } else {//停车缴费 账单支付成功
            return PAYBill;
        }
    }

    /**
     * Unlike the other holders, this one gets its views and click handling from its ViewBinder,
     * and it fills itself in update.
     */
    class CardViewHolder extends RecyclerHolder {
        public CardViewHolder(View itemView) {
            super(itemView);
        }

        TextView tv_title, tv_time, tv_content, tv_open;

        /**
         * Called for taps on the container and on the open label. The item is looked up by its
         * current layout position. Any exception is logged and not rethrown, such as a missing
         * business object or a position outside the list.
         */
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.ll_container || id == R.id.tv_open) {
                try {
                    AppointmentSuccessfulActivity.startActivity(mDataList.get(getLayoutPosition()).business.reserveId,
                            mDataList.get(getLayoutPosition()).business.serverSmallClassId, 0);
                } catch (Exception e) {
                    Log.e(e.toString());
                }
            }
        }

        /**
         * The position is also stored as a view tag under tag_key. The collection is assumed to be
         * a List of MsgListBean. When business is null, no text is set and the views keep their
         * earlier content. The item is returned either way.
         */
        @Override
        public BaseBean update(Collection collection, int position) {
            itemView.setTag(R.id.tag_key, position);
            MessageListData.DataBean.MsgListBean item = (MessageListData.DataBean.MsgListBean) ((List) collection).get(position);
            MessageListData.DataBean.BusinessBean business = item.business;
            if (business != null) {
                tv_title.setText(business.title);
                // input_time is reformatted here, while the other card types show it raw.
                tv_time.setText(formatDate(item.input_time));
                tv_content.setText(buildShop(business.shop));
                tv_open.setText("立即查看 >");
            }
            return item;
        }
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss and writes it back as yyyy年MM月dd日 HH:mm, which drops the seconds.
     * Input that StringHandler.isEmpty accepts is returned unchanged. Text that fails to parse is
     * logged and also returned unchanged.
     */
    private String formatDate(String date) {
        if (StringHandler.isEmpty(date)) {
            return date;
        }
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date temp = parser.parse(date);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            return formatter.format(temp);
        } catch (Exception e) {
            Log.e(e.toString());
        }
        return date;
    }

    /**
     * Returns the shop text with its bracketed part coloured orange. Empty input gives an empty
     * builder.
     */
    private Spannable buildShop(String shop) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        if (StringHandler.isEmpty(shop)) {
            return spannable;
        }
        spannable.append(shop);
        // The match is greedy, from the first '[' to the last ']'. For "Shop [A] near [B]" the
        // whole run "[A] near [B]" is coloured as one span. Text with no closing bracket after a
        // '[' is left uncoloured.
        Pattern pattern = Pattern.compile("\\[.*]");
        Matcher matcher = pattern.matcher(shop);
        // 查找匹配
        if (matcher.find()) {
            // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the end of the match take the colour,
            // but not text inserted at its start.
            spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.orange)), matcher.start(),
                    matcher.end(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return spannable;
    }

    //公共的
    class ViewHolderPublic extends RecyclerView.ViewHolder {
        private final TextView mSgTitleTv;
        private final TextView mDateTv;
        private final TextView mDocTv;

        public ViewHolderPublic(View itemView) {
            super(itemView);
            // The casts suit the layouts inflated for PUBLIC; the ids must exist in
            // msg_two_item_layout.
            mSgTitleTv = (TextView) itemView.findViewById(R.id.msg_titleTv);
            mDateTv = (TextView) itemView.findViewById(R.id.dateTv);
            mDocTv = (TextView) itemView.findViewById(R.id.msg_docTv);
        }
    }

    //购买洗车卡成功
    class ViewHolderBuyWashCard extends RecyclerView.ViewHolder {
        private final TextView mTitleTv;
        private final TextView mDateTv;
        private final TextView mOneTv;
        private final TextView mTwoTv;
        private final TextView mThrTv;
        private final TextView mFouTv;
        private final TextView mFivTv;
        private final TextView mSixTv;

        public ViewHolderBuyWashCard(View itemView) {
            super(itemView);
            // The fields mean different things per card type: onBindViewHolder fills oneTv to
            // sixTv with type, service, remaining times, plate, number and price.
            mTitleTv = (TextView) itemView.findViewById(R.id.titleTv);
            mDateTv = (TextView) itemView.findViewById(R.id.dateTv);
            mOneTv = (TextView) itemView.findViewById(R.id.oneTv);
            mTwoTv = (TextView) itemView.findViewById(R.id.twoTv);
            mThrTv = (TextView) itemView.findViewById(R.id.thrTv);
            mFouTv = (TextView) itemView.findViewById(R.id.fouTv);
            mFivTv = (TextView) itemView.findViewById(R.id.fivTv);
            mSixTv = (TextView) itemView.findViewById(R.id.sixTv);
        }
    }

    //洗车退款到账成功
    class ViewHolderBackWashCard extends RecyclerView.ViewHolder {
        private final TextView mTitleTv;//标题
        private final TextView mDateTv;//时间
        private final TextView mOneTv;
        private final TextView mTwoTv;
        private final TextView mThrTv;
        private final TextView mFouTv;
        private final TextView mFivTv;//如有其他问题请联系官方客服
        private final TextView mSixTv;

        /**
         * This uses the same ids as the buy-card holder because both inflate
         * msg_buywash_item_layout.
         */
        public ViewHolderBackWashCard(View itemView) {
            super(itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.titleTv);
            mDateTv = (TextView) itemView.findViewById(R.id.dateTv);
            mOneTv = (TextView) itemView.findViewById(R.id.oneTv);
            mTwoTv = (TextView) itemView.findViewById(R.id.twoTv);
            mThrTv = (TextView) itemView.findViewById(R.id.thrTv);
            mFouTv = (TextView) itemView.findViewById(R.id.fouTv);
            mFivTv = (TextView) itemView.findViewById(R.id.fivTv);
            mSixTv = (TextView) itemView.findViewById(R.id.sixTv);
        }
    }

    //使用洗车卡成功
    class ViewHolderUseWashCard extends RecyclerView.ViewHolder {
        private final TextView mTitleTv;
        private final TextView mDateTv;
        private final TextView mOneTv;
        private final TextView mTwoTv;
        private final TextView mThrTv;
        private final TextView mFouTv;

        /**
         * Field meanings are set in onBindViewHolder: card title, shop, used times and remaining
         * times.
         */
        public ViewHolderUseWashCard(View itemView) {
            super(itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.titleTv);
            mDateTv = (TextView) itemView.findViewById(R.id.dateTv);
            mOneTv = (TextView) itemView.findViewById(R.id.oneTv);
            mTwoTv = (TextView) itemView.findViewById(R.id.twoTv);
            mThrTv = (TextView) itemView.findViewById(R.id.thrTv);
            mFouTv = (TextView) itemView.findViewById(R.id.fouTv);
        }
    }

    //账单支付成功
    class ViewHolderPayBill extends RecyclerView.ViewHolder {
        private final TextView mTitleTv;
        private final TextView mDateTv;
        private final TextView mOneTv;
        private final TextView mTwoTv;
        private final TextView mThrTv;
        private final TextView mFouTv;

        /**
         * Used for every item getItemViewType does not recognise. oneTv to fouTv show type, shop,
         * number and price.
         */
        public ViewHolderPayBill(View itemView) {
            super(itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.titleTv);
            mDateTv = (TextView) itemView.findViewById(R.id.dateTv);
            mOneTv = (TextView) itemView.findViewById(R.id.oneTv);
            mTwoTv = (TextView) itemView.findViewById(R.id.twoTv);
            mThrTv = (TextView) itemView.findViewById(R.id.thrTv);
            mFouTv = (TextView) itemView.findViewById(R.id.fouTv);
        }
    }

    //赠品消息记录
    class ViewHolderGift extends RecyclerView.ViewHolder {
        private final TextView tvTitle;
        private final TextView tvTime;
        private final TextView tvContent;
        private final ImageView ivPic;
        private final EditText etCode;
        private final Button btGet;
        private final LinearLayout llCode;
        private final View vLose;
        private final ImageView ivState;

        /**
         * llCode holds the claim code entry, and ivState with vLose show the claimed or lost state
         * chosen by st.
         */
        public ViewHolderGift(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_msg_title);
            tvTime = itemView.findViewById(R.id.tv_msg_time);
            tvContent = itemView.findViewById(R.id.tv_msg_content);
            ivPic = itemView.findViewById(R.id.iv_msg);
            etCode = itemView.findViewById(R.id.et_msg_code);
            btGet = itemView.findViewById(R.id.btn_msg);
            llCode = itemView.findViewById(R.id.ll_msg_code);
            vLose = itemView.findViewById(R.id.view_msg_lose);
            ivState = itemView.findViewById(R.id.iv_msg_state);
        }
    }

    /**
     * Receives the clicked button, the position captured when the row was bound, and the trimmed
     * code, which is never empty.
     */
    public interface OnButtonClickListener {
        void setOnButtonClickListenter(View view, int position, String code);
    }

    //洗车加购服务
    class ViewHolderWashCarAdded extends RecyclerView.ViewHolder {
        private final TextView mTitleTv;
        private final TextView mDateTv;
        private final TextView mOneTv;
        private final TextView mTwoTv;
        private final TextView mThrTv;
        private final TextView mAddedTv;

        /**
         * mAddedTv is shown only when the item has a non-empty services description.
         */
        public ViewHolderWashCarAdded(View itemView) {
            super(itemView);
            mTitleTv = (TextView) itemView.findViewById(R.id.titleTv);
            mDateTv = (TextView) itemView.findViewById(R.id.dateTv);
            mOneTv = (TextView) itemView.findViewById(R.id.oneTv);
            mTwoTv = (TextView) itemView.findViewById(R.id.twoTv);
            mThrTv = (TextView) itemView.findViewById(R.id.thrTv);
            mAddedTv = (TextView) itemView.findViewById(R.id.tv_added);
        }
    }
}
