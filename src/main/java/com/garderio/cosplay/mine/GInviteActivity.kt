/*
 * Shows the user's own invite code, offers four share targets and lets the user submit a friend's
 * invite code. On creation the activity wires its views and listeners, then shows a loading
 * indicator while GInviteCodeHolder fetches the code, and closes itself if that fetch fails.
 * Submitting reads the input, rejects empty text, and sends the code with the current user's
 * much_id through UserNetAction, closing the screen when the call succeeds.
 */
package com.garderio.cosplay.mine

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GApplication
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.mine.holder.GInviteCodeHolder
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GRead

class GInviteActivity : BaseActivity() {

    lateinit var codeLa: TextView
    lateinit var codeInput: EditText
    lateinit var postBtn: TextView
    lateinit var friendsView: LinearLayout
    lateinit var timeLineView: LinearLayout
    lateinit var sinaView: LinearLayout
    lateinit var qqView: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_g_invite)

        findViewById<GMainNavBar>(R.id.navBar)?.back?.setOnClickListener { finish() }

        codeLa = findViewById(R.id.codeLa)
        codeInput = findViewById(R.id.codeInput)
        postBtn = findViewById(R.id.postBtn)
        friendsView = findViewById(R.id.friendsView)
        timeLineView = findViewById(R.id.timeLineView)
        sinaView = findViewById(R.id.sinaView)
        qqView = findViewById(R.id.qqView)

        friendsView.setOnClickListener { GApplication.share("friends") }
        timeLineView.setOnClickListener { GApplication.share("timeLine") }
        qqView.setOnClickListener { GApplication.share("QQ") }
        sinaView.setOnClickListener { GApplication.share("Sina") }

        postBtn.setOnClickListener {
            doPost()
        }

        showLoading()
        // The label is set only after the callback reports success, so until then it keeps its
        // layout text.
        GInviteCodeHolder.getInviteCode {
            dismissLoading()
            if (it)
                codeLa.text = GInviteCodeHolder.inviteCode
            else
                finish()
        }

    }

    fun doPost() {
        val inviteCode = GRead.getStr(codeInput.text)
        // Empty input returns before any loading indicator or network call starts.
        if (TextUtils.isEmpty(inviteCode)) {
            GPub.showMsg("请输入好友邀请码")
            return
        }

        showLoading()
        UserNetAction.addInviteCode(GPub.user.much_id, inviteCode) {
            dismissLoading()
            if (it.isOK()) {
                finish()
            }
            // The server's message is shown in both outcomes, and on success it comes after
            // finish() has been called.
            GPub.showMsg(it.msg)
        }
    }

}
