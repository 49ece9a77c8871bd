/*
 * Shows the detail screen for one activity whose id comes from the "id" intent extra. The hot
 * tweet list starts loading at once, while UserNetAction.actionDetail fetches the detail in
 * parallel. On success, makeView fills the cover, title, dates and follow state, and attaches the
 * follow, publish, show-all and share handlers. The shared collect flag drives the follow button
 * through refCollectView and is flipped before the server confirms. detailInfo is set only in
 * makeView, so those handlers exist only after a successful detail response.
 */
package com.garderio.cosplay.timeline

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GApplication
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.dialog.GAlertDialog
import com.garderio.cosplay.net.ActionNet
import com.garderio.cosplay.net.NetResp
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.timeline.publish.GPublishTypeDialog
import com.garderio.cosplay.timeline.view.ActionDetailDialog
import com.garderio.cosplay.tools.GlideHelper
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GNotificationCenter
import com.garderio.qmlkit.tools.GRead
import com.garderio.qmlkit.view.GImageView
import com.garderio.qmlkit.view.GSegment

class ActionDetailActivity : BaseActivity() {
    
    lateinit var navBar: GMainNavBar
    lateinit var activityImgView: GImageView//活动封面
    lateinit var activityTitleLa: TextView//活动名
    lateinit var timeLa: TextView//活动时间
    lateinit var descLa: TextView//活动说明
    lateinit var showAllLa: TextView//显示所有
    lateinit var pubBtn: TextView//发布
    lateinit var followBtn: TextView//关注
    lateinit var segment: GSegment//切换

    lateinit var hotView: ActionTweetView//最热
    lateinit var lastestView: ActionTweetView//最新

    /**
     * Null until makeView stores the server's detail map; the publish and show-all handlers read
     * it later.
     */
    var detailInfo: Map<String, Any>? = null
    lateinit var moreBtn: ImageView
    /**
     * Mirrors the server's "collect" field and is flipped locally before the server answers a
     * follow or unfollow.
     */
    var collect = false
    
    /**
     * Defaults to 0 when the extra is absent; the same id feeds both tweet lists, the detail
     * request and the follow call.
     */
    var id = 0

    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_action_detail)

        navBar = findViewById(R.id.navBar)
        navBar.setBackgroundColor(Color.parseColor("#42A8AA"))
        navBar.back.setImageDrawable(resources.getDrawable(R.mipmap.w_back))
        navBar.back.setOnClickListener {
            finish()
        }
        
        activityImgView = findViewById(R.id.activityImgView)
        activityTitleLa = findViewById(R.id.activityTitleLa)
        timeLa = findViewById(R.id.timeLa)
        descLa = findViewById(R.id.descLa)
        showAllLa = findViewById(R.id.showAllLa)
        pubBtn = findViewById(R.id.pubBtn)
        followBtn = findViewById(R.id.followBtn)
        segment = findViewById(R.id.segment)
        hotView = findViewById(R.id.hotView)
        lastestView = findViewById(R.id.lastestView)
        moreBtn = findViewById(R.id.moreBtn)

        // Stays hidden unless makeView finds a non-empty share_url.
        moreBtn.visibility = View.GONE

        id = intent.extras?.getInt("id") ?: 0

        // Index 0 shows the hot list with sort type 1; any other index shows the latest list with
        // sort type 0; every switch reloads the shown list.
        segment.setOnSelectedIndexChangedListener {
            if (it == 0) {
                hotView.visibility = View.VISIBLE
                lastestView.visibility = View.GONE
                hotView.reloladDataForSortType(1, id)
            } else {
                hotView.visibility = View.GONE
                lastestView.visibility = View.VISIBLE
                lastestView.reloladDataForSortType(0, id)
            }
        }

        // The hot list is shown and loaded before the detail request, so it does not wait for the
        // detail response.
        hotView.visibility = View.VISIBLE
        lastestView.visibility = View.GONE
        hotView.reloladDataForSortType(1, id)

        showLoading()
        // On failure the server message is shown, or fixed fallback text when msg is null, and the
        // screen closes; on success makeView builds the rest.
        UserNetAction.actionDetail(id) {
            dismissLoading()
            if (it.isOK()) {
                makeView(it.info)
            } else {
                GPub.showMsg(it.msg ?: "通讯异常")
                finish()
            }
        }
    }

    /**
     * Fills the header from the detail map and wires all buttons, so it must run once after a
     * successful detail request.
     */
    fun makeView(info: Map<String, Any>) {
        detailInfo = info
        val title = GRead.getStr("title", info)
        activityTitleLa.text = title
        val content = GRead.getStr("content", info)
        descLa.text = content
        val cover = GRead.getStr("cover", info)
        // The cover may hold several URLs separated by ";"; only the first is loaded, so
        // "a.jpg;b.jpg" shows a.jpg.
        val coverList = cover.split(";")
        if (coverList.size > 0) {
            GlideHelper.CreatedGlide().load(coverList[0]).into(activityImgView)
        }
        //startDateTime  endDateTime
        val startDateTime = GRead.getStr("startDateTime", info)
        val endDateTime = GRead.getStr("endDateTime", info)
        var showStartTime = startDateTime
        // Values longer than 10 characters are cut to their first 10, so a 19-character date-time
        // keeps only its date part; shorter values show whole.
        if (startDateTime.length > 10) {
            showStartTime = startDateTime.substring(0, 10)
        }
        var showEndTime = endDateTime
        if (endDateTime.length > 10) {
            showEndTime = endDateTime.substring(0, 10)
        }
        timeLa.text = "$showStartTime - $showEndTime"

        // Only the value 1 counts as followed; any other value or a missing field shows the follow
        // state.
        collect = (GRead.getInt("collect", info) == 1)
        refCollectView()
        // The server's answer: ACTIVITY_INFO_CHANGED is posted, or the button flips back when it refused.
        val collected = { resp: NetResp<Map<String, Any>>? ->
            if ((resp?.status ?: 0) == 200) {
                GNotificationCenter.defaultCenter().postNotification("ACTIVITY_INFO_CHANGED")
            } else {
                collect = !collect
                refCollectView()
            }
        }
        // Unfollowing waits for the dialog's doneBtn, while following flips at once; both paths
        // send the same id to collectOrNot.
        followBtn.setOnClickListener {
            if (collect) {
                val dialog = GAlertDialog( this,"取消关注确认", "确定要取消关注吗？")
                dialog.show()
                dialog.findViewById<TextView>(R.id.doneBtn)?.setOnClickListener {
                    // The button flips before the server answers.
                    collect = !collect
                    refCollectView()
                    ActionNet.collectOrNot(id, collected)
                    dialog.dismiss()
                }
            } else {
                collect = !collect
                refCollectView()
                ActionNet.collectOrNot(id, collected)
            }
        }

        pubBtn.setOnClickListener {
            //判断活动是否结束
            val end = GRead.getInt("end", detailInfo)
            if (end == 1) {
                GPub.showMsg("活动已结束")
            } else {
                val dialog = GPublishTypeDialog(this)
                // The whole detail map is passed to the publish dialog as a JSON string.
                dialog.action = Gson().toJson(detailInfo)
                dialog.show()
            }
        }

        showAllLa.setOnClickListener {
            //显示活动详情
            val dialog = ActionDetailDialog(this, detailInfo)
            dialog.show()
        }

        //分享
        val shareUrl = GRead.getStr("share_url", info)
        if (shareUrl.isNotEmpty()) {
            val iconStr = GRead.getStr("icon", info)
            val iconList = iconStr.split(";")
            var icon = ""
            if (iconList.isNotEmpty()) {
                icon = iconList[0]
            }
            
            // Line breaks are removed before the 50-character cap, so 80 characters of content
            // leave 50 for the share text.
            var shareCnt = content.replace(Regex("\r|\n"),"")
            if (shareCnt.length > 50) {
                shareCnt = shareCnt.substring(0, 50)
            }
            Log.e("aaa", "makeView: ${iconList}    |||| ${icon}  ｜｜${shareUrl}")
            moreBtn.visibility = View.VISIBLE
            moreBtn.setOnClickListener {
                // The dialog hands its choice to GApplication.shareAction together with the URL,
                // title, trimmed text and first icon, then closes.
                val dialog = GShareDialog(this)
                dialog.shareAction = {
                    GApplication.shareAction(it, shareUrl, title, shareCnt, icon)
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

    /**
     * Runs after every flip of collect so the button's text and background match the flag.
     */
    fun refCollectView() {
        if (collect) {
            followBtn.text = "取消关注"
            followBtn.background = resources.getDrawable(R.drawable.bg_activity_unfollow)
        } else {
            followBtn.text = "关注活动"
            followBtn.background = resources.getDrawable(R.drawable.bg_action_handle)
        }
    }
    
    
}
