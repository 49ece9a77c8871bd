/*
 * Stand-in for Glide's com.bumptech.glide.request.RequestListener: Glide's androidx dependencies are
 * not reachable here. Called on the main thread before the target; returning true keeps the result
 * (or the error drawable) from the target.
 */
package com.bumptech.glide.request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface RequestListener<R> {

    boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);
}
