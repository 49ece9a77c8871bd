// Stand-in for PictureSelector's MediaUtils (com.luck.picture.lib): the picker library's API that the app
// calls is not served by Maven Central.
package com.luck.picture.lib.tools;

public final class MediaUtils {
    /** A long image is one more than three times as tall as it is wide. */
    public static boolean isLongImg(int width, int height) {
        return width > 0 && height > width * 3;
    }
}
