package com.garderio.cosplay.cat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garderio.cosplay.BannerImgAdapter;
import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.home.GMsgActivity;
import com.garderio.cosplay.login.dto.GUserDto;
import com.garderio.cosplay.net.Net;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNet;
import com.garderio.cosplay.net.UserNetAction;
import com.garderio.cosplay.timeline.GTimeLineSearchActivity;
import com.garderio.cosplay.view.timeline.GTimeLineAdapter;
import com.garderio.cosplay.view.timeline.GTimeLineView;
import com.garderio.qmlkit.tools.GNotificationCenter;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GSegment;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tab with a banner, search and message entries, and four timeline lists switched by the segment.
 * It refreshes on GET_USER_INFO and ACTIVITY_INFO_CHANGED.
 */
public class GCatFrament extends Fragment implements GNotificationCenter.ReceiverInterface {

    BaseActivity activity;
    TextView unreadLa;
    Banner<Map<String,Object>,BannerImgAdapter> banner;
    EditText searchBar;
    ImageView msgBtn;

    GSegment segment;

    GTimeLineView recommendView,dateView,courseView,recruitView;

    /** The system re-creates a fragment through this constructor; its host is then taken in onCreateView. */
    public GCatFrament() {
    }

    public GCatFrament(BaseActivity activity) {
        this.activity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cat,container, false);
        activity = (BaseActivity) getContext();

        segment = view.findViewById(R.id.segment);
        recommendView = view.findViewById(R.id.recommendView);
        dateView = view.findViewById(R.id.dateView);
        courseView = view.findViewById(R.id.courseView);
        recruitView = view.findViewById(R.id.recruitView);
        banner = view.findViewById(R.id.banner);
        searchBar = view.findViewById(R.id.searchBar);
        msgBtn = view.findViewById(R.id.msgBtn);
        unreadLa = view.findViewById(R.id.unreadLa);
        // The badge stays hidden until a GET_USER_INFO notification supplies a positive count.
        unreadLa.setVisibility(View.GONE);


        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GTimeLineSearchActivity.class);
                getContext().startActivity(intent);
            }
        });

        msgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GMsgActivity.class);
                getContext().startActivity(intent);
            }
        });

        // Each list gets its tweet type before any load, because the type selects what it fetches.
        recommendView.setType(UserNet.TweetType.RECOMMEND);
        dateView.setType(UserNet.TweetType.DATE);
        courseView.setType(UserNet.TweetType.COURSE);
        recruitView.setType(UserNet.TweetType.RECRUIT);

        // Exactly one list is visible per index 0–3. Lists are hidden rather than rebuilt, and
        // reloadDataIfEmpty fetches only a list with no data, so switching back keeps its content.
        segment.setOnSelectedIndexChangedListener(new GSegment.OnSelectedIndexChangedListener() {
            @Override
            public void selectedIndexChanged(int index) {
                if (index == 0) {
                    recommendView.setVisibility(View.VISIBLE);
                    dateView.setVisibility(View.GONE);
                    courseView.setVisibility(View.GONE);
                    recruitView.setVisibility(View.GONE);
                    recommendView.reloadDataIfEmpty();
                }
                if (index == 1) {
                    recommendView.setVisibility(View.GONE);
                    dateView.setVisibility(View.VISIBLE);
                    courseView.setVisibility(View.GONE);
                    recruitView.setVisibility(View.GONE);
                    dateView.reloadDataIfEmpty();
                }
                if (index == 2) {
                    recommendView.setVisibility(View.GONE);
                    dateView.setVisibility(View.GONE);
                    courseView.setVisibility(View.VISIBLE);
                    recruitView.setVisibility(View.GONE);
                    courseView.reloadDataIfEmpty();
                }
                if (index == 3) {
                    recommendView.setVisibility(View.GONE);
                    dateView.setVisibility(View.GONE);
                    courseView.setVisibility(View.GONE);
                    recruitView.setVisibility(View.VISIBLE);
                    recruitView.reloadDataIfEmpty();
                }
            }
        });

        // Only the recommend list loads here; the others load when first selected.
        recommendView.reloadData();

        getAd();
        getTopTweet();
        getActivityList();

        // Registered here and removed in onDestroy. GET_USER_INFO arrives each time
        // GPub.loadUserInfo succeeds.
        GNotificationCenter.defaultCenter().registerReceiver("GET_USER_INFO",this);
        GNotificationCenter.defaultCenter().registerReceiver("ACTIVITY_INFO_CHANGED",this);

        return view;

    }



    /**
     * All four lists share the same action tweets. Each list's change listener pushes new data to
     * the other three, never to itself, so an edit in one list does not echo back to it.
     */
    void getActivityList() {
        UserNetAction.INSTANCE.actionList(1, 1, new Function1<NetRev<List<Map<String, Object>>>, Unit>() {
            @Override
            public Unit invoke(NetRev<List<Map<String, Object>>> listNetRev) {
                // A failed reply leaves earlier action tweets and listeners as they were.
                if (listNetRev.isOK()) {
                    Log.e("123232",  "actionListactionListactionListactionList ");
                    List<Map<String, Object>> tweets = listNetRev.getInfo();
                    recommendView.setActionTweets(tweets);
                    recommendView.setOnActionDataChangedListener(new GTimeLineAdapter.OnActionDataChangedListener() {
                        @Override
                        public void didChanged(List<Map<String, Object>> data) {
                            dateView.setActionTweets(data);
                            courseView.setActionTweets(data);
                            recruitView.setActionTweets(data);
                        }
                    });
                    dateView.setActionTweets(tweets);
                    dateView.setOnActionDataChangedListener(new GTimeLineAdapter.OnActionDataChangedListener() {
                        @Override
                        public void didChanged(List<Map<String, Object>> data) {
                            recommendView.setActionTweets(data);
                            courseView.setActionTweets(data);
                            recruitView.setActionTweets(data);
                        }
                    });
                    courseView.setActionTweets(tweets);
                    courseView.setOnActionDataChangedListener(new GTimeLineAdapter.OnActionDataChangedListener() {
                        @Override
                        public void didChanged(List<Map<String, Object>> data) {
                            recommendView.setActionTweets(data);
                            dateView.setActionTweets(data);
                            recruitView.setActionTweets(data);
                        }
                    });
                    recruitView.setActionTweets(tweets);
                    recruitView.setOnActionDataChangedListener(new GTimeLineAdapter.OnActionDataChangedListener() {
                        @Override
                        public void didChanged(List<Map<String, Object>> data) {
                            recommendView.setActionTweets(data);
                            dateView.setActionTweets(data);
                            courseView.setActionTweets(data);
                        }
                    });
                }
                return null;
            }
        });
    }

    void getTopTweet() {
        UserNetAction.INSTANCE.getTopTweet(new Function1<NetRev<Map<String, Object>>, Unit>() {
            @Override
            public Unit invoke(NetRev<Map<String, Object>> mapNetRev) {
                if (mapNetRev.isOK()) {
                    List top;
                    Map<String, Object> map = mapNetRev.getInfo();
                    // The "list" entry is cast without a check, and the same list object is given
                    // to all four views.
                    top = (List) map.get("list");

                    recommendView.setTopTweets(top);
                    dateView.setTopTweets(top);
                    courseView.setTopTweets(top);
                    recruitView.setTopTweets(top);
                }
                return null;
            }
        });
    }

    void getAd() {
        // GPub.getUser() must already be set when this tab is created, because its much id is read
        // here.
        GUserDto user = GPub.getUser();
        UserNet.getAd(user.getMuch_id(), new Net.NetCallback<Map<String, Object>>() {
            @Override
            public void complete(Boolean success, NetRev<Map<String, Object>> rev, String resultString) {
                getAdFinished(rev,resultString);
            }
        });
    }

    /**
     * The banner items are read from "info_sw" at the top level of the raw JSON, not from rev's
     * info. Any parse or cast failure is swallowed, and the banner is then not started.
     */
    void getAdFinished(NetRev<Map<String,Object>> rev,String json) {
        if (rev.isOK()) {
            Gson gson = new Gson();
            try {
                Map<String, Object> map;
                map = gson.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
                List list = GRead.getList("info_sw", map);
                List imgList = new ArrayList<>();
                // Each item must be a Map; any other item throws a ClassCastException, which the
                // catch below swallows.
                for (Object item : list) {
                    imgList.add((Map) item);
                }
                banner.setAdapter(new BannerImgAdapter(imgList,activity))
                        .setIndicator(new CircleIndicator(activity));
                banner.start();
            } catch (Exception ignored) {

            }
        }
    }


    @Override
    public void onDestroy() {
        GNotificationCenter.defaultCenter().unregisterReceiver("GET_USER_INFO",this);
        GNotificationCenter.defaultCenter().unregisterReceiver("ACTIVITY_INFO_CHANGED",this);
        super.onDestroy();
    }

    @Override
    public void onReceiveNotification(@Nullable Context context, @NonNull String name, @Nullable Intent intent) {
        // The badge shows the value of getUser_male() when it is positive and is hidden otherwise.
        if (name.equals("GET_USER_INFO")) {
            GUserDto user = GPub.getUser();
            int count = user.getUser_male();
            if (count > 0) {
                unreadLa.setText("" + count);
                unreadLa.setVisibility(View.VISIBLE);
            } else {
                unreadLa.setVisibility(View.GONE);
            }
        }

        // Reloading the action list refreshes all four lists together.
        if (name.equals("ACTIVITY_INFO_CHANGED")) {
            getActivityList();
        }
    }
}
