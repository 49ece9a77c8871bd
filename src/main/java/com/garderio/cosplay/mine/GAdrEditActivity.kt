/*
 * Lets the user edit the stored recipient name, phone and delivery address. onCreate prefills the
 * inputs from the cached user, and doPost checks them and sends them to the server. A successful
 * save reloads the cached user, posts USER_ADR_INFO_CHANGED to the notification center from the
 * reload callback, and closes the screen.
 */
package com.garderio.cosplay.mine

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GNotificationCenter
import com.garderio.qmlkit.tools.GRead

class GAdrEditActivity : BaseActivity() {

    private lateinit var nameInput: EditText
    private lateinit var telInput: EditText
    private lateinit var adrInput: EditText


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_g_adr_edit)


        this.findViewById<GMainNavBar>(R.id.navBar)?.getBack()?.setOnClickListener {
            this.finish()
        }

        this.findViewById<TextView>(R.id.doneBtn)?.setOnClickListener {
            this.doPost()
        }

        adrInput =  this.findViewById(R.id.adrInput)
        telInput  = this.findViewById(R.id.telInput)
        nameInput  = this.findViewById(R.id.nameInput)

        nameInput?.setText(GPub.getUser().buyer_name)
        telInput?.setText(GPub.getUser().buyer_phone)
        adrInput?.setText(GPub.getUser().buyer_address)
    }


    fun doPost(){
        // Fields are checked in the order name, phone, address; the first empty one shows its
        // prompt and nothing is sent.
        val name = GRead.getStr( nameInput.text)
        if(TextUtils.isEmpty(name)){
            GPub.showMsg("请输入收件人")
            return
        }

        val tel = GRead.getStr(telInput.text)
        if(TextUtils.isEmpty(tel)){
            GPub.showMsg("请输入手机号码")
            return
        }

        val adr = GRead.getStr( adrInput.text)
        if(TextUtils.isEmpty(adr)){
            GPub.showMsg("请输入收货地址")
            return
        }


        this.showLoading()
        UserNetAction.editAdrInfo(
            GPub.getUser().much_id,
            name,
            tel,
            adr
        ){
            // The reply's msg is shown on both success and failure; on success the screen closes
            // at once, without waiting for the user reload to finish.
            this.dismissLoading()

            if(it.isOK){
                // The notification is posted only when loadUserInfo invokes this callback, not
                // right after the save reply.
                GPub.loadUserInfo {

                GNotificationCenter.defaultCenter().postNotification(
                    "USER_ADR_INFO_CHANGED"
                )
                }

                this.finish()
            }
            GPub.showMsg(it.msg)
        }
    }

}
