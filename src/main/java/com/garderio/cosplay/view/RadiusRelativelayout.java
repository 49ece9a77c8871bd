package com.garderio.cosplay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.garderio.qmlkit.tools.GDisplay;

/**
 * A RelativeLayout whose children are clipped to its bounds with rounded corners (15dp), as the
 * home banner sits in it.
 */
public class RadiusRelativelayout extends RelativeLayout {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RadiusRelativelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = GDisplay.dip2px(context, 15);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
