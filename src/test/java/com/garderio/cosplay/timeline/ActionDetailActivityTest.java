/*
 * Exercises the activity detail screen against the test server. Each test opens the screen by id
 * as a card would and seeds posts through the app's own network calls. It then checks the header,
 * the hot and newest post lists, following, the full description dialog, publishing into the
 * activity, sharing and retrying a failed page. Helpers block on asynchronous callbacks by writing
 * into one-element arrays and waiting until the slot is filled. State the screen changes is read
 * back from the server by separate calls instead of being trusted from the views.
 */
package com.garderio.cosplay.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.net.KeyNet;
import com.garderio.cosplay.net.UserNetAction;
import com.garderio.cosplay.timeline.publish.GMyZoneDialog;
import com.garderio.cosplay.timeline.publish.GPublishDrawActivity;
import com.garderio.cosplay.timeline.publish.GPublishImgActivity;
import com.garderio.cosplay.timeline.publish.GPublishTypeDialog;
import com.garderio.cosplay.timeline.view.ActionDetailDialog;
import com.garderio.cosplay.view.GMainNavBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/** An activity's detail: its posts, follow, description, share, and publishing into the activity from it. */
public class ActionDetailActivityTest extends AppTestBase {
    /** As an activity card opens it. */
    private static ActionDetailActivity open(int id) {
        // The extra key "id" is the one the list card puts on its intent, so the screen gets the
        // same input as from a real tap.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionDetailActivity.class);
        intent.putExtra("id", id);
        return start(ActionDetailActivity.class, intent);
    }

    /** A post in the activity, made through the app's own publishing call; returns its id. */
    private static int postInto(int activityId, String content) {
        // A one-element array lets the callback lambda store a result the method can read, since
        // captured locals must be effectively final.
        boolean[] posted = new boolean[1];
        UserNetAction.INSTANCE.addDrawTweet(GPub.getUser().getMuch_id(), 11, activityId, "", content, rev -> {
            posted[0] = rev.isOK();
            return kotlin.Unit.INSTANCE;
        });
        // The post call gives back no id, so the new post is found by searching its content and
        // taking the first hit. Contents must therefore be unique across a test.
        waitFor(() -> posted[0]);
        Object[] id = new Object[1];
        UserNetAction.INSTANCE.tweetSearch(GPub.getUser().getMuch_id(), 1, content, rev -> {
            id[0] = rev.getInfo().get(0).get("id");
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> id[0] != null);
        // Gson parses JSON numbers in an untyped map as Double, so the id is read through Number
        // instead of being cast to Integer.
        return ((Number) id[0]).intValue();
    }

    /** The activity's collect flag for this user, as the server's detail gives it. */
    private static int collectOnServer(int activityId) {
        Object[] got = new Object[1];
        // Reads the flag from the server instead of the button, so a test can tell a screen-only
        // toggle from one the server accepted.
        UserNetAction.INSTANCE.actionDetail(activityId, rev -> {
            got[0] = rev.getInfo().get("collect");
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> got[0] != null);
        return ((Number) got[0]).intValue();
    }

    /** The post id that the first item of the shown list opens. */
    private static int firstOpens(ActionTweetView view) {
        RecyclerView list = view.findViewById(R.id.recyclerView);
        // Rows are bound only after the list's data arrives, so the first row and its left cell
        // must be present before the click.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.left).getVisibility() == View.VISIBLE);
        list.getChildAt(0).findViewById(R.id.left).performClick();
        Intent next = nextStarted();
        assertEquals(GTimeLineDetailActivity.class.getName(), next.getComponent().getClassName());
        // The returned id lets a test match the tapped cell to a post it made itself.
        return next.getIntExtra("KEY_ID", 0);
    }

    private static TextView text(android.app.Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void detailShowsTheActivityAndItsPostsHottestOrNewest() {
        logIn();
        // Posts are made oldest first, so the newest tab should lead with the second one.
        int older = postInto(1, "老作品");
        int newer = postInto(1, "新作品");
        // the older post is viewed once: the hotter one
        boolean[] seen = new boolean[1];
        // The detail call is what gets counted, and the callback ignores its result and only marks
        // completion.
        com.garderio.cosplay.net.UserNet.timeLineDetail(GPub.getUser().getMuch_id(), older, (ok, rev, json) -> seen[0] = true);
        waitFor(() -> seen[0]);

        ActionDetailActivity screen = open(1);
        // The title is filled after the detail reply arrives, so the test waits on it before
        // reading the other header fields.
        waitFor(() -> "夏日cos大赛".contentEquals(text(screen, R.id.activityTitleLa).getText()));
        assertEquals("2024-06-01 - 2099-12-31", text(screen, R.id.timeLa).getText().toString());
        assertEquals("发布你的夏日主题cos作品，赢取Q糖奖励。", text(screen, R.id.descLa).getText().toString());
        assertEquals("关注活动", text(screen, R.id.followBtn).getText().toString());
        // two posts a row, the hottest first
        RecyclerView hot = screen.findViewById(R.id.hotView).findViewById(R.id.recyclerView);
        // One child whose right cell is visible means both posts were laid out in the same row.
        waitFor(() -> hot.getChildCount() == 1);
        assertEquals(View.VISIBLE, hot.getChildAt(0).findViewById(R.id.right).getVisibility());
        assertTrue(shows(hot.getChildAt(0).findViewById(R.id.left), "1"));
        assertEquals(older, firstOpens(screen.findViewById(R.id.hotView)));

        // Switching tabs hides the hot list, and the newest list must then open the later post
        // first.
        withText(screen.findViewById(R.id.segment), "最新").performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.hotView).getVisibility());
        assertEquals(newer, firstOpens(screen.findViewById(R.id.lastestView)));
    }

    @Test
    public void anUnknownActivityIsToldAndClosed() {
        logIn();
        // No activity has id 99 here, so the screen shows the not-found toast and finishes itself.
        ActionDetailActivity screen = open(99);
        waitForToast("活动不存在");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void followAndUnfollowCarryTheRsaTokenAndAConfirmation() throws Exception {
        logIn();
        // Follow calls carry a token made with the fetched public key, so the test waits for the
        // token before opening the screen.
        waitFor(() -> KeyNet.INSTANCE.getToken() != null);
        ActionDetailActivity screen = open(2);
        TextView follow = text(screen, R.id.followBtn);
        waitFor(() -> "妆面挑战".contentEquals(text(screen, R.id.activityTitleLa).getText()));
        // The label flips at once, and the server's flag is then polled until it reads 1.
        follow.performClick();
        assertEquals("取消关注", follow.getText().toString());
        waitFor(() -> collectOnServer(2) == 1);

        // Unfollowing asks first, and only the dialog's done button sends the call and restores
        // the label.
        follow.performClick();
        Dialog alert = lastDialog();
        assertTrue(shows(alert.findViewById(R.id.msgLa), "确定要取消关注吗？"));
        alert.findViewById(R.id.doneBtn).performClick();
        assertEquals("关注活动", follow.getText().toString());
        waitFor(() -> collectOnServer(2) == 0);

        // before the public key has come there is no token: the activity server refuses the call
        Field key = KeyNet.class.getDeclaredField("publicKey");
        // The field is static, so Field.set with a null target clears it.
        key.setAccessible(true);
        key.set(null, null);
        follow.performClick();
        // The label still flips, yet after pending work settles the server flag stays 0. The
        // button text alone does not prove a follow reached the server.
        assertEquals("取消关注", follow.getText().toString());
        settle();
        assertEquals(0, collectOnServer(2));
    }

    @Test
    public void fullDescriptionAndEndedActivitiesKeepPublishingOut() {
        logIn();
        ActionDetailActivity screen = open(3);
        waitFor(() -> "春季返图征集".contentEquals(text(screen, R.id.activityTitleLa).getText()));
        // Activity 3 has ended, so its publish button only shows the ended toast.
        screen.findViewById(R.id.pubBtn).performClick();
        waitForToast("活动已结束");
        screen.findViewById(R.id.showAllLa).performClick();
        Dialog dialog = lastDialog();
        assertTrue(dialog instanceof ActionDetailDialog);
        assertTrue(shows(dialog.findViewById(R.id.contentLa), "春季漫展返图征集，已结束。"));
        // For an ended activity the dialog's own publish button is hidden too. The dialog closes
        // only through its close button, not by back or an outside touch.
        assertEquals(View.GONE, dialog.findViewById(R.id.pubBtn).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.findViewById(R.id.closeBtn).performClick();
        assertFalse(dialog.isShowing());
        // no share link: no share button
        assertEquals(View.GONE, screen.findViewById(R.id.moreBtn).getVisibility());
    }

    @Test
    public void publishingFromTheActivityPostsIntoIt() {
        logIn();
        ActionDetailActivity screen = open(1);
        waitFor(() -> "夏日cos大赛".contentEquals(text(screen, R.id.activityTitleLa).getText()));
        // from the full description: it closes and the publish types open with the activity
        screen.findViewById(R.id.showAllLa).performClick();
        Dialog description = lastDialog();
        // The description's publish button dismisses that dialog before the type choice opens, so
        // lastDialog then returns the type dialog.
        description.findViewById(R.id.pubBtn).performClick();
        assertFalse(description.isShowing());
        lastDialog().findViewById(R.id.imgItem).performClick();
        Intent img = nextStarted();
        assertEquals(GPublishImgActivity.class.getName(), img.getComponent().getClassName());
        // The action extra is a string holding the activity's title, which tells the publish
        // screen where the post goes.
        assertTrue(img.getStringExtra("action").contains("夏日cos大赛"));

        screen.findViewById(R.id.pubBtn).performClick();
        assertTrue(lastDialog() instanceof GPublishTypeDialog);
        lastDialog().findViewById(R.id.drawItem).performClick();
        GPublishDrawActivity draw = start(GPublishDrawActivity.class, nextStarted());
        assertTrue(shows(draw.findViewById(R.id.navBar), "发布到活动-夏日cos大赛"));
        View canvas = draw.findViewById(R.id.drawView);
        // A down and then an up at another point, ten milliseconds apart, is a minimal stroke on
        // the canvas before publishing.
        long t = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, 100, 0));
        draw.findViewById(R.id.zoneView).performClick();
        RecyclerView zones = ((GMyZoneDialog) lastDialog()).findViewById(R.id.recyclerView);
        // A zone is picked and content is typed before publishing. The row helper from the list
        // test finds the zone row by its name.
        ActionActivityTest.row(zones, "日常").performClick();
        ((EditText) draw.findViewById(R.id.contentInput)).setText("参赛作品");
        draw.findViewById(R.id.imgPubBtn).performClick();
        waitForToast("发布成功");

        // the post is the activity's, in its newest list
        withText(screen.findViewById(R.id.segment), "最新").performClick();
        RecyclerView latest = screen.findViewById(R.id.lastestView).findViewById(R.id.recyclerView);
        waitFor(() -> latest.getChildCount() == 1);
        Object[] listed = new Object[1];
        UserNetAction.INSTANCE.tweetSearch(GPub.getUser().getMuch_id(), 1, "参赛作品", rev -> {
            listed[0] = rev.getInfo();
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> listed[0] != null);
        // The search reply's info is a list of maps. The first hit's activity_id must be the
        // activity the post was published from.
        Map<?, ?> post = ((List<Map<?, ?>>) listed[0]).get(0);
        assertEquals(1, ((Number) post.get("activity_id")).intValue());
    }

    @Test
    public void shareGoesToWeChatOrTheSystemSheet() {
        logIn();
        ActionDetailActivity screen = open(1);
        View more = screen.findViewById(R.id.moreBtn);
        // The share button appears only once the detail has loaded a share link, so the test waits
        // for it before tapping.
        waitFor(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        Dialog share = lastDialog();
        share.findViewById(R.id.qqView).performClick();
        assertFalse(share.isShowing());
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("夏日cos大赛", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text is the description, a newline, then the cover image URL on the test
        // server.
        assertEquals("发布你的夏日主题cos作品，赢取Q糖奖励。\n" + server.baseUrl() + "/img/activity-1-cover-360x200.png",
                send.getStringExtra(Intent.EXTRA_TEXT));

        // no WeChat on this phone
        more.performClick();
        lastDialog().findViewById(R.id.friendsView).performClick();
        waitForToast("分享失败");
    }

    @Test
    public void aPageOfPostsThatFailedIsAskedForAgain() {
        logIn();
        // Twelve posts are more than one page of ten, so the list needs a second page.
        for (int i = 1; i <= 12; i++) {
            postInto(1, "作品" + i);
        }
        ActionDetailActivity screen = open(1);
        ActionTweetView hot = screen.findViewById(R.id.hotView);
        RecyclerView list = hot.findViewById(R.id.recyclerView);
        // two posts a row: ten posts, then the last two
        waitFor(() -> list.getChildCount() == 5);
        // Only the next request to the post list endpoint fails, so a later request for the same
        // page can succeed.
        server.failNext("/api/User/get_activity_article_list");
        // the list is short under the activity's header: it is scrolled to its end
        list.scrollBy(0, 100000);
        list.requestLayout();
        waitForCalls();
        // There are two upward pulls of 350 pixels with waits between them. The list must end with
        // six rows, so the failed page is asked for again and not skipped.
        pull(hot.getRefLayout(), -350);
        waitForCalls();
        pull(hot.getRefLayout(), -350);
        waitFor(() -> list.getChildCount() == 6);
    }
}
