/*
 * Shows a centred dialog for entering an exchange amount. Typing shows the amount times scale as a
 * two-decimal value. The confirm button passes a positive whole amount to doneAction or else shows
 * a prompt. Set leftCnt before the dialog is first shown, because onCreate writes it into its
 * label only once. scale is read again on each keystroke.
 */
package com.garderio.cosplay.mine

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.home.GBottomDialog

class GExchangeDialog(context: Context): GBottomDialog(context, R.layout.dialog_exchange) {



    /**
     * Multiplier from the entered amount to the displayed value; with the default 10.0, typing 3
     * shows 30.00.
     */
    var scale = 10.0
    var leftCnt = 1

    var amountInput: EditText?=null
    var valueLa: TextView?=null
    var leftLa: TextView?=null
    var cancelBtn: Button?=null
    var doneBtn: Button?=null

    /**
     * Receives the confirmed amount; the click handler does not dismiss the dialog itself.
     */
    var doneAction: ((Int) -> Unit)? = null




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val dialogWindow = this.window!!
        dialogWindow.setGravity(Gravity.CENTER)

        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp


        amountInput = this.findViewById(R.id.amountInput)
        valueLa = this.findViewById(R.id.valueLa)
        leftLa = this.findViewById(R.id.leftLa)
        cancelBtn = this.findViewById(R.id.cancelBtn)
        doneBtn = this.findViewById(R.id.doneBtn)



        cancelBtn?.setOnClickListener {
            this.dismiss()
        }
        doneBtn?.setOnClickListener {
            try {
                // toInt throws on empty text or on a decimal such as 2.5, which ends in the prompt
                // below, as does 0 or a negative number.
                val cnt = amountInput?.text?.toString()?.toInt()?:0
                if(cnt > 0){
                    this.doneAction?.invoke(cnt)
                    return@setOnClickListener
                }
            }catch (ex: Exception){
                // unparsable input is treated like a missing amount
            }
            GPub.showMsg("请输入兑换数量")
        }


        leftLa?.text = "ⓘ今日剩余兑换次数："+this.leftCnt

        amountInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                try {
                    val cnt = amountInput?.text?.toString()?.toDouble()?:0.0
                    valueLa?.text = String.format("%.2f", cnt*this@GExchangeDialog.scale)
                }catch (ex: Exception){
                    valueLa?.text = "0.00"
                }

            }
            override fun afterTextChanged(s: Editable?) {}
        })


    }
}
