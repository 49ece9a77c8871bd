/*
 * Stand-in for Glide's com.bumptech.glide.RequestManager: Glide's androidx dependencies are not
 * reachable here. Starts the request builders the app calls (load, asBitmap, asGif) and runs their
 * loads: bytes are read off the main thread (http(s) through okhttp, files, content/resource Uris,
 * resource ids), and results are handed to the targets on the main thread. A new request into an
 * ImageView cancels the one before it for that view, as reused list rows rely on.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestManager {

    final Context context;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "glide-load");
        t.setDaemon(true);
        return t;
    });
    /** The request currently meant for each ImageView (main thread only). */
    private final Map<ImageView, Runnable> current = new WeakHashMap<>();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean paused;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(String string) {
        return new RequestBuilder<>(this, Drawable.class).load(string);
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(this, Drawable.class).load(model);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(this, Bitmap.class);
    }

    public RequestBuilder<GifDrawable> asGif() {
        return new RequestBuilder<>(this, GifDrawable.class);
    }

    /** Requests made from now on wait instead of loading. */
    public synchronized void pauseRequests() {
        paused = true;
    }

    /** Makes load the newest request for view (null for a target without a view) and starts it. */
    void start(ImageView view, Runnable load) {
        if (view != null) {
            current.put(view, load);
        }
        synchronized (this) {
            if (paused) {
                pending.add(load);
                return;
            }
        }
        executor.execute(load);
    }

    /** True while load is still the newest request for view (main thread). */
    boolean isCurrent(ImageView view, Runnable load) {
        if (view == null) {
            return true;
        }
        if (current.get(view) != load) {
            return false;
        }
        current.remove(view);
        return true;
    }

    /** Reads the model's bytes: an http(s) URL, a file path, a content/file/resource Uri, a File or a resource id. */
    byte[] fetch(Object model) throws IOException {
        if (model == null) {
            throw new IOException("Received null model");
        }
        if (model instanceof Integer) {
            return readAll(context.getResources().openRawResource((Integer) model));
        }
        if (model instanceof File) {
            return readAll(new FileInputStream((File) model));
        }
        String s = model.toString();
        if (s.startsWith("http://") || s.startsWith("https://")) {
            try (Response response = client.newCall(new Request.Builder().url(s).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code() + " for " + s);
                }
                return response.body().bytes();
            }
        }
        if (model instanceof Uri || s.startsWith("content:") || s.startsWith("file:") || s.startsWith("android.resource:")) {
            InputStream in = context.getContentResolver().openInputStream(Uri.parse(s));
            if (in == null) {
                throw new IOException("No stream for " + s);
            }
            return readAll(in);
        }
        return readAll(new FileInputStream(s));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[16384];
            int n;
            while ((n = input.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
