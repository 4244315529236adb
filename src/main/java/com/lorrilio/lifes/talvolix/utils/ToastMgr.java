/*
 * Enum singleton that shows messages in a custom centered toast built from the toast layout. init
 * must run first to create the toast. destroyToast drops it again, after which the two-argument
 * display falls back to ToastHandler.
 */
package com.lorrilio.lifes.talvolix.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talvolix.commonlib.helper.ToastHandler;
import com.lorrilio.lifes.talvolix.R;

public enum ToastMgr {
    builder;
    private Toast toast;
    private View view1;
    private TextView view;
    private TextView tv;
    private Context context;

    /**
     * Keeps the given context and builds one Toast that every display call reuses, so a new
     * message replaces the text of that same toast.
     */
    public void init(Context context) {
        this.context = context;
        toast = new Toast(context);
        view1 = LayoutInflater.from(context).inflate(R.layout.toast, null);
        tv = (TextView) view1.findViewById(R.id.toast_text);
        toast.setView(view1);
    }

    public void display(CharSequence msg, int duration) {
        // Uses the toast built in init with the given duration; falls back to ToastHandler
        // when init has not run.
        if (toast == null) {
            ToastHandler.builder.display(msg);
            return;
        }
        tv.setText(msg);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    public void cancle() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Null or empty messages are ignored. Unlike the two-argument form this has no fallback, so it
     * needs init to have run and destroyToast not to have run since.
     */
    public void display(CharSequence msg) {
        if (msg == null){
            return;
        }
        if(msg.length() == 0)
            return;
        tv.setText(msg);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
    public void destroyToast(){
        toast=null;
        tv=null;
        view1=null;
        context=null;
    }
}
