/*
 * Checks the help screens: the question list opened from the Mine tab and the answer it opens, the
 * user agreement reached from registration with no login, and an answer id the server does not
 * have. The detail screen fills its title and content after it starts, so each check waits for the
 * nav bar title before reading the content.
 */
package com.garderio.cosplay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.login.GLoginActivity;
import com.garderio.cosplay.login.GRegisterActivity;
import com.garderio.cosplay.view.GMainNavBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GServiceActivityTest extends MineTestBase {
    @Test
    public void helpCenterListsQuestionsAndOpensAnAnswer() {
        logIn();
        GServiceActivity help = open(openMine().findViewById(R.id.serviceItem), GServiceActivity.class);
        RecyclerView rows = help.findViewById(R.id.recyclerView);
        waitFor(() -> shows(rows, "如何租借服装？"));
        assertTrue(shows(rows, "如何归还？") && shows(rows, "押金何时退还？"));
        // The agreement is left out of the question list, though the second test shows it opening
        // in the same detail screen.
        assertFalse(shows(rows, "用户协议"));

        // Child 1 is checked to be the second question before the tap, so the answer read below
        // belongs to it.
        View row = rows.getChildAt(1);
        assertTrue(shows(row, "如何归还？"));
        GServiceDetailActivity answer = open(row, GServiceDetailActivity.class);
        GMainNavBar nav = answer.findViewById(R.id.navBar);
        waitFor(() -> "如何归还？".equals(nav.getTitle()));
        assertEquals("在订单中点击归还，填写快递公司与单号并上传照片。", text(answer, R.id.contentLa));

        // customer service: the Sobot stand-in opens no screen
        help.findViewById(R.id.customerBtn).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void userAgreementOpensBeforeLogInAndAMissingPageCloses() {
        GLoginActivity login = start(GLoginActivity.class, null);
        GRegisterActivity register = open(login.findViewById(R.id.registerLa), GRegisterActivity.class);
        GServiceDetailActivity agreement = open(register.findViewById(R.id.rightView), GServiceDetailActivity.class);
        // No token is set, so the agreement below loads without a logged-in user.
        assertNull(GPub.U_TOKEN);
        GMainNavBar nav = agreement.findViewById(R.id.navBar);
        waitFor(() -> "用户协议".equals(nav.getTitle()));
        assertTrue(text(agreement, R.id.contentLa).startsWith("欢迎使用Cosplay租赁"));

        // Id 99 matches no entry, so the detail screen shows a toast and finishes itself.
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), GServiceDetailActivity.class).putExtra("id", 99);
        GServiceDetailActivity gone = start(GServiceDetailActivity.class, missing);
        waitForToast("内容不存在");
        assertTrue(gone.isFinishing());
    }
}
