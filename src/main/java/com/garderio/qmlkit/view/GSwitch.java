/*
 * Implements an on/off switch as a ConstraintLayout holding one square thumb view. setOn rebuilds
 * the thumb's constraints to pin it to the left edge when off or the right edge when on, animates
 * the move, and then restyles. makeStyle picks the layout background from the state: the disabled
 * look wins over on and off, and a drawable from XML wins over a color. Clicks toggle the state
 * only while enabled and then notify the listener, but calling setOn from code does not notify it.
 */
package com.garderio.qmlkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.transition.Scene;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.garderio.qmlkit.R;

public class GSwitch extends ConstraintLayout {
    private final String TAG = "GSwitch";

    private boolean enable = true;//enable
    private boolean on = false;//on
    private View thumbView;//thumbView
    /**
     * Each state has a drawable and a fallback color, and makeStyle uses the color only when the
     * drawable is null.
     */
    private Drawable onBackgroud = null;
    private int onBackgroudColor = Color.parseColor("#FBB800");
    private Drawable offBackgroud = null;
    private int offBackgroudColor = Color.parseColor("#DDDDDD");
    private Drawable disableBackgroud = null;
    private int disableBackgroudColor = Color.parseColor("#808080");
    private Drawable thumbBackgroud = null;
    private int thumbBackgroudColor = Color.parseColor("#FFFFFF");


    /**
     * Gap in pixels between the thumb and each of the switch's four edges.
     */
    private int thumbSpan = 5;//滑块边距
    private OnStatusChangedListener onStatusChangedListener;  //状态改变监听器
    /**
     * Fixed id for the thumb, needed because ConstraintSet addresses views by id.
     */
    private final int thumbId = 0x102011;


    public GSwitch(Context context) {
        super(context);
        initView(context);
    }


    public GSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.GSwitch);
        enable = t.getBoolean(R.styleable.GSwitch_enable, enable);
        on = t.getBoolean(R.styleable.GSwitch_on, on);

        // When the attribute yields no drawable, the color is read from the same attribute, with
        // the built-in default as the fallback.
        if ((onBackgroud = t.getDrawable(R.styleable.GSwitch_onBackgroud)) == null)
            onBackgroudColor = t.getColor(R.styleable.GSwitch_onBackgroud, onBackgroudColor);

        if ((offBackgroud = t.getDrawable(R.styleable.GSwitch_offBackgroud)) == null)
            offBackgroudColor = t.getColor(R.styleable.GSwitch_offBackgroud, offBackgroudColor);

        if ((disableBackgroud = t.getDrawable(R.styleable.GSwitch_disableBackgroud)) == null)
            disableBackgroudColor = t.getColor(R.styleable.GSwitch_disableBackgroud, disableBackgroudColor);

        if ((thumbBackgroud = t.getDrawable(R.styleable.GSwitch_thumbBackgroud)) == null)
            thumbBackgroudColor = t.getColor(R.styleable.GSwitch_thumbBackgroud, thumbBackgroudColor);

        thumbSpan = t.getDimensionPixelSize(R.styleable.GSwitch_thumbSpan, thumbSpan);

        t.recycle();

        // initView runs after the attributes are read because setOn and makeStyle use them.
        initView(context);
    }


    //构建视图
    void initView(Context context) {
        //thumbView
        thumbView = new View(context);
        thumbView.setId(thumbId);
        addView(thumbView);

        // Places the thumb and applies the background for the starting state.
        setOn(on);

        //点击事件
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "onClick: " + enable);
                if (enable) {
                    // The state flips first, so the listener gets the new value from isOn().
                    setOn(!on);
                    if (onStatusChangedListener != null) {
                        Log.e(TAG, "setOn: onStatusChangedListener");
                        onStatusChangedListener.statusChangedTo(isOn());
                    }
                }
            }
        });
    }

    //获取enable
    public boolean isEnable() {
        return enable;
    }

    //设置Enable
    public void setEnable(boolean enable) {
        this.enable = enable;
        // Only the colors change here, and the thumb stays where it is.
        makeStyle();
    }

    //获取开关状态
    public boolean isOn() {
        return on;
    }

    //设置开关
    public void setOn(boolean is_on) {
        on = is_on;

        // A fresh set per call holds only the anchors for the current state, together with the
        // vertical anchors and margins below.
        ConstraintSet set = new ConstraintSet();
        //左右对齐
        if (on)
            set.connect(thumbId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
        else
            set.connect(thumbId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);

        set.connect(thumbId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        set.connect(thumbId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        set.setDimensionRatio(thumbId, "1:1");//设置宽高比例
        //设置滑块边距
        set.setMargin(thumbId, ConstraintSet.TOP, thumbSpan);
        set.setMargin(thumbId, ConstraintSet.BOTTOM, thumbSpan);
        set.setMargin(thumbId, ConstraintSet.LEFT, thumbSpan);
        set.setMargin(thumbId, ConstraintSet.RIGHT, thumbSpan);
        set.applyTo(this);

        //开始动画
        TransitionManager.go(new Scene(GSwitch.this));
        makeStyle();
    }


    //设置样式
    private void makeStyle() {
        // The thumb's background does not depend on state, and the switch's own background shows
        // on, off or disabled.
        if (thumbBackgroud != null) {
            thumbView.setBackground(thumbBackgroud);
        }else{
            thumbView.setBackgroundColor(thumbBackgroudColor);
        }


        // Enable false with on true gives the disabled background, since the enable check comes
        // first.
        if (enable) {
            if (on){
                if (onBackgroud!=null) {
                    setBackground(onBackgroud);
                } else {
                    setBackgroundColor(onBackgroudColor);

                }
            } else {
                if (offBackgroud!=null) {
                    setBackground(offBackgroud);
                } else {
                    setBackgroundColor(offBackgroudColor);
                }
            }
        } else {
            if (disableBackgroud!=null) {
                setBackground(disableBackgroud);
            } else {
                setBackgroundColor(disableBackgroudColor);
            }
        }



    }

    //设置监听器
    public void setOnStatusChangedListener(OnStatusChangedListener onStatusChangedListener) {
        this.onStatusChangedListener = onStatusChangedListener;
    }


    public interface OnStatusChangedListener {
        /**
         * statusChangedTo: 改变状态
         */
        void statusChangedTo(boolean is_on);
    }


}
