/*
 * Drives the zones tab of the main screen against the test server. openZonesTab logs both accounts
 * in, switches to the tab and clears the queue of started activities, so each later nextStarted
 * returns only what that test's taps launched. The tests check three things: the recommended grid
 * (its unread badge, its tiles and the screen each tile opens), paging of that grid after a failed
 * request, and joining and leaving a zone from the full zone list.
 */
package com.garderio.cosplay.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.MainActivity;
import com.garderio.cosplay.R;

import org.junit.Test;

/** The zones tab: the recommended grid and the zone list. */
public class GTimeLineHomeFragmentTest extends ZoneTestBase {

    private MainActivity openZonesTab() {
        logInBoth();
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.shopItem).performClick();
        // The tab's views are built asynchronously, so the test waits until the grid exists before
        // it looks anything up.
        waitFor(() -> main.findViewById(R.id.hotRecyclerView) != null);
        // Without this, activities started while MainActivity came up would be returned first by
        // the nextStarted calls in the tests.
        drainStarted();
        return main;
    }

    @Test
    public void recommendedGridShowsZonesAndOpensThemWithTheUnreadBadge() {
        MainActivity main = openZonesTab();
        // a message for me (a new fan) shows on the badge at the next user-info load
        call("/api/User/get_user_cancel", otherToken, "uid", me, "this_uid", other, "is_user", 0);
        // The second click on the tab brings the next user-info load, which the badge check
        // depends on.
        main.findViewById(R.id.shopItem).performClick();
        // The badge is not inside the grid's view; two parents up is the tab layout that holds
        // unreadLa.
        View tab = (View) main.findViewById(R.id.hotRecyclerView).getParent().getParent();
        waitFor(() -> shows(tab.findViewById(R.id.unreadLa), "1"));
        View hot = main.findViewById(R.id.hotRecyclerView);
        waitFor(() -> shows(hot, "日常"));
        assertTrue(shows(hot, "0关注"));
        // nine seed zones, three tiles a row
        assertEquals(3, ((RecyclerView) hot.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        tap(hot, "日常");
        Intent zone = nextStarted();
        assertEquals(GTweetCatActivity.class.getName(), zone.getComponent().getClassName());
        // Zone 11 is the seed zone named 日常, the same id the other zone tests use.
        assertEquals(11, zone.getIntExtra("id", 0));

        tap(hot, "活动");
        // The 活动 tile opens GActionActivity instead of a zone page.
        assertEquals(GActionActivity.class.getName(), nextStarted().getComponent().getClassName());

        main.findViewById(R.id.addBtn).performClick();
        assertEquals(GZoneAddActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aFailedLoadMoreOfTheRecommendedZonesIsAskedForAgain() {
        MainActivity main = openZonesTab();
        // 13 zones: the nine seeds and four new ones, ten on the first page
        for (int i = 1; i <= 4; i++) {
            // The second account files each petition; the test then treats all four as new zones.
            call("/api/User/add_territory_petition", otherToken, "needle_id", 1, "realm_name", "新圈" + i,
                    "realm_icon", server.baseUrl() + "/img/zone.png");
        }
        View hot = main.findViewById(R.id.hotRecyclerView);
        RecyclerView list = hot.findViewById(R.id.recyclerView);
        View refLayout = hot.findViewById(R.id.refLayout);
        // The petitions must be done before the refresh, or the refreshed first page would not
        // count them.
        waitForCalls();
        // A downward pull refreshes: 10 zones at three a tile row give 3 + 3 + 3 + 1, so four
        // rows.
        pull(refLayout, 400);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Scrolls until the list can't go further down, capped at 40 pulls, so the next upward
        // pull reaches the load-more.
        for (int i = 0; i < 40 && list.canScrollVertically(1); i++) {
            pull(refLayout, -300);
            settle();
        }

        // Only the first load-more request fails; the retry pull below goes through.
        server.failNext("/api/User/get_tj_list");
        pull(refLayout, -400);
        waitForCalls();
        pull(refLayout, -400);
        // the second page's three zones make a fifth row of three
        waitFor(() -> list.getAdapter().getItemCount() == 5);
    }

    @Test
    public void zoneListJoinsAndLeavesFromARow() {
        MainActivity main = openZonesTab();
        tap(root(main), "全部圈子");
        View list = main.findViewById(R.id.lastRecyclerView);
        // Choosing 全部圈子 hides the recommended grid and shows lastRecyclerView.
        assertEquals(View.GONE, main.findViewById(R.id.hotRecyclerView).getVisibility());
        waitFor(() -> shows(list, "正片返图"));
        View row = row(list, "日常");
        assertTrue(shows(row, "cos圈的日常分享"));
        assertTrue(shows(row, "+关注"));

        // followBtn toggles membership. After a join the row reads 已关注 with 1个童鞋, and the server
        // counts PHONE as a member.
        row.findViewById(R.id.followBtn).performClick();
        waitForToast("加入成功");
        waitFor(() -> shows(row, "已关注"));
        assertTrue(shows(row, "1个童鞋"));
        assertTrue(joined(11));

        // A second click on the same button leaves again, and both the row and the server go back
        // to 0 members.
        row.findViewById(R.id.followBtn).performClick();
        waitForToast("已退出圈子");
        waitFor(() -> shows(row, "+关注"));
        assertTrue(shows(row, "0个童鞋"));
        assertFalse(joined(11));

        // Tapping the row's zone name opens the zone page for id 11.
        tap(row, "日常");
        assertEquals(11, nextStarted().getIntExtra("id", 0));
    }
}
