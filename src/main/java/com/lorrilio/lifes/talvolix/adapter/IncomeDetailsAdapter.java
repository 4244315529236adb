/*
 * Lists either bill income or bill expense entries in one adapter, chosen by the type passed to
 * the constructor (see the field note). Callers append pages through setIncomeData or
 * setExpreData. getItemCount and onBindViewHolder both choose their list by the same type, so only
 * the matching setter affects what is shown. Each row shows a title, a name, a signed amount, a
 * date and a source tag. The tag's background is built from the entry's own color string.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.ResourcesHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.IncomeDetailsData;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class IncomeDetailsAdapter extends RecyclerView.Adapter<IncomeDetailsAdapter.ViewHolder>{

    private Context context;

    private List<IncomeDetailsData.DataBean.IncomeContentBean> mIncomeData;
    private List<IncomeDetailsData.DataBean.ExpenseContentBean> mExperData;
    private int type; //1 是 账单收入   2是账单支出

    private OnItemClickListenter onItemClickListenter;
    /**
     * Both dimensions are read once when the adapter is built. They give the tag's border width in
     * whole pixels and its corner radius.
     */
    private final int WIDTH = (int) ResourcesHelper.getDimension(R.dimen.dp_1);
    private final float RADIUS = ResourcesHelper.getDimension(R.dimen.dp_3);




    public IncomeDetailsAdapter(Context context,int type){
        this.context = context;
        mIncomeData = new ArrayList<>();
        mExperData = new ArrayList<>();
        this.type = type;
    }

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter)
    {
        this.onItemClickListenter = onItemClickListenter;
    }

    /**
     * This appends rather than replaces, so repeated calls pile up pages. A caller that needs a
     * fresh list must make a new adapter, because nothing here clears it.
     */
    public void setIncomeData(List<IncomeDetailsData.DataBean.IncomeContentBean> mIncomeData)
    {
        this.mIncomeData.addAll(mIncomeData);
        notifyDataSetChanged();
    }

    public void setExpreData(List<IncomeDetailsData.DataBean.ExpenseContentBean> mExperData)
    {
        this.mExperData.addAll(mExperData);
        notifyDataSetChanged();
    }

    @Override
    public IncomeDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.income_deta_item_layout1,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IncomeDetailsAdapter.ViewHolder holder, int position) {
        // Whichever branch runs, it fills in color, which is then used for the source tag below.
        String color;
        if (type == 1) {
            IncomeDetailsData.DataBean.IncomeContentBean incomeContentBean = mIncomeData.get(position);
            color = incomeContentBean.color;
            holder.mTitleTv.setText(mIncomeData.get(position).getTitle());
            // Income passes classX first and name second; the expense branch swaps the two.
            holder.mNameTv.setText(StringHandler.defVal(incomeContentBean.classX, incomeContentBean.name));
            // Amounts are shown with a sign and two decimals, for example 12.5 becomes "+ 12.50"
            // here and "- 12.50" for an expense.
            holder.mPriceTv.setText("+ "+format(mIncomeData.get(position).getMoney()));
            holder.mFromTv.setText(mIncomeData.get(position).type);
            holder.mDateTv.setText(mIncomeData.get(position).getDate());

        } else {
            IncomeDetailsData.DataBean.ExpenseContentBean expenseContentBean = mExperData.get(position);
            color = expenseContentBean.color;
            holder.mTitleTv.setText(mExperData.get(position).getTitle());
            holder.mNameTv.setText(StringHandler.defVal(expenseContentBean.name, expenseContentBean.classX));
            holder.mPriceTv.setText("- " + format(mExperData.get(position).getMoney()));
            holder.mFromTv.setText(mExperData.get(position).type);
            holder.mDateTv.setText(mExperData.get(position).getDate());

        }

        // Anything thrown while building or applying the tag background is logged. The rest of the
        // row still binds and stays clickable.
        try {
            TextView mFromTv = holder.mFromTv;

            mFromTv.setBackground(ViewHelper.buildColorDrawable(RADIUS, WIDTH, color, color));
            mFromTv.setTextColor(Color.WHITE);
        } catch (Throwable e) {
            Log.e(e);
        }

        // Visibility is decided from the text the tag was just given.
        ViewHelper.setVisibility(holder.mFromTv, holder.mFromTv.getText());

        if (onItemClickListenter != null)
        {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    onItemClickListenter.setOnItemClickListenter(holder.itemView,layoutPosition);
                }
            });

        }
    }

    /**
     * A new DecimalFormat is made on each call. The "0.00" pattern always shows two decimals and
     * rounds half-even, so 3.456 gives "3.46".
     */
    private String format(double money) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(money);
    }

    @Override
    public int getItemCount() {
        // The count follows the same type as onBindViewHolder, so each position index falls inside
        // the list that gets read.
        if (type == 1)
        {
            return mIncomeData == null?0:mIncomeData.size();
        }
        return mExperData == null?0:mExperData.size();
    }



     class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView mTitleTv;
        private final TextView mFromTv;
        private final TextView mNameTv;
        private final TextView mPriceTv;
        private final TextView mDateTv;

        public ViewHolder(View itemView) {
            super(itemView);

            mTitleTv     = itemView.findViewById(R.id.tv_one);
            mFromTv      = itemView.findViewById(R.id.tv_two);
            mNameTv      = itemView.findViewById(R.id.tv_third);
            mPriceTv     = itemView.findViewById(R.id.tv_four);
            mDateTv      = itemView.findViewById(R.id.tv_five);
        }
    }

}
