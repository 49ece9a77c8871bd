/*
 * Stand-in for Banner 2.x's com.youth.banner.indicator.Indicator: the real Banner needs androidx
 * viewpager2, which is not reachable here. What Banner shows under its pages and tells which page
 * of how many is showing.
 */
package com.youth.banner.indicator;

import android.view.View;

public interface Indicator {

    View getIndicatorView();

    void onPageChanged(int count, int currentPosition);
}
