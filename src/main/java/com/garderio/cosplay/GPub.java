package com.garderio.cosplay;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sytatia.botkit.BotKitClient;
import com.sytatia.botlib.VisitorInfo;
import com.garderio.cosplay.login.GLoginActivity;
import com.garderio.cosplay.login.dto.GUserDto;
import com.garderio.cosplay.net.Net;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNet;
import com.garderio.qmlkit.tools.GNotificationCenter;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Static holder for the session's phone, token and user; the phone and token are stored in the
 * private "cosplayData" preferences.
 */
public class GPub {

    private static final String MY_PRE_NAME = "cosplayData";
    public static String PHONE;
    public static String U_TOKEN;
    // Public for the Kotlin callers that read GPub.user: Kotlin makes no property of the static
    // getUser(). Writers still go through setUser.
    public static GUserDto user;

    /**
     * Stores U_TOKEN and returns it. A null or empty token removes the key instead of storing "",
     * so readToken gives "" either way.
     */
    public static String saveToken() {
        SharedPreferences.Editor edit = GApplication.getApplication().getSharedPreferences(MY_PRE_NAME, Context.MODE_PRIVATE).edit();
        if (TextUtils.isEmpty(U_TOKEN)) {
            edit.remove("utoken");
        } else {
            edit.putString("utoken", U_TOKEN);
            showLogin = false;
        }
        edit.apply();
        return U_TOKEN;
    }

    /**
     * Overwrites U_TOKEN from storage; a missing key yields "", never null.
     */
    public static String readToken() {
        SharedPreferences sp = GApplication.getApplication().getSharedPreferences(MY_PRE_NAME, Context.MODE_PRIVATE);
        U_TOKEN = sp.getString("utoken", "");
        return U_TOKEN;
    }

    /**
     * Same rule as saveToken: a null or empty PHONE removes the "phone" key.
     */
    public static String savePhone() {
        SharedPreferences.Editor edit = GApplication.getApplication().getSharedPreferences(MY_PRE_NAME, Context.MODE_PRIVATE).edit();
        if (TextUtils.isEmpty(PHONE)) {
            edit.remove("phone");
        } else {
            edit.putString("phone", PHONE);
        }
        edit.apply();
        return PHONE;
    }

    public static String readPhone() {
        SharedPreferences sp = GApplication.getApplication().getSharedPreferences(MY_PRE_NAME, Context.MODE_PRIVATE);
        PHONE = sp.getString("phone", "");
        return PHONE;
    }

    /**
     * Posted to the main looper so network callbacks on other threads can call this; the toast is
     * shown on the main thread.
     */
    public static void showMsg(String msg) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GApplication.getApplication(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showNetError() {
        GPub.showMsg("通讯异常");
    }

    public static GUserDto getUser(){
        return user;
    }
    public static void setUser(GUserDto user){
        // Only a non-null user is passed to BotKitClient; setting null clears the field but leaves
        // the last visitor in the client.
        if (user != null) {
            VisitorInfo visitorInfo = new VisitorInfo();
            visitorInfo.userId = user.getId() + "";
            visitorInfo.userName = user.getBuyer_name();
            visitorInfo.nickName = user.getUser_nick_name();
            visitorInfo.phone = user.getUser_phone();
            visitorInfo.remarks = user.getAutograph();
            // The qq field also receives the user id.
            visitorInfo.qq = user.getId() + "";//QQ号
            BotKitClient.getInstance().setVisitor(visitorInfo);
        }
        GPub.user = user;
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 uppercase hex digits; content must not be null.
     */
    public static String md5Decode32(String content) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            // MD5 and UTF-8 are required on every Java platform, so these checked exceptions are
            // only rethrown unchecked.
            throw new RuntimeException("NoSuchAlgorithmException",e);
        }
        byte[] byteArray = null;
        try {
            byteArray = digest.digest(content.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder md5StrBuff = new StringBuilder(byteArray.length * 2);
        for (int i=0; i<byteArray.length;i++) {
            // Masking turns a negative byte such as -1 into 255, so toHexString gives "ff" rather
            // than "ffffffff"; a value below 0x10 gets a leading "0", e.g. 0x0A becomes "0A".
            int intVal = byteArray[i] & 0xff;
            if (intVal < 0x10) {
                md5StrBuff.append("0");
            }
            md5StrBuff.append(Integer.toHexString(intVal));
        }
        return md5StrBuff.toString().toUpperCase();
    }



    /**
     * A null reply, a failed reply or empty info ends silently: no notification is posted and the
     * listener is not called.
     */
    public static void loadUserInfo(OnUserInfoListener listener) {
        UserNet.getCurrentUserInfo(new Net.NetCallback<Map<String, Object>>() {
                    @Override
                    public void complete(Boolean success, NetRev<Map<String, Object>> rev, String json) {
                        if (rev == null) {
                            return;
                        }
                        if (rev.isOK()) {
                            Map<String, Object> data = rev.getInfo();
                            if (data != null) {
                                GUserDto user = new GUserDto();
                                user.init(data);
                                // The user is set before the notification so receivers that read
                                // GPub.getUser() see the new user.
                                setUser(user);
                                GNotificationCenter.defaultCenter().postNotification("GET_USER_INFO");
                                if (listener != null) {
                                    listener.didGetUserInfoFinished();
                                }
                            }
                        }
                    }
                }
        );
    }

    /**
     * With gotoNext true, MainActivity opens once the user info has loaded.
     */
    public static void loadUserInfo(boolean gotoNext) {
        loadUserInfo(new OnUserInfoListener() {
            @Override
            public void didGetUserInfoFinished() {
                if (gotoNext) {
                    gotoMain();
                }
            }
        });
    }

    /**
     * Needs BaseActivity.activity to be non-null to build and start the intent.
     */
    private static void gotoMain() {
        Intent intent = new Intent(BaseActivity.activity, MainActivity.class);
        BaseActivity.activity.startActivity(intent);
        BaseActivity.finishAllActivity();
    }


    /**
     * Once set, tryToGoLogin does nothing until a new session's non-empty token is saved
     * (saveToken clears it).
     */
    private static boolean showLogin;
    public static void tryToGoLogin() {
        if (!showLogin) {
            showLogin = true;
            Intent intent = new Intent(BaseActivity.activity, GLoginActivity.class);
            BaseActivity.activity.startActivity(intent);
            BaseActivity.finishAllActivity();
        }
    }



    public interface OnUserInfoListener {
        public void didGetUserInfoFinished();
    }

}
