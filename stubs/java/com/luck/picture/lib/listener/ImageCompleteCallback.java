// Stand-in for PictureSelector's ImageCompleteCallback (com.luck.picture.lib): the picker library's API
// that the app calls is not served by Maven Central. Told when a preview image starts and stops loading.
package com.luck.picture.lib.listener;

public interface ImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
