/*
 * Shows a row of text items, with the selected item drawn in its own color and size and an
 * optional underline that slides under it. setItems stores the strings, builds the inner layout
 * through makeView, then selects through setSelectedIndex, which restyles via showView, re-aligns
 * baselines and notifies the listener. Items get ids BASE_L_ID plus their index, and clicks turn a
 * view id back into an index the same way, so ids and item order must stay in step. showView moves
 * the underline by reconnecting its constraints to the chosen item inside a ChangeBounds
 * transition.
 */
package com.garderio.qmlkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.transition.ChangeBounds;
import android.transition.Scene;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.garderio.qmlkit.R;

/**
 * 分段器
 */

public class GSegment extends ConstraintLayout implements View.OnClickListener {

    final static private String TAG = "GSegment";

    private OnSelectedIndexChangedListener onSelectedIndexChangedListener;  /* 选中值变化 */
    private final int LAYOUT_ID = 0x00001010;
    /**
     * Item i gets id BASE_L_ID + i; onClick and setSelectedIndex both depend on this mapping.
     */
    private final int BASE_L_ID = 0x00000012;
    private final int LINE_ID = 0x00001015;

    private ConstraintLayout layout;
    private int lineColor = Color.parseColor("#FBB800");  /* 横线颜色 */
    private boolean showBottomLine = true;  /* 底部显示线 */
    private int lineHeight = 2;  /* 横线高度 */
    private int lineSpan = 0;  /* 横线到两边的间隔 */

    private int defaultTextColor = Color.parseColor("#666666");  /* 默认字体颜色 */
    private int selectedTextColor = Color.parseColor("#333333");  /* 选中字体颜色 */
    private int selectedIndex = 0;  /* 默认选中 */
    private float defaultTextSize = 48;  /* 默认字体大小 */
    private float selectedTextSize = 48;  /* 选中字体大小 */

    private boolean enable = true;  /* 是否启用 */

    private int textTopPadding = 30;  /* 上缩进 */
    private int textLeftPadding = 0;  /* 左缩进 */
    private int textRightPadding = 0;  /* 右缩进 */
    private int textBottomPadding = 30;  /* 下缩进 */

    /**
     * The default -1 means items stretch to share the row; any value of 0 or more makes items wrap
     * their text, spaced by that many pixels.
     */
    private int itemSpan = -1;  /* 每项间距 */

    private View line = null;  /* 横线 */
    private Drawable lineBackgroud;  /* 分割线背景 */

    private String[] items = new String[0];  /* 项 */
    /**
     * The TextView last given the selected look; showView compares against it and resets it when
     * another item is chosen.
     */
    View selectedView = null;

    public GSegment(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GSegment);
        enable = typedArray.getBoolean(R.styleable.GSegment_enable, enable);
        showBottomLine = typedArray.getBoolean(R.styleable.GSegment_showBottomLine, showBottomLine);
        lineHeight = typedArray.getDimensionPixelSize(R.styleable.GSegment_lineHeight, lineHeight);
        lineBackgroud = typedArray.getDrawable(R.styleable.GSegment_lineBackgroud);
        // If no drawable comes back, the same attribute is read as a color with lineColor as
        // fallback; makeView then uses whichever one is set.
        if(lineBackgroud == null){
            lineColor = typedArray.getColor(R.styleable.GSegment_lineBackgroud, lineColor);
        }
        lineSpan = typedArray.getDimensionPixelSize(R.styleable.GSegment_lineSpan, lineSpan);
        defaultTextColor = typedArray.getColor(R.styleable.GSegment_defaultTextColor, defaultTextColor);
        selectedTextColor = typedArray.getColor(R.styleable.GSegment_selectedTextColor, selectedTextColor);
        selectedIndex = typedArray.getInt(R.styleable.GSegment_selectedIndex, selectedIndex);
        defaultTextSize = typedArray.getDimension(R.styleable.GSegment_defaultTextSize, defaultTextSize);
        selectedTextSize = typedArray.getDimension(R.styleable.GSegment_selectedTextSize, selectedTextSize);
        textTopPadding = typedArray.getDimensionPixelSize(R.styleable.GSegment_textTopPadding, textTopPadding);
        textLeftPadding = typedArray.getDimensionPixelSize(R.styleable.GSegment_textLeftPadding, textLeftPadding);
        textRightPadding = typedArray.getDimensionPixelSize(R.styleable.GSegment_textRightPadding, textRightPadding);
        textBottomPadding = typedArray.getDimensionPixelSize(R.styleable.GSegment_textBottomPadding, textBottomPadding);
        itemSpan = typedArray.getDimensionPixelSize(R.styleable.GSegment_itemSpan, itemSpan);

        // Items come from a string-array resource; without one, nothing is built here and the
        // segment stays empty until setItems is called.
        int resId = typedArray.getResourceId(R.styleable.GSegment_items, 0);
        if (resId != 0) {
            String[] arr = getResources().getStringArray(resId);
            this.items = arr;
            setItems(arr);
        }

        typedArray.recycle();
    }

    /**
     * 创建分段器
     *
     * @param items 项
     */
    public GSegment(Context context, String[] items) {
        super(context);
        setItems(items);
    }

    public void setItems(String[] items) {
        this.items = items;
        // A selection past the new last item goes back to the first, before the line is tied to it.
        if (selectedIndex >= items.length) selectedIndex = 0;

        // makeView must come first, since setSelectedIndex looks up the new item views by id
        // inside layout.
        makeView();
        this.setSelectedIndex(selectedIndex);
    }

    /**
     * 加载
     */
    private void makeView() {
        // autoSize is true only when itemSpan is at least 0; with the default -1, items use
        // MATCH_CONSTRAINT and fill the inner layout.
        boolean autoSize = itemSpan >=0;

        // The inner layout is created and added once; later builds only clear its children and
        // refill them.
        if (layout == null) {
            layout = new ConstraintLayout(getContext());
            layout.setId(LAYOUT_ID);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(autoSize ? ConstraintLayout.LayoutParams.WRAP_CONTENT : ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.topToTop = ConstraintSet.PARENT_ID;
            params.leftToLeft = ConstraintSet.PARENT_ID;
            if (autoSize == false) {
                params.rightToRight = ConstraintSet.PARENT_ID;
            }
            this.addView(layout, params);
        }
        else {
            layout.removeAllViews();
        }

        // The line is created fresh on each build, after removeAllViews has cleared the old one.
        if (showBottomLine) {
            line = new View(getContext());
            if(lineBackgroud != null){
                line.setBackground(lineBackgroud);
            }
            else{
                line.setBackgroundColor(lineColor);
            }
            line.setId(LINE_ID);
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, lineHeight);
            // The line hangs under the selected item and spans its width; with selectedIndex 1 it
            // ties to BASE_L_ID + 1, inset by lineSpan on both sides.
            params.leftToLeft = BASE_L_ID + selectedIndex;
            params.rightToRight = BASE_L_ID + selectedIndex;
            params.topToBottom = BASE_L_ID + selectedIndex;
            params.setMargins(lineSpan, 0, lineSpan, 0);
            layout.addView(line, params);
        }
        else {
            if (line != null) {
                layout.removeView(line);
                line = null;
            }
        }

        for (int i = 0; i < items.length; i++) {
            TextView t = new TextView(getContext());
            t.setId(BASE_L_ID + i);
            t.setText(items[i]);
            t.setTextColor(defaultTextColor);
            t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) defaultTextSize);
            t.setPadding(textLeftPadding, textTopPadding, textRightPadding, textBottomPadding);
            t.setOnClickListener(this);

            ConstraintLayout.LayoutParams p = new ConstraintLayout.LayoutParams(autoSize ?
                    ConstraintLayout.LayoutParams.WRAP_CONTENT : ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // The first item starts the horizontal chain at the parent's left edge; in stretch
            // mode the chain links each item to the next.
            if (i == 0) {
                t.setGravity(Gravity.CENTER);
                p.horizontalChainStyle= ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE;
                p.leftToLeft = ConstraintSet.PARENT_ID;
                p.topToTop = ConstraintSet.PARENT_ID;

                if (autoSize == false) {
                    // A single item spans the width on its own.
                    if (items.length == 1) p.rightToRight = ConstraintSet.PARENT_ID;
                    else p.rightToLeft = BASE_L_ID + i + 1;
                }
            }
            else if (i == items.length - 1) {
                t.setGravity(Gravity.CENTER);
                p.leftToRight = BASE_L_ID + i - 1;
                // Later items align their baseline with the first item until setSelectedIndex
                // re-points them.
                p.baselineToBaseline = BASE_L_ID;

                if (autoSize == false) {
                    p.rightToRight = ConstraintSet.PARENT_ID;
                }
            }
            else {
                t.setGravity(Gravity.CENTER);
                p.leftToRight = BASE_L_ID + i - 1;
                p.rightToLeft = BASE_L_ID + i + 1;
                p.baselineToBaseline = BASE_L_ID;
            }

            // In autoSize mode every item after the first is pushed right by itemSpan pixels.
            if (autoSize && i != 0) {
                p.setMargins(itemSpan, 0, 0, 0);
            }

            layout.addView(t, p);
        }
    }

    /**
     * 获取选择值索引
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * 设置选择值索引
     */
    public void setSelectedIndex(int selectedIndex) {
        // Indexes past the last item are ignored and leave the selection unchanged.
        if (selectedIndex >= items.length)
            return;

        View view = layout.findViewById(BASE_L_ID + selectedIndex);
        if (view == null)
            return;

        // Stored only after the view is found, so a failed lookup keeps the old index.
        this.selectedIndex = selectedIndex;

        showView(view);

        // Every other item aligns its baseline to the selected one, whose text size may differ.
        for (int i = 0; i < items.length; i++) {
            if (i != selectedIndex) {
                ((LayoutParams) layout.findViewById(BASE_L_ID + i).getLayoutParams()).baselineToBaseline = BASE_L_ID + selectedIndex;
            }
        }

        // Fires on each successful call, including when the index is unchanged and from setItems.
        if (onSelectedIndexChangedListener != null) {
            onSelectedIndexChangedListener.selectedIndexChanged(selectedIndex);
        }
    }

    /**
     * 显示当前选中项
     *
     * @param view
     */
    private void showView(View view) {

        // After a rebuild this may still be a view from the previous item set; it differs from the
        // new view, so it is only reset.
        if (selectedView != null) {
            if (selectedView.equals(view))
                return;
            ((TextView) selectedView).setTextColor(defaultTextColor);
            ((TextView) selectedView).setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) defaultTextSize);
        }

        selectedView = view;

        int viewId = view.getId();

        ((TextView) view).setTextColor(selectedTextColor);
        ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) selectedTextSize);

        // Without a bottom line only the text is restyled.
        if (showBottomLine == false) {
            return;
        }

        // Cloning keeps every existing constraint, so the reconnects below change only the line's
        // left and right ends; its top keeps the link set in makeView.
        ConstraintSet set = new ConstraintSet();
        set.clone(layout);
        set.connect(line.getId(), ConstraintSet.LEFT, viewId, ConstraintSet.LEFT);
        set.connect(line.getId(), ConstraintSet.RIGHT, viewId, ConstraintSet.RIGHT);

        ChangeBounds changeBounds = new ChangeBounds();
        changeBounds.addListener(new Transition.TransitionListener() {
            @Override
            public void onTransitionStart(Transition transition) {

            }

            @Override
            public void onTransitionEnd(Transition transition) {

            }

            @Override
            public void onTransitionCancel(Transition transition) {

            }

            @Override
            public void onTransitionPause(Transition transition) {

            }

            @Override
            public void onTransitionResume(Transition transition) {

            }
        });
        // go runs before applyTo so ChangeBounds captures the line's old bounds and animates to
        // the ones the new constraints produce.
        TransitionManager.go(new Scene(layout), changeBounds);

        set.applyTo(layout);
    }

    @Override
    public void onClick(View view) {
        // A disabled segment ignores taps, but setSelectedIndex still works when called directly.
        if (enable == false)
            return;
        // Reverses the id scheme: a tap on the view with id BASE_L_ID + 2 selects index 2.
        setSelectedIndex(view.getId() - BASE_L_ID);
    }

    /**
     * 设置选中值变化事件
     *
     * @param onSelectedIndexChangedListener
     */
    public void setOnSelectedIndexChangedListener(OnSelectedIndexChangedListener onSelectedIndexChangedListener) {
        this.onSelectedIndexChangedListener = onSelectedIndexChangedListener;
    }

    public interface OnSelectedIndexChangedListener {
        void selectedIndexChanged(int selectedIndex);
    }
}
