/*
 * Opens the membership screen from the mine page for a user with no Q糖 balance. The plan list
 * loads, the price button follows the selected plan, and confirming goes through a dialog. The
 * server's refusal leaves the user a non-member, and the recharge link opens GRechargeDialog.
 */
package com.garderio.cosplay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garderio.cosplay.R;

import org.junit.Test;

public class GMemberActivityTest extends MineTestBase {
    @Test
    public void buyingAMembershipIsPaidFromQTangOnly() {
        logIn();
        GMemberActivity member = open(openMine().findViewById(R.id.memberBg), GMemberActivity.class);
        assertEquals("您还不是会员", text(member, R.id.vipLa));
        View plans = member.findViewById(R.id.priceView);
        waitFor(() -> shows(plans, "月度会员"));
        assertTrue(shows(plans, "季度会员") && shows(plans, "年度会员") && shows(plans, "推荐"));
        // The monthly plan is selected by default, so the button shows its price of 30.00.
        assertEquals("以30.00开通", text(member, R.id.doneBtn));

        tap(plans, "季度会员");
        // Selecting the quarterly plan changes the button to 80.00, and the dialog repeats that
        // amount.
        assertEquals("以80.00开通", text(member, R.id.doneBtn));
        member.findViewById(R.id.doneBtn).performClick();
        assertTrue(shows(lastDialog().findViewById(R.id.msgLa), "确认以80.00开通吗？"));
        lastDialog().findViewById(R.id.doneBtn).performClick();
        waitForToast("Q糖余额不足，请先充值");
        // The refused purchase leaves is_vip at 0 on the server.
        assertEquals(0, stored(PHONE, "is_vip"));
        assertEquals("您还不是会员", text(member, R.id.vipLa));

        member.findViewById(R.id.rechargeLa).performClick();
        assertTrue(lastDialog() instanceof GRechargeDialog);
    }
}
