/*
 * Adapter for JDBean rows that inflates jd_home_layout for each holder. The holder's update writes
 * nothing to any view; it only logs the bean at the given position and returns it.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.jd.api.origin.JDBean;

import java.util.Collection;
import java.util.List;

public class HomeAdapter extends Adapter<HomeAdapter.JDHomeHolder, JDBean> {

    public HomeAdapter(Context context, Collection<JDBean> data) {
        super(context, data);
    }

    @Override
    public JDHomeHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new JDHomeHolder(inflater.inflate(R.layout.jd_home_layout, parent, false));
    }

    public class JDHomeHolder extends Holder<JDBean> {

        public JDHomeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public JDBean update(Collection<JDBean> data, int position) {
            // data must be a List for this cast to succeed, and a position outside its size throws
            // from get.
            JDBean bean = ((List<JDBean>) data).get(position);
            Log.e(bean);
            return bean;
        }
    }

}
