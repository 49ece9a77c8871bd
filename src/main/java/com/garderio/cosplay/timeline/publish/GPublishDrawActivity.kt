/*
 * Provides a screen where the user draws a picture in one of eight colours, writes text, picks a
 * zone and publishes both, optionally tied to an activity passed in as a JSON extra. onCreate
 * parses that extra, sets the title and wires the palette, clear, zone and publish controls. The
 * publish button runs doPublish, which validates input and renders the drawing to a PNG with
 * saveDrawView. It then uploads the file with UserNetAction.uploadImg, and doPublishDraw posts the
 * returned URL with the text. zoneId, set by didSelectZone, and actionId, set from the extra, are
 * the state shared along this path.
 */
package com.garderio.cosplay.timeline.publish

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.qmlkit.tools.GRead

import java.io.File
import java.io.FileOutputStream

class GPublishDrawActivity : BaseActivity() {

    var navBar: GMainNavBar? = null

    /**
     * Stays null when the "action" extra is absent, empty or fails to parse, which puts the screen
     * in plain publish mode.
     */
    var actionInfo: Map<String, Any>? = null
    /**
     * Null unless an activity was passed in, and it is sent as-is to addDrawTweet.
     */
    var actionId: Int? = null

    var protocolView: LinearLayout? = null

    var drawView: GDrawView? = null

    var blackView: View? = null
    var blueView: View? = null
    var greenView: View? = null
    var orangeView: View? = null
    var redView: View? = null
    var yellowView: View? = null
    var purpleView: View? = null
    var pinkView: View? = null

    var contentInput: EditText? = null

    var clearBtn: TextView? = null
    var imgPubBtn: TextView? = null

    var zoneView: RelativeLayout? = null
    var zoneNameLa: TextView? = null
    /**
     * Zero means no zone has been chosen yet, so doPublish refuses to continue until didSelectZone
     * replaces it.
     */
    var zoneId: Int = 0

    /**
     * Filled in onCreate in palette order, from index 0 black to index 7 pink, which the colour
     * views' listeners index directly.
     */
    var colorList: Array<Int> = arrayOf<Int>()

    var colorView: ConstraintLayout? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_publish_draw)

        this.navBar = findViewById(R.id.navBar)
        navBar?.back?.setOnClickListener {
            this.finish()
        }

        // A missing extra becomes an empty string, so parsing is skipped instead of attempted on
        // null.
        val param = intent.extras?.getString("action") ?: ""
        if (param.length > 0) {
            try {
                // Any exception here is swallowed, so malformed JSON leaves actionInfo null and
                // the default title is used.
                this.actionInfo = Gson().fromJson(param, object : TypeToken<Map<String, Any>>() {}.type)
                if (actionInfo != null) {
                    actionId = GRead.getInt("id", actionInfo!!)
                }
            } catch (e: Exception) {
            }
        }

        if (actionInfo == null) {
            navBar?.setTitle("发布")
        } else {
            val title = GRead.getStr("title", actionInfo!!)
            navBar?.setTitle("发布到活动-" + title)
        }

        // On API 23 and later the two-argument getColor is used with a null theme, and older
        // versions fall back to the one-argument form; both branches yield the same eight colours
        // in the same order.
        colorList =
            if (Build.VERSION.SDK_INT >= 23) (arrayOf<Int>(
                resources.getColor(R.color.drawBlack, null),
                resources.getColor(R.color.drawBlue, null),
                resources.getColor(R.color.drawGreen, null),
                resources.getColor(R.color.drawOrange, null),
                resources.getColor(R.color.drawRed, null),
                resources.getColor(R.color.drawYellow, null),
                resources.getColor(R.color.drawPurple, null),
                resources.getColor(R.color.drawPink, null)
            ))
            else (arrayOf<Int>(
                resources.getColor(R.color.drawBlack),
                resources.getColor(R.color.drawBlue),
                resources.getColor(R.color.drawGreen),
                resources.getColor(R.color.drawOrange),
                resources.getColor(R.color.drawRed),
                resources.getColor(R.color.drawYellow),
                resources.getColor(R.color.drawPurple),
                resources.getColor(R.color.drawPink)
            ))
        colorView = findViewById(R.id.colorView)
        //protocol
        protocolView = findViewById(R.id.protocolView)
        protocolView?.setOnClickListener {
            val linkIntent = Intent(this, GPublishNoticeActivity::class.java)
            this.startActivity(linkIntent)

        }

        drawView = findViewById(R.id.drawView)

        zoneView = findViewById(R.id.zoneView)
        zoneNameLa = findViewById(R.id.zoneNameLa)
        zoneView?.setOnClickListener {
            val dialog = GMyZoneDialog(this)
            // The callback stores the chosen zone before closing the dialog, so zoneId is already
            // set once the dialog disappears.
            dialog.didSelect = {
                didSelectZone(it)
                dialog.dismiss()
            }
            dialog.show()
        }


        contentInput = findViewById(R.id.contentInput)
        blackView = findViewById(R.id.blackView)
        blackView?.setOnClickListener {
            drawView?.setLineColor(colorList[0])
        }
        blueView = findViewById(R.id.blueView)
        blueView?.setOnClickListener {
            drawView?.setLineColor(colorList[1])
        }
        greenView = findViewById(R.id.greenView)
        greenView?.setOnClickListener {
            drawView?.setLineColor(colorList[2])
        }
        orangeView = findViewById(R.id.orangeView)
        orangeView?.setOnClickListener {
            drawView?.setLineColor(colorList[3])
        }
        redView = findViewById(R.id.redView)
        redView?.setOnClickListener {
            drawView?.setLineColor(colorList[4])
        }
        yellowView = findViewById(R.id.yellowView)
        yellowView?.setOnClickListener {
            drawView?.setLineColor(colorList[5])
        }
        purpleView = findViewById(R.id.purpleView)
        purpleView?.setOnClickListener {
            drawView?.setLineColor(colorList[6])
        }
        pinkView = findViewById(R.id.pinkView)
        pinkView?.setOnClickListener {
            drawView?.setLineColor(colorList[7])
        }

        clearBtn = findViewById(R.id.clearBtn)
        clearBtn?.setOnClickListener {
            drawView?.clear()
        }
        imgPubBtn = findViewById(R.id.imgPubBtn)
        imgPubBtn?.setOnClickListener {
            doPublish()
        }
    }

    /**
     * The label shows the zone's "realm_name", and its "id" becomes the zoneId sent with the post.
     */
    fun didSelectZone(info: Map<String, Any>) {
        zoneNameLa?.text = GRead.getStr("realm_name", info)
        zoneId = GRead.getInt("id", info)
    }

    fun saveDrawView(): File? {
        // drawView must already be laid out with a non-zero size, because createBitmap rejects
        // zero dimensions.
        val bitmap = Bitmap.createBitmap(drawView!!.getWidth(), drawView!!.getHeight(), Bitmap.Config.ARGB_8888)
        val bitmapHolder = Canvas(bitmap)

        // white background so the saved PNG is not transparent
        bitmapHolder.drawColor(Color.WHITE)
        // The view is drawn after the white fill, so strokes land on white instead of on
        // transparent pixels.
        drawView!!.draw(bitmapHolder)
        try {
            // The fixed name inside app-private storage means each save replaces the previous
            // image.
            val outFile = File(this.filesDir, "test.png")
            val outStream = FileOutputStream(outFile)
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outStream)
            outStream.flush()
            outStream.close()
            return outFile
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A null result is reported by doPublish as a failure to generate the image, and
        // publishing stops.
        return null
    }

    fun doPublish() {
        // The checks run in this order: text, then zone, then image. The first one that fails
        // shows a message and returns before the loading indicator appears.
        if (TextUtils.isEmpty(contentInput?.text.toString())) {
            GPub.showMsg("请输入内容")
            return
        }
        if (zoneId == 0) {
            GPub.showMsg("请选择发布的圈子")
            return
        }

        val outFile = saveDrawView()
        if (outFile == null) {
            GPub.showMsg("生成图片失败！")
            return
        }

        // The loading indicator is dismissed either in the upload failure branch below or in
        // doPublishDraw's callback once posting finishes.
        showLoading()
        UserNetAction.uploadImg(outFile) {
            if (it.isOK) {
                doPublishDraw(it.url)
            } else {
                dismissLoading()
                GPub.showMsg(it.msg)
            }
        }
    }

    fun doPublishDraw(url: String) {
        val content = contentInput?.text.toString()
        // The post sends the current user's much_id, the chosen zone, actionId (null when not
        // publishing to an activity), the uploaded image URL and the text.
        UserNetAction.addDrawTweet(GPub.user.much_id, zoneId, actionId, url, content) {
            dismissLoading()
            // The screen closes only on success, but the server message is shown in both cases.
            if (it.isOK) {
                finish()
            }
            GPub.showMsg(it.msg)
        }
    }



}
