/*
 * Goes through the withdraw screen's input checks in order, then confirms a withdrawal of 20 on an
 * empty balance. The server refuses it, the screen stays open and the stored balance does not
 * change.
 */
package com.garderio.cosplay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.garderio.cosplay.R;

import org.junit.Test;

public class GWithdrawActivityTest extends MineTestBase {
    @Test
    public void withdrawChecksInputThenTheServerWeighsTheBalance() {
        logIn();
        GMyWalletActivity wallet = open(openMine().findViewById(R.id.myWalletItem), GMyWalletActivity.class);
        View withdrawBtn = wallet.findViewById(R.id.withdrawBtn);
        waitFor(() -> withdrawBtn.getVisibility() == View.VISIBLE);
        GWithdrawActivity w = open(withdrawBtn, GWithdrawActivity.class);
        assertEquals("可用余额：0.00，最低提现额度：10.00，提现将会扣除提现金额的1%作为手续费。", text(w, R.id.tipLa));

        w.findViewById(R.id.doneBtn).performClick();
        waitForToast("请输入提现金额");
        ((EditText) w.findViewById(R.id.valueInput)).setText("20");
        w.findViewById(R.id.doneBtn).performClick();
        // The amount is checked before the Alipay account, so with a valid amount the account is
        // the next thing asked for.
        waitForToast("请输入支付宝账号");
        ((EditText) w.findViewById(R.id.valueInput)).setText(".");
        w.findViewById(R.id.doneBtn).performClick();
        // A lone "." is not taken as an amount and gets the same toast as an empty field.
        waitForToast("请输入提现金额");
        ((EditText) w.findViewById(R.id.valueInput)).setText("20");
        ((EditText) w.findViewById(R.id.aliInput)).setText("pay@example.com");
        w.findViewById(R.id.doneBtn).performClick();
        Dialog confirm = lastDialog();
        // Once both inputs pass, a confirm dialog repeats the amount before anything is sent.
        assertTrue(shows(confirm.findViewById(R.id.msgLa), "确定要提现￥20吗？"));
        confirm.findViewById(R.id.doneBtn).performClick();
        assertFalse(confirm.isShowing());
        // The amount is above the 10.00 minimum, so the refusal comes from the server's 0.00
        // balance and the screen does not finish.
        waitForToast("余额不足");
        assertFalse(w.isFinishing());
        assertEquals("0.00", stored(PHONE, "conch"));
    }
}
