/*
 * Drives the wallet screen opened from the Mine tab: its balance, points and record tabs, the two
 * exchange dialogs and paging of the balance records. Each test sets up the account through server
 * calls before the screen opens, so what the screen shows comes from the server. The server's
 * refusals are checked twice, once through the toast and once through the stored account, which
 * must stay unchanged.
 */
package com.garderio.cosplay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;

import org.junit.Test;

public class GMyWalletActivityTest extends MineTestBase {
    /**
     * Punching in first gives the account the 10 points that the point label, the 1.00 exchange
     * hint and the exchange test all rely on.
     */
    private GMyWalletActivity wallet() {
        call(PHONE, "/api/User/add_user_punch");
        logIn();
        return open(openMine().findViewById(R.id.myWalletItem), GMyWalletActivity.class);
    }

    /**
     * Passing the dialog already seen makes the second exchange wait for its own new dialog
     * instead of returning the first one, which may still be the last dialog.
     */
    private static Dialog exchangeDialog(Dialog before) {
        waitFor(() -> lastDialog() instanceof GExchangeDialog && lastDialog() != before && lastDialog().isShowing());
        return lastDialog();
    }

    /** Scrolls the records to their end and pulls on past it. */
    private static void loadMore(GDetailView records) {
        RecyclerView list = records.getRecyclerView();
        // Scrolling to the last item and letting it settle puts the list at its end, so the pull
        // starts past the last row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        pull(records.getRefLayout(), -350);
    }

    @Test
    public void walletShowsBalancePointsAndRecords() {
        GMyWalletActivity wallet = wallet();
        assertEquals("0.00", text(wallet, R.id.balanceLa));
        assertEquals("10", text(wallet, R.id.pointLa));
        // 10 points show as 1.00 available, the same ten-to-one rate the exchange below types in.
        assertEquals("积分可以兑换Q糖（当前可兑换1.00）", text(wallet, R.id.pointInfoLa));
        // The withdraw button turns visible some time after the screen opens, so it is waited for
        // rather than asserted at once.
        waitFor(() -> wallet.findViewById(R.id.withdrawBtn).getVisibility() == View.VISIBLE);

        tap(wallet.findViewById(R.id.segment), "积分明细");
        View points = wallet.findViewById(R.id.pointDetailView);
        waitFor(() -> shows(points, "每日签到"));
        assertTrue(shows(points, "+10"));
        assertEquals(View.GONE, wallet.findViewById(R.id.balanceDetailView).getVisibility());
    }

    @Test
    public void exchangePointsForQTangThenTheServerWeighsTheBalance() {
        GMyWalletActivity wallet = wallet();
        wallet.findViewById(R.id.qExchangeBtn).performClick();
        Dialog toQ = exchangeDialog(null);
        // A fresh account has 3 exchanges left today; after one success the second dialog shows 2.
        assertEquals("ⓘ今日剩余兑换次数：3", text(toQ.getWindow().getDecorView(), R.id.leftLa));
        toQ.findViewById(R.id.doneBtn).performClick();
        waitForToast("请输入兑换数量");
        ((EditText) toQ.findViewById(R.id.amountInput)).setText("10");
        // Typing 10 points gives a value of 1.00, at ten points to one.
        assertEquals("1.00", text(toQ.getWindow().getDecorView(), R.id.valueLa));
        toQ.findViewById(R.id.doneBtn).performClick();
        waitForToast("兑换成功");
        assertFalse(toQ.isShowing());
        // The server moves the 10 points (fraction) to 1.00 conch, and the screen is checked only
        // after the app's user has reloaded to bei_ji 1.
        assertEquals("0", stored(PHONE, "fraction"));
        assertEquals("1.00", stored(PHONE, "conch"));
        waitFor(() -> GPub.getUser().getBei_ji() == 1);
        assertEquals("1.00", text(wallet, R.id.balanceLa));
        assertEquals("0", text(wallet, R.id.pointLa));
        assertEquals("积分可以兑换Q糖（当前可兑换0.00）", text(wallet, R.id.pointInfoLa));

        wallet.findViewById(R.id.pointExchangeBtn).performClick();
        Dialog toPoints = exchangeDialog(toQ);
        assertEquals("ⓘ今日剩余兑换次数：2", text(toPoints.getWindow().getDecorView(), R.id.leftLa));
        ((EditText) toPoints.findViewById(R.id.amountInput)).setText("5");
        // In the other direction, 5 typed shows 50.00 points at the same rate.
        assertEquals("50.00", text(toPoints.getWindow().getDecorView(), R.id.valueLa));
        toPoints.findViewById(R.id.doneBtn).performClick();
        // The dialog lets 5 through against a 1.00 balance; the refusal comes from the server, so
        // the dialog stays open and conch keeps 1.00.
        waitForToast("Q糖余额不足");
        assertTrue(toPoints.isShowing());
        assertEquals("1.00", stored(PHONE, "conch"));
    }

    @Test
    public void recordsFailedToLoadMoreComeOnTheNextPull() {
        // Twelve 1-yuan top-ups, settled together, give twelve balance records: ten on the first
        // page and two on the next.
        for (int i = 0; i < 12; i++) {
            call(PHONE, "/api/Pay/do_pay", "money", "1", "pay_type", "alipay");
        }
        server.settlePayments(PHONE);
        GDetailView records = wallet().findViewById(R.id.balanceDetailView);
        RecyclerView list = records.getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The next records request fails, so the first load-more must keep the ten rows and leave
        // page two for a later pull.
        server.failNext("/api/User/get_user_amount");
        loadMore(records);
        // Waiting for the failed call to finish makes the count of 10 a real result and not an
        // early read.
        waitForCalls();
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore(records);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }
}
