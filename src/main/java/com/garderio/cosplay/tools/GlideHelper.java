/*
 * Hands out a Glide RequestManager bound to the application rather than to any activity, so its
 * requests do not follow a screen's lifecycle. Pausing acts on that same application-wide manager.
 */
package com.garderio.cosplay.tools;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garderio.cosplay.GApplication;

public class GlideHelper {
    public final static String TEST_URL = "http://c.hiphotos.baidu.com/image/w%3D400/sign=c2318ff84334970a4773112fa5c8d1c0/b7fd5266d0160924c1fae5ccd60735fae7cd340d.jpg";

    public static RequestManager CreatedGlide(){
        return Glide.with(GApplication.getApplication());
    }

    public static void PauseRequests(){
        Glide.with(GApplication.getApplication()).pauseRequests();
    }
}
