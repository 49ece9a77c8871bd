/*
 * Covers the order screen's payment paths against the test server: plain WeChat Pay with its
 * answer arriving through WXPayEntryActivity, Alipay, WeChat Pay Score and Q糖 redeem, plus the
 * address check and the terms links. Tests set up through the base class's logInWithAddress,
 * orderIntent and topUp, then count the server's unpaid payments with settlePayments. Each payment
 * that reached the server but was never settled adds one to that count. Results come back as
 * dialogs closed with done, or as toasts.
 */
package com.garderio.cosplay.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garderio.cosplay.R;
import com.garderio.cosplay.home.order.GMyOrderActivity;
import com.garderio.cosplay.mine.GAdrEditActivity;
import com.garderio.cosplay.mine.GServiceDetailActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.garderio.cosplay.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Review, WeChat Pay, Alipay and Q糖 redeem on the order screen. */
public class GMakeOrderActivityTest extends OrderTestBase {

    /**
     * Builds the answer WeChat's SDK hands the entry screen; as the tests show, errCode 0 gives
     * the success dialog, -1 the failure toast and -2 the cancel toast.
     */
    private static PayResp payResp(int code) {
        PayResp resp = new PayResp();
        resp.errCode = code;
        resp.prepayId = "wx-prepay";
        return resp;
    }

    @Test
    public void wechatPayOpensMyOrders() {
        logInWithAddress();
        // The rental period the label shows runs from day(1) to day(3), matching the last two
        // arguments.
        GMakeOrderActivity a = start(GMakeOrderActivity.class, orderIntent(5, "M", 1, 3));
        assertEquals("骑士铠甲", text(a, R.id.nameLa));
        assertEquals("M", text(a, R.id.sizeLa));
        assertEquals("租期：" + day(1) + "到" + day(3), text(a, R.id.timeLa));
        assertEquals("租金：￥45.00", text(a, R.id.priceLa));
        assertEquals("押金：￥600.00 运费：￥20.00", text(a, R.id.caseLa));
        // The total is rent before discount, 45 × 3 = 135; the amount paid is 135 × 0.90 = 121.50,
        // plus freight 20 and deposit 600, giving 741.50.
        assertEquals("￥135.00", text(a, R.id.totalPriceLa));
        assertEquals("￥741.50", text(a, R.id.payPriceLa));
        assertEquals("可退：￥600.00", text(a, R.id.giveBackLa));
        assertEquals(NAME + "  " + TEL, text(a, R.id.contactLa));
        assertEquals(ADR, text(a, R.id.adrLa));
        // the deposit is over the Pay Score limit: plain WeChat Pay, Alipay; no credit, no Q糖
        assertTrue(visible(a.findViewById(R.id.wxPayView)));
        assertTrue(visible(a.findViewById(R.id.aliPayView)));
        assertFalse(visible(a.findViewById(R.id.wxPayFenView)));
        assertFalse(visible(a.findViewById(R.id.aliPrePayView)));
        assertFalse(visible(a.findViewById(R.id.qPayView)));

        ((EditText) a.findViewById(R.id.remarkInput)).setText("请熨平");
        // clickAndWait returns after the server's reply, so the payment exists before WeChat's
        // answer is fed in.
        clickAndWait(a.findViewById(R.id.payBtn));
        // WeChat is not installed; the order stays unpaid until WeChat's answer comes back through the entry
        WXPayEntryActivity entry = wechatReplies(WXPayEntryActivity.class, payResp(0));
        assertTrue(entry.isFinishing());
        assertTrue(dialogShows("购买结果"));
        assertTrue(dialogShows("购买成功"));
        // Closing the result dialog opens my orders on tab index 0 and finishes the order screen.
        done(lastDialog());
        Intent next = nextStarted();
        assertEquals(GMyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("index", -1));
        assertTrue(a.isFinishing());
        // one unpaid payment on the server, which the provider's notification would settle
        assertEquals(1, server.settlePayments(PHONE));
    }

    @Test
    public void wechatFailureCancelAndAlipayAreToasted() {
        logInWithAddress();
        GMakeOrderActivity a = start(GMakeOrderActivity.class, orderIntent(5, "S", 1, 3));
        clickAndWait(a.findViewById(R.id.payBtn));
        // Both answers reach the same order screen, each with its own toast, and the screen stays
        // open for another try.
        wechatReplies(WXPayEntryActivity.class, payResp(-1));
        assertEquals("支付失败，请重试！", toast());
        wechatReplies(WXPayEntryActivity.class, payResp(-2));
        assertEquals("取消支付", toast());

        // the Alipay order string goes to PayTask, which answers unpaid
        a.findViewById(R.id.aliPayView).performClick();
        clickAndWait(a.findViewById(R.id.payBtn));
        assertEquals("支付失败，请重试！", toast());
        assertFalse(a.isFinishing());
        // Two payments reached the server, one from the WeChat try and one from Alipay, and
        // neither was settled.
        assertEquals(2, server.settlePayments(PHONE));
    }

    @Test
    public void payScoreIsTheDefaultWhenTheDepositCoversTheRest() {
        logInWithAddress();
        GMakeOrderActivity a = start(GMakeOrderActivity.class, orderIntent(1, "S", 1, 3));
        // rent 20 x 3 x 0.90 + freight 10 = 64 <= deposit 200 <= max 300
        assertEquals("￥264.00", text(a, R.id.payPriceLa));
        assertTrue(visible(a.findViewById(R.id.wxPayFenView)));
        assertFalse(visible(a.findViewById(R.id.wxPayView)));
        ((EditText) a.findViewById(R.id.remarkInput)).setText("周末用");
        // Pay Score creates no payment here; the remark and size go on to the confirm screen, so
        // the server count stays 0.
        a.findViewById(R.id.payBtn).performClick();
        Intent next = nextStarted();
        assertEquals(GWxFenPayConfimActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("周末用", next.getStringExtra("remark"));
        assertEquals("S", next.getStringExtra("KEY_SIZE"));
        assertTrue(a.isFinishing());
        assertEquals(0, server.settlePayments(PHONE));
    }

    @Test
    public void addressIsRequiredAndLinksOpen() {
        logIn();
        GMakeOrderActivity a = start(GMakeOrderActivity.class, orderIntent(5, "S", 1, 3));
        // logIn without an address shows noAdrLa, and the pay tap is refused by a toast before any
        // request.
        assertTrue(visible(a.findViewById(R.id.noAdrLa)));
        assertFalse(visible(a.findViewById(R.id.contactLa)));
        a.findViewById(R.id.payBtn).performClick();
        assertEquals("请填写收货人信息", toast());

        a.findViewById(R.id.protocolLa).performClick();
        Intent next = nextStarted();
        assertEquals(GServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        // The protocol and pay-type tips open service pages by id, 3 and 4.
        assertEquals(3, next.getIntExtra("id", 0));
        a.findViewById(R.id.payTypeTipLa).performClick();
        assertEquals(4, nextStarted().getIntExtra("id", 0));
        a.findViewById(R.id.adrInfoView).performClick();
        assertEquals(GAdrEditActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, server.settlePayments(PHONE));
    }

    @Test
    public void qtangRedeemIsPaidFromTheBalance() {
        logInWithAddress();
        // A balance of 15 covers one 10.00 exchange and leaves 5, too little for a second.
        topUp("15");

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), GGoodsDetailActivity.class);
        detail.putExtra(GGoodsDetailActivity.KEY_DETAIL_ID, 13);
        GGoodsDetailActivity d = start(GGoodsDetailActivity.class, detail);
        TextView orderBtn = d.findViewById(R.id.orderBtn);
        // The button turns to "立即兑换" only once the detail reply for this Q糖 goods is applied;
        // contentEquals compares the CharSequence label without converting it.
        waitFor(() -> "立即兑换".contentEquals(orderBtn.getText()));
        orderBtn.performClick();
        Intent next = nextStarted();
        assertEquals(GMakeOrderActivity.class.getName(), next.getComponent().getClassName());

        GMakeOrderActivity a = start(GMakeOrderActivity.class, next);
        assertEquals("10.00（Q糖）", text(a, R.id.priceLa));
        assertTrue(visible(a.findViewById(R.id.qPayView)));
        assertFalse(visible(a.findViewById(R.id.wxPayView)));
        assertFalse(visible(a.findViewById(R.id.wxPayFenView)));
        assertFalse(visible(a.findViewById(R.id.aliPayView)));
        // A Q糖 exchange has no rental period, so the time label is hidden.
        assertFalse(visible(a.findViewById(R.id.timeLa)));
        a.findViewById(R.id.payBtn).performClick();
        // A confirm dialog comes before any request, and done confirms it.
        assertTrue(dialogShows("确认要用Q糖购买吗？"));
        done(lastDialog());
        waitFor(() -> dialogShows("购买结果"));
        assertTrue(dialogShows("兑换成功"));
        // 15.00 − 10.00 = 5.00, read from the account field "conch".
        assertEquals("5.00", server.account(PHONE).get("conch"));
        done(lastDialog());
        assertEquals(GMyOrderActivity.class.getName(), nextStarted().getComponent().getClassName());

        // a second one needs 10 with 5 left: the server's message is toasted
        GMakeOrderActivity again = start(GMakeOrderActivity.class, next);
        again.findViewById(R.id.payBtn).performClick();
        done(lastDialog());
        waitForToast("Q糖余额不足");
        // The refused exchange leaves the balance at 5.00.
        assertEquals("5.00", server.account(PHONE).get("conch"));
    }
}
