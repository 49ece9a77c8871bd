package com.garderio.cosplay.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.garderio.cosplay.R;

import org.junit.Test;

/** The activity zone (zone 20, J41): its posts as title rows, opened without the author block. */
public class GActionActivityTest extends ZoneTestBase {

    @Test
    public void activityZoneRowsOpenTheDetailWithoutAuthorInfo() {
        logInBoth();
        call("/api/User/add_circle", otherToken, "fa_class", 20, "type", 0, "title", "漫展返图", "content", "现场照片");
        GActionActivity a = start(GActionActivity.class, null);
        View list = a.findViewById(R.id.timeLineView);
        waitFor(() -> shows(list, "漫展返图") && shows(list, "现场照片"));

        tap(list, "漫展返图");
        Intent detail = nextStarted();
        assertEquals(GTimeLineDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertFalse(detail.getBooleanExtra(GTimeLineDetailActivity.KEY_SHOW_INFO, true));

        GTimeLineDetailActivity d = start(GTimeLineDetailActivity.class, detail);
        waitFor(() -> shows(d.findViewById(R.id.contentLa), "现场照片"));
        assertEquals(View.GONE, d.findViewById(R.id.infoView).getVisibility());
    }
}
