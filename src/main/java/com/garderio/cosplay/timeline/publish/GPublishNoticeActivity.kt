/*
 * Shows the publishing notice text, which is fetched from the server once when the screen opens.
 * The response string is parsed as a JSON map, and its "notice" value is placed in the text view
 * on the main thread. An empty or null response closes the screen.
 */
package com.garderio.cosplay.timeline.publish

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GRead

class GPublishNoticeActivity : BaseActivity() {
    var navBar: GMainNavBar? = null
    var contentLa:TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_publish_notice)
        navBar = findViewById(R.id.navBar)
        contentLa = findViewById(R.id.contentLa)
        navBar?.back?.setOnClickListener { finish() }
        this.showLoading()
        // A null response is parsed from an empty string, which Gson turns into null, so that case
        // takes the finish branch.
        val completion: (String?) -> Unit = {jsonStr:String? ->
            this.dismissLoading()
            val gson = Gson()
            val json: Map<String, Any>? = gson.fromJson<Map<String, Any>>(
                jsonStr ?: "", object : TypeToken<Map<String, Any>>() {}.type
            )
            if(json!=null){
                val content = GRead.getStr("notice",json)
                // The text is set through a main-looper post, so the label is updated on the UI
                // thread even if the callback runs elsewhere.
                Handler(Looper.getMainLooper()).post {
                    contentLa?.setText(content)
                }
            }else{
                this.finish()
            }
        }
        UserNetAction.getPublishNotice(GPub.user.much_id,completion)
    }
}
