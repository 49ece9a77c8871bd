/*
 * Seeds two posts by the other account, then has the main account collect one of them and activity
 * 2. It opens the collections screen from the mine page. The posts tab shows only the collected
 * post, and the activities tab hides the posts and lists the collected activity.
 */
package com.garderio.cosplay.timeline;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.garderio.cosplay.R;
import com.garderio.cosplay.mine.MineTestBase;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class GMyCollectActivityTest extends MineTestBase {
    @Test
    @SuppressWarnings("unchecked")
    public void myCollectedPostsAndActivities() {
        call(OTHER_PHONE, "/api/User/add_circle", "fa_class", "11", "type", "0", "content", "漫展返图九宫格");
        call(OTHER_PHONE, "/api/User/add_circle", "fa_class", "11", "type", "0", "content", "没有收藏的帖子");
        // get_my_list groups posts by day, and both posts are read from the first group. Their
        // order is not relied on, so the collected one is picked by its content.
        List<Map<String, Object>> days = (List<Map<String, Object>>) call(OTHER_PHONE, "/api/User/get_my_list",
                "id", "" + accountId(OTHER_PHONE)).get("info");
        List<Map<String, Object>> posts = (List<Map<String, Object>>) days.get(0).get("list");
        Map<String, Object> post = posts.get(0).get("study_content").equals("漫展返图九宫格") ? posts.get(0) : posts.get(1);
        call(PHONE, "/api/User/add_user_collect", "id", "" + ((Number) post.get("id")).intValue(), "sc_type", "0");
        activityCall(PHONE, "/api/activity/v1/collect/set", "{\"param\":{\"id\":2}}");
        logIn();

        GMyCollectActivity collect = open(openMine().findViewById(R.id.myCollectItem), GMyCollectActivity.class);
        View tweets = collect.findViewById(R.id.timeLineView);
        waitFor(() -> shows(tweets, "漫展返图九宫格"));
        assertEquals(false, shows(tweets, "没有收藏的帖子"));

        tap(collect.findViewById(R.id.segment), "活动");
        assertEquals(View.GONE, tweets.getVisibility());
        waitFor(() -> shows(collect.findViewById(R.id.actionView), "妆面挑战"));
    }
}
