/*
 * Shows a refreshable, vertically scrolling product list and fetches its pages from UserNet into a
 * list it shares with GGoodsAdapter. The constructors only inflate and wire views. Requests start
 * from reloadData, a pull-to-refresh or a load-more. Refresh and reloadData set page to 1 and
 * load-more increments it. loadData then picks a request from forRank, keyword, much_id and
 * type_id, and loadDataFinished merges the reply. The filters are read when each request is sent,
 * so set them before calling reloadData.
 */
package com.garderio.cosplay.view.goodslist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class GGoodsListView extends ConstraintLayout {
    public GGoodsListView(@NonNull Context context) {
        super(context);
        makeInit(context);
    }

    public GGoodsListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        makeInit(context);
    }

    RecyclerView recyclerView;
    private GGoodsAdapter adapter;
    SmartRefreshLayout refLayout;

    /**
     * Both filters default to 0 and are sent as they are in non-ranking requests. type_id only
     * affects the request made when there is no keyword.
     */
    private int much_id = 0;
    private int type_id = 0;
    private boolean forRank = false;
    /**
     * Any non-null keyword, even an empty one, switches non-ranking loads to keyword search, which
     * then ignores type_id.
     */
    private String keyword;


    /**
     * The adapter holds this same instance, so it is cleared and appended to but never reassigned.
     */
    private List<Map<String, Object>> list = new ArrayList<>();

    public void setForRank(boolean forRank) {
        this.forRank = forRank;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getMuch_id() {
        return much_id;
    }

    public void setMuch_id(int much_id) {
        this.much_id = much_id;
    }

    /**
     * Shared by both constructors.
     */
    void makeInit(Context context){

        loadView(context);

    }

    void loadView(Context context){

        LayoutInflater.from(context).inflate(R.layout.view_goods_list, this);

        this.recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new GGoodsAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);

        refLayout = findViewById(R.id.refLayout);
        refLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, and loadDataFinished steps it back if
                // that page fails.
                page++;
                loadData();
            }
        });

        refLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });

    }



    public void reloadData(){
        page = 1;
        loadData();
    }



    /**
     * A 1-based page index shared by the listeners, reloadData and loadDataFinished. Page 1 means
     * the list is replaced rather than appended to.
     */
    int page = 1;
    void loadData(){

        // Ranking mode uses the current user's much_id, requests the current page and orders by
        // sales, ignoring keyword and type_id.
        if(forRank){
            UserNet.getGoodsList(GPub.getUser().getMuch_id(), page, UserNet.GoodsOrder.SALES, new Net.NetCallback<List<Map<String, Object>>>() {
                @Override
                public void complete(Boolean succeed, NetRev<List<Map<String, Object>>> info, String json) {
                    loadDataFinished(info);
                }
            });
        } else{

            if(keyword != null){
                UserNet.getGoodsListByKeyword(much_id, keyword, page, new Net.NetCallback<List<Map<String, Object>>>() {
                    @Override
                    public void complete(Boolean succeed, NetRev<List<Map<String, Object>>> info, String json) {
                        loadDataFinished(info);
                    }
                });
            }else{
                UserNet.getGoodsList(much_id, type_id, page, UserNet.GoodsOrder.SCORE, new Net.NetCallback<List<Map<String, Object>>>() {
                    @Override
                    public void complete(Boolean succeed, NetRev<List<Map<String, Object>>> info, String json) {
                        loadDataFinished(info);
                    }
                });
            }

        }

    }

    void loadDataFinished(NetRev<List<Map<String, Object>>> info){
        // Both indicators are closed whichever gesture started the load, because one handler
        // serves both.
        refLayout.finishLoadMore();
        refLayout.finishRefresh();

        // On a failed response the rows and the no-more-data state stay as they are, and a failed
        // later page is asked for again by the next load-more.
        if(info.isOK()){
            List<Map<String, Object>> tempList = info.getInfo();
            // Fewer results than the page size the request sent mean this is the last page.
            if(tempList.size() < UserNet.PAGE_SIZE){
                refLayout.finishLoadMoreWithNoMoreData();
            }

            // Page 1 replaces the existing rows, so a refresh does not duplicate them.
            if(page == 1){
                list.clear();
            }
            list.addAll(tempList);
            // A full rebind is used because rows may have been cleared as well as added.
            adapter.notifyDataSetChanged();
        }else if(page > 1){
            page--;
        }
    }


}
