/*
 * Lets the user write a post with up to nine pictures, choose a zone and publish it, optionally
 * into an activity passed in as a JSON "action" extra. Each picked picture becomes a GImgHolder
 * that starts uploading at once, and every finished upload reports back through didUpload, which
 * recomputes uploadAll. doPublish checks the text and zone first; if uploads are still pending it
 * only sets publishAuto, so the last finished upload calls doPublish again. The picture grid is
 * rebuilt from imgs after every add or remove, so view ids and delete indexes always match the
 * current list.
 */
package com.garderio.cosplay.timeline.publish

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.entity.LocalMedia
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.NetRev
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.tools.GlideHelper
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GDisplay
import com.garderio.qmlkit.tools.GRead
import com.garderio.qmlkit.view.GImageLoader

class GPublishImgActivity : BaseActivity() {
    var navBar: GMainNavBar? = null
    var zoneView: RelativeLayout? = null
    var contentInput: EditText? = null
    var imgView: ImageView? = null
    var zoneNameLa: TextView? = null
    var imgPubBtn: TextView? = null
    var imgCntView: ConstraintLayout? = null
    var protocolView: LinearLayout? = null
    /**
     * Read from the "id" key of the action extra and sent with the post; it stays null when there
     * is no action or it fails to parse.
     */
    var actionId: Int? = null
    var imgs: MutableList<GImgHolder> = mutableListOf()
    var actionInfo: Map<String, Any>? = null
    /**
     * Zero means no zone was chosen yet, and doPublish refuses to publish until didSelectZone sets
     * it.
     */
    var zoneId = 0
    var uploadAll = false //是否所有图片都已经上传好了
    /**
     * Set by doPublish when it has to wait for uploads; didUpload then publishes as soon as
     * uploadAll becomes true.
     */
    var publishAuto = false//上传后自动发布

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_publish_img)
        navBar = findViewById(R.id.navBar)
        navBar?.back?.setOnClickListener { finish() }
        // Any parse failure is swallowed, leaving actionInfo null, so the screen falls back to the
        // plain title and publishes without an activity id.
        intent.extras?.getString("action").let {
            val gson = Gson()
            val action = it ?: ""
            try {
                if (action.isNotEmpty()) {
                    actionInfo = gson.fromJson<Map<String, Any>>(
                        action, object :
                            TypeToken<Map<String, Any>>() {}.type
                    )
                    actionInfo?.let { a ->
                        actionId = GRead.getInt("id", a)
                    }
                }
            } catch (e: Exception) {
            }
        }

        actionInfo.let {
            if (it == null) {
                navBar?.setTitle("发布")
            } else {
                val title = GRead.getStr("title", it)
                navBar?.setTitle("发布到活动-" + title)
            }
        }
        zoneView = findViewById(R.id.zoneView)
        zoneView?.setOnClickListener {
            // The dialog hands the chosen zone map to didSelectZone, which reads its "realm_name"
            // and "id" keys.
            val dialog = GMyZoneDialog(this)
            dialog.didSelect = { me ->
                didSelectZone(me)
                dialog.dismiss()
            }
            dialog.show()
        }
        contentInput = findViewById(R.id.contentInput)
        imgView = findViewById(R.id.imgView)
        zoneNameLa = findViewById(R.id.zoneNameLa)
        imgPubBtn = findViewById(R.id.imgPubBtn)
        imgCntView = findViewById(R.id.imgCntView)
        imgPubBtn?.setOnClickListener { doPublish() }
        // The picker is asked only for the slots left, e.g. 6 when 3 pictures are already held.
        imgView?.setOnClickListener { showImagePicker(9 - imgs.size) }
        protocolView = findViewById(R.id.protocolView)
        protocolView?.setOnClickListener {
            val intent = Intent(this, GPublishNoticeActivity::class.java)
            startActivity(intent)
        }

    }

    fun didSelectZone(info: Map<String, Any>) {
        zoneNameLa?.setText(GRead.getStr("realm_name", info))
        zoneId = GRead.getInt("id", info)
    }

    override fun didPickedImages(imgsList: MutableList<LocalMedia>?) {
        super.didPickedImages(imgsList)
        val size = imgsList?.size?:0
        if(size>0){
            // the new images have no url yet
            this.uploadAll = false
            for(i in 0..size - 1){
                val img = imgsList?.get(i)
                val compressPath = img?.compressPath?:""
                val holder = GImgHolder()
                holder.filePath = compressPath
                // the holder's position in imgs is looked up when its upload finishes
                holder.didUpdataFinish = {didUpload(imgs.indexOf(holder),it)}
                holder.doUpload()
                this.imgs.add(holder)
            }
            makeImgCntView()
        }
    }

    /**
     * idx is -1 when the holder was deleted before its upload finished; then nothing is removed,
     * but the grid is still rebuilt.
     */
    fun didUpload(idx:Int,ok:Boolean){
        if(ok==false){
            //上传失败
            GPub.showMsg("上传失败")
            if(idx>=0){
                imgs.removeAt(idx)
            }
            makeImgCntView()
        }
        // Recomputed from scratch after every upload, also a failed one, whose removal may leave
        // only uploaded images. It is true only when every holder has a non-empty url, and it
        // stays true for an empty list.
        this.uploadAll = true
        // For an empty list the range 0..-1 has no elements, so uploadAll stays true.
        for ( i in 0..(imgs.size-1)){
            val img = imgs[i]
           if(TextUtils.isEmpty(img.url)){
               this.uploadAll = false
               break
           }
        }
        //已经全部上传完成
        if(this.uploadAll&&publishAuto){
            this.doPublish()
        }
    }

    /**
     * Clears and rebuilds the whole grid so that cell ids and delete indexes follow the current
     * order of imgs.
     */
    fun makeImgCntView(){
        val size = this.imgs.size
        if(size>0){
            this.imgCntView?.visibility = View.VISIBLE
            this.imgCntView?.removeAllViews()
            for(i in 0..size-1){
                val dis = 5
                // Cells get ids spaced 5 apart so that a cell's id can be derived from its index.
                val id = 3407907 + i * dis
                val imgView = GImageLoader(this)
                imgView.setId(id)
                imgView.setBorderRadius(GDisplay.dip2px(this,5f))
                GlideHelper.CreatedGlide()
                    .load(this.imgs[i].filePath)
                    .into(imgView.getImageView())
                val lp = ConstraintLayout.LayoutParams(
                    GDisplay.dip2px(this, 80f),
                    GDisplay.dip2px(
                        this,
                        80f
                    )
                )
                // The first row pins cells left, centre and right; later cells copy the horizontal
                // position of the cell three before and sit below it. For example, i=4 has id
                // base+20 and is anchored to base+5, which is i=1, because id - 15 is three steps
                // of 5.
                val row = i / 3
                if (row == 0) {
                    if (i == 0)
                        lp.leftToLeft = ConstraintSet.PARENT_ID
                    if (i == 1) {
                        lp.leftToLeft = ConstraintSet.PARENT_ID
                        lp.rightToRight = ConstraintSet.PARENT_ID
                    }
                    if (i == 2)
                        lp.rightToRight = ConstraintSet.PARENT_ID
                    lp.topToTop = ConstraintSet.PARENT_ID
                } else {
                    lp.leftToLeft = id - 15
                    lp.rightToRight = id - 15
                    lp.topToBottom = id - 15
                }
                lp.setMargins(0, GDisplay.dip2px(this, 10f), 0, 0)
                this.imgCntView?.addView(imgView, lp)
                val del = ImageView(this)
                del.setImageResource(R.mipmap.delete)
                val delLP = ConstraintLayout.LayoutParams(
                    GDisplay.dip2px(this, 25f),
                    GDisplay.dip2px(
                        this,
                        25f
                    )
                )
                // The delete icon is pinned to the top-right corner of its picture cell.
                delLP.rightToRight = id
                delLP.topToTop = id
                this.imgCntView?.addView(del, delLP)
                // The captured index stays correct because every removal rebuilds the grid with
                // fresh indexes.
                del.setOnClickListener { delImg(i) }
            }
        }else{
            this.imgCntView?.visibility = View.GONE
        }
    }
    fun delImg(idx:Int){
        this.imgs.removeAt(idx)
        makeImgCntView()
    }

    /**
     * The text is checked before the zone, so only the first missing field is reported.
     */
    fun doPublish(){
        val content = this.contentInput?.text.toString()
        if(TextUtils.isEmpty(content)){
            GPub.showMsg("请输入内容")
            return
        }
        if(this.zoneId==0){
            GPub.showMsg("请选择发布的圈子")
            return
        }
        this.showLoading()
        // The loading indicator stays shown while waiting; the later call from didUpload passes
        // the checks again and then sends the request.
        if(this.imgs.size>0&&uploadAll==false){
            this.publishAuto = true
            return
        }
        // The screen closes only on success, and the server message is shown in both cases.
        val completion = {res:NetRev<Map<String, Any>> ->
            this.dismissLoading()
            if(res.isOK){
                this.finish()
            }
            GPub.showMsg(res.msg)
        }
        UserNetAction.addImgTweet(GPub.user.much_id,this.zoneId,this.actionId,this.imgs,content,completion)
    }
}
