/*
 * Checks the shared Glide instance from GlideHelper.CreatedGlide on three sources. They are an
 * image uploaded through uploadImg and served back by the test server, a local file path, and an
 * address with nothing behind it that must fall back to the error drawable. The test waits until
 * all three views hold a bitmap, then compares sizes, pixels and the fallback.
 */
package com.garderio.cosplay.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.R;
import com.garderio.cosplay.net.UserNetAction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

public class GlideHelperTest extends AppTestBase {
    /**
     * Returns null until Glide has set a BitmapDrawable, which is what the wait below polls for.
     */
    private static Bitmap shown(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    @Test
    public void loadsAnUploadedImageOrAFileAndShowsTheErrorImageForAMissingOne() throws Exception {
        logIn();
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String[] url = {null};
        UserNetAction.INSTANCE.uploadImg(file, rev -> {
            url[0] = rev.getUrl();
            return null;
        });
        waitFor(() -> url[0] != null);
        // The message argument shows the actual URL if it does not sit under the server's /upload/
        // path.
        assertTrue(url[0], url[0].startsWith(server.baseUrl() + "/upload/"));

        ImageView uploaded = new ImageView(RuntimeEnvironment.getApplication());
        ImageView local = new ImageView(RuntimeEnvironment.getApplication());
        ImageView missing = new ImageView(RuntimeEnvironment.getApplication());
        GlideHelper.CreatedGlide().load(url[0]).error(R.mipmap.mine_iv_defaul_header).into(uploaded);
        GlideHelper.CreatedGlide().load(file.getPath()).into(local);
        GlideHelper.CreatedGlide().load(server.baseUrl() + "/upload/none.png").error(R.mipmap.mine_iv_defaul_header).into(missing);
        waitFor(() -> shown(uploaded) != null && shown(local) != null && shown(missing) != null);

        // The 40 by 30 image arrives at its own size, and (20, 15) is its centre.
        assertEquals(40, shown(uploaded).getWidth());
        assertEquals(30, shown(uploaded).getHeight());
        assertEquals(Color.RED, shown(uploaded).getPixel(20, 15));
        // (39, 29) is the local image's last pixel, its bottom-right corner.
        assertEquals(Color.RED, shown(local).getPixel(39, 29));
        Bitmap error = ((BitmapDrawable) RuntimeEnvironment.getApplication().getResources()
                .getDrawable(R.mipmap.mine_iv_defaul_header)).getBitmap();
        // sameAs compares dimensions and pixels, so the missing address showed the error resource
        // itself.
        assertTrue(error.sameAs(shown(missing)));
    }
}
