package com.garderio.cosplay.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garderio.cosplay.AppTestBase;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.net.UserNetAction;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/** What the order screens' tests share: a user with an address, the order screen's extras, WeChat's replies. */
public abstract class OrderTestBase extends AppTestBase {
    protected static final String NAME = "张三";
    protected static final String TEL = "13900000009";
    protected static final String ADR = "上海市黄浦区人民路1号";

    /** Logs in and saves a shipping address, as the address editor does, with the user reloaded. */
    protected void logInWithAddress() {
        logIn();
        boolean[] done = {false};
        UserNetAction.INSTANCE.editAdrInfo(GPub.getUser().getMuch_id(), NAME, TEL, ADR, rev -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        waitFor(() -> done[0]);
        GPub.loadUserInfo(false);
        waitFor(() -> ADR.equals(GPub.getUser().getBuyer_address()));
    }

    protected static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The goods detail as the server gives it to the detail screen. */
    protected static Map<String, Object> goods(int id) {
        List<Map<String, Object>> got = new ArrayList<>();
        UserNetAction.INSTANCE.getGoodsDetail(GPub.getUser().getMuch_id(), id, rev -> {
            got.add(rev.getInfo());
            return Unit.INSTANCE;
        });
        waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    /** The extras GMakeOrderDialog puts for the order screen. */
    protected static Intent orderIntent(int goodsId, String size, int from, int to) {
        Bundle b = new Bundle();
        b.putString("KEY_DETAIL_JSON", new Gson().toJson(goods(goodsId)));
        b.putString("KEY_START_TIME", day(from));
        b.putString("KEY_END_TIME", day(to));
        b.putString("KEY_SIZE", size);
        b.putInt("KEY_DAY_COUNT", to - from + 1);
        return new Intent(RuntimeEnvironment.getApplication(), GMakeOrderActivity.class).putExtras(b);
    }

    /** Places an order as the order screens send it (set-up for the order list's states). */
    protected static void placeOrder(int goodsId, String payType) {
        boolean[] done = {false};
        UserNetAction.INSTANCE.makeOrder(GPub.getUser().getMuch_id(), goodsId, NAME, TEL, ADR, "M", payType,
                day(1), day(3), "", rev -> {
                    done[0] = true;
                    return Unit.INSTANCE;
                });
        waitFor(() -> done[0]);
    }

    /** A top-up of the balance, settled as the provider's notification would. */
    protected void topUp(String yuan) {
        boolean[] done = {false};
        UserNetAction.INSTANCE.recharge(GPub.getUser().getMuch_id(), GPub.getUser().getId(), yuan, "alipay", rev -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        waitFor(() -> done[0]);
        server.settlePayments(PHONE);
    }

    /** The user's orders of a tab ("tab1".."tab5") as the server lists them, newest first. */
    protected static List<Map<String, Object>> orders(String tab) {
        List<List<Map<String, Object>>> got = new ArrayList<>();
        UserNetAction.INSTANCE.myOrderList(GPub.getUser().getMuch_id(), tab, 1, rev -> {
            got.add(rev.getInfo());
            return Unit.INSTANCE;
        });
        waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    protected static int id(Map<String, Object> order) {
        return ((Number) order.get("id")).intValue();
    }

    /** Clicks a view that sends a request under the loading spinner, and waits for the spinner to go. */
    protected static void clickAndWait(View view) {
        view.performClick();
        Dialog hud = lastDialog();
        waitFor(() -> !hud.isShowing());
    }

    /**
     * WeChat's answer as WeChat hands it back: the response's bundle in an Intent with WeChat's message
     * framing (token, sender package, checksum), starting the app's entry activity.
     */
    protected static <T extends Activity> T wechatReplies(Class<T> entry, BaseResp resp) {
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=wx00000000standin";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0x27000D00, "com.tencent.mm"));
        T activity = start(entry, intent);
        idle();
        return activity;
    }

    /** Runs the main looper a little further, through layout passes and posted messages. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static String toast() {
        idle();
        return lastToast();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static boolean visible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /** The dialog's done button. */
    protected static void done(Dialog d) {
        d.findViewById(com.garderio.cosplay.R.id.doneBtn).performClick();
    }

    protected static boolean dialogShows(String text) {
        Dialog d = lastDialog();
        return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), text);
    }

    /** The rows a list shows once its reply is in and it is laid out. */
    protected static List<View> rows(ViewGroup list, int count) {
        List<View> out = new ArrayList<>();
        waitFor(() -> {
            idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() == count;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(list.getChildAt(i));
        }
        return out;
    }

    /** The first view under v of the class (with the text, if given). */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View v, Class<T> cls, String text) {
        if (cls.isInstance(v) && (text == null || text.contentEquals(((TextView) v).getText()))) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
