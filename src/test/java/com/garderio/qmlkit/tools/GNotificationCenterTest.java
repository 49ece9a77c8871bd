/*
 * Checks the notification centre under Robolectric: observers registered under a name are called
 * only once the main looper is idled, in registration order and once each per post. Each observer
 * reads the posted Bundle's extras from the delivered intent and stops being called once
 * unregistered, even when it unregisters itself during delivery.
 */
package com.garderio.qmlkit.tools;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.garderio.cosplay.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

public class GNotificationCenterTest extends AppTestBase {
    @Test
    public void postReachesEachObserverWithItsBundleUntilRemoved() {
        GNotificationCenter center = GNotificationCenter.defaultCenter();
        List<String> got = new ArrayList<>();
        // The two observers read different extras: a string "code" and an int "n" that falls back
        // to 0, which is how a post without a bundle shows up later as "second TEST_NOTE 0".
        GNotificationCenter.ReceiverInterface first = (c, name, intent) -> got.add("first " + name + " " + intent.getStringExtra("code"));
        GNotificationCenter.ReceiverInterface second = (c, name, intent) -> got.add("second " + name + " " + intent.getIntExtra("n", 0));
        center.registerReceiver("TEST_NOTE", first);
        center.registerReceiver("TEST_NOTE", second);
        // The expected list holds "first" only once, so registering the same receiver twice under
        // one name must not give a second delivery.
        center.registerReceiver("TEST_NOTE", first);

        Bundle bundle = new Bundle();
        bundle.putString("code", "c1");
        bundle.putInt("n", 7);
        center.postNotification("TEST_NOTE", bundle);
        // No observer listens to OTHER_NOTE, so this post must add nothing to the list.
        center.postNotification("OTHER_NOTE", bundle);
        // delivered through LocalBroadcastManager on the main thread, after the current message
        assertEquals(0, got.size());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("first TEST_NOTE c1", "second TEST_NOTE 7"), got);

        got.clear();
        center.unregisterReceiver("TEST_NOTE", first);
        // The overload without a bundle; the remaining observer sees no "n" and reports 0.
        center.postNotification("TEST_NOTE");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("second TEST_NOTE 0"), got);

        got.clear();
        center.unregisterReceiver("TEST_NOTE", second);
        center.postNotification("TEST_NOTE", bundle);
        ShadowLooper.idleMainLooper();
        assertEquals(0, got.size());
    }

    @Test
    public void anObserverMayRemoveItselfWhenNotified() {
        GNotificationCenter center = GNotificationCenter.defaultCenter();
        List<String> got = new ArrayList<>();
        // A lambda cannot name itself, and a captured local must be effectively final, so a
        // one-slot array lets the observer pass itself to unregisterReceiver.
        GNotificationCenter.ReceiverInterface[] once = new GNotificationCenter.ReceiverInterface[1];
        once[0] = (c, name, intent) -> {
            got.add("once");
            center.unregisterReceiver(name, once[0]);
        };
        center.registerReceiver("TEST_NOTE", once[0]);
        center.registerReceiver("TEST_NOTE", (c, name, intent) -> got.add("always"));
        // Both posts are queued before the looper runs; "once" appears a single time, so the
        // removal made during the first delivery already applies to the second queued post, while
        // the other observer gets both.
        center.postNotification("TEST_NOTE");
        center.postNotification("TEST_NOTE");
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("once", "always", "always"), got);
    }
}
