/*
 * Checks the goods detail screen reached three ways: from a list row through tapGoods, from the Q糖
 * exchange shop, and from a bare goods id as a banner passes it. Labels are read through text and
 * visible. The embedded page is read through Robolectric's ShadowWebView, the customer-service
 * setup through reflection on SobotApi, and each next screen through nextStarted. Rental goods and
 * Q糖 goods differ in price unit, button text and which rows are shown.
 */
package com.garderio.cosplay.home;

import static com.garderio.cosplay.home.GHomeFragmentTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.R;
import com.garderio.cosplay.mine.GServiceDetailActivity;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.TimeZone;

public class GGoodsDetailActivityTest extends AppTestBase {

    /** The detail screen as a tap on the goods row in a list screen opens it, after its reply. */
    static GGoodsDetailActivity tapGoods(Activity listScreen, String name) {
        // Waits for the list's own reply before tapping, because the row must exist to be clicked,
        // then checks the fired intent targets the detail screen before starting it.
        View list = listScreen.findViewById(R.id.goodsList);
        waitFor(() -> shows(list, name));
        clickText(list, name);
        Intent intent = nextStarted();
        assertEquals(GGoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        GGoodsDetailActivity detail = start(GGoodsDetailActivity.class, intent);
        // Returning only after the points label is filled means the detail reply has been applied;
        // "角色徽章" reads "赠送0积分", every other name "赠送20积分".
        waitFor(() -> shows(detail.findViewById(R.id.pointLa), "赠送" + ("角色徽章".equals(name) ? "0" : "20") + "积分"));
        return detail;
    }

    /**
     * Casts to TextView, so the id must name a TextView or a subclass; any other view type throws
     * ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both give false.
     */
    private static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void rentalGoodsShowPricesPageAndPicturePreview() throws Exception {
        logIn();
        GGoodsDetailActivity detail = tapGoods(start(GGoodsSearchActivity.class, null), "汉服·广袖流仙裙");
        assertEquals("汉服·广袖流仙裙", text(detail, R.id.titleLa));
        assertEquals("三件套，含披帛", text(detail, R.id.descLa));
        // member discount 0.90 on 20.00 a day
        assertEquals("18.00", text(detail, R.id.priceLa));
        // The 0.90 factor is shown in tenths, so it reads "9.0折".
        assertEquals("会员9.0折", text(detail, R.id.discountLa));
        assertEquals("￥20.00/天", text(detail, R.id.oldPriceLa));
        assertEquals("/天", text(detail, R.id.priceUnitLa));
        assertEquals("押金：￥200.00", text(detail, R.id.depositLa));
        assertEquals("运费：￥10.00", text(detail, R.id.expressLa));
        assertEquals("立即下单", text(detail, R.id.orderBtn));
        assertTrue(visible(detail, R.id.makeOrderProLa) && visible(detail, R.id.goodsInfoView));

        // the page: the goods' HTML with the bundled script that hands pictures to JSBridge
        WebView web = detail.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(web);
        // Robolectric renders nothing, so the page is checked as the raw HTML string handed to the
        // last loadDataWithBaseURL call.
        String page = shadow.getLastLoadDataWithBaseURL().data;
        assertTrue(page.startsWith("<p>汉服·广袖流仙裙"));
        assertTrue(page.contains("JSBridge.showImgs(index, urls)"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // a tap on the page's second picture, as the script reports it
        String url1 = server.baseUrl() + "/img/goods-1-300x300.png";
        String url2 = server.baseUrl() + "/img/goods-1b-300x300.png";
        assertTrue(page.contains(url1) && page.contains(url2));
        // The object registered under the name "JSBridge" is fetched from the shadow and called
        // directly, standing in for the page script's call.
        GGoodsDetailActivity.JSBridge bridge = (GGoodsDetailActivity.JSBridge) shadow.getJavascriptInterface("JSBridge");
        // The index is zero-based, so 1 opens the preview on the second of the two urls and its
        // counter reads "2/2".
        bridge.showImgs(1, new String[]{url1, url2});
        waitFor(() -> lastDialog() != null && lastDialog().isShowing());
        assertTrue(shows(lastDialog().getWindow().getDecorView(), "2/2"));
        lastDialog().dismiss();

        // a link in the page opens the browser
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/size"));
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/size", link.getDataString());
    }

    @Test
    public void rentalGoodsButtons() throws Exception {
        logIn();
        GGoodsDetailActivity detail = tapGoods(start(GGoodsSearchActivity.class, null), "汉服·广袖流仙裙");
        // customer service: the chat starts with the app's key
        detail.findViewById(R.id.customerItem).performClick();
        // get(null) works only on a static field, so the chat settings are read from SobotApi's
        // static "information" field after setAccessible lifts the private access.
        Field info = SobotApi.class.getDeclaredField("information");
        info.setAccessible(true);
        assertEquals("YOUR_SOBOT_APP_KEY", ((Information) info.get(null)).getApp_key());
        // the rental terms
        detail.findViewById(R.id.makeOrderProLa).performClick();
        Intent terms = nextStarted();
        assertEquals(GServiceDetailActivity.class.getName(), terms.getComponent().getClassName());
        // The rental terms open as a service page chosen by the int extra "id", here 11.
        assertEquals(11, terms.getIntExtra("id", 0));
        // add to cart: the order sheet with the amount row and this goods
        detail.findViewById(R.id.addToCartBtn).performClick();
        Dialog cart = lastDialog();
        // lastDialog gives the most recently created dialog, which must be the order sheet just
        // opened by the cart button.
        assertTrue(cart instanceof GMakeOrderDialog && cart.isShowing());
        assertTrue(shows(cart.findViewById(R.id.amountView), "1"));
        assertTrue(shows(cart.getWindow().getDecorView(), "汉服·广袖流仙裙"));
        cart.findViewById(R.id.closeBtn).performClick();
        // order now: the same sheet without the amount row
        detail.findViewById(R.id.orderBtn).performClick();
        Dialog order = lastDialog();
        // order != cart shows the order button builds a new sheet instead of reusing the closed
        // cart one.
        assertTrue(order instanceof GMakeOrderDialog && order != cart && order.isShowing());
        assertEquals(View.GONE, order.findViewById(R.id.amountView).getVisibility());
    }

    @Test
    public void qCandyGoodsAreExchangedForTomorrow() {
        logIn();
        GMemeberExchangeActivity shop = start(GMemeberExchangeActivity.class, null);
        GGoodsDetailActivity detail = tapGoods(shop, "角色徽章");
        assertEquals("10.00", text(detail, R.id.priceLa));
        assertEquals("(Q糖)", text(detail, R.id.priceUnitLa));
        assertEquals("立即兑换", text(detail, R.id.orderBtn));
        assertFalse(visible(detail, R.id.depositLa) || visible(detail, R.id.expressLa) || visible(detail, R.id.makeOrderProLa)
                || visible(detail, R.id.goodsInfoView) || visible(detail, R.id.discountLa));
        detail.findViewById(R.id.orderBtn).performClick();
        Intent order = nextStarted();
        assertEquals(GMakeOrderActivity.class.getName(), order.getComponent().getClassName());
        // Tomorrow is worked out in GMT+8 and formatted as yyyy-MM-dd; Calendar months are
        // zero-based, hence the +1, and adding one day on a month's last day rolls into the next
        // month's first.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        c.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = String.format("%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        // A Q糖 exchange has no rental span, so start and end both carry tomorrow's date.
        assertEquals(tomorrow, order.getStringExtra("KEY_START_TIME"));
        assertEquals(tomorrow, order.getStringExtra("KEY_END_TIME"));
        assertTrue(order.getStringExtra("KEY_DETAIL_JSON").contains("角色徽章"));
    }

    @Test
    public void bannerGoodsIdIsLoadedAndAMissingOneClosesTheScreen() {
        logIn();
        // a banner's "goods|3"
        GGoodsDetailActivity detail = start(GGoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GGoodsDetailActivity.class).putExtra(GGoodsDetailActivity.KEY_DETAIL_ID, 3));
        waitFor(() -> shows(detail.findViewById(R.id.titleLa), "魔法少女制服"));
        assertEquals("25.50", text(detail, R.id.priceLa));
        // goods that are gone: the server's message, and the screen closes
        GGoodsDetailActivity gone = start(GGoodsDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GGoodsDetailActivity.class).putExtra(GGoodsDetailActivity.KEY_DETAIL_ID, 99));
        // The server has no goods 99, so its message is toasted and the screen finishes.
        waitForToast("商品不存在或已下架");
        assertTrue(gone.isFinishing());
        // no extras: nothing to show
        assertTrue(start(GGoodsDetailActivity.class, null).isFinishing());
    }
}
