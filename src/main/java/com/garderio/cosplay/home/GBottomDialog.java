package com.garderio.cosplay.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.garderio.cosplay.R;

/**
 * Base of the app's dialogs: a full-width sheet at the bottom of the screen showing the layout
 * given to the constructor. Subclasses find their views after super.onCreate, and re-set the
 * gravity or size there when they want something else.
 */
public class GBottomDialog extends Dialog {

    private final int layoutResId;

    public GBottomDialog(@NonNull Context context, int layoutResId) {
        super(context, R.style.QMLDialog);
        this.layoutResId = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
    }
}
