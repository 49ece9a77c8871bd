package com.garderio.cosplay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garderio.cosplay.R;

import org.junit.Test;

public class GRechargeDialogTest extends MineTestBase {
    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editText(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /** The recharge button, then the pay-type dialog it opens (its title checked). */
    private static Dialog payType(Dialog recharge, String title) {
        recharge.findViewById(R.id.rechargeBtn).performClick();
        Dialog payType = lastDialog();
        assertTrue(payType instanceof GPayTypeDialog);
        assertEquals(title, text(payType.getWindow().getDecorView(), R.id.titleLa));
        return payType;
    }

    @Test
    public void rechargeFromTheWalletStaysUnpaid() {
        logIn();
        GMyWalletActivity wallet = open(openMine().findViewById(R.id.myWalletItem), GMyWalletActivity.class);
        wallet.findViewById(R.id.rechargeBtn).performClick();
        Dialog recharge = lastDialog();
        assertTrue(recharge instanceof GRechargeDialog);
        View tiles = recharge.findViewById(R.id.contentView);
        assertTrue(shows(tiles, "30") && shows(tiles, "648") && shows(tiles, "自定义"));

        // Alipay: the stand-in answers as a payment the user left
        payType(recharge, "充值：￥6").findViewById(R.id.aliPayView).performClick();
        waitForToast("支付失败，请重试！");
        assertTrue(recharge.isShowing());
        assertEquals("0.00", stored(PHONE, "conch"));

        // WeChat: no WeChat app takes the request, so no result ever comes
        tap(tiles, "68");
        payType(recharge, "充值：￥68").findViewById(R.id.wxPayView).performClick();
        settle();
        assertTrue(recharge.isShowing());
        assertEquals("0.00", stored(PHONE, "conch"));

        // the custom amount goes as typed; the server refuses an empty one
        tap(tiles, "自定义");
        editText(tiles).setText("");
        payType(recharge, "充值：￥").findViewById(R.id.aliPayView).performClick();
        waitForToast("请输入正确的充值金额");
    }
}
