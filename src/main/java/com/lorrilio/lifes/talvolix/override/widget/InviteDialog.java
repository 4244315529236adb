/*
 * Modal invite dialog. init inflates its layout, lets ButterKnife fill the package-private view
 * fields, and blocks dismissal by outside touch or the back key. showDialog fills in the texts,
 * stores a callback and shows the dialog. Each button click goes to that callback with index 1 for
 * the right button and 0 for the others; onClick itself never dismisses the dialog.
 */
package com.lorrilio.lifes.talvolix.override.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.talvolix.commonlib.callback.view.DialogCallback;
import com.lorrilio.lifes.talvolix.override.helper.ViewHelper;

/**
 * InviteDialog
 */
public class InviteDialog extends Dialog {

  /**
   * Package-private so the generated InviteDialog$$ViewBinder in the same package can assign these
   * fields.
   */
  TextView tv_title;
  TextView tv_tips;
  TextView tv_content;
  TextView tv_more;
  Button btn_left;
  Button btn_right;
  Button btn_middle;
  View viewLine;
  View view_two_line;

  private DialogCallback mDialogCallback;
  /**
   * While false, onKeyDown consumes the back key, so the key never reaches the dialog's default
   * handling.
   */
  private boolean mBackCancel;

  public InviteDialog(@NonNull Context context) {
    this(context, com.lorrilio.lifes.talvolix.R.style.Dialog);
  }

  public InviteDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    init(context);
  }

  protected InviteDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
    init(context);
  }

  private void init(Context context) {
    setContentView(View.inflate(context, com.lorrilio.lifes.talvolix.R.layout.dialog_invite_layout, null));
    ButterKnife.bind(this);
    setCanceledOnTouchOutside(false);
    setCancelable(false);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (!mBackCancel && KeyEvent.KEYCODE_BACK == keyCode) return true;
    return super.onKeyDown(keyCode, event);
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case com.lorrilio.lifes.talvolix.R.id.btn_left:
      case com.lorrilio.lifes.talvolix.R.id.btn_middle:
      case com.lorrilio.lifes.talvolix.R.id.btn_right:
        if (null != mDialogCallback)
          mDialogCallback.onClick(com.lorrilio.lifes.talvolix.R.id.btn_right == view.getId() ? 1 : 0, view, this);
        break;
    }
  }

  /**
   * Sets both the back-key flag and the Dialog's cancelable state, so the two stay in step.
   */
  public InviteDialog setBackCancel(boolean backCancel) {
    mBackCancel = backCancel;
    setCancelable(backCancel);
    return this;
  }

  public InviteDialog showDialog(CharSequence title, CharSequence tips,
                                 CharSequence content, CharSequence more,
                                 CharSequence btnLeft, CharSequence btnRight,
                                 DialogCallback dialogCallback) {
    // showDialog always resets back-cancel to false, so call setBackCancel(true) after it to allow
    // dismissal with the back key.
    setBackCancel(false);
    tv_title.setText(title);
    tv_tips.setText(tips);
    tv_content.setText(content);
    // ViewHelper.setVisibility shows or hides the content and extra lines based on their text.
    ViewHelper.setVisibility(tv_content, content);
    tv_more.setText(more);
    ViewHelper.setVisibility(tv_more, more);
    // Only the left and right labels are set here; the middle button keeps the text from its
    // layout.
    btn_left.setText(btnLeft);
    btn_right.setText(btnRight);
    mDialogCallback = dialogCallback;
    show();
    return this;
  }
}
