/*
 * A vertical, pull-to-refresh list whose source depends on `userId`. When it is 0 it shows
 * `UserNet.getRecommendZone` results; otherwise it shows `UserNetAction.getMyNeedle` results for
 * that user, without items whose "id" is 20. Unlike a plain recommend list, construction only
 * wires the views and listeners. Nothing loads until `setUserId` or `reloadData` is called.
 * Refresh, load-more and reload all set or step `page` and call `loadData`, and its callback
 * passes the response to `loadDataFinished`. That method edits the list shared with
 * `GTimeLineCatAdapter` and notifies the adapter.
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
import com.garderio.cosplay.net.UserNetAction;
import com.garderio.qmlkit.tools.GRead;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * @PackageName: com.garderio.cosplay.view.timeline
 * @FileName: GTimeLineCatView
 */
public class GTimeLineCatView extends ConstraintLayout {

    /**
     * The adapter holds this same instance, so it is only changed in place.
     */
    private List<Map<String,Object>> list = new ArrayList<>();
    private GTimeLineCatAdapter adapter;
    /**
     * 0 selects the recommend feed; any other value is passed to `getMyNeedle`.
     */
    private int userId = 0;

    RecyclerView recyclerView;
    SmartRefreshLayout refLayout;
    public GTimeLineCatView(Context context) {
        super(context);
        makeInit(context);
    }

    public GTimeLineCatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        makeInit(context);
    }

    void makeInit(Context context) {
        loadView(context);
    }

    /**
     * No request is made here, so the list stays empty until `setUserId` or `reloadData` runs.
     */
    void loadView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_ref_recycler,this);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(llm);
        adapter = new GTimeLineCatAdapter(getContext(),list);
        recyclerView.setAdapter(adapter);

        refLayout = findViewById(R.id.refLayout);
        refLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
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
    }

    /**
     * Reloads from page 1 every time it is called, even when the id is unchanged.
     */
    public void setUserId(int userId) {
        this.userId = userId;
        reloadData();
    }

    /**
     * Resetting `page` to 1 makes `loadDataFinished` clear the list before adding the response.
     */
    public void reloadData() {
        page = 1;
        loadData();
    }

    void loadData() {
        if (userId == 0) {
            UserNet.getRecommendZone(GPub.getUser().getMuch_id(), page,new Net.NetCallback<List<Map<String,Object>>>() {
                @Override
                public void complete(Boolean b, NetRev<List<Map<String,Object>>> netRev, String s) {
                    loadDataFinished(netRev);
                }
            });
        } else {
            // The Kotlin object is reached through `INSTANCE`. The `Function1` callback returns
            // null in the place of `Unit`.
            UserNetAction.INSTANCE.getMyNeedle(GPub.getUser().getMuch_id(), userId, page, new Function1<NetRev<List<Map<String, Object>>>, Unit>() {
                @Override
                public Unit invoke(NetRev<List<Map<String, Object>>> netRev) {
                    loadDataFinished(netRev);
                    return null;
                }
            });
        }
    }

    int page = 1;
    void loadDataFinished(NetRev<List<Map<String,Object>>> rev) {
        // Both indicators stop before the result is checked. A non-OK response leaves the list
        // unchanged and takes a load-more's page back.
        refLayout.finishLoadMore();
        refLayout.finishRefresh();

        if (rev.isOK()) {
            List<Map<String,Object>> list = rev.getInfo();
            // The short-page test uses the unfiltered count. For example, 10 items with one of
            // them skipped below still leaves load-more on.
            if (list.size() < 10) {
                refLayout.finishLoadMoreWithNoMoreData();
            }
            if (page == 1) {
                this.list.clear();
            }
            // The recommend feed is appended as is; the user feed is copied item by item so that
            // some items can be left out.
            if (userId == 0) {
                this.list.addAll(list);
            } else {
                // Items whose "id", read by `GRead.getInt`, equals 20 are skipped. For example,
                // ids [3, 20, 7] add only 3 and 7.
                int needle_id = 20;
                for (int i = 0; i < list.size(); i++) {
                    Map<String,Object> map = list.get(i);
                    int id = GRead.getInt("id",map);
                    if (id != needle_id) {
                        this.list.add(map);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else if (page > 1) {
            page--;
        }
    }

}
