/*
 * Checks search on the goods search screen: it opens with the first page of all goods, and a
 * keyword from the search button or the keyboard's search key replaces the rows with matches. Row
 * prices show the member discount beside the old price when there is one. An empty keyword sends
 * nothing, and a row tap opens the detail with that goods as JSON.
 */
package com.garderio.cosplay.home;

import static com.garderio.cosplay.home.GHomeFragmentTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.R;

import org.junit.Test;

public class GGoodsSearchActivityTest extends AppTestBase {

    @Test
    public void keywordSearchShowsMatchingGoodsWithMemberDiscount() {
        logIn();
        GGoodsSearchActivity search = start(GGoodsSearchActivity.class, null);
        View list = search.findViewById(R.id.goodsList);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // on open: every goods, first page
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        EditText bar = search.findViewById(R.id.searchBar);
        // the Q糖 goods first: their rows show no unit
        bar.setText("Q糖兑换");
        search.findViewById(R.id.searchBtn).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && shows(list, "角色徽章"));
        // The unit label is GONE for Q糖 rows, unlike rental rows, which show "/天".
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.priceUnitLa).getVisibility());
        bar.setText("洛丽塔");
        search.findViewById(R.id.searchBtn).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && shows(list, "洛丽塔·星空"));
        // with the member discount: 35.00 × 0.95, the old price beside it
        View discounted = rows.getChildAt(0);
        assertTrue(shows(discounted, "洛丽塔·蔷薇茶会") && shows(discounted, "JSK连衣裙"));
        // 35.00 × 0.95 = 33.25, and the 0.95 factor reads "9.5折" in tenths.
        assertTrue(shows(discounted, "33.25") && shows(discounted, "会员9.5折") && shows(discounted, "￥35.00/天"));
        assertTrue(shows(discounted, "/天"));
        // without: the plain price and no old price
        View plain = rows.getChildAt(1);
        assertTrue(shows(plain, "32.00") && shows(plain, "/天"));
        assertEquals(View.GONE, plain.findViewById(R.id.oldPriceLa).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.discountLa).getVisibility());

        // the keyboard's search key
        bar.setText("JK");
        // onEditorAction with IME_ACTION_SEARCH runs the same search as the button, with no tap on
        // it.
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && shows(list, "JK制服·夏季"));
        clickText(list, "JK制服·夏季");
        Intent next = nextStarted();
        assertEquals(GGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row's goods is passed whole as JSON, so the detail can show it without asking
        // the server.
        assertTrue(next.getStringExtra(GGoodsDetailActivity.KEY_DETAIL_JSON).contains("\"product_name\":\"JK制服·夏季\""));
    }

    @Test
    public void emptyKeywordOnlyAsksForOne() {
        logIn();
        GGoodsSearchActivity search = start(GGoodsSearchActivity.class, null);
        // The first recyclerView found in this screen is the goods list's, the same one the other
        // test reaches through goodsList.
        RecyclerView rows = search.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // The search bar is still empty, so the tap only toasts and sends no request.
        search.findViewById(R.id.searchBtn).performClick();
        waitForToast("请输入搜索关键字");
        // settle drains pending work, so an unwanted reload would already have changed the count
        // from 10.
        settle();
        assertEquals(10, rows.getAdapter().getItemCount());
        // a keyword nothing matches: an empty list
        ((EditText) search.findViewById(R.id.searchBar)).setText("不存在的服装");
        search.findViewById(R.id.searchBtn).performClick();
        // A keyword that matches nothing clears the list rather than keeping the previous rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertFalse(shows(search.findViewById(R.id.goodsList), "汉服·广袖流仙裙"));
    }
}
