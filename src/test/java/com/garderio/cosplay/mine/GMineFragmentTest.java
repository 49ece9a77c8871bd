/*
 * Tests the mine page inside MainActivity: the summary counts, log-out with its confirm dialog,
 * the daily sign-in, a sign-in the server refuses, and a sign-in reply that arrives after main was
 * destroyed. Sign-in state is read from the resource id of the signImgView drawable: no_qian
 * before signing in, qian after. Server state is set up by direct call requests before logIn, and
 * read back with stored.
 */
package com.garderio.cosplay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.garderio.cosplay.GPub;
import com.garderio.cosplay.MainActivity;
import com.garderio.cosplay.R;
import com.garderio.cosplay.login.GLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class GMineFragmentTest extends MineTestBase {
    /**
     * Returns the resource id the sign icon's drawable was created from, using the Robolectric
     * shadow.
     */
    private static int icon(View mine) {
        return shadowOf(((ImageView) mine.findViewById(R.id.signImgView)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void summaryShowsTheUserAndTheirCounts() {
        // Direct server calls before logging in; the page must show the counts they leave behind:
        // 0 following, 1 fan and 1 zone entry.
        call(OTHER_PHONE, "/api/User/get_user_cancel", "uid", "" + accountId(PHONE), "is_user", "0");
        call(PHONE, "/api/User/set_user_trailing", "tory_id", "10", "is_trailing", "0");
        logIn();
        View mine = openMine();
        assertEquals("用户0001", text(mine, R.id.nameLa));
        assertEquals("非会员", text(mine, R.id.memberLa));
        assertEquals("0", text(mine, R.id.followCntLa));
        assertEquals("1", text(mine, R.id.fansCntLa));
        assertEquals("1", text(mine, R.id.zoneCntLa));
        assertEquals(R.mipmap.no_qian, icon(mine));
    }

    @Test
    public void logOutAsksThenClearsTheSessionAndOpensLogin() {
        logIn();
        View mine = openMine();
        mine.findViewById(R.id.logoutBtn).performClick();
        assertTrue(shows(lastDialog().findViewById(R.id.msgLa), "确定要退出登录吗？"));
        // Cancel closes the dialog and keeps the session.
        lastDialog().findViewById(R.id.cancelBtn).performClick();
        assertFalse(lastDialog().isShowing());
        assertEquals(PHONE, GPub.getUser().getUser_phone());

        mine.findViewById(R.id.logoutBtn).performClick();
        // Confirming drops the in-memory user, empties the saved token and opens login.
        lastDialog().findViewById(R.id.doneBtn).performClick();
        Intent next = nextStarted();
        assertEquals(GLoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(GPub.getUser());
        assertEquals("", GPub.readToken());
    }

    @Test
    public void dailySignInEarnsPointsOnce() {
        logIn();
        View mine = openMine();
        mine.findViewById(R.id.signImgView).performClick();
        waitForToast("签到成功，获得10积分");
        assertEquals(R.mipmap.qian, icon(mine));
        // The server stores fraction as the string "10" but is_sign as a number.
        assertEquals("10", stored(PHONE, "fraction"));
        assertEquals(1, stored(PHONE, "is_sign"));
    }

    @Test
    public void signInRefusedByTheServerShowsNotSignedAgain() {
        logIn();
        View mine = openMine();
        // signed in on another phone since the user was loaded
        call(PHONE, "/api/User/add_user_punch");
        // The local user still says not signed, so the tap reaches the server, which refuses it.
        mine.findViewById(R.id.signImgView).performClick();
        waitForToast("今天已经签到过了");
        assertEquals(R.mipmap.no_qian, icon(mine));
        // The local flag stays 0, and the points stay at the 10 from the earlier direct sign-in.
        assertEquals(0, GPub.getUser().isSign());
        assertEquals("10", stored(PHONE, "fraction"));
    }

    @Test
    public void signInReplyAfterTheMainScreenClosedIsStillTaken() {
        logIn();
        // Built directly so the test controls when main is destroyed.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.mineItem).performClick();
        // Lets the page load before the sign icon is tapped.
        waitForCalls();
        main.get().findViewById(R.id.signImgView).performClick();
        // Destroyed before the reply arrives; the toast and the GPub flag must still update.
        main.destroy();
        waitForToast("签到成功，获得10积分");
        assertEquals(1, GPub.getUser().isSign());
    }
}
