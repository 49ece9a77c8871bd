/*
 * Stand-in for Banner 2.x's com.youth.banner.indicator.CircleIndicator: the real Banner needs
 * androidx viewpager2, which is not reachable here. A row of small light-grey circles, one per page,
 * the current page's one larger and dark grey; hidden when there is at most one page.
 */
package com.youth.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class CircleIndicator extends View implements Indicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float selectedRadius;
    private final float space;
    private int count;
    private int current;

    public CircleIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        selectedRadius = 4 * density;
        space = 6 * density;
    }

    @Override
    public View getIndicatorView() {
        return this;
    }

    @Override
    public void onPageChanged(int count, int currentPosition) {
        boolean resize = count != this.count;
        this.count = count;
        this.current = currentPosition;
        setVisibility(count > 1 ? VISIBLE : GONE);
        if (resize) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = count > 0 ? Math.round((count - 1) * (2 * radius + space) + 2 * selectedRadius) : 0;
        setMeasuredDimension(width, Math.round(2 * selectedRadius));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = selectedRadius + i * (2 * radius + space);
            paint.setColor(i == current ? 0xFF555555 : 0xFFBBBBBB);
            canvas.drawCircle(cx, cy, i == current ? selectedRadius : radius, paint);
        }
    }
}
