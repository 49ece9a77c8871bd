package com.garderio.cosplay.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.MainActivity;
import com.garderio.cosplay.R;
import com.garderio.cosplay.mine.GMemberActivity;
import com.garderio.cosplay.timeline.ActionActivity;
import com.garderio.cosplay.timeline.GTimeLineZoneActivity;

import org.junit.Test;

public class GHomeFragmentTest extends AppTestBase {

    /** The shop tab of the main screen, reached as the user does after logging in: open main, tap the tab. */
    static View openShopHome() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.homeItem).performClick();
        // the tab's view is the one shown in the fragment container
        ViewGroup tabs = main.findViewById(R.id.mainFragment);
        View[] shown = new View[1];
        waitFor(() -> {
            for (int i = 0; i < tabs.getChildCount(); i++) {
                if (tabs.getChildAt(i).getVisibility() == View.VISIBLE && tabs.getChildAt(i).findViewById(R.id.bannerBgView) != null) {
                    shown[0] = tabs.getChildAt(i);
                }
            }
            return shown[0] != null;
        });
        View home = shown[0];
        waitFor(() -> shows(home, "汉服·广袖流仙裙") && shows(home, "商城") && shows(home, "JK制服·夏季"));
        // the hot IPs come in a reply of their own
        waitForCalls();
        return home;
    }

    @Test
    public void shopHomeShowsCategoriesHotIpsRankingAndGoods() {
        logIn();
        View home = openShopHome();
        // category icons: the server's needles and the two fixed ones
        for (String name : new String[]{"推荐", "约单", "活动", "会员", "商城"}) {
            assertTrue(name, shows(home, name));
        }
        // hot IPs without category 6 (the Q糖 goods)
        assertTrue(shows(home, "古风") && shows(home, "制服"));
        assertFalse(shows(home, "Q糖兑换"));
        // ranking strip: by sales, the first block is the best seller
        ViewGroup rank = home.findViewById(R.id.rankContentView);
        assertTrue(shows(rank.getChildAt(0), "JK制服·夏季"));
        assertTrue(shows(rank.getChildAt(0), "￥12.00/天"));
        // goods in two columns, by score
        TextView left = home.findViewById(R.id.leftTitleLa);
        assertEquals("汉服·广袖流仙裙", left.getText().toString());
        View row = (View) left.getParent().getParent();
        assertTrue(shows(row, "古风侠客套装") && shows(row, "￥20.00/天") && shows(row, "押金：￥200.00"));

        // the first page holds 10 goods; a pull up at the list's end loads the other two (Q糖 ones)
        RecyclerView list = home.findViewById(R.id.recyclerView);
        assertEquals(1 + 5, list.getAdapter().getItemCount());
        View refLayout = home.findViewById(R.id.refLayout);
        pull(refLayout, -3000);
        waitFor(() -> !list.canScrollVertically(1));
        pull(refLayout, -400);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 6);
        waitFor(() -> shows(home, "cos假发护理套装") && shows(home, "50.00（Q糖）"));

        // a goods card opens its detail with the goods as JSON
        clickText(home, "古风侠客套装");
        Intent next = nextStarted();
        assertEquals(GGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra(GGoodsDetailActivity.KEY_DETAIL_JSON).contains("古风侠客套装"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        logIn();
        View home = openShopHome();
        RecyclerView list = home.findViewById(R.id.recyclerView);
        View refLayout = home.findViewById(R.id.refLayout);
        pull(refLayout, -3000);
        waitFor(() -> !list.canScrollVertically(1));
        server.failNext("/api/User/get_shop_list");
        pull(refLayout, -400);
        waitForCalls();
        assertEquals(1 + 5, list.getAdapter().getItemCount());
        // the next pull gets the page that failed: the two Q糖 goods
        pull(refLayout, -400);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 6);
        waitFor(() -> shows(home, "cos假发护理套装"));
    }

    @Test
    public void headerIconsMoreAndSearchBarOpenTheirScreens() {
        logIn();
        View home = openShopHome();
        clickText(home, "推荐");
        Intent zone = nextStarted();
        assertEquals(GTimeLineZoneActivity.class.getName(), zone.getComponent().getClassName());
        assertTrue(zone.getStringExtra("JSON_DATA").contains("正片返图"));
        clickText(home, "活动");
        assertEquals(ActionActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickText(home, "会员");
        assertEquals(GMemberActivity.class.getName(), nextStarted().getComponent().getClassName());
        clickText(home, "商城");
        assertEquals(GMemeberExchangeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the ranking's "more" and the search bar
        home.findViewById(R.id.moreLa).performClick();
        assertEquals(GGoodsRankActivity.class.getName(), nextStarted().getComponent().getClassName());
        home.findViewById(R.id.searchBar).performClick();
        assertEquals(GGoodsSearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Clicks the nearest clickable view around the visible text. */
    static void clickText(View root, String text) {
        View v = withText(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
