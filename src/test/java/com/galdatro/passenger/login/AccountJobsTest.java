/*
 * Tests of the account screens against the local PassengerServer, mixing taps in the app with
 * direct HTTP posts made by post(). registered() creates an account outside the app so that it
 * starts signed out. PassengerServer.lastCode reads back the SMS code the server issued, so tests
 * can type the right or a wrong code. expireTokens forces the token-refresh path that the last
 * test follows through the address list. Each test uses its own phone number, and UserSession is
 * checked in the app after each step.
 */
package com.galdatro.passenger.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.widget.TextView;

import android.support.design.widget.NavigationView;

import cn.jpush.android.api.JPushInterface;

import com.galdatro.passenger.AppRun;
import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.util.CommUtils;
import com.galdatro.passenger.comm.util.UserSession;
import com.galdatro.passenger.login.ui.ForgetPasswordActivity;
import com.galdatro.passenger.login.ui.LoginActivity;
import com.galdatro.passenger.login.ui.ResetPassworldActivity;
import com.galdatro.passenger.main.ui.MainActivity;
import com.galdatro.passenger.setting.madifyaddress.MadifyadrActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import server.PassengerServer;

/** Jobs 3, 4, 5 and 8: register, log in, forgotten password, log out; and the token refresh of ApiSubscriber. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppRun {

    /** Posts a form to the server as another client would, and returns its JSON answer. */
    private static String post(String path, String form, String token) throws Exception {
        // The path is resolved against the test server's base URL, e.g. "user/sendCode".
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
        // The token header is only sent when a token is given; registration calls pass null.
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) { out.write(form.getBytes(StandardCharsets.UTF_8)); }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // HttpURLConnection's getInputStream throws on an HTTP error status, so this returns
        // bodies of successful answers only; refusals show up as a code inside the JSON, such as
        // 992 after logout.
        try (InputStream in = c.getInputStream()) { in.transferTo(buf); }
        return buf.toString("UTF-8");
    }

    /** An account registered earlier (on another phone): the app starts signed out. */
    private static void registered(String phone, String password) throws Exception {
        post("user/sendCode", "phone=" + phone + "&codeType=0", null);
        // The password is sent as its MD5 hex, and the code is the one the server recorded for the
        // preceding sendCode call.
        post("user/registe", "phone=" + phone + "&password=" + CommUtils.md5Hex(password) + "&code=" + PassengerServer.lastCode(phone), null);
    }

    private static NavigationView drawer(Activity main) {
        return (NavigationView) main.findViewById(R.id.nav_view);
    }

    private static String header(Activity main) {
        return ((TextView) drawer(main).getHeaderView(0).findViewById(R.id.tv_login)).getText().toString();
    }

    /** Opens the screen of an action the app starts (an intent filter of the manifest), as Android would. */
    private static Activity followAction() throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent names an action, not a class, so the package manager matches it against the
        // manifest's filters to find the screen's class.
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo.name;
        // Robolectric records started intents without launching them, so the resolved screen is
        // opened here with the same intent.
        Activity activity = open(Class.forName(name).asSubclass(Activity.class), next);
        run(1000);
        return activity;
    }

    @Test
    public void registerLogsInAndOpensTheMainScreen() throws Exception {
        Activity first = startApp();
        Activity main = signIn(first, "13800000001", "Passw0rd1");
        assertTrue(main instanceof MainActivity);
        // The new main screen clears the task: the first one, with its tabs, is gone.
        assertTrue(first.isDestroyed());
        assertTrue(UserSession.isLoggedIn(main));
    }

    @Test
    public void logInShowsTheAccountInTheHeaderAndAWrongPasswordTheServersMessage() throws Exception {
        registered("13800010401", "Passw0rd1");
        Activity main = startApp();
        drawer(main).getHeaderView(0).performClick();
        Activity login = follow();
        // The keyboard is told that the phone field and the password field take a text password.
        for (int id : new int[]{R.id.activity_phoneNumberEditText, R.id.activity_passwordEditText})
            assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                    ((TextView) login.findViewById(id)).getInputType());
        // A ten-digit number fails the phone format check on the device, before any request is
        // sent.
        type(login, R.id.activity_phoneNumberEditText, "1380001040");
        type(login, R.id.activity_passwordEditText, "Passw0rd1");
        click(login, R.id.login);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.activity_phoneNumberEditText, "13800010401");
        type(login, R.id.activity_passwordEditText, "Wrongpass1");
        click(login, R.id.login);
        // Gives the login request time to get the server's answer, which the next toast shows.
        run(700);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn(login));

        type(login, R.id.activity_passwordEditText, "Passw0rd1");
        click(login, R.id.login);
        run(700);
        main = follow();
        assertTrue(main instanceof MainActivity);
        assertTrue(UserSession.isLoggedIn(main));
        assertEquals("13800010401", header(main));
        // A successful login sets a push alias starting with "passenger_"; logout clears it to an
        // empty string.
        assertTrue(JPushInterface.getRecordedAlias().startsWith("passenger_"));
        drawer(main).getHeaderView(0).performClick();
        // Once signed in, the same header opens the personal screen instead of login.
        assertEquals("PersonalActivity", follow().getClass().getSimpleName());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsIn() throws Exception {
        registered("13800010501", "Passw0rd1");
        Activity main = startApp();
        drawer(main).getHeaderView(0).performClick();
        click(follow(), R.id.forgetPassword);
        Activity forget = follow();
        assertTrue(forget instanceof ForgetPasswordActivity);
        type(forget, R.id.sms_phone, "13800010599");
        click(forget, R.id.sms_send);
        run(500);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        // Without this wait, the send button would still be counting down from the first send, and
        // the second tap would not send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)); // the send button counts down
        type(forget, R.id.sms_phone, "13800010501");
        click(forget, R.id.sms_send);
        run(500);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        String code = PassengerServer.lastCode("13800010501");
        // Picks a wrong code that always differs from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(forget, R.id.sms_sms, code.equals("000000") ? "111111" : "000000");
        click(forget, R.id.layout_forget_password_reset);
        run(500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.sms_sms, code);
        click(forget, R.id.layout_forget_password_reset);
        run(500);

        Activity reset = follow();
        assertTrue(reset instanceof ResetPassworldActivity);
        type(reset, R.id.reEt, "Newpassw0rd");
        // The second field differs only by a trailing "2", enough to trigger the mismatch check
        // without a request.
        type(reset, R.id.neEt, "Newpassw0rd2");
        click(reset, R.id.determine);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.neEt, "Newpassw0rd");
        click(reset, R.id.determine);
        run(500);

        Activity login = follow();
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.activity_phoneNumberEditText, "13800010501");
        // The old password is refused after the reset, which shows that the server record changed.
        type(login, R.id.activity_passwordEditText, "Passw0rd1");
        click(login, R.id.login);
        run(500);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.activity_passwordEditText, "Newpassw0rd");
        click(login, R.id.login);
        run(500);
        assertTrue(UserSession.isLoggedIn(login));
        // The login screen finishes itself after a successful login.
        assertTrue(login.isFinishing());
    }

    @Test
    public void logOutFromTheDrawerEndsTheSessionAndTheHeaderOffersLogin() throws Exception {
        Activity main = signIn(startApp(), "13800010801", "Passw0rd1");
        String token = UserSession.getStoredString("token");
        assertTrue(drawer(main).getMenu().findItem(R.id.nav_logout).isVisible());
        drawer(main).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        run(1000);
        assertFalse(UserSession.isLoggedIn(main));
        assertEquals("点击登录", header(main));
        assertFalse(drawer(main).getMenu().findItem(R.id.nav_logout).isVisible());
        assertEquals("", JPushInterface.getRecordedAlias());
        // The token held before logout is refused by the server afterwards with code 992, so
        // logout also ended the session on the server.
        assertTrue(post("user/getPassenger", "", token).contains("\"code\":992"));
        drawer(main).getHeaderView(0).performClick();
        Activity login = follow();
        assertTrue(login instanceof LoginActivity);
        // The login screen opened after logout is prefilled with the last phone number.
        assertEquals("13800010801", ((TextView) login.findViewById(R.id.activity_phoneNumberEditText)).getText().toString());
    }

    @Test
    public void theSessionOutlivesARestartOfTheApp() throws Exception {
        signIn(startApp(), "13800010402", "Passw0rd1");
        UserSession.currentPhone = null; // a new process keeps only what was stored
        Activity main = startApp();
        assertTrue(UserSession.isLoggedIn(main));
        // The header's number must come from stored values, since the in-memory phone was cleared.
        assertEquals("13800010402", header(main));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallReplayedAndARefusedRefreshOpensLogin() throws Exception {
        Activity main = signIn(startApp(), "13800010901", "Passw0rd1");
        String token = UserSession.getStoredString("token");
        // An address is added directly over HTTP so that the address list has a known entry before
        // the token is expired.
        post("user/address/add", "name=八一广场&type=1&lat=28.68&lng=115.89&regionCode=360100", token);
        PassengerServer.expireTokens("13800010901");
        drawer(main).getMenu().performIdentifierAction(R.id.nav_manage, 0);
        Activity addresses = follow();
        run(1000);
        assertTrue(addresses instanceof MadifyadrActivity);
        assertEquals("八一广场", ((TextView) addresses.findViewById(R.id.modify)).getText().toString());
        // After the refresh and replay, the stored token is a new one.
        assertNotEquals(token, UserSession.getStoredString("token"));

        // Replacing the stored refresh token makes the next refresh fail.
        UserSession.putUserString(main, "refreshToken", "revoked");
        PassengerServer.expireTokens("13800010901");
        drawer(main).getMenu().performIdentifierAction(R.id.nav_manage, 0);
        // Opening the address screen again makes a request with the expired token, whose refresh
        // is then refused.
        follow();
        run(1000);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLoggedIn(main));
        // The app opens login by an intent action, so followAction resolves it through the
        // manifest.
        assertTrue(followAction() instanceof LoginActivity);
    }
}
