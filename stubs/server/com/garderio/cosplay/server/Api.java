package com.garderio.cosplay.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The two reply envelopes of the stand-in backend: NetRev for the form API (status "success" /
 * "error", msg, info, home_list, url) and NetResp for the key and activity JSON API (status 200,
 * message, data).
 */
final class Api {
    private Api() {
    }

    /** Answers one request; the reply is a map (sent as JSON) or a ready JSON string. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static Map<String, Object> ok(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "success");
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> ok(String msg, Object info) {
        Map<String, Object> m = ok(msg);
        m.put("info", info);
        return m;
    }

    static Map<String, Object> error(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "error");
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> needLogin() {
        return error(Store.NEED_LOGIN);
    }

    /** NetResp: status 200 is success. */
    static Map<String, Object> resp(int status, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        if (data != null) {
            m.put("data", data);
        }
        m.put("last", false);
        return m;
    }
}
