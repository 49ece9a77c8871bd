// Stand-in for PictureSelector's PictureConfig (com.luck.picture.lib): the picker library's API that the
// app calls is not served by Maven Central. Selection modes for selectionMode(int).
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
}
