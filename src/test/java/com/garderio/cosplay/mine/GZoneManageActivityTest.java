/*
 * Checks that the zone list opened from the Mine tab's myTimeLineItem shows a zone this user
 * petitioned for, with its member count and follow state, while zone 11's entry is absent.
 */
package com.garderio.cosplay.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garderio.cosplay.R;

import org.junit.Test;

public class GZoneManageActivityTest extends MineTestBase {
    @Test
    public void theZonesIOwnAreListed() {
        // The petition is made as this user, so the new zone is listed under their account.
        call(PHONE, "/api/User/add_territory_petition", "needle_id", "1", "realm_name", "汉服同袍",
                "realm_synopsis", "汉服与古风cos", "solicit_origin", "想建一个汉服圈", "realm_icon",
                server.baseUrl() + "/img/zone-new.png", "is_gnaw_qulord", "1", "attention", "0");
        call(PHONE, "/api/User/set_user_trailing", "tory_id", "11", "is_trailing", "0");
        logIn();
        GZoneManageActivity manage = open(openMine().findViewById(R.id.myTimeLineItem), GZoneManageActivity.class);
        View rows = manage.findViewById(R.id.recyclerView);
        waitFor(() -> shows(rows, "汉服同袍"));
        assertFalse(shows(rows, "日常"));
        // the owner is the zone's one member
        assertTrue(shows(rows, "1个童鞋"));
        assertTrue(shows(rows, "已关注"));
    }
}
