/*
 * Stand-in for Glide's com.bumptech.glide.RequestBuilder (never named by the app; reached through
 * RequestManager): Glide's androidx dependencies are not reachable here. Keeps the options the app
 * chains (placeholder, error, override, centerCrop, sizeMultiplier, apply, listener) and, on into,
 * shows the placeholder, loads and decodes the model off the main thread with BitmapFactory, sizes
 * and crops it as asked, and on the main thread gives the result (or the error drawable) to the
 * listener and the target.
 */
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

/**
 * Unlike Glide, every into() fetches and decodes again, with no memory or disk cache. A GIF is
 * read by BitmapFactory as one still frame, where Glide decodes every frame.
 */
public class RequestBuilder<TranscodeType> {

    private final RequestManager manager;
    private final Class<TranscodeType> transcodeClass;
    private Object model;
    private int placeholderId;
    private int errorId;
    private int overrideWidth;
    private int overrideHeight;
    private boolean centerCrop;
    private float sizeMultiplier = 1f;
    private RequestListener<TranscodeType> listener;

    RequestBuilder(RequestManager manager, Class<TranscodeType> transcodeClass) {
        this.manager = manager;
        this.transcodeClass = transcodeClass;
    }

    public RequestBuilder<TranscodeType> load(String string) {
        this.model = string;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(int resourceId) {
        this.placeholderId = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> error(int resourceId) {
        this.errorId = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> override(int width, int height) {
        this.overrideWidth = width;
        this.overrideHeight = height;
        return this;
    }

    public RequestBuilder<TranscodeType> centerCrop() {
        this.centerCrop = true;
        return this;
    }

    public RequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        this.sizeMultiplier = sizeMultiplier;
        return this;
    }

    /**
     * Only the placeholder is taken from options; Glide applies every option they set, and this
     * stub drops the rest.
     */
    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        if (options.getPlaceholderId() != 0) {
            this.placeholderId = options.getPlaceholderId();
        }
        return this;
    }

    public RequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        this.listener = listener;
        return this;
    }

    /** Loads into the view: Bitmaps through setImageBitmap, Drawables through setImageDrawable. */
    public Target<TranscodeType> into(ImageView view) {
        return into(new ImageViewTarget<TranscodeType>(view) {
            @Override
            protected void setResource(TranscodeType resource) {
                if (resource instanceof Bitmap) {
                    view.setImageBitmap((Bitmap) resource);
                } else {
                    view.setImageDrawable((Drawable) resource);
                }
            }
        });
    }

    public <Y extends Target<TranscodeType>> Y into(Y target) {
        final ImageView view = target instanceof ImageViewTarget ? ((ImageViewTarget<?>) target).getView() : null;
        final Object model = this.model;
        final RequestListener<TranscodeType> listener = this.listener;
        final Drawable placeholder = drawable(placeholderId);
        final Drawable error = errorId != 0 ? drawable(errorId) : placeholder;
        Runnable[] self = new Runnable[1];
        self[0] = () -> {
            TranscodeType resource = null;
            GlideException failure = null;
            try {
                resource = decode(manager.fetch(model));
            } catch (Exception | OutOfMemoryError e) {
                failure = new GlideException("Failed to load " + model, e);
            }
            final TranscodeType result = resource;
            final GlideException exception = failure;
            final DataSource source = model instanceof String && ((String) model).startsWith("http") ? DataSource.REMOTE : DataSource.LOCAL;
            manager.mainHandler.post(() -> {
                if (!manager.isCurrent(view, self[0])) {
                    return;
                }
                if (result != null) {
                    if (listener == null || !listener.onResourceReady(result, model, target, source, true)) {
                        target.onResourceReady(result);
                    }
                } else {
                    if (listener == null || !listener.onLoadFailed(exception, model, target, true)) {
                        target.onLoadFailed(error);
                    }
                }
            });
        };
        target.onLoadStarted(placeholder);
        manager.start(view, self[0]);
        return target;
    }

    private Drawable drawable(int id) {
        return id != 0 ? manager.context.getResources().getDrawable(id, manager.context.getTheme()) : null;
    }

    /** Decodes the bytes, sampled down toward the override size (times sizeMultiplier) and then fitted or center-cropped to it. */
    private TranscodeType decode(byte[] bytes) throws GlideException {
        // Scaling and center-cropping happen only when override gave a size. Without an override,
        // Glide sizes the image to the target view, but this stub never measures the view and
        // decodes at full size.
        int width = Math.round(overrideWidth * sizeMultiplier);
        int height = Math.round(overrideHeight * sizeMultiplier);
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            throw new GlideException("Cannot decode " + bytes.length + " bytes of " + model, null);
        }
        if (width > 0 && height > 0) {
            bitmap = centerCrop ? crop(bitmap, width, height) : fit(bitmap, width, height);
        }
        if (transcodeClass == Bitmap.class) {
            return transcodeClass.cast(bitmap);
        }
        if (transcodeClass == GifDrawable.class) {
            return transcodeClass.cast(new GifDrawable(manager.context.getResources(), bitmap));
        }
        return transcodeClass.cast(new BitmapDrawable(manager.context.getResources(), bitmap));
    }

    private static Bitmap crop(Bitmap source, int width, int height) {
        float scale = Math.max(width / (float) source.getWidth(), height / (float) source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    private static Bitmap fit(Bitmap source, int width, int height) {
        float scale = Math.min(1f, Math.min(width / (float) source.getWidth(), height / (float) source.getHeight()));
        if (scale >= 1f) {
            return source;
        }
        return Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), true);
    }
}
