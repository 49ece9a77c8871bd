/*
 * Lets the user post a video with text to a chosen zone, optionally tied to an activity passed in
 * as a JSON "action" extra. The zone comes from GMyZoneDialog through didSelectZone, and the video
 * comes from the picker through didPickedImages, which stores videoPath and shows the player.
 * doPublish validates the text, zone and video in that order, uploads the file, then passes the
 * returned url to doPublishVideo. doPublishVideo creates the post, and the screen finishes only
 * after that second call succeeds.
 */
package com.garderio.cosplay.timeline.publish

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.jzvd.JzvdStd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GRead

class GPublishVideoActivity : BaseActivity() {

    var navBar : GMainNavBar? = null
    var protocolView : LinearLayout? = null
    var videoStd : JzvdStd? = null

    var contentInput : TextView? = null
    var imgView : ImageView? = null
    var delBtn : ImageView? = null
    var zoneNameLa : TextView? = null
    var imgPubBtn : TextView? = null
    var zoneView : RelativeLayout? = null

    /**
     * Parsed from the "action" extra; it stays null when the extra is absent or unparsable.
     */
    var actionInfo : Map<String,Any>? = null
    /**
     * Null unless an action was parsed; it is passed unchanged to addVideoTweet.
     */
    var actionId : Int? = null
    /**
     * Zero means no zone is chosen yet, which makes doPublish refuse.
     */
    var zoneId = 0
    /**
     * An empty string means no video, which also makes doPublish refuse.
     */
    var videoPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_publish_video)

        this.navBar = findViewById(R.id.navBar)
        this.navBar?.back?.setOnClickListener {
            this.finish()
        }

        val intent = this.intent
        val bundle = intent.extras
        val actionStr = bundle?.getString("action") ?: ""
        if (actionStr.length > 0) {
            // A malformed string makes fromJson throw before actionInfo is assigned, so the error
            // is swallowed and the screen behaves as a plain post.
            try {
                val type = object : TypeToken<Map<String, Any>>() {}.type
                this.actionInfo = Gson().fromJson<Map<String,Any>>(actionStr,type)
                this.actionInfo?.let {
                    this.actionId = GRead.getInt("id", it)
                }

            } catch (e:Exception) {}
        }

        // The title depends on actionInfo, so it reads "发布" alone or appends the action's "title"
        // value.
        if (this.actionInfo == null) {
            this.navBar?.setTitle("发布")
        } else {
            val title = GRead.getStr("title",this.actionInfo)
            this.navBar?.setTitle("发布到活动-$title")
        }

        this.protocolView = findViewById(R.id.protocolView)
        this.protocolView?.let {
            it.setOnClickListener {
                val intent = Intent(this,GPublishNoticeActivity::class.java)
                this.startActivity(intent)
            }
        }

        this.videoStd = findViewById(R.id.videoStd)
        this.videoStd?.let {
            it.setVisibility(View.GONE)
        }

        this.contentInput = findViewById(R.id.contentInput)
        this.imgView = findViewById(R.id.imgView)
        this.zoneNameLa = findViewById(R.id.zoneNameLa)
        this.imgPubBtn = findViewById(R.id.imgPubBtn)

        this.zoneView = findViewById(R.id.zoneView)
        this.zoneView?.let {
            it.setOnClickListener {
                val dialog = GMyZoneDialog(this)
                // Stores the zone name and id, then closes the dialog.
                dialog.didSelect = {
                    this.didSelectZone(it)
                    dialog.dismiss()
                }
                dialog.show()
            }
        }

        this.imgPubBtn?.setOnClickListener {
            this.doPublish()
        }

        this.imgView?.setOnClickListener {
            // Opens the picker. Its result arrives asynchronously in didPickedImages, not here.
            this.showVideoPicker()
        }

        this.delBtn = findViewById(R.id.delBtn)
        this.delBtn?.let {
            it.setVisibility(View.GONE)
        }

        this.delBtn?.setOnClickListener {
            // Clearing videoPath is what makes doPublish reject the post. The player is only
            // hidden, not reset.
            this.videoPath = ""
            this.videoStd?.setVisibility(View.GONE)
            this.delBtn?.setVisibility(View.GONE)
        }
    }

    fun didSelectZone(info:Map<String,Any>) {
        this.zoneNameLa?.text = GRead.getStr("realm_name",info)
        this.zoneId = GRead.getInt("id",info)
    }

    /**
     * Only the first picked item is used; for example, picking two clips keeps just the first.
     */
    override fun didPickedImages(imgsList: MutableList<LocalMedia>?) {
        super.didPickedImages(imgsList)

        if ((imgsList?.size ?: 0) > 0) {
            this.videoPath = imgsList!!.get(0).path ?: ""
            this.videoStd?.setVisibility(View.VISIBLE)
            this.delBtn?.setVisibility(View.VISIBLE)
            this.videoStd?.setUp(this.videoPath, "")
        }
    }

    fun doPublish() {
        // Each failed check shows a message and returns before any loading or network call starts.
        if (TextUtils.isEmpty(this.contentInput?.text.toString())) {
            GPub.showMsg("请输入内容")
            return
        }
        if (this.zoneId == 0) {
            GPub.showMsg("请选择发布的圈子")
            return
        }
        if (TextUtils.isEmpty(this.videoPath)) {
            GPub.showMsg("视频内容不能为空")
            return
        }

        // This loading indicator is closed either in the upload failure branch or in the
        // addVideoTweet callback, so both paths end it.
        this.showLoading()
        UserNetAction.uploadVideo(this.videoPath) {
            if (it.isOK()) {
                this.doPublishVideo(it.url)
            } else {
                this.dismissLoading()
                GPub.showMsg(it.msg)
            }
        }
    }

    /**
     * The text is read again here, at post time, rather than the value validated in doPublish
     * being carried over.
     */
    fun doPublishVideo(url:String) {
        val text = this.contentInput?.text.toString()

        // The server message is shown whether or not the post succeeds, but the screen finishes
        // only when the response is OK.
        UserNetAction.addVideoTweet(GPub.user.much_id,this.zoneId,this.actionId,text,url) {
            this.dismissLoading()
            if (it.isOK()) {
                this.finish()
            }

            GPub.showMsg(it.msg)
        }
    }
}
