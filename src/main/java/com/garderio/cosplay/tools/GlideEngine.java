/*
 * Adapts the picture library's ImageEngine interface to Glide, so that library's screens load
 * images through the application-wide request manager from GlideHelper. Plain, GIF and grid loads
 * go straight into the given ImageView. The two preview overloads load a Bitmap first and then
 * choose between the ordinary ImageView and a zoomable subsampling view. The folder load adds
 * rounded corners. The constructor is private, so callers obtain the single shared instance
 * through createGlideEngine.
 */
package com.garderio.cosplay.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.ImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideEngine implements ImageEngine {

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        GlideHelper.CreatedGlide().load(url).into(imageView);
    }

    /**
     * Preview load that also reports progress. It calls onShowLoading when the request starts, and
     * onHideLoading either on failure or when a bitmap arrives. A null callback skips these calls.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, @NonNull SubsamplingScaleImageView longImageView, @Nullable ImageCompleteCallback callback) {
        GlideHelper.CreatedGlide().asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (null != callback) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (null != callback) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                if (null != callback) {
                    callback.onHideLoading();
                }
                // Visibility is changed only once a non-null bitmap arrives.
                if (resource != null) {
                    // Exactly one of the two views is left visible. A bitmap that MediaUtils
                    // judges long goes to the subsampling view with quick-scale, zoom and pan
                    // turned on. Any other bitmap is set on the ImageView.
                    boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                    if (eqLongImg) {
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setPanEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                        // The bitmap is handed over from memory with an initial state of scale 0,
                        // center (0, 0) and orientation 0.
                        longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0F, new PointF(0, 0), 0));
                    } else {
                        imageView.setImageBitmap(resource);
                    }
                }
            }
        });
    }


    /**
     * Same long/short split as the overload above, but without loading callbacks.
     */
    @Override
    public void loadImage(Context context, String uri, ImageView imageView, SubsamplingScaleImageView longImageView) {
        GlideHelper.CreatedGlide().asBitmap().load(uri).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                if (resource != null) {
                    boolean eqLongImg = MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                    longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                    if (eqLongImg) {
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setPanEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                        longImageView.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                        longImageView.setImage(ImageSource.bitmap(resource), new ImageViewState(0F, new PointF(0, 0), 0));
                    } else {
                        imageView.setImageBitmap(resource);
                    }
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Folder thumbnail. The 180x180 override is scaled by sizeMultiplier 0.5, so Glide
        // requests about 90x90 pixels, center-cropped. The placeholder shows until the bitmap
        // arrives, and the result is then wrapped in a drawable with 8-pixel corners.
        GlideHelper.CreatedGlide().asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f).apply(new RequestOptions().placeholder(com.garderio.cosplay.R.drawable.picture_image_placeholder)).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(8);
                imageView.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        GlideHelper.CreatedGlide().asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells are requested at 200x200 and center-cropped. They use the same placeholder as
        // folder thumbnails but get no corner rounding.
        GlideHelper.CreatedGlide().load(url).override(200, 200).centerCrop().apply(new RequestOptions().placeholder(com.garderio.cosplay.R.drawable.picture_image_placeholder)).into(imageView);
    }

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Builds the instance lazily. The unlocked check skips the lock once the instance exists. The
     * second check inside the lock stops two threads that both saw null from each creating one.
     */
    public static GlideEngine createGlideEngine() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if (null == instance) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }
}
