package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.stub.host.AppHost;
import com.talvolix.baselib.constant.AppConfig;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Push, session and web page tests: the member logged in from the app's start. */
public abstract class ExternalEventsFlow extends AppFlow {

    static OldMainActivity login() throws Exception {
        return login(toLogin(), PHONE, null);
    }

    /** Idles until some screen asked to open cls. */
    static boolean opens(Class<?> cls) {
        return opens(cls, WAIT);
    }

    static boolean opens(Class<?> cls, long ms) {
        return AppHost.idleUntil(() -> {
            for (Intent i; (i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) return true;
            return false;
        }, ms);
    }

    /** Taps the view showing text in the latest dialog. */
    static void tapDialog(String text) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no " + text, v);
        tap(v);
    }

    /** The intent WeChat sends back to the app's entry screen with resp. */
    static Intent fromWechat(Class<?> entry, BaseResp resp) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=" + AppConfig.WEACHAT_ID;
        return new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
    }
}
