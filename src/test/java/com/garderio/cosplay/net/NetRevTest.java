/*
 * Checks how a reply envelope parsed by Gson answers isOK and needLogin. A success status is OK
 * and needs no login, and only the session-expired error message asks for a new login. A reply
 * missing its status is not OK, whether it is parsed or built empty.
 */
package com.garderio.cosplay.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NetRevTest {
    /**
     * The anonymous TypeToken subclass keeps the full generic type, so Gson builds the info field
     * as a map instead of losing its type.
     */
    private static NetRev<Map<String, Object>> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<NetRev<Map<String, Object>>>() {}.getType());
    }

    @Test
    public void successReplyIsOkAndNeedsNoLogin() {
        NetRev<Map<String, Object>> rev = parse("{\"status\":\"success\",\"msg\":\"ok\",\"info\":{\"id\":3}}");
        assertTrue(rev.isOK());
        assertFalse(rev.needLogin());
    }

    @Test
    public void onlyTheSessionExpiredErrorNeedsLogin() {
        assertTrue(parse("{\"status\":\"error\",\"msg\":\"登录失效，请重新登录\"}").needLogin());
        assertFalse(parse("{\"status\":\"error\",\"msg\":\"密码错误\"}").needLogin());
        assertFalse(parse("{\"status\":\"error\",\"msg\":\"登录失效，请重新登录\"}").isOK());
    }

    @Test
    public void aReplyWithoutStatusIsNotOk() {
        assertFalse(parse("{\"msg\":\"x\"}").isOK());
        assertFalse(new NetRev<Object>().isOK());
    }
}
