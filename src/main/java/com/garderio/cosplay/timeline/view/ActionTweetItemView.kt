/*
 * Shows one card with a cover image, an avatar, a nickname and a heat count, all read from a
 * string-keyed map by makeView. The constructors inflate the layout and look up the child views in
 * loadView, so makeView is only safe to call after construction. Each makeView call replaces the
 * stored info and the click listener, which opens GTimeLineDetailActivity for that item.
 */
package com.garderio.cosplay.timeline.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garderio.cosplay.R
import com.garderio.cosplay.timeline.GTimeLineDetailActivity
import com.garderio.cosplay.tools.GlideHelper
import com.garderio.qmlkit.tools.GRead
import com.garderio.qmlkit.view.GImageView

class ActionTweetItemView : ConstraintLayout {

    lateinit var imgView: GImageView
    lateinit var avatarView: GImageView
    lateinit var nameLa: TextView
    lateinit var scanLa: TextView
    var info: Map<String, Any>? = null

    constructor(context: Context) : super(context) {
        loadView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        loadView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loadView(context)
    }

    fun loadView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.view_action_tweet_item, this)
        imgView = findViewById(R.id.imgView)
        avatarView = findViewById(R.id.avatarView)
        nameLa = findViewById(R.id.nameLa)
        scanLa = findViewById(R.id.scanLa)
    }

    /**
     * If the avatar fails to load it shows the default header drawable, and if the cover fails it
     * shows the launcher icon.
     */
    fun makeView(info: Map<String, Any>) {
        this.info = info

        var imgPart = GRead.getList("image_part", info)
        var avatar = GRead.getStr("user_head_sculpture", info)
        var nick = GRead.getStr("user_nick_name", info)
        var heat = GRead.getInt("study_heat", info)

        //头像
        GlideHelper.CreatedGlide().load(avatar).error(R.mipmap.mine_iv_defaul_header).into(avatarView)

        //封面图
        if (imgPart.size > 0) {
            // Only the first image is used, and it must be a String or the cast throws
            // ClassCastException.
            var img = imgPart.get(0) as String
            // Only URLs that start with http and contain "abc." get the fixed query suffix; any
            // other value goes to Glide unchanged.
            if (img.startsWith("http") && img.contains("abc.")) {
                img = "$img?imageView2/2/w/300"
            }

            GlideHelper.CreatedGlide().load(img).error(R.mipmap.ic_launcher).into(imgView)
        } else {
            GlideHelper.CreatedGlide().load("").error(R.mipmap.ic_launcher).into(imgView)
        }

        nameLa.setText(nick)
        // The heat is shown as its decimal text, so 42 becomes "42".
        scanLa.setText("$heat")

        setOnClickListener {
            // The id is read when the view is clicked, from the info bound last, and sent as
            // KEY_ID.
            var id = GRead.getInt("id", info)
            val goDetail = Intent(context, GTimeLineDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putInt(GTimeLineDetailActivity.KEY_ID, id)
            goDetail.putExtras(bundle)
            context.startActivity(goDetail)
        }
    }
}
