/*
 * Checks that the publish screen picks images end to end under Robolectric. Tapping the image view
 * must send a GET_CONTENT request for images that allows several to be picked. Answering it with
 * two content URIs must leave two holders whose files match the supplied PNG bytes, in pick order.
 * The test then collects the GImageLoader children of the grid and waits until both show the right
 * colour. Last, it waits until both holders carry a non-empty URL and getUploadAll is true.
 */
package com.garderio.cosplay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;

import com.garderio.cosplay.timeline.publish.GImgHolder;
import com.garderio.cosplay.timeline.publish.GPublishImgActivity;
import com.garderio.qmlkit.view.GImageLoader;
import com.garderio.qmlkit.view.GImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class BaseActivityTest extends AppTestBase {
    /**
     * Fills an 8x8 bitmap with one colour and returns it as PNG bytes. PNG is lossless, so a pixel
     * read back after decoding equals the colour, and the centre-pixel checks below rely on that.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void imagePickerAsksTheSystemAndHandsBackTwoReadableImages() throws Exception {
        logIn();
        GPublishImgActivity publish = start(GPublishImgActivity.class, null);
        publish.findViewById(R.id.imgView).performClick();
        // The captured request intent is kept because receiveResult later needs it to deliver the
        // answer to the same request.
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        byte[][] images = {png(Color.RED), png(Color.BLUE)};
        Uri first = Uri.parse("content://media/external/images/media/101");
        Uri second = Uri.parse("content://media/external/images/media/102");
        // Each URI gets its own byte stream, so reads through the application's content resolver
        // return that image's PNG bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(first, new ByteArrayInputStream(images[0]));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(second, new ByteArrayInputStream(images[1]));
        // Both URIs travel as ClipData items, the form a multi-item pick result takes, rather than
        // as the intent's data.
        ClipData clip = ClipData.newRawUri("", first);
        clip.addItem(new ClipData.Item(second));
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, result);

        assertEquals(2, publish.getImgs().size());
        for (int i = 0; i < 2; i++) {
            GImgHolder holder = publish.getImgs().get(i);
            // Matching file bytes show that each picked image was copied into a local file, and
            // that holder order follows pick order.
            assertArrayEquals(images[i], Files.readAllBytes(new File(holder.getFilePath()).toPath()));
        }
        // each picked image is shown in the grid
        ViewGroup grid = publish.findViewById(R.id.imgCntView);
        List<GImageView> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof GImageLoader) {
                shown.add(((GImageLoader) grid.getChildAt(i)).getImageView());
            }
        }
        assertEquals(2, shown.size());
        // Images load asynchronously, so the wait lasts until both views hold a BitmapDrawable.
        // Pixel (4, 4) is then read from near the centre of the 8x8 image.
        waitFor(() -> shown.get(0).getDrawable() instanceof BitmapDrawable && shown.get(1).getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.RED, ((BitmapDrawable) shown.get(0).getDrawable()).getBitmap().getPixel(4, 4));
        assertEquals(Color.BLUE, ((BitmapDrawable) shown.get(1).getDrawable()).getBitmap().getPixel(4, 4));
        // the screen uploads both at once; the server serves each back
        waitFor(() -> !publish.getImgs().get(0).getUrl().isEmpty() && !publish.getImgs().get(1).getUrl().isEmpty());
        assertTrue(publish.getUploadAll());
    }
}
