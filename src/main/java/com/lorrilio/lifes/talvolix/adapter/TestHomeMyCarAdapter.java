/*
 * Shows card groups in an outer RecyclerView whose rows are built in code: a title TextView over a
 * nested RecyclerView with its own TestHomeMyCarItemAdapter. Each bind makes a fresh inner adapter
 * and wires its tap and refresh callbacks to this adapter's listener, the host fragment and a
 * plate-number AlertDialog. At most one dialog is tracked in mDialog, and a valid tap closes the
 * previous one first. The host must be a TestHomeMyCarOneFragment, because the callbacks cast it
 * to reach presenter and onRefresh.
 */
package com.lorrilio.lifes.talvolix.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.callback.view.DialogCallback;
import com.lorrilio.lifes.talvolix.entity.MineCardData;
import com.lorrilio.lifes.talvolix.ui.home.test.TestHomeMyCarOneFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The card bag by group: each group's title over its cards (TestHomeMyCarItemAdapter). Tapping a
 * red packet receives it (the host's presenter); tapping a car-wash card asks for the plate number
 * of the car to bind the cards to (onBind) or calls the service (onPhone); dismiss closes that
 * question.
 */
public class TestHomeMyCarAdapter extends RecyclerView.Adapter<TestHomeMyCarAdapter.GroupHolder> {

    public interface OnItemListenter {
        void onBind(String id);

        void onPhone();
    }

    private final Context mContext;
    private final Fragment mHost;
    private final List<MineCardData.DataBean.ListBeanX> mGroups = new ArrayList<>();
    /**
     * Set through setOnItemClickListenter; while it is null every card tap is ignored, red packets
     * included.
     */
    private OnItemListenter mListener;
    /**
     * The plate dialog currently shown, or null after dismiss.
     */
    private Dialog mDialog;

    /** @param host the fragment showing the list */
    public TestHomeMyCarAdapter(Context context, Fragment host) {
        mContext = context;
        mHost = host;
    }

    /**
     * null acts as an empty list; the groups are copied into the adapter's own list.
     */
    public void setData(List<MineCardData.DataBean.ListBeanX> data) {
        mGroups.clear();
        if (data != null) mGroups.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListenter(OnItemListenter listener) {
        mListener = listener;
    }

    public void dismiss() {
        DialogCallback.dismiss(mDialog);
        mDialog = null;
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(mContext);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(16);
        // 10dp in pixels: at density 3.0 pad is 30, so the title gets 30px on three sides and 15px
        // at the bottom.
        int pad = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad / 2);
        RecyclerView list = new RecyclerView(mContext);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        // The inner list does not scroll on its own, so it moves together with the outer list.
        list.setNestedScrollingEnabled(false);
        root.addView(title);
        root.addView(list);
        return new GroupHolder(root, title, list);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        final MineCardData.DataBean.ListBeanX group = mGroups.get(position);
        holder.title.setText(group.title);
        // A new inner adapter on every bind, so its callbacks capture this position's cards and
        // never those of a recycled row.
        TestHomeMyCarItemAdapter adapter = new TestHomeMyCarItemAdapter(mContext);
        // A null card list becomes empty, so the bounds check below rejects every index.
        final List<MineCardData.DataBean.ListBeanX.ListBean> cards = group.list == null ? new ArrayList<>() : group.list;
        adapter.setData(group.child, cards);
        adapter.setOnItemClickListenter((v, index) -> {
            // No listener or an out-of-range index: nothing happens, and an open dialog stays
            // open.
            if (mListener == null || index < 0 || index >= cards.size()) return;
            dismiss();
            // A red packet is received (立即领取); the car-wash cards are bound to a car: the user
            // enters its plate number.
            final MineCardData.DataBean.ListBeanX.ListBean card = cards.get(index);
            // Integer.parseInt throws NumberFormatException when id is not a decimal integer, and
            // the cast fails if the host is another fragment type.
            if (1 == card.type) ((TestHomeMyCarOneFragment) mHost).presenter.getRedPackAge(card.subType, Integer.parseInt(card.id));
            // Only type 2 goes on to the dialog; type 1 and every other type stop here.
            if (2 != card.type) return;
            final EditText plate = new EditText(mContext);
            plate.setHint("请输入车牌号");
            // The negative button calls onPhone, and the positive button passes the trimmed,
            // possibly empty plate text to onBind; mDialog keeps the shown dialog for dismiss.
            mDialog = new AlertDialog.Builder(mContext).setTitle("绑定爱车").setView(plate)
                    .setNegativeButton("联系客服", (d, w) -> mListener.onPhone())
                    .setPositiveButton("绑定", (d, w) -> mListener.onBind(plate.getText().toString().trim())).show();
        });
        // Any refresh request from the inner list reloads the whole host fragment, whatever the
        // index.
        adapter.setOnItemRefreshListenter((v, index) -> ((TestHomeMyCarOneFragment) mHost).onRefresh());
        holder.list.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return mGroups.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView list;

        GroupHolder(LinearLayout root, TextView title, RecyclerView list) {
            super(root);
            this.title = title;
            this.list = list;
        }
    }
}
