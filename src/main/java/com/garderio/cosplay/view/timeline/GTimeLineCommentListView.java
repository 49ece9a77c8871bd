/*
 * Shows the replies to one timeline post in a pull-to-refresh list, loads them page by page from
 * the server, and lets the user reply to, delete or report a row. Pull-to-refresh sets page to 1
 * and load-more increments it; both then call loadData, whose success path passes the raw JSON to
 * loadDataFinished to replace or extend the shared list. The activity and tId must be set before a
 * load or a row tap, because the requests, dialogs and loading indicator use them.
 */
package com.garderio.cosplay.view.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.dialog.GAlertDialog;
import com.garderio.cosplay.home.order.GApplyRefundDialog;
import com.garderio.cosplay.net.Net;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNet;
import com.garderio.cosplay.net.UserNetAction;
import com.garderio.cosplay.timeline.GReplyDialog;
import com.garderio.cosplay.timeline.holder.GSettingsHolder;
import com.garderio.qmlkit.dialog.GActionSheet;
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

public class GTimeLineCommentListView extends ConstraintLayout {
    LinearLayout emptyView;
    RecyclerView recyclerView;
    SmartRefreshLayout refLayout;
    
    boolean canDel = false;
    
    /**
     * Host activity for every dialog and for the loading indicator. Row taps and deletes use it
     * directly, so it must be set first.
     */
    BaseActivity activity;
    public void setCanDel(boolean canDel) {
        this.canDel = canDel;
    }
    
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }
    
    public GTimeLineCommentListView(Context context) {
        super(context);
        makeInit(context);
    }
    
    public GTimeLineCommentListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        makeInit(context);
    }
    
    void makeInit(Context context) {
        loadView(context);
    }
    
    void loadView(Context context) {
        // The layout is inflated into this view itself, so the lookups below search its own
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_ref_recycler, this);
        emptyView = findViewById(R.id.emptyView);
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // list is already set here because field initialisers run before the constructor body
        // calls makeInit.
        adapter = new GTimeLineCommentAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        refLayout = findViewById(R.id.refLayout);
        refLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request, so loadData asks for the new page.
                page++;
                loadData();
            }
        });
        refLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes loadDataFinished replace the rows instead of appending
                // to them.
                page = 1;
                loadData();
            }
        });
        adapter.setOnItemClickListener(new GTimeLineCommentAdapter.OnItemClickListener() {
            @Override
            public void replyClick(int position) {
                GReplyDialog dialog = new GReplyDialog(activity);
                Map<String, Object> map = adapter.list.get(position);
                // The row's map and its id go to the reply dialog, so the reply is attached to
                // this row.
                dialog.setReplyInfo(map);
                dialog.setRId(GRead.getInt("id", map));
                dialog.show();
            }
            @Override
            public void showAcitionSheet(int position) {
                Map map = list.get(position);
                int userId = GRead.getInt("user_id", map);
                int id = GRead.getInt("id", map);
                boolean canDel = false;
                // Delete is offered to admins and to the reply's author; everyone else gets
                // report. For example, user 7 sees delete on a row whose user_id is 7.
                if (GSettingsHolder.INSTANCE.isAdmin() || userId == GPub.getUser().getId()) {
                    canDel = true;
                }
                GActionSheet as = new GActionSheet(activity, "", new String[]{canDel ? "删除" : "举报"}, "取消");
                as.show();
                // canDel is reassigned above, so an effectively final copy is needed for the
                // anonymous listener to read it.
                boolean showDel = canDel;
                as.setOnItemClickListener(new GActionSheet.OnItemClickListener() {
                    @Override
                    public void itemClick(int index) {
                        as.dismiss();
                        // The sheet has a single option, and only index 0 starts an action.
                        if (index == 0) {
                            if (showDel) {
                                doDel(position);
                            } else {
                                doReport(id);
                            }
                        }

                    }
                });
            }
        });
    }
    
    void doDel(int position) {
        // The id is read before the dialog opens, so the request targets the reply that was
        // tapped.
        int id = GRead.getInt("id", list.get(position));
        GAlertDialog dialog = new GAlertDialog(activity, "删除确认", "确定要删除吗？");
        dialog.show();
        dialog.findViewById(R.id.doneBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading starts before the request and is dismissed first in the callback, on
                // success or failure.
                activity.showLoading();
                UserNetAction.INSTANCE.delReply(GPub.getUser().getMuch_id(), id, new Function1<NetRev<Map<String, Object>>, Unit>() {
                    @Override
                    public Unit invoke(NetRev<Map<String, Object>> mapNetRev) {
                        activity.dismissLoading();
                        if (mapNetRev.isOK()) {
                            // On success, the row with the deleted id is removed, wherever a
                            // refresh has moved it since. The server message is shown in either
                            // case.
                            for (int i = 0; i < list.size(); i++) {
                                if (GRead.getInt("id", list.get(i)) == id) {
                                    list.remove(i);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                        GPub.showMsg(mapNetRev.getMsg());
                        return null;
                    }
                });
                // The confirm dialog closes at once, without waiting for the server's answer.
                dialog.dismiss();
            }
        });
    }
    
    void doReport(int id) {
        GApplyRefundDialog dialog = new GApplyRefundDialog(activity, id);
        // Reporting reuses GApplyRefundDialog with the reply id and type 1.
        dialog.setType(1);
        dialog.show();
    }
    
    private GTimeLineCommentAdapter adapter;
    private List<Map<String, Object>> list = new ArrayList<>();
    /**
     * page is 1-based. Page 1 replaces the list, and higher pages append to it.
     */
    int page = 1;
    
    /**
     * Selects whose replies are requested. It stays 0 until settId is called.
     */
    private int tId = 0;
    public void settId(int tId) {
        this.tId = tId;
    }
    
    public void reloadData() {
        page = 1;
        loadData();
    }
    
    void loadData() {
        // On success the callback passes on the raw JSON string, not netRev's parsed data.
        UserNet.replyList(GPub.getUser().getMuch_id(), tId, page, new Net.NetCallback<List<Map<String, Object>>>() {
            @Override
            public void complete(Boolean isOk, NetRev<List<Map<String, Object>>> netRev, String jsonStr) {
                if (netRev.isOK()) {
                    loadDataFinished(jsonStr);
                } else {
                    // A failed or unreadable reply adds no page: the page number goes back, so the
                    // next load-more asks for it again.
                    refLayout.finishLoadMore();
                    refLayout.finishRefresh();
                    if (page > 1) page--;
                }
            }
        });
    }
    
    void loadDataFinished(String jsonStr) {
        // Both indicators stop before parsing, so they still stop if the JSON throws.
        refLayout.finishLoadMore();
        refLayout.finishRefresh();
        Gson gson = new Gson();
        try {
            Map<String, Object> temp = gson.fromJson(jsonStr, new TypeToken<Map<String, Object>>(){}.getType());
            // Replies are read from the huifu key of the response object.
            List datas =  GRead.getList("huifu", temp);
            // A page of fewer than 10 rows counts as the last one: 10 rows keep load-more on, and
            // 4 turn it off.
            if (datas.size() < 10) {
                refLayout.finishLoadMoreWithNoMoreData();
            }
            // The list is cleared only after parsing has succeeded, so a failed page-1 response
            // leaves the old rows on screen.
            if (page == 1) {
                list.clear();
            }
            for (int i = 0; i < datas.size(); i++) {
                list.add((Map<String, Object>)datas.get(i));
            }
            // Visibility depends on the whole list, so an empty later page leaves the earlier rows
            // showing.
            if (list.size() > 0) {
                emptyView.setVisibility(GONE);
            } else {
                emptyView.setVisibility(VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // malformed responses are ignored
        }
    }
    
    
}
