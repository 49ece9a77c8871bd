/*
 * Runs a password reset screen: the user asks for an SMS code for a phone number, then submits the
 * code with a new password entered twice. A Timer started in onCreate calls timerRun every 500 ms
 * on the UI thread and drives a 60-second countdown on the code label from the request time held
 * in KotlinStaticUtils. bindAction must run before the first tick so the label and inputs are set,
 * and onDestroy cancels the timer.
 */
package com.garderio.cosplay.login

import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GRead
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class GResetPsdActivity : BaseActivity() {
    /**
     * The request time lives in an object, not the activity, so it is shared by every instance and
     * the countdown carries on if the screen is closed and reopened within the same process.
     */
    object KotlinStaticUtils {
        var getCodeDate: Date? = null
    }

    var phoneInput: EditText? = null
    var codeInput: EditText? = null
    var psdInput: EditText? = null
    var confirmInput: EditText? = null
    var codeLa: TextView? = null
    var resetBtn: Button? = null
    val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_greset_psd)
        bindAction()

        // TimerTask runs on the timer's own thread, so the view updates are posted with
        // runOnUiThread; the 500 ms period keeps the label within half a second of the true count.
        timer.schedule(object: TimerTask() {
            override fun run() {
                runOnUiThread {
                    timerRun()
                }
            }
        }, 0, 500)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    fun bindAction() {
        findViewById<GMainNavBar>(R.id.navBar).back.setOnClickListener {
            finish()
        }
        phoneInput = findViewById(R.id.phoneInput)
        codeInput = findViewById(R.id.codeInput)
        psdInput = findViewById(R.id.psdInput)
        confirmInput = findViewById(R.id.confirmInput)
        codeLa = findViewById(R.id.codeLa)

        resetBtn = findViewById(R.id.resetBtn)

        codeLa?.setOnClickListener {
            getCode()
        }
        resetBtn?.setOnClickListener {
            doReset()
        }
    }

    fun timerRun() {
        if (KotlinStaticUtils.getCodeDate == null) return
        val curDate = Date(System.currentTimeMillis())
        // Integer division floors the seconds: 15.7 s elapsed gives 15, so the label shows 45; at
        // 60 s it still shows 0 and stays disabled, and it unlocks from 61 s.
        val second = (curDate.time - KotlinStaticUtils.getCodeDate!!.time) / 1000
        val waitSeconds = 60L
        if (second > waitSeconds) {
            codeLa?.isClickable = true
            codeLa?.text = "获取验证码"
        } else {
            codeLa?.isClickable = false
            codeLa?.text = "${waitSeconds - second}S后获取"
        }
    }

    fun getCode() {
        val phone = GRead.getStr(phoneInput?.text)
        if (TextUtils.isEmpty(phone)) {
            GPub.showMsg("请输入手机号")
            return
        }
        // The start time is set before the request, so the countdown starts even if sending fails.
        KotlinStaticUtils.getCodeDate = Date(System.currentTimeMillis())
        UserNetAction.getSMSCode(phone!!) {
            if (it.isOK()) {
                GPub.showMsg("验证码发送成功")
            } else {
                GPub.showMsg(it.msg)
            }
        }
    }

    fun doReset() {
        val phone = GRead.getStr(phoneInput?.text)
        if (TextUtils.isEmpty(phone)) {
            GPub.showMsg("请输入手机号")
            return
        }
        val code = GRead.getStr(codeInput?.text)
        if (TextUtils.isEmpty(code)) {
            GPub.showMsg("请输入验证码")
            return
        }
        val psd = GRead.getStr(psdInput?.text)
        if (TextUtils.isEmpty(psd)) {
            GPub.showMsg("请输入新密码")
            return
        }
        val confirm = GRead.getStr(confirmInput?.text)
        if (TextUtils.isEmpty(confirm)) {
            GPub.showMsg("请再次输入新密码")
            return
        }
        // Checks run in order and only the first failing one shows a message.
        if (confirm != psd) {
            GPub.showMsg("两次输入密码不一致")
            return
        }

        showLoading()
        val encryPsd = GPub.md5Decode32(psd)
        UserNetAction.resetPsd(phone!!, encryPsd, code!!) {
            dismissLoading()
            val msg = it.msg
            // Success needs both isOK and an exact match on the server's success text; the server
            // message is shown either way.
            if (it.isOK() && msg == "密码修改成功") {
                gotoMain()
            }
            GPub.showMsg(msg)
        }
    }

    fun gotoMain() {
        finish()
    }
}
