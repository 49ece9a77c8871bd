/*
 * Wires seven activity routes to handlers that read and change the shared Store. The five form
 * routes need a session; the two JSON toggles are registered with no access level. Applicants are
 * not stored: each call rescans every post for the activity's id, so joined and row make one pass
 * over all posts per activity. List handlers filter Store.activities, page the result through
 * Req.page and shape each entry with row. A toggle adds the viewer's id, or removes it when it was
 * already there, then reports the new state and count.
 */
package com.garderio.cosplay.server;

import com.garderio.cosplay.server.StandInServer.Access;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Activities (events): the form API's lists (all or featured, collected,
 * joined), detail and posts of an activity, and the activity JSON API's like/set and collect/set
 * toggles (NetResp), which the form API's lists then show. A user has joined (applied to) an
 * activity once they published a post in it.
 */
final class ActivityApi {
    private final Store s;
    private final TimelineApi timeline;

    ActivityApi(Store s, TimelineApi timeline) {
        this.s = s;
        this.timeline = timeline;
    }

    void register(StandInServer.Routes r) {
        r.form("/api/User/get_activity_list", Access.SESSION, this::list);
        r.form("/api/User/get_collect_activity_list", Access.SESSION, this::collected);
        r.form("/api/User/get_join_activity_list", Access.SESSION, this::joined);
        r.form("/api/User/get_activity_detail", Access.SESSION, this::detail);
        r.form("/api/User/get_activity_article_list", Access.SESSION, this::posts);
        r.json("/api/activity/v1/like/set", this::like);
        r.json("/api/activity/v1/collect/set", this::collect);
    }

    private Set<Integer> applicants(Store.Activity a) {
        Set<Integer> out = new LinkedHashSet<>();
        for (Store.Post p : s.posts.values()) {
            if (p.activityId == a.id) {
                out.add(p.uid);
            }
        }
        return out;
    }

    /** An activity as the lists and the detail read it: the viewer's flags as JSON numbers. */
    private Map<String, Object> row(Store.Activity a, Store.Account viewer) {
        Set<Integer> applicants = applicants(a);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("title", a.title);
        m.put("content", a.content);
        m.put("icon", a.icon);
        m.put("cover", a.cover);
        m.put("startDateTime", a.startDateTime);
        m.put("endDateTime", a.endDateTime);
        m.put("like", a.likes().contains(viewer.id) ? 1 : 0);
        m.put("likeCount", a.likes().size());
        m.put("apply", applicants.contains(viewer.id) ? 1 : 0);
        m.put("applyCount", applicants.size());
        m.put("collect", a.collects().contains(viewer.id) ? 1 : 0);
        m.put("collectCount", a.collects().size());
        m.put("end", a.ended() ? 1 : 0);
        m.put("top", a.top);
        m.put("share_url", a.share_url == null ? "" : a.share_url);
        return m;
    }

    private Object rows(Req r, List<Store.Activity> all) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Activity a : r.page(all)) {
            out.add(row(a, r.user));
        }
        return Api.ok("", out);
    }

    private Object list(Req r) {
        boolean top = "1".equals(r.str("top"));
        List<Store.Activity> all = new ArrayList<>();
        for (Store.Activity a : s.activities) {
            if (!top || a.top == 1) {
                all.add(a);
            }
        }
        return rows(r, all);
    }

    private Object collected(Req r) {
        List<Store.Activity> all = new ArrayList<>();
        for (Store.Activity a : s.activities) {
            if (a.collects().contains(r.user.id)) {
                all.add(a);
            }
        }
        return rows(r, all);
    }

    private Object joined(Req r) {
        int uid = r.num("uid", r.user.id);
        List<Store.Activity> all = new ArrayList<>();
        for (Store.Activity a : s.activities) {
            if (applicants(a).contains(uid)) {
                all.add(a);
            }
        }
        return rows(r, all);
    }

    private Object detail(Req r) {
        Store.Activity a = s.activity(r.num("activity_id", r.num("id", -1)));
        if (a == null) {
            return Api.error("活动不存在");
        }
        return Api.ok("", row(a, r.user));
    }

    /** sort_type 1 = hot (views and likes), 0 = latest. */
    private Object posts(Req r) {
        int id = r.num("activity_id", -1);
        Comparator<Store.Post> order = "1".equals(r.str("sort_type"))
                ? Comparator.comparingInt((Store.Post p) -> -(p.heat + p.zans.size())).thenComparing(TimelineApi.NEWEST)
                : TimelineApi.NEWEST;
        List<Store.Post> all = timeline.posts(p -> p.activityId == id, order);
        return Api.ok("", timeline.tweets(r.page(all), r.user));
    }

    private Object like(Req r) {
        Store.Activity a = s.activity(r.param("id", -1));
        if (a == null) {
            return Api.resp(404, "活动不存在", null);
        }
        boolean on = a.likes().add(r.user.id) || !a.likes().remove(r.user.id);
        return Api.resp(200, on ? "点赞成功" : "已取消点赞", toggled(a, "like", on, a.likes().size()));
    }

    private Object collect(Req r) {
        Store.Activity a = s.activity(r.param("id", -1));
        if (a == null) {
            return Api.resp(404, "活动不存在", null);
        }
        boolean on = a.collects().add(r.user.id) || !a.collects().remove(r.user.id);
        return Api.resp(200, on ? "收藏成功" : "已取消收藏", toggled(a, "collect", on, a.collects().size()));
    }

    private static Map<String, Object> toggled(Store.Activity a, String key, boolean on, int count) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put(key, on ? 1 : 0);
        m.put(key + "Count", count);
        return m;
    }
}
