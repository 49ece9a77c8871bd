/*
 * Shows a bottom dialog with four publish-type tiles (image, audio, drawing, video) and an ad
 * banner. Tapping a tile calls gotoPublish, which opens the matching publish screen, passes along
 * the optional action string and closes the dialog. When the dialog is created it also starts a
 * network request for zone images, and fills the banner only when that request reports success.
 */
package com.garderio.cosplay.timeline.publish

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.garderio.cosplay.BannerImgAdapter
import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.home.GBottomDialog
import com.garderio.cosplay.net.UserNetAction
import com.garderio.qmlkit.view.GImgLabel
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

class GPublishTypeDialog(context: BaseActivity) : GBottomDialog(context, R.layout.dialog_post_type){

    var activity: BaseActivity? = context
    var imgItem : GImgLabel? = null
    var audioItem : GImgLabel? = null
    var drawItem : GImgLabel? = null
    var videoItem : GImgLabel? = null

    /**
     * Assigned in onCreate just before getAd runs, because the getAd callback reads it and a
     * lateinit read before assignment would throw.
     */
    lateinit var banner : Banner<Map<String,Any>,BannerImgAdapter>

    /**
     * Set by the caller before a tile is tapped. GPublishVideoActivity parses this string as a
     * JSON map, so a non-empty value should be a JSON object.
     */
    var action:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        this.imgItem = this.findViewById(R.id.imgItem)
        this.audioItem = this.findViewById(R.id.audioItem)
        this.drawItem = this.findViewById(R.id.drawItem)
        this.videoItem = this.findViewById(R.id.videoItem)

        this.imgItem?.setOnClickListener {
            this.gotoPublish(GPublishImgActivity::class.java)
        }

        this.audioItem?.setOnClickListener {
            this.gotoPublish(GPublishAudioActivity::class.java)
        }

        this.drawItem?.setOnClickListener {
            this.gotoPublish(GPublishDrawActivity::class.java)
        }

        this.videoItem?.setOnClickListener {
            this.gotoPublish(GPublishVideoActivity::class.java)
        }

        this.findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            this.dismiss()
        }

        // Must stay ahead of getAd so the banner exists by the time the response arrives.
        this.banner = findViewById(R.id.banner)
        this.getAd()
    }

    fun gotoPublish(cls: Class<*>) {
        val intent = Intent(activity,cls)

        val action = this.action
        // Only a non-empty action adds an extra. For example, "" adds no bundle, so the target
        // screen finds no action and uses its plain title.
        if (action != null && action.length > 0) {
            val bundle = Bundle()
            bundle.putString("action",this.action)
            intent.putExtras(bundle)
        }

        activity?.startActivity(intent)
        // The dialog is dismissed even when activity is null and nothing was started.
        this.dismiss()
    }

    fun getAd() {
        // Loads images for the current user's much_id. On a failed response the banner never gets
        // an adapter and stays empty.
        UserNetAction.getZoneImage(GPub.user.much_id) {
            if (it.isOK()) {
                this.banner.setAdapter(BannerImgAdapter(it.info,this.activity),true).setIndicator(CircleIndicator(this.activity))
                this.banner.start()
            }
        }
    }
}
