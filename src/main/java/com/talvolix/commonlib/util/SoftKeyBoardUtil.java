/*
 * Instance wrapper that hides the soft keyboard for an EditText through SystemHelper; the
 * constructor's context is ignored.
 */
package com.talvolix.commonlib.util;

import android.content.Context;
import android.widget.EditText;

import com.talvolix.commonlib.helper.SystemHelper;

public class SoftKeyBoardUtil {

    public SoftKeyBoardUtil(Context context) {
    }

    public void hideKeySoftBoard(EditText editText) {
        SystemHelper.hideSoftKeyboard(editText);
    }
}
