/*
 * Shows a pull-to-refresh, page-by-page list of tweet records in a vertical RecyclerView, where
 * each record is a string-keyed map. The setters store the query fields. loadData picks one of
 * four requests from those fields, and every reply goes through loadDataFinished, which stops the
 * refresh indicators, updates page and the shared list, and sets or refreshes the adapter.
 * getAdapter picks an adapter from zoneId, and both adapters are built over the same list object,
 * so that list is changed in place and never reassigned. While the view is attached, a
 * TIME_LINE_DETAIL_CHANGED notification replaces one matching item in place.
 */
package com.garderio.cosplay.view.timeline;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.net.Net;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNet;
import com.garderio.cosplay.net.UserNetAction;
import com.garderio.qmlkit.tools.GNotificationCenter;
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

public class GTimeLineView extends ConstraintLayout implements GNotificationCenter.ReceiverInterface
{
    final private String TAG = "GTimeLineView";

    /**
     * Query fields. The setters only store them, so a reload must follow for a change to take
     * effect. type is used only for the plain timeline, and order only for the zone timeline.
     */
    private UserNet.TweetType type = UserNet.TweetType.RECOMMEND;
    private int zoneId = 0;
    private UserNet.TweetOrder order = UserNet.TweetOrder.TIME;
    private GTimeLineAdapter.OnActionDataChangedListener onActionDataChangedListener;
    private String keyword;

    private List<Map<String,Object>> topTweets = new ArrayList<>();
    private List<Map<String,Object>> actionTweets = new ArrayList<>();
    private List<Map<String,Object>> list = new ArrayList<>();

    private GActionTimeLineAdapter actionAdapter;
    private GTimeLineAdapter normalAdapter;

    RecyclerView recyclerView;
    SmartRefreshLayout refLayout;

    /**
     * 1-based page of the latest request; refresh and reloadData reset it to 1.
     */
    int page = 1;

    public void setType(UserNet.TweetType type) {
        this.type = type;
    }

    public void setOrder(UserNet.TweetOrder order) {
        this.order = order;
    }

    public void setZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public void setTopTweets(List<Map<String, Object>> topTweets) {
    }

    /**
     * Reloads at once only when the normal adapter already exists. Otherwise getAdapter hands the
     * list over when it first builds that adapter after a load.
     */
    public void setActionTweets(List<Map<String, Object>> actionTweets) {
        Log.e(TAG, "setActionTweets: setActionTweetssetActionTweets" );
        this.actionTweets = actionTweets;
        if (normalAdapter!=null)
        {
            reloadData();
        }
    }

    public void setKeyword(String keyword) { this.keyword = keyword; }

    public GTimeLineView(Context context)
    {
        super(context);
        makeInit(context);
    }

    public GTimeLineView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        makeInit(context);
    }

    void  makeInit(Context context)
    {
        // The receiver is registered at construction and again on each attach, and removed on
        // detach.
        registerReceiver();
        loadView(context);
    }

    public void setOnActionDataChangedListener(GTimeLineAdapter.OnActionDataChangedListener listener) {
        this.onActionDataChangedListener = listener;
    }

    /**
     * zoneId 20 gets the action adapter. Any other value gets the normal adapter, with categories
     * hidden when zoneId is positive. For example, 0 shows categories and 5 hides them. Both
     * adapters are created lazily and only once.
     */
    private RecyclerView.Adapter getAdapter()
    {
        if (zoneId==20)
        {
            if (actionAdapter==null)
            {
                actionAdapter = new GActionTimeLineAdapter(getContext(),list);
            }
            return actionAdapter;
        }
        else
        {
            if (normalAdapter==null)
            {
                normalAdapter = new GTimeLineAdapter(getContext(),list);
                // The listener is copied only here, so setOnActionDataChangedListener must be
                // called before the first successful load to reach the adapter.
                normalAdapter.setOnActionDataChangedListener(onActionDataChangedListener);
            }
            // These are pushed on every call, so a topTweets list replaced by a page-1 load
            // reaches the adapter when loadDataFinished calls this method.
            normalAdapter.setTopTweets(topTweets);
            normalAdapter.setActions(actionTweets);
            if (zoneId>0)
            {
                normalAdapter.setShowCat(false);
            }
            return normalAdapter;
        }
    }

    void loadView(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.view_ref_recycler,this);
        recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        refLayout = findViewById(R.id.refLayout);
        // The page is advanced before the request, so the callback's page check sees the page
        // being loaded; a failed request takes it back.
        refLayout.setOnLoadMoreListener( (l)-> {
            page++;
            loadData();
        });

        refLayout.setOnRefreshListener( (l) -> {
            page = 1;
            loadData();
        });
    }

    public void reloadDataIfEmpty()
    {
        // The list is empty before the first load and also after page 1 came back with no items.
        if (list.size()==0)
        {
            reloadData();
        }
    }

    //加载数据
    public void reloadData()
    {
        page = 1;
        loadData();
    }

    private boolean forCollect = false;
    /**
     * Reloads immediately. The flag only matters when keyword is null and zoneId is 0 or less.
     */
    public void setForCollect(boolean forCollect) {
        this.forCollect = forCollect;
        reloadData();
    }

    void loadData()
    {
        // ok and errorMsg are ignored; loadDataFinished judges success from netRev.isOK().
        Net.NetCallback<List<Map<String,Object>>> callback = new Net.NetCallback<List<Map<String, Object>>>() {
            @Override
            public void complete(Boolean ok, NetRev<List<Map<String, Object>>> netRev, String errorMsg) {
                loadDataFinished(netRev);
            }
        };

        // A non-null keyword wins over everything else, so a search runs even when zoneId is 20.
        // Next comes a positive zoneId, then forCollect, then the plain timeline by type.
        if (keyword!=null)
        {
            UserNetAction.INSTANCE.tweetSearch(GPub.getUser().getMuch_id(), page, keyword, (r)->{
                loadDataFinished(r);
                // A Java lambda for a Kotlin function type must return a value, so it returns
                // null.
                return null;
            });
        }
        else if (zoneId>0)
        {
            UserNet.timeLineList(GPub.getUser().getMuch_id(),zoneId,page,order,callback);
        }
        else
        {
            if (forCollect)
            {
                UserNetAction.INSTANCE.getUserCollect(GPub.getUser().getMuch_id(), page, (r)->{
                    loadDataFinished(r);
                    return null;
                });
            }
            else
            {
                UserNet.timeLineList(GPub.getUser().getMuch_id(),type,page,callback);
            }
        }
    }

    void loadDataFinished(NetRev<List<Map<String,Object>>> rev)
    {
        // Both indicators are stopped before the result is checked, so they stop on failure too.
        refLayout.finishLoadMore();
        refLayout.finishRefresh();

        // On failure the list is left untouched. If page 3 fails, page drops to 2, and the next
        // load-more asks for 3 again. Page 1 is never decremented.
        if (rev.isOK()==false) { if (page>1) { page--; } return; }

        List<Map<String,Object>> nl = rev.getInfo();

        // Any reply with fewer than 10 items, including an empty one, switches off further
        // load-more.
        if (nl.size() < 10)
        {
            refLayout.finishLoadMoreWithNoMoreData();
        }

        // A page-1 reply replaces the contents and the top tweets. Later pages only append.
        if (page==1)
        {
            list.clear();
            topTweets = rev.getHome_list();
        }

        list.addAll(nl);

        // The first successful reply installs the adapter. Later replies go through getAdapter,
        // which also re-sends topTweets and actionTweets, and then redraw everything.
        if (recyclerView.getAdapter() == null)
        {
            recyclerView.setAdapter(getAdapter());
        }
        else
        {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Paired with the unregister in onDetachedFromWindow, so notifications are only received
        // while the view is attached.
        super.onAttachedToWindow();
        registerReceiver();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        unregisterReceiver();
    }

    void registerReceiver()
    {
        GNotificationCenter.defaultCenter().registerReceiver("TIME_LINE_DETAIL_CHANGED",this);
        Log.e(TAG, "onAttachedToWindow: 监听通知 " + "TIME_LINE_DETAIL_CHANGED" );
    }

    void unregisterReceiver()
    {
        GNotificationCenter.defaultCenter().unregisterReceiver("TIME_LINE_DETAIL_CHANGED",this);
        Log.e(TAG, "onDetachedFromWindow: 移除通知 " + "TIME_LINE_DETAIL_CHANGED" );
    }

    @Override
    public void onReceiveNotification(Context context, String key, Intent intent)
    {
        if (key.equals("TIME_LINE_DETAIL_CHANGED"))
        {
            Bundle bundle = intent.getExtras();
            // -1 means the extra was absent, and such notifications are dropped below.
            int position = bundle.getInt("TIME_LINE_DETAIL_CHANGED_KEY_POSITION",-1);
            String detailStr = bundle.getString("TIME_LINE_DETAIL_CHANGED_KEY_DETAIL");

            Gson gson = new Gson();
            Map<String,Object> detail = gson.fromJson(detailStr,new TypeToken<Map<String,Object>>(){}.getType());

            if (position==-1) { return; }
            if (getAdapter() instanceof GTimeLineAdapter)
            {
                // In the normal adapter, list index i sits at adapter position i + 1. Position 3
                // therefore maps to list index 2, and only positions 1 to list.size() are
                // accepted.
                if (position<1) { return; }
                if (position>=(list.size()+1)) { return;  }

                // The item is replaced only if its id matches the incoming detail, so a list that
                // has changed since the position was taken is not overwritten.
                if (GRead.getInt("id",list.get(position-1))!=GRead.getInt("id",detail))
                {
                    return;
                }

                list.set(position-1,detail);
                getAdapter().notifyItemChanged(position);
            }
            else
            {
                // In the action adapter, positions map directly to list indexes.
                if (position>=list.size()) { return;  }
                if (GRead.getInt("id",list.get(position))!=GRead.getInt("id",detail))
                {
                    return;
                }
                list.set(position,detail);
                getAdapter().notifyItemChanged(position);
            }
        }
    }
}
