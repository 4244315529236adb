/*
 * Shows city groups, each as a titled row holding its own nested vertical list of areas drawn by
 * ChangeCitySonAdapter. Binding a group hands that group's cities to the nested adapter and
 * installs a callback. When an area is tapped, the callback checks the network type and either
 * shows a toast, or asks ChangeCityPresenter for data on the chosen city and county and stores
 * both names in preferences.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.util.NetHelperUtil;
import com.talvolix.commonlib.util.StringUtils;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.entity.ChangeCityData;
import com.lorrilio.lifes.talvolix.ui.ip.ChangeCityPresenter;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.utils.ToastMgr;
import com.lorrilio.lifes.talvolix.widget.MyItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ChangeCityListAdapter extends RecyclerView.Adapter<ChangeCityListAdapter.ViewHolder> {

    private Context context;
    List<ChangeCityData.DataBean.CityListBean> mCityList;
    ChangeCityPresenter mPresenter;
    /**
     * Taken from the static ToastMgr.builder at construction, so all instances use that one toast
     * manager.
     */
    private final ToastMgr builder;

    public ChangeCityListAdapter(Context context, ChangeCityPresenter mPresenter) {
        this.context = context;
        this.mPresenter = mPresenter;
        mCityList = new ArrayList<>();
        builder = ToastMgr.builder;

    }

    /**
     * Copies the groups into the adapter's own list after clearing it, then redraws every group.
     */
    public void setData(List<ChangeCityData.DataBean.CityListBean> cityList) {
        mCityList.clear();
        mCityList.addAll(cityList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.change_city_list_item_layout, parent, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.mItemTitleTv.setText(mCityList.get(position).getTag());
        // The nested adapter belongs to the holder, so rebinding a recycled holder replaces its
        // area data and its callback with the new group's, rather than adding a second set.
        holder.mSonAdapter.setData(mCityList.get(position).getCity());


        holder.mSonAdapter.setOnCityItemClickItemListenter(new ChangeCitySonAdapter.OnCityItemClickItemListenter() {
            @Override
            public void setOnCityItemClickListenter(View itemView, String cityName, String countyName) {
                Log.d("TAG", "city "+cityName + countyName);

                // When NetHelperUtil reports type 0, the callback only shows
                // StringUtils.getNetString() as a toast; no request is made and nothing is stored.
                // Any other type requests the data with the fixed first argument 2, then saves the
                // county under "newCity" through SPUtil and both names through SharedPrefsHelper.
                if (netType() == 0) {
                    builder.display(StringUtils.getNetString(), 0);
                } else {
                    mPresenter.getCityData(2, cityName, countyName);
                    SPUtil.put(context, "newCity", countyName);
                    SharedPrefsHelper.putValue("selected_city_name", cityName);
                    SharedPrefsHelper.putValue("selected_county_name", countyName);

                }

            }
        });


    }

    public int netType() {
        return NetHelperUtil.getNetWorkType(context);
    }

    @Override
    public int getItemCount() {
        return mCityList == null ? 0 : mCityList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {


        private final TextView mItemTitleTv;
        private final RecyclerView mItemRecy;
        private final ChangeCitySonAdapter mSonAdapter;

        /**
         * Runs once per inflated row, so the layout manager, nested adapter and item decoration
         * are each set up once. Doing this in onBindViewHolder would add another decoration on
         * every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            mItemTitleTv = (TextView) itemView.findViewById(R.id.item_titleTv);
            mItemRecy = (RecyclerView) itemView.findViewById(R.id.city_item_recy);
            mItemRecy.setLayoutManager(new LinearLayoutManager(context));
            mSonAdapter = new ChangeCitySonAdapter(context);
            mItemRecy.setAdapter(mSonAdapter);
            mItemRecy.addItemDecoration(new MyItemDecoration(0, 0, 0, 2));
        }
    }

}
