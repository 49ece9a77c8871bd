// Stand-in for LQRAudioRecord's AudioPlayManager (com.lqr.audio): the library is not served by Maven Central.
// Plays one file or URL at a time with MediaPlayer: a new startPlay stops the one playing (its listener gets
// onStop); onStart when playback begins, onComplete at its end, onStop when it cannot be played.
package com.lqr.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class AudioPlayManager {
    private static AudioPlayManager instance;

    private MediaPlayer player;
    private Uri playingUri;
    private IAudioPlayListener playListener;

    public static synchronized AudioPlayManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayManager();
        }
        return instance;
    }

    public void startPlay(Context context, Uri uri, IAudioPlayListener listener) {
        if (player != null) {
            IAudioPlayListener stopped = playListener;
            Uri stoppedUri = playingUri;
            release();
            stopped.onStop(stoppedUri);
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        playingUri = uri;
        playListener = listener;
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            listener.onStart(uri);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (player == mp) {
                release();
                listener.onComplete(uri);
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (player == mp) {
                release();
                listener.onStop(uri);
            }
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
            listener.onStop(uri);
        }
    }

    private void release() {
        player.release();
        player = null;
        playingUri = null;
        playListener = null;
    }
}
