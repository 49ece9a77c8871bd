/*
 * Draws a horizontal slider from three child views: a full-width track, a progress bar anchored to
 * the track's left edge, and a square thumb whose right edge follows the progress bar's right
 * edge. The value is an integer from 0 to 100, and setValue turns it into a progress width.
 * onMeasure calls setValue again so the width is recomputed once the track has a real size.
 * Touches on the layout are mapped back to a value and reported to the optional listener.
 */
package com.garderio.qmlkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.garderio.qmlkit.R;

public class GSlider extends ConstraintLayout implements View.OnTouchListener {
    private final String TAG = "GSlider";


    private View proView,bgView,thumbView;


    private int proWidth = 12;

    /**
     * Side of the square thumb in pixels; it is also the smallest progress width, so at value 0
     * the thumb still sits whole on the track.
     */
    private int thumbWidth = 42;

    private boolean enable = true;//enable

    /**
     * A value read from XML is clamped to 0..100 only when onMeasure first passes it through
     * setValue.
     */
    private int value = 50;//value



    private OnValueChangedListener onValueChangedListener;  //数值改变监听器


    Context mContext;

    private int bgId = 0x1033;
    private int proId = bgId + 0x1;


    public GSlider(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }


    public GSlider(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mContext = context;
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.GSlider);
        proWidth = t.getDimensionPixelSize(R.styleable.GSlider_proWidth,proWidth);
        thumbWidth = t.getDimensionPixelSize(R.styleable.GSlider_thumbWidth,thumbWidth);

        enable = t.getBoolean(R.styleable.GSlider_enable,enable);
        value = t.getInteger(R.styleable.GSlider_value,value);


        t.recycle();
        initView(context);
    }


    //构建视图
    private void initView(Context context) {

        //滑块背景
        bgView = new View(context);
        bgView.setId(bgId);
        Drawable bg_slider_bg = context.getResources().getDrawable(R.drawable.bg_slider_bg);
        bgView.setBackground(bg_slider_bg);
        Constraints.LayoutParams proParam = new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, proWidth);
        proParam.leftToLeft = LayoutParams.PARENT_ID;
        proParam.rightToRight = LayoutParams.PARENT_ID;
        proParam.topToTop = LayoutParams.PARENT_ID;
        proParam.bottomToBottom = LayoutParams.PARENT_ID;
        addView(bgView, proParam);


        //进度条
        proView = new View(context);
        proView.setId(proId);
        Constraints.LayoutParams pro = new Constraints.LayoutParams(0, proWidth);
        pro.leftToLeft = this.bgId;
        pro.topToTop = this.bgId;
        pro.bottomToBottom = this.bgId;
        addView(proView, pro);


        //滑块
        thumbView = new View(context);
        // The thumb has no id and hangs off proView's right edge, so it moves whenever setValue
        // changes the progress width.
        Constraints.LayoutParams thumb = new Constraints.LayoutParams(thumbWidth, thumbWidth);
        thumb.rightToRight = this.proId;
        thumb.topToTop = this.proId;
        thumb.bottomToBottom = this.proId;
        addView(thumbView, thumb);


        //设置背景样式
        setStyle();
        //设置触控监听
        this.setOnTouchListener(this);
    }


    //设置样式
    void setStyle() {
        Drawable drawable;
        //设置进度背景样式
        if (enable)
            drawable = mContext.getResources().getDrawable(R.drawable.bg_slider_pro);
        else
            drawable = mContext.getResources().getDrawable(R.drawable.bg_slider_disable);
        proView.setBackground(drawable);

        //设置滑块样式
        if (enable)
            drawable = mContext.getResources().getDrawable(R.drawable.bg_slider_thumb);
        else
            drawable = mContext.getResources().getDrawable(R.drawable.bg_slider_thumb_disable);
        thumbView.setBackground(drawable);
    }



    //获取enable
    public boolean isEnable() {
        return enable;
    }

    //设置Enable
    public void setEnable(boolean enable) {
        this.enable = enable;
        setStyle();
    }

    //获取value
    public int getValue() {
        return value;
    }



    //设置value
    public void setValue(int value) {
        this.value = Math.min(Math.max(value, 0), 100);

        // Progress width is thumbWidth plus value percent of (track width minus thumbWidth): a 342
        // px track, 42 px thumb and value 50 give 300 * 50 / 100 = 150, plus 42 = 192. Before
        // layout the track width is 0, so the result only becomes right once onMeasure reruns
        // this.
        double proW = this.bgView.getWidth() - this.thumbWidth;
        proW *= this.value;
        proW /= 100D;

        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) proView.getLayoutParams();
        layoutParams.width = (int) proW + thumbWidth;
        proView.setLayoutParams(layoutParams);

        Log.e(TAG, "onMeasure: "+layoutParams.width);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Reapplies the stored value after measuring, so the progress width uses the measured
        // track width instead of the zero width seen before layout.
        setValue((this.value));
        Log.e(TAG, "onMeasure: ");
    }


    //设置监听器
    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    //触摸事件
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (!enable)return false;

        // Inverts setValue's mapping: x = 150 on a 342 px track with a 42 px thumb gives 100 * 150
        // / 300 = 50. Down, move and up events each set the value and notify the listener, even if
        // it is unchanged.
        setValue((int) (100 * event.getX() / (this.bgView.getWidth() - thumbWidth)));
        if (this.onValueChangedListener != null)
            this.onValueChangedListener.valueChangedTo(getValue());
        return true;
    }




    public interface OnValueChangedListener {
        /**
         * valueChangedTo: 改变数值
         */
        void valueChangedTo(int value);
    }


}
