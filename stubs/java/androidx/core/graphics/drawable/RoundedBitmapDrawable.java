/*
 * Stand-in for androidx.core.graphics.drawable.RoundedBitmapDrawable (androidx.core). The real
 * library is served only by Google's Maven repository, which cannot be reached here. As the real
 * one, it draws its bitmap filling the drawable's bounds, clipped to rounded corners of the radius
 * set with setCornerRadius, through a BitmapShader; its intrinsic size is the bitmap's at the
 * resources' density. Made by RoundedBitmapDrawableFactory.create.
 */
package androidx.core.graphics.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

/**
 * Draws its bitmap stretched over the bounds through a clamped shader and clipped to the corner
 * radius; this stub lacks the setGravity, setCircular, setAntiAlias and getBitmap methods of the
 * library's drawable, so a rounded rectangle filling the bounds is the only shape it draws.
 */
public abstract class RoundedBitmapDrawable extends Drawable {
    private final Bitmap mBitmap;
    private final BitmapShader mShader;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    private final Matrix mShaderMatrix = new Matrix();
    private final RectF mDstRect = new RectF();
    private final int mTargetDensity;
    private float mCornerRadius;

    RoundedBitmapDrawable(Resources res, Bitmap bitmap) {
        mTargetDensity = res != null ? res.getDisplayMetrics().densityDpi : DisplayMetrics.DENSITY_DEFAULT;
        mBitmap = bitmap;
        if (bitmap != null) {
            mShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mPaint.setShader(mShader);
        } else {
            mShader = null;
        }
    }

    public void setCornerRadius(float cornerRadius) {
        if (mCornerRadius == cornerRadius) {
            return;
        }
        mCornerRadius = cornerRadius;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (mBitmap == null || getBounds().isEmpty()) {
            return;
        }
        mDstRect.set(getBounds());
        mShaderMatrix.setScale(mDstRect.width() / mBitmap.getWidth(), mDstRect.height() / mBitmap.getHeight());
        mShaderMatrix.postTranslate(mDstRect.left, mDstRect.top);
        mShader.setLocalMatrix(mShaderMatrix);
        canvas.drawRoundRect(mDstRect, mCornerRadius, mCornerRadius, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap == null ? -1 : mBitmap.getScaledWidth(mTargetDensity);
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap == null ? -1 : mBitmap.getScaledHeight(mTargetDensity);
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != mPaint.getAlpha()) {
            mPaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        if (mBitmap == null || mBitmap.hasAlpha() || mPaint.getAlpha() < 255 || mCornerRadius > 0.05f) {
            return PixelFormat.TRANSLUCENT;
        }
        return PixelFormat.OPAQUE;
    }
}
