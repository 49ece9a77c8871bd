/*
 * Receives WeChat SDK callbacks in an activity and relays their results to the rest of the app.
 * onCreate and onNewIntent hand the current intent to the shared API object from GApplication,
 * which calls back onResp with this activity as handler. onResp sorts responses by kind: payment
 * results, pay-score results and login codes are posted through GNotificationCenter under a "code"
 * key, while share results are shown via GPub.showMsg; the matched branch then finishes the
 * activity.
 */
package com.garderio.cosplay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garderio.cosplay.GApplication;
import com.garderio.cosplay.GPub;
import com.garderio.qmlkit.tools.GNotificationCenter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GApplication.getApplication().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, since handleIntent reads getIntent(); without it a reused
        // instance would process the intent that first launched it.
        setIntent(intent);
        GApplication.getApplication().getWxApi().handleIntent(getIntent(), this);
    }

    /**
     * Requests sent from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // These checks are separate ifs, not else-ifs; payment is matched by command type, the
        // others by response class, and a response matching none of them does not finish the
        // activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int code = resp.errCode;

            Bundle bundle = new Bundle();
            // The raw SDK error code is forwarded unchanged, so listeners of WECHAT_PAY_GET_RESULT
            // interpret it themselves.
            bundle.putInt("code", code);
            GNotificationCenter.defaultCenter().postNotification("WECHAT_PAY_GET_RESULT", bundle);
            finish();
        }
         if (resp instanceof WXOpenBusinessView.Resp) {
            // only a "wxpayScoreUse" response passes its error code on; anything else reports -1
              WXOpenBusinessView.Resp response=(WXOpenBusinessView.Resp) resp;
              int code = resp.errCode;
              String businessType = response.businessType;
             // For example, businessType wxpayScoreUse with errCode 0 posts 0, while a null or
             // empty businessType posts -1 even when errCode is 0.
             int finalCode = -1;
             if (!TextUtils.isEmpty(businessType)){
                 if (businessType.equals("wxpayScoreUse")){
                     finalCode = code;
                 }
             }
            Bundle bundle = new Bundle();
            bundle.putInt("code", finalCode);
             GNotificationCenter.defaultCenter().postNotification("WECHAT_FEN_PAY_GET_RESULT", bundle);
            finish();
        }

        if (resp instanceof SendMessageToWX.Resp) {
            int code = resp.errCode;
            // Every code other than success and a user cancel is shown as a failure.
            if (code == BaseResp.ErrCode.ERR_OK){
                GPub.showMsg("分享成功");
            }else if (code == BaseResp.ErrCode.ERR_USER_CANCEL){
                GPub.showMsg("分享被取消");
            }else {
                GPub.showMsg("分享失败");
            }
            finish();
        }

        if (resp instanceof SendAuth.Resp){
            String code = ((SendAuth.Resp) resp).code;
            // With no authorization code, a message is shown and the activity closes.
            if (!TextUtils.isEmpty(code)){
                // The login code is posted as a string under the same "code" key that the payment
                // branches use for integers.
                Bundle bundle = new Bundle();
                bundle.putString("code", code);
                GNotificationCenter.defaultCenter().postNotification("WECHAT_LOGIN_GET_DODE", bundle);
                finish();
            }else {
                GPub.showMsg("微信登录失败！");
                finish();
            }
        }
    }
}
