/*
 * Shows a web page in a WebView under a navigation bar, taking the URL, the title and a styling
 * flag from the starting Intent's extras. onCreate binds the views, makes the back button finish
 * the activity, enables JavaScript and exposes a JavaScriptBridge object to page scripts as
 * "bridge", and then loads the URL. A WebViewClient routes link taps: a link to the same host
 * stays in this view, and any other link goes out through an ACTION_VIEW Intent. Page scripts call
 * back through the bridge to open the publish dialog or a timeline detail screen, to show or hide
 * the loading indicator, or to show a message.
 */
package com.garderio.cosplay.home;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.timeline.GTimeLineDetailActivity;
import com.garderio.cosplay.timeline.publish.GPublishTypeDialog;
import com.garderio.cosplay.view.GMainNavBar;
import com.garderio.qmlkit.tools.GRead;

import java.util.Map;

public class GWebActivity extends BaseActivity {

    /**
     * Extras keys that callers put into the starting Intent; onCreate reads them back.
     */
    public static String URL_KEY = "URL_KEY";
    public static String TITLE_KEY = "TITLE_KEY";
    public static String MAIN_NAV_KEY = "MAIN_NAV_KEY";
    @BindView(R.id.navBar)
    GMainNavBar navBar;
    @BindView(R.id.webView)
    WebView webView;

    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g_web);
        ButterKnife.bind(this);
        navBar.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings settings = webView.getSettings();
        // JavaScript must be on, or page scripts cannot reach the object registered on the next
        // line under the name "bridge".
        settings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JavaScriptBridge(), "bridge");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the page's own site stays in this WebView, with the bridge; any other site
                // opens in the browser.
                String host = Uri.parse(url).getHost();
                // The new URL's host is compared with the host of the page now shown. A URL with
                // no host gives null and takes the external branch, so only same-host links keep
                // the bridge available.
                if (host != null && host.equals(Uri.parse(view.getUrl()).getHost())) {
                    view.loadUrl(url);   //使用当前WebView处理跳转
                } else {
                    try {
                        // startActivity throws when no app can handle the URL; the catch keeps
                        // such a tap from crashing the activity.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;          //true表示此事件在此处被处理，不需要再广播
            }
        });


        Intent intent = getIntent();
        Bundle bd = intent.getExtras();
        // With no extras at all, nothing is loaded and the title and colours stay as the layout
        // sets them.
        if (bd != null) {
            String url = bd.getString(URL_KEY);
            String title = bd.getString(TITLE_KEY);
            if (title != null) {
                navBar.setTitle(title);
            }
            // getBoolean returns false when MAIN_NAV_KEY is absent, so the default styling is kept
            // unless a caller passes true.
            Boolean main = bd.getBoolean(MAIN_NAV_KEY);
            if (main) {
                navBar.setBackgroundColor(Color.parseColor("#42A8AA"));
                navBar.getBack().setImageDrawable(getResources().getDrawable(R.mipmap.w_back));
                webView.setBackgroundColor(Color.parseColor("#42A8AA"));
            }
            if (url != null) {
                webView.loadUrl(url);
            }
        }

    }


    class JavaScriptBridge {
        @JavascriptInterface
        public void gotoPublishTweet(String action) {
            Log.e(TAG, "gotoPublishTweet: " + action);
            final String json = action;
            // The dialog has to be built and shown on the main thread, so this work is posted to
            // the main Looper. The action string is captured in a final local for the Runnable.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    GPublishTypeDialog dialog = new GPublishTypeDialog(GWebActivity.this);
                    dialog.setAction(json);
                    dialog.show();
                }
            });
        }

        @JavascriptInterface
        public void gotoTweetDetail(String json) {
            Log.e(TAG, "gotoTweetDetail: " + json);
            try {
                // Parses the script's JSON object into a map and passes its "id" to
                // GTimeLineDetailActivity under KEY_ID. Any exception from parsing or reading,
                // such as one caused by malformed JSON, is swallowed, so the call then does
                // nothing.
                Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
                }.getType());
                int tweetId = GRead.getInt("id", map);
                Intent intent = new Intent(GWebActivity.this, GTimeLineDetailActivity.class);
                Bundle bd = new Bundle();
                bd.putInt(GTimeLineDetailActivity.KEY_ID, tweetId);
                intent.putExtras(bd);
                startActivity(intent);
            } catch (Exception e) {
            }
        }

        @JavascriptInterface
        public void nativeShowLoading() {
            Log.e(TAG, "nativeShowLoading: ");
            showLoading();
        }

        @JavascriptInterface
        public void nativeDismissLoading() {
            Log.e(TAG, "nativeDismissLoading: ");
            dismissLoading();
        }

        @JavascriptInterface
        public void showMsg(String msg) {
            GPub.showMsg(msg);
        }
    }

    /**
     * Log tag shared by every bridge method.
     */
    private static final String TAG = "gotoPublishTweet";
}
