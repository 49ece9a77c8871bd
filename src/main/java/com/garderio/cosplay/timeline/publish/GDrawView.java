/*
 * Drawing surface that records straight strokes: each touch gesture yields one line from the press
 * point to the release point, drawn with round caps at a 10dp width. Finished lines are kept in
 * order in lines and redrawn every frame. The stroke in progress is drawn on top as a rubber-band
 * line that follows the finger. Color is captured per stroke at press time, so setLineColor
 * affects only later strokes, and clear removes everything.
 */
package com.garderio.cosplay.timeline.publish;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.garderio.qmlkit.tools.GDisplay;

import java.util.ArrayList;
import java.util.List;

public class GDrawView extends View {

    private final String TAG = "GDrawView";

    private int lineColor = Color.parseColor("#000000");
    private Paint paint = new Paint();

    /**
     * Set in both constructors to 10dp converted to pixels and shared by every line.
     */
    private int strokeWidth = 0;

    class Point {
        float x;
        float y;
        public Point(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    class Line {
        int color;
        Point start;
        Point end;
    }

    List<Line> lines = new ArrayList<Line>();
    /**
     * The stroke being drawn; it stays set after release and points at the same object just added
     * to lines.
     */
    Line currentLine = null;

    public GDrawView(Context context) {
        super(context);
        strokeWidth = GDisplay.dip2px(context,10);
    }

    public GDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = GDisplay.dip2px(context,10);
    }

    /**
     * Does not redraw; the next ACTION_DOWN picks up the new color.
     */
    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Paint is one shared object, so each line resets every attribute it relies on before
        // drawing.
        for (int i = 0; i < lines.size(); i++) {
            Line line = lines.get(i);
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setAntiAlias(true);
            paint.setColor(line.color);
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawLine(line.start.x, line.start.y, line.end.x, line.end.y, paint);
            canvas.restore();
        }

        // A press with no move yet has no end point and is skipped.
        if (currentLine != null && currentLine.end != null) {
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setAntiAlias(true);
            paint.setColor(currentLine.color);
            paint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawLine(currentLine.start.x, currentLine.start.y, currentLine.end.x, currentLine.end.y, paint);
            canvas.restore();
        }
    }

    public void clear() {
        lines.clear();
        currentLine = null;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // 阻止外层 ScrollView 拦截触摸事件
        ViewParent parent = getParent();
        // Walks up the ancestors and stops at the first ScrollView, telling it not to intercept
        // the gesture so vertical drags draw instead of scrolling.
        do {
            if (parent instanceof ScrollView) {
                parent.requestDisallowInterceptTouchEvent(true);
                break;
            }
            parent = parent.getParent();
        } while (parent != null);

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            currentLine = new Line();
            currentLine.color = lineColor;
            currentLine.start = new Point(x, y);
        }

        if (action == MotionEvent.ACTION_MOVE) {
            // Each move replaces the end point rather than adding one, which is why strokes are
            // straight; for example, press at (10,20), drag through (50,60) and release at (80,90)
            // stores one line from (10,20) to (80,90).
            currentLine.end = new Point(x, y);
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_OUTSIDE) {
            currentLine.end = new Point(x, y);
            if (currentLine.start != null && currentLine.end != null) {
                lines.add(currentLine);
            }
        }
        Log.e(TAG, "onTouchEvent: " + x + "   " + y);
        invalidate();
        // Consuming every event, including ACTION_DOWN, is what makes the view receive the
        // following move and up events.
        return true;
    }
}
