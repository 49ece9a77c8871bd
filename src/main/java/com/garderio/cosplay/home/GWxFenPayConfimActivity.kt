/*
 * Shows a rental item passed in through intent extras, and lets the user order and authorize it
 * through WeChat's pay-score business view. onCreate registers for the "WECHAT_FEN_PAY_GET_RESULT"
 * notification, binds the views, parses the extras into fields and renders them in makeView. The
 * pay view runs doPay, then UserNetAction.makeOrder, then makeOrderFinished, then doWeFenPay,
 * which sends the request. The outcome comes back later through onReceiveNotification. A success
 * code opens the order list, while codes -1 and -2 offer gotoWxPay, which forwards the same extras
 * to WXPayConfirmActivity. The agree flag, toggled by the checkbox, gates doPay.
 */
package com.garderio.cosplay.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GApplication
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.dialog.GAlertDialog
import com.garderio.cosplay.home.order.GMyOrderActivity
import com.garderio.cosplay.mine.GServiceDetailActivity
import com.garderio.cosplay.net.NetRev
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.tools.GlideHelper
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GNotificationCenter
import com.garderio.qmlkit.tools.GRead
import com.garderio.qmlkit.view.GImageView
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView

class GWxFenPayConfimActivity : BaseActivity(), GNotificationCenter.ReceiverInterface {

    lateinit var goodsImgView: GImageView
    lateinit var nameLa: TextView
    lateinit var timeLa: TextView
    lateinit var sizeLa: TextView
    lateinit var caseLa: TextView
    lateinit var priceLa: TextView

    lateinit var mainPriceLa: TextView
    lateinit var descLa: TextView

    lateinit var payView: LinearLayout
    lateinit var leftView: View
    lateinit var rightView: View
    lateinit var protocolLa: TextView
    lateinit var protocolImgView: ImageView


    /**
     * Stays empty until onCreate parses KEY_DETAIL_JSON. makeView and doPay read it only through
     * GRead, using the keys product_img, product_name, product_price, product_yajin,
     * product_yunfei and id.
     */
    private var goodsDetail: Map<String, Any> = mapOf()
    /**
     * startTime, endTime, size and remark fall back to "" when their extras are missing, and doPay
     * passes them unchanged to makeOrder.
     */
    private var startTime = ""
    private var endTime = ""
    private var dayCnt = 0
    private var size = ""
    private var remark = ""

    /**
     * Starts true so the checkbox first shows as checked. leftView flips it and doPay refuses to
     * order while it is false.
     */
    private var agree = true

    /**
     * Reacts only to the pay-score result name and always dismisses the loading indicator first.
     * Bundle.getInt returns 0 for an absent "code" key, so a result without that key takes the
     * success branch. Codes other than 0, -1 and -2 do nothing further.
     */
    override fun onReceiveNotification(context: Context?, name: String?, intent: Intent?) {
        if (name == "WECHAT_FEN_PAY_GET_RESULT")
        {
            dismissLoading()
            val result = intent?.extras ?: return
            val errCode = result.getInt("code")

            if (errCode == 0)
            {
                // The success dialog is built inside runOnUiThread. Its done button opens
                // GMyOrderActivity with index 0 and then finishes, so Back does not return to this
                // screen.
                this.runOnUiThread(object : Runnable {
                    override fun run() {
                        val aler = GAlertDialog(
                            this@GWxFenPayConfimActivity, "购买结果",
                            "购买成功"
                        )
                        aler.show()
                        aler.findViewById<Button>(R.id.doneBtn).setOnClickListener(object :
                            View.OnClickListener {
                            override fun onClick(p0: View?) {
                                val intent = Intent(
                                    this@GWxFenPayConfimActivity,
                                    GMyOrderActivity::class.java
                                )

                                val bun = Bundle()
                                bun.putInt("index", 0)
                                intent.putExtras(bun)

                                startActivity(intent)

                                finish()
                            }
                        })
                    }
                })
            }

            // Deposit-free authorization failed: offer paying the deposit instead
            if (errCode == -1)
            {
                val aler = GAlertDialog(this, "提示", "获取免押失败，是否缴纳押金使用？")
                aler.show()
                aler.findViewById<Button>(R.id.doneBtn).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        gotoWxPay()
                    }
                })
            }

            // Gets exactly the same dialog and gotoWxPay action as code -1.
            if (errCode == -2)
            {
                val aler = GAlertDialog(this, "提示", "获取免押失败，是否缴纳押金使用？")
                aler.show()
                aler.findViewById<Button>(R.id.doneBtn).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(p0: View?) {
                        gotoWxPay()
                    }
                })
            }
        }
    }

    /**
     * Copies this activity's incoming extras whole, so WXPayConfirmActivity receives the same
     * KEY_* values and remark. Finishing removes this screen from the back stack.
     */
    fun gotoWxPay()
    {
        val intent = Intent(this, WXPayConfirmActivity::class.java)
        this.intent.extras
        val extras = this.intent.extras ?: throw NullPointerException()
        intent.putExtras(extras)
        this.startActivity(intent)

        this.finish()
    }

    /**
     * Pairs with the registerReceiver call in onCreate and uses the same notification name.
     */
    override fun onDestroy() {
        super.onDestroy()
        GNotificationCenter.defaultCenter().unregisterReceiver("WECHAT_FEN_PAY_GET_RESULT", this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before the extras check, so an early finish still passes through
        // onDestroy and unregisters.
        GNotificationCenter.defaultCenter().registerReceiver("WECHAT_FEN_PAY_GET_RESULT", this)

        setContentView(R.layout.activity_g_wx_fen_pay_confim)

        findViewById<GMainNavBar>(R.id.navBar)?.back?.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })

        goodsImgView = findViewById(R.id.goodsImgView)
        nameLa = findViewById(R.id.nameLa)

        timeLa = findViewById(R.id.timeLa)
        priceLa = findViewById(R.id.priceLa)
        caseLa = findViewById(R.id.caseLa)
        sizeLa = findViewById(R.id.sizeLa)
        mainPriceLa = findViewById(R.id.mainPriceLa)
        descLa = findViewById(R.id.descLa)

        payView = findViewById(R.id.payView)
        leftView = findViewById(R.id.leftView)
        rightView = findViewById(R.id.rightView)
        protocolLa = findViewById(R.id.protocolLa)
        protocolImgView = findViewById(R.id.protocolImgView)

        payView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                doPay()
            }
        })
        leftView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                agree = !agree
                makeProtocolView()
            }
        })
        rightView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                gotoProtocol()
            }
        })

        // Runs before the extras are read, so the checkbox matches the initial agree value even
        // when the activity finishes early.
        makeProtocolView()

        val extras = intent.extras
        if (extras == null) {
            finish()
            return
        }

        val gson = Gson()
        val type = object : TypeToken<Map<String, Any>>() {}.type
        // With a Map<String, Any> target, Gson turns JSON numbers into Double, which is why id and
        // prices are read through GRead rather than cast directly.
        this.goodsDetail = gson.fromJson(extras.getString("KEY_DETAIL_JSON"), type)
        this.startTime = extras.getString("KEY_START_TIME", "")
        this.endTime = extras.getString("KEY_END_TIME", "")
        this.dayCnt = extras.getInt("KEY_DAY_COUNT", 0)
        this.size = extras.getString("KEY_SIZE", "")

        this.remark = extras.getString("remark", "")

        makeView()
    }

    fun makeView() {
        // Only the first image is loaded. With an empty list, Glide is given "".
        val images = GRead.getList("product_img", this.goodsDetail)
        var img = ""
        if (images.size > 0) {
            img = images.get(0) as String
        }
        val req = GlideHelper.CreatedGlide().load(img)
        req.into(this.goodsImgView)

        val name = GRead.getStr("product_name", this.goodsDetail)
        nameLa.text = name

        val price = GRead.getStr("product_price", this.goodsDetail)
        // The size label comes from the KEY_SIZE extra, not from goodsDetail.
        this.sizeLa.text = size

        val yajing = GRead.getStr("product_yajin", this.goodsDetail)
        val yajinStr = "押金：￥" + yajing

        var yunfei = GRead.getStr("product_yunfei", this.goodsDetail)
        val yunfeiStr = "运费：￥" + yunfei

        // With startTime "A" and endTime "B", the label reads "租期：A到B".
        this.timeLa.text = "租期：" + startTime + "到" + endTime

        this.caseLa.text = yajinStr + " " + yunfeiStr

        this.priceLa.text = "租金：￥" + price


        // A price of "30" is shown as "30元/天".
        this.mainPriceLa.text = price + "元/天"

        // product_yajin fills both amounts in this sentence.
        this.descLa.text = "总封顶为" + yajing + "元，总押金费用" + yajing + "元，租金按实际租用时间" +
                "计算。支持免押服务，租品寄回验收后，押金退回。"

        var protocol = "点击即同意《委托扣款授权书》"
        val spannableString = SpannableString(protocol)
        var span = ForegroundColorSpan(Color.parseColor("#42A8AA"))

        // The string has 14 characters, so the range 5 to 14 colors from the 《 at index 5 through
        // the closing 》 at index 13.
        spannableString.setSpan(span, 5, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        protocolLa.text = spannableString
    }

    /**
     * Shows ic_checkbox_s when agree is true and ic_checkbox_d otherwise. On API 21 and above it
     * uses the getDrawable overload that takes a theme.
     */
    fun makeProtocolView() {
        if (agree) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                protocolImgView.setImageDrawable(resources.getDrawable(R.mipmap.ic_checkbox_s, null))
            } else {
                protocolImgView.setImageDrawable(resources.getDrawable(R.mipmap.ic_checkbox_s))
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                protocolImgView.setImageDrawable(resources.getDrawable(R.mipmap.ic_checkbox_d, null))
            } else {
                protocolImgView.setImageDrawable(resources.getDrawable(R.mipmap.ic_checkbox_d))
            }
        }
    }

    fun gotoProtocol() {
        val intent = Intent(this, GServiceDetailActivity::class.java)

        val extras = Bundle()
        extras.putInt("id", 13)
        intent.putExtras(extras)
        startActivity(intent)
    }

    fun doPay() {
        if (!agree) {
            GPub.showMsg("请阅读并同意《委托扣款授权书》")
            return
        }
        // The buyer fields and much_id are all read from GPub.getUser() at the moment of ordering.
        val name = GPub.getUser().buyer_name
        val phone = GPub.getUser().buyer_phone
        val address = GPub.getUser().buyer_address
        val id = GRead.getInt("id", this.goodsDetail)

        this.showLoading()
        // "wxfenpay" is passed as the payment type. The callback dismisses the loading indicator
        // before handing the response to makeOrderFinished.
        UserNetAction.makeOrder(
            GPub.getUser().much_id,
            id,
            name,
            phone,
            address,
            this.size,
            "wxfenpay",
            this.startTime,
            this.endTime,
            this.remark,
            {
                this.dismissLoading()
                this.makeOrderFinished(it)
            }
        )
    }

    /**
     * On success, rev.info is cast to a map and sent to doWeFenPay. Otherwise, the server message
     * is shown.
     */
    fun makeOrderFinished(rev: NetRev<Map<String, Any>>) {
        if (rev.isOK()) {
            val info = rev.info
            doWeFenPay(info as Map<String, Any>)
            return
        }
        this.dismissLoading()
        GPub.showMsg(rev.msg)
    }

    /**
     * Only sends the request. The outcome arrives asynchronously as the
     * "WECHAT_FEN_PAY_GET_RESULT" notification handled in onReceiveNotification.
     */
    fun doWeFenPay(order: Map<String, Any>) {
        val req = WXOpenBusinessView.Req()
        // timestamp is read with GRead.getInt, while the other fields are taken raw with get. A
        // missing raw field is interpolated as the text "null".
        val timestamp = GRead.getInt("timestamp",order)

        req.businessType = "wxpayScoreUse"

        val mchid = order.get("mch_id")
        val package0 = order.get("package")
        val nononces = order.get("nonce_str")
        val signType = order.get("sign_type")
        val sign = order.get("sign")

        // Signed query handed to WeChat's pay-score business view
        var query = "mch_id=$mchid"
        // The pairs are appended in a fixed order, for example
        // "mch_id=M&package=P&timestamp=T&nonce_str=N&sign_type=S&sign=G".
        query = "$query&package=$package0"
        query = "$query&timestamp=$timestamp"
        query = "$query&nonce_str=$nononces"
        query = "$query&sign_type=$signType"
        query = "$query&sign=$sign"

        Log.e("eewewe", "doWeFenPay")

        req.query = query
        // extInfo is a fixed JSON string that sets miniProgramType to 0.
        req.extInfo = "{\"miniProgramType\":0}"

        val application = GApplication.getApplication()
        // The request goes through the application-wide wxApi, and its return value is not checked
        // here.
        application.wxApi.sendReq(req)
    }
}
