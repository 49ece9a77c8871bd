package com.garderio.cosplay.server;

import com.garderio.cosplay.server.StandInServer.Access;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The shop's catalogue: the home banners (top-level info_sw),
 * the hot-IP categories, the goods list by category or keyword in one of the app's orders, and
 * goods detail. Sales count the seed's figure plus the paid orders.
 */
final class ShopApi {
    private final Store s;

    ShopApi(Store s) {
        this.s = s;
    }

    void register(StandInServer.Routes r) {
        r.form("/api/User/get_ad", Access.SESSION, this::banners);
        r.form("/api/User/get_shop_type", Access.SESSION, this::categories);
        r.form("/api/User/get_shop_list", Access.SESSION, this::list);
        r.form("/api/User/get_goods", Access.SESSION, this::detail);
    }

    int sales(Store.Goods g) {
        int n = g.sales_volume;
        for (Store.Order o : s.orders.values()) {
            if (o.goodsId == g.id && o.paid) {
                n++;
            }
        }
        return n;
    }

    /** Goods as list rows and the detail read them: prices as numeric text. */
    Map<String, Object> goods(Store.Goods g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("much_id", s.settings.much_id);
        m.put("type_id", g.type_id);
        m.put("product_type", g.product_type);
        m.put("product_name", g.product_name);
        m.put("product_synopsis", g.product_synopsis);
        m.put("product_img", new ArrayList<>(g.product_img));
        m.put("product_price", g.product_price);
        m.put("product_yajin", g.product_yajin);
        m.put("product_yunfei", g.product_yunfei);
        m.put("open_discount", g.open_discount);
        m.put("noble_discount", g.noble_discount);
        m.put("noble_rebate", g.noble_rebate);
        m.put("max_amount", g.max_amount);
        m.put("product_detail", g.product_detail);
        m.put("scores", g.scores);
        m.put("sales_volume", sales(g));
        return m;
    }

    private Object banners(Req r) {
        Map<String, Object> m = Api.ok("");
        m.put("info_sw", AccountApi.banners(s.ads));
        return m;
    }

    private Object categories(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Category c : s.categories) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("name", c.name);
            m.put("icon", c.icon);
            m.put("much_id", s.settings.much_id);
            out.add(m);
        }
        return Api.ok("", out);
    }

    /** type_id 0 = all; kw matches name or synopsis; order is one of the app's three, else by id. */
    private Object list(Req r) {
        int type = r.num("type_id", 0);
        String kw = r.str("kw").trim().toLowerCase(Locale.ROOT);
        List<Store.Goods> all = new ArrayList<>();
        for (Store.Goods g : s.goods) {
            if (type > 0 && g.type_id != type) {
                continue;
            }
            if (!kw.isEmpty() && !(g.product_name + "\n" + g.product_synopsis).toLowerCase(Locale.ROOT).contains(kw)) {
                continue;
            }
            all.add(g);
        }
        // order is SQL text in the app (UserNet.GoodsOrder); only its three values are understood
        Comparator<Store.Goods> byId = Comparator.comparingInt(g -> g.id);
        switch (r.str("order").replaceAll("\\s+", " ").trim().toLowerCase(Locale.ROOT)) {
            case "scores asc, id asc":
                all.sort(Comparator.comparingInt((Store.Goods g) -> g.scores).thenComparing(byId));
                break;
            case "sales_volume desc, id asc":
                all.sort(Comparator.comparingInt((Store.Goods g) -> -sales(g)).thenComparing(byId));
                break;
            case "id desc":
                all.sort(byId.reversed());
                break;
            default:
                all.sort(byId);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Goods g : r.page(all)) {
            out.add(goods(g));
        }
        return Api.ok("", out);
    }

    private Object detail(Req r) {
        Store.Goods g = s.goods(r.num("id", -1));
        if (g == null) {
            return Api.error("商品不存在或已下架");
        }
        return Api.ok("", goods(g));
    }
}
