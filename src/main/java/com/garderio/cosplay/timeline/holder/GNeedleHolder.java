/*
 * Caches the list of needle types for the whole process in a static field. It fetches the list
 * from the server only while the cache is empty and reports success to an optional listener.
 */
package com.garderio.cosplay.timeline.holder;

import com.garderio.cosplay.GPub;
import com.garderio.cosplay.net.Net;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GNeedleHolder {
    /**
     * Stays empty until a successful fetch; an empty server result also leaves it empty, so the
     * next call fetches again.
     */
    private static List<Map<String, Object>> allNeedles = new ArrayList<>();

    public static List<Map<String, Object>> getAllNeedles() {
        // Returns the live cached list without fetching; before the first successful fetch it is
        // the empty list.
        return allNeedles;
    }

    public static void getAllNeedles(OnGetNeedleListener listener) {
        if (allNeedles.size() > 0) {
            if (listener != null) listener.didGetAllNeedles(true);
            return;
        }

        UserNet.getNeedleType(GPub.getUser().getMuch_id(), new Net.NetCallback<List<Map<String, Object>>>() {
            @Override
            public void complete(Boolean isNetworkOK, NetRev<List<Map<String, Object>>> rev, String errMsg) {
                if (rev.isOK()) {
                    // Replaces the list object, so references taken earlier from the getter keep
                    // pointing at the old list; on failure the cache is left untouched.
                    allNeedles = rev.getInfo();
                }

                if (listener != null) listener.didGetAllNeedles(rev.isOK());
            }
        });
    }

    public interface OnGetNeedleListener {
        void didGetAllNeedles(boolean success);
    }
}
