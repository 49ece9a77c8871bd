package com.garderio.cosplay.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.net.UserNetAction;

import org.junit.Test;

/** The activity zone's (id 20) posts, opened from the zone lists' "活动" row. */
public class GActionActivityTest extends AppTestBase {
    @Test
    public void theActivityZonesPostsShowAndOpenTheirDetail() {
        logIn();
        boolean[] posted = new boolean[1];
        UserNetAction.INSTANCE.addDrawTweet(GPub.getUser().getMuch_id(), 20, null, server.baseUrl() + "/img/p-100x100.png",
                "活动作品", rev -> {
                    posted[0] = rev.isOK();
                    return kotlin.Unit.INSTANCE;
                });
        waitFor(() -> posted[0]);
        GActionActivity screen = start(GActionActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View row = ActionActivityTest.row(list, "活动作品");
        row.performClick();
        Intent next = nextStarted();
        assertEquals(GTimeLineDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("KEY_POSITION", -1));
        assertFalse(next.getBooleanExtra("KEY_SHOW_INFO", true));
        Object[] listed = new Object[1];
        UserNetAction.INSTANCE.tweetSearch(GPub.getUser().getMuch_id(), 1, "活动作品", rev -> {
            listed[0] = rev.getInfo().get(0).get("id");
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> listed[0] != null);
        assertEquals(((Number) listed[0]).intValue(), next.getIntExtra("KEY_ID", 0));
    }
}
