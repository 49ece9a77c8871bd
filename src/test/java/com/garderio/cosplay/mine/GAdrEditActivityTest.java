/*
 * Drives address editing from the order screen. With no saved address the order shows noAdrLa, and
 * tapping the address area opens GAdrEditActivity. That screen checks receiver, phone and address
 * in that order, one toast per empty field. With all three filled it saves to the server and
 * finishes, and the order screen then shows the contact and the address. Reopening the edit screen
 * with the same intent must show the saved values.
 */
package com.garderio.cosplay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.home.GMakeOrderActivity;
import com.garderio.cosplay.home.OrderTestBase;

import org.junit.Test;

/** The shipping address edited from the order screen, which then shows it. */
public class GAdrEditActivityTest extends OrderTestBase {

    @Test
    public void addressIsCheckedSavedAndShownOnTheOrder() {
        // Logs in without an address, so the order screen starts in its no-address state.
        logIn();
        GMakeOrderActivity order = start(GMakeOrderActivity.class, orderIntent(5, "S", 1, 3));
        assertTrue(visible(order.findViewById(R.id.noAdrLa)));
        order.findViewById(R.id.adrInfoView).performClick();
        Intent next = nextStarted();
        assertEquals(GAdrEditActivity.class.getName(), next.getComponent().getClassName());
        GAdrEditActivity a = start(GAdrEditActivity.class, next);
        EditText name = a.findViewById(R.id.nameInput);
        EditText tel = a.findViewById(R.id.telInput);
        EditText adr = a.findViewById(R.id.adrInput);
        assertEquals("", name.getText().toString());

        a.findViewById(R.id.doneBtn).performClick();
        assertEquals("请输入收件人", toast());
        name.setText(NAME);
        a.findViewById(R.id.doneBtn).performClick();
        assertEquals("请输入手机号码", toast());
        tel.setText(TEL);
        a.findViewById(R.id.doneBtn).performClick();
        assertEquals("请输入收货地址", toast());
        adr.setText(ADR);
        a.findViewById(R.id.doneBtn).performClick();
        // Waits for the edit screen to close, then for the order screen to show the new contact
        // row.
        waitFor(() -> a.isFinishing());
        waitFor(() -> visible(order.findViewById(R.id.contactLa)));
        assertFalse(visible(order.findViewById(R.id.noAdrLa)));
        // Receiver and phone are joined by two spaces.
        assertEquals(NAME + "  " + TEL, text(order, R.id.contactLa));
        assertEquals(ADR, text(order, R.id.adrLa));
        // The server stores the address under buyer_address.
        assertEquals(ADR, server.account(PHONE).get("buyer_address"));

        // a second visit is prefilled from the saved address
        GAdrEditActivity again = start(GAdrEditActivity.class, next);
        assertEquals(NAME, ((EditText) again.findViewById(R.id.nameInput)).getText().toString());
        assertEquals(ADR, GPub.getUser().getBuyer_address());
    }
}
