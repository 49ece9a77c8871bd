/*
 * Tests the post detail screen with two logged-in accounts seeding posts, comments and replies
 * through server calls. It checks how a voice post with a picture and its comment threads are
 * shown, and the empty and missing-post cases. It also checks reuse of one detail view across post
 * types, then like, collect, follow and share. Deleting by the author and reporting by others are
 * covered last. Several checks read the post back from the server to confirm that a tap changed
 * its state, not only the screen.
 */
package com.garderio.cosplay.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.view.timeline.GTimeLineDetailView;
import com.garderio.qmlkit.tools.GNotificationCenter;
import com.garderio.qmlkit.view.GImgLabel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A post's detail and what can be done on it. */
public class GTimeLineDetailActivityTest extends ZoneTestBase {

    @Test
    public void detailShowsThePostAndItsCommentThreads() {
        logInBoth();
        // a voice post with a picture
        call("/api/User/add_circle", otherToken, "fa_class", 11, "type", 1, "content", "今天去漫展啦好开心",
                "user_file", server.baseUrl() + "/img/voice.wav", "file_ss", 12, "img_arr[0]", server.baseUrl() + "/img/photo.png");
        // The voice post's id is taken from the first row of the index list for tory_id 11,
        // assuming it is the newest there.
        int p = id(rows(call("/api/User/get_index_list", otherToken, "tory_id", 11), "info").get(0));
        int c = comment(otherToken, p, "我也去了");
        // A voice reply with file_ss 5 becomes the second floor, and the duplex call answers the
        // first comment as the main account.
        call("/api/User/add_paper_reply", otherToken, "id", p, "reply_type", 1, "file", server.baseUrl() + "/img/v.wav", "file_ss", 5);
        call("/api/User/add_paper_reply_duplex", GPub.U_TOKEN, "id", c, "user_id", other, "duplex_content", "好巧");
        GTimeLineDetailActivity a = openDetail(p);
        // The nine-character content shows in the nav bar as its first six characters plus an
        // ellipsis.
        assertTrue(shows(a.findViewById(R.id.navBar), "今天去漫展啦..."));
        View d = a.findViewById(R.id.detailView);
        assertTrue(shows(d, "今天去漫展啦好开心"));
        assertTrue(shows(d, "用户0002"));
        assertTrue(((android.widget.TextView) d.findViewById(R.id.descLa)).getText().toString().startsWith("日常 | "));
        // The count is 2: one text comment and one voice reply.
        assertEquals("2", ((GImgLabel) d.findViewById(R.id.commentItem)).getLabel().getText().toString());
        // The audio view shows the file_ss value 12 followed by a double-quote mark.
        assertTrue(shows(d.findViewById(R.id.audioView), "12\""));
        assertEquals(1, ((android.view.ViewGroup) d.findViewById(R.id.imgContentView)).getChildCount());

        View comments = a.findViewById(R.id.commentListView);
        waitFor(() -> shows(comments, "我也去了"));
        assertTrue(shows(comments, "1楼"));
        assertTrue(shows(comments, "1回复"));
        waitFor(() -> shows(comments, "2楼") && shows(comments, "5\""));
        assertTrue(shows(comments, "用户0001") && shows(comments, "：好巧"));
        // The empty note stays hidden once comments exist.
        assertEquals(View.GONE, comments.findViewById(R.id.emptyView).getVisibility());
        // a voice comment's thread shows its length in the header
        tap(row(comments, "2楼"), "0回复");
        assertTrue(shows(dialogRoot(), "2楼") && shows(dialogRoot(), "5\""));
    }

    @Test
    public void aPostWithoutCommentsShowsTheEmptyNoteAndAMissingPostCloses() {
        logInBoth();
        GTimeLineDetailActivity a = openDetail(post(otherToken, 11, "短短一句"));
        // A four-character content fits the nav bar whole, unlike the nine-character one above.
        assertTrue(shows(a.findViewById(R.id.navBar), "短短一句"));
        View empty = a.findViewById(R.id.commentListView).findViewById(R.id.emptyView);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        GTimeLineDetailActivity gone = start(GTimeLineDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GTimeLineDetailActivity.class)
                        .putExtra(GTimeLineDetailActivity.KEY_ID, 99999));
        waitForToast("动态不存在或已删除");
        assertTrue(gone.isFinishing());
    }

    @Test
    public void theSameDetailViewShowsAVideoPostAfterAPicturePost() {
        logInBoth();
        call("/api/User/add_circle", otherToken, "fa_class", 11, "type", 0, "content", "一张图",
                "img_arr[0]", server.baseUrl() + "/img/photo.png");
        int picture = id(rows(call("/api/User/get_index_list", otherToken, "tory_id", 11), "info").get(0));
        call("/api/User/add_circle", otherToken, "fa_class", 11, "type", 2, "content", "一段视频",
                "user_file", server.baseUrl() + "/upload/video.mp4");
        int video = id(rows(call("/api/User/get_index_list", otherToken, "tory_id", 11), "info").get(0));
        // One detail view is bound to the picture post and then rebound to the video post. Each
        // bind must switch the video and picture areas instead of keeping the last post's layout.
        GTimeLineDetailView d = openDetail(picture).findViewById(R.id.detailView);
        assertEquals(View.GONE, d.findViewById(R.id.videoStd).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.imgContentView).getVisibility());

        d.setTweetDetail(info(video));
        assertTrue(shows(d, "一段视频"));
        assertEquals(View.VISIBLE, d.findViewById(R.id.videoStd).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.imgContentView).getVisibility());
    }

    @Test
    public void likeCollectFollowAndShare() {
        logInBoth();
        int p = post(otherToken, 11, "求点赞");
        // Setup so that the follow label starts as followed, which the wait below checks.
        call("/api/User/get_user_cancel", GPub.U_TOKEN, "uid", other, "this_uid", me, "is_user", 0);
        GTimeLineDetailActivity a = openDetail(p);
        View follow = a.findViewById(R.id.followLa);
        waitFor(() -> shows(follow, "已关注"));
        Bundle[] heard = new Bundle[1];
        // A receiver registered for the change broadcast captures the extras a like sends, so the
        // position and the updated detail JSON can be checked.
        GNotificationCenter.ReceiverInterface list = (context, name, intent) -> heard[0] = intent.getExtras();
        GNotificationCenter.defaultCenter().registerReceiver("TIME_LINE_DETAIL_CHANGED", list);

        GImgLabel like = a.findViewById(R.id.likeItem);
        like.performClick();
        assertTrue(like.isSelected());
        assertEquals("1", like.getLabel().getText().toString());
        waitFor(() -> heard[0] != null);
        // The broadcast carries position 0, and its detail JSON already holds a like count of 1.
        assertEquals(0, heard[0].getInt("TIME_LINE_DETAIL_CHANGED_KEY_POSITION", -1));
        assertTrue(heard[0].getString("TIME_LINE_DETAIL_CHANGED_KEY_DETAIL").contains("\"info_zan_count\":1"));
        // Unregistering keeps the receiver from outliving this test.
        GNotificationCenter.defaultCenter().unregisterReceiver("TIME_LINE_DETAIL_CHANGED", list);
        waitFor(() -> info(p).get("is_info_zan").equals(Boolean.TRUE));

        GImgLabel collect = a.findViewById(R.id.collectItem);
        collect.performClick();
        assertEquals("1", collect.getLabel().getText().toString());
        // Each toggle is checked on screen and then against the server's Boolean flag.
        waitFor(() -> info(p).get("is_info_sc").equals(Boolean.TRUE));
        collect.performClick();
        assertFalse(collect.isSelected());
        assertEquals("0", collect.getLabel().getText().toString());
        waitFor(() -> info(p).get("is_info_sc").equals(Boolean.FALSE));

        // Following toggles: a tap on a followed author unfollows with one toast, and a second tap
        // follows again with another.
        follow.performClick();
        waitForToast("已取消关注");
        assertTrue(shows(follow, "关注"));
        follow.performClick();
        waitForToast("关注成功");
        assertTrue(shows(follow, "已关注"));

        a.findViewById(R.id.postItem).performClick();
        Dialog share = lastDialog();
        share.findViewById(R.id.friendsView).performClick();
        waitForToast("分享失败"); // no WeChat app here: the SDK does not take the request
        assertFalse(share.isShowing());
        a.findViewById(R.id.postItem).performClick();
        // The other share target hands the system chooser a text containing the app's share URL.
        lastDialog().findViewById(R.id.qqView).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains(
                RuntimeEnvironment.getApplication().getString(R.string.share_url)));
    }

    @Test
    public void theAuthorDeletesAndOthersReport() {
        logInBoth();
        int mine = post(GPub.U_TOKEN, 11, "我的帖子");
        int theirs = post(otherToken, 11, "别人的帖子");
        GTimeLineDetailActivity a = openDetail(mine);
        a.findViewById(R.id.moreBtn).performClick();
        // Only the author's menu offers delete. After confirmation the screen finishes and the
        // server's detail reports error.
        tap(dialogRoot(), "删除");
        assertTrue(shows(dialogRoot(), "删除确认") && shows(dialogRoot(), "确定要删除吗？"));
        lastDialog().findViewById(R.id.doneBtn).performClick();
        waitForToast("删除成功");
        assertTrue(a.isFinishing());
        assertEquals("error", detail(mine).get("status"));

        GTimeLineDetailActivity b = openDetail(theirs);
        b.findViewById(R.id.moreBtn).performClick();
        assertFalse(shows(dialogRoot(), "删除"));
        tap(dialogRoot(), "举报");
        Dialog report = lastDialog();
        assertTrue(shows(dialogRoot(), "我要吐槽"));
        // An empty report is refused with a prompt. With a description it is sent and the dialog
        // closes.
        report.findViewById(R.id.pubBtn).performClick();
        waitForToast("请说明问题");
        ((EditText) report.findViewById(R.id.descInput)).setText("广告");
        report.findViewById(R.id.pubBtn).performClick();
        waitForToast("举报成功，我们会尽快处理");
        assertFalse(report.isShowing());
    }
}
