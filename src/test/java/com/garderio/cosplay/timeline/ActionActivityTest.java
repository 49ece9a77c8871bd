/*
 * Drives the activity list screen after logging in. It waits for a card by its title, checks the
 * card's time range and description, and taps the card's content view. It then checks that the
 * detail screen is started with the activity's id.
 */
package com.garderio.cosplay.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.R;

import org.junit.Test;

/** The activity list ("活动"), its cards opening the detail. */
public class ActionActivityTest extends AppTestBase {
    /** The list's row showing the text, waiting for it. */
    static View row(ViewGroup list, String text) {
        // Waits until the text appears anywhere in the list, then returns the first direct child
        // that shows it. The error carries the text when no child does.
        waitFor(() -> shows(list, text));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    @Test
    public void cardsShowEachActivityAndATapOpensItsDetail() {
        logIn();
        ActionActivity screen = start(ActionActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        View card = row(list, "夏日cos大赛");
        assertTrue(shows(card, "活动时间：2024-06-01 - 2099-12-31"));
        assertTrue(shows(card, "发布你的夏日主题cos作品，赢取Q糖奖励。"));
        assertTrue(shows(list, "妆面挑战"));
        assertTrue(shows(list, "活动时间：2024-03-01 - 2024-05-31"));
        card.findViewById(R.id.actionContentView).performClick();
        Intent next = nextStarted();
        assertEquals(ActionDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped card is the first one checked above, so id 1 is the extra that card puts on
        // its intent.
        assertEquals(1, next.getIntExtra("id", 0));
    }
}
