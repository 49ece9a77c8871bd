/*
 * Stand-in for Glide's com.bumptech.glide.Glide (image loading library): Glide is served by Maven
 * Central, but the androidx libraries it depends on are not reachable here. Only the member the app
 * calls (with) is written; it hands out one RequestManager per application.
 */
package com.bumptech.glide;

import android.content.Context;

public class Glide {

    private static RequestManager manager;

    /** The app passes its Application, so every request shares one application-scoped manager. */
    public static synchronized RequestManager with(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (manager == null || manager.context != app) {
            manager = new RequestManager(app);
        }
        return manager;
    }
}
