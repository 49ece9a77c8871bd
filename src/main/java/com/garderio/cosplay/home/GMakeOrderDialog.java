/*
 * Shows a bottom dialog for renting one product. It fills in the title, the daily price, the
 * deposit and shipping text, and the first image from a goods map, builds a row of size choices,
 * and lets the user pick a start day and an end day. Picked days are kept as yyyy-MM-dd strings in
 * startTime and endTime. showTimePicker checks each pick, and gotoMakeOrder checks both again
 * before it starts GMakeOrderActivity with the goods as JSON, the two days, the chosen size and
 * the inclusive day count. lastIdx, shared by the size views, holds the selected entry of sizes.
 */
package com.garderio.cosplay.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.garderio.cosplay.BaseActivity;
import com.garderio.cosplay.GPub;
import com.garderio.cosplay.R;
import com.garderio.cosplay.tools.GlideHelper;
import com.garderio.qmlkit.tools.GDisplay;
import com.garderio.qmlkit.tools.GRead;
import com.garderio.qmlkit.view.GImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GMakeOrderDialog extends GBottomDialog {
    /**
     * setGoodsDetail stores the caller's map itself, and gotoMakeOrder serialises whatever this
     * holds when the button is pressed.
     */
    private Map<String, Object> goodsDetail = new HashMap<>();
    private TextView titleLa;
    private TextView priceLa;
    private TextView descLa;
    private ImageView closeBtn;
    private GImageLoader imgView;
    private EditText input;
    private ConstraintLayout amountView;
    private int amount = 1;
    /**
     * Fixed by the constructor; decides only whether amountView is visible.
     */
    private boolean showAmount = false;
    /**
     * The order of this array sets both the view id of each item (0x120033 + index) and the size
     * string sent with the order.
     */
    private String[] sizes = {"S","M","L","XL","XXL"};
    private LinearLayout sizeView;
    /**
     * Index into sizes of the highlighted item; starting at 0 gives the first didClickSizeItem
     * call a valid previous index to reset.
     */
    private int lastIdx = 0;
    private TextView startTimeLa;
    private TextView endTimeLa;
    /**
     * Empty until a valid day is picked; gotoMakeOrder and the end picker read an empty value as
     * "not chosen yet".
     */
    private String startTime = "";
    private String endTime = "";
    private TextView orderBtn;
    /**
     * Kept apart from getContext() because the time picker builder is given this activity.
     */
    private BaseActivity baseActivity;
    public GMakeOrderDialog(BaseActivity context, boolean showAmount) {
        super(context, R.layout.dialog_make_order);
        this.showAmount = showAmount;
        this.baseActivity = context;

    }

    /**
     * Must be called before the dialog is first shown, because onCreate reads the map for display
     * only once. A later call changes the order payload but not the text already on screen.
     */
    public void setGoodsDetail(Map<String, Object> goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        amountView = findViewById(R.id.amountView);
        amountView.setVisibility(showAmount ? View.VISIBLE : View.GONE);
        closeBtn = findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        imgView = findViewById(R.id.imgView);
        // Only the first entry of product_img is displayed; an empty list loads an empty string
        // instead.
        List<Object> img_list = GRead.getList("product_img",goodsDetail);
        String img = img_list.size()>0 ? (String)img_list.get(0) : "";
        GlideHelper.CreatedGlide().load(img).into(imgView.getImageView());
        input = findViewById(R.id.input);
        input.setText(""+amount);
        titleLa = findViewById(R.id.titleLa);
        titleLa.setText(GRead.getStr("product_name",goodsDetail));
        priceLa = findViewById(R.id.priceLa);
        priceLa.setText("￥" + GRead.getStr("product_price",goodsDetail) + "/天");
        String str1 = "押金：￥"+GRead.getStr("product_yajin",goodsDetail);
        String str2 = "运费：￥"+GRead.getStr("product_yunfei",goodsDetail);
        descLa = findViewById(R.id.descLa);
        descLa.setText(str1 + " " + str2);

        startTimeLa = findViewById(R.id.startTimeLa);
        endTimeLa = findViewById(R.id.endTimeLa);
        startTimeLa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(true);
            }
        });
        endTimeLa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimePicker(false);
            }
        });

        orderBtn = findViewById(R.id.orderBtn);
        orderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoMakeOrder();
            }
        });


        sizeView = findViewById(R.id.sizeView);
        // Must come after sizeView is found, because createSizeView adds its items to it.
        createSizeView();
    }

    /**
     * Moves the highlight. The view at the old lastIdx gets the unselected background, then
     * lastIdx is updated and the new view gets the selected one. Views are found by the ids that
     * createSizeView gave them, and a null lookup is skipped. Example: with S highlighted, tapping
     * L (idx 2) resets id 0x120033 and highlights id 0x120035.
     */
    private void didClickSizeItem(int idx) {
        Drawable drawable0 = getContext().getResources().getDrawable(R.drawable.bg_goods_size_unselect);
        Drawable drawable1 = getContext().getResources().getDrawable(R.drawable.bg_goods_size_select);
        TextView view = sizeView.findViewById(lastIdx + 0x120033);
        if (view != null) {
            view.setBackground(drawable0);
        }

        lastIdx = idx;
        view = sizeView.findViewById(0x120033 + idx);
        if (view != null) {
            view.setBackground(drawable1);
        }

    }

    /**
     * Adds one TextView per size to sizeView, left to right, each with id 0x120033 plus its index
     * so didClickSizeItem can find it. The first item has no left margin and each later one has 15
     * dp, so the spacing falls only between items.
     */
    private void createSizeView() {
        Drawable drawable0 = getContext().getResources().getDrawable(R.drawable.bg_goods_size_unselect);
        int px0 = GDisplay.dip2px(getContext(),15);
        int px1 = GDisplay.dip2px(getContext(),5);
        for (int i = 0; i < sizes.length; i++) {


            TextView view = new TextView(getContext());
            view.setId(0x120033 + i);
            view.setText(sizes[i]);
            view.setTextColor(Color.parseColor("#333333"));
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            view.setPadding(px0, px1, px0, px1);
            view.setBackground(drawable0);
            // Copied into an effectively final local because the listener cannot capture the
            // changing loop variable i.
            int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    didClickSizeItem(finalI);
                }
            });

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int margin = 0;
            if (i!= 0) {
                margin = GDisplay.dip2px(getContext(),15);
            }
            params.setMargins(margin, 0, 0, 0);

            sizeView.addView(view, params);
        }
        // Runs after every item is added so the id lookup finds the first view and shows it
        // selected; lastIdx is already 0, so the reset and the highlight hit the same view.
        didClickSizeItem(0);

    }

    /**
     * Final check before ordering: both days must be chosen, the start must be at least one day
     * after today, and the inclusive span must reach three days. The checks repeat those of the
     * picker because the day can change while the dialog is open, and because picking a new start
     * leaves the old end in place.
     */
    private void gotoMakeOrder() {
        if (TextUtils.isEmpty(startTime)) {
            GPub.showMsg("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            GPub.showMsg("请选择结束时间");
            return;
        }

        // Formatting today and parsing it back drops the time of day, so both dates fall at
        // midnight and their difference is whole days.
        SimpleDateFormat formatter1 = new SimpleDateFormat ("yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = formatter1.parse(formatter1.format(new Date()));
            Date date2 = formatter1.parse(startTime);
            // Divides by 86,400,000 ms per day. Example: a start two days after today gives day1 =
            // 2 and passes; a start of today gives 0 and shows the earliest allowed day, today
            // plus one.
            int day1 = (int)((date2.getTime()-date1.getTime()) / (60*60*24*1000));
            if (day1<1) {
                GPub.showMsg("开始时间至少要选择到" + formatter1.format(new Date(date1.getTime() + (60*60*24*1000))));
                return;
            }

            Date date3 = formatter1.parse(endTime);
            // Counted inclusively: start day N and end day N+2 give 2 + 1 = 3 and pass, while N+1
            // gives 2 and is refused with the earliest valid end, the start plus two days.
            int day2 = (int)((date3.getTime()-date2.getTime()) / (60*60*24*1000));
            day2 = day2 + 1;
            if (day2<3) {
                GPub.showMsg("租赁时间3天起，至少要选择到" + formatter1.format(new Date(date2.getTime() + (2*60*60*24*1000))));
                return;
            }

            Intent intent = new Intent(getContext(),GMakeOrderActivity.class);
            Bundle bundle = new Bundle();

            // The goods map is turned into one JSON string by Gson so it fits in a single Bundle
            // entry.
            bundle.putString(GMakeOrderActivity.KEY_DETAIL_JSON,new Gson().toJson(goodsDetail));
            bundle.putString(GMakeOrderActivity.KEY_START_TIME,startTime);
            bundle.putString(GMakeOrderActivity.KEY_END_TIME,endTime);
            bundle.putString(GMakeOrderActivity.KEY_SIZE,sizes[lastIdx]);
            // The inclusive count checked above, so it is at least 3 here.
            bundle.putInt(GMakeOrderActivity.KEY_DAY_COUNT,day2);

            intent.putExtras(bundle);
            getContext().startActivity(intent);
            // Reached only after every check passes; each earlier return leaves the dialog open.
            dismiss();

        } catch (Exception ee) {
            GPub.showMsg("操作异常");
        }

    }

    /**
     * Opens a date-only picker for the start day (start true) or the end day. An end pick is
     * refused before the picker opens until a start exists, because the end rule is measured from
     * the start.
     */
    private void showTimePicker(boolean start) {
        if (!start) {
            if (TextUtils.isEmpty(startTime)) {
                GPub.showMsg("请选择开始时间");
                return;
            }
        }
        TimePickerView pvTime = new TimePickerBuilder(baseActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat formatter1 = new SimpleDateFormat ("yyyy-MM-dd");

                // Any exception here is swallowed, so startTime and endTime keep their previous
                // values.
                try {
                    if (start) {
                        Date date1 = formatter1.parse(formatter1.format(new Date()));
                        int day = (int)((date.getTime()-date1.getTime()) / (60*60*24*1000));
                        // Same rule as gotoMakeOrder: at least one day after today; on refusal
                        // startTime keeps its old value.
                        if (day<1) {
                            GPub.showMsg("开始时间至少要选择到" + formatter1.format(new Date(date1.getTime() + (60*60*24*1000))));
                            return;
                        }
                        // Stored in the same yyyy-MM-dd form that gotoMakeOrder parses back.
                        startTime = formatter1.format(date);
                        startTimeLa.setText(startTime);

                    } else {

                        if (TextUtils.isEmpty(startTime)) {
                            GPub.showMsg("请选择开始时间");
                            return;
                        }
                        Date date2 = formatter1.parse(startTime);
                        int day = (int)((date.getTime()-date2.getTime()) / (60*60*24*1000));
                        day = day + 1;
                        // Same three-day inclusive rule as gotoMakeOrder; a refused end leaves
                        // endTime as it was.
                        if (day<3) {
                            GPub.showMsg("租赁时间3天起，至少要选择到" + formatter1.format(new Date(date2.getTime() + (2*60*60*24*1000))));
                            return;
                        }
                        endTime = formatter1.format(date);
                        endTimeLa.setText(endTime);

                    }

                } catch (Exception ee){}



            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setCancelText("取消")
                .setSubmitText("确定")
                .build();


        pvTime.show();
    }

}
