package com.garderio.cosplay.server;

import com.garderio.cosplay.server.StandInServer.Access;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Profiles and the social graph: another user's profile with the
 * follow relation, follow / unfollow, following and fans lists, profile and address edits, and the
 * daily sign-in.
 */
final class UserApi {
    private final Store s;

    UserApi(Store s) {
        this.s = s;
    }

    void register(StandInServer.Routes r) {
        r.form("/api/User/get_user_info_my", Access.SESSION, this::profile);
        r.form("/api/User/get_user_cancel", Access.SESSION, this::follow);
        r.form("/api/User/get_follow_fansi", Access.SESSION, this::fans);
        r.form("/api/User/edit_user_info", Access.SESSION, this::editProfile);
        r.form("/api/User/edit_user_address", Access.SESSION, this::editAddress);
        r.form("/api/User/add_user_punch", Access.SESSION, this::signIn);
    }

    private Object profile(Req r) {
        Store.Account a = s.accounts.get(r.num("uid", -1));
        if (a == null) {
            return Api.error("用户不存在");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("user_head_sculpture", a.head);
        m.put("user_nick_name", a.nick);
        m.put("tags", a.tags);
        m.put("autograph", a.autograph);
        m.put("gender", a.gender);
        m.put("user_fs", s.fansOf(a.id).size());
        m.put("user_track", s.followingOf(a.id).size());
        m.put("trailing", s.zonesJoinedBy(a.id).size());
        m.put("is_user", s.follows.contains(r.user.id + ">" + a.id) ? 1 : 0);
        return Api.ok("", m);
    }

    private Object follow(Req r) {
        Store.Account target = s.accounts.get(r.num("uid", -1));
        if (target == null) {
            return Api.error("用户不存在");
        }
        if (target.id == r.user.id) {
            return Api.error("不能关注自己");
        }
        String edge = r.user.id + ">" + target.id;
        if ("0".equals(r.str("is_user"))) {
            if (!s.follows.add(edge)) {
                return Api.error("您已关注该用户");
            }
            s.message(target.id, r.user.nick + " 关注了你", 0, 0);
            return Api.ok("关注成功");
        }
        if (!s.follows.remove(edge)) {
            return Api.error("您未关注该用户");
        }
        return Api.ok("已取消关注");
    }

    private Object fans(Req r) {
        int uid = r.num("uid", r.user.id);
        List<Integer> ids = r.num("type", 1) == 2 ? s.fansOf(uid) : s.followingOf(uid);
        Collections.reverse(ids);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int id : r.page(ids)) {
            Store.Account a = s.accounts.get(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("user_nick_name", a.nick);
            m.put("user_head_sculpture", a.head);
            m.put("autograph", a.autograph);
            m.put("gender", a.gender);
            rows.add(m);
        }
        return Api.ok("", rows);
    }

    private Object editProfile(Req r) {
        String nick = r.str("nick_name").trim();
        if (nick.isEmpty()) {
            return Api.error("请输入昵称");
        }
        r.user.nick = nick;
        r.user.autograph = r.str("autograph");
        if (!r.str("img").isEmpty()) {
            r.user.head = r.str("img");
        }
        r.user.tags = r.str("tags");
        int gender = r.num("gender", r.user.gender);
        if (gender == 1 || gender == 2) {
            r.user.gender = gender;
        }
        return Api.ok("保存成功");
    }

    private Object editAddress(Req r) {
        String name = r.str("buyer_name").trim();
        String phone = r.str("buyer_phone").trim();
        String address = r.str("buyer_address").trim();
        if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) {
            return Api.error("请填写完整的收货信息");
        }
        r.user.buyerName = name;
        r.user.buyerPhone = phone;
        r.user.buyerAddress = address;
        return Api.ok("保存成功");
    }

    private Object signIn(Req r) {
        if (r.user.signedToday()) {
            return Api.error("今天已经签到过了");
        }
        int points = s.settings.sign_in_points;
        r.user.signDate = LocalDate.now();
        r.user.fraction += points;
        s.record(r.user.id, "tab2", "每日签到", String.valueOf(points));
        return Api.ok("签到成功，获得" + points + "积分");
    }
}
