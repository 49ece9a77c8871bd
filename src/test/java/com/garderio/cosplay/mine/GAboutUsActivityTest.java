/*
 * Logs in, opens the about screen from the mine page, and checks the description, phone and
 * version labels once the title has loaded.
 */
package com.garderio.cosplay.mine;

import static org.junit.Assert.assertEquals;

import com.garderio.cosplay.R;

import org.junit.Test;

public class GAboutUsActivityTest extends MineTestBase {
    @Test
    public void aboutUsShowsTheServiceTextsAndTheVersion() {
        logIn();
        GAboutUsActivity about = open(openMine().findViewById(R.id.aboutUsItem), GAboutUsActivity.class);
        // The labels fill after loading, so the test waits on the title first.
        waitFor(() -> "Cosplay租赁".equals(text(about, R.id.titleLa)));
        assertEquals("Cosplay租赁 版权所有", text(about, R.id.descLa));
        assertEquals("400-000-0000", text(about, R.id.qqLa));
        assertEquals("APP版本：1.0.8", text(about, R.id.versionLa));
    }
}
