/*
 * Stand-in for Glide's com.bumptech.glide.load.engine.GlideException: Glide's androidx dependencies
 * are not reachable here. Why a load failed, handed to RequestListener.onLoadFailed.
 */
package com.bumptech.glide.load.engine;

public class GlideException extends Exception {

    public GlideException(String message, Throwable cause) {
        super(message, cause);
    }
}
