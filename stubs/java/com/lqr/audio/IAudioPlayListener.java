// Stand-in for LQRAudioRecord's play listener (com.lqr.audio): the library is not served by Maven Central.
// Told by AudioPlayManager when the played Uri starts, stops early or plays to its end.
package com.lqr.audio;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
