/*
 * Reads the invite codes of two phones straight from the server, then logs in as PHONE and opens
 * the invite screen, which must show PHONE's code. Sharing to WeChat friends fails because WeChat
 * is absent, while QQ sharing goes through the system chooser. Entering a code is checked for an
 * empty field, for the user's own code and for a friend's code. The accepted code closes the
 * screen and leaves a notice in the friend's inbox.
 */
package com.garderio.cosplay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.garderio.cosplay.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class GInviteActivityTest extends MineTestBase {
    @Test
    @SuppressWarnings("unchecked")
    public void myCodeIsShownSharedAndAFriendsCodeEntered() {
        // call returns the parsed reply map; the code sits under info.
        String friendsCode = (String) call(OTHER_PHONE, "/api/User/ger_user_code").get("info");
        String myCode = (String) call(PHONE, "/api/User/ger_user_code").get("info");
        logIn();
        GInviteActivity invite = open(openMine().findViewById(R.id.inviteItem), GInviteActivity.class);
        waitFor(() -> myCode.equals(text(invite, R.id.codeLa)));

        // WeChat is not installed; the system share sheet takes the code and the link
        invite.findViewById(R.id.friendsView).performClick();
        waitForToast("分享失败");
        invite.findViewById(R.id.qqView).performClick();
        // The chooser intent wraps the actual share intent in EXTRA_INTENT; its text must begin
        // with the code.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("邀请码：" + myCode));

        EditText code = invite.findViewById(R.id.codeInput);
        invite.findViewById(R.id.postBtn).performClick();
        waitForToast("请输入好友邀请码");
        code.setText(myCode);
        invite.findViewById(R.id.postBtn).performClick();
        // The user's own code is refused, and the screen stays open for another try.
        waitForToast("不能填写自己的邀请码");
        assertFalse(invite.isFinishing());
        code.setText(friendsCode);
        invite.findViewById(R.id.postBtn).performClick();
        waitForToast("邀请码填写成功");
        assertTrue(invite.isFinishing());
        // The friend's inbox must hold, as its first entry, a notice naming this user.
        List<Map<String, Object>> inbox = (List<Map<String, Object>>) call(OTHER_PHONE, "/api/User/get_user_smail").get("info");
        assertEquals("用户0001 填写了你的邀请码", inbox.get(0).get("maring"));
    }
}
