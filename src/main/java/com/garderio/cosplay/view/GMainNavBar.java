/*
 * Navigation bar with a white background, dark title text and a back-arrow image added on the
 * left. Callers get the arrow through getBack to attach their own click handling.
 */
package com.garderio.cosplay.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.garderio.cosplay.R;
import com.garderio.qmlkit.tools.GDisplay;
import com.garderio.qmlkit.view.GNavBar;

public class GMainNavBar extends GNavBar {
    private ImageView back;

    public GMainNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeInit(context);
    }

    public GMainNavBar(Context context) {
        super(context);
        makeInit(context);
    }

    public ImageView getBack() {
        return back;
    }

    /**
     * Both constructors call this method. The null check keeps a repeated call from adding a
     * second arrow. The arrow is 50dp square with 15dp padding on every side, leaving 20dp for the
     * icon. Pinning it to the parent's top and bottom centers it vertically.
     */
    void makeInit(Context context) {
        this.setBackgroundColor(Color.parseColor("#ffffff"));
        this.titleLa.setTextColor(Color.parseColor("#333333"));
        if (null == back) {
            back = new ImageView(context);
            back.setImageDrawable(context.getResources().getDrawable(R.mipmap.back));
            int dip = GDisplay.dip2px(context, 15);
            back.setPadding(dip, dip, dip, dip);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(GDisplay.dip2px(context, 50), GDisplay.dip2px(context, 50));
            layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
            layoutParams.topToTop = ConstraintSet.PARENT_ID;
            layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
            this.addView(back, layoutParams);
        }
    }
}
