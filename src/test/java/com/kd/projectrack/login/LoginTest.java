/*
 * Robolectric tests for first-run consent, notice pop-ups, the push alias and the sign-in,
 * registration and password flows. Each test launches the screens it needs, fills fields with type
 * and taps with click. Results are read from toasts, started intents, the JPush alias or the user
 * SharedPreferences from SharedUtil. open clicks a view and follows to the screen it starts, so a
 * chain such as login, SMS login and reset can be walked step by step. Dialogs are looked up by
 * type through onScreen, which fails if two of one type are showing.
 */
package com.kd.projectrack.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.kd.current.util.EventData;
import com.kd.current.util.SharedUtil;
import com.kd.projectrack.AppTestBase;
import com.kd.projectrack.MainActivity;
import com.kd.projectrack.R;
import com.kd.projectrack.StartActivity;
import com.kd.projectrack.dialog.PushNoticeDialog;
import com.kd.projectrack.land.LoginActivity;
import com.kd.projectrack.land.LoginPwdActivity;
import com.kd.projectrack.land.RegisterActivity;
import com.kd.projectrack.land.SeekActivity;
import com.kd.projectrack.land.SeekPwdActivity;
import com.kd.projectrack.mine.MineFragment;
import com.kd.projectrack.mine.PersonalActivity;
import com.kd.projectrack.mine.myorder.WebHomeActivity;
import com.kd.projectrack.util.AgreementDialog;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;


/** J04 consent, J05 notice pop-ups, J06 push alias, J07-J13 sign-in, registration and passwords. */
public class LoginTest extends AppTestBase {

    /**
     * Account expected to sign in with 123456 until a test changes its password.
     */
    private static final String PHONE = "13800138000";
    /**
     * Number used only for registration, so it must not exist before that test.
     */
    private static final String NEW_PHONE = "13900139000";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the alias before each test means alias checks only see what that test's own
        // login or logout set.
        JPushInterface.deleteAlias(app, 0);
    }

    @Test
    public void firstRunConsentOpensBothPagesDisagreeClosesAgreeIsRemembered() {
        MainActivity refused = launch(MainActivity.class);
        AgreementDialog consent = showing(AgreementDialog.class);
        TextView desc = consent.findViewById(R.id.mTvDesc);
        Spanned text = (Spanned) desc.getText();
        // Each offset range falls inside one linked phrase of the consent text. getSpans returns
        // the ClickableSpan covering it, and onClick opens that page from the refused screen.
        text.getSpans(13, 14, ClickableSpan.class)[0].onClick(desc);
        assertPage(follow(refused, WebHomeActivity.class), "服务协议", "https://web.example/agreement/service");
        text.getSpans(20, 21, ClickableSpan.class)[0].onClick(desc);
        assertPage(follow(refused, WebHomeActivity.class), "隐私政策", "https://web.example/agreement/privacy");
        consent.findViewById(R.id.mTvNo).performClick();
        // Refusing finishes the main screen and leaves the first-run flag set, so consent is asked
        // again on the next launch.
        assertTrue(refused.isFinishing());
        assertTrue(StartActivity.getFirstApp(app));

        launch(MainActivity.class);
        AgreementDialog again = showing(AgreementDialog.class);
        again.findViewById(R.id.mTvYes).performClick();
        assertFalse(again.isShowing());
        // Agreeing clears the first-run flag, so a third launch shows no consent dialog.
        assertFalse(StartActivity.getFirstApp(app));
        launch(MainActivity.class);
        settle();
        assertNull(onScreen(AgreementDialog.class));
    }

    @Test
    public void noticesPopUpOneAtATimeEveryMinuteUntilLogoutAndAgainOnLogin() throws Exception {
        // The first-run flag is set before launching, as in the other tests that open MainActivity
        // past the consent step.
        StartActivity.setFirstApp(app);
        signIn();
        launch(MainActivity.class);
        PushNoticeDialog first = showing(PushNoticeDialog.class);
        assertEquals("五一放假通知", title(first));

        // a minute later the next notice comes while the first is still open: it is not shown over it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        settle();
        // showing returns the same dialog, and onScreen would throw if a second notice had opened
        // on top of it.
        assertEquals(first, showing(PushNoticeDialog.class));
        first.findViewById(R.id.mTvOk).performClick();

        // the logout event alone (the token stays, so a poll would still be answered with a notice)
        EventBus.getDefault().post(new EventData(1005));
        // After the logout event, a full minute must pass with no notice dialog on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        settle();
        assertNull(onScreen(PushNoticeDialog.class));

        // login restarts the poll at once; the notice dropped a minute ago is not offered again
        EventBus.getDefault().post(new EventData(1002));
        PushNoticeDialog third = showing(PushNoticeDialog.class);
        assertEquals("系统升级通知", title(third));
    }

    @Test
    public void loginBindsPushAliasAndLogoutRemovesIt() {
        LoginActivity login = launch(LoginActivity.class);
        passwordLogin(login, PHONE, "123456");
        waitUntil(login::isFinishing);
        assertEquals(PHONE, JPushInterface.getCurrentAlias());

        PersonalActivity personal = launch(PersonalActivity.class,
                new Intent(app, PersonalActivity.class).putExtra("status", 0));
        click(personal, R.id.bt_user_submit);
        assertNull(JPushInterface.getCurrentAlias());
        assertEquals("", user().getString("token", ""));
    }

    @Test
    public void passwordLoginFromGuardedTabShowsServerMessageThenSignsIn() {
        StartActivity.setFirstApp(app);
        MainActivity main = launch(MainActivity.class);
        // Tapping the mine tab while signed out is expected to open login.
        LoginActivity login = open(main, R.id.radio_main_mine, LoginActivity.class);

        passwordLogin(login, PHONE, "654321");
        // The wrong password must leave the server's message in a toast while the login screen
        // stays open.
        waitUntil(() -> "账号或密码错误".equals(latestToast()));
        assertFalse(login.isFinishing());

        passwordLogin(login, PHONE, "123456");
        waitUntil(login::isFinishing);
        assertEquals("登录成功", latestToast());
        assertEquals(PHONE, user().getString("name", ""));
        assertTrue(user().getString("token", "").startsWith("Bearer "));
        // 1002 restarts the notice poll, which now answers for the signed-in user
        assertEquals("五一放假通知", title(showing(PushNoticeDialog.class)));
        // After sign-in, tapping mine again is expected to show MineFragment instead of login.
        click(main, R.id.radio_main_mine);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mineFragment") instanceof MineFragment);
    }

    @Test
    public void smsCodeLoginCountsDownBeforeResendAndSignsIn() {
        LoginActivity login = launch(LoginActivity.class);
        LoginPwdActivity sms = open(login, R.id.tv_login_pwd_submit, LoginPwdActivity.class);
        TextView resend = sendCode(sms, R.id.et_login_phone, R.id.tv_register_code, PHONE);
        // After 60 seconds the button is still disabled and shows seconds, so the countdown runs
        // beyond one minute. Another 60 seconds re-enable it with the original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(resend.isEnabled());
        assertTrue(resend.getText().toString().matches("\\d+s"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(resend.isEnabled());
        assertEquals(sms.getString(R.string.forget_get_code), resend.getText().toString());

        // backend.smsCode gives the code last issued for that phone.
        type(sms, R.id.et_register_code, backend.smsCode(PHONE));
        click(sms, R.id.bt_login_submit);
        waitUntil(sms::isFinishing);
        // Finishing the SMS login also finishes the password login screen below it.
        assertTrue(login.isFinishing());
        assertEquals(PHONE, JPushInterface.getCurrentAlias());
        assertTrue(user().getString("token", "").startsWith("Bearer "));
    }

    @Test
    public void registerWithSmsCodeAndAgreementThenSignsInAutomatically() {
        LoginActivity login = launch(LoginActivity.class);
        RegisterActivity register = open(login, R.id.tv_login_register, RegisterActivity.class);
        sendCode(register, R.id.et_login_phone, R.id.tv_register_code, NEW_PHONE);
        type(register, R.id.et_register_pwd, "abc123");
        type(register, R.id.et_register_pwd_sure, "abc123");
        type(register, R.id.et_register_code, backend.smsCode(NEW_PHONE));
        // Ticks the agreement; without it, the form is refused with the toast checked in
        // formsRejectHarmlessMistakesBeforeSending.
        click(register, R.id.iv_register_agree);
        click(register, R.id.bt_login_submit);

        waitUntil(register::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(NEW_PHONE, user().getString("name", ""));
        assertTrue(user().getString("token", "").startsWith("Bearer "));
        assertEquals(NEW_PHONE, JPushInterface.getCurrentAlias());
    }

    @Test
    public void registerScreenOpensUserAgreementAndPrivacyPolicy() {
        LoginActivity login = launch(LoginActivity.class);
        RegisterActivity register = open(login, R.id.tv_login_register, RegisterActivity.class);
        click(register, R.id.mTvUserAgreement);
        // The page is started after the tap has been handled, so the queue is polled with peek
        // before following.
        waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertPage(follow(register, WebHomeActivity.class), "用户协议", "https://web.example/agreement/service");
        click(register, R.id.mTvPrivacyPolicy);
        waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertPage(follow(register, WebHomeActivity.class), "隐私协议", "https://web.example/agreement/privacy");
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCodeAndTheNewOneLogsIn() {
        LoginPwdActivity sms = launch(LoginPwdActivity.class);
        SeekActivity seek = open(sms, R.id.tv_pwd_seek, SeekActivity.class);
        sendCode(seek, R.id.et_seek_phone, R.id.tv_seek_code, PHONE);
        type(seek, R.id.et_seek_code, backend.smsCode(PHONE));
        // The next button is expected to open the reset screen once phone and code are filled in.
        SeekPwdActivity reset = open(seek, R.id.bt_seek_last, SeekPwdActivity.class);
        type(reset, R.id.et_seek_pwd, "newpass1");
        type(reset, R.id.et_seek_pwd_sure, "newpass1");
        click(reset, R.id.bt_seek_finish);

        waitUntil(reset::isFinishing);
        assertEquals("密码重置成功,请重新登录!", latestToast());
        // The reset also finishes the code screen behind it.
        assertTrue(seek.isFinishing());
        assertOnlyNewPasswordLogsIn("newpass1");
    }

    @Test
    public void changingPasswordSignsOutAndTheNewOneIsNeeded() throws Exception {
        signIn();
        PersonalActivity personal = launch(PersonalActivity.class,
                new Intent(app, PersonalActivity.class).putExtra("status", 0));
        SeekPwdActivity change = open(personal, R.id.ry_user_pwd, SeekPwdActivity.class);
        type(change, R.id.et_seek_pwd, "changed1");
        type(change, R.id.et_seek_pwd_sure, "changed1");
        click(change, R.id.bt_seek_finish);

        waitUntil(change::isFinishing);
        // Changing the password finishes the personal screen and empties the token, so the user is
        // signed out.
        assertTrue(personal.isFinishing());
        assertEquals("", user().getString("token", ""));
        assertOnlyNewPasswordLogsIn("changed1");
    }

    @Test
    public void formsRejectHarmlessMistakesBeforeSending() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.bt_login_submit);
        assertEquals(login.getString(R.string.land_login_phone), latestToast());
        // A five-character password is refused before sending.
        passwordLogin(login, PHONE, "12345");
        assertEquals(login.getString(R.string.land_inputPwd), latestToast());

        LoginPwdActivity sms = launch(LoginPwdActivity.class);
        // A seven-digit phone is refused before a code is requested.
        type(sms, R.id.et_login_phone, "1380013");
        click(sms, R.id.tv_register_code);
        assertEquals(sms.getString(R.string.land_upPhone), latestToast());

        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.et_login_phone, NEW_PHONE);
        type(register, R.id.et_register_pwd, "abc123");
        // The confirmation differs from the password by one character, so the mismatch toast is
        // expected first.
        type(register, R.id.et_register_pwd_sure, "abc124");
        type(register, R.id.et_register_code, "123456");
        click(register, R.id.bt_login_submit);
        assertEquals(register.getString(R.string.login_pwd_sure_up), latestToast());
        type(register, R.id.et_register_pwd_sure, "abc123");
        click(register, R.id.bt_login_submit);
        // With matching passwords, the unticked agreement is the remaining block.
        assertEquals("请同意用户协议", latestToast());

        SeekActivity seek = launch(SeekActivity.class);
        type(seek, R.id.et_seek_phone, PHONE);
        click(seek, R.id.bt_seek_last);
        // Without a code, the seek screen refuses to go on and starts nothing.
        assertEquals(seek.getString(R.string.land_register_code), latestToast());
        assertNull(shadowOf(seek).peekNextStartedActivity());

        SeekPwdActivity reset = launch(SeekPwdActivity.class);
        type(reset, R.id.et_seek_pwd, "newpass1");
        type(reset, R.id.et_seek_pwd_sure, "newpass2");
        click(reset, R.id.bt_seek_finish);
        assertEquals(reset.getString(R.string.login_pwd_sure_up), latestToast());

        settle();
        // No code was recorded for the short number, so that request never reached the backend.
        assertNull(backend.smsCode("1380013"));
        // No screen finished and the token is still empty, so none of the refused forms signed
        // anyone in.
        assertFalse(login.isFinishing() || register.isFinishing() || reset.isFinishing());
        assertEquals("", user().getString("token", ""));
    }

    /** The old password is refused with the server's message; the new one signs in. */
    private void assertOnlyNewPasswordLogsIn(String password) {
        LoginActivity login = launch(LoginActivity.class);
        // The password the account had before the change must now fail with the server's message.
        passwordLogin(login, PHONE, "123456");
        waitUntil(() -> "账号或密码错误".equals(latestToast()));
        passwordLogin(login, PHONE, password);
        waitUntil(login::isFinishing);
        assertTrue(user().getString("token", "").startsWith("Bearer "));
    }

    /**
     * Fills phone and password and submits. Every check runs on the screen's own handler, so the
     * result is read afterwards from toasts or isFinishing.
     */
    private static void passwordLogin(LoginActivity login, String phone, String password) {
        type(login, R.id.et_login_phone, phone);
        type(login, R.id.et_register_pwd, password);
        click(login, R.id.bt_login_submit);
    }

    /** Taps the view that opens the next screen and builds that screen. */
    private <A extends Activity> A open(Activity from, int id, Class<A> next) {
        // The click is handled before follow looks for the screen it started.
        click(from, id);
        return follow(from, next);
    }

    /** Asks for an SMS code for the phone; the send button, now counting down. */
    private static TextView sendCode(Activity screen, int phoneField, int sendButton, String phone) {
        type(screen, phoneField, phone);
        TextView send = screen.findViewById(sendButton);
        send.performClick();
        // The button becoming disabled marks the request as sent and the countdown as started.
        waitUntil(() -> !send.isEnabled());
        return send;
    }

    /** Taps a view as a user does (the next tap comes after the screen has handled this one). */
    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static String title(PushNoticeDialog notice) {
        return ((TextView) notice.findViewById(R.id.mTvTitle)).getText().toString();
    }

    /**
     * setText fires any TextWatchers on the field as typing would, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private SharedPreferences user() {
        // User preferences where login stores name and token; logout is expected to leave the
        // token empty.
        return SharedUtil.userInfo(app);
    }

    private static void assertPage(WebHomeActivity page, String title, String url) {
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_bar_title)).getText().toString());
        // The URL is read from the WebView shadow as the last one loaded, so a redirect inside the
        // page is not seen.
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_home)).getLastLoadedUrl());
    }

    private static <D extends Dialog> D showing(Class<D> type) {
        // Polls until a dialog of the type is showing, then returns it through the same lookup.
        waitUntil(() -> onScreen(type) != null);
        return onScreen(type);
    }

    /** The dialog of this type now on screen, or null. */
    private static <D extends Dialog> D onScreen(Class<D> type) {
        // Scans every dialog Robolectric recorded as shown and keeps only those still showing.
        D found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                // Two showing at once fail the test, so a notice stacked over another one cannot
                // pass unnoticed.
                if (found != null) throw new AssertionError("more than one " + type.getSimpleName() + " on screen");
                found = type.cast(dialog);
            }
        }
        return found;
    }
}
