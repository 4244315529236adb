/*
 * Progress dialog preset to a horizontal bar that the user cannot dismiss with back or an outside
 * tap.
 */
package com.lorrilio.lifes.talvolix.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Horizontal progress dialog (download progress).
 */
public class CommonProgressDialog extends ProgressDialog {

    public CommonProgressDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
        setCancelable(false);
    }
}
