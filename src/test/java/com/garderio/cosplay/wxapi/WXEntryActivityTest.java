/*
 * Feeds WXEntryActivity sign-in responses built with the WeChat SDK and watches the notification
 * it posts. An observer on GNotificationCenter's default center collects the "code" extra of each
 * WECHAT_LOGIN_GET_DODE notification. A response with a code must post that code once and close
 * the screen. A cancelled response must only show a failure toast and close.
 */
package com.garderio.cosplay.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.garderio.cosplay.AppTestBase;
import com.garderio.qmlkit.tools.GNotificationCenter;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class WXEntryActivityTest extends AppTestBase {
    /** The intent WeChat sends back to the app's WXEntryActivity with a sign-in response, made by the SDK's own channel. */
    private static Intent fromWeChat(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // A null code stands for a cancelled sign-in; any other code stands for success.
        resp.errCode = code == null ? SendAuth.Resp.ErrCode.ERR_USER_CANCEL : SendAuth.Resp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        // send starts the target activity through the application context, and Robolectric only
        // records that start. The recorded intent is then used to start WXEntryActivity.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        return nextStarted();
    }

    @Test
    public void signInResponsePostsItsCodeAndAnEmptyOneShowsAFailure() {
        List<String> codes = new ArrayList<>();
        GNotificationCenter.ReceiverInterface observer =
                (context, name, intent) -> codes.add(intent.getStringExtra("code"));
        GNotificationCenter.defaultCenter().registerReceiver("WECHAT_LOGIN_GET_DODE", observer);
        try {
            WXEntryActivity entry = start(WXEntryActivity.class, fromWeChat("wx-code-1"));
            waitFor(() -> !codes.isEmpty());
            assertEquals(List.of("wx-code-1"), codes);
            assertTrue(entry.isFinishing());

            WXEntryActivity cancelled = start(WXEntryActivity.class, fromWeChat(null));
            settle();
            assertEquals("微信登录失败！", lastToast());
            // Still one code: the cancelled response posted nothing.
            assertEquals(1, codes.size());
            assertTrue(cancelled.isFinishing());
        } finally {
            // The default center outlives this test, so the observer is removed even when an
            // assertion fails.
            GNotificationCenter.defaultCenter().unregisterReceiver("WECHAT_LOGIN_GET_DODE", observer);
        }
    }
}
