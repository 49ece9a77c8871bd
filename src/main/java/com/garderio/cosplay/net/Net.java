/*
 * Sends HTTP POST requests through one shared OkHttpClient and returns each result on the Android
 * main thread as a NetRev parsed from the JSON reply. form sends a form body, and the post
 * overloads all end in post(api, json, callback) with a JSON body. Both build the URL as BASE_URL
 * plus the api path, and fetch BASE_URL from a native method whenever it is still empty. Both
 * enqueue the call and route failure and success into netComplete. netComplete switches to the
 * main looper, parses the reply, and then either starts the login flow or calls the callback.
 */
package com.garderio.cosplay.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.garderio.cosplay.GPub;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Net {
    final static String TAG = "Net";
    protected static OkHttpClient client;
    static String BASE_URL = "";
    public static final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");
    static {
        // Loading the library in the static initializer binds the native URL getters below before
        // any static method of this class can call them.
        System.loadLibrary("native-lib");

        // Only the read timeout is set, to 5000 ms; connect and write timeouts keep OkHttp's
        // defaults.
        client = new OkHttpClient.Builder()
                .readTimeout(5000, TimeUnit.MILLISECONDS)
                .build();
    }

    public static OkHttpClient getClient() {
        return client;
    }
    static native String getBaseUrl();
    static native String getKeyUrl();
    static native String getActivityUrl();
    public interface NetCallback<T> {
        void complete(Boolean isSuccess, NetRev<T> netRev, String jsonString);
    }
    public static <T> void post(String url, Map<String, Object> map, final NetCallback<T> callback) {
        Gson gson = new Gson();
        // Gson turns the map into a JSON string, which the string overload then sends.
        post(url, gson.toJson(map), callback);
    }
    public static <T> void post(String url, final NetCallback<T> callback) {
        // The empty string becomes the JSON body, so the request is sent with a zero-length body.
        post(url, "", callback);
    }

    public static <T> void form(String api, Map<String, String> map, final NetCallback<T> callback) {
        Log.e(TAG, "post: " + map.keySet());
        // BASE_URL starts empty and is filled from the native getter on first use. Later calls
        // reuse the stored value.
        if(TextUtils.isEmpty(BASE_URL)) {
            BASE_URL = getBaseUrl();
        }
        String url = BASE_URL + api;
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Each entry becomes one form field in the map's own iteration order. The HashMaps built
        // by UserNet give no fixed order.
        for(String key: map.keySet()) {
            formBuilder.add(key, map.get(key));
        }
        final RequestBody formBody = formBuilder.build();


        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure: 未接受到数据" + e);
                // Passing null json makes netComplete report failure with a default NetRev whose
                // status is fail.
                netComplete(null, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as a string whatever the HTTP status code is, so a non-2xx
                // reply with a JSON body is parsed like any other.
                String json = response.body().string();
                Log.e(TAG, "onResponse: " + json);
                netComplete(json, callback);
            }
        });
    }

    public static <T> void post(String api, String json, final NetCallback<T> callback) {
        Log.e(TAG, "post: " + json);
        if(TextUtils.isEmpty(BASE_URL)) {
            BASE_URL = getBaseUrl();
        }
        String url = BASE_URL + api;
        RequestBody body = RequestBody.create(JSON, json);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "onFailure: 未接受到数据" + e);
                netComplete(null, callback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                netComplete(json, callback);
            }
        });
    }

    private static <T> void netComplete(final String json, final NetCallback<T> callback) {
        if(callback == null) {
            return;
        }
        // OkHttp runs onResponse and onFailure on its own background threads. Posting to the main
        // looper lets callbacks touch views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Null or empty replies end here with isSuccess false, a default NetRev and an
                // empty jsonString.
                if(TextUtils.isEmpty(json)) {
                    callback.complete(false, new NetRev<T>(), "");
                    return;
                }
                try {
                    Gson gson = new Gson();
                    // T is erased here, so Gson reads the raw NetRev class (gson 2.11 refuses a
                    // TypeToken that holds T) and fills home_list and info with generic maps and
                    // lists, and JSON numbers become Double.
                    NetRev<T> netRev = gson.fromJson(json, NetRev.class);
                    // A reply whose status is error and whose message is the session-expired text
                    // sends the user to login through GPub. The callback is not called for such a
                    // reply.
                    if (netRev.needLogin()) {
                        GPub.tryToGoLogin();
                    } else {
                        callback.complete(netRev != null, netRev, json);
                    }
                } catch (Exception e) {
                    // Any exception in this block, for example from a reply that is not JSON,
                    // reports failure but still passes the raw reply text on.
                    callback.complete(false, new NetRev<T>(), json);
                    Log.e(TAG, "run Exception: " + e);
                    e.printStackTrace();
                }
            }
        });
    }

}
