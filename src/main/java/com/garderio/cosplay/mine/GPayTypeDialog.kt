/*
 * A bottom dialog that lets the user pick Alipay or WeChat Pay and passes the chosen type string
 * to payAction, while the close button only dismisses. title is copied into its label in onCreate,
 * so it must be set before the dialog is first shown.
 */
package com.garderio.cosplay.mine

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garderio.cosplay.R
import com.garderio.cosplay.home.GBottomDialog

class GPayTypeDialog(context: Context):GBottomDialog(context, R.layout.dialog_pay_type) {

    companion object{
        const val WX_PAY:String = "wx_app_pay"
        const val ALI_PAY:String = "alipay"
    }

    var payAction:((type:String)->Unit)?=null
    var title:String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val closeBtn = findViewById<ImageView>(R.id.closeBtn)
        closeBtn.setOnClickListener {
            this.dismiss()
        }

        findViewById<LinearLayout>(R.id.aliPayView).setOnClickListener { this.doPay(ALI_PAY) }
        findViewById<LinearLayout>(R.id.wxPayView).setOnClickListener { this.doPay(WX_PAY) }

        findViewById<TextView>(R.id.titleLa).text = this.title
    }

    /**
     * Does nothing when payAction is unset. It never dismisses the dialog itself, so the caller
     * decides when to close it.
     */
    fun doPay(type:String){
        if (this.payAction != null){
            this.payAction!!(type)
        }
    }
}
