/*
 * Covers the reply dialog of a comment opened from a post's detail. It checks the thread header
 * and replies, empty and successful replies, deleting one's own comment and reporting another's.
 * It also asks again for a reply page that failed. Posts and comments are seeded through server
 * calls with the two logged-in accounts' tokens.
 */
package com.garderio.cosplay.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** A comment's reply thread, and deleting or reporting a comment. */
public class GReplyDialogTest extends ZoneTestBase {

    @Test
    public void threadShowsTheCommentAndTakesAReply() {
        logInBoth();
        int p = post(otherToken, 11, "有人吗");
        int c = comment(otherToken, p, "楼主好");
        View comments = openDetail(p).findViewById(R.id.commentListView);
        waitFor(() -> shows(comments, "楼主好"));
        // The comment row's reply count starts at zero, and tapping it opens the thread dialog.
        tap(comments, "0回复");
        Dialog d = lastDialog();
        View r = d.getWindow().getDecorView();
        assertTrue(shows(r, "0条回复") && shows(r, "1楼") && shows(r, "楼主好") && shows(r, "用户0002"));

        // Publishing an empty input only warns, which is why the server later holds exactly one
        // reply.
        d.findViewById(R.id.pubBtn).performClick();
        waitForToast("内容不能为空");
        EditText input = d.findViewById(R.id.inputView);
        input.setText("你好呀");
        d.findViewById(R.id.pubBtn).performClick();
        waitForToast("回复成功");
        // A successful reply clears the input and shows in the thread. The server is then read to
        // check that one reply was stored under the main account's nickname.
        assertEquals("", input.getText().toString());
        waitFor(() -> shows(d.findViewById(R.id.recyclerView), "你好呀"));
        List<Map<String, Object>> thread = rows(call("/api/User/get_paper_reply_info", GPub.U_TOKEN, "id", c), "list");
        assertEquals(1, thread.size());
        assertEquals("用户0001", thread.get(0).get("user_nick_name"));
    }

    @Test
    public void ownCommentIsDeletedAndAnotherIsReported() {
        logInBoth();
        int p = post(otherToken, 11, "讨论帖");
        comment(GPub.U_TOKEN, p, "我的评论");
        comment(otherToken, p, "他的评论");
        View comments = openDetail(p).findViewById(R.id.commentListView);
        waitFor(() -> shows(comments, "我的评论") && shows(comments, "他的评论"));

        row(comments, "我的评论").findViewById(R.id.moreBtn).performClick();
        // Deleting asks for confirmation first. Afterwards the comment leaves the list and the
        // server keeps only the other account's comment.
        tap(dialogRoot(), "删除");
        lastDialog().findViewById(R.id.doneBtn).performClick();
        waitForToast("删除成功");
        waitFor(() -> !shows(comments, "我的评论"));
        assertEquals(1, rows(call("/api/User/get_article_huifu", GPub.U_TOKEN, "id", p), "huifu").size());

        row(comments, "他的评论").findViewById(R.id.moreBtn).performClick();
        // Another account's comment offers report but no delete.
        assertFalse(shows(dialogRoot(), "删除"));
        tap(dialogRoot(), "举报");
        Dialog report = lastDialog();
        assertTrue(shows(dialogRoot(), "我要吐槽"));
        ((EditText) report.findViewById(R.id.descInput)).setText("引战");
        report.findViewById(R.id.pubBtn).performClick();
        waitForToast("举报成功，我们会尽快处理");
        assertFalse(report.isShowing());
    }

    @Test
    public void aPageThatFailedIsAskedForAgain() {
        logInBoth();
        int p = post(otherToken, 11, "长楼");
        int c = comment(otherToken, p, "楼主好");
        // Eleven replies are one more than the first page of ten, so the eleventh needs a second
        // page request.
        for (int i = 1; i <= 11; i++) {
            call("/api/User/add_paper_reply_duplex", otherToken, "id", c, "duplex_content", "回复" + i);
        }
        View comments = openDetail(p).findViewById(R.id.commentListView);
        waitFor(() -> shows(comments, "楼主好"));
        tap(comments, "11回复");
        Dialog d = lastDialog();
        RecyclerView list = d.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 10);
        // The next thread request fails. Scrolling to the last row and pulling twice must ask for
        // that page again until the eleventh reply shows.
        server.failNext("/api/User/get_paper_reply_info");
        list.scrollToPosition(9);
        waitForCalls();
        pull(d.findViewById(R.id.refLayout), -350);
        waitForCalls();
        pull(d.findViewById(R.id.refLayout), -350);
        waitFor(() -> list.getChildCount() == 11);
        assertTrue(shows(list, "回复11"));
    }
}
