/*
 * Shows an image and a text label side by side or stacked, with a selected and an unselected look
 * for text color, text size and image. Each constructor ends in makeInit, which inflates the child
 * layout, finds the image loader and label, then runs makeLayout to place the two views by style
 * and span and makeStyle to apply the look matching the selected flag. XML attributes are read
 * before inflation, so the first layout and style already use them. Most setters only store a
 * value; setSelected, setTitle and a public makeLayout call are what push changes onto the
 * children.
 */
package com.garderio.qmlkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.garderio.qmlkit.R;

/**
 * 图片+文字
 * */
public class GImgLabel extends ConstraintLayout {
    private GImageLoader imgLoader;
    private TextView label;

    /**
     * Used as a pixel margin between image and text; from XML it is read with
     * getDimensionPixelSize, while the default 10 is applied as raw pixels.
     */
    private int span = 10;  /* 图文间隔 */
    private int imgWidth = 40;  /* 图片宽 */
    private int imgHeight = 40; /* 图片高 */

    private int defaultTextColor = Color.parseColor("#666666");  /* 默认字体颜色 */
    private int selectedTextColor = Color.parseColor("#333333");  /* 选中字体颜色 */
    /**
     * Both text sizes are applied with COMPLEX_UNIT_PX, so the default 48 means 48 pixels, not sp.
     */
    private int defaultTextSize = 48;  /* 默认字体大小 */
    private int selectedTextSize = 48;  /* 选中字体大小 */

    private boolean selected = false;  /* 选中状态 */

    /**
     * makeLayout compares style against these four values; any other number leaves both children
     * with only their sizes and no constraints.
     */
    public final int STYLE_LEFT = 0x00;
    public final int STYLE_TOP = 0x01;
    public final int STYLE_RIGHT = 0x02;
    public final int STYLE_BOTTOM = 0x03;

    private int style = STYLE_LEFT;  /* 风格 */

    private String title = "";  /* 标题 */
    private Drawable defaultImage;  /* 默认图片 */
    private Drawable selectedImage;  /* 选中图片 */

    private ConstraintLayout contentView;  /* 内容层 */

    public GImgLabel(Context context) {
        super(context);

        makeInit(context);
    }

    public GImgLabel(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each attribute falls back to the field's current value, so the defaults above apply
        // whenever the XML omits one.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GImgLabel);
        defaultTextColor = typedArray.getColor(R.styleable.GImgLabel_defaultTextColor, defaultTextColor);
        selectedTextColor = typedArray.getColor(R.styleable.GImgLabel_selectedTextColor, selectedTextColor);
        defaultTextSize = typedArray.getDimensionPixelSize(R.styleable.GImgLabel_defaultTextSize, defaultTextSize);
        selectedTextSize = typedArray.getDimensionPixelSize(R.styleable.GImgLabel_selectedTextSize, selectedTextSize);
        defaultImage = typedArray.getDrawable(R.styleable.GImgLabel_defaultImage);
        selectedImage = typedArray.getDrawable(R.styleable.GImgLabel_selectedImage);
        // With no selected image given, selecting the view keeps showing the default image.
        if(selectedImage == null){
            selectedImage = defaultImage;
        }
        imgWidth = typedArray.getDimensionPixelSize(R.styleable.GImgLabel_imgWidth, imgWidth);
        imgHeight = typedArray.getDimensionPixelSize(R.styleable.GImgLabel_imgHeight, imgHeight);
        span = typedArray.getDimensionPixelSize(R.styleable.GImgLabel_span, span);
        selected = typedArray.getBoolean(R.styleable.GImgLabel_selected, selected);
        style = typedArray.getInt(R.styleable.GImgLabel_style, STYLE_LEFT);
        // No default is passed here, so title becomes null when the attribute is absent.
        title = typedArray.getString(R.styleable.GImgLabel_title);

        typedArray.recycle();
        // Runs after the attributes are read and recycled, so the inflated children are laid out
        // and styled with XML values.
        makeInit(context);
    }

    /**
     * 设置间隔
     *
     * @param span
     */
    public void setSpan(int span) {
        // Only stored; the children move only when makeLayout runs again.
        this.span = span;
    }

    /**
     * 设置宽度
     *
     * @param imgWidth
     */
    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    /**
     * 设置高度
     *
     * @param imgHeight
     */
    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    /**
     * 设置默认字体颜色
     * */
    public void setDefaultTextColor(int defaultTextColor) {
        // Colors, sizes and images set by these setters reach the children only when makeStyle
        // runs, which setSelected triggers.
        this.defaultTextColor = defaultTextColor;
    }

    /**
     * 设置选中字体颜色
     * */
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    /**
     * 设置默认字体大小
     * */
    public void setDefaultTextSize(int defaultTextSize) {
        this.defaultTextSize = defaultTextSize;
    }

    /**
     * 设置选中字体大小
     * */
    public void setSelectedTextSize(int selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    /**
     * 设置默认图片
     * */
    public void setDefaultImage(Drawable defaultImage) {
        this.defaultImage = defaultImage;
    }

    /**
     * 设置选中图片
     * */
    public void setSelectedImage(Drawable selectedImage) {
        this.selectedImage = selectedImage;
    }

    /**
     * 设置风格
     *
     * @param style 0--图(左)文(右)，1--图(上)文(下)，2--文(左)图(右)，3--文(上)图(下)
     */
    public void setStyle(int style) {
        // Takes effect on the next makeLayout call; until then the old placement stays.
        this.style = style;
    }

    /**
     * 标题
     *
     * @param title
     */
    public void setTitle(String title) {
        // Stored for loadView, and shown on the label at once.
        this.title = title;
        label.setText(title);
    }

    /**
     * 初始化
     *
     * @param context
     */
    void makeInit(Context context) {
        loadView(context);
    }

    /**
     * 加载界面
     *
     * @param context
     */
    void loadView(Context context) {

        // Passing this as root attaches the inflated children directly to this view, so the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.view_img_label, this);
        contentView = findViewById(R.id.contentView);
        label = findViewById(R.id.label);
        imgLoader = findViewById(R.id.imgLoader);

        label.setText(title);

        // makeLayout and makeStyle both need the label and image loader found above, so they must
        // follow the lookups.
        makeLayout();
        makeStyle();

    }

    /**
     * 布局
     */
    public void makeLayout() {
        // p1 sizes the image to imgWidth by imgHeight pixels; p2 lets the label wrap its text.
        ConstraintLayout.LayoutParams p1 = new ConstraintLayout.LayoutParams(imgWidth, imgHeight);
        ConstraintLayout.LayoutParams p2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        // Image at the left, vertically centered, and the label right of it with span as left
        // margin; with span 10 the text starts 10 px after the image's right edge.
        if (style == STYLE_LEFT) {
            p1.leftToLeft = ConstraintSet.PARENT_ID;
            p1.topToTop = ConstraintSet.PARENT_ID;
            p1.bottomToBottom = ConstraintSet.PARENT_ID;

            p2.leftToRight = imgLoader.getId();
            p2.topToTop = ConstraintSet.PARENT_ID;
            p2.bottomToBottom = ConstraintSet.PARENT_ID;

            p2.setMargins(span, 0, 0, 0);
        }
        // Image centered horizontally at the top, and the label centered below it with span as top
        // margin.
        if (style == STYLE_TOP) {
            p1.leftToLeft = ConstraintSet.PARENT_ID;
            p1.topToTop = ConstraintSet.PARENT_ID;
            p1.rightToRight = ConstraintSet.PARENT_ID;

            p2.leftToLeft = ConstraintSet.PARENT_ID;
            p2.rightToRight = ConstraintSet.PARENT_ID;
            p2.topToBottom = imgLoader.getId();

            p2.setMargins(0, span, 0, 0);
        }
        if (style == STYLE_RIGHT) {
            p2.leftToLeft = ConstraintSet.PARENT_ID;
            p2.topToTop = ConstraintSet.PARENT_ID;
            p2.bottomToBottom = ConstraintSet.PARENT_ID;

            // For STYLE_RIGHT the roles swap: the label is pinned left and the image follows it,
            // so the span margin goes on the image.
            p1.leftToRight = label.getId();
            p1.topToTop = ConstraintSet.PARENT_ID;
            p1.bottomToBottom = ConstraintSet.PARENT_ID;

            p1.setMargins(span, 0, 0, 0);
        }
        if (style == STYLE_BOTTOM) {
            p2.leftToLeft = ConstraintSet.PARENT_ID;
            p2.rightToRight = ConstraintSet.PARENT_ID;
            p2.topToTop = ConstraintSet.PARENT_ID;

            p1.leftToLeft = ConstraintSet.PARENT_ID;
            p1.topToBottom = label.getId();
            p1.rightToRight = ConstraintSet.PARENT_ID;

            p1.setMargins(0, span, 0, 0);
        }

        // These params replace whatever the inflated layout gave the two children, so only the
        // constraints set above apply.
        imgLoader.setLayoutParams(p1);
        label.setLayoutParams(p2);
    }

    /**
     * 样式
     */
    void makeStyle() {
        // One branch sets text color, pixel text size and image together, so the three never mix
        // selected and default values.
        if (selected) {
            label.setTextColor(selectedTextColor);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            imgLoader.getImageView().setImageDrawable(selectedImage);
        }
        else {
            label.setTextColor(defaultTextColor);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            imgLoader.getImageView().setImageDrawable(defaultImage);
        }
    }


    @Override
    public boolean isSelected() {
        // Reports this class's own flag, not the state kept by the View superclass.
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        // Restyles at once, which also applies any colors, sizes or images stored earlier by the
        // setters.
        makeStyle();
    }

    public TextView getLabel() {
        return label;
    }

    public GImageLoader getImgLoader() {
        return imgLoader;
    }

}
