package com.garderio.cosplay.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.GPub;
import com.google.gson.Gson;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.Random;

import kotlin.Unit;
import okhttp3.Request;
import okhttp3.Response;

/** The stand-in server's core and account rules, through the app's own calls. */
public class AccountCallsTest extends AppTestBase {
    private static final String NEW_PHONE = "13900000009";

    @SuppressWarnings("unchecked")
    private static NetRev<Map<String, Object>> call(java.util.function.Consumer<kotlin.jvm.functions.Function1<NetRev<Map<String, Object>>, Unit>> c) {
        NetRev<Map<String, Object>>[] rev = new NetRev[1];
        c.accept(r -> {
            rev[0] = r;
            return Unit.INSTANCE;
        });
        waitFor(() -> rev[0] != null);
        return rev[0];
    }

    @SuppressWarnings("unchecked")
    private static NetRev<Map<String, Object>> login(String phone, String password) {
        NetRev<Map<String, Object>>[] rev = new NetRev[1];
        UserNet.login(phone, GPub.md5Decode32(password), (ok, r, json) -> rev[0] = r);
        waitFor(() -> rev[0] != null);
        return rev[0];
    }

    private String smsCode(String phone) {
        assertTrue(call(cb -> UserNetAction.INSTANCE.getSMSCode(phone, cb)).isOK());
        String code = server.lastSmsCode(phone);
        assertNotNull(code);
        return code;
    }

    @Test
    public void registerThenLogInAndAWrongPasswordIsRefused() {
        String code = smsCode(NEW_PHONE);
        NetRev<Map<String, Object>> reg = call(cb -> UserNetAction.INSTANCE.register(NEW_PHONE, GPub.md5Decode32(PASSWORD), code, cb));
        assertTrue(reg.isOK());
        assertFalse(((String) reg.getInfo().get("token")).isEmpty());
        NetRev<Map<String, Object>> in = login(NEW_PHONE, PASSWORD);
        assertTrue(in.isOK());
        assertEquals(NEW_PHONE, in.getInfo().get("user_phone"));
        assertFalse(((String) in.getInfo().get("utoken")).isEmpty());
        NetRev<Map<String, Object>> wrong = login(NEW_PHONE, "not-it");
        assertFalse(wrong.isOK());
        assertEquals("密码错误", wrong.getMsg());
    }

    @Test
    public void resetThenLogInWithTheNewPassword() {
        server.addAccount(PHONE, GPub.md5Decode32(PASSWORD));
        String code = smsCode(PHONE);
        NetRev<Map<String, Object>> reset = call(cb -> UserNetAction.INSTANCE.resetPsd(PHONE, GPub.md5Decode32("newpass2"), code, cb));
        assertEquals("密码修改成功", reset.getMsg());
        assertFalse(login(PHONE, PASSWORD).isOK());
        assertTrue(login(PHONE, "newpass2").isOK());
    }

    @Test
    public void aBadUtokenGetsTheSessionExpiredReply() {
        GPub.U_TOKEN = "no-such-token";
        String[] body = new String[1];
        UserNetAction.INSTANCE.getSetings(3, s -> {
            body[0] = s;
            return Unit.INSTANCE;
        });
        waitFor(() -> body[0] != null);
        assertTrue(new Gson().fromJson(body[0], NetRev.class).needLogin());
    }

    @Test
    public void anUploadIsServedBackByteForByte() throws Exception {
        logIn();
        byte[] data = new byte[50000];
        new Random(7).nextBytes(data);
        File file = File.createTempFile("upload", ".jpg");
        Files.write(file.toPath(), data);
        NetRev<Map<String, Object>> up = call(cb -> UserNetAction.INSTANCE.uploadImg(file, cb));
        assertTrue(up.isOK());
        try (Response back = Net.getClient().newCall(new Request.Builder().url(up.getUrl()).build()).execute()) {
            assertEquals(200, back.code());
            assertArrayEquals(data, back.body().bytes());
        }
    }
}
