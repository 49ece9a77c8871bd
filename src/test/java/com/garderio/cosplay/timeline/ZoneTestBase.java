package com.garderio.cosplay.timeline;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.timeline.holder.GNeedleHolder;
import com.garderio.cosplay.timeline.holder.GSettingsHolder;
import com.google.gson.Gson;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shared by the zone and post-detail tests: a second account that writes posts and comments straight
 * through the server's form API (as another phone would), and finding and tapping views by their text.
 */
abstract class ZoneTestBase extends AppTestBase {
    static final String OTHER = "13800000002";
    int me;
    int other;
    String otherToken;

    @Before
    public void clearZoneCaches() throws Exception {
        // the needle list and the settings (admin flag) are kept for the process; the server was reset
        Field needles = GNeedleHolder.class.getDeclaredField("allNeedles");
        needles.setAccessible(true);
        needles.set(null, new ArrayList<>());
        Field settings = GSettingsHolder.class.getDeclaredField("settings");
        settings.setAccessible(true);
        settings.set(null, null);
    }

    /** Logs in as PHONE and makes the second account OTHER with a session. */
    void logInBoth() {
        logIn();
        me = GPub.getUser().getId();
        other = ((Number) server.addAccount(OTHER, GPub.md5Decode32(PASSWORD)).get("id")).intValue();
        otherToken = server.logIn(OTHER);
    }

    /** A form POST to the stand-in server, its reply as a map. */
    @SuppressWarnings("unchecked")
    Map<String, Object> call(String path, String token, Object... kv) {
        try {
            StringBuilder body = new StringBuilder("utoken=" + token);
            for (int i = 0; i < kv.length; i += 2) {
                body.append('&').append(kv[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(kv[i + 1]), StandardCharsets.UTF_8));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            String json = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return new Gson().fromJson(json, Map.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> rows(Map<String, Object> reply, String key) {
        return (List<Map<String, Object>>) reply.get(key);
    }

    static int id(Map<String, Object> row) {
        return ((Number) row.get("id")).intValue();
    }

    /** A post in the zone, written by the token's account; its id. */
    int post(String token, int zone, String content) {
        call("/api/User/add_circle", token, "fa_class", zone, "type", 0, "title", "", "content", content);
        return id(rows(call("/api/User/get_index_list", token, "tory_id", zone), "info").get(0));
    }

    /** A text comment on the post; its id. */
    int comment(String token, int post, String text) {
        call("/api/User/add_paper_reply", token, "id", post, "text", text, "reply_type", 0);
        List<Map<String, Object>> all = rows(call("/api/User/get_article_huifu", token, "id", post), "huifu");
        return id(all.get(all.size() - 1));
    }

    GTimeLineDetailActivity openDetail(int post) {
        GTimeLineDetailActivity a = start(GTimeLineDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GTimeLineDetailActivity.class)
                        .putExtra(GTimeLineDetailActivity.KEY_ID, post).putExtra(GTimeLineDetailActivity.KEY_POSITION, 0));
        waitFor(() -> a.tweetDetail != null);
        return a;
    }

    /** The post as the server gives it to PHONE's session. */
    Map<String, Object> detail(int post) {
        return call("/api/User/get_article_info", GPub.U_TOKEN, "id", post);
    }

    /** Whether PHONE's account is a member of the zone, as the server holds it. */
    @SuppressWarnings("unchecked")
    boolean joined(int zone) {
        Map<String, Object> info = (Map<String, Object>) call("/api/User/get_tory_info", GPub.U_TOKEN, "id", zone).get("info");
        return Boolean.TRUE.equals(info.get("is_trailing"));
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> info(int post) {
        return (Map<String, Object>) detail(post).get("info");
    }

    /** Taps the text as a user would: the nearest view that takes clicks gets it. */
    static void tap(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no visible \"" + text + "\"", v);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The list item (a RecyclerView child) under the view that shows the text. */
    static View row(View list, String text) {
        ViewGroup rv = list.findViewById(com.garderio.cosplay.R.id.recyclerView);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (withText(rv.getChildAt(i), text) != null) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows \"" + text + "\"");
    }

    /** The list position (RecyclerView child index) of the row that shows the text, or -1. */
    static int rowIndex(View list, String text) {
        ViewGroup rv = list.findViewById(com.garderio.cosplay.R.id.recyclerView);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (withText(rv.getChildAt(i), text) != null) {
                return i;
            }
        }
        return -1;
    }

    /** Forgets the activities started so far. */
    static void drainStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // dropped
        }
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View dialogRoot() {
        return lastDialog().getWindow().getDecorView();
    }

    /** Answers the image picker the activity opened with one picked PNG. */
    static void pickImage(Activity a) throws Exception {
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }
}
