/*
 * Drives the order dialog from a real goods detail screen. openDialog starts the detail for a
 * goods id, waits until its order button is ready and taps it. pick fills a date label through the
 * date picker that the label opens. One test picks a size and a valid rental span, then checks the
 * extras handed to the order screen. The other walks through the rejections for missing dates, a
 * start before tomorrow and a span under three days, and checks that nothing starts and the dialog
 * stays open.
 */
package com.garderio.cosplay.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.garderio.cosplay.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Size and rental dates in the order dialog opened from a goods detail. */
public class GMakeOrderDialogTest extends OrderTestBase {

    /** The goods detail of the id as the shop opens it, and its order dialog. */
    private Dialog openDialog(int goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GGoodsDetailActivity.class);
        intent.putExtra(GGoodsDetailActivity.KEY_DETAIL_ID, goodsId);
        GGoodsDetailActivity detail = start(GGoodsDetailActivity.class, intent);
        TextView orderBtn = detail.findViewById(R.id.orderBtn);
        // Waiting for this label ties the tap to the goods detail reply having been bound into the
        // screen.
        waitFor(() -> "立即下单".contentEquals(orderBtn.getText()));
        // the detail's other replies (and their loading spinner) end before the tap
        waitForCalls();
        orderBtn.performClick();
        Dialog dialog = lastDialog();
        assertTrue(dialog instanceof GMakeOrderDialog);
        return dialog;
    }

    /** Taps the dialog's date label and picks the day in the date picker that opens. */
    static void pick(Dialog dialog, int labelId, int fromToday) {
        dialog.findViewById(labelId).performClick();
        // The label's tap opens the picker as a new dialog, so it becomes the latest one.
        Dialog picker = lastDialog();
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls over the month and year, so an offset past month end still gives a
        // valid date; one day from 31 January gives 1 February.
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        // DatePicker and Calendar both count months from 0, so the fields pass through unchanged;
        // the confirm button is then found by its text and tapped so the dialog's own listener
        // runs.
        find(picker.getWindow().getDecorView(), DatePicker.class, null)
                .updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        find(picker.getWindow().getDecorView(), Button.class, "确定").performClick();
    }

    @Test
    public void sizeAndDatesOpenTheOrderScreen() {
        logIn();
        Dialog dialog = openDialog(3);
        assertTrue(shows(dialog.getWindow().getDecorView(), "魔法少女制服"));
        assertTrue(shows(dialog.getWindow().getDecorView(), "￥30.00/天"));
        dialog.findViewById(0x120033 + 2).performClick();
        pick(dialog, R.id.startTimeLa, 1);
        pick(dialog, R.id.endTimeLa, 4);
        assertEquals(day(1), ((TextView) dialog.findViewById(R.id.startTimeLa)).getText().toString());
        assertEquals(day(4), ((TextView) dialog.findViewById(R.id.endTimeLa)).getText().toString());
        dialog.findViewById(R.id.orderBtn).performClick();

        Intent next = nextStarted();
        assertEquals(GMakeOrderActivity.class.getName(), next.getComponent().getClassName());
        Bundle b = next.getExtras();
        assertEquals("L", b.getString("KEY_SIZE"));
        assertEquals(day(1), b.getString("KEY_START_TIME"));
        assertEquals(day(4), b.getString("KEY_END_TIME"));
        // The day count includes both ends: start day 1 and end day 4 give 4 − 1 + 1 = 4 days, the
        // same sum orderIntent uses.
        assertEquals(4, b.getInt("KEY_DAY_COUNT"));
        assertTrue(b.getString("KEY_DETAIL_JSON").contains("魔法少女制服"));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void datesAreChecked() {
        logIn();
        Dialog dialog = openDialog(3);
        TextView start = dialog.findViewById(R.id.startTimeLa);
        TextView end = dialog.findViewById(R.id.endTimeLa);

        // With no date chosen, both ordering and opening the end picker are refused with the same
        // prompt to pick a start time first.
        dialog.findViewById(R.id.orderBtn).performClick();
        assertEquals("请选择开始时间", toast());
        // Resetting makes the next toast read come from the end-label tap and not from the order
        // tap before it.
        ShadowToast.reset();
        end.performClick();
        assertEquals("请选择开始时间", toast());

        pick(dialog, R.id.startTimeLa, 0);
        // A start of today is rejected because the earliest start is tomorrow, and the rejected
        // pick leaves the label empty.
        assertEquals("开始时间至少要选择到" + day(1), toast());
        assertEquals("", start.getText().toString());

        pick(dialog, R.id.startTimeLa, 2);
        dialog.findViewById(R.id.orderBtn).performClick();
        assertEquals("请选择结束时间", toast());
        // Day 2 to day 3 is only two days; the three-day minimum counts both ends, so the earliest
        // end is day 2 + 2 = day 4.
        pick(dialog, R.id.endTimeLa, 3);
        assertEquals("租赁时间3天起，至少要选择到" + day(4), toast());
        assertEquals("", end.getText().toString());
        // None of the refused taps started an order screen, and the dialog stays open for another
        // try.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(dialog.isShowing());
    }
}
