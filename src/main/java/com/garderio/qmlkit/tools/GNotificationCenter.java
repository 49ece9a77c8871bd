/*
 * Routes named, app-local notifications between components through a LocalBroadcastManager, with
 * one shared instance from defaultCenter(). setContext must be called before posting or
 * registering, because every broadcast call gets the manager from that context. registerReceiver
 * keeps one BroadcastReceiver per notification name and fans each delivered intent out to that
 * name's listener list. unregisterReceiver drops a listener and unregisters the broadcast receiver
 * once its list is empty. postNotification sends an intent whose action is the name, so only
 * receivers registered under that same name get it.
 */
package com.garderio.qmlkit.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GNotificationCenter {

    private final String TAG = "GNotificationCenter";

    /**
     * Keyed by notification name, with one Receiver per name; an entry is added when its Receiver
     * is registered with the broadcast manager and removed when it is unregistered.
     */
    HashMap<String, Receiver> receivers = new HashMap<>();
    private Context context;

    public GNotificationCenter() {
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Holder class: the JVM builds the instance once, on the first call to defaultCenter(), when
     * this class is initialised.
     */
    private static class SingletonClassInstance {
        private static final GNotificationCenter instance = new GNotificationCenter();
    }

    public static GNotificationCenter defaultCenter() {
        return SingletonClassInstance.instance;
    }

    public void postNotification(String name, Bundle bundle) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this.context);
        Intent intent = new Intent(name);
        // The bundle's entries become the intent's extras, so listeners read them back with
        // intent.getExtras().
        if (bundle != null) intent.putExtras(bundle);
        localBroadcastManager.sendBroadcast(intent);
        Log.i(TAG, "Notification postNotification: " + name);
    }

    public void postNotification(String name) {
        postNotification(name, null);
    }

    public void registerReceiver(String name, ReceiverInterface i) {
        Receiver r = receivers.get(name);
        // For the first listener under this name, a broadcast receiver is created, recorded and
        // registered. Later listeners only join its target list, so each broadcast reaches every
        // listener once.
        if (r == null) {
            r = new Receiver();
            r.name = name;
            receivers.put(name, r);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(name);
            LocalBroadcastManager.getInstance(this.context).registerReceiver(r, intentFilter);
            Log.i(TAG, "Notification registerReceiver: " + name);
        }
        // addTarget ignores a listener that is already in the list, so registering the same pair
        // twice still gives one callback per broadcast.
        r.addTarget(i);
    }

    public void unregisterReceiver(String name, ReceiverInterface i) {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        Receiver r = receivers.get(name);
        if (r != null) {
            r.removeTarget(i);
            Log.i(TAG, "Notification removetarget: " + name);
            // The broadcast receiver stays registered while any listener remains. The last removal
            // unregisters it and forgets the name, so a later registerReceiver starts fresh.
            if (!r.hasTarget()) {
                receivers.remove(name);
                localBroadcastManager.unregisterReceiver(r);
                Log.i(TAG, "Notification unregisterReceiver: " + name);
            }
        }
    }

    /**
     * Non-static inner class, so it can use the outer TAG; registerReceiver sets name, and each
     * listener receives it.
     */
    private class Receiver extends BroadcastReceiver {

        List<ReceiverInterface> targets = new ArrayList<>();
        String name = "";

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "Notification BroadcastReceiver onReceive: " + name+targets.size());
            // A copy, so a target may unregister itself from its callback.
            for (ReceiverInterface i : new ArrayList<>(targets)) {
                Log.i(TAG, "Notification for onReceive: " + i.getClass());
                i.onReceiveNotification(context, name, intent);
            }
        }

        public void addTarget(ReceiverInterface t) {
            if (!targets.contains(t)) {
                targets.add(t);
            }
        }

        /**
         * List lookups compare with equals, so a listener is matched by equals rather than by
         * identity.
         */
        public void removeTarget(ReceiverInterface t) {
            if (targets.contains(t)) {
                targets.remove(t);
            }
        }

        public boolean hasTarget() {
            return targets.size() > 0;
        }

    }

    public interface ReceiverInterface {
        void onReceiveNotification(Context context, String name, Intent intent);
    }
}
