package com.garderio.cosplay.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.net.UserNetAction;

import org.junit.Test;

public class GMsgActivityTest extends AppTestBase {
    private static final String FAN = "13800000002";

    /** The fan's account follows the user (follow, unfollow, follow again): two "关注了你" messages. */
    private void twoFollowMessages() {
        server.addAccount(FAN, GPub.md5Decode32(PASSWORD));
        String token = GPub.U_TOKEN;
        GPub.U_TOKEN = server.logIn(FAN);
        int me = GPub.getUser().getId();
        for (boolean follow : new boolean[]{true, false, true}) {
            boolean[] done = {false};
            UserNetAction.INSTANCE.followUserOrNot(GPub.getUser().getMuch_id(), me, follow, rev -> {
                done[0] = rev.isOK();
                return null;
            });
            waitFor(() -> done[0]);
        }
        GPub.U_TOKEN = token;
    }

    private static String readLabel(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.readLa)).getText().toString();
    }

    @Test
    public void rowsAreBoundAndReboundWhenMessagesAreRead() {
        logIn();
        twoFollowMessages();
        GMsgActivity msg = start(GMsgActivity.class, null);
        RecyclerView list = msg.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("未读", readLabel(list, 0));
        assertEquals("未读", readLabel(list, 1));
        assertTrue(((TextView) first.findViewById(R.id.contentLa)).getText().toString().endsWith(" 关注了你"));

        // one row marked read: only that row is rebound
        first.findViewById(R.id.readLa).performClick();
        waitFor(() -> "已读".equals(readLabel(list, 0)));
        assertEquals("未读", readLabel(list, 1));

        // read all: the page is loaded again and the same rows are rebound with the server's state
        msg.findViewById(R.id.readAllBtn).performClick();
        waitFor(() -> "已读".equals(readLabel(list, 1)));
        assertEquals(2, list.getChildCount());
        assertSame(first, list.getChildAt(0));
        assertSame(second, list.getChildAt(1));
        assertEquals("已读", readLabel(list, 0));
    }
}
