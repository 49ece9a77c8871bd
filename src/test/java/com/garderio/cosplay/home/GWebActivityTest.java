/*
 * Starts the web screen with a server URL, as a banner would, then checks its WebView through
 * Robolectric's shadow. It covers the loaded URL, JavaScript being enabled and how links are
 * routed. It also calls each method the page's script can reach through the registered bridge
 * object, from toasts and the loading spinner to opening a post or the publish dialog.
 */
package com.garderio.cosplay.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.R;
import com.garderio.cosplay.timeline.GTimeLineDetailActivity;
import com.garderio.cosplay.timeline.publish.GPublishTypeDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

public class GWebActivityTest extends AppTestBase {

    @Test
    public void bannerPageLoadsAndItsBridgeReachesTheApp() {
        logIn();
        String url = server.baseUrl() + "/img/ad-1-360x150.png";
        // as a banner with an http url opens it
        GWebActivity web = start(GWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GWebActivity.class).putExtra(GWebActivity.URL_KEY, url));
        WebView view = web.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(view);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // links stay in the same page view
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, url + "?next"));
        assertEquals(url + "?next", shadow.getLastLoadedUrl());
        // links to other sites open in the browser
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "https://example.com/news"));
        // The last loaded URL is unchanged, which shows the outside link was not loaded into the
        // view and went only to the ACTION_VIEW intent below.
        assertEquals(url + "?next", shadow.getLastLoadedUrl());
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/news", link.getDataString());

        // the page's calls, as its script makes them
        GWebActivity.JavaScriptBridge bridge = (GWebActivity.JavaScriptBridge) shadow.getJavascriptInterface("bridge");
        bridge.showMsg("报名成功");
        waitForToast("报名成功");
        bridge.nativeShowLoading();
        // Showing and dismissing both act on the latest dialog, the loading spinner.
        assertTrue(lastDialog().isShowing());
        bridge.nativeDismissLoading();
        assertTrue(!lastDialog().isShowing());
        bridge.gotoTweetDetail("{\"id\":5}");
        Intent tweet = nextStarted();
        assertEquals(GTimeLineDetailActivity.class.getName(), tweet.getComponent().getClassName());
        assertEquals(5, tweet.getIntExtra("KEY_ID", 0));
        bridge.gotoPublishTweet("{\"id\":1,\"title\":\"夏日cos大赛\"}");
        // The publish dialog is waited for rather than asserted at once, since it may show only
        // after later main-looper work.
        waitFor(() -> lastDialog() instanceof GPublishTypeDialog && lastDialog().isShowing());
    }
}
