/*
 * Stand-in for Android-PickerView's com.contrarywind.adapter.WheelAdapter (the wheelview module):
 * the library is not served by the repositories reachable here. The items a WheelView shows.
 */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
