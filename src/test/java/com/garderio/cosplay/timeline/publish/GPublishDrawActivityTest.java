/*
 * Drives the drawing publish screen end to end. It taps colours, draws by sending touch events
 * straight to the canvas view, then picks a zone, types content and publishes. The first test
 * reads the post back with posts() and decodes the uploaded image to check which strokes survived
 * the clear. The second test checks the order of the screen's refusals.
 */
package com.garderio.cosplay.timeline.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.garderio.cosplay.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** A drawing post, strokes drawn by touch. */
public class GPublishDrawActivityTest extends PublishTestBase {
    private static GPublishDrawActivity open() {
        return start(GPublishDrawActivity.class, new Intent(RuntimeEnvironment.getApplication(), GPublishDrawActivity.class));
    }

    /** One straight stroke: down, a move on the way, up. */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        // All three events share the down time t and are 10 ms apart, and the move sits at the
        // midpoint, so stroke(canvas, 10, 40, 200, 40) passes through (105, 40).
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    @Test
    public void aRedStrokeIsSavedUploadedAndPublished() throws Exception {
        logIn();
        GPublishDrawActivity screen = open();
        View canvas = screen.findViewById(R.id.drawView);
        // Both strokes reach x = 200 and y = 80, so the canvas must be larger than that for the
        // pixels checked below to lie on it.
        assertTrue(canvas.getWidth() > 200 && canvas.getHeight() > 100);
        screen.findViewById(R.id.blueView).performClick();
        stroke(canvas, 10, 80, 200, 80);
        screen.findViewById(R.id.clearBtn).performClick();
        screen.findViewById(R.id.redView).performClick();
        stroke(canvas, 10, 40, 200, 40);
        pickZone(screen, "正片返图");
        type(screen, "随手画");
        screen.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("发布成功");
        assertTrue(screen.isFinishing());
        Map<String, Object> post = posts().get(0);
        assertEquals("随手画", post.get("study_content"));
        assertEquals("正片返图", post.get("realm_name"));
        List<?> images = (List<?>) post.get("image_part");
        assertEquals(1, images.size());
        Bitmap drawn;
        try (InputStream in = new URL((String) images.get(0)).openStream()) {
            drawn = BitmapFactory.decodeStream(in);
        }
        // The uploaded image keeps the canvas's width, so canvas coordinates map one to one onto
        // its pixels.
        assertEquals(canvas.getWidth(), drawn.getWidth());
        int red = screen.getResources().getColor(R.color.drawRed, null);
        // (100, 40) lies on the red stroke's row, between its ends at x = 10 and x = 200.
        assertEquals(red, drawn.getPixel(100, 40));
        // the cleared blue stroke is gone
        assertNotEquals(screen.getResources().getColor(R.color.drawBlue, null), drawn.getPixel(100, 80));
        // This pixel is not red either, so red was painted only on its own row at y = 40.
        assertNotEquals(red, drawn.getPixel(100, 80));
    }

    @Test
    public void contentAndZoneAreAskedFor() {
        logIn();
        GPublishDrawActivity screen = open();
        screen.findViewById(R.id.imgPubBtn).performClick();
        // Content is checked before the zone: with neither set, only the content toast appears,
        // and typing content moves the refusal on to the zone.
        waitForToast("请输入内容");
        type(screen, "随手画");
        screen.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("请选择发布的圈子");
    }
}
