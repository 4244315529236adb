/*
 * Feeds a RecyclerView with business search results, one row per BussinessBean, and tints the
 * search keyword inside each shop name. setData hands over the list and the keyword together, and
 * onBindViewHolder reads both. Each optional field is shown only when it is not null, not empty
 * and not the literal text "null". The else branches reset the view so that a recycled row keeps
 * nothing from its previous item. Taps on a row or its buy button go to one listener, which must
 * be set before rows are bound.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.SearchData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.widget.GlideImgManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchPayAdapter extends RecyclerView.Adapter<SearchPayAdapter.ViewHolder> {
    OnItemClickListenter onItemClickListenter;
    private Context context;
    /**
     * The adapter's own copy of the rows. setData replaces its contents rather than the reference,
     * so the caller's list is never held.
     */
    private List<SearchData.DataBean.BussinessBean> mDataList;
    private String keyWord;

    public SearchPayAdapter(Context context) {
        this.context = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Clears before copying so the new list fully replaces the old rows; notifyDataSetChanged then
     * rebinds every visible row with the new keyword.
     */
    public void setData(List<SearchData.DataBean.BussinessBean> list,String key) {
        mDataList.clear();
        keyWord=key;
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        this.onItemClickListenter = onItemClickListenter;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.test_home_mai_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The shop name goes through matcherSearchText so each occurrence of keyWord is tinted;
        // otherwise a fixed placeholder overwrites any recycled title.
        if (mDataList.get(position).getShopsname() !=null && !mDataList.get(position).getShopsname().equals("") && !mDataList.get(position).getShopsname().equals("null")) {
            SpannableString spannableString=matcherSearchText(mDataList.get(position).getShopsname(),keyWord);
            holder.mTitleTv.setText(spannableString);
        }else {
            holder.mTitleTv.setText("暂无信息");
        }

        if (mDataList.get(position).getLogo()!=null && !mDataList.get(position).getLogo().equals("") && !mDataList.get(position).getLogo().equals("null")){
                GlideImgManager.loadImage(context, mDataList.get(position).getLogo(), holder.mImg);
        }else {
            // Clearing the drawable stops a recycled row from showing the previous item's logo.
            holder.mImg.setImageDrawable(null);
        }

        if (mDataList.get(position).getAddress()!=null && !mDataList.get(position).getAddress().equals("") && !mDataList.get(position).getAddress().equals("null")){
            holder.mAddTv.setText(mDataList.get(position).getAddress());
        }else {
            holder.mAddTv.setText("");
        }

        // A count of "0" is treated like a missing one: mTestTv is hidden and placeholder text
        // goes into mPersonTv.
        if (mDataList.get(position).getPersonNum() !=null && !mDataList.get(position).getPersonNum().equals("") && !mDataList.get(position).getPersonNum().equals("null") && !mDataList.get(position).getPersonNum().equals("0")){
            holder.mTestTv.setVisibility(View.VISIBLE);
            holder.mPersonTv.setText(mDataList.get(position).getPersonNum());

        }else {
            holder.mTestTv.setVisibility(View.GONE);
            holder.mPersonTv.setText("暂无买单人数");
        }

        // A discount of exactly 10 hides the label; INVISIBLE keeps its space in the layout.
        if (mDataList.get(position).getDiscount() != 10){
            // For a discount whose text form is 8.5, this renders the discount name small, then 8
            // at normal size, then .5 and the 折 suffix small.
            String  contentStr="<font><small>"+mDataList.get(position).getDiscount_name()+"</small>"+String.valueOf(mDataList.get(position).getDiscount()).substring(0,1)+"<small>"+String.valueOf(mDataList.get(position).getDiscount()).substring(1)+"折</small></font>";
            holder.mZheTv.setVisibility(View.VISIBLE);
            holder.mZheTv.setText(Html.fromHtml(contentStr));
        }else {
            holder.mZheTv.setVisibility(View.INVISIBLE);
        }

        // Zero hides the distance label; any other value gets a km suffix, e.g. a distance
        // printing as 3 becomes 3km.
        if (mDataList.get(position).getDistance() != 0){
            holder.mKillTv.setVisibility(View.VISIBLE);
            holder.mKillTv.setText(mDataList.get(position).getDistance()+"km");
        }else {
            holder.mKillTv.setVisibility(View.GONE);
        }

        // Only a couponOpen of "0" hides the coupon label; any other value shows the coupon text.
        if (mDataList.get(position).getCouponOpen().equals("0")){
            holder.mSignTv.setVisibility(View.GONE);
        }else {
            holder.mSignTv.setVisibility(View.VISIBLE);
            holder.mSignTv.setText(mDataList.get(position).getCoupon());
        }

        if (mDataList.get(position).getIs_cash().equals("0")){
            holder.mReturnTv.setVisibility(View.GONE);
        }else {
            holder.mReturnTv.setVisibility(View.VISIBLE);
        }


        // Handlers are attached only if a listener was set before this bind; rows bound earlier
        // get no click handling until they are bound again.
        if (onItemClickListenter != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of using the bind parameter, so a
                    // row that has moved since binding reports its current index.
                    int position = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, position);
                }
            });

            // The buy button reports holder.itemView, not itself, so the listener gets the same
            // arguments as for a row tap and cannot tell the two apart.
            holder.mBuyBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView, position);
                }
            });
        }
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
        }
    }
    //关键字高亮显示
    public  SpannableString matcherSearchText( String text,String Keyword) {
        SpannableString spannableString = new SpannableString(text);
        Pattern pattern = Pattern.compile(Pattern.quote(Keyword));
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF9900"));
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


}
