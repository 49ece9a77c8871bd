/*
 * Bottom dialog with a non-cyclic wheel that reports the chosen row to a caller's callback. The
 * caller must set adaper before the dialog is created, because onCreate hands it to the wheel only
 * once. The wheel's listener keeps index current, Done passes index to didSelect and then
 * dismisses, and Cancel only dismisses.
 */
package com.garderio.cosplay.dialog

import android.os.Bundle
import android.widget.Button

import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.R
import com.garderio.cosplay.home.GBottomDialog

class GPickViewDialog : GBottomDialog {

    /**
     * Stays 0 until the wheel reports a selection, so pressing Done without scrolling delivers 0.
     */
    var index : Int = 0
    var wheelView : WheelView? = null
    var didSelect : ((index: Int)->Unit)? = null
    var adaper    : WheelAdapter<String>? = null
    var doneBtn   : Button? = null
    var cancelBtn : Button? = null
    var activity  : BaseActivity?

    constructor(context: BaseActivity) : super(context, R.layout.dialog_picker_view) {
        activity = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wheelView = findViewById<WheelView>(R.id.wheelView)
        wheelView?.setCyclic(false)
        wheelView?.adapter = adaper
        wheelView?.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                this@GPickViewDialog.index = index
            }
        })
        cancelBtn = findViewById<Button>(R.id.cancelBtn)
        cancelBtn?.setOnClickListener { this@GPickViewDialog.dismiss() }
        doneBtn = findViewById<Button>(R.id.doneBtn)
        doneBtn?.setOnClickListener {
            didSelect?.invoke(index)
            this@GPickViewDialog.dismiss()
        }
    }

}
