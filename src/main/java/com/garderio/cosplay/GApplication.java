package com.garderio.cosplay;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.garderio.cosplay.mine.holder.GInviteCodeHolder;
import com.garderio.cosplay.net.KeyNet;
import com.garderio.qmlkit.tools.GNotificationCenter;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The manifest's application: it holds the WeChat API and the share actions, and at start gives
 * the notification center its context, restores the saved session and fetches the activity
 * server's RSA key.
 */
public class GApplication extends Application {

    private static GApplication application;
    private IWXAPI wxApi;

    /**
     * Set in onCreate, before any activity is created.
     */
    public static GApplication getApplication() {
        return application;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // Every post and register of the center gets LocalBroadcastManager from this context.
        GNotificationCenter.defaultCenter().setContext(this);
        GPub.readPhone();
        GPub.readToken();

        // The app id is the setting wx_app_id (res/values/settings.xml).
        String wxAppId = getString(R.string.wx_app_id);
        wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
        wxApi.registerApp(wxAppId);

        // Until the key has come, KeyNet.token is null and ActionNet sends an empty token.
        KeyNet.INSTANCE.getPublicKey(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Shares the app's link (the setting share_url) under the app's name, with the user's invite
     * code once GInviteActivity has loaded it.
     */
    public static void share(String type) {
        GApplication app = getApplication();
        String code = GInviteCodeHolder.INSTANCE.getInviteCode();
        String text = TextUtils.isEmpty(code) ? "" : "邀请码：" + code;
        shareAction(type, app.getString(R.string.share_url), app.getString(R.string.app_name), text, "");
    }

    /**
     * "friends" and "timeLine" send a web page to a WeChat chat or to Moments; "QQ" and "Sina"
     * hand the text and link to the system share sheet. The WeChat message goes without a
     * thumbnail, so imageUrl is not loaded.
     */
    public static void shareAction(String type, String url, String title, String text, String imageUrl) {
        GApplication app = getApplication();
        if ("friends".equals(type) || "timeLine".equals(type)) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = text;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage" + System.currentTimeMillis();
            req.message = msg;
            req.scene = "friends".equals(type) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            // The result comes back to WXEntryActivity; false means WeChat never got the request.
            if (!app.getWxApi().sendReq(req)) {
                GPub.showMsg("分享失败");
            }
        } else if ("QQ".equals(type) || "Sina".equals(type)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(text) ? url : text + "\n" + url);
            Intent chooser = Intent.createChooser(intent, title);
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(chooser);
        }
    }
}
