/*
 * Stand-in for android-gif-drawable's pl.droidsonroids.gif.GifDrawable: the real one decodes through
 * its own native library, built for phones only. Reads a GIF resource, shows its first frame (the
 * frame BitmapFactory decodes, scaled for the screen like any drawable resource) and counts its
 * frames from the GIF's blocks; start, stop, seekToFrame and isPlaying keep the playing state and
 * the frame the app asked for.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    private final int numberOfFrames;
    private int currentFrame;
    private boolean playing;

    public GifDrawable(Resources res, int id) throws IOException {
        super(res, BitmapFactory.decodeResource(res, id));
        if (getBitmap() == null) {
            throw new IOException("Cannot decode resource " + id);
        }
        try (InputStream in = res.openRawResource(id)) {
            numberOfFrames = countFrames(readAll(in));
        }
    }

    public int getNumberOfFrames() {
        return numberOfFrames;
    }

    /** Goes to frame (0 is the first); the first frame stays the one drawn. */
    public void seekToFrame(int frame) {
        currentFrame = Math.max(0, Math.min(frame, numberOfFrames - 1));
        invalidateSelf();
    }

    public void start() {
        playing = true;
        invalidateSelf();
    }

    public void stop() {
        playing = false;
        invalidateSelf();
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Counts the image descriptors of a GIF (at least 1). */
    private static int countFrames(byte[] gif) {
        int frames = 0;
        int p = 6 + 7;
        if (gif.length < p || gif[0] != 'G' || gif[1] != 'I' || gif[2] != 'F') {
            return 1;
        }
        int screenFlags = gif[10] & 0xFF;
        if ((screenFlags & 0x80) != 0) {
            p += 3 * (1 << ((screenFlags & 7) + 1));
        }
        while (p < gif.length) {
            int block = gif[p++] & 0xFF;
            if (block == 0x2C) {
                frames++;
                if (p + 9 > gif.length) {
                    break;
                }
                int flags = gif[p + 8] & 0xFF;
                p += 9;
                if ((flags & 0x80) != 0) {
                    p += 3 * (1 << ((flags & 7) + 1));
                }
                p = skipSubBlocks(gif, p + 1);
            } else if (block == 0x21) {
                p = skipSubBlocks(gif, p + 1);
            } else {
                break;
            }
        }
        return Math.max(1, frames);
    }

    private static int skipSubBlocks(byte[] gif, int p) {
        while (p < gif.length) {
            int size = gif[p++] & 0xFF;
            if (size == 0) {
                break;
            }
            p += size;
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
