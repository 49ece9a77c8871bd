/*
 * Only shows the activity_password_reset layout: onCreate sets the content view and binds no views
 * and attaches no listeners.
 */
package com.garderio.cosplay.login;

import android.os.Bundle;

import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.R;

public class GPasswordResetActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset);
    }
}
