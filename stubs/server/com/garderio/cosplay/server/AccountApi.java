/*
 * Serves the account routes of the server. register binds each path to a handler; every route is
 * open except get_user_info, which needs a session. Each handler reads form fields from a Req,
 * checks them in a fixed order, and returns either Api.error with a message or Api.ok with a
 * message and an optional payload. All state lives in the shared Store: getSmsCode makes the SMS
 * codes that register and resetPassword check, WeChat codes map to open ids, and each successful
 * log-in opens a new session through signedIn.
 */
package com.garderio.cosplay.server;

import com.garderio.cosplay.server.StandInServer.Access;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Log-in and accounts: SMS codes, registration, password log-in and
 * reset, WeChat log-in, the launch images and the current user.
 */
final class AccountApi {
    private final Store s;

    AccountApi(Store s) {
        this.s = s;
    }

    void register(StandInServer.Routes r) {
        r.form("/api/Login/get_sms_code", Access.OPEN, this::getSmsCode);
        r.form("/api/Login/api_reg", Access.OPEN, this::register);
        r.form("/api/Login/api_login", Access.OPEN, this::login);
        r.form("/api/Login/pwd_reset", Access.OPEN, this::resetPassword);
        r.form("/api/Login/app_wxlogin", Access.OPEN, this::wechatLogin);
        r.form("/api/Login/get_app_img", Access.OPEN, this::appImages);
        r.form("/api/User/get_user_info", Access.SESSION, this::userInfo);
    }

    private Object getSmsCode(Req r) {
        String phone = r.str("mobile").trim();
        // Only 11 digits starting with 1 pass, after trimming: "12345678901" is accepted, while
        // "+8612345678901" and a 10-digit number are rejected.
        if (!phone.matches("1\\d{10}")) {
            return Api.error("请输入正确的手机号");
        }
        String code = s.makeSmsCode(phone);
        // The code is written to standard output, so it can be read from the console.
        System.out.println("[stand-in server] SMS code for " + phone + ": " + code);
        return Api.ok("验证码发送成功");
    }

    private Object register(Req r) {
        String phone = r.str("uname").trim();
        String password = r.str("upwd");
        if (phone.isEmpty()) {
            return Api.error("请输入手机号");
        }
        if (password.isEmpty()) {
            return Api.error("请输入密码");
        }
        // A phone that is already registered is turned away before useSmsCode is called, so its
        // code is never checked.
        if (s.accountByPhone(phone) != null) {
            return Api.error("该手机号已注册");
        }
        if (!s.useSmsCode(phone, r.str("code").trim())) {
            return Api.error("验证码错误");
        }
        Store.Account a = s.createAccount(phone, password);
        return Api.ok("注册成功", signedIn(a));
    }

    private Object login(Req r) {
        Store.Account a = s.accountByPhone(r.str("uname").trim());
        if (a == null) {
            return Api.error("该手机号未注册");
        }
        if (!a.password.equals(r.str("upwd"))) {
            return Api.error("密码错误");
        }
        return Api.ok("登录成功", signedIn(a));
    }

    private Object resetPassword(Req r) {
        String phone = r.str("uname").trim();
        Store.Account a = s.accountByPhone(phone);
        if (a == null) {
            return Api.error("该手机号未注册");
        }
        // An empty first password gets the same mismatch error as two passwords that differ.
        if (r.str("upwd1").isEmpty() || !r.str("upwd1").equals(r.str("upwd2"))) {
            return Api.error("两次输入密码不一致");
        }
        if (!s.useSmsCode(phone, r.str("code").trim())) {
            return Api.error("验证码错误");
        }
        a.password = r.str("upwd1");
        return Api.ok("密码修改成功");
    }

    private Object wechatLogin(Req r) {
        // remove lets each WeChat code sign in only once; a code that is not in the map gives null
        // and the error.
        String openId = s.wechatCodes.remove(r.str("code"));
        if (openId == null) {
            return Api.error("微信授权失败，请重试");
        }
        Store.Account a = null;
        // The loop never breaks, so if two accounts share an open id, the last one in iteration
        // order is used.
        for (Store.Account x : s.accounts.values()) {
            if (openId.equals(x.openId)) {
                a = x;
            }
        }
        if (a == null) {
            // An unknown open id gets a new account with an empty phone and password, and a
            // nickname built from its id.
            a = s.createAccount("", "");
            a.openId = openId;
            a.nick = "微信用户" + a.id;
        }
        return Api.ok("登录成功", signedIn(a));
    }

    /** A new session: the user object with its token, as api_reg (token) and api_login (utoken) are read. */
    private Map<String, Object> signedIn(Store.Account a) {
        String token = s.openSession(a).token;
        Map<String, Object> info = s.userInfo(a, token);
        info.put("utoken", token);
        return info;
    }

    private Object appImages(Req r) {
        return Api.ok("", banners(s.appImages));
    }

    private Object userInfo(Req r) {
        return Api.ok("", s.userInfo(r.user, r.token));
    }

    static List<Map<String, Object>> banners(List<Store.Banner> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Banner b : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("playbill_url", b.playbill_url);
            // A null link is sent as an empty string.
            m.put("url", b.url == null ? "" : b.url);
            out.add(m);
        }
        return out;
    }
}
