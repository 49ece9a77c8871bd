/*
 * Draws a ring-shaped slider: a grey track, a gradient arc sweeping clockwise from the 3 o'clock
 * position through value degrees, a dot marking the arc's start, and a white thumb at its end. A
 * touch sets value to the angle of the touch point around the centre, and setValue redraws. When
 * the slider is disabled, both gradient colours turn grey and touches are ignored. onDraw stores
 * the centre in c_x and c_y, and onTouch reads them, so a touch before the first draw measures
 * from (0, 0).
 */
package com.garderio.qmlkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.garderio.qmlkit.R;

public class GCircularView extends View implements View.OnTouchListener {

    final String TAG = "GCircularView";

    private Paint mPaint;
    /**
     * Ring thickness in pixels, used for the track, the arc and the start dot; the thumb's radius
     * is 6 px smaller than the dot's.
     */
    private int strokeWidth = 45;

    private int bgColor= Color.parseColor("#DFDFDF");
    private int thumbColor= Color.parseColor("#FFFFFF");
    private int startColor= Color.parseColor("#FBB800");
    private int endColor= Color.parseColor("#F55B1D");

    private boolean enable = true;
    /**
     * Sweep of the arc in degrees, clockwise from 3 o'clock, where 360 closes the ring; the XML
     * constructor falls back to 100 instead.
     */
    private int value = 300;

    private float c_x;
    private float c_y;


    public GCircularView(Context context) {
        super(context);
        mPaint = new Paint();
        makeInit(context);
    }

    public GCircularView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GCircularView);
        // Each read falls back to its default when the attribute is absent.
        strokeWidth = ta.getDimensionPixelSize(R.styleable.GCircularView_strokeWidth, 45);
        enable = ta.getBoolean(R.styleable.GCircularView_enable, true);
        value = ta.getInteger(R.styleable.GCircularView_value, 100);
        ta.recycle();

        // The gradient colours follow enable, making the same choice that setEnable makes later.
        if (enable) {
            startColor= Color.parseColor("#FBB800");
            endColor= Color.parseColor("#F55B1D");
        }else {
            startColor= Color.parseColor("#808080");
            endColor= Color.parseColor("#808080");
        }

        makeInit(context);
    }

    void makeInit(Context context){
        setupPaint();

        setOnTouchListener(this);
    }

    void setupPaint(){
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setAntiAlias(true);
        mPaint.setColor(bgColor);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;

        if (enable) {
            startColor= Color.parseColor("#FBB800");
            endColor= Color.parseColor("#F55B1D");
        }else {
            startColor= Color.parseColor("#808080");
            endColor= Color.parseColor("#808080");
        }

        invalidate();
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;

        invalidate();
    }

    /**
     * 绘制背景圆环、渐变进度弧和滑块
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        c_x = (float)(width/2.0);
        c_y = (float)(height/2.0);

        // The ring's centre line sits half a stroke inside the shorter side, so the whole stroke
        // fits. For example, a 200x300 view with stroke 45 gives a radius of 100 - 22.5 = 77.5.
        float radius = (float)(Math.min(width, height)/2.0-strokeWidth/2.0);

        // The thumb below leaves the paint filled white, so the track's stroke and colour are set
        // again on every draw.
        setupPaint();
        canvas.save();
        canvas.drawCircle(c_x, c_y, radius, mPaint);
        canvas.restore();

        float valueDraw = value;
        canvas.save();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setAntiAlias(true);
        // The sweep gradient starts at 3 o'clock and turns clockwise, the same zero that drawArc
        // uses. The colour runs from startColor at the arc's start and reaches endColor only after
        // a full turn.
        SweepGradient sweepGradient = new SweepGradient(c_x, c_y, new int[] {startColor, endColor},null);
        mPaint.setShader(sweepGradient);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // drawArc takes start 0 and a sweep of value, both in degrees measured clockwise on screen
        // from 3 o'clock.
        canvas.drawArc(new RectF(c_x - radius, c_y - radius, c_x + radius, c_y + radius),0,valueDraw,false, mPaint);
        canvas.restore();

        canvas.save();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(startColor);
        mPaint.setShader(null);
        float circleRadius = (float) (strokeWidth/2.0);
        // The start of the arc, at 3 o'clock on the ring, whatever the view's width and height.
        canvas.drawCircle(c_x + radius,c_y,circleRadius, mPaint);
        canvas.restore();

        canvas.save();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setColor(thumbColor);
        mPaint.setShader(null);
        // Degrees become radians here. Because screen y grows downward, larger angles move the
        // thumb clockwise, so value 90 puts it straight below the centre.
        double radian = valueDraw * Math.PI / 180;
        float moveX = c_x + (float) Math.cos(radian) * radius;
        float moveY = c_y + radius * (float) Math.sin(radian);
        canvas.drawCircle(moveX, moveY, circleRadius-6, mPaint);
        canvas.restore();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (enable == false) return false;

        float x = motionEvent.getX();
        float y = motionEvent.getY();

        float xa = x-c_x;
        float ya = y-c_y;
        float distance = (float) Math.sqrt((float) Math.pow(xa, 2)+(float) Math.pow(ya, 2));
        // asin of dy/distance gives -90..90 degrees, which is right for the right half; the
        // branches below map the rest onto 0..360 clockwise. A touch at dx=-10, dy=10 gives 45,
        // then 180-45 = 135. At dx=10, dy=-10 it gives -45, then 315. A touch exactly on the
        // centre gives 0/0, and the resulting NaN casts to 0.
        float value = (float) (180*(Math.asin((y-c_y)/distance))/Math.PI);
        if (x < c_x && y > c_y) value = 180 - value;
        if (x < c_x && y < c_y) value = 180 - value;
        if (x > c_x && y < c_y) value += 360;

        // The int cast truncates, so 134.9 becomes 134.
        setValue((int) value);
        Log.e(TAG, "onTouch: "+this.value);
        // Returning true consumes the gesture, so move events keep arriving and the thumb follows
        // the finger.
        return true;
    }
}
