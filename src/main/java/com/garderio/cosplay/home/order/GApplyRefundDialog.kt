/*
 * Shows a bottom dialog where the user types a description and sends it either as a refund request
 * or as a report, depending on type. The text is checked for emptiness first. The hosting
 * activity's loading indicator stays up until the server replies. On success the dialog closes and
 * applyRefundSuccess runs. The server's message is shown after either outcome.
 */
package com.garderio.cosplay.home.order

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.home.GBottomDialog
import com.garderio.cosplay.net.UserNetAction

class GApplyRefundDialog: GBottomDialog {

    var id: Int = 0

    var baseActivity: BaseActivity? = null

    /**
     * A value of -1 sends a refund request, and any other value is passed to report as its type.
     * onCreate also reads it to swap the title, so set it before the dialog is created.
     */
    var type = -1

    lateinit var titleLa: TextView

    var descInput: EditText? = null

    /**
     * Runs after a successful reply for either request kind, right after the dialog is dismissed.
     */
    var applyRefundSuccess: (() -> Unit)? = null



    constructor(context: BaseActivity, id: Int) : super (context, R.layout.dialog_apply_refund) {

        baseActivity = context
        this.id = id
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<ImageView>(R.id.closeBtn)?.setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.pubBtn)?.setOnClickListener {
            publish()
        }

        titleLa = findViewById(R.id.titleLa)!!
        descInput = findViewById(R.id.descInput)

        if (type != -1) {
            titleLa.text = "我要吐槽"
        }
    }

    fun publish() {

        // A missing input field or missing text falls back to an empty string, which the check
        // below rejects without showing the loading indicator.
        val desc = descInput?.text?.toString() ?: ""
        if (TextUtils.isEmpty(desc)) {
            GPub.showMsg("请说明问题")
            return
        }

        baseActivity?.showLoading()
        if (type == -1) {
            UserNetAction.applyRefund(GPub.getUser().much_id, id, desc) { dataWrapper ->
                baseActivity?.dismissLoading()
                if (dataWrapper.isOK) {
                    dismiss()
                    applyRefundSuccess?.let { it() }
                }

                // This runs for both outcomes, so the server's message appears whether or not the
                // request succeeded.
                GPub.showMsg(dataWrapper.msg)
            }
        } else {
            UserNetAction.report(GPub.getUser().much_id, id, desc, type) { dataWrapper ->
                baseActivity?.dismissLoading()
                if (dataWrapper.isOK) {
                    dismiss()
                    applyRefundSuccess?.let { it() }
                }

                GPub.showMsg(dataWrapper.msg)
            }
        }
    }

}
