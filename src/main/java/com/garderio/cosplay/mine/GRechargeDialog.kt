/*
 * A bottom-sheet dialog where the user picks a recharge amount from a row of price tiles or a
 * custom field, then pays through Alipay or WeChat Pay. Tapping a tile or focusing the custom
 * field moves the highlight through priceItemClick, which keeps currIdx; doRecharge and doPay read
 * currIdx to decide the amount. doPay asks the server for an order, then hands it to doAliPay or
 * to doWePay. The Alipay result comes back through mHandler to handleWithAliResult, and the WeChat
 * result arrives as a "WECHAT_PAY_GET_RESULT" notification handled in onReceiveNotification.
 */
package com.garderio.cosplay.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alipay.sdk.app.PayTask
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GApplication
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.home.GBottomDialog
import com.garderio.cosplay.net.UserNetAction
import com.garderio.qmlkit.tools.GDisplay
import com.garderio.qmlkit.tools.GNotificationCenter
import com.garderio.qmlkit.tools.GRead
import com.tencent.mm.opensdk.modelpay.PayReq

class GRechargeDialog(context: BaseActivity): GBottomDialog(context, R.layout.dialog_recharge), GNotificationCenter.ReceiverInterface {

    /**
     * The dialog registers for WeChat results as soon as it is constructed, before it is shown,
     * and unregisters only in dismiss.
     */
    init {
        GNotificationCenter.defaultCenter().registerReceiver("WECHAT_PAY_GET_RESULT", this)
    }

    /**
     * Unregistering before super.dismiss means a WeChat result that arrives after the dialog
     * closes is no longer handled here. The success paths of both payment methods also close the
     * dialog through this method.
     */
    override fun dismiss() {
        GNotificationCenter.defaultCenter().unregisterReceiver("WECHAT_PAY_GET_RESULT", this)
        super.dismiss()
    }

    /**
     * The close and recharge buttons are wired first, then the price tiles are built from
     * rechargeList.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.rechargeBtn).setOnClickListener {
            doRecharge()
        }

        makeContentView()
    }

    var activity: BaseActivity? = context
    /**
     * Every entry except the last is a fixed price shown on its tile. The last entry is the custom
     * slot, and its value is only the starting text of the edit field. The list order gives each
     * tile's index.
     */
    val rechargeList = listOf("6", "30", "68", "168", "328", "648", "1")
    /**
     * This is the index into rechargeList of the highlighted tile. It starts at 0 and only
     * priceItemClick changes it.
     */
    var currIdx = 0
    /**
     * Tile view ids are baseId + index * 10, so index 3 gets 8949918. priceItemClick and the
     * left-to-right constraints find tiles by this scheme.
     */
    val baseId = 8949888
    /**
     * This field is assigned only while the last tile is built. doRecharge and doPay read it only
     * when currIdx is the last index.
     */
    lateinit var editTx: EditText

    fun makeContentView() {
        val contentLayout = findViewById<ConstraintLayout>(R.id.contentView)

        var i=0
        while (i <= rechargeList.size - 1) {

            val itemLayout = LinearLayout(context)
            itemLayout.id = baseId + i * 10
            itemLayout.gravity = Gravity.CENTER
            itemLayout.orientation = LinearLayout.VERTICAL
            itemLayout.setBackgroundResource(R.drawable.bg_member_price)
            val itemIdx = i
            itemLayout.setOnClickListener {
                priceItemClick(itemIdx)
            }
            val itemLayP = ConstraintLayout.LayoutParams(GDisplay.dip2px(context, 80f), GDisplay.dip2px(context, 120f))
            // Each tile after the first is pinned to the right edge of the previous tile, found at
            // its id minus 10, with a 15dip gap. This chains the tiles into one horizontal row,
            // each centred vertically in the parent.
            if (i != 0) {
                itemLayP.leftToRight = itemLayout.id - 10
                itemLayP.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                itemLayP.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                itemLayP.leftMargin = GDisplay.dip2px(context, 15f)
            } else {
                itemLayP.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                itemLayP.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                itemLayP.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            contentLayout.addView(itemLayout, itemLayP)

            val itemPrice = rechargeList[i]
            val priceTx = TextView(context)
            // The last tile gets a fixed label instead of a price.
            if (i == rechargeList.size - 1) {
                priceTx.text = "自定义"
            }
            else {
                priceTx.text = itemPrice
            }
            priceTx.setTextColor(Color.parseColor("#333333"))
            priceTx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            val textTxP = LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            textTxP.topMargin = GDisplay.dip2px(context, 15f)
            itemLayout.addView(priceTx, textTxP)

            // The custom tile holds a ¥ label and an editable amount, prefilled with the last list
            // value. The other tiles show "¥" followed by their price in a single text view.
            if (i == rechargeList.size - 1) {
                val editLayout = LinearLayout(context)
                editLayout.orientation = LinearLayout.HORIZONTAL
                editLayout.gravity = Gravity.BOTTOM
                val editLayP = LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                editLayP.topMargin = GDisplay.dip2px(context, 20f)
                itemLayout.addView(editLayout, editLayP)

                val flagTx = TextView(context)
                flagTx.setTextColor(Color.parseColor("#f6d365"))
                flagTx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f)
                val flagStr = SpannableString("￥")
                // RelativeSizeSpan(0.4f) shrinks the symbol to 40% of 25dip, which is 10dip.
                flagStr.setSpan(RelativeSizeSpan(0.4f), 0, flagStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                flagTx.text = flagStr
                val flagTxP = LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                editLayout.addView(flagTx, flagTxP)

                editTx = EditText(context)
                editTx.setTextColor(Color.parseColor("#f6d365"))
                editTx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f)
                editTx.setText(itemPrice)
                // Focusing the field selects the custom tile, so the typed amount is the one
                // charged.
                editTx.setOnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        priceItemClick(rechargeList.size - 1)
                    }
                }
                // TYPE_CLASS_NUMBER brings up a numeric keyboard for the amount.
                editTx.inputType = InputType.TYPE_CLASS_NUMBER
                // setTextCursorDrawable exists only from API 29 (Q), so older devices keep the
                // default cursor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    editTx.setTextCursorDrawable(R.drawable.edit_text_cursor_gray)
                }
                editTx.setBackgroundColor(Color.TRANSPARENT)
                val editTxP = LinearLayout.LayoutParams(GDisplay.dip2px(context, 50f), ConstraintLayout.LayoutParams.WRAP_CONTENT)
                editLayout.addView(editTx, editTxP)
            }
            else {
                val priceTx = TextView(context)
                priceTx.setTextColor(Color.parseColor("#f6d365"))
                priceTx.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f)
                val flagStr = SpannableString("￥$itemPrice")
                // The span covers only index 0, the ¥ sign, so the number stays at full size.
                flagStr.setSpan(RelativeSizeSpan(0.4f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                priceTx.text = flagStr
                val flagTxP = LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                flagTxP.topMargin = GDisplay.dip2px(context, 20f)
                itemLayout.addView(priceTx, flagTxP)
            }

            i++
        }

        // At start currIdx is already 0, so the "old" and "new" lookups hit the same tile. That
        // tile is reset and then highlighted.
        priceItemClick(0)
    }

    /**
     * The previous tile is reset to the normal background and the tile at idx gets the selected
     * background. Both views are found through the baseId scheme, and a null lookup is skipped.
     */
    fun priceItemClick(idx: Int) {
        val contentLayout = findViewById<ConstraintLayout>(R.id.contentView)
        val oldItemLayout = contentLayout.findViewById<LinearLayout>(baseId + currIdx * 10)
        if (oldItemLayout != null) {
            oldItemLayout.setBackgroundResource(R.drawable.bg_member_price)
        }
        currIdx = idx
        val itemLayout = contentLayout.findViewById<LinearLayout>(baseId + idx * 10)
        if (itemLayout != null) {
            itemLayout.setBackgroundResource(R.drawable.bg_member_price_s)
        }
    }

    /**
     * The amount is the list price, or the text read from editTx when the custom tile is selected.
     * It appears in the GPayTypeDialog title. The payment type chosen there goes to doPay, and the
     * picker then closes.
     */
    fun doRecharge() {
        var price = rechargeList[currIdx]
        if (currIdx == rechargeList.size - 1) {
            price = GRead.getStr(editTx.text)
        }


        val dialog = GPayTypeDialog(context)
        dialog.title = "充值：￥$price"
        dialog.payAction = {
            doPay(it)
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * The amount is read again here, at payment time, the same way doRecharge reads it. The
     * loading indicator shown first is hidden on a server error or when a payment result arrives.
     * A request is sent only for "alipay" and "wx_app_pay".
     */
    fun doPay(type: String) {
        activity?.showLoading()

        var price = rechargeList[currIdx]
        if (currIdx == rechargeList.size - 1) {
            price = GRead.getStr(editTx.text)
        }

        if (type == "alipay") {
            // On success, it.info carries the order: a string for doAliPay, or a map for doWePay,
            // as their parameter types require.
            UserNetAction.recharge(GPub.getUser().much_id, GPub.getUser().id, price, type) {
                if (it.isOK()) {
                    doAliPay(it.info)
                }
                else {
                    activity?.dismissLoading()
                    GPub.showMsg(it.msg)
                }
            }
        }
        if (type == "wx_app_pay") {
            UserNetAction.recharge(GPub.getUser().much_id, GPub.getUser().id, price, type) {
                if (it.isOK()) {
                    doWePay(it.info)
                }
                else {
                    activity?.dismissLoading()
                    GPub.showMsg(it.msg)
                }
            }
        }
    }

    private val SDK_PAY_FLAG = 10086
    /**
     * Messages tagged SDK_PAY_FLAG carry the Alipay result map. The map is handled on the main
     * looper so that UI calls run on that thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (SDK_PAY_FLAG == msg.what) {
                val result = msg.obj as Map<String, String>
                Handler(Looper.getMainLooper()).post { handleWithAliResult(result) }
            }
        }
    }

    /**
     * A missing or empty resultStatus counts as failure. Any status other than "9000" also shows
     * the failure message, and only success closes the dialog.
     */
    fun handleWithAliResult(result: Map<String, String>) {
        activity?.dismissLoading()

        val resultStatus = result["resultStatus"] ?: ""
        if (TextUtils.isEmpty(resultStatus)) {
            GPub.showMsg("支付失败，请重试！")
            return
        }

        // 判断resultStatus 为9000则代表支付成功
        if (resultStatus == "9000") {
            GPub.showMsg("充值成功！")
            dismiss()
        } else {
            GPub.showMsg("支付失败，请重试！")
        }
    }

    /**
     * payV2 is run on a new thread rather than the caller's. Its result map is sent to mHandler
     * tagged with SDK_PAY_FLAG.
     */
    fun doAliPay(order: String) {
        val runnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(order, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val payThread = Thread(runnable)
        payThread.start()
    }

    /**
     * The request is built from the server's order map. The timestamp is read as an int and turned
     * into a string, so 12345 becomes "12345". The result comes back later as a
     * "WECHAT_PAY_GET_RESULT" notification.
     */
    fun doWePay(order: Map<String, Any>) {
        val WXPay = PayReq()
        WXPay.appId = GRead.getStr("appid", order)
        WXPay.partnerId = GRead.getStr("partnerid", order)
        WXPay.prepayId = GRead.getStr("prepay_id", order)
        WXPay.nonceStr = GRead.getStr("nonce_str", order)
        WXPay.timeStamp = "" + GRead.getInt("timestamp", order)
        WXPay.packageValue = GRead.getStr("package", order)
        WXPay.sign = GRead.getStr("sign", order)
        val app = GApplication.getApplication()
        app.wxApi.sendReq(WXPay)
    }

    /**
     * Loading is hidden for every notification with this name, even one without extras. Codes
     * other than 0, -1 and -2 show nothing, and only code 0 closes the dialog.
     */
    override fun onReceiveNotification(context: Context?, name: String?, intent: Intent?) {
        when (name) {
            "WECHAT_PAY_GET_RESULT" -> {
                activity?.dismissLoading()

                val bundle = intent?.extras
                if (bundle != null) {
                    val result = bundle.getInt("code")
                    if (result == 0) {
                        // 支付成功
                        GPub.showMsg("充值成功！")
                        dismiss()
                    }
                    if (result == -1) {
                        // 支付失败
                        GPub.showMsg("支付失败，请重试！")
                    }
                    if (result == -2) {
                        // 取消支付
                        GPub.showMsg("取消支付")
                    }
                }
            }
        }
    }

}
