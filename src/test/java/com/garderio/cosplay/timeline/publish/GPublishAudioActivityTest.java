/*
 * Tests publishing a voice post, with optional images, through PublishTestBase's helpers for
 * picking a zone, typing and picking images. record simulates holding the record button and gives
 * the resulting file some content. The tests check the stored post's text, voice length and
 * images, and the order of the input checks. They also check that images picked while others
 * upload are waited for, and that a failed image upload leaves that image out of the post.
 */
package com.garderio.cosplay.timeline.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garderio.cosplay.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** A voice post, recorded by holding the record button. */
public class GPublishAudioActivityTest extends PublishTestBase {
    private static GPublishAudioActivity open() {
        return start(GPublishAudioActivity.class, new Intent(RuntimeEnvironment.getApplication(), GPublishAudioActivity.class));
    }

    /**
     * Holds the record button for more than a second. The recorder reports its file to the screen's listener;
     * MediaRecorder writes nothing here, so the test writes the sound the microphone would have given at the
     * reported path (the player reads its length as 3 s).
     */
    private static void record(GPublishAudioActivity screen) throws Exception {
        // 3400 ms is reported, and the screen and the post both drop the fraction: 3" on screen,
        // "3" on the server.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3400, 0));
        screen.findViewById(R.id.recordBtn).performLongClick();
        // Just over a second, so the stop is not refused as too short.
        Thread.sleep(1100);
        screen.findViewById(R.id.recordBtn).performClick();
        // The URI is set as soon as the stop click returns, with no wait.
        assertNotNull(screen.getAudioUri());
        File file = new File(screen.getAudioUri().getPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Fixed bytes, so the file the publish step uploads is not empty.
            out.write(new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'M', '4', 'A', ' ', 0, 0, 0, 0});
        }
    }

    @Test
    public void aRecordingIsUploadedAndPublishedWithItsLength() throws Exception {
        logIn();
        GPublishAudioActivity screen = open();
        pickZone(screen, "日常");
        record(screen);
        // 3400 ms from record, shown as whole seconds.
        assertEquals("3\"", ((TextView) screen.findViewById(R.id.audioTimeLa)).getText().toString());
        pick(screen, screen.findViewById(R.id.imgView), png("e.png"));
        type(screen, "清唱一段");
        screen.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("发布成功");
        assertTrue(screen.isFinishing());
        Map<String, Object> post = posts().get(0);
        assertEquals("清唱一段", post.get("study_content"));
        // The server returns the voice length as the string "3", not a number.
        assertEquals("3", post.get("study_voice_time"));
        assertTrue(((String) post.get("study_voice")).endsWith(".m4a"));
        assertEquals(1, ((List<?>) post.get("image_part")).size());
    }

    @Test
    public void contentZoneAndVoiceAreAskedForAndATapIsTooShort() throws Exception {
        logIn();
        GPublishAudioActivity screen = open();
        // Publishing checks content first, then zone, then voice, each toast naming the first
        // thing missing.
        screen.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("请输入内容");
        type(screen, "清唱");
        screen.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("请选择发布的圈子");
        pickZone(screen, "日常");
        screen.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("语音内容不能为空");

        // An instant stop is refused and leaves no audio URI behind.
        screen.findViewById(R.id.recordBtn).performLongClick();
        screen.findViewById(R.id.recordBtn).performClick();
        waitForToast("录音太短");
        assertNull(screen.getAudioUri());
    }

    @Test
    public void imagesPickedLaterAreWaitedFor() throws Exception {
        logIn();
        GPublishAudioActivity screen = open();
        pickZone(screen, "日常");
        record(screen);
        type(screen, "两批图");
        pick(screen, screen.findViewById(R.id.imgView), png("j.png"));
        // getUploadAll turns true once the first image is uploaded. The second pick then starts
        // another upload, which publishing has to wait for, so both images end up in the post.
        waitFor(() -> screen.getUploadAll());
        pick(screen, screen.findViewById(R.id.imgView), png("k.png"));
        screen.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("发布成功");
        assertEquals(2, ((List<?>) posts().get(0).get("image_part")).size());
    }

    @Test
    public void aFailedUploadLeavesItsImageOut() throws Exception {
        logIn();
        GPublishAudioActivity screen = open();
        pickZone(screen, "日常");
        record(screen);
        type(screen, "一张没传上");
        // an image deleted while its upload is under way, and the upload then fails
        server.failNext("/api/User/img_upload");
        pick(screen, screen.findViewById(R.id.imgView), png("l.png"));
        ((ViewGroup) screen.findViewById(R.id.imgCntView)).getChildAt(1).performClick();
        waitForToast("上传失败");
        // Both the deleted image and its failed upload leave the image list empty.
        assertEquals(0, screen.getImgs().size());

        pick(screen, screen.findViewById(R.id.imgView), png("m.png"));
        // One image uploads, then the next upload is made to fail. The list settles at 1, the
        // failed image dropped.
        waitFor(() -> screen.getUploadAll());
        server.failNext("/api/User/img_upload");
        pick(screen, screen.findViewById(R.id.imgView), png("n.png"));
        waitFor(() -> screen.getImgs().size() == 1);
        screen.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("发布成功");
        // Only the image that uploaded is in the published post.
        assertEquals(1, ((List<?>) posts().get(0).get("image_part")).size());
    }
}
