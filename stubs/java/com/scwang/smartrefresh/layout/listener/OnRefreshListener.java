/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.listener.OnRefreshListener:
 * the library is not served by the repositories reachable here. A functional interface, as the app
 * passes lambdas. Called when a pull at the top of the list is released.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

@FunctionalInterface
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
