/*
 * Shows a two-button prompt whose title, message and optional clickable span are stored by chained
 * setters and only copied into the views inside initView, so they must be set before the view is
 * built. A click on the cancel button dismisses the dialog unless onCancelDouble was called first.
 */
package com.lorrilio.lifes.talvolix.override.widget.basedialog;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.R;

public class AskDialog extends BaseFragDialog implements View.OnClickListener {

    private TextView tvCancel, tvConfirm;
    /**
     * These defaults are shown whenever setTitle or setMessage is not called.
     */
    private String titleRes = "标题", messageRes = "文本";
    private boolean cancelType = false;
    private SpannableString spannableString = null;

    public AskDialog(Object outHost, float run_bg, boolean canCancel, boolean outInterfere, int width, int height) {
        super(outHost, run_bg, canCancel, outInterfere, width, height);
    }

    @Override
    public void initView(View view) {
        tvCancel = view.findViewById(R.id.tv_dialog_cancel);
        tvConfirm = view.findViewById(R.id.tv_dialog_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        TextView tvMessage = view.findViewById(R.id.tv_dialog_message);
        tvTitle.setText(titleRes);
        tvMessage.setText(messageRes);
        if (spannableString != null) {
            tvMessage.append(spannableString);
            // LinkMovementMethod lets ClickableSpan parts of the appended text react to taps;
            // without it they render but do nothing.
            tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public AskDialog setLinkSpan(SpannableString span) {
        this.spannableString = span;
        return this;
    }

    public AskDialog setTitle(String title) {
        this.titleRes = title;
        return this;
    }

    public AskDialog setMessage(String message) {
        this.messageRes = message;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the cancel id is handled in this method, so a confirm click gets no action here.
        if (v.getId() == R.id.tv_dialog_cancel) {
            if (cancelType)
                return;
            dismiss();
        }
    }

    /**
     * 取消按钮不再关闭对话框
     */
    public AskDialog onCancelDouble() {
        cancelType = true;
        return this;
    }

    /**
     * The layout must contain all four ids looked up in initView, or findViewById returns null
     * there.
     */
    public static DialogBuilder<AskDialog> DateBuilder(){
        return new DialogBuilder<AskDialog>(AskDialog.class)
                .setContentView(R.layout.dialog);
    }
}
