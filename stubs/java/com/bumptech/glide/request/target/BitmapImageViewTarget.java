/*
 * Stand-in for Glide's com.bumptech.glide.request.target.BitmapImageViewTarget: Glide's androidx
 * dependencies are not reachable here. Sets the loaded Bitmap on its ImageView.
 */
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {

    public BitmapImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
