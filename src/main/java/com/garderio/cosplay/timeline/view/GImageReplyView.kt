/*
 * Lets the user reply to an item with text and an optional image. Tapping the image asks the host
 * activity to show a picker. The picked result comes back through didSelectImgs, which shows a
 * preview and keeps the file. The publish button checks the text, uploads the kept image if there
 * is one, and then posts the reply for tId with the resulting URL. The caller must set activity,
 * tId and dismissHandle before the user acts.
 */
package com.garderio.cosplay.timeline.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.luck.picture.lib.entity.LocalMedia
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.tools.GlideHelper

import java.io.File

class GImageReplyView : ConstraintLayout {

    /**
     * When null, the picker and the loading indicator are skipped through the safe calls.
     */
    var activity: BaseActivity? = null
    var contentInput: EditText? = null
    var userId = 0
    /**
     * Target id sent with the reply; it stays 0 unless the caller assigns it.
     */
    var tId = 0
    var imgView: ImageView? = null
    var imgPubBtn: TextView? = null
    /**
     * Set only by didSelectImgs; when non-null, tryToReply uploads it before replying, and it is
     * not cleared afterwards.
     */
    var imgFile: File? = null
    var dismissHandle: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        loadView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        loadView(context)
    }

    fun loadView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_image_reply_view, this)
        contentInput = this.findViewById(R.id.contentInput)
        imgView = this.findViewById(R.id.imgView)
        imgPubBtn = this.findViewById(R.id.imgPubBtn)
        imgView?.setOnClickListener { showImagePicker() }
        imgPubBtn?.setOnClickListener { tryToReply() }
    }

    fun showImagePicker() {
        activity?.showImagePicker(1)
    }

    fun didSelectImgs(imgsList: List<LocalMedia?>?) {
        // Only the first entry is used; a null or empty list leaves the preview and imgFile
        // unchanged.
        if ((imgsList?.size ?: 0) > 0) {
            var path = imgsList?.get(0)?.compressPath
            // A null compressPath becomes an empty path.
            path = path ?: ""
            GlideHelper.CreatedGlide().load(path).into(imgView!!)
            imgFile = File(path)
        }
    }

    fun tryToReply() {
        // The text is checked before loading starts, so empty text only shows the message.
        if (TextUtils.isEmpty(contentInput?.text.toString())) {
            GPub.showMsg("回复内容不能为空")
            return
        }
        // Loading is dismissed either in the upload failure branch or in doReply's callback.
        activity?.showLoading()
        if (imgFile != null) {
            // The reply waits for the upload; its URL becomes the reply's image.
            UserNetAction.uploadImg(imgFile!!) {
                if (it.isOK()) {
                    val imageUrl = it.url
                    doReply(imageUrl)
                } else {
                    activity?.dismissLoading()
                    GPub.showMsg(it.msg)
                }
            }
        } else {
            // Without an image, the reply is sent with an empty URL.
            doReply("")
        }
    }

    fun doReply(imgUrl: String) {
        val text = contentInput?.text.toString()
        // The sender id comes from GPub.user.much_id, not from the userId field.
        UserNetAction.replyTweetImg(GPub.user.much_id, tId, text, imgUrl) {
            activity?.dismissLoading()
            GPub.showMsg(it.msg)
            // The server message shows in both cases, but the view is dismissed only on success.
            if (it.isOK()) {
                dismissHandle?.invoke()
            }
        }
    }

}
