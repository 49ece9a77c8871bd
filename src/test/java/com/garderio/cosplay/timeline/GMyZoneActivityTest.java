/*
 * Checks the joined zones screen for the logged-in user and for another user passed by id. The
 * header text changes between the zones and activities tabs and between own and others' wording.
 * Each tab lists only what that account joined.
 */
package com.garderio.cosplay.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.garderio.cosplay.R;
import com.garderio.cosplay.mine.MineTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GMyZoneActivityTest extends MineTestBase {
    @Test
    public void myJoinedZonesAndActivities() {
        // The trailing call on zone 12 and a post carrying activity_id 1 are the setup that the
        // zones and activities tabs below expect to list.
        call(PHONE, "/api/User/set_user_trailing", "tory_id", "12", "is_trailing", "0");
        call(PHONE, "/api/User/add_circle", "fa_class", "10", "type", "0", "activity_id", "1", "content", "参赛作品");
        logIn();
        GMyZoneActivity zones = open(openMine().findViewById(R.id.myJoinZoneView), GMyZoneActivity.class);
        assertEquals("我加入的圈子", text(zones, R.id.totalLa));
        View cats = zones.findViewById(R.id.timeLineCatView);
        waitFor(() -> shows(cats, "约拍"));
        assertFalse(shows(cats, "正片返图"));

        tap(zones.findViewById(R.id.segment), "活动");
        assertEquals("我加入的活动", text(zones, R.id.totalLa));
        waitFor(() -> shows(zones.findViewById(R.id.actionView), "夏日cos大赛"));
        assertFalse(shows(zones.findViewById(R.id.actionView), "妆面挑战"));
    }

    @Test
    public void anotherUsersJoinedZones() {
        int other = accountId(OTHER_PHONE);
        call(OTHER_PHONE, "/api/User/set_user_trailing", "tory_id", "13", "is_trailing", "0");
        logIn();
        // The id extra points the screen at another account, which switches the header wording.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GMyZoneActivity.class).putExtra("id", other);
        GMyZoneActivity zones = start(GMyZoneActivity.class, intent);
        assertEquals("他/她加入的圈子", text(zones, R.id.totalLa));
        waitFor(() -> shows(zones.findViewById(R.id.timeLineCatView), "约妆"));
        tap(zones.findViewById(R.id.segment), "活动");
        assertEquals("他/她加入的活动", text(zones, R.id.totalLa));
    }
}
