package com.garderio.qmlkit.tools;

import android.content.Context;

public class GDisplay {
    /**
     * dp to px at the screen's density, rounded to the nearest pixel: 50 dp gives 100 px at
     * density 2.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
