/*
 * Static prompts opened from store and web pages. show() asks through a TipsHelper dialog before
 * opening the dialer with a number. shareThirdPlatform() shows a full-screen popup with two WeChat
 * targets and a cancel area, and forwards the choice to SharedHelper.shareThirdPlatform. The
 * overloads without a context use HuiApplication's top activity and return quietly when it is
 * null; exceptions are logged rather than thrown.
 */
package com.lorrilio.lifes.talvolix.override.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talvolix.commonlib.callback.view.DialogCallback;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.ToastHandler;
import com.talvolix.network.helper.TipsHelper;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.R;

/**
 * Call and share prompts of the store and web pages.
 */
public final class MultipleHelper {

    private MultipleHelper() {
    }

    /** Asks before dialling number, over the top activity. */
    public static void show(String number) {
        // The top activity may be null; the overload below then returns without showing anything.
        show(HuiApplication.getTopActivity(), number);
    }

    /** Asks before dialling number (the dialer opens with it). */
    public static void show(final Context context, final String number) {
        if (context == null) return;
        // With no number, only a toast is shown and no dialog opens.
        if (StringHandler.isEmpty(number)) {
            ToastHandler.builder.display("暂无联系方式");
            return;
        }
        TipsHelper.showDialog(context, "拨打电话", number, "取消", "呼叫", new DialogCallback() {
            @Override
            public void onClick(int which, Object... dialog) {
                // The dialog is closed whichever button was pressed; only which == 1, taken as the
                // "呼叫" choice, goes on to dial.
                close(dialog);
                if (1 == which) {
                    try {
                        // ACTION_DIAL only opens the dialer with the number filled in, so the user
                        // still confirms the call there.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
                        // Starting an activity from a non-Activity context, such as the
                        // application, needs FLAG_ACTIVITY_NEW_TASK.
                        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }
            }
        });
    }

    /** The share sheet (chat or Moments) over the top activity. */
    public static void shareThirdPlatform(final String title, final String content, final String icon, final String url) {
        final Activity activity = HuiApplication.getTopActivity();
        if (activity == null) return;
        try {
            View view = View.inflate(activity, R.layout.share_pop_layout, null);
            // The popup fills the whole window; the translucent background set below dims the page
            // behind the sheet.
            final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View.OnClickListener listener = v -> {
                // share_one_tv sends like = 1 (chat) and share_two_tv sends 0 (Moments); the
                // cancel area, like either button, only dismisses.
                if (v.getId() == R.id.share_one_tv || v.getId() == R.id.share_two_tv)
                    SharedHelper.shareThirdPlatform(v.getId() == R.id.share_one_tv ? 1 : 0, title, content, icon, url);
                window.dismiss();
            };
            view.findViewById(R.id.share_one_tv).setOnClickListener(listener);
            view.findViewById(R.id.share_two_tv).setOnClickListener(listener);
            view.findViewById(R.id.cancle_share_layout).setOnClickListener(listener);
            // A focusable popup receives key and outside-touch events, so back can dismiss it.
            window.setFocusable(true);
            window.setBackgroundDrawable(new ColorDrawable(0x20000000));
            // With clipping disabled the popup may extend past the screen bounds, over the system
            // bars.
            window.setClippingEnabled(false);
            // When a virtual navigation bar is present, the y offset lifts the bottom-anchored
            // popup by its height so the buttons stay above it.
            window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                    !ViewHelper.hasNavigationBar() ? 0 : ViewHelper.getVirtualHeight());
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
