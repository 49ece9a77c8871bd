/*
 * Shows one help question, using the int "id" from the launching intent. It closes if there are no
 * extras. Otherwise it fetches the detail, puts "trouble" in the nav bar title and "answer" in the
 * body text.
 */
package com.garderio.cosplay.mine

import android.os.Bundle
import android.widget.TextView

import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GRead

class GServiceDetailActivity : BaseActivity() {

    var navBar: GMainNavBar? = null
    var contentLa: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_service_detail)

        // 返回
        navBar = findViewById<GMainNavBar>(R.id.navBar)
        navBar?.back?.setOnClickListener {
            finish()
        }

        // 内容
        contentLa = findViewById<TextView>(R.id.contentLa)

        // Bundle.getInt returns 0 when the "id" key is absent, so a bundle without it still leads
        // to a request with id 0.
        val bundle = intent.extras
        if (bundle != null) {
            val id = bundle.getInt("id")
            showLoading()
            loadData(id)

        } else {
            finish()
        }
    }

    fun loadData(id: Int) {
        // The loading overlay shown in onCreate is dismissed here in both branches. A failed
        // request shows the server message and closes the screen rather than leaving it empty.
        UserNetAction.getQuestionDetail(3, id) {
            dismissLoading()
            if (it.isOK()) {
                val trouble = GRead.getStr("trouble", it.info)
                val answer = GRead.getStr("answer", it.info)
                navBar?.title = trouble
                contentLa?.text = answer
            } else {
                GPub.showMsg(it.msg)
                finish()
            }
        }
    }

}
