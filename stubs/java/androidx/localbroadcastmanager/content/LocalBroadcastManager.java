/*
 * Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager. The real library is
 * served only by Google's Maven repository, which cannot be reached here. As the real one: one
 * instance per process; receivers registered with an IntentFilter; sendBroadcast finds the
 * receivers whose filter matches the intent (action, type, scheme, data, categories) and, if any,
 * delivers it to each of them on the main thread, in-process, after the current message (a
 * receiver unregistered in between is skipped).
 */
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcastManager {
    private static final Object LOCK = new Object();
    private static LocalBroadcastManager sInstance;

    private static final class Record {
        final IntentFilter filter;
        final BroadcastReceiver receiver;
        boolean dead;

        Record(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }

    private static final class Pending {
        final Intent intent;
        final ArrayList<Record> receivers;

        Pending(Intent intent, ArrayList<Record> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }

    private final Context mAppContext;
    private final Handler mHandler;
    private final HashMap<BroadcastReceiver, ArrayList<Record>> mReceivers = new HashMap<>();
    /** Every registration, in the order made (the order of delivery). */
    private final ArrayList<Record> mRecords = new ArrayList<>();
    private final ArrayList<Pending> mPending = new ArrayList<>();

    public static LocalBroadcastManager getInstance(Context context) {
        synchronized (LOCK) {
            if (sInstance == null) {
                sInstance = new LocalBroadcastManager(context.getApplicationContext());
            }
            return sInstance;
        }
    }

    private LocalBroadcastManager(Context context) {
        mAppContext = context;
        mHandler = new Handler(Looper.getMainLooper());
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (mReceivers) {
            ArrayList<Record> records = mReceivers.get(receiver);
            if (records == null) {
                records = new ArrayList<>(1);
                mReceivers.put(receiver, records);
            }
            Record record = new Record(filter, receiver);
            records.add(record);
            mRecords.add(record);
        }
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        synchronized (mReceivers) {
            ArrayList<Record> records = mReceivers.remove(receiver);
            if (records != null) {
                for (Record r : records) {
                    r.dead = true;
                    mRecords.remove(r);
                }
            }
        }
    }

    /** Returns whether any receiver matched; the matching receivers get the intent on the main thread. */
    public boolean sendBroadcast(Intent intent) {
        String type = intent.resolveTypeIfNeeded(mAppContext.getContentResolver());
        ArrayList<Record> matched = new ArrayList<>();
        synchronized (mReceivers) {
            for (Record r : mRecords) {
                if (r.filter.match(intent.getAction(), type, intent.getScheme(), intent.getData(),
                        intent.getCategories(), "LocalBroadcastManager") >= 0) {
                    matched.add(r);
                }
            }
            if (matched.isEmpty()) {
                return false;
            }
            mPending.add(new Pending(intent, matched));
        }
        // one post per broadcast: a drain that finds nothing pending returns at once
        mHandler.post(this::executePendingBroadcasts);
        return true;
    }

    private void executePendingBroadcasts() {
        while (true) {
            Pending[] pending;
            synchronized (mReceivers) {
                if (mPending.isEmpty()) {
                    return;
                }
                pending = mPending.toArray(new Pending[0]);
                mPending.clear();
            }
            for (Pending p : pending) {
                for (Record r : p.receivers) {
                    if (!r.dead) {
                        r.receiver.onReceive(mAppContext, p.intent);
                    }
                }
            }
        }
    }
}
