/*
 * Checks the sales ranking screen: the first page holds ten rows ordered by sales, a pull up at
 * the end appends page 2, and a page shorter than ten ends the loading. Counts are read from the
 * adapter, rows from the RecyclerView's children.
 */
package com.garderio.cosplay.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.R;

import org.junit.Test;

public class GGoodsRankActivityTest extends AppTestBase {

    @Test
    public void rankingListsGoodsBySalesAndLoadsTheNextPage() {
        logIn();
        GGoodsRankActivity rank = start(GGoodsRankActivity.class, null);
        RecyclerView rows = rank.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertTrue(shows(rows.getChildAt(0), "JK制服·夏季"));
        assertTrue(shows(rows.getChildAt(1), "魔法少女制服"));
        assertTrue(shows(rows.getChildAt(9), "角色徽章"));
        // a pull up at the end appends page 2: the two least rented, no row twice
        View refLayout = rank.findViewById(R.id.refLayout);
        // The long pull only scrolls to the end; a load-more starts only once the list cannot
        // scroll down, so the wait comes before the shorter pull.
        pull(refLayout, -5000);
        waitFor(() -> !rows.canScrollVertically(1));
        pull(refLayout, -400);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        assertTrue(shows(rows.getChildAt(10), "洛丽塔·星空"));
        assertTrue(shows(rows.getChildAt(11), "cos假发护理套装"));
        // a short page was the last: no more loads
        pull(refLayout, -400);
        // settle lets pending work finish, so a third load, had one started, would already show in
        // the count.
        settle();
        assertEquals(12, rows.getAdapter().getItemCount());
    }
}
