/*
 * Drives the order detail screen against the scripted server. Each test logs in with an address,
 * places an order and opens GOrderDetailActivity through detail, which passes the order id as the
 * "id" extra. Payment settling and shipping are done on the server before the screen opens, so the
 * labels already show that state. The first test checks every row of a shipped WeChat order and
 * checks that both copy buttons fill the clipboard. The second test covers a Q糖 order, whose size,
 * start and cash rows stay hidden, then a Pay Score order, then an id with no order, which closes
 * the screen with a toast.
 */
package com.garderio.cosplay.home.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.garderio.cosplay.R;
import com.garderio.cosplay.home.OrderTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** Order detail and copying its numbers. */
public class GOrderDetailActivityTest extends OrderTestBase {

    /**
     * Opens the detail screen for one id and returns only when loading has ended: either cntView
     * became visible or the activity is finishing, as it does for an unknown id. Callers can
     * therefore assert at once without racing the reply.
     */
    private GOrderDetailActivity detail(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GOrderDetailActivity.class);
        intent.putExtra("id", id);
        GOrderDetailActivity a = start(GOrderDetailActivity.class, intent);
        waitFor(() -> visible(a.findViewById(R.id.cntView)) || a.isFinishing());
        return a;
    }

    @Test
    public void detailShowsTheOrderAndCopiesItsNumbers() {
        logInWithAddress();
        placeOrder(3, "wxpay");
        server.settlePayments(PHONE);
        Map<String, Object> order = orders("tab1").get(0);
        // Shipping with tracking number SF3003 is what fills expressNoLa and gives the second copy
        // button something to copy.
        server.shipOrder(id(order), "SF3003");

        GOrderDetailActivity a = detail(id(order));
        assertEquals("已发货", text(a, R.id.statusLa));
        assertEquals("魔法少女制服", text(a, R.id.nameLa));
        assertEquals("尺码：M", text(a, R.id.sizeLa));
        assertEquals("日租价格", text(a, R.id.priceFlagLa));
        assertEquals("￥30.00", text(a, R.id.dayPriceLa));
        // The price row puts the pay way in parentheses before the amount.
        assertEquals("（微信）￥388.50", text(a, R.id.priceLa));
        assertEquals(day(1), text(a, R.id.startTimeLa));
        assertEquals(NAME, text(a, R.id.receiverLa));
        assertEquals(ADR, text(a, R.id.adrLa));
        assertEquals("SF3003", text(a, R.id.expressNoLa));
        assertEquals(order.get("order_number"), text(a, R.id.noLa));

        // The clipboard is read after each click, so each copy must replace the primary clip's
        // first item.
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        a.findViewById(R.id.noCopyBtn).performClick();
        assertEquals("已复制到剪切板", toast());
        assertEquals(order.get("order_number"), clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The second copy overwrites the order number with the tracking number.
        a.findViewById(R.id.expressNoCopyBtn).performClick();
        assertEquals("SF3003", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void qtangAndPayScoreOrdersShowTheirOwnRowsAndBadIdsClose() {
        logInWithAddress();
        // The Q糖 order below is paid from this balance, so the top-up must come first.
        topUp("10");
        placeOrder(13, "qpay");
        GOrderDetailActivity a = detail(id(orders("tab1").get(0)));
        assertEquals("待发货", text(a, R.id.statusLa));
        assertEquals("价格", text(a, R.id.priceFlagLa));
        assertEquals("（Q糖）￥10.00", text(a, R.id.priceLa));
        // Q糖 orders show a plain price label and hide the size, start and cash rows.
        assertFalse(visible(a.findViewById(R.id.sizeLa)));
        assertFalse(visible(a.findViewById(R.id.startView)));
        assertFalse(visible(a.findViewById(R.id.cashView)));
        // This order is not shipped and has no tracking number, so copying it gives the
        // empty-content toast.
        a.findViewById(R.id.expressNoCopyBtn).performClick();
        assertEquals("复制内容为空", toast());

        // a Pay Score order WeChat confirmed shows the expected payment: 20.00 x 3 days + freight 10.00
        placeOrder(1, "wxfenpay");
        server.settlePayments(PHONE);
        // get(0) has to be the Pay Score order just placed, so this relies on the list putting the
        // newest order first.
        GOrderDetailActivity score = detail(id(orders("tab1").get(0)));
        assertEquals("预计支付", text(score, R.id.priceNameLa));
        assertEquals("（微信分）￥70.00", text(score, R.id.priceLa));

        // 99999 matches no order; detail still returns because its wait also ends when the screen
        // is finishing.
        GOrderDetailActivity missing = detail(99999);
        assertTrue(missing.isFinishing());
        assertEquals("订单不存在", toast());
    }
}
