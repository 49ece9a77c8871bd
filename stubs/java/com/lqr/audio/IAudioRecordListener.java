// Stand-in for LQRAudioRecord's record listener (com.lqr.audio): the library is not served by Maven Central.
// Told by AudioRecordManager how a recording goes; onFinish gets the recorded file and its length.
package com.lqr.audio;

import android.net.Uri;

public interface IAudioRecordListener {
    void initTipView();

    void setTimeoutTipView(int counter);

    void setRecordingTipView();

    void setAudioShortTipView();

    void setCancelTipView();

    void destroyTipView();

    void onStartRecord();

    void onFinish(Uri audioPath, int duration);

    void onAudioDBChanged(int db);
}
