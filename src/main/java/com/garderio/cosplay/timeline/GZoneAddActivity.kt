/*
 * A form screen for creating a zone: it collects a name, a needle chosen from GNeedleHolder's
 * cached list, a description, one picked image, a reason and two switches. On create it binds the
 * views and starts loading all needles, and closes itself if that load fails. Publishing checks
 * the fields in a fixed order, uploads the image, then sends addZone with the returned url. One
 * loading indicator covers both network calls and is dismissed on upload failure or when addZone
 * replies.
 */
package com.garderio.cosplay.timeline

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.contrarywind.adapter.WheelAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.dialog.GPickViewDialog
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.timeline.holder.GNeedleHolder
import com.garderio.cosplay.tools.GlideHelper
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GRead
import com.garderio.qmlkit.view.GSwitch

import java.io.File

class GZoneAddActivity : BaseActivity() {

    var navBar: GMainNavBar?=null
    var nameInput:EditText?=null
    var needleView:RelativeLayout?=null
    var needleNameLa:TextView?=null
    var descInput:EditText?=null
    var imgView:ImageView?=null
    var reasonInput:EditText?=null
    var makeOwnSwitch:GSwitch?=null
    var permissionSwitch:GSwitch?=null
    var pubBtn:TextView?=null

    /**
     * Zero means no needle has been picked yet, and doAddZone refuses to publish while it stays
     * zero.
     */
    var needleId = 0
    /**
     * Set only in didPickedImages, and it must be non-null before publishing.
     */
    var imgFile:File?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_zone_add)

        navBar = findViewById(R.id.navBar)
        navBar?.back?.setOnClickListener { finish() }
        nameInput = findViewById(R.id.nameInput)
        needleView = findViewById(R.id.needleView)
        needleNameLa = findViewById(R.id.needleNameLa)
        descInput = findViewById(R.id.descInput)
        imgView = findViewById(R.id.imgView)
        reasonInput = findViewById(R.id.reasonInput)
        makeOwnSwitch = findViewById(R.id.makeOwnSwitch)
        permissionSwitch = findViewById(R.id.permissionSwitch)
        pubBtn = findViewById(R.id.pubBtn)

        loadData()

        pubBtn?.setOnClickListener { doAddZone() }
        needleView?.setOnClickListener {  showNeedleSelectView() }
        imgView?.setOnClickListener { showImagePicker(1) }
    }

    public fun loadData(){
        showLoading()
        // The callback only reports success. The needle list itself is read later from
        // GNeedleHolder's no-argument getAllNeedles.
        GNeedleHolder.getAllNeedles(object : GNeedleHolder.OnGetNeedleListener{
            override fun didGetAllNeedles(success: Boolean) {
                dismissLoading()
                if(!success){
                    finish()
                }
            }
        })
    }

    fun showNeedleSelectView(){
        val list = ArrayList<String>()
        // Names are added in the same order as getAllNeedles(), so the wheel index maps straight
        // back to a needle in didSelectNeedle. An empty list gives the range 0..-1, so the loop
        // runs zero times.
        for (i in 0..(GNeedleHolder.getAllNeedles().size-1)){
            val needle = GNeedleHolder.getAllNeedles()[i]
            list.add(GRead.getStr("name",needle))
        }
        val view = GPickViewDialog(this)
        view.adaper = object :WheelAdapter<String>{
            override fun indexOf(o: String?): Int {
                return list.indexOf(o)
            }

            override fun getItemsCount(): Int {
                return list.size
            }

            override fun getItem(index: Int): String {
                return list[index]
            }

        }
        view.didSelect = { didSelectNeedle(it) }
        view.show()
    }

    fun didSelectNeedle(index:Int){
        // Indexes the same cached list the names came from, so it relies on that list not changing
        // while the dialog is open.
        val needle = GNeedleHolder.getAllNeedles()[index]
        needleId = GRead.getInt("id",needle)
        needleNameLa?.text = GRead.getStr("name",needle)

    }

    override fun didPickedImages(imgsList: MutableList<LocalMedia>?) {
        if(imgsList != null && imgsList.size>0){
            // Only the first picked item is used. A null compressPath becomes an empty string
            // before loading it and wrapping it in a File.
            var s = imgsList.get(0)?.compressPath
            if(s == null){
                s =""
            }
            GlideHelper.CreatedGlide().load(s).into(imgView!!)
            imgFile = File(s)
        }
    }

    fun doAddZone(){
        // name desc headImg reason makeOwn permission
        val name = nameInput?.text.toString()
        // Checks run as name, needle, description, image, reason. Only the first failing check
        // shows its message before returning.
        if(TextUtils.isEmpty(name)){
            GPub.showMsg("请填写名称")
            return
        }
        if(needleId ==0){
            GPub.showMsg("请选择归属广场")
            return
        }
        val desc = descInput?.text.toString()
        if(TextUtils.isEmpty(desc)){
            GPub.showMsg("请填写简介")
            return
        }
        if(imgFile == null){
            GPub.showMsg("请上传一张头像")
            return
        }
        val reason = reasonInput?.text.toString()
        if(TextUtils.isEmpty(reason)){
            GPub.showMsg("请填写申请原因")
            return
        }

        // The indicator stays visible through the upload and is dismissed either here on failure
        // or in doAdd's callback.
        showLoading()
        UserNetAction.uploadImg(imgFile!!){
            if(it.isOK){
                val url = it.url
                doAdd(url)
            }else{
                dismissLoading()
                GPub.showMsg(it.msg)
            }
        }

    }

    fun doAdd(url:String){
        // The inputs are read again at send time, so edits made during the upload are what get
        // sent.
        val name = nameInput?.text.toString()
        val desc = descInput?.text.toString()
        val reason = reasonInput?.text.toString()
        // If a switch is missing, makeOwn falls back to true and permission to false.
        val makeOwn = makeOwnSwitch?.isOn()?:true
        val permission = permissionSwitch?.isOn()?:false

        UserNetAction.addZone(GPub.getUser().much_id,needleId,name,desc,reason,url,makeOwn,permission){
            dismissLoading()
            // The server message is shown in both cases. On success the screen finishes first.
            if(it.isOK){
                finish()
            }
            GPub.showMsg(it.msg)
        }
    }

}
