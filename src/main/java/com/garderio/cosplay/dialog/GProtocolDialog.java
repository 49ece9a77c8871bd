/*
 * Shows a full-screen, non-cancelable dialog whose two text links each open
 * GServiceDetailActivity, one with id 1 and the other with id 10. The cancel and done buttons get
 * no listeners here. Callers attach them through the getters, so closing the dialog is left to the
 * listeners they supply.
 */
package com.garderio.cosplay.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garderio.cosplay.R;
import com.garderio.cosplay.mine.GServiceDetailActivity;

public class GProtocolDialog extends Dialog {

    /**
     * Returns null until onCreate has run, which the platform does on the first show() or
     * create(); attach listeners after that.
     */
    public Button getCancelBtn() {
        return cancelBtn;
    }

    public Button getDoneBtn() {
        return doneBtn;
    }

    private TextView protocolLa, praviteLa;
    private Button cancelBtn, doneBtn;

    public GProtocolDialog(@NonNull Context context) {
        super(context, R.style.QMLDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_protcol);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Both dimensions are MATCH_PARENT, so the window fills the screen rather than wrapping
        // the layout.
        attr.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(attr);
        super.onCreate(savedInstanceState);
        protocolLa = findViewById(R.id.protocolLa);
        praviteLa = findViewById(R.id.praviteLa);
        cancelBtn = findViewById(R.id.cancelBtn);
        doneBtn = findViewById(R.id.doneBtn);
        protocolLa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not dismissed here, so it is still showing when the user comes
                // back from the detail screen.
                Intent intent = new Intent(getContext(), GServiceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", 1);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
        praviteLa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GServiceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", 10);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
    }
}
