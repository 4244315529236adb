/*
 * Renders invitation earnings. onCreateHolder inflates item_invite_detail into a DetailHolder,
 * whose final fields hold the four text views found once. update binds the InviteDetailBean at a
 * position, using a default for the amount, and returns the bean to the base class.
 */
package com.lorrilio.lifes.talvolix.override.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.InviteDetailBean;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;

import java.util.Collection;
import java.util.List;

/**
 * Invitation earnings: what was earned, the amount, when, and its commission note.
 */
public class InviteFriendsAdapter extends Adapter<InviteFriendsAdapter.DetailHolder, InviteDetailBean> {

    /**
     * The data is taken as a List, which matches the List cast that update relies on.
     */
    public InviteFriendsAdapter(Context context, List<InviteDetailBean> data) {
        super(context, data);
    }

    @Override
    public DetailHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView, while parent still supplies the
        // layout params.
        return new DetailHolder(inflater.inflate(R.layout.item_invite_detail, parent, false));
    }

    /**
     * The holder is package-private, unlike the public holders of the other adapters.
     */
    class DetailHolder extends Holder<InviteDetailBean> {
        final TextView tv_name, tv_price, tv_date, tv_flag;

        DetailHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_flag = itemView.findViewById(R.id.tv_flag);
        }

        @Override
        public InviteDetailBean update(Collection<InviteDetailBean> data, int position) {
            // The index cast relies on the data being the List given to the constructor.
            InviteDetailBean bean = ((List<InviteDetailBean>) data).get(position);
            tv_name.setText(bean.name);
            // StringHandler.defVal is given "0.00" as the default for the price. The name, date
            // and commission note below are set as stored.
            tv_price.setText(StringHandler.defVal(bean.price, "0.00"));
            tv_date.setText(bean.date);
            tv_flag.setText(bean.flag);
            return bean;
        }
    }
}
