package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.stub.server.StubServer;

import org.junit.Test;

/** The login screen's checks, one branch each, with the message the code shows. */
public class LoginChecksTest extends AppFlow {

    private static final String NEW = "13700000009";

    /** The checks of a known number's login, in the order a user may meet them on one screen. */
    @Test
    public void knownNumberChecks() throws Exception {
        LoginActivity login = toLogin();
        // Without the agreement ticked no login request is sent.
        phone(login, "13800000000", false);
        type(login, R.id.et_type_two, "123456");
        tap(login, R.id.tv_submit_login);
        assertEquals("请阅读并同意用户协议与隐私政策", awaitToast("请阅读并同意用户协议与隐私政策"));
        agree(login);

        // Submit and get-code both refuse a number shorter than 11 digits; no code is sent.
        phone(login, "1380000", false);
        tap(login, R.id.tv_submit_login);
        assertEquals("请输入正确手机号", awaitToast("请输入正确手机号"));
        tap(login, R.id.tv_value_two);
        assertEquals("请输入正确手机号", awaitToast("请输入正确手机号"));
        assertNull(StubServer.lastSmsCode("1380000"));

        // A number the server calls wrong (state -1) gets the code's own message.
        phone(login, "23800000000", false);
        assertEquals("号码错误，请先重新输入", awaitToast("号码错误，请先重新输入"));

        phone(login, "13800000000", false);
        type(login, R.id.et_type_two, "1234");
        tap(login, R.id.tv_submit_login);
        assertEquals("请输入正确验证码", awaitToast("请输入正确验证码"));

        // A code the server did not issue: the server's message is shown.
        phone(login, "13900000000", false);
        type(login, R.id.et_type_two, "000000");
        tap(login, R.id.tv_submit_login);
        assertEquals("验证码错误或已失效", awaitToast("验证码错误或已失效"));
    }

    /** A new number needs an activation code of 8 to 10 digits, and a store that allows no remote sign-up the user inside its range. */
    @Test
    public void newNumberChecks() throws Exception {
        LoginActivity login = toLogin();
        agree(login);
        phone(login, NEW, true);
        type(login, R.id.et_type_two, "123456");
        type(login, R.id.et_type_three, "8000");
        tap(login, R.id.tv_submit_login);
        assertEquals("请输入正确激活码", awaitToast("请输入正确激活码"));

        assertEquals("蒲公英小火锅(文汇店)", activation(login, "80000004"));
        tap(login, R.id.tv_submit_login);
        assertEquals("会员卡只限店内注册", awaitToast("会员卡只限店内注册"));
    }
}
