/*
 * Tests the form for applying to create a zone. open logs in, starts the screen and waits until
 * GNeedleHolder has loaded the needle list the picker draws from. The first test fills every field
 * and reads the created zone back from the server. The second test submits after filling each
 * field in turn, expecting the toast that names the next missing field, and ends with a name that
 * is already taken.
 */
package com.garderio.cosplay.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.timeline.holder.GNeedleHolder;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Applying for a new zone. */
public class GZoneAddActivityTest extends ZoneTestBase {

    private GZoneAddActivity open() {
        logIn();
        GZoneAddActivity a = start(GZoneAddActivity.class, null);
        // ZoneTestBase empties allNeedles before each test, so this waits for a fresh load from
        // the server.
        waitFor(() -> !GNeedleHolder.getAllNeedles().isEmpty());
        return a;
    }

    private static void type(GZoneAddActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void pickFirstNeedle(GZoneAddActivity a) {
        a.findViewById(R.id.needleView).performClick();
        // Done without turning the wheel takes its first item
        lastDialog().findViewById(R.id.doneBtn).performClick();
    }

    @Test
    public void applicationCreatesTheZoneWithItsIcon() throws Exception {
        GZoneAddActivity a = open();
        type(a, R.id.nameInput, "汉服");
        pickFirstNeedle(a);
        // The first needle in the list is 推荐.
        assertTrue(shows(a.findViewById(R.id.needleNameLa), "推荐"));
        type(a, R.id.descInput, "汉服同好");
        a.findViewById(R.id.imgView).performClick();
        pickImage(a);
        type(a, R.id.reasonInput, "想认识更多同好");

        a.findViewById(R.id.pubBtn).performClick();
        // The server approves the application at once, and the screen closes.
        waitForToast("申请已通过，圈子已创建");
        assertTrue(a.isFinishing());
        // The new zone must come first in PHONE's list from user_mastert, with its name and an
        // uploaded icon.
        List<Map<String, Object>> mine = rows(call("/api/User/user_mastert", GPub.U_TOKEN), "info");
        assertEquals("汉服", mine.get(0).get("realm_name"));
        assertEquals("da", mine.get(0).get("is_type"));
        assertTrue(((String) mine.get(0).get("realm_icon")).startsWith(server.baseUrl() + "/upload/"));
    }

    @Test
    public void eachMissingFieldIsNamedAndATakenNameIsRefused() throws Exception {
        GZoneAddActivity a = open();
        // The checks run in a fixed order: name, needle, description, icon, reason. Each later
        // toast appears only once the earlier fields are filled.
        a.findViewById(R.id.pubBtn).performClick();
        waitForToast("请填写名称");
        // 日常 is already a seed zone's name, so the last submit is refused even though every field
        // is filled.
        type(a, R.id.nameInput, "日常");
        a.findViewById(R.id.pubBtn).performClick();
        waitForToast("请选择归属广场");
        pickFirstNeedle(a);
        a.findViewById(R.id.pubBtn).performClick();
        waitForToast("请填写简介");
        type(a, R.id.descInput, "又一个日常");
        a.findViewById(R.id.pubBtn).performClick();
        waitForToast("请上传一张头像");
        a.findViewById(R.id.imgView).performClick();
        pickImage(a);
        a.findViewById(R.id.pubBtn).performClick();
        waitForToast("请填写申请原因");
        type(a, R.id.reasonInput, "想要");
        a.findViewById(R.id.pubBtn).performClick();
        waitForToast("圈子名称已存在");
        // A refused name leaves the form open.
        assertFalse(a.isFinishing());
    }
}
