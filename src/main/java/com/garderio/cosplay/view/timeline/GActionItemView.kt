/*
 * Shows one activity as a card and lets the user toggle like and collect on it, or open its detail
 * screen. Each constructor inflates the layout and binds the child views through loadView, so
 * makeView can fill them. makeView copies the data map into info, fills the texts and icons, and
 * installs the click listeners. Each toggle changes the shown count and icon, writes the new count
 * and flag back into info, and hands info to dataChanged, so a later toggle starts from the
 * updated values.
 */
package com.garderio.cosplay.view.timeline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garderio.cosplay.R
import com.garderio.cosplay.dialog.GAlertDialog
import com.garderio.cosplay.net.ActionNet
import com.garderio.cosplay.timeline.ActionDetailActivity
import com.garderio.cosplay.tools.GlideHelper
import com.garderio.qmlkit.tools.GDisplay
import com.garderio.qmlkit.tools.GRead
import com.garderio.qmlkit.view.GImageView

class GActionItemView : ConstraintLayout {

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

    /**
     * Mutable copy of the map given to makeView. The like and collect handlers read their current
     * count from it and write the new values back into it.
     */
    private var info: MutableMap<String, Any> = mutableMapOf()
    private var inCollect: Boolean = false

    lateinit var bgView: ShadowViewGroup
    lateinit var imgView: GImageView
    lateinit var titleLa: TextView
    lateinit var followBtn: TextView
    lateinit var timeLa: TextView
    lateinit var descLa: TextView
    lateinit var commentImageView: ImageView
    lateinit var commentCntLa: TextView
    lateinit var likeImageView: ImageView
    lateinit var likeCountLa: TextView

    lateinit var collectImageView: ImageView
    lateinit var collectCntLa: TextView
    lateinit var plView: LinearLayout
    lateinit var followView: LinearLayout
    lateinit var collectView: LinearLayout


    /**
     * All three constructors call this, so the lateinit views are bound before makeView can be
     * called. The layout is inflated with this view as its parent, which lets findViewById find
     * the children here.
     */
    fun loadView(context: Context){
        View.inflate(context, R.layout.view_action_item, this)
        bgView = findViewById(R.id.bgView)
        // The 5dp shadow offset is turned into pixels for the current screen density before it is
        // passed on.
        bgView.setDeltaLength(GDisplay.dip2px(context, 5f).toFloat())
        imgView = findViewById(R.id.imgView)

        titleLa = findViewById(R.id.titleLa)
        followBtn = findViewById(R.id.followBtn)
        timeLa = findViewById(R.id.timeLa)
        descLa = findViewById(R.id.descLa)
        commentImageView = findViewById(R.id.commentImageView)
        commentCntLa = findViewById(R.id.commentCntLa)
        likeImageView = findViewById(R.id.likeImageView)
        likeCountLa = findViewById(R.id.likeCountLa)

        collectImageView = findViewById(R.id.collectImageView)
        collectCntLa = findViewById(R.id.collectCntLa)

        plView = findViewById(R.id.plView)
        followView = findViewById(R.id.followView)
        collectView = findViewById(R.id.collectView)
    }


    var dataChanged: ((Map<String, @JvmSuppressWildcards Any>)->Unit)? = null



    fun makeView(data: Map<String, Any>, inCollect: Boolean) {
        Log.e("makeView", "makeView: $data",)
        // Copied so that the click handlers can change counts and flags without writing into the
        // caller's map.
        this.info = data.toMutableMap()

        // Only the first icon of the list is shown
        GRead.getStr("icon", this.info).apply {
            split(";").run {
                if (this.size > 0){
                    // If the first icon entry fails to load, the launcher icon is shown in its
                    // place.
                    GlideHelper.CreatedGlide()
                        .load(this[0])
                        .error(R.mipmap.ic_launcher)
                        .into(imgView)
                }else{
                    imgView.setImageDrawable(resources.getDrawable(R.mipmap.ic_launcher))
                }
            }

        }

        titleLa.text = GRead.getStr("title", this.info)

        // The flag is read as a number and counts as set only when it truncates to 1.
        var like = GRead.getDouble("like", this.info).toInt() == 1
        followBtn.visibility = if(like) View.GONE else View.VISIBLE

        var startTime = GRead.getStr("startDateTime", this.info)
        var endTime = GRead.getStr("endDateTime", this.info)
        // Only the first 10 characters are kept. A 19-character date-time string is shown as its
        // 10-character date part.
        if (startTime.length>10)startTime = startTime.substring(0,10)

        if (endTime.length>10)endTime = endTime.substring(0,10)

        timeLa.text = "活动时间：$startTime - $endTime"

        val desc = GRead.getStr("content", this.info)
        descLa.text = desc

        val applyCount = GRead.getInt("applyCount", this.info)
        // This flag only chooses the highlighted or gray icon. The count next to the icon comes
        // from applyCount.
        val applied = GRead.getDouble("apply", this.info).toInt() == 1

        commentCntLa.text = applyCount.toString()
        commentImageView.setImageDrawable(resources.getDrawable(
            if (applied)R.mipmap.icon_comment_main else R.mipmap.icon_comment_gray))

        val likeCount = GRead.getInt("likeCount", this.info)
        likeCountLa.text = likeCount.toString()
        likeImageView.setImageDrawable(resources.getDrawable(
            if (like)R.mipmap.icon_followed else R.mipmap.icon_unfollow))

        val collectCount = GRead.getInt("collectCount", this.info)
        var collect = GRead.getDouble("collect", this.info).toInt() == 1

        collectCntLa.text = collectCount.toString()
        collectImageView.setImageDrawable(resources.getDrawable(
            if (collect)R.mipmap.icon_collected else R.mipmap.icon_collect
        ))


        // Read once here and captured by the listeners below, including the one that opens the
        // detail screen.
        val id = GRead.getInt("id", this.info)
        this.followBtn.setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {

                ActionNet.likeOrNot(id)
                // like is a local var captured by both the followBtn and followView listeners. A
                // toggle made through either one is seen by the other.
                like = !like

                // The count is read from info rather than from a captured value, so repeated
                // clicks build on each other. With a likeCount of 5 and like false, one click
                // shows 6, and a second click shows 5 again.
                var likeCount = GRead.getInt("likeCount", this@GActionItemView.info)
                likeCount += if (like) 1 else -1

                likeCountLa.text = likeCount.toString()
                likeImageView.setImageDrawable(resources.getDrawable(
                    if (like)R.mipmap.icon_followed else R.mipmap.icon_unfollow))

                this@GActionItemView.info["likeCount"] = likeCount
                // The flag is stored as a Double so that the getDouble reads used for this key see
                // the same form of value.
                this@GActionItemView.info["like"] = if (like) 1.0 else 0.0

                this@GActionItemView.dataChanged?.invoke(this@GActionItemView.info)
            }

        })
        // Does the same toggle as followBtn, so tapping either view changes the same like state
        // and count.
        this.followView.setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {

                ActionNet.likeOrNot(id)
                like = !like

                var likeCount = GRead.getInt("likeCount", this@GActionItemView.info)
                likeCount += if (like) 1 else -1

                likeCountLa.text = likeCount.toString()
                likeImageView.setImageDrawable(resources.getDrawable(
                    if (like)R.mipmap.icon_followed else R.mipmap.icon_unfollow))

                this@GActionItemView.info["likeCount"] = likeCount
                this@GActionItemView.info["like"] = if (like) 1.0 else 0.0

                this@GActionItemView.dataChanged?.invoke(this@GActionItemView.info)
            }

        })

        this.collectView.setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {

                // Removing from the collection list asks for confirmation first; the collect state
                // is read from info, which collectAction keeps current
                if (GRead.getDouble("collect", this@GActionItemView.info).toInt() == 1 && inCollect){
                    val alertDialog = GAlertDialog(
                        this@GActionItemView.context,
                        "取消关注确认",
                        "确定要取消关注吗？"
                    )


                    alertDialog.show()

                    val doneBtn = alertDialog.findViewById<TextView>(R.id.doneBtn)
                    doneBtn?.setOnClickListener(object : OnClickListener{
                        override fun onClick(v: View?) {

                            // Runs the toggle only when the dialog's done button is tapped. Any
                            // other way of closing the dialog leaves the collect state unchanged.
                            collectAction()
                            alertDialog.dismiss()
                        }
                    })

                }else{
                    collectAction()
                }



            }

        })

        // A tap on the card outside the child views that have their own listeners opens the detail
        // screen. The activity id goes in the extras under the key "id".
        this.setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {

                val intent = Intent(this@GActionItemView.context, ActionDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("id", id)
                intent.putExtras(bundle)
                this@GActionItemView.context?.run {
                    startActivity(intent)
                }

            }

        })



        followBtn.visibility = View.GONE
    }

    /**
     * Reads the current flag and count from info on every call, so repeated calls alternate
     * between states. With collect at 0.0 and a count of 3, a call shows 4 with the collected icon
     * and stores collect 1.0. The next call shows 3 again.
     */
    fun collectAction(){
        val id = GRead.getInt("id", this.info)
        val collect = GRead.getDouble("collect", this.info).toInt() == 1

        ActionNet.collectOrNot(id)

        val toCollect = !collect
        var collectCount = GRead.getInt("collectCount", info)
        collectCount += if (toCollect) 1 else -1
        collectCntLa.text = collectCount.toString()
        collectImageView.setImageDrawable(resources.getDrawable(
            if (toCollect)R.mipmap.icon_collected else R.mipmap.icon_collect))

        this.info["collectCount"] = collectCount
        this.info["collect"] = if (toCollect) 1.0 else 0.0

        // Notifies the owner after info holds the new collect count and flag, so the map it
        // receives already shows the toggle.
        this@GActionItemView.dataChanged?.invoke(this@GActionItemView.info)
    }
}
