/*
 * Shows one zone's page. onCreate reads the zone id from the launching intent, then starts
 * requests for the zone detail and the pinned top posts and shows the first timeline tab. The zone
 * detail fills the header and sets isTrailing, which drives the follow button; joinOrNot flips it
 * only after the server accepts a request. Two timeline views share one area, and the segment
 * control switches between them; each is bound to the zone and loaded the first time its tab is
 * shown. Top posts become rows added in code to topView and chained together by computed view ids.
 */
package com.garderio.cosplay.timeline

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garderio.cosplay.BaseActivity
import com.garderio.cosplay.GPub
import com.garderio.cosplay.R
import com.garderio.cosplay.net.NetRev
import com.garderio.cosplay.net.UserNet
import com.garderio.cosplay.net.UserNetAction
import com.garderio.cosplay.tools.GlideHelper
import com.garderio.cosplay.view.GMainNavBar
import com.garderio.cosplay.view.timeline.GTimeLineView
import com.garderio.qmlkit.tools.GDisplay
import com.garderio.qmlkit.tools.GRead
import com.garderio.qmlkit.view.GImageLoader
import com.garderio.qmlkit.view.GSegment

class GTweetCatActivity : BaseActivity() {
    /**
     * Zone id from the intent extra "id". getInt gives 0 when the key is missing. It is sent with
     * every zone request.
     */
    var id = 0
    /**
     * Raw zone detail. It stays empty until the detail request succeeds.
     */
    var zoneDetail: Map<String, Any> = HashMap()
    /**
     * Both timeline views stay null until their tab is first shown, and showView treats null as
     * not yet bound or loaded.
     */
    var hotTimeLineView: GTimeLineView? = null
    var lastTimeLineView: GTimeLineView? = null
    var followBtn: TextView? = null
    var navBar: GMainNavBar? = null
    /**
     * Whether the user follows the zone. It is read from the detail's "is_trailing" and then
     * flipped by joinOrNot after each accepted request.
     */
    var isTrailing = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_g_tweet_cat)
        navBar = findViewById(R.id.navBar)
        navBar?.back?.setOnClickListener { finish() }
        findViewById<GSegment>(R.id.segment).setOnSelectedIndexChangedListener {
            showView(it)
        }
        // Without extras the activity closes at once, because no zone id is known. The loading
        // indicator is shown before loadData, and loadDataFinished dismisses it on either outcome.
        intent.extras?.let {
            id = it.getInt("id")
            showLoading()
            loadData()
            getTopTweet()
            showView(0)
        } ?: finish()
    }

    /**
     * Each tab's timeline is bound the first time its index is selected: find, set order and zone
     * id, then load. Later selections only swap visibility, so each list keeps what it loaded.
     * Index 0 uses time order and index 1 reply order; any other index changes nothing.
     */
    fun showView(index: Int){
        if (index == 0){
            if (hotTimeLineView == null){
                hotTimeLineView = findViewById(R.id.hotTimeLineView)
                hotTimeLineView?.setOrder(UserNet.TweetOrder.TIME)
                hotTimeLineView?.setZoneId(id)
                hotTimeLineView?.reloadData()
            }
            hotTimeLineView?.visibility = View.VISIBLE
            lastTimeLineView?.visibility = View.GONE
        }
        if (index == 1){
            if (lastTimeLineView == null){
                lastTimeLineView = findViewById(R.id.lastTimeLineView)
                lastTimeLineView?.setOrder(UserNet.TweetOrder.REPLY)
                lastTimeLineView?.setZoneId(id)
                lastTimeLineView?.reloadData()
            }
            hotTimeLineView?.visibility = View.GONE
            lastTimeLineView?.visibility = View.VISIBLE
        }
    }

    fun loadData() {
        // The result is cast unchecked to a map-carrying NetRev, and loadDataFinished relies on
        // info being that map.
        UserNet.getZoneDetail(GPub.user.much_id, id) { _, rev, _ ->
            @Suppress("UNCHECKED_CAST") loadDataFinished(rev as NetRev<MutableMap<String, Any>>)
        }
    }

    fun loadDataFinished(rev: NetRev<MutableMap<String, Any>>) {
        // The indicator is dismissed before the check so it goes away on failure too. A failed
        // detail shows the server message and closes the page, since the header can't be filled.
        dismissLoading()
        rev.apply {
            if (isOK()) {
                zoneDetail = info
                getZoneDetailFinished()
            } else {
                GPub.showMsg(msg)
                finish()
            }
        }
    }

    fun getZoneDetailFinished() {
        val realmIcon = GRead.getStr("realm_icon", zoneDetail)
        val realmName = GRead.getStr("realm_name", zoneDetail)
        val concern = GRead.getInt("concern", zoneDetail)
        val isPaperCount = GRead.getInt("is_paper_count", zoneDetail)
        val realmSynopsis = GRead.getStr("realm_synopsis", zoneDetail)
        isTrailing = GRead.getBool("is_trailing", zoneDetail)
        // The same icon fills both the avatar loader and the background image.
        GlideHelper.CreatedGlide().load(realmIcon).into(findViewById<GImageLoader>(R.id.imgView).imageView)
        GlideHelper.CreatedGlide().load(realmIcon).into(findViewById<ImageView>(R.id.bgImgView))
        findViewById<TextView>(R.id.nameLa).text = realmName
        navBar?.setTitle(realmName)
        findViewById<TextView>(R.id.descLa).text = "同好 $concern | 作品 $isPaperCount"
        findViewById<TextView>(R.id.catDescLa).text = realmSynopsis
        // The follow button is wired only here, after the detail arrives. Taps before then do
        // nothing, and isTrailing already holds the server's value when joinOrNot first runs.
        followBtn = findViewById(R.id.followBtn)
        followBtn?.setOnClickListener { joinOrNot() }
        refJoinStatus()
        // the newest-reply tab, when it is the one shown, stays the only one shown
        if (lastTimeLineView?.visibility != View.VISIBLE) {
            hotTimeLineView?.visibility = View.VISIBLE
        }
        // This loads the time-ordered list a second time now that the detail is in; showView(0) in
        // onCreate already loaded it once.
        hotTimeLineView?.reloadData()
    }

    /**
     * There are two looks. Followed gives white text on the unfollow background; not followed
     * gives dark text on the follow background.
     */
    fun refJoinStatus(){
        if (isTrailing){
            followBtn?.text = "已关注"
            followBtn?.setTextColor(Color.parseColor("#ffffff"))
            followBtn?.setBackgroundResource(R.drawable.bg_tweet_cat_unfollow)
        }else{
            followBtn?.text = "关注圈子"
            followBtn?.setTextColor(Color.parseColor("#333333"))
            followBtn?.setBackgroundResource(R.drawable.bg_tweet_cat_follow)
        }
    }

    fun joinOrNot(){
        // The button stays disabled until the callback returns, so repeated taps can't send
        // overlapping requests. Each request asks for the opposite of isTrailing: when isTrailing
        // is false it sends true, a join.
        followBtn?.isClickable = false
        UserNet.joinZoneOrNot(GPub.user.much_id, id, !isTrailing) { _, rev, _ ->
            followBtn?.isClickable = true
            if (rev.isOK()) {
                // Local state flips only on success, so a failed request leaves the button as it
                // was. The server message is shown in both cases.
                isTrailing = !isTrailing
                refJoinStatus()
            }
            GPub.showMsg(rev.msg)
        }
    }

    fun getTopTweet() {
        UserNetAction.getTopTweet {
            if (it.isOK()) {
                // A missing "list" makes the safe call skip the block, which leaves topView as it
                // was. An empty list still makes topView visible but adds no rows.
                @Suppress("UNCHECKED_CAST") (it.info["list"] as MutableList<MutableMap<String, Any>>?)?.apply topList@{
                    findViewById<ConstraintLayout>(R.id.topView).apply {
                        visibility = View.VISIBLE
                        for (i in 0 until size) {
                            val json = this@topList[i]
                            // Each item gets its own id block: +1 for the icon, +5 for the separator line below it
                            val layoutId = 1179683 + i * 10
                            val studyContent = GRead.getStr("study_content", json)
                            val layoutView = ConstraintLayout(this@GTweetCatActivity)
                            layoutView.id = layoutId
                            val tId = GRead.getInt("id", json)
                            // Each row opens the detail screen for its own post id, tId.
                            layoutView.setOnClickListener {
                                val intent = Intent(this@GTweetCatActivity, GTimeLineDetailActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt(GTimeLineDetailActivity.KEY_ID, tId)
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                            val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                            if (i == 0) {
                                // the first row is pinned to the top of topView
                                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            } else {
                                // Row i hangs below the separator from row i−1. That separator
                                // exists because i−1 < size−1 always holds here.
                                lp.topToBottom = layoutId - 5
                            }
                            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                            lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                            val padding = GDisplay.dip2px(this@GTweetCatActivity, 20f)
                            // Each row gets 20dp side margins and 15dp above it.
                            lp.setMargins(padding, GDisplay.dip2px(this@GTweetCatActivity, 15f), padding, 0)
                            addView(layoutView, lp)
                            val lbIconView = ImageView(this@GTweetCatActivity)
                            lbIconView.setImageResource(R.mipmap.laba)
                            val iconId = layoutId + 1
                            lbIconView.id = iconId
                            val lbIconLp = ConstraintLayout.LayoutParams(GDisplay.dip2px(this@GTweetCatActivity, 15f), GDisplay.dip2px(this@GTweetCatActivity, 15f))
                            lbIconLp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                            lbIconLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            lbIconLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            layoutView.addView(lbIconView, lbIconLp)
                            val contentView = TextView(this@GTweetCatActivity)
                            contentView.setTextColor(Color.parseColor("#ffffff"))
                            contentView.text = studyContent
                            contentView.setLines(1)
                            contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                            contentView.ellipsize = TextUtils.TruncateAt.END
                            // Width 0 with left and right constraints stretches the text between
                            // the icon and the parent's right edge. One line with an end ellipsis
                            // keeps every row one line tall.
                            val contentLp = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                            // padding/2 is half of the 20dp value already converted to pixels.
                            contentLp.setMargins(padding / 2, 0, 0, 0)
                            contentLp.leftToRight = iconId
                            contentLp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                            contentLp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            contentLp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            layoutView.addView(contentView, contentLp)
                            // The last row gets no separator, so only size−1 lines are added. They
                            // are children of topView, not of the row.
                            if (i < size - 1) {
                                val lineView = View(this@GTweetCatActivity)
                                lineView.setBackgroundColor(Color.parseColor("#ffffff"))
                                lineView.id = layoutId + 5
                                // The line is 1px high. Its width comes from the left and right
                                // constraints to the parent, inset by the same side margins as the
                                // rows.
                                val lineLp = ConstraintLayout.LayoutParams(0, 1)
                                lineLp.setMargins(padding, GDisplay.dip2px(this@GTweetCatActivity, 15f), padding, 0)
                                lineLp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                lineLp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                lineLp.topToBottom = layoutId
                                addView(lineView, lineLp)
                            }
                        }
                    }
                }
            }
        }
    }
}
