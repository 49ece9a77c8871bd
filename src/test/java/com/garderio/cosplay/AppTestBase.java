package com.garderio.cosplay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garderio.cosplay.net.Net;
import com.garderio.cosplay.server.StandInServer;
import com.garderio.qmlkit.tools.GNotificationCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Shared by the app's Robolectric tests: the stand-in server (started by TestGApplication) back at its seed, the
 * app's static session state cleared, and the waits that network replies need.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "secret1";
    protected StandInServer server;

    @Before
    public void resetAppAndServer() throws Exception {
        server = StandInServer.get();
        server.reset();
        GPub.U_TOKEN = "";
        GPub.PHONE = "";
        GPub.user = null;
        Field showLogin = GPub.class.getDeclaredField("showLogin");
        showLogin.setAccessible(true);
        showLogin.set(null, false);
        BaseActivity.activities.clear();
        BaseActivity.activity = null;
        // the screens of earlier tests are never destroyed: their notification observers go with them
        Field receivers = GNotificationCenter.class.getDeclaredField("receivers");
        receivers.setAccessible(true);
        Map<?, ?> byName = (Map<?, ?>) receivers.get(GNotificationCenter.defaultCenter());
        for (Object receiver : byName.values()) {
            LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                    .unregisterReceiver((BroadcastReceiver) receiver);
        }
        byName.clear();
    }

    /** A reply still in flight would land in the next test: each test ends when the app's calls have answered. */
    @After
    public void letCallsFinish() {
        waitForCalls();
    }

    /** Waits until the app's form calls in flight have answered and their callbacks have run. */
    protected static void waitForCalls() {
        waitFor(() -> Net.getClient().dispatcher().runningCallsCount() == 0);
        settle();
    }

    /** An account made on the server and a session for it, with the user loaded as after a log-in. */
    protected void logIn() {
        server.addAccount(PHONE, GPub.md5Decode32(PASSWORD));
        GPub.PHONE = PHONE;
        GPub.U_TOKEN = server.logIn(PHONE);
        GPub.loadUserInfo(false);
        waitFor(() -> GPub.getUser() != null);
    }

    /** Runs the main looper, letting network threads answer, until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the replies in flight arrive (for checks that something did not happen). */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A finger drag on the view by dy pixels (negative: up), then released. */
    protected static void pull(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        if (intent == null) {
            intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity the app started, waiting for it. */
    protected static Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Whether some visible TextView under the view shows exactly this text. */
    protected static boolean shows(View view, String text) {
        return withText(view, text) != null;
    }

    /** The visible TextView under the view that shows exactly this text, or null. */
    protected static TextView withText(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
