/*
 * Drives LaunchActivity through two gates: the agreeProtocol flag in the cosplayData preferences
 * and the saved token. Declining the GProtocolDialog finishes the activity, starts nothing and
 * stores no agreement. Agreeing stores the flag, starts GLoginActivity with the source type and id
 * copied over, and finishes. With the flag already stored, a token the server accepts loads the
 * user and opens MainActivity with the same extras. Once the server expires the sessions, the next
 * launch goes to login and leaves no user.
 */
package com.garderio.cosplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.garderio.cosplay.dialog.GProtocolDialog;
import com.garderio.cosplay.login.GLoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchActivityTest extends AppTestBase {
    /**
     * Builds a launch intent carrying a source type and id, the extras the next screen is expected
     * to receive unchanged.
     */
    private static Intent launch(String type, int id) {
        return new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class)
                .putExtra(MainActivity.KEY_SOURCE_TYPE, type).putExtra(MainActivity.KEY_SOURCE_ID, id);
    }

    /**
     * Reads the agreement flag straight from the preferences; it is false when it was never
     * written.
     */
    private static boolean agreed() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("cosplayData", Context.MODE_PRIVATE)
                .getBoolean("agreeProtocol", false);
    }

    /** First start: the agreement; declining closes the app, agreeing is kept and goes on to log-in. */
    @Test
    public void firstStartAsksForTheAgreement() {
        LaunchActivity launch = start(LaunchActivity.class, launch("tweet", 7));
        GProtocolDialog dialog = (GProtocolDialog) lastDialog();
        assertTrue(dialog.isShowing());
        dialog.getCancelBtn().performClick();
        assertTrue(launch.isFinishing());
        assertFalse(agreed());
        // Null here shows that declining queued no other screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        launch = start(LaunchActivity.class, launch("tweet", 7));
        dialog = (GProtocolDialog) lastDialog();
        dialog.getDoneBtn().performClick();
        assertFalse(dialog.isShowing());
        assertTrue(agreed());
        Intent next = nextStarted();
        assertEquals(GLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("tweet", next.getStringExtra(MainActivity.KEY_SOURCE_TYPE));
        assertEquals(7, next.getIntExtra(MainActivity.KEY_SOURCE_ID, 0));
        assertTrue(launch.isFinishing());

        // later starts do not ask again
        start(LaunchActivity.class, null);
        // The last dialog is still the one from the agreed run, which shows that a start after
        // agreement opens no new dialog.
        assertEquals(dialog, lastDialog());
        assertEquals(GLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A restored token: the user loads, then MainActivity opens with the launch extras. */
    @Test
    public void savedTokenOpensMainWithTheExtras() {
        RuntimeEnvironment.getApplication().getSharedPreferences("cosplayData", Context.MODE_PRIVATE)
                .edit().putBoolean("agreeProtocol", true).apply();
        // The account is stored with the password's md5Decode32 value. The token from logging in
        // is put into GPub.U_TOKEN before launch, as a saved token would be.
        server.addAccount(PHONE, GPub.md5Decode32(PASSWORD));
        GPub.U_TOKEN = server.logIn(PHONE);
        LaunchActivity launch = start(LaunchActivity.class, launch("activity", 1));
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("activity", next.getStringExtra(MainActivity.KEY_SOURCE_TYPE));
        assertEquals(1, next.getIntExtra(MainActivity.KEY_SOURCE_ID, 0));
        assertEquals(PHONE, GPub.getUser().getUser_phone());
        assertTrue(launch.isFinishing());

        // a token the server no longer knows leads to the login screen
        server.expireSessions(PHONE);
        // Clearing GPub.user makes the next launch check the now-expired token again instead of
        // reusing the user that is already loaded.
        GPub.user = null;
        start(LaunchActivity.class, null);
        assertEquals(GLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(GPub.getUser());
    }
}
