/*
 * Checks the message list against the server in two ways. The first acts as a second account to
 * leave two follow messages, then checks that marking one read rebinds just that row and that
 * reading all reloads into the same row views. The second leaves two comment messages on the
 * user's post and opens the list from the main screen's message icon. It deletes one message after
 * confirming and opens the other's post. It then destroys the list to see the badge update.
 */
package com.garderio.cosplay.home;

import static com.garderio.cosplay.cat.GCatFramentTest.commentAs;
import static com.garderio.cosplay.cat.GCatFramentTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.MainActivity;
import com.garderio.cosplay.R;
import com.garderio.cosplay.dialog.GAlertDialog;
import com.garderio.cosplay.net.UserNetAction;
import com.garderio.cosplay.timeline.GTimeLineDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class GMsgActivityTest extends AppTestBase {
    private static final String FAN = "13800000002";

    /** The message row showing the text, or null. */
    private static View row(GMsgActivity msg, String text) {
        RecyclerView list = msg.findViewById(R.id.recyclerView);
        // Only attached child views are scanned, so a message outside the laid-out rows reads as
        // absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private int unread() {
        // The unread count is read from the account's user_male field on the server, so the delete
        // test can wait on the server-side drop.
        return ((Number) server.account(PHONE).get("user_male")).intValue();
    }

    /** The fan's account follows the user (follow, unfollow, follow again): two "关注了你" messages. */
    private void twoFollowMessages() {
        server.addAccount(FAN, GPub.md5Decode32(PASSWORD));
        // The user's token is kept and put back afterwards, so the follow calls go out as the fan
        // while the rest of the test runs as the user.
        String token = GPub.U_TOKEN;
        GPub.U_TOKEN = server.logIn(FAN);
        int me = GPub.getUser().getId();
        // Follow, unfollow, follow: the test expects two rows afterwards, so the unfollow does not
        // remove the first message.
        for (boolean follow : new boolean[]{true, false, true}) {
            boolean[] done = {false};
            UserNetAction.INSTANCE.followUserOrNot(GPub.getUser().getMuch_id(), me, follow, rev -> {
                // done only turns true on an OK reply, so a failed call keeps the wait going
                // instead of moving on to the next step.
                done[0] = rev.isOK();
                return null;
            });
            waitFor(() -> done[0]);
        }
        GPub.U_TOKEN = token;
    }

    private static String readLabel(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.readLa)).getText().toString();
    }

    @Test
    public void rowsAreBoundAndReboundWhenMessagesAreRead() {
        logIn();
        twoFollowMessages();
        GMsgActivity msg = start(GMsgActivity.class, null);
        RecyclerView list = msg.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("未读", readLabel(list, 0));
        assertEquals("未读", readLabel(list, 1));
        assertTrue(((TextView) first.findViewById(R.id.contentLa)).getText().toString().endsWith(" 关注了你"));

        // one row marked read: only that row is rebound
        first.findViewById(R.id.readLa).performClick();
        waitFor(() -> "已读".equals(readLabel(list, 0)));
        assertEquals("未读", readLabel(list, 1));

        // read all: the page is loaded again and the same rows are rebound with the server's state
        msg.findViewById(R.id.readAllBtn).performClick();
        waitFor(() -> "已读".equals(readLabel(list, 1)));
        assertEquals(2, list.getChildCount());
        assertSame(first, list.getChildAt(0));
        assertSame(second, list.getChildAt(1));
        assertEquals("已读", readLabel(list, 0));
    }

    /** Opened from the timeline tab's message icon: a message deleted after confirming, a comment message opens its post; leaving refreshes the badge. */
    @Test
    public void deleteAndOpenMessagesFromTheTimelineTab() {
        logIn();
        int id = post(10, "等评论的动态");
        commentAs("13800000002", id, "评论一");
        commentAs("13800000003", id, "评论二");
        MainActivity main = start(MainActivity.class, null);
        TextView badge = main.findViewById(R.id.unreadLa);
        // Two comments from two other accounts give a badge of 2 before the list is opened.
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText()));
        main.findViewById(R.id.msgBtn).performClick();
        // The started intent goes to a controller rather than start(), so the test can pause, stop
        // and destroy the list itself later.
        ActivityController<GMsgActivity> controller = Robolectric.buildActivity(GMsgActivity.class, nextStarted()).setup();
        GMsgActivity msg = controller.get();
        String first = "用户0002 评论了你的动态";
        String second = "用户0003 评论了你的动态";
        waitFor(() -> row(msg, first) != null && row(msg, second) != null);

        row(msg, second).findViewById(R.id.delBtn).performClick();
        // The delete tap only opens a confirm alert; nothing is removed until its done button is
        // pressed.
        GAlertDialog alert = (GAlertDialog) lastDialog();
        assertTrue(shows(alert.getWindow().getDecorView(), "确定要删除吗？"));
        alert.findViewById(R.id.doneBtn).performClick();
        waitFor(() -> row(msg, second) == null);
        waitFor(() -> unread() == 1);

        row(msg, first).performClick();
        Intent detail = nextStarted();
        assertEquals(GTimeLineDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The comment message carries the post's id, so the detail opens that post.
        assertEquals(id, detail.getIntExtra("KEY_ID", 0));

        // leaving the messages reloads the user: the badge follows
        controller.pause().stop().destroy();
        waitFor(() -> "1".contentEquals(badge.getText()));
    }
}
