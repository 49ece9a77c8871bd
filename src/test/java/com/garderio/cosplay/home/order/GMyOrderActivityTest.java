/*
 * Checks the my-orders screen against orders placed directly through the network layer. myOrders
 * opens the screen on a tab index, and rowsOf lays out one status list and waits for an exact row
 * count. tab switches tabs by tapping the segment label with that text. The tests cover rows and
 * buttons per status, paging and refresh, a refund request and its cancellation, and returning
 * shipped goods with a photo, after which the order sits among the finished ones.
 */
package com.garderio.cosplay.home.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garderio.cosplay.R;
import com.garderio.cosplay.home.OrderTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

/** My orders by status, a refund request, its cancel, and returning rented goods. */
public class GMyOrderActivityTest extends OrderTestBase {

    /** My orders opened on a tab as the "mine" rows open them. */
    private GMyOrderActivity myOrders(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GMyOrderActivity.class);
        intent.putExtra("index", index);
        return start(GMyOrderActivity.class, intent);
    }

    private static List<View> rowsOf(GMyOrderActivity a, int listId, int count) {
        GOrderListView list = a.findViewById(listId);
        // Each status has its own list view, so this fails when the list showing is not the one
        // expected.
        assertTrue(visible(list));
        return rows(list.getRecyclerView(), count);
    }

    private static void tab(GMyOrderActivity a, String name) {
        find(a.findViewById(R.id.segment), TextView.class, name).performClick();
    }

    @Test
    public void ordersAreListedByStatus() {
        logInWithAddress();
        // 10 covers one qpay order of goods 13, as 110 covers eleven in the next test.
        topUp("10");
        placeOrder(13, "qpay");
        placeOrder(3, "wxpay");
        placeOrder(5, "alipay");
        // Only the wxpay and alipay orders wait for a notification; topUp already settled its
        // top-up, so 2 are settled here.
        assertEquals(2, server.settlePayments(PHONE));
        // Orders come newest first, so index 0 is the last order placed, the alipay order of goods
        // 5.
        int rented = id(orders("tab1").get(0));
        assertTrue(server.shipOrder(rented, "SF1001"));

        GMyOrderActivity a = myOrders(0);
        // With goods 5 shipped, the wxpay order of goods 3 is on top and the qpay order of goods
        // 13 below it.
        List<View> rows = rowsOf(a, R.id.unsendView, 2);
        View wx = rows.get(0);
        assertEquals("魔法少女制服", text(wx, R.id.nameLa));
        assertEquals("尺码：M", text(wx, R.id.sizeLa));
        assertEquals("388.50", text(wx, R.id.priceLa));
        assertTrue(text(wx, R.id.timeLa).startsWith("购买时间："));
        assertTrue(visible(wx.findViewById(R.id.applyBtn)));
        assertFalse(visible(wx.findViewById(R.id.returnBtn)));
        View q = rows.get(1);
        assertEquals("角色徽章", text(q, R.id.nameLa));
        assertFalse(visible(q.findViewById(R.id.sizeLa)));
        assertTrue(visible(q.findViewById(R.id.applyBtn)));

        tab(a, "已发货");
        assertFalse(visible(a.findViewById(R.id.unsendView)));
        View shipped = rowsOf(a, R.id.sendedView, 1).get(0);
        assertEquals("骑士铠甲", text(shipped, R.id.nameLa));
        assertTrue(visible(shipped.findViewById(R.id.applyBtn)));
        assertTrue(visible(shipped.findViewById(R.id.returnBtn)));
        assertFalse(visible(shipped.findViewById(R.id.applyCancelBtn)));

        shipped.findViewById(R.id.detailBtn).performClick();
        Intent next = nextStarted();
        assertEquals(GOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(rented, next.getIntExtra("id", 0));
    }

    @Test
    public void listsLoadMoreAndRefresh() {
        logInWithAddress();
        topUp("110");
        // Eleven orders are one more than the ten rows the first page shows, so the second page
        // holds one.
        for (int i = 0; i < 11; i++) {
            placeOrder(13, "qpay");
        }
        GMyOrderActivity a = myOrders(0);
        GOrderListView list = a.findViewById(R.id.unsendView);
        rowsOf(a, R.id.unsendView, 10);
        list.getRecyclerView().scrollToPosition(9);
        idle();
        // a page that failed is asked for again by the next pull
        server.failNext("/api/User/get_order_list");
        // A negative distance drags up at the list's end to load the next page; the positive one
        // used below drags down at the top.
        pull(list.getRefLayout(), -350);
        waitForCalls();
        // The failed page leaves the ten rows as they were.
        rowsOf(a, R.id.unsendView, 10);
        pull(list.getRefLayout(), -350);
        idle();
        rowsOf(a, R.id.unsendView, 11);

        // two are shipped meanwhile; a pull at the top reloads page 1
        assertTrue(server.shipOrder(id(orders("tab1").get(0)), "SF1003"));
        // The first shipment takes the newest unsent order away, so index 0 is a different order
        // the second time.
        assertTrue(server.shipOrder(id(orders("tab1").get(0)), "SF1004"));
        list.getRecyclerView().scrollTo(0, 0);
        pull(list.getRefLayout(), 350);
        // The refresh replaces both pages with page 1 alone: 11 − 2 = 9 rows.
        rowsOf(a, R.id.unsendView, 9);
    }

    @Test
    public void refundIsAppliedForAndCancelled() {
        logInWithAddress();
        placeOrder(3, "wxpay");
        server.settlePayments(PHONE);
        GMyOrderActivity a = myOrders(0);
        rowsOf(a, R.id.unsendView, 1).get(0).findViewById(R.id.applyBtn).performClick();
        Dialog d = lastDialog();
        assertTrue(d instanceof GApplyRefundDialog);
        // Sending with the description empty is refused, so a refund needs one.
        d.findViewById(R.id.pubBtn).performClick();
        assertEquals("请说明问题", toast());
        ((EditText) d.findViewById(R.id.descInput)).setText("尺码不合适");
        clickAndWait(d.findViewById(R.id.pubBtn));
        assertEquals("退款申请已提交", toast());
        assertFalse(d.isShowing());
        // The order under refund leaves the unsent list, which reloads to zero rows.
        rowsOf(a, R.id.unsendView, 0);

        tab(a, "待退款");
        View row = rowsOf(a, R.id.applyView, 1).get(0);
        assertTrue(visible(row.findViewById(R.id.applyCancelBtn)));
        assertFalse(visible(row.findViewById(R.id.applyBtn)));
        row.findViewById(R.id.applyCancelBtn).performClick();
        assertTrue(dialogShows("确认要取消退款吗?"));
        done(lastDialog());
        waitForToast("已取消退款申请");
        rowsOf(a, R.id.applyView, 0);
        // Cancelling returns the order to the unsent tab, where it is the only one.
        assertEquals(1, orders("tab1").size());
    }

    @Test
    public void rentedGoodsAreReturnedWithAPhoto() throws Exception {
        logInWithAddress();
        placeOrder(5, "wxpay");
        server.settlePayments(PHONE);
        server.shipOrder(id(orders("tab1").get(0)), "SF1002");
        // Index 1 opens the shipped tab.
        GMyOrderActivity a = myOrders(1);
        rowsOf(a, R.id.sendedView, 1).get(0).findViewById(R.id.returnBtn).performClick();
        Intent next = nextStarted();
        assertEquals(GGiveBackActivity.class.getName(), next.getComponent().getClassName());
        GGiveBackActivity back = start(GGiveBackActivity.class, next);
        assertEquals("骑士铠甲", text(back, R.id.nameLa));
        assertEquals("码数：M", text(back, R.id.sizeLa));

        // The return form checks express company, then tracking number, then photo, with one toast
        // per missing field in that order.
        back.findViewById(R.id.pubBtn).performClick();
        assertEquals("请输入快递公司名称", toast());
        ((EditText) back.findViewById(R.id.expressNameInput)).setText("顺丰");
        back.findViewById(R.id.pubBtn).performClick();
        assertEquals("请输入快递单号", toast());
        ((EditText) back.findViewById(R.id.expressNoInput)).setText("SF2002");
        back.findViewById(R.id.pubBtn).performClick();
        assertEquals("请上传归还照片", toast());

        back.findViewById(R.id.imgView).performClick();
        Intent pick = nextStarted();
        // An 8×8 PNG is written to the cache so the picked Uri points at a real image file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "back.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's result is delivered straight to the screen as if the user had chosen the
        // file.
        shadowOf(back).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        clickAndWait(back.findViewById(R.id.pubBtn));
        assertEquals("归还信息已提交", toast());
        assertTrue(back.isFinishing());

        // the list of shipped orders reloads; the returned one is done
        rowsOf(a, R.id.sendedView, 0);
        // The finished tab now holds the returned order.
        Map<String, Object> done = orders("tab5").get(0);
        assertEquals("600.00", done.get("back_money"));
        tab(a, "已完成");
        View row = rowsOf(a, R.id.doneView, 1).get(0);
        assertFalse(visible(row.findViewById(R.id.applyBtn)));
        assertFalse(visible(row.findViewById(R.id.returnBtn)));
    }
}
