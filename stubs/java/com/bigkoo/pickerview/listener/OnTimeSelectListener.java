/*
 * Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnTimeSelectListener: the library
 * is not served by the repositories reachable here. Gets the Date chosen in a TimePickerView; v is the
 * view the picker was shown for (none when shown with show()).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
