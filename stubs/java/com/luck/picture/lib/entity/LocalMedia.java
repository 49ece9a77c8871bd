// Stand-in for PictureSelector's LocalMedia (com.luck.picture.lib): the picker library's API that the app
// calls is not served by Maven Central. One picked item: a readable file path and, for images picked
// with compress(true), the file to upload in its place.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String compressPath;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
