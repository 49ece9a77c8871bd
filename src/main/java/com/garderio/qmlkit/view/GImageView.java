/*
 * An ImageView that draws its drawable clipped to a rectangle whose four corners each have their
 * own radius. The drawable is turned into a bitmap, scaled by one factor so that it covers the
 * whole view, and painted through a BitmapShader inside a path made of straight edges and corner
 * arcs. The radii come from a shared borderRadius attribute that per-corner attributes override,
 * or from the setters, which do not trigger a redraw by themselves. setImageDrawable also reports
 * each new drawable to an optional listener, which GImageLoader uses to toggle its placeholder.
 */
package com.garderio.qmlkit.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garderio.qmlkit.R;

public class GImageView extends AppCompatImageView {
    private Paint mPaint;
    private Matrix mMatrix;
    private BitmapShader mBitmapShader;

    /**
     * Corner radii in pixels; 0 leaves a square corner because onDraw then skips that arc.
     */
    private int leftTopBorderRadius = 0;
    private int leftBottomBorderRadius = 0;
    private int rightTopBorderRadius = 0;
    private int rightBottomBorderRadius = 0;

    private OnImageDrawableListener onImageDrawableListener;

    public interface OnImageDrawableListener{
        void didSetImageDrawable(Drawable drawable);
    }

    public int getLeftTopBorderRadius() {
        return leftTopBorderRadius;
    }

    public void setLeftTopBorderRadius(int leftTopBorderRadius) {
        this.leftTopBorderRadius = leftTopBorderRadius;
    }

    public int getLeftBottomBorderRadius() {
        return leftBottomBorderRadius;
    }

    public void setLeftBottomBorderRadius(int leftBottomBorderRadius) {
        this.leftBottomBorderRadius = leftBottomBorderRadius;
    }

    public int getRightTopBorderRadius() {
        return rightTopBorderRadius;
    }

    public void setRightTopBorderRadius(int rightTopBorderRadius) {
        this.rightTopBorderRadius = rightTopBorderRadius;
    }

    public int getRightBottomBorderRadius() {
        return rightBottomBorderRadius;
    }

    public void setRightBottomBorderRadius(int rightBottomBorderRadius) {
        this.rightBottomBorderRadius = rightBottomBorderRadius;
    }

    /**
     * Sets all four corners at once; the XML constructor calls it first so that per-corner
     * attributes can then override single corners.
     */
    public void setBorderRadius(int borderRadius) {
        this.leftTopBorderRadius = borderRadius;
        this.leftBottomBorderRadius = borderRadius;
        this.rightTopBorderRadius = borderRadius;
        this.rightBottomBorderRadius = borderRadius;
    }

    public GImageView(Context context) {
        super(context);
        makeInit(context);
    }

    /**
     * The int is applied to all four corners, not only the top left.
     */
    public GImageView(Context context, int leftTopBorderRadius) {
        super(context);
        setBorderRadius(leftTopBorderRadius);
        makeInit(context);
    }

    public GImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GImageView);
        int borderRadius = ta.getDimensionPixelSize(R.styleable.GImageView_borderRadius, 0);
        setBorderRadius(borderRadius);

        // The default of -1 marks an absent attribute, so an explicit 0 still overrides
        // borderRadius.
        int lt = ta.getDimensionPixelSize(R.styleable.GImageView_leftTopBorderRadius, -1);
        if (lt != -1) leftTopBorderRadius = lt;

        int rt = ta.getDimensionPixelSize(R.styleable.GImageView_rightTopBorderRadius, -1);
        if (rt != -1) rightTopBorderRadius = rt;

        int lb = ta.getDimensionPixelSize(R.styleable.GImageView_leftBottomBorderRadius, -1);
        if (lb != -1) leftBottomBorderRadius = lb;

        int rb = ta.getDimensionPixelSize(R.styleable.GImageView_rightBottomBorderRadius, -1);
        if (rb != -1) rightBottomBorderRadius = rb;

        ta.recycle();

       makeInit(context);
    }

    private void makeInit(Context context){
        mMatrix = new Matrix();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);

        // This runs after the super call, so the listener sees the drawable already in place; null
        // is passed on as well.
        if (onImageDrawableListener != null) onImageDrawableListener.didSetImageDrawable(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable the method returns before any drawing, and the super draw is never
        // called, so the view stays blank.
        if (getDrawable() == null) {
            return;
        }
        Bitmap bitmap = drawableToBitamp(getDrawable());
        if (bitmap == null) {
            return;
        }

        mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // For example, a 100x50 bitmap in a 200x200 view gets max(2, 4) = 4 and becomes 400x200.
        // The shader is anchored at the top-left, so the overflow is cut off on the right.
        float scale = 1.0f;
        /** *设置变换矩阵 */
        if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            //如果图片的宽或者高与view的宽高不匹配，计算出需要缩放的比例；缩放后的图片的宽高，一定要大于我们view的宽高；所以我们这里取大值；
            scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
        }

        //initMatrix
        mMatrix.setScale(scale, scale);  //shader的变换矩阵，我们这里主要用于放大或者缩小
        // The matrix maps bitmap pixels into view coordinates, and with no translation the
        // bitmap's top-left sits at the view's top-left.
        mBitmapShader.setLocalMatrix(mMatrix);
        mPaint.setShader(mBitmapShader);


        int w = getWidth();
        int h = getHeight();
        // The path runs clockwise from the end of the top-left corner. Each edge runs to where the
        // next corner begins, then a 90-degree arc inside a square twice the radius wide turns the
        // corner. With w=200 and a top-right radius of 20, the top edge ends at x=180 and the
        // arc's box spans 160..200 by 0..40.
        Path path = new Path();
        path.moveTo(leftTopBorderRadius, 0);
        path.lineTo(w-rightTopBorderRadius, 0);
        // Angles are degrees clockwise on screen from 3 o'clock, so -90 starts at the top of the
        // box and a sweep of 90 ends at its right side.
        if (rightTopBorderRadius > 0) path.arcTo(new RectF(w-rightTopBorderRadius*2, 0, w, rightTopBorderRadius*2), -90, 90);
        path.lineTo(w, h-rightBottomBorderRadius);
        if (rightBottomBorderRadius > 0) path.arcTo(new RectF(w-rightBottomBorderRadius*2, h-rightBottomBorderRadius*2, w, h), 0, 90);
        path.lineTo(leftBottomBorderRadius, h);
        if (leftBottomBorderRadius > 0) path.arcTo(new RectF(0, h-leftBottomBorderRadius*2, leftBottomBorderRadius*2, h), 90, 90);
        path.lineTo(0, leftTopBorderRadius);
        if (leftTopBorderRadius > 0) path.arcTo(new RectF(0, 0, leftTopBorderRadius*2, leftTopBorderRadius*2), 180, 90);
        path.close();


        //开始绘制圆角区域
        canvas.drawPath(path, mPaint);
    }

    /** *Drawable转Bitmap */
    private Bitmap drawableToBitamp(Drawable drawable) {
        // A BitmapDrawable's own bitmap is used directly, at its own pixel size; any other
        // drawable is rendered into a new bitmap on every draw.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // A drawable without an intrinsic size, such as a plain colour, is rendered at the view's
        // current size.
        int w = drawable.getIntrinsicWidth()<=0?getWidth():drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight()<=0?getHeight():drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); //创建一张空的与该Drawable宽高相同的Bitmap空间
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Only one listener is kept, and a new one replaces the last; GImageLoader sets it when it
     * inflates its layout.
     */
    public void setOnImageDrawableListener(OnImageDrawableListener onImageDrawableListener) {
        this.onImageDrawableListener = onImageDrawableListener;
    }
}
