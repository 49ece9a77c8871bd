/*
 * Tests the timeline tab of MainActivity against StandInServer, and provides static helpers used
 * by other tests. post publishes through UserNetAction and gets the new post's id from found,
 * which runs the server's search. commentAs swaps GPub.U_TOKEN to another account for a single
 * reply and then puts it back. rowWith scans the RecyclerView's current children for a row whose
 * contentLa matches. openTimeline clears queued starts, so each nextStarted afterwards returns the
 * start caused by the tap just made.
 */
package com.garderio.cosplay.cat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.BannerImgAdapter;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.MainActivity;
import com.garderio.cosplay.R;
import com.garderio.cosplay.home.GGoodsDetailActivity;
import com.garderio.cosplay.home.GMsgActivity;
import com.garderio.cosplay.home.GWebActivity;
import com.garderio.cosplay.mine.GUserProfileActivity;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNet;
import com.garderio.cosplay.net.UserNetAction;
import com.garderio.cosplay.server.StandInServer;
import com.garderio.cosplay.timeline.ActionDetailActivity;
import com.garderio.cosplay.timeline.GTimeLineDetailActivity;
import com.garderio.cosplay.timeline.GTimeLineSearchActivity;
import com.garderio.cosplay.timeline.GTweetCatActivity;
import com.garderio.cosplay.view.timeline.GActionItemView;
import com.garderio.cosplay.view.timeline.GTimeLineView;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImgLabel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/** The timeline home. The static helpers make posts and messages and find rows for the other timeline tests. */
public class GCatFramentTest extends AppTestBase {

    // helpers shared with MainActivityTest, GMsgActivityTest and GTimeLineSearchActivityTest

    /** Publishes a post as the logged-in user through the app's own call (type 0 picture, 1 voice, 2 video); returns its id. */
    public static int post(int zoneId, String content, int type, String url) {
        // Posts go out under the logged-in user's much_id. The one-slot array carries the
        // callback's reply out of the lambda so that waitFor can poll it.
        int much = GPub.getUser().getMuch_id();
        NetRev<?>[] rev = new NetRev<?>[1];
        // Type 0 sends url as the picture. Type 1 sends it as a voice file with an empty list and
        // a length of 5. Any other value sends it as a video.
        if (type == 0) {
            UserNetAction.INSTANCE.addDrawTweet(much, zoneId, null, url, content, r -> {
                rev[0] = r;
                return null;
            });
        } else if (type == 1) {
            UserNetAction.INSTANCE.addAudioTweet(much, zoneId, null, new ArrayList<>(), content, 5, url, r -> {
                rev[0] = r;
                return null;
            });
        } else {
            UserNetAction.INSTANCE.addVideoTweet(much, zoneId, null, content, url, r -> {
                rev[0] = r;
                return null;
            });
        }
        waitFor(() -> rev[0] != null);
        // A failed call fails the test with the server's message.
        assertTrue(rev[0].getMsg(), rev[0].isOK());
        // The id comes from the first search hit for the text rather than from the reply, so the
        // content text should pick out this post.
        return GRead.getInt("id", found(content));
    }

    /**
     * Short form: a picture post with an empty url.
     */
    public static int post(int zoneId, String content) {
        return post(zoneId, content, 0, "");
    }

    /** The post with this text as the server's search gives it to the logged-in user. */
    public static Map<String, Object> found(String content) {
        List<Map<String, Object>> rows = new ArrayList<>();
        // Searches page 1 for the text as the logged-in user.
        UserNetAction.INSTANCE.tweetSearch(GPub.getUser().getMuch_id(), 1, content, r -> {
            rows.addAll(r.getInfo());
            // An empty map is appended after the results, so the wait ends even when nothing
            // matches. In that case the returned row is the empty map.
            rows.add(new HashMap<>());
            return null;
        });
        waitFor(() -> !rows.isEmpty());
        return rows.get(0);
    }

    /** Another user comments on the post, which leaves its author a message (mail_type 1). */
    public static void commentAs(String phone, int postId, String text) {
        StandInServer server = StandInServer.get();
        // The other account uses password other1, hashed by md5Decode32. Its login token replaces
        // the user's own only for this one reply.
        server.addAccount(phone, GPub.md5Decode32("other1"));
        String own = GPub.U_TOKEN;
        GPub.U_TOKEN = server.logIn(phone);
        NetRev<?>[] rev = new NetRev<?>[1];
        // The reply carries an empty image string.
        UserNetAction.INSTANCE.replyTweetImg(GPub.getUser().getMuch_id(), postId, text, "", r -> {
            rev[0] = r;
            return null;
        });
        waitFor(() -> rev[0] != null);
        // The own token is restored before the assertion, so a failed reply cannot leave the test
        // running as the other account.
        GPub.U_TOKEN = own;
        assertTrue(rev[0].getMsg(), rev[0].isOK());
    }

    /** The list row (a child of the RecyclerView under root) whose contentLa shows the text, or null. */
    public static View rowWith(View root, String text) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Only rows laid out right now are checked, so a row scrolled out of view reads as null. A
        // root with no recyclerView also gives null.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.contentLa);
            if (content != null && text.contentEquals(content.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The activity card titled 夏日cos大赛 (the seed's featured activity) in a list header. */
    private static GActionItemView card(View header) {
        View v = withText(header, "夏日cos大赛");
        // Climbs from the title's view through its parents until it reaches the enclosing
        // GActionItemView.
        while (!(v instanceof GActionItemView)) {
            v = (View) v.getParent();
        }
        return (GActionItemView) v;
    }

    private static String started() {
        return nextStarted().getComponent().getClassName();
    }

    private MainActivity openTimeline() {
        MainActivity main = start(MainActivity.class, null);
        settle();
        // Drops any starts queued while the tab loaded, so nextStarted later sees only the starts
        // caused by taps.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    @Test
    public void feedsByTypeWithCardsAndRowTaps() {
        logIn();
        String image = server.baseUrl() + "/img/post-1-300x200.png";
        int photo = post(10, "返图一张", 0, image);
        post(12, "周末约拍");
        // Liking the photo gives it a like count of 1 and makes it the header's recommended card.
        // The wait reads the count back from the server.
        UserNet.likeTweetOrNor(GPub.getUser().getMuch_id(), photo, true, null);
        waitFor(() -> GRead.getInt("info_zan_count", found("返图一张")) == 1);
        MainActivity main = openTimeline();
        GTimeLineView recommend = main.findViewById(R.id.recommendView);
        waitFor(() -> rowWith(recommend, "返图一张") != null && shows(recommend, "夏日cos大赛"));
        // The zone 12 post stays out of the recommend list; it turns up under 约单 later.
        assertNull(rowWith(recommend, "周末约拍"));

        View row = rowWith(recommend, "返图一张");
        assertTrue(shows(row, "#正片返图#"));
        assertEquals("1", ((GImgLabel) row.findViewById(R.id.likeItem)).getLabel().getText().toString());
        row.performClick();
        Intent detail = nextStarted();
        assertEquals(GTimeLineDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(photo, detail.getIntExtra("KEY_ID", 0));
        // KEY_POSITION is expected to be 1 here, with the list's header at child 0.
        assertEquals(1, detail.getIntExtra("KEY_POSITION", -1));
        row.findViewById(R.id.nameLa).performClick();
        Intent profile = nextStarted();
        assertEquals(GUserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // Tapping the name opens the author's profile under their user id, and tapping the zone
        // label opens GTweetCatActivity for zone 10.
        assertEquals(GPub.getUser().getId(), profile.getIntExtra("id", 0));
        row.findViewById(R.id.catLa).performClick();
        Intent zone = nextStarted();
        assertEquals(GTweetCatActivity.class.getName(), zone.getComponent().getClassName());
        assertEquals(10, zone.getIntExtra("id", 0));

        // header: the liked post as a recommended card, then the featured activity's card
        View header = ((RecyclerView) recommend.findViewById(R.id.recyclerView)).getChildAt(0);
        ((View) withText(header.findViewById(R.id.recommendContentView), "正片返图").getParent()).performClick();
        assertEquals(photo, nextStarted().getIntExtra("KEY_ID", 0));
        GActionItemView card = card(header);
        card.performClick();
        Intent action = nextStarted();
        assertEquals(ActionDetailActivity.class.getName(), action.getComponent().getClassName());
        assertEquals(1, action.getIntExtra("id", 0));

        // 约单 loads its own list on first show
        View segment = main.findViewById(R.id.segment);
        withText(segment, "约单").performClick();
        GTimeLineView date = main.findViewById(R.id.dateView);
        // Switching the segment hides the recommend list and loads the date list for the first
        // time.
        assertEquals(View.GONE, recommend.getVisibility());
        waitFor(() -> rowWith(date, "周末约拍") != null);
        assertNull(rowWith(date, "返图一张"));

        main.findViewById(R.id.searchBar).performClick();
        assertEquals(GTimeLineSearchActivity.class.getName(), started());
        main.findViewById(R.id.msgBtn).performClick();
        assertEquals(GMsgActivity.class.getName(), started());
    }

    @Test
    public void loadMoreAndPullToRefresh() {
        logIn();
        // Eleven posts go into zone 11. The first page runs from the newest down to 第2条 and leaves
        // 第1条 for the next page.
        for (int i = 1; i <= 11; i++) {
            post(11, "第" + i + "条");
        }
        MainActivity main = openTimeline();
        GTimeLineView recommend = main.findViewById(R.id.recommendView);
        waitFor(() -> rowWith(recommend, "第11条") != null && rowWith(recommend, "第2条") != null);
        assertNull(rowWith(recommend, "第1条"));
        RecyclerView list = recommend.findViewById(R.id.recyclerView);
        View refLayout = recommend.findViewById(R.id.refLayout);
        // drag the list up to its end and on past it: that first load-more fails
        server.failNext("/api/User/get_index_list");
        // Drags up 300 px at a time, at most 40 times, until the list can no longer scroll down.
        for (int i = 0; i < 40 && list.canScrollVertically(1); i++) {
            pull(refLayout, -300);
            settle();
        }
        assertFalse("list height " + list.getHeight(), list.canScrollVertically(1));
        // waitForCalls lets the failed load-more finish before checking that no row was added.
        waitForCalls();
        assertNull(rowWith(recommend, "第1条"));
        // the next pull asks for the page that failed
        pull(refLayout, -400);
        waitFor(() -> rowWith(recommend, "第1条") != null);

        post(11, "新的一条");
        // Returns to the top before pulling down, since the refresh pull starts from the list's
        // beginning.
        list.scrollToPosition(0);
        waitFor(() -> !list.canScrollVertically(-1));
        pull(refLayout, 400);
        waitFor(() -> rowWith(recommend, "新的一条") != null);
        // After the refresh the list shows the first page again. The new post appears, 第1条 is
        // pushed back onto page two and drops out, and 第3条 stays.
        assertNull(rowWith(recommend, "第1条"));
        assertNotNull(rowWith(recommend, "第3条"));
    }

    @Test
    public void likeAndUnlikeAPostInTheList() {
        logIn();
        int id = post(11, "今天的妆");
        MainActivity main = openTimeline();
        GTimeLineView recommend = main.findViewById(R.id.recommendView);
        waitFor(() -> rowWith(recommend, "今天的妆") != null);
        GImgLabel like = rowWith(recommend, "今天的妆").findViewById(R.id.likeItem);
        assertFalse(like.isSelected());
        like.performClick();
        // The row and its label are fetched again after each change instead of reusing the earlier
        // view reference.
        waitFor(() -> rowWith(recommend, "今天的妆").findViewById(R.id.likeItem).isSelected());
        like = rowWith(recommend, "今天的妆").findViewById(R.id.likeItem);
        assertEquals("1", like.getLabel().getText().toString());
        // The server's search must agree with the label: a count of 1 and is_info_zan true.
        waitFor(() -> GRead.getInt("info_zan_count", found("今天的妆")) == 1);
        assertTrue(GRead.getBool("is_info_zan", found("今天的妆")));

        like.performClick();
        waitFor(() -> !rowWith(recommend, "今天的妆").findViewById(R.id.likeItem).isSelected());
        like = rowWith(recommend, "今天的妆").findViewById(R.id.likeItem);
        assertEquals("0", like.getLabel().getText().toString());
        waitFor(() -> GRead.getInt("info_zan_count", found("今天的妆")) == 0);
        // Unliking brings the label and the server's count back to 0, and the search still returns
        // the same post id.
        assertEquals(id, GRead.getInt("id", found("今天的妆")));
    }

    @Test
    public void postMediaImagesVideoAndVoice() {
        logIn();
        String image = server.baseUrl() + "/img/post-2-300x200.png";
        String voice = server.baseUrl() + "/upload/voice.mp3";
        post(10, "有图", 0, image);
        post(10, "有视频", 2, server.baseUrl() + "/upload/video.mp4");
        post(10, "有声音", 1, voice);
        // Registers media info for the voice URL with a duration of 1000 ms and no preparation
        // delay, so Robolectric's MediaPlayer can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(voice)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity main = openTimeline();
        GTimeLineView recommend = main.findViewById(R.id.recommendView);
        waitFor(() -> rowWith(recommend, "有图") != null && rowWith(recommend, "有视频") != null
                && rowWith(recommend, "有声音") != null);

        ViewGroup tiles = rowWith(recommend, "有图").findViewById(R.id.imgContentView);
        assertEquals(View.VISIBLE, tiles.getVisibility());
        tiles.findViewById(1179696).performClick();
        // Tapping the image tile opens a viewer dialog that shows 1/1 for a post with one image.
        waitFor(() -> lastDialog() != null && lastDialog().isShowing() && shows(lastDialog().getWindow().getDecorView(), "1/1"));
        lastDialog().dismiss();

        View video = rowWith(recommend, "有视频").findViewById(R.id.videoStd);
        assertEquals(View.VISIBLE, video.getVisibility());
        // Only the video post's row shows videoStd; the picture row hides it, and it hides the
        // audio view in the same way.
        assertEquals(View.GONE, rowWith(recommend, "有图").findViewById(R.id.videoStd).getVisibility());

        View voiceRow = rowWith(recommend, "有声音");
        // The length of 5 that post sends for voice posts is shown as 5" in the audio view.
        assertTrue(shows(voiceRow.findViewById(R.id.audioView), "5\""));
        assertEquals(View.GONE, rowWith(recommend, "有图").findViewById(R.id.audioView).getVisibility());
        GifDrawable gif = (GifDrawable) ((GifImageView) voiceRow.findViewById(R.id.audioImgView)).getDrawable();
        assertFalse(gif.isPlaying());
        voiceRow.findViewById(R.id.audioView).performClick();
        // The voice row's GIF is still before the tap and starts playing after the audio view is
        // tapped.
        waitFor(gif::isPlaying);
    }

    @Test
    public void likeAndFollowAnActivityCard() {
        logIn();
        MainActivity main = openTimeline();
        GTimeLineView recommend = main.findViewById(R.id.recommendView);
        waitFor(() -> shows(recommend, "夏日cos大赛"));
        View header = ((RecyclerView) recommend.findViewById(R.id.recyclerView)).getChildAt(0);
        GActionItemView card = card(header);
        // The follow button is hidden on this card. followView raises likeCountLa by one and
        // collectView raises collectCntLa by one, and the server's counts must match.
        assertEquals(View.GONE, card.followBtn.getVisibility());
        assertEquals("0", card.likeCountLa.getText().toString());
        card.followView.performClick();
        assertEquals("1", card.likeCountLa.getText().toString());
        card.collectView.performClick();
        assertEquals("1", card.collectCntLa.getText().toString());
        assertEquals(1, activityRow().get("likeCount"));
        assertEquals(1, activityRow().get("collectCount"));
        // the change reaches the other three lists' headers
        withText(main.findViewById(R.id.segment), "教程").performClick();
        GTimeLineView course = main.findViewById(R.id.courseView);
        waitFor(() -> shows(course, "夏日cos大赛"));
        // The header card in the course list shows the counts set from the recommend list.
        GActionItemView other = card(((RecyclerView) course.findViewById(R.id.recyclerView)).getChildAt(0));
        assertEquals("1", other.likeCountLa.getText().toString());
        assertEquals("1", other.collectCntLa.getText().toString());

        // tapped again, both are undone
        other.followView.performClick();
        other.collectView.performClick();
        assertEquals("0", other.likeCountLa.getText().toString());
        assertEquals("0", other.collectCntLa.getText().toString());
        assertEquals(0, activityRow().get("likeCount"));
        assertEquals(0, activityRow().get("collectCount"));
    }

    /** The featured activity as the server lists it now (counts as whole numbers). */
    private static Map<String, Object> activityRow() {
        // Settling first lets the card taps' requests reach the server before the list is fetched.
        settle();
        List<Map<String, Object>> rows = new ArrayList<>();
        UserNetAction.INSTANCE.actionList(1, 1, r -> {
            rows.addAll(r.getInfo());
            return null;
        });
        waitFor(() -> !rows.isEmpty());
        // Copies the row and replaces both counts with GRead.getInt values, so they compare equal
        // to int literals whatever number type the reply holds.
        Map<String, Object> row = new HashMap<>(rows.get(0));
        row.put("likeCount", GRead.getInt("likeCount", row));
        row.put("collectCount", GRead.getInt("collectCount", row));
        return row;
    }

    @Test
    public void bannerAdsOpenWhatTheirUrlNames() {
        logIn();
        MainActivity main = openTimeline();
        View banner = main.findViewById(R.id.banner);
        // The banner fills in asynchronously, and its first image view exists only after the ads
        // load.
        waitFor(() -> banner.findViewById(R.id.imgView) != null);
        // the seed's first ad is "goods|1"
        banner.findViewById(R.id.imgView).performClick();
        Intent goods = nextStarted();
        assertEquals(GGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(1, goods.getIntExtra("KEY_DETAIL_ID", 0));

        List<Map<String, Object>> ads = new ArrayList<>();
        // Four hand-made ads check the URL rules. A web address opens GWebActivity with that
        // address, article|5 opens the detail for post 5, and an empty or unknown URL starts
        // nothing.
        for (String url : Arrays.asList("https://example.org/a", "article|5", "", "other")) {
            Map<String, Object> ad = new HashMap<>();
            ad.put("playbill_url", "");
            ad.put("url", url);
            ads.add(ad);
        }
        BannerImgAdapter adapter = new BannerImgAdapter((List) ads, main);
        adapter.bannerClick(0);
        Intent web = nextStarted();
        assertEquals(GWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/a", web.getStringExtra(GWebActivity.URL_KEY));
        adapter.bannerClick(1);
        Intent article = nextStarted();
        assertEquals(GTimeLineDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(5, article.getIntExtra("KEY_ID", 0));
        adapter.bannerClick(2);
        adapter.bannerClick(3);
        // Null shows that the last two clicks started no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
