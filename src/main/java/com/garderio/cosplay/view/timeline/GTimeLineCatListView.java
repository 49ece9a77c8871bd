/*
 * A vertical, pull-to-refresh list that pages through `UserNet.getRecommendZone` results for the
 * current user and shows them with `GTimeLineListCatAdapter`. Construction inflates the layout,
 * wires the refresh and load-more listeners and starts the first request at once. Refresh sets
 * `page` to 1 and load-more increments it, then both call `loadData`. Its callback hands the
 * response to `loadDataFinished`. The view and adapter share one list instance, so
 * `loadDataFinished` edits it in place and then notifies the adapter.
 */
package com.garderio.cosplay.view.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.net.Net;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @PackageName: com.garderio.cosplay.view.timeline
 * @FileName: GTimeLineCatListView
 */
public class GTimeLineCatListView extends ConstraintLayout {

    /**
     * The adapter holds this same instance, so it must be changed in place and never reassigned,
     * or the adapter would keep showing the old list.
     */
    private List<Map<String,Object>> list = new ArrayList<>();
    private GTimeLineListCatAdapter adapter;

    RecyclerView recyclerView;
    SmartRefreshLayout refLayout;
    public GTimeLineCatListView(Context context) {
        super(context);
        makeInit(context);
    }

    public GTimeLineCatListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        makeInit(context);
    }

    void makeInit(Context context) {
        loadView(context);
    }

    void loadView(Context context) {
        // With a non-null root the inflated layout is attached to this view. The layout must
        // contain the `recyclerView` and `refLayout` ids looked up below.
        LayoutInflater.from(context).inflate(R.layout.view_ref_recycler,this);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(llm);
        adapter = new GTimeLineListCatAdapter(getContext(),list);
        recyclerView.setAdapter(adapter);

        refLayout = findViewById(R.id.refLayout);
        refLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves forward before the request is made, and `loadDataFinished` steps
                // it back if the response is not OK.
                page++;
                loadData();
            }
        });
        refLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        // The first request goes out during construction, with `page` still 1.
        loadData();
    }

    void loadData() {
        // The callback forwards the response whatever its boolean flag says, so `loadDataFinished`
        // alone decides success through `isOK`.
        UserNet.getRecommendZone(GPub.getUser().getMuch_id(), page,new Net.NetCallback<List<Map<String,Object>>>() {
            @Override
            public void complete(Boolean b, NetRev<List<Map<String,Object>>> netRev, String s) {
                loadDataFinished(netRev);
            }
        });
    }

    /**
     * 1-based page number. It is read again when the response arrives, which decides between
     * replacing and appending.
     */
    int page = 1;
    void loadDataFinished(NetRev<List<Map<String,Object>>> rev) {
        // Both indicators are stopped before the result is checked, so they stop whether or not
        // the response is OK. A non-OK response leaves the list unchanged and takes a load-more's
        // page back.
        refLayout.finishLoadMore();
        refLayout.finishRefresh();

        if (rev.isOK()) {
            List<Map<String,Object>> list = rev.getInfo();
            // A page shorter than 10 items is taken as the last one. For example, 7 items turns
            // off further load-more, even on page 1.
            if (list.size() < 10) {
                refLayout.finishLoadMoreWithNoMoreData();
            }
            // Page 1 replaces the list; any later page is appended after the items already shown.
            if (page == 1) {
                this.list.clear();
            }
            this.list.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (page > 1) {
            page--;
        }
    }

}
