/*
 * Covers phone log-in, registration, password reset, WeChat log-in and session expiry against the
 * test server. Accounts are seeded with GPub.md5Decode32 of the password, which is what the server
 * stores and compares. The tests then type into the screens and follow each nextStarted intent
 * from one screen to the next. GPub holds the shared session (the user, the token and the saved
 * phone), so tests read it back after each log-in or log-out. The helpers type and clickFor fill
 * fields and wait for a fresh toast. expireThenTapHome clears earlier started activities before
 * expiring the session, so it returns only the screen that expiry opens.
 */
package com.garderio.cosplay.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.MainActivity;
import com.garderio.cosplay.R;
import com.garderio.cosplay.login.dto.GUserDto;
import com.garderio.cosplay.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class GLoginActivityTest extends AppTestBase {
    /**
     * Differs from PASSWORD, so the mismatch checks and the reset can tell the old password from
     * the new one.
     */
    private static final String NEW_PASSWORD = "secret2";

    @Test
    public void phoneAndPasswordLogInOpensMain() {
        server.addAccount(PHONE, GPub.md5Decode32(PASSWORD));
        GLoginActivity login = start(GLoginActivity.class, null);
        ((EditText) login.findViewById(R.id.phoneInput)).setText(PHONE);
        ((EditText) login.findViewById(R.id.psdInput)).setText(PASSWORD);
        login.findViewById(R.id.loginBtn).performClick();
        // Main opening is the sign that the server accepted the log-in; the stored user must carry
        // the typed phone.
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(GPub.getUser());
        assertEquals(PHONE, GPub.getUser().getUser_phone());
    }

    @Test
    public void logInChecksInputAndShowsServerRefusal() {
        server.addAccount(PHONE, GPub.md5Decode32(PASSWORD));
        GLoginActivity login = start(GLoginActivity.class, null);
        // With an empty form the phone is checked first, then the password, and only a filled form
        // reaches the server, which refuses the wrong password.
        login.findViewById(R.id.loginBtn).performClick();
        waitForToast("请输入手机号");
        ((EditText) login.findViewById(R.id.phoneInput)).setText(PHONE);
        login.findViewById(R.id.loginBtn).performClick();
        waitForToast("请输入密码");
        ((EditText) login.findViewById(R.id.psdInput)).setText("wrong");
        login.findViewById(R.id.loginBtn).performClick();
        waitForToast("密码错误");
        // None of the three refused attempts may open another screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void logInForwardsLaunchExtrasToMainAndPrefillsSavedPhone() {
        server.addAccount(PHONE, GPub.md5Decode32(PASSWORD));
        // Saving the phone through GPub before the screen starts is what makes the login screen
        // prefill it.
        GPub.PHONE = PHONE;
        GPub.savePhone();
        // The source type and id extras must reach main unchanged after log-in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GLoginActivity.class)
                .putExtra(MainActivity.KEY_SOURCE_TYPE, "activity").putExtra(MainActivity.KEY_SOURCE_ID, 1);
        GLoginActivity login = start(GLoginActivity.class, intent);
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.phoneInput)).getText().toString());
        ((EditText) login.findViewById(R.id.psdInput)).setText(PASSWORD);
        login.findViewById(R.id.loginBtn).performClick();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("activity", next.getStringExtra(MainActivity.KEY_SOURCE_TYPE));
        assertEquals(1, next.getIntExtra(MainActivity.KEY_SOURCE_ID, 0));
        assertTrue(login.isFinishing());
    }

    /** WeChat answers the SendAuth request through WXEntryActivity (WXEntryActivityTest); its code logs the user in. */
    @Test
    public void weChatLogInOpensMain() {
        GLoginActivity login = start(GLoginActivity.class, null);
        // no WeChat app here: the SDK refuses the request and nothing opens
        login.findViewById(R.id.wechatView).performClick();
        // Lets queued work run before checking that nothing was started.
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a code that WeChat never issued: the server refuses it
        SendAuth.Resp forged = new SendAuth.Resp();
        forged.code = "forged";
        // Calling onResp on a fresh WXEntryActivity plays the reply WeChat would send.
        start(WXEntryActivity.class, null).onResp(forged);
        waitForToast("微信授权失败，请重试");
        assertNull(GPub.getUser());

        // Registers the code with an open id, so exchanging it yields a user bound to that open
        // id.
        server.issueWechatCode("wx-code-1", "open-id-1");
        WXEntryActivity entry = start(WXEntryActivity.class, null);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("open-id-1", GPub.getUser().getUser_wechat_open_id());
        // A WeChat log-in saves no phone, and the saved token equals the in-memory GPub.U_TOKEN.
        assertEquals("", GPub.readPhone());
        assertEquals(GPub.U_TOKEN, GPub.readToken());
    }

    @Test
    public void registerWithSmsCodeOpensMain() {
        GLoginActivity login = start(GLoginActivity.class, null);
        login.findViewById(R.id.registerLa).performClick();
        GRegisterActivity reg = start(GRegisterActivity.class, nextStarted());
        ((EditText) reg.findViewById(R.id.phoneInput)).setText(PHONE);
        reg.findViewById(R.id.codeLa).performClick();
        waitForToast("验证码发送成功");
        // Once the code is sent, the code button turns into a countdown whose label ends with the
        // seconds suffix.
        waitFor(() -> ((TextView) reg.findViewById(R.id.codeLa)).getText().toString().endsWith("S后获取"));
        ((EditText) reg.findViewById(R.id.codeInput)).setText(server.lastSmsCode(PHONE));
        ((EditText) reg.findViewById(R.id.psdInput)).setText(PASSWORD);
        ((EditText) reg.findViewById(R.id.confirmInput)).setText(PASSWORD);
        // Ticks the agreement; without it, register stops with the agreement toast, as
        // registerChecksInputInOrder shows.
        reg.findViewById(R.id.leftView).performClick();
        reg.findViewById(R.id.registerBtn).performClick();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, GPub.getUser().getUser_phone());
        // The server keeps the hashed password, not the typed one.
        assertEquals(GPub.md5Decode32(PASSWORD), server.account(PHONE).get("password"));
    }

    @Test
    public void registerChecksInputInOrder() {
        // Sending a code checks only the phone. Register checks the agreement first, then phone,
        // code, password, confirmation and their match, and only then the code on the server.
        GRegisterActivity reg = start(GRegisterActivity.class, null);
        reg.findViewById(R.id.codeLa).performClick();
        waitForToast("请输入手机号");
        reg.findViewById(R.id.registerBtn).performClick();
        waitForToast("请阅读并同意《用户协议》");
        reg.findViewById(R.id.leftView).performClick();
        clickFor(reg, R.id.registerBtn, "请输入手机号");
        type(reg, R.id.phoneInput, PHONE);
        clickFor(reg, R.id.registerBtn, "请输入验证码");
        // 000000 was never sent to this phone, so once every field passes, the server refuses it.
        type(reg, R.id.codeInput, "000000");
        clickFor(reg, R.id.registerBtn, "请输入密码");
        type(reg, R.id.psdInput, PASSWORD);
        clickFor(reg, R.id.registerBtn, "请再次输入密码");
        type(reg, R.id.confirmInput, NEW_PASSWORD);
        clickFor(reg, R.id.registerBtn, "两次输入密码不一致");
        // all filled in, but no code was sent to this phone
        type(reg, R.id.confirmInput, PASSWORD);
        clickFor(reg, R.id.registerBtn, "验证码错误");
        // A refused code must leave no account behind.
        assertNull(server.account(PHONE));
    }

    /** A new user's reply may give null for counts it has none of yet. */
    @Test
    public void userReplyWithNullCountsReadsThemAsZero() {
        // Mimics a parsed reply: numbers arrive as Double, user_fs is an explicit null, and
        // is_sign and fraction are absent; all of them must read as zero, with fraction as the
        // string "0".
        Map<String, Object> info = new HashMap<>();
        info.put("token", "t1");
        info.put("id", 7.0);
        info.put("much_id", 3.0);
        info.put("user_fs", null);
        GUserDto dto = new GUserDto().init(info);
        assertEquals(7, dto.getId());
        assertEquals(0, dto.getUserFs());
        assertEquals(0, dto.isSign());
        assertEquals("0", dto.getFraction());
    }

    @Test
    public void registerAndResetCountdownsStopWhenTheScreensClose() {
        // Clears the stored code time on both screens, so each starts with no countdown.
        GRegisterActivity.KotlinStaticUtils.INSTANCE.setGetCodeDate(null);
        GResetPsdActivity.KotlinStaticUtils.INSTANCE.setGetCodeDate(null);
        ActivityController<GRegisterActivity> reg = Robolectric.buildActivity(GRegisterActivity.class).setup();
        ActivityController<GResetPsdActivity> reset = Robolectric.buildActivity(GResetPsdActivity.class).setup();
        // Both screens are destroyed before a code time is set. Setting it afterwards must not
        // restart a countdown on them, so the button label stays at its idle text.
        reg.destroy();
        reset.destroy();
        settle();
        GRegisterActivity.KotlinStaticUtils.INSTANCE.setGetCodeDate(new Date());
        GResetPsdActivity.KotlinStaticUtils.INSTANCE.setGetCodeDate(new Date());
        settle();
        // A second settle gives any tick scheduled by the first one a chance to run.
        settle();
        assertEquals("获取验证码", ((TextView) reg.get().findViewById(R.id.codeLa)).getText().toString());
        assertEquals("获取验证码", ((TextView) reset.get().findViewById(R.id.codeLa)).getText().toString());
    }

    @Test
    public void resetForgottenPasswordThenLogInWithIt() {
        server.addAccount(PHONE, GPub.md5Decode32(PASSWORD));
        GLoginActivity login = start(GLoginActivity.class, null);
        login.findViewById(R.id.forgetLa).performClick();
        GResetPsdActivity reset = start(GResetPsdActivity.class, nextStarted());
        ((EditText) reset.findViewById(R.id.phoneInput)).setText(PHONE);
        reset.findViewById(R.id.codeLa).performClick();
        waitForToast("验证码发送成功");
        ((EditText) reset.findViewById(R.id.codeInput)).setText(server.lastSmsCode(PHONE));
        ((EditText) reset.findViewById(R.id.psdInput)).setText(NEW_PASSWORD);
        ((EditText) reset.findViewById(R.id.confirmInput)).setText(NEW_PASSWORD);
        reset.findViewById(R.id.resetBtn).performClick();
        waitForToast("密码修改成功");
        // A successful reset finishes that screen only; the login screen below stays usable for
        // the new password.
        assertTrue(reset.isFinishing());
        assertEquals(GPub.md5Decode32(NEW_PASSWORD), server.account(PHONE).get("password"));

        ((EditText) login.findViewById(R.id.phoneInput)).setText(PHONE);
        ((EditText) login.findViewById(R.id.psdInput)).setText(NEW_PASSWORD);
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void resetChecksInputAndWrongCode() {
        server.addAccount(PHONE, GPub.md5Decode32(PASSWORD));
        GResetPsdActivity reset = start(GResetPsdActivity.class, null);
        // Reset checks phone, code, new password, confirmation and their match in that order, each
        // with its own toast, before asking the server.
        clickFor(reset, R.id.resetBtn, "请输入手机号");
        type(reset, R.id.phoneInput, PHONE);
        clickFor(reset, R.id.resetBtn, "请输入验证码");
        type(reset, R.id.codeInput, "000000");
        clickFor(reset, R.id.resetBtn, "请输入新密码");
        type(reset, R.id.psdInput, NEW_PASSWORD);
        clickFor(reset, R.id.resetBtn, "请再次输入新密码");
        type(reset, R.id.confirmInput, PASSWORD);
        clickFor(reset, R.id.resetBtn, "两次输入密码不一致");
        type(reset, R.id.confirmInput, NEW_PASSWORD);
        clickFor(reset, R.id.resetBtn, "验证码错误");
        // A wrong code keeps the screen open and leaves the stored hash on the old password.
        assertFalse(reset.isFinishing());
        assertEquals(GPub.md5Decode32(PASSWORD), server.account(PHONE).get("password"));
    }

    /**
     * A reply saying the session expired opens the login screen and closes the others; after a new log-in
     * there, the next expiry does so again.
     */
    @Test
    public void expiredSessionGoesBackToLogInEachTime() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        Intent next = expireThenTapHome(main);
        assertEquals(GLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());

        // The login screen is started from the intent that expiry produced.
        GLoginActivity login = start(GLoginActivity.class, next);
        type(login, R.id.phoneInput, PHONE);
        type(login, R.id.psdInput, PASSWORD);
        login.findViewById(R.id.loginBtn).performClick();
        MainActivity again = start(MainActivity.class, nextStarted());
        // A second expiry after logging in again must also open login, so the expiry handling is
        // not one-shot.
        assertEquals(GLoginActivity.class.getName(), expireThenTapHome(again).getComponent().getClassName());
    }

    /** Expires PHONE's sessions on the server, then taps the main screen's home tab (a call): the screen it opens. */
    private Intent expireThenTapHome(MainActivity main) {
        // Lets main's start-up work finish, so nothing it starts is taken for the expiry's result.
        settle();
        // Clearing the started-activity record makes nextStarted return only what the tap opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        server.expireSessions(PHONE);
        main.findViewById(R.id.homeItem).performClick();
        return nextStarted();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view and waits for the toast it should give (a new toast, not the last one again). */
    private static void clickFor(Activity activity, int id, String toast) {
        // The toast count is taken before the click. The wait needs a new toast, so a repeated
        // message such as the phone prompt shown earlier cannot match a stale toast.
        int shown = ShadowToast.shownToastCount();
        activity.findViewById(id).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown && toast.equals(lastToast()));
    }
}
