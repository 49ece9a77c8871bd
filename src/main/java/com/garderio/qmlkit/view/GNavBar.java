/*
 * Builds a navigation bar holding one centered title TextView, bold unless turned off. Both
 * constructors end in makeView, which clears the bar and creates the title with a fixed id, pinned
 * to all four parent edges, with a height taken from heightByDiP through GDisplay.dip2px. The XML
 * constructor reads title and bold flag first so makeView sees them; setTitle later updates both
 * the stored title and the existing TextView.
 */
package com.garderio.qmlkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Constraints;

import com.garderio.qmlkit.R;
import com.garderio.qmlkit.tools.GDisplay;

/**
 * 导航条
 */

public class GNavBar extends ConstraintLayout {

    private String title = "";  /* 导航条标题 */
    private int heightByDiP = 50;  /* 导航条高度-dp */
    private int titleColor = Color.parseColor("#333333");  /* 标题颜色 */
    /**
     * Applied with COMPLEX_UNIT_DIP in makeView, so 17 is 17 dp rather than pixels.
     */
    private int titleSize = 17;  /* 标题字体-dp */
    private boolean boldTitle = true;  /* 是否标题加粗 */


    protected TextView titleLa;  /* 标题 */

    public GNavBar(Context context) {
        super(context);
        makeView();
    }

    public GNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GNavBar);
        title = typedArray.getString(R.styleable.GNavBar_title);
        // A missing or empty title attribute is replaced by a fixed placeholder text.
        if (TextUtils.isEmpty(title)) {
            title = "请指定标题";
        }
        boldTitle = typedArray.getBoolean(R.styleable.GNavBar_boldTitle, boldTitle);
        typedArray.recycle();

        makeView();
    }

    /**
     * Gives the title a known id so it can be referenced within this layout.
     */
    final private int TITLE_ID = 0x00001012;

    void makeView() {

        // Clearing first means a repeated makeView call replaces the title rather than adding a
        // second one.
        this.removeAllViews();

        titleLa = new TextView(getContext());
        titleLa.setId(TITLE_ID);
        titleLa.setText(title);
        titleLa.setTextColor(titleColor);
        titleLa.setGravity(Gravity.CENTER);
        titleLa.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleSize);
        if (boldTitle) {
            titleLa.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        else {
            titleLa.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        ConstraintLayout.LayoutParams params;
        params = new Constraints.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, GDisplay.dip2px(getContext(), heightByDiP));
        params.leftToLeft = ConstraintSet.PARENT_ID;
        params.rightToRight = ConstraintSet.PARENT_ID;
        params.topToTop = ConstraintSet.PARENT_ID;
        params.bottomToBottom = ConstraintSet.PARENT_ID;
        // The side margins reuse the bar-height value, so with heightByDiP 50 the title is inset
        // on left and right by the same converted amount as the height.
        int span = GDisplay.dip2px(getContext(), heightByDiP);
        params.setMargins(span, 0, span, 0);
        this.addView(titleLa, params);
    }

    /**
     * 获取标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
        titleLa.setText(title);
    }

}
