/*
 * Stand-in for Glide's com.bumptech.glide.request.target.Target: Glide's androidx dependencies are
 * not reachable here. What a request drives on the main thread: the placeholder when it starts, then
 * the result or the error drawable.
 */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public interface Target<R> {

    void onLoadStarted(Drawable placeholder);

    void onLoadFailed(Drawable errorDrawable);

    void onResourceReady(R resource);
}
