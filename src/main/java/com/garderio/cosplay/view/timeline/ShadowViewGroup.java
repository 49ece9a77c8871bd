package com.garderio.cosplay.view.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.garderio.qmlkit.tools.GDisplay;

/**
 * Holds one child (a card) and draws a rounded, blurred shadow behind it. The child is inset by
 * deltaLength on every side, which leaves room for the shadow.
 */
public class ShadowViewGroup extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float deltaLength;
    private float shadowRadius;
    private float cornerRadius;

    public ShadowViewGroup(Context context) {
        super(context);
        makeInit(context);
    }

    public ShadowViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        makeInit(context);
    }

    /**
     * Defaults: 10dp blur and 10dp corners, no inset until setDeltaLength.
     */
    void makeInit(Context context) {
        setWillNotDraw(false);
        shadowRadius = GDisplay.dip2px(context, 10);
        cornerRadius = GDisplay.dip2px(context, 10);
        shadowPaint.setColor(Color.WHITE);
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#33000000"));
    }

    public void setDeltaLength(float deltaLength) {
        this.deltaLength = deltaLength;
        int d = (int) deltaLength;
        setPadding(d, d, d, d);
        invalidate();
    }

    public void setShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
        shadowPaint.setShadowLayer(shadowRadius, 0, 0, Color.parseColor("#33000000"));
        invalidate();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    /**
     * The shadow follows the child's bounds, or the padded area while there is no child.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            rect.set(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
        } else {
            rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, shadowPaint);
    }
}
