/*
 * Withdrawal screen that shows the balance and limits from GWithdrawHolder.settings, checks the
 * typed amount and account, asks for confirmation in a dialog and then sends the request through
 * UserNetAction. The settings are read in onCreate but not fetched here, so
 * GWithdrawHolder.getWithdrawSettings must have filled them before this screen opens.
 */
package com.garderio.cosplay.mine

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.dialog.GAlertDialog
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GRead

class GWithdrawActivity : BaseActivity() {

    var valueInput : EditText ?= null
    var aliInput : EditText ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_withdraw)

        // navBar
        val navBar = findViewById<GMainNavBar>(R.id.navBar)
        val back = navBar.back
        if (back != null){
            back.setOnClickListener{finish()}
        }
        navBar.setBackgroundColor(Color.TRANSPARENT)

        // action
        findViewById<Button>(R.id.doneBtn).setOnClickListener{
            tryToWithdraw()
        }
        valueInput = findViewById(R.id.valueInput)
        aliInput = findViewById(R.id.aliInput)

        // init
        val lowestMoney = GRead.getStr("lowest_money", GWithdrawHolder.settings)
        val paymentTariff = GRead.getStr("payment_tariff", GWithdrawHolder.settings)

        // The tariff is a fraction shown as a whole percent: a payment_tariff of 0.05 gives
        // 0.05*100.0 = 5.0, which displays as 5%.
        findViewById<TextView>(R.id.tipLa).setText("可用余额：${GPub.user.conch}，最低提现额度：${lowestMoney}，提现将会扣除提现金额的${(paymentTariff.toDouble()*100.0).toInt()}%作为手续费。")

    }

    fun tryToWithdraw(){
        val value = valueInput?.getText().toString()
        // Amounts are cut to whole units before the check, so "0.5" is rejected and "12.9" counts
        // as 12. Text that is no number, such as ".", is rejected too.
        if (TextUtils.isEmpty(value) || (value.toDoubleOrNull()?.toInt() ?: 0) <= 0){
            GPub.showMsg("请输入提现金额")
        }
        else{
            val aliCode = aliInput?.getText().toString()
            if (aliCode.isEmpty()){
                GPub.showMsg("请输入支付宝账号")
            }
            else{
                GAlertDialog(this, "提现确认", "确定要提现￥${value}吗？").also{dialog->
                    dialog.show()
                    // The confirm button is looked up among the dialog's views after show(). If
                    // none is found, no listener is set and a tap sends nothing.
                    val okBtn = dialog.findViewById<Button>(R.id.doneBtn)
                    okBtn?.setOnClickListener{
                        dialog.dismiss()
                        // Only the whole part of the amount is sent, so an entered 12.9 goes out
                        // as 12.
                        doWithdraw(value.toDouble().toInt(), aliCode)
                    }
                }
            }
        }
    }

    /**
     * The loading indicator stays up until the response arrives. The screen closes only on
     * success, but the server's message is shown in both cases.
     */
    fun doWithdraw(value : Int, ali : String){
        showLoading()
        UserNetAction.doWithdraw(GPub.user.much_id, value, ali){
            rev ->
            dismissLoading()
            if (rev.isOK){
                finish()
            }
            GPub.showMsg(rev.msg)
        }
    }
}
