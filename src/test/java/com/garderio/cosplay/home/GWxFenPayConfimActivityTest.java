/*
 * Runs the deposit-free rental flow end to end. payScoreScreen places an order for goods 1 in size
 * XL from day 1 to day 3 with a remark, then opens the Pay Score screen it leads to. WeChat's
 * answers are fed back through the app's entry activities. The tests cover an accepted score, an
 * unticked agreement, and a refused score that falls back to paying the deposit with plain WeChat
 * Pay. Each test ends by counting the server payments left to settle.
 */
package com.garderio.cosplay.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.garderio.cosplay.R;
import com.garderio.cosplay.home.order.GMyOrderActivity;
import com.garderio.cosplay.mine.GServiceDetailActivity;
import com.garderio.cosplay.wxapi.WXEntryActivity;
import com.garderio.cosplay.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;

/** Deposit-free rental with WeChat Pay Score, and paying the deposit when it fails. */
public class GWxFenPayConfimActivityTest extends OrderTestBase {

    /** The Pay Score screen as the order screen opens it for goods 1. */
    private GWxFenPayConfimActivity payScoreScreen() {
        GMakeOrderActivity order = start(GMakeOrderActivity.class, orderIntent(1, "XL", 1, 3));
        ((EditText) order.findViewById(R.id.remarkInput)).setText("周末用");
        order.findViewById(R.id.payBtn).performClick();
        // The order screen's pay tap only starts the next screen; the test starts it itself from
        // the captured intent.
        return start(GWxFenPayConfimActivity.class, nextStarted());
    }

    private static WXOpenBusinessView.Resp scoreResp(int code) {
        WXOpenBusinessView.Resp resp = new WXOpenBusinessView.Resp();
        // 0 is WeChat's OK code and -2 its user-cancel code; the tests send both.
        resp.errCode = code;
        resp.businessType = "wxpayScoreUse";
        resp.extMsg = "";
        return resp;
    }

    @Test
    public void payScoreAcceptedOpensMyOrders() {
        logInWithAddress();
        GWxFenPayConfimActivity a = payScoreScreen();
        assertEquals("汉服·广袖流仙裙", text(a, R.id.nameLa));
        assertEquals("XL", text(a, R.id.sizeLa));
        assertEquals("20.00元/天", text(a, R.id.mainPriceLa));
        // The rental from day 1 to day 3 is shown as its two end dates.
        assertEquals("租期：" + day(1) + "到" + day(3), text(a, R.id.timeLa));
        assertTrue(text(a, R.id.descLa).startsWith("总封顶为200.00元，总押金费用200.00元"));

        clickAndWait(a.findViewById(R.id.payView));
        wechatReplies(WXEntryActivity.class, scoreResp(0));
        assertTrue(dialogShows("购买成功"));
        done(lastDialog());
        Intent next = nextStarted();
        assertEquals(GMyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("index", -1));
        // One payment was pending, the Pay Score order's.
        assertEquals(1, server.settlePayments(PHONE));
    }

    @Test
    public void agreementIsRequiredAndItsTextOpens() {
        logInWithAddress();
        GWxFenPayConfimActivity a = payScoreScreen();
        // One tap on leftView leaves the agreement unticked, so the pay tap after it is refused
        // with a toast.
        a.findViewById(R.id.leftView).performClick();
        a.findViewById(R.id.payView).performClick();
        assertEquals("请阅读并同意《委托扣款授权书》", toast());
        a.findViewById(R.id.rightView).performClick();
        Intent next = nextStarted();
        assertEquals(GServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(13, next.getIntExtra("id", 0));
        // The refused tap sent no order, so no payment is pending.
        assertEquals(0, server.settlePayments(PHONE));
    }

    @Test
    public void payScoreRefusedOffersTheDepositWithWechatPay() {
        logInWithAddress();
        GWxFenPayConfimActivity a = payScoreScreen();
        clickAndWait(a.findViewById(R.id.payView));
        wechatReplies(WXEntryActivity.class, scoreResp(-2));
        assertTrue(dialogShows("获取免押失败，是否缴纳押金使用？"));
        // Accepting the fallback carries the remark over to the deposit screen and finishes the
        // Pay Score screen.
        done(lastDialog());
        Intent next = nextStarted();
        assertEquals(WXPayConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("周末用", next.getStringExtra("remark"));
        assertTrue(a.isFinishing());

        // the deposit screen pays with plain WeChat Pay
        WXPayConfirmActivity pay = start(WXPayConfirmActivity.class, next);
        assertEquals("200.00元", text(pay, R.id.cashMainLa));
        assertEquals("20.00元/天", text(pay, R.id.mainPriceLa));
        clickAndWait(pay.findViewById(R.id.payView));
        PayResp resp = new PayResp();
        // The same response object is reused: each reply starts a fresh entry activity, -1 and -2
        // each give their own toast, and only 0 ends in the success dialog.
        resp.errCode = -1;
        wechatReplies(WXPayEntryActivity.class, resp);
        assertEquals("支付失败", toast());
        resp.errCode = -2;
        wechatReplies(WXPayEntryActivity.class, resp);
        assertEquals("取消支付", toast());
        resp.errCode = 0;
        wechatReplies(WXPayEntryActivity.class, resp);
        assertTrue(dialogShows("购买成功"));
        done(lastDialog());
        assertEquals(GMyOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the Pay Score order and the deposit order, both unpaid until the providers' notifications
        assertEquals(2, server.settlePayments(PHONE));
    }
}
