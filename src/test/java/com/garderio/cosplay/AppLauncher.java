/*
 * Drives one run of the app: start() finds the launcher activity through the package manager,
 * builds it, agrees to a first-start dialog if one shows, and then builds each activity the app
 * starts in turn, giving replies time after every step. waitForReplies pumps the main looper while
 * network threads answer, and printTexts walks the last window's view tree.
 */
package com.garderio.cosplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.garderio.cosplay.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: `mvn -q test -Dtest=AppLauncher` launches the manifest's launcher activity under
 * Robolectric as a phone would, against the stand-in backend (stubs/server), prints the visible
 * texts and writes a PNG screenshot (-Dapp.screenshot=FILE). Surefire's default includes skip this class in `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        // the launched app talks to the in-process stand-in backend (native-lib reads its settings)
        StandInServer server = StandInServer.get();
        System.out.println("Stand-in server: " + server.baseUrl());
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The first matching activity is taken, so the launcher is found from the manifest rather
        // than named here.
        String name = context.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        main.setClassName(context, name);
        // setup() takes the activity through create, start and resume, so its onCreate logic,
        // including a dialog or network call, has run.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
        // Replies come back on network threads and are posted to the main looper, which only runs
        // while it is idled here.
        waitForReplies();
        System.out.println("Started " + name + " (application " + context.getClass().getName() + ")");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // the user agreement of a first start: shown, then agreed to as the person starting the app would
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
            // In LaunchActivity this button's listener saves the agreement and calls start(),
            // which opens the next screen.
            View agree = dialog.findViewById(R.id.doneBtn);
            if (agree != null) {
                System.out.println("Tapping \"" + ((TextView) agree).getText() + "\"");
                agree.performClick();
                waitForReplies();
            }
        }
        Intent next;
        // Each call takes one started intent off the queue, and a screen built here may start
        // another, as LaunchActivity goes on to GLoginActivity or MainActivity; the loop ends when
        // none are left, and activity then holds the last one opened.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            name = next.getComponent().getClassName();
            activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup().get();
            waitForReplies();
            System.out.println("Opened " + name);
        }
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        File png = new File(System.getProperty("app.screenshot", "target/screenshots/app.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        // createBitmap throws on a zero width or height, so an unmeasured root still gives a 1×1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void waitForReplies() throws InterruptedException {
        // This is a fixed wait of 50 rounds of 100 ms, about 5 s, whether or not any reply is
        // pending.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
    }

    private static void printTexts(View view) {
        // Views that are not visible are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
