/*
 * Builds the home tab: a search entry, a message button with an unread badge, an image banner and
 * a vertical goods list, all fed by separate network requests. onCreateView wires the views and
 * starts five loads, and each callback writes its own data into the shared adapter and refreshes
 * it, so the order the replies arrive in does not matter. The paged goods list shares the page
 * counter and the backing list with the pull-to-refresh and load-more handlers. From onCreateView
 * until onDestroy the fragment listens for the user-info notification to update the badge.
 */
package com.garderio.cosplay.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garderio.cosplay.BannerImgAdapter;
import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.net.Net;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNet;
import com.garderio.cosplay.timeline.holder.GNeedleHolder;
import com.garderio.qmlkit.tools.GNotificationCenter;
import com.garderio.qmlkit.tools.GRead;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GHomeFragment extends Fragment implements GNotificationCenter.ReceiverInterface {
    SmartRefreshLayout refLayout;
    RecyclerView recyclerView;
    Banner<Map<String, Object>, BannerImgAdapter> banner;
    private GHomeGoodsAdapter adapter;
    /**
     * The list instance given to the adapter; it is only cleared and appended in place, never
     * replaced.
     */
    private List<Map<String, Object>> list = new ArrayList<>();
    /**
     * One-based page of the score-ordered goods list last asked for.
     */
    int page = 1;
    TextView unreadLa;

    BaseActivity activity;

    /** The system re-creates a fragment through this constructor; its host is then taken in onCreateView. */
    public GHomeFragment() {
    }

    /**
     * Whatever is stored here is overwritten in onCreateView.
     */
    public GHomeFragment(BaseActivity activity) {
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // The view context is cast to BaseActivity, so hosting this fragment in any other kind of
        // context fails with a cast error here.
        activity = (BaseActivity) getContext();

        unreadLa = rootView.findViewById(R.id.unreadLa);
        // Stays hidden until a user-info notification reports a positive count.
        unreadLa.setVisibility(View.GONE);

        rootView.findViewById(R.id.msgBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GMsgActivity.class);
                getContext().startActivity(intent);
            }
        });

        banner = rootView.findViewById(R.id.banner);

        EditText searchBar = rootView.findViewById(R.id.searchBar);
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GGoodsSearchActivity.class);
                getContext().startActivity(intent);
            }
        });



        recyclerView = rootView.findViewById(R.id.recyclerView);


        LinearLayoutManager linnerLayoutManager = new LinearLayoutManager(getContext());
        linnerLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linnerLayoutManager);

        adapter = new GHomeGoodsAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);

        refLayout = rootView.findViewById(R.id.refLayout);
        refLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; loadGoodsListFinished steps it
                // back if the request fails.
                page++;
                loadGoodsList();
            }
        });

        refLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page one makes the finished handler clear the list before adding
                // the new rows.
                page = 1;
                loadGoodsList();
            }
        });

        // These requests run independently; each callback only changes its own part of the
        // adapter's data.
        getAd();
        getNeedleType();
        getHotIP();
        getHotGoods();
        loadGoodsList();


        // Paired with the unregister call in onDestroy.
        GNotificationCenter.defaultCenter().registerReceiver("GET_USER_INFO", this);

        return rootView;
    }

    /**
     * Requests whichever page the counter currently holds, ordered by score; the reply is handled
     * in loadGoodsListFinished.
     */
    void loadGoodsList() {
        UserNet.getGoodsList(
                GPub.getUser().getMuch_id(),
                page,
                UserNet.GoodsOrder.SCORE,
                new Net.NetCallback<List<Map<String, Object>>>() {
                    @Override
                    public void complete(Boolean isUIThread, NetRev<List<Map<String, Object>>> rev, String revStr) {
                        loadGoodsListFinished(rev);
                    }
                }
                );
    }

    void loadGoodsListFinished(NetRev<List<Map<String, Object>>> rev) {
        // Both indicators are stopped whatever the outcome, because either a refresh or a
        // load-more may have started this request.
        refLayout.finishLoadMore();
        refLayout.finishRefresh();
        // On failure the list is left as it is, and a failed later page is asked for again next time.
        if (rev.isOK()) {
            List<Map<String, Object>> moreList = rev.getInfo();
            // A reply with fewer rows than PAGE_SIZE, including an empty one, is treated as the
            // last page and turns load-more off.
            if (moreList.size() < UserNet.PAGE_SIZE) {
                refLayout.finishLoadMoreWithNoMoreData();
            }

            // On page one the old rows are dropped, so a refresh replaces the list; later pages
            // only append.
            if (page == 1) {
                list.clear();
            }
            list.addAll(moreList);
            adapter.notifyDataSetChanged();
        } else if (page > 1) {
            page--;
        }
    }

    void getAd() {
        UserNet.getAd(GPub.getUser().getMuch_id(), new Net.NetCallback<Map<String, Object>>() {
            @Override
            public void complete(Boolean isUIThread, NetRev<Map<String, Object>> rev, String revStr) {
                getAdFinished(rev, revStr);
            }
        });
    }

    /**
     * The banner items are parsed from the raw reply text rather than taken from rev, by reading
     * the info_sw list from the top-level JSON object.
     */
    void getAdFinished(NetRev<Map<String, Object>> rev, String revStr) {
        if (rev.isOK()) {
            Gson gson = new Gson();
            try {
                Map<String, Object> dic_w = gson.fromJson(revStr, new TypeToken<Map<String, Object>>(){}.getType());

                List<Object> array = GRead.getList("info_sw", dic_w);

                List<Map<String, Object>> array2 = new ArrayList<>();
                // The raw cast assumes every element is a JSON object; any other element raises a
                // ClassCastException during iteration, which is caught below like a parse error,
                // and the banner is then left unchanged.
                for (Map<String, Object> m : (List<Map<String, Object>>) (List) array) {
                    array2.add(m);
                }


                // The adapter and the indicator both use the host activity as their context, and
                // start() is only called once the adapter is in place.
                banner.setAdapter(new BannerImgAdapter(array2, activity))
                        .setIndicator(new CircleIndicator(activity));
                banner.start();

            } catch (Exception ex) {

            }
        }

    }

    void getNeedleType() {
        // Needle types come from GNeedleHolder's own loader; on success the whole set is read back
        // from the holder and passed to the adapter.
        GNeedleHolder.getAllNeedles(new GNeedleHolder.OnGetNeedleListener() {
            @Override
            public void didGetAllNeedles(boolean success) {
                if (success) {
                    adapter.setNeedleTypeList(GNeedleHolder.getAllNeedles());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    void getNeedleTypeFinished(NetRev<List<Map<String, Object>>> rev) {
        if (rev.isOK()) {
            adapter.setNeedleTypeList(rev.getInfo());
            adapter.notifyDataSetChanged();
        }
    }

    void getHotIP() {
        UserNet.getHotIP(
                GPub.getUser().getMuch_id()
                , new Net.NetCallback<List<Map<String, Object>>>() {
                    @Override
                    public void complete(Boolean isUIThread, NetRev<List<Map<String, Object>>> rev, String revStr) {
                        getHotIPFinished(rev);
                    }
                }
        );
    }

    void getHotIPFinished(NetRev<List<Map<String, Object>>> rev) {
        if (rev.isOK()) {
            // This local list hides the field of the same name, so the paged goods list is not
            // touched.
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i=0; i<rev.getInfo().size(); i++) {
                Map<String, Object> dic = rev.getInfo().get(i);
                String ipid = GRead.getStr("id", dic);
                // The id is compared as text, so only the exact string 6.0 is filtered out.
                if (!ipid.equals("6.0")) { // IP ID为 6.0 时 不显示
                    list.add(dic);
                }
            }

            adapter.setHotIPList(list);
            adapter.notifyDataSetChanged();
        }
    }


    void getHotGoods() {
        // Always page one ordered by sales, independent of the page counter; the result goes to
        // setGoodsList, kept apart from the paged list.
        UserNet.getGoodsList(
                GPub.getUser().getMuch_id(),
                1,
                UserNet.GoodsOrder.SALES,
                new Net.NetCallback<List<Map<String, Object>>>() {
                    @Override
                    public void complete(Boolean isUIThread, NetRev<List<Map<String, Object>>> rev, String revStr) {
                        getHotGoodsFinished(rev);
                    }
                }
        );
    }

    void getHotGoodsFinished(NetRev<List<Map<String, Object>>> rev) {
        if (rev.isOK()) {
            adapter.setGoodsList(rev.getInfo());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before the superclass teardown stops further badge updates for this
        // fragment.
        GNotificationCenter.defaultCenter().unregisterReceiver("GET_USER_INFO", this);
        super.onDestroy();
    }

    @Override
    public void onReceiveNotification(Context context, String name, Intent intent) {
        if (name.equals("GET_USER_INFO")) {
            // The value from getUser_male is shown as the badge count: 3 shows "3", while 0 or a
            // negative value hides the badge.
            int count = GPub.getUser().getUser_male();
            if (count > 0) {
                unreadLa.setText("" + count);
                unreadLa.setVisibility(View.VISIBLE);
            } else {
                unreadLa.setVisibility(View.GONE);
            }
        }
    }
}
