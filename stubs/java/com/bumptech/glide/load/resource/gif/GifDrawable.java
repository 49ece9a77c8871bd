/*
 * Stand-in for Glide's com.bumptech.glide.load.resource.gif.GifDrawable (never named by the app;
 * the result type of RequestManager.asGif): Glide's androidx dependencies are not reachable here.
 * Shows the GIF's first frame, the one BitmapFactory decodes.
 */
package com.bumptech.glide.load.resource.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(Resources res, Bitmap firstFrame) {
        super(res, firstFrame);
    }
}
