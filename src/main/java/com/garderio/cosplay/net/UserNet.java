/*
 * Wraps each server endpoint as a static method that builds a map of string form fields and hands
 * it, with the endpoint path, to Net.form. Every call except login and getSMSCode sends
 * GPub.U_TOKEN. The token is read at call time, so a token stored after login is picked up by
 * later calls. Each map also carries an api field naming the same endpoint in dotted form. The
 * enums turn app choices into the numbers or strings the server expects. A callback's type
 * parameter only documents the expected payload shape, because Net parses replies without that
 * type.
 */
package com.garderio.cosplay.net;

import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserNet extends Net {
    public static final int PAGE_SIZE = 10;
    public enum TweetType {
        RECOMMEND, DATE, COURSE, RECRUIT;
        /**
         * RECOMMEND maps to 1, DATE to 2, COURSE to 3 and RECRUIT to 4. The second timeLineList
         * overload sends this value as the needle field. The final return is reached only for a
         * constant that has no branch.
         */
        int getTypeId() {
            if (this == RECOMMEND) return 1;
            if (this == DATE) return 2;
            if (this == COURSE) return 3;
            if (this == RECRUIT) return 4;
            return 1;
        }
        /**
         * Gives each type its Chinese display label and falls back to the recommend label.
         */
        String getTypeDesc() {
            if (this == RECOMMEND) return "推荐";
            if (this == DATE) return "约单";
            if (this == COURSE) return "教程";
            if (this == RECRUIT) return "招募";
            return "推荐";
        }
    }
    public enum TweetOrder {
        TIME, REPLY
    }
    public enum GoodsOrder {
        SCORE, SALES, ID;
        /**
         * Each constant yields a sort clause that getGoodsList sends verbatim as the order field.
         * For example, SALES sends sales_volume desc, id asc.
         */
        String getDesc() {
            if (this == SCORE) return "scores asc, id asc";
            if (this == SALES) return "sales_volume desc, id asc";
            if (this == ID) return "id desc";
            return "";
        }
    }
    public enum GENDER {
        MALE, FEMALE;

        /**
         * MALE is 1 and FEMALE is 2, the values GUserFansAdapter compares the gender field
         * against. With only two constants, the trailing return 1 is never reached.
         */
        public int toInt() {
            if(this == MALE) {
                return 1;
            } else if(this == FEMALE) {
                return 2;
            }
            return 1;
        }

        /**
         * Returns the icon mipmap for each gender. GUserFansAdapter loads it as a drawable for the
         * gender icon.
         */
        public int getResId() {
            if(this == MALE) {
                return R.mipmap.man;
            } else if(this == FEMALE) {
                return R.mipmap.wuman;
            }
            return R.mipmap.wuman;
        }
    }
    // 登录
    public static void login(String userName, String password, final UserNet.NetCallback<Map<String, Object>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("uname", userName);
        map.put("upwd", password);
        map.put("api","Login.api_login");
        // The path is appended to the base URL in Net.form, and the api field above names the same
        // endpoint.
        String api = "/api/Login/api_login";
        form(api, map, callback);
    }

    // 验证码
    public static void getSMSCode(String mobile, final UserNet.NetCallback<Map<String, Object>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("api","Login.get_sms_code");
        String api = "/api/Login/get_sms_code";
        form(api, map, callback);
    }
    // 获取当期登录用户信息
    public static void getCurrentUserInfo(final UserNet.NetCallback<Map<String, Object>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("utoken", GPub.U_TOKEN);
        map.put("api","User.get_user_info");
        String api = "/api/User/get_user_info";
        form(api, map, callback);
    }

    public static void getAd(int muchId, final UserNet.NetCallback<Map<String, Object>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("utoken", GPub.U_TOKEN);
        // Concatenating with an empty string turns the number into the string a form field needs;
        // for example, muchId 3 is sent as 3.
        map.put("much_id", muchId + "");
        map.put("api","User.get_ad");
        String api = "/api/User/get_ad";
        form(api, map, callback);
    }

    public static void getNeedleType(int muchId, final UserNet.NetCallback<List<Map<String, Object>>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("utoken", GPub.U_TOKEN);
        map.put("much_id", muchId + "");
        map.put("api","User.get_all_needle");
        String api = "/api/User/get_all_needle";
        form(api, map, callback);
    }

    public static void getHotIP(int muchId, final UserNet.NetCallback<List<Map<String, Object>>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("utoken", GPub.U_TOKEN);
        map.put("much_id", muchId + "");
        map.put("api","User.get_shop_type");
        String api = "/api/User/get_shop_type";
        form(api, map, callback);
    }

    public static void getGoodsList(int muchId, int page, GoodsOrder order, final UserNet.NetCallback<List<Map<String, Object>>> callback) {
        // Delegates with typeId 0, so type_id is sent as 0.
        getGoodsList(muchId, 0, page, order, callback);
    }

    public static void getGoodsList(int muchId, int typeId, int page, GoodsOrder order, final UserNet.NetCallback<List<Map<String, Object>>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("utoken", GPub.U_TOKEN);
        map.put("much_id", muchId + "");
        map.put("page", page + "");
        // Every paged request asks for PAGE_SIZE items, which is 10.
        map.put("psize", PAGE_SIZE + "");
        // order must be non-null, because calling getDesc on null throws NullPointerException.
        map.put("order", order.getDesc());
        map.put("type_id", typeId + "");
        map.put("api","User.get_shop_list");
        String api = "/api/User/get_shop_list";
        form(api, map, callback);
    }

    /**
     * Uses the same endpoint and api name as getGoodsList, but sends kw in place of order and
     * type_id.
     */
    public static void getGoodsListByKeyword(int muchId, String kw, int page, final UserNet.NetCallback<List<Map<String, Object>>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("utoken", GPub.U_TOKEN);
        map.put("much_id", muchId + "");
        map.put("page", page + "");
        map.put("psize", PAGE_SIZE + "");
        map.put("kw", kw);
        map.put("api","User.get_shop_list");
        String api = "/api/User/get_shop_list";
        form(api, map, callback);
    }

    public static void getRecommendZone(int muchId, int page, final UserNet.NetCallback<List<Map<String, Object>>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("utoken", GPub.U_TOKEN);
        map.put("much_id", muchId + "");
        map.put("page", page + "");
        map.put("psize", PAGE_SIZE + "");
        map.put("api","User.get_tj_list");
        String api = "/api/User/get_tj_list";
        form(api, map, callback);
    }

    public static void getZoneDetail(int muchId, int id, final UserNet.NetCallback<Map<String, Object>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("utoken", GPub.U_TOKEN);
        map.put("much_id", muchId + "");
        map.put("id", id + "");
        map.put("api","User.get_tory_info");
        String api = "/api/User/get_tory_info";
        form(api, map, callback);
    }

    public static void timeLineList(int muchId, int toryId, int pageIndex, TweetOrder order, final UserNet.NetCallback<List<Map<String, Object>>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("utoken", GPub.U_TOKEN);
        map.put("much_id", muchId + "");
        map.put("tory_id", toryId+"");
        // This endpoint takes its page number as index_page, not page.
        map.put("index_page", pageIndex + "");
        map.put("psize", UserNet.PAGE_SIZE+"");
        // TIME sends order_time fatie and REPLY sends huifu. A null order sends no order_time
        // field at all.
        if(order == TweetOrder.TIME) {
            map.put("order_time", "fatie");
        }
        if(order == TweetOrder.REPLY) {
            map.put("order_time", "huifu");
        }
        map.put("api","User.get_index_list");
        String api = "/api/User/get_index_list";
        form(api, map, callback);
    }
    // 时间轴列表
    public static void timeLineList(int muchId, TweetType type, int pageIndex, final UserNet.NetCallback<List<Map<String, Object>>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("utoken", GPub.U_TOKEN);
        map.put("much_id", muchId + "");
        map.put("index_page", pageIndex + "");
        map.put("psize", UserNet.PAGE_SIZE+"");
        // type must be non-null. This overload sends needle and no tory_id, while the other sends
        // tory_id and no needle. order_time is fixed to fatie here.
        map.put("needle", type.getTypeId()+"");
        map.put("order_time", "fatie");  // fatie/huifu
        map.put("api","User.get_index_list");
        String api = "/api/User/get_index_list";
        form(api, map, callback);
    }

    // 时间轴详情
    public static void timeLineDetail(int muchId, int id, final UserNet.NetCallback<Map<String, Object>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("utoken", GPub.U_TOKEN);
        map.put("much_id", muchId + "");
        map.put("id", id+"");

        map.put("api","User.get_article_info");
        String api = "/api/User/get_article_info";
        form(api, map, callback);
    }

    // 加入部落 或 退出部落
    public static void joinZoneOrNot(int muchId, int toryId, boolean isJoin, final UserNet.NetCallback<Map<String, Object>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("utoken", GPub.U_TOKEN);
        map.put("much_id", muchId + "");
        map.put("tory_id", toryId+"");
        // trailing_text is always empty and trailing_type is always 0 for both join and leave.
        map.put("trailing_text", "");
        map.put("trailing_type", "0");
        // isJoin true sends is_trailing 0, and false sends 1.
        if(isJoin) {
            map.put("is_trailing", "0");
        } else {
            map.put("is_trailing", "1");
        }
        map.put("api","User.set_user_trailing");
        String api = "/api/User/set_user_trailing";
        form(api, map, callback);
    }

    // 收藏动态（动态类型）或 取消收藏
    public static void collectTweetOrNor(int muchId, int id, boolean isCollect, final UserNet.NetCallback<Map<String, Object>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("utoken", GPub.U_TOKEN);
        map.put("much_id", muchId + "");
        map.put("id", id+"");
        // isCollect true sends sc_type 0, and false sends 1.
        if(isCollect) {
            map.put("sc_type", "0");
        } else {
            map.put("sc_type", "1");
        }
        map.put("api","User.add_user_collect");
        String api = "/api/User/add_user_collect";
        form(api, map, callback);
    }
    // 点赞动态或 取消点赞
    public static void likeTweetOrNor(int muchId, int id, boolean isLike, final UserNet.NetCallback<Map<String, Object>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("utoken", GPub.U_TOKEN);
        map.put("much_id", muchId + "");
        map.put("id", id+"");
        // applaud_type is always 0. zan_type is 0 when isLike is true and 1 otherwise.
        map.put("applaud_type", "0");
        if(isLike) {
            map.put("zan_type", "0");
        } else {
            map.put("zan_type", "1");
        }
        map.put("api","User.add_user_zan");
        String api = "/api/User/add_user_zan";
        form(api, map, callback);
    }

    public static void replyList(int muchId, int id, int page, final UserNet.NetCallback<List<Map<String, Object>>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("utoken", GPub.U_TOKEN);
        map.put("much_id", muchId + "");
        map.put("id", id+"");
        map.put("page", page + "");
        map.put("psize", UserNet.PAGE_SIZE+"");
        // show_type is always all, so callers cannot narrow the reply list.
        map.put("show_type", "all");
        map.put("api","User.get_article_huifu");
        String api = "/api/User/get_article_huifu";
        form(api, map, callback);
    }


    // 获取礼物列表
    public static void getGift(int muchId, final UserNet.NetCallback<List<Map<String, Object>>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("utoken", GPub.U_TOKEN);
        map.put("much_id", muchId + "");
        // Sends no page or psize fields, unlike the list calls above.
        map.put("api","User.get_liwu");
        String api = "/api/User/get_liwu";
        form(api, map, callback);
    }

}
