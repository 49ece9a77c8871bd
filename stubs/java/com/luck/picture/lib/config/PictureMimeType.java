// Stand-in for PictureSelector's PictureMimeType (com.luck.picture.lib): the picker library's API that the
// app calls is not served by Maven Central. The kinds of media the picker asks the system for.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }
}
