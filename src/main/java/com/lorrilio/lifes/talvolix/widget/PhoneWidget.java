/*
 * Builds a full-screen popup in code: a white 280 dp card centred on a dim backdrop shows a title,
 * the phone number, an optional service-time line, and cancel and call buttons. Instances come
 * only from the build factory, which returns null when no phone number is given. The call button
 * opens the dialer with the number filled in.
 */
package com.lorrilio.lifes.talvolix.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;

import java.util.Map;

/**
 * Customer-service call popup ("phone" and service "time" of the map); also gives the permissions
 * a direct call needs.
 */
public class PhoneWidget extends PopupWindow {

    /** The permissions to ask before calling. */
    public static String[] build() {
        // A fresh array on each call, holding only CALL_PHONE.
        return new String[]{Manifest.permission.CALL_PHONE};
    }

    /** The popup for map's "phone" and "time", or null without a phone number. */
    public static PhoneWidget build(Activity activity, Map<String, String> map) {
        // A null map or an empty "phone" gives null, so callers must check before showing the
        // popup.
        String phone = map == null ? null : map.get("phone");
        if (activity == null || StringHandler.isEmpty(phone)) return null;
        return new PhoneWidget(activity, phone, map.get("time"));
    }

    private PhoneWidget(final Activity activity, final String phone, String time) {
        // The content fills the screen, so the translucent background set below acts as a dim
        // backdrop over the whole window.
        super(new FrameLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Density turns dp sizes into px: 16 dp at density 3 is 48 px.
        float dp = activity.getResources().getDisplayMetrics().density;
        FrameLayout root = (FrameLayout) getContentView();
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        int pad = (int) (16 * dp);
        card.setPadding(pad, pad, pad, pad);
        card.addView(text(activity, "客服电话", 16, Color.BLACK));
        card.addView(text(activity, phone, 18, Color.parseColor("#FF561B")));
        // The time line is added only when "time" is non-empty.
        if (!StringHandler.isEmpty(time)) card.addView(text(activity, StringHandler.format("服务时间：%s", time), 13, Color.GRAY));
        LinearLayout buttons = new LinearLayout(activity);
        TextView cancel = text(activity, "取消", 15, Color.GRAY), call = text(activity, "呼叫", 15, Color.parseColor("#FF561B"));
        // Weight 1 each with zero width splits the row into two equal halves, 44 dp tall.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, (int) (44 * dp), 1));
        buttons.addView(call, new LinearLayout.LayoutParams(0, (int) (44 * dp), 1));
        card.addView(buttons);
        root.addView(card, new FrameLayout.LayoutParams((int) (280 * dp), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A tap on the backdrop closes the popup.
        root.setOnClickListener(v -> dismiss());
        cancel.setOnClickListener(v -> dismiss());
        call.setOnClickListener(v -> {
            // The popup closes before the dialer starts, so it is not left open on return.
            dismiss();
            try {
                // ACTION_DIAL shows the number in the dialer without placing the call; a failure
                // to start it is caught and logged.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            } catch (Throwable e) {
                Log.e(e);
            }
        });
        // Focusable so the popup takes key input, such as back to close it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x60000000));
    }

    private static TextView text(Activity activity, String text, int sp, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        // This 8 is in px, not dp.
        view.setPadding(0, 8, 0, 8);
        return view;
    }
}
