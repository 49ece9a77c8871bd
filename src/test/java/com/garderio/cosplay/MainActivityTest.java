/*
 * Exercises MainActivity's bottom tabs and its launch extras. Tab views are added to the
 * mainFragment container once, in the order they are first shown. Switching hides the other tabs
 * instead of removing them, so a tab keeps its segment choice, and shownTab asserts that at most
 * one child is visible. The other tests check the home goods card's dp layout, the message
 * buttons, the publish dialog and the unread badges. They also check that the source type and id
 * extras open a post or an activity detail once, but not on recreation, for id 0 or for an unknown
 * type.
 */
package com.garderio.cosplay;

import static com.garderio.cosplay.cat.GCatFramentTest.commentAs;
import static com.garderio.cosplay.cat.GCatFramentTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garderio.cosplay.home.GMsgActivity;
import com.garderio.cosplay.timeline.ActionDetailActivity;
import com.garderio.cosplay.timeline.GTimeLineDetailActivity;
import com.garderio.cosplay.timeline.publish.GPublishTypeDialog;
import com.garderio.qmlkit.view.GSegment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTestBase {
    @Test
    public void tabsAddEachFragmentOnceAndKeepItsState() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        ViewGroup container = main.findViewById(R.id.mainFragment);
        // The first tab is added after start returns, so the wait is needed before child 0 can be
        // read as the cat tab.
        waitFor(() -> container.getChildCount() == 1);
        View cat = container.getChildAt(0);
        GSegment segment = cat.findViewById(R.id.segment);
        // Choosing 教程 shows courseView inside the cat tab. This choice must survive the round trip
        // through the mine tab.
        withText(segment, "教程").performClick();
        assertEquals(View.VISIBLE, cat.findViewById(R.id.courseView).getVisibility());

        main.findViewById(R.id.mineItem).performClick();
        // The mine tab arrives as a second child instead of replacing the first.
        waitFor(() -> container.getChildCount() == 2);
        View mine = container.getChildAt(1);
        assertEquals(View.GONE, cat.getVisibility());
        assertEquals(View.VISIBLE, mine.getVisibility());

        main.findViewById(R.id.catItem).performClick();
        waitFor(() -> cat.getVisibility() == View.VISIBLE);
        assertEquals(2, container.getChildCount());
        // assertSame shows the same view instance came back, so the tab was shown again rather
        // than rebuilt.
        assertSame(cat, container.getChildAt(0));
        assertEquals(View.GONE, mine.getVisibility());
        // Index 2 is the 教程 segment chosen before switching away, and recommendView stays hidden
        // behind it.
        assertEquals(2, segment.getSelectedIndex());
        assertEquals(View.VISIBLE, cat.findViewById(R.id.courseView).getVisibility());
        assertEquals(View.GONE, cat.findViewById(R.id.recommendView).getVisibility());
    }

    @Test
    public void homeGoodsCardPlacesItsTextBelowTheImage() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.homeItem).performClick();
        ViewGroup container = main.findViewById(R.id.mainFragment);
        // The wait covers three things: the home tab being added, its title text being filled, and
        // layout having run. getTop is still 0 before layout.
        waitFor(() -> container.getChildCount() == 2 && container.getChildAt(1).findViewById(R.id.leftTitleLa) != null
                && ((TextView) container.getChildAt(1).findViewById(R.id.leftTitleLa)).length() > 0
                && container.getChildAt(1).findViewById(R.id.leftTitleLa).getTop() > 0);
        View home = container.getChildAt(1);
        // Expected positions are dp values times the display density, rounded. For example, 160 dp
        // at density 2.0 gives an image 320 px high.
        float dp = main.getResources().getDisplayMetrics().density;
        View image = home.findViewById(R.id.leftImgView);
        View title = home.findViewById(R.id.leftTitleLa);
        View desc = home.findViewById(R.id.leftDescLa);
        assertEquals(Math.round(160 * dp), image.getHeight());
        // The title sits 6 dp below the image and the description 3 dp below the title. The title
        // also keeps an 8 dp inset from each side of its parent.
        assertEquals(image.getBottom() + Math.round(6 * dp), title.getTop());
        assertEquals(title.getBottom() + Math.round(3 * dp), desc.getTop());
        assertEquals(Math.round(8 * dp), title.getLeft());
        assertEquals(((View) title.getParent()).getWidth() - Math.round(8 * dp), title.getRight());
    }

    /** The tab whose view shows in the fragment container (the others are hidden). */
    private static View shownTab(Activity main) {
        ViewGroup container = main.findViewById(R.id.mainFragment);
        View shown = null;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                // Fails as soon as a second visible child turns up.
                assertNull("one tab at a time", shown);
                shown = container.getChildAt(i);
            }
        }
        return shown;
    }

    @Test
    public void shopAndZoneTabsOpenMessagesAndPlusOpensThePublishChoice() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        View timeline = shownTab(main);
        assertNotNull(timeline.findViewById(R.id.recommendView));
        assertTrue(main.findViewById(R.id.catItem).isSelected());

        main.findViewById(R.id.homeItem).performClick();
        // The home tab is recognised by its bannerBgView, and the wait lasts until it is the
        // visible tab.
        waitFor(() -> shownTab(main).findViewById(R.id.bannerBgView) != null);
        assertTrue(main.findViewById(R.id.homeItem).isSelected());
        assertFalse(main.findViewById(R.id.catItem).isSelected());
        shownTab(main).findViewById(R.id.msgBtn).performClick();
        assertEquals(GMsgActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.shopItem).performClick();
        // The shop tab is recognised by its hotRecyclerView, and its message button must also open
        // GMsgActivity.
        waitFor(() -> shownTab(main).findViewById(R.id.hotRecyclerView) != null);
        shownTab(main).findViewById(R.id.msgBtn).performClick();
        assertEquals(GMsgActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.findViewById(R.id.addItem).performClick();
        // The add item shows a GPublishTypeDialog instead of starting an activity.
        assertTrue(lastDialog() instanceof GPublishTypeDialog);
        assertTrue(lastDialog().isShowing());
    }

    private static Intent withSource(String type, int id) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.KEY_SOURCE_TYPE, type).putExtra(MainActivity.KEY_SOURCE_ID, id);
    }

    /** The launch extras open a post or an activity on top of the first tab. */
    @Test
    public void launchExtrasOpenAPostOrAnActivity() {
        logIn();
        // post returns the new post's id as the server's search reports it.
        int id = post(10, "深链打开的动态");
        start(MainActivity.class, withSource("tweet", id));
        Intent tweet = nextStarted();
        assertEquals(GTimeLineDetailActivity.class.getName(), tweet.getComponent().getClassName());
        // The post id arrives under KEY_ID. Starting the detail screen with that same intent
        // confirms it loads the post's text.
        assertEquals(id, tweet.getIntExtra("KEY_ID", 0));
        Activity detail = start(GTimeLineDetailActivity.class, tweet);
        waitFor(() -> shows(detail.getWindow().getDecorView(), "深链打开的动态"));

        start(MainActivity.class, withSource("activity", 1));
        Intent activity = nextStarted();
        assertEquals(ActionDetailActivity.class.getName(), activity.getComponent().getClassName());
        // For an activity, the id travels under the extra named id, and the detail shows the
        // featured activity's title.
        assertEquals(1, activity.getIntExtra("id", 0));
        Activity action = start(ActionDetailActivity.class, activity);
        waitFor(() -> shows(action.getWindow().getDecorView(), "夏日cos大赛"));

        // no id, or a kind it does not know: only the tabs
        start(MainActivity.class, withSource("tweet", 0));
        start(MainActivity.class, withSource("video", id));
        // settle lets pending work run, so the null check below covers both starts.
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void recreationDoesNotOpenTheLaunchExtrasAgain() {
        logIn();
        int id = post(10, "深链打开的动态");
        // Keeping the controller from setup lets the same activity be recreated with its original
        // intent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, withSource("tweet", id)).setup();
        assertEquals(GTimeLineDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Recreation delivers the same intent again, yet no second detail screen may start.
        main.recreate();
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The unread count shows on the first three tabs and is fetched again on each switch. */
    @Test
    public void unreadBadgesFollowTheServer() {
        logIn();
        MainActivity main = start(MainActivity.class, null);
        settle();
        TextView catBadge = shownTab(main).findViewById(R.id.unreadLa);
        // With no messages yet, the cat tab's badge starts hidden.
        assertEquals(View.GONE, catBadge.getVisibility());

        int id = post(10, "求评论");
        // Two comments from another account leave two messages for the post's author.
        commentAs("13800000002", id, "好看");
        commentAs("13800000002", id, "真好看");
        main.findViewById(R.id.homeItem).performClick();
        waitFor(() -> shownTab(main).findViewById(R.id.bannerBgView) != null);
        TextView homeBadge = shownTab(main).findViewById(R.id.unreadLa);
        // The count is fetched again on the switch. The hidden cat tab's badge is updated along
        // with the home tab's badge.
        waitFor(() -> homeBadge.getVisibility() == View.VISIBLE && catBadge.getVisibility() == View.VISIBLE);
        assertEquals("2", homeBadge.getText().toString());
        assertEquals("2", catBadge.getText().toString());

        commentAs("13800000002", id, "再评一次");
        main.findViewById(R.id.shopItem).performClick();
        waitFor(() -> shownTab(main).findViewById(R.id.hotRecyclerView) != null);
        TextView zoneBadge = shownTab(main).findViewById(R.id.unreadLa);
        // A third comment followed by a switch to the shop tab brings that badge to 3. The home
        // badge, left behind, shows 3 as well.
        waitFor(() -> "3".contentEquals(zoneBadge.getText()) && zoneBadge.getVisibility() == View.VISIBLE);
        assertEquals("3", homeBadge.getText().toString());
    }
}
