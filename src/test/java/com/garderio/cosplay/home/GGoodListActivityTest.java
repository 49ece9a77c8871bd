/*
 * Drives the goods-list and zone screens from the shop home tab, as a user reaches them after
 * logging in. Each test calls logIn and openShopHome, taps an entry, takes the fired intent with
 * nextStarted and starts that screen itself with start, so these calls must run in that order.
 * Lists fill in from the test server's replies, so checks on them poll with waitFor instead of
 * asserting at once.
 */
package com.garderio.cosplay.home;

import static com.garderio.cosplay.home.GHomeFragmentTest.clickText;
import static com.garderio.cosplay.home.GHomeFragmentTest.openShopHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.R;
import com.garderio.cosplay.timeline.GTimeLineZoneActivity;
import com.garderio.cosplay.view.GMainNavBar;

import org.junit.Test;

public class GGoodListActivityTest extends AppTestBase {

    @Test
    public void hotIpOpensOneGoodsListPerIp() {
        logIn();
        View home = openShopHome();
        View title = withText(home.findViewById(R.id.ipContentView), "动漫");
        ViewGroup ips = (ViewGroup) title.getParent();
        // The click goes to the child just before the "动漫" title in the same parent, so index
        // minus one picks the tappable entry rather than the label.
        ips.getChildAt(ips.indexOfChild(title) - 1).performClick();
        GGoodListActivity screen = start(GGoodListActivity.class, nextStarted());
        View segment = screen.findViewById(R.id.segment);
        assertTrue(shows(screen.findViewById(R.id.navBar), "热门IP"));
        assertTrue(shows(segment, "古风") && shows(segment, "动漫") && shows(segment, "制服"));
        // The Q糖 category is left out of the IP segments here, as it is on the home tab.
        assertFalse(shows(segment, "Q糖兑换"));
        // the tapped IP's goods
        View content = screen.findViewById(R.id.contentView);
        // The content fills in only after the list reply for the tapped IP arrives, so the goods
        // are polled for rather than asserted.
        waitFor(() -> shows(content, "魔法少女制服") && shows(content, "忍者斗篷"));
        assertFalse(shows(content, "汉服·广袖流仙裙"));
        // another IP: its own list, the first one hidden
        clickText(segment, "古风");
        waitFor(() -> shows(content, "汉服·广袖流仙裙") && shows(content, "古风侠客套装"));
        assertFalse(shows(content, "魔法少女制服"));
        // a tap on the nav bar closes the screen
        screen.findViewById(R.id.navBar).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void zoneGroupIconOpensOneTabPerZone() {
        logIn();
        View home = openShopHome();
        clickText(home, "约单");
        Intent intent = nextStarted();
        GTimeLineZoneActivity zones = start(GTimeLineZoneActivity.class, intent);
        View segment = zones.findViewById(R.id.segment);
        assertTrue(shows(segment, "约拍") && shows(segment, "约妆"));
        ViewGroup content = zones.findViewById(R.id.contentView);
        int before = content.getChildCount();
        clickText(segment, "约妆");
        // Choosing the second zone adds exactly one page to the content view, so the count after
        // is one more than before.
        assertEquals(before + 1, content.getChildCount());
        // the title does not close the screen, the back arrow does
        zones.findViewById(R.id.navBar).performClick();
        assertFalse(zones.isFinishing());
        ((GMainNavBar) zones.findViewById(R.id.navBar)).getBack().performClick();
        assertTrue(zones.isFinishing());
        // an empty group: nothing to show
        assertTrue(start(GTimeLineZoneActivity.class,
                new Intent(zones, GTimeLineZoneActivity.class).putExtra("JSON_DATA", "[]")).isFinishing());
    }
}
