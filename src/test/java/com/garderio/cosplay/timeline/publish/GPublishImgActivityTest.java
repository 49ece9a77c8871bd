/*
 * Covers the image publish screen and what leads into it. One test walks the main screen's add
 * button through the type dialog to each of the four publish screens. The rest drive
 * GPublishImgActivity with the shared helpers (pickZone, pick, type) and the publish button, then
 * check the result through posts(). Uploads start as each batch is picked. getUploadAll tells
 * whether every upload has answered, and getPublishAuto tells whether a publish tap is waiting for
 * them.
 */
package com.garderio.cosplay.timeline.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.MainActivity;
import com.garderio.cosplay.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.Map;

/** The publish types (from the main screen's +), the image post, the zone list and the posting notice. */
public class GPublishImgActivityTest extends PublishTestBase {
    private static GPublishImgActivity open() {
        return start(GPublishImgActivity.class, new Intent(RuntimeEnvironment.getApplication(), GPublishImgActivity.class));
    }

    @Test
    public void plusOpensThePublishTypesAndEachItsScreen() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        // items and screens pair by index: tapping items[i] in the dialog must start screens[i].
        int[] items = {R.id.imgItem, R.id.audioItem, R.id.drawItem, R.id.videoItem};
        Class<?>[] screens = {GPublishImgActivity.class, GPublishAudioActivity.class, GPublishDrawActivity.class,
                GPublishVideoActivity.class};
        for (int i = 0; i < items.length; i++) {
            // The dialog closes after each item tap, so every round opens a fresh one from the add
            // button, and lastDialog returns that one.
            main.findViewById(R.id.addItem).performClick();
            GPublishTypeDialog dialog = (GPublishTypeDialog) lastDialog();
            Banner<?, ?> banner = dialog.findViewById(R.id.banner);
            // the zone banners: the server's two pages, then an indicator
            waitFor(() -> banner.getChildCount() == 2);
            assertEquals(2, ((ViewGroup) banner.getChildAt(0)).getChildCount());
            dialog.findViewById(items[i]).performClick();
            Intent next = nextStarted();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Every type opens its screen plainly, with no "action" extra in the intent.
            assertFalse(next.hasExtra("action"));
            assertFalse(dialog.isShowing());
        }
        main.findViewById(R.id.addItem).performClick();
        lastDialog().findViewById(R.id.closeBtn).performClick();
        assertFalse(lastDialog().isShowing());
    }

    @Test
    public void imagesArePickedUploadedAndPublishedIntoTheZone() throws Exception {
        logIn();
        GPublishImgActivity screen = open();
        assertTrue(shows(screen.findViewById(R.id.navBar), "发布"));
        GMyZoneDialog zones = pickZone(screen, "日常");
        // Tapping a row both closes the dialog and shows the chosen name in zoneNameLa.
        assertFalse(zones.isShowing());
        assertEquals("日常", ((TextView) screen.findViewById(R.id.zoneNameLa)).getText().toString());
        pick(screen, screen.findViewById(R.id.imgView), png("a.png"), png("b.png"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgCntView).getVisibility());
        // Publish is tapped only after both uploads have answered, so nothing is left to wait for;
        // publishingWhileImagesUploadWaitsForThem covers the other path.
        waitFor(() -> screen.getUploadAll());
        type(screen, "周末的返图");
        screen.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("发布成功");
        assertTrue(screen.isFinishing());
        Map<String, Object> post = posts().get(0);
        assertEquals("周末的返图", post.get("study_content"));
        assertEquals("日常", post.get("realm_name"));
        // The post holds one image_part entry for each picked file.
        assertEquals(2, ((List<?>) post.get("image_part")).size());
    }

    @Test
    public void zoneListLeavesOutTheActivityZoneAndAnOutsideTapClosesIt() {
        logIn();
        GPublishImgActivity screen = open();
        screen.findViewById(R.id.zoneView).performClick();
        GMyZoneDialog dialog = (GMyZoneDialog) lastDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        waitFor(() -> shows(list, "正片返图"));
        // Each row shows member and work counts, and here both are zero.
        assertTrue(shows(list, "0人同好  0作品"));
        assertFalse(shows(list, "活动"));
        dialog.findViewById(R.id.bgView).performClick();
        // A tap on bgView, outside the list, closes the dialog without a choice, so getZoneId
        // stays 0.
        assertFalse(dialog.isShowing());
        assertEquals(0, screen.getZoneId());
    }

    @Test
    public void noticeShowsTheServersPostingRules() {
        logIn();
        GPublishImgActivity screen = open();
        screen.findViewById(R.id.protocolView).performClick();
        Intent next = nextStarted();
        assertEquals(GPublishNoticeActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records a started activity, so the test starts the notice screen itself
        // with the recorded intent. The notice text comes from the server, hence the wait.
        GPublishNoticeActivity notice = start(GPublishNoticeActivity.class, next);
        waitFor(() -> shows(notice.findViewById(R.id.contentLa), "请发布与cosplay相关的内容，禁止广告与违规内容。"));
    }

    @Test
    public void contentAndZoneAreAskedForAndAFailedUploadDropsItsImage() throws Exception {
        logIn();
        GPublishImgActivity screen = open();
        screen.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("请输入内容");
        type(screen, "返图");
        screen.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("请选择发布的圈子");

        // an empty file is refused by the upload: the image leaves the grid
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.png");
        empty.createNewFile();
        pick(screen, screen.findViewById(R.id.imgView), empty);
        waitForToast("上传失败");
        // The failed image was the only one, so the grid hides again.
        assertEquals(View.GONE, screen.findViewById(R.id.imgCntView).getVisibility());

        // the delete icon takes a picked image off
        pick(screen, screen.findViewById(R.id.imgView), png("c.png"));
        ViewGroup grid = screen.findViewById(R.id.imgCntView);
        // With one image the grid holds two children, and index 1 is the one tapped to remove it;
        // afterwards both the grid and getImgs are empty.
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).performClick();
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(0, screen.getImgs().size());
    }

    @Test
    public void publishingWhileImagesUploadWaitsForThem() throws Exception {
        logIn();
        GPublishImgActivity screen = open();
        pickZone(screen, "日常");
        type(screen, "先点发布");
        pick(screen, screen.findViewById(R.id.imgView), png("d.png"));
        screen.findViewById(R.id.imgPubBtn).performClick();
        // Read straight after the tap: the upload has not answered yet, so the screen remembers
        // the tap instead and publishes by itself once the upload ends.
        assertFalse(screen.getUploadAll());
        assertTrue(screen.getPublishAuto());
        waitForToast("发布成功");
        assertTrue(screen.isFinishing());
        assertEquals(1, ((List<?>) posts().get(0).get("image_part")).size());
    }

    @Test
    public void imagesPickedLaterAreWaitedForAndOneThatFailsIsLeftOut() throws Exception {
        logIn();
        GPublishImgActivity screen = open();
        pickZone(screen, "日常");
        type(screen, "两批图");
        pick(screen, screen.findViewById(R.id.imgView), png("f.png"));
        waitFor(() -> screen.getUploadAll());
        // a second batch, published before its upload has answered
        pick(screen, screen.findViewById(R.id.imgView), png("g.png"));
        screen.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("发布成功");
        // Both f.png and g.png are in the post, so the publish tap also waited for the second
        // batch.
        assertEquals(2, ((List<?>) posts().get(0).get("image_part")).size());

        GPublishImgActivity again = open();
        pickZone(again, "日常");
        type(again, "一张没传上");
        pick(again, again.findViewById(R.id.imgView), png("h.png"));
        waitFor(() -> again.getUploadAll());
        // Only the next image upload fails, so h.png is already stored and i.png's upload is
        // refused.
        server.failNext("/api/User/img_upload");
        pick(again, again.findViewById(R.id.imgView), png("i.png"));
        again.findViewById(R.id.imgPubBtn).performClick();
        // the screen closes once the post is made
        waitFor(again::isFinishing);
        // posts() lists the newest post first, so entry 0 is this second post, holding only h.png.
        assertEquals(1, ((List<?>) posts().get(0).get("image_part")).size());
    }
}
