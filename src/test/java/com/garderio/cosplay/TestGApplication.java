package com.garderio.cosplay;

import com.garderio.cosplay.server.StandInServer;

/**
 * The app's own GApplication with the stand-in server started first, so that native-lib's settings point at it
 * before the app makes its first call (robolectric.properties names this class).
 */
public class TestGApplication extends GApplication {
    @Override
    public void onCreate() {
        StandInServer.get();
        super.onCreate();
    }
}
