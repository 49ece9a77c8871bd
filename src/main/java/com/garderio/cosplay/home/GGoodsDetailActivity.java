/*
 * Shows one product's detail page: an image banner, name, synopsis, price with an optional member
 * discount, fees, an HTML description in a WebView, and buttons for ordering, the cart and
 * customer chat. onCreate picks the data source. A positive id, taken from KEY_DETAIL_ID or from
 * the JSON in KEY_DETAIL_JSON, leads to a network fetch; otherwise the JSON itself is shown. Both
 * paths store the map in goodsDetail and then call didGetDetail, which fills the views and wires
 * the buttons. gotoMakeOrder and the listeners read whichever map was stored last.
 */
package com.garderio.cosplay.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garderio.cosplay.BannerImgAdapter;
import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.mine.GServiceDetailActivity;
import com.garderio.cosplay.net.NetRev;
import com.garderio.cosplay.net.UserNetAction;
import com.garderio.cosplay.view.GMainNavBar;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImgLabel;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GGoodsDetailActivity extends BaseActivity {
    private final String TAG="GGoodsDetailActivity";
    /**
     * Extra keys read in onCreate: an int product id, or a Gson-serialized product map such as
     * GDoubleGoodsAdapter sends.
     */
    public static final String KEY_DETAIL_ID = "KEY_DETAIL_ID";
    public static final String KEY_DETAIL_JSON = "KEY_DETAIL_JSON";
    /**
     * Starts empty and is replaced wholesale by parsed JSON or by the server response; the views
     * and the order paths all read from it.
     */
    private Map<String ,Object> goodsDetail=new HashMap<>();
    @BindView(R.id.navBar)
    GMainNavBar navBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.titleLa)
    TextView titleLa;
    @BindView(R.id.descLa)
    TextView descLa;
    @BindView(R.id.discountLa)
    TextView discountLa;
    @BindView(R.id.priceUnitLa)
    TextView priceUnitLa;
    @BindView(R.id.priceLa)
    TextView priceLa;
    @BindView(R.id.depositLa)
    TextView depositLa;
    @BindView(R.id.expressLa)
    TextView expressLa;
    @BindView(R.id.oldPriceLa)
    TextView oldPriceLa;
    @BindView(R.id.pointLa)
    TextView pointLa;
    @BindView(R.id.addToCartBtn)
    TextView addToCartBtn;
    @BindView(R.id.orderBtn)
    TextView orderBtn;
    @BindView(R.id.goodsInfoView)
    ConstraintLayout goodsInfoView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.makeOrderProLa)
    TextView makeOrderProLa;
    @BindView(R.id.rmbImageView)
    ImageView rmbImageView;
    @BindView(R.id.customerItem)
    GImgLabel customerItem;
    /**
     * Opens GServiceDetailActivity with id 11, the same screen GProtocolDialog opens with ids 1
     * and 10.
     */
    void gotoMakeOrderPro(){
        Intent intent = new Intent(this, GServiceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", 11);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ggoods_detail);
        ButterKnife.bind(this);
        // Starts a SobotApi chat with an Information object that carries only the app key.
        customerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Information info=new Information();
                info.setApp_key("YOUR_SOBOT_APP_KEY");
                SobotApi.startSobotChat(GGoodsDetailActivity.this, info);
            }
        });
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras there is nothing to show, so the activity closes before any loading
        // starts.
        if (bundle == null) {
            finish();
            return;
        }
        navBar.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing KEY_DETAIL_ID reads as 0 and switches to the JSON extra; the id field in that
        // JSON then decides between fetching and showing the JSON as it is.
        int gid = bundle.getInt(KEY_DETAIL_ID, 0);
        if(gid==0){
            String goodsJson=bundle.getString(KEY_DETAIL_JSON);
            goodsDetail=new Gson().fromJson(goodsJson,new TypeToken<Map<String,Object>>(){}.getType());
            gid=GRead.getInt("id",goodsDetail);
        }
        // Any positive id is refreshed from the server, so a map passed in with an id serves only
        // to supply that id.
        if(gid>0){
            showLoading();
            UserNetAction.INSTANCE.getGoodsDetail(GPub.getUser().getMuch_id(),gid, new Function1<NetRev<Map<String, Object>>, Unit>() {
                @Override
                public Unit invoke(NetRev<Map<String, Object>> mapNetRev) {
                    // Loading is dismissed first on both outcomes; on failure the message is shown
                    // and the page closes without rendering.
                    dismissLoading();
                    if(mapNetRev.isOK()){
                        goodsDetail=mapNetRev.getInfo();
                        didGetDetail();
                    }else {
                        GPub.showMsg(mapNetRev.getMsg());
                        finish();
                    }
                    return null;
                }
            });
        }else {
            // Reached only when neither extra gives a positive id; the JSON is parsed again and
            // shown without a network call.
            String goodsJson=bundle.getString(KEY_DETAIL_JSON);
            goodsDetail=new Gson().fromJson(goodsJson,new TypeToken<Map<String,Object>>(){}.getType());
            didGetDetail();
        }
    }

    void didGetDetail() {
        // Each image URL goes into a one-entry map under playbill_url, the list shape handed to
        // BannerImgAdapter.
        List<Object> img = GRead.getList("product_img", goodsDetail);
        List<Map<String,String>> urlList=new ArrayList<>();
        for(int i=0;i<img.size();i++){
            Map map=new HashMap<String,String>();
            map.put("playbill_url",img.get(i));
            urlList.add(map);
        }
        banner.setAdapter(new BannerImgAdapter(urlList, this))
                .setIndicator(new CircleIndicator(activity));
        banner.start();
        int goodsType = GRead.getInt("product_type", goodsDetail);
        titleLa.setText(GRead.getStr("product_name", goodsDetail));
        descLa.setText(GRead.getStr("product_synopsis", goodsDetail));

        String priceStr = GRead.getStr("product_price", goodsDetail);
        priceLa.setText(GRead.getStr("product_price", goodsDetail));
        depositLa.setText("押金：￥" + GRead.getStr("product_yajin", goodsDetail));
        // Type 6 hides makeOrderProLa, depositLa, goodsInfoView, rmbImageView and expressLa, and
        // changes the unit and the order button text; any other type shows them.
        if (goodsType == 6) {
            makeOrderProLa.setVisibility(View.GONE);
            depositLa.setVisibility(View.GONE);
            goodsInfoView.setVisibility(View.GONE);
            rmbImageView.setVisibility(View.GONE);
            priceUnitLa.setText("(Q糖)");
            expressLa.setVisibility(View.GONE);
            orderBtn.setText("立即兑换");
        }else {
            makeOrderProLa.setVisibility(View.VISIBLE);
            depositLa.setVisibility(View.VISIBLE);
            goodsInfoView.setVisibility(View.VISIBLE);
            rmbImageView.setVisibility(View.VISIBLE);
            priceUnitLa.setText("/天");
            expressLa.setVisibility(View.VISIBLE);
            orderBtn.setText("立即下单");
        }
        expressLa.setText("运费：￥" + GRead.getStr("product_yunfei", goodsDetail));
        String pointStr = GRead.getStr("noble_rebate", goodsDetail);
        pointLa.setText("赠送" + pointStr + "积分");
        // With open_discount 0 the plain price is shown and both discount views hide; otherwise
        // the original price moves to oldPriceLa and priceLa gets the discounted value.
        if (GRead.getInt("open_discount", goodsDetail) == 0) {
            oldPriceLa.setVisibility(View.GONE);
            discountLa.setVisibility(View.GONE);
            priceLa.setText(priceStr);
        } else {
            oldPriceLa.setVisibility(View.VISIBLE);
            String discountStr = GRead.getStr("noble_discount", goodsDetail);
            if (goodsType == 6) {
                oldPriceLa.setText(priceStr+"(Q糖)");
            }else {
                oldPriceLa.setText("￥"+priceStr+"/天");
            }
            // noble_discount acts as a multiplier: a price of 100 with a discount of 0.8 puts
            // 80.00 in priceLa and 8.0 in the discount label.
            try {
                Double price = Double.parseDouble(priceStr);
                Double discount = Double.parseDouble(discountStr);
                priceLa.setText(String.format("%.2f", price * discount));
                discountLa.setText(String.format("会员%.1f折", discount * 10));
                discountLa.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                priceLa.setText(priceStr);
            }
        }

        // JavaScript is enabled so the page, including the appended asset script, can reach
        // JSBridge.showImgs.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JSBridge(), "JSBridge");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    linkIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    startActivity(linkIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        String htmlStr = GRead.getStr("product_detail", goodsDetail);

        // append the bundled script to the product HTML
        try (InputStream inputStream = getAssets().open("web/goodsDetail.js")) {
            // available() sizes the buffer for the whole asset, which is read in one call; if the
            // asset cannot be opened, the HTML loads without the script.
            int length = inputStream.available();
            byte[] buffer = new byte[length];
            inputStream.read(buffer);
            String js = new String(buffer, "utf8");
            htmlStr += js;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Given with a base URL, the page is taken as it is: loadData would read '#' and '%' in it as URL escapes.
        webView.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null);



        // addToCartBtn always opens GMakeOrderDialog with true; orderBtn goes through
        // gotoMakeOrder, which opens the dialog with false unless the type is 6.
        orderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMakeOrder();
            }
        });
        addToCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GMakeOrderDialog dialog = new GMakeOrderDialog(GGoodsDetailActivity.this, true);
                dialog.setGoodsDetail(goodsDetail);
                dialog.show();
            }
        });
        makeOrderProLa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMakeOrderPro();
            }
        });
    }

    class JSBridge {
        @JavascriptInterface
        public void showImgs(int index, String[] imgs){
            List<ImageInfo> imgList=new ArrayList<>();
            for (int i=0;i<imgs.length;i++){
                ImageInfo imageInfo=new ImageInfo();
                imageInfo.setOriginUrl(imgs[i]);
                imageInfo.setThumbnailUrl(imgs[i]);
                imgList.add(imageInfo);
            }
            ImagePreview.getInstance()
                    .setContext(GGoodsDetailActivity.this)
                    .setIndex(index)
                    .setImageInfoList(imgList)
                    .start();
        }
    }

    void gotoMakeOrder() {
        // Type 6 skips the dialog and opens GMakeOrderActivity directly, with the start and end
        // dates both set to the next day in GMT+8.
        if (GRead.getInt("product_type", goodsDetail) == 6) {
            try{
            Intent intent = new Intent(this, GMakeOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(GMakeOrderActivity.KEY_DETAIL_JSON, new Gson().toJson(goodsDetail));

                // exchange goods are booked for tomorrow (Beijing time)
                Calendar calendar=Calendar.getInstance();
                // The zone is set before the day is added, so the roll-over and the fields read
                // below follow GMT+8 whatever the device zone is.
                calendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
                calendar.add(Calendar.DAY_OF_MONTH,1);
                // Calendar.MONTH counts from 0, hence the +1: a MONTH of 11 prints as 12, and
                // add() has already rolled the month and year when the day passed the month's end.
                String dateStr = String.format("%04d-%02d-%02d",calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DAY_OF_MONTH));
                Log.e("date","date"+dateStr);
                bundle.putString(GMakeOrderActivity.KEY_START_TIME,dateStr);
                bundle.putString(GMakeOrderActivity.KEY_END_TIME,dateStr);
                intent.putExtras(bundle);
            startActivity(intent);
            }catch (Exception e){}
        }else {
        GMakeOrderDialog dialog = new GMakeOrderDialog(this, false);
        dialog.setGoodsDetail(goodsDetail);
        dialog.show();}
    }
}
