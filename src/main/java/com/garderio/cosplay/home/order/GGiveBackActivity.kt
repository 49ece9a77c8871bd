/*
 * Builds the screen for returning a rented item. It shows the item's name, image, purchase time
 * and size from the intent extras. It collects a courier name, a tracking number, an optional
 * remark and one photo. Submitting takes two chained network calls: the photo is uploaded first,
 * and the URL it returns is passed with the form fields to giveBack. The loading indicator stays
 * up across both calls. On success the screen posts a notification and closes.
 */
package com.garderio.cosplay.home.order

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.luck.picture.lib.entity.LocalMedia
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.tools.GlideHelper
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GNotificationCenter
import com.garderio.qmlkit.view.GImageView

import java.io.File

class GGiveBackActivity: BaseActivity() {

    var id: Int = 0
    var name: String = ""
    var imgUrl: String = ""
    var time: String = ""
    var size: String = ""

    var expressNameInput: EditText? = null
    var expressNoInput: EditText? = null
    var remarkInput: EditText? = null

    var imgView: ImageView? = null

    /**
     * Set only by didPickedImages. pubAction will not submit while it is null, and this file is
     * uploaded before the return request is sent.
     */
    var imgFile: File? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_give_back)

        val navBar = findViewById<GMainNavBar>(R.id.navBar)
        navBar?.getBack()?.setOnClickListener {
            finish()
        }

        val bundle = intent.extras
        if (bundle != null) {
            // The extras fill id and the display fields. Without a bundle they keep their
            // defaults, so id stays 0.
            id = bundle.getInt("id")
            name = bundle.getString("name", "")
            imgUrl = bundle.getString("imgUrl", "")
            time = bundle.getString("time", "")
            size = bundle.getString("size", "")
        }

        val goodsImgView = findViewById<GImageView>(R.id.goodsImgView)
        GlideHelper.CreatedGlide().load(imgUrl).into(goodsImgView)

        findViewById<TextView>(R.id.nameLa)?.text = name
        findViewById<TextView>(R.id.timeLa)?.text = "购买时间：$time"
        findViewById<TextView>(R.id.sizeLa)?.text = "码数：$size"

        findViewById<TextView>(R.id.pubBtn)?.setOnClickListener {
            pubAction()
        }

        expressNameInput = findViewById(R.id.expressNameInput)
        expressNoInput = findViewById(R.id.expressNoInput)
        remarkInput  = findViewById(R.id.remarkInput)

        imgView = findViewById(R.id.imgView)
        imgView?.setOnClickListener {
            showImagePicker(1)
        }
    }

    /**
     * Only the first picked image is used. Its compressed path sets the preview and also becomes
     * the file uploaded later. A null or empty list leaves any earlier choice in place.
     */
    override fun didPickedImages(images: List<LocalMedia>?) {
        if (images != null && images.size > 0) {
            val first = images[0]
            val imgPath = first.compressPath ?: ""
            GlideHelper.CreatedGlide().load(imgPath).into(imgView!!)
            imgFile = File(imgPath)
        }
    }


    /**
     * Checks the courier name, then the tracking number, then the photo, and stops at the first
     * one that fails. The remark is never checked. The loading indicator started here is dismissed
     * either when the upload fails or in doPub's callback, so both paths must keep that pairing.
     */
    fun pubAction() {

        val expressName = expressNameInput?.text.toString()
        if (TextUtils.isEmpty(expressName)) {
            GPub.showMsg("请输入快递公司名称")
            return
        }

        val expressNo = expressNoInput?.text.toString()
        if (TextUtils.isEmpty(expressNo)) {
            GPub.showMsg("请输入快递单号")
            return
        }

        if (imgFile == null) {
            GPub.showMsg("请上传归还照片")
            return
        }

        showLoading()
        // The server call needs a URL rather than a local file, so the photo must be uploaded
        // before giveBack can be sent.
        UserNetAction.uploadImg(imgFile!!) { dataWrapper ->
            if (dataWrapper.isOK) {
                val imgUrl = dataWrapper.url
                this.doPub(imgUrl)
            } else {
                dismissLoading()
                GPub.showMsg(dataWrapper.msg)
            }
        }
    }

    /**
     * Rereads the input fields instead of taking them as arguments, so any text edited while the
     * upload ran is what gets sent.
     */
    fun doPub(url: String) {
        val expressName = expressNameInput?.text.toString()
        val expressNo = expressNoInput?.text.toString()
        val remark = remarkInput?.text.toString()

        UserNetAction.giveBack(GPub.getUser().much_id, id, url, expressName, expressNo, remark) { dataWrapper ->
            this.dismissLoading()
            if (dataWrapper.isOK) {

                // Broadcast by name so other screens listening for it can react. It is posted
                // before finish closes this screen.
                GNotificationCenter.defaultCenter().postNotification("GOODS_GIVE_BACK_SUCCESS")

                finish()
            }

            // Shown after both success and failure, so the user always sees the server's reply.
            GPub.showMsg(dataWrapper.msg)
        }
    }

}
