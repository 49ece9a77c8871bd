/*
 * Shows a checkout screen for one product and computes the amount due. The product arrives as JSON
 * in the launch extras, along with rental dates, a day count and a size, and the user picks a
 * payment channel before placing the order. onCreate parses the extras and calls makeView, which
 * fills the labels, chooses which payment rows are visible and sets the default payType; the row
 * listeners and refPayType keep payType and the check icons in step. Pressing pay runs
 * tryToMakeOrder, which checks the buyer address and then confirms a Q糖 purchase, hands off to
 * GWxFenPayConfimActivity, or calls makeOrder. makeOrder posts the order through UserNetAction and
 * routes the reply either to the Alipay SDK on a worker thread or to the WeChat API. WeChat
 * outcomes are handled when a WECHAT_PAY_GET_RESULT notification arrives.
 */
package com.garderio.cosplay.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.GApplication;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.dialog.GAlertDialog;
import com.garderio.cosplay.home.order.GMyOrderActivity;
import com.garderio.cosplay.mine.GAdrEditActivity;
import com.garderio.cosplay.mine.GServiceDetailActivity;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNetAction;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.cosplay.view.GMainNavBar;
import com.garderio.qmlkit.tools.GNotificationCenter;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registers itself with GNotificationCenter in onCreate and unregisters the same two keys in
 * onDestroy, so notifications reach it only while it exists.
 */
public class GMakeOrderActivity extends BaseActivity implements GNotificationCenter.ReceiverInterface {

    @BindView(R.id.protocolLa) TextView protocolLa;
    @BindView(R.id.timeLa) TextView timeLa;
    @BindView(R.id.priceLa) TextView priceLa;
    @BindView(R.id.payTypeTipLa) TextView payTypeTipLa;
    @BindView(R.id.totalPriceLa) TextView totalPriceLa;
    @BindView(R.id.totalCashLa) TextView totalCashLa;
    @BindView(R.id.totalExpressLa) TextView totalExpressLa;
    @BindView(R.id.giveBackLa) TextView giveBackLa;
    @BindView(R.id.payPriceLa) TextView payPriceLa;
    @BindView(R.id.nameLa) TextView nameLa;

    @BindView(R.id.caseLa) TextView caseLa;
    @BindView(R.id.sizeLa) TextView sizeLa;

    @BindView(R.id.noAdrLa) TextView noAdrLa;
    @BindView(R.id.contactLa) TextView contactLa;
    @BindView(R.id.adrLa) TextView adrLa;

    @BindView(R.id.wxPayView) RelativeLayout wxPayView;
    @BindView(R.id.aliPayView) RelativeLayout aliPayView;
    @BindView(R.id.qPayView) RelativeLayout qPayView;

    @BindView(R.id.goodsImgView) GImageView goodsImgView;
    @BindView(R.id.wePayImgView) ImageView wePayImgView;
    @BindView(R.id.aliPayImgView) ImageView aliPayImgView;
    @BindView(R.id.qPayImgView) ImageView qPayImgView;

    @BindView(R.id.payBtn) TextView payBtn;

    @BindView(R.id.navBar) GMainNavBar navBar;
    @BindView(R.id.adrInfoView) ConstraintLayout adrInfoView;
    @BindView(R.id.remarkInput) EditText remarkInput;

    @BindView(R.id.wxPayFenView) RelativeLayout wxPayFenView;
    @BindView(R.id.aliPrePayView) RelativeLayout aliPrePayView;
    @BindView(R.id.wePayFenImgView) ImageView wePayFenImgView;
    @BindView(R.id.aliPrePayImgView) ImageView aliPrePayImgView;
    @BindView(R.id.feeView) LinearLayout feeView;
    @BindView(R.id.protocolView) LinearLayout protocolView;

     /**
      * Opens the service detail screen with id 3; it is bound to the protocol label in onCreate.
      */
     void gotoProtocol(){
        Intent intent = new Intent(this, GServiceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", 3);
        intent.putExtras(bundle);
        startActivity(intent);
     }

     /**
      * Same as gotoProtocol but passes id 4; it is bound to the pay type tip label.
      */
     void gotoPayTip(){
        Intent intent = new Intent(this, GServiceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", 4);
        intent.putExtras(bundle);
        startActivity(intent);
     }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens before the views are bound, so the two receiver keys are in place
        // for the whole life of the activity.
        GNotificationCenter.defaultCenter().registerReceiver("USER_ADR_INFO_CHANGED", this);
        GNotificationCenter.defaultCenter().registerReceiver("WECHAT_PAY_GET_RESULT", this);

        setContentView(R.layout.activity_gmake_order);
        ButterKnife.bind(this);

        navBar.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        protocolLa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoProtocol();
            }
        });

        payTypeTipLa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoPayTip();
            }
        });

        // The activity cannot render without its extras, so a launch without a bundle closes it at
        // once.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null){
            finish();
            return;
        }
        String detailJSON = bundle.getString(KEY_DETAIL_JSON);
        // The product detail is kept as a generic map, and every later read goes through GRead
        // with string keys such as product_price and product_yajin.
        goodsDetail = new Gson().fromJson(detailJSON, new TypeToken<Map<String, Object>>() {
        }.getType());

        startTime = bundle.getString(KEY_START_TIME, "");
        endTime = bundle.getString(KEY_END_TIME, "");
        // Missing extras fall back to empty strings and a day count of 0; with 0 days the rent of
        // a non-type-6 product totals 0.
        dayCnt = bundle.getInt(KEY_DAY_COUNT, 0);
        size = bundle.getString(KEY_SIZE, "");

        makeView();
        // The pay button is wired only after makeView has set the default payType, so a tap always
        // sees a chosen channel.
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tryToMakeOrder();
            }
        });

    }

    /**
     * Fills every label from goodsDetail, picks which payment rows show, computes the totals, and
     * sets the initial payType. Product type 6 is a Q糖 item paid only by qPay, with no dates,
     * deposit protocol or fee block; every other type is a rental.
     */
    void makeView(){
        refAdrInfo();

        List<Object> imgList = GRead.getList("product_img", goodsDetail);
        String imgUrl = "";
        // With an empty image list the URL stays empty and Glide is given an empty string.
        if (imgList.size() > 0){
            imgUrl = (String) imgList.get(0);
        }
        GlideHelper.CreatedGlide().load(imgUrl).into(goodsImgView);

        String name = GRead.getStr("product_name", goodsDetail);
        nameLa.setText(name);

        String priceStr = GRead.getStr("product_price", goodsDetail);


        sizeLa.setText(size);


        String cash = "押金：￥" + GRead.getStr("product_yajin", goodsDetail);
        String express = "运费：￥" + GRead.getStr("product_yunfei", goodsDetail);

        timeLa.setText("租期：" + startTime + "到" + endTime);

        int type = GRead.getInt("product_type", goodsDetail);
        // Type 6 forces payType to qPay here, and the later default selection keeps it, because
        // wxPayFenView is hidden in this branch.
        if (type == 6){
            qPayView.setVisibility(View.VISIBLE);
            wxPayView.setVisibility(View.GONE);

            wxPayFenView.setVisibility(View.GONE);
            aliPrePayView.setVisibility(View.GONE);
            aliPayView.setVisibility(View.GONE);

            protocolView.setVisibility(View.GONE);

            feeView.setVisibility(View.GONE);

            this.payType = qPay;

            timeLa.setVisibility(View.GONE);
            caseLa.setText(express);
            priceLa.setText(priceStr + "（Q糖）");

        }else{

            qPayView.setVisibility(View.GONE);
            wxPayView.setVisibility(View.VISIBLE);

            wxPayFenView.setVisibility(View.VISIBLE);
            aliPrePayView.setVisibility(View.VISIBLE);
            aliPayView.setVisibility(View.VISIBLE);

            protocolView.setVisibility(View.VISIBLE);

            feeView.setVisibility(View.VISIBLE);

            timeLa.setVisibility(View.VISIBLE);
            caseLa.setText(cash + " " + express);
            priceLa.setText("租金：￥" + priceStr);
        }


        // This runs after both branches, so the credit Alipay row is hidden for every product type
        // even though the rental branch just showed it.
        aliPrePayView.setVisibility(View.GONE);



        // Price, deposit and freight are parsed outside any try block, so these fields must hold
        // numeric strings. Rent is the daily price times dayCnt, except for type 6, where the
        // price is the total.
        double list = Double.parseDouble(priceStr);
        if (type != 6){
            list *= dayCnt;
        }
        totalPriceLa.setText(String.format("￥%.2f", list));

        totalCashLa.setText("￥" + GRead.getStr("product_yajin", goodsDetail));
        totalExpressLa.setText("￥" + GRead.getStr("product_yunfei", goodsDetail));


        int isDiscount = GRead.getInt("open_discount", goodsDetail);
        double yajinFloat = Double.parseDouble(GRead.getStr("product_yajin", goodsDetail));
        double expressFloat = Double.parseDouble(GRead.getStr("product_yunfei", goodsDetail));
        String discountStr = GRead.getStr("noble_discount", goodsDetail);
        double discount = 1;
        try {
            discount = Double.parseDouble(discountStr);
        }catch (Exception e){

        }
        // The noble discount is applied only when open_discount is non-zero, and a discount that
        // fails to parse stays at 1. Example: price 50 for 3 days gives 150; with discount 0.8
        // that is 120; adding deposit 200 and freight 10 gives 330.
        double discountRation = isDiscount != 0 ? discount : 1;
        double priceFloat = list * discountRation;
        // The deposit and freight are added without the discount, so only the rent part is
        // reduced.
        double finalPrice = priceFloat + yajinFloat + expressFloat;
        payPriceLa.setText(String.format("￥%.2f", finalPrice));

        giveBackLa.setText("可退：￥" + GRead.getStr("product_yajin", goodsDetail));


        // Decides whether the wxfenpay row is offered for rentals. It is hidden when the deposit
        // exceeds max_amount, when the amount due minus the deposit exceeds the deposit, or when
        // any of these values fails to parse.
        if (type != 6){
            try {
                double yajinFloat1 = Double.parseDouble(GRead.getStr("product_yajin", goodsDetail));

                double maxFloat = Double.parseDouble(GRead.getStr("max_amount", goodsDetail));
                if (yajinFloat1 > maxFloat){ //押金超过最大额度
                    wxPayFenView.setVisibility(View.GONE);
                }else{
                    // Continuing the example with max_amount 500: the deposit 200 is within it,
                    // and 330 - 200 = 130 is not above 200, so the row stays visible.
                    double finalPayPay = finalPrice - yajinFloat;
                    if (finalPayPay > yajinFloat1){
                        wxPayFenView.setVisibility(View.GONE);
                    }else{
                        wxPayFenView.setVisibility(View.VISIBLE);
                    }
                }

            }catch (Exception e){
                wxPayFenView.setVisibility(View.GONE);
            }
        }


        // When the wxfenpay row is offered it replaces the plain WeChat row and becomes the
        // default. Otherwise a rental defaults to wxPay, and a type 6 product keeps qPay.
        if (wxPayFenView.getVisibility() == View.VISIBLE){
            wxPayView.setVisibility(View.GONE);
            payType = wxfenpay;
        }else if (type != 6){
            payType = wxPay;
        }
        refPayType();



        // Each row listener only sets payType and redraws the icons; the chosen value is read
        // later by tryToMakeOrder, makeOrder and makeOrderFinished.
        wxPayFenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = wxfenpay;
                refPayType();
            }
        });


        wxPayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = wxPay;
                refPayType();
            }
        });

        aliPayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = aliPay;
                refPayType();
            }
        });

        aliPrePayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = aliPrePay;
                refPayType();
            }
        });

        qPayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = qPay;
                refPayType();
            }
        });
    }

    /**
     * Shows the buyer's contact and address when all three fields are non-empty, otherwise the
     * no-address hint. It is also called again on USER_ADR_INFO_CHANGED so the block reflects
     * edits made in GAdrEditActivity.
     */
    void refAdrInfo(){
        String name = GPub.getUser().getBuyer_name();
        String phone = GPub.getUser().getBuyer_phone();
        String adr = GPub.getUser().getBuyer_address();

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(adr)){
            noAdrLa.setVisibility(View.VISIBLE);
            contactLa.setVisibility(View.GONE);
            adrLa.setVisibility(View.GONE);
        }else{
            noAdrLa.setVisibility(View.GONE);
            contactLa.setVisibility(View.VISIBLE);
            adrLa.setVisibility(View.VISIBLE);

            contactLa.setText(name + "  " + phone);
            adrLa.setText(adr);
        }

        adrInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoAdrEdit();
            }
        });
    }

    /**
     * These strings are sent to the server as the pay type and are compared with equals throughout
     * the activity.
     */
    private final String wxPay = "wxpay";
    private final String wxfenpay = "wxfenpay";
    private final String aliPay = "alipay";
    private final String aliPrePay = "alipay_credit";
    private final String qPay = "qpay";


    /**
     * payType is assigned only from the five constants above, so exactly one icon in refPayType
     * matches it.
     */
    private String payType = wxPay;

    /**
     * Gives the icon of the current payType the ic_checkbox_s drawable and every other icon
     * ic_checkbox_d, including icons on hidden rows.
     */
    void refPayType(){
        Drawable s = getResources().getDrawable(R.mipmap.ic_checkbox_d);
        Drawable r = getResources().getDrawable(R.mipmap.ic_checkbox_s);

        wePayImgView.setImageDrawable(payType.equals(wxPay) ? r : s);

        wePayFenImgView.setImageDrawable(payType.equals(wxfenpay) ? r : s);
        aliPayImgView.setImageDrawable(payType.equals(aliPay) ? r : s);
        aliPrePayImgView.setImageDrawable(payType.equals(aliPrePay) ? r : s);

        qPayImgView.setImageDrawable(payType.equals(qPay) ? r : s);
    }


    void gotoAdrEdit(){
        Intent intent = new Intent(this, GAdrEditActivity.class);
        startActivity(intent);
    }

    /**
     * Filled once in onCreate from the launch extras and read by makeView, makeOrder and
     * tryToMakeOrder.
     */
    private Map<String, Object> goodsDetail = new HashMap<>();
    private String startTime = "";
    private String endTime = "";
    private int dayCnt = 0;
    private String size = "";

    /**
     * Extra keys that a launching screen must use; KEY_DETAIL_JSON holds the product map as JSON.
     */
    public static final String KEY_DETAIL_JSON = "KEY_DETAIL_JSON";
    public static final String KEY_START_TIME = "KEY_START_TIME";
    public static final String KEY_END_TIME = "KEY_END_TIME";
    public static final String KEY_DAY_COUNT = "KEY_DAY_COUNT";
    public static final String KEY_SIZE = "KEY_SIZE";

    /**
     * Checks the buyer address again because it may have been cleared after makeView ran. Then it
     * branches on payType: qPay needs a confirmation dialog, wxfenpay leaves for a dedicated
     * confirm screen, and the other types go straight to makeOrder.
     */
    void tryToMakeOrder(){
        String name = GPub.getUser().getBuyer_name();
        String phone = GPub.getUser().getBuyer_phone();
        String adr = GPub.getUser().getBuyer_address();

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(adr)){
            GPub.showMsg("请填写收货人信息");
            return;
        }
        if (payType.equals(qPay)){

            GAlertDialog d = new GAlertDialog(this, "支付确认", "确认要用Q糖购买吗？");
            d.show();
            // The dialog's done button is looked up after show() and given a new listener, so
            // confirming places the order.
            Button btn = (Button) d.findViewById(R.id.doneBtn);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    makeOrder();
                }
            });

        }else if (payType.equals(wxfenpay)){

            // The wxfenpay flow does not call makeOrder here. It forwards the original launch
            // extras plus the remark, then closes this screen.
            Intent intent = new Intent(this, GWxFenPayConfimActivity.class);
            // getExtras() returns a copy, so keep one instance to carry the remark
            Bundle extras = getIntent().getExtras();
            extras.putString("remark", GRead.getStr(remarkInput.getText()));
            intent.putExtras(extras);
            startActivity(intent);
            finish();

        } else{
            makeOrder();
        }
    }

    /**
     * Sends the order request with the current address, product id, remark and payType, and shows
     * a loading indicator until a result path dismisses it.
     */
    void makeOrder(){
        String name = GPub.getUser().getBuyer_name();
        String phone = GPub.getUser().getBuyer_phone();
        String adr = GPub.getUser().getBuyer_address();
        int pid = GRead.getInt("id", goodsDetail);
        String remark = GRead.getStr(remarkInput.getText());

        showLoading();
        // Alipay orders get a plain string back, which is passed straight to the SDK, and loading
        // stays visible until handleWithAliResult. A failed request dismisses loading and shows
        // the server message.
        if(payType.equals(aliPay) || payType.equals(aliPrePay)){
            UserNetAction.INSTANCE.makeOrder(GPub.getUser().getMuch_id(), pid, name, phone, adr, size, payType, startTime, endTime, remark,  new Function1<NetRev<String>, Unit>() {
                @Override
                public Unit invoke(NetRev<String> stringNetRev) {
                    if (stringNetRev.isOK()){
                        doAliPay(stringNetRev.getInfo());
                    }else{
                        dismissLoading();
                        GPub.showMsg(stringNetRev.getMsg());
                    }
                    return null;
                }
            });

        }else{

            // WeChat and Q糖 orders get a map back. Q糖 orders send the fixed size "S" instead of
            // the chosen size.
            UserNetAction.INSTANCE.makeOrder(GPub.getUser().getMuch_id(), pid, name, phone, adr, payType.equals(qPay) ? "S" : size, payType, startTime, endTime, remark,  new Function1<NetRev<Map<String, Object>>, Unit>() {
                @Override
                public Unit invoke(NetRev<Map<String, Object>> objectNetRev) {
                    dismissLoading();
                    makeOrderFinished(objectNetRev);
                    return null;
                }
            });
        }
    }

    /**
     * On success the reply is routed by payType. Q糖 is finished on the server, so a result dialog
     * leads to the order list; wxfenpay and wxPay hand the returned parameters to the WeChat API.
     * On failure the server message is shown.
     */
    void makeOrderFinished(NetRev<Map<String, Object>> objectNetRev){
        if (objectNetRev.isOK()){
            if (payType.equals(qPay)){

                dismissLoading();
                String msg = objectNetRev.getMsg();
                if (TextUtils.isEmpty(msg)){
                    msg = "购买成功";
                }
                GAlertDialog d = new GAlertDialog(this, "购买结果", msg);
                d.show();
                Button btn = (Button) d.findViewById(R.id.doneBtn);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GMakeOrderActivity.this, GMyOrderActivity.class);
                        Bundle b = new Bundle();
                        b.putInt("index", 0);
                        intent.putExtras(b);
                        startActivity(intent);
                        finish();
                    }
                });


            }else if(payType.equals(wxfenpay)){
                doWeFenPay(objectNetRev.getInfo());
            }else {
                doWePay(objectNetRev.getInfo());
            }
        }else {
            dismissLoading();
            GPub.showMsg(objectNetRev.getMsg());
        }
    }

    /**
     * Builds a pay-score request whose query string is assembled from the reply map. Values taken
     * with paravm.get are concatenated as-is, so a missing key appears as the text null; the
     * timestamp is read as an int.
     */
    void doWeFenPay(Map<String, Object> paravm){
        WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
        int timestamp = GRead.getInt("timestamp", paravm);
        req.businessType = "wxpayScoreUse";
        String query =
                "mch_id=" + paravm.get("mch_id") +
                "&package=" + paravm.get("package") +
                "&timestamp=" + timestamp +
                "&nonce_str=" + paravm.get("nonce_str") +
                "&sign_type=" + paravm.get("sign_type") +
                "&sign=" + paravm.get("sign");

        Log.e("eewewe", "doWeFenPay: " + query);
        req.query = query;
        req.extInfo = "{\"miniProgramType\":0}";

        GApplication.getApplication().getWxApi().sendReq(req);
    }

    /**
     * Copies the prepay fields from the reply into a WeChat PayReq. The timestamp is read as an
     * int and turned back into a string, because PayReq takes a string.
     */
    void doWePay(Map<String, Object> paravm){
        PayReq request = new PayReq();
        request.appId = GRead.getStr("appid", paravm);
        request.partnerId = GRead.getStr("partnerid", paravm);
        request.prepayId= GRead.getStr("prepay_id", paravm);

        request.nonceStr= GRead.getStr("nonce_str", paravm);
        // Prefixing an empty string converts the int to its decimal text.
        request.timeStamp= "" + GRead.getInt("timestamp", paravm);
        request.packageValue = GRead.getStr("package", paravm);
        request.sign= GRead.getStr("sign", paravm);

        GApplication.getApplication().getWxApi().sendReq(request);
    }

    /**
     * Runs on the main looper with the map returned by payV2. Only resultStatus "9000" leads to
     * the success dialog and the order list; an empty or other status shows the retry message and
     * leaves the user here.
     */
    void handleWithAliResult(Map<String, String> resultMap){
        dismissLoading();
        String resultStatus = resultMap.get("resultStatus");
        if (TextUtils.isEmpty(resultStatus)){
            GPub.showMsg("支付失败，请重试！");
            return;
        }
        if (resultStatus.equals("9000")){
            GAlertDialog d = new GAlertDialog(this, "购买结果", "购买成功");
            d.show();
            Button btn = (Button) d.findViewById(R.id.doneBtn);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GMakeOrderActivity.this, GMyOrderActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("index", 0);
                    intent.putExtras(b);
                    startActivity(intent);
                    finish();
                }
            });

        }else{
            GPub.showMsg("支付失败，请重试！");
        }
    }

    /**
     * Message tag used to recognise the Alipay result in mHandler.
     */
    private final int SDK_PAY_FLAG = 10086;
    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map is
     * sent back through mHandler rather than touching views from that thread.
     */
    void doAliPay(String payInfo){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(GMakeOrderActivity.this);
                Map<String, String> result = aliPay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * bound to that thread's looper. It posts the cast result to the main looper before calling
     * handleWithAliResult.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (SDK_PAY_FLAG == msg.what){
                final Map<String, String> result = (Map<String, String>) msg.obj;
                Handler h = new Handler(Looper.getMainLooper());
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        handleWithAliResult(result);
                    }
                });
            }
        }
    };

    @Override
    public void onReceiveNotification(Context context, String key, Intent intent) {
        if (key.equals("USER_ADR_INFO_CHANGED")){
            refAdrInfo();
        }

        if (key.equals("WECHAT_PAY_GET_RESULT")){
            dismissLoading();
            Bundle b = intent.getExtras();
            if (b != null){
                // A missing code reads as 0 from getInt and therefore takes the success path. Only
                // 0, -1 and -2 get a response here; any other code is ignored after loading is
                // dismissed.
                int errCode = b.getInt("code");
                if (errCode ==0){

                    GAlertDialog d = new GAlertDialog(this, "购买结果", "购买成功");
                    d.show();
                    Button btn = (Button) d.findViewById(R.id.doneBtn);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(GMakeOrderActivity.this, GMyOrderActivity.class);
                            Bundle b = new Bundle();
                            b.putInt("index", 0);
                            intent.putExtras(b);
                            startActivity(intent);
                            finish();
                        }
                    });

                }
                if (errCode == -1){
                    GPub.showMsg("支付失败，请重试！");
                }
                if (errCode == -2){
                    GPub.showMsg("取消支付");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the two registrations in onCreate; without this the notification center would
        // keep calling a destroyed activity.
        GNotificationCenter.defaultCenter().unregisterReceiver("USER_ADR_INFO_CHANGED", this);
        GNotificationCenter.defaultCenter().unregisterReceiver("WECHAT_PAY_GET_RESULT", this);
    }
}
