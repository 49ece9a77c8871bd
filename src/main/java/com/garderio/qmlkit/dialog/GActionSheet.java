/*
 * Builds a bottom-anchored choice dialog in code inside the container from dialog_action_sheet.
 * Construction converts the dp sizes to pixels and sets the layout; onCreate then sizes the window
 * and calls makeView. makeView stacks a title, a divider, one row per item with dividers between
 * rows, and a separate cancel button below. Each view takes an id from the running layoutId
 * counter so the next one can be constrained beneath it. Tapping a row reports its index to the
 * optional OnItemClickListener and dismisses; cancel only dismisses.
 */
package com.garderio.qmlkit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;

import com.garderio.qmlkit.R;
import com.garderio.qmlkit.tools.GDisplay;

public class GActionSheet extends Dialog {

    /**
     * Root container looked up in onCreate; it holds the item panel and the cancel button.
     */
    ConstraintLayout view;
    private OnItemClickListener onItemClickListener;
    private String title = "ActionSheet";
    private int titleTextColor = Color.parseColor("#666666");
    /**
     * This and the other size fields start in dp and are overwritten with pixel values by
     * makeInit, which is why setTextSize later uses COMPLEX_UNIT_PX.
     */
    private float titleFontSize = 13;
    private String[] items = {"百度地图","高德地图","谷歌地图"};
    private int itemTextColor = Color.parseColor("#333333");
    private float itemFontSize = 17;
    private float itemPadding = 15;
    private int lineColor = Color.parseColor("#DEDEDE");
    private String cancle = "Cancle";
    private int cancleTextColor = Color.parseColor("#FE613E");
    private float cancleFontSize = 17;
    private ConstraintLayout contentView;
    private TextView cancelView;
    private TextView titleView;
    /**
     * Counter for view ids: each built view takes the current value and the counter is
     * incremented, so a row can refer to the view above it as layoutId - 1.
     */
    private int layoutId = 0x100033;
    public GActionSheet(Context context) {
        super(context, R.style.normalDialog);
        makeInit(context);
    }

    public GActionSheet(Context context,String title,String[] items,String cancle) {
        super(context, R.style.normalDialog);
        this.title = title;
        this.items = items;
        this.cancle = cancle;
        makeInit(context);
    }

    /**
     * Runs from each constructor, before onCreate, so makeView reads the converted pixel sizes.
     */
    void makeInit(Context context){
        this.titleFontSize = GDisplay.dip2px(context,titleFontSize);
        this.itemFontSize = GDisplay.dip2px(context,itemFontSize);
        this.cancleFontSize =  GDisplay.dip2px(context,cancleFontSize);
        this.itemPadding = GDisplay.dip2px(context,itemPadding);
        setContentView(R.layout.dialog_action_sheet);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither the back key nor an outside tap closes the dialog; within this class only the
        // cancel button or an item click does, both through dismiss().
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width and wrap-content height with bottom gravity make the sheet sit along the
        // bottom edge; the 30dp side margins on view then inset it.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height =ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        int v = GDisplay.dip2px(getContext(),30);
        view = findViewById(R.id.view);
        ConstraintLayout.LayoutParams l = (ConstraintLayout.LayoutParams)view.getLayoutParams();
        l.setMargins(v,0,v,0);
        view.setLayoutParams(l);
        makeView();

    }

    private void makeView(){
        Context context = getContext();
        // The panel is created once and cleared before rebuilding, so its rows are not duplicated.
        if (contentView == null){
            contentView = new ConstraintLayout(context);
            contentView.setId(layoutId);
            Drawable normalDrawable = context.getResources().getDrawable(R.drawable.bg_action_sheet);
            contentView.setBackground(normalDrawable);
            ConstraintLayout.LayoutParams l = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
            l.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            l.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            l.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            view.addView(contentView,l);
            layoutId++;
        }
        contentView.removeAllViews();
        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleFontSize);
        titleView.setTextColor(titleTextColor);
        titleView.setId(layoutId);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, (int) itemPadding, 0, (int) itemPadding);
        ConstraintLayout.LayoutParams tLayout = new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        tLayout.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        tLayout.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        tLayout.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // Title and item rows share a 10dp horizontal margin inside the panel.
        int m = GDisplay.dip2px(context,10);
        tLayout.setMargins(m,0,m,0);
        contentView.addView(titleView,tLayout);
        layoutId++;
        View fLineView = new View(context);
        fLineView.setId(layoutId);
        fLineView.setBackgroundColor(lineColor);
        ConstraintLayout.LayoutParams flLayout = new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        flLayout.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        flLayout.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        flLayout.topToBottom = titleView.getId();
        contentView.addView(fLineView,flLayout);
        // Trace with three items and title id T: divider T+1, rows T+2, T+4 and T+6, dividers T+3
        // and T+5 between them, and none after the last row. An empty array yields only the title
        // and cancel button; items must not be null here.
        for (int i = 0;i<items.length;i++){
            layoutId++;
            // This local TextView shadows the field, so the panel itself is reached as
            // this.contentView.
            TextView contentView = new TextView(context);
            contentView.setText(items[i]);
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX,itemFontSize);
            contentView.setTextColor(itemTextColor);
            contentView.setId(layoutId);
            contentView.setGravity(Gravity.CENTER);
            contentView.setPadding(0, (int) itemPadding, 0, (int) itemPadding);
            ConstraintLayout.LayoutParams l1 = new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
            l1.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            l1.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            l1.topToBottom = layoutId - 1;
            l1.setMargins(m,0,m,0);
            this.contentView.addView(contentView,l1);
            // Copy of the loop index that the click listener can capture.
            int finalI = i;
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null){
                        onItemClickListener.itemClick(finalI);
                    }
                    // The dialog closes after every item click, even with no listener set.
                    dismiss();
                }
            });
            if (i < items.length - 1){
                layoutId++;
                View lineView = new View(context);
                lineView.setId(layoutId);
                lineView.setBackgroundColor(lineColor);
                ConstraintLayout.LayoutParams l2 = new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                l2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                l2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                l2.topToBottom = contentView.getId();
                this.contentView.addView(lineView,l2);
            }
        }
        cancelView = new TextView(context);
        Drawable normalDrawable = context.getResources().getDrawable(R.drawable.bg_action_sheet);
        cancelView.setBackground(normalDrawable);
        cancelView.setText(cancle);
        cancelView.setTextSize(TypedValue.COMPLEX_UNIT_PX,cancleFontSize);
        cancelView.setTextColor(cancleTextColor);
        cancelView.setId(layoutId);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setPadding(0, (int) itemPadding, 0, (int) itemPadding);
        ConstraintLayout.LayoutParams cLayout = new Constraints.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
        cLayout.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        cLayout.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        // The cancel button lives in the root container, below the panel and pinned to the bottom,
        // with itemPadding above and below it.
        cLayout.topToBottom = this.contentView.getId();
        cLayout.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        cLayout.setMargins(0,(int) itemPadding,0,(int)itemPadding);
        view.addView(cancelView,cLayout);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A null or empty title hides the title and its divider with GONE instead of removing
        // them, so the first row's constraint to the divider id still resolves and the rows start
        // at the panel's top.
        if (TextUtils.isEmpty(title)){
            titleView.setVisibility(View.GONE);
            fLineView.setVisibility(View.GONE);
        }
    }


    /**
     * Can be set before or after the dialog is shown, because each row's click handler reads the
     * field only when tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void itemClick(int position);
    }
}
