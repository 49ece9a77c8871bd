/*
 * Opens the user's own profile from the mine page name and checks the header, the segment switch
 * and the edit button label. It then edits the profile: a save without an identity tag is refused.
 * Name, description, gender, tag and an avatar are filled in, the avatar coming from a GET_CONTENT
 * result that carries a generated PNG. After saving, the server must hold each field.
 */
package com.garderio.cosplay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garderio.cosplay.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class GModifyProfileActivityTest extends MineTestBase {
    /**
     * Writes an 8 by 8 magenta PNG to the cache dir and returns its file Uri, so the picker result
     * points at a real image to upload.
     */
    private static Uri png() throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.MAGENTA);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f);
    }

    @Test
    public void editMyProfileFromMyOwnProfile() throws IOException {
        logIn();
        GUserProfileActivity me = open(openMine().findViewById(R.id.nameLa), GUserProfileActivity.class);
        View header = me.findViewById(R.id.userProfileHeaderView);
        waitFor(() -> shows(header, "用户0001"));
        assertEquals(View.VISIBLE, me.findViewById(R.id.segment).getVisibility());
        // Tapping the unpublished segment shows that list and hides the timeline.
        tap(me.findViewById(R.id.segment), "未发布");
        assertEquals(View.VISIBLE, me.findViewById(R.id.unPublishView).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.timeLineView).getVisibility());
        // On the user's own profile the follow button serves as the edit button.
        Button edit = header.findViewById(R.id.followBtn);
        assertEquals("编辑资料", edit.getText().toString());

        GModifyProfileActivity modify = open(edit, GModifyProfileActivity.class);
        assertEquals("用户0001", text(modify, R.id.nameInput));
        // Saving with no identity tag is refused before anything else is sent.
        modify.findViewById(R.id.pubBtn).performClick();
        waitForToast("请选择身份标签");

        ((EditText) modify.findViewById(R.id.nameInput)).setText("小樱");
        ((EditText) modify.findViewById(R.id.descInput)).setText("喜欢cos");
        modify.findViewById(R.id.femaleView).performClick();
        modify.findViewById(R.id.hsLa).performClick();
        modify.findViewById(R.id.photoImgView).performClick();
        Intent picker = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Feeds the picker result back to the screen as if the user had chosen the file.
        shadowOf(modify).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(png()));
        modify.findViewById(R.id.pubBtn).performClick();
        waitForToast("保存成功");
        assertTrue(modify.isFinishing());
        assertEquals("小樱", stored(PHONE, "user_nick_name"));
        assertEquals("喜欢cos", stored(PHONE, "autograph"));
        // The female option is stored as gender 2, and the hsLa tag as its tag text.
        assertEquals(2, stored(PHONE, "gender"));
        assertEquals("绘师", stored(PHONE, "tags"));
        // The avatar is uploaded and stored as a URL under the server's /upload/ path.
        assertTrue(((String) stored(PHONE, "user_head_sculpture")).startsWith(server.baseUrl() + "/upload/"));
    }
}
