package com.garderio.cosplay.server;

import com.garderio.cosplay.server.StandInServer.Access;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Comments, replies to comments and gifts: a post's comments (top-level
 * "huifu"), commenting with text, an image or a voice recording, replies to a comment (top-level
 * "list"), deleting a comment, the gift catalogue with the caller's balance, giving a gift (settled
 * in Q糖 between the two balances) and the gifts received. Comments, replies and gifts leave a
 * message in the receiver's inbox.
 */
final class ReplyApi {
    private final Store s;
    private final TimelineApi timeline;

    ReplyApi(Store s, TimelineApi timeline) {
        this.s = s;
        this.timeline = timeline;
    }

    void register(StandInServer.Routes r) {
        r.form("/api/User/get_article_huifu", Access.SESSION, this::comments);
        r.form("/api/User/add_paper_reply", Access.SESSION, this::comment);
        r.form("/api/User/add_paper_reply_duplex", Access.SESSION, this::replyToComment);
        r.form("/api/User/get_paper_reply_info", Access.SESSION, this::repliesOfComment);
        r.form("/api/User/del_article_huifu", Access.SESSION, this::deleteComment);
        r.form("/api/User/get_liwu", Access.SESSION, this::gifts);
        r.form("/api/User/user_reward", Access.SESSION, this::give);
        r.form("/api/User/get_my_rec", Access.SESSION, this::received);
    }

    private List<Store.Duplex> duplexesOf(int replyId) {
        List<Store.Duplex> out = new ArrayList<>();
        for (Store.Duplex d : s.duplexes) {
            if (d.replyId == replyId) {
                out.add(d);
            }
        }
        return out;
    }

    /** A comment row: both tag and tags, huifu_count as text, the first replies inline. */
    private Map<String, Object> row(Store.Reply x) {
        Store.Account a = s.accounts.get(x.uid);
        List<Store.Duplex> ds = duplexesOf(x.id);
        List<Map<String, Object>> preview = new ArrayList<>();
        for (Store.Duplex d : ds.subList(0, Math.min(3, ds.size()))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_nick_name", s.accounts.get(d.uid).nick);
            m.put("duplex_content", d.content);
            preview.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", x.id);
        m.put("paper_id", x.postId);
        m.put("user_id", x.uid);
        m.put("user_nick_name", a.nick);
        m.put("user_head_sculpture", a.head);
        m.put("tag", a.tags);
        m.put("tags", a.tags);
        m.put("gender", a.gender);
        m.put("phase", x.phase);
        m.put("apter_time", x.time.format(Store.TIME));
        m.put("huifu_count", String.valueOf(ds.size()));
        m.put("reply_type", x.type);
        m.put("reply_content", x.content);
        m.put("reply_voice", x.voice);
        m.put("reply_voice_time", x.voiceTime);
        m.put("image_part", new ArrayList<>(x.images));
        m.put("huifu_huifu", preview);
        return m;
    }

    private Object comments(Req r) {
        Store.Post p = s.posts.get(r.num("id", -1));
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> reply = p == null ? Api.error("动态不存在或已删除") : Api.ok("");
        if (p != null) {
            List<Store.Reply> all = new ArrayList<>();
            for (Store.Reply x : s.replies.values()) {
                if (x.postId == p.id) {
                    all.add(x);
                }
            }
            for (Store.Reply x : r.page(all)) {
                rows.add(row(x));
            }
        }
        reply.put("huifu", rows);
        return reply;
    }

    private Object comment(Req r) {
        Store.Post p = s.posts.get(r.num("id", -1));
        if (p == null) {
            return Api.error("动态不存在或已删除");
        }
        Store.Reply x = new Store.Reply();
        x.type = r.num("reply_type", 0) == 1 ? 1 : 0;
        if (x.type == 1) {
            String file = r.str("file");
            if (!file.startsWith("http")) {
                // the app sends the recording's local path here, not the URL img_upload gave it,
                // so the caller's last upload stands for it
                file = r.user.lastUpload == null ? "" : r.user.lastUpload;
            }
            if (file.isEmpty()) {
                return Api.error("请先录音");
            }
            x.voice = file;
            x.voiceTime = Math.max(0, r.num("file_ss", 0));
        } else {
            x.content = r.str("text").trim();
            x.images = r.all("img_arr\\[\\d*]");
            if (x.content.isEmpty() && x.images.isEmpty()) {
                return Api.error("请输入评论内容");
            }
        }
        int phase = 0;
        for (Store.Reply y : s.replies.values()) {
            if (y.postId == p.id) {
                phase = Math.max(phase, y.phase);
            }
        }
        x.id = s.newId();
        x.postId = p.id;
        x.uid = r.user.id;
        x.phase = phase + 1;
        x.time = LocalDateTime.now();
        s.replies.put(x.id, x);
        p.lastReply = x.time;
        if (p.uid != r.user.id) {
            s.message(p.uid, r.user.nick + " 评论了你的动态", 1, p.id);
        }
        return Api.ok("评论成功");
    }

    private Object replyToComment(Req r) {
        Store.Reply x = s.replies.get(r.num("id", -1));
        if (x == null) {
            return Api.error("评论不存在或已删除");
        }
        String content = r.str("duplex_content").trim();
        if (content.isEmpty()) {
            return Api.error("请输入回复内容");
        }
        Store.Duplex d = new Store.Duplex();
        d.id = s.newId();
        d.replyId = x.id;
        d.uid = r.user.id;
        d.toUid = s.accounts.containsKey(r.num("user_id", -1)) ? r.num("user_id", -1) : x.uid;
        d.content = content;
        d.time = LocalDateTime.now();
        s.duplexes.add(d);
        Store.Post p = s.posts.get(x.postId);
        if (p != null) {
            p.lastReply = d.time;
        }
        if (d.toUid != r.user.id) {
            s.message(d.toUid, r.user.nick + " 回复了你的评论", 1, x.postId);
        }
        return Api.ok("回复成功");
    }

    private Object repliesOfComment(Req r) {
        Store.Reply x = s.replies.get(r.num("id", -1));
        Map<String, Object> reply = x == null ? Api.error("评论不存在或已删除") : Api.ok("");
        List<Map<String, Object>> rows = new ArrayList<>();
        if (x != null) {
            for (Store.Duplex d : r.page(duplexesOf(x.id))) {
                Store.Account a = s.accounts.get(d.uid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", d.id);
                m.put("user_id", d.uid);
                m.put("user_nick_name", a.nick);
                m.put("tags", a.tags);
                m.put("gender", a.gender);
                m.put("user_head_sculpture", a.head);
                m.put("duplex_time", d.time.format(Store.TIME));
                m.put("duplex_content", d.content);
                rows.add(m);
            }
        }
        reply.put("list", rows);
        return reply;
    }

    private Object deleteComment(Req r) {
        Store.Reply x = s.replies.get(r.num("id", -1));
        if (x == null) {
            return Api.error("评论不存在或已删除");
        }
        if (x.uid != r.user.id && !timeline.isAdmin(r.user)) {
            return Api.error("无权删除该评论");
        }
        s.replies.remove(x.id);
        s.duplexes.removeIf(d -> d.replyId == x.id);
        return Api.ok("删除成功");
    }

    private Object gifts(Req r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.Gift g : s.gifts) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g.id);
            m.put("tr_name", g.tr_name);
            m.put("tr_icon", g.tr_icon);
            m.put("tr_conch", g.tr_conch);
            rows.add(m);
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("conch", Store.money(r.user.conch));
        Map<String, Object> reply = Api.ok("", rows);
        reply.put("user_info", user);
        return reply;
    }

    private Object give(Req r) {
        Store.Gift gift = null;
        for (Store.Gift g : s.gifts) {
            if (g.id == r.num("li_id", -1)) {
                gift = g;
            }
        }
        if (gift == null) {
            return Api.error("礼物不存在");
        }
        int num = r.num("num", 0);
        if (num < 1) {
            return Api.error("请选择礼物数量");
        }
        Store.Account to = s.accounts.get(r.num("user_id", -1));
        if (to == null) {
            return Api.error("用户不存在");
        }
        if (to.id == r.user.id) {
            return Api.error("不能给自己送礼物");
        }
        BigDecimal cost = new BigDecimal(gift.tr_conch).multiply(BigDecimal.valueOf(num));
        if (r.user.conch.compareTo(cost) < 0) {
            return Api.error("Q糖余额不足");
        }
        String name = num > 1 ? gift.tr_name + "×" + num : gift.tr_name;
        r.user.conch = r.user.conch.subtract(cost);
        to.conch = to.conch.add(cost);
        s.record(r.user.id, "tab1", "赠送礼物：" + name, "-" + Store.money(cost));
        s.record(to.id, "tab1", "收到礼物：" + name, Store.money(cost));
        Store.GiftRecord g = new Store.GiftRecord();
        g.fromUid = r.user.id;
        g.toUid = to.id;
        g.name = name;
        g.num = num;
        g.time = LocalDateTime.now();
        s.giftRecords.add(g);
        s.message(to.id, r.user.nick + " 赠送您" + name, 0, 0);
        return Api.ok("赠送成功");
    }

    private Object received(Req r) {
        List<Store.GiftRecord> all = new ArrayList<>();
        for (Store.GiftRecord g : s.giftRecords) {
            if (g.toUid == r.user.id) {
                all.add(0, g);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.GiftRecord g : r.page(all)) {
            Store.Account from = s.accounts.get(g.fromUid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_head_sculpture", from.head);
            m.put("user_nick_name", from.nick);
            m.put("bute_time", g.time.format(Store.TIME));
            m.put("bute_name", g.name);
            rows.add(m);
        }
        return Api.ok("", rows);
    }
}
