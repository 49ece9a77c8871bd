/*
 * Opens a zone's timeline and drives its order sheet. Tapping handleView shows a GActionSheet, and
 * a tapped choice closes the sheet and becomes the text of orderLa. Cancel closes a fresh sheet
 * and leaves that text unchanged.
 */
package com.garderio.qmlkit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.R;
import com.garderio.cosplay.timeline.GTimeLineCatActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class GActionSheetTest extends AppTestBase {
    @Test
    public void zoneOrderSheetShowsItsChoicesAndReportsTheTappedOne() {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GTimeLineCatActivity.class);
        intent.putExtra(GTimeLineCatActivity.KEY_ID, 10);
        GTimeLineCatActivity zone = start(GTimeLineCatActivity.class, intent);
        TextView order = zone.findViewById(R.id.orderLa);

        zone.findViewById(R.id.handleView).performClick();
        Dialog sheet = lastDialog();
        assertTrue(sheet instanceof GActionSheet);
        assertTrue(sheet.isShowing());
        // The choices live in the dialog's own window, so they are searched from its decor view.
        View content = sheet.getWindow().getDecorView();
        assertTrue(shows(content, "按发帖时间"));
        assertTrue(shows(content, "取消"));
        // no title: its row is hidden
        assertFalse(shows(content, ""));
        withText(content, "按最后回帖时间").performClick();
        // Tapping a choice dismisses the sheet as well as applying the choice.
        assertFalse(sheet.isShowing());
        assertEquals("按最后回帖时间", order.getText().toString());

        // cancel closes a new sheet and keeps the order
        zone.findViewById(R.id.handleView).performClick();
        Dialog again = lastDialog();
        // Each tap on handleView builds a new sheet rather than showing the old one again.
        assertNotSame(sheet, again);
        withText(again.getWindow().getDecorView(), "取消").performClick();
        assertFalse(again.isShowing());
        assertEquals("按最后回帖时间", order.getText().toString());
    }
}
