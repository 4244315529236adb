package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talvolix.baselib.constant.AppConfig;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.StubServer;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** P10 tests: the stand-in server up, a member logged in through the login screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class P10Support {

    static final String MEMBER = "13800000000";

    @Before
    public void serverUp() {
        AppHost.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    /** Logs the member in on the login screen (agree, phone, SMS code from the server's log) and opens the main screen. */
    static OldMainActivity login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (Fragment f : login.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                ((DialogFragment) f).getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        type(login, R.id.et_type_one, MEMBER);
        tap(login, R.id.tv_value_two);
        assertTrue(AppHost.idleUntil(() -> StubServer.lastSmsCode(MEMBER) != null, 8000));
        type(login, R.id.et_type_two, StubServer.lastSmsCode(MEMBER));
        tap(login, R.id.tv_submit_login);
        return (OldMainActivity) follow(login);
    }

    /** Waits until from asks for another screen and opens it. */
    static Activity follow(Activity from) {
        assertTrue("no screen from " + from.getClass().getSimpleName() + ", toast " + toast(),
                AppHost.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 8000));
        return AppHost.next(from);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle(200);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(200);
    }

    static void idle(long ms) {
        AppHost.idleUntil(() -> false, ms);
    }

    /** The last toast's text (the app draws its own toast view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join(" ", AppHost.visibleTexts(t.getView()));
    }

    /** The shown fragment of type cls in a. */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Taps the view showing text in the latest dialog. */
    static void tapDialog(String text) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no " + text, v);
        v.performClick();
        idle(200);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        return null;
    }

    /** What the server answers for a page url (as the WebView would load it, through the proxy). */
    static String page(String url) throws Exception {
        try (InputStream in = new URL(new URI(url).toASCIIString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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
