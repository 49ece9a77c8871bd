/*
 * Builds a screen for posting a text with a chosen circle, up to nine images and a voice recording
 * of at most 60 seconds. Picked images start uploading at once, and each upload reports back
 * through didUpload. didUpload recomputes uploadAll and, if a publish was held back through
 * publishAutoand every image now has a url, calls doPublish again. doPublish checks the inputs,
 * uploads the audio file and passes the returned url to doPublishAudio, which creates the post.
 * imgs, uploadAll, publishAuto, audioUri and time are the state these steps share.
 */
package com.garderio.cosplay.timeline.publish

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lqr.audio.AudioPlayManager
import com.lqr.audio.AudioRecordManager
import com.lqr.audio.IAudioPlayListener
import com.lqr.audio.IAudioRecordListener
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
import com.garderio.qmlkit.view.GImgLabel

import java.io.File
import java.util.ArrayList

class GPublishAudioActivity : BaseActivity() {

    /**
     * Parsed from the JSON "action" extra; stays null when the extra is missing or fails to parse,
     * and the page then acts as a plain publish.
     */
    var actionInfo: Map<String, *>? = null
    /**
     * Read from the action's "id" and passed to addAudioTweet; null when there is no action.
     */
    var actionId: Int? = null
    var navBar: GMainNavBar? = null
    var zoneView: RelativeLayout? = null
    var contentInput: EditText? = null
    var imgView: ImageView? = null
    var zoneNameLa: TextView? = null
    var imgPubBtn: TextView? = null
    var imgCntView: ConstraintLayout? = null
    /**
     * Order matches the grid positions drawn by makeImgCntView, so the delete buttons can refer to
     * holders by index.
     */
    var imgs: MutableList<GImgHolder> = ArrayList()
    /**
     * 0 means no circle has been picked, and doPublish refuses to go on.
     */
    var zoneId = 0
    /**
     * Set true only after didUpload finds a url on every holder; set false again whenever new
     * images are added.
     */
    var uploadAll = false
    /**
     * Set when publishing is asked for while uploads are still pending, so that the upload
     * callbacks finish the publish.
     */
    var publishAuto = false

    var recordBtn: GImgLabel? = null
    var audioTimeLa: TextView? = null
    var audioPreview: RelativeLayout? = null
    /**
     * The click handler ends a recording only after a long press has started one.
     */
    var isLongPres = false
    /**
     * Null until a recording finishes; cleared when each new recording starts, so doPublish stays
     * blocked until onFinish delivers a uri.
     */
    var audioUri: Uri? = null
    /**
     * Recording length in whole seconds, sent with the post and shown in the label.
     */
    var time = 0

    var protocolView: LinearLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_publish_audio)

        navBar = findViewById(R.id.navBar)
        navBar?.back?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        val intent = getIntent()
        val bundle = intent.getExtras()
        val actStr = bundle?.getString("action") ?: ""
        if (actStr.length > 0) {
            try {
                val gson = com.google.gson.Gson()
                // Any parse error is swallowed and leaves actionInfo null.
                actionInfo = gson.fromJson(actStr,object : com.google.gson.reflect.TypeToken<Map<String, *>>() {}.type)
                if (actionInfo != null) {
                    actionId = GRead.getInt("id", actionInfo)
                }
            } catch (e: Exception) {
            }
        }
        if (actionInfo == null) {
            navBar?.setTitle("发布")
        } else {
            val action = GRead.getStr("title", actionInfo)
            navBar?.setTitle("发布到活动-" + action)
        }

        zoneView = findViewById(R.id.zoneView)
        zoneView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val dialog = GMyZoneDialog(this@GPublishAudioActivity)
                // Picking a circle in the dialog updates the zone and closes the dialog.
                dialog.didSelect = fun (info: Map<String, *>) {
                    didSelectZone(info)
                    dialog.dismiss()
                }
                dialog.show()
            }
        })

        contentInput = findViewById(R.id.contentInput)
        imgView = findViewById(R.id.imgView)
        zoneNameLa = findViewById(R.id.zoneNameLa)
        imgPubBtn = findViewById(R.id.imgPubBtn)
        imgCntView = findViewById(R.id.imgCntView)
        imgPubBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                doPublish()
            }
        })
        imgView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Limits the picker to the free slots out of nine; with 4 images held, at most 5
                // more can be picked.
                showImagePicker(9 - imgs.size)
            }
        })

        recordBtn = findViewById(R.id.recordBtn)
        audioTimeLa = findViewById(R.id.audioTimeLa)
        audioPreview = findViewById(R.id.audioPreview)
        // Returning false leaves the press unconsumed, so Android still delivers a click when the
        // finger lifts, and that click ends the recording.
        recordBtn?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {

                isLongPres = true
                startRecord()
                return false
            }
        })
        recordBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isLongPres) {
                    endRecord()
                }
            }
        })
        audioPreview?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                playAudio()
            }
        })
        // Limits each recording to 60 seconds.
        AudioRecordManager.getInstance(this).setMaxVoiceDuration(60)

        protocolView = findViewById(R.id.protocolView)
        protocolView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@GPublishAudioActivity, GPublishNoticeActivity::class.java)
                startActivity(intent)
            }
        })
    }

    /**
     * Does nothing until a recording exists; the playback callbacks are left empty.
     */
    fun playAudio() {
        if (audioUri != null) {
            AudioPlayManager.getInstance().startPlay(this, audioUri!!, object : IAudioPlayListener {
                override fun onStart(uri: Uri?){}
                override fun onStop(uri: Uri?){}
                override fun onComplete(uri: Uri?){}
            })
        }
    }

    fun endRecord() {
        AudioRecordManager.getInstance(this).stopRecord()
    }
    /**
     * Clears the old uri first, so a recording that is too short or fails never leaves a stale
     * file ready to publish. The audio folder under filesDir is created before it is set as the
     * save path.
     */
    fun startRecord() {
        audioUri = null
        AudioRecordManager.getInstance(this).setAudioRecordListener(AudioRecordListener())
        val wavFolderPath = File(filesDir, "audio")
        if (!wavFolderPath.exists()) {
            wavFolderPath.mkdirs()
        }
        val path = wavFolderPath.absolutePath
        AudioRecordManager.getInstance(this@GPublishAudioActivity).setAudioSavePath(path)
        AudioRecordManager.getInstance(this@GPublishAudioActivity).startRecord()
    }

    /**
     * Takes the duration from a short-lived MediaPlayer that is prepared synchronously and then
     * released. Integer division drops the fraction: 4700 ms gives 4 and the label shows 4". A
     * null uri leaves the label unchanged.
     */
    fun hasFinishedRecord(audioPath: Uri?) {
        audioUri = audioPath
        if (audioUri != null) {
            val mediaPlayer = MediaPlayer()

            mediaPlayer.setDataSource(this, audioUri!!)
            mediaPlayer.prepare()
            time = mediaPlayer.duration / 1000
            mediaPlayer.release()
            audioTimeLa?.setText("" + time + "\"")
        }
    }

    fun didSelectZone(info: Map<String, *>) {
        zoneNameLa?.setText(GRead.getStr("realm_name", info))
        zoneId = GRead.getInt("id", info)
    }

    /**
     * Turns each picked item into a holder for its compressed path and starts that holder's
     * upload.
     */
    override fun didPickedImages(imgsList: List<LocalMedia>?) {
        super.didPickedImages(imgsList)
        val imgsCnt = imgsList?.size ?: 0
        if (imgsCnt > 0) {
            // the new images have no url yet
            uploadAll = false
            for (i in 0 .. imgsCnt - 1) {
                val imgInfo = imgsList!![i]
                val imgPath = imgInfo?.getCompressPath() ?: ""
                val imgHolder = GImgHolder()
                imgHolder.filePath = imgPath
                imgHolder.didUpdataFinish = fun (success: Boolean) {
                    // The index is looked up when the callback runs, because deletions may have
                    // shifted positions by then; a holder that was removed gives -1.
                    didUpload(imgs.indexOf(imgHolder), success)
                }
                imgHolder.doUpload()
                imgs.add(imgHolder)
            }
            makeImgCntView()
        }
    }

    /**
     * A failed upload removes its holder, if it is still listed, and redraws the grid. Every case
     * then rescans all holders. With three images and two urls, uploadAll becomes false; an empty
     * list makes it true.
     */
    fun didUpload(idx: Int, success: Boolean) {
        if (!success) {
            GPub.showMsg("上传失败")
            if (idx >= 0) {
                imgs.removeAt(idx)
            }
            makeImgCntView()
        }
        // 查看是否所有图像上传完毕 (after a failure, the images left may all have their urls now)
        uploadAll = true
        for (i in 0 .. imgs.size - 1) {
            val imgInfo = imgs[i]
            if (TextUtils.isEmpty(imgInfo.url)) {
                uploadAll = false
                break
            }
        }
        if (uploadAll && publishAuto) {
            doPublish()
        }
    }
    /**
     * Rebuilds the whole grid on every change: 80dp tiles, three to a row, each with a delete
     * badge.
     */
    fun makeImgCntView() {
        if (imgs.size > 0) {
            imgCntView?.setVisibility(View.VISIBLE)
            imgCntView?.removeAllViews()

            val imgCnt = imgs.size
            for (i in 0 .. imgCnt - 1) {
                // ids are 5 apart; images after the first row anchor to the one three positions earlier
                val imgTag = 3407907 + i * 5
                val imgInfo = imgs[i]
                val imgView = GImageLoader(this)
                imgView.id = imgTag
                imgView.borderRadius = GDisplay.dip2px(this, 5f)
                GlideHelper.CreatedGlide().load(imgInfo.filePath).into(imgView.imageView);

                val imgLayoutParam = ConstraintLayout.LayoutParams(GDisplay.dip2px(this, 80f), GDisplay.dip2px(this, 80f))
                // First row: i=0 is pinned left, i=1 is centred by pinning both sides, and i=2 is
                // pinned right.
                if (i / 3 == 0) {
                    if (i == 0) {
                        imgLayoutParam.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    if (i == 1) {
                        imgLayoutParam.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                        imgLayoutParam.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    if (i == 2) {
                        imgLayoutParam.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    imgLayoutParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    imgLayoutParam.leftToLeft = imgTag - 15
                    imgLayoutParam.rightToRight = imgTag - 15
                    imgLayoutParam.topToBottom = imgTag - 15
                }
                imgLayoutParam.setMargins(0, GDisplay.dip2px(this, 10f), 0, 0)
                imgCntView?.addView(imgView, imgLayoutParam)

                val delImgView = ImageView(this)
                delImgView.setImageResource(R.mipmap.delete)
                val delImgLayoutParam = ConstraintLayout.LayoutParams(GDisplay.dip2px(this, 25f), GDisplay.dip2px(this, 25f))
                delImgLayoutParam.rightToRight = imgTag
                // Places the badge on the top-right corner of its own image.
                delImgLayoutParam.topToTop = imgTag
                imgCntView?.addView(delImgView, delImgLayoutParam)

                delImgView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The captured i stays valid because each deletion rebuilds the grid and
                        // its listeners.
                        delImg(i)
                    }
                })
            }
        } else {
            imgCntView?.setVisibility(View.GONE)
        }
    }

    fun delImg(idx: Int) {
        imgs.removeAt(idx)
        makeImgCntView()
    }

    /**
     * The checks run in order (text, circle, audio), and the first one that fails shows a message
     * and stops.
     */
    fun doPublish() {
        if (TextUtils.isEmpty(contentInput?.getText().toString())) {
            GPub.showMsg("请输入内容")
            return
        }
        if (zoneId == 0) {
            GPub.showMsg("请选择发布的圈子")
            return
        }
        if (audioUri == null) {
            GPub.showMsg("语音内容不能为空")
            return
        }

        showLoading()
        // When uploads are pending, the loading indicator stays up and publishAuto lets didUpload
        // call this method again once all urls exist.
        if (imgs.size > 0 && !uploadAll) {
            publishAuto = true
            return
        }
        // The uri's path is used as a local file path for the upload; on success its url goes on
        // to doPublishAudio.
        UserNetAction.uploadAudio(audioUri?.getPath() ?: "", fun (revObj: NetRev<Map<String, Any>>) {
            if (revObj.isOK) {
                val audioUrl = revObj.url
                doPublishAudio(audioUrl)
            } else {
                dismissLoading()
                GPub.showMsg(revObj.msg)
            }
        })
    }
    /**
     * Hides the loading indicator whatever the outcome and shows the server message in both cases;
     * the screen closes only on success.
     */
    fun doPublishAudio(url: String) {
        val content = contentInput?.getText().toString()
        UserNetAction.addAudioTweet(GPub.user.much_id, zoneId, actionId, imgs, content, time, url, object : Function1<NetRev<Map<String, Any>>, Unit> {
            override fun invoke(revObj: NetRev<Map<String, Any>>) {
                dismissLoading()
                if (revObj.isOK) {
                    finish()
                }
                GPub.showMsg(revObj.msg)
            }
        })
    }
    /**
     * Only the short-recording tip and onFinish do anything; the other callbacks are empty.
     */
    inner class AudioRecordListener: IAudioRecordListener {
        override fun onStartRecord() {}

        override fun initTipView() {}

        override fun setRecordingTipView() {}

        override fun setCancelTipView() {}

        override fun setTimeoutTipView(counter: Int) {}

        override fun setAudioShortTipView() {
            GPub.showMsg("录音太短")
        }

        override fun destroyTipView() {}

        /**
         * The duration argument is ignored, and hasFinishedRecord measures the file again.
         */
        override fun onFinish(audioPath: Uri?, duration: Int) {
            Log.e("Uri", "" + audioPath)
            hasFinishedRecord(audioPath)
        }

        override fun onAudioDBChanged(db: Int) {}

    }
}
