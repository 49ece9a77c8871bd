/*
 * Holds one server reply, filled by Gson from JSON fields of the same names: status, msg, the
 * typed home_list and info payloads, an optional setting map and a url. Net creates an empty
 * instance for a failed or empty reply. Such an instance keeps the defaults, status fail and the
 * communication-error message, so isOK returns false for it.
 */
package com.garderio.cosplay.net;

import android.text.TextUtils;

import java.util.Map;

public class NetRev<T> {
    private T home_list;  // 首页列表信息，T是个列表
    private String status = "fail";
    private String msg = "通讯异常";
    private T info;  // T是Map<>
    private Map<String, Object> setting = null;
    private String url = "";

    public Map<String, Object> getSetting() {
        return setting;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public T getHome_list() {
        return home_list;
    }

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getInfo() {
        return info;
    }

    public boolean isOK() {
        if(TextUtils.isEmpty(status)) {
            return false;
        }
        return "success".equals(status);
    }

    public boolean needLogin() {
        if(TextUtils.isEmpty(status) || TextUtils.isEmpty(msg)) {
            return false;
        }
        return "error".equals(status) && msg.equals("登录失效，请重新登录");
    }
}
