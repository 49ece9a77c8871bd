package com.garderio.cosplay.server;

import com.garderio.cosplay.server.StandInServer.Access;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Posts (tweets): the timelines by needle and by zone
 * with their recommended header cards, detail, search, collections, pinned posts, a user's posts by
 * day, like / collect, delete, report, publishing, the posting notice and the per-user settings.
 * Posts are approved when published, so none waits for review.
 */
final class TimelineApi {
    private final Store s;

    TimelineApi(Store s) {
        this.s = s;
    }

    void register(StandInServer.Routes r) {
        r.form("/api/User/get_index_list", Access.SESSION, this::timeline);
        r.form("/api/User/get_article_info", Access.SESSION, this::detail);
        r.form("/api/User/get_search_list", Access.SESSION, this::search);
        r.form("/api/User/get_user_collection", Access.SESSION, this::collection);
        r.form("/api/User/get_placement_top", Access.SESSION, this::pinned);
        r.form("/api/User/get_my_list", Access.SESSION, this::userPosts);
        r.form("/api/User/get_my_list_sh", Access.SESSION, this::userPostsInReview);
        r.form("/api/User/add_user_collect", Access.SESSION, this::collect);
        r.form("/api/User/add_user_zan", Access.SESSION, this::like);
        r.form("/api/User/del_article", Access.SESSION, this::delete);
        r.form("/api/User/add_paper_complaint", Access.SESSION, this::report);
        r.form("/api/User/add_circle", Access.SESSION, this::publish);
        r.form("/api/User/get_post_notice", Access.SESSION, this::notice);
        r.form("/api/User/get_diy", Access.SESSION, this::settings);
    }

    boolean isAdmin(Store.Account a) {
        return s.settings.admin_phones != null && s.settings.admin_phones.contains(a.phone);
    }

    /** A post as the timelines and the detail read it, with the viewer's like and collect. */
    Map<String, Object> tweet(Store.Post p, Store.Account viewer) {
        Store.Account a = s.accounts.get(p.uid);
        Store.Zone z = s.zone(p.zoneId);
        int replies = 0;
        for (Store.Reply x : s.replies.values()) {
            if (x.postId == p.id) {
                replies++;
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("user_id", p.uid);
        m.put("user_nick_name", a.nick);
        m.put("user_head_sculpture", a.head);
        m.put("tags", a.tags);
        m.put("gender", a.gender);
        m.put("tory_id", p.zoneId);
        m.put("realm_name", z == null ? "" : z.realm_name);
        m.put("adapter_time", p.time.format(Store.TIME));
        m.put("study_title", p.title);
        m.put("study_content", p.content);
        m.put("image_part", new ArrayList<>(p.images));
        m.put("study_video", p.video);
        m.put("study_voice", p.voice);
        m.put("study_voice_time", p.voiceTime);
        m.put("study_heat", p.heat);
        m.put("study_repount", replies);
        m.put("info_zan_count", p.zans.size());
        m.put("is_info_zan", p.zans.contains(viewer.id));
        m.put("info_sc_count", p.collects.size());
        m.put("is_info_sc", p.collects.contains(viewer.id));
        m.put("is_open", 1);
        m.put("activity_id", p.activityId);
        return m;
    }

    List<Map<String, Object>> tweets(List<Store.Post> posts, Store.Account viewer) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Post p : posts) {
            out.add(tweet(p, viewer));
        }
        return out;
    }

    List<Store.Post> posts(Predicate<Store.Post> which, Comparator<Store.Post> order) {
        List<Store.Post> out = new ArrayList<>();
        for (Store.Post p : s.posts.values()) {
            if (which.test(p)) {
                out.add(p);
            }
        }
        out.sort(order);
        return out;
    }

    static final Comparator<Store.Post> NEWEST = Comparator.comparing((Store.Post p) -> p.time).reversed()
            .thenComparing(Comparator.comparingInt((Store.Post p) -> p.id).reversed());

    /** By zone (tory_id) or by needle; order_time fatie = by post time, huifu = by last reply. */
    private Object timeline(Req r) {
        int zoneId = r.num("tory_id", 0);
        int needle = r.num("needle", 0);
        Predicate<Store.Post> which;
        if (zoneId > 0) {
            which = p -> p.zoneId == zoneId;
        } else if (needle > 0) {
            which = p -> {
                Store.Zone z = s.zone(p.zoneId);
                return z != null && z.needle_id == needle;
            };
        } else {
            which = p -> true;
        }
        Comparator<Store.Post> order = "huifu".equals(r.str("order_time"))
                ? Comparator.comparing((Store.Post p) -> p.lastReply).reversed().thenComparing(NEWEST)
                : NEWEST;
        List<Store.Post> all = posts(which, order);
        Map<String, Object> reply = Api.ok("", tweets(r.page(all, "index_page"), r.user));
        // the header cards: the filtered posts most liked and collected, on the first page
        List<Store.Post> recommended = new ArrayList<>();
        if (Math.max(1, r.num("index_page", 1)) == 1) {
            for (Store.Post p : all) {
                if (p.zans.size() + p.collects.size() > 0) {
                    recommended.add(p);
                }
            }
            recommended.sort(Comparator.comparingInt((Store.Post p) -> -(p.zans.size() + p.collects.size()))
                    .thenComparing(NEWEST));
        }
        reply.put("home_list", tweets(recommended.subList(0, Math.min(3, recommended.size())), r.user));
        return reply;
    }

    private Object detail(Req r) {
        Store.Post p = s.posts.get(r.num("id", -1));
        if (p == null) {
            return Api.error("动态不存在或已删除");
        }
        p.heat++;
        return Api.ok("", tweet(p, r.user));
    }

    private Object search(Req r) {
        String kw = r.str("search").trim().toLowerCase(Locale.ROOT);
        List<Store.Post> all = posts(p -> {
            if (kw.isEmpty()) {
                return true;
            }
            Store.Zone z = s.zone(p.zoneId);
            String text = p.title + "\n" + p.content + "\n" + s.accounts.get(p.uid).nick + "\n"
                    + (z == null ? "" : z.realm_name);
            return text.toLowerCase(Locale.ROOT).contains(kw);
        }, NEWEST);
        Map<String, Object> reply = Api.ok("", tweets(r.page(all), r.user));
        reply.put("home_list", new ArrayList<>());
        return reply;
    }

    private Object collection(Req r) {
        List<Store.Post> all = posts(p -> p.collects.contains(r.user.id), NEWEST);
        return Api.ok("", tweets(r.page(all), r.user));
    }

    /** Pinned posts: the administrators' posts, newest three. */
    private Object pinned(Req r) {
        List<Store.Post> all = posts(p -> isAdmin(s.accounts.get(p.uid)), NEWEST);
        Map<String, Object> info = new LinkedHashMap<>();
        if (!all.isEmpty()) {
            info.put("list", tweets(all.subList(0, Math.min(3, all.size())), r.user));
        }
        return Api.ok("", info);
    }

    /** A user's posts in day groups {month, day, list}; a page counts groups. */
    private Object userPosts(Req r) {
        int uid = r.num("id", r.user.id);
        List<Map<String, Object>> groups = new ArrayList<>();
        LocalDate current = null;
        List<Map<String, Object>> list = null;
        for (Store.Post p : posts(p -> p.uid == uid, NEWEST)) {
            LocalDate day = p.time.toLocalDate();
            if (!day.equals(current)) {
                current = day;
                list = new ArrayList<>();
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("month", day.getMonthValue() + "月");
                g.put("day", String.format("%02d", day.getDayOfMonth()));
                g.put("list", list);
                groups.add(g);
            }
            list.add(tweet(p, r.user));
        }
        return Api.ok("", r.page(groups));
    }

    /** Posts waiting for review: none, since the stand-in approves a post when it is published. */
    private Object userPostsInReview(Req r) {
        return Api.ok("", new ArrayList<>());
    }

    private Object collect(Req r) {
        Store.Post p = s.posts.get(r.num("id", -1));
        if (p == null) {
            return Api.error("动态不存在或已删除");
        }
        if ("0".equals(r.str("sc_type"))) {
            return p.collects.add(r.user.id) ? Api.ok("收藏成功") : Api.error("您已收藏");
        }
        return p.collects.remove(r.user.id) ? Api.ok("已取消收藏") : Api.error("您未收藏");
    }

    private Object like(Req r) {
        Store.Post p = s.posts.get(r.num("id", -1));
        if (p == null) {
            return Api.error("动态不存在或已删除");
        }
        if ("0".equals(r.str("zan_type"))) {
            return p.zans.add(r.user.id) ? Api.ok("点赞成功") : Api.error("您已点赞");
        }
        return p.zans.remove(r.user.id) ? Api.ok("已取消点赞") : Api.error("您未点赞");
    }

    private Object delete(Req r) {
        Store.Post p = s.posts.get(r.num("paper_id", -1));
        if (p == null) {
            return Api.error("动态不存在或已删除");
        }
        if (p.uid != r.user.id && !isAdmin(r.user)) {
            return Api.error("无权删除该动态");
        }
        s.posts.remove(p.id);
        List<Integer> gone = new ArrayList<>();
        s.replies.values().removeIf(x -> {
            if (x.postId == p.id) {
                gone.add(x.id);
                return true;
            }
            return false;
        });
        s.duplexes.removeIf(d -> gone.contains(d.replyId));
        return Api.ok("删除成功");
    }

    private Object report(Req r) {
        int type = r.num("tale_type", 0);
        int id = r.num("id", -1);
        if (type == 0 ? !s.posts.containsKey(id) : !s.replies.containsKey(id)) {
            return Api.error(type == 0 ? "动态不存在或已删除" : "评论不存在或已删除");
        }
        if (r.str("content").trim().isEmpty()) {
            return Api.error("请输入举报内容");
        }
        Store.Complaint c = new Store.Complaint();
        c.uid = r.user.id;
        c.targetId = id;
        c.type = type;
        c.content = r.str("content").trim();
        c.time = LocalDateTime.now();
        s.complaints.add(c);
        return Api.ok("举报成功，我们会尽快处理");
    }

    /** add_circle: type 0 images, 1 audio (+ images), 2 video; img_arr[...] or file parts carry the images. */
    private Object publish(Req r) {
        Store.Zone z = s.zone(r.num("fa_class", -1));
        if (z == null) {
            return Api.error("请选择圈子");
        }
        if (z.attention == 1 && !z.members().contains(r.user.id)) {
            return Api.error("请先加入该圈子");
        }
        Store.Activity activity = null;
        if (r.has("activity_id")) {
            activity = s.activity(r.num("activity_id", -1));
            if (activity == null) {
                return Api.error("活动不存在");
            }
            if (activity.ended()) {
                return Api.error("活动已结束");
            }
        }
        int type = r.num("type", 0);
        List<String> images = r.all("img_arr\\[\\d*]");
        for (Req.Part f : r.files) {
            String[] t = UploadApi.sniff(f.data, f.fileName);
            Store.Upload u = new Store.Upload();
            u.name = s.newId() + "." + t[0];
            u.contentType = t[1];
            u.data = f.data;
            u.uid = r.user.id;
            s.uploads.put(u.name, u);
            images.add(s.base + "/upload/" + u.name);
        }
        String file = r.str("user_file");
        if ((type == 1 || type == 2) && file.isEmpty()) {
            return Api.error(type == 1 ? "请上传音频" : "请上传视频");
        }
        if (r.str("content").trim().isEmpty() && images.isEmpty() && file.isEmpty()) {
            return Api.error("请输入内容");
        }
        Store.Post p = new Store.Post();
        p.id = s.newId();
        p.uid = r.user.id;
        p.zoneId = z.id;
        p.type = type;
        p.title = r.str("title");
        p.content = r.str("content");
        p.images = images;
        if (type == 1) {
            p.voice = file;
            p.voiceTime = String.valueOf(Math.max(0, r.num("file_ss", 0)));
        } else if (type == 2) {
            p.video = file;
        }
        p.activityId = activity == null ? 0 : activity.id;
        p.time = LocalDateTime.now();
        p.lastReply = p.time;
        s.posts.put(p.id, p);
        return Api.ok("发布成功");
    }

    private Object notice(Req r) {
        Map<String, Object> m = Api.ok("");
        m.put("notice", s.settings.post_notice);
        return m;
    }

    private Object settings(Req r) {
        Map<String, Object> m = Api.ok("");
        m.put("isAdmin", isAdmin(r.user));
        m.put("much_id", s.settings.much_id);
        return m;
    }
}
