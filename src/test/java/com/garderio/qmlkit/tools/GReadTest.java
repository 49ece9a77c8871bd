/*
 * Pins down how GRead's getters read a Gson-parsed Map<String, Object>. Numbers arrive as Double,
 * so getInt drops the fraction toward zero (3.9 gives 3, -3.9 gives -3) and getStr shows a decimal
 * point. Missing keys, JSON nulls, empty text and a null map give 0, false, an empty string or the
 * given default.
 */
package com.garderio.qmlkit.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garderio.cosplay.AppTestBase;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class GReadTest extends AppTestBase {
    /**
     * Parsed once for all checks; the keys cover a whole number, fractions of both signs, a
     * numeric string, non-ASCII text, an empty string, a boolean, an array, an object and a JSON
     * null.
     */
    private static final Map<String, Object> REPLY = new Gson().fromJson(
            "{\"id\":12,\"price\":3.9,\"debt\":-3.9,\"num\":\"42\",\"name\":\"汉服\",\"empty\":\"\",\"vip\":true,"
                    + "\"tags\":[\"a\",\"b\"],\"imgs\":{\"b\":\"2.png\",\"a\":\"1.png\"},\"none\":null}",
            new TypeToken<Map<String, Object>>() {}.getType());

    @Test
    public void readsGsonNumbersAndMissingKeysAsItsCommentsSay() {
        // gson gives every number as a Double
        assertEquals(12, GRead.getInt("id", REPLY));
        assertEquals(3, GRead.getInt("price", REPLY));
        assertEquals(-3, GRead.getInt("debt", REPLY));
        // "num" holds the text "42": getInt parses it, while getDouble gives 0 for the same key.
        assertEquals(42, GRead.getInt("num", REPLY));
        // The id 12 is stored as the Double 12.0, hence the trailing ".0".
        assertEquals("12.0", GRead.getStr("id", REPLY));
        assertEquals(3.9, GRead.getDouble("price", REPLY), 0);
        assertEquals(0, GRead.getDouble("num", REPLY), 0);

        // missing keys, nulls, empty text and a null map give the fallback
        assertEquals(0, GRead.getInt("missing", REPLY));
        assertEquals(0, GRead.getInt("id", null));
        assertEquals("", GRead.getStr("missing", REPLY));
        assertEquals("", GRead.getStr("none", REPLY));
        assertEquals("", GRead.getStr("name", null));
        assertEquals("汉服", GRead.getStr("name", REPLY, "-"));
        // The defaulted getStr treats empty text like a missing key.
        assertEquals("-", GRead.getStr("empty", REPLY, "-"));
        assertEquals("-", GRead.getStr("missing", REPLY, "-"));
        assertEquals(0, GRead.getDouble("missing", REPLY), 0);
        assertTrue(GRead.getBool("vip", REPLY));
        assertFalse(GRead.getBool("missing", REPLY));
        assertEquals("", GRead.getStr((String) null));

        // lists come back as they are; a map's values in its own key order
        assertSame(REPLY.get("tags"), GRead.getList("tags", REPLY));
        // The object's values come in the order its keys appear in the JSON ("b" before "a"), not
        // sorted by key.
        assertEquals(List.of("2.png", "1.png"), GRead.getList("imgs", REPLY));
        assertTrue(GRead.getList("missing", REPLY).isEmpty());
        assertTrue(GRead.getList(null).isEmpty());
    }
}
