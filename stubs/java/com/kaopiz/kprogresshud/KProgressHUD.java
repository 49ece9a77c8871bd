/*
 * Stand-in for com.kaopiz.kprogresshud.KProgressHUD: the library is not served by the repositories
 * reachable here. A small modal dialog, a rounded dark box with a turning spinner, over a dimmed
 * screen; the options BaseActivity sets (style, cancellable, animation speed, dim amount) are kept,
 * and show / dismiss open and close it.
 */
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final SpinView spinView;
    private float dimAmount;

    private KProgressHUD(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        GradientDrawable box = new GradientDrawable();
        box.setColor(0xCC000000);
        box.setCornerRadius(10 * density);
        FrameLayout content = new FrameLayout(context);
        content.setBackground(box);
        spinView = new SpinView(context);
        int side = Math.round(100 * density);
        int spin = Math.round(48 * density);
        content.addView(spinView, new FrameLayout.LayoutParams(spin, spin, Gravity.CENTER));
        dialog.setContentView(content, new FrameLayout.LayoutParams(side, side));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** SPIN_INDETERMINATE, the only style, is the turning spinner. */
    public KProgressHUD setStyle(Style style) {
        return this;
    }

    public KProgressHUD setCancellable(boolean isCancellable) {
        dialog.setCancelable(isCancellable);
        dialog.setCanceledOnTouchOutside(false);
        return this;
    }

    /** scale 2 turns the spinner twice as fast as 1 (one turn per second). */
    public KProgressHUD setAnimationSpeed(int scale) {
        spinView.speed = Math.max(1, scale);
        return this;
    }

    /** How dark the screen behind gets, 0 (not at all) to 1 (black). */
    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public KProgressHUD show() {
        if (!dialog.isShowing()) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = dimAmount;
            window.setAttributes(attributes);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Twelve white spokes, fading round the circle, turned one spoke further each frame. */
    private static class SpinView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int speed = 1;
        private int step;
        private final Runnable turn = new Runnable() {
            @Override
            public void run() {
                step = (step + 1) % 12;
                invalidate();
                postDelayed(this, 1000 / 12 / speed);
            }
        };

        SpinView(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            removeCallbacks(turn);
            postDelayed(turn, 1000 / 12 / speed);
        }

        @Override
        protected void onDetachedFromWindow() {
            removeCallbacks(turn);
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float outer = Math.min(cx, cy);
            paint.setStrokeWidth(outer / 6f);
            for (int i = 0; i < 12; i++) {
                canvas.save();
                canvas.rotate((step + i) * 30, cx, cy);
                paint.setAlpha(255 * (i + 1) / 12);
                canvas.drawLine(cx, cy - outer * 0.45f, cx, cy - outer * 0.9f, paint);
                canvas.restore();
            }
        }
    }
}
