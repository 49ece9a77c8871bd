/*
 * Checks post search. Opened from the main screen's search bar with no keyword, it lists every
 * post. The search button or the keyboard's search action narrows the list to posts containing the
 * keyword, and an empty keyword is refused with a toast, leaving the list unchanged. Posts are
 * written through GCatFramentTest.post as the logged-in account.
 */
package com.garderio.cosplay.timeline;

import static com.garderio.cosplay.cat.GCatFramentTest.post;
import static com.garderio.cosplay.cat.GCatFramentTest.rowWith;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.MainActivity;
import com.garderio.cosplay.R;

import org.junit.Test;

public class GTimeLineSearchActivityTest extends AppTestBase {
    @Test
    public void searchPostsByKeyword() {
        logIn();
        // The two posts sit in different zones, 10 and 12, so the search has to reach across
        // zones.
        post(10, "红色的假发");
        post(12, "蓝色的道具");
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.searchBar).performClick();
        // The search bar click only records an intent; start then launches the activity from that
        // intent.
        GTimeLineSearchActivity search = start(GTimeLineSearchActivity.class, nextStarted());
        View list = search.findViewById(R.id.timeLineList);
        // opened with no keyword: every post
        waitFor(() -> rowWith(list, "红色的假发") != null && rowWith(list, "蓝色的道具") != null);

        EditText bar = search.findViewById(R.id.searchBar);
        bar.setText("红色");
        search.findViewById(R.id.searchBtn).performClick();
        // Waiting for the other post to drop out shows the new results have arrived before the
        // matching row is checked.
        waitFor(() -> rowWith(list, "蓝色的道具") == null);
        assertNotNull(rowWith(list, "红色的假发"));

        // the keyboard's search key does the same
        bar.setText("蓝色");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rowWith(list, "红色的假发") == null);
        assertNotNull(rowWith(list, "蓝色的道具"));
    }

    @Test
    public void emptyKeywordIsRefused() {
        logIn();
        post(10, "红色的假发");
        GTimeLineSearchActivity search = start(GTimeLineSearchActivity.class, null);
        View list = search.findViewById(R.id.timeLineList);
        waitFor(() -> rowWith(list, "红色的假发") != null);
        ((EditText) search.findViewById(R.id.searchBar)).setText("");
        search.findViewById(R.id.searchBtn).performClick();
        waitForToast("请输入搜索关键字");
        // Lets any pending reload run, so the check below would catch a list that the empty search
        // had cleared.
        settle();
        assertNotNull(rowWith(list, "红色的假发"));
    }
}
