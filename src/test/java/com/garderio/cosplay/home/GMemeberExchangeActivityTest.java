/*
 * Opens the member exchange shop as a logged-in user and waits for its two goods rows. It checks
 * their names, the first row's price and its hidden per-day unit label, and that the nav bar's
 * back control finishes the screen.
 */
package com.garderio.cosplay.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.R;
import com.garderio.cosplay.view.GMainNavBar;

import org.junit.Test;

public class GMemeberExchangeActivityTest extends AppTestBase {

    @Test
    public void listsTheQCandyGoods() {
        logIn();
        GMemeberExchangeActivity shop = start(GMemeberExchangeActivity.class, null);
        assertTrue(shows(shop.findViewById(R.id.navBar), "商城"));
        RecyclerView rows = shop.findViewById(R.id.recyclerView);
        // The count reaches 2 only once the list reply has been bound.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        View first = rows.getChildAt(0);
        assertTrue(shows(first, "cos假发护理套装") && shows(first, "50.00"));
        assertEquals(View.GONE, first.findViewById(R.id.priceUnitLa).getVisibility());
        assertTrue(shows(rows.getChildAt(1), "角色徽章"));
        ((GMainNavBar) shop.findViewById(R.id.navBar)).getBack().performClick();
        assertTrue(shop.isFinishing());
    }
}
