/*
 * Stand-in for Glide's com.bumptech.glide.request.target.ImageViewTarget: Glide's androidx
 * dependencies are not reachable here. Shows the placeholder and the error drawable on its
 * ImageView (a null one clears it) and passes the result to setResource.
 */
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewTarget<Z> implements Target<Z> {

    protected final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(Z resource) {
        setResource(resource);
    }

    protected abstract void setResource(Z resource);
}
