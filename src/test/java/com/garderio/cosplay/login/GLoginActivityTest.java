package com.garderio.cosplay.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.MainActivity;
import com.garderio.cosplay.R;

import org.junit.Test;

public class GLoginActivityTest extends AppTestBase {
    @Test
    public void phoneAndPasswordLogInOpensMain() {
        server.addAccount(PHONE, GPub.md5Decode32(PASSWORD));
        GLoginActivity login = start(GLoginActivity.class, null);
        ((EditText) login.findViewById(R.id.phoneInput)).setText(PHONE);
        ((EditText) login.findViewById(R.id.psdInput)).setText(PASSWORD);
        login.findViewById(R.id.loginBtn).performClick();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(GPub.getUser());
        assertEquals(PHONE, GPub.getUser().getUser_phone());
    }
}
