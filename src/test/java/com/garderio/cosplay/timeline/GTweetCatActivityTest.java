/*
 * Checks the zone page GTweetCatActivity, opened by zone id in the id extra, and the older
 * GTimeLineCatActivity, opened with KEY_ID. The tests seed posts and comments as the second
 * account. They then compare the header counts and the row order in the hot and latest-reply
 * lists, and test joining. They also check that an unknown or missing zone closes the screen, and
 * that a reused row shows only as many picture tiles as its post has.
 */
package com.garderio.cosplay.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.garderio.cosplay.R;
import com.garderio.cosplay.view.timeline.GTimeLineView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A zone page, and the older zone page GTimeLineCatActivity opened with KEY_ID. */
public class GTweetCatActivityTest extends ZoneTestBase {

    @Test
    public void zonePageShowsHeaderPostsInBothOrdersAndJoins() {
        logInBoth();
        int first = post(otherToken, 11, "第一条日常");
        post(otherToken, 11, "第二条日常");
        // A comment on the first post lets the latest-reply order differ from the hot order below.
        comment(otherToken, first, "顶");
        GTweetCatActivity a = start(GTweetCatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GTweetCatActivity.class).putExtra("id", 11));
        // No one has joined yet, so 0 members; the header counts 2 posts.
        waitFor(() -> shows(root(a), "同好 0 | 作品 2"));
        assertTrue(shows(a.findViewById(R.id.nameLa), "日常"));
        assertTrue(shows(a.findViewById(R.id.navBar), "日常"));
        assertTrue(shows(a.findViewById(R.id.catDescLa), "cos圈的日常分享"));

        View hot = a.findViewById(R.id.hotTimeLineView);
        waitFor(() -> shows(hot, "第一条日常") && shows(hot, "第二条日常"));
        // Indexes are RecyclerView child positions: the newer post sits above the older one in the
        // hot list.
        assertTrue(rowIndex(hot, "第二条日常") < rowIndex(hot, "第一条日常"));

        tap(root(a), "最新回复");
        View last = a.findViewById(R.id.lastTimeLineView);
        waitFor(() -> shows(last, "第一条日常") && shows(last, "第二条日常"));
        assertEquals(View.GONE, hot.getVisibility());
        // In the latest-reply list the commented first post comes before the newer one.
        assertTrue(rowIndex(last, "第一条日常") < rowIndex(last, "第二条日常"));

        a.findViewById(R.id.followBtn).performClick();
        waitForToast("加入成功");
        assertTrue(shows(a.findViewById(R.id.followBtn), "已关注"));
        assertTrue(joined(11));
    }

    @Test
    public void aRowReboundFromNineToTwoPicturesKeepsTwoTiles() {
        logInBoth();
        String img = server.baseUrl() + "/img/photo.png";
        // Builds the key-value pairs call expects, adding one img_arr[i] key per picture for nine
        // pictures.
        List<Object> nine = new ArrayList<>(Arrays.asList("fa_class", 11, "type", 0, "content", "九张图"));
        for (int i = 0; i < 9; i++) {
            nine.addAll(Arrays.asList("img_arr[" + i + "]", img));
        }
        call("/api/User/add_circle", otherToken, nine.toArray());
        GTweetCatActivity a = start(GTweetCatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GTweetCatActivity.class).putExtra("id", 11));
        // Lets the page's startup requests finish before the test waits on the list.
        waitForCalls();
        GTimeLineView hot = a.findViewById(R.id.hotTimeLineView);
        waitFor(() -> shows(hot, "九张图"));

        // the newer post takes the first post row, whose view held nine tiles
        call("/api/User/add_circle", otherToken, "fa_class", 11, "type", 0, "content", "两张图",
                "img_arr[0]", img, "img_arr[1]", img);
        // The reload puts the newer post first, so it binds into the row view that showed nine
        // pictures.
        hot.reloadData();
        // The test expects the two-picture post at child index 1, the row that held the
        // nine-picture post before.
        waitFor(() -> rowIndex(hot, "两张图") == 1);
        ViewGroup tiles = row(hot, "两张图").findViewById(R.id.imgContentView);
        // A tile left over from the nine-picture binding would still be found under this id.
        assertNull(tiles.findViewById(1179696 + 2)); // the third tile's id
    }

    @Test
    public void zonePageClosesWithoutAZone() {
        logIn();
        // No intent means no zone id, and the page closes at once.
        assertTrue(start(GTweetCatActivity.class, null).isFinishing());
        GTweetCatActivity unknown = start(GTweetCatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GTweetCatActivity.class).putExtra("id", 99));
        waitForToast("圈子不存在");
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void olderZonePageOpensWithKeyIdJoinsAndReorders() {
        logInBoth();
        post(otherToken, 12, "周末约拍");
        GTimeLineCatActivity a = start(GTimeLineCatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GTimeLineCatActivity.class)
                        .putExtra(GTimeLineCatActivity.KEY_ID, 12));
        // Zone 12 is named 约拍, and the one post written above gives the 作品 1 count.
        waitFor(() -> shows(a.findViewById(R.id.nameLa), "约拍"));
        assertTrue(shows(a.findViewById(R.id.descLa), "同好 0 | 作品 1"));
        waitFor(() -> shows(a.findViewById(R.id.timeLineView), "周末约拍"));

        a.findViewById(R.id.joinBtn).performClick();
        waitForToast("加入成功");
        // After a join this older page's button reads 退出.
        assertTrue(shows(a.findViewById(R.id.joinBtn), "退出"));
        assertTrue(joined(12));

        // handleView opens the ordering dialog. The option picked there becomes the text of
        // orderLa.
        a.findViewById(R.id.handleView).performClick();
        tap(dialogRoot(), "按最后回帖时间");
        assertTrue(shows(a.findViewById(R.id.orderLa), "按最后回帖时间"));
    }
}
