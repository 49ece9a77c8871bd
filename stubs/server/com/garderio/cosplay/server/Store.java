package com.garderio.cosplay.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in backend's in-memory store: the catalogue read from seed.json (goods, categories,
 * banners, zones, activities, help items, VIP plans, gifts, settings) and everything the app's
 * calls create (accounts, SMS codes, sessions, posts, replies, likes, collections, follows, zone
 * members, orders, payments, wallet records, messages, uploads). reset() drops the state and
 * reloads the seed. Times come from java.time, which reads the real clock even inside
 * Robolectric's sandbox. Callers hold the store's lock (StandInServer serialises every call).
 */
final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final String NEED_LOGIN = "登录失效，请重新登录";

    final String base;
    final SecureRandom random = new SecureRandom();

    // catalogue (seed.json)
    Settings settings;
    List<Needle> needles;
    List<Zone> zones;
    List<Banner> ads;
    List<Banner> zoneAds;
    List<Banner> appImages;
    List<Category> categories;
    List<Goods> goods;
    List<Activity> activities;
    List<Help> help;
    List<VipPlan> vipPlans;
    List<Gift> gifts;

    // state
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> wechatCodes = new HashMap<>();
    final Map<Integer, Post> posts = new LinkedHashMap<>();
    final Map<Integer, Reply> replies = new LinkedHashMap<>();
    final List<Duplex> duplexes = new ArrayList<>();
    final Set<String> follows = new LinkedHashSet<>();
    final Map<Integer, Order> orders = new LinkedHashMap<>();
    final List<Payment> payments = new ArrayList<>();
    final List<Record> records = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<GiftRecord> giftRecords = new ArrayList<>();
    final List<Complaint> complaints = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final List<Petition> petitions = new ArrayList<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    int nextId = 1000;

    Store(String base) {
        this.base = base;
        reset();
    }

    /** Drops all state and reloads the catalogue from seed.json. */
    void reset() {
        accounts.clear();
        smsCodes.clear();
        sessions.clear();
        wechatCodes.clear();
        posts.clear();
        replies.clear();
        duplexes.clear();
        follows.clear();
        orders.clear();
        payments.clear();
        records.clear();
        messages.clear();
        giftRecords.clear();
        complaints.clear();
        withdrawals.clear();
        petitions.clear();
        uploads.clear();
        nextId = 1000;
        loadSeed();
    }

    private void loadSeed() {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path");
            }
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json cannot be read", e);
        }
        // image URLs in the seed name the server's own /img/ path under {base}
        text = text.replace("{base}", base);
        Gson gson = new Gson();
        JsonObject seed = gson.fromJson(text, JsonObject.class);
        settings = gson.fromJson(seed.get("settings"), Settings.class);
        needles = gson.fromJson(seed.get("needles"), new TypeToken<List<Needle>>() {}.getType());
        zones = gson.fromJson(seed.get("zones"), new TypeToken<List<Zone>>() {}.getType());
        ads = gson.fromJson(seed.get("ads"), new TypeToken<List<Banner>>() {}.getType());
        zoneAds = gson.fromJson(seed.get("zone_ads"), new TypeToken<List<Banner>>() {}.getType());
        appImages = gson.fromJson(seed.get("app_images"), new TypeToken<List<Banner>>() {}.getType());
        categories = gson.fromJson(seed.get("categories"), new TypeToken<List<Category>>() {}.getType());
        goods = gson.fromJson(seed.get("goods"), new TypeToken<List<Goods>>() {}.getType());
        activities = gson.fromJson(seed.get("activities"), new TypeToken<List<Activity>>() {}.getType());
        help = gson.fromJson(seed.get("help"), new TypeToken<List<Help>>() {}.getType());
        vipPlans = gson.fromJson(seed.get("vip"), new TypeToken<List<VipPlan>>() {}.getType());
        gifts = gson.fromJson(seed.get("gifts"), new TypeToken<List<Gift>>() {}.getType());
    }

    int newId() {
        return ++nextId;
    }

    // ---- accounts and sessions

    Account accountByPhone(String phone) {
        for (Account a : accounts.values()) {
            if (phone != null && phone.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    Account createAccount(String phone, String password) {
        Account a = new Account();
        a.id = newId();
        a.phone = phone == null ? "" : phone;
        a.password = password == null ? "" : password;
        a.nick = a.phone.length() >= 4 ? "用户" + a.phone.substring(a.phone.length() - 4) : "用户" + a.id;
        a.head = base + "/img/avatar-" + a.id + ".png";
        a.conch = BigDecimal.ZERO;
        a.inviteCode = newInviteCode();
        a.created = LocalDateTime.now();
        accounts.put(a.id, a);
        return a;
    }

    private String newInviteCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                b.append(letters.charAt(random.nextInt(letters.length())));
            }
            String code = b.toString();
            boolean used = false;
            for (Account a : accounts.values()) {
                used |= code.equals(a.inviteCode);
            }
            if (!used) {
                return code;
            }
        }
    }

    Session openSession(Account a) {
        Session s = new Session();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) {
            b.append(String.format("%02x", x));
        }
        s.token = b.toString();
        s.uid = a.id;
        s.expires = LocalDateTime.now().plusDays(settings.session_days);
        sessions.put(s.token, s);
        return s;
    }

    /** The account of a live session, or null for an unknown or expired utoken. */
    Account accountOfToken(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) {
            return null;
        }
        if (s.expires.isBefore(LocalDateTime.now())) {
            sessions.remove(token);
            return null;
        }
        return accounts.get(s.uid);
    }

    String makeSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** Checks and uses up the phone's SMS code. */
    boolean useSmsCode(String phone, String code) {
        String kept = smsCodes.get(phone);
        if (kept == null || !kept.equals(code)) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    // ---- the user object as GUserDto.init and the screens read it

    Map<String, Object> userInfo(Account a, String token) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token == null ? "" : token);
        m.put("id", a.id);
        m.put("much_id", settings.much_id);
        m.put("user_nick_name", a.nick);
        m.put("user_phone", a.phone);
        m.put("login_phone", a.phone);
        m.put("password", a.password);
        m.put("user_wechat_open_id", a.openId == null ? "" : a.openId);
        m.put("gender", a.gender);
        m.put("is_sign", a.signedToday() ? 1 : 0);
        m.put("user_head_sculpture", a.head);
        m.put("user_fs", fansOf(a.id).size());
        m.put("user_track", followingOf(a.id).size());
        m.put("trailing", zonesJoinedBy(a.id).size());
        m.put("is_vip", a.isVip() ? 1 : 0);
        m.put("vip_end_time", a.isVip() ? a.vipEnd.format(DAY) : "");
        m.put("conch", money(a.conch));
        m.put("fraction", String.valueOf(a.fraction));
        m.put("autograph", a.autograph);
        m.put("buyer_name", a.buyerName);
        m.put("buyer_phone", a.buyerPhone);
        m.put("buyer_address", a.buyerAddress);
        m.put("bei_ji", a.exchangesToday());
        m.put("user_male", unreadCount(a.id));
        m.put("tags", a.tags);
        return m;
    }

    // ---- relations

    List<Integer> followingOf(int uid) {
        List<Integer> out = new ArrayList<>();
        for (String f : follows) {
            String[] p = f.split(">");
            if (Integer.parseInt(p[0]) == uid) {
                out.add(Integer.parseInt(p[1]));
            }
        }
        return out;
    }

    List<Integer> fansOf(int uid) {
        List<Integer> out = new ArrayList<>();
        for (String f : follows) {
            String[] p = f.split(">");
            if (Integer.parseInt(p[1]) == uid) {
                out.add(Integer.parseInt(p[0]));
            }
        }
        return out;
    }

    List<Zone> zonesJoinedBy(int uid) {
        List<Zone> out = new ArrayList<>();
        for (Zone z : zones) {
            if (z.members().contains(uid)) {
                out.add(z);
            }
        }
        return out;
    }

    Zone zone(int id) {
        for (Zone z : zones) {
            if (z.id == id) {
                return z;
            }
        }
        return null;
    }

    Needle needle(int id) {
        for (Needle n : needles) {
            if (n.id == id) {
                return n;
            }
        }
        return null;
    }

    Goods goods(int id) {
        for (Goods g : goods) {
            if (g.id == id) {
                return g;
            }
        }
        return null;
    }

    Activity activity(int id) {
        for (Activity x : activities) {
            if (x.id == id) {
                return x;
            }
        }
        return null;
    }

    int unreadCount(int uid) {
        int n = 0;
        for (Message m : messages) {
            if (m.uid == uid && m.status == 0) {
                n++;
            }
        }
        return n;
    }

    void message(int uid, String content, int mailType, int contentId) {
        Message m = new Message();
        m.id = newId();
        m.uid = uid;
        m.content = content;
        m.mailType = mailType;
        m.contentId = contentId;
        m.time = LocalDateTime.now();
        messages.add(m);
    }

    /** A wallet record: tab1 = Q糖 balance, tab2 = points. */
    void record(int uid, String tab, String solution, String finance) {
        Record r = new Record();
        r.id = newId();
        r.uid = uid;
        r.tab = tab;
        r.solution = solution;
        r.finance = finance;
        r.time = LocalDateTime.now();
        records.add(r);
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A decimal from text, or null when the text is no number. */
    static BigDecimal decimal(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- catalogue types (field names as in seed.json)

    static final class Settings {
        int much_id;
        int session_days;
        String title;
        String copyright;
        String cust_phone;
        int conch_convert;
        int fraction_convert;
        int open_withdrawals;
        String lowest_money;
        String payment_tariff;
        String withdraw_notice;
        String post_notice;
        int sign_in_points;
        String recharge_min;
        String conch_per_yuan;
        List<String> admin_phones;
        String wx_appid;
        String wx_mch_id;
        String alipay_app_id;
        String pay_key;
    }

    static final class Needle {
        int id;
        String name;
        String icon;
    }

    static final class Zone {
        int id;
        int needle_id;
        String realm_name;
        String realm_icon;
        String realm_synopsis;
        int attention;
        int owner_id;
        String owner_type;
        private Set<Integer> members;

        Set<Integer> members() {
            if (members == null) {
                members = new LinkedHashSet<>();
            }
            return members;
        }
    }

    static final class Banner {
        String playbill_url;
        String url;
    }

    static final class Category {
        int id;
        String name;
        String icon;
    }

    static final class Goods {
        int id;
        int type_id;
        int product_type;
        String product_name;
        String product_synopsis;
        List<String> product_img;
        String product_price;
        String product_yajin;
        String product_yunfei;
        int open_discount;
        String noble_discount;
        String noble_rebate;
        String max_amount;
        String product_detail;
        int scores;
        int sales_volume;
    }

    static final class Activity {
        int id;
        String title;
        String content;
        String icon;
        String cover;
        String startDateTime;
        String endDateTime;
        int top;
        String share_url;
        private Set<Integer> likes;
        private Set<Integer> collects;

        /** Ended once endDateTime (yyyy-MM-dd HH:mm:ss, or a day) has passed. */
        boolean ended() {
            String end = endDateTime == null ? "" : endDateTime.trim();
            try {
                LocalDateTime t = end.length() > 10
                        ? LocalDateTime.parse(end.replace(' ', 'T'))
                        : LocalDate.parse(end).atTime(23, 59, 59);
                return t.isBefore(LocalDateTime.now());
            } catch (RuntimeException e) {
                return false;
            }
        }

        Set<Integer> likes() {
            if (likes == null) {
                likes = new LinkedHashSet<>();
            }
            return likes;
        }

        Set<Integer> collects() {
            if (collects == null) {
                collects = new LinkedHashSet<>();
            }
            return collects;
        }
    }

    static final class Help {
        int id;
        String trouble;
        String answer;
        int faq;
    }

    static final class VipPlan {
        String hono_name;
        String hono_price;
        int time;
    }

    static final class Gift {
        int id;
        String tr_name;
        String tr_icon;
        String tr_conch;
    }

    // ---- state types

    static final class Account {
        int id;
        String phone;
        String password;
        String openId;
        String nick;
        String head;
        int gender = 1;
        String tags = "";
        String autograph = "";
        String buyerName = "";
        String buyerPhone = "";
        String buyerAddress = "";
        BigDecimal conch;
        int fraction;
        LocalDate signDate;
        int beiJi;
        LocalDate beiJiDate;
        LocalDate vipEnd;
        String inviteCode;
        int invitedBy;
        String lastUpload;
        LocalDateTime created;

        boolean signedToday() {
            return LocalDate.now().equals(signDate);
        }

        boolean isVip() {
            return vipEnd != null && !vipEnd.isBefore(LocalDate.now());
        }

        int exchangesToday() {
            return LocalDate.now().equals(beiJiDate) ? beiJi : 0;
        }
    }

    static final class Session {
        String token;
        int uid;
        LocalDateTime expires;
    }

    static final class Post {
        int id;
        int uid;
        int zoneId;
        int type;
        String title = "";
        String content = "";
        List<String> images = new ArrayList<>();
        String video = "";
        String voice = "";
        String voiceTime = "0";
        int heat;
        int activityId;
        LocalDateTime time;
        LocalDateTime lastReply;
        final Set<Integer> zans = new LinkedHashSet<>();
        final Set<Integer> collects = new LinkedHashSet<>();
    }

    static final class Reply {
        int id;
        int postId;
        int uid;
        int phase;
        int type;
        String content = "";
        String voice = "";
        int voiceTime;
        List<String> images = new ArrayList<>();
        LocalDateTime time;
    }

    static final class Duplex {
        int id;
        int replyId;
        int uid;
        int toUid;
        String content;
        LocalDateTime time;
    }

    static final class Order {
        int id;
        int uid;
        int goodsId;
        String orderNumber;
        String payType;
        boolean paid;
        int status;
        int statusBeforeRefund;
        int refundCount;
        String refundText = "";
        String size;
        String fromDay;
        String endDay;
        String remark;
        String buyerName;
        String buyerPhone;
        String buyerAddress;
        String rent;
        String actualPrice;
        LocalDateTime buyTime;
        String shipment = "";
        LocalDateTime shipTime;
        String backDay = "";
        String backMoney = "";
        String backImg = "";
        String backExp = "";
        String backExpNum = "";
        String backContent = "";
    }

    static final class Payment {
        String number;
        int uid;
        int orderId;
        String kind;
        String payType;
        String money;
        boolean paid;
        LocalDateTime time;
    }

    static final class Record {
        int id;
        int uid;
        String tab;
        String solution;
        String finance;
        LocalDateTime time;
    }

    static final class Message {
        int id;
        int uid;
        String content;
        int status;
        int mailType;
        int contentId;
        LocalDateTime time;
    }

    static final class GiftRecord {
        int fromUid;
        int toUid;
        String name;
        int num;
        LocalDateTime time;
    }

    static final class Complaint {
        int uid;
        int targetId;
        int type;
        String content;
        LocalDateTime time;
    }

    static final class Withdrawal {
        int uid;
        String money;
        String fee;
        String account;
        LocalDateTime time;
    }

    static final class Petition {
        int uid;
        int needleId;
        int zoneId;
        String name;
        String reason;
        boolean owner;
        LocalDateTime time;
    }

    static final class Upload {
        String name;
        String contentType;
        byte[] data;
        int uid;
    }
}
