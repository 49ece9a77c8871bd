/*
 * Logs a user in either with phone and password or through WeChat authorization. Password login
 * checks both inputs and calls UserNet.login, then stores the returned utoken and the phone in
 * GPub and saves them. It then loads the user info and, when that finishes, opens MainActivity.
 * WeChat login sends an auth request through the application's WeChat API; the code comes back as
 * a "WECHAT_LOGIN_GET_DODE" notification, which this activity listens for between onCreate and
 * onDestroy, and UserNetAction exchanges it for a token. Two text links open the register and
 * password-reset screens.
 */
package com.garderio.cosplay.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.GApplication;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.MainActivity;
import com.garderio.cosplay.R;
import com.garderio.cosplay.net.Net;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNet;
import com.garderio.cosplay.net.UserNetAction;
import com.garderio.qmlkit.tools.GNotificationCenter;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImgLabel;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GLoginActivity extends BaseActivity implements GNotificationCenter.ReceiverInterface {

    @BindView(R.id.phoneInput)
    EditText phoneInput;
    @BindView(R.id.psdInput)
    EditText psdInput;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.forgetLa)
    TextView forgetLa;
    @BindView(R.id.registerLa)
    TextView registerLa;
    @BindView(R.id.wechatView)
    GImgLabel wechatView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate, so the notification center stops calling this
        // activity once it is destroyed.
        GNotificationCenter.defaultCenter().unregisterReceiver("WECHAT_LOGIN_GET_DODE", this);
    }

    @Override
    public void onReceiveNotification(Context context, String type, Intent intent) {
        if ("WECHAT_LOGIN_GET_DODE".equals(type)) {
            Bundle bd = intent.getExtras();
            // code stays "" when the intent has no extras, and getString can give null.
            // TextUtils.isEmpty treats both the same, which leads to the failure message.
            String code = "";
            if (bd != null) {
                code = bd.getString("code");
            }
            if (!TextUtils.isEmpty(code)) {
                showLoading();
                // On a successful response with info, the callback stores the utoken, clears the
                // saved phone because this login has none, saves both and calls
                // GPub.loadUserInfo(true). A response without info, or one that is not OK, shows
                // the server's message instead.
                UserNetAction.INSTANCE.loginWithWechatCode(code, new Function1<NetRev<Map<String, Object>>, Unit>() {
                    @Override
                    public Unit invoke(NetRev<Map<String, Object>> mapNetRev) {
                        dismissLoading();
                        if (mapNetRev.isOK()) {
                            Map<String, Object> info = mapNetRev.getInfo();
                            if (info != null) {
                                GPub.U_TOKEN = GRead.getStr("utoken", info);
                                GPub.PHONE = "";
                                GPub.savePhone();
                                GPub.saveToken();
                                GPub.loadUserInfo(true);
                            } else {
                                GPub.showMsg(mapNetRev.getMsg());
                            }
                        } else {
                            GPub.showMsg(mapNetRev.getMsg());
                        }
                        // Returning null satisfies the Kotlin Unit return type when it is
                        // implemented from Java.
                        return null;
                    }
                });
            } else {
                GPub.showMsg("微信登录失败");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GNotificationCenter.defaultCenter().registerReceiver("WECHAT_LOGIN_GET_DODE", this);

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Prefills the phone that an earlier password login saved with GPub.savePhone.
        String phone = GPub.readPhone();
        if (!TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
        }

        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doLogin();
            }
        });
        registerLa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoRegister();
            }
        });
        forgetLa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoResetPsd();
            }
        });
        wechatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reqWechatAuth();
            }
        });
    }

    /**
     * Stops at the first empty field and shows a message. Otherwise it shows the loading indicator
     * and sends the phone together with the password passed through GPub.md5Decode32.
     */
    void doLogin() {
        String phone = GRead.getStr(phoneInput.getText());
        if (TextUtils.isEmpty(phone)) {
            GPub.showMsg("请输入手机号");
            return;
        }
        String psd = GRead.getStr(psdInput.getText());
        if (TextUtils.isEmpty(psd)) {
            GPub.showMsg("请输入密码");
            return;
        }

        showLoading();
        UserNet.login(phone, GPub.md5Decode32(psd), new Net.NetCallback<Map<String, Object>>() {
            @Override
            public void complete(Boolean success, NetRev<Map<String, Object>> rev, String errorMsg) {
                dismissLoading();
                // A null rev means the request produced no parsed response, and the user sees a
                // network error instead of a server message.
                if (rev == null) {
                    GPub.showNetError();
                    return;
                }
                if (rev.isOK()) {
                    Map<String, Object> info = rev.getInfo();
                    if (info != null) {
                        GPub.U_TOKEN = GRead.getStr("utoken", info);
                        GPub.PHONE = phone;
                        GPub.savePhone();
                        GPub.saveToken();
                        // MainActivity is opened only from this callback, after the token and
                        // phone have been saved and the user-info load has reported that it
                        // finished.
                        GPub.loadUserInfo(new GPub.OnUserInfoListener() {
                            @Override
                            public void didGetUserInfoFinished() {
                                gotoMain();
                            }
                        });
                    } else {
                        GPub.showMsg(rev.getMsg());
                    }
                } else {
                    GPub.showMsg(rev.getMsg());
                }
            }
        });
    }

    /**
     * Only sends the request; the resulting code is handled in onReceiveNotification.
     */
    void reqWechatAuth() {
        // send oauth request
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "cosplay";

        GApplication.getApplication().getWxApi().sendReq(req);

    }

    void gotoMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // Any extras that started the login screen are passed on to MainActivity, and
        // finishAllActivity is called only after the new activity has been started.
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            intent.putExtras(bd);
        }
        startActivity(intent);
        finishAllActivity();
    }

    void gotoRegister() {
        Intent intent = new Intent(this, GRegisterActivity.class);
        startActivity(intent);
    }

    void gotoResetPsd() {
        Intent intent = new Intent(this, GResetPsdActivity.class);
        startActivity(intent);
    }
}
