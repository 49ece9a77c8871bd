package com.garderio.cosplay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.MainActivity;
import com.garderio.cosplay.R;
import com.garderio.cosplay.mine.holder.GInviteCodeHolder;
import com.google.gson.Gson;

import org.junit.Before;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The Mine tab's tests: the tab as the user opens it from the main screen, the screens its rows open,
 * and other users acting on the stand-in server through its own form API.
 */
public abstract class MineTestBase extends AppTestBase {
    protected static final String OTHER_PHONE = "13800000002";

    @Before
    public void clearMineCaches() {
        // the app keeps these for the process; the server was reset
        GInviteCodeHolder.INSTANCE.setInviteCode("");
        GWithdrawHolder.INSTANCE.setSettings(null);
    }

    /** The Mine tab's view: the main screen started, then the tab bar's mineItem tapped. */
    protected View openMine() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.mineItem).performClick();
        // the tab switch reloads the user: its reply comes before the test acts
        waitForCalls();
        View v = main.findViewById(R.id.logoutBtn);
        ViewGroup container = main.findViewById(R.id.mainFragment);
        while (v.getParent() != container) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the view, checks that it opened cls, and starts that screen with the extras the app put. */
    protected static <T extends Activity> T open(View tapped, Class<T> cls) {
        tapped.performClick();
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** The account of the phone, made if needed: its id. */
    protected int accountId(String phone) {
        return ((Number) server.addAccount(phone, GPub.md5Decode32(PASSWORD)).get("id")).intValue();
    }

    /** The stored account of the phone as get_user_info gives it. */
    protected Object stored(String phone, String key) {
        return server.account(phone).get(key);
    }

    /** An activity API call of the phone's account, with the RSA token header ActionNet sends. */
    protected void activityCall(String phone, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("token", server.activityToken(accountId(phone)));
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(reply, 200.0, new Gson().fromJson(reply, Map.class).get("status"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A form call to the stand-in server with a new session of the phone's account, as another client makes it. */
    @SuppressWarnings("unchecked")
    protected Map<String, Object> call(String phone, String path, String... keyValues) {
        accountId(phone);
        StringBuilder body = new StringBuilder("utoken=" + server.logIn(phone) + "&much_id=3");
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append('&').append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, Object> m = new Gson().fromJson(reply, Map.class);
            assertEquals(path + ": " + m.get("msg"), "success", m.get("status"));
            return m;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the visible TextView showing exactly this text, or the nearest clickable view holding it. */
    protected static void tap(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
