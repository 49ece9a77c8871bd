/*
 * Stand-in for android-gif-drawable's pl.droidsonroids.gif.GifImageView: the real library decodes
 * through its own native code, built for phones only. An ImageView whose XML android:src, when it
 * is a GIF resource, becomes a GifDrawable (showing the GIF's first frame); any other src stays as
 * the ImageView shows it.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class GifImageView extends ImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int src = attrs != null ? attrs.getAttributeResourceValue(ANDROID_NS, "src", 0) : 0;
        if (src != 0 && isGif(src)) {
            try {
                setImageDrawable(new GifDrawable(getResources(), src));
            } catch (IOException e) {
                // not decodable: the ImageView keeps what it made of src
            }
        }
    }

    private boolean isGif(int id) {
        byte[] magic = new byte[3];
        try (InputStream in = getResources().openRawResource(id)) {
            return in.read(magic) == 3 && magic[0] == 'G' && magic[1] == 'I' && magic[2] == 'F';
        } catch (Exception e) {
            return false;
        }
    }
}
