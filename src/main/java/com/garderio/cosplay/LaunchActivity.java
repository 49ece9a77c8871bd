package com.garderio.cosplay;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garderio.cosplay.dialog.GProtocolDialog;
import com.garderio.cosplay.login.GLoginActivity;

/**
 * The launcher: asks for the user agreement on the first start, then opens MainActivity once the
 * user of a saved token has loaded, or GLoginActivity when there is no token. Its extras
 * (MainActivity.KEY_SOURCE_TYPE, KEY_SOURCE_ID) are passed on either way.
 */
public class LaunchActivity extends BaseActivity {
    private static final String KEY_AGREE_PROTOCOL = "agreeProtocol";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        // The choice is kept next to the saved phone and token.
        final SharedPreferences sp = getSharedPreferences("cosplayData", Context.MODE_PRIVATE);
        if (sp.getBoolean(KEY_AGREE_PROTOCOL, false)) {
            start();
            return;
        }
        final GProtocolDialog dialog = new GProtocolDialog(this);
        // show() runs the dialog's onCreate, which finds its buttons.
        dialog.show();
        dialog.getDoneBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp.edit().putBoolean(KEY_AGREE_PROTOCOL, true).apply();
                dialog.dismiss();
                start();
            }
        });
        dialog.getCancelBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
    }

    /**
     * GApplication has restored GPub's phone and token. With a token this screen stays until the
     * user has loaded, then opens MainActivity with the extras (GPub.loadUserInfo(true) would drop
     * them); an expired token goes to the login screen through GPub.tryToGoLogin.
     */
    void start() {
        if (TextUtils.isEmpty(GPub.U_TOKEN)) {
            startActivity(new Intent(this, GLoginActivity.class).putExtras(getIntent()));
            finish();
            return;
        }
        GPub.loadUserInfo(new GPub.OnUserInfoListener() {
            @Override
            public void didGetUserInfoFinished() {
                startActivity(new Intent(LaunchActivity.this, MainActivity.class).putExtras(getIntent()));
                finishAllActivity();
            }
        });
    }
}
