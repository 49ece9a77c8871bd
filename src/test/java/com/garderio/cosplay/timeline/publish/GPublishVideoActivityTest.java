/*
 * Exercises the video publish screen. In the first test a video file is picked through the
 * get-content request, uploaded, published with a zone and content, and read back through posts().
 * The second test checks the screen's refusals and its delete button.
 */
package com.garderio.cosplay.timeline.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garderio.cosplay.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/** A video post with the picked video. */
public class GPublishVideoActivityTest extends PublishTestBase {
    private static GPublishVideoActivity open() {
        return start(GPublishVideoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GPublishVideoActivity.class));
    }

    /**
     * Writes a short fixed byte sequence to clip.mp4 in the cache. The tests rely only on it being
     * a picked file whose .mp4 name carries through to the uploaded address.
     */
    private static File mp4() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 0, 0});
        }
        return file;
    }

    @Test
    public void thePickedVideoIsUploadedAndPublished() throws Exception {
        logIn();
        GPublishVideoActivity screen = open();
        // The player view and its delete button stay hidden until a video is picked.
        assertEquals(View.GONE, screen.findViewById(R.id.videoStd).getVisibility());
        pick(screen, screen.findViewById(R.id.imgView), mp4());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.videoStd).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.delBtn).getVisibility());
        pickZone(screen, "约拍");
        type(screen, "约拍花絮");
        screen.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("发布成功");
        assertTrue(screen.isFinishing());
        Map<String, Object> post = posts().get(0);
        assertEquals("约拍花絮", post.get("study_content"));
        assertEquals("约拍", post.get("realm_name"));
        assertTrue(((String) post.get("study_video")).endsWith(".mp4"));
    }

    @Test
    public void contentZoneAndVideoAreAskedForAndDeleteTakesTheVideoOff() throws Exception {
        logIn();
        GPublishVideoActivity screen = open();
        screen.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("请输入内容");
        type(screen, "花絮");
        screen.findViewById(R.id.imgPubBtn).performClick();
        // The checks come in order: content, then zone, then the video. Deleting the picked video
        // makes the last check fail.
        waitForToast("请选择发布的圈子");
        pickZone(screen, "约拍");
        pick(screen, screen.findViewById(R.id.imgView), mp4());
        screen.findViewById(R.id.delBtn).performClick();
        // Deleting hides both the player and the delete button, as before any pick.
        assertEquals(View.GONE, screen.findViewById(R.id.videoStd).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.delBtn).getVisibility());
        screen.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("视频内容不能为空");
    }
}
