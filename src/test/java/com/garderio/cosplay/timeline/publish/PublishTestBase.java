package com.garderio.cosplay.timeline.publish;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.net.UserNetAction;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/** What the publish screens' tests share: the zone pick, a picked file, and the posts the server then lists. */
abstract class PublishTestBase extends AppTestBase {

    /** Opens the zone dialog from the screen's zoneView and taps the row of the zone's name. */
    protected static GMyZoneDialog pickZone(Activity screen, String zoneName) {
        screen.findViewById(R.id.zoneView).performClick();
        GMyZoneDialog dialog = (GMyZoneDialog) lastDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        waitFor(() -> shows(list, zoneName));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), zoneName)) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        return dialog;
    }

    protected static void type(Activity screen, String text) {
        ((EditText) screen.findViewById(R.id.contentInput)).setText(text);
    }

    /** A real PNG file in the app's cache, as a gallery would hold it. */
    protected static File png(String name, int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    protected static File png(String name) throws IOException {
        return png(name, Color.RED);
    }

    /** Answers the picker the screen asked for (the system's get-content screen) with these files. */
    protected static void pick(Activity screen, View button, File... files) {
        button.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertTrue(Intent.ACTION_GET_CONTENT.equals(asked.intent.getAction()));
        Intent data = new Intent();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        data.setClipData(clip);
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    /** Every post the server lists (the search list with no keyword), newest first. */
    protected static List<Map<String, Object>> posts() {
        Object[] got = new Object[1];
        UserNetAction.INSTANCE.tweetSearch(GPub.getUser().getMuch_id(), 1, "", rev -> {
            got[0] = rev.getInfo();
            return kotlin.Unit.INSTANCE;
        });
        waitFor(() -> got[0] != null);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> list = (List<Map<String, Object>>) got[0];
        return list;
    }
}
