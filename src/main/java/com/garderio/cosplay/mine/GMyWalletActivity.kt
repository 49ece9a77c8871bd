/*
 * Shows the user's wallet: balance and point labels filled from GPub.getUser(), a segment that
 * switches between two detail lists, and buttons for withdraw, recharge and two kinds of exchange.
 * Both exchange flows work the same way. They fetch limits with UserNetAction.aboutUs, move to the
 * main thread and open a GExchangeDialog whose doneAction sends the exchange request. On success
 * they reload user info and call refValues to redraw the labels. The withdraw button's visibility
 * is set only once the withdraw settings arrive asynchronously.
 */
package com.garderio.cosplay.mine

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GRead
import com.garderio.qmlkit.view.GSegment

class GMyWalletActivity : BaseActivity() {

    var balanceDetailView:GDetailView?=null
    var pointDetailView:GDetailView?=null
    var balanceLa:TextView?=null
    var pointLa:TextView?=null
    var pointInfoLa:TextView?=null

    var pointExchangeBtn:TextView?=null
    var qExchangeBtn:TextView?=null

    var withdrawBtn:TextView?=null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_my_wallet)
        val bar = findViewById<GMainNavBar>(R.id.navBar)
        bar?.setOnClickListener { finish() }

        findViewById<GSegment>(R.id.segment)?.let {
            it.setOnSelectedIndexChangedListener { idx->
                this.showView(idx)
            }
        }
        withdrawBtn = findViewById(R.id.withdrawBtn)
        withdrawBtn?.setOnClickListener {
            val i = Intent(this,GWithdrawActivity::class.java)
            startActivity(i)
        }
        // Shows the balance list at start, since the segment listener only fires on later index
        // changes.
        showView(0)
        GWithdrawHolder.getWithdrawSettings {
            // Only a value of exactly 1 shows the button and any other value hides it. Until this
            // callback runs, the button keeps its layout visibility.
            if(GRead.getInt("open_withdrawals",GWithdrawHolder.settings)==1){
                withdrawBtn?.visibility = View.VISIBLE
            }else{
                withdrawBtn?.visibility = View.GONE
            }
        }
        pointInfoLa = findViewById(R.id.pointInfoLa)
        // fraction is a string parsed to Double and divided by 10, so "25" gives 2.5, which is
        // shown as 2.50.
        val d = (GPub.getUser().fraction.toDouble())/10.0
        pointInfoLa?.let {
            val msg = "积分可以兑换Q糖（当前可兑换"+String.format("%.2f", d)+"）"
            it.text = msg
        }
        balanceLa = findViewById(R.id.balanceLa)
        balanceLa?.text = GPub.getUser().conch
        pointLa = findViewById(R.id.pointLa)
        pointLa?.text = GPub.getUser().fraction

        pointExchangeBtn = findViewById(R.id.pointExchangeBtn)
        qExchangeBtn = findViewById(R.id.qExchangeBtn)

        pointExchangeBtn?.setOnClickListener {
            tryToExchangePoint()
        }
        qExchangeBtn?.setOnClickListener {
            tryToExchangeQ()
        }

        findViewById<TextView>(R.id.rechargeBtn)?.setOnClickListener {
            val dia = GRechargeDialog(this)
            dia.show()
        }

    }

    /**
     * Each detail view is looked up and reloaded only the first time its index is shown. Later
     * switches only flip visibility, so the list data is not refreshed. Indexes other than 0 and 1
     * change nothing.
     */
    fun showView(idx:Int){
        if(idx == 0){
            if(this.balanceDetailView == null){
                this.balanceDetailView = findViewById(R.id.balanceDetailView)
                this.balanceDetailView?.type = GDetailView.Type.BALANCE
                this.balanceDetailView?.reloadData()
            }
            this.balanceDetailView?.visibility = View.VISIBLE
            this.pointDetailView?.visibility = View.GONE
        }
        if(idx == 1){
            if(this.pointDetailView == null){
                this.pointDetailView = findViewById(R.id.pointDetailView)
                this.pointDetailView?.type = GDetailView.Type.POINT
                this.pointDetailView?.reloadData()
            }
            this.pointDetailView?.visibility = View.VISIBLE
            this.balanceDetailView?.visibility = View.GONE
        }
    }
    fun tryToExchangePoint(){
        this.showLoading()
        UserNetAction.aboutUs(GPub.getUser().much_id){rev->
            val handler = Handler(Looper.getMainLooper())
            // Posting to the main looper keeps dismissLoading and the dialog work on the UI
            // thread, whichever thread runs the aboutUs callback.
            handler.post {
                this.dismissLoading()
                try {
                    val data:Map<String,Any>?= Gson().fromJson(rev?:"",object:TypeToken<Map<String,Any>>(){}.type)
                    if(data!=null && data.size>0){
                        val dialog = GExchangeDialog(this)
                        dialog.scale = 10.0
                        // The limit is the server's conch_convert minus the user's bei_ji, floored
                        // at zero. For example, 30 with bei_ji 12 gives 18, and 30 with bei_ji 40
                        // gives 0.
                        var left = data["conch_convert"].toString().toDouble().toInt()
                        left -= GPub.getUser().bei_ji
                        dialog.leftCnt =
                            if (left < 0) 0 else left

                        dialog.doneAction = {
                            this.showLoading()
                            // The amount entered in the dialog is passed in. The dialog closes and
                            // user info reloads, with the balance and point labels, only on
                            // success, but the server message is shown either way.
                            UserNetAction.exchangePoint(GPub.getUser().much_id,it){msg->
                                this.dismissLoading()
                                if (msg.isOK()){
                                    dialog.dismiss()
                                    GPub.loadUserInfo { refValues() }
                                }
                                GPub.showMsg(msg.msg)
                            }
                        }
                        dialog.show()
                    }else{
                        GPub.showMsg("通讯异常")
                    }
                }catch (e:Exception){
                    GPub.showMsg("通讯异常")
                }

            }
        }
    }
    /** The balance and point labels with the reloaded user's values. */
    fun refValues(){
        balanceLa?.text = GPub.getUser().conch
        pointLa?.text = GPub.getUser().fraction
        // Uses the same divide-by-10 formula as onCreate, so the label reads the same after a
        // reload as at start.
        pointInfoLa?.text = "积分可以兑换Q糖（当前可兑换"+String.format("%.2f", GPub.getUser().fraction.toDouble()/10.0)+"）"
    }

    /**
     * Follows the same flow as tryToExchangePoint. The only differences are scale 0.1, the
     * fraction_convert limit and the exchangeQ request.
     */
    fun tryToExchangeQ(){
        this.showLoading()
        UserNetAction.aboutUs(GPub.getUser().much_id){rev->
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                this.dismissLoading()
                try {
                    val data:Map<String,Any>?= Gson().fromJson(rev?:"",object:TypeToken<Map<String,Any>>(){}.type)
                    if(data!=null && data.size>0){
                        val dialog = GExchangeDialog(this)
                        dialog.scale = 0.1
                        // Same Double-to-Int parsing and zero floor as in tryToExchangePoint, with
                        // fraction_convert as the base.
                        var left = data["fraction_convert"].toString().toDouble().toInt()
                        left -= GPub.getUser().bei_ji
                        dialog.leftCnt =
                            if (left < 0) 0 else left

                        dialog.doneAction = {
                            this.showLoading()
                            UserNetAction.exchangeQ(GPub.getUser().much_id,it){msg->
                                this.dismissLoading()
                                if (msg.isOK()){
                                    dialog.dismiss()
                                    GPub.loadUserInfo { refValues() }
                                }
                                GPub.showMsg(msg.msg)
                            }
                        }
                        dialog.show()
                    }else{
                        GPub.showMsg("通讯异常")
                    }
                }catch (e:Exception){
                    GPub.showMsg("通讯异常")
                }

            }
        }
    }
    fun exchangePoint(amount:Int){
    }
    fun exchangeQ(amount:Int){
    }
}
