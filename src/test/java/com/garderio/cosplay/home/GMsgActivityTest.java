package com.garderio.cosplay.home;

import static com.garderio.cosplay.cat.GCatFramentTest.commentAs;
import static com.garderio.cosplay.cat.GCatFramentTest.post;
import static com.garderio.cosplay.cat.GCatFramentTest.viewWithText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.MainActivity;
import com.garderio.cosplay.R;
import com.garderio.cosplay.dialog.GAlertDialog;
import com.garderio.cosplay.timeline.GTimeLineDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class GMsgActivityTest extends AppTestBase {
    /** The message row showing the text, or null. */
    private static View row(GMsgActivity msg, String text) {
        RecyclerView list = msg.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (viewWithText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private int unread() {
        return ((Number) server.account(PHONE).get("user_male")).intValue();
    }

    @Test
    public void readDeleteOpenAndReadAllMessages() {
        logIn();
        int id = post(10, "等评论的动态");
        commentAs("13800000002", id, "评论一");
        commentAs("13800000003", id, "评论二");
        commentAs("13800000004", id, "评论三");
        MainActivity main = start(MainActivity.class, null);
        View badge = main.findViewById(R.id.unreadLa);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        main.findViewById(R.id.msgBtn).performClick();
        ActivityController<GMsgActivity> controller = Robolectric.buildActivity(GMsgActivity.class, nextStarted()).setup();
        GMsgActivity msg = controller.get();
        String first = "用户0002 评论了你的动态";
        String second = "用户0003 评论了你的动态";
        String third = "用户0004 评论了你的动态";
        waitFor(() -> row(msg, first) != null && row(msg, second) != null && row(msg, third) != null);
        assertTrue(shows(row(msg, first), "未读"));

        viewWithText(row(msg, first), "未读").performClick();
        waitFor(() -> shows(row(msg, first), "已读"));
        waitFor(() -> unread() == 2);

        row(msg, second).findViewById(R.id.delBtn).performClick();
        GAlertDialog alert = (GAlertDialog) lastDialog();
        assertTrue(shows(alert.getWindow().getDecorView(), "确定要删除吗？"));
        alert.findViewById(R.id.doneBtn).performClick();
        waitFor(() -> row(msg, second) == null);
        waitFor(() -> unread() == 1);

        row(msg, third).performClick();
        Intent detail = nextStarted();
        assertEquals(GTimeLineDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra("KEY_ID", 0));

        msg.findViewById(R.id.readAllBtn).performClick();
        waitFor(() -> shows(row(msg, third), "已读"));
        assertEquals(0, unread());

        // leaving the messages reloads the user: the badge goes
        controller.pause().stop().destroy();
        waitFor(() -> badge.getVisibility() == View.GONE);
    }
}
