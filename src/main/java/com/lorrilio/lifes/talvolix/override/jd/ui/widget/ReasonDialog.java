/*
 * A dialog lists cancel reasons in a RecyclerView, lets the user tick at most one, and collects a
 * free-text reason. onCreate inflates the layout and calls initView, which wires the list, the two
 * buttons and the window size. Tapping a row updates the shared cancelId and the check flags
 * stored in the reason objects themselves. The confirm button reads the typed text at tap time and
 * hands it, with cancelId, to the listener set through setClicklistener; the cancel button only
 * notifies that listener.
 */
package com.lorrilio.lifes.talvolix.override.jd.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.commonlib.helper.Log;
import com.lorrilio.lifes.talvolix.R;
import com.lorrilio.lifes.talvolix.inter.OnItemClickListenter;
import com.lorrilio.lifes.talvolix.override.jd.api.wrapper.JDCancelBean;
import com.lorrilio.lifes.talvolix.override.jd.ui.adapter.Order_reason_pop_Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 原因Dialog
 */

public class ReasonDialog extends AlertDialog {
    Context context;
    List<JDCancelBean.SendInfoBean> sendInfo = new ArrayList<>();
    /**
     * Empty until confirm is tapped; then holds the trimmed text from the reason field.
     */
    String cancelDesc = "";
    /**
     * Empty string means no reason is ticked; otherwise the id of the ticked row.
     */
    String cancelId = "";
    private ClickListenerInterface clickListenerInterface;

    protected ReasonDialog(Context context) {
        super(context);
    }

    protected ReasonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * initView reads the context field, and only this constructor assigns it; the list is kept by
     * reference, so ticking rows changes the caller's objects.
     */
    public ReasonDialog(Context context, List<JDCancelBean.SendInfoBean> sendInfo) {
        super(context);
        this.context = context;
        this.sendInfo = sendInfo;
    }


    protected ReasonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public interface ClickListenerInterface {

        void doCancel();

        void doConfirm(String str, String id);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jd_reason);
        initView();
    }

    /**
     * Shared by both buttons and dispatched on the clicked view id; the listener must already be
     * set through setClicklistener, since it is called without a null check.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.dialog_cancel:
                    clickListenerInterface.doCancel();
                    break;

                case R.id.dialog_sure:
                    cancelDesc = ((EditText) findViewById(R.id.dialog_et_reason)).getText().toString().trim();
                    // When no row is ticked, cancelId is passed as an empty string and the text
                    // may also be empty.
                    clickListenerInterface.doConfirm(cancelDesc, cancelId);
                    break;
            }
        }
    }

    public void setClicklistener(ClickListenerInterface mClickListenerInterface) {
        this.clickListenerInterface = mClickListenerInterface;
    }

    private void initView() {
        RecyclerView mRecyclerView = findViewById(R.id.dialog_recyclerview);
        EditText mEtCancel = findViewById(R.id.dialog_et_reason);
        cancelDesc = mEtCancel.getText().toString().trim();
        RelativeLayout cancelLay = findViewById(R.id.dialog_cancel);
        RelativeLayout sureLay = findViewById(R.id.dialog_sure);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setNestedScrollingEnabled(false);
        Order_reason_pop_Adapter mPopAdapter = new Order_reason_pop_Adapter(context);
        mRecyclerView.setAdapter(mPopAdapter);
        Log.d("TAG", String.valueOf(sendInfo));
        // With a null list the adapter gets no data and no row click handler.
        if (sendInfo != null) {
            mPopAdapter.setData(sendInfo);
            mPopAdapter.setOnItemClickListenter(new OnItemClickListenter() {
                @Override
                public void setOnItemClickListenter(View view, int position) {

                    // Single-choice toggle over every row: with three rows and row 1 ticked,
                    // tapping row 2 unticks row 1, ticks row 2 and sets cancelId to row 2's id;
                    // tapping row 2 again unticks it and clears cancelId.
                    for (int i = 0; i < sendInfo.size(); i++) {
                        if (i == position) {
                            if (sendInfo.get(i).isCheck()) {
                                sendInfo.get(i).setCheck(false);
                                cancelId = "";
                            } else {
                                sendInfo.get(i).setCheck(true);
                                cancelId = sendInfo.get(i).id;
                            }
                        } else {
                            sendInfo.get(i).setCheck(false);
                        }
                    }
                    // Refreshes the whole list because the tap may have changed any row's check
                    // flag.
                    mPopAdapter.notifyDataSetChanged();
                }
            });
        }


        cancelLay.setOnClickListener(new clickListener());
        sureLay.setOnClickListener(new clickListener());

        // Sizing runs after setContentView in onCreate, so it acts on the dialog's live window.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        // A factor of 1.0 makes the dialog as wide as the screen; together with bottom gravity it
        // sits along the lower edge.
        lp.width = (int) (d.widthPixels * 1.0); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
    }
}
