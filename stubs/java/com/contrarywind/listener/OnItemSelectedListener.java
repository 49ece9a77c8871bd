/*
 * Stand-in for Android-PickerView's com.contrarywind.listener.OnItemSelectedListener (the wheelview
 * module): the library is not served by the repositories reachable here. Told the index of the item
 * the wheel settles on.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
