/*
 * Shows a rental confirmation screen for one product and takes payment through WeChat Pay.
 * onCreate reads the product detail JSON and the rental choices from the launching intent's
 * extras, and makeView fills the labels from them. Tapping payView calls doPay, which creates an
 * order on the server; on success makeOrderFinished hands the returned signing fields to doWePay,
 * which sends a PayReq through the application's WeChat API. The outcome arrives later as a
 * "WECHAT_PAY_GET_RESULT" notification. The activity registers for it in onCreate and unregisters
 * in onDestroy.
 */
package com.garderio.cosplay.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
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
import com.garderio.cosplay.net.NetRev
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.tools.GlideHelper
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GNotificationCenter
import com.garderio.qmlkit.tools.GRead
import com.garderio.qmlkit.view.GImageView
import com.tencent.mm.opensdk.modelpay.PayReq

class WXPayConfirmActivity : BaseActivity() , GNotificationCenter.ReceiverInterface{

    lateinit var goodsImgView : GImageView
    lateinit var nameLa : TextView
    lateinit var priceLa : TextView
    lateinit var caseLa : TextView
    lateinit var sizeLa : TextView
    lateinit var timeLa : TextView
    lateinit var mainPriceLa : TextView
    lateinit var descLa : TextView
    lateinit var cashMainLa : TextView

    lateinit var payView : LinearLayout

    /**
     * Parsed product detail that makeView and doPay read by key through GRead. It stays an empty
     * map until onCreate parses the extras.
     */
    private var goodsDetail : Map<String,Any> = HashMap()
    /**
     * These rental choices come from the extras and are passed unchanged to makeOrder.
     */
    private var startTime = ""
    private var endTime = ""
    private var dayCnt = 0
    private var size = ""
    private var remark = ""

    /**
     * Acts only on the pay-result action. A code of 0 shows the success dialog, -1 shows a failure
     * message and -2 shows a cancel message. Any other code only dismisses the loading indicator.
     * Bundle.getInt returns 0 when "code" is absent.
     */
    override fun onReceiveNotification(context: Context?, action: String?, intent: Intent?) {
        if(action=="WECHAT_PAY_GET_RESULT"){
            dismissLoading()
            var bundle : Bundle ?= intent?.extras
            if(bundle!=null){
                var errorCode = bundle.getInt("code")
                if(errorCode==0){
                    var dlg = GAlertDialog(this,"购买结果","购买成功")
                    dlg.show()
                    var doneBtn = dlg.findViewById<Button>(R.id.doneBtn)
                    doneBtn.setOnClickListener {
                        // Opens the order list with index 0 and finishes this screen, so going
                        // back does not return to the paid confirmation.
                        var intent = Intent(this,GMyOrderActivity::class.java)
                        var bundle = Bundle()
                        bundle.putInt("index",0)
                        intent.putExtras(bundle)
                        startActivity(intent)
                        this.finish()
                    }
                }

                if(errorCode==-1){
                    GPub.showMsg("支付失败")
                }
                if(errorCode==-2){
                    GPub.showMsg("取消支付")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the notification center stops calling this
        // destroyed activity.
        GNotificationCenter.defaultCenter().unregisterReceiver("WECHAT_PAY_GET_RESULT",this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers before any early finish below, which keeps the unregister in onDestroy matched
        // on every path.
        GNotificationCenter.defaultCenter().registerReceiver("WECHAT_PAY_GET_RESULT",this)
        setContentView(R.layout.activity_w_x_pay_confirm)
        findViewById<GMainNavBar>(R.id.navBar)?.back?.setOnClickListener {
            this.finish()
        }

        goodsImgView = findViewById<GImageView>(R.id.goodsImgView)
        nameLa = findViewById<TextView>(R.id.nameLa)
        priceLa = findViewById<TextView>(R.id.priceLa)
        caseLa = findViewById<TextView>(R.id.caseLa)
        sizeLa = findViewById<TextView>(R.id.sizeLa)

        timeLa = findViewById<TextView>(R.id.timeLa)
        mainPriceLa = findViewById<TextView>(R.id.mainPriceLa)
        descLa = findViewById<TextView>(R.id.descLa)
        cashMainLa = findViewById<TextView>(R.id.cashMainLa)

        payView = findViewById<LinearLayout>(R.id.payView)
        payView.setOnClickListener {
            doPay()
        }

        var intent = this.intent
        var bundle = intent.extras
        // With no extras there is nothing to confirm, so the activity closes. The return skips
        // parsing and makeView.
        if(bundle==null){
            this.finish()
            return
        }

        var jsonStr = bundle.getString("KEY_DETAIL_JSON")
        // The TypeToken gives String keys. With Gson's default handling, JSON numbers in the
        // values come back as Double.
        goodsDetail= Gson().fromJson(jsonStr,object: TypeToken<Map<String,Any>>() {}.type)

        startTime = bundle.getString("KEY_START_TIME","")
        endTime = bundle.getString("KEY_END_TIME","")
        dayCnt = bundle.getInt("KEY_DAY_COUNT",0)
        size = bundle.getString("KEY_SIZE","")
        remark = bundle.getString("remark","")

        makeView()
    }

    fun makeView(){

        var imgStr = ""
        var imgList = GRead.getList("product_img",goodsDetail)
        // Only the first image is shown. The cast assumes the list holds strings.
        if(imgList.size>0){
            imgStr = imgList[0] as String
        }

        var goodsImgRequest = GlideHelper.CreatedGlide().load(imgStr)
        goodsImgRequest.into(goodsImgView)

        var productName = GRead.getStr("product_name",goodsDetail)
        nameLa.text = productName

        // The price is shown twice: as the rent label and as the per-day figure in mainPriceLa.
        var productPrice = GRead.getStr("product_price",goodsDetail)
        sizeLa.text = size

        var productDeposit = GRead.getStr("product_yajin",goodsDetail)
        var depositStr = "押金：￥" + productDeposit

        var transStr = "运费：￥" + GRead.getStr("product_yunfei",goodsDetail)

        timeLa.text = "租期：" + startTime + "到" + endTime

        caseLa.text = depositStr + " " + transStr

        priceLa.text = "租金：￥" + productPrice
        mainPriceLa.text = productPrice+"元/天"

        // The deposit value fills both the cap and the total-deposit figures in this text.
        descLa.text = "总封顶为"+productDeposit+"元，"+"总押金费用" + productDeposit + "元，租金按实际租用时间计算。支持免押服务，租品寄回验收后，押金退回。"
        cashMainLa.text = productDeposit+"元"
    }

    fun doPay(){

        var buyer_name = GPub.getUser().buyer_name
        var buyer_phone = GPub.getUser().buyer_phone
        var buyer_address = GPub.getUser().buyer_address
        var goodsId = GRead.getInt("id",goodsDetail)
        showLoading()
        // The callback dismisses the loading indicator before makeOrderFinished decides whether to
        // start payment.
        UserNetAction.makeOrder(GPub.getUser().much_id,goodsId,buyer_name,buyer_phone,buyer_address,size,"wxpay",
            startTime,endTime,remark) {rev->
            dismissLoading()
            makeOrderFinished(rev)
        }

    }

    fun makeOrderFinished(rev: NetRev<Map<String,Any>>){
        if(rev.isOK()){
            // On success, info holds the payment signing fields that doWePay reads by key.
            var data = rev.info as Map<String, Any>
            doWePay(data)
        }else{
            dismissLoading()
            GPub.showMsg(rev.msg)
        }
    }

    fun doWePay(data: Map<String,Any>){
        var req = PayReq()
        req.appId = GRead.getStr("appid",data)
        req.partnerId = GRead.getStr("partnerid",data)
        req.prepayId = GRead.getStr("prepay_id",data)
        req.nonceStr = GRead.getStr("nonce_str",data)
        // The timestamp is read as an integer and prefixed with an empty string to make the
        // decimal String that PayReq.timeStamp takes.
        req.timeStamp = "" + GRead.getInt("timestamp",data)
        req.packageValue = GRead.getStr("package",data)
        req.sign = GRead.getStr("sign",data)

        var app: GApplication = GApplication.getApplication()
        // sendReq only starts the WeChat payment. The result returns through the notification
        // handled in onReceiveNotification.
        app.wxApi.sendReq(req)
    }

}
