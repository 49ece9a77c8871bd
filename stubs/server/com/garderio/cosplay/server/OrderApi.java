package com.garderio.cosplay.server;

import com.garderio.cosplay.server.StandInServer.Access;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Orders and payments: placing an order, the order lists by status,
 * order detail, refund request and its cancel, returning rented goods, and topping up Q糖. A Q糖
 * (qpay) order is settled at once against the balance; every other payment (WeChat Pay, WeChat
 * pay-score, Alipay, top-ups) is recorded unpaid and answered with the parameters its SDK takes,
 * signed with the seed's pay key: the providers never call back here, so settle() (the accessor)
 * stands for their notification.
 */
final class OrderApi {
    static final Set<String> SIZES = Set.of("S", "M", "L", "XL", "XXL");
    static final Set<String> PAY_TYPES = Set.of("wxpay", "wxfenpay", "alipay", "alipay_credit", "qpay");
    private static final DateTimeFormatter NUMBER = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final Store s;
    private final ShopApi shop;

    OrderApi(Store s, ShopApi shop) {
        this.s = s;
        this.shop = shop;
    }

    void register(StandInServer.Routes r) {
        r.form("/api/User/exchange_goods_do", Access.SESSION, this::order);
        r.form("/api/User/get_order_list", Access.SESSION, this::list);
        r.form("/api/User/get_my_order", Access.SESSION, this::detail);
        r.form("/api/User/order_refund", Access.SESSION, this::refund);
        r.form("/api/User/refund_del_do", Access.SESSION, this::cancelRefund);
        r.form("/api/User/exchange_back", Access.SESSION, this::giveBack);
        r.form("/api/Pay/do_pay", Access.SESSION, this::recharge);
    }

    private Object order(Req r) {
        Store.Goods g = s.goods(r.num("id", -1));
        if (g == null) {
            return Api.error("商品不存在或已下架");
        }
        String payType = r.str("pay_type");
        if (!PAY_TYPES.contains(payType)) {
            return Api.error("请选择支付方式");
        }
        if (g.product_type == 6 && !"qpay".equals(payType)) {
            return Api.error("该商品仅支持Q糖兑换");
        }
        if (g.product_type != 6 && "qpay".equals(payType)) {
            return Api.error("该商品不支持Q糖支付");
        }
        String name = r.str("real_name").trim();
        String phone = r.str("phone").trim();
        String address = r.str("address").trim();
        if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) {
            return Api.error("请填写收货地址");
        }
        String size = r.str("size").trim().toUpperCase();
        if (!SIZES.contains(size)) {
            return Api.error("请选择尺码");
        }
        LocalDate from;
        LocalDate end;
        try {
            from = LocalDate.parse(r.str("from_day").trim());
            end = LocalDate.parse(r.str("end_day").trim());
        } catch (RuntimeException e) {
            return Api.error("请选择租期");
        }
        if (from.isBefore(LocalDate.now().plusDays(1))) {
            return Api.error("租期最早从明天开始");
        }
        long days = ChronoUnit.DAYS.between(from, end) + 1;
        BigDecimal price = new BigDecimal(g.product_price);
        BigDecimal rent;
        BigDecimal actual;
        if (g.product_type == 6) {
            rent = price;
            actual = price;
        } else {
            if (days < 3) {
                return Api.error("租期至少3天");
            }
            BigDecimal discount = g.open_discount != 0 && Store.decimal(g.noble_discount) != null
                    ? new BigDecimal(g.noble_discount) : BigDecimal.ONE;
            rent = price.multiply(BigDecimal.valueOf(days)).multiply(discount);
            actual = rent.add(new BigDecimal(g.product_yajin)).add(new BigDecimal(g.product_yunfei));
            if ("wxfenpay".equals(payType) && Store.decimal(g.max_amount) != null
                    && new BigDecimal(g.product_yajin).compareTo(new BigDecimal(g.max_amount)) > 0) {
                return Api.error("押金超出微信支付分额度，请选择其他支付方式");
            }
        }
        if ("qpay".equals(payType) && r.user.conch.compareTo(actual) < 0) {
            return Api.error("Q糖余额不足");
        }
        Store.Order o = new Store.Order();
        o.id = s.newId();
        o.uid = r.user.id;
        o.goodsId = g.id;
        o.buyTime = LocalDateTime.now();
        o.orderNumber = o.buyTime.format(NUMBER) + o.id;
        o.payType = payType;
        o.size = size;
        o.fromDay = from.format(Store.DAY);
        o.endDay = end.format(Store.DAY);
        o.remark = r.str("remark");
        o.buyerName = name;
        o.buyerPhone = phone;
        o.buyerAddress = address;
        o.rent = Store.money(rent);
        o.actualPrice = Store.money(actual);
        o.status = 0;
        s.orders.put(o.id, o);
        if ("qpay".equals(payType)) {
            r.user.conch = r.user.conch.subtract(actual);
            s.record(r.user.id, "tab1", "兑换商品：" + g.product_name, "-" + Store.money(actual));
            paid(o);
            return Api.ok("兑换成功");
        }
        Store.Payment p = payment(r.user, "order", payType, o.actualPrice);
        p.orderId = o.id;
        String subject = g.product_name;
        switch (payType) {
            case "wxpay":
                return Api.ok("下单成功，请完成支付", wechatPay(p));
            case "wxfenpay":
                return Api.ok("下单成功，请确认微信支付分", payScore(p));
            default:
                return Api.ok("下单成功，请完成支付", alipay(p, subject));
        }
    }

    /** A payment's effect once it is paid: the order counts as sold and its points are given. */
    void paid(Store.Order o) {
        o.paid = true;
        Store.Goods g = s.goods(o.goodsId);
        BigDecimal rebate = g == null ? null : Store.decimal(g.noble_rebate);
        if (rebate != null && rebate.signum() > 0) {
            Store.Account a = s.accounts.get(o.uid);
            a.fraction += rebate.intValue();
            s.record(a.id, "tab2", "购物赠送积分", String.valueOf(rebate.intValue()));
        }
    }

    /** Settles the account's unpaid payments as the providers' notifications would; returns how many. */
    int settle(Store.Account a) {
        int n = 0;
        for (Store.Payment p : s.payments) {
            if (p.uid != a.id || p.paid) {
                continue;
            }
            p.paid = true;
            n++;
            if ("order".equals(p.kind)) {
                Store.Order o = s.orders.get(p.orderId);
                if (o != null) {
                    paid(o);
                }
            } else {
                BigDecimal conch = new BigDecimal(p.money).multiply(new BigDecimal(s.settings.conch_per_yuan));
                a.conch = a.conch.add(conch);
                s.record(a.id, "tab1", "充值", Store.money(conch));
            }
        }
        return n;
    }

    private Store.Payment payment(Store.Account a, String kind, String payType, String money) {
        Store.Payment p = new Store.Payment();
        p.time = LocalDateTime.now();
        p.number = p.time.format(NUMBER) + s.newId();
        p.uid = a.id;
        p.kind = kind;
        p.payType = payType;
        p.money = money;
        s.payments.add(p);
        return p;
    }

    private String nonce() {
        return Long.toHexString(s.random.nextLong() & Long.MAX_VALUE);
    }

    /** WeChat's v2 signature: MD5 of the sorted fields and the key, upper-case hex. */
    private String sign(Map<String, Object> fields) {
        // Every field goes into the signed string here, empty values included, whereas WeChat
        // Pay's v2 signature leaves out parameters whose value is empty.
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(fields).entrySet()) {
            b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        b.append("key=").append(s.settings.pay_key);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", x));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> wechatPay(Store.Payment p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appid", s.settings.wx_appid);
        m.put("partnerid", s.settings.wx_mch_id);
        // The prepay_id is made here from the local payment number, whereas with WeChat Pay the
        // prepay_id is issued by WeChat in answer to the merchant's unified order request.
        m.put("prepay_id", "wx" + p.number);
        m.put("nonce_str", nonce());
        m.put("timestamp", Instant.now().getEpochSecond());
        m.put("package", "Sign=WXPay");
        m.put("sign", sign(m));
        return m;
    }

    private Map<String, Object> payScore(Store.Payment p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("mch_id", s.settings.wx_mch_id);
        m.put("package", "out_order_no=" + p.number);
        m.put("timestamp", Instant.now().getEpochSecond());
        m.put("nonce_str", nonce());
        m.put("sign_type", "MD5");
        m.put("sign", sign(m));
        return m;
    }

    /** The order string that Alipay's PayTask.payV2 takes. */
    private String alipay(Store.Payment p, String subject) {
        Map<String, Object> m = new TreeMap<>();
        m.put("app_id", s.settings.alipay_app_id);
        m.put("biz_content", "{\"out_trade_no\":\"" + p.number + "\",\"total_amount\":\"" + p.money
                + "\",\"subject\":\"" + subject.replace("\"", "") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
        m.put("charset", "utf-8");
        m.put("method", "alipay.trade.app.pay");
        // The order string is signed with sign(), the WeChat-style MD5 with "key=" appended,
        // whereas Alipay's open platform signs app payment requests with RSA or RSA2 and the app's
        // private key.
        m.put("sign_type", "MD5");
        m.put("timestamp", p.time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        m.put("version", "1.0");
        m.put("sign", sign(m));
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            if (b.length() > 0) {
                b.append('&');
            }
            b.append(e.getKey()).append('=')
                    .append(java.net.URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
        }
        return b.toString();
    }

    /** An order as the list rows and the detail read it: product_img as one URL. */
    private Map<String, Object> row(Store.Order o) {
        Store.Goods g = s.goods(o.goodsId);
        Map<String, Object> goods = g == null ? new LinkedHashMap<>() : shop.goods(g);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("goods_id", o.goodsId);
        Object imgs = goods.get("product_img");
        m.put("product_img", imgs instanceof List && !((List<?>) imgs).isEmpty() ? ((List<?>) imgs).get(0) : "");
        m.put("product_name", goods.getOrDefault("product_name", ""));
        m.put("product_type", goods.getOrDefault("product_type", 0));
        m.put("product_price", goods.getOrDefault("product_price", ""));
        m.put("product_yajin", goods.getOrDefault("product_yajin", ""));
        m.put("product_yunfei", goods.getOrDefault("product_yunfei", ""));
        m.put("product_rebate", goods.getOrDefault("noble_rebate", ""));
        // a Pay Score order whose authorisation WeChat confirmed reads as wxfen_paydone
        boolean scoreDone = o.paid && "wxfenpay".equals(o.payType);
        m.put("pay_type", scoreDone ? "wxfen_paydone" : o.payType);
        m.put("order_status", scoreDone ? "wxfen_paydone" : o.paid ? "paid" : "unpaid");
        m.put("status", o.status);
        m.put("refund_count", o.refundCount);
        m.put("order_number", o.orderNumber);
        m.put("buy_time", o.buyTime.format(Store.TIME));
        m.put("size", o.size);
        m.put("actual_price", o.actualPrice);
        m.put("from_day", o.fromDay);
        m.put("end_day", o.endDay);
        m.put("remark", o.remark);
        m.put("buyer_name", o.buyerName);
        m.put("buyer_phone", o.buyerPhone);
        m.put("buyer_address", o.buyerAddress);
        m.put("shipment", o.shipment);
        m.put("ship_time", o.shipTime == null ? "" : o.shipTime.format(Store.TIME));
        m.put("back_day", o.backDay);
        m.put("back_money", o.backMoney);
        return m;
    }

    /** order_type tab1..tab5 = status 0..4 (待发货, 已发货, 待退款, 已退款, 已完成); paid orders only. */
    private Object list(Req r) {
        String type = r.str("order_type");
        int status = type.matches("tab[1-5]") ? type.charAt(3) - '1' : 0;
        List<Store.Order> all = new ArrayList<>();
        for (Store.Order o : s.orders.values()) {
            if (o.uid == r.user.id && o.paid && o.status == status) {
                all.add(0, o);
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Order o : r.page(all)) {
            out.add(row(o));
        }
        return Api.ok("", out);
    }

    private Store.Order own(Req r, String key) {
        Store.Order o = s.orders.get(r.num(key, -1));
        return o == null || o.uid != r.user.id ? null : o;
    }

    private Object detail(Req r) {
        Store.Order o = own(r, "id");
        return o == null ? Api.error("订单不存在") : Api.ok("", row(o));
    }

    private Object refund(Req r) {
        Store.Order o = own(r, "id");
        if (o == null || !o.paid) {
            return Api.error("订单不存在");
        }
        if (o.status > 1 || o.refundCount != 0) {
            return Api.error("该订单不能申请退款");
        }
        if (r.str("refund_text").trim().isEmpty()) {
            return Api.error("请输入退款原因");
        }
        o.statusBeforeRefund = o.status;
        o.status = 2;
        o.refundCount++;
        o.refundText = r.str("refund_text").trim();
        return Api.ok("退款申请已提交");
    }

    private Object cancelRefund(Req r) {
        Store.Order o = own(r, "id");
        if (o == null || o.status != 2) {
            return Api.error("该订单没有待处理的退款申请");
        }
        o.status = o.statusBeforeRefund;
        o.refundCount = 0;
        o.refundText = "";
        return Api.ok("已取消退款申请");
    }

    /** A shipped rental comes back: the return is recorded, the deposit is refunded and the order completes. */
    private Object giveBack(Req r) {
        Store.Order o = own(r, "order_id");
        if (o == null) {
            return Api.error("订单不存在");
        }
        Store.Goods g = s.goods(o.goodsId);
        if (o.status != 1 || "qpay".equals(o.payType) || g != null && g.product_type == 6) {
            return Api.error("该订单当前不能归还");
        }
        if (r.str("exp").trim().isEmpty() || r.str("expnum").trim().isEmpty()) {
            return Api.error("请填写快递公司与快递单号");
        }
        if (r.str("back_img").isEmpty()) {
            return Api.error("请上传服装照片");
        }
        o.backImg = r.str("back_img");
        o.backExp = r.str("exp").trim();
        o.backExpNum = r.str("expnum").trim();
        o.backContent = r.str("content");
        o.backDay = LocalDate.now().format(Store.DAY);
        o.backMoney = g == null ? "0.00" : g.product_yajin;
        o.status = 4;
        return Api.ok("归还信息已提交");
    }

    private Object recharge(Req r) {
        BigDecimal money = Store.decimal(r.str("money"));
        if (money == null || money.signum() <= 0 || money.compareTo(new BigDecimal(s.settings.recharge_min)) < 0) {
            return Api.error("请输入正确的充值金额");
        }
        String payType = r.str("pay_type");
        if (!"alipay".equals(payType) && !"wx_app_pay".equals(payType)) {
            return Api.error("请选择支付方式");
        }
        Store.Payment p = payment(r.user, "recharge", payType, Store.money(money));
        if ("alipay".equals(payType)) {
            return Api.ok("", alipay(p, "Q糖充值"));
        }
        return Api.ok("", wechatPay(p));
    }
}
