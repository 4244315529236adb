/*
 * Lists the first-level classes in the left column of the category page and highlights one of
 * them. Until getIndex is called, the highlighted row is the one whose id equals the type id given
 * to the constructor. After getIndex, it is the row at the chosen position. index scrolls a
 * RecyclerView to that same row, searching by id while no position has been chosen. mList is the
 * same list the constructor received, so the id search sees the caller's current contents.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.override.base.recycler.Adapter;
import com.lorrilio.lifes.talvolix.override.base.recycler.Holder;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDTypeMoreBean;

import java.util.Collection;
import java.util.List;

/**
 * First-level classes in the left column of the category page; one row is selected at a time,
 * at first the row whose id is the type id given.
 */
public class TypeOneAdapter extends Adapter<TypeOneAdapter.ViewHolder, JDTypeMoreBean.FirstClassInfoBean> {

    private final String mTypeId;
    /** Selected row; -1 until getIndex picks one, then rows match mTypeId. */
    private int mIndex = -1;
    private final List<JDTypeMoreBean.FirstClassInfoBean> mList;

    public TypeOneAdapter(Context context, List<JDTypeMoreBean.FirstClassInfoBean> list, String typeId) {
        super(context, list);
        mTypeId = typeId;
        mList = list;
    }

    /** Selects the row at position and redraws. */
    public void getIndex(int position) {
        mIndex = position;
        // Rebinding every row redraws both the previously highlighted row and the new one.
        notifyDataSetChanged();
    }

    /** Scrolls recyclerView to the selected row. */
    public void index(RecyclerView recyclerView) {
        int index = mIndex;
        // The type id decides only while nothing has been picked. For example, ids [a, b, c] with
        // type id b give index 1. When no id matches, index stays -1 and nothing scrolls.
        if (index < 0 && mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (TextUtils.equals(mTypeId, mList.get(i).id)) {
                    index = i;
                    break;
                }
            }
        }
        // The bounds check means a chosen position beyond a list that has since shrunk, or a null
        // recyclerView, causes no scroll.
        if (recyclerView != null && index >= 0 && index < getItemCount()) recyclerView.scrollToPosition(index);
    }

    @Override
    public ViewHolder onCreateHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_jd_class_one, parent, false));
    }

    public class ViewHolder extends Holder<JDTypeMoreBean.FirstClassInfoBean> {
        final TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }

        @Override
        public JDTypeMoreBean.FirstClassInfoBean update(Collection<JDTypeMoreBean.FirstClassInfoBean> list, int position) {
            JDTypeMoreBean.FirstClassInfoBean bean = ((List<JDTypeMoreBean.FirstClassInfoBean>) list).get(position);
            // This uses the same rule as index (by id before any pick, by position after), so the
            // highlighted row and the scroll target agree. If two rows share the type id, both are
            // highlighted before a pick, while index scrolls to the first of them.
            boolean selected = mIndex < 0 ? TextUtils.equals(mTypeId, bean.id) : mIndex == position;
            tvName.setText(bean.name);
            tvName.setSelected(selected);
            // A selected row gets the highlight text colour on white. Every other row gets the
            // plain text colour on grey.
            tvName.setTextColor(selected ? 0xFFE4393C : 0xFF333333);
            itemView.setBackgroundColor(selected ? 0xFFFFFFFF : 0xFFF5F5F5);
            return bean;
        }
    }
}
