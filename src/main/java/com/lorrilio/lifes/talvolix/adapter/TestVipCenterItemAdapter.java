/*
 * Renders a list of card-bag entries in which every row uses the same card style, chosen by the
 * value passed to setPos and not by anything in the entry. setData copies the caller's entries
 * into the adapter's own list and setPos changes the style, and both rebind every row.
 * onBindViewHolder first puts each recycled row back to the view state captured when its holder
 * was built, then fills the icon, titles, price and bottom text for the chosen style. Row taps go
 * to the registered listener. In the fallback style the bottom text opens WebLoadActivity with the
 * entry's url.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.TestVipCenterData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity;
import com.lorrilio.lifes.talvolix.widget.LeanTextView;

import java.util.ArrayList;
import java.util.List;

public class TestVipCenterItemAdapter extends RecyclerView.Adapter<TestVipCenterItemAdapter.ViewHolder> {

    private Context context;
    private List<TestVipCenterData.DataBean.CardBagClassListBean.ListBean> mDataList;
    /**
     * Style code read by every bind. 1, 2, 3 and 4 pick the cash, wash-count, discount and
     * spend-threshold layouts, and any other value, including the default 0, picks the fallback
     * layout with a web link.
     */
    private int pos;

    public TestVipCenterItemAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Clears and refills the adapter's own list, so later edits to mList are not seen until
     * setData is called again; a null mList throws from addAll.
     */
    public void setData(List<TestVipCenterData.DataBean.CardBagClassListBean.ListBean> mList) {
        mDataList.clear();
        mDataList.addAll(mList);
        notifyDataSetChanged();
    }

    /**
     * Every row reads this value, so all of them are rebound when it changes.
     */
    public void setPos(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    private OnItemClickListenter onItemClickListenter;

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    @Override
    public TestVipCenterItemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.test_vip_center_item_layout, viewGroup, false);
        TestVipCenterItemAdapter.ViewHolder viewHolder = new TestVipCenterItemAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TestVipCenterItemAdapter.ViewHolder viewHolder, int i) {
        int cateId = pos;
        // Holders are recycled across styles. The fallback style hides mTop, centers mDocTv and
        // gives it a click listener, and style 4 shows the label, so each bind first restores
        // these to the values captured in the holder's constructor and clears the unit text that
        // only styles 2 and 3 set.
        viewHolder.mTop.setVisibility(View.VISIBLE);
        viewHolder.mRightTv.setText("");
        viewHolder.mLabelTv.setVisibility(viewHolder.mLabelVisibility);
        viewHolder.mDocTv.setGravity(viewHolder.mDocGravity);
        // setOnClickListener turns clickability on even when passed null, so the next line puts
        // back the clickability captured at construction.
        viewHolder.mDocTv.setOnClickListener(null);
        viewHolder.mDocTv.setClickable(viewHolder.mDocClickable);
        if (cateId == 2) {
//            会员卡
            viewHolder.mItemImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_icon_one));
            // Example: Num 5 gives the title "免费洗车5次", the price "5" and the unit "/次".
            int Num = mDataList.get(i).getNum();
            viewHolder.mOneTitleTv.setText("免费洗车" + Num + "次");
            viewHolder.mTwoTitleTv.setText("绑定爱车，全场洗车店通用");
            viewHolder.mPriceTv.setText(Num + "");
            viewHolder.mRightTv.setText("/次");
            viewHolder.mDocTv.setText("免费洗车");
        } else if (cateId == 3) {
//                折扣卡
            viewHolder.mItemImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_new_icon));
            String Company = mDataList.get(i).getCompany();//洗车公司
            double Discount = mDataList.get(i).getDiscount();//折扣 类型 3
            viewHolder.mOneTitleTv.setText(Company);
            // The double is concatenated as Java prints it, so 8.5 shows "8.5折消费券一张" and a whole 8
            // shows "8.0折消费券一张".
            viewHolder.mTwoTitleTv.setText(Discount + "折消费券一张");
            viewHolder.mPriceTv.setText(Discount + "");
            viewHolder.mRightTv.setText("折");
            viewHolder.mDocTv.setText("折扣券");
        } else if (cateId == 1) {
//                现金券
            viewHolder.mItemImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_icon_thr));
            String Money = mDataList.get(i).getMoney();
            viewHolder.mOneTitleTv.setText(Money + "元现金红包");
            viewHolder.mTwoTitleTv.setText("可提至余额，全场消费通用");
            // This style sets no unit text, so mRightTv stays empty from the reset at the top of
            // the bind.
            viewHolder.mPriceTv.setText("¥" + Money);
            viewHolder.mDocTv.setText("现金红包");
        } else if (cateId == 4) {
//                    满减券
            viewHolder.mItemImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_icon_two));
            String Company = mDataList.get(i).getCompany();//洗车公司
            String mMoney = mDataList.get(i).getMoney();
            int betweenTowDays = mDataList.get(i).getBetweenTowDays();
            int consumeMoney = mDataList.get(i).getConsumeMoney();//消费满多少金额可用优惠券
            viewHolder.mOneTitleTv.setText(Company);
            viewHolder.mTwoTitleTv.setText("限时不限次，" + mMoney + "元代金券");
            viewHolder.mPriceTv.setText("¥" + mMoney);
            // Example: consumeMoney 100 and betweenTowDays 3 show "满100元可用" at the bottom and
            // "还剩3天" on the label made visible below.
            viewHolder.mDocTv.setText("满" + consumeMoney + "元可用");
            viewHolder.mLabelTv.setVisibility(View.VISIBLE);
            viewHolder.mLabelTv.setText("还剩" + betweenTowDays + "天");
        } else {
//                    福利卡
            viewHolder.mItemImg.setImageDrawable(context.getResources().getDrawable(R.mipmap.test_car_icon_fou));
            String Company = mDataList.get(i).getCompany();//洗车公司
            viewHolder.mOneTitleTv.setText(Company);
            viewHolder.mTwoTitleTv.setText("限时限量，先到先得！");
            // The reset at the top of the bind undoes this hiding and the centering below when the
            // holder is later reused for another style.
            viewHolder.mTop.setVisibility(View.GONE);
            viewHolder.mDocTv.setGravity(Gravity.CENTER);
            viewHolder.mDocTv.setText("Hui卡福利");
            viewHolder.mDocTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the entry at the bind-time position i when tapped, so the url comes
                    // from whatever entry sits at that index at tap time.
                    Intent mOneIntent = new Intent(context, WebLoadActivity.class);
                    mOneIntent.putExtra("url", mDataList.get(i).getUrl());
                    context.startActivity(mOneIntent);
                }
            });
        }
        // Attached only when a listener was set before this bind. The position is read at tap time
        // with getLayoutPosition instead of using i.
        if (onItemClickListenter != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(viewHolder.itemView, layoutPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mItemImg;
        private final TextView mOneTitleTv;
        private final TextView mTwoTitleTv;
        private final TextView mPriceTv;
        private final TextView mDocTv;
        private final TextView mRightTv;
        private final RelativeLayout mTop;
        private final LeanTextView mLabelTv;
        /**
         * Label visibility, bottom-text gravity and clickability as inflated from the layout, kept
         * so each bind can undo what the style branches change.
         */
        private final int mLabelVisibility;
        private final int mDocGravity;
        private final boolean mDocClickable;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemImg = (ImageView) itemView.findViewById(R.id.item_img);
            mOneTitleTv = (TextView) itemView.findViewById(R.id.item_titleOneTv);
            mTwoTitleTv = (TextView) itemView.findViewById(R.id.item_titleTwoTv);
            mPriceTv = (TextView) itemView.findViewById(R.id.priceTv);
            mDocTv = (TextView) itemView.findViewById(R.id.docTv);
            mRightTv = (TextView) itemView.findViewById(R.id.rightTv);
            mTop = (RelativeLayout) itemView.findViewById(R.id.top);
            mLabelTv = (LeanTextView) itemView.findViewById(R.id.leanTv);
            // The rotation is set once per holder, so binds only toggle the label's visibility and
            // text.
            mLabelTv.setmDegrees(-45);
            mLabelVisibility = mLabelTv.getVisibility();
            mDocGravity = mDocTv.getGravity();
            mDocClickable = mDocTv.isClickable();
        }
    }
}
