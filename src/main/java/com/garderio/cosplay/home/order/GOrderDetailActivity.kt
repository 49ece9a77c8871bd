/*
 * Shows the details of one rental order. onCreate reads an order id from the intent extras, hides
 * the content, shows a loading indicator and requests the order through UserNetAction, passing the
 * current user's much_id. On success, makeView fills each label from the returned map. On failure,
 * it shows the server message and closes the screen. makeView toggles the rental-only rows by pay
 * type, adds a payment-method prefix and, for one pay type, recomputes the displayed price from
 * the daily price, the day count and shipping.
 */
package com.garderio.cosplay.home.order

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.tools.GlideHelper
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GRead
import com.garderio.qmlkit.view.GImageView
import java.text.SimpleDateFormat
import java.util.Date

class GOrderDetailActivity : BaseActivity() {

    // 订单详情视图
    var cntView: ConstraintLayout? = null
    var statusLa: TextView? = null
    var goodsImgView: GImageView? = null
    var nameLa: TextView? = null
    var timeLa: TextView? = null
    var sizeLa: TextView? = null
    var dayPriceLa: TextView? = null
    var cashLa: TextView? = null
    var priceLa: TextView? = null
    var returnPriceLa: TextView? = null
    var pointLa: TextView? = null
    var noLa: TextView? = null
    var noCopyBtn: TextView? = null

    var createTimeLa: TextView? = null
    var sendTimeLa: TextView? = null
    var startTimeLa: TextView? = null
    var endTimeLa: TextView? = null
    var returnTimeLa: TextView? = null
    var remarkLa: TextView? = null

    var receiverLa: TextView? = null
    var mobileLa: TextView? = null
    var adrLa: TextView? = null

    var expressNoCopyBtn: TextView? = null
    var expressNoLa: TextView? = null


    var priceNameLa: TextView? = null
    // 订单配置
    var id = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_order_detail)
        val navBar = findViewById<GMainNavBar>(R.id.navBar)
        navBar?.back?.setOnClickListener {
            finish()
        }
        // 订单配置;
        intent.extras?.let {
            this.id = it.getInt("id");
        }

        cntView = findViewById<ConstraintLayout>(R.id.cntView)
        statusLa = findViewById<TextView>(R.id.statusLa)
        goodsImgView = findViewById<GImageView>(R.id.goodsImgView)
        nameLa = findViewById<TextView>(R.id.nameLa)
        timeLa = findViewById<TextView>(R.id.timeLa)
        sizeLa = findViewById<TextView>(R.id.sizeLa)
        dayPriceLa = findViewById<TextView>(R.id.dayPriceLa)
        cashLa = findViewById<TextView>(R.id.cashLa)
        priceLa = findViewById<TextView>(R.id.priceLa)
        returnPriceLa = findViewById<TextView>(R.id.returnPriceLa)
        pointLa = findViewById<TextView>(R.id.pointLa)
        noLa = findViewById<TextView>(R.id.noLa)
        noCopyBtn = findViewById<TextView>(R.id.noCopyBtn)

        createTimeLa = findViewById<TextView>(R.id.createTimeLa)
        sendTimeLa = findViewById<TextView>(R.id.sendTimeLa)
        startTimeLa = findViewById<TextView>(R.id.startTimeLa)
        endTimeLa = findViewById<TextView>(R.id.endTimeLa)
        returnTimeLa = findViewById<TextView>(R.id.returnTimeLa)
        remarkLa = findViewById<TextView>(R.id.remarkLa)

        receiverLa = findViewById<TextView>(R.id.receiverLa)
        mobileLa = findViewById<TextView>(R.id.mobileLa)
        adrLa = findViewById<TextView>(R.id.adrLa)
        expressNoCopyBtn = findViewById<TextView>(R.id.expressNoCopyBtn)
        expressNoLa = findViewById<TextView>(R.id.expressNoLa)
        priceNameLa = findViewById<TextView>(R.id.priceNameLa)

        // Content stays hidden until the response arrives so that unfilled labels never show;
        // makeView makes it visible again.
        cntView?.visibility = View.GONE
        showLoading()
        // Loading is dismissed before branching, so the indicator closes on both success and
        // failure.
        UserNetAction.getOrderDetail(GPub.getUser().much_id, id) { res ->
            dismissLoading()
            if (res.isOK()) {
                makeView(res.info)
            } else {
                GPub.showMsg(res.msg)
                finish()
            }
        }
    }

    fun makeView(info: Map<String, Any?>) {
        cntView?.visibility = View.VISIBLE

        // Status codes 0 to 4 each set a label; any other value leaves statusLa with whatever text
        // it already had.
        val st = GRead.getInt("status",info)

        if (st == 0) {
            statusLa?.text = "待发货"
        }

        if (st == 1) {
            statusLa?.text = "已发货"
        }

        if (st == 2) {
            statusLa?.text = "待退款"
        }


        if (st == 3) {
            statusLa?.text = "已退款"
        }

        if (st == 4) {
            statusLa?.text = "已完成"
        }

        var payType = GRead.getStr("pay_type",info)

        // "qpay" orders hide the size, start, end, return and deposit rows and use the plain price
        // caption. Every other pay type shows those rows and uses the daily-rent caption.
        if (payType == "qpay") {
            sizeLa?.visibility = View.GONE
            findViewById<LinearLayout>(R.id.retrunView).visibility = View.GONE
            findViewById<LinearLayout>(R.id.endView).visibility = View.GONE
            findViewById<LinearLayout>(R.id.startView).visibility = View.GONE
            findViewById<TextView>(R.id.priceFlagLa).text = "价格"
            findViewById<LinearLayout>(R.id.cashView).visibility = View.GONE
        } else {
            sizeLa?.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.retrunView).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.endView).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.startView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.priceFlagLa).text = "日租价格"
            findViewById<LinearLayout>(R.id.cashView).visibility = View.VISIBLE
        }

        var expressmoney = GRead.getStr("product_yunfei",info)
        // The shipping fee is shown as the raw string; the same string is parsed as a number in
        // the estimate below.
        findViewById<TextView>(R.id.expressLa).text = "￥" + expressmoney

        var imgurl = GRead.getStr("product_img",info)
        // goodsImgView is force-unwrapped, so the layout must contain that view or this line
        // throws.
        GlideHelper.CreatedGlide().load(imgurl).into(goodsImgView!!)
        var name = GRead.getStr("product_name",info)
        nameLa?.text = name

        var time = GRead.getStr("buy_time",info)

        timeLa?.text = "购买时间：" + time

        var size = GRead.getStr("size",info)
        sizeLa?.text = "尺码：" + size

        // The same value appears in dayPriceLa and serves as the per-day rate in the estimate.
        var price = GRead.getStr("product_price",info)
        dayPriceLa?.text = "￥$price"


        var cash = GRead.getStr("product_yajin",info)
        cashLa?.text = "￥" + cash

        var realprice = GRead.getStr("actual_price",info)

        // For any pay type not listed below, prefix stays empty and priceLa shows only the sign
        // and amount.
        var prefix = ""
        if (payType == "wxpay") {
            prefix = "（微信）"
        }
        if (payType == "alipay") {
            prefix = "（支付宝）"
        }
        if (payType == "qpay") {
            prefix = "（Q糖）"
        }
        if (payType == "alipay_credit") {
            prefix = "（支付宝预授权）"
        }
        if (payType == "wxfen_paydone") {
            prefix = "（微信分）"

            // Only when both pay_type and order_status equal "wxfen_paydone" does the estimate
            // replace actual_price and the price caption change.
            if (GRead.getStr("order_status",info) == "wxfen_paydone") {
                priceNameLa?.text = "预计支付"
                // 如果支付这个值，就显示预计支付

                var timefrom = GRead.getStr("from_day",info)
                var timeend = GRead.getStr("end_day",info)

                val sdf = SimpleDateFormat("yyyy-MM-dd")
                try {
                    // A null parse result falls back to the current time. An unparseable string
                    // throws instead, and the empty catch keeps actual_price.
                    val startDate = sdf.parse(timefrom) ?: Date()
                    val endDate = sdf.parse(timeend) ?: Date()

                    val diffInMillis = endDate.time - startDate.time
                    val daysDiff = diffInMillis / (1000 * 60 * 60 * 24)

                    //  {{realprice1}} = (日额{{price}} x 天数{{rent_days}}) + 运费{{fee}} ，四舍五入保留小数点后2位。
                    var days = ((endDate.time - startDate.time) / (1000 * 60 * 60 * 24)).toInt()
                    days = days + 1 // 要算上第一天
                    var totalAmount = price.toDouble() * days
                    totalAmount = totalAmount + expressmoney.toDouble()
                    realprice = String.format("%.2f", totalAmount)

                } catch (e: Exception) {

                }
            }


        }
        // For example, pay type "alipay" with actual_price "59.00" shows the Alipay prefix
        // followed by "￥59.00".
        priceLa?.text = prefix + "￥" + realprice

        var returnprice = GRead.getStr("back_money",info)
        returnPriceLa?.text = "￥" + returnprice

        var gxprice = GRead.getStr("product_rebate",info)
        pointLa?.text = gxprice

        var orderno = GRead.getStr("order_number",info)
        noLa?.text = orderno

        // The creation time reuses buy_time; no separate field is read.
        var createTime = time;
        createTimeLa?.text = createTime
        var sendTime = GRead.getStr("ship_time",info)
        sendTimeLa?.text = sendTime
        // These are the same from_day and end_day strings used by the estimate, shown unparsed.
        var startTime = GRead.getStr("from_day",info)
        startTimeLa?.text = startTime
        var endTime = GRead.getStr("end_day",info)
        endTimeLa?.text = endTime
        var returnTime = GRead.getStr("back_day",info)
        returnTimeLa?.text = returnTime
        var markCnt = GRead.getStr("remark",info)
        remarkLa?.text = markCnt

        var receiver = GRead.getStr("buyer_name",info)
        receiverLa?.text = receiver

        var mobile = GRead.getStr("buyer_phone",info)
        mobileLa?.text = mobile


        var adr = GRead.getStr("buyer_address",info)
        adrLa?.text = adr

        var expresNO = GRead.getStr("shipment",info)
        expressNoLa?.text = expresNO



        // Both listeners are attached only after a successful load and capture this response's
        // strings.
        noCopyBtn?.setOnClickListener {
            copyToClipboard(orderno)
        }

        expressNoCopyBtn?.setOnClickListener {
            copyToClipboard(expresNO)
        }
    }

    // 复制文本函数
    fun copyToClipboard(cnt:String) {
        // An empty order number or shipment string produces a message instead of an empty clip.
        if (TextUtils.isEmpty(cnt)) {
            GPub.showMsg("复制内容为空")
            return
        }
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", cnt)
        // Replaces the current primary clip with the given text.
        clipboard.setPrimaryClip(clip)
        GPub.showMsg("已复制到剪切板")
    }
}
