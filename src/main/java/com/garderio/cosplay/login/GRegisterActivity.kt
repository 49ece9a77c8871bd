/*
 * Runs a phone-number sign-up screen. bindAction wires the inputs and buttons, a half-second timer
 * refreshes the verification-code label, and doRegister checks the form before calling
 * UserNetAction.register. The time of the last code request is kept in a nested object, so every
 * instance of this screen shares the same 60-second lockout. A successful registration stores the
 * returned token and the phone number in GPub and reloads user info. The agree flag gates
 * registration and chooses which checkbox image makeProtocolView shows.
 */
package com.garderio.cosplay.login

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.MainActivity
import com.garderio.cosplay.R
import com.garderio.cosplay.login.dto.GUserDto
import com.garderio.cosplay.mine.GServiceDetailActivity
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GRead
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class GRegisterActivity : BaseActivity() {
    var phoneInput: EditText? = null
    var codeInput: EditText? = null
    var psdInput: EditText? = null
    var confirmInput: EditText? = null
    var codeLa: TextView? = null
    var registerBtn: Button? = null
    var leftView: View? = null
    var rightView: View? = null
    var protocolImgView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gregister)
        bindAction()
        // Refreshes the verification code countdown on the UI thread until the screen is destroyed
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread { timerRun() }
            }
        }
        // The task starts at once and repeats every 500 ms. Without the cancel in onDestroy, the
        // task would keep posting label updates to a destroyed activity.
        timer.schedule(task, 0, 500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A cancelled Timer cannot be scheduled again, so each new instance of this screen gets
        // its own Timer from the field initializer.
        timer.cancel()
    }

    object KotlinStaticUtils {
        /**
         * The time lives in an object rather than the activity, so the countdown keeps running if
         * the screen is closed and reopened. Null means no code has been requested yet, and
         * timerRun then leaves the label as it is.
         */
        var getCodeDate: Date? = null
    }

    /**
     * Property initializers run at construction, so the timer exists before onCreate schedules on
     * it, even though it is declared further down.
     */
    val timer = Timer()

    /**
     * Starts false, so registration is refused until the user taps leftView at least once.
     */
    var agree: Boolean = false

    fun timerRun() {
        val time = KotlinStaticUtils.getCodeDate
        if (time != null) {
            val currTime = Date(System.currentTimeMillis()).time
            // Gives whole seconds since the last request, truncated by integer division. For
            // example, a request made 15.7 s ago gives 15, and the label shows 45.
            val interval = (currTime - time.time) / 1000
            // At exactly 60 s the else branch still runs and shows 0, so the label only becomes
            // clickable again from 61 s on.
            if (interval > 60) {
                codeLa?.isClickable = true
                codeLa?.text = "获取验证码"
            } else {
                codeLa?.isClickable = false
                codeLa?.text = (60 - interval).toString() + "S后获取"
            }
        }
    }

    fun bindAction() {
        val navBar = findViewById<GMainNavBar>(R.id.navBar)
        navBar.back.setOnClickListener { finish() }
        phoneInput = findViewById(R.id.phoneInput)
        codeInput = findViewById(R.id.codeInput)
        psdInput = findViewById(R.id.psdInput)
        confirmInput = findViewById(R.id.confirmInput)
        codeLa = findViewById(R.id.codeLa)
        registerBtn = findViewById(R.id.registerBtn)
        leftView = findViewById(R.id.leftView)
        rightView = findViewById(R.id.rightView)
        protocolImgView = findViewById(R.id.protocolImgView)
        makeProtocolView()
        leftView?.setOnClickListener {
            agree = !agree
            makeProtocolView()
        }
        rightView?.setOnClickListener(View.OnClickListener { gotoProtocol() })
        codeLa?.setOnClickListener { getCode() }
        registerBtn?.setOnClickListener(View.OnClickListener { doRegister() })

    }

    fun doRegister() {
        // The checks run in a fixed order: agreement, phone, code, password, confirmation, then
        // equality. The first check that fails shows its message and stops the method.
        if (agree) {
            // 手机号
            val phone = GRead.getStr(phoneInput?.text) ?: ""
            if (TextUtils.isEmpty(phone)) {
                GPub.showMsg("请输入手机号")
                return
            }
            val code = GRead.getStr(codeInput?.text) ?: ""
            if (TextUtils.isEmpty(code)) {
                GPub.showMsg("请输入验证码")
                return
            }
            // 密码
            val psd = GRead.getStr(psdInput?.text) ?: ""
            if (TextUtils.isEmpty(psd)) {
                GPub.showMsg("请输入密码")
                return
            }
            val psdConfirm = GRead.getStr(confirmInput?.text) ?: ""
            if (TextUtils.isEmpty(psdConfirm)) {
                GPub.showMsg("请再次输入密码")
                return
            }
            if (psdConfirm == psd) {
                showLoading()
                // The password is sent as the output of GPub.md5Decode32, not as typed.
                val md5: String = GPub.md5Decode32(psd)
                UserNetAction.register(phone, md5, code) { it ->
                    dismissLoading()
                    if (it.isOK) {
                        if (it.info != null) {
                            val dto = GUserDto()
                            dto.init(it.info!!)
                            GPub.U_TOKEN = dto.token
                            // Reads the phone field again instead of reusing phone, so any edit
                            // made while the request was pending is the value that gets saved.
                            GPub.PHONE = GRead.getStr(phoneInput?.text) ?: ""
                            GPub.savePhone()
                            GPub.saveToken()
                            GPub.loadUserInfo(true)
                        } else {
                            GPub.showMsg(it.msg ?: "")
                        }
                    } else {
                        GPub.showMsg(it.msg)
                    }
                }
            } else {
                GPub.showMsg("两次输入密码不一致")
            }
        } else {
            GPub.showMsg("请阅读并同意《用户协议》")
            return
        }
    }

    fun gotoMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finishAllActivity()
    }

    fun getCode() {
        val phone = GRead.getStr(phoneInput?.text)?:""
        if (TextUtils.isEmpty(phone)) {
            GPub.showMsg("请输入手机号")
            return
        }
        // The time is stamped before the request is sent, so the countdown starts even if sending
        // the SMS fails.
        KotlinStaticUtils.getCodeDate = Date(System.currentTimeMillis())
        UserNetAction.getSMSCode(phone) { it ->
            if (it.isOK) {
                GPub.showMsg("验证码发送成功")
            } else {
                GPub.showMsg(it.msg)
            }
        }
    }

    fun makeProtocolView() {
        if (agree) {
            // On API 21 and later, the theme-aware overload is called with a null theme. Older
            // versions use the single-argument form.
            val icon: Drawable  =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    resources.getDrawable(R.mipmap.ic_checkbox_s, null)
                }else{
                    resources.getDrawable(R.mipmap.ic_checkbox_s)
                }
            protocolImgView?.setImageDrawable(icon)
        } else {
            val icon: Drawable  =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    resources.getDrawable(R.mipmap.ic_checkbox_d, null)
                }else{
                    resources.getDrawable(R.mipmap.ic_checkbox_d)
                }
            protocolImgView?.setImageDrawable(icon)
        }
    }

    fun gotoProtocol() {
        val intent = Intent()
        intent.setClass(this, GServiceDetailActivity::class.java)
        val bundle = Bundle()
        GPub.U_TOKEN = null
        // The detail screen receives id 1 in its extras bundle.
        bundle.putInt("id", 1)
        intent.putExtras(bundle)
        startActivity(intent)
    }

}
