// Stand-in for LQRAudioRecord's AudioRecordManager (com.lqr.audio): the library is not served by Maven
// Central. Records from the microphone with MediaRecorder (AAC in MPEG-4) into a new file in the directory
// set by setAudioSavePath, until stopRecord or the maximum duration (seconds). A recording shorter than a
// second is dropped (setAudioShortTipView); otherwise the listener gets onFinish with the file's Uri and
// its length in whole seconds.
package com.lqr.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class AudioRecordManager {
    private static AudioRecordManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = this::stopRecord;
    private int maxVoiceDuration = 60;
    private String audioSavePath;
    private IAudioRecordListener audioRecordListener;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;

    private AudioRecordManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AudioRecordManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRecordManager(context);
        }
        return instance;
    }

    public int getMaxVoiceDuration() {
        return maxVoiceDuration;
    }

    public void setMaxVoiceDuration(int maxVoiceDuration) {
        this.maxVoiceDuration = maxVoiceDuration;
    }

    public void setAudioSavePath(String audioSavePath) {
        this.audioSavePath = audioSavePath;
    }

    public void setAudioRecordListener(IAudioRecordListener audioRecordListener) {
        this.audioRecordListener = audioRecordListener;
    }

    public void startRecord() {
        if (recorder != null) {
            stopRecord();
        }
        IAudioRecordListener listener = audioRecordListener;
        File dir = audioSavePath != null ? new File(audioSavePath) : context.getCacheDir();
        audioFile = new File(dir, System.currentTimeMillis() + ".m4a");
        if (listener != null) {
            listener.initTipView();
        }
        MediaRecorder mediaRecorder = new MediaRecorder(context);
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            mediaRecorder.release();
            audioFile.delete();
            audioFile = null;
            if (listener != null) {
                listener.destroyTipView();
            }
            return;
        }
        recorder = mediaRecorder;
        startTime = System.currentTimeMillis();
        // This stub only posts the final timeout. It never calls onAudioDBChanged or
        // setTimeoutTipView, so the listener gets no volume or countdown updates while recording,
        // unlike LQRAudioRecord, which reports the microphone level and counts down the last
        // seconds.
        handler.postDelayed(timeout, maxVoiceDuration * 1000L);
        if (listener != null) {
            listener.onStartRecord();
            listener.setRecordingTipView();
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        handler.removeCallbacks(timeout);
        int duration = (int) ((System.currentTimeMillis() - startTime) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any audio was taken: nothing usable was written
            duration = 0;
        }
        recorder.release();
        recorder = null;
        File file = audioFile;
        audioFile = null;
        IAudioRecordListener listener = audioRecordListener;
        if (duration < 1) {
            file.delete();
            if (listener != null) {
                listener.setAudioShortTipView();
                listener.destroyTipView();
            }
            return;
        }
        if (listener != null) {
            listener.destroyTipView();
            listener.onFinish(Uri.fromFile(file), duration);
        }
    }
}
