// Stand-in for PictureSelector's long-image ImageViewState (com.luck.picture.lib): the picker library's
// API that the app calls is not served by Maven Central. A saved scale, centre and orientation.
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public class ImageViewState {
    final float scale;
    final PointF center;
    final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
        this.orientation = orientation;
    }
}
