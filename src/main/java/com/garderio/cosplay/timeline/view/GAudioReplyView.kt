/*
 * A compound view for recording a voice reply with a long press, previewing it and publishing it
 * to the post identified by tId. A long press on recordBtn starts recording on the shared
 * AudioRecordManager, and releasing the press stops it. The AudioRecordListener then passes the
 * finished file to hasFinishedRecord, which stores its Uri and measures its length in seconds.
 * Tapping pubBtn uploads the file, then posts a reply with the returned url, time and tId. On
 * success it calls dismissHandle, so callers should set activity, tId and dismissHandle before the
 * user publishes.
 */
package com.garderio.cosplay.timeline.view

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lqr.audio.AudioPlayManager
import com.lqr.audio.AudioRecordManager
import com.lqr.audio.IAudioPlayListener
import com.lqr.audio.IAudioRecordListener
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.UserNetAction
import com.garderio.qmlkit.view.GImgLabel

import java.io.File

class GAudioReplyView : ConstraintLayout {
    var tId = 0
    var activity : BaseActivity ?= null
    var recordBtn : GImgLabel ?= null
    var pubBtn: TextView? = null
    var audioTimeLa: TextView? = null
    var audioPreview: RelativeLayout? = null
    var audioUri : Uri ?= null
    var time = 0
    var userId = 0
    var dismissHandle : (()-> Unit) ?= null
    var isLongPres = false

    /**
     * Throws if context is null, because the non-null value is forced before reaching the
     * superclass.
     */
    constructor(context: Context?) : super(context!!) {
        loadView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadView(context)
    }


    fun loadView(context: Context){
        LayoutInflater.from(context).inflate(R.layout.view_audio_reply_view, this)
        recordBtn = findViewById(R.id.recordBtn)
        pubBtn = findViewById(R.id.pubBtn)
        audioTimeLa = findViewById(R.id.audioTimeLa)
        audioPreview = findViewById(R.id.audioPreview)

        // Returning false leaves the long click unconsumed, so Android still delivers the click
        // below when the finger lifts.
        recordBtn?.setOnLongClickListener {
            isLongPres = true
            startRecord()

            return@setOnLongClickListener false
        }

        // Releasing after a long press ends the recording
        recordBtn?.setOnClickListener {
            if (isLongPres){
                endRecord()
            }
        }

        audioPreview?.setOnClickListener {
            playAudio()
        }

        // This sets the limit on the shared singleton, so it applies to every user of
        // AudioRecordManager.
        AudioRecordManager.getInstance(context).maxVoiceDuration = 60
        pubBtn?.setOnClickListener {
            tryToReply()
        }
    }

    fun playAudio(){
        audioUri?.let {
            AudioPlayManager.getInstance().startPlay(context, it,
                object : IAudioPlayListener {
                    override fun onStart(uri: Uri?) {

                    }

                    override fun onStop(uri: Uri?) {

                    }

                    override fun onComplete(uri: Uri?) {

                    }
                })

        }
    }

    /**
     * Upload and reply run in sequence: the loading indicator stays up until doReply's callback or
     * an upload failure hides it.
     */
    fun tryToReply(){
        if (audioUri == null){
            GPub.showMsg("语音内容不能为空")
            return
        }

        activity?.showLoading()

        UserNetAction.uploadAudio(audioUri?.path ?: ""){
            if (it.isOK()){
                doReply(it.url)
            }
            else{
                activity?.dismissLoading()
                GPub.showMsg(it.msg)
            }
        }
    }

    /**
     * Hides the loading indicator and shows the server message whatever the result; the view is
     * dismissed only on success.
     */
    fun doReply(url: String){
        UserNetAction.replyTweetAudio(GPub.user.much_id, tId,  time,  url){
            activity?.dismissLoading()
            GPub.showMsg(it.msg)
            if (it.isOK()){
                dismissHandle?.invoke()
            }
        }
    }

    fun endRecord(){
        AudioRecordManager.getInstance(context).stopRecord()
    }

    fun startRecord(){
        // Clearing the Uri makes tryToReply refuse to publish until onFinish delivers the new
        // recording.
        audioUri = null

        //录音监听
        AudioRecordManager.getInstance(context).setAudioRecordListener(AudioRecordListener())

        val file = File(context.filesDir, "audio")
        if (! file.exists()) {
            file.mkdirs()
        }
        // Recordings are written under the app's private files directory, in an audio folder
        // created on first use.
        AudioRecordManager.getInstance(context).setAudioSavePath(file.absolutePath)
        AudioRecordManager.getInstance(context).startRecord()
    }

    /**
     * A null uri leaves audioUri null and keeps the previous time and label.
     */
    fun hasFinishedRecord(uri: Uri?){
        audioUri = uri

        uri?.let {
            val player = MediaPlayer()
            player.setDataSource(context, audioUri!!)
            player.prepare()
            // MediaPlayer reports milliseconds, and integer division truncates, so 4700 ms gives 4
            // and the label shows 4".
            time = player.duration / 1000
            player.release()
            audioTimeLa?.text = time.toString() + "\""
        }
    }

    /**
     * An inner class so its callbacks can reach the view's state; only the short-recording and
     * finish callbacks do anything.
     */
    inner class AudioRecordListener :  IAudioRecordListener{
        override fun setAudioShortTipView() {
            GPub.showMsg("录音太短")
        }

        override fun setTimeoutTipView(counter: Int) {

        }

        override fun onStartRecord() {

        }

        override fun onFinish(audioPath: Uri?, duration: Int) {

            Log.e("Uri","" + audioPath)

            hasFinishedRecord(audioPath)
        }

        override fun destroyTipView() {

        }

        override fun setRecordingTipView() {

        }

        override fun setCancelTipView() {

        }

        override fun initTipView() {

        }

        override fun onAudioDBChanged(db: Int) {

        }
    }
}
