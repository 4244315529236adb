/*
 * Shows a modal message dialog with a title, tip text and either left and right buttons or one
 * middle button, and reports clicks to a DialogCallback. init inflates the layout, wires the
 * buttons and makes the dialog non-cancelable. Each showDialog call fills the texts, stores the
 * callback, turns back-key cancelling off and shows the dialog. The constructing context is kept
 * on the right button's tag so getOriginContext can hand it back.
 */
package com.talvolix.network.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.R;

/**
 * 多个选项dialog
 */
public class MultipleDialog extends Dialog implements View.OnClickListener{
    TextView tv_title;
    TextView tv_tips;
    Button btn_left;
    Button btn_right;
    Button btn_middle;
    View viewLine;
    View view_two_line;
    private DialogCallback mDialogCallback;
    /**
     * While false, onKeyDown swallows the back key and the dialog stays non-cancelable.
     */
    private boolean mBackCancel;

    public MultipleDialog(Context context) {
        this(context, R.style.Dialog);
    }

    public MultipleDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected MultipleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * 初始化布局
     */
    private void init(@NonNull Context context) {
        View view = View.inflate(context, R.layout.dialog_multiple_layout, null);
        this.setContentView(view);
        tv_title = view.findViewById(R.id.tv_title);
        tv_tips = view.findViewById(R.id.tv_tips);
        btn_left = view.findViewById(R.id.btn_left);
        btn_right = view.findViewById(R.id.btn_right);
        btn_middle = view.findViewById(R.id.btn_middle);
        viewLine = view.findViewById(R.id.view_line);
        view_two_line = view.findViewById(R.id.view_two_line);
        // Keeps the context passed in, since Dialog.getContext may return a themed wrapper of it.
        btn_right.setTag(R.id.btn_right,context);
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
        btn_middle.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!mBackCancel && KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_left
                ||id == R.id.btn_right
                ||id == R.id.btn_middle) {
            if (mDialogCallback != null) {
                // The callback gets 1 for the right button and 0 for the left and the middle
                // button alike.
                mDialogCallback.onClick(R.id.btn_right != v.getId() ? 0 : 1, v, this);
            }
        }
    }
    /**
     * Returns the tagged construction context, or getContext() when the tag is missing or reading
     * it fails.
     */
    @NonNull
    public Context getOriginContext() {
        try {
            Object object = btn_right.getTag(R.id.btn_right);
            if (object instanceof Context) {
                return (Context) object;
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return getContext();
    }

    /**
     * Sets the type of the dialog's window; a null window is ignored, errors are logged, and the
     * dialog is returned for chaining.
     */
    @NonNull
    public MultipleDialog setType(int type) {
        try {
            Window window = getWindow();
            if (window != null) {
                window.setType(type);
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return this;
    }
    /**
     * Sets back-key handling and cancelability together; every showDialog resets this to false, so
     * call it after showDialog to allow back cancelling.
     */
    @NonNull
    public MultipleDialog setBackCancel(boolean backCancel) {
        this.mBackCancel = backCancel;
        setCancelable(backCancel);
        return this;
    }
    /**
     * Two-button form without a title; passes a null title to the five-argument overload.
     */
    @NonNull
    public MultipleDialog showDialog(@Nullable DialogCallback dialogCallback, @NonNull CharSequence tips
            , @NonNull CharSequence left, @NonNull CharSequence right) {
        return showDialog(null
                , tips, left, right, dialogCallback);
    }
    @NonNull
    public MultipleDialog showDialog(@Nullable CharSequence title, @NonNull CharSequence tips
            , @NonNull CharSequence left, @NonNull CharSequence right, @Nullable DialogCallback dialogCallback) {
        // Sets texts only, not visibility, so the buttons show as the layout or an earlier call
        // left them.
        setBackCancel(false);
        tv_title.setText(title);
        tv_tips.setText(tips);
        btn_left.setText(left);
        btn_right.setText(right);
        mDialogCallback = dialogCallback;
        show();
        return this;
    }

    @NonNull
    public MultipleDialog showDialog(@Nullable CharSequence title, @NonNull CharSequence tips, @NonNull CharSequence middle, @Nullable DialogCallback dialogCallback) {
        setBackCancel(false);
        tv_title.setText(title);
        tv_tips.setText(tips);
        // Hides both side buttons and their separator lines so only the middle button remains.
        viewLine.setVisibility(View.GONE);
        btn_left.setVisibility(View.GONE);
        view_two_line.setVisibility(View.GONE);
        btn_right.setVisibility(View.GONE);
        btn_middle.setText(middle);
        btn_middle.setVisibility(View.VISIBLE);
        mDialogCallback = dialogCallback;
        show();
        return this;
    }
}
