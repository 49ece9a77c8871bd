// Stand-in for JiaoZiVideoPlayer's JzvdStd (cn.jzvd): the library needs androidx core, which is not served
// here. A FrameLayout holding a video surface, the poster image (posterImageView, which the app fills), the
// title and a start button; the start button plays the URL given to setUp through MediaPlayer on the
// surface, a tap while playing pauses, and the poster comes back at the end.
package cn.jzvd;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class JzvdStd extends FrameLayout {
    public ImageView posterImageView;
    private final SurfaceView surfaceView;
    private final TextView titleTextView;
    private final ImageButton startButton;
    private String url;
    private MediaPlayer player;

    public JzvdStd(Context context) {
        this(context, null);
    }

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        posterImageView = new ImageView(context);
        posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(posterImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new ImageButton(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setContentDescription("播放");
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(v -> start());
        surfaceView.setOnClickListener(v -> pause());
    }

    /** A new source: whatever played stops, and the poster, title and start button show. */
    public void setUp(String url, String title) {
        release();
        this.url = url;
        titleTextView.setText(title);
    }

    private void start() {
        if (player != null) {
            player.start();
            startButton.setVisibility(View.GONE);
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(mp -> release());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            release();
            return true;
        });
        posterImageView.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setDisplay(surfaceView.getHolder());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    private void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            startButton.setVisibility(View.VISIBLE);
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        posterImageView.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
