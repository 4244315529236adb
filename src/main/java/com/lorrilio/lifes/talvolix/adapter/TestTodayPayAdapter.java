/*
 * Binds a list of business entries to RecyclerView rows showing a logo, name, address, buyer
 * count, distance, discount badge, coupon label and a return label. setData replaces the whole
 * list. onBindViewHolder then works in two passes per row: it first records in eight
 * position-keyed maps which fields are usable, then reads those maps back to fill or hide each
 * view. Every branch both sets and clears its view, because holders are reused for other positions
 * and would otherwise keep an earlier row's content. Taps on the row and on its buy button both go
 * to one OnItemClickListenter with the row's current layout position.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.TodayPayData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestTodayPayAdapter extends RecyclerView.Adapter<TestTodayPayAdapter.ViewHolder> {

    private Context context;
    private List<TodayPayData.DataBean.BussinessBean> mDataList;
    /**
     * Each map uses the row position as both key and value, so only whether the key is present
     * matters. A present key means that position passed that field's test at its last bind.
     * Entries are added or removed on every bind of that position.
     */
    private Map<Integer, Integer> logoMap = new HashMap<Integer, Integer>();
    private Map<Integer, Integer> nameMap = new HashMap<Integer, Integer>();
    private Map<Integer, Integer> addrMap = new HashMap<Integer, Integer>();
    private Map<Integer, Integer> numMap = new HashMap<Integer, Integer>();
    private Map<Integer, Integer> disMap = new HashMap<Integer, Integer>();
    private Map<Integer, Integer> discountMap = new HashMap<Integer, Integer>();
    private Map<Integer, Integer> openMap = new HashMap<Integer, Integer>();
    private Map<Integer, Integer> cashMap = new HashMap<Integer, Integer>();

    public TestTodayPayAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own list, so later edits to the caller's list are not
     * seen here. mData must be non-null, since ArrayList.addAll throws on null.
     * notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<TodayPayData.DataBean.BussinessBean> mData) {
        mDataList.clear();
        mDataList.addAll(mData);
        notifyDataSetChanged();
    }

    OnItemClickListenter onItemClickListenter;

    /**
     * Click handlers are attached in onBindViewHolder only when this listener is already set, so
     * rows bound before this call get none until they are rebound.
     */
    public void setOnItemClickListenter(OnItemClickListenter mOnItemClickListenter) {
        this.onItemClickListenter = mOnItemClickListenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.test_home_mai_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TodayPayData.DataBean.BussinessBean bussinessBean = mDataList.get(position);
        if (bussinessBean !=null){
            // The logo test runs only for a non-null bean, so a null bean leaves any earlier
            // logoMap entry for this position unchanged.
            if (!StringHandler.isEmpty(bussinessBean.getLogo())){
                logoMap.put(position,position);
            } else {
                logoMap.remove(position);
            }
        }
        // A name counts as present only if it is non-null, non-empty and not the literal text
        // "null". The address test below uses the same rule.
        if (mDataList.get(position).getShopsname() != null && !mDataList.get(position).getShopsname().equals("") && !mDataList.get(position).getShopsname().equals("null")) {
            nameMap.put(position,position);
        } else {
            nameMap.remove(position);
        }
        if (mDataList.get(position).getAddress() != null && !mDataList.get(position).getAddress().equals("") && !mDataList.get(position).getAddress().equals("null")) {
            addrMap.put(position,position);
        } else {
            addrMap.remove(position);
        }
        // A buyer count of "0" is treated the same as a missing count.
        if (mDataList.get(position).getPersonNum() == null || mDataList.get(position).getPersonNum().equals("") || mDataList.get(position).getPersonNum().equals("null") || mDataList.get(position).getPersonNum().equals("0")) {
            numMap.remove(position);
        } else {
            numMap.put(position,position);
        }
        if (mDataList.get(position).getDistance() !=0.00){
            disMap.put(position,position);
        }else {
            disMap.remove(position);
        }
        // A discount of exactly 10 means no badge; every other value shows one.
        if (mDataList.get(position).getDiscount() != 10) {
            discountMap.put(position,position);
        } else {
            discountMap.remove(position);
        }
        // A couponOpen or is_cash value of "0" is recorded here, and later hides the coupon label
        // or the return label respectively. Any other value shows that label.
        if (mDataList.get(position).getCouponOpen().equals("0")) {
            openMap.put(position,position);
        } else {
            openMap.remove(position);
        }
        if (mDataList.get(position).getIs_cash().equals("0")) {
            cashMap.put(position,position);
        } else {
            cashMap.remove(position);
        }

        // Second pass. The image is cleared when there is no logo, so a recycled holder does not
        // keep the previous row's picture.
        if (logoMap.containsKey(position)){
            GlideImgManager.loadImage(context, mDataList.get(position).getLogo(), holder.mImg);
        }else {
            holder.mImg.setImageDrawable(null);
        }
        if (nameMap.containsKey(position)){
            holder.mTitleTv.setText(mDataList.get(position).getShopsname());
        }else {
            holder.mTitleTv.setText("");
        }
        if (addrMap.containsKey(position)){
            holder.mAddTv.setText(mDataList.get(position).getAddress());
        }else {
            holder.mAddTv.setText("");
        }

        // When a count exists, test_tv gets back its original layout text from mTestDefault,
        // undoing the placeholder that another position may have set on this holder.
        if (numMap.containsKey(position)){
            holder.mPersonTv.setVisibility(View.VISIBLE);
            holder.mPersonTv.setText(mDataList.get(position).getPersonNum());
            holder.mTestTv.setText(holder.mTestDefault);
        }else {
            holder.mPersonTv.setVisibility(View.GONE);
            holder.mTestTv.setText("暂无购买人数");
        }
        if (disMap.containsKey(position)){
            holder.mKillTv.setVisibility(View.VISIBLE);
            holder.mKillTv.setText(mDataList.get(position).getDistance() + "km");
        }else {
            holder.mKillTv.setVisibility(View.GONE);
        }
        if (discountMap.containsKey(position)){
            holder.mZheTv.setVisibility(View.VISIBLE);
            // The discount name and everything after the first character of the discount, plus 折,
            // are wrapped in small tags, while the first character stays normal size. For a
            // discount whose string form is "8.5", this shows "8" large and ".5折" small.
            String testDis = "<font><small>" + mDataList.get(position).getDiscount_name() + "</small>" + String.valueOf(mDataList.get(position).getDiscount()).substring(0, 1) + "<small>" +
                    String.valueOf(mDataList.get(position).getDiscount()).substring(1) + "折" + "</small></font>";
            holder.mZheTv.setText(Html.fromHtml(testDis));
        }else {
            holder.mZheTv.setVisibility(View.INVISIBLE);
        }

       if (openMap.containsKey(position)){
            holder.mSignTv.setVisibility(View.GONE);
        }else {
            holder.mSignTv.setVisibility(View.VISIBLE);
            holder.mSignTv.setText(mDataList.get(position).getCoupon());

        }

        if (cashMap.containsKey(position)){
            holder.mReturnTv.setVisibility(View.GONE);
        }else {
            holder.mReturnTv.setVisibility(View.VISIBLE);

        }


        // Each handler reads getLayoutPosition() when tapped instead of capturing position, so it
        // reports where the row is now even if items have moved since the bind.
        if (onItemClickListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, layoutPosition);
                }
            });
            //点击事件

            holder.mBuyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, layoutPosition);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mImg;
        private final TextView mTitleTv;
        private final TextView mAddTv;
        private final TextView mSignTv;
        private final TextView mReturnTv;
        private final TextView mPersonTv;
        private final TextView mZheTv;
        private final TextView mKillTv;
        private final Button mBuyBtn;
        private final TextView mTestTv;
        /**
         * test_tv's text as inflated from the layout, saved before any bind overwrites it.
         */
        private final CharSequence mTestDefault;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg = itemView.findViewById(R.id.mai_img);
            mTitleTv = itemView.findViewById(R.id.titleTv);
            mAddTv = itemView.findViewById(R.id.main_addTv);
            mSignTv = itemView.findViewById(R.id.signTv);
            mReturnTv = itemView.findViewById(R.id.returnTv);
            mPersonTv = itemView.findViewById(R.id.personTv);
            mZheTv = itemView.findViewById(R.id.zheTv);
            mKillTv = itemView.findViewById(R.id.killTv);
            mBuyBtn = itemView.findViewById(R.id.buy_btn);
            mTestTv = itemView.findViewById(R.id.test_tv);
            mTestDefault = mTestTv.getText();
        }
    }
}
