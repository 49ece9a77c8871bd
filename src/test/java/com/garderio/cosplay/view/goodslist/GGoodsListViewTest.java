/*
 * Drives the goods rank list's pull-up loading with touch drags on the SmartRefreshLayout.
 * scrollToEnd repeats dragUp until the RecyclerView can scroll no further, so one more drag pulls
 * past the end and asks for the next page. The test checks that the second page is appended and
 * that page stops at 2 after a short page. It also checks that the footer then says there is no
 * more data.
 */
package com.garderio.cosplay.view.goodslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.R;
import com.garderio.cosplay.home.GGoodsRankActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class GGoodsListViewTest extends AppTestBase {
    /** A finger drag up the whole height of the view, in steps; lifted at the end when release is set. */
    private static void dragUp(View view, boolean release) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The drag starts and ends 10 px inside the view, and each of the ten moves covers a tenth
        // of the distance, 50 ms apart. On a 1000 px view the finger goes from 990 to 10 in 98 px
        // steps.
        float from = view.getHeight() - 10;
        float to = 10;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 50, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        if (release) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 600, MotionEvent.ACTION_UP, x, to, 0));
        }
        // Runs whatever the drag posted to the main looper before the caller checks the list.
        ShadowLooper.idleMainLooper();
    }

    private static void scrollToEnd(RecyclerView list, View refresh) {
        // At most 30 drags, so a list that never reaches its end fails the assertion below instead
        // of looping forever.
        for (int i = 0; i < 30 && list.canScrollVertically(1); i++) {
            dragUp(refresh, true);
        }
        assertTrue(!list.canScrollVertically(1));
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.titleLa)).getText().toString();
    }

    @Test
    public void rankListLoadsTheNextPageOnPullUpAndStopsAtTheLast() {
        logIn();
        GGoodsRankActivity rank = start(GGoodsRankActivity.class, null);
        GGoodsListView goods = rank.findViewById(R.id.goodsList);
        RecyclerView list = goods.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = goods.findViewById(R.id.refLayout);
        waitFor(() -> list.getChildCount() == 10 && list.getHeight() > 0);
        String top = title(list, 0);

        // the first drags scroll the list to its end; the next one pulls past it
        scrollToEnd(list, refresh);
        dragUp(refresh, true);
        waitFor(() -> list.getChildCount() == 12);
        assertEquals(2, goods.page);
        // The first row is unchanged, so the second page was added below it rather than replacing
        // the list.
        assertEquals(top, title(list, 0));

        // the last page was short: a further pull shows the end and asks for nothing
        scrollToEnd(list, refresh);
        // The finger is held without release, so the footer text can be read while the pull is
        // still showing.
        dragUp(refresh, false);
        assertTrue(shows(refresh, "没有更多数据了"));
        dragUp(refresh, true);
        settle();
        // Still page 2 with 12 rows: the pull after the short last page loaded nothing.
        assertEquals(2, goods.page);
        assertEquals(12, list.getChildCount());
    }
}
