/*
 * Stand-in for BigImageViewPager's cc.shinichi.library.ImagePreview: the library is not served by
 * the repositories reachable here, and its preview Activity is not in the app's manifest, so the
 * preview is a full-screen Dialog. start() shows the given image list from the given index, one
 * image at a time on black, fitted to the screen, with "n/N" above it; the images are loaded through
 * Glide (the full-size URL, else the thumbnail). A horizontal swipe goes to the next or previous
 * image, a tap or back closes it. start() may be called off the main thread; the dialog then opens
 * on it.
 */
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;

public class ImagePreview {

    private static final ImagePreview instance = new ImagePreview();

    private WeakReference<Context> contextRef;
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
        return this;
    }

    /** The image shown first (0 is the first of the list). */
    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
        return this;
    }

    public void start() {
        final Context context = contextRef != null ? contextRef.get() : null;
        final List<ImageInfo> images = new ArrayList<>(imageInfoList);
        final int first = index;
        if (context == null || images.isEmpty()) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(context, images, first);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> show(context, images, first));
        }
    }

    private static void show(Context context, List<ImageInfo> images, int first) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(16);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        counterParams.topMargin = Math.round(24 * context.getResources().getDisplayMetrics().density);
        root.addView(counter, counterParams);

        final int[] current = {Math.max(0, Math.min(first, images.size() - 1))};
        final Runnable showCurrent = () -> {
            ImageInfo info = images.get(current[0]);
            String url = !TextUtils.isEmpty(info.getOriginUrl()) ? info.getOriginUrl() : info.getThumbnailUrl();
            counter.setText((current[0] + 1) + "/" + images.size());
            Glide.with(context).load(url).into(imageView);
        };
        final GestureDetector detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                dialog.dismiss();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    int next = current[0] + (velocityX < 0 ? 1 : -1);
                    if (next >= 0 && next < images.size()) {
                        current[0] = next;
                        showCurrent.run();
                    }
                }
                return true;
            }
        });
        root.setOnTouchListener((v, event) -> detector.onTouchEvent(event));

        showCurrent.run();
        dialog.setContentView(root);
        dialog.show();
    }
}
