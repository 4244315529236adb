/*
 * Robolectric tests that drive the app's web screens by calling their JavaScript bridge methods
 * directly, as a page would. They then read the WebView shadow's last loaded URL, which holds both
 * the page address and any "javascript:" call the screen makes to answer the page. Payment tests
 * gather listener calls and local broadcasts into one list through listen(), so success, error and
 * cancel outcomes are compared as ordered strings. WeChat tests build the entry activities from an
 * intent that carries a prepared response. Most tests first sign in through login(), and the URLs
 * they check carry the stored token and username.
 */
package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorrilio.lifes.talvolix.inter.PayResultListener;
import com.lorrilio.lifes.talvolix.override.push.helper.RSAHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressActivity;
import com.lorrilio.lifes.talvolix.override.ui.fragment.WebLoadFragment;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.home.QRActivity;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadSuperMarketActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.MessageHtmlActivity;
import com.lorrilio.lifes.talvolix.ui.pack.IncomeDetailsActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Order_Details_Activity;
import com.lorrilio.lifes.talvolix.ui.mine.Save_MoneyBill_Activity;
import com.lorrilio.lifes.talvolix.utils.PayListenerUtils;
import com.lorrilio.lifes.talvolix.utils.PayUtils;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.lifes.talvolix.wxapi.WXEntryActivity;
import com.lorrilio.lifes.talvolix.wxapi.WXPayEntryActivity;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

/** Web pages and the JS bridge, payments, WeChat auth and share results. */
public class WebTest extends ExternalEventsFlow {

    /**
     * An Alipay payload: the order string sits under data.aliparam. alipayAnswersUnpaid uses it
     * for a result that is neither paid nor cancelled.
     */
    static final String ALIPAY = "{\"data\":{\"aliparam\":\"app_id=2021&method=alipay.trade.app.pay&biz_content=%7B%7D&sign=x\"}}";
    /**
     * A WeChat Pay payload, with its request fields under data. WeChat is not installed here, so
     * kaika shows a toast and PayUtils.pay returns false for it.
     */
    static final String WECHAT = "{\"data\":{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\",\"noncestr\":\"n\",\"timestamp\":1,\"sign\":\"s\"}}";

    /** The member's HUI card tab: its web page, with the bridge the page calls as "android". */
    static WebLoadFragment huiTab(OldMainActivity main) {
        // The tap waits until the stored HUI card URL looks like an http link. String.valueOf
        // turns a missing value into "null", so a missing value fails the check instead of
        // throwing.
        assertTrue(idle(() -> String.valueOf(SPUtil.get("huicardurl")).startsWith("http")));
        tap(main, R.id.bot_rel_hui);
        return fragment(main, WebLoadFragment.class);
    }

    /**
     * This also returns "javascript:" URLs, so the same helper reads both the page address and the
     * screen's answers to the page.
     */
    static String loaded(WebView w) {
        return shadowOf(w).getLastLoadedUrl();
    }

    @Test
    public void huiCardPageAndBridge() throws Exception {
        OldMainActivity main = login();
        WebLoadFragment web = huiTab(main);
        String url = loaded(web.mWebView);
        // The tab's URL is the card page for card C100, with the app's current token and Hshapp=1
        // appended as query parameters.
        assertTrue(url, url.startsWith("http://test.backend.example/TalvoLix_Api/CardBag/HuiCard.php?cardId=C100&")
                && url.contains("&token=" + HuiApplication.getInstance().getTocken()) && url.contains("&Hshapp=1"));
        // The fetched page must mention the card id or at least carry an h3 heading.
        assertTrue(page(url).contains("C100") || page(url).contains("<h3>"));
        // The fragment registers itself as the "android" interface, so the calls below go straight
        // to its methods.
        assertEquals(web, shadowOf(web.mWebView).getJavascriptInterface("android"));
        assertFalse(web.getView().findViewById(R.id.iv_back).isShown()); // the tab binds no 返回
        // the page asks for an address: the address screen answers, the page gets its id
        web.chooseAddress("0");
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AddressActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("id", "A7"));
        // The answer is polled through idle rather than asserted at once.
        assertTrue(idle(() -> "javascript:addressIdReturn(\"A7\")".equals(loaded(web.mWebView))));
        // the page opens the card bag page, signed in
        web.setCard();
        // setCard starts HomeWebActivity, and follow returns that started screen so its WebView
        // can be read.
        HomeWebActivity bag = follow(main, HomeWebActivity.class);
        String bagUrl = loaded(bag.mWebView);
        assertTrue(bagUrl, bagUrl.contains("/TalvoLix_Api/CardBag/CardBagNew.php?username="));
        assertTrue(page(bagUrl).contains("我的HUI卡"));
        // the card bag page shares the app: the share link comes from the server, WeChat is not installed
        bag.shared(1);
        assertEquals("没有安装微信", awaitToast("没有安装微信"));
        assertTrue(page(SPUtil.get("shareUrl")).contains("林小岚邀请您"));
    }

    @Test
    public void supermarketPageLocates() throws Exception {
        // Only the signed-in state matters here, because the screen adds the username and token to
        // the URL it loads.
        login();
        // the HUI tab of a non-member opens the supermarket page so
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebLoadSuperMarketActivity.class)
                .putExtra("url", "http://test.backend.example/TalvoLix_Api/CardBag/HuiCard.php").putExtra("zoom", "0");
        WebLoadSuperMarketActivity shop = Robolectric.buildActivity(WebLoadSuperMarketActivity.class, open).setup().get();
        String url = loaded(shop.mWebView);
        // The screen appends username, token and Hshapp=1 to the given URL, unlike
        // MessageHtmlActivity, which loads its URL unchanged.
        assertTrue(url, url.contains("HuiCard.php?username=") && url.contains("&token=" + HuiApplication.getInstance().getTocken() + "&Hshapp=1"));
        // The argument is JSON that names the page's success and failure callbacks. A fix arrives,
        // so onLoc is called with an object holding "lng".
        shop.getLocation("{\"success\":\"onLoc\",\"failed\":\"noLoc\"}");
        assertTrue(idle(() -> loaded(shop.mWebView).startsWith("javascript:onLoc({")));
        assertTrue(loaded(shop.mWebView).contains("\"lng\":"));
        // its 返回 shows here, where it closes the page
        assertTrue(shop.findViewById(R.id.iv_back).isShown());
        tap(shop.findViewById(R.id.iv_back));
        assertTrue(shop.isFinishing());
    }

    @Test
    public void shopPageStaysOnVolumeKey() throws Exception {
        login();
        // a shop's page (its business id given) stays open while the user turns the volume down
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebLoadSuperMarketActivity.class)
                .putExtra("url", "http://test.backend.example/TalvoLix_Api/CardBag/HuiCard.php").putExtra("zoom", "0").putExtra("busId", "202");
        WebLoadSuperMarketActivity shop = Robolectric.buildActivity(WebLoadSuperMarketActivity.class, open).setup().get();
        shop.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(shop.isFinishing());
    }

    @Test
    public void bridgeChecks() throws Exception {
        OldMainActivity main = login();
        WebLoadFragment web = huiTab(main);
        // With an empty latitude and longitude the bridge shows 暂无地理位置 instead of opening a map.
        web.launchMap("", "", "店", "地址");
        assertEquals("暂无地理位置", toast());
        web.kaika(WECHAT);
        assertEquals("没有安装微信", toast());
        // openQR starts QRActivity for a result. A result with id Q1 and type 0 goes back to the
        // page as scanQR("Q1").
        web.openQR(0);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(QRActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("id", "Q1").putExtra("type", 0));
        assertTrue(idle(() -> "javascript:scanQR(\"Q1\")".equals(loaded(web.mWebView))));
        // Sharing a poster image opens a popup instead of a toast, and the check waits for its
        // share_thr_tv view.
        web.shared("http://test.backend.example/TalvoLix_Api/Static/p5.png"); // the page shares a poster: its words on a white box
        assertTrue(idle(() -> popup() != null && popup().getContentView().findViewById(R.id.share_thr_tv) != null));
        grounded(popup().getContentView());
    }

    @Test
    public void messagePageRoutes() {
        String url = "http://test.backend.example/TalvoLix_Api/CardBag/HuiCard.php?cardId=C100";
        MessageHtmlActivity msg = Robolectric.buildActivity(MessageHtmlActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageHtmlActivity.class).putExtra("url", url)).setup().get();
        // The message screen loads the given URL as it is, without appending sign-in parameters.
        assertEquals(url, loaded((WebView) msg.findViewById(R.id.mWebView)));
        // getOrder starts Order_Details_Activity, getDettail("1") starts IncomeDetailsActivity and
        // getDettail("2") starts Save_MoneyBill_Activity.
        msg.getOrder("O1", "3");
        msg.getDettail("1");
        msg.getDettail("2");
        // newest first
        String[] pages = {Save_MoneyBill_Activity.class.getName(), IncomeDetailsActivity.class.getName(), Order_Details_Activity.class.getName()};
        // getNextStartedActivity returns the latest start first, so the three starts are read back
        // in reverse: the "2" detail, then the "1" detail, then the order.
        for (String page : pages) assertEquals(page, shadowOf(msg).getNextStartedActivity().getComponent().getClassName());
    }

    /** A link within the opened page's site loads in place; a link to another site opens outside the app. */
    @Test
    public void linksToOtherSitesOpenOutside() {
        String url = "http://test.backend.example/TalvoLix_Api/CardBag/HuiCard.php?cardId=C100";
        // next differs from url only in the card id and stays on the same host; other is on
        // another host.
        String next = url.replace("C100", "C101"), other = "http://other.example/page";
        Context app = RuntimeEnvironment.getApplication();
        Activity[] screens = {Robolectric.buildActivity(MessageHtmlActivity.class, new Intent(app, MessageHtmlActivity.class).putExtra("url", url)).setup().get(),
                Robolectric.buildActivity(HomeWebActivity.class, new Intent(app, HomeWebActivity.class).putExtra("url", url)).setup().get()};
        for (Activity screen : screens) {
            WebView page = screen.findViewById(R.id.mWebView);
            WebViewClient client = shadowOf(page).getWebViewClient();
            // The client handles both links (returns true). The same-site link is loaded into the
            // page itself.
            assertTrue(client.shouldOverrideUrlLoading(page, next));
            assertTrue(loaded(page), loaded(page).startsWith(next));
            assertTrue(client.shouldOverrideUrlLoading(page, other));
            // The other-site link leaves the last loaded URL at next and starts an ACTION_VIEW
            // intent for it instead.
            assertTrue(loaded(page), loaded(page).startsWith(next));
            Intent out = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals(other, out.getDataString());
        }
    }

    /** On the sign-in page back asks the page for its notice and keeps the screen. */
    @Test
    public void signPageBackAsksPage() {
        HomeWebActivity sign = Robolectric.buildActivity(HomeWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeWebActivity.class)
                .putExtra("url", "http://test.backend.example/TalvoLix_Api/signed.php")).setup().get();
        // A full down-and-up back press is sent. The sign-in page answers by calling
        // showSignNotice instead of closing.
        sign.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        sign.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(idle(() -> "javascript:showSignNotice()".equals(loaded(sign.mWebView))));
        assertFalse(sign.isFinishing());
    }

    /** Back with a page behind it steps back within the message page and keeps the screen. */
    @Test
    public void messagePageBackStepsBack() {
        String url = "http://test.backend.example/TalvoLix_Api/CardBag/HuiCard.php?cardId=C100";
        MessageHtmlActivity msg = Robolectric.buildActivity(MessageHtmlActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageHtmlActivity.class).putExtra("url", url)).setup().get();
        WebView page = msg.findViewById(R.id.mWebView);
        // Two history entries make the page able to go back, so back calls goBack once rather than
        // finishing the screen.
        shadowOf(page).pushEntryToHistory(url);
        shadowOf(page).pushEntryToHistory(url.replace("C100", "C101")); // a link followed within the page
        msg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        msg.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(msg.isFinishing());
    }

    @Test
    public void alipayAnswersUnpaid() throws Exception {
        OldMainActivity main = login();
        WebLoadFragment web = huiTab(main);
        // The recorder is set up before paying so that no outcome is missed.
        List<String> heard = listen();
        web.wxPay(ALIPAY);
        assertTrue(idle(() -> !heard.isEmpty()));
        // neither paid (9000) nor cancelled (6001): an error, told as wx_pay_reg
        assertEquals("[error, wx_pay_reg]", heard.toString());
        // The toast reads 用户取消, even though the listener heard an error.
        assertEquals("用户取消", toast());
    }

    @Test
    public void payloadShapes() {
        // The activity is built but not set up; PayUtils only needs it as an Activity.
        Activity a = Robolectric.buildActivity(OldMainActivity.class).get();
        // A payload without aliparam or WeChat fields is refused with false.
        assertFalse(PayUtils.getInstance(a).pay("{\"data\":{}}"));
        // WeChat Pay is tried, but WeChat is not installed here
        assertFalse(PayUtils.getInstance(a).pay(WECHAT));
    }

    /** Signatures are SHA-256 with RSA, and verify with the matching public key. */
    @Test
    public void signaturesUseSha256() throws Exception {
        RSAHelper rsa = RSAHelper.getInstance();
        // The key pair uses the provider's default RSA key size.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        byte[] data = "order=O1".getBytes();
        // The private key is handed to the helper in its encoded string form. decode must reverse
        // encode for the returned signature, or the JDK check below fails.
        String sign = rsa.signature(rsa.encode(keys.getPrivate().getEncoded()), data);
        Signature check = Signature.getInstance("SHA256withRSA");
        check.initVerify(keys.getPublic());
        check.update(data);
        assertTrue(check.verify(rsa.decode(sign)));
        // The helper's own verify must agree with a SHA256withRSA check made directly through
        // java.security.
        assertTrue(rsa.verify(rsa.encode(keys.getPublic().getEncoded()), data, sign));
    }

    @Test
    public void wechatPayResults() {
        List<String> heard = listen();
        // Result codes 0, -1 and -2 map in order to success/wx_pay_success, error/wx_pay_fail and
        // cancel/wx_pay_reg. The listener entry comes before the broadcast each time.
        for (int code : new int[]{0, -1, -2}) {
            PayResp resp = new PayResp();
            resp.errCode = code;
            Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWechat(WXPayEntryActivity.class, resp)).setup().get();
            // Each entry screen finishes itself once it has passed the result on.
            assertTrue(idle(entry::isFinishing));
        }
        assertEquals("[success, wx_pay_success, error, wx_pay_fail, cancel, wx_pay_reg]", heard.toString());
    }

    @Test
    public void wechatAuthStoresCode() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "AUTH-1";
        // A successful auth stores its code under authcode and sends an application broadcast, not
        // a local one, with the action authlogin.
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWechat(WXEntryActivity.class, resp)).setup().get();
        assertEquals("AUTH-1", SharedPrefsHelper.getValue("authcode"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("authlogin", sent.get(sent.size() - 1).getAction());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void wechatErrors() {
        // Each row holds a response type, its error code and the toast expected. The share failure
        // uses SendMessageToWX.Resp, while the auth cases use SendAuth.Resp.
        Object[][] cases = {{new SendAuth.Resp(), BaseResp.ErrCode.ERR_AUTH_DENIED, "授权失败"},
                {new SendAuth.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL, "用户取消"},
                {new SendAuth.Resp(), BaseResp.ErrCode.ERR_COMM, "未知错误"},
                {new SendMessageToWX.Resp(), BaseResp.ErrCode.ERR_SENT_FAILED, "分享失败"}};
        for (Object[] c : cases) {
            BaseResp resp = (BaseResp) c[0];
            resp.errCode = (int) c[1];
            Robolectric.buildActivity(WXEntryActivity.class, fromWechat(WXEntryActivity.class, resp)).setup();
            assertEquals(c[2], toast());
        }
    }

    /** Records the payment listeners' calls and the payment broadcasts, in order. */
    static List<String> listen() {
        // The payment listener and the receiver both write to this one list, so the order across
        // the two sources is kept.
        List<String> heard = new ArrayList<>();
        Context app = RuntimeEnvironment.getApplication();
        PayListenerUtils.getInstance(app).addListener(new PayResultListener() {
            public void onPaySuccess() { heard.add("success"); }
            public void onPayError() { heard.add("error"); }
            public void onPayCancel() { heard.add("cancel"); }
        });
        // These three actions are registered with LocalBroadcastManager, so only local broadcasts
        // are recorded. wx_pay_reg also reports the Alipay error.
        IntentFilter f = new IntentFilter("wx_pay_success");
        f.addAction("wx_pay_fail");
        f.addAction("wx_pay_reg");
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent i) { heard.add(i.getAction()); }
        }, f);
        return heard;
    }
}
