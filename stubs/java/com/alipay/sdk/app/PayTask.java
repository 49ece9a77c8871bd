// Stand-in for Alipay's payment SDK (com.alipay.sdk.app.PayTask): billing, and not served by Maven Central.
// It hands the order to no payment service and answers as a payment the user left unpaid does:
// resultStatus "6001" with a memo, and no result. Only the members the app calls (GMakeOrderActivity,
// GRechargeDialog) are here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Called off the main thread by the app; returns at once, unpaid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
