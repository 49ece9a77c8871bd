package com.garderio.cosplay.server;

import com.garderio.cosplay.server.StandInServer.Access;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Needles (plazas) and zones (circles): the needle list with its
 * zones, recommended zones, a user's zones, zone detail, join / leave, zone applications (taken at
 * once: the stand-in has no moderator) and the zones a user manages.
 */
final class ZoneApi {
    private final Store s;

    ZoneApi(Store s) {
        this.s = s;
    }

    void register(StandInServer.Routes r) {
        r.form("/api/User/quanzi_image", Access.SESSION, this::zoneBanners);
        r.form("/api/User/get_all_needle", Access.SESSION, this::needles);
        r.form("/api/User/get_tj_list", Access.SESSION, this::recommended);
        r.form("/api/User/get_right_needle", Access.SESSION, this::userZones);
        r.form("/api/User/get_tory_info", Access.SESSION, this::detail);
        r.form("/api/User/set_user_trailing", Access.SESSION, this::join);
        r.form("/api/User/add_territory_petition", Access.SESSION, this::apply);
        r.form("/api/User/user_mastert", Access.SESSION, this::managed);
    }

    int postCount(Store.Zone z) {
        int n = 0;
        for (Store.Post p : s.posts.values()) {
            if (p.zoneId == z.id) {
                n++;
            }
        }
        return n;
    }

    /** A zone row of the lists: counters and is_trailing as JSON numbers (or, numbersAsText, as integer strings). */
    private Map<String, Object> row(Store.Zone z, Store.Account viewer, boolean numbersAsText) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", z.id);
        m.put("realm_name", z.realm_name);
        m.put("realm_icon", z.realm_icon);
        m.put("realm_synopsis", z.realm_synopsis == null ? "" : z.realm_synopsis);
        int concern = z.members().size();
        int papers = postCount(z);
        m.put("concern", numbersAsText ? String.valueOf(concern) : concern);
        m.put("is_paper_count", numbersAsText ? String.valueOf(papers) : papers);
        m.put("is_trailing", z.members().contains(viewer.id) ? 1 : 0);
        return m;
    }

    private Object zoneBanners(Req r) {
        return Api.ok("", AccountApi.banners(s.zoneAds));
    }

    private Object needles(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Needle n : s.needles) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", n.id);
            m.put("name", n.name);
            m.put("icon", n.icon);
            List<Map<String, Object>> children = new ArrayList<>();
            for (Store.Zone z : s.zones) {
                if (z.needle_id == n.id) {
                    children.add(row(z, r.user, false));
                }
            }
            m.put("children", children);
            out.add(m);
        }
        return Api.ok("", out);
    }

    private Object recommended(Req r) {
        List<Store.Zone> list = new ArrayList<>(s.zones);
        list.sort(Comparator.comparingInt((Store.Zone z) -> -(z.members().size() + postCount(z)))
                .thenComparingInt(z -> z.id));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Zone z : r.page(list)) {
            out.add(row(z, r.user, false));
        }
        return Api.ok("", out);
    }

    /** The zones uid joined; with cat_add=1 the zones the caller may post in (joined, or open to all). */
    private Object userZones(Req r) {
        List<Store.Zone> list = new ArrayList<>();
        if ("1".equals(r.str("cat_add"))) {
            list.addAll(s.zonesJoinedBy(r.user.id));
            for (Store.Zone z : s.zones) {
                if (z.attention == 0 && !list.contains(z)) {
                    list.add(z);
                }
            }
        } else {
            list.addAll(s.zonesJoinedBy(r.num("uid", r.user.id)));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Zone z : r.page(list)) {
            out.add(row(z, r.user, true));
        }
        return Api.ok("", out);
    }

    private Object detail(Req r) {
        Store.Zone z = s.zone(r.num("id", -1));
        if (z == null) {
            return Api.error("圈子不存在");
        }
        Map<String, Object> m = row(z, r.user, false);
        m.put("is_trailing", z.members().contains(r.user.id));
        return Api.ok("", m);
    }

    private Object join(Req r) {
        Store.Zone z = s.zone(r.num("tory_id", -1));
        if (z == null) {
            return Api.error("圈子不存在");
        }
        if ("0".equals(r.str("is_trailing"))) {
            if (!z.members().add(r.user.id)) {
                return Api.error("您已加入该圈子");
            }
            return Api.ok("加入成功");
        }
        if (z.owner_id == r.user.id && "da".equals(z.owner_type)) {
            return Api.error("圈主不能退出圈子");
        }
        if (!z.members().remove(r.user.id)) {
            return Api.error("您未加入该圈子");
        }
        return Api.ok("已退出圈子");
    }

    private Object apply(Req r) {
        Store.Needle n = s.needle(r.num("needle_id", -1));
        if (n == null) {
            return Api.error("请选择圈子所属的广场");
        }
        String name = r.str("realm_name").trim();
        if (name.isEmpty()) {
            return Api.error("请输入圈子名称");
        }
        if (r.str("realm_icon").isEmpty()) {
            return Api.error("请上传圈子图标");
        }
        for (Store.Zone z : s.zones) {
            if (z.realm_name.equals(name)) {
                return Api.error("圈子名称已存在");
            }
        }
        Store.Zone z = new Store.Zone();
        z.id = s.newId();
        z.needle_id = n.id;
        z.realm_name = name;
        z.realm_icon = r.str("realm_icon");
        z.realm_synopsis = r.str("realm_synopsis");
        z.attention = "1".equals(r.str("attention")) ? 1 : 0;
        z.owner_id = r.user.id;
        z.owner_type = "1".equals(r.str("is_gnaw_qulord")) ? "da" : "xiao";
        z.members().add(r.user.id);
        s.zones.add(z);
        Store.Petition p = new Store.Petition();
        p.uid = r.user.id;
        p.needleId = n.id;
        p.zoneId = z.id;
        p.name = name;
        p.reason = r.str("solicit_origin");
        p.owner = "da".equals(z.owner_type);
        p.time = LocalDateTime.now();
        s.petitions.add(p);
        return Api.ok("申请已通过，圈子已创建");
    }

    private Object managed(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Zone z : s.zones) {
            if (z.owner_id == r.user.id) {
                Map<String, Object> m = row(z, r.user, false);
                m.put("tory_id", z.id);
                m.put("is_type", z.owner_type);
                out.add(m);
            }
        }
        return Api.ok("", out);
    }
}
