/*
 * Handles WeChat payment callbacks: the intent goes to the shared API from GApplication, and a pay
 * response's error code is posted as WECHAT_PAY_GET_RESULT before the activity finishes.
 */
package com.garderio.cosplay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garderio.cosplay.GApplication;
import com.garderio.qmlkit.tools.GNotificationCenter;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		GApplication.getApplication().getWxApi().handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so handleIntent sees the new callback rather than the
		// launching one.
		setIntent(intent);
		GApplication.getApplication().getWxApi().handleIntent(getIntent(), this);
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses of any other type are ignored and do not finish the activity.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			int code = resp.errCode;

			Bundle bundle = new Bundle();
			bundle.putInt("code", code);
			GNotificationCenter.defaultCenter().postNotification("WECHAT_PAY_GET_RESULT", bundle);
			finish();
		}
	}
}
