/*
 * Checks the activity zone list. A post made by the second account in zone 20 shows as a title
 * row, and tapping it starts the detail with the show-info extra false, which hides the author
 * block. A row rebound to a newer post without pictures must drop the picture it showed for the
 * older post.
 */
package com.garderio.cosplay.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.garderio.cosplay.R;
import com.garderio.cosplay.view.timeline.GTimeLineView;

import org.junit.Test;

/** The activity zone (zone 20): its posts as title rows, opened without the author block. */
public class GActionActivityTest extends ZoneTestBase {

    @Test
    public void activityZoneRowsOpenTheDetailWithoutAuthorInfo() {
        logInBoth();
        // call sends the post with the other account's token and key-value pairs, and fa_class 20
        // puts it in the zone under test.
        call("/api/User/add_circle", otherToken, "fa_class", 20, "type", 0, "title", "漫展返图", "content", "现场照片");
        GActionActivity a = start(GActionActivity.class, null);
        View list = a.findViewById(R.id.timeLineView);
        waitFor(() -> shows(list, "漫展返图") && shows(list, "现场照片"));

        tap(list, "漫展返图");
        Intent detail = nextStarted();
        assertEquals(GTimeLineDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of true makes the check fail if the extra is missing.
        assertFalse(detail.getBooleanExtra(GTimeLineDetailActivity.KEY_SHOW_INFO, true));

        GTimeLineDetailActivity d = start(GTimeLineDetailActivity.class, detail);
        waitFor(() -> shows(d.findViewById(R.id.contentLa), "现场照片"));
        assertEquals(View.GONE, d.findViewById(R.id.infoView).getVisibility());
    }

    @Test
    public void aRowReboundToAPostWithoutPicturesShowsNoPicture() {
        logInBoth();
        call("/api/User/add_circle", otherToken, "fa_class", 20, "type", 0, "title", "有图的", "content", "图",
                "img_arr[0]", server.baseUrl() + "/img/photo.png");
        GActionActivity a = start(GActionActivity.class, null);
        GTimeLineView list = a.findViewById(R.id.timeLineView);
        waitFor(() -> shows(list, "有图的"));
        // Waiting for the drawable ensures the picture has loaded into the row that the newer post
        // will take over.
        waitFor(() -> ((ImageView) row(list, "有图的").findViewById(R.id.imgView)).getDrawable() != null);

        // the newer post takes the first row, whose view showed the picture
        call("/api/User/add_circle", otherToken, "fa_class", 20, "type", 0, "title", "没图的", "content", "字");
        list.reloadData();
        waitFor(() -> rowIndex(list, "没图的") == 0);
        // Pending work runs first, so a stale picture that arrives late still fails the null
        // check.
        settle();
        assertNull(((ImageView) row(list, "没图的").findViewById(R.id.imgView)).getDrawable());
    }
}
