/*
 * Shows a centered, full-width alert with an optional title, a message and a cancel button, using
 * the dialog_alert layout passed to GBottomDialog. The constructors only store the text and the
 * cancel flag; onCreate applies them once the layout's views can be found.
 */
package com.garderio.cosplay.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garderio.cosplay.R;
import com.garderio.cosplay.home.GBottomDialog;

public class GAlertDialog extends GBottomDialog {
    private String title;
    private String msg;
    /**
     * Defaults to true, so the three-argument constructor always shows the cancel button and its
     * divider.
     */
    private boolean showCancel=true;
    TextView titleLa, msgLa;
    Button cancelBtn, doneBtn;
    View handelLine;

    public GAlertDialog(@NonNull Context context, String title, String msg) {
        super(context, R.layout.dialog_alert);
        this.title = title;
        this.msg = msg;
    }

    public GAlertDialog(@NonNull Context context, String title, String msg, boolean showCancel) {
        super(context, R.layout.dialog_alert);
        this.title = title;
        this.msg = msg;
        this.showCancel = showCancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside touches do not close the dialog; in this class only the cancel
        // button dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);

        titleLa = findViewById(R.id.titleLa);
        msgLa = findViewById(R.id.msgLa);
        cancelBtn = findViewById(R.id.cancelBtn);
        doneBtn = findViewById(R.id.doneBtn);
        handelLine = findViewById(R.id.handelLine);
        // The handelLine divider follows the cancel button, so with showCancel false both are GONE
        // and the done button stands alone.
        if(showCancel){
            cancelBtn.setVisibility(View.VISIBLE);
            handelLine.setVisibility(View.VISIBLE);
        }else {
            cancelBtn.setVisibility(View.GONE);
            handelLine.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats both null and "" as empty and hides the title row; setText
        // still runs below, and a null title shows no text.
        if (TextUtils.isEmpty(title)) {
            titleLa.setVisibility(View.GONE);
        } else {
            titleLa.setVisibility(View.VISIBLE);
        }
        titleLa.setText(title);
        msgLa.setText(msg);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
}
