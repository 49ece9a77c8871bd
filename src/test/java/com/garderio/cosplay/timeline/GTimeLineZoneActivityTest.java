/*
 * Tests the screen that shows several zones as tabs, each with its own timeline, given as a JSON
 * array in the JSON_DATA extra. The first test builds that extra as the needle label would, from
 * the first needle's children returned by get_all_needle. It then checks that switching tabs hides
 * the first timeline and shows the other zone's post. The second test checks that a missing extra
 * or an empty array closes the screen.
 */
package com.garderio.cosplay.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** A needle's zones side by side (from the shop home's needle labels): one timeline per zone tab. */
public class GTimeLineZoneActivityTest extends ZoneTestBase {

    @Test
    public void eachZoneTabShowsItsOwnPosts() {
        logInBoth();
        // The test relies on the first needle's children including zones 10 and 11, with zone 10
        // on the first tab.
        post(otherToken, 10, "正片一组");
        post(otherToken, 11, "日常一则");
        // the label passes its needle's children, as get_all_needle gives them
        List<Map<String, Object>> needles = rows(call("/api/User/get_all_needle", GPub.U_TOKEN), "info");
        // Serialises the children back into a JSON string, the form JSON_DATA carries.
        String children = new Gson().toJson(needles.get(0).get("children"));
        GTimeLineZoneActivity a = start(GTimeLineZoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GTimeLineZoneActivity.class).putExtra("JSON_DATA", children));
        waitFor(() -> shows(root(a), "正片一组"));
        assertTrue(shows(a.findViewById(R.id.segment), "日常"));
        // Kept so the test can check that this first timeline is hidden after the switch.
        View first = a.getCurrentView();

        tap(a.findViewById(R.id.segment), "日常");
        waitFor(() -> shows(root(a), "日常一则"));
        assertEquals(View.GONE, first.getVisibility());
        assertTrue(!shows(a.getCurrentView(), "正片一组"));
    }

    @Test
    public void closesWithoutZones() {
        logIn();
        // No intent at all, then an empty array: both must finish the activity.
        assertTrue(start(GTimeLineZoneActivity.class, null).isFinishing());
        assertTrue(start(GTimeLineZoneActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                GTimeLineZoneActivity.class).putExtra("JSON_DATA", "[]")).isFinishing());
    }
}
