/*
 * Shows a centered, full-width dialog for one action, built from a key-value map: its "content"
 * text, a close button and a publish button. When the publish button is tapped, the dialog closes
 * and passes the whole map as a JSON string to a publish-type dialog opened on the same activity.
 */
package com.garderio.cosplay.timeline.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.R;
import com.garderio.cosplay.home.GBottomDialog;
import com.garderio.cosplay.timeline.publish.GPublishTypeDialog;
import com.garderio.qmlkit.tools.GRead;

import java.util.Map;

public class ActionDetailDialog extends GBottomDialog {
    private Map<String, Object> info;
    BaseActivity baseActivity;

    public ActionDetailDialog(BaseActivity context, Map<String, Object> info) {
        super(context, R.layout.dialog_action_detail);
        this.info = info;
        baseActivity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches are both ignored, so the close and publish buttons are
        // the only ways to leave this dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        findViewById(R.id.closeBtn).setOnClickListener(v -> {
            dismiss();
        });

        TextView pubBtn = findViewById(R.id.pubBtn);
        // Publishing is hidden once the action has ended
        Boolean isE = GRead.getInt("end", info) == 1;
        pubBtn.setVisibility(isE ? View.GONE : View.VISIBLE);
        pubBtn.setOnClickListener(v -> {
            // Dismissing first keeps one dialog on screen. The map is converted to a Gson string
            // at tap time, so later changes to info do not reach the publish dialog.
            dismiss();
            GPublishTypeDialog gPublishTypeDialog = new GPublishTypeDialog(baseActivity);
            gPublishTypeDialog.setAction(new Gson().toJson(info));
            gPublishTypeDialog.show();
        });

        TextView contentLa = findViewById(R.id.contentLa);
        contentLa.setText(GRead.getStr("content", info));
    }
}
